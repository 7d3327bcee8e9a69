package app.dispatch5;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.Collections;

import com.velrizo.smarteye.R;
import com.fenrofen.base.service.ConnectIPCService;
import com.fenrofen.device.hunting.view.HuntSetWifiPwdActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;

import app.callback.device.DeviceUpgradeCallback;
import app.callback.device.ResultCallback;
import app.callback.device.StringListCallback;
import app.callback.device.TimelineListCallback;
import app.callback10.DataCallback;
import app.callback13.StringCallback;
import app.dispatch4.ActionDispatcher;
import app.device.FileLogger;
import app.nvr.settings.NvrController;
import app.playback.DeviceController;
import app.playback.PlaybackController2;
import app.playback.PlaybackPresenter;
import com.google.android.gms.internal.measurement.u6;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util4.PlaybackTask;
import app.playback.VideoDayResult;
import io.reactivex.ObservableEmitter;
import kotlin.coroutines.Continuation;
import tasks.OnCompleteListener;
import tasks.Task;

/**
 * Shared callback and value holder. [kind] says what [target] and [payload] hold:
 * 11 the ConnectIPCService (target) connecting to the CameraInfo (payload),
 * 16 the NVR settings' NvrController (target) waiting for the upgrade info of the CameraInfo (payload),
 * 15 HuntSetWifiPwdActivity (target) sending the Wi-Fi named in payload,
 * 19 a coroutine Continuation (target) waiting for the scene task-device list,
 * 25 the PlaybackTask (target) whose local file (payload) was uploaded,
 * 28 a VideoDayResult (target) answered to an ObservableEmitter (payload),
 * 17 the picture doorbell preview's view model (target) taking a snapshot to the path in payload,
 * 12 LogCollectActivity's log upload (target its ApiCallback) with the OSS token reply (payload),
 * 24 and 27 the alarm-event query (target, a u6) of a PlaybackPresenter's (24) or a
 * PlaybackController2's (27) day, with the first query's events (payload);
 * the (dispatcher, source) form drops a finished task's source (payload) from the dispatcher's
 * map of pending tasks (target's second); the no-argument form is a plain holder of [payload], the view form holds the scene switch popup's
 * radio group in [target] and its root in [payload].
 */
public final class MultiModeCallback implements DataCallback, StringListCallback, ResultCallback, StringCallback, OnCompleteListener, DeviceUpgradeCallback, TimelineListCallback, com.dormelin.ppsplayer.CameraPlayerListener, io.reactivex.ObservableOnSubscribe {
    public final int kind;
    public Object target;
    public Object payload;
    public final boolean flag;

    public MultiModeCallback() {
        this(-1, null, null, false);
    }

    public MultiModeCallback(int kind, Object target, Object payload) {
        this(kind, target, payload, false);
    }

