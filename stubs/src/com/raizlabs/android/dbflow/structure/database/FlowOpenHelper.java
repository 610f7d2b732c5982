// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.structure.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.List;
import java.util.Map;

/**
 * Opens a DatabaseDefinition's file. A new file gets every adapter's creation query. An older
 * file runs the migrations registered at each version in (old, new], in order, then the creation
 * queries (all CREATE TABLE IF NOT EXISTS) add the tables it lacks.
 */
public class FlowOpenHelper extends SQLiteOpenHelper {
    private final DatabaseDefinition definition;

    public FlowOpenHelper(Context context, DatabaseDefinition definition) {
        super(context, definition.getDatabaseFileName(), null, definition.getDatabaseVersion());
        this.definition = definition;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DatabaseWrapper wrapper = new AndroidDatabase(db);
        for (Map.Entry<Integer, List<Migration>> entry : definition.getMigrations().entrySet()) {
            int version = entry.getKey();
            if (version > oldVersion && version <= newVersion) {
                for (Migration migration : entry.getValue()) {
                    migration.onPreMigrate();
                    migration.migrate(wrapper);
                    migration.onPostMigrate();
                }
            }
        }
        createTables(db);
    }

    private void createTables(SQLiteDatabase db) {
        for (ModelAdapter<?> adapter : definition.getModelAdapters()) {
            db.execSQL(adapter.getCreationQuery());
        }
    }
}
