package com.tortedor.e_kass.data.worker;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import app.data.repository.Repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplier passed to LazyKt.lazy in doWork. Each invoke resolves Repository from the stored scope,
 * qualifier and parameters; doWork passes both of the latter as null.
 */
public final class RepositoryInjector extends Lambda implements Function0 {
    public final Function0 parameters;
    public final Qualifier qualifier;
    public final Scope scope;

    public RepositoryInjector(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return this.scope.get(Reflection.getOrCreateKotlinClass(Repository.class), this.qualifier, this.parameters);
    }
}
