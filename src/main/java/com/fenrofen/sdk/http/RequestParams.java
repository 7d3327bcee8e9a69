/*
 * Collects the query fields of one HTTP request in a single string map, fills it with client
 * fields at construction, and can add an HMAC-SHA1 "signature" entry. The constructor chosen
 * decides the base fields: the no-argument one and types 2 and 4 add the client fields, plus the
 * user's token, id, country and phone code when logged in. Type 5 adds signature fields in place
 * of the token, and type 6 adds the method and version only. Callers then put their own fields and
 * finish with a getter or signing method, each returning the same live map; the static methods
 * only pass through to CommonHelper.
 */
package com.fenrofen.sdk.http;

import android.os.Build;

import com.fenrofen.sdk.FenrofenSdk;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.UserRequestManager;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.utils.BaseUtils;
import com.fenrofen.cloudconfig.GsonUtil;
import com.fenrofen.base.util.HmacshaUtil;
import com.fenrofen.sdk.utils.Logger;
import app.device.SdkUtils;

import com.fenrofen.base.app.FenrofenApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.callback11.AppManager;
import app.devicesetup.adapter.CommonHelper;

import org.json.JSONObject;

public class RequestParams {
    /** The method value of a request that is sent as a POST. */
    public static final int POST = 1;

    /**
     * The one map every method reads and writes; the getters and signers hand out this object
     * itself, so a caller's later change to a returned map also changes this request.
     */
    private Map<String, String> urlParams = new HashMap<>();

    /**
     * The same as RequestParams(): the arguments only mark that the default fields are taken.
     */
    public RequestParams(int defaultsMask, boolean unused) {
        this();
    }

