/*
 * Koin factory for the HttpClient: it builds a new one from the no-argument constructor. Because
 * AppModuleDeclaration registers it as Single, Koin reuses that one client for every Api lookup.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import com.tortedor.e_kass.data.api.HttpClient;

import kotlin.jvm.functions.Function2;

public final class HttpClientProvider extends Lambda implements Function2 {
    public static final HttpClientProvider INSTANCE = new HttpClientProvider();

    @Override // Function2
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        // Both checks throw when Koin passes null; the strings are only the error messages.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // ApiProvider asks scope.get for HttpClient.class and calls createService on the result.
        return new HttpClient();
    }

    public HttpClientProvider() {
        super(2);
    }
}
