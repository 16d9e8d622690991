/*
 * Click handler for the dialog's clear-selection control: resets the choice to none, shows the
 * hint in the spinner and closes the dialog.
 */
package app.search.dialog;

import android.view.View;
import android.widget.ArrayAdapter;

import com.koopsc.action.R;

public class ClearSelectionListener implements View.OnClickListener {

    public final SearchableDialog dialog;

    public ClearSelectionListener(final SearchableDialog dialog){

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        SearchableDialog.hideKeyboard(dialog);

        dialog.selectedId = 0;

        dialog.selectedName = dialog.spinnerHint;

        // Listeners receive the hint text as the name along with id 0.
        dialog.selectionListener.onSelected(0, dialog.spinnerHint);

        // A one-entry adapter, so the closed spinner displays the hint.
        ArrayAdapter<String> backup = new ArrayAdapter<>(dialog.getActivity(), R.layout.row_attribute_spinner_textview, new String[]{ dialog.spinnerHint });

        dialog.spinner.setAdapter(backup);

        dialog.dismiss();
    }
}
