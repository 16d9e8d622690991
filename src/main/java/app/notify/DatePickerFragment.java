package app.notify;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class DatePickerFragment extends DialogFragment {

    public int year, month, day;
    public DatePickerDialog.OnDateSetListener listener;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        this.year = args.getInt("year");
        this.month = args.getInt("month");
        this.day = args.getInt("day");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The month follows DatePickerDialog's zero-based numbering.
        return new DatePickerDialog(getActivity(), listener, year, month, day);
    }

}
