package app.ble;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.google.common.util.concurrent.o0O0O00_2;

import java.util.List;
import java.util.concurrent.Callable;

import app.core.ExceptionLogger;
import app.core.BleLogger;

import callbacks.CallbackRouter;

import app.handler.CallbackHandler;

import app.callback9.CallbackDispatcher;

import reactive.DelayedTask;
import reactive.ThreadMode;

import io.reactivex.Scheduler;
import scheduler.Schedulers;

import io.reactivex.internal.functions.ObjectHelper;

import com.dormelin.weeye.view.activity.setting.ObserverAdapter;
import adapter.SourceAdapter;

import source.DistinctSource;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import source.ScalarMapSource;

import collect.ListCollector;
import collect.SchedulingObserver;

import io.reactivex.internal.observers.ConsumerSingleObserver;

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
    public static ConsumerSingleObserver write(final BleDevice device, final BlePacketData bleData, final CallbackBase callback) {
        try {
            if (bleData.packets == null || bleData.packets.isEmpty()) {
                callback.onFail(-1, "write data empty");

                return null;
            }

            final List packets = bleData.packets;
            final BleWriteListener onWriteDataListener = new BleWriteListener();


            final CallbackRouter callbackRouter = new CallbackRouter(10, onWriteDataListener, device);
            final Callable callable = DelayedTask.toCallable(packets);
            final CallbackDispatcher callbackDispatcher = new CallbackDispatcher(callbackRouter, 27);
            ObjectHelper.verifyPositive(2, "prefetch");
            // A null value from the callable yields an empty source, so nothing is written and
            // success follows an empty list.
            final Object value = callable.call();

            final DelayedTask mappedSource = value == null ? ObservableEmpty.INSTANCE : new ScalarMapSource(value, callbackDispatcher);
            final o0O0O00_2 keySelector = new o0O0O00_2(1);
            final CallbackHandler callbackHandler = new CallbackHandler(12);

            // Duplicate items are dropped before writing, so each one is sent only once.
            final DistinctSource distinctSource = new DistinctSource(mappedSource, keySelector, callbackHandler);
            final ListCollector listCollector = new ListCollector(distinctSource);
            final ThreadMode threadMode = new SourceAdapter(listCollector);
            final Scheduler scheduler = Schedulers.defaultScheduler();
            final BleWriteResultConsumer successConsumer = new BleWriteResultConsumer(callback, 0);
            final BleWriteResultConsumer errorConsumer = new BleWriteResultConsumer(callback, 1);
            final ConsumerSingleObserver resultObserver = new ConsumerSingleObserver(successConsumer, errorConsumer);

            try {
                final SchedulingObserver schedulingObserver = new SchedulingObserver(resultObserver, scheduler);
                try {
                    threadMode.subscribe(new ObserverAdapter(schedulingObserver));
                    // The returned observer can be used to dispose the pending write.
                    return resultObserver;
                } catch (NullPointerException e) {
                    // NullPointerExceptions pass through; other failures are wrapped in one with
                    // the original as cause.
                    throw e;
                } catch (Throwable e) {
                    ExceptionLogger.log(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                ExceptionLogger.log(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
