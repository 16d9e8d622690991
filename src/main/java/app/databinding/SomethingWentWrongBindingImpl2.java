/*
 * Binds an error layout with a centre view, a header text and a description text, mapping four
 * views with the RelativeLayout root at index 0. The private constructor hands all four to
 * SyncNowBinding, clears the root's tag and registers itself on the view. Its only state is a
 * single dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class SomethingWentWrongBindingImpl2 extends SyncNowBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.something_went_wrong_center_layout, 1);
        sViewsWithIds.put(R.id.something_went_wrong_message_header, 2);
        sViewsWithIds.put(R.id.something_went_wrong_message_description, 3);
    }

    public long mDirtyFlags = -1L;

    public SomethingWentWrongBindingImpl2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private SomethingWentWrongBindingImpl2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The texts are passed description first (3) and header second (2), and the centre layout
        // at 1 is passed as a plain View.
        super(bindingComponent, view, 0, (View) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (RelativeLayout) bindings[0]);
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and asks requestRebind() to schedule work as soon as it is built.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
