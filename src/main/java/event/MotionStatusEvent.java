package event;

/** A device's motion status has changed; NvrMainActivity subscribes to it. Nothing in the tree posts it yet. */
public final class MotionStatusEvent {
}
