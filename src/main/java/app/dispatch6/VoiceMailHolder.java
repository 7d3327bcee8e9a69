/*
 * Runs the voice mail screen for the current camera: recording, download, playback, deletion and
 * list fetch. startRecording writes timestamped pcm and g711 files through the recorder and starts
 * a countdown, and finishRecording stops it and posts 1007 or 1008. playVoiceMail and stopVoice
 * drive CameraSearcher's audio, tracked by playing and playingIndex and reported with 1013;
 * PlaybackStopCallback resets that state when audio ends. downloadVoiceMails fetches pcm files not
 * yet found locally, deleteVoiceMail posts the bell voice removal, and bindDevice fetches the
 * list. initArgs must run first, since it sets the record mode, timeout, lists and recorder.
 */
package app.dispatch6;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.provider.OooO0o_2;

import com.elvifen.module_add_device.view.lock.CollectCountDownTimer;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import com.fenrofen.sdk.http.RequestParams;

import app.devicesetup.adapter.CommonHelper;
import app.util.StorageManager;
import app.hunting.listener.ActivityMessageCallback;
import app.callback11.AppConfig2;
import app.callback11.DeviceCallbackDispatcher;
import app.callback11.DeviceCallbackRouter;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceEventCallback;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;
import app.device.CameraSearcher;
import http.HttpRequest2;
import app.fenrofen.http.StringResponseHandler;
import app.text2.MiscUtils;

public final class VoiceMailHolder extends CameraSettingBase {
    public FenrofenDeviceController recorder;
    public String recordDir;
    // The pcm file of the voice mail last started, played again when the screen unlocks (ActionReceiver)
    public String filePath;
    /**
     * Recording limit in seconds, 30 or 10 as set by initArgs; the countdown runs for this value
     * times 1000 ms.
     */
    public int timeoutSeconds = 10;
    public CollectCountDownTimer countDownTimer;
    /**
     * Reset to 0 when a recording starts and when it ends. finishRecording treats a value under 30
     * as too short.
     */
    public int elapsedSeconds = 0;
    public String pcmPath;
    public String g711Path;
    public String wavPath;
    /**
     * -1 while nothing plays. Otherwise it is a combined index over ivrVoices then guideVoices
     * when the camera has IVR, or an index into guideVoices alone when it does not.
     */
    public int playingIndex = -1;
    public boolean playing = false;
    public boolean paused = false;
    public boolean recording = false;
    public ArrayList ivrVoices = new ArrayList();
    public ArrayList guideVoices;
    // Whether the record button may offer another voice mail; set by the message callback
    public boolean canAddVoice;
    // The most custom voices the screen holds (its three custom-voice slots); canAddVoice compares against it
    public int maxCount = 3;
    /** Set when a voice list page came back shorter than maxCount (DeviceCallbackDispatcher); an error clears it. */
    public boolean isLastPage;
    public String timeStamp;
    public String fileName;
    public String prefix = "";
    public int recordMode;
    // The name the user gives a recorded voice mail; it is sent with the upload.
    public String voiceName;
    // The bell's voice URL, cleared together with the camera info's bell voice URL.
    public String voiceUrl;
    public final BaseActivity activity;
    public final Handler handler;

    /**
     * Returns the text after the last slash: "a/b/c.wav" gives "c.wav", and a string with no slash
     * comes back whole.
     */
    public static String lastPathSegment(String str) {
        String[] split = str.split("/");
        return split[split.length - 1];
    }

