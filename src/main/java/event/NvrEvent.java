package event;

/** An NVR's change; NvrMainActivity subscribes to it. Nothing in the tree posts it yet. */
public final class NvrEvent {
}
