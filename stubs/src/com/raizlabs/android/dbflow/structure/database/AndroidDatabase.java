// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

/** DatabaseWrapper over an android.database.sqlite.SQLiteDatabase. */
public class AndroidDatabase implements DatabaseWrapper {
    private final SQLiteDatabase database;

    public AndroidDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public int getVersion() {
        return database.getVersion();
    }

    @Override
    public DatabaseStatement compileStatement(String sql) {
        return new AndroidDatabaseStatement(database.compileStatement(sql));
    }

    /**
     * DBFlow's rawQuery takes a String[] and binds every argument as a string; this stub takes
     * Object[] and binds each argument according to its type.
     */
    @Override
    public FlowCursor rawQuery(String sql, Object[] args) {
        // The factory binds each argument with its own type (rawQuery alone binds only strings).
        return FlowCursor.from(database.rawQueryWithFactory((db, driver, editTable, query) -> {
            bindArgs(query, args);
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null));
    }

    static void bindArgs(SQLiteProgram program, Object[] args) {
        if (args == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            int index = i + 1;
            Object arg = args[i];
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof Double || arg instanceof Float) {
                program.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                program.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof Boolean) {
                program.bindLong(index, ((Boolean) arg) ? 1L : 0L);
            } else if (arg instanceof byte[]) {
                program.bindBlob(index, (byte[]) arg);
            } else {
                program.bindString(index, arg.toString());
            }
        }
    }
}
