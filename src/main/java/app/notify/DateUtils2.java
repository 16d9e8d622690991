/*
 * Date helpers that move strings between dd-MM-yyyy, used for display and input, and yyyy-MM-dd
 * HH:mm:ss, which is read and written as Asia/Kolkata wall-clock time. Each conversion that
 * crosses zones checks whether the device's default zone equals Asia/Kolkata and skips the shift
 * when it does. toStartOfDay and toEndOfDay rely on convertDateFormat to reorder the day part.
 * formatDateParts builds the text the date picker writes.
 */
package app.notify;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils2 {

    public static String getCurrentDate() {
        // Formatted in the device's default zone, with an English locale so the output uses ASCII
        // digits.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
    }

    public static String getCurrentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat kolkataSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Formats the current moment as device wall-clock time. The parse and reformat below turn
        // it into Kolkata wall-clock time, so 12:00 on a UTC device becomes 17:30.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        if (!TextUtils.isEmpty(format)) {
            TimeZone tz = TimeZone.getTimeZone("Asia/Kolkata");
            // When the device already runs on Kolkata time, the device-local string is returned
            // unchanged.
            if (!tz.equals(TimeZone.getDefault())) {
                TimeZone localTimeZone = TimeZone.getDefault();
                sdf.setTimeZone(localTimeZone);
                Date date = null;
                try {
                    date = sdf.parse(format);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                kolkataSdf.setTimeZone(tz);
                format = kolkataSdf.format(date);
            }

        }
        return format;
    }

    public static String toDisplayDate(String sDate) {
        // Null and empty input both give an empty string.
        if (TextUtils.isEmpty(sDate)) {
            return "";
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            SimpleDateFormat dateTimeSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            SimpleDateFormat serverSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat localSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            String localDate = sDate;
            if (!TextUtils.isEmpty(sDate)) {
                TimeZone tz = TimeZone.getTimeZone("Asia/Kolkata");
                // The input is read as Kolkata time and shown in device time, which can move the
                // day: 02:00 on day 5 read on a UTC device becomes 20:30 on day 4, so day 4 is
                // displayed.
                if (!tz.equals(TimeZone.getDefault())) {
                    // Server time is in Asia/Kolkata, shown in the device time zone
                    serverSdf.setTimeZone(tz);
                    Date date = null;
                    try {
                        date = serverSdf.parse(sDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    localSdf.setTimeZone(TimeZone.getDefault());
                    localDate = localSdf.format(date);
                }

            }

            // Only the date part is kept: the full timestamp is parsed and reformatted as
            // dd-MM-yyyy. Unparsable input in either branch ends in the catch below and returns an
            // empty string.
            return sdf.format(dateTimeSdf.parse(localDate));

        } catch (Exception e) {
            Log.e("Const", "Date Exception " +sDate + " : " +e.getLocalizedMessage());
            return "";
        }
    }

    /**
     * Parses with the source pattern and re-formats with the target pattern, both using an English
     * locale. On failure it logs the untouched input and returns an empty string.
     */
    public static String convertDateFormat(String date, String sourcepattern, String targetpattern) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(targetpattern, Locale.ENGLISH);
            SimpleDateFormat sourceSdf = new SimpleDateFormat(sourcepattern, Locale.ENGLISH);
            date = sdf.format(sourceSdf.parse(date));

        } catch (Exception e) {
            Log.e("Const", "Date Converting " +date + " : " + e.getLocalizedMessage());
            date = "";
        }
        return date;
    }

     /**
      * Zero-pads day and month to two digits and joins them day-first with dashes: day 7 and month
      * 11 give "07-11-" followed by the year, which is not padded.
      */
     public static String formatDateParts(int day, int month, int year) {
        String date = "";
        if (month < 10) {
            if (day < 10) {
                date = "0" + day + "-" + "0" + month + "-" + year;
            } else {
                date = day + "-" + "0" + month + "-" + year;
            }
        } else if (day < 10) {
            date = "0" + day + "-" + month + "-" + year;
        } else {
            date = day + "-" + month + "-" + year;
        }
        Log.i("Const", day + "-" + month + "-" + year + " : Returning : " +date);
        return date;
    }

    /**
     * Turns a dd-MM-yyyy day into the last second of that day in the device zone, then expresses
     * it as Kolkata wall-clock time. On a UTC device, 23:59:59 becomes 05:29:59 of the next day.
     */
    public static String toEndOfDay(String sDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat kolkataSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String format = convertDateFormat(sDate, "dd-MM-yyyy", "yyyy-MM-dd") + " 23:59:59";
        if (!TextUtils.isEmpty(format)) {
            TimeZone tz = TimeZone.getTimeZone("Asia/Kolkata");
            if (!tz.equals(TimeZone.getDefault())) {
                TimeZone localTimeZone = TimeZone.getDefault();
                sdf.setTimeZone(localTimeZone);
                Date date = null;
                try {
                    date = sdf.parse(format);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                kolkataSdf.setTimeZone(tz);
                format = kolkataSdf.format(date);
            }

        }
        return format;
    }

    /**
     * Works like toEndOfDay but uses the first second of the day. On a UTC device, 00:00:00
     * becomes 05:30:00 of the same day.
     */
    public static String toStartOfDay(String sDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat kolkataSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String format = convertDateFormat(sDate, "dd-MM-yyyy", "yyyy-MM-dd") + " 00:00:00";
        if (!TextUtils.isEmpty(format)) {
            TimeZone tz = TimeZone.getTimeZone("Asia/Kolkata");
            if (!tz.equals(TimeZone.getDefault())) {
                TimeZone localTimeZone = TimeZone.getDefault();
                sdf.setTimeZone(localTimeZone);
                Date date = null;
                try {
                    date = sdf.parse(format);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                kolkataSdf.setTimeZone(tz);
                format = kolkataSdf.format(date);
            }

        }
        return format;
    }
}
