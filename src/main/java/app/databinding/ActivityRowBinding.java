/*
 * Concrete binding for an activity row layout: it maps the row's views into slots by ID, hands
 * them to ActivityRowBaseBinding, tags the root with itself and marks itself dirty. The layout
 * binds no variables, so the dirty flag only tells whether a rebind is pending, and
 * executeBindings() just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class ActivityRowBinding extends ActivityRowBaseBinding  {

    /**
     * Maps view IDs to binding slots 1 to 3; slot 0, the row's container, is left out of this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.row_activity_name_text_view, 1);
        sViewsWithIds.put(R.id.row_activity_date_text_view, 2);
        sViewsWithIds.put(R.id.row_activity_horizontal_divider, 3);
    }
    /**
     * All bits set at creation; invalidateAll() in the constructor narrows it to 0x1, and
     * executeBindings() brings it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityRowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-slot array: 0 is the container, 1 the name text, 2 the date text,
        // 3 the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (View) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (LinearLayout) bindings[0]
                );
        this.container.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding() can find it later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps the flag write in step with hasPendingBindings() and executeBindings().
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
