package event;

/**
 * Posted on the app's EventBus when a device's parameters have changed; the NVR screen
 * (NvrMainActivity) then asks the device for them again ("1031").
 */
public final class DeviceParamsEvent {
}
