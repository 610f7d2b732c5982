// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * A column whose values have type T. Its conditions carry the value as a bound argument.
 */
public class Property<T> implements IProperty {
    private final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    /** column = value (column IS NULL for a null value). */
    public Operator<T> eq(T value) {
        return new Operator<>(getQuery(), Operator.EQUALS, toDatabaseValue(value));
    }

    /** column != value (column IS NOT NULL for a null value). */
    public Operator<T> notEq(T value) {
        return new Operator<>(getQuery(), Operator.NOT_EQUALS, toDatabaseValue(value));
    }

    /** The value as it is stored in the column. */
    protected Object toDatabaseValue(T value) {
        return value;
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
