// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowOpenHelper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One database: its name, version, table adapters and migrations (registered by the app's
 * generated definition class), and its SQLite file "NAME.db", opened on first use.
 */
public abstract class DatabaseDefinition {
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private final Map<Integer, List<Migration>> migrations = new TreeMap<>();
    private FlowOpenHelper openHelper;
    private AndroidDatabase writableDatabase;

    /** The class annotated with @Database. */
    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public String getDatabaseFileName() {
        return getDatabaseName() + ".db";
    }

    protected <T> void addModelAdapter(ModelAdapter<T> adapter, DatabaseHolder holder) {
        modelAdapters.put(adapter.getModelClass(), adapter);
        holder.putDatabaseForTable(adapter.getModelClass(), this);
    }

    /** Adds a migration run when the file is upgraded past {@code version}. */
    protected void addMigration(int version, Migration migration) {
        migrations.computeIfAbsent(version, v -> new ArrayList<>()).add(migration);
    }

    /** The adapters, in registration order. */
    public List<ModelAdapter<?>> getModelAdapters() {
        return Collections.unmodifiableList(new ArrayList<>(modelAdapters.values()));
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    /** Migrations by version, ascending. */
    public Map<Integer, List<Migration>> getMigrations() {
        return Collections.unmodifiableMap(migrations);
    }

    /** Opens the file (creating or upgrading it) on first call. */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new FlowOpenHelper(FlowManager.getContext(), this);
        }
        SQLiteDatabase database = openHelper.getWritableDatabase();
        if (writableDatabase == null || writableDatabase.getDatabase() != database) {
            writableDatabase = new AndroidDatabase(database);
        }
        return writableDatabase;
    }

    /** A transaction on this database; build it and execute() it (see Transaction). */
    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    /** Runs the transaction now, on this thread, inside one SQLite transaction. */
    public void executeTransaction(ITransaction transaction) {
        beginTransactionAsync(transaction).execute();
    }

    /** Closes the file; the next use opens it again. */
    public synchronized void close() {
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
        }
        writableDatabase = null;
    }
}
