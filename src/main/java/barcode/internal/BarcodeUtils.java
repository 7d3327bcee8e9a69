/*
 * Static helpers that translate integer codes for the detector's options and logging.
 * legacyFormats and legacyValueTypes turn a result's format bit and value type into enums for the
 * detect log. formats turns option bits into ObservableOp values for toBarcodeOptions.
 * isDynamiteAvailable caches whether the module is installed, and logLoadEvent records the result
 * of a load.
 */
package barcode.internal;

import android.content.Context;
import android.util.SparseArray;

import androidx.appcompat.widget.OooO00o_2;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.callback5.MultiListener;

import app.loader.DynamiteUtils;

import app.encoding.LayoutState;
import app.encoding.ObservableOp;
import app.encoding.ChimeSdRecordPresenter;
import app.encoding.BarcodeOptions;
import app.encoding.BarcodeType;
import app.encoding.ErrorCode;
import app.encoding.ModuleOptionsProvider;
import app.encoding.ModuleStatusChecker;
import app.encoding.ModelType;
import app.encoding.AbstractCollectionBase;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import app.lifecycle.IntKey;

public abstract class BarcodeUtils {

    /**
     * Keys are single bits from 1 to 4096 plus -1 for unknown; logDetection maps any out-of-range
     * format to -1 before the lookup.
     */
    public static final SparseArray legacyFormats;
    /**
     * Keys 0 to 12 are contiguous; any other value type finds no entry, and its caller substitutes
     * TYPE_UNKNOWN.
     */
    public static final SparseArray legacyValueTypes;

    static {
        SparseArray sparseArray = new SparseArray();
        legacyFormats = sparseArray;
        SparseArray sparseArray2 = new SparseArray();
        legacyValueTypes = sparseArray2;

        sparseArray.put(-1, ChimeSdRecordPresenter.FORMAT_UNKNOWN);
        sparseArray.put(1, ChimeSdRecordPresenter.FORMAT_CODE_128);
        sparseArray.put(2, ChimeSdRecordPresenter.FORMAT_CODE_39);
        sparseArray.put(4, ChimeSdRecordPresenter.FORMAT_CODE_93);
        sparseArray.put(8, ChimeSdRecordPresenter.FORMAT_CODABAR);
        sparseArray.put(16, ChimeSdRecordPresenter.FORMAT_DATA_MATRIX);
        sparseArray.put(32, ChimeSdRecordPresenter.FORMAT_EAN_13);
        sparseArray.put(64, ChimeSdRecordPresenter.FORMAT_EAN_8);
        sparseArray.put(128, ChimeSdRecordPresenter.FORMAT_ITF);
        sparseArray.put(256, ChimeSdRecordPresenter.FORMAT_QR_CODE);
        sparseArray.put(512, ChimeSdRecordPresenter.FORMAT_UPC_A);
        sparseArray.put(1024, ChimeSdRecordPresenter.FORMAT_UPC_E);
        sparseArray.put(2048, ChimeSdRecordPresenter.FORMAT_PDF417);
        sparseArray.put(4096, ChimeSdRecordPresenter.FORMAT_AZTEC);
        sparseArray2.put(0, BarcodeType.TYPE_UNKNOWN);
        sparseArray2.put(1, BarcodeType.TYPE_CONTACT_INFO);
        sparseArray2.put(2, BarcodeType.TYPE_EMAIL);
        sparseArray2.put(3, BarcodeType.TYPE_ISBN);
        sparseArray2.put(4, BarcodeType.TYPE_PHONE);
        sparseArray2.put(5, BarcodeType.TYPE_PRODUCT);
        sparseArray2.put(6, BarcodeType.TYPE_SMS);
        sparseArray2.put(7, BarcodeType.TYPE_TEXT);
        sparseArray2.put(8, BarcodeType.TYPE_URL);
        sparseArray2.put(9, BarcodeType.TYPE_WIFI);
        sparseArray2.put(10, BarcodeType.TYPE_GEO);
        sparseArray2.put(11, BarcodeType.TYPE_CALENDAR_EVENT);
        sparseArray2.put(12, BarcodeType.TYPE_DRIVER_LICENSE);
    }

