/*
 * Binds the message detail layout to ListSearchBinding, using the same ids and includes as the
 * message screen. The root, nine tagged views and the empty and error include bindings come from
 * one mapBindings call. The two include bindings are attached as children, so invalidation, the
 * pending check and execution all pass through this binding to them in a fixed order, empty view
 * first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class MessageDetailBinding extends ListSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds both includes, which are placed at slots 1 and 2 of the
        // twelve-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_view", "layout_somethign_went_wrong"},
            new int[] {1, 2},
            new int[] {R.layout.layout_empty_view, R.layout.layout_somethign_went_wrong});
        sViewsWithIds = new SparseIntArray();
        // The recycler view is slot 3, and the send button takes slot 11, the last slot.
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

    public MessageDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MessageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional. Slot 7, the attachment file button, comes first and slot 2,
        // the error include binding, comes last. The two ImageButtons and the three LinearLayouts
        // share types, so the compiler does not check their slot order.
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
        // Registers both include bindings as children of this binding, so their own rebind
        // requests are routed to it.
        setContainedBinding(this.emptyView);
        setContainedBinding(this.networkErrorView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a nonzero mark under the lock, then invalidates each child before requesting
            // one rebind of the whole tree.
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
        // Reports true when a child still has work even if this binding's own flag is zero.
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
        // Runs each child's pending bindings after clearing this binding's own flag.
        executeBindingsOn(emptyView);
        executeBindingsOn(networkErrorView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
