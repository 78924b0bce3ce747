// Stand-in for androidx.databinding.DataBinderMapperImpl, which the binding compiler generates for
// the app and which can't be had here (databinding-runtime is not served). DataBindingUtil uses it.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new io.buildrelease.DataBinderMapperImpl());
    }
}
