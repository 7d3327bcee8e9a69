package app.util5;

import com.binioter.guideview.GuideBuilder;
import com.google.gson.internal.ObjectConstructor;
import com.dormelin.weeye.widget.media.MediaPlayerMarker;
import com.vc.audio.MwAudioListener;
import encoder.ResourceEncoder;
import com.google.firebase.components.ComponentFactory;
import app.wifi.DeviceAddListener;
import app.util.ChoiceDialogListener;
import app.callback.device.CompleteCallback;
import analytics.upload.Supplier;
import app.callback13.StringCallback;
import app.util.function.ValueConsumer;
import request.PPCallback;
import config.ConfigFlag;
import android.content.Context;
import android.util.Log;
import com.google.firebase.components.ComponentContainer;
import com.google.android.gms.internal.measurement.o0O0O0O_2;
import com.google.android.gms.internal.measurement.o0O0oo0o_2;
import com.google.android.gms.internal.measurement.oO0000O;
import com.google.android.gms.internal.measurement.oO0000o0;
import java.io.File;
import java.io.IOException;
import java.util.List;
import encoder.EncodeOptions;
import resource.ResourceRef;
import gif.GifBufferHolder;
import gif.GifDrawableState;
import util.GifEncoderUtil;
import telemetry.BitUtil;
import telemetry.DeviceSelectAdapter2;
import telemetry.InvalidationRunner;
import telemetry.RingVolumeClickListener;
import component.ContextHelper;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import app.settings3.PermissionRequest;
import analytics.upload.Flags;

/**
 * Second copy of BatteryTask, outside the build: the roles of library internals merged into it,
 * which the app never uses (it builds kinds 3, 8 and 20, as a bind listener, a dialog listener, an
 * audio SDK listener and a completion callback): the measurement SDK's flag defaults (kinds 22 to
 * 27, getValue, used only by analytics/upload's Flags), Glide's GIF encoder (encode,
 * getEncodeStrategy), Firebase's component factory (create), a config store's get and put, and a
 * StringCallback role (onSuccess(String)) that nothing passes it as, and request.PPCallback's
 * onResult and onFinish (that interface exists nowhere; its two PP* methods are MwAudioListener's,
 * which the build's copy keeps).
 */
public final class BatteryTask implements DeviceAddListener, ObjectConstructor, ValueConsumer, MwAudioListener, ChoiceDialogListener, GuideBuilder.OnVisibilityChangedListener, MediaPlayerMarker, PPCallback, ResourceEncoder, ComponentFactory, StringCallback, CompleteCallback, Supplier {

    /**
     * In getValue, kinds 22 to 26 each have their own case, and kind 27 falls to the default case.
     */
    public static final BatteryTask maxRealtimeEvents = new BatteryTask(22);
    public static final BatteryTask cacheTime = new BatteryTask(23);
    public static final BatteryTask idleDisconnect = new BatteryTask(24);
    public static final BatteryTask uriScheme = new BatteryTask(25);
    public static final BatteryTask attributionWindow = new BatteryTask(26);
    public static final BatteryTask enableAttribution = new BatteryTask(27);

    private final int kind;

    public BatteryTask(int kind) {
        this.kind = kind;
    }

    @Override   
    public  ConfigFlag get(String key) {
        return null;
    }

