/*
 * Abstract binding base that stores a RecyclerView and an empty-text TextView passed in by a
 * subclass, dropping the role prefix from the parameter names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

  public RecyclerBindingBase(Object bindingComponent, View root, int localFieldCount, TextView roleRecyclerEmptyText, RecyclerView roleRecyclerView) {
    super(bindingComponent, root, localFieldCount);
        this.emptyText = roleRecyclerEmptyText;
        this.recyclerView = roleRecyclerView;
    }
  public final TextView emptyText;
  public final RecyclerView recyclerView;
}
