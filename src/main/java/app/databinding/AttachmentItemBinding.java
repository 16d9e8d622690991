/*
 * Binds an attachment row layout. ViewDataBinding.mapBindings fills a 7-element array from the
 * static id table, and the private constructor casts those slots into the parent's fields. A
 * single dirty flag records whether a rebind is pending, and with no expressions bound,
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class AttachmentItemBinding extends AbstractChatMessageBinding {
  /**
   * Maps each view's resource id to its slot in the bindings array; slot 0 holds the root view, so
   * numbering starts at 1.
   */
  public static final SparseIntArray viewsWithIds;

  public final RelativeLayout root;

  public long dirtyFlags;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.sub_news_attachment_title_view, 1);
    viewsWithIds.put(R.id.sub_news_attachment_type_image_view, 2);
    viewsWithIds.put(R.id.sub_news_attachment_image_view, 3);
    viewsWithIds.put(R.id.sub_news_attachment_download, 4);
    viewsWithIds.put(R.id.sub_news_attachment_pause, 5);
    viewsWithIds.put(R.id.sub_attachment_progressbar, 6);
  }

  public AttachmentItemBinding(DataBindingComponent bindingComponent, View view) {
    // 7 is the root plus the six ids in viewsWithIds; there are no included layouts, so null is
    // passed for them.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewsWithIds));
  }

  private AttachmentItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (ProgressBar)bindings[6], (ImageView)bindings[4], (ImageView)bindings[3], (ImageView)bindings[5], (TextView)bindings[1], (ImageView)bindings[2]);
    // -1 sets every bit, so everything counts as dirty until invalidateAll sets 1 and the first
    // executeBindings clears it.
    this.dirtyFlags = -1;
    this.root = (RelativeLayout)bindings[0];
    // Clears the root's tag once the views have been mapped from the layout.
    this.root.setTag(null);
    // Stores this binding on the view under R.id.dataBinding so it can be fetched from the view
    // later.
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
      this.dirtyFlags = 1;
    }
    requestRebind();
  }
}
