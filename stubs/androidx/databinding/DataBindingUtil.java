// Stand-in for the data binding runtime (androidx.databinding), which no registry serves here.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Inflates or sets a layout and hands back the binding that the app's mapper makes for it. */
public class DataBindingUtil {
    private static final List<DataBinderMapper> sMappers = new ArrayList<>();
    /**
     * Stays null: this stub has no setDefaultComponent, whereas the library lets an app set a
     * default component that setContentView and inflate then use.
     */
    private static DataBindingComponent sDefaultComponent = null;

    static {
        addMapper(new com.vellarix.bremszettel.DataBinderMapperImpl());
    }

    private static void addMapper(DataBinderMapper mapper) {
        sMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(sDefaultComponent, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(component, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        for (DataBinderMapper mapper : sMappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }
}
