package app.di;

import android.content.Context;

import com.tortedor.e_kass.data.db.DatabaseHelper;
import com.tortedor.e_kass.data.db.Db;
import com.tortedor.e_kass.data.db.DbKt;

import f.b.k.t;
import f.r.q;

import h.r.b.p;

public final class DatabaseProvider extends h.r.c.j_2 implements p {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    @Override // h.r.b.p
    public Object H(Object o, Object o1) {
        k.a.b.o.a scope = (k.a.b.o.a) o;
        k.a.b.l.a parameters = (k.a.b.l.a) o1;
        h.r.c.i_2.e(scope, "$this$single");
        h.r.c.i_2.e(parameters, "it");
        // The file name e_com_kass.db and the migrations below fix the on-disk format. Migrations
        // are passed in the order 1_2, 2_3, 3_4.
        q.a builder = t.u((Context) scope.b(h.r.c.q.a(Context.class), null, null), Db.class, "e_com_kass.db");
        builder.j = false;
        builder.k = true;
        builder.a(DbKt.getMIGRATION_1_2(), DbKt.getMIGRATION_2_3(), DbKt.getMIGRATION_3_4());
        q build = builder.b();
        h.r.c.i_2.d(build, "databaseBuilder(get(), D\u20263_4)\n            .build()");
        Db db = (Db) build;
        // Opens the database once right after it is built
        new DatabaseHelper((Context) scope.b(h.r.c.q.a(Context.class), null, null), db, null, 0, 12, null)
                .getReadableDatabase();
        return db;
    }

    public DatabaseProvider() {
        super(2);
    }
}
