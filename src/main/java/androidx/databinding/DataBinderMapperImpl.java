/*
 * Registers the app module's mapper with the merged mapper, which then answers binding lookups for
 * the app's layouts through it.
 */
package androidx.databinding;

/**
 * Entry mapper that DataBindingUtil creates: it merges the app's mapper, which in turn brings in
 * the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new com.app.gydo.DataBinderMapperImpl());
    }
}
