// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

/**
 * A column whose model values (V) are stored as T through a TypeConverter; the values given to
 * its conditions are converted before they are bound.
 */
public class TypeConvertedProperty<T, V> extends Property<V> {

    /** Finds the converter when it is needed, through the table's adapter. */
    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB,
                                 TypeConverterGetter getter) {
        super(table, columnName);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object toDatabaseValue(V value) {
        if (!convertToDB || value == null) {
            return value;
        }
        return getter.getTypeConverter(getTable()).getDBValue(value);
    }
}
