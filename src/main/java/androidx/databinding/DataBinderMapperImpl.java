package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads: it merges the app module's mapper, which brings in
 * the mappers of the modules below it through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Package-private, so only code in androidx.databinding can create it; it adds this one
    // mapper.
    addMapper(new com.lorrilia.student.DataBinderMapperImpl());
  }
}
