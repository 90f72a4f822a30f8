/*
 * Looks up a StateViewModel in Koin's root scope each time it is invoked, as a no-argument
 * function that can be passed to kotlin's lazy. The Koin instance is found through the given
 * ComponentCallbacks, such as a fragment.
 */
package app.payment.operation;

import org.koin.core.qualifier.Qualifier;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.data.repository.StateViewModel;

public final class StateViewModelInjector extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(StateViewModel.class), qualifier, parameters);
    }

    public StateViewModelInjector(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        // super(0) declares the lambda's arity, which matches the zero arguments of Function0.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = null;
        this.parameters = null;
    }
}
