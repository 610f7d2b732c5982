// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.converter;

/**
 * Converts a model field's type to the type stored in the database and back.
 *
 * @param <DataClass>  the type stored in the column
 * @param <ModelClass> the type of the model's field
 */
public abstract class TypeConverter<DataClass, ModelClass> {
    public abstract DataClass getDBValue(ModelClass model);

    public abstract ModelClass getModelValue(DataClass data);
}
