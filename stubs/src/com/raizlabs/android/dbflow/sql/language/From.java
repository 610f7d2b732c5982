// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

/** SELECT ... FROM table; where(), orderBy() and limit() go on to a Where. */
public class From<T> extends BaseModelQueriable<T> {
    private final Select select;

    From(Select select, Class<T> table) {
        super(table);
        this.select = select;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this).and(conditions);
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return new Where<>(this).orderBy(property, ascending);
    }

    public Where<T> limit(int count) {
        return new Where<>(this).limit(count);
    }

    @Override
    void appendQuery(StringBuilder sql, List<Object> args) {
        select.appendQuery(sql);
        sql.append(" FROM ").append(FlowManager.getModelAdapter(getTable()).getTableName());
    }

    @Override
    boolean isCountQuery() {
        return select.isCountOf();
    }

    @Override
    boolean isUpdate() {
        return false;
    }
}
