/*
 * Koin factory for the Router: it resolves the Cicerone from the scope and returns its router.
 * This is the same Cicerone that NavigatorHolderProvider reads, so the router and the navigator
 * holder come from one object.
 */
package app.di;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Router;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Registered as Single, so one Router is shared by every caller.
 */
public final class RouterProvider extends Lambda implements Function2 {
    public static final RouterProvider INSTANCE = new RouterProvider();

    @Override // Function2
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The router of the same Cicerone object, cast to Router; any other type throws
        // ClassCastException.
        Object router = ((Cicerone) scope.get(Reflection.getOrCreateKotlinClass(Cicerone.class), null, null)).getRouter();
        // Throws if getRouter returns null, before the cast is reached; the string is only the
        // message.
        Intrinsics.checkNotNullExpressionValue(router, "get<Cicerone<Router>>().router");
        return (Router) router;
    }

    public RouterProvider() {
        super(2);
    }
}
