/*
 * Maps the settings views by id into six slots and passes five of them to the parent, keeping the
 * root FrameLayout from slot 0 itself. A single dirty flag is set by invalidateAll and cleared by
 * executeBindings, which writes no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class SettingsBindingImpl extends SettingsBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.setting_contact_us, 1);
    sViewsWithIds.put(R.id.setting_change_password, 2);
    sViewsWithIds.put(R.id.setting_reset_app, 3);
    sViewsWithIds.put(R.id.setting_logout, 4);
    sViewsWithIds.put(R.id.setting_progress_bar, 5);
  }

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 0x1.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order: change password is slot 2, contact us slot 1,
    // logout slot 4, progress bar slot 5 and reset app slot 3.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    // The parent has no parameter for the root, so it is kept as mboundView0 and its plain tag is
    // cleared.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction until the first executeBindings, because invalidateAll leaves
   * the flag at 0x1.
   */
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
   * Only resets the flag, so the views keep their current content.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
