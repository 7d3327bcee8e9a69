package androidx.core.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import com.fenrofen.sdk.http.RequestParams;

import app.cache2.EventRecord;
import app.cache2.EventReporter;
import app.device.FileLogger;
import app.device.SdkUtils;
import app.json.SafeJsonObject;

import http.HttpRequestBase;

/**
 * Small steps that the app repeats in many places: string and log-line building, one- and
 * two-field bundles and JSON objects, preference writes, event reports and list set-up.
 */
public abstract class OooO0o_2 {

    /** The trimmed text of the field. */
    public static String OooO(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** value * times / parts + extra, e.g. two stacked 16:9 views of a width and a bar below. */
    public static int OooO00o(int value, int times, int parts, int extra) {
        return value * times / parts + extra;
    }

    /** A bundle holding the one string. */
    public static Bundle OooO0O0(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** Inflates the layout with the parent's context. */
    public static View OooO0OO(ViewGroup context, int layoutRes, ViewGroup root, boolean attach) {
        return LayoutInflater.from(context.getContext()).inflate(layoutRes, root, attach);
    }

    /** The item at place fromEnd counted from the end of the list: 1 is the last. */
    public static Object OooO0o0(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }

    /** first, separator, second; e.g. 5, 7 and ":0" give "5:07". */
    public static String OooO0oO(int first, int second, String separator) {
        return first + separator + second;
    }

    /** prefix, first, separator, second; e.g. 5, "0", 7 and ":0" give "05:07". */
    public static String OooO0oo(int first, String prefix, int second, String separator) {
        return prefix + first + separator + second;
    }

    /** prefix followed by value. */
    public static String OooOO0o(Object value, String prefix) {
        return prefix + value;
    }

    /** Appends the four parts and returns the whole text. */
    public static String OooOOO(StringBuilder builder, Object a, Object b, Object c, Object d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    /** The five parts joined. */
    public static String OooOOO0(Object a, Object b, Object c, Object d, Object e) {
        return OooOOo0(a, b, c, d, e).toString();
    }

    /** The error's message after the builder's text. */
    public static String OooOOOO(Throwable error, StringBuilder builder) {
        builder.append(error.getMessage());
        return builder.toString();
    }

    /** label, value, second label, number, third label: a log line to be continued. */
    public static StringBuilder OooOOOo(String label, Object value, int number, String label2, String label3) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(value);
        builder.append(label2);
        builder.append(number);
        builder.append(label3);
        return builder;
    }

    /** Ends the log line with a and b, writes it under tag, and returns a new builder. */
    public static StringBuilder OooOOo(StringBuilder log, Object a, Object b, String tag) {
        log.append(a);
        log.append(b);
        FileLogger.logWarn(tag, log.toString());
        return new StringBuilder();
    }

    /** A builder holding the five parts. */
    public static StringBuilder OooOOo0(Object a, Object b, Object c, Object d, Object e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** Stores the flag. */
    public static void OooOo(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** A JSON object holding the two fields. */
    public static SafeJsonObject OooOo0o(String key1, Object value1, String key2, Object value2) {
        SafeJsonObject json = new SafeJsonObject();
        json.put(key1, value1);
        json.put(key2, value2);
        return json;
    }

    /** Adds the resource URI "res://" + package + path of the app's own resource to the list. */
    public static void OooOoO(Context context, StringBuilder uri, String path, List list) {
        uri.append(context.getPackageName());
        uri.append(path);
        list.add(uri.toString());
    }

    /** Lays the list out vertically. */
    public static void OooOoO0(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    /** Writes message followed by value under tag. */
    public static void OooOoOO(String message, Object value, String tag) {
        FileLogger.logWarn(tag, message + value);
    }

    /** Appends the four parts. */
    public static void OooOoo(StringBuilder builder, Object a, Object b, Object c, Object d) {
        OooOOO(builder, a, b, c, d);
    }

    /** Writes the four parts joined under tag. */
    public static void OooOoo0(Object a, Object b, Object c, Object d, String tag) {
        FileLogger.logWarn(tag, new StringBuilder().append(a).append(b).append(c).append(d).toString());
    }

    /** Reports a copy of the event with two extra fields. */
    public static void OooOooO(EventRecord event, String key1, String value1, String key2, String value2) {
        EventRecord copy = event.copy();
        copy.putExtra(key1, value1);
        copy.putExtra(key2, value2);
        EventReporter.submitEvent(copy);
    }

    /** New request params of the given signature type, for the owner's request. */
    public static RequestParams OooOo0(Object owner, int type) {
        owner.getClass();
        return new RequestParams(type);
    }

    /** New request params of the given signature type holding the one field. */
    public static RequestParams OooOo0O(Object owner, int type, String key, String value) {
        RequestParams params = OooOo0(owner, type);
        params.put(key, value);
        return params;
    }

    /** Puts the field into the params and starts the request's log line with label. */
    public static StringBuilder OooOOoo(RequestParams params, String key, String value, String label) {
        params.put(key, value);
        return new StringBuilder(label);
    }

    /** Signs the request for the API path into its headers, and returns the params to send. */
    public static Map<String, String> OooOo00(String path, HttpRequestBase request, RequestParams params) {
        request.setSignedHeaders(SdkUtils.buildSignedHeaders(path));
        return params.getParams();
    }
}
