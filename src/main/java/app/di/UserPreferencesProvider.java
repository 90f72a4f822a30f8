/*
 * Koin definition lambda that resolves the Android Context from the calling Scope and wraps it in
 * a new UserPreferences on each invocation; it holds no state, so one shared instance serves every
 * call.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import android.content.Context;

import app.data.repository.UserPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class UserPreferencesProvider extends Lambda implements Function2 {
    public static final UserPreferencesProvider INSTANCE = new UserPreferencesProvider();

    @Override // Function2
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        // Throws if either argument is null, reporting the Kotlin parameter names.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Builds UserPreferences from the Context and is registered under UserPreferences.class.
        return new UserPreferences((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public UserPreferencesProvider() {
        // Arity 2 matches the receiver and parameters that invoke takes.
        super(2);
    }
}