    public RequestParams(){
        // User info here comes from UserRequestManager, while the int constructor reads
        // FenrofenUser; the user fields are put only when FenrofenUser reports a login, so a
        // logged-out request carries just the six client fields.
        UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
        if(FenrofenUser.getInstance().isLogin()) {
            urlParams.put("userToken", userInfo.getUserToken());
            urlParams.put("userID", String.valueOf(userInfo.getUserID()));
            urlParams.put("countryCode", userInfo.getCountryCode());
            urlParams.put("phoneCode", userInfo.getPhoneCode());
        }

        urlParams.put("phoneType", FenrofenUser.getInstance().getPhoneType());
        urlParams.put("appVer", FenrofenUser.getInstance().getAppVersionName());
        urlParams.put("appVerCode", FenrofenUser.getInstance().getAppVersionCode());
        urlParams.put("lngType", SdkUtils.getLangType(FenrofenSdk.getInstance().getContext()));
        // t is the epoch milliseconds at construction, not at sending, so an object built early
        // and sent later carries the older time.
        urlParams.put("t",  String.valueOf(System.currentTimeMillis()));
        urlParams.put("sourceApp", FenrofenSmartSdk.partnerId);
    }
    /**
     * Only the values 2, 4, 5 and 6 add anything; any other value leaves the map empty until the
     * caller puts fields. Types 2 and 4 build the same set of fields.
     */
    public RequestParams(int signatureType){
        if(signatureType == 2)
        {
            UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
            if(FenrofenUser.getInstance().isLogin()) {
                urlParams.put("userToken", userInfo.getUserToken());
                System.out.println("userInfoID:" + userInfo.getUserID());
                urlParams.put("userID", String.valueOf(userInfo.getUserID()));
                urlParams.put("countryCode", userInfo.getCountryCode());
                urlParams.put("phoneCode", userInfo.getPhoneCode());
            }

            urlParams.put("phoneType", FenrofenUser.getInstance().getPhoneType());
            urlParams.put("appVer", FenrofenUser.getInstance().getAppVersionName());
            urlParams.put("appVerCode", FenrofenUser.getInstance().getAppVersionCode());
            urlParams.put("lngType", SdkUtils.getLangType(FenrofenSdk.getInstance().getContext()));
            urlParams.put("t",  String.valueOf(System.currentTimeMillis()));
            urlParams.put("sourceApp", FenrofenSmartSdk.partnerId);
        }
        else if(signatureType == 4)
        {
            UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
            if(FenrofenUser.getInstance().isLogin()) {
                urlParams.put("userToken", userInfo.getUserToken());
                urlParams.put("userID", String.valueOf(userInfo.getUserID()));
                urlParams.put("countryCode", userInfo.getCountryCode());
                urlParams.put("phoneCode", userInfo.getPhoneCode());
            }

            urlParams.put("phoneType", FenrofenUser.getInstance().getPhoneType());
            urlParams.put("appVer", FenrofenUser.getInstance().getAppVersionName());
            urlParams.put("appVerCode", FenrofenUser.getInstance().getAppVersionCode());
            urlParams.put("lngType", SdkUtils.getLangType(FenrofenSdk.getInstance().getContext()));
            urlParams.put("t",  String.valueOf(System.currentTimeMillis()));
            urlParams.put("sourceApp", FenrofenSmartSdk.partnerId);
        }
        else if(signatureType == 5) {

            // Type 5 never puts userToken as a field; the user fields and the signature fields
            // below are added only when logged in, so a logged-out type-5 request has no
            // signatureMethod, timestamp or nonce.
            urlParams.put("phoneType", FenrofenUser.getInstance().getPhoneType());
            urlParams.put("appVer", FenrofenUser.getInstance().getAppVersionName());
            urlParams.put("appVerCode", FenrofenUser.getInstance().getAppVersionCode());
            urlParams.put("lngType", SdkUtils.getLangType(FenrofenSdk.getInstance().getContext()));
            urlParams.put("t",  String.valueOf(System.currentTimeMillis()));
            urlParams.put("sourceApp", FenrofenSmartSdk.partnerId);

            UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();

            if (FenrofenUser.getInstance().isLogin())
            {
                urlParams.put("userID", String.valueOf(userInfo.getUserID()));
                urlParams.put("countryCode", userInfo.getCountryCode());
                urlParams.put("phoneCode", userInfo.getPhoneCode());
                long currentTimeMillis = System.currentTimeMillis();
                urlParams.put("signatureMethod", "HMAC-SHA1");
                // timestamp comes from the current millisecond value; signatureNonce is eight
                // random digits, as for the other signed requests.
                urlParams.put("timestamp", getSignatureTime(currentTimeMillis));
                urlParams.put("signatureVersion", "1.0");
                urlParams.put("signatureNonce", SdkUtils.getNonce());
            }
        }
        else if(signatureType == 6)
        {
            // Type 6 adds signatureMethod and signatureVersion whether or not a user is logged in,
            // but no timestamp, nonce or user fields.
            urlParams.put("phoneType", FenrofenUser.getInstance().getPhoneType());
            urlParams.put("appVer", FenrofenUser.getInstance().getAppVersionName());
            urlParams.put("appVerCode", FenrofenUser.getInstance().getAppVersionCode());
            urlParams.put("lngType", SdkUtils.getLangType(FenrofenSdk.getInstance().getContext()));
            urlParams.put("t",  String.valueOf(System.currentTimeMillis()));
            urlParams.put("sourceApp", FenrofenSmartSdk.partnerId);
            urlParams.put("signatureMethod", "HMAC-SHA1");
            urlParams.put("signatureVersion", "1.0");
        }
    }

    /**
     * The utc value is computed on API 26+ but never used. The result is formatted in the device's
     * default time zone with a 24-hour "HH" field, with the zone offset after it.
     */
    private String getSignatureTime(Long timestamp)
    {
        LocalDateTime utc = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            utc = LocalDateTime.now(ZoneOffset.UTC);
        }

        Date date = new Date(timestamp);

