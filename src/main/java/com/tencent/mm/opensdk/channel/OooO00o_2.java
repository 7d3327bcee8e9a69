package com.tencent.mm.opensdk.channel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * The app's shared small helpers under the shrinker's names: string building, logging with a
 * value, bundles of one int, text and colours of a TextView, a preference write, a file test.
 */
public final class OooO00o_2 {

    private OooO00o_2() {
    }

    /** prefix followed by value, e.g. a topic and a user id. */
    public static String OooO(String value, String prefix) {
        return prefix + value;
    }

    /** a * b + c + d: minutes * 60 + hours-in-seconds + seconds. */
    public static int OooO0OO(int a, int b, int c, int d) {
        return a * b + c + d;
    }

    /** A Bundle holding value under key. */
    public static Bundle OooO0oO(int value, String key) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /** value followed by suffix. */
    public static String OooO0oo(int value, String suffix) {
        return value + suffix;
    }

    /** The four parts joined. */
    public static String OooOO0(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    /** builder's text followed by text and value. */
    public static String OooOO0o(StringBuilder builder, String text, int value) {
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }

    /** Shows value followed by suffix ("%") in textView. */
    public static void OooOOOO(int value, TextView textView, String suffix) {
        textView.setText(value + suffix);
    }

    /** Logs message followed by value under tag. */
    public static void OooOOOo(int value, String message, String tag) {
        Log.d(tag, message + value);
    }

    /** Stores value under key. */
    public static void OooOOo(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Colours textView's text with the colour resource colorRes. */
    public static void OooOOo0(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /** Whether a file stands at path. */
    public static boolean OooOo(String path) {
        return new File(path).exists();
    }

    /** Shows prefix followed by text in textView. */
    public static void OooOo0(String prefix, String text, TextView textView) {
        textView.setText(prefix + text);
    }

    /** Logs builder's text followed by value under tag. */
    public static void OooOo0o(StringBuilder builder, String tag, int value) {
        builder.append(value);
        Log.d(tag, builder.toString());
    }
}
