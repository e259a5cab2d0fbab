package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates, as the data-binding compiler generates it: it merges the
 * app's mapper and the library module's mapper (with the mappers they depend on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new unnamed.LayoutDataBinderMapper());
    addMapper(new com.landeria.library.DataBinderMapperImpl());
  }
}
