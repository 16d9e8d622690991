/*
 * Shows a date picker dialog opened on a given year, month and day, and writes the chosen date
 * into an EditText as dd-MM-yyyy. pickInto builds the arguments from the current calendar,
 * including the target field's view id, and attaches the writing listener directly. onCreateDialog
 * falls back to finding the field by that id when no listener was set.
 */
package app.notify;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {

    public int year, month, day;
    public DatePickerDialog.OnDateSetListener listener;

    @Override
    public void setArguments(Bundle args) {
        // Copies the date out of the bundle when arguments are set, so onCreateDialog reads plain
        // fields. The month stays zero-based, as Calendar.MONTH gives it.
        super.setArguments(args);
        this.year = args.getInt("year");
        this.month = args.getInt("month");
        this.day = args.getInt("day");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no listener, the field is looked up in the hosting activity by its stored id. If
        // fieldId is absent or no EditText matches, the dialog still opens but the chosen date is
        // written nowhere.
        if (listener == null && getArguments() != null) {
            View field = getActivity().findViewById(getArguments().getInt("fieldId", View.NO_ID));
            if (field instanceof EditText) {
                listener = writeInto((EditText) field);
            }
        }
        return new DatePickerDialog(getActivity(), listener, year, month, day);
    }

    private static DatePickerDialog.OnDateSetListener writeInto(final EditText field) {
        return new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker reports months from zero, hence the +1: day 5 with monthOfYear 2
                // becomes "05-03-" followed by the year.
                field.setText(DateUtils2.formatDateParts(dayOfMonth, monthOfYear + 1, year));
            }
        };
    }

    /** Opens a picker on today's date that writes the chosen date into the field. */
    public static void pickInto(FragmentActivity activity, final EditText field) {
        Calendar calendar = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calendar.get(Calendar.YEAR));
        args.putInt("month", calendar.get(Calendar.MONTH));
        args.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        args.putInt("fieldId", field.getId());
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(args);
        fragment.listener = writeInto(field);
        fragment.show(activity.getSupportFragmentManager(), "Date Picker");
    }

}
