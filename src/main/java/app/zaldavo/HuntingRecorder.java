/*
 * Drives one hunting camera's PRTP player for the host activity: signed login, live preview,
 * snapshots, MP4 recording, voice talk and the per-camera sound setting. Every player operation
 * reads the tag and cameraPlayer from playerHolder. When the player is missing, the operation
 * logs, reports the message to its callback where it has one, and returns without touching the
 * player. The owner must assign cameraInfo, playerHolder and hostActivity before these methods
 * run. Capture paths are stored in the last-path fields before the asynchronous result is known.
 */
package app.zaldavo;

import app.text2.MiscUtils;

import android.content.SharedPreferences;
import android.os.Handler;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PrtpCameraPlayer;
import com.dormelin.weeye.view.activity.device.HuntingPlayActivity;
import com.dormelin.weeye.view.adapter.PlayBackPagerAdapter;
import com.dormelin.weeye.view.fragment.HuntPreviewToolFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

import app.devicesetup.adapter.CommonHelper;

import app.callback5.MultiListener;

import app.encoding.StringFormatter;

import app.device.control.CallbackDispatcher;

import app.util.StorageManager;

import app.callback11.CameraController;
import app.callback11.RecordMp4InterruptListener;
import app.callback11.DisconnectCallback;
import app.callback11.ResultDispatcher;
import app.callback11.DeviceManager;
import app.callback11.CallbackRouter2;
import app.callback11.MultiCallback2;

import app.device.FileLogger;
import app.device.PreferenceStore;

public final class HuntingRecorder {
    /**
     * Holds the sound setting, keyed by the camera's serial number (see setSoundEnabled).
     */
    public SharedPreferences prefs;
    public CameraInfo cameraInfo;
    public DeviceParams deviceParams;
    public HuntingPlayActivity activity;
    public int currentVideoId;
    public boolean soundOn;
    public boolean talkMuted;
    public boolean recordingMp4;
    /**
     * Wall-clock milliseconds taken when startRecording begins, before the output path is built.
     */
    public long recordStartTime;
    public String lastPhotoPath;
    public String lastVideoPath;
    /**
     * Whichever photo or video path was requested most recently.
     */
    public String lastFilePath;
    public CameraController playerHolder;
    public HuntingPlayActivity hostActivity;
    public PlayBackPagerAdapter previewAdapter;
    public Handler handler;
    /**
     * Shut down and set to null by stopVoiceTalk, so a repeat call skips the shutdown.
     */
    public ScheduledExecutorService scheduler;
    public boolean soundEnabled;
    // Whether the PRTP connection is up (PrtpMessageHandler: 4099 connected, 4100 failed).
    public boolean connected;
    // The recording's elapsed seconds and the one-second ticker that counts them (PrtpMessageHandler).
    public int recordSeconds;
    public ScheduledExecutorService timerExecutor;

