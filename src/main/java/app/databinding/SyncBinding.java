/*
 * Binds the sync progress screen: mapBindings fills a 16-slot array with the ConstraintLayout root
 * at slot 0, the count text at slot 1 and fourteen id-mapped guidelines, progress bars, labels and
 * buttons. Unlike the other bindings here, executeBindings does real work. When the dirty bit is
 * set, it loads an HTML string resource, converts it with Html.fromHtml and writes it into the
 * count text only if it differs from what is already shown. invalidateAll sets that bit and
 * requests a rebind.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdato.calbebex.utils.CircularProgressBar;
import com.koopsc.action.R;

public class SyncBinding extends AbstractProgressButtonBinding {
  /**
   * Ids start at 2: slot 0 is the root and slot 1 is the count text, which is not in this table.
   */
  public static final SparseIntArray viewsWithIds;

  public final ConstraintLayout rootLayout;

  public long dirtyFlags;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.sync_guide_line_fifty_percent_vertical, 2);
    viewsWithIds.put(R.id.sync_send_data_text_view, 3);
    viewsWithIds.put(R.id.sync_save_data_progress_bar, 4);
    viewsWithIds.put(R.id.sync_guide_line_twenty_five_percent, 5);
    viewsWithIds.put(R.id.sync_receive_data_text_view, 6);
    viewsWithIds.put(R.id.sync_receive_data_progress_bar, 7);
    viewsWithIds.put(R.id.sync_guide_line_fifty_percent, 8);
    viewsWithIds.put(R.id.sync_success_or_fail_message, 9);
    viewsWithIds.put(R.id.sync_guide_line_eighty_percent, 10);
    viewsWithIds.put(R.id.sync_main_progress_bar, 11);
    viewsWithIds.put(R.id.sync_syncing_text_view, 12);
    viewsWithIds.put(R.id.sync_retry_button, 13);
    viewsWithIds.put(R.id.sync_exit_button, 14);
    viewsWithIds.put(R.id.sync_finish_button, 15);
  }

  public SyncBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, viewsWithIds));
  }

  private SyncBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (AppCompatButton)bindings[14], (AppCompatButton)bindings[15], (Guideline)bindings[10], (Guideline)bindings[8], (Guideline)bindings[2], (Guideline)bindings[5], (ProgressBar)bindings[11], (CircularProgressBar)bindings[7], (AppCompatTextView)bindings[6], (AppCompatButton)bindings[13], (CircularProgressBar)bindings[4], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[1]);
    this.dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    // The count text's tag is cleared too; it is the one view executeBindings writes to.
    super.countText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags under the lock, so an invalidation during the work below sets a
    // fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // 0x1 is the only bit checked, and it is the one invalidateAll sets.
    if ((dirtyFlags & 0x1) != 0) {
      AppCompatTextView textView = super.countText;
      // Html.fromHtml is declared to return Spanned, so a non-null result takes the instanceof
      // branch below.
      CharSequence text = Html.fromHtml(textView.getResources().getString(R.string.string_sync_view_error_log));
      CharSequence currentText = super.countText.getText();
      // Only replace the text when its content differs from what is shown
      if (text == currentText) return;
      // A null new text counts as equal to an empty shown text, so nothing is written.
      if ((text == null) && (currentText.length() == 0)) return;
      if (text instanceof Spanned) {
        // Spanned text is compared with equals; an equal value leaves the view untouched.
        if (text.equals(currentText)) return;
      }
      else {
        boolean textIsNull = text == null;
        boolean currentIsNull = currentText == null;
        // For plain text, if exactly one side is null the texts differ and fall through to
        // setText; if both are null nothing is written.
        if (textIsNull == currentIsNull) {
          if (text == null) return;
          // Equal-length texts are compared char by char; for example "abc" against "abd" stops at
          // index 2, so index is less than length and the text is replaced.
          if (text.length() == currentText.length()) {
            int length = text.length();
            int index = 0;
            while (index < length && text.charAt(index) == currentText.charAt(index)) {
              index++;
            }
            if (index == length) return;
          }
        }
      }
      // Reached only when the comparisons found a difference; skipping identical text avoids
      // resetting the view.
      textView.setText(text);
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
