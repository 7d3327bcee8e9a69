package app.cache4;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import androidx.camera.camera2.internal.o000O00O_2;
import androidx.core.view.o000OOo_2;

import com.velrizo.smarteye.R;
import com.google.android.gms.internal.measurement.o;
import com.google.android.gms.internal.measurement.o0O0O0O_2;
import com.google.android.gms.internal.measurement.o0O0oo0o_2;
import com.google.android.gms.internal.measurement.o0OO0O0_2;
import com.google.android.gms.internal.measurement.o0OO0o00_2;
import com.google.android.gms.internal.measurement.o0OOooO0_2;
import com.google.android.gms.internal.measurement.oO00000o;
import com.google.android.gms.internal.measurement.oO0000O;
import com.google.android.gms.internal.measurement.oO0000o0;
import com.google.gson.internal.ObjectConstructor;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

import app.util5.UriFilter;
import app.util5.StringUriFilter;

import tasks.HeartbeatEntry;

import imaging.ClickListener;
import app.photography.TimeLapseViewModel;

import app.callback6.ExecutorProvider;

import app.text2.MiscUtils;

import barcode.internal.BarcodeScannerTask;
import barcode.internal.DetectorPair;

import app.util.CommonUtils2;
import app.util.ChoiceDialogListener;

import app.ResultCallback;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import analytics.upload.Supplier;
import analytics.upload.Flags;

import app.callback13.StringCallback;

import app.playback.VideoDayResult;

import app.util.function.ValueConsumer;
import app.util.function.BinaryMapper;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import hashing.DigestWrapper;

import host.CallbackHost;

import shared.OpenHelperConfig;
/**
 * One class serving many callback interfaces. flagId selects the behaviour of getValue, and the
 * constants 22 to 27 match its cases.
 */
