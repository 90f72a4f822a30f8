/*
 * Reads a cursor column by name and returns a neutral default when the column is absent, so older
 * schemas still map onto the new entities.
 */
package com.tortedor.e_kass.data.db;

import android.database.Cursor;

/**
 * Дополнительные методы для работы с интерфейсом  {@link Cursor}
 *
 * @see Cursor
 */
public final class DatabaseHelperKt {
    public static final String getString(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        // `getColumnIndex` returns -1 for an unknown column, giving ""; a SQL NULL in a column
        // that does exist also becomes "".
        String string = columnIndex >= 0 ? cursor.getString(columnIndex) : "";
        return string == null ? "" : string;
    }

    /**
     * Returns 0 when the column is missing, which the upgrade code then reads as false for flags.
     */
    public static final int getInt(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        if (columnIndex >= 0) {
            return cursor.getInt(columnIndex);
        }
        return 0;
    }

    public static final long getLong(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        if (columnIndex >= 0) {
            return cursor.getLong(columnIndex);
        }
        return 0;
    }

    /**
     * Returns 0.0 for a missing column, such as `tariffSum` in older template tables.
     */
    public static final double getDouble(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        if (columnIndex >= 0) {
            return cursor.getDouble(columnIndex);
        }
        return 0.0d;
    }
}
