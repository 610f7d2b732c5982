// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The WHERE (conditions joined with AND), ORDER BY and LIMIT of a SELECT or an UPDATE; the
 * clauses go into the SQL in that order whatever order they were added in.
 */
public class Where<T> extends BaseModelQueriable<T> {
    private final BaseModelQueriable<T> base;
    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> orderBy = new ArrayList<>();
    private int limit = -1;

    Where(BaseModelQueriable<T> base) {
        super(base.getTable());
        this.base = base;
    }

    public Where<T> and(SQLOperator... conditions) {
        Collections.addAll(this.conditions, conditions);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> limit(int count) {
        limit = count;
        return this;
    }

    @Override
    void appendQuery(StringBuilder sql, List<Object> args) {
        base.appendQuery(sql, args);
        StringBuilder where = new StringBuilder();
        OperatorGroup.appendJoined(where, args, conditions);
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (!orderBy.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(", ", orderBy));
        }
        if (limit >= 0) {
            sql.append(" LIMIT ").append(limit);
        }
    }

    @Override
    boolean isCountQuery() {
        return base.isCountQuery();
    }

    @Override
    boolean isUpdate() {
        return base.isUpdate();
    }
}
