/*
 * Koin definition body that returns a new StateViewModel after checking that the scope and
 * parameters it receives are non-null; it uses neither of them otherwise.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.repository.StateViewModel;

import kotlin.jvm.functions.Function2;

public final class StateViewModelProvider extends Lambda implements Function2 {
    public static final StateViewModelProvider INSTANCE = new StateViewModelProvider();

    @Override // Function2
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        // A null argument throws NullPointerException here, naming the Kotlin parameter.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Registered under StateViewModel.class with kind Single.
        return new StateViewModel();
    }

    public StateViewModelProvider() {
        super(2);
    }
}
