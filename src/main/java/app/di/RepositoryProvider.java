package app.di;

import android.content.Context;

import app.data.repository.UserPreferences;

import h.r.b.p;
import h.r.c.q;

public final class RepositoryProvider extends h.r.c.j_2 implements p {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    @Override // h.r.b.p
    public Object H(Object o, Object o1) {
        k.a.b.o.a scope = (k.a.b.o.a) o;
        k.a.b.l.a parameters = (k.a.b.l.a) o1;
        h.r.c.i_2.e(scope, "$this$single");
        h.r.c.i_2.e(parameters, "it");
        // Builds UserPreferences from the Context and is registered under UserPreferences.class,
        // whatever the class name suggests.
        return new UserPreferences((Context) scope.b(q.a(Context.class), null, null));
    }

    public RepositoryProvider() {
        super(2);
    }
}
