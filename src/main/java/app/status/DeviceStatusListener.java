package app.status;

import app.event.DeviceStatusEvent;

/**
 * Told when the status of a device of the home changes.
 */
public interface DeviceStatusListener {
    void onDeviceStatus(DeviceStatusEvent event);
}
