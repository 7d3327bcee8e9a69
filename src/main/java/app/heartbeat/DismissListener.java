package app.heartbeat;

import webview.support.BleSessionState;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.customview.widget.FocusStrategy$CollectionAdapter;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.binioter.guideview.OooOO0_2;
import com.velrizo.smarteye.R;
import com.google.android.gms.internal.measurement.c3;
import com.google.android.gms.internal.measurement.f3;
import com.google.android.gms.internal.measurement.o;
import com.google.android.gms.internal.measurement.o0O0O0O_2;
import com.google.android.gms.internal.measurement.o0O0O0Oo_2;
import com.google.android.gms.internal.measurement.o0O0O0o0_2;
import com.google.android.gms.internal.measurement.o0O0OO0_2;
import com.google.android.gms.internal.measurement.o0O0oo0o_2;
import com.google.android.gms.internal.measurement.o0OO0oO0_2;
import com.google.android.gms.internal.measurement.o0OO0o_2;
import com.google.android.gms.internal.measurement.o0OOO0;
import com.google.android.gms.internal.measurement.o0OOO00_2;
import com.google.android.gms.internal.measurement.o0OOO0OO;
import com.google.android.gms.internal.measurement.o0OO_2;
import com.google.android.gms.internal.measurement.oO00000o;
import com.google.android.gms.internal.measurement.oO0O0O0o;
import com.google.android.gms.internal.measurement.oOo000o0;
import com.google.android.gms.internal.measurement.r3;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import app.AppSession;
import app.ResultCallback;
import app.util.CommonUtils2;
import app.util.ChoiceDialogListener;
import app.util.MarkerInterface;
import app.guide.Tag;
import app.rollout.ByteSink;
import app.listener.CallbackListener;
import app.callback.device.RangeCallback;
import app.callback.device.CompleteCallback;
import app.callback13.StringCallback;
import app.util.function.Transformer;
import app.image.PrefixedModelLoader;

import analytics.upload.Supplier;
import analytics.upload.Flags;

import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.dormelin.weeye.view.pop.ListItem;

/**
 * One class serves many callback interfaces. Where behaviour differs, kind selects it. Most of the
 * callbacks here do nothing.
 */
