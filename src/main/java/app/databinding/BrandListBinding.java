/*
 * Binds the brand list layout. The public constructor maps six views once through
 * ViewDataBinding.mapBindings, using sIncludes for the toolbar and empty-view includes and
 * sViewsWithIds for the recycler view and text, then hands the array to a private constructor.
 * That constructor links the included bindings, clears mapping tags, tags the root with this
 * binding and marks everything dirty. invalidateAll, hasPendingBindings and executeBindings keep
 * mDirtyFlags in step with the two included bindings, which are handled after this binding's own
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.koopsc.action.R;

public class BrandListBinding extends AbstractBrandListBinding {
    /**
     * Sized 6 to match the count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar include sits under the view at index 0 and fills slot 2; the empty-view
        // include sits under index 1 and fills slot 3, matching the casts in the private
        // constructor.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sIncludes.setIncludes(1, new String[]{"layout_empty_view"}, new int[]{3}, new int[]{R.layout.layout_empty_view});
        sViewsWithIds = new SparseIntArray();
        // Indexes 4 and 5 follow the includes, giving bindings[4] the RecyclerView and bindings[5]
        // the text view.
        sViewsWithIds.put(R.id.brand_list_recycler_view, 4);
        sViewsWithIds.put(R.id.brand_list_all_product_textview, 5);
    }

    public final LinearLayout rootLayout;
    public final FrameLayout emptyViewContainer;
    public long mDirtyFlags = -1L;

    public BrandListBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private BrandListBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 2, (AppCompatTextView) bindings[5], (RecyclerView) bindings[4], (ToolbarBinding) bindings[2], (EmptyViewBaseBinding) bindings[3]);
        if (toolbarLayout != null) {
            setContainedBinding(toolbarLayout);
        }
        if (emptyViewLayout != null) {
            setContainedBinding(emptyViewLayout);
        }
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        emptyViewContainer = (FrameLayout) bindings[1];
        emptyViewContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

        executeBindingsOn(toolbarLayout);
        executeBindingsOn(emptyViewLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's own flags are clear; the method returns false only
        // when all three are clean.
        if (toolbarLayout.hasPendingBindings()) return true;
        if (emptyViewLayout.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }

        toolbarLayout.invalidateAll();
        emptyViewLayout.invalidateAll();

        requestRebind();
    }

}
