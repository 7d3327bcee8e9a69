/*
 * Static helpers that fill request parameter maps from the current user and the installed app
 * package, sign request headers, build sound pools, bundles and event records, and write warning
 * logs through FileLogger. User data is read fresh from the DeviceManager2 singleton on each call,
 * so results follow whoever is logged in at that moment. Many public methods further down forward
 * unchanged to one of a few implementations, so their names do not change what they write. The
 * class has no fields and keeps no state between calls.
 */
package app.devicesetup.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Result;

import com.fenrofen.sdk.http.RequestParams;

import app.camera.response.CameraLookup;

import app.encoding.ChainSeed;

import app.BooleanHolderA;

import app.cache2.EventRecord;
import app.cache2.EventReporter;

import app.callback11.AppManager;
import app.callback11.DeviceManager2;
import app.callback11.UserRequestManager;

import app.EventBus;

import http.HttpRequest2;

import app.listener.ClassListener;

import app.device.SdkUtils;
import app.device.FileLogger;

import app.event.ResultCallbackFunction;
import app.event.ResultBox;

public abstract class CommonHelper {

    /**
     * Returns a new mutable one-element list. A null item is stored as that single element.
     */
    public static ArrayList wrapInList(String item) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(item);
        return arrayList;
    }

    /**
     * String.valueOf turns null into "null", which counts as 4 characters. For example, start 3
     * with "abc" gives 6, and start 3 with null gives 7.
     */
    public static int getLengthWithOffset(int start, String text) {
        return String.valueOf(text).length() + start;
    }

    /**
     * Reads the id through DeviceManager2 on each call, so it follows the user logged in right
     * now.
     */
    public static long getUserId() {
        return DeviceManager2.getInstance().getCurrentUser().getUserID();
    }

    /**
     * Only the stream limit is set here; pass the builder to buildSoundPool to finish it.
     */
    public static SoundPool.Builder createSoundPoolBuilder(int maxStreams) {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(maxStreams);
        return builder;
    }

    /**
     * The builder passed in is changed in place. It gets attributes carrying the legacy stream
     * type, such as AudioManager.STREAM_MUSIC, and then builds the pool.
     */
    public static SoundPool buildSoundPool(int streamType, SoundPool.Builder builder) {
        AudioAttributes.Builder audioAttributes = new AudioAttributes.Builder();
        audioAttributes.setLegacyStreamType(streamType);
        builder.setAudioAttributes(audioAttributes.build());
        return builder.build();
    }

    public static UserInfo getUserInfo() {
        return DeviceManager2.getInstance().getCurrentUser();
    }

    /**
     * Both values go in as strings. If key1 equals key2, value2 replaces value1.
     */
    public static Bundle createBundle(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    /**
     * Writes the token, the user id as decimal text and the country code under the caller's keys,
     * replacing any existing entries. The phone code is returned to the caller and is not put into
     * the map.
     */
    public static String fillUserParams(UserInfo userInfo, HashMap params, String userTokenKey, String userIdKey, String countryKey) {
        params.put(userTokenKey, userInfo.getUserToken());
        params.put(userIdKey, String.valueOf(userInfo.getUserID()));
        params.put(countryKey, userInfo.getCountryCode());
        return userInfo.getPhoneCode();
    }

    /**
     * receiver.getClass() only serves to make a null receiver throw NullPointerException. For
     * example, ("cam", 2, "_", "ok") yields "cam2_ok".
     */
    public static String concatKey(CameraLookup receiver, String str1, int index, String separator, String str2) {
        receiver.getClass();
        return new StringBuilder(str1).append(index).append(separator).append(str2).toString();
    }

    /**
     * Returns a new mutable map with exactly one entry.
     */
    public static HashMap mapOfClass(Class clazz, ChainSeed seed) {
        HashMap hashMap = new HashMap();
        hashMap.put(clazz, seed);
        return hashMap;
    }

    /**
     * Same shape as mapOfClass, with a ClassListener as the value.
     */
    public static HashMap mapOfClassListener(Class clazz, ClassListener listener) {
        HashMap hashMap = new HashMap();
        hashMap.put(clazz, listener);
        return hashMap;
    }

    /**
     * Nothing is sent here. The request gets signed headers built from headerUrl, and the map held
     * by params is returned as it is.
     */
    public static Map sendAndGetMap(String headerUrl, HttpRequest2 request, RequestParams params) {
        request.setSignedHeaders(SdkUtils.buildSignedHeaders(headerUrl));
        return params.getParams();
    }

    /**
     * The manager singleton is only touched through getClass(), which throws if it is null. The
     * new params carry just the method code.
     */
    public static RequestParams newRequest(int method) {
        UserRequestManager.getInstance().getClass();
        return new RequestParams(method);
    }

    /**
     * The copy is taken first, so later changes to source do not show through the read-only
     * result. Keys and values are shared, not copied.
     */
    public static Map copyUnmodifiable(HashMap source) {
        return Collections.unmodifiableMap(new HashMap(source));
    }

    /**
     * The extras go onto the object returned by event.copy(), and that object is returned. event
     * itself gets no putExtra call.
     */
    public static EventRecord addParams(EventRecord event, String key1, String value1, String key2, String value2) {
        EventRecord newEvent = event.copy();
        newEvent.putExtra(key1, value1);
        newEvent.putExtra(key2, value2);
        return newEvent;
    }

    /**
     * Fills three entries: appVersion under appVersionKey, the client id under clientIdKey, and
     * the installed package's versionCode as decimal text under appTypeKey. The
     * getInstance().getClass() calls throw if the singleton is null, and the first getUserInfo()
     * result is not kept. The return value is the AppManager singleton, not anything built here.
     */
    public static AppManager fillCommonParams(HashMap params, String appVersionKey, String appVersion, String clientIdKey, String appTypeKey) {
        DeviceManager2.getInstance().getClass();
        DeviceManager2.getUserInfo();
        params.put(appVersionKey, appVersion);
        DeviceManager2.getInstance().getClass();
        params.put(clientIdKey, DeviceManager2.getUserInfo().getClientId());
        DeviceManager2.getInstance().getClass();
        Context context = (FenrofenApplication) AppManager.getInstance().application;
        String versionCode;
        try {
            versionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = "65";
        }
        params.put(appTypeKey, versionCode);
        return AppManager.getInstance();
    }

    /**
     * timestampKey receives the channel from SdkUtils.getChannel, and idKey receives the current
     * epoch milliseconds as decimal text. Existing entries under either key are replaced.
     */
    public static void putTimestampAndId(FenrofenApplication application, HashMap params, String timestampKey, String idKey) {
        params.put(timestampKey, SdkUtils.getChannel(application));
        params.put(idKey, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * value is put on event, but target is the record that gets submitted. The two may be the same
     * object or different ones.
     */
    public static void applyAndNotify(int key, EventRecord event, String value, EventRecord target) {
        event.putObject(key, value);
        EventReporter.submitEvent(target);
    }

    /**
     * The parts are joined as label, index, str1, str2. For example, ("id=", "a", 7, "b") logs
     * "id=7ab" as a warning under tag.
     */
    public static void sendWithLabel(String label, String str1, int index, String str2, String tag) {
        FileLogger.logWarn(tag, new StringBuilder(label).append(index).append(str1).append(str2).toString());
    }

    /**
     * The map is wrapped by ResultBox.box first, so the callback receives the box rather than the
     * raw map.
     */
    public static void deliverResult(LinkedHashMap result, ResultCallbackFunction callback) {
        callback.invoke(ResultBox.box(result));
    }

    /**
     * str stays appended in the caller's builder, so reusing that builder makes each later log
     * carry the earlier text too.
     */
    public static void appendAndSend(String str, String tag, StringBuilder builder) {
        builder.append(str);
        FileLogger.logWarn(tag, builder.toString());
    }

    /**
     * Logs str1 followed directly by str2, with no separator, as a warning under tag.
     */
    public static void sendConcat(String str1, String str2, String tag) {
        FileLogger.logWarn(tag, new StringBuilder(str1).append(str2).toString());
    }

    /**
     * Appends the current user's numeric id as decimal digits. getInstance().getClass() only
     * serves to make a null singleton throw.
     */
    public static void appendUserId(StringBuilder sb) {
        DeviceManager2.getInstance().getClass();
        sb.append(DeviceManager2.getCurrentUser().getUserID());
    }

    /**
     * Appends "true" or "false" and then logs the whole builder, including anything appended
     * before.
     */
    public static void appendBoolAndSend(StringBuilder sb, boolean flag, String tag) {
        sb.append(flag);
        FileLogger.logWarn(tag, sb.toString());
    }

    /**
     * Each call posts a new BooleanHolderA holding result to the given bus.
     */
    public static void notifyResult(boolean result, EventBus bus) {
        bus.post(new BooleanHolderA(result));
    }

    /**
     * Unlike addParams, this changes event itself: a string extra under key1 and an object under
     * the int key2.
     */
    public static void setParams(EventRecord event, String key1, String value1, int key2, String value2) {
        event.putExtra(key1, value1);
        event.putObject(key2, value2);
    }

    /**
     * Asks DeviceManager2 on each call, so the answer changes as soon as the login state does.
     */
    public static boolean checkFlag() {
        return DeviceManager2.getInstance().isLoggedIn();
    }

    // The names that callers use for the helpers above.
    public static String putUserParams(UserInfo userInfo, HashMap params, String userTokenKey, String userIdKey, String countryKey) {
        return fillUserParams(userInfo, params, userTokenKey, userIdKey, countryKey);
    }

    /**
     * putAppParams, addCommonParams, putPhoneType and putDeviceInfo each forward unchanged to
     * fillCommonParams. All four write the same three entries, whatever their names say.
     */
    public static AppManager putAppParams(HashMap params, String appVersionKey, String appVersion, String clientIdKey, String appTypeKey) {
        return fillCommonParams(params, appVersionKey, appVersion, clientIdKey, appTypeKey);
    }

    public static AppManager addCommonParams(HashMap params, String appVersionKey, String appVersion, String clientIdKey, String appTypeKey) {
        return fillCommonParams(params, appVersionKey, appVersion, clientIdKey, appTypeKey);
    }

    public static AppManager putPhoneType(HashMap params, String appVersionKey, String appVersion, String clientIdKey, String appTypeKey) {
        return fillCommonParams(params, appVersionKey, appVersion, clientIdKey, appTypeKey);
    }

    /**
     * These seven methods, down to addTimestampParams, each forward to putTimestampAndId. Every
     * one writes the channel and the current time and nothing else.
     */
    public static void putLanguageParams(FenrofenApplication application, HashMap params, String timestampKey, String idKey) {
        putTimestampAndId(application, params, timestampKey, idKey);
    }

    public static void fillLanguageParams(FenrofenApplication application, HashMap params, String timestampKey, String idKey) {
        putTimestampAndId(application, params, timestampKey, idKey);
    }

    public static void putLanguage(FenrofenApplication application, HashMap params, String timestampKey, String idKey) {
        putTimestampAndId(application, params, timestampKey, idKey);
    }

    public static void addLanguageParams(FenrofenApplication application, HashMap params, String timestampKey, String idKey) {
        putTimestampAndId(application, params, timestampKey, idKey);
    }

    public static void putLanguageParam(FenrofenApplication application, HashMap params, String timestampKey, String idKey) {
        putTimestampAndId(application, params, timestampKey, idKey);
    }

    public static void putLanguageType(FenrofenApplication application, HashMap params, String timestampKey, String idKey) {
        putTimestampAndId(application, params, timestampKey, idKey);
    }

    public static void addTimestampParams(FenrofenApplication application, HashMap params, String timestampKey, String idKey) {
        putTimestampAndId(application, params, timestampKey, idKey);
    }

    /**
     * All five boolean methods from here on return checkFlag(), which is the login state, whatever
     * their names say.
     */
    public static boolean isLoggedIn() {
        return checkFlag();
    }

    public static boolean isLogin() {
        return checkFlag();
    }

    public static boolean shouldSendPhoneCode() {
        return checkFlag();
    }

    public static boolean isPhoneLogin() {
        return checkFlag();
    }

    public static boolean isPhoneCodeRequired() {
        return checkFlag();
    }

    /**
     * These four forward to appendAndSend, so each leaves str appended in the caller's builder.
     */
    public static void appendAndLog(String str, String tag, StringBuilder builder) {
        appendAndSend(str, tag, builder);
    }

    public static void logResponse(String str, String tag, StringBuilder builder) {
        appendAndSend(str, tag, builder);
    }

    public static void logWithBody(String str, String tag, StringBuilder builder) {
        appendAndSend(str, tag, builder);
    }

    public static void logResponseBody(String str, String tag, StringBuilder builder) {
        appendAndSend(str, tag, builder);
    }

    /**
     * The nine methods from here to logWarnAppend forward to sendConcat and log str1 followed by
     * str2 under tag.
     */
    public static void logConcat(String str1, String str2, String tag) {
        sendConcat(str1, str2, tag);
    }

    public static void logMessage(String str1, String str2, String tag) {
        sendConcat(str1, str2, tag);
    }

    public static void concatAndLog(String str1, String str2, String tag) {
        sendConcat(str1, str2, tag);
    }

    public static void logWithValue(String str1, String str2, String tag) {
        sendConcat(str1, str2, tag);
    }

    public static void logWithTag(String str1, String str2, String tag) {
        sendConcat(str1, str2, tag);
    }

    public static void logPrefixed(String str1, String str2, String tag) {
        sendConcat(str1, str2, tag);
    }

    public static void logWithPrefix(String str1, String str2, String tag) {
        sendConcat(str1, str2, tag);
    }

    public static void logWithSuffix(String str1, String str2, String tag) {
        sendConcat(str1, str2, tag);
    }

    public static void logWarnAppend(String str1, String str2, String tag) {
        sendConcat(str1, str2, tag);
    }

    /**
     * These six forward to sendAndGetMap. Each signs the request's headers and returns the params
     * map unchanged.
     */
    public static Map signParams(String headerUrl, HttpRequest2 request, RequestParams params) {
        return sendAndGetMap(headerUrl, request, params);
    }

    public static Map signRequest(String headerUrl, HttpRequest2 request, RequestParams params) {
        return sendAndGetMap(headerUrl, request, params);
    }

    public static Map buildRequestParams(String headerUrl, HttpRequest2 request, RequestParams params) {
        return sendAndGetMap(headerUrl, request, params);
    }

    public static Map buildRequestBody(String headerUrl, HttpRequest2 request, RequestParams params) {
        return sendAndGetMap(headerUrl, request, params);
    }

    public static Map buildParams(String headerUrl, HttpRequest2 request, RequestParams params) {
        return sendAndGetMap(headerUrl, request, params);
    }

    public static Map buildBody(String headerUrl, HttpRequest2 request, RequestParams params) {
        return sendAndGetMap(headerUrl, request, params);
    }

    /**
     * These three forward to newRequest and return a new RequestParams for the method code.
     */
    public static RequestParams newParams(int method) {
        return newRequest(method);
    }

    public static RequestParams createRequest(int method) {
        return newRequest(method);
    }

    public static RequestParams createParams(int method) {
        return newRequest(method);
    }

    /**
     * Same as putAppParams: it forwards to fillCommonParams.
     */
    public static AppManager putDeviceInfo(HashMap params, String appVersionKey, String appVersion, String clientIdKey, String appTypeKey) {
        return fillCommonParams(params, appVersionKey, appVersion, clientIdKey, appTypeKey);
    }

    /**
     * Writes prefix + message at the given level; the caller gets a fresh, empty builder.
     */
    public static StringBuilder logAndNewBuilder(int priority, String tag, String prefix, String message) {
        FileLogger.logWithLevel(priority, tag, prefix, message);
        return new StringBuilder();
    }
}
