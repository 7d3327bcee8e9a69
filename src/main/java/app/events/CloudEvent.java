package app.events;

/**
 * Bus event that CameraPlayActivity subscribes to by type (CameraPlayListener kind 1 finishes the
 * page). The subscriber reads no member of it, so it has no state.
 */
public final class CloudEvent {
}