    /**
     * Same single-bit keys as legacyFormats but without the -1 entry, so only real formats can be
     * selected.
     */
    public static final HashMap formats;

    /**
     * Empty until the first isDynamiteAvailable call stores the answer as a Boolean.
     */
    public static final AtomicReference dynamiteAvailable;

    static {
        AtomicReference atomicReference = new AtomicReference();
        dynamiteAvailable = atomicReference;
        HashMap hashMap = new HashMap();
        formats = hashMap;
        hashMap.put(1, ObservableOp.CODE_128);
        hashMap.put(2, ObservableOp.CODE_39);
        hashMap.put(4, ObservableOp.CODE_93);
        hashMap.put(8, ObservableOp.CODABAR);
        hashMap.put(16, ObservableOp.DATA_MATRIX);
        hashMap.put(32, ObservableOp.EAN_13);
        hashMap.put(64, ObservableOp.EAN_8);
        hashMap.put(128, ObservableOp.ITF);
        hashMap.put(256, ObservableOp.QR_CODE);
        hashMap.put(512, ObservableOp.UPC_A);
        hashMap.put(1024, ObservableOp.UPC_E);
        hashMap.put(2048, ObservableOp.PDF417);
        hashMap.put(4096, ObservableOp.AZTEC);
    }

    /**
     * Turns a format bit mask into BarcodeOptions. Each key is tested with a bitwise AND, so 288
     * (256 plus 32) selects QR_CODE and EAN_13, and 3 selects CODE_128 and CODE_39. Bits not in
     * the table, such as 8192, are ignored, and a mask made only of such bits gives an empty
     * format list. The order of the selected formats follows HashMap iteration.
     */
    public static BarcodeOptions toBarcodeOptions(IntKey intKey) {
        int flags = intKey.value;
        OooO00o_2 builder = new OooO00o_2();
        if (flags == 0) {
            // No flags set: every known format is added.
            Collection values = formats.values();
            int size = builder.OoooOOO;
            // Capacity is raised to fit all 13 formats before either copy path runs; the fast path
            // writes straight into the builder's backing array and stores the size it returns.
            builder.OooO0O0(values.size() + size);
            if (values instanceof AbstractCollectionBase) {
                builder.OoooOOO = ((AbstractCollectionBase) values).copyIntoArray((Object[]) builder.OoooOOo, builder.OoooOOO);
            } else {
                for (Object value : values) {
                    builder.OooO00o(value);
                }
            }
        } else {
            for (Map.Entry entry : (Set<Map.Entry>) formats.entrySet()) {
                if ((((Integer) entry.getKey()).intValue() & flags) != 0) {
                    builder.OooO00o((ObservableOp) entry.getValue());
                }
            }
        }
        MultiListener holder = new MultiListener();
        holder.payload = builder.OooO0OO();
        return new BarcodeOptions(holder);
    }

    /**
     * Wraps only the error code; the load event passes through logThrottled like the detect event.
     */
    public static void logLoadEvent(ModuleStatusChecker moduleStatusChecker, ErrorCode errorCode) {
        ModuleOptionsProvider recorder = new ModuleOptionsProvider();
        recorder.options = errorCode;
        moduleStatusChecker.logThrottled(recorder, LayoutState.ON_DEVICE_BARCODE_LOAD);
    }

    /**
     * A module version of zero or less counts as absent. Once an answer is stored, later calls
     * return it without querying the module again.
     */
    public static boolean isDynamiteAvailable() {
        if (dynamiteAvailable.get() != null) {
            return (Boolean) dynamiteAvailable.get();
        }
        Context context = MlKitContext.getInstance().getApplicationContext();
        ModelType modelType = BaseActivity2.DEFAULT_TYPE;
        // Queries the installed version of the named module from the application context of
        // MlKitContext.
        boolean z = DynamiteUtils.getModuleVersion(context, "com.google.mlkit.dynamite.barcode") > 0;
        dynamiteAvailable.set(Boolean.valueOf(z));
        return z;
    }
}
