// Stand-in for the data binding runtime (androidx.databinding), which no registry serves here.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout id and the root view's tag to the binding class generated for that layout. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the libraries whose layouts this module may inflate. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
