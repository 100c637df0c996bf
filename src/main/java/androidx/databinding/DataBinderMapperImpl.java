/*
 * Registers the app's generated mapper in the merged mapper at construction, so every layout
 * lookup passes through it.
 */
package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads by this name: it adds the app's mapper, whose
 * collectDependencies brings in the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenlavex.hdvideoplayer.allformat.DataBinderMapperImpl());
    }
}
