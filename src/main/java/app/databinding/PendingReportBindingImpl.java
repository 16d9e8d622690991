/*
 * Binds the pending report layout. mapBindings fills a thirteen-slot array with the root
 * RelativeLayout in slot 0 and twelve id'd views in slots 1 to 12. The constructor casts those
 * slots into PendingReportBinding's parameters and keeps the root in its own field. There are no
 * variables or includes, so the binding methods only manage a dirty-flag word that the
 * constructor's invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class PendingReportBindingImpl extends PendingReportBinding {

    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout root;

    static {
        sViewsWithIds = new SparseIntArray();
        // These are slots 1 to 12 in layout order. Each title, text and container triple takes
        // three consecutive slots; for example, the difference view, title and text take slots 10,
        // 11 and 12.
        sViewsWithIds.put(R.id.pending_report_image_view, 1);
        sViewsWithIds.put(R.id.pending_report_layout, 2);
        sViewsWithIds.put(R.id.dispatch_order_name, 3);
        sViewsWithIds.put(R.id.order_quantity_view, 4);
        sViewsWithIds.put(R.id.order_quantity_title, 5);
        sViewsWithIds.put(R.id.order_quantity_text, 6);
        sViewsWithIds.put(R.id.quantity_dispatch_view, 7);
        sViewsWithIds.put(R.id.quantity_dispatch_title, 8);
        sViewsWithIds.put(R.id.quantity_dispatch_text, 9);
        sViewsWithIds.put(R.id.difference_view, 10);
        sViewsWithIds.put(R.id.difference_title, 11);
        sViewsWithIds.put(R.id.difference_text, 12);
    }

    public PendingReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private PendingReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. Casts follow the parent's parameter order, so the difference
        // text from slot 12 comes first and the image from slot 1 comes eighth.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[7]
            );
        // The field root is slot 0, the view passed in, cast to RelativeLayout. The cast throws if
        // the layout's root has another type.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the View parameter, not the field. Both refer to the same view, which gets
        // this binding as its tag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no local fields, 0x1 alone marks a full rebind as pending.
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
        // Nothing is evaluated; the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;
}