    /**
     * Deletes every file in the voice mail directory whose path contains str. An empty or null str
     * deletes nothing, and a missing directory is skipped.
     */
    public static void deleteFilesContaining(VoiceMailHolder holder, String str) {
        File[] listFiles = new File(StorageManager.getInstance().getVoiceMailDir()).listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (int i = 0; i < listFiles.length; i++) {
                if (!TextUtils.isEmpty(str) && listFiles[i].getPath().contains(str)) {
                    listFiles[i].delete();
                }
            }
        }
    }

    /**
     * Builds voiceMailDir/<last URL segment> with every "wav" replaced by "pcm", so ".../v1.wav"
     * becomes ".../v1.pcm", and returns OooO00o_2.OooOo's answer for that path. downloadVoiceMails
     * downloads a voice when this is false.
     */
    public static boolean hasLocalPcm(String str) {
        return OooO00o_2.OooOo(MiscUtils.newBuilderPair(StorageManager.getInstance().getVoiceMailDir(), "/")
                .append(lastPathSegment(str)).toString().replace("wav", "pcm"));
    }

    @Override // app.dispatch6.CameraSettingBase
    public final void initArgs(Context context, Bundle bundle) {
        super.initArgs(context, bundle);
        // With no camera info nothing below runs, leaving the lists and recorder unset.
        if (this.cameraInfo != null) {
            // hms 2 records in mode 3 with a 10-second limit; hms 1 and every other value use mode
            // 1 and 30 seconds.
            if (this.cameraInfo.getHms() == 1) {
                this.recordMode = 1;
                this.timeoutSeconds = 30;
            } else if (this.cameraInfo.getHms() == 2) {
                this.recordMode = 3;
                this.timeoutSeconds = 10;
            } else {
                this.recordMode = 1;
                this.timeoutSeconds = 30;
            }
            // Any IVR support overrides the limit to 10 seconds. For example, hms 1 with ivr 1
            // gives mode 1 and 10 seconds.
            if (this.cameraInfo.getIvr() > 0) {
                this.timeoutSeconds = 10;
                if (this.ivrVoices == null) {
                    this.ivrVoices = new ArrayList();
                }
            }
            if (this.guideVoices == null) {
                this.guideVoices = new ArrayList();
            }
            // Shares DeviceManager's device controller when it has one, and creates a new one
            // otherwise.
            if ((this.recorder = DeviceManager.getInstance().deviceController) == null) {
                this.recorder = new FenrofenDeviceController();
            }
        }
    }

    /**
     * Requires guideVoices to have been set by initArgs; ivrVoices may be null or empty. Each
     * voice whose local pcm is not found is downloaded into the voice mail directory under its
     * last URL segment, and each reply goes to DeviceCallbackRouter kind 27.
     */
    public final void downloadVoiceMails() {
        ArrayList arrayList = this.ivrVoices;
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < this.ivrVoices.size(); i++) {
                if (!hasLocalPcm(((VoiceMailInfo) this.ivrVoices.get(i)).getVoiceUrl())) {
                    String voiceUrl = ((VoiceMailInfo) this.ivrVoices.get(i)).getVoiceUrl();
                    DeviceManager.getInstance().sendWithCallback(voiceUrl, StorageManager.getInstance().getVoiceMailDir(), lastPathSegment(voiceUrl), new DeviceCallbackRouter(this, 27));
                }
            }
        }
        if (this.guideVoices.size() > 0) {
            for (int i2 = 0; i2 < this.guideVoices.size(); i2++) {
                if (!hasLocalPcm(((VoiceMailInfo) this.guideVoices.get(i2)).getVoiceUrl())) {
                    String voiceUrl2 = ((VoiceMailInfo) this.guideVoices.get(i2)).getVoiceUrl();
                    DeviceManager.getInstance().sendWithCallback(voiceUrl2, StorageManager.getInstance().getVoiceMailDir(), lastPathSegment(voiceUrl2), new DeviceCallbackRouter(this, 27));
                }
            }
        }
    }

    public final void deleteVoiceMail(int i, String str) {
        // Keeps playingIndex on the same row after the removal. Deleting the playing row stops the
        // audio, and deleting a row above it shifts the index down: playing 4 and deleting 2
        // leaves 3.
        if (this.playing) {
            int i2 = this.playingIndex;
            if (i2 == i) {
                this.playing = false;
                CameraSearcher.getDefaultInstance().stopAudio();
                this.playingIndex = -1;
            } else if (i2 > i) {
                this.playingIndex = i2 - 1;
            }
        }
        DeviceManager deviceManager = DeviceManager.getInstance();
        String deviceID = this.cameraInfo.getDeviceID();
        int nvrChannelId = this.cameraInfo.getNvrChannelId();
        TaskDispatcher callback = new TaskDispatcher(0, this, str);
        UserRequestManager requestManager = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(requestManager, 5, "deviceID", deviceID);
        params.put("voiceId", str);
        // The channel is sent only when the NVR channel id is above 0.
        if (nvrChannelId > 0) {
            params.put("channel", String.valueOf(nvrChannelId));
        }
        // Build the removal request on the API host and send it with the given callback
        StringBuilder logBuilder = OooO0o_2.OooOOo(new StringBuilder("--->deleteVoiceMail: "), AppConfig2.userId,
                "/v1/app/bell/voice/remove", "UserRequestManager");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/bell/voice/remove", logBuilder);
        HttpRequest2 request = new HttpRequest2(url);
        request.setRequestBody(CommonHelper.buildBody("/v1/app/bell/voice/remove", request, params));
        // retryCount is 0. The reply goes through DeviceEventCallback kind 10 to the
        // TaskDispatcher that holds the voice id.
        request.retryCount = 0;
        request.tag = deviceManager;
        request.execute(new StringResponseHandler(new DeviceEventCallback(10, requestManager, callback)));
    }

    public final void finishRecording() {
        // Does nothing unless a recording is running.
        if (this.recording) {
            this.recording = false;
            File file = new File(this.recordDir);
            // An existing but empty recording directory means nothing was saved, so 1008 is
            // reported with 0.
            if (file.exists() && file.listFiles().length == 0) {
                this.recorder.stopRecord();
                // Every branch cancels and drops the timer, because startRecording only makes a
                // new one when this field is null.
                CollectCountDownTimer countDownTimer = this.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    this.countDownTimer = null;
                }
                this.elapsedSeconds = 0;
                Message obtain = Message.obtain();
                obtain.what = 1008;
                obtain.obj = 0;
                this.handler.sendMessage(obtain);
            } else if (this.elapsedSeconds < 30) {
                this.recorder.stopRecord();
                if (file.exists()) {
                    for (File file2 : file.listFiles()) {
                        file2.delete();
                    }
                }
                CollectCountDownTimer countDownTimer2 = this.countDownTimer;
                if (countDownTimer2 != null) {
                    countDownTimer2.cancel();
                    this.countDownTimer = null;
                }
                this.elapsedSeconds = 0;
                Message obtain2 = Message.obtain();
                obtain2.what = 1008;
                obtain2.obj = 1;
                this.handler.sendMessage(obtain2);
            } else {
                this.recorder.stopRecord();
                CollectCountDownTimer countDownTimer3 = this.countDownTimer;
                if (countDownTimer3 != null) {
                    countDownTimer3.cancel();
                    this.countDownTimer = null;
                }
                this.elapsedSeconds = 0;
                this.handler.sendEmptyMessage(1007);
            }
        }
    }

    /**
     * Fetches the list for the device and its NVR channel; DeviceCallbackDispatcher kind 27
     * handles the reply.
     */
    public final void bindDevice() {
        DeviceManager.getInstance().getLeaveMessageList(this.cameraInfo.getDeviceID(), this.cameraInfo.getNvrChannelId(), this, new DeviceCallbackDispatcher(this, 27));
    }

    public final void playVoiceMail(int i) {
        if (this.playing) {
            // Tapping the row that is playing stops it, reports 1013 with that row and returns.
            // Tapping another row first stops the old one and reports its index.
            if (this.playingIndex == i) {
                this.playing = false;
                CameraSearcher.getDefaultInstance().stopAudio();
                this.playing = false;
                Message obtain = Message.obtain();
                obtain.what = 1013;
                obtain.obj = Integer.valueOf(i);
                this.handler.sendMessage(obtain);
                this.playingIndex = -1;
                return;
            }
            this.playing = false;
            CameraSearcher.getDefaultInstance().stopAudio();
            this.playing = false;
            Message obtain2 = Message.obtain();
            obtain2.what = 1013;
            obtain2.obj = Integer.valueOf(this.playingIndex);
            this.handler.sendMessage(obtain2);
            try {
                // Blocks the calling thread for 200 ms between stopping one voice and starting the
                // next.
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        this.playing = true;
        this.playingIndex = i;
        CameraSearcher defaultInstance = CameraSearcher.getDefaultInstance();
        this.recordDir = StorageManager.getInstance().getVoiceMailDir();
        // With IVR, the index covers ivrVoices first and guideVoices after them: with two IVR
        // voices, index 3 picks guideVoices[1]. Without IVR it indexes guideVoices directly.
        String[] split = (this.cameraInfo.getIvr() > 0 ? i >= this.ivrVoices.size() ? (VoiceMailInfo) this.guideVoices.get(i - this.ivrVoices.size()) : (VoiceMailInfo) this.ivrVoices.get(i) : (VoiceMailInfo) this.guideVoices.get(i)).getVoiceUrl().split("/");
        // Plays the local pcm copy, which is the URL's last segment in the voice mail directory
        // with "wav" turned into "pcm".
        this.filePath = (this.recordDir + "/" + split[split.length - 1]).replace("wav", "pcm");
        defaultInstance.startAudio(this.filePath);
        // Installed after startAudio; PlaybackStopCallback type 1 clears playing and playingIndex
        // when the audio ends.
        CameraSearcher.getDefaultInstance().player = new PlaybackStopCallback(this, 1);
    }

    /**
     * Stops the voice mail that is playing and reports its index with 1013, as tapping the
     * playing row does.
     */
    public final void stopVoice() {
        this.playing = false;
        CameraSearcher.getDefaultInstance().stopAudio();
        Message obtain = Message.obtain();
        obtain.what = 1013;
        obtain.obj = Integer.valueOf(this.playingIndex);
        this.handler.sendMessage(obtain);
        this.playingIndex = -1;
    }

    public final void startRecording() {
        // A 14-digit timestamp with a fixed locale, so the file names have the same shape on every
        // device.
        this.timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        this.recordDir = StorageManager.getInstance().getVoiceMailDir();
        File file = new File(this.recordDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The three paths share the stem recordDir/voiceMail<timestamp>; only the pcm and g711
        // paths go to the recorder.
        StringBuilder stringBuilder = new StringBuilder().append(this.recordDir).append("/voiceMail");
        this.pcmPath = MiscUtils.appendTwo(this.timeStamp, ".pcm", stringBuilder);
        StringBuilder stringBuilder2 = new StringBuilder().append(this.recordDir).append("/voiceMail");
        this.g711Path = MiscUtils.appendTwo(this.timeStamp, ".g711", stringBuilder2);
        StringBuilder stringBuilder3 = new StringBuilder().append(this.recordDir).append("/voiceMail");
        this.wavPath = MiscUtils.appendTwo(this.timeStamp, ".wav", stringBuilder3);
        this.elapsedSeconds = 0;
        this.recording = true;
        if (this.recorder == null) {
            this.recorder = new FenrofenDeviceController();
        }
        this.recorder.startRecord(this.pcmPath, this.g711Path);
        // A timer left from an earlier run is kept. Otherwise a new one runs for timeoutSeconds *
        // 1000 ms, which is 30000 for a 30-second limit.
        if (this.countDownTimer == null) {
            CollectCountDownTimer collectCountDownTimer = new CollectCountDownTimer(this, this.timeoutSeconds * 1000);
            this.countDownTimer = collectCountDownTimer;
            collectCountDownTimer.start();
        }
    }

    public VoiceMailHolder(DeviceSettingListener cameraClickListener) {
        this.handler = new Handler(new ActivityMessageCallback(this, 10));
        // The listener must be a BaseActivity, or this cast throws ClassCastException.
        this.activity = (BaseActivity) cameraClickListener;
    }
}
