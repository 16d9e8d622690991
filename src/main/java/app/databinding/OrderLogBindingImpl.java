/*
 * Binds an order log row whose root LinearLayout is itself slot 0, with icon, log and date views
 * in slots 1 to 3. The base constructor assigns rootLayout, whose tag this class then clears. The
 * overrides only toggle a single bit in dirtyFlags, as nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class OrderLogBindingImpl extends OrderLogBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_log_icon, 1);
        sViewsWithIds.put(R.id.order_log_log, 2);
        sViewsWithIds.put(R.id.order_log_date, 3);
    }
    public long dirtyFlags = -1L;

    public OrderLogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The views are mapped once and handed to the base constructor.
    private OrderLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]
        );
        // rootLayout is set by the base constructor from slot 0, so it is already assigned here;
        // this class declares no view field of its own.
        this.rootLayout.setTag(null);
        setRootTag( root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No local fields, so the dirty bit is 1 << 0 = 0x1.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
