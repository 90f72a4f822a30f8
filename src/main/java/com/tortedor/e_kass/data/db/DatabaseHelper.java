/*
 * Moves the data of an older SQLite database into the Room database `Db` when the old file is
 * opened for an upgrade to version 7. `onCreate` is empty, so all the work is in `onUpgrade`. It
 * copies users first, then templates, and then drops the old tables, each step in its own
 * transaction on the old database and all of it inside one Room transaction. The user id from the
 * first step becomes the owner of templates that have no `user_id` column. `UserPreferences` is
 * resolved lazily through Koin and is read only when the old user table is missing.
 */
package com.tortedor.e_kass.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.tortedor.e_kass.data.db.dao.TemplateDao;
import com.tortedor.e_kass.data.db.dao.UserDao;
import com.tortedor.e_kass.data.db.entity.Template;
import com.tortedor.e_kass.data.db.entity.User;

import app.data.repository.UserPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * Класс помощник для работы с локальной БД SQLite: при обновлении переносит данные старой БД в Room
 */
public final class DatabaseHelper extends SQLiteOpenHelper implements KoinComponent {

    /**
     * Room database that receives the migrated rows and opens the outer transaction around the
     * whole copy.
     */
    public final Db room;
    /**
     * Holds a `UserPreferencesInjector`, so Koin is asked for preferences only on the first
     * `getValue`, which happens only on the missing-user-table path.
     */
    public final Lazy prefs;

    private final UserPreferences getPrefs() {
        return (UserPreferences) prefs.getValue();
    }

    public DatabaseHelper(Context context, Db room, String name, int version) {
        super(context, name, null, version);
        this.room = room;
        // Lazy over the Koin root scope with no qualifier and no parameters, so the default
        // `UserPreferences` definition is used.
        prefs = LazyKt.lazy(new UserPreferencesInjector(getKoin().getRootScope(), null, null));
    }

    /**
     * Fills in defaults by bit: bit 4 replaces the name with "e_kass.db" and bit 8 replaces the
     * version with 7. For example, mask 12 opens "e_kass.db" at version 7 whatever name and
     * version were passed.
     */
    public DatabaseHelper(Context context, Db room, String name, int version, int mask, DefaultConstructorMarker marker) {
        this(context, room, (mask & 4) != 0 ? "e_kass.db" : name, (mask & 8) != 0 ? 7 : version);
    }

    @Override // org.koin.core.KoinComponent
    public Koin getKoin() {
        return GlobalContext.get().getKoin();
    }

