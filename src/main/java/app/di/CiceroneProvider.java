/*
 * Koin single-definition body for navigation. Given the scope and the definition parameters, it
 * checks that both are non-null and returns a Cicerone built around a new Router. The shared
 * INSTANCE holds no state, so one object serves every registration.
 */
package app.di;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Router;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

public final class CiceroneProvider extends Lambda implements Function2 {
    public static final CiceroneProvider INSTANCE = new CiceroneProvider();

    @Override // Function2
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each invoke call builds a new Router and wraps it in a Cicerone; the definition uses kind
        // Single.
        Router router = new Router();
        Cicerone cicerone = Cicerone.create(router);
        Intrinsics.checkNotNullExpressionValue(cicerone, "create()");
        return cicerone;
    }

    public CiceroneProvider() {
        // Arity 2 matches the scope and parameters arguments of Function2.
        super(2);
    }
}
