/*
 * Drives a hunting camera through connect, bind, login and preview, and reports its recording and
 * snapshot outcomes, by reacting to Handler messages keyed by message.what. Each case reads or
 * updates the shared HuntingRecorder and then updates its host HuntingPlayActivity. The recorder
 * fields involved are the connected flag, the recording flag, the timer executor, the second
 * counter and the last photo and video paths. A connect success (4099) either calls
 * sendDeviceSignature at once or binds first, and a bind success (4101) also calls
 * sendDeviceSignature. A login success (4103) pushes device parameters and then calls
 * startPreview. Every case returns false, so the Handler still runs its own handleMessage
 * afterwards.
 */
package app.zaldavo;

import app.text2.MiscUtils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CloudInfoBean;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.ppsplayer.PrtpCameraPlayer;
import com.dormelin.weeye.view.activity.device.HuntingPlayActivity;
import com.dormelin.weeye.view.activity.device.HuntingPlayRunnable;
import com.dormelin.weeye.view.activity.device.HuntingPlayCallback;
import com.dormelin.weeye.view.fragment.BaseHuntPlayToolFragment;
import com.dormelin.weeye.view.fragment.BasePlayFragment;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;

import app.util.CommonUtils2;

import app.hunting.listener.TaskRunnable;

import app.callback11.CameraController;
import app.callback11.DeviceManager;
import app.callback11.ResultDispatcher;

import app.device.FileLogger;
import app.device.PreferenceStore;

import app.json.SafeJsonObject;

public final class PrtpMessageHandler implements Handler.Callback {
    /**
     * This is the only state the handler holds, so every case works through this recorder and its
     * hostActivity.
     */
    public final HuntingRecorder recorder;

