package date.callback;

import java.util.Date;

/**
 * Trigger when date is selected successful.
 *
 */
public interface OnDateSelectedListener {

    /**
     * Trigger when date is selected successful.
     *
     * @param date 选择的时间
     */
    void onDateSelected(Date date);
}
