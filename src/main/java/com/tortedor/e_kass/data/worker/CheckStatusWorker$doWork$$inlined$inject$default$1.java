package com.tortedor.e_kass.data.worker;

import app.data.repository.Repository;

import h.r.b.a;
import h.r.c.j_2;
import h.r.c.q;

/**
 * Supplier passed to x.a0 in doWork. Each invoke resolves Repository from the stored scope,
 * qualifier and parameters; doWork passes both of the latter as null.
 */
public final class CheckStatusWorker$doWork$$inlined$inject$default$1 extends j_2 implements a {
    public final a parameters;
    public final k.a.b.m.a qualifier;
    public final k.a.b.o.a scope;

    public CheckStatusWorker$doWork$$inlined$inject$default$1(k.a.b.o.a scope, k.a.b.m.a qualifier, a parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return this.scope.b(q.a(Repository.class), this.qualifier, this.parameters);
    }
}
