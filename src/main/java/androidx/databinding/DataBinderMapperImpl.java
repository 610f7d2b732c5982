package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name. It merges the app's mapper, which in turn brings
 * in the mapper of the binding adapters library through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torronix.mindricapp.DataBinderMapperImpl());
  }
}
