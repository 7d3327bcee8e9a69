package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil creates: the app module's mapper and,
 * through its collectDependencies, those of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dormelin.weeye.DataBinderMapperImpl());
  }
}
