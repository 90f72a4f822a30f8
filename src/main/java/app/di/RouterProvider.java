package app.di;

import h.r.b.p;
import h.r.c.q;

public final class RouterProvider extends h.r.c.j_2 implements p {
    public static final RouterProvider INSTANCE = new RouterProvider();

    @Override // h.r.b.p
    public Object H(Object o, Object o1) {
        k.a.b.o.a scope = (k.a.b.o.a) o;
        k.a.b.l.a parameters = (k.a.b.l.a) o1;
        h.r.c.i_2.e(scope, "$this$single");
        h.r.c.i_2.e(parameters, "it");
        // Field a of the same m.a.a.b object, cast to f_2; any other type throws
        // ClassCastException.
        m.a.a.a router = ((m.a.a.b) scope.b(q.a(m.a.a.b.class), null, null)).a;
        h.r.c.i_2.d(router, "get<Cicerone<Router>>().router");
        return (m.a.a.f_2) router;
    }

    public RouterProvider() {
        super(2);
    }
}
