package rxbus;

/**
 * Posted on the app's RxBus when the device shown by a settings screen has changed (removed or
 * handed over); CameraSettingNewActivity closes when it sees it.
 */
public final class DeviceChangedEvent {
}
