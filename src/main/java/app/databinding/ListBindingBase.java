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
 * Only some of the constructor views are kept. The end-date layout, the action button and the date
 * row are dropped.
 */
public abstract class ListBindingBase extends ViewDataBinding {

  public ListBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout, FloatingActionButton actionButton, RecyclerView ordersRecyclerView, LinearLayout startEndDateLayout, TextInputEditText startEndEndDate, TextInputLayout startEndEndDateLayout, TextInputEditText startEndStartDate, TextInputLayout startEndStartDateLayout, ToolbarBinding toolbarBinding, Spinner typeSpinner) {
    super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = ordersRecyclerView;
        // "first" maps to the end date and "second" to the start date, while firstLayout holds the
        // start date's layout.
        this.firstEditText = startEndEndDate;
        this.secondEditText = startEndStartDate;
        this.firstLayout = startEndStartDateLayout;
        this.toolbarBinding = toolbarBinding;
        this.spinner = typeSpinner;
    }
  public final FrameLayout rootLayout;
  public final RecyclerView recyclerView;
  public final TextInputEditText firstEditText;
  public final TextInputEditText secondEditText;
  public final TextInputLayout firstLayout;
  public final ToolbarBinding toolbarBinding;
  public final Spinner spinner;
}