    public PrtpMessageHandler(HuntingRecorder huntingRecorder) {
        this.recorder = huntingRecorder;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        HuntingRecorder huntingRecorder = this.recorder;
        HuntingPlayActivity huntingPlayActivity = huntingRecorder.hostActivity;
        // When the recorder has no handler, every message stops here, before any state or UI
        // change.
        if (huntingRecorder.handler == null) {
            return false;
        }
        int i = message.what;
        switch (i) {
            case 4099: {
                FileLogger.logWarn("PrtpDeviceController", "MSG_CONNECT_PRTP_SUCCESS");
                huntingRecorder.connected = true;
                StringBuilder builder = new StringBuilder();
                CommonHelper.appendUserId(builder);
                // The key is the user id appended by CommonHelper, then the device id, then
                // TOKEN_HUNTING_KEY. A non-empty stored value for this key sends the device
                // signature directly. Otherwise the device is bound first.
                String loginKey = builder.append(huntingRecorder.cameraInfo.getDeviceID()).append(PreferenceStore.TOKEN_HUNTING_KEY).toString();
                if (!TextUtils.isEmpty(PreferenceStore.PasswordKeyHasher.getString(loginKey))) {
                    FileLogger.logWarn("PrtpDeviceController", "\u4e0d\u662f\u7a7a startLogin");
                    huntingRecorder.sendDeviceSignature();
                    return false;
                }
                FileLogger.logWarn("PrtpDeviceController", "\u662f\u7a7a startBind");
                DeviceManager.getInstance().getClass();
                UserInfo userInfo = DeviceManager.getUserInfo();
                // With no user info, nothing is bound and the sequence ends here with only a log
                // line.
                if (userInfo != null) {
                    FileLogger.logWarn("PrtpDeviceController", "deviceController.bindDevice");
                    CameraController controller = huntingRecorder.playerHolder;
                    String userId = String.valueOf(userInfo.getUserID());
                    String relayLicenseID = huntingRecorder.cameraInfo.getRelayLicenseID();
                    DeviceBindCallback bindCallback = new DeviceBindCallback(huntingRecorder, 1);
                    PrtpCameraPlayer player = controller.cameraPlayer;
                    // With no player, bindDevice is never called, so the callback is told directly
                    // through onName. The failure then still reaches the same DeviceBindCallback
                    // that a real bind result would use.
                    if (player == null) {
                        FileLogger.logWarn(controller.tag, "--->bindDevice--CameraPlayer is null");
                        bindCallback.onName("CameraPlayer is null");
                        return false;
                    }
                    // ResultDispatcher kind 15 carries the bind result from the player to the kind
                    // 1 DeviceBindCallback.
                    player.bindDevice(userId, relayLicenseID, new ResultDispatcher(15, controller, bindCallback));
                    return false;
                }
                FileLogger.logWarn("PrtpDeviceController", "user\u7a7a");
                return false;
            }
            case 4100:
                FileLogger.logWarn("PrtpDeviceController", "MSG_CONNECT_PRTP_FAILED");
                // State 1 is the failure state used by every failure case here. Clearing connected
                // lets a later 4099 set it again. Unlike the bind, login and preview failures, no
                // refresh button is shown.
                huntingPlayActivity.setPlayState(1);
                huntingRecorder.connected = false;
                return false;
            case 4101:
                FileLogger.logWarn("PrtpDeviceController", "MSG_BIND_PRTP_SUCCESS");
                // Takes the same next step as an already-bound device in 4099.
                huntingRecorder.sendDeviceSignature();
                return false;
            case 4102:
                FileLogger.logWarn("PrtpDeviceController", "MSG_BIND_PRTP_FAILED");
                // Bind failure (4102), login failure (4104) and preview failure (4112) all set
                // state 1 and offer the refresh button.
                huntingPlayActivity.setPlayState(1);
                huntingPlayActivity.showRefreshButton();
                return false;
            case 4103: {
                FileLogger.logWarn("PrtpDeviceController", "MSG_LOGIN_PRTP_SUCCESS");
                SafeJsonObject timeJson = new SafeJsonObject();
                // The time is sent in Unix seconds narrowed to int. For example, 1,700,000,000,123
                // ms becomes 1,700,000,000, which fits while it stays at or below 2,147,483,647.
                timeJson.put("time", (int) (System.currentTimeMillis() / 1000L));
                timeJson.put("timezone", CommonUtils2.getTimeZoneOffsetHours());
                FileLogger.logWarn("PrtpDeviceController", "timezone=" + CommonUtils2.getTimeZoneOffsetHours());
                DeviceManager deviceManager = DeviceManager.getInstance();
                String timeParams = timeJson.toString();
                EmptyActionCallback timeCallback = new EmptyActionCallback(0);
                deviceManager.getClass();
                SafeJsonObject timeRequest = new SafeJsonObject();
                // The time and timezone object is sent as a JSON string under key "802", so it is
                // nested as text inside the request. The EmptyActionCallback discards the result,
                // and startPreview below does not wait for it.
                timeRequest.put("802", timeParams);
                deviceManager.setDeviceParam(0, timeRequest.toString(), timeCallback);
                // Stored after-sale data is a JSON list read through CloudInfoListType. It is used
                // only when both this data and the camera's tp are non-empty and the parse gives a
                // list.
                String afterSaleData = PreferenceStore.PasswordKeyHasher.getString("AFTER_SALE_DATA");
                if (!TextUtils.isEmpty(afterSaleData)) {
                    List list = (List) GsonUtil.fromJsonWithType(afterSaleData, new CloudInfoListType());
                    if (list != null && !TextUtils.isEmpty(huntingRecorder.cameraInfo.getTp())) {
                        // Only the first entry whose tp equals the camera's is used. The loop
                        // breaks after that entry even when it has no after-sale info, and in that
                        // case nothing is sent.
                        for (int index = 0; index < list.size(); index++) {
                            if (((CloudInfoBean) list.get(index)).getTp().equals(huntingRecorder.cameraInfo.getTp())) {
                                SafeJsonObject afterSaleJson = new SafeJsonObject();
                                CloudInfoBean.AfterSaleInfoDTO afterSaleInfo = ((CloudInfoBean) list.get(index))
                                        .getAfterSaleInfo();
                                if (afterSaleInfo != null) {
                                    afterSaleJson.put("email", afterSaleInfo.getEmail());
                                    afterSaleJson.put("phone", afterSaleInfo.getPhone());
                                    DeviceManager afterSaleManager = DeviceManager.getInstance();
                                    String afterSaleParams = afterSaleJson.toString();
                                    EmptyActionCallback afterSaleCallback = new EmptyActionCallback(0);
                                    afterSaleManager.getClass();
                                    SafeJsonObject afterSaleRequest = new SafeJsonObject();
                                    // Email and phone go as a JSON string under key "70", and
                                    // again the result is ignored.
                                    afterSaleRequest.put("70", afterSaleParams);
                                    afterSaleManager.setDeviceParam(0, afterSaleRequest.toString(), afterSaleCallback);
                                }
                                break;
                            }
                        }
                    }
                }
                // Preview starts right after the parameter requests are issued, whatever their
                // outcome.
                huntingRecorder.startPreview();
                return false;
            }
            case 4104:
                FileLogger.logWarn("PrtpDeviceController", "MSG_LOGIN_PRTP_FAILED");
                huntingPlayActivity.setPlayState(1);
                huntingPlayActivity.showRefreshButton();
                return false;
            case 4105:
                FileLogger.logWarn("PrtpDeviceController", "MSG_PREVIEW_PRTP_SUCCESS");
                // State 3 is set before the finishing check. A finishing activity is therefore
                // still marked as playing, but it skips every view change below.
                huntingPlayActivity.setPlayState(3);
                HuntingPlayRunnable huntingPlayRunnable = huntingPlayActivity.playRunnable;
                if (huntingPlayActivity.isFinishing()) {
                    return false;
                }
                // 8 is View.GONE, which hides both the loading view and the reconnection text.
                huntingPlayActivity.previewLoadingView.setVisibility(8);
                huntingPlayActivity.reconnectionDescView.setVisibility(8);
                ((BasePlayFragment) huntingPlayActivity.deviceController.previewAdapter.fragments.get(0)).activationCommonView();
                ((BaseHuntPlayToolFragment) huntingPlayActivity.getSupportFragmentManager().findFragmentById(R.id.fl_tools_l)).activationView();
                Handler handler = huntingPlayActivity.handler;
                if (handler != null) {
                    // Removing the runnable before posting it means a repeated preview success
                    // does not leave a second queued copy of playRunnable.
                    handler.removeCallbacks(huntingPlayRunnable);
                    huntingPlayActivity.handler.post(huntingPlayRunnable);
                }
                // Registers a HuntingPlayCallback as the player's preview-close callback. With no
                // player, only a log line is written.
                HuntingRecorder huntingRecorder2 = huntingPlayActivity.deviceController;
                HuntingPlayCallback huntingPlayCallback = new HuntingPlayCallback(huntingPlayActivity);
                CameraController cameraController = huntingRecorder2.playerHolder;
                String str = cameraController.tag;
                PrtpCameraPlayer prtpCameraPlayer = cameraController.cameraPlayer;
                if (prtpCameraPlayer != null) {
                    FileLogger.logWarn(str, "--->stopPreview--start");
                    prtpCameraPlayer.setPreviewVideoCloseCallback(huntingPlayCallback);
                    return false;
                }
                FileLogger.logWarn(str, "--->stopPreview--CameraPlayer is null");
                return false;
            default:
                // Codes 4099 to 4105 are all handled by the outer switch; every other code lands
                // in this inner switch. Any code not listed here does nothing.
                switch (i) {
                    case 4112:
                        FileLogger.logWarn("PrtpDeviceController", "MSG_PREVIEW_PRTP_FAILED");
                        huntingPlayActivity.setPlayState(1);
                        huntingPlayActivity.showRefreshButton();
                        return false;
                    case 4115:
                        FileLogger.logWarn("PrtpDeviceController", "MSG_PREVIEW_CHANGE_RESOLUTION_SUCCESS");
                        // Resolution change success (4115) and failure (4116) only set state 3 or
                        // 1. The getClass calls have no further effect on a non-null activity.
                        huntingPlayActivity.setPlayState(3);
                        huntingPlayActivity.getClass();
                        return false;
                    case 4116:
                        FileLogger.logWarn("PrtpDeviceController", "MSG_PREVIEW_CHANGE_RESOLUTION_FAILED");
                        huntingPlayActivity.setPlayState(1);
                        huntingPlayActivity.getClass();
                        return false;
                    case 4117:
                        // 4117 and 4133 show the recording indicator. 4118, 4119 and 4120 hide it
                        // and do nothing else.
                        huntingPlayActivity.showRecording(true);
                        return false;
                    case 4118:
                        huntingPlayActivity.showRecording(false);
                        return false;
                    case 4119:
                        huntingPlayActivity.showRecording(false);
                        return false;
                    case 4120:
                        huntingPlayActivity.showRecording(false);
                        return false;
                    case 4121:
                        // Result type 1 reports the last snapshot, taken from lastPhotoPath.
                        huntingPlayActivity.subscribeResult(1, huntingRecorder.lastPhotoPath);
                        return false;
                    case 4128:
                        // message.obj is read as a String. Only the exact text "storage permission
                        // denied" selects the permission toast; any other text gets the general
                        // snapshot-failure toast.
                        if (((String) message.obj).equals("storage permission denied")) {
                            huntingPlayActivity.showToast(huntingRecorder.hostActivity.getString(R.string.toast_no_storage_permission));
                            return false;
                        }
                        huntingPlayActivity.showToast(huntingRecorder.hostActivity.getString(R.string.totsa_snapshot_fail));
                        return false;
                    case 4129:
                        // Logout success only logs.
                        FileLogger.logWarn("PrtpDeviceController", "MSG_LOGOUT_PRTP_SUCCESS");
                        return false;
                    case 4131:
                        // For a finished recording, the record view is updated with arg1 before
                        // the file at lastVideoPath is checked.
                        huntingPlayActivity.showRecordView(message.arg1, true, false);
                        try {
                            File file = new File(huntingRecorder.lastVideoPath);
                            // Too short or empty recordings are discarded
                            if (file.exists() && (System.currentTimeMillis() - huntingRecorder.recordStartTime < 2000L
                                    || file.length() == 0L)) {
                                // Example: a recording stopped 1500 ms after recordStartTime is
                                // deleted and reported as failed. The return then skips both
                                // showRecording(false) and subscribeResult. At 2500 ms with a
                                // non-empty file, the recording is kept.
                                file.delete();
                                CommonUtils2.showToast(huntingRecorder.hostActivity.getString(R.string.device_record_fail), true);
                                return false;
                            }
                        } catch (Exception e) {
                            // Any exception from the file checks is only printed, and the
                            // recording is then reported as if it had passed.
                            e.printStackTrace();
                        }
                        huntingPlayActivity.showRecording(false);
                        // Result type 2 reports the finished video at lastVideoPath.
                        huntingPlayActivity.subscribeResult(2, huntingRecorder.lastVideoPath);
                        return false;
                    case 4132: {
                        huntingPlayActivity.showRecordView(message.arg1, true, false);
                        // On a recording failure, any partial file at lastVideoPath is removed
                        // before the failure toast.
                        File file = new File(huntingRecorder.lastVideoPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        huntingPlayActivity.showToast(huntingRecorder.hostActivity.getString(R.string.device_record_fail));
                        huntingPlayActivity.showRecording(false);
                        return false;
                    }
                    case 4133:
                        huntingPlayActivity.showRecording(true);
                        return false;
                    case 4134: {
                        huntingPlayActivity.showRecording(false);
                        File file = new File(huntingRecorder.lastVideoPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        String error = (String) message.obj;
                        // When a start-record failure carries the text "-1" in obj, the
                        // storage-permission toast is shown. Null or any other text gives the
                        // general start-failure toast. Any partial file is deleted in both cases.
                        if (error != null && error.equals("-1")) {
                            huntingPlayActivity.showToast(huntingRecorder.hostActivity.getString(R.string.toast_no_storage_permission));
                            return false;
                        }
                        huntingPlayActivity.showToast(huntingRecorder.hostActivity.getString(R.string.toast_start_record_fail));
                        return false;
                    }
                    case 4135: {
                        // MP4 recording has started: recordingMp4 is flagged, voice talk is
                        // updated, and the display and counter both restart at zero.
                        huntingRecorder.recordingMp4 = true;
                        huntingPlayActivity.updateVoiceTalk(true, true);
                        huntingPlayActivity.setTimeText("00:00:00", true);
                        huntingRecorder.recordSeconds = 0;
                        ExecutorService service = huntingRecorder.timerExecutor;
                        // An existing timer is shut down and dropped first, so the earlier timer
                        // stops before the new one begins to run.
                        if (service != null) {
                            service.shutdownNow();
                            huntingRecorder.timerExecutor = null;
                        }
                        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
                        huntingRecorder.timerExecutor = executor;
                        // TaskRunnable kind 24, which holds this handler, runs at once and then
                        // every second on the executor's single thread.
                        executor.scheduleAtFixedRate(new TaskRunnable(this, 24), 0L, 1L, TimeUnit.SECONDS);
                        return false;
                    }
                    case 4137:
                        ((Integer) message.obj).getClass();
                        return false;
                    case 4144:
                        huntingPlayActivity.showToast(huntingRecorder.hostActivity.getString(R.string.alert_unauthorized_microPhone));
                        return false;
                    case 4145: {
                        // Each 4145 adds one second and shows the count as hours, minutes and
                        // seconds. For example, 3725 gives hours 1, minutes 3725 % 3600 / 60 = 2
                        // and secs 3725 - 3600 - 120 = 5. Each part below 10 goes through
                        // MiscUtils.concatIntToString with "0".
                        int seconds = huntingRecorder.recordSeconds + 1;
                        huntingRecorder.recordSeconds = seconds;
                        int hours = seconds / 3600;
                        int minutes = seconds % 3600 / 60;
                        int secs = seconds - hours * 3600 - minutes * 60;
                        String time = OooO0o_2.OooOOO0(hours < 10 ? MiscUtils.concatIntToString(hours, "0")
                                : String.valueOf(hours), ":",
                                minutes < 10 ? MiscUtils.concatIntToString(minutes, "0") : String.valueOf(minutes), ":",
                                secs < 10 ? MiscUtils.concatIntToString(secs, "0") : String.valueOf(secs));
                        // The counter text is written straight to timeView. The start case above
                        // uses setTimeText instead.
                        huntingPlayActivity.timeView.setText(time);
                        return false;
                    }
                    case 4146:
                        // MP4 recording has stopped: recordingMp4 is cleared and voice talk is
                        // updated. The counter and the timer executor are not touched here.
                        huntingRecorder.recordingMp4 = false;
                        huntingPlayActivity.updateVoiceTalk(true, false);
                        return false;
                    default:
                        return false;
                }
        }
    }
}
