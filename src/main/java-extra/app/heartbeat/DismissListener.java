package app.heartbeat;

import webview.support.BleSessionState;
import androidx.customview.widget.FocusStrategy$CollectionAdapter;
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
import app.listener.CallbackListener;
import analytics.upload.Supplier;
import analytics.upload.Flags;
import com.dormelin.weeye.view.pop.ListItem;

/**
 * Second copy of DismissListener, outside the build: getValue and the shared suppliers of kinds 21
 * to 27 (measurement flags, which only analytics/upload's Flags reads), the list adapter over a
 * BleSessionState (a copy of androidx.customview's package-private FocusStrategy adapter), and the
 * unused grant callback and CallbackListener, which no kind the app constructs uses.
 */
public final class DismissListener implements FocusStrategy$CollectionAdapter, CallbackListener, Supplier {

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

    private final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError8() {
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
    public final int size(Object obj) {
        BleSessionState blesessionstate = (BleSessionState) obj ;
        return blesessionstate.count;
    }
}
