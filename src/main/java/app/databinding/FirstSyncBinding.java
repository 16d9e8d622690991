/*
 * Binds a first-sync screen with no bound variables. The constructor maps seven slots from the
 * inflated tree, passes six views to the superclass and keeps the root FrameLayout itself. A
 * lock-guarded dirty flag is the only state: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class FirstSyncBinding extends ProgressRetryBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 6, and slot 0 is left for the root FrameLayout, which gives the 7
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.koopsc.action.R.id.activity_first_sync, 1);
        sViewsWithIds.put(com.koopsc.action.R.id.firstSyncProgressBar, 2);
        sViewsWithIds.put(com.koopsc.action.R.id.firstSyncTextView, 3);
        sViewsWithIds.put(com.koopsc.action.R.id.network_view, 4);
        sViewsWithIds.put(com.koopsc.action.R.id.network_error, 5);
        sViewsWithIds.put(com.koopsc.action.R.id.network_sync_now, 6);
    }
    // views
    public final android.widget.FrameLayout rootFrame;

    public FirstSyncBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FirstSyncBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views reach super in slot order 1, 2, 3, 5, 6, 4, not 1 to 6. The network container
        // from slot 4 is the last argument, so keep casts and positions matched when editing.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Dirty until executeBindings() clears the flags.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
