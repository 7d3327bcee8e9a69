package common;

/**
 * The time last chosen in a calendar dialog's time picker, kept for the running app.
 */
public final class CalendarTimeStore {
    public static volatile long selectedTime;

    private CalendarTimeStore() {
    }

    public static void saveSelectedTime(long time) {
        selectedTime = time;
    }
}
