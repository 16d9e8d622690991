/*
 * Binds a target row whose root is a FrameLayout with five id-tagged views. The public constructor
 * maps them into a 6-slot array. The private one casts slots 1 to 5 into the base fields and keeps
 * the root. The overrides only track one dirty bit, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdato.calbebex.utils.CircularProgressBar;
import com.koopsc.action.R;

public class RowTargetBindingImpl extends RowTargetBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_target_progress_bar, 1);
        sViewsWithIds.put(R.id.row_target_main_title_view, 2);
        sViewsWithIds.put(R.id.row_target_total_target, 3);
        sViewsWithIds.put(R.id.row_target_total_achieved, 4);
        sViewsWithIds.put(R.id.row_target_achieved, 5);
    }
    public long dirtyFlags = -1L;
    // views
    public final FrameLayout rootLayout;

    public RowTargetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: slot 0 for the root and slots 1 to 5 as set in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // The views are mapped once and handed to the base constructor.
    private RowTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: slot 5 first, then the title in slot 2,
        // progress in slot 1, the achieved total in slot 4 and the target total in slot 3.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (CircularProgressBar) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag( root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Clearing the flags is the whole pass: no view values are set, and there are no
            // includes.
            dirtyFlags = 0L;
        }
    }
}
