/*
 * Binds a small sync-now layout: mapBindings fills a three-slot array with the LinearLayout
 * container at slot 0, the message text at 1 and the button at 2, and the constructor passes them
 * to AbstractSyncNowBinding in its parameter order. A dirty flag records whether a rebind is
 * pending, and with no expressions, executeBindings only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class SyncNowBinding2 extends AbstractSyncNowBinding {
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.sync_now_text_view, 1);
    viewsWithIds.put(R.id.sync_now_button, 2);
  }

  public SyncNowBinding2(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewsWithIds));
  }

  private SyncNowBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The button from slot 2 comes first because the parent's parameters list it before the
    // container and the text.
    super(bindingComponent, view, 0, (AppCompatButton)bindings[2], (LinearLayout)bindings[0], (TextView)bindings[1]);
    this.dirtyFlags = -1;
    // Clears the container's tag before this binding is stored on the view under R.id.dataBinding.
    super.container.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 1 keeps hasPendingBindings true until the next executeBindings clears it.
      this.dirtyFlags = 1;
    }
    requestRebind();
  }
}
