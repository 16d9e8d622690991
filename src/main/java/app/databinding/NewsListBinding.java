/*
 * Binds a news list screen made of three included layouts plus a swipe-refresh list. The
 * constructor maps seven slots, hands the views and included bindings to the superclass, and links
 * the includes to this binding. Each later method works on this binding and its three includes
 * together: invalidateAll marks them all dirty, hasPendingBindings is true if any of them is
 * dirty, and executeBindings clears its own flag and then runs each include.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class NewsListBinding extends SwipeListBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The empty, sync-now and error layouts included inside slot 0 take slots 1, 2 and 3. The
        // ids below fill slots 4 to 6, for seven slots in all.
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_view", "layout_sync_now_view", "layout_somethign_went_wrong"},
            new int[] {1, 2, 3},
            new int[] {com.koopsc.action.R.layout.layout_empty_view,
                com.koopsc.action.R.layout.layout_sync_now_view,
                com.koopsc.action.R.layout.layout_somethign_went_wrong});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.koopsc.action.R.id.news_swipe_refresh_layout, 4);
        sViewsWithIds.put(com.koopsc.action.R.id.news_recycler_view, 5);
        sViewsWithIds.put(com.koopsc.action.R.id.news_progress_bar_layout, 6);
    }
    // views
    public final android.widget.FrameLayout rootFrame;

    public NewsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (app.databinding.EmptyViewBaseBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (app.databinding.SomethingWentWrongBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (app.databinding.AbstractSyncNowBinding) bindings[2]
            );
        // point each included binding back at this containing binding
        if (this.emptyViewBinding != null) {
            setContainedBinding(this.emptyViewBinding);
        }
        // Slot 0 is the root FrameLayout, the only mapped view not passed to super.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        if (this.errorViewBinding != null) {
            setContainedBinding(this.errorViewBinding);
        }
        if (this.syncNowBinding != null) {
            setContainedBinding(this.syncNowBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is 1 << 3, the bit just past the three local fields. Any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x8L;
        }
        // Each include is also marked dirty, so a full invalidation rebinds the included layouts
        // too.
        emptyViewBinding.invalidateAll();
        syncNowBinding.invalidateAll();
        errorViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked in the order empty, sync-now, error, and the first dirty one
        // ends the search with true.
        if (emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        if (syncNowBinding.hasPendingBindings()) {
            return true;
        }
        if (errorViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The pending bindings of each include run after this binding's own flag is cleared.
        executeBindingsOn(emptyViewBinding);
        executeBindingsOn(syncNowBinding);
        executeBindingsOn(errorViewBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