        // The Z field prints the offset as a sign plus four digits with no colon, for example
        // +0800 on a device eight hours east of UTC, or +0000 at UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        return sdf.format(date);
    }

    /**
     * Builds the signed text from every current entry and keys the HMAC with the logged-in user's
     * token.
     */
    private String getSignatureString() {
        StringBuilder content = new StringBuilder();
        Object[] key = urlParams.keySet().toArray();
        // Keys sort in String order, which is case-sensitive with capitals first, so {t=5,
        // appVer=2, Z=1} becomes Z=1&appVer=2&t=5; values are not URL-encoded, and a null value is
        // written as the word null.
        Arrays.sort(key);

        for (Object keyvalue : key) {
            content.append("&").append(keyvalue).append("=").append(urlParams.get(keyvalue));
        }
        // substring(1) drops the leading &; the map must hold at least one entry, since on an
        // empty builder this throws StringIndexOutOfBoundsException.
        String params = content.substring(1);
        Logger.i("请求参数-content:", params);
        String signature = "";
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        // If there is no user info, the getUserToken call inside the try throws, the catch
        // swallows it, and the empty signature is returned and still put into the map.
        try {
            signature = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(params, userInfo.getUserToken()));
            Logger.i("tag", "请求参数-signature--参数:", params);
            Logger.i("tag", "请求参数-signature--signature:", signature);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signature;
    }

    public  Map<String, String> getSignatureParams(){
        // Any existing signature entry is part of the signed text, so sign once, after all put
        // calls; a second call signs over the first signature and then replaces it.
        urlParams.put("signature", getSignatureString());
        Logger.i("请求参数-signature:", GsonUtil.toJson(urlParams));
        return urlParams;
    }

    private String getSignatureString2() {
        StringBuilder content = new StringBuilder();
        Object[] key = urlParams.keySet().toArray();
        Arrays.sort(key);

        for (Object keyvalue : key) {
            content.append("&").append(keyvalue).append("=").append(urlParams.get(keyvalue));
        }
        String params = content.substring(1);
        Logger.i("请求参数-content:", params);
        String signature = "";
        try {
            // Same text as getSignatureString, but the key is FenrofenSmartSdk.mAppSecret, so this
            // path does not read any user info.
            signature = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(params, FenrofenSmartSdk.mAppSecret));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signature;
    }

    public  Map<String, String> getSignatureParams2() {
        urlParams.put("signature", getSignatureString2());
        Logger.i("请求参数-signature:", GsonUtil.toJson(urlParams));
        return urlParams;
    }

    public void put(String key, String value){
        // A null key or value is dropped without notice; the constructors put their fields
        // directly, without this check.
        if(key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    public Map<String, String> getParams(){
        // Logs the whole map as JSON, then returns the live map itself, not a copy.
        Logger.i("请求参数:", GsonUtil.toJson(urlParams));
        return urlParams;
    }

    public Map<String, String> getSignatureParams3(String appKey, String nonce)
    {
        urlParams.put("signature", getSignatureString3(appKey, nonce));
        Logger.i("请求参数-signature:", GsonUtil.toJson(urlParams));
        return urlParams;
    }

    private String getSignatureString3(String appKey, String nonce) {
        StringBuilder content = new StringBuilder();
        Object[] key = urlParams.keySet().toArray();
        Arrays.sort(key);

        for (Object keyvalue : key) {
            content.append("&").append(keyvalue).append("=").append(urlParams.get(keyvalue));
        }
        String params = content.substring(1);
        Logger.i("请求参数-content:", params);
        String signature = "";
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        try {

            String key_ = "";
            // The HMAC key is the plain concatenation partnerId + appKey + a fixed string + nonce
            // + phoneType with no separators; a null part becomes the text null, and any change to
            // this order changes every signature.
            key_ = String.format("%s%s%s%s%s", FenrofenSmartSdk.partnerId, appKey, "SIGNATURE_SALT_PLACEHOLDER", String.valueOf(nonce),
                        FenrofenUser.getInstance().getPhoneType());

            signature = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(params, key_));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return signature;
    }

    /** Puts every parameter of other into this one, replacing the same keys. */
    public void putAll(RequestParams other) {
        // A null other is ignored; keys in other overwrite ours, including any signature entry
        // other holds, which would then enter our signed text.
        if (other != null) {
            urlParams.putAll(other.urlParams);
        }
    }

    public void putParam(String key, String value) {
        put(key, value);
    }

    /**
     * build, toMap, toPlainMap and buildParams each log and return the live map through getParams.
     */
    public Map<String, String> build() {
        return getParams();
    }

    public Map<String, String> toMap() {
        return getParams();
    }

    public Map<String, String> toPlainMap() {
        return getParams();
    }

    public Map<String, String> buildParams() {
        return getParams();
    }

    /** The parameters URL-encoded as k=v joined with &, in the map's order. */
    public String encode() {
        StringBuilder content = new StringBuilder();
        try {
            // Iterates in HashMap order, not the sorted order used for signing, so the query text
            // and the signed text can list fields differently; the & goes only between pairs.
            for (Map.Entry<String, String> entry : urlParams.entrySet()) {
                if (content.length() > 0) {
                    content.append("&");
                }
                // URLEncoder turns a space into + and escapes & and =, so key "a b" with value
                // "x&y" gives a+b=x%26y.
                content.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // If the encoding exception were thrown, the text built so far is returned.
            e.printStackTrace();
        }
        return content.toString();
    }

    public JSONObject toJson() {
        return new JSONObject(urlParams);
    }

    /** Signs as getSignatureParams3 does, keyed with the two given values. */
    public Map<String, String> sign(String first, String second) {
        return getSignatureParams3(first, second);
    }

    /**
     * The same call as sign.
     */
    public Map<String, String> toSignedMap(String first, String second) {
        return getSignatureParams3(first, second);
    }

    /*
     * The common request fields put into a plain map, as CommonHelper does: the session user and
     * whether one is logged in, the user fields (the phone code is returned, not put), the app
     * fields, and the language and time fields.
     */
    public static UserInfo getUserInfo() {
        return CommonHelper.getUserInfo();
    }

    /**
     * isLoggedIn, hasUserInfo and isPhoneLogin each return CommonHelper.checkFlag(), so the three
     * always give the same answer.
     */
    public static boolean isLoggedIn() {
        return CommonHelper.checkFlag();
    }

    public static boolean hasUserInfo() {
        return CommonHelper.checkFlag();
    }

    public static boolean isPhoneLogin() {
        return CommonHelper.checkFlag();
    }

    /**
     * putUserParams and putUserInfo make the same call with the same arguments.
     */
    public static String putUserParams(UserInfo userInfo, HashMap params, String userTokenKey, String userIdKey, String countryKey) {
        return CommonHelper.fillUserParams(userInfo, params, userTokenKey, userIdKey, countryKey);
    }

    public static String putUserInfo(UserInfo userInfo, HashMap params, String userTokenKey, String userIdKey, String countryKey) {
        return CommonHelper.fillUserParams(userInfo, params, userTokenKey, userIdKey, countryKey);
    }

    /**
     * putAppParams and putAppInfo make the same call with the same arguments and return its
     * AppManager.
     */
    public static AppManager putAppParams(HashMap params, String phoneTypeKey, String phoneType, String appVerKey, String appVerCodeKey) {
        return CommonHelper.fillCommonParams(params, phoneTypeKey, phoneType, appVerKey, appVerCodeKey);
    }

    public static AppManager putAppInfo(HashMap params, String phoneTypeKey, String phoneType, String appVerKey, String appVerCodeKey) {
        return CommonHelper.fillCommonParams(params, phoneTypeKey, phoneType, appVerKey, appVerCodeKey);
    }

    /**
     * putLanguageParams and putLanguage both call putTimestampAndId with the same arguments.
     */
    public static void putLanguageParams(FenrofenApplication application, HashMap params, String lngTypeKey, String timeKey) {
        CommonHelper.putTimestampAndId(application, params, lngTypeKey, timeKey);
    }

    public static void putLanguage(FenrofenApplication application, HashMap params, String lngTypeKey, String timeKey) {
        CommonHelper.putTimestampAndId(application, params, lngTypeKey, timeKey);
    }
}
