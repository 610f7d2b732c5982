// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.sql.language.property;

/** A column of a model's table. */
public interface IProperty {
    /** The table's model class. */
    Class<?> getTable();

    /** The column name as it goes into SQL, in backticks. */
    String getQuery();
}
