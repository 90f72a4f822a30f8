package com.tortedor.e_kass.data.worker;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import app.data.repository.UserPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplier passed to LazyKt.lazy in doWork. Each invoke resolves UserPreferences from the stored scope,
 * qualifier and parameters; doWork passes both of the latter as null.
 */
public final class UserPreferencesInjector extends Lambda implements Function0 {
    public final Function0 parameters;
    public final Qualifier qualifier;
    public final Scope scope;

    public UserPreferencesInjector(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return this.scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), this.qualifier, this.parameters);
    }
}
