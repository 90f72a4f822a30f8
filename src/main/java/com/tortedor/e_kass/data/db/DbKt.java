/*
 * Holds Room migrations that move the schema one step at a time from 1 to 4, each as a singleton
 * exposed through a getter.
 */
package com.tortedor.e_kass.data.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Миграции для работы с БД Sqlite 
 *
 * @see Db
 */
public final class DbKt {
    /**
     * Adds `invoiceStatus` with no default, so existing operations get NULL there.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `Operation` ADD COLUMN `invoiceStatus` TEXT");
        }
    };
    /**
     * Adds the two template columns and sets them to 0 on all existing rows, inside one
     * transaction so a failed step leaves neither column half-filled.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                database.beginTransaction();
                database.execSQL("ALTER TABLE `Template` ADD COLUMN `requireClientPhone` INTEGER");
                database.execSQL("ALTER TABLE `Template` ADD COLUMN `tariffSum` REAL");
                database.execSQL("UPDATE 'Template' set 'requireClientPhone' = 0, 'tariffSum' = 0");
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    };
    /**
     * Clears all operations before adding `templateRemoteId`, so no existing operation is left
     * without a value in the new column.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                database.beginTransaction();
                database.execSQL("delete from Operation");
                database.execSQL("ALTER TABLE `Operation` ADD COLUMN `templateRemoteId` TEXT");
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    };

    /**
     * Returns the shared static instance, not a new migration, on every call.
     */
    public static final Migration getMIGRATION_1_2() {
        return MIGRATION_1_2;
    }

    public static final Migration getMIGRATION_2_3() {
        return MIGRATION_2_3;
    }

    public static final Migration getMIGRATION_3_4() {
        return MIGRATION_3_4;
    }
}
