/*
 * Concrete binding for a news row: title, time-ago text, description and a horizontal scroll view
 * holding an inner attachment layout, all inside a container root. Views are mapped into six slots
 * and passed to ScrollableRowBaseBinding. It binds no variables, so its flags only signal that a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class NewsRowBinding extends ScrollableRowBaseBinding  {

    /**
     * IDs 1 to 5 run title, time ago, description, attachment scroll view and its inner layout;
     * slot 0 is the container root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.news_row_title, 1);
        sViewsWithIds.put(R.id.news_row_time_ago, 2);
        sViewsWithIds.put(R.id.news_row_description, 3);
        sViewsWithIds.put(R.id.news_row_attachment_view, 4);
        sViewsWithIds.put(R.id.news_row_attachment_innerview, 5);
    }
    public long mDirtyFlags = -1L;

    public NewsRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private NewsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's parameter order, not slot order: slots 0, 5, 4,
        // 3, 2, 1.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[5]
                , (HorizontalScrollView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit so hasPendingBindings() reports work until executeBindings()
                // resets it.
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
        // Nothing to bind, so clearing the flags is all executing does; hasPendingBindings() then
        // returns false unless the flags are set again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
