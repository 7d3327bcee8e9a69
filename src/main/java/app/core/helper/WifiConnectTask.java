/*
 * Runnable that does one of two jobs, chosen by the constructor that built it and recorded in
 * mode. Mode 0 connects to the Wi-Fi named by the scan result at index in a CheckableAdapter and
 * hands the boolean result to a DeviceListTask. Mode 1 runs one step of a CaptureTask: it queues a
 * DeviceListTask on the task's dispatcher, then either proceeds at once when a network is
 * connected or queues an o0OoOo0 runner. In mode 1 the given callback runs at the end in every
 * case.
 */
package app.core.helper;

import capture.CaptureTask;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;

import com.facebook.imagepipeline.producers.o0OoOo0;

import java.util.Objects;

import pendingState.DeviceListTask;

import app.callback3.TransportContext;

import app.dispatch5.DispatchTarget;
import app.dispatch5.ActivityCallback2;

import alarm.AlarmModeCallback;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import wifilist.CheckableAdapter;

import app.device.ui.DeviceActionHandler;

public final class WifiConnectTask implements Runnable {
    public final int mode;

    /**
     * Untyped slots that run() casts back; their types must match mode, or run() throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object callback;
    public final int index;

    public WifiConnectTask(WifiHelper first, DeviceListTask second, CheckableAdapter d, int index) {
        this.mode = 0;

        this.first = first;
        this.second = second;
        this.callback = d;
        this.index = index;
    }

    public WifiConnectTask(CaptureTask first, TransportContext second, int index, Runnable callback) {
        this.mode = 1;

        this.first = first;
        this.second = second;
        this.index = index;
        this.callback = callback;
    }

    /**
     * 当一个对象被当作一个线程启动的时候执行的方法
     */
    @Override
    public void run() {
        switch (mode) {
            case 0: {
                WifiHelper wifiHelper = (WifiHelper) this.first;
                DeviceListTask callback = (DeviceListTask) this.second;
                CheckableAdapter d = (CheckableAdapter) this.callback;
                // On Android 10 and later this blocks the running thread until the network request
                // answers.
                boolean connected = wifiHelper.connectWifi(((ScanResult) d.scanResults.get(index)).SSID);
                callback.onResult(connected);
                break;
            }
            case 1: {

                CaptureTask captureTask = (CaptureTask) this.first;
                TransportContext viewModel = (TransportContext) this.second;
                int index = this.index;
                Runnable callback = (Runnable) this.callback;
                AlarmModeCallback dispatcher = (AlarmModeCallback) captureTask.dispatcher;
                try {
                    DispatchTarget ddp = (DispatchTarget) captureTask.dispatchTarget;
                    // A null dispatchTarget throws NullPointerException here, which the catch
                    // below does not take, so it leaves run() after the finally block has run the
                    // callback.
                    Objects.requireNonNull(ddp);
                    ((ActivityCallback2) dispatcher).execute(new DeviceListTask(ddp, 11));

                    ConnectivityManager cm = (ConnectivityManager) ((Context) captureTask.context).getSystemService(Context.CONNECTIVITY_SERVICE);

                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // 如果当前有连接的 网络
                    if (activeNetwork != null && activeNetwork.isConnected()) {

                        // With a connected network the step continues directly at the same index.
                        captureTask.proceed(viewModel, index);
                    } else {
                        // Otherwise proceeding is deferred to a runner queued on the same
                        // dispatcher.
                        o0OoOo0 connectRunner = new o0OoOo0(captureTask, viewModel, index, 3);
                        ((ActivityCallback2) dispatcher).execute(connectRunner);

                    }

                } catch (SynchronizationException e) {

                    // On SynchronizationException the job is scheduled again at index + 1.
                    DeviceActionHandler viewModel2 = (DeviceActionHandler) captureTask.actionHandler;
                    viewModel2.scheduleJob(viewModel, index + 1, false);

                } finally {
                    // Runs on success, on SynchronizationException and on any other exception.
                    callback.run();
                }


            }
        }

    }
}
