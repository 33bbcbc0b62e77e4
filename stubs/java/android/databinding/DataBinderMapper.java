// Stand-in for android.databinding.DataBinderMapper of the Android data-binding runtime, which no
// registry here serves. Written from this app's calls (easy.language.app.DataBinderMapperImpl
// overrides these five methods), not from the library's source.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps layout ids and root tags to binding classes for one module.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /**
     * Returns the layout id for a root tag such as "layout/fragment_home_0", or 0 when unknown.
     */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int localId);

    /**
     * The mappers of the modules this one depends on; none unless a module says so.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
