// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.annotation;

/** SQLite's conflict resolution algorithms ("OR IGNORE", "OR REPLACE", ...). */
public enum ConflictAction {
    NONE, ROLLBACK, ABORT, FAIL, IGNORE, REPLACE
}