    @Override
    public boolean encode(Object obj, File file, EncodeOptions encodeOptions) {
        // obj must be a ResourceRef holding a GifDrawableState. Any other type throws
        // ClassCastException, which is not caught here.
        ResourceRef resourceRef = (ResourceRef) obj;
        try {
            GifDrawableState resource = (GifDrawableState) resourceRef.get();
            // A read-only view is written, so the position and limit of the stored buffer stay
            // unchanged.
            GifEncoderUtil.writeBuffer(((GifBufferHolder) resource.holder.delegate).state.buffer.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // 5 equals Log.WARN, so the warning appears only when this tag is loggable at warn
            // level.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            // An I/O failure is reported as false instead of being thrown.
            return false;
        }
    }

    @Override
    public int getEncodeStrategy(EncodeOptions encodeOptions) {
        return 1;
    }

    @Override
    public void put(String str, ConfigFlag configFlag) {

    }

    @Override
    public  Object create(ComponentContainer container) {
        // Kind 17 builds a ContextHelper from the container's Context. Every other kind takes the
        // default branch.
        switch (this.kind) {
            case 17:
                return new ContextHelper((Context) container.get(Context.class));
            default: {
                MlKitContext provider = (MlKitContext) container.get(MlKitContext.class);
                synchronized (RingVolumeClickListener.class) {
                    // both required properties are always set here
                    if (3 != 3) {
                        StringBuilder sb = new StringBuilder();
                        if ((3 & 1) == 0) {
                            sb.append(" enableFirelog");
                        }
                        if ((3 & 2) == 0) {
                            sb.append(" firelogEventType");
                        }
                        String valueOf = String.valueOf(sb);
                        throw new IllegalStateException(valueOf.length() != 0 ? "Missing required properties:".concat(valueOf) : new String("Missing required properties:"));
                    }
                    InvalidationRunner runner = new InvalidationRunner();
                    // Java monitors are reentrant, so taking the same class lock again does not
                    // block. The shared instance is created lazily under this lock.
                    synchronized (RingVolumeClickListener.class) {
                        if (RingVolumeClickListener.instance == null) {
                            RingVolumeClickListener.instance =  new DeviceSelectAdapter2(0);
                        }
                        BitUtil result = (BitUtil) RingVolumeClickListener.instance.get(runner);
                    }
                }
                // Every kind other than 17 gets a new PermissionRequest(0).
                return  new PermissionRequest(0);
            }
        }
    }

    @Override   
    public void onSuccess(String s) {
    }

    @Override   
    public Object getValue() {
        // The long numbers given with the keys convert as follows: 86400000 ms is 24 hours, 5000
        // ms is 5 seconds, and 3600000 ms is 1 hour.
        switch (this.kind) {
            case 22: {
                List list = Flags.cachedFlags;
                o0O0O0O_2.OoooOOO.get();
                // The Long is narrowed to int, so a value above Integer.MAX_VALUE would wrap
                // around.
                return (int) ((Long) o0O0oo0o_2.OooO00o.OooO0o(10L, "measurement.upload.max_realtime_events_per_day", 74).get()).longValue();
            }
            case 23: {
                List list = Flags.cachedFlags;
                o0O0O0O_2.OoooOOO.get();
                return (Long) o0O0oo0o_2.OooO00o.OooO0o(86400000L, "measurement.config.cache_time", 5).get();
            }
            case 24: {
                List list = Flags.cachedFlags;
                o0O0O0O_2.OoooOOO.get();
                return (Long) o0O0oo0o_2.OooO00o.OooO0o(5000L, "measurement.service_client.idle_disconnect_millis", 36).get();
            }
            case 25: {
                List list = Flags.cachedFlags;
                o0O0O0O_2.OoooOOO.get();
                return (String) o0O0oo0o_2.OooO00o.OooO0oo(60, "measurement.rb.attribution.uri_scheme", "https").get();
            }
            case 26: {
                List list = Flags.cachedFlags;
                o0O0O0O_2.OoooOOO.get();
                return (Long) o0O0oo0o_2.OooO00o.OooO0o(3600000L, "45769094", 11).get();
            }
            // Kind 27, and any kind not listed above, reads a Boolean flag.
            default: {
                List list = Flags.cachedFlags;
                oO0000O.OoooOOO.get();
                return (Boolean) oO0000o0.OooO00o.OooO0O0(4, "measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", true).get();
            }
        }
    }

    @Override
    public void onResult(String s) {

    }

    @Override
    public void onFinish() {

    }
}
