package app.cache4;

import androidx.camera.camera2.internal.o000O00O_2;
import androidx.core.view.o000OOo_2;
import com.google.android.gms.internal.measurement.o;
import com.google.android.gms.internal.measurement.o0O0O0O_2;
import com.google.android.gms.internal.measurement.o0O0oo0o_2;
import com.google.android.gms.internal.measurement.o0OO0O0_2;
import com.google.android.gms.internal.measurement.o0OO0o00_2;
import com.google.android.gms.internal.measurement.o0OOooO0_2;
import com.google.android.gms.internal.measurement.oO00000o;
import com.google.android.gms.internal.measurement.oO0000O;
import com.google.android.gms.internal.measurement.oO0000o0;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import app.util5.UriFilter;
import tasks.HeartbeatEntry;
import imaging.ClickListener;
import app.photography.TimeLapseViewModel;
import app.callback6.ExecutorProvider;
import barcode.internal.BarcodeScannerTask;
import barcode.internal.DetectorPair;
import analytics.upload.Supplier;
import analytics.upload.Flags;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import hashing.DigestWrapper;
import shared.OpenHelperConfig;

/**
 * Second copy of CleanupCallback, outside the build: getValue and the constants 22 to 26 (the
 * measurement flags, which only analytics/upload's Flags reads), Fresco's cache-key requests, a
 * SHA-256 digest, ML Kit's barcode component pair, the heartbeat mapper, an unused grant callback
 * and a scroll listener, which no kind the app constructs uses.
 */
public class CleanupCallback implements o000OOo_2, OpenHelperConfig, IntMapper, ExecutorProvider, Supplier {
    public static final CleanupCallback INSTANCE_22;
    public static final CleanupCallback INSTANCE_23;
    public static final CleanupCallback INSTANCE_24;
    public static final CleanupCallback INSTANCE_25;
    public static final CleanupCallback INSTANCE_26;

    private final int flagId;

    private CleanupCallback(int flagId) {
        this.flagId = flagId;
    }

    static {
        INSTANCE_22 = new CleanupCallback(22);
        INSTANCE_23 = new CleanupCallback(23);
        INSTANCE_24 = new CleanupCallback(24);
        INSTANCE_25 = new CleanupCallback(25);
        INSTANCE_26 = new CleanupCallback(26);
    }

    public ConcatHelper buildRequest(ClickListener dto, Object listener) {
        // Builds a request without a postprocessor, so both cache-choice fields are null.
        ConcatHelper request = new ConcatHelper(resolveUri(((ClickListener) dto).sourceUri).toString(), ((ClickListener) dto).rotationOptions, ((ClickListener) dto).decodeOptions, null, null);
        request.callerContext = listener;
        return request;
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
    public Object createPair(o000O00O_2 bundle) {
        // Each component is looked up in the bundle by its class.
        return new DetectorPair((BarcodeScannerTask) bundle.OooO00o(BarcodeScannerTask.class), (ExecutorSelector) bundle.OooO00o(ExecutorSelector.class),
                (MlKitContext) bundle.OooO00o(MlKitContext.class));
    }
    @Override
    public int map(Object entry) {
        // The entry must be a HeartbeatEntry; its int value is returned unchanged.
        int kbps = ((HeartbeatEntry) entry).getIntValue();
        return kbps;
    }
    @Override
    public void onError8() {
    }

    @Override
    public void onScrollProgress(int i1, int i2, int i3, int i4) {
    }

    @Override
    public void onScrollLimit(int i1, int i2, int i3, boolean b) {
    }

}
