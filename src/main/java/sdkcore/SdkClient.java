package sdkcore;

import android.app.Application;

/**
 * The app's settings for the device SDK: the application, the sign-in service and its callback,
 * the sign-in type and the custom server domains (empty for the standard servers).
 */
public final class SdkClient {

    private static final SdkClient INSTANCE = new SdkClient();

    public Application application;
    public Object loginService;
    public Object loginCallback;
    public int loginType;
    public String customDomain = "";
    public String customPhoneDomain = "";

    private SdkClient() {
    }

    public static SdkClient getInstance() {
        return INSTANCE;
    }
}
