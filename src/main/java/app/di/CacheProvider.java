package app.di;

import app.data.repository.StateViewModel;

import h.r.b.p;

public final class CacheProvider extends h.r.c.j_2 implements p {
    public static final CacheProvider INSTANCE = new CacheProvider();

    @Override // h.r.b.p
    public Object H(Object o, Object o1) {
        k.a.b.o.a scope = (k.a.b.o.a) o;
        k.a.b.l.a parameters = (k.a.b.l.a) o1;
        h.r.c.i_2.e(scope, "$this$single");
        h.r.c.i_2.e(parameters, "it");
        // Registered under StateViewModel.class with kind Single.
        return new StateViewModel();
    }

    public CacheProvider() {
        super(2);
    }
}
