package com.ixdato.calbebex.utils.searchablespinner;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import app.search.dialog.SearchableDialog;

import com.koopsc.action.R;

/**
 * Spinner that shows the chosen name (or the hint) and, when tapped, opens a SearchableDialog
 * over the rows its cursor provider returns.
 */
public class SearchableSpinner extends AppCompatSpinner {

    public static final String TAG = SearchableSpinner.class.getSimpleName();

    // Set by the dialog when a row is picked: its position and the cursor it was read from.
    public int selectedPosition = -1;

    public Cursor cursor;

    public SearchableDialog.CursorProvider cursorProvider;

    public SearchableDialog.SelectionListener selectionListener;

    public String idColumn;

    public String nameColumn;

    public String hint;

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextChangedListener(SearchableDialog.CursorProvider cursorProvider) {
        this.cursorProvider = cursorProvider;
    }

    public void setOnItemSelectedListener(SearchableDialog.SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Shows the given name as the current choice.
     */
    public void setSelectedItem(String idColumn, String nameColumn, String hint, int id, String name) {
        this.idColumn = idColumn;
        this.nameColumn = nameColumn;
        this.hint = hint;
        setAdapter(new ArrayAdapter<>(getContext(), R.layout.row_attribute_spinner_textview, new String[]{ name }));
    }

    /**
     * Shows the hint, with nothing chosen.
     */
    public void setDefaultItem(String idColumn, String nameColumn, String hint) {
        this.idColumn = idColumn;
        this.nameColumn = nameColumn;
        this.hint = hint;
        setAdapter(new ArrayAdapter<>(getContext(), R.layout.row_attribute_spinner_textview, new String[]{ hint }));
    }

    /**
     * Opens the search dialog instead of the drop-down list.
     */
    @Override
    public boolean performClick() {
        Bundle args = new Bundle();
        args.putString("_id", idColumn);
        args.putString("name", nameColumn);
        args.putString("spinner_hint", hint);
        SearchableDialog dialog = new SearchableDialog();
        dialog.setArguments(args);
        dialog.spinner = this;
        dialog.cursorProvider = cursorProvider;
        dialog.selectionListener = selectionListener;
        dialog.show(((Activity) getContext()).getFragmentManager(), TAG);
        return true;
    }
}
