// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.sql;

/** SQLite column storage classes, as used by migrations that add columns. */
public enum SQLiteType {
    INTEGER, REAL, TEXT, BLOB
}
