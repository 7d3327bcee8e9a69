package com.fenrofen.base.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the lists: the "last updated" time and same-day checks.
 */
public class CommonDateUtils {
    /** Now, as shown under a list that was just refreshed. */
    public static String getRefreshDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }

    /**
     * Whether two times, given as text in seconds since 1970, fall on the same day; false when
     * either is not a number.
     */
    public static boolean isSameData(String seconds1, String seconds2) {
        try {
            Calendar first = Calendar.getInstance();
            first.setTimeInMillis(Long.parseLong(seconds1.trim()) * 1000L);
            Calendar second = Calendar.getInstance();
            second.setTimeInMillis(Long.parseLong(seconds2.trim()) * 1000L);
            return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                    && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }
}
