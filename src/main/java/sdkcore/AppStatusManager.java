package sdkcore;

import com.dormelin.ppsplayer.FenrofenIotLoginStatusListener;

/**
 * Whether the app is in the background, told to the callback that the app sets; and the listener
 * of the IoT server's sign-in state.
 */
public final class AppStatusManager {

    public interface StatusCallback {
        void onBackgroundChanged(boolean background);
    }

    private static final AppStatusManager INSTANCE = new AppStatusManager();

    public FenrofenIotLoginStatusListener iotLoginListener;
    public StatusCallback statusCallback;
    private boolean background;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public void setBackground(boolean background) {
        this.background = background;
        if (statusCallback != null) {
            statusCallback.onBackgroundChanged(background);
        }
    }
}
