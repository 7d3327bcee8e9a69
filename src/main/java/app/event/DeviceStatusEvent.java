package app.event;

/**
 * Posted when the status of a device changes; receivers reload what they show.
 */
public final class DeviceStatusEvent {
}