    public MultiModeCallback(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    /** The scene switch popup's views; the checked radio button is read from [target]. */
    public MultiModeCallback(View root, View cbClose, View cbOpen, RadioGroup group, View ok) {
        this(-1, group, root, false);
    }

    /** A pending task of [dispatcher], tracked under [taskSource] until it completes. */
    public MultiModeCallback(ActionDispatcher dispatcher, tasks.ResultCallback taskSource) {
        this(-1, dispatcher, taskSource, false);
    }

    @Override
    public final void onComplete(Task task) {
        ((java.util.Map) ((ActionDispatcher) target).getSecond()).remove(payload);
    }

    /** kind 19: the task-device list resumes the waiting fetch. */
    @Override
    public final void onData(Object data) {
        ((Continuation) target).resumeWith(data);
    }

    /** kind 19: a failed request resumes the fetch with an empty list, as for other switchings. */
    @Override
    public final void onError6(String errCode, String errMsg) {
        ((Continuation) target).resumeWith(new ArrayList());
    }

    /** kind 28: the days with cloud video. */
    @Override
    public final void onStringList(String value, ArrayList list) {
        VideoDayResult day = (VideoDayResult) target;
        day.success = true;
        day.errorMessage = value;
        day.days = list;
        ((ObservableEmitter) payload).onNext(day);
    }

    /**
     * kind 16: the NVR's upgrade info is cached; a new firmware counts as available, as in the
     * cached branch of NvrMainSettingResultHandler, only with a protocol version of 17 or lower
     * and upgrade status 1.
     */
    @Override
    public final void onUpgradeInfo(DeviceUpgradeInfo info) {
        CommonUtils2.cacheFirmwareInfo(((CameraInfo) payload).getSnNum(), info);
        boolean available = !TextUtils.isEmpty(info.getAppProtocolVer())
                && CommonUtils.parseIntOrMinusOne(info.getAppProtocolVer()) <= 17
                && info.getUpgradeStatus() == 1;
        ((NvrController) target).isNewFirmwareAvailableState.setValue(available);
    }

    /**
     * kind 16: without upgrade info no new firmware is shown. kind 28: the failure goes out in the
     * same result, with success false and the code set.
     */
    @Override
    public final void onFailure(int code, String message) {
        // kinds 24 and 27: logged under the owner's tag, as the first query's failure is.
        if (kind == 24 || kind == 27) {
            ((u6) target).OooO0o(code, message);
            return;
        }
        if (kind == 16) {
            ((NvrController) target).isNewFirmwareAvailableState.setValue(false);
            return;
        }
        VideoDayResult day = (VideoDayResult) target;
        day.success = false;
        day.code = code;
        ((ObservableEmitter) payload).onNext(day);
    }

    /**
     * kinds 24 and 27: the second alarm-event query (RequestCallback kind 9), sent when the day is
     * on or before the historyEventEnable day, as EventsCallback is for a DeviceController2. Its
     * records are merged with the first query's events and sorted, and the whole list goes to the
     * owner's record filter.
     */
    @Override
    public final void onList(ArrayList list) {
        u6 query = (u6) target;
        ArrayList records = new ArrayList();
        records.addAll((ArrayList) payload);
        records.addAll(list);
        Collections.sort(records);
        if (kind == 24) {
            PlaybackPresenter presenter = (PlaybackPresenter) query.Ooooo00;
            FileLogger.logWarn(presenter.tag, "deviceController-获取本地回放报警事件成功" + list.size());
            PlaybackPresenter.filterRecords(presenter, records);
            return;
        }
        PlaybackController2 controller = (PlaybackController2) query.Ooooo00;
        FileLogger.logWarn(controller.tag, "deviceController-获取本地回放报警事件成功" + list.size());
        PlaybackController2.onAlarmEventsLoaded(controller, records);
    }

    @Override
    public final void onSuccess() {
        if (kind == 11) {
            ConnectIPCService.sendConnectSuccess((ConnectIPCService) target, (CameraInfo) payload, true);
            return;
        }
        HuntSetWifiPwdActivity activity = (HuntSetWifiPwdActivity) target;
        activity.dismissLoading();
        activity.showToast(R.string.toast_set_success);
        activity.finish();
    }

    @Override
    public final void onError2(int code, String message) {
        if (kind == 11) {
            ConnectIPCService.sendConnectSuccess((ConnectIPCService) target, (CameraInfo) payload, false);
            return;
        }
        HuntSetWifiPwdActivity activity = (HuntSetWifiPwdActivity) target;
        activity.dismissLoading();
        activity.showToast(R.string.toast_setting_fail);
    }

    /** kind 25: uploaded; the controller shows the local file (message 4101, mode in arg1). */
    @Override
    public final void onSuccess(String url) {
        PlaybackTask task = (PlaybackTask) target;
        DeviceController controller = (DeviceController) task.target;
        Message msg = Message.obtain();
        msg.what = 4101;
        msg.obj = payload;
        msg.arg1 = task.mode;
        controller.handler.sendMessage(msg);
    }

    @Override
    public final void onName(String message) {
        FileLogger.logWarn("PlaybackTask", "upload failed: " + message);
    }

    /**
     * kind 17: the snapshot is written; its path goes to the preview's statusLiveData, which the
     * screen shows in its image switcher (as the SDK-side preview view model's takePhoto posts it).
     */
    @Override
    public final void PPSuccessHandler(String successMsg) {
        ((app.quabenia.ui.QuabeNiaPreviewViewModel) target).getStatusLiveData().postValue((String) payload);
    }

    /** kind 17: a failed snapshot leaves the image switcher as it is; it is only logged. */
    @Override
    public final void PPFailureError(String errorMsg) {
        FileLogger.logWarn("QuabeNiaPreviewViewModel", "snapshot failed: " + errorMsg);
    }

    /**
     * kind 12: the log upload of LogCollectActivity, run on the IO scheduler: the OSS credentials
     * are read from the token reply's "result" (as ApiCallback kind 8 reads them), the app's log
     * folder (FileLogger's) is zipped, and the zip is put to the bucket under the user's log folder,
     * as CloudTokenCallback puts each player log. The zip file goes on (the success consumer
     * deletes it); a failure, or a reply that isn't JSON, ends the stream with its error.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) throws Exception {
        app.json.SafeJsonObject result = new app.json.SafeJsonObject((String) payload, 0).optSafeJSONObject("result");
        com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider credentialProvider =
                new com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider(result.optString("ak"), result.optString("sk"), result.optString("token"));
        com.alibaba.sdk.android.oss.ClientConfiguration conf = new com.alibaba.sdk.android.oss.ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        com.alibaba.sdk.android.oss.OSSClient oss = new com.alibaba.sdk.android.oss.OSSClient(
                com.fenrofen.base.app.FenrofenApplication.instance, result.optString("endpoint"), credentialProvider, conf);
        String zipName = app.util.StorageManager.getInstance().getFileDir() + "app_log_" + System.currentTimeMillis();
        app.util.StorageManager.zipFolder(app.core.FileLogger.logName, zipName);
        final java.io.File zip = new java.io.File(zipName + ".zip");
        com.alibaba.sdk.android.oss.model.PutObjectRequest put = new com.alibaba.sdk.android.oss.model.PutObjectRequest(result.optString("bucket"),
                "common/app/config/log/android/velrizo/" + com.fenrofen.sdk.FenrofenUser.getInstance().getUserInfo().getUserID() + "/" + zip.getName(),
                zip.getAbsolutePath());
        oss.asyncPutObject(put, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult>() {
            @Override
            public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult putResult) {
                FileLogger.logWarn("uploadZipEncryptedLog", "ossUploadLogFiles-上传成功:RequestId:" + putResult.getRequestId());
                emitter.onNext(zip);
            }

            @Override
            public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientException, com.alibaba.sdk.android.oss.ServiceException serviceException) {
                Exception error = clientException != null ? clientException : serviceException;
                FileLogger.logWarn("uploadZipEncryptedLog", "ossUploadLogFiles-上传失败：" + (error != null ? error.getMessage() : ""));
                emitter.onError(error != null ? error : new Exception("upload to oss error"));
            }
        });
    }
}
