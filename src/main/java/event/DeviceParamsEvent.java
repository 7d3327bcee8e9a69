package event;

/**
 * A device's parameters have changed; NvrMainActivity subscribes to it on the app's EventBus and
 * then asks the device for them again ("1031"). Nothing in the tree posts it yet.
 */
public final class DeviceParamsEvent {
}
