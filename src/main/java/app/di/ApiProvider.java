/*
 * Koin factory for the Api service. Given a scope, it resolves the HttpClient registered there and
 * returns what HttpClient.createService builds for Api.class. AppModuleDeclaration registers its
 * one INSTANCE as the Api definition.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import com.tortedor.e_kass.data.api.Api;
import com.tortedor.e_kass.data.api.HttpClient;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ApiProvider extends Lambda implements Function2 {
    public static final ApiProvider INSTANCE = new ApiProvider();

    @Override // Function2
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Resolution throws if the scope has no HttpClient definition, and then no Api is built.
        return (Api) ((HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, null)).createService(Api.class);
    }

    public ApiProvider() {
        super(2);
    }
}
