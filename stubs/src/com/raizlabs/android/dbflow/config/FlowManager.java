// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Holds the databases. init() loads the app's com.raizlabs.android.dbflow.config
 * .GeneratedDatabaseHolder and opens every database it defines, creating or upgrading the files.
 */
public final class FlowManager {
    private static final String HOLDER_CLASS =
            "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static volatile FlowConfig config;
    private static volatile DatabaseHolder holder;

    private FlowManager() {
    }

    /**
     * Sets the databases going. A second call with the same application context does nothing;
     * one with another context (a new Application, as in each Robolectric test) closes the
     * databases and starts again on that context.
     */
    public static synchronized void init(FlowConfig flowConfig) {
        if (config != null && config.getContext() == flowConfig.getContext()) {
            return;
        }
        destroy();
        DatabaseHolder loaded;
        try {
            loaded = (DatabaseHolder) Class.forName(HOLDER_CLASS).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + HOLDER_CLASS, e);
        }
        config = flowConfig;
        holder = loaded;
        for (DatabaseDefinition definition : loaded.getDatabaseDefinitions()) {
            definition.getWritableDatabase();
        }
    }

    /** Closes every database and forgets them; init() must be called again before any use. */
    public static synchronized void destroy() {
        DatabaseHolder current = holder;
        if (current != null) {
            for (DatabaseDefinition definition : current.getDatabaseDefinitions()) {
                definition.close();
            }
        }
        holder = null;
        config = null;
    }

    public static Context getContext() {
        FlowConfig current = config;
        if (current == null) {
            throw new IllegalStateException("FlowManager.init(FlowConfig) has not been called");
        }
        return current.getContext();
    }

    private static DatabaseHolder holder() {
        DatabaseHolder current = holder;
        if (current == null) {
            throw new IllegalStateException("FlowManager.init(FlowConfig) has not been called");
        }
        return current;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = holder().getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalArgumentException("No database holds a table for " + table.getName());
        }
        return definition;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = holder().getDatabase(databaseClass);
        if (definition == null) {
            throw new IllegalArgumentException("No database defined by " + databaseClass.getName());
        }
        return definition;
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
        if (adapter == null) {
            throw new IllegalArgumentException("No ModelAdapter for " + modelClass.getName());
        }
        return adapter;
    }

    /** The adapter that makes and loads instances of the class: its ModelAdapter here. */
    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> modelClass) {
        return getModelAdapter(modelClass);
    }
}