public final class DismissListener implements Preference.SummaryProvider<Preference>, ChoiceDialogListener, MarkerInterface,
        StringCallback, ResultCallback, Tag, OooOO0_2, RangeCallback,
        FocusStrategy$CollectionAdapter, ByteSink, CallbackListener, ModelLoaderFactory,
        CompleteCallback, Supplier, app.callback.device.ResultCallback, Transformer {

    /**
     * Each of these shared instances picks a getValue branch by its kind. Kind 27 has no case of
     * its own, so it falls to the default branch.
     */
    public static final DismissListener boolFlagSupplier = new DismissListener(21);
    public static final DismissListener longFlagSupplier = new DismissListener(22);
    public static final DismissListener staleDataFlagSupplier = new DismissListener(23);
    public static final DismissListener doubleFlagSupplier = new DismissListener(24);
    public static final DismissListener intFlagSupplier = new DismissListener(25);
    public static final DismissListener batchSizeSupplier = new DismissListener(26);
    public static final DismissListener booleanFlagSupplier = new DismissListener(27);
    public static DismissListener sharedInstance;



    public final int kind;

    public DismissListener(int i) {
        this.kind = i;
    }

    private final void logWithLevel(int i, String s) {
    }

    @Override
    public final void onPause() {
    }

    private final void reportDetail(int i, String s) {
    }

    @Override
    public final void writeEntry(long j, String s) {
    }

    @Override
    public final void onError2(int i, String s) {
    }

    private final void reportMessage(String s) {
    }

    private final void reportWarning(String s) {
    }

    private final void reportError(String s) {
    }

    private final void reportInfo(String s) {
    }

    private final void reportDebug(String s) {
    }

    @Override
    public final void onDetail(int i, String s) {
    }

    private final void resetState() {
    }

    private final void reportTrace(String s) {
    }

    private final void clearState() {
    }

    @Override
    public final void flush() {
    }

    private final void onStart() {
    }

    private final void onStop() {
    }

    @Override
    public final CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        // TextUtils.isEmpty(null) is true, so this returns the "not set" text whenever the
        // argument is an EditTextPreference.
        if(TextUtils.isEmpty(null))
            return editTextPreference.getContext().getString(R.string.not_set);
        else
            return null;
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final byte[] toByteArray() {
        return null;
    }

    @Override
    public final void clear() {
    }

    /**
     * Only the string is kept, as the session key. Both ints are ignored.
     */
    @Override
    public final void onRange(int i, int i2, String s) {
        AppSession appSession = AppSession.getInstance();
        appSession.sessionKey = s;
    }

    @Override
    public final void onChoice(DialogInterface dialogInterface, String... strings) {
        // Dismisses the dialog whatever was chosen.
        dialogInterface.dismiss();
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onError() {
        // Kind 6 and every other kind show the same permission toast.
        switch(kind) {
            default:
                CommonUtils2.showToastRes(R.string.toast_need_permission);
                return;
            case 6:
                CommonUtils2.showToastRes(R.string.toast_need_permission);
                return;
        }
    }

    @Override
    public void onError8() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory baseActivity2) {
        return new PrefixedModelLoader(0);
    }

    @Override
    public void onName(String s) {
    }

    /**
     * Logical AND over an Object[] of Booleans that stops at the first false. An empty array gives
     * true. A null element throws NullPointerException, and a non-Boolean element throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj ) {
        boolean flag = true;
        Object aobj[] = (Object[]) obj ;
        for(int i = 0; i < aobj.length; i++) {
            if(!((Boolean) aobj[i]).booleanValue()) {
                flag = false;
                break;
            }
        }

        return Boolean.valueOf(flag);
    }

    @Override
    public final Object getValue() {
        // Each kind reads one configuration value. Each Long default is the value passed next to
        // its flag name.
        switch(kind) {
            default: {
                o0OOO0 flags = (o0OOO0) o0OOO00_2.OoooOOO.o000oOoO.o000oOoO;
                boolean booleanValue = (Boolean) o0OOO0OO.OooO0O0.get();
                return new Boolean(booleanValue);
            }
            case 21: {
                o0OO0oO0_2 flags = (o0OO0oO0_2) o0OO0o_2.OoooOOO.o000oOoO.o000oOoO;
                boolean booleanValue = (Boolean) o0OO_2.OooO00o.get();
                return new Boolean(booleanValue);
            }
            case 22: {
                List list = Flags.cachedFlags;
                o0O0O0O_2.OoooOOO.get();
                // Default 21600000 ms is 6 hours.
                return (Long) o0O0oo0o_2.OooO00o.OooO0o(21600000L, "measurement.sgtm.upload.retry_max_wait", 52).get();
            }
            case 23: {
                List list = Flags.cachedFlags;
                o0O0O0O_2.OoooOOO.get();
                // Default 86400000 ms is 24 hours.
                return (Long) o0O0oo0o_2.OooO00o.OooO0o(86400000L, "measurement.upload.stale_data_deletion_interval", 53).get();
            }
            case 24: {
                List list = Flags.cachedFlags;
                o.OoooOOO.get();
                oOo000o0 registry = oO00000o.OooO00o;
                AtomicReferenceArray atomicreferencearray = (AtomicReferenceArray) registry.OoooOOO;
                // Slot 2 of the shared array caches the flag reader and is created lazily.
                f3 obj1 = (f3) atomicreferencearray.get(2);
                if(obj1 == null) {
                    r3 rawvalue = (r3) ((oO0O0O0o) registry.OoooOOo).OoooOOO;
                    obj1 = new c3("measurement.test.double_flag", rawvalue);
                    // compareAndSet lets only one thread install its reader. If another thread has
                    // filled the slot, the loop ends, and the winner's reader is used so every
                    // caller shares one instance.
                    do {
                        if(atomicreferencearray.compareAndSet(2, null, obj1))
                            return (Double) obj1.get();
                    } while(atomicreferencearray.get(2) == null);
                    obj1 = (f3) atomicreferencearray.get(2);
                    obj1.getClass();
                }
                return (Double) obj1.get();
            }
            case 25: {
                List list = Flags.cachedFlags;
                o0O0O0O_2.OoooOOO.get();
                // Default 65536. The long is narrowed to int, so values above Integer.MAX_VALUE
                // would wrap.
                return (int) ((Long) o0O0oo0o_2.OooO00o.OooO0o(65536L, "measurement.upload.max_batch_size", 75).get()).longValue();
            }
            case 26: {
                List list = Flags.cachedFlags;
                o0O0O0o0_2 flags = (o0O0O0o0_2) o0O0O0Oo_2.OoooOOO.o000oOoO.o000oOoO;
                // The long is narrowed to int, just as in case 25.
                return (int) ((Long) o0O0OO0_2.OooO00o.get()).longValue();
            }
        }
    }

    @Override
    public final Object get(Object obj , int i) {
        // Together with size(), this lets a BleSessionState be read as an indexed list.
        return (ListItem) ((BleSessionState) obj ).getItem(i);
    }

    @Override
    public final void onSuccess(String s) {
    }

    @Override
    public final int size(Object obj) {
        BleSessionState blesessionstate = (BleSessionState) obj ;
        return blesessionstate.count;
    }
}
