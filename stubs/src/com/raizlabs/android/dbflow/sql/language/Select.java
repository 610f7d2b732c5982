// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.sql.language;

/** SELECT [DISTINCT] * or SELECT COUNT(*); from() names the table. */
public class Select {
    private final boolean countOf;
    private boolean distinct;

    public Select() {
        this(false);
    }

    Select(boolean countOf) {
        this.countOf = countOf;
    }

    public Select distinct() {
        distinct = true;
        return this;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    boolean isCountOf() {
        return countOf;
    }

    void appendQuery(StringBuilder sql) {
        sql.append("SELECT ");
        if (distinct) {
            sql.append("DISTINCT ");
        }
        sql.append(countOf ? "COUNT(*)" : "*");
    }
}
