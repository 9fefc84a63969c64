/*
 * Puts the app's generated mapper into the merged lookup chain; the constructor adds it once, so
 * every binding lookup goes through it.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. The data-binding compiler generates it to
 * merge the app's own mapper (which brings in the base adapters' mapper as a dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evvitix.android.DataBinderMapperImpl());
    }
}
