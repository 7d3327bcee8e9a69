package helper;

/**
 * The type of CameraPlayActivity's playHelper field. Nothing assigns or reads that field, so no
 * member is stated.
 */
public final class CameraPlayHelper {
}
