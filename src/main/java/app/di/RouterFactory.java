package app.di;

import h.r.b.p;

public final class RouterFactory extends h.r.c.j_2 implements p {
    public static final RouterFactory INSTANCE = new RouterFactory();

    @Override // h.r.b.p
    public Object H(Object o, Object o1) {
        k.a.b.o.a scope = (k.a.b.o.a) o;
        k.a.b.l.a parameters = (k.a.b.l.a) o1;
        h.r.c.i_2.e(scope, "$this$single");
        h.r.c.i_2.e(parameters, "it");
        // Each H call builds a new f_2 and wraps it in m.a.a.b; the definition uses kind Single.
        m.a.a.f_2 router = new m.a.a.f_2();
        m.a.a.b create = new m.a.a.b<>(router);
        h.r.c.i_2.d(create, "create()");
        return create;
    }

    public RouterFactory() {
        super(2);
    }
}