    /**
     * Creates no tables, so a brand-new file stays empty and only an upgrade moves any data.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the target version counts: an upgrade 3→7 copies the data, while 3→6 does nothing
        // at all.
        if (newVersion == 7) {
            // Перенос пользователей и шаблонов из старой БД в Room, после чего старые таблицы удаляются
            this.room.runInTransaction(() -> {
                if (db != null) {
                    // The copy loop never assigns `userId`, so it stays 0 when users come from the
                    // old table, and only the preferences fallback sets it.
                    long userId = 0;
                    Cursor userCursor = null;
                    try {
                        db.beginTransaction();
                        userCursor = db.rawQuery("select * from user", null);
                        // `moveToFirst` is false for an empty table, so no user is inserted.
                        if (userCursor.moveToFirst()) {
                            do {
                                UserDao userDao = room.userDao();
                                // Keeps the old id; 0/1 integer flags become booleans, so any
                                // value other than 1 is false. `group_code` is stored as text, so
                                // 5 becomes "5".
                                userDao.insert(new User(DatabaseHelperKt.getLong(userCursor, "id"), DatabaseHelperKt.getString(userCursor, "user_email"), DatabaseHelperKt.getString(userCursor, "company_email"), DatabaseHelperKt.getString(userCursor, "company_inn"), DatabaseHelperKt.getString(userCursor, "company_address"), DatabaseHelperKt.getString(userCursor, "company_sno"), DatabaseHelperKt.getInt(userCursor, "require_payment_type") == 1, DatabaseHelperKt.getInt(userCursor, "payment_type"), String.valueOf(DatabaseHelperKt.getInt(userCursor, "group_code")), DatabaseHelperKt.getInt(userCursor, "is_agent") == 1));
                            } while (userCursor.moveToNext());
                        }
                        db.setTransactionSuccessful();
                    } catch (SQLiteException e) {
                        String message = e.getMessage();
                        // Only a "no such table: user" message starts the fallback. Any other
                        // SQLite error leaves `userId` at 0 and the transaction unmarked.
                        if (message != null ? StringsKt.contains(message, "no such table: user", false) : false) {
                            // Таблицы пользователей в старой БД нет: пользователь создается из настроек
                            UserDao userDao = room.userDao();
                            String userEmail = getPrefs().getUserEmail();
                            String companyEmail = getPrefs().prefs.getString("company_email", "");
                            String companyInn = getPrefs().prefs.getString("company_inn", "");
                            String companyAddress = getPrefs().prefs.getString("company_address", "");
                            String companySno = getPrefs().prefs.getString("company_sno", "");
                            // The row id that Room returns becomes `userId`. Missing company
                            // strings become "", while the user email is passed on as returned.
                            userId = userDao.insert(new User(0L, userEmail, companyEmail == null ? "" : companyEmail, companyInn == null ? "" : companyInn, companyAddress == null ? "" : companyAddress, companySno == null ? "" : companySno, getPrefs().prefs.getBoolean("require_payment_type", false), getPrefs().prefs.getInt("payment_type", 0), String.valueOf(getPrefs().prefs.getInt("group_code", 0)), getPrefs().prefs.getBoolean("is_agent", false)));
                            // The failed read wrote nothing; a nested transaction left unmarked would
                            // roll back the whole upgrade, drops and version included.
                            db.setTransactionSuccessful();
                        } else {
                            userId = 0;
                        }
                    } finally {
                        // Runs on every path, including when `rawQuery` throws before the cursor
                        // is assigned, so the old transaction is always ended before templates
                        // start.
                        if (userCursor != null) userCursor.close();
                        db.endTransaction();
                    }
                    Cursor templateCursor = null;
                    try {
                        // Opens a second transaction on the old database, so a failure here cannot
                        // undo the user copy already marked successful.
                        db.beginTransaction();
                        // This query is not caught, so a missing template table throws out of the
                        // whole Room transaction.
                        templateCursor = db.rawQuery("select * from template", null);
                        if (templateCursor.moveToFirst()) {
                            do {
                                TemplateDao templateDao = room.templateDao();
                                long templateId = DatabaseHelperKt.getLong(templateCursor, "template_id");
                                // Older schemas without `user_id` attach every template to the
                                // user resolved above, for example the fallback user's new row id.
                                long templateUserId = templateCursor.getColumnIndex("user_id") == -1 ? userId : DatabaseHelperKt.getLong(templateCursor, "user_id");
                                String name = DatabaseHelperKt.getString(templateCursor, "name");
                                String product = DatabaseHelperKt.getString(templateCursor, "product");
                                double count = DatabaseHelperKt.getDouble(templateCursor, "count");
                                int vat = DatabaseHelperKt.getInt(templateCursor, "vat");
                                String paymentMethod = DatabaseHelperKt.getString(templateCursor, "payment_method");
                                String paymentObject = DatabaseHelperKt.getString(templateCursor, "payment_object");
                                String operationType = DatabaseHelperKt.getString(templateCursor, "operation_type");
                                // Uses the same rule as the user flags: only 1 counts as true, for
                                // this and the other flags below.
                                boolean isDefault = DatabaseHelperKt.getInt(templateCursor, "is_default") == 1;
                                String agentType = DatabaseHelperKt.getString(templateCursor, "agent_type");
                                String supplierPhone = DatabaseHelperKt.getString(templateCursor, "supplier_phone");
                                String supplierName = DatabaseHelperKt.getString(templateCursor, "supplier_name");
                                String supplierInn = DatabaseHelperKt.getString(templateCursor, "supplier_inn");
                                boolean requireClientEmail = DatabaseHelperKt.getInt(templateCursor, "require_client_email") == 1;
                                boolean requireClientData = DatabaseHelperKt.getInt(templateCursor, "require_client_data") == 1;
                                Boolean requireClientPhone = DatabaseHelperKt.getInt(templateCursor, "require_client_phone") == 1;
                                // Falls back to 0.0 when the old table has no `tariffSum` column.
                                Double tariffSum = DatabaseHelperKt.getDouble(templateCursor, "tariffSum");
                                templateDao.insert(new Template(templateId, templateUserId, name, product, count, vat, paymentMethod, paymentObject, operationType, isDefault, agentType, supplierPhone, supplierName, supplierInn, requireClientEmail, requireClientData, requireClientPhone, tariffSum));
                            } while (templateCursor.moveToNext());
                        }
                        // Only `user` uses "if exists", because the fallback path expects it to be
                        // absent. Template and operation must exist, or `execSQL` throws before
                        // the transaction is marked successful.
                        db.execSQL("drop table if exists user");
                        db.execSQL("drop table template");
                        db.execSQL("drop table operation");
                        db.setTransactionSuccessful();
                    } finally {
                        if (templateCursor != null) templateCursor.close();
                        db.endTransaction();
                    }
                }
            });
        }
    }
}
