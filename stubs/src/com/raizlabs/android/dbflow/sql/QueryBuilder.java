// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.sql;

/** Helpers for SQL identifiers. */
public final class QueryBuilder {
    private static final char QUOTE = '`';

    private QueryBuilder() {
    }

    /** Wraps a column or table name in backticks unless it is already wrapped. */
    public static String quoteIfNeeded(String name) {
        if (name == null) {
            return null;
        }
        if (isQuoted(name)) {
            return name;
        }
        return QUOTE + name.replace("`", "``") + QUOTE;
    }

    /** Removes the surrounding backticks from a name, if it has them. */
    public static String stripQuotes(String name) {
        if (name != null && isQuoted(name)) {
            return name.substring(1, name.length() - 1).replace("``", "`");
        }
        return name;
    }

    private static boolean isQuoted(String name) {
        return name.length() >= 2 && name.charAt(0) == QUOTE && name.charAt(name.length() - 1) == QUOTE;
    }
}
