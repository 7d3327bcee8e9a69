/*
 * Serves as the callback for SoundLightAlarmDingActivity's alarm-sound recording and reports back
 * mostly through handler messages 1002 and 1012. Once permission is granted it attaches the record
 * gestures to centerImage, and a finished recording file is converted to PCM. onSuccess(String)
 * uploads the file named by activity.fileName. That upload goes through
 * DeviceManager.uploadVoiceMail for device type 21, and as a request to /v2/app/alarm/voice/put
 * for other device types.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.CallbackDispatcher3;
import app.callback11.AppConfig2;

import app.core.RecordThumbnailUtils;
import app.device.SdkUtils;

import android.text.TextUtils;

import app.callback.device.FileCallback;
import app.callback.device.ResultCallback;
import app.callback13.StringCallback;
import permission.PermissionCallback;

import com.velrizo.smarteye.R;

import java.io.File;
import java.util.ArrayList;

import http.HttpRequest;
import com.fenrofen.sdk.http.RequestParams;
import app.fenrofen.http.StringResponseHandler;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;

public final class SoundAlarmDingCallback implements FileCallback, ResultCallback, PermissionCallback, StringCallback {
    public final SoundLightAlarmDingActivity activity;

    public SoundAlarmDingCallback(SoundLightAlarmDingActivity activity) {
        this.activity = activity;
    }

    /**
     * Checks the handler and the activity's state first, so a result arriving after the screen has
     * closed posts nothing.
     */
    @Override
    public void onSuccess() {
        if (activity.handler != null && !activity.isFinishingOrDestroyed()) {
            activity.handler.sendEmptyMessage(1002);
        }
    }

    @Override
    public void onFailure(int i, String str) {
    }

    @Override
    public void onPermissionDenied() {
        activity.showToast((int) R.string.toast_need_permission);
    }

    /**
     * Unlike onSuccess(), this posts 1012 without a null or finishing check, so the handler must
     * still be set when it runs.
     */
    @Override
    public void onName(String str) {
        activity.handler.sendEmptyMessage(1012);
    }

    /**
     * The touch and long-click listeners are attached only here, so centerImage has no recording
     * gestures before permission is granted.
     */
    @Override
    public void onPermissionGranted() {
        SoundLightAlarmDingActivity activity = this.activity;
        activity.centerImage.setOnLongClickListener(new VoiceMailLongClickListener(activity, 4));
        activity.centerImage.setOnTouchListener(new VoiceMailTouchListener(activity, 3));
    }

    @Override
    public void onError2(int i, String str) {
    }

    /**
     * The PCM path is the recording path with every "wav" replaced by "pcm": "/rec/a.wav" becomes
     * "/rec/a.pcm", and "/wav/a.wav" becomes "/pcm/a.pcm".
     */
    @Override
    public void onFile(File file) {
        String path = file.getPath();
        activity.recorder.convertToPcm(path, path.replace("wav", "pcm"), new SettingCallback(activity, file, 21));
    }

    /**
     * The string argument is ignored; the file to send always comes from activity.fileName, and a
     * missing file posts 1012 instead of uploading.
     */
    @Override
    public void onSuccess(String str) {
        SoundLightAlarmDingActivity activity = this.activity;
        File file = new File(activity.fileName);
        ArrayList arrayList = new ArrayList();
        arrayList.add(file);
        if (file.exists()) {
            // An empty recordPath is replaced by "voiceMailName", which then becomes the name sent
            // with either upload.
            if (TextUtils.isEmpty(activity.recordPath)) {
                activity.recordPath = "voiceMailName";
            }
            if (activity.cameraInfo.getDevTypeID() == 21) {
                DeviceManager.getInstance()
                        .uploadVoiceMail(2, activity.cameraInfo.getDeviceID(), activity.recordPath, arrayList,
                                new SoundLightAlarmUploadCallback(activity));
                return;
            }
            DeviceManager deviceManager = DeviceManager.getInstance();
            String deviceID = activity.cameraInfo.getDeviceID();
            String recordPath = activity.recordPath;
            VoiceMailCallback callback = new VoiceMailCallback(activity);
            UserRequestManager requestManager = UserRequestManager.getInstance();
            RequestParams requestParams = androidx.core.provider.OooO0o_2.OooOo0O(requestManager, 5, "deviceID", deviceID);
            StringBuilder builder = androidx.core.provider.OooO0o_2.OooOOo(androidx.core.provider.OooO0o_2.OooOOoo(requestParams,
                    "voiceMailData", recordPath, "--->uploadAlarmVoice: "), AppConfig2.userId,
                    "/v2/app/alarm/voice/put", "UserRequestManager");
            String url = RecordThumbnailUtils.buildUrl(AppConfig2.userId, "/v2/app/alarm/voice/put", builder.toString());
            HttpRequest request = new HttpRequest(url);
            request.requestMethod = 1;
            request.tag = deviceManager;
            request.setHeaders(SdkUtils.buildHeaders("/v2/app/alarm/voice/put"));
            // The recording goes as the "voiceMailFile" part alongside the deviceID and
            // voiceMailData params, with headers built for the same path as the URL.
            request.addFiles("voiceMailFile", arrayList);
            request.setParams(requestParams.getParams());
            request.execute(new StringResponseHandler(new CallbackDispatcher3(14, requestManager, callback)));
            return;
        }
        activity.handler.sendEmptyMessage(1012);
    }
}
