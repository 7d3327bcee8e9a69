/*
 * Static helpers that each run a short fixed sequence: appending a device serial number,
 * formatting strings and dates, building SafeJsonObject values with integer fields, filling maps,
 * setting TextView text, showing a dialog, logging and reporting errors to an emitter. No static
 * state is kept between calls. Several helpers change a builder or map passed in and return
 * something else, so callers should expect those arguments to be modified.
 */
package app.encoding;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrofen.sdk.bean.CameraInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

import app.dispatch5.MultiModeCallback;

import app.core.ChainStep;

import app.encoding.FieldDescriptor;

import app.util.DisplayUtils;

import app.device.FileLogger;
import app.device.PreferenceStore;

import kotlin.collections.CollectionsKt;

import app.json.SafeJsonObject;

import io.reactivex.ObservableEmitter;

public abstract class StringFormatter {

    /**
     * The caller's builder is changed, and the returned string is its whole content: the existing
     * prefix followed by the serial.
     */
    public static String appendSerialNumber(CameraInfo deviceInfo, StringBuilder stringBuilder) {
        stringBuilder.append(deviceInfo.getSnNum());
        return stringBuilder.toString();
    }

    /**
     * Only 1 to 4 are accepted and returned unchanged; any other value throws a
     * NullPointerException, because throw null raises one.
     */
    public static int normalizeIndex(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        return 4;
                    }
                    throw null;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Parses the text between startIndex and the last suffixLength characters. For example, (2, 3,
     * "id:42px") takes substring(3, 5), which is "42". Non-numeric text throws
     * NumberFormatException.
     */
    public static int parseTrailingInt(int suffixLength, int startIndex, String str) {
        return Integer.parseInt(str.substring(startIndex, str.length() - suffixLength));
    }

    /**
     * i is converted from dp to pixels with the view's context and then subtracted from total; the
     * view is used only for that context.
     */
    public static int remainingWidth(View linearLayout, int i, int total) {
        return total - DisplayUtils.dpToPx(linearLayout.getContext(), i);
    }


    /**
     * The preference key is the builder's prefix followed by the serial, and the builder keeps the
     * appended serial afterwards.
     */
    public static void saveSerial(CameraInfo deviceInfo, StringBuilder prefixBuilder, String value) {
        prefixBuilder.append(deviceInfo.getSnNum());
        PreferenceStore.putString(prefixBuilder.toString(), value);
    }

    /**
     * Only the first count arguments reach the format; a count larger than args pads the copy with
     * nulls.
     */
    public static void setFormattedText(Object[] args, int count, Locale locale, String format, TextView textView) {
        textView.setText(String.format(locale, format, Arrays.copyOf(args, count)));
    }
    /**
     * The returned position moves by the length of newSegment, while text is what gets appended.
     */
    public static int appendAndAdvance(String newSegment, int pos, SpannableStringBuilder builder, String text) {
        pos += newSegment.length();
        builder.append(text);
        return pos;
    }

    /**
     * expectedLength only sizes the builder's initial capacity, and a negative value throws
     * NegativeArraySizeException.
     */
    public static String concatThree(int expectedLength, String a, String b, String c) {
        return new StringBuilder(expectedLength).append(a).append(b).append(c).toString();
    }

    /**
     * Adds one formatted string and returns matchCount plus increment, so a caller can keep a
     * running count in one call.
     */
    public static int addFormatted(Locale locale, String format, Object[] args,
                                   ArrayList resultList, int matchCount, int increment) {
        resultList.add(String.format(locale, format, args));
        return matchCount + increment;
    }
    /**
     * timestamp is read as milliseconds since the epoch, as Date expects.
     */
    public static String formatDate(long timestamp, SimpleDateFormat formatter) {
        return formatter.format(new Date(timestamp));
    }
    public static void wrapUnmodifiable(HashMap original) {
        HashMap copy = new HashMap(original);
        Collections.unmodifiableMap(copy);
    }
    public static String appendResString(Context context, int resId, StringBuilder builder) {
        builder.append(context.getString(resId));
        return builder.toString();
    }

