package app.device.name;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import app.cache2.EventReporter;
import app.callback.device.ResultCallback;
import app.callback13.SuccessCallback;
import android.os.Message;
import app.playback.PlaybackController2;
import app.device.FileLogger;
import app.session.BlePacketHeader;
import app.util.AppConfigManager;
import app.util.CommonUtils2;
import app.util.OssUploadCallback;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import app.playback.DeviceFragmentHost;

import java.util.Date;

/**
 * One callback object for several requests; kind picks the behaviour, target and argument hold
 * what it works on:
 * 10: the download progress of the issue file (argument: its object key) of an AppConfigManager;
 * 11: the upload of a preset point image by an OssUploadCallback (argument: the object key),
 * whose StringCallback gets the key on success and the failure text otherwise;
 * 15: the watch-time dialog of the NVR watch position screen (argument: the activity, target:
 * the dialog), read by the list's click handler;
 * 24: the local playback's chosen day (target: the DeviceFragmentHost, argument: the Date), applied
 * once its device controller is connected;
 * 25 and 26: the video password entered for a PlaybackController2 (target) after its message
 * (argument) 4354 (year and month of a day switch: the device is connected and the day queried)
 * or 4352 (the live connection: the preview starts again), as the password dialog's types 3 and 1;
 * 27: the password login of LoginActivity (target: its presenter, argument: the account as typed),
 * whose success ModeStateUpdater 29 handles and whose failure arrives at onError5.
 */
public final class CallbackDispatcher implements OSSProgressCallback<GetObjectRequest>,
        OSSCompletedCallback<PutObjectRequest, PutObjectResult>, ResultCallback, SuccessCallback {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /** The flag only selects this overload, which takes the two objects in the other order. */
    public CallbackDispatcher(int kind, Object argument, Object target, boolean reversed) {
        this(kind, target, argument);
    }

    /**
     * Kind 27: the password login failed. As the other logins' failure (RequestTask) does, the
     * presenter's in-flight flag is cleared, the loading closed and the code's message shown; the
     * failure is reported as login type "1", as the success is.
     */
    public final void onError5(int code, String message) {
        FileLogger.logWarn("tag", "--->login--onError: " + code + " " + message);
        BlePacketHeader presenter = (BlePacketHeader) target;
        presenter.demuxMode = false;
        LoginActivity activity = (LoginActivity) presenter.typeBytes;
        activity.dismissLoading();
        activity.showToastMessage(CommonUtils2.getErrorMessage(code, activity));
        RegionInfo region = (RegionInfo) presenter.holder;
        BlePacketHeader.reportLogin(presenter, "1", region.getCountryCode(), region.getPhoneCode(), (String) argument, "", code);
        EventReporter.reportLoginAccount(1, region.getCountryCode() + "-" + region.getPhoneCode(), code, (String) argument);
    }

    @Override
    public final void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
        FileLogger.logWarn(((AppConfigManager) target).tag, "--->AppConfig--Download--Issue: " + argument
                + " currentSize: " + currentSize + " totalSize: " + totalSize);
    }

    @Override
    public final void onSuccess(PutObjectRequest request, PutObjectResult result) {
        FileLogger.logWarn("tag", "--->uploadPresetImage--onSuccess: " + argument);
        ((OssUploadCallback) target).callback.onSuccess((String) argument);
    }

    @Override
    public final void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        String message = clientException != null ? clientException.getMessage()
                : serviceException != null ? serviceException.getRawMessage() : null;
        FileLogger.logWarn("tag", "--->uploadPresetImage--onFailure: " + message);
        ((OssUploadCallback) target).callback.onName(message);
    }

    /** Kind 24: connected, so the chosen day's records are requested. */
    @Override
    public final void onSuccess() {
        DeviceFragmentHost.applyDate((DeviceFragmentHost) target, (Date) argument);
    }

    /**
     * Kind 24: as the other date seeks (DateSeekTask 24 and 27) do, the day is still applied when
     * the connection failed; applyDate then takes the route of a device that is not connected.
     */
    @Override
    public final void onError2(int code, String message) {
        FileLogger.logWarn("tag", "--->applyDate--connect failed: " + code + " " + message);
        DeviceFragmentHost.applyDate((DeviceFragmentHost) target, (Date) argument);
    }

    /** Kinds 25 and 26: the password is stored; the step it stopped goes on. */
    @Override
    public final void onSuccess(String text) {
        PlaybackController2 controller = (PlaybackController2) target;
        if (kind == 25) {
            Message message = (Message) argument;
            controller.onPunchError(message.arg1, message.arg2, controller.controlMode.day, controller.currentSlot);
        } else {
            controller.startPreview(controller.surfaceView, controller.currentSlot);
        }
    }
}
