package app.di;

import android.content.Context;

import f.b0.z.l_2;

import h.r.b.p;
import h.r.c.q;

public final class ContextProvider extends h.r.c.j_2 implements p {
    public static final ContextProvider INSTANCE = new ContextProvider();

    @Override // h.r.b.p
    public Object H(Object o, Object o1) {
        k.a.b.o.a scope = (k.a.b.o.a) o;
        k.a.b.l.a parameters = (k.a.b.l.a) o1;
        h.r.c.i_2.e(scope, "$this$single");
        h.r.c.i_2.e(parameters, "it");
        // Returns l_2.a applied to the Context that scope.b gives for Context.class; parameters is
        // not used further.
        return l_2.a((Context) scope.b(q.a(Context.class), null, null));
    }

    public ContextProvider() {
        super(2);
    }
}
