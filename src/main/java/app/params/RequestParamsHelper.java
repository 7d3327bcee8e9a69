package app.params;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

import app.callback11.AppManager;
import app.devicesetup.adapter.CommonHelper;

import http.HttpRequest2;

/**
 * Fills the common request fields into a plain parameter map, as CommonHelper does (whose helpers
 * it also offers): the session user and whether one is logged in, the user fields (the phone code
 * is returned, not put), the app fields, and the language and time fields.
 */
public abstract class RequestParamsHelper extends CommonHelper {

    public static UserInfo getUserInfo() {
        return CommonHelper.getUserInfo();
    }

    public static boolean isLoggedIn() {
        return checkFlag();
    }

    public static boolean isLogin() {
        return checkFlag();
    }

    public static boolean hasPhoneCode() {
        return checkFlag();
    }

    public static boolean needsUserParams() {
        return checkFlag();
    }

    public static String putUserParams(UserInfo userInfo, HashMap params, String userTokenKey, String userIdKey, String countryKey) {
        return fillUserParams(userInfo, params, userTokenKey, userIdKey, countryKey);
    }

    public static AppManager putAppParams(HashMap params, String phoneTypeKey, String phoneType, String appVerKey, String appVerCodeKey) {
        return fillCommonParams(params, phoneTypeKey, phoneType, appVerKey, appVerCodeKey);
    }

    public static void putLanguageParams(FenrofenApplication application, HashMap params, String lngTypeKey, String timeKey) {
        putTimestampAndId(application, params, lngTypeKey, timeKey);
    }

    public static void putLanguage(FenrofenApplication application, HashMap params, String lngTypeKey, String timeKey) {
        putTimestampAndId(application, params, lngTypeKey, timeKey);
    }

    /** Puts the signed headers of apiPath on the request and returns the parameters to send. */
    public static Map signParams(String apiPath, HttpRequest2 request, RequestParams params) {
        return sendAndGetMap(apiPath, request, params);
    }
}
