/*
 * Koin factory for the NavigatorHolder: it resolves the Cicerone from the scope and returns that
 * object's navigator holder. This holder and the Router from RouterProvider therefore come from
 * the same Cicerone.
 */
package app.di;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Lambda of arity two, matching Koin's (Scope, DefinitionParameters) definition signature, which
 * is why the constructor passes 2.
 */
public final class NavigatorHolderProvider extends Lambda implements Function2 {
    public static final NavigatorHolderProvider INSTANCE = new NavigatorHolderProvider();

    @Override // Function2
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Reads the navigator holder of the Cicerone object that scope.get gives. It therefore depends
        // on the CiceroneProvider registration for Cicerone.class.
        NavigatorHolder navigatorHolder = ((Cicerone) scope.get(Reflection.getOrCreateKotlinClass(Cicerone.class), null, null)).getNavigatorHolder();
        // Throws if the holder is null, naming the expression in the message, so a null is never
        // returned to Koin.
        Intrinsics.checkNotNullExpressionValue(navigatorHolder, "get<Cicerone<Router>>().navigatorHolder");
        return navigatorHolder;
    }

    public NavigatorHolderProvider() {
        super(2);
    }
}
