// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A statement on one model's table that can be run: a SELECT (rows read into models through the
 * table's ModelAdapter) or an UPDATE. Without a DatabaseWrapper it runs on the table's database.
 */
public abstract class BaseModelQueriable<T> {
    private final Class<T> table;

    BaseModelQueriable(Class<T> table) {
        this.table = table;
    }

    public Class<T> getTable() {
        return table;
    }

    /** Appends this statement's SQL to {@code sql} and its bound values to {@code args}. */
    abstract void appendQuery(StringBuilder sql, List<Object> args);

    /** True for a SELECT COUNT(*). */
    abstract boolean isCountQuery();

    /** True for an UPDATE. */
    abstract boolean isUpdate();

    private DatabaseWrapper defaultDatabase() {
        return FlowManager.getWritableDatabaseForTable(table);
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(table);
    }

    public List<T> queryList() {
        return queryList(defaultDatabase());
    }

    public List<T> queryList(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        appendQuery(sql, args);
        ModelAdapter<T> adapter = adapter();
        List<T> list = new ArrayList<>();
        try (FlowCursor cursor = wrapper.rawQuery(sql.toString(), args.toArray())) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        }
        return list;
    }

    /** The first row, or null when there is none. */
    public T querySingle() {
        return querySingle(defaultDatabase());
    }

    public T querySingle(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        appendQuery(sql, args);
        ModelAdapter<T> adapter = adapter();
        try (FlowCursor cursor = wrapper.rawQuery(sql.toString(), args.toArray())) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        }
    }

    /** For SQLite.selectCountOf() the count it selects; otherwise the number of rows selected. */
    public long count() {
        return count(defaultDatabase());
    }

    public long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        if (!isCountQuery()) {
            sql.append("SELECT COUNT(*) FROM (");
        }
        appendQuery(sql, args);
        if (!isCountQuery()) {
            sql.append(')');
        }
        try (FlowCursor cursor = wrapper.rawQuery(sql.toString(), args.toArray())) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }

    public boolean hasData() {
        return hasData(defaultDatabase());
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    /** Runs the statement: an UPDATE changes its rows; a SELECT is run and its rows dropped. */
    public void execute() {
        execute(defaultDatabase());
    }

    public void execute(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        appendQuery(sql, args);
        if (isUpdate()) {
            DatabaseStatement statement = wrapper.compileStatement(sql.toString());
            try {
                statement.bindAllArgs(args.toArray());
                statement.executeUpdateDelete();
            } finally {
                statement.close();
            }
        } else {
            wrapper.rawQuery(sql.toString(), args.toArray()).close();
        }
    }

    @Override
    public String toString() {
        StringBuilder sql = new StringBuilder();
        appendQuery(sql, new ArrayList<>());
        return sql.toString();
    }
}
