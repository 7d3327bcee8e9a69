package sdkcore;

import android.content.Context;

/** The settings of the UID sign-in: context, app id, region and custom domains. */
public final class UidLoginConfig {

    private static final UidLoginConfig INSTANCE = new UidLoginConfig();

    public static Context context;
    public static String appId;
    public static String customDomain = "";
    public static String customPhoneDomain = "";

    public int region;

    private UidLoginConfig() {
    }

    public static UidLoginConfig getInstance() {
        return INSTANCE;
    }
}
