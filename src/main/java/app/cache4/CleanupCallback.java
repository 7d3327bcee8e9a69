/*
 * Implements many unrelated callback and function interfaces on one object, whose int flagId is
 * fixed at construction. Only onChoice switches on flagId; the other methods act the same for
 * every value. The methods with real effect dismiss a choice dialog, supply empty TreeMaps to
 * Gson, show a permission toast on failure, and merge two video-day results in apply. Both
 * constructors only set flagId, so an instance carries no other state.
 */
package app.cache4;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;


import com.velrizo.smarteye.R;
import com.google.gson.internal.ObjectConstructor;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.TreeMap;

import app.util5.StringUriFilter;




import app.text2.MiscUtils;


import app.util.CommonUtils2;
import app.util.ChoiceDialogListener;

import app.ResultCallback;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;


import app.callback13.StringCallback;

import app.playback.VideoDayResult;

import app.util.function.ValueConsumer;
import app.util.function.BinaryMapper;



import host.CallbackHost;

/**
 * One class serving many callback interfaces. flagId selects the behaviour of getValue, and the
 * constants 22 to 27 match its cases. getValue with constants 22 to 26 (the measurement flags that
 * only analytics/upload's Flags reads) and the members that no kind the app constructs uses stand in
 * the second copy under src/main/java-extra; INSTANCE_27 serves the video-day merge.
 */
public class CleanupCallback implements ChoiceDialogListener, ObjectConstructor, ResultCallback,
        app.callback.device.ResultCallback, StringCallback,
        ValueConsumer, NetworkClient, BinaryMapper,
        io.reactivex.functions.BiFunction {
    public static final CleanupCallback INSTANCE_27;
    public static CleanupCallback mainInstance;
    public static CleanupCallback secondaryInstance;
    public final int flagId;

    static {
        INSTANCE_27 = new CleanupCallback(27);
    }

    public CleanupCallback(int flagId) {
        this.flagId = flagId;
    }

    /**
     * The host is not kept; every instance made this way gets flagId 20.
     */
    public CleanupCallback(CallbackHost host) {
        this.flagId = 20;
    }

    private void logOne(String s) {
    }

    private void logTwo(String s) {
    }

    private void logThree(String s) {
    }

    private void logFour(String s) {
    }

    private void logFive(String s) {
    }

    private void logSix(String s) {
    }

    /**
     * True only on the main thread; a thread with no Looper gets null from myLooper, so the result
     * is false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void onError2(int code, String message) {
    }

    @Override
    public void onSuccess(String response) {
        int mode = flagId;
    }

    public Uri resolveUri(Uri uri) {

        return uri;
    }

    @Override
    public void onName(String name) {
        int mode = flagId;
    }

    public StringUriFilter createFilter(Uri uri) {
        // resolveUri returns its argument unchanged, so the filter wraps uri.toString(); a null
        // uri throws NullPointerException here.
        return new StringUriFilter(resolveUri(uri).toString());
    }

    @Override
    public void onChoice(DialogInterface dialog, String... choices) {
        // Every case, default included, dismisses the dialog, so the choices are not read and
        // flagId makes no difference.
        switch (flagId) {
            case 3:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }

    @Override
    public Object construct() {
        // Each call returns a new empty TreeMap, so maps Gson builds through this keep their keys
        // in natural sorted order.
        return new TreeMap<>();
    }


    // app.ResultCallback's failure: subscribeAfterPermission (BooleanSwitchConsumer) calls it when
    // the permission is refused.
    @Override
    public void onError() {
        CommonUtils2.showToastRes(R.string.toast_need_permission);
    }

    @Override
    public void onResponse(ResponseData response) {
        if (response.resultCode == 1001) {
            return;
        }
        response.getMessage();
    }

    @Override
    public void accept(Object command) {
        // Never returns normally: it throws whatever MiscUtils.classCastForObject builds from the
        // command.
        throw MiscUtils.classCastForObject(command);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public Object apply(Object d1, Object d2) {
        VideoDayResult calendarDataDto1 = (VideoDayResult)d1;
        VideoDayResult calendarDataDto2 = (VideoDayResult)d2;
        VideoDayResult dto = new VideoDayResult();
        // Merging needs both results to have succeeded; if either failed, the merged result is
        // marked unsuccessful and neither day list is copied.
        if (calendarDataDto1.success && calendarDataDto2.success) {
            ArrayList<String> list1 = calendarDataDto1.days;
            ArrayList<String> list2 = calendarDataDto2.days;
            ArrayList<String> list = new ArrayList<>(list1);
            list.addAll(list2);
            // The HashSet drops duplicate days but not their order: days [a, b] and [b, c] give
            // three days in unspecified order.
            HashSet<String> distinct = new HashSet<>(list);
            dto.success = true;
            String code1 = calendarDataDto1.errorMessage;
            // The first result's errorMessage wins unless it is null or empty, in which case the
            // second's is used.
            dto.errorMessage = TextUtils.isEmpty(code1) ? calendarDataDto2.errorMessage : code1;
            dto.days = new ArrayList<>(distinct);
            return dto;
        } else {
            dto.success = false;
            StringBuilder builder = new StringBuilder("postGetVideoDay error ------ 1.0:");
            builder.append(calendarDataDto1.code);
            builder.append("_2.0:");
            OooO00o_2.OooOo0o(builder, "tag", calendarDataDto2.code);
            return dto;
        }
    }
}
