/*
 * Abstract data binding base for a screen with a message field, a date field, a type spinner and
 * an attachment list under a toolbar binding. A generated subclass passes the mapped views to the
 * constructor, which stores them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only some of the constructor views are kept. The date layout, the action button and the attribute
 * view are dropped.
 */
public abstract class ListBindingBase extends ViewDataBinding {

  /**
   * localFieldCount goes straight to ViewDataBinding. The attachment list is exposed as
   * recyclerView and the type spinner as spinner, so these field names differ from the parameter
   * names.
   */
  public ListBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout, FloatingActionButton actionButton, RecyclerView attachmentRecyclerView, LinearLayout attributeView, TextInputEditText dateEditText, TextInputLayout dateLayout, TextInputEditText messageEditText, TextInputLayout messageLayout, ToolbarBinding toolbarBinding, Spinner typeSpinner) {
    super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = attachmentRecyclerView;
        this.dateEditText = dateEditText;
        this.messageEditText = messageEditText;
        this.messageLayout = messageLayout;
        this.toolbarBinding = toolbarBinding;
        this.spinner = typeSpinner;
    }
  public final FrameLayout rootLayout;
  public final RecyclerView recyclerView;
  public final TextInputEditText dateEditText;
  public final TextInputEditText messageEditText;
  public final TextInputLayout messageLayout;
  /**
   * toolbarBinding holds an included layout's binding, not a view.
   */
  public final ToolbarBinding toolbarBinding;
  public final Spinner spinner;
}
