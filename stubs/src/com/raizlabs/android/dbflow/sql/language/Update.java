// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.sql.language;

/** UPDATE table; set() lists the new values. */
public class Update<T> {
    private final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    /** Each assignment is a Property's eq(value). */
    public Set<T> set(SQLOperator... assignments) {
        return new Set<>(table, assignments);
    }
}
