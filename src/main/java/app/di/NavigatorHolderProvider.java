package app.di;

import h.r.b.p;
import h.r.c.q;

public final class NavigatorHolderProvider extends h.r.c.j_2 implements p {
    public static final NavigatorHolderProvider INSTANCE = new NavigatorHolderProvider();

    @Override // h.r.b.p
    public Object H(Object o, Object o1) {
        k.a.b.o.a scope = (k.a.b.o.a) o;
        k.a.b.l.a parameters = (k.a.b.l.a) o1;
        h.r.c.i_2.e(scope, "$this$single");
        h.r.c.i_2.e(parameters, "it");
        // Reads field a.a of the m.a.a.b object that scope.b gives. It therefore depends on the
        // RouterFactory registration for m.a.a.b.class.
        m.a.a.c navigatorHolder = ((m.a.a.b) scope.b(q.a(m.a.a.b.class), null, null)).a.a;
        h.r.c.i_2.d(navigatorHolder, "get<Cicerone<Router>>().navigatorHolder");
        return navigatorHolder;
    }

    public NavigatorHolderProvider() {
        super(2);
    }
}