    public static HashMap singletonMap(Class key, ChainStep value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
    /**
     * The builder's current text is appended after base, and suffix itself is left unchanged.
     */
    public static String concatWith(String base, StringBuilder suffix) {
        StringBuilder builder = new StringBuilder(base);
        builder.append((Object) suffix);
        return builder.toString();
    }

    /**
     * map receives key and value as a side effect, while the returned JSON text holds only
     * fieldName.
     */
    public static String putPairToJson(HashMap map, String key, String value,
                                       String fieldName, int fieldValue) {
        map.put(key, value);
        SafeJsonObject json = new SafeJsonObject();
        json.put(fieldName, fieldValue);
        return json.toString();
    }

    public static ChainSeed createFrom(HashMap original, int value) {
        HashMap copy = new HashMap(original);
        Collections.unmodifiableMap(copy);
        return new ChainSeed(value);
    }

    public static ChainStep createStepFrom(HashMap original, int value) {
        HashMap copy = new HashMap(original);
        Collections.unmodifiableMap(copy);
        return new ChainStep(value);
    }

    public static SafeJsonObject mapOf(int value, String fieldName) {
        SafeJsonObject json = new SafeJsonObject();
        json.put(fieldName, value);
        return json;
    }
    /**
     * The logged message is line1, line2, line3, then value, in that order. The returned builder
     * is new and empty, not the one that was logged.
     */
    public static StringBuilder appendAndSend(String line1, String line2, int value, String line3, String tag) {
        StringBuilder builder = new StringBuilder(line1);
        builder.append(line2);
        builder.append(line3);
        builder.append(value);
        FileLogger.logWarn(tag, builder.toString());
        return new StringBuilder();
    }

    /**
     * Drops the first iterator.nextIndex() + offset elements of source without moving the
     * iterator. For example, nextIndex 2 and offset 1 returns the list from the fourth element on.
     */
    public static List subListFrom(ListIterator iterator, int offset, Iterable source) {
        return CollectionsKt.drop(source, iterator.nextIndex() + offset);
    }
    public static FieldDescriptor buildRequestWrapper(int i, MultiModeCallback callback) {
        ChainSeed valueWrapper = new ChainSeed(i);
        // target is created on first use, so the put below never meets null; an existing
        // ChainTarget entry is replaced.
        if (((HashMap) callback.target) == null) {
            callback.target = new HashMap();
        }
        HashMap map = (HashMap) callback.target;
        map.put(ChainTarget.class, valueWrapper);

        HashMap hashmap = (HashMap) callback.target;
        // The descriptor gets an unmodifiable copy, so later changes to callback.target do not
        // reach it.
        Map snapshot = hashmap == null ? Collections.EMPTY_MAP : Collections.unmodifiableMap(new HashMap(hashmap));
        return new FieldDescriptor((String) callback.payload, snapshot);
    }
    /**
     * The message is wrapped in a plain Throwable, which ends the emitter with an error.
     */
    public static void reportError(String message, ObservableEmitter callback) {
        callback.onError(new Throwable(message));
    }

    public static void setConcatText(String first, String second, TextView textView) {
        String combined = first + second;
        textView.setText(combined);
    }
    public static SafeJsonObject mapOfTwo(int value1, String key1, int value2, String key2) {
        SafeJsonObject json = new SafeJsonObject();
        json.put(key1, value1);
        json.put(key2, value2);
        return json;
    }

    /**
     * The window attributes are applied first, then the content view is set, then the dialog is
     * shown.
     */
    public static void showDialog(Window window, WindowManager.LayoutParams params,
                                  Dialog dialog, View view) {
        window.setAttributes(params);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Like putPairToJson, map is changed as a side effect, but the JSON object itself is returned
     * instead of its text.
     */
    public static SafeJsonObject putAndCreate(HashMap map, String existingKey, String existingValue,
                                              String newKey, int newValue) {
        map.put(existingKey, existingValue);
        SafeJsonObject json = new SafeJsonObject();
        json.put(newKey, newValue);
        return json;
    }

}
