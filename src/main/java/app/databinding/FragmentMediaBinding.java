/*
 * Binds a media list screen made of a FrameLayout root, a RecyclerView, a ProgressBar and an
 * included empty-state layout, all passed up to ListWithProgressBinding. The included layout takes
 * slot 1 and is declared through includes, so mapBindings builds its own binding there. Each
 * lifecycle call is forwarded to that inner binding. invalidateAll marks both bindings dirty,
 * executeBindings clears this mask and then runs the inner binding, and hasPendingBindings is true
 * if either one has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class FragmentMediaBinding extends ListWithProgressBinding {

    /**
     * Sized for four slots; setIncludes(0, ...) declares that the view in slot 0 contains
     * layout_empty_view, whose binding goes into slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewIds;
    static {
        includes.setIncludes(0, new String[] { "layout_empty_view" }, new int[] { 1 }, new int[] { R.layout.layout_empty_view });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fragment_media_recycler_view, 2);
        viewIds.put(R.id.fragment_media_progressbar, 3);
    }
    public long dirtyFlags = -1L;
    public FragmentMediaBinding(DataBindingComponent db, View view) {
        this(db, view, ViewDataBinding.mapBindings(db, view, 4, includes, viewIds));
    }
    private FragmentMediaBinding(DataBindingComponent db, View view, Object[] bindings) {
        // The third argument is the local field count that ViewDataBinding reserves listeners for;
        // it is 1 here.
        super(db, view, 1, (FrameLayout) bindings[0], (EmptyViewBaseBinding) bindings[1], (ProgressBar) bindings[3], (RecyclerView) bindings[2]);
        this.frameLayout.setTag(null);
        if (this.emptyViewBinding != null) {
            // The include is linked back to this binding; skipped if it did not map.
            setContainedBinding(this.emptyViewBinding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(emptyViewBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if(emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Across these bindings the mask set here is 1 shifted left by the local field count:
            // 0 fields give 0x1, and the one field here gives 0x2.
            dirtyFlags = 0x2L;
        }
        // The inner binding is invalidated as well, so that the executeBindingsOn call in
        // executeBindings finds it dirty.
        emptyViewBinding.invalidateAll();
        requestRebind();
    }

}
