/*
 * Holds the pair-video preview screen's state (camera, handlers, player, dialog listeners, flags)
 * and the actions its presenter runs against the device. Most instance actions return early
 * without a player, then delegate to the DeviceController, the DeviceManager singleton or
 * IotCloudManager. Results come back later through callback objects, or as messages on uiHandler
 * and the player's handler. The static setters build a small JSON config and send it for
 * DeviceManager's current camera, not for this holder's cameraInfo. checkUpgrade reads the
 * device's upgrade info to call onMuteChanged on the preview activity and to decide whether an
 * upgrade dialog is shown on pairActivity.
 */
package app.zaldavo;

import app.text2.MiscUtils;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.preference.OooO_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener;
import com.elvifen.module_add_device.view.ChimeSongCallback;
import com.elvifen.module_add_device.view.DeviceSettingCallback;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.view.widget.MultiFrameLayout;
import com.fenrofen.base.view.widget.MultiTextureView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;
import com.dormelin.weeye.view.fragment.PairPreviewToolFragment;

import app.devicesetup.adapter.CommonHelper;
import app.encoding.StringFormatter;
import app.util.CommonUtils;
import app.util.AppUtils;
import app.util.CommonUtils2;
import app.util.StorageManager;
import app.callback11.UserRequestManager;
import app.callback11.SettingsHelper;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.ResponseHandler2;
import app.callback11.IotCloudManager;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.MultiCallback2;
import app.fenrofen.http.StringResponseHandler;
import http.HttpRequest2;
import app.json.SafeJsonObject;
import subscribers.EventSubscriber;
import app.playback.DeviceController;
import app.playback.DeviceCallback;
import app.playback.PreviewStopCallback;
import com.dormelin.weeye.test.TestCaseType;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.settings.FlagProvider;
import app.adddevice.BackgroundJobTask;
import app.handler.CallbackHandler;
import app.media.DialogCancelListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoHolder {
    /**
     * Camera this holder works on. Its serial number keys the sound preference and the snapshot
     * folder, and its device ID is used for the voice-mail and leave-message requests.
     */
    public CameraInfo cameraInfo;
    /**
     * Target of the delayed 4104 messages posted by playVoiceMail; a null handler makes those
     * cases do nothing.
     */
    public Handler uiHandler;
    public DeviceController player;
    public Handler playHandler;
    public boolean isRecording;
    /**
     * Passed as the negative-button listener of both upgrade dialogs.
     */
    public OooO_2 dialogListener;
    public ArrayList pendingList;
    public int retryCount;
    public TestCaseType dataSource;
    public boolean isPlaying;
    public int lastVideoId;
    public EventSubscriber mediaHandler;
    /**
     * Used as the PlaybackCallback in checkUpgrade, as the source of the tool fragment in
     * resumePreview, and for the permission request and loading dialog in startTalk.
     */
    public PairVideoPreviewActivity previewActivity;
    public boolean hasPendingUpgrade;
    /**
     * Supplies the strings for the upgrade dialogs and hosts them; a finishing activity stops
     * checkUpgrade before any dialog.
     */
    public PairVideoPreviewActivity pairActivity;
    public int snapshotCount;
    public boolean isUpgrading;
    /**
     * Last upgrade info that got past the protocol-version check in checkUpgrade.
     */
    public DeviceUpgradeInfo upgradeInfo;
    public boolean recordingEnabled;
    public boolean isDestroyed;
    public int recordTimeout;
    public int streamIndex;
    public boolean isStopping;
    public boolean isPtzRunning;
    public boolean isSnapshotting;
    /**
     * Passed as the positive-button listener of both upgrade dialogs.
     */
    public ChimeDialogClickListener confirmListener;
    public MultiFrameLayout frameLayout;
    public boolean isBellCalling;
    public boolean muted;
    /**
     * False once the preview reports the camera disconnected (codes 6 to 8). PreviewListener is
     * the only writer and nothing sets it true or reads it yet: a placeholder until its reader is
     * found.
     */
    public boolean connected;
    /**
     * Set the first time checkUpgrade gets past the version check. Later calls then only refresh
     * cameraInfo's upgrade fields and show no dialog.
     */
    public boolean upgradeRequested;
    public int volume;
    /**
     * Mirrors the value setSoundOn saves in preferences under the camera's serial number.
     */
    public boolean soundOn;
    /**
     * Must be set before setSoundOn, which writes to it.
     */
    public SharedPreferences preferences;
    public MultiTextureView textureView;
    /** Set when the preview screen opens, cleared once the first stream has started. */
    public boolean firstPlay;
    /** True when surface 0 does not show the lens of the zoom-step setting. */
    public boolean lensSwitched;

    public final CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public final boolean getSoundOn() {
        return soundOn;
    }

    public final PairVideoPreviewActivity getPreviewActivity() {
        return previewActivity;
    }

    public final PairVideoPreviewActivity getPairActivity() {
        return pairActivity;
    }

    /**
     * Wraps one integer under the given name and passes it to DeviceManager.setDeviceParams; for
     * example, sendSettingValue(2, "x") sends {"x":2}. A JSONException from put is rethrown
     * unchecked.
     */
    public static void sendSettingValue(final int value, String paramName) {
        JSONObject object = new JSONObject();
        try {
            object.put(paramName, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        String settingJson = object.toString();
        DeviceManager deviceManager = DeviceManager.getInstance();
        // The answer is not acted on (the pair preview's stop, scale and focus values).
        deviceManager.setDeviceParams(settingJson, new EventHandler(2));
    }

    /**
     * Does nothing when no device is active, because the request below needs the current camera's
     * serial number.
     */
    public static void sendCommand(String cmd) {
        if (DeviceManager.getInstance().cameraInfo == null) {
            return;
        }
        DeviceManager deviceManager = DeviceManager.getInstance();
        DeviceSettingCallback listener = new DeviceSettingCallback(29);
        UserRequestManager.getInstance();
        String snNum = deviceManager.cameraInfo.getSnNum();
        // The reply goes through ChimeSongCallback, which gets the manager, the command and a
        // DeviceSettingCallback built with 29.
        ChimeSongCallback chimeSongCallback = new ChimeSongCallback(deviceManager, cmd, listener, 20);
        // The command string is sent under key "849" of the config object.
        SafeJsonObject params = OooOo00.OooOO0o("849", cmd);
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, chimeSongCallback, params);
    }

    /**
     * Has no active-device check, unlike sendCommand: DeviceManager's cameraInfo must already be
     * set, because getSnNum is called on it.
     */
    public static void sendStringSetting(String value) {
        DeviceManager deviceManager = DeviceManager.getInstance();
        EventHandler handlerWrapper = new EventHandler(0);
        UserRequestManager.getInstance();
        String snNum = deviceManager.cameraInfo.getSnNum();
        SafeJsonObject params = new SafeJsonObject();
        // The value is sent as a string under key "384".
        params.put("384", value);
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, handlerWrapper, params);
    }

    /**
     * The key is the camera's serial number, so each camera keeps its own sound setting; apply
     * writes it asynchronously. Both preferences and cameraInfo must be set.
     */
    public final void setSoundOn(boolean on) {
        FileLogger.logInfo("sound----", "1");
        this.soundOn = on;
        this.preferences.edit().putBoolean(this.cameraInfo.getSnNum(), on).apply();
    }


    /**
     * Clears the camera's snapshot folder, builds one timestamped JPEG path per lens in the
     * player's own path array, then asks the SDK controller for a snapshot of each lens. Each
     * result is handed to a SnapshotFileCallback with a temporary path and a final path.
     */
    public final void captureSnapshots() {
        if (player == null) {
            return;
        }

        DeviceManager.getInstance();
        PreviewStopCallback snapshotListener = new PreviewStopCallback(player, 1);
        // The player's view is cast to DeviceInfoHolder below, so the player must have been
        // created with a holder of this type as its view.
        Object owner = player.view;
        // The lenses are captured only while the player is previewing (state bit 4 of the SDK
        // controller's player state).
        if (player.previewViews != null && player.connection != null && (player.connection.getCapabilities() & 4) != 0) {
            // Building snapshot file storage path
            String rootPath = StorageManager.getInstance().getExternalFilesRoot();
            DeviceInfoHolder holder = (DeviceInfoHolder) owner;
            String deviceSnapshotDir = rootPath + holder.cameraInfo.getSnNum() + "/pp_/";
            File imageDir = new File(deviceSnapshotDir);
            // Files from an earlier capture are deleted first, so the folder only holds the new
            // set; listFiles may return null, and that case is checked.
            if (imageDir.exists()) {
                File[] existingFiles = imageDir.listFiles();
                if (existingFiles != null && existingFiles.length > 0) {
                    File[] fileArr = existingFiles;
                    int fileCount = existingFiles.length;
                    for (int cnt = 0; cnt < fileCount; ++cnt) {
                        File snapshotFile = fileArr[cnt];
                        snapshotFile.delete();
                    }
                }
            }

            // Four-camera devices fill the four-slot path list, all others the two-slot one
            String[] snapshotPaths;
            // Cameras with four MSC entries use quadCameraIds and sdImagePaths; all others use
            // dualCameraIds and imagePaths. The arrays are filled in place, one slot per id.
            if (CameraInfoUtils.hasFourMscEntries(holder.cameraInfo)) {
                int[] cameraIds = player.quadCameraIds;
                String cameraSn = holder.cameraInfo.getSnNum();
                snapshotPaths = player.sdImagePaths;
                for (int ix = 0; ix < cameraIds.length; ++ix) {
                    String basePath = StorageManager.getInstance().getExternalFilesRoot();
                    player.ensureDirectory(basePath + cameraSn + "/pp_");
                    // The lens index is written directly before the millisecond time with no
                    // separator. For example, root "/r/", serial "S1", lens 0 and time 12345 give
                    // "/r/S1/pp_/012345.jpg".
                    snapshotPaths[ix] = basePath + cameraSn + "/pp_/" + ix + System.currentTimeMillis() + ".jpg";
                }
            } else {
                int[] cameraIds = player.dualCameraIds;
                String cameraSn = holder.cameraInfo.getSnNum();
                snapshotPaths = player.imagePaths;
                for (int ix = 0; ix < cameraIds.length; ++ix) {
                    String basePath = StorageManager.getInstance().getExternalFilesRoot();
                    player.ensureDirectory(basePath + cameraSn + "/pp_");
                    snapshotPaths[ix] = basePath + cameraSn + "/pp_/" + ix + System.currentTimeMillis() + ".jpg";
                }
            }

            // One snapshot per camera, written to a temporary file first
            for (int ix = 0; ix < snapshotPaths.length; ++ix) {
                String targetPath = snapshotPaths[ix];
                String tmpPath = MiscUtils.concat(targetPath, ".tmp");
                // The array slot ix doubles as the lens index for multiSnapshot. The controller
                // writes to the ".tmp" path, and the callback receives both paths together with
                // the PreviewStopCallback.
                player.connection.multiSnapshot(ix, tmpPath, new SnapshotFileCallback(tmpPath, targetPath, snapshotListener));
            }
        }
    }

    /**
     * With the tool fragment present, it shows the record view and restarts on the fragment's
     * current video id. Without the fragment, it restarts on the camera's default stream id.
     */
    public final void resumePreview() {
        if (player == null) {
            return;
        }
        PairPreviewToolFragment fragment = this.previewActivity.previewToolFragment;
        if (fragment != null) {
            fragment.showRecordView(true, false);
            int streamId = fragment.getCurVideoId();
            FileLogger.logError("wwk", "presenter onResumePreview videoStreamId = " + streamId);
            DeviceController capture = player;
            capture.restartPreview(streamId);
        } else {
            String defaultStreamId = CommonUtils2.getDefaultStreamId(this.cameraInfo);
            // parseInt throws NumberFormatException when the default stream id is not numeric.
            int channel = Integer.parseInt(defaultStreamId);
            DeviceController capture = player;
            capture.restartPreview(channel);
        }
    }


    public final void checkUpgrade(DeviceUpgradeInfo upgradeInfo) {
        OooO_2 listener = this.dialogListener;
        ChimeDialogClickListener confirmListener = this.confirmListener;
        PairVideoPreviewActivity pairActivity = this.pairActivity;
        PlaybackCallback playbackCallback = this.previewActivity;

        // Nothing happens without a preview activity, and a finishing pair activity also ends the
        // check, so no dialog opens on it.
        if (playbackCallback == null) {
            return;
        }
        if (pairActivity != null) {
            if (pairActivity.isFinishing()) {
                return;
            }
        }
        if (TextUtils.isEmpty(upgradeInfo.getAppProtocolVer())) {
            playbackCallback.onMuteChanged(false);
            return;
        }
        // An unparseable version gives -1 and carries on like any version up to 17. For example,
        // "18" stops here with onMuteChanged(false), while "17" or "abc" continue.
        int version = CommonUtils.parseIntOrMinusOne(upgradeInfo.getAppProtocolVer());
        if (version > 17) {
            playbackCallback.onMuteChanged(false);
            return;
        }
        FileLogger.logWarn("update----", upgradeInfo.getAppProtocolVer());
        this.upgradeInfo = upgradeInfo;
        CameraInfo cameraInfo = this.cameraInfo;
        // These cameraInfo fields are refreshed on every call that reaches this point, including
        // calls after upgradeRequested is set: "Y" or "N" for a forced upgrade, and true when the
        // status is 1.
        String status = upgradeInfo.isForceUpgrade() ? "Y" : "N";
        cameraInfo.setUpdatePersion(status);
        boolean isUpdating = upgradeInfo.getUpgradeStatus() == 1;
        cameraInfo.setUpdateVersion(isUpdating);
        // Only the first qualifying call per holder goes on to the mute callback and the dialogs.
        if (this.upgradeRequested) {
            return;
        }
        this.upgradeRequested = true;
        int upgradeStatus = upgradeInfo.getUpgradeStatus();
        if (upgradeStatus != 1) {
            playbackCallback.onMuteChanged(false);
            return;
        }
        FileLogger.logWarn("update----", "2-----" + upgradeInfo.getUpgradeStatus());
        playbackCallback.onMuteChanged(true);
        if (upgradeInfo.isForceUpgrade()) {
            // A forced dialog is skipped when the serial number appears anywhere in the stored
            // SN_UPGRADE_TIME string. This is a substring test, and nothing in this method adds to
            // that string.
            String upgradeSNs = PreferenceStore.defaultStore.getString("SN_UPGRADE_TIME", "");
            String currentSN = this.cameraInfo.getSnNum();
            if (!upgradeSNs.contains(currentSN)) {

                String title = pairActivity.getString(R.string.alert_tips);
                String description = pairActivity.getString(R.string.alert_device_version_low_must);
                String positiveLabel = pairActivity.getString(R.string.com_ok);
                String negativeLabel = pairActivity.getString(R.string.com_cancel);
                CommonUtils2.createMessageDialog(pairActivity, title, description, positiveLabel, confirmListener, negativeLabel, listener, false);
            }
        } else {
            // Non-forced prompts are skipped when reminders are closed for the device. Otherwise
            // they are shown at most once per serial number per application instance, because the
            // serial is added to updateSnList after the dialog is created.
            boolean closeRemind = upgradeInfo.isCloseRemind();
            if (!closeRemind) {
                String snNum = this.cameraInfo.getSnNum();
                boolean contained = FenrofenApplication.instance.updateSnList.contains(snNum);
                if (contained) {
                    return;
                }
                String title = pairActivity.getString(R.string.alert_tips);
                String description = pairActivity.getString(R.string.alert_device_version_low);
                String positiveLabel = pairActivity.getString(R.string.com_ok);
                String negativeLabel = pairActivity.getString(R.string.com_cancel);
                CommonUtils2.createMessageDialog(pairActivity, title, description, positiveLabel, confirmListener, negativeLabel, listener, true);
                String snNum2 = this.cameraInfo.getSnNum();
                FenrofenApplication.instance.updateSnList.add(snNum2);
            }
        }

    }

    /**
     * Sends the config built by StringFormatter.mapOf(1, "350") for DeviceManager's current
     * camera. The reply reaches a DeviceCallback on the player through ResponseHandler2 with
     * variant 8.
     */
    public final void fetchPlayState() {
        if (player == null) {
            return;
        }
        DeviceManager deviceManager = DeviceManager.getInstance();
        DeviceCallback callback = new DeviceCallback(player, 0);
        UserRequestManager.getInstance();
        String snNum = deviceManager.cameraInfo.getSnNum();
        ResponseHandler2 handlerWrapper = new ResponseHandler2(callback, 8);
        SafeJsonObject params = StringFormatter.mapOf(1, "350");
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, handlerWrapper, params);
    }

    /**
     * Chooses the playback route from the camera's flags. ivr above 0 plays through
     * DeviceManager.playIvrVoiceMail. Otherwise, hms 1 posts 4104 with an empty string, hms 2 with
     * spp 1 posts 4104 with the voice URL, and hms 2 with any other spp plays the bell voice by
     * device and voice id. Any other hms value does nothing.
     */
    public final void playVoiceMail(VoiceMailInfo info) {
        Handler handler = this.uiHandler;

        if (this.cameraInfo.getIvr() > 0) {
            DeviceManager deviceManager = DeviceManager.getInstance();
            String url = info.getVoiceUrl();
            ErrorConsumer rxErrorHandler = new ErrorConsumer();
            deviceManager.playIvrVoiceMail(url, this.cameraInfo, rxErrorHandler);
            return;
        }
        switch (this.cameraInfo.getHms()) {
            case 1:
                if (handler != null) {
                    Message message = Message.obtain();
                    message.what = 4104;
                    message.obj = "";
                    // The 4104 messages are delayed by 500 ms.
                    handler.sendMessageDelayed(message, 500L);
                }
                break;
            case 2:
                if (this.cameraInfo.getSpp() == 1) {
                    String url = info.getVoiceUrl();
                    if (handler != null) {
                        Message message = Message.obtain();
                        message.what = 4104;
                        message.obj = url;
                        handler.sendMessageDelayed(message, 500L);
                    }
                    break;
                } else {
                    DeviceManager.getInstance();
                    String deviceId = this.cameraInfo.getDeviceID();
                    String voiceId = info.getVoiceId();
                    PlayerCallbacks callback = new PlayerCallbacks();
                    DeviceManager.playBellVoice(this, deviceId, voiceId, callback);
                }
                break;
        }
    }

    public final void startTalk() {
        PairVideoPreviewActivity previewActivity = this.previewActivity;
        // Without record-audio permission, it requests it through the activity with
        // FlagProvider(6) and returns without showing the loading dialog.
        if (!AppUtils.createGuestLoginHelper(previewActivity).hasPermission("android.permission.RECORD_AUDIO")) {
            FlagProvider flagProvider = new FlagProvider(6);
            previewActivity.subscribeAfterPermission(flagProvider, "android.permission.RECORD_AUDIO");
            return;
        }

        if (player != null) {
            FenrofenDeviceController controller = player.connection;
            if (controller != null) {
                CameraPlayer cameraPlayer = controller.cameraPlayer;
                // While the SDK player reports it is stopping voice, it posts 4182 to the player's
                // handler after 1000 ms instead of switching mode now.
                if (cameraPlayer != null && cameraPlayer.isStopVoicing()) {
                    Handler controllerHandler = player.handler;
                    if (controllerHandler != null) {
                        controllerHandler.sendEmptyMessageDelayed(4182, 1000L);
                    }
                } else {
                    player.switchMode(1);
                }
            }
        }

        // Shown whenever the permission is held, even when the player or its connection is null.
        previewActivity.setLoadingDialogVisible(true);
    }

    /**
     * Only "up", "down", "left" and "right" are sent, through the static
     * DeviceController.sendPtzDirection for this holder's camera; any other string is only logged.
     */
    public final void controlPtz(String direction) {
        if (player == null) {
            return;
        }
        FileLogger.logError("ptz---", "startPTZControl direction: " + direction);
        switch (direction) {
            case "up":
                DeviceController.sendPtzDirection(this.cameraInfo, "up");
                break;
            case "down":
                DeviceController.sendPtzDirection(this.cameraInfo, "down");
                break;
            case "left":
                DeviceController.sendPtzDirection(this.cameraInfo, "left");
                break;
            case "right":
                DeviceController.sendPtzDirection(this.cameraInfo, "right");
                break;
        }
    }


    /**
     * Routes by DeviceManager's current camera. If canUseCameraFeature is false, it stops through
     * the manager's SDK controller. If it is true, the iot type picks a cloud route for the key
     * chosen below.
     */
    public final void stopPtzControl(int vid) {
        if (player == null) {
            return;
        }
        FileLogger.logInfo("ptz---", "PairVideoPlayPresenter stopPTZControl2 currentVid = " + vid);
        DeviceManager deviceManager = DeviceManager.getInstance();
        boolean iotControl = DeviceManager.canUseCameraFeature(deviceManager.cameraInfo);
        if (iotControl) {
            FileLogger.logInfo("ptz---", "FenrofenUser startPTZControl2 currentVid = " + vid);
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            CameraInfo cameraInfo = deviceManager.cameraInfo;
            int iotType = cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String snNum = deviceManager.cameraInfo.getSnNum();
            DeviceSettingCallback callback = new DeviceSettingCallback(19);

            String key;
            // Key "842" is used for cameras that CameraInfoUtils.hasMscOrPtz accepts, and "808"
            // for all others.
            if (CameraInfoUtils.hasMscOrPtz(cameraInfo)) {
                key = "842";
            } else {
                key = "808";
            }

            // Type 2 ends by running a BackgroundJobTask whose DialogCancelListener wraps the
            // callback.
            if (iotType == 2) {
                SafeJsonObject finalResult = new SafeJsonObject();
                SafeJsonObject dataArray = new SafeJsonObject();
                dataArray.put("t", System.currentTimeMillis());
                finalResult.put(key, dataArray.toString());
                SafeJsonObject stateJson = new SafeJsonObject();
                stateJson.put("desired", finalResult);
                new SafeJsonObject().put("state", stateJson);
                new BackgroundJobTask(new DialogCancelListener(callback)).execute(new Void[0]);
                return;
            }

            if (iotType == 3) {
                SafeJsonObject finalResult = new SafeJsonObject();
                SafeJsonObject dataArray = new SafeJsonObject();
                // Type 3 sends the inner object as a string under the key. For example, vid 5
                // gives {"842":"{\"v_id\":5}"}, while vid 0 or below leaves v_id out and gives
                // {"842":"{}"}.
                if (vid > 0) {
                    dataArray.put("v_id", vid);
                }
                finalResult.put(key, dataArray.toString());
                String jsonStr = dataArray.toString();
                FileLogger.logError("ptz---", "UserRequestManager stopPTZ2  ptzObject = " + jsonStr);
                UserRequestManager.sendDeviceCommand(cameraInfo, snNum, callback, finalResult);
                return;
            }

            // Other devices are driven through the HTTP model endpoint
            HashMap params = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                // User fields are added only when logged in; the same steps are repeated below for
                // the headers map.
                params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                    params, "lngType", "t");
            SafeJsonObject requestJson = SettingsHelper.putSourceApp(params, "sourceApp", AppConfig2.deviceType);
            requestJson.put(key, requestJson.toString());
            String requestText = requestJson.toString();
            if (requestText != null) {
                params.put("", requestText);
            }
            Object[] urlArgs = new Object[2];
            urlArgs[0] = snNum;
            StringBuilder builder = new StringBuilder();
            urlArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
            // The format puts the serial number after sn= and the value from OooOo00.OooO after
            // countryCode=, with iotType fixed at 4.
            String url = OooOo00.OooO0oo("/acme/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo headerUserInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                headers.put("phoneCode", CommonHelper.putUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(userRequestManager, headers, request, params, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(params);
            // The request is tagged with the manager, and its string reply goes through
            // StringResponseHandler to a CallbackHandler with variant 17 that wraps the
            // DeviceSettingCallback.
            request.tag = deviceManager;
            request.execute(new StringResponseHandler(new CallbackHandler(callback, 17)));
            return;
        }
        // Does nothing when the manager has no SDK controller.
        FenrofenDeviceController controller = deviceManager.deviceController;
        if (controller == null) {
            return;
        }
        controller.stopPtz();
    }

    /**
     * Stops through DeviceManager.stopPtz with no iot-type routing and returns early without a
     * player.
     */
    public final void stopPtzMove() {
        if (player == null) {
            return;
        }

        String TAG = "ptz---";
        String message = "PairVideoPlayPresenter stopPTZControl";
        FileLogger.logInfo(TAG, message);
        DeviceManager.getInstance().stopPtz();
    }

    /**
     * Has no null guard, unlike the other actions, so it must only run while player is set.
     */
    public final void stopRecord() {
        DeviceController controller = this.player;
        controller.stopRecordVideo();
    }

    /**
     * Requests the leave-message list for this camera's device ID and NVR channel. This holder is
     * the context, and MultiCallback2 with variant 27 handles the result.
     */
    public final void bindDeviceCallback() {
        DeviceManager.getInstance();
        String deviceId = this.cameraInfo.getDeviceID();
        int nvrChannelId = this.cameraInfo.getNvrChannelId();
        MultiCallback2 callback = new MultiCallback2(this, 27);
        DeviceManager.getLeaveMessageList(deviceId, nvrChannelId, this, callback);
    }
}
