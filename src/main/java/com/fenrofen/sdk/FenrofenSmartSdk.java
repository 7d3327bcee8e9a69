package com.fenrofen.sdk;

import android.content.Context;

import com.dormelin.DeviceSdkContext;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's configuration: the servers it talks to (api, log, audio, open platform), the partner
 * and app credentials, the switches the server hands out at start (logConfig, supportClient,
 * pushPriority, devVersionCache), and the api server that each account was redirected to, so a
 * later login of that account goes straight there.
 */
public class FenrofenSmartSdk {
    private static final FenrofenSmartSdk INSTANCE = new FenrofenSmartSdk();

    public static String apiServer = "";
    public static String partnerId = "";
    public static String mAppKey = "";
    public static String mAppSecret = "";
    public static String logServer = "";
    public static String logServerNew = "";
    public static String audioServer = "";
    public static String fenrofenPlatOpenApiServer = "";
    public static String fenrofenPlatDomain = "";
    public static String fenrofenPlatSignature = "";
    public static String fenrofenPlatAccessId = "";
    public static String fenrofenPlatAccessKey = "";
    public static String logConfig = "";
    public static int supportClient;
    public static int pushPriority;
    /**
     * How long (seconds) a device's firmware version stays cached.
     */
    public static int devVersionCache = 7200;
    public static boolean isSupportFenrofenIot;

    /**
     * The api server per country code and account.
     */
    private static final Map<String, String> USER_SERVER_URLS = new HashMap<>();

    private int initType;

    private FenrofenSmartSdk() {
    }

    public static FenrofenSmartSdk getInstance() {
        return INSTANCE;
    }

    /**
     * The application context that the app handed to the device SDK, or null before that.
     */
    public static Context getContext() {
        return DeviceSdkContext.getInstance().getContext();
    }

    private static String userKey(String countryCode, String userAccount) {
        return countryCode + "_" + userAccount;
    }

    /**
     * Remembers the api server that the account of that country was redirected to.
     */
    public static void addUserServerUrl(String countryCode, String userAccount, String serverUrl) {
        synchronized (USER_SERVER_URLS) {
            USER_SERVER_URLS.put(userKey(countryCode, userAccount), serverUrl);
        }
    }

    /**
     * The api server remembered for the account of that country, or null when there is none.
     */
    public String getServerUrl(String countryCode, String userAccount) {
        synchronized (USER_SERVER_URLS) {
            return USER_SERVER_URLS.get(userKey(countryCode, userAccount));
        }
    }

    /**
     * How the SDK was set up; 1 selects the partner redirect of the login.
     */
    public int getInitType() {
        return initType;
    }

    /**
     * Whether the SDK runs for a partner (init type 1, the partner redirect of the login), whose
     * app tells its users itself: the app's own prompts, such as the registered toast, stay quiet.
     */
    public static boolean isSilent() {
        return INSTANCE.initType == 1;
    }
}
