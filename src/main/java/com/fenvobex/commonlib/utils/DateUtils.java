/*
 * Converts between the app's time strings and epoch values, both in the device's time zone: a bare
 * "HH:mm" time becomes that clock time today in milliseconds, and epoch seconds become a
 * "yyyy-MM-dd HH:mm" text.
 */
package com.fenvobex.commonlib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * A time of TimeSelectUtil ("HH:mm", today) in epoch milliseconds; 0 when it is not a time.
     */
    public static long getdaytime(String time) {
        try {
            Calendar day = Calendar.getInstance();
            Calendar at = Calendar.getInstance();
            // The parsed time falls on 1 January 1970, so only its hour and minute are copied onto
            // today; "08:30" gives today at 08:30:00.000.
            at.setTime(new SimpleDateFormat("HH:mm", Locale.US).parse(time));
            day.set(Calendar.HOUR_OF_DAY, at.get(Calendar.HOUR_OF_DAY));
            day.set(Calendar.MINUTE, at.get(Calendar.MINUTE));
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            return day.getTimeInMillis();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Epoch seconds as "yyyy-MM-dd HH:mm".
     */
    public static String TimeToData(String seconds) {
        // Multiplied by 1000 because Date takes milliseconds.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(Long.parseLong(seconds) * 1000));
    }
}
