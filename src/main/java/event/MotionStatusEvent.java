package event;

/** Posted on the app's EventBus when a device's motion status changes; NvrMainActivity subscribes to it. */
public final class MotionStatusEvent {
}