    /**
     * Local time to the second as 14 digits, year first, used as the stamp in file names.
     */
    public static String currentTimestamp() {
        return StringFormatter.formatDate(System.currentTimeMillis(), new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA));
    }

    public final void sendDeviceSignature() {
        StringBuilder sb = new StringBuilder();
        CommonHelper.appendUserId(sb);
        // The sign source is the user ID appended by CommonHelper, then the device ID, then the
        // fixed hunting key. Its hash goes to login together with the user ID, and
        // PrtpLoginCallback receives the outcome.
        String signSource = sb.append(this.cameraInfo.getDeviceID()).append(PreferenceStore.TOKEN_HUNTING_KEY).toString();
        String signature = PreferenceStore.PasswordKeyHasher.hash(signSource);
        CameraController activitySettingCallback = this.playerHolder;
        DeviceManager.getInstance().getClass();
        activitySettingCallback.login(String.valueOf(DeviceManager.getUserInfo().getUserID()), signature, new PrtpLoginCallback(this));
    }

    public final void startPreview() {
        CameraController activitySettingCallback = this.playerHolder;
        HuntingPlayActivity huntingPlayActivity = this.hostActivity;
        PPSGLSurfaceView surfaceView = huntingPlayActivity.surfaceView;
        HuntPreviewToolFragment previewToolFragment = huntingPlayActivity.previewToolFragment;
        // Without a tool fragment, the preview starts on video ID 0.
        int videoId = previewToolFragment == null ? 0 : previewToolFragment.getCurVideoId();
        VoiceTalkCallback voiceTalkCallback = new VoiceTalkCallback(this, 1);
        String tag = activitySettingCallback.tag;
        PrtpCameraPlayer player = activitySettingCallback.cameraPlayer;
        if (player == null) {
            FileLogger.logDebug(tag, "--->startPreview--CameraPlayer is null");
            // The same kind-1 VoiceTalkCallback is wrapped below for the player's result, so it
            // hears about both outcomes.
            voiceTalkCallback.onName("CameraPlayer is null");
            return;
        }
        FileLogger.logDebug(tag, "--->startPreview--start--videoId: " + videoId);
        player.setPlayMode(0);
        player.startPreview(surfaceView, videoId, new DisconnectCallback(11, activitySettingCallback, voiceTalkCallback));
    }

    public final void stopPreview() {
        CameraController activitySettingCallback = this.playerHolder;
        StopPreviewToken stopPreviewToken = new StopPreviewToken();
        String tag = activitySettingCallback.tag;
        PrtpCameraPlayer player = activitySettingCallback.cameraPlayer;
        // Unlike startPreview, a missing player is only logged and no callback is told.
        if (player == null) {
            FileLogger.logDebug(tag, "--->stopPreview--CameraPlayer is null");
            return;
        }
        FileLogger.logDebug(tag, "--->stopPreview--start");
        player.stopPreview(new CallbackDispatcher(activitySettingCallback, stopPreviewToken));
    }

    public final void capturePhoto() {
        String rootPath = StorageManager.getInstance().getExternalFilesRoot();
        // Creates <root>/<deviceID> when absent, so the snapshot has a folder to land in.
        File file = new File(MiscUtils.newBuilderPair(rootPath, "/").append(this.cameraInfo.getDeviceID()).toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        // The path is <root>/<deviceID>/pp_<14-digit stamp>.jpg; for example, device 42 gives
        // <root>/42/pp_ followed by the stamp and .jpg.
        String string = MiscUtils.newBuilderPair(rootPath, "/").append(this.cameraInfo.getDeviceID()).append("/pp_")
                .append(currentTimestamp()).append(".jpg").toString();
        this.lastPhotoPath = string;
        this.lastFilePath = string;
        this.playerHolder.snapshot(string, new DeviceBindCallback(this, 0));
    }

    public final void startRecording() {
        // Without a host activity nothing happens, not even recording the start time.
        if (this.hostActivity != null) {
            this.recordStartTime = System.currentTimeMillis();
            String rootPath = StorageManager.getInstance().getExternalFilesRoot();
            File file = new File(MiscUtils.newBuilderPair(rootPath, "/").append(this.cameraInfo.getDeviceID()).toString());
            if (!file.exists()) {
                file.mkdirs();
            }
            String string = MiscUtils.newBuilderPair(rootPath, "/").append(this.cameraInfo.getDeviceID()).append("/pp_")
                    .append(currentTimestamp()).append(".mp4").toString();
            this.lastVideoPath = string;
            this.lastFilePath = string;
            CameraController activitySettingCallback = this.playerHolder;
            // With no playerHolder, the paths and start time are still updated but no recording
            // starts.
            if (activitySettingCallback != null) {
                MultiCallback2 recordCallback = new MultiCallback2(this, 24);
                PrtpLoginCallback recordStateCallback = new PrtpLoginCallback(this);
                String tag = activitySettingCallback.tag;
                PrtpCameraPlayer player = activitySettingCallback.cameraPlayer;
                if (player == null) {
                    FileLogger.logDebug(tag, "--->startRecordMP4--CameraPlayer is null");
                    recordCallback.onName("CameraPlayer is null");
                    return;
                }
                FileLogger.logDebug(tag, "--->startRecordMP4-start");
                // Results pass through DisconnectCallback 12 to the MultiCallback2, while
                // interruptions pass through the listener to the PrtpLoginCallback.
                player.startRecordMp4(string, new DisconnectCallback(12, activitySettingCallback, recordCallback),
                        new RecordMp4InterruptListener(activitySettingCallback, recordStateCallback, 0));
            }
        }
    }

    public final void stopRecording() {
        CameraController activitySettingCallback = this.playerHolder;
        // With no holder nothing happens; with no player, ControllerCallback gets the failure
        // message.
        if (activitySettingCallback != null) {
            ControllerCallback controllerCallback = new ControllerCallback(this, 0);
            String tag = activitySettingCallback.tag;
            PrtpCameraPlayer player = activitySettingCallback.cameraPlayer;
            if (player == null) {
                FileLogger.logDebug(tag, "--->stopRecordMP4--CameraPlayer is null");
                controllerCallback.onName("CameraPlayer is null");
                return;
            }
            FileLogger.logDebug(tag, "--->stopRecordMP4-start");
            player.stopRecordMp4(new ResultDispatcher(14, activitySettingCallback, controllerCallback));
        }
    }

    public final void startVoiceTalk() {
        CameraController activitySettingCallback = this.playerHolder;
        if (activitySettingCallback != null) {
            VoiceTalkCallback voiceTalkCallback = new VoiceTalkCallback(this, 0);
            CallbackRouter2 callbackRouter2 = new CallbackRouter2(this, 27);
            String tag = activitySettingCallback.tag;
            PrtpCameraPlayer player = activitySettingCallback.cameraPlayer;
            if (player == null) {
                FileLogger.logDebug(tag, "--->startVoiceTalk--CameraPlayer is null");
                voiceTalkCallback.onName("CameraPlayer is null");
                return;
            }
            FileLogger.logDebug(tag, "--->startVoiceTalk-start");
            // The result reaches voiceTalkCallback through a MultiListener wrapper, while
            // callbackRouter2 goes to the player directly.
            player.startVoiceTalkForVQE(0, new MultiListener(voiceTalkCallback, 25), callbackRouter2);
        }
    }

    public final void stopVoiceTalk() {
        // shutdownNow drops queued tasks and interrupts running ones before the time text is
        // cleared; setting the field to null lets later calls skip this.
        ScheduledExecutorService scheduledExecutorService = this.scheduler;
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
            this.scheduler = null;
        }
        this.currentVideoId = 0;
        // This runs before the playerHolder check, so hostActivity must be set even when there is
        // no player holder.
        this.hostActivity.setTimeText("", false);
        CameraController activitySettingCallback = this.playerHolder;
        if (activitySettingCallback != null) {
            CallbackAdapter callbackAdapter = new CallbackAdapter(this, 0);
            String tag = activitySettingCallback.tag;
            PrtpCameraPlayer player = activitySettingCallback.cameraPlayer;
            if (player == null) {
                FileLogger.logDebug(tag, "--->stopVoiceTalk--CameraPlayer is null");
                // Here the failure reaches CallbackAdapter through PPFailureError, where the other
                // operations use onName.
                callbackAdapter.PPFailureError("CameraPlayer is null");
                return;
            }
            FileLogger.logDebug(tag, "--->stopVoiceTalk-start");
            player.stopVoiceTalk(callbackAdapter);
        }
    }

    public final void setSoundEnabled(boolean z) {
        FileLogger.logInfo("sound----", "1");
        this.soundOn = z;
        // apply() writes asynchronously; because the key is the serial number, each camera keeps
        // its own setting.
        this.prefs.edit().putBoolean(this.cameraInfo.getSnNum(), z).apply();
    }
}
