/*
 * Reacts to a wheel change in a TimeSetPopup. It logs a warning, reads the current selection from
 * the start or the end counter, and passes it to linkWheels together with the stored position.
 * notifyChanged chooses the side: 0 means the start counter and any other value means the end
 * counter.
 */
package app.popup;

import app.device.FileLogger;

public final class WheelChangeListener {
    public final int notifyChanged;
    public final TimeSetPopup timeSetPopup;

    public final int position;

    public WheelChangeListener(
            TimeSetPopup timeSetPopup,
            int position,
            int notifyChanged) {
        this.notifyChanged = notifyChanged;
        this.timeSetPopup = timeSetPopup;
        this.position = position;
    }

    public final void onChanged() {
        switch (notifyChanged) {
            case 0: {
                FileLogger.logWarn("WheelTimeOptionsNew", "--->onChanged-wheelOptions1-setChangedListener: ");
                TimeSetPopup popup = this.timeSetPopup;
                // The start side forwards all three indices, so a selection of {8, 30, 1} becomes
                // linkWheels(position, 8, 30, 1).
                int[] selected = popup.startCounter.getSelectedIndices();
                int startHour = selected[0];
                int startMin = selected[1];
                int startIndex = selected[2];

                popup.linkWheels(position, startHour, startMin, startIndex);
                break;
            }
            default: {
                FileLogger.logWarn("WheelTimeOptionsNew", "--->onChanged-wheelOptions2-setChangedListener: ");
                TimeSetPopup popup = timeSetPopup;
                int[] selected = popup.endCounter.getSelectedIndices();

                int endHour = selected[0];
                int endMin = selected[1];
                // The end side reads only two indices and passes 0 as the fourth argument instead
                // of a third selected index.
                popup.linkWheels(position, endHour, endMin, 0);
            }
        }

    }
}
