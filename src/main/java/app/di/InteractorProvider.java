package app.di;

import android.content.Context;

import app.data.repository.Repository;
import app.data.repository.UserPreferences;

import com.tortedor.e_kass.data.api.Api;
import com.tortedor.e_kass.data.db.Db;

import h.r.b.p;
import h.r.c.q;

public final class InteractorProvider extends h.r.c.j_2 implements p {
    public static final InteractorProvider INSTANCE = new InteractorProvider();

    @Override // h.r.b.p
    public Object H(Object o, Object o1) {
        k.a.b.o.a scope = (k.a.b.o.a) o;
        k.a.b.l.a parameters = (k.a.b.l.a) o1;
        h.r.c.i_2.e(scope, "$this$single");
        h.r.c.i_2.e(parameters, "it");
        // Asks scope.b for Context, Api, Db and UserPreferences in that order.
        // AppModuleDeclaration has no definition keyed by Context.class.
        return new Repository((Context) scope.b(q.a(Context.class), null, null), (Api) scope.b(q.a(Api.class), null, null),
                (Db) scope.b(q.a(Db.class), null, null), (UserPreferences) scope.b(q.a(UserPreferences.class), null, null));
    }

    public InteractorProvider() {
        super(2);
    }
}
