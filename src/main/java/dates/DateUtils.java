package dates;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.CalendarDate;

/**
 * Date arithmetic of the month calendar: dates as "year.month.day" text and int arrays, pages
 * counted in months from the calendar's first month.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** Year and month of page position, counted in months from startYear/startMonth. */
    public static int[] positionToDate(int position, int startYear, int startMonth) {
        int months = startYear * 12 + (startMonth - 1) + position;
        return new int[]{months / 12, months % 12 + 1};
    }

    public static int[] getYearMonth(int index, int startYear, int startMonth) {
        return positionToDate(index, startYear, startMonth);
    }

    public static int[] getMonthFromIndex(int index, int startYear, int startMonth) {
        return positionToDate(index, startYear, startMonth);
    }

    /** A solar date of the calendar with its type (1 = a day of the shown month). */
    public static CalendarDate buildDate(int year, int month, int day, int type, String[] lunar) {
        CalendarDate date = new CalendarDate();
        date.solar = new int[]{year, month, day};
        date.type = type;
        date.lunar = lunar;
        return date;
    }

    /** "year.month.day" of the calendar, or null for none. */
    public static String formatDate(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** The numbers of a date text ("2023.5.12", "2023-05-12"), in order. */
    public static int[] parseDateParts(String text) {
        // CalendarDialog passes formatDate(null), which is null, and fills in defaults afterwards.
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split("[^0-9]+");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Integer.parseInt(parts[i]);
        }
        return values;
    }

    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The days of year/month that the marks (date texts) name. */
    public static ArrayList<Integer> buildMarkList(int year, int month, List marks) {
        ArrayList<Integer> days = new ArrayList<>();
        if (marks == null) {
            return days;
        }
        for (Object mark : marks) {
            if (mark == null) {
                continue;
            }
            int[] date = parseDateParts(mark.toString());
            if (date.length >= 3 && date[0] == year && date[1] == month && !days.contains(date[2])) {
                days.add(date[2]);
            }
        }
        return days;
    }

    /**
     * The day cells of a month page: whole weeks starting on weekStart (Calendar.SUNDAY - 1 = 0 for
     * Sunday), the days of the month before (type 0) and after (type 2) filling the first and last
     * week around the month's own days (type 1).
     */
    public static ArrayList<CalendarDate> getMonthDates(int year, int month, int weekStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int lead = (calendar.get(Calendar.DAY_OF_WEEK) - 1 - weekStart + 7) % 7;
        int days = getDaysInMonth(year, month);
        int cells = (lead + days + 6) / 7 * 7;
        calendar.add(Calendar.DAY_OF_MONTH, -lead);
        ArrayList<CalendarDate> dates = new ArrayList<>(cells);
        for (int i = 0; i < cells; i++) {
            int type = i < lead ? 0 : (i < lead + days ? 1 : 2);
            dates.add(buildDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), type, null));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /** Today as {year, month, day}. */
    public static int[] getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }
}
