/*
 * Binds the message screen layout to ListSearchBinding. One pass over the view tree finds the
 * root, nine tagged views and two included layouts, whose bindings become children of this one.
 * Invalidating the parent invalidates both children, and pending work in either makes the parent
 * report pending work. Executing the parent also executes both children. The parent itself has no
 * variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class MessageBinding extends ListSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all. The root in slot 0 includes layout_empty_view and
        // layout_somethign_went_wrong, whose bindings land in slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_view", "layout_somethign_went_wrong"},
            new int[] {1, 2},
            new int[] {R.layout.layout_empty_view, R.layout.layout_somethign_went_wrong});
        sViewsWithIds = new SparseIntArray();
        // Plain views take slots 3 to 11, after the two include slots.
        sViewsWithIds.put(R.id.message_recycler_view, 3);
        sViewsWithIds.put(R.id.message_progress_bar_layout, 4);
        sViewsWithIds.put(R.id.message_activity_attachment_layout, 5);
        sViewsWithIds.put(R.id.message_activity_attachment_image, 6);
        sViewsWithIds.put(R.id.message_activity_attachment_file, 7);
        sViewsWithIds.put(R.id.message_bottom_linear_layout, 8);
        sViewsWithIds.put(R.id.message_attachment_button, 9);
        sViewsWithIds.put(R.id.message_message_text_view, 10);
        sViewsWithIds.put(R.id.message_send_button, 11);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public MessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count and the slots in the base constructor's parameter
        // order. bindings[1] and bindings[2] are cast to the empty view and error bindings created
        // for the includes.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (app.databinding.EmptyViewBaseBinding) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (app.databinding.SomethingWentWrongBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaching the children as contained bindings before invalidateAll lets their rebind
        // requests go through this parent.
        setContainedBinding(this.emptyView);
        setContainedBinding(this.networkErrorView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks the parent dirty. executeBindings never reads individual
            // bits; it only clears the whole word.
            mDirtyFlags = 0x4L;
        }
        emptyView.invalidateAll();
        networkErrorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's own flag is found clear. The first pending child ends
        // the search.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (networkErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyView);
        executeBindingsOn(networkErrorView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
