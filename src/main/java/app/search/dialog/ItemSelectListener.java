/*
 * Row click handler for cursor-backed rows: reads the tapped row's id and name from the adapter's
 * cursor, records them on the dialog and spinner, notifies the selection listener and closes the
 * dialog.
 */
package app.search.dialog;

import android.view.View;
import android.widget.ArrayAdapter;

import com.koopsc.action.R;

public class ItemSelectListener implements View.OnClickListener{

    public final SearchableDialog.ItemAdapter adapter;

    public final SearchableDialog.ItemAdapter.ItemViewHolder holder;

    public ItemSelectListener(final SearchableDialog.ItemAdapter adapter, final SearchableDialog.ItemAdapter.ItemViewHolder holder){

        this.adapter = adapter;

        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        SearchableDialog.hideKeyboard(this.adapter.dialog);

        // The spinner keeps the position and the dialog's current cursor, which may be a
        // MergeCursor holding several pages.
        adapter.dialog.spinner.selectedPosition = holder.getAdapterPosition();

        adapter.dialog.spinner.cursor = adapter.dialog.cursor;

        // The cursor must sit on the tapped row before the column reads below.
        adapter.cursor.moveToPosition(holder.getAdapterPosition());

        adapter.dialog.selectedId = adapter.cursor.getInt(adapter.cursor.getColumnIndex(adapter.dialog.idColumn));

        adapter.dialog.selectedName = adapter.cursor.getString(adapter.cursor.getColumnIndex(adapter.dialog.nameColumn));

        adapter.dialog.selectionListener.onSelected(adapter.dialog.selectedId, adapter.dialog.selectedName);

        // The spinner gets a one-entry adapter so it shows the chosen name.
        ArrayAdapter<String> backup = new ArrayAdapter<>(adapter.dialog.getActivity(), R.layout.row_attribute_spinner_textview, new String[]{ adapter.dialog.selectedName });

        adapter.dialog.spinner.setAdapter(backup);

        adapter.dialog.dismiss();
    }
}
