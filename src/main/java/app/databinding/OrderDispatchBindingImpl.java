/*
 * Binds the order dispatch layout. mapBindings fills a three-slot array with the root in slot 0,
 * the recycler view in slot 1 and the not-found text in slot 2. The constructor hands the text and
 * the list to RecyclerBindingBase and keeps the root here. There are no variables or includes, so
 * the binding methods only manage the dirty-flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.koopsc.action.R;

public class OrderDispatchBindingImpl extends RecyclerBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout root;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_dispatch_recyclerview, 1);
        sViewsWithIds.put(R.id.order_dispatch_product_not_found, 2);
    }

    public OrderDispatchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private OrderDispatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // RecyclerBindingBase takes the text view before the list, which is the reverse of slot
        // order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        // Slot 0 is the view passed in, cast to CoordinatorLayout, so the cast throws if the
        // layout's root has another type.
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a local field count of 0, 0x1 is the only flag and marks a full rebind.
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
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;
}
