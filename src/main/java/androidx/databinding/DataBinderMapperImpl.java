package androidx.databinding;

/**
 * Written by hand in place of the class the data binding compiler generates: DataBindingUtil
 * creates it by this name and asks it for every binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velraria.guidepost.DataBinderMapperImpl());
  }
}
