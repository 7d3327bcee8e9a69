package app.home;

/**
 * The screen that waits for the app's config (AppConfigManager.loadCallback): CloudConfigCallback
 * ends that screen's loading, the main screen, once the cloud and IoT configs have arrived.
 */
public final class LoadCallback {
    public final Object target;

    public LoadCallback(Object target) {
        this.target = target;
    }
}
