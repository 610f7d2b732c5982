// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Deletes rows at once, on each table's own database. */
public final class Delete {
    private Delete() {
    }

    /** DELETE FROM table [WHERE conditions joined with AND]. */
    public static <T> void table(Class<T> table, SQLOperator... conditions) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("DELETE FROM ")
                .append(FlowManager.getModelAdapter(table).getTableName());
        StringBuilder where = new StringBuilder();
        OperatorGroup.appendJoined(where, args, Arrays.asList(conditions));
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        DatabaseWrapper wrapper = FlowManager.getWritableDatabaseForTable(table);
        DatabaseStatement statement = wrapper.compileStatement(sql.toString());
        try {
            statement.bindAllArgs(args.toArray());
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /** Empties every table given. */
    public static void tables(Class<?>... tables) {
        for (Class<?> table : tables) {
            table(table);
        }
    }
}
