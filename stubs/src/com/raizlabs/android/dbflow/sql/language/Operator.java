// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** column OPERATION value, the value bound as an argument. */
public class Operator<T> implements SQLOperator {
    public static final String EQUALS = "=";
    public static final String NOT_EQUALS = "!=";

    private final String column;
    private final String operation;
    private final Object value;

    /**
     * @param column    the column as it goes into SQL (quoted)
     * @param operation EQUALS or NOT_EQUALS
     * @param value     the value as stored in the database
     */
    public Operator(String column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        sql.append(column);
        if (value == null) {
            // SQL's "= NULL" is never true: compare with IS / IS NOT instead.
            sql.append(EQUALS.equals(operation) ? " IS NULL" : " IS NOT NULL");
        } else {
            sql.append(' ').append(operation).append(" ?");
            args.add(value);
        }
    }

    /** Appends "column = ?" for the SET list of an UPDATE. */
    void appendAssignment(StringBuilder sql, List<Object> args) {
        if (!EQUALS.equals(operation)) {
            throw new IllegalArgumentException("An UPDATE sets columns with eq(), not " + operation);
        }
        sql.append(column).append(" = ?");
        args.add(value);
    }
}
