package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import b.k.DataBindingComponent;

import com.koopsc.action.R;

public class PendingReportBinding2 extends ProductListBinding2 {

    /**
     * 8 slots: 0 root, 1 the inner RelativeLayout, 2 to 5 includes, 6 and 7 the mapped views.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray viewIds;
    static {
        // The toolbar include belongs to slot 0; the other three belong to the inner layout in
        // slot 1.
        includes.setIncludes(0, new String[] { "toolbar" }, new int[] { 2 }, new int[] { R.layout.toolbar });
        // Include names are matched as written; the third name must stay equal to the layout's
        // include name.
        includes.setIncludes(1, new String[] { "layout_sync_now_view", "layout_empty_view", "layout_somethign_went_wrong" }, new int[] { 3, 4, 5 }, new int[] { R.layout.layout_sync_now_view, R.layout.layout_empty_view, R.layout.layout_somethign_went_wrong });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.pending_report_recycler_view, 6);
        viewIds.put(R.id.pending_report_progressbar, 7);
    }
    public final RelativeLayout rootLayout;
    public final RelativeLayout emptyLayout;
    public long dirtyFlags = -1L;
    public PendingReportBinding2(DataBindingComponent db, View view) {
        this(db, view, ViewDataBinding.mapBindings(db, view, 8, includes, viewIds));
    }
    private PendingReportBinding2(DataBindingComponent db, View view, Object[] bindings) {
        // Count 4 matches the four include bindings passed here, each of which gets its own
        // listener slot.
        super(db, view, 4, (EmptyViewBaseBinding) bindings[4], (SyncNowLayoutBinding) bindings[3], (ProgressBar) bindings[7], (RecyclerView) bindings[6], (SomethingWentWrongBinding) bindings[5], (ToolbarBinding) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (RelativeLayout) bindings[1];
        this.emptyLayout.setTag(null);
        if (this.listContent != null) {
            // The four include bindings each get this binding in their i field; the null checks
            // cover includes that did not map.
            this.listContent.i = this;
        }
        if (this.syncNowView != null) {
            this.syncNowView.i = this;
        }
        if (this.listFooter != null) {
            this.listFooter.i = this;
        }
        if (this.toolbar != null) {
            this.toolbar.i = this;
        }
        view.setTag(R.id.dataBinding, this);
        g();
    }
    @Override
    public void a() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Includes are cleared in a fixed order after this binding's own flags.
        toolbar.b();
        syncNowView.b();
        listContent.b();
        listFooter.b();
    }
    @Override
    public boolean f() {
        synchronized(this) {
            // The first dirty source found ends the check; later includes are not asked.
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if(toolbar.f()) {
            return true;
        }
        if(syncNowView.f()) {
            return true;
        }
        if(listContent.f()) {
            return true;
        }
        if(listFooter.f()) {
            return true;
        }
        return false;
    }
    @Override
    public void g() {
        synchronized(this) {
            // 0x10 is bit 4, just above the four low bits that go with the four includes.
            dirtyFlags = 0x10L;
        }
        toolbar.g();
        syncNowView.g();
        listContent.g();
        listFooter.g();
        // Runs only once all four includes are invalidated.
        l();
    }

}
