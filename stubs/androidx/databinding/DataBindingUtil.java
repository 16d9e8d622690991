// Stand-in for the unserved androidx.databinding runtime (androidx.databinding:databinding-runtime):
// only the members this project calls, under their real names.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates or binds a layout and returns the binding that the app's mapper
 * (com.ixdato.calbebex.DataBinderMapperImpl, then the mappers it depends on) makes for it.
 */
public class DataBindingUtil {
    private static final List<DataBinderMapper> sMappers = new ArrayList<>();

    static {
        DataBinderMapper appMapper = new com.ixdato.calbebex.DataBinderMapperImpl();
        sMappers.add(appMapper);
        // Adds only the app mapper's direct dependencies; the library's merged mapper also follows
        // the dependencies of each mapper it adds.
        sMappers.addAll(appMapper.collectDependencies());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            return bindLastChild(parent, layoutId);
        }
        return bind(null, view, layoutId);
    }

    /**
     * Binds a view inflated without the binding; the layout is found from the root's tag.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding != null) {
            return (T) binding;
        }
        Object tagObj = root.getTag();
        if (!(tagObj instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        for (DataBinderMapper mapper : sMappers) {
            int layoutId = mapper.getLayoutId((String) tagObj);
            if (layoutId != 0) {
                return bind(null, root, layoutId);
            }
        }
        throw new IllegalArgumentException("View is not a binding layout. Tag: " + tagObj);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        for (DataBinderMapper mapper : sMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindLastChild(contentView, layoutId);
    }

    /**
     * Binds the root that inflating the layout into parent has just added.
     */
    private static <T extends ViewDataBinding> T bindLastChild(ViewGroup parent, int layoutId) {
        // Binds only the last child that was added, whereas the library binds every view the
        // inflation added when a merge layout adds several.
        return bind(null, parent.getChildAt(parent.getChildCount() - 1), layoutId);
    }
}
