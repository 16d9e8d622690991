package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.koopsc.action.R;

public class OrderListBindingImpl extends OrderListBinding {
    /**
     * Sized 10 to match the view count passed to j below; a smaller size would not fit the mapped
     * indexes.
     */
    public static final c_2 sIncludes = new c_2(10);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Includes index 0: the three included layouts land in binding slots 1, 2 and 3, in that
        // order.
        sIncludes.a(0, new String[]{"layout_empty_view", "layout_sync_now_view", "layout_somethign_went_wrong"}, new int[]{1, 2, 3}, new int[]{R.layout.layout_empty_view, R.layout.layout_sync_now_view, R.layout.layout_somethign_went_wrong});
        sViewsWithIds = new SparseIntArray();
        // Plain views with ids take slots 4 to 9, after the include slots, so no two share an
        // index.
        sViewsWithIds.put(R.id.order_list_swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.order_list_outstanding_amount, 5);
        sViewsWithIds.put(R.id.order_list_outstanding_amount_divider, 6);
        sViewsWithIds.put(R.id.order_list_recycler_view, 7);
        sViewsWithIds.put(R.id.order_list_progress_bar_layout, 8);
        sViewsWithIds.put(R.id.order_list_add_new_button, 9);
    }

    /**
     * Starts with all bits set so the binding counts as dirty until its first a().
     */
    public long mDirtyFlags = -1L;

    public OrderListBindingImpl(final b.k.c_2 bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.j(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private OrderListBindingImpl(final b.k.c_2 bindingComponent, final View view, final Object[] bindings) {
        // Each cast reads the slot fixed in the static tables, e.g. slot 9 is the add-new button
        // and slot 0 the coordinator root.
        super(bindingComponent, view, 3, (EmptyViewBaseBinding) bindings[1], (FloatingActionButton) bindings[9], (AppCompatTextView) bindings[5], (View) bindings[6], (CoordinatorLayout) bindings[0], (LinearLayout) bindings[8], (RecyclerView) bindings[7], (SomethingWentWrongBinding) bindings[3], (SwipeRefreshLayout) bindings[4], (AbstractSyncNowBinding) bindings[2]);
        // Each included binding gets this binding in its i field; the null checks cover includes
        // that were not inflated.
        if (toolbarBinding != null) {
            toolbarBinding.i = this;
        }
        coordinatorLayout.setTag(null);
        if (somethingWentWrongBinding != null) {
            somethingWentWrongBinding.i = this;
        }
        if (emptyBinding != null) {
            emptyBinding.i = this;
        }
        // Tags the root view so the binding can later be found from the view.
        view.setTag(R.id.dataBinding, this);
        g();
    }


    @Override
    public void a() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

        toolbarBinding.b();
        emptyBinding.b();
        somethingWentWrongBinding.b();
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.f()) return true;
        if (emptyBinding.f()) return true;
        if (somethingWentWrongBinding.f()) return true;
        return false;
    }

    @Override
    public void g() {
        synchronized (this) {
            // Sets the single flag bit 8 before the includes are invalidated and l() is called.
            mDirtyFlags = 8;
        }

        toolbarBinding.g();
        emptyBinding.g();
        somethingWentWrongBinding.g();

        l();
    }

}
