package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it hands on to the app's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zaldelix.scan.DataBinderMapperImpl());
    }
}
