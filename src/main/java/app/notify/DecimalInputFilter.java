package app.notify;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
    public final Pattern pattern;

    public DecimalInputFilter(Integer digitsBeforeZero, Integer digitsAfterZero)
    {
        if(digitsBeforeZero == null)
        {
            // A null limit falls back to 100 digits, which in practice means no limit.
            digitsBeforeZero = 100;
        }
        if(digitsAfterZero == null)
        {
            digitsAfterZero = 100;
        }

        // Allows an optional minus, a bounded run of integer digits, then an optional fraction;
        // "." alone is also accepted so the user can start typing a decimal.
        pattern = Pattern.compile("-?[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)|(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Remove the string out of destination that is to be replaced
        // Add the new string in
        String newString = dest.subSequence(0, dstart)
                + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length()).toString();

        // The new string matches the regex: accept the edit
        if(pattern.matcher(newString).matches())
        {
            return null;
        }
        else
        {
            // Don't allow the edit
            if (TextUtils.isEmpty(source)) {
                // A rejected deletion hands back the removed text, which puts it back in place.
                return dest.subSequence(dstart, dend);
            }
            else
            {
                // A rejected insertion gives "", so nothing is inserted.
                return "";
            }
        }
    }
}
