/*
 * Row click handler used for list-backed rows: whichever row is tapped, it resets the selection to
 * id 0, notifies the selection listener, replaces the spinner's adapter and closes the dialog.
 */
package app.search.dialog;

import android.view.View;
import android.widget.ArrayAdapter;

import com.koopsc.action.R;

public class ItemClearListener implements View.OnClickListener {

    public final SearchableDialog.ItemAdapter adapter;

    public final SearchableDialog.ItemAdapter.ItemViewHolder holder;

    public ItemClearListener(final SearchableDialog.ItemAdapter adapter, final SearchableDialog.ItemAdapter.ItemViewHolder holder){

        this.adapter = adapter;

        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The keyboard is hidden first, while the dialog's content view still has its window
        // token.
        SearchableDialog.hideKeyboard(adapter.dialog);

        // looks up the tapped item; the selection itself is reset
        adapter.items.get(holder.getAdapterPosition());

        adapter.dialog.selectedId = 0;

        adapter.dialog.selectedName = null;

        adapter.dialog.selectionListener.onSelected(adapter.dialog.selectedId, null);

        // The single spinner entry is selectedName, which is null at this point.
        ArrayAdapter<String> backup = new ArrayAdapter<>(adapter.dialog.getActivity(), R.layout.row_attribute_spinner_textview, new String[]{ adapter.dialog.selectedName });

        adapter.dialog.spinner.setAdapter(backup);

        adapter.dialog.dismiss();
    }
}
