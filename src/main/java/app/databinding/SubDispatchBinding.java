package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

/**
 * 8 slots: slot 0 is the LinearLayout root, which becomes rootLayout in the base.
 */
public class SubDispatchBinding extends DispatchBaseBinding {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.sub_dispatch_label, 1);
        viewIds.put(R.id.sub_dispatch_id, 2);
        viewIds.put(R.id.sub_dispatch_date, 3);
        viewIds.put(R.id.sub_dispatch_qty_label, 4);
        viewIds.put(R.id.sub_dispatch_qty, 5);
        viewIds.put(R.id.sub_dispatch_amount_label, 6);
        viewIds.put(R.id.sub_dispatch_amount, 7);
    }
    /**
     * Dirty at -1 until the constructor calls invalidateAll().
     */
    public long dirtyFlags = -1L;
    public SubDispatchBinding(DataBindingComponent db, View view) {
        this(db, view, ViewDataBinding.mapBindings(db, view, 8, null, viewIds));
    }
    private SubDispatchBinding(DataBindingComponent db, View view, Object[] bindings) {
        // Slot 0, the root view, is passed as rootLayout.
        super(db, view, 0, (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[4]);
        // Clears the layout tag on the root through the rootLayout field.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs after setup; it sets 0x1 and then calls requestRebind().
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
