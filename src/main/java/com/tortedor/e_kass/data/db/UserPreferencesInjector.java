/*
 * A zero-argument Kotlin function that fetches `UserPreferences` from a Koin scope when it is
 * called. `DatabaseHelper` wraps it in `lazy`, so the lookup happens once, on first access.
 */
package com.tortedor.e_kass.data.db;

import app.data.repository.UserPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Ленивое получение настроек пользователя из области Koin
 *
 * @see Function0
 * @see Lambda
 */
public final class UserPreferencesInjector extends Lambda implements Function0 {
    /**
     * Null as built by `DatabaseHelper`, like `qualifier`, which selects the default
     * `UserPreferences` definition.
     */
    public final Function0 parameters;
    public final Qualifier qualifier;
    public final Scope receiver;

    public UserPreferencesInjector(Scope scope, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches `Function0`.
        super(0);
        this.receiver = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Resolves the preferences through the scope using the Kotlin class of `UserPreferences`,
        // the stored qualifier and the parameters.
        return this.receiver.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), this.qualifier, this.parameters);
    }
}
