package picker;

import java.util.Date;

/**
 * Receives the date picked in a date picker.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date);
}
