// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.sql.language;

/** Entry points of the query language. */
public final class SQLite {
    private SQLite() {
    }

    /** SELECT * (every column of the table named by from()). */
    public static Select select() {
        return new Select();
    }

    /** SELECT COUNT(*); read it with count() or hasData(). */
    public static Select selectCountOf() {
        return new Select(true);
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }
}
