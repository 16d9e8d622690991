/*
 * Concrete binding for a report row: a LinearLayout root and a name TextView. It maps two slots,
 * passes the name view to ReportRowBaseBinding, keeps the root in mboundView0, registers itself on
 * the root and marks itself dirty. With no variables bound, executeBindings() only clears the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class ReportRowBinding extends ReportRowBaseBinding  {

    /**
     * Maps the name view to slot 1; slot 0, the root, is not listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.row_report_name, 1);
    }
    /**
     * -1 at creation; the constructor's invalidateAll() makes it 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;

    public ReportRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ReportRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write in step with hasPendingBindings() and executeBindings().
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
            // No expressions to apply, so resetting the flags finishes the pass.
            mDirtyFlags = 0;
        }
    }

}
