/*
 * Holds the state of a voice call with a device and starts its talk session. startTalk reuses the
 * controller that DeviceManager holds as deviceController2, which ZaldaVoPresenter.openDevice
 * sets, and starts talk mode 3 at once or after the controller is ready. stopTimers cancels and
 * clears both timers. newRecordFilePath builds a timestamped .wav path under the user's
 * recordVoice folder and records that folder in StorageManager.
 */
package app.zaldavo;

import app.text2.MiscUtils;

import android.os.Handler;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.device.IxneLixCallActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import app.util.StorageManager;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.MultiCallback2;

import app.dispatch6.ChimeRingCallback;

public final class VoiceRecorder
{

    public Timer heartbeatTimer;
    public Timer recordTimer;
    public FenrofenDeviceController previewManager;
    public CameraInfo cameraInfo;
    public HeartbeatTask audioReceiver;
    public HeartbeatTask audioSender;
    public Handler uiHandler;

    public IxneLixCallActivity voiceActivity;
    public int recordStatus ;
    public boolean isRecording;
    public boolean isStopped;
    /** Set from the call screen's "floating_back" extra: the call returns from the floating window. */
    public boolean floatingBack;
    public int elapsedSeconds;

    /**
     * Returns userDir/recordVoice/pp_<yyyyMMddHHmmss>.wav, creating the folder if needed.
     */
    public static String newRecordFilePath() {
        StorageManager instance = StorageManager.getInstance();
        // The assignment also stores the folder path in StorageManager's recordDir field.
        StorageManager.ensureDir(instance.recordDir = instance.getUserDir() + "/recordVoice/");
        String rootPath = instance.recordDir;
        File recordDir = new File(rootPath);

        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }

        StringBuilder builder = MiscUtils.newBuilderPair(rootPath, "pp_");
        long currentTimeMillis = System.currentTimeMillis();

        String timestamp;

        // A negative clock gives an empty timestamp, so the name becomes just pp_.wav.
        if (currentTimeMillis < 0L) {
            timestamp = "";
        } else {
            Date timestampDate = new Date(currentTimeMillis);

            // The pattern always yields 14 digits, so names sort by time within the folder.
            timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(timestampDate);
        }

        return MiscUtils.appendTwo(timestamp, ".wav", builder);
    }

    public final void startTalk() {

    	this.previewManager = DeviceManager.getInstance().deviceController2;
        FenrofenDeviceController controller = this.previewManager;

        // Without a stored controller the call does nothing and reports nothing.
        if (controller == null) {
            return;
        }

        // A connected controller starts talking in mode 3 at once; otherwise it connects first
        // and ChimeRingCallback kind 5 starts the same talk once connected.
        if (controller.isConnected()) {
            // Errors go to MqttPushErrorHandler, which only logs a fixed line.
            this.previewManager.startVoiceTalk(3, new MultiCallback2(this, 28), new MqttPushErrorHandler());

        } else {
            this.previewManager.runWhenReady(new ChimeRingCallback(this, 5));
        }

    }
    public final void stopTimers() {
        Timer timer = this.heartbeatTimer;
        if (timer != null) {
            // Each timer is nulled after cancel, so repeated calls do nothing and a cancelled
            // Timer, which rejects new tasks, is never reused.
            timer.cancel();
			this.heartbeatTimer = null;
        }

        timer = this.recordTimer;
        if (timer != null) {
            timer.cancel();
			this.recordTimer = null;
        }
    }
}
