// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

/** UPDATE table SET column = ?, ...; where() narrows it, execute() runs it. */
public class Set<T> extends BaseModelQueriable<T> {
    private final SQLOperator[] assignments;

    Set(Class<T> table, SQLOperator[] assignments) {
        super(table);
        this.assignments = assignments;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this).and(conditions);
    }

    @Override
    void appendQuery(StringBuilder sql, List<Object> args) {
        sql.append("UPDATE ").append(FlowManager.getModelAdapter(getTable()).getTableName())
                .append(" SET ");
        for (int i = 0; i < assignments.length; i++) {
            if (i > 0) {
                sql.append(", ");
            }
            // This stub throws for any assignment that is not an Operator; DBFlow's Set takes any
            // SQLOperator and joins them with commas.
            if (!(assignments[i] instanceof Operator)) {
                throw new IllegalArgumentException("An UPDATE sets columns with a Property's eq()");
            }
            ((Operator<?>) assignments[i]).appendAssignment(sql, args);
        }
    }

    @Override
    boolean isCountQuery() {
        return false;
    }

    @Override
    boolean isUpdate() {
        return true;
    }
}
