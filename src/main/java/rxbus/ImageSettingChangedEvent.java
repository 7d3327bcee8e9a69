package rxbus;

/**
 * Posted on the app's RxBus by the device settings screen when an image setting of the device has
 * changed, so that screens showing its picture can refresh.
 */
public final class ImageSettingChangedEvent {
}
