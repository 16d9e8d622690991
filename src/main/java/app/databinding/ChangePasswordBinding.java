/*
 * Concrete binding for the password change layout, built from a 13-slot array filled by
 * mapBindings: slot 0 is the root, slot 1 the included toolbar binding and slots 2 to 12 the views
 * in viewsWithIds. Each of executeBindings, hasPendingBindings and invalidateAll first handles
 * this binding's own dirty flag and then makes the same call on the toolbar binding, which keeps
 * the included layout in step with its parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.koopsc.action.R;

public class ChangePasswordBinding extends ChangePasswordBaseBinding {
  /**
   * Declares that slot 0 (the root) includes the toolbar layout, whose binding is placed in slot
   * 1.
   */
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags;

  static {
    // 13 slots: the root, the toolbar include and eleven id-mapped views.
    includes = new ViewDataBinding.IncludedLayouts(13);
    includes.setIncludes(0, new String[] {"toolbar"},
            new int[] {1}, new int[] {R.layout.toolbar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.change_pass_nested_scrollview, 2);
    viewsWithIds.put(R.id.change_pass_email_text_input_layout, 3);
    viewsWithIds.put(R.id.change_pass_email_edit_text, 4);
    viewsWithIds.put(R.id.change_pass_oldpassword_text_input_layout, 5);
    viewsWithIds.put(R.id.change_pass_oldpassword_edit_text, 6);
    viewsWithIds.put(R.id.change_pass_newpassword_text_input_layout, 7);
    viewsWithIds.put(R.id.change_pass_newpassword_edit_text, 8);
    viewsWithIds.put(R.id.change_pass_confirmpassword_text_input_layout, 9);
    viewsWithIds.put(R.id.change_pass_confirmpassword_edit_text, 10);
    viewsWithIds.put(R.id.change_pass_button, 11);
    viewsWithIds.put(R.id.change_password_progress, 12);
  }

  public ChangePasswordBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includes, viewsWithIds));
  }

  private ChangePasswordBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Casts follow the parameter order of ChangePasswordBaseBinding, not slot order; for example
    // the button at slot 11 comes first and the root at slot 0 comes near the end, so changing the
    // parent's parameters means reordering these casts.
    super(bindingComponent, view, 1, (AppCompatButton)bindings[11], (TextInputEditText)bindings[10], (TextInputLayout)bindings[9], (TextInputEditText)bindings[4], (TextInputLayout)bindings[3], (NestedScrollView)bindings[2], (TextInputEditText)bindings[8], (TextInputLayout)bindings[7], (TextInputEditText)bindings[6], (TextInputLayout)bindings[5], (RelativeLayout)bindings[0], (ToolbarBinding)bindings[1], (ProgressBar)bindings[12]);
    this.dirtyFlags = -1;
    super.rootLayout.setTag(null);
    if (super.toolbarBinding != null) {
      // Registers the toolbar binding as a child of this one, only when its slot was filled.
      setContainedBinding(super.toolbarBinding);
    }
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings after clearing this binding's flag, so one call here
    // also updates the included layout.
    executeBindingsOn(super.toolbarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) return true;
    }
    // Reports pending work when only the toolbar is dirty, even if this binding's own flag is 0.
    if (super.toolbarBinding.hasPendingBindings()) return true;
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2;
    }
    // The toolbar is invalidated before requestRebind, so both are refreshed in the same pass.
    super.toolbarBinding.invalidateAll();
    requestRebind();
  }
}
