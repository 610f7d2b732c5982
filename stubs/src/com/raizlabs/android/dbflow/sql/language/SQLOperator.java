// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A condition of a WHERE clause. */
public interface SQLOperator {
    /**
     * Appends this condition to {@code sql}, with a {@code ?} for each value, and adds the values
     * to {@code args} in the same order.
     */
    void appendConditionToQuery(StringBuilder sql, List<Object> args);
}
