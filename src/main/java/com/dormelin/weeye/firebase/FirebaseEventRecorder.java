/*
 * Sends analytics events to Firebase Analytics, tagging them with the current user's id from the
 * Fenrofen SDK. Both record overloads build a Bundle, log it through the FirebaseAnalytics
 * instance returned by get(), and echo the event to logcat at warning level. The application
 * Context is the only shared state; it is looked up once and then reused.
 */
package com.dormelin.weeye.firebase;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.FenrofenUser;

public class FirebaseEventRecorder {
    private static final String TAG = "FirebaseEventRecorder";

    private static final String FIREBASE_KEY_USER = "app_user_id";

    /**
     * Filled lazily from FenrofenApplication on the first event, so calls made before the application
     * instance exists will fail.
     */
    private static Context application;

    /**
     * Only the Context lookup is cached; FirebaseAnalytics.getInstance is called again for every
     * event.
     */
    private static FirebaseAnalytics get() {
        if (application == null) {
            application = FenrofenApplication.getInstance();
        }
        return FirebaseAnalytics.getInstance(application);
    }

    private static String getUserId() {
        // Reads FenrofenUser's singleton on every call, so the id reflects the SDK's user info at
        // the moment of recording.
        return String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID());
    }

    /**
     * 记录一条日志
     * @param event 日志事件名称
     */
    public static void record(String event) {
        String userId = getUserId();
        Bundle params = null;
        // With an empty id the event is logged with a null Bundle, meaning it carries no
        // parameters at all.
        if (!TextUtils.isEmpty(userId)) {
            params = new Bundle();
            params.putString(FIREBASE_KEY_USER, userId);
        }
        get().logEvent(event, params);
        Log.w(TAG, "record: " + event + "___userId=" + userId);
    }

    /**
     * 记录一条日志
     * @param event 日志事件名称
     * @param key   日志键
     * @param value 日志值
     */
    public static void record(String event, String key, String value) {
        String userId = getUserId();
        Bundle params = null;
        if (!TextUtils.isEmpty(userId)) {
            params = new Bundle();
            params.putString(FIREBASE_KEY_USER, userId);
        }
        // Unlike the one-argument overload, a Bundle always exists from here on, so the key and
        // value are sent even without a user id; for id 42, key k and value v the event carries
        // app_user_id=42 and k=v.
        if (params == null) {
            params = new Bundle();
        }
        params.putString(key, value);
        get().logEvent(event, params);
        Log.w(TAG, "record: " + event + "___userId=" + userId + "___" + key + "=" + value);
    }
}
