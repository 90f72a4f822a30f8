package app.di;

import android.content.Context;

import com.tortedor.e_kass.data.db.DatabaseHelper;
import com.tortedor.e_kass.data.db.Db;
import com.tortedor.e_kass.data.db.DbKt;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DatabaseProvider extends Lambda implements Function2 {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        DefinitionParameters parameters = (DefinitionParameters) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The file name e_com_kass.db and the migrations below fix the on-disk format. Migrations
        // are passed in the order 1_2, 2_3, 3_4.
        RoomDatabase.Builder builder = Room.databaseBuilder((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), Db.class, "e_com_kass.db");
        builder.fallbackToDestructiveMigration();
        builder.addMigrations(DbKt.getMIGRATION_1_2(), DbKt.getMIGRATION_2_3(), DbKt.getMIGRATION_3_4());
        RoomDatabase build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "databaseBuilder(get(), D\u20263_4)\n            .build()");
        Db db = (Db) build;
        // Opens the database once right after it is built
        new DatabaseHelper((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), db, null, 0, 12, null)
                .getReadableDatabase();
        return db;
    }

    public DatabaseProvider() {
        super(2);
    }
}
