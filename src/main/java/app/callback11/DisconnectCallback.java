/*
 * One callback class serves many device requests, and the type given at construction picks the
 * branch in each method. Each branch casts source and target to the classes it needs, so a type
 * that does not match them throws a ClassCastException. onName reports first-step errors as code
 * 102, and onSuccess starts the follow-up request for types 1 and 8. The PP handlers log and
 * forward P2P replies, some as main-thread tasks that get flag 0 on success and 1 on failure;
 * accept handles a RequestResult for a MultiResultListener.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.RequestResult;
import com.dormelin.ppsplayer.CameraMsg;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.utils.FenrofenExecutors;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import io.reactivex.Observable;
import tools.DeviceUtils;
import io.reactivex.internal.functions.Functions;
import subscribers.EventSubscriber;
import provider.SchedulerProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.callback13.StringCallback;
import app.callback3.CallbackRouter;
import app.customer.FragmentHolder;
import app.device.DeviceJsonParser;
import app.device.DeviceState;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;
import app.json.SafeJsonObject;
import app.nvr.settings.ProgressForwarder;
import app.util.function.ValueConsumer;
import maps.delegate.CallbackDispatcher;

public final class DisconnectCallback implements StringCallback, CameraPlayerListener, ValueConsumer {

    /**
     * Selects the branch in every method except accept, and must agree with the runtime classes of
     * source and target.
     */
    public final int type;
    public final Object source;
    /**
     * Receives the outcome; its class differs by type.
     */
    public final Object target;

    public DisconnectCallback(int type, Object source, Object target) {
        this.type = type;
        this.source = source;
        this.target = target;
    }

    @Override
    public void onName(String msg) {
        // Every first-step error is reported with code 102. Types 0, 1, 6 and 8 use their own
        // dispatcher classes, and any other type is treated as a DelegatingCallback, which takes
        // onError rather than onError2.
        switch (this.type) {
        case 0:
            ((CallbackDispatcher) this.target).onError2(102, msg);
            return;
        case 1:
            ((app.device.upgrade.CallbackDispatcher) this.target).onError2(102, msg);
            return;
        case 6:
            ((app.callback.device.DeviceParamsCallback) this.target).onError2(102, msg);
            return;
        case 8:
            ((app.camera.dispatch.CallbackDispatcher) this.target).onError2(102, msg);
            return;
        default:
            ((DelegatingCallback) this.target).onError(102, msg);
            return;
        }
    }

    @Override
    public void PPFailureError(String msg) {
        int errorCode = -1;
        switch (this.type) {
        case 3:
            CommonHelper.sendConcat("--->setRelayEnable--P2P--errorMsg: ", msg, ((FenrofenDeviceController) this.source).tag);
            ((DeviceParamNoArgCallback) this.target).onError2(-1, msg);
            return;
        case 4:
            CommonHelper.sendConcat("--->setDevicesRebootImpl--P2P: ; errorMsg: ", msg, ((FenrofenDeviceController) this.source).tag);
            ((CallbackRouter) this.target).onError2(-1, msg);
            return;
        // Type 5 turns the raw message into a common device error text before a main-thread task
        // delivers it.
        case 5: {
            FileLogger.logWarn(((FenrofenDeviceController) this.source).tag, "--->getTimeLapsRecordList--failed: " + msg);
            String errorResult = PlaybackErrorMessages.commonDeviceError(msg);
            FenrofenExecutors.runOnMainThread(new DeviceCallbackTask(this, errorResult, 1));
            return;
        }
        // Type 7 only logs the failure; the target is not called.
        case 7:
            CommonHelper.sendConcat("--->pauseMusic--P2P: ", msg, ((FenrofenDeviceController) this.source).tag);
            return;
        case 9:
            CommonHelper.sendConcat("--->SDCardFormatPercent--P2P: ", msg, ((FenrofenDeviceController) this.source).tag);
            ((ProgressForwarder) this.target).dispatchFailure(-1, msg);
            return;
        // Type 11 expects the message to hold an integer code: "12" gives error code 12, while
        // "timeout" fails to parse, is logged and leaves -1. The code is then wrapped into a
        // CameraMsg with -5 before the main-thread task delivers it.
        case 11: {
            CommonHelper.sendConcat("--->startPreview--failed: ", msg, ((CameraController) this.source).tag);
            String tag = LogTag.TAG;
            try {
                errorCode = Integer.parseInt(msg);
            } catch (Exception e) {
                FileLogger.logDebug(LogTag.TAG, "[[[error]]] errorStartPreview msg=" + msg);
            }
            String errorResult3 = CameraMsg.createMsg("startPreview failed,error code:" + errorCode, -5);
            FenrofenExecutors.runOnMainThread(new CallbackTask(this, errorResult3, 1));
            return;
        }
        case 12:
            FileLogger.logWarn(((CameraController) this.source).tag, "--->startRecordMP4-failed: " + msg);
            FenrofenExecutors.runOnMainThread(new CallbackRunnable(this, msg, 1));
            return;
        // Types without a case here, including 0, 1, 6 and 8, post a StopConnectTask with flag 1.
        default:
            FenrofenExecutors.runOnMainThread(new StopConnectTask(this, msg, 1));
            return;
        }
    }

    @Override
    public void onSuccess(String msg) {
        // Success of the first step hands the same target on to the matching FenrofenDeviceController
        // setter, so the real request starts only after this callback succeeds.
        switch (this.type) {
        // Only types 1 and 8 act; any other type returns without calling anything.
        case 1:
            ((FenrofenDeviceController) this.source).unbindWirelessChime((app.device.upgrade.CallbackDispatcher) this.target);
            return;
        case 8: {
            FenrofenDeviceController deviceController = (FenrofenDeviceController) this.source;
            app.camera.dispatch.CallbackDispatcher callbackDispatcher = (app.camera.dispatch.CallbackDispatcher) this.target;
            // Type 8 asks the camera player to set device parameter 3 with an empty value, and a
            // ResultDispatcher of type 8 receives that reply for the same dispatcher.
            deviceController.getCameraPlayer().setdeviceparams(3, "", new ResultDispatcher(8, deviceController, callbackDispatcher));
            return;
        }
        }
    }

    /**
     * A failed RequestResult goes straight to onFailure with its code and message. A successful
     * one either hands its device to onDevice or, when DeviceState already holds items, first runs
     * a DeviceCallbackDispatcher for that device in the background.
     */
    @Override
    public void accept(Object value) {
        RequestResult requestResult = (RequestResult) value;
        MultiResultListener multiResultListener = (MultiResultListener) this.target;

        if (requestResult.isSuccess()) {
            // When DeviceState holds no items, the device is delivered at once with no background
            // task.
            if (DeviceState.INSTANCE.items.size() > 0) {
                UserRequestManager userRequestManager = (UserRequestManager) this.source;
                FenrofenDevice fenrofenDevice2 = requestResult.getFenrofenDevice();
                EventSubscriber previousSubscriber = userRequestManager.userSubscription;
                // Disposes an earlier subscription that is still live, so only the newest request
                // delivers a response.
                if (previousSubscriber != null && !previousSubscriber.isDisposed()) {
                    EventSubscriber currentSubscriber = userRequestManager.userSubscription;
                    DeviceUtils.dispose(currentSubscriber);
                }

                DeviceCallbackDispatcher deviceCallbackDispatcher = new DeviceCallbackDispatcher(userRequestManager, fenrofenDevice2);
                // The work runs on the IO scheduler, and its results arrive on the Android main
                // thread.
                Observable task = Observable.create(deviceCallbackDispatcher).subscribeOn(SchedulerProvider.io).observeOn(AndroidSchedulers.mainThread());
                ClickListener6 responseHandler = new ClickListener6(multiResultListener, 4);
                EventSubscriber eventSubscriber = new EventSubscriber(responseHandler, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                task.subscribe(eventSubscriber);
                // Stored so that the next accept call can dispose it.
                userRequestManager.userSubscription = eventSubscriber;
                return;
            }
            multiResultListener.onDevice(requestResult.getFenrofenDevice());
            return;
        }
        multiResultListener.onFailure(requestResult.getResultCode(), requestResult.getErrorMsg());
    }

    @Override
    public void PPSuccessHandler(String msg) {
        // Success branches mirror the failure ones by type, posting tasks with flag 0. Types
        // without a case, such as 0, 1, 6 and 8, post a StopConnectTask.
        switch (this.type) {
        case 3:
            CommonHelper.sendConcat("--->setRelayEnable--P2P--successMsg: ", msg, ((FenrofenDeviceController) this.source).tag);
            ((DeviceParamNoArgCallback) this.target).onSuccess();
            return;
        case 4:
            CommonHelper.sendConcat("--->setDevicesRebootImpl--P2P: ; successMsg: ", msg, ((FenrofenDeviceController) this.source).tag);
            ((CallbackRouter) this.target).onSuccess();
            return;
        case 5:
            FileLogger.logWarn(((FenrofenDeviceController) this.source).tag, "--->getTimeLapsRecordList--success: " + msg);
            FenrofenExecutors.runOnMainThread(new DeviceCallbackTask(this, msg, 0));
            return;
        case 7:
            CommonHelper.sendConcat("--->pauseMusic--P2P: ; successMsg: ", msg, ((FenrofenDeviceController) this.source).tag);
            ((app.callback.device.StringCallback) this.target).onSuccess("");
            return;
        case 9: {
            CommonHelper.sendConcat("--->SDCardFormatPercent--P2P: ", msg, ((FenrofenDeviceController) this.source).tag);
            // Percent stays 0 if SafeJsonObject throws a JSONException; otherwise optInt reads the
            // percent key with 0 as default, so {"percent":45} forwards 45.
            int percent = 0;
            try {
                percent = new SafeJsonObject(msg, 0).optInt("percent", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((ProgressForwarder) this.target).dispatchProgress(percent);
            return;
        }
        case 11:
            FileLogger.logWarn(((CameraController) this.source).tag, "--->startPreview--success xxxxxxxxxx: " + msg);
            FenrofenExecutors.runOnMainThread(new CallbackTask(this, msg, 0));
            return;
        case 12:
            FileLogger.logWarn(((CameraController) this.source).tag, "--->startRecordMP4-success: " + msg);
            FenrofenExecutors.runOnMainThread(new CallbackRunnable(this, msg, 0));
            return;
        default:
            FenrofenExecutors.runOnMainThread(new StopConnectTask(this, msg, 0));
            return;
        }
    }

}