public class CleanupCallback implements o000OOo_2, ChoiceDialogListener, ObjectConstructor, ResultCallback,
        app.callback.device.ResultCallback, StringCallback,
        ValueConsumer, OpenHelperConfig, IntMapper, ExecutorProvider, NetworkClient, Supplier, BinaryMapper,
        io.reactivex.functions.BiFunction {
    public static final CleanupCallback INSTANCE_22;
    public static final CleanupCallback INSTANCE_23;
    public static final CleanupCallback INSTANCE_24;
    public static final CleanupCallback INSTANCE_25;
    public static final CleanupCallback INSTANCE_26;
    public static final CleanupCallback INSTANCE_27;
    public static CleanupCallback mainInstance;
    public static CleanupCallback secondaryInstance;
    public final int flagId;

    static {
        INSTANCE_22 = new CleanupCallback(22);
        INSTANCE_23 = new CleanupCallback(23);
        INSTANCE_24 = new CleanupCallback(24);
        INSTANCE_25 = new CleanupCallback(25);
        INSTANCE_26 = new CleanupCallback(26);
        INSTANCE_27 = new CleanupCallback(27);
    }

    public CleanupCallback(int flagId) {
        this.flagId = flagId;
    }

    /**
     * The host is not kept; instances built this way always have flagId 20.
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
     * True only when called on the thread that runs the main looper.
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

    public ConcatHelper buildRequest(ClickListener dto, Object listener) {
        // Builds a request without a postprocessor, so both cache-choice fields are null.
        ConcatHelper request = new ConcatHelper(resolveUri(((ClickListener) dto).sourceUri).toString(), ((ClickListener) dto).rotationOptions, ((ClickListener) dto).decodeOptions, null, null);
        request.callerContext = listener;
        return request;
    }

    public Uri resolveUri(Uri uri) {

        return uri;
    }

    @Override
    public void onName(String name) {
        int mode = flagId;
    }

    /**
     * The postprocessor's key and class name go into the request, so the same source with
     * different postprocessors gives different requests.
     */
    public ConcatHelper buildNamedRequest(ClickListener dto, Object listener) {
        UriFilter cacheChoice = null;
        String cacheChoiceHelper = null;
        if (((ClickListener) dto).postprocessor != null) {
            TimeLapseViewModel processor = ((ClickListener) dto).postprocessor;
            cacheChoice = processor.getKey();
            cacheChoiceHelper = processor.getClass().getName();
        }
        ConcatHelper request = new ConcatHelper(resolveUri(((ClickListener) dto).sourceUri).toString(), ((ClickListener) dto).rotationOptions, ((ClickListener) dto).decodeOptions, cacheChoice, cacheChoiceHelper);
        request.callerContext = listener;
        return request;
    }

    public StringUriFilter createFilter(Uri uri) {
        return new StringUriFilter(resolveUri(uri).toString());
    }

    @Override
    public Object createDigest() {
        try {
            // Every Java platform must provide SHA-256, so the checked exception is rethrown
            // unchecked instead of handled.
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onChoice(DialogInterface dialog, String... choices) {
        // Every branch dismisses the dialog; the choices are ignored.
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
    public Object getValue() {
        // 22 returns the upload URL, 23 the upload window in ms (3600000 is one hour), 24 a test
        // boolean, 25 an attribution path and 26 a provider boolean. Any other flagId, including
        // 27, returns the high-priority trigger flag, which defaults to true.
        switch (flagId) {
            case 22: {
                List list = Flags.cachedFlags;
                o0O0O0O_2.OoooOOO.get();
                return (String) o0O0oo0o_2.OooO00o.OooO0oo(78, "measurement.upload.url",
                        "https://app-measurement.com/a").get();
            }
            case 23: {
                List list = Flags.cachedFlags;
                o0O0O0O_2.OoooOOO.get();
                return (Long) o0O0oo0o_2.OooO00o.OooO0o(3600000L, "measurement.upload.window_interval", 79).get();
            }
            case 24: {
                List list = Flags.cachedFlags;
                o.OoooOOO.get();
                return (Boolean) oO00000o.OooO00o.OooO0O0(0, "measurement.test.boolean_flag", false).get();
            }
            case 25: {
                List list = Flags.cachedFlags;
                o0O0O0O_2.OoooOOO.get();
                return (String) o0O0oo0o_2.OooO00o.OooO0oo(58, "measurement.rb.attribution.uri_path",
                        "privacy-sandbox/register-app-conversion").get();
            }
            case 26: {
                List list = Flags.cachedFlags;
                o0OOooO0_2 provider = (o0OOooO0_2) o0OO0O0_2.OoooOOO.o000oOoO.o000oOoO;
                return (Boolean) o0OO0o00_2.OooO0O0.get();
            }
            default: {
                List list = Flags.cachedFlags;
                oO0000O.OoooOOO.get();
                return (Boolean) oO0000o0.OooO00o.OooO0O0(2,
                        "measurement.rb.attribution.service.trigger_uris_high_priority", true).get();
            }
        }
    }

    @Override
    public Object construct() {
        // A new empty TreeMap on each call. Keys must be mutually comparable.
        return new TreeMap<>();
    }

    @Override
    public Object createPair(o000O00O_2 bundle) {
        // Each component is looked up in the bundle by its class.
        return new DetectorPair((BarcodeScannerTask) bundle.OooO00o(BarcodeScannerTask.class), (ExecutorSelector) bundle.OooO00o(ExecutorSelector.class),
                (MlKitContext) bundle.OooO00o(MlKitContext.class));
    }

    // app.ResultCallback's failure: subscribeAfterPermission (BooleanSwitchConsumer) calls it when
    // the permission is refused.
    @Override
    public void onError() {
        CommonUtils2.showToastRes(R.string.toast_need_permission);
    }

    @Override
    public int map(Object entry) {
        // The entry must be a HeartbeatEntry; its int value is returned unchanged.
        int kbps = ((HeartbeatEntry) entry).getIntValue();
        return kbps;
    }

    @Override
    public void onResponse(ResponseData response) {
        // Result code 1001 returns at once.
        if (response.resultCode == 1001) {
            return;
        }
        response.getMessage();
    }

    @Override
    public void onError8() {
    }

    @Override
    public void accept(Object command) {
        // Never returns normally; every call throws.
        throw MiscUtils.classCastForObject(command);
    }

    @Override
    public void onScrollProgress(int i1, int i2, int i3, int i4) {
    }

    @Override
    public void onScrollLimit(int i1, int i2, int i3, boolean b) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public Object apply(Object d1, Object d2) {
        // If both succeed, the day lists are merged without duplicates in no set order:
        // ["01","02"] and ["02","03"] give three days. The first non-empty error message is kept.
        // If either fails, the result only has success false.
        VideoDayResult calendarDataDto1 = (VideoDayResult)d1;
        VideoDayResult calendarDataDto2 = (VideoDayResult)d2;
        VideoDayResult dto = new VideoDayResult();
        if (calendarDataDto1.success && calendarDataDto2.success) {
            ArrayList<String> list1 = calendarDataDto1.days;
            ArrayList<String> list2 = calendarDataDto2.days;
            ArrayList<String> list = new ArrayList<>(list1);
            list.addAll(list2);
            HashSet<String> distinct = new HashSet<>(list);
            dto.success = true;
            String code1 = calendarDataDto1.errorMessage;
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
