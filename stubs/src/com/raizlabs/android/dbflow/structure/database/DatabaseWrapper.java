// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.structure.database;

/**
 * An open database that adapters, queries and transactions write through. Values in SQL are
 * passed as bound arguments ({@code ?}), never spliced into the text.
 */
public interface DatabaseWrapper {
    void execSQL(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    int getVersion();

    DatabaseStatement compileStatement(String sql);

    /**
     * Runs a query whose {@code ?} placeholders take {@code args} in order: Long/Integer/Short/Byte
     * and Boolean (1 or 0) bind as integers, Double/Float as reals, byte[] as a blob, null as NULL
     * and anything else as its string.
     */
    FlowCursor rawQuery(String sql, Object[] args);
}
