package androidx.databinding;

/**
 * The app-level mapper that the Android Gradle plugin would generate: DataBindingUtil creates it and it
 * joins the app module's mapper, which brings in the others through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.teldatec.universe.kiya.DataBinderMapperImpl());
    }
}
