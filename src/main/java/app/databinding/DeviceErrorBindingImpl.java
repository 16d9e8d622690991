/*
 * Looks up the error screen views by id, passes them to the parent in its parameter order, and
 * keeps one dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class DeviceErrorBindingImpl extends DeviceErrorBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.device_error_icon, 1);
    sViewsWithIds.put(R.id.error, 2);
    sViewsWithIds.put(R.id.error_description, 3);
    sViewsWithIds.put(R.id.back_button, 4);
  }

  public long mDirtyFlags = -1L;

  public DeviceErrorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: slot 0 is the root, and slots 1 to 4 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DeviceErrorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The back button is passed first although its id maps to slot 4. The icon in slot 1 fills the
    // parameter the parent drops, and the root in slot 0 becomes layout.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        );
    // layout is the root view, so this clears the root's plain tag before setRootTag runs.
    this.layout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  /**
   * The flag is written under the lock, and requestRebind is called outside it.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only resets the flag, so a pass leaves every view unchanged.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
