/*
 * Receives the picked Date; the calendar dialogs register it for day taps.
 */
package app.guide;

import java.util.Date;

public interface OnDateSelectListener {
    void onDateSelected(Date date);
}
