// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Conditions joined with AND, in parentheses when it holds more than one. */
public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();

    public static OperatorGroup clause(SQLOperator... conditions) {
        OperatorGroup group = new OperatorGroup();
        Collections.addAll(group.conditions, conditions);
        return group;
    }

    /**
     * This stub joins conditions only with AND; DBFlow's OperatorGroup also has or(), which this
     * stub lacks.
     */
    public OperatorGroup and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    boolean isEmpty() {
        return conditions.isEmpty();
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        if (isEmpty()) {
            sql.append('1'); // no condition: always true
            return;
        }
        if (conditions.size() == 1) {
            conditions.get(0).appendConditionToQuery(sql, args);
            return;
        }
        sql.append('(');
        appendJoined(sql, args, conditions);
        sql.append(')');
    }

    static void appendJoined(StringBuilder sql, List<Object> args, List<SQLOperator> conditions) {
        boolean first = true;
        for (SQLOperator condition : conditions) {
            if (condition instanceof OperatorGroup && ((OperatorGroup) condition).isEmpty()) {
                continue;
            }
            if (!first) {
                sql.append(" AND ");
            }
            condition.appendConditionToQuery(sql, args);
            first = false;
        }
    }
}
