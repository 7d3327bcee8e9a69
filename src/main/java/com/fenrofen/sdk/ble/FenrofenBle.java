/*
 * Wraps the FastBle BleManager singleton with static helpers for setup, scanning, connecting,
 * notifications and writes. init must run first: it configures the shared manager and creates the
 * single-thread scheduler that enableNotify and write subscribe on, so their BLE steps run one at
 * a time off the main thread while results come back on the main thread. Notifications pass each
 * incoming chunk through a FenrofenBleTransProtocol.Parser and forward only reassembled
 * application payloads. Writes send a BlePacket's chunks strictly in list order through RxJava,
 * retrying failed steps before reporting one success or one failure.
 */
package com.fenrofen.sdk.ble;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.scan.BleScanRuleConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

class FenrofenBle {
    /**
     * Single-thread scheduler created once by init and shared by every notify and write pipeline;
     * it stays null until init runs.
     */
    private static Scheduler bleScheduler;

    public static void init(Application app) {
        // The scan rule is global to the BleManager instance, so scan and scanConnect later
        // replace this one with their own.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().setAutoConnect(false).build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().init(app);

        // Connection attempts time out after 20000 ms, and the library's reconnect count is set to
        // 5.
        BleManager.getInstance().setConnectOverTime(20 * 1000).setReConnectCount(5);

        // Library logging is on only when the app's FLAG_DEBUGGABLE bit is set.
        BleManager.getInstance().enableLog((app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // The guard keeps repeated init calls from creating extra executor threads.
        if (bleScheduler == null) {
            bleScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
        }
    }

    public static void clearAllCache() {
        BleManager.getInstance().destroy();
    }

    public static boolean isBlueEnable() {
        return BleManager.getInstance().isBlueEnable();
    }

    public static void enableBLe() {
        BleManager.getInstance().enableBluetooth();
    }

    public static void disableBluetooth() {
        BleManager.getInstance().disableBluetooth();
    }

    public static void cancelScan() {
        // cancelScan is called only while a scan is running, never on an idle scanner.
        if (BleManager.getInstance().getScanSate() != BleScanState.STATE_IDLE) {
            BleManager.getInstance().cancelScan();
        }
    }

    public static void scan(long timeout, BleScanCallback callback) {
        // The global scan rule is rebuilt with the given timeout before each scan, which also
        // drops any name filter left by scanConnect.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
            .setAutoConnect(false)
            .setScanTimeOut(timeout)
            .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().scan(callback);
    }

    public static void connect(String deviceId, BleGattCallback bleGattCallback) {
        BleManager.getInstance().connect(deviceId, bleGattCallback);
    }

    public static void scanConnect(String deviceName, BleScanAndConnectCallback callback) {
        // Any running scan is stopped first, because scanAndConnect starts a new scan under the
        // rule set below.
        cancelScan();
        // The true argument makes the device-name match fuzzy, and auto-connect is turned on for
        // the connection that follows.
        BleScanRuleConfig bleScanRuleConfig = new BleScanRuleConfig.Builder()
            .setDeviceName(true, deviceName)
            .setAutoConnect(true)
            .build();
        BleManager.getInstance().initScanRule(bleScanRuleConfig);
        BleManager.getInstance().scanAndConnect(callback);
    }

    public static void disconnect(BleDevice device) {
        BleManager.getInstance().disconnect(device);
    }

    public static void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        BleManager.getInstance().setMtu(bleDevice, mtu, callback);
    }

    public static void enableNotify(
        BleDevice bleDevice, String uuid_service, String uuid_notify, BleNotifyCallback callback
    ) {
        // Defaults to header version 0, the only version Parser accepts.
        enableNotify(
            bleDevice, uuid_service, uuid_notify,
            0, callback
        );
    }

    public static void enableNotify(
        BleDevice bleDevice, String uuid_service, String uuid_notify,
        int headerVersion, BleNotifyCallback callback
    ) {
        // Each enableNotify call gets its own parser and fragment cache, so fragments from
        // different characteristics never mix. Any version other than 0 throws here, before
        // anything is subscribed.
        final FenrofenBleTransProtocol.Parser parser = new FenrofenBleTransProtocol.Parser(headerVersion);
        final InnerRxNotifyCallback innerRxNotifyCallback = new InnerRxNotifyCallback() {
            @Override
            public void onCharacteristicChanged(byte[] data) {
                // parseData returns null for middle fragments and for rejected chunks, so the
                // callback sees only complete payloads. For example, a message sent as three
                // chunks flagged 1, 1, 3 fires once, on the third chunk.
                byte[] appData = parser.parseData(data);
                if (appData != null) {
                    callback.onCharacteristicChanged(appData);
                }
            }
        };

        // Registration goes through doRetryWhenError, so a failed notify setup is retried once
        // before onNotifyFailure. The same callback object is reused and gets the new emitter on
        // each attempt.
        doRetryWhenError(new TaskCallback1() {
            @Override
            public void doTask(ObservableEmitter<Object> emitter) {
                innerRxNotifyCallback.setEmitter(emitter);
                BleManager.getInstance().notify(
                    bleDevice, uuid_service, uuid_notify,
                    innerRxNotifyCallback
                );
            }
        }, new FenrofenBleOpCallback() {
            @Override
            public void onSuccess() {
                callback.onNotifySuccess();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // The library's failure text is wrapped in an OtherException for the caller's
                // BleNotifyCallback.
                callback.onNotifyFailure(new OtherException(errMsg));
            }
        });
    }

    public static void disableNotify(BleDevice bleDevice, String uuid_service, String uuid_notify) {
        BleManager.getInstance().stopNotify(bleDevice, uuid_service, uuid_notify);
    }

    public static Disposable write(
        final BleDevice bleDevice, final String uuid_service,
        final String uuid_write, final BlePacket data,
        final FenrofenBleOpCallback callback
    ) {
        // A null packet, a null list or an empty list fails at once on the calling thread with
        // code -1, and null is returned instead of a Disposable.
        if (data == null || data.getDataList() == null || data.getDataList().isEmpty()) {
            callback.onFail(-1, "write data empty");
            return null;
        }
        final List<byte[]> databytesList = data.getDataList();

        // One write callback serves every chunk. concat subscribes to the next chunk only after
        // the previous one completes, so at most one write is in flight and swapping its emitter
        // is enough.
        final InnerRxWriteCallback innerRxWriteCallback = new InnerRxWriteCallback();

        return writeWithRetry(databytesList, new TaskCallback() {
            @Override
            public void doTask(ObservableEmitter<byte[]> emitter, byte[] bytes) {
                innerRxWriteCallback.setEmitter(emitter);
                BleLog.log("write===:" + Arrays.toString(bytes));
                // Passes false as FastBle's split flag, so each chunk is written exactly as given
                // and the library does not split it again.
                BleManager
                    .getInstance()
                    .write(
                        bleDevice,
                        uuid_service,
                        uuid_write,
                        bytes,
                        false,
                        innerRxWriteCallback);
            }
        }, callback);
    }

    /**
     * Runs the task on bleScheduler and resubscribes once on error, which re-runs the whole task.
     * Each emitted item calls onSuccess on the main thread (notify emits a single token), and a
     * final error becomes onFail(-1, message).
     */
    private static Disposable doRetryWhenError(
        final TaskCallback1 taskCallback,
        final FenrofenBleOpCallback opCallback
    ) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                taskCallback.doTask(emitter);
            }
        })
            .retry(1)
            .subscribeOn(bleScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    opCallback.onSuccess();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    opCallback.onFail(-1, throwable.getMessage());
                }
            });
    }

    private static Disposable writeWithRetry(
        final List<byte[]> databytesList,
        final TaskCallback task,
        final FenrofenBleOpCallback callback
    ) {
        // concatMap over a single-element just(list) turns the list into a sequence of chunk
        // writes.
        return Observable.just(databytesList)
            .concatMap(new Function<List<byte[]>, ObservableSource<byte[]>>() {
                @Override
                public ObservableSource<byte[]> apply(List<byte[]> databytesList) throws Exception {
                    List<Observable<byte[]>> obs = new ArrayList<>();
                    for (final byte[] bytes : databytesList) {
                        // Each chunk gets its own Observable with its own RetryWithDelay(1, 1000)
                        // policy, so a failed chunk is retried alone without resending the chunks
                        // before it.
                        Observable<byte[]> ob = Observable.create(new ObservableOnSubscribe<byte[]>() {
                            @Override
                            public void subscribe(ObservableEmitter<byte[]> emitter) throws Exception {
                                task.doTask(emitter, bytes);
                            }
                        }).retryWhen(new RetryWithDelay(1, 1000));
                        obs.add(ob);
                    }
                    // concat subscribes to the chunk Observables one after another in list order,
                    // on bleScheduler.
                    return Observable.concat(obs).subscribeOn(bleScheduler);
                }
            })
            .collect(new Callable<List<byte[]>>() {
                // collect emits only after every chunk has completed, so success is signalled once
                // after the last chunk rather than once per chunk.
                @Override
                public List<byte[]> call() throws Exception {
                    return new ArrayList<>();
                }
            }, new BiConsumer<List<byte[]>, byte[]>() {
                @Override
                public void accept(List<byte[]> bytes, byte[] datas) throws Exception {
                    bytes.add(datas);
                }
            })
            .retry(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<List<byte[]>>() {
                @Override
                public void accept(List<byte[]> bytes) throws Exception {
                    BleLog.log("write: all ok! ");
                    callback.onSuccess();
                }
            }, new Consumer<Throwable>() {
                // An error reaches this point only after a chunk's own retry policy has given up
                // and the outer retry(1), which restarts the whole list from the first chunk, has
                // also failed.
                @Override
                public void accept(Throwable throwable) throws Exception {
                    BleLog.log("write: ERROR. " + throwable.getMessage());
                    callback.onFail(-1, throwable.getMessage());
                }
            });
    }

    /**
     * A per-chunk step that starts the write of bytes; the emitter is finished later, from the
     * write callback.
     */
    private interface TaskCallback {
        void doTask(ObservableEmitter<byte[]> emitter, byte[] bytes);
    }

    /**
     * A single-shot step used by doRetryWhenError; the task finishes the emitter asynchronously,
     * from a library callback.
     */
    private interface TaskCallback1 {
        void doTask(ObservableEmitter<Object> emitter);
    }

    /**
     * Bridges FastBle write results into the current chunk's emitter. Success emits the written
     * bytes and completes, and failure errors with the library's description. The isDisposed
     * checks drop results that arrive after the subscription has been disposed.
     */
    private static class InnerRxWriteCallback extends BleWriteCallback {
        private ObservableEmitter<byte[]> emitter;

        public void setEmitter(ObservableEmitter<byte[]> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            if (!emitter.isDisposed()) {
                emitter.onNext(justWrite);
                emitter.onComplete();
            }
        }

        @Override
        public void onWriteFailure(BleException exception) {
            if (!emitter.isDisposed()) {
                emitter.onError(new Throwable(exception.getDescription()));
                emitter.onComplete();
            }
        }
    }

    /**
     * Bridges notify-setup results into an emitter. It is abstract because onCharacteristicChanged
     * is left to the caller, which parses the incoming data.
     */
    private static abstract class InnerRxNotifyCallback extends BleNotifyCallback {
        /**
         * A non-null marker is emitted on success, because RxJava does not allow null items.
         */
        private final Object token = new Object();
        private ObservableEmitter<Object> emitter;

        public void setEmitter(ObservableEmitter<Object> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onNotifySuccess() {
            if (!emitter.isDisposed()) {
                emitter.onNext(token);
                emitter.onComplete();
            }
        }

        @Override
        public void onNotifyFailure(BleException exception) {
            if (!emitter.isDisposed()) {
                emitter.onError(new Throwable(exception.getDescription()));
                emitter.onComplete();
            }
        }
    }
}
