package com.tortedor.e_kass.data.worker;

import app.data.repository.UserPreferences;

import h.r.b.a;
import h.r.c.j_2;
import h.r.c.q;

/**
 * Supplier passed to x.a0 in doWork. Each invoke resolves UserPreferences from the stored scope,
 * qualifier and parameters; doWork passes both of the latter as null.
 */
public final class CheckStatusWorker$doWork$$inlined$inject$default$3 extends j_2 implements a {
    public final a parameters;
    public final k.a.b.m.a qualifier;
    public final k.a.b.o.a scope;

    public CheckStatusWorker$doWork$$inlined$inject$default$3(k.a.b.o.a scope, k.a.b.m.a qualifier, a parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return this.scope.b(q.a(UserPreferences.class), this.qualifier, this.parameters);
    }
}
