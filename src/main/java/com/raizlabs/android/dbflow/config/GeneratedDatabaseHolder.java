// The app's database registry: what DBFlow's annotation processor would generate (no processor runs here).
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.BooleanConverter;

/**
 * Registers the type converters the adapters ask for, then the app's one database. FlowManager.init
 * finds this class by name.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        // Before the definition: Rating_Table and OrderDetails_Table read it in their constructors.
        typeConverters.put(Boolean.class, new BooleanConverter());
        addDatabaseDefinition(new AppDatabaseAppDatabase_Database(this));
    }
}
