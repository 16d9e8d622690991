/*
 * Binds an empty-state layout of three views: a root LinearLayout plus the image and text views
 * listed in viewIds, all handed to EmptyViewBaseBinding. The constructor maps the view tree, tags
 * the view with this binding and then marks the binding dirty. There are no bound variables, so
 * executeBindings only clears the mask, and hasPendingBindings reports whether the mask is
 * nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class EmptyViewBinding2 extends EmptyViewBaseBinding {

    /**
     * The image view goes to slot 1 and the text view to slot 2; mapBindings is asked for 3 slots
     * so the root fits at slot 0.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.empty_image_view, 1);
        viewIds.put(R.id.empty_text_view, 2);
    }
    /**
     * All-ones until invalidateAll() sets the single flag.
     */
    public long dirtyFlags = -1L;
    public EmptyViewBinding2(DataBindingComponent db, View view) {
        this(db, view, ViewDataBinding.mapBindings(db, view, 3, null, viewIds));
    }
    private EmptyViewBinding2(DataBindingComponent db, View view, Object[] bindings) {
        // The root goes in as container, so the tag on that field is the one cleared below.
        super(db, view, 0, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The 0x1 mask stays set until executeBindings zeroes it, so a pending rebind is
            // visible in between.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
