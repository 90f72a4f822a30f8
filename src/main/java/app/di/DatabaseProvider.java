package app.di;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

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

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class DatabaseProvider extends Lambda implements Function2 {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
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
        // Opens the database once right after it is built, on a worker thread that is waited for:
        // its upgrade copies the old data through Room, which refuses the main thread. What it asks
        // Koin for is resolved here first, as this thread holds Koin's scope until then.
        DatabaseHelper helper = new DatabaseHelper((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), db, null, 0, 12, null);
        helper.prefs.getValue();
        FutureTask<SQLiteDatabase> open = new FutureTask<>(helper::getReadableDatabase);
        new Thread(open).start();
        try {
            open.get();
        } catch (ExecutionException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return db;
    }

    public DatabaseProvider() {
        super(2);
    }
}
