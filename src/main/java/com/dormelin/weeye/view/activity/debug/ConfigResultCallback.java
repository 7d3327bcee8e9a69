/*
 * Reports the outcome of a BLE send to one of several owners, and kind chooses both the branch and
 * the type that target is cast to. Kinds 0 and 1 toast the 4G or Wi-Fi result on the activity of a
 * NetworkConfigClickListener. Kind 2 drives the retry loop of a SmartWiFiPresenter, and kind 3
 * forwards to an inner ConfigResultCallback held by a CallbackDispatcher. Any other kind treats
 * target as a BleSessionManager. A kind paired with a target of another type fails with
 * ClassCastException.
 */
package com.dormelin.weeye.view.activity.debug;

import android.widget.Toast;

import com.clj.fastble.data.BleDevice;

import app.adddevice.BellSoundLoader;
import app.adddevice.SmartWiFiPresenter;

import app.ble.BleSessionManager;
import app.ble.BleSuccessCallback;

import callback.SessionCallback;

import app.device.name.CallbackDispatcher;

import app.core.BleLogger;
import app.core.ExceptionLogger;

import result.SessionResultCallback;

import steps.SessionStep;

import tools.DeviceUtils;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class ConfigResultCallback implements BleSuccessCallback {
    public final int kind;
    public final Object target;

    public ConfigResultCallback(Object target2, int i) {
        this.kind = i;
        this.target = target2;
    }

    @Override
    public final void onFail(int rsp, String msg) {
        switch (this.kind) {
            case 0:
                Toast.makeText(((NetworkConfigClickListener) this.target).activity, "4g配网发送失败---------" + msg, 0).show();
                return;
            case 1:
                Toast.makeText(((NetworkConfigClickListener) this.target).activity, "wifi配网发送失败---------" + msg, 0).show();
                return;
            case 2:
                SmartWiFiPresenter smartWiFiPresenter = (SmartWiFiPresenter) this.target;
                // A failure re-posts retryTask on the UI handler after 100 ms, and the kind 2
                // success path removes it, which ends the loop.
                smartWiFiPresenter.uiHandler.postDelayed(smartWiFiPresenter.retryTask, 100);
                return;
            // Failure and success alike reach the inner callback's onSuccess.
            case 3:
                ((ConfigResultCallback) ((CallbackDispatcher) this.target).argument).onSuccess();
                return;
            default:
                onSuccess();
                return;
        }
    }

    @Override
    public final void onSuccess() {
        Object obj;
        switch (this.kind) {
            case 0:
                Toast.makeText(((NetworkConfigClickListener) this.target).activity, "4g配网发送成功", 0).show();
                return;
            case 1:
                Toast.makeText(((NetworkConfigClickListener) this.target).activity, "wifi配网发送成功", 0).show();
                return;
            case 2:
                SmartWiFiPresenter smartWiFiPresenter = (SmartWiFiPresenter) this.target;
                // The state is set to 6 and the pending retryTask is cancelled, so no retry fires
                // after a success.
                smartWiFiPresenter.setState(6);
                smartWiFiPresenter.uiHandler.removeCallbacks(smartWiFiPresenter.retryTask);
                return;
            case 3:
                ((ConfigResultCallback) ((CallbackDispatcher) this.target).argument).onSuccess();
                return;
            default:
                BleSessionManager bleSessionManager = (BleSessionManager) this.target;
                StringBuilder builder = new StringBuilder("startDataRecvListener ok.");
                BellSoundLoader session = bleSessionManager.session;
                // The session's activity field holds the BleDevice, and the log line appends its
                // device, or "device null" when there is none.
                if (((BleDevice) session.activity) == null) {
                    obj = "device null";
                } else {
                    obj = "" + ((BleDevice) session.activity).getDevice();
                }
                builder.append(obj);
                BleLogger.log(builder.toString());
                int state = session.soundId;
                // The chain starts only from state 4 with a device present, which moves the state
                // to 5. For example, soundId 4 with a device becomes 5 and subscribes, while
                // soundId 3 logs [DEVICE NULL] and returns even though a device exists.
                if (state != 4 || (BleDevice) session.activity == null) {
                    BleLogger.log("[DEVICE NULL]");
                    return;
                }
                session.soundId = 5;
                // Dispose the previous data observer before subscribing a new one.
                Disposable bleScanHelper = bleSessionManager.scanHelper;
                if (bleScanHelper != null) {
                    DeviceUtils.dispose(bleScanHelper);
                    bleSessionManager.scanHelper = null;
                }
                // Each SessionStep wraps the manager with a numeric selector and acts as the
                // subscribe source for one stage of the chain.
                SessionStep callbackAdapter = new SessionStep(bleSessionManager, 12);
                Observable taskSource = Observable.create(callbackAdapter);
                SessionStep multiListener = new SessionStep(bleSessionManager, 22);
                Observable taskSource2 = Observable.create(multiListener);
                SessionStep sessionStep = new SessionStep(bleSessionManager, 17);
                // These three steps run in sequence, in this order: each starts only after the
                // one before completes, and the first value (from the token step) ends the chain.
                Maybe task = Observable.concat(taskSource, taskSource2, Observable.create(sessionStep)).firstElement();
                // sessionCallback receives the first element and sessionResultCallback receives
                // any error. The returned Disposable is stored in scanHelper, so the next call can
                // dispose it.
                SessionCallback sessionCallback = new SessionCallback(bleSessionManager, 12);
                SessionResultCallback sessionResultCallback = new SessionResultCallback(bleSessionManager, 17);
                Disposable bleScanHelper2;
                // A NullPointerException from subscribe is rethrown unchanged. Any other Throwable
                // is logged and then rethrown wrapped in a NullPointerException, with the original
                // as its cause.
                try {
                    bleScanHelper2 = task.subscribe(sessionCallback, sessionResultCallback);
                    bleSessionManager.scanHelper = bleScanHelper2;
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable th) {
                    ExceptionLogger.log(th);
                    NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                    nullPointerException.initCause(th);
                    throw nullPointerException;
                }
                return;
        }
    }
}
