package callbacks;

import app.markers2.DeviceMarker;

/**
 * A calendar's month-page listener: CalendarDialog hands it (kind 11) to its CalendarView, whose
 * page change reads the dialog back from it to retitle the dialog and report the new month.
 */
public final class DeviceCallback implements DeviceMarker {
    public final Object dialog;
    public final int kind;

    public DeviceCallback(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }
}
