package event;

/** Posted on the app's EventBus for an NVR's changes; NvrMainActivity subscribes to it. */
public final class NvrEvent {
}
