package playstate;

/**
 * The type of CameraPlayActivity's playStateHolder field. Nothing assigns or reads that field, so
 * no member is stated.
 */
public final class PlayStateHolder {
}
