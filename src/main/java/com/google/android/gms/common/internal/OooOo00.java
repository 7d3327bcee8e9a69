package com.google.android.gms.common.internal;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.PTZRoundView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache2.EventRecord;
import app.cache2.EventReporter;
import app.device.FileLogger;
import app.device.SdkUtils;
import app.devicesetup.adapter.CommonHelper;
import app.guide.GuidePage;
import app.json.SafeJsonObject;
import app.util.SettingsStore;

import http.HttpRequestBase;

/**
 * Steps that many request builders, event reports and screens share: the request URL and its
 * log line, the common fields and signed headers of a request, the one-key JSON bodies of the
 * IoT model, and a few view fillers.
 */
public abstract class OooOo00 {

    /**
     * Appends the host to the URL builder and returns the signed-in user's country code, which
     * fills the countryCode placeholder of the path.
     */
    public static String OooO(StringBuilder url, String host, Object owner) {
        owner.getClass();
        url.append(host);
        return CommonHelper.getUserInfo().getCountryCode();
    }

    /**
     * Formats the path with its arguments onto the builder that holds the host, and returns the
     * whole URL.
     */
    public static String OooO0oo(String path, Object[] args, StringBuilder url) {
        url.append(String.format(path, Arrays.copyOf(args, args.length)));
        return url.toString();
    }

    /**
     * Ends the log line with the body and writes it under tag; returns a new builder for the URL.
     */
    public static StringBuilder OooOO0(Object body, StringBuilder log, String tag) {
        log.append(body);
        FileLogger.logWarn(tag, log.toString());
        return new StringBuilder();
    }

    /** Puts the field into the request's common fields and logs them after label. */
    public static void OooOOoo(Map params, String key, Object value, Map logged, String label) {
        params.put(key, value);
        FileLogger.logWarn("tag", label + logged);
    }

    /**
     * Signs the common fields with the signed-in user's token into the request's headers, and logs
     * the params after label.
     */
    public static void OooOo0(Object owner, Map headers, HttpRequestBase request, Map params, String label) {
        owner.getClass();
        request.setHeaders(SdkUtils.buildEncryptedParams(new HashMap(headers), CommonHelper.getUserInfo().getUserToken()));
        FileLogger.logWarn("tag", label + params);
    }

    /** Reports a copy of the event with one extra field. */
    public static void OooOo00(EventRecord event, String key, String value) {
        EventRecord copy = event.copy();
        copy.putExtra(key, value);
        EventReporter.submitEvent(copy);
    }

    /** A JSON object holding the one field. */
    public static SafeJsonObject OooOO0o(String key, Object value) {
        SafeJsonObject json = new SafeJsonObject();
        json.put(key, value);
        return json;
    }

    /** A JSON object holding the one field; used for the IoT model's "desired" state. */
    public static SafeJsonObject OooOOO0(String key, Object value) {
        return OooOO0o(key, value);
    }

    /** Adds the filled guide page to the control view and returns a fresh one for the next. */
    public static GuidePage OooOO0O(PTZRoundView view, GuidePage page) {
        view.addSegment(page);
        return new GuidePage();
    }

    /** Fills a row's label and icon. */
    public static void OooOOOO(Context context, int textRes, TextView label, ImageView icon, int iconRes) {
        label.setText(context.getString(textRes));
        icon.setImageResource(iconRes);
    }

    /** Shows the chosen item's name. */
    public static void OooOOOo(SettingItemInfo item, TextView text) {
        text.setText(item.getName());
    }

    /** Adds one choice: its label to labels and its value to values. */
    public static void OooOOo(List labels, String label, int value, List values) {
        labels.add(label);
        values.add(Integer.valueOf(value));
    }

    /** Moves the bar to the level: each level above first takes step of the bar's progress. */
    public static void OooOOO(int level, int first, int step, SeekBar bar) {
        bar.setProgress((level - first) * step);
    }

    /** Puts the drawable on the view and returns wrapping layout params of the given size. */
    public static LinearLayout.LayoutParams OooO0o(ImageView view, int drawableRes, int width, int height) {
        view.setImageResource(drawableRes);
        return new LinearLayout.LayoutParams(width, height);
    }

    /** Whether the account page's actions are blocked: a guest has no account to act on. */
    public static boolean OooOo0O(Object fragment) {
        fragment.getClass();
        return SettingsStore.isGuest();
    }
}
