package androidx.databinding;

/**
 * What the Android Gradle plugin would generate for this app: DataBindingUtil creates this class
 * by name, and it hands each layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Package-private because it is created only by name. Every layout is looked up in the
        // app's mapper added here.
        addMapper(new com.ellerel.skyapps.japstudy.DataBinderMapperImpl());
    }
}
