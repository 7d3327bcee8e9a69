package app.ble;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;

import java.util.List;

import app.core.BleLogger;

import callbacks.CallbackRouter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Scheduler;

import schedulers.Schedulers;

/**
 * Static BLE helpers around the fastble BleManager.
 */
public abstract class BleConnector {
    public static Scheduler resolver;
    public static boolean initialized = false;

    public static void cancelScan() {
        BleLogger.log("cancelScan===:");
        // Cancelling is skipped when the scanner is already idle.
        if (BleManager.getInstance().getScanSate() != BleScanState.STATE_IDLE) {
            BleManager.getInstance().cancelScan();
        }
    }
    /**
     * Writes every packet and reports through callback: onSuccess once all succeed, onFail(-1,
     * message) on error. Empty or null packets fail at once and return null.
     */
    public static Disposable write(final BleDevice device, final CameraSnLoader bleData, final CallbackBase callback) {
        if (bleData.snList == null || bleData.snList.isEmpty()) {
            callback.onFail(-1, "write data empty");

            return null;
        }

        final List packets = bleData.snList;
        final BleWriteListener onWriteDataListener = new BleWriteListener();


        final CallbackRouter callbackRouter = new CallbackRouter(10, onWriteDataListener, device);
        // Each packet becomes one write through the router; with concatMap (prefetch 2) the next
        // write starts only once the previous one completed.
        final Function<Object, ObservableSource<Object>> writeMapper = new Function<Object, ObservableSource<Object>>() {
            @Override
            public ObservableSource<Object> apply(Object packet) {
                return Observable.create(new CallbackRouter(10, callbackRouter, packet));
            }
        };
        final BleWriteResultConsumer successConsumer = new BleWriteResultConsumer(callback, 0);
        final BleWriteResultConsumer errorConsumer = new BleWriteResultConsumer(callback, 1);

        // Duplicate items are dropped before writing, so each one is sent only once.
        // The returned disposable can be used to dispose the pending write.
        return Observable.fromIterable(packets)
                .concatMap(writeMapper, 2)
                .distinct()
                .toList()
                .observeOn(Schedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);
    }
}
