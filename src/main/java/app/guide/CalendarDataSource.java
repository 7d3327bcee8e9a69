/*
 * Lets the calendar dialogs read cached month data and request missing months.
 */
package app.guide;

import java.util.ArrayList;

public interface CalendarDataSource {
    ArrayList getMonthData(int i, int i2);

    void loadMonth(int i, int i2);
}
