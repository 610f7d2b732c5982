// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.structure.database;

/** A compiled SQL statement; indexes of its {@code ?} placeholders start at 1. */
public interface DatabaseStatement {
    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindNull(int index);

    /** Binds every argument in order, typed as {@link DatabaseWrapper#rawQuery} describes. */
    void bindAllArgs(Object[] args);

    /** Runs an INSERT; returns the new row id, or -1 when no row was inserted. */
    long executeInsert();

    /** Runs an UPDATE or DELETE; returns the number of rows changed. */
    long executeUpdateDelete();

    void close();

    default void bindStringOrNull(int index, String value) {
        if (value != null) {
            bindString(index, value);
        } else {
            bindNull(index);
        }
    }

    default void bindNumberOrNull(int index, Number value) {
        if (value == null) {
            bindNull(index);
        } else if (value instanceof Double || value instanceof Float) {
            bindDouble(index, value.doubleValue());
        } else {
            bindLong(index, value.longValue());
        }
    }

    default void bindDoubleOrNull(int index, Double value) {
        if (value != null) {
            bindDouble(index, value);
        } else {
            bindNull(index);
        }
    }
}
