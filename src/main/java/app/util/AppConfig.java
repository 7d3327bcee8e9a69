package app.util;

/**
 * The app's choice of player, which the device route interceptor reads (ActionRunnable's kind 22):
 * 1 sends a camera's live view to CameraPlayActivity ("/app/device/camera/play/activity"), any
 * other value keeps the single video screen. Nothing in the app sets it, so it stays 0.
 */
public final class AppConfig {

    public static int playerType;

    private AppConfig() {
    }
}
