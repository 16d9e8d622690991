/*
 * Binds an attachment item whose root is a FrameLayout holding four id-tagged views. The public
 * constructor maps them into a 5-slot array, and the private one casts slots 1 to 4 into the base
 * fields. The overrides only track one dirty bit in dirtyFlags, since no values or includes are
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdato.calbebex.utils.CustomImageView;
import com.koopsc.action.R;

public class ComplaintAttachmentBindingImpl extends ComplaintAttachmentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.complaint_attachment_image_view, 1);
        sViewsWithIds.put(R.id.complaint_attachment_download, 2);
        sViewsWithIds.put(R.id.complaint_attachment_pause, 3);
        sViewsWithIds.put(R.id.complaint_attachment_progressbar, 4);
    }
    /**
     * Starts at -1L, all bits set; invalidateAll narrows it to one bit, and either value makes
     * hasPendingBindings true until executeBindings clears it.
     */
    public long dirtyFlags = -1L;
    // views
    public final FrameLayout rootLayout;

    public ComplaintAttachmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // The views are mapped once and handed to the base constructor.
    private ComplaintAttachmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: download is slot 2, image
        // slot 1, pause slot 3 and progress slot 4.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2], (CustomImageView) bindings[1], (AppCompatImageView) bindings[3], (ProgressBar) bindings[4]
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
            dirtyFlags = 0L;
        }
    }
}
