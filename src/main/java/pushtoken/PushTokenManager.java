package pushtoken;

import android.app.Application;

/** The application that the push services register their tokens from. */
public final class PushTokenManager {

    public static Application application;

    private PushTokenManager() {
    }
}
