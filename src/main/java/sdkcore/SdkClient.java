package sdkcore;

import android.app.Application;

import app.callback11.AppConfig2;
import com.fenrofen.base.app.FenrofenApplication;

/**
 * The app's settings for the device SDK: the application, the sign-in service and its callback,
 * the sign-in type and the custom server domains (empty for the standard servers). The application
 * is the SDK's own (AppConfig2.app), which its requests and user cache read.
 */
public final class SdkClient {

    private static final SdkClient INSTANCE = new SdkClient();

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

    public Application getApplication() {
        return AppConfig2.app;
    }

    public void setApplication(Application application) {
        AppConfig2.app = (FenrofenApplication) application;
    }
}
