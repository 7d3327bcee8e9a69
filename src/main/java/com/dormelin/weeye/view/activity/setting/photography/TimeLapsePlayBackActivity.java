/*
 * Shows one time-lapse recording from a camera, either as a still picture or as a video. A video
 * plays from a local file when a path saved under a preference key built from the camera serial
 * and recording id points to an existing file; otherwise the recording streams from the device's
 * SD card into a GL surface added to the video container. Startup runs onCreate, onBeforeLoad
 * (intent extras), runAfterLoad (views, listeners, layout), then startLoadingTimeout. Player and
 * click callback objects hold this activity and call back into updatePlaybackState,
 * togglePlayPause and the download flow. The pause button's tag, "0" while playing and "1"
 * otherwise, carries the play state between them.
 */
package com.dormelin.weeye.view.activity.setting.photography;

import app.text2.MiscUtils;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.oo000o_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ItemClickHandler;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.ChrysanthemumView;
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.activity.device.OrientationListener;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.io.File;
import java.util.HashMap;
import java.util.Timer;

import app.devicesetup.adapter.CommonHelper;

import app.core.ScreenSize;

import app.listener.ClickListener;

import app.callback11.VideoClosedListener;

import app.util.StorageManager;

import app.dialog2.DismissableDialog;

import app.callback11.ResultDispatcher;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;

import app.dispatch6.CallbackDispatcher;
import app.dispatch6.ChimeRingCallback;
import app.dispatch6.ActionDispatcher;

import app.zaldavo.PlayerEventListener;
import app.zaldavo.ListCodec;

import app.customer.CustomerRecordHolder;

import app.main.callback.ActivityMessageHandler;

import app.cloud.callback.DelayedUiTask;

import app.photography.TimeLapsePlayBackRunnable;
import app.photography.PlayBackMediaPlayerListener;
import app.photography.PlayBackMediaCallback;
import app.photography.DeleteRecordingCallback;
import app.photography.PlaybackControlClickListener;
import app.photography.PlaybackProgressRunnable;
import app.photography.PlaybackStartCallback;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;

import app.util.CommonUtils;

public class TimeLapsePlayBackActivity extends BaseActivity {
    public RelativeLayout alertLayout;
    /**
     * Stays "" until startPlayback finds a saved path; new File("") does not exist, so an empty
     * path sends playback to the SD-card stream.
     */
    public String videoPath = "";
    /**
     * Used as the seek bar's maximum in runAfterLoad.
     */
    public static final int initialStatus = 0;
    public ImageView pauseButton;
    public SeekBar timeSeekBar;
    public TextView elapseText;
    public TextView durationText;
    public Timer timer;
    /**
     * Read once from the "FILE_DATA" extra; its id drives the title, the preference key, the local
     * file match, the download and the SD-card playback.
     */
    public TimeLapseRecordingInfo recordingInfo;
    /**
     * 0 means picture mode, which skips all playback; onDestroy stops controller playback only
     * when this is 1.
     */
    public int mediaType;
    public TextView deleteText;
    public TextView downloadText;
    public TextView translateText;
    public TextView speedText;
    public View previewLayout;
    public TextView loadingProgressText;
    public SimpleDraweeView previewImage;
    public IjkVideoView videoView;
    public LinearLayout videoViewContainer;
    public ChrysanthemumView loadingView;
    public ImageView refreshButton;
    public TextView shareText;
    /**
     * Holds the 6-second timer set by startLoadingTimeout; it is replaced on each call and
     * cancelled in onDestroy.
     */
    public Timer controlsTimer;
    public LinearLayout controlTools;
    public CheckBox playingCheckBox;
    public ImageView fullScreenButton;
    public LinearLayout bottomControlLayout;
    public PPSGLSurfaceView surfaceView;
    public OrientationListener orientationListener;
    public DismissableDialog loadingDialog;
    public TextView dialogContentText;
    /**
     * 16f / 9f, about 1.7777778, which is the value updateLayoutForOrientation compares against.
     */
    public final float aspectRatio = 16f / 9f;
    public int channelIndex = -1;
    /**
     * When true, the resume path of togglePlayPause reopens the local file with playLocalVideo
     * instead of calling setVideoPaused.
     */
    public boolean resumePending;
    /**
     * Taken from the DeviceManager singleton when the activity is constructed, so every method
     * here works on the same controller.
     */
    public final FenrofenDeviceController playbackManager = DeviceManager.getInstance().deviceController2;

    public long elapsedMillis;
    public int currentStep;

    /**
     * Set true only when startPlayback finds an existing local file; while false, prepareVideo
     * disables the pause button and seek bar.
     */
    public boolean isVideoReady = false;

    public final boolean autoRotate = true;

    /**
     * Does nothing until both the view and its media player exist, for example before a local file
     * has been opened.
     */
    public final void setVideoPaused(boolean paused) {
        if (videoView != null && videoView.getMediaPlayer() != null) {
            videoView.setPasue(paused);
            if (paused) {
                videoView.getMediaPlayer().resume();
            } else {
                videoView.getMediaPlayer().pause();
            }
        }
    }

    /**
     * Codes handled: 0 stops and hides the video and shows the spinner, 1 posts step 0 of the
     * playback runnable, 3 marks playing and posts step 1, and 4 hides loading and disables pause;
     * any other code is ignored.
     */
    public final void updatePlaybackState(int playbackState) {
        switch (playbackState) {
            case 1:
                // new Handler() binds to the calling thread's Looper, so this must be called on a
                // thread that has one, such as the main thread.
                new Handler().postDelayed(new TimeLapsePlayBackRunnable(this, 0), 150);
                break;
            case 4:
                loadingView.setVisibility(View.GONE);
                loadingView.stopAnimation();
                loadingProgressText.setVisibility(View.GONE);
                pauseButton.setEnabled(false);
                break;
            case 3:
                // Skips the UI updates once the activity is finishing, so a late player callback
                // does not touch views being torn down.
                if (isFinishing()) {
                    break;
                }
                videoView.setForeground(null);
                pauseButton.setEnabled(true);
                pauseButton.setImageResource(R.mipmap.ic_cloud_short_video_pause);
                // Tag "0" means playing; togglePlayPause reads it to choose between pausing and
                // resuming.
                pauseButton.setTag("0");
                loadingView.stopAnimation();

                new Handler().postDelayed(new TimeLapsePlayBackRunnable(this, 1), 150);
                break;
            case 0:
                if (videoView != null) {
                    videoView.stopPlayback();
                    videoView.setVisibility(View.GONE);
                }
                loadingView.stopAnimation();
                pauseButton.setEnabled(false);
                loadingView.setVisibility(View.VISIBLE);
                loadingView.startAnimation();
                break;
        }
    }

    public int lastState = -1;
    /**
     * Cancelling any earlier timer first keeps at most one timeout pending; the DelayedUiTask runs
     * after 6000 ms on the Timer's own thread, not the main thread.
     */
    public final void startLoadingTimeout() {
        if (controlsTimer != null) {
            controlsTimer.cancel();
            controlsTimer = null;
        }
        controlsTimer = new Timer();
        controlsTimer.schedule(new DelayedUiTask(this, 10), 6000);
    }


    /**
     * onBeforeLoad must run before runAfterLoad, because runAfterLoad branches on mediaType and
     * reads recordingInfo.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_lapse_play_back);
        onBeforeLoad();
        runAfterLoad();
        startLoadingTimeout();
    }

    @Override
    public final void onBeforeLoad() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // If "IMAGE_VIDEO" is absent, getInt returns 0, so the screen falls back to picture
            // mode.
            recordingInfo = (TimeLapseRecordingInfo) getIntent().getExtras().getSerializable("FILE_DATA");
            mediaType = getIntent().getExtras().getInt("IMAGE_VIDEO");
        }
    }

    @Override
    public final void runAfterLoad() {
        alertLayout = findViewById(R.id.al_view);
        previewImage = findViewById(R.id.image);
        previewLayout = findViewById(R.id.ll_preview);
        videoView = findViewById(R.id.video_view);
        videoViewContainer = findViewById(R.id.ll_video_view);
        loadingView = findViewById(R.id.preview_loading_view);
        loadingProgressText = findViewById(R.id.tv_loading_progress);
        TextView reconnectionTextView = findViewById(R.id.tv_reconnection_des);
        refreshButton = findViewById(R.id.btn_refresh);
        //底部控制相关
        ImageView blackImageView = findViewById(R.id.img_black);
        controlTools = findViewById(R.id.control_tools);
        playingCheckBox = findViewById(R.id.chk_playback_playing);
        ImageView voiceImageView = findViewById(R.id.iv_voice);
        elapseText = findViewById(R.id.tv_elapse);
        pauseButton = findViewById(R.id.iv_pause);
        timeSeekBar = findViewById(R.id.sb_time);
        durationText = findViewById(R.id.tv_duration);
        fullScreenButton = findViewById(R.id.iv_full_screen);
        bottomControlLayout = findViewById(R.id.layout_control_bottom);
        deleteText = findViewById(R.id.tv_delete);
        shareText = findViewById(R.id.tv_share);
        speedText = findViewById(R.id.tv_speed);
        downloadText = findViewById(R.id.tv_download);
        ImageView downloadImageView = findViewById(R.id.iv_download);
        translateText = findViewById(R.id.tv_translate);

        // These listeners are set before any path is given to the view, so the first prepare,
        // completion and error events reach the callbacks.
        videoView.setOnCompletionListener(new PlayBackMediaPlayerListener(this));
        videoView.setOnPreparedListener(new PlayerEventListener(2));
        videoView.setMediaCallback(new PlayBackMediaCallback(this));

        //播放器相关控制点击事件
        alertLayout.setOnClickListener(new PlaybackControlClickListener(this, 1));
        pauseButton.setOnClickListener(new PlaybackControlClickListener(this, 2));
        timeSeekBar.setMax(initialStatus);
        timeSeekBar.setOnSeekBarChangeListener(new oo000o_2(this, 6));
        fullScreenButton.setOnClickListener(new ClickListener(this, 11));
        shareText.setOnClickListener(new PlaybackControlClickListener(this, 3));
        speedText.setOnClickListener(new ItemClickHandler(27));
        deleteText.setOnClickListener(new PlaybackControlClickListener(this, 4));
        downloadText.setOnClickListener(new PlaybackControlClickListener(this, 5));
        // Picture mode shows a fixed title, and video mode shows the recording id.
        if (mediaType == 0){
            setTitle2(getString(R.string.com_screenshots));
        }else {
            setTitle2(recordingInfo.getId());
        }
        // rightText comes from BaseActivity and may be null, so the details entry is added only
        // when the base layout supplies it.
        if (rightText != null) {
            rightText.setText(getString(R.string.com_details));
            rightText.setVisibility(View.VISIBLE);
            rightText.setOnClickListener(new PlaybackControlClickListener(this, 0));

        }

        // The layout is sized before the mode branch, so picture mode gets the same preview
        // dimensions as video.
        updateLayoutForOrientation(getResources().getConfiguration().orientation);
        // Picture mode returns here, so no playback starts and no progress runnable is posted.
        if (mediaType == 0) {
            translateText.setVisibility(View.GONE);
            previewLayout.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);
            previewImage.setAspectRatio(aspectRatio);
            previewImage.getHierarchy().setPlaceholderImage(R.drawable.img_meassage_default);
            previewImage.getHierarchy().setFailureImage(R.drawable.img_meassage_default);
            return;
        }

        prepareVideo();
        // handler is inherited from BaseActivity; step 0 of the progress runnable runs one second
        // after the video has been prepared.
        handler.postDelayed(new PlaybackProgressRunnable(this, 0), 1_000);
    }

    /**
     * If the SD card stream is running, this stops it first, marks the button as paused, and lets
     * CustomerRecordHolder continue; otherwise it downloads right away.
     */
    public final void handleDownloadClick() {
        if (playbackManager.isPlaybacking()) {
            pauseButton.setImageResource(R.mipmap.ic_cloud_short_video_play);
            pauseButton.setTag("1");
            playbackManager.stopPlaybackSDCard(new CustomerRecordHolder(this, 17));
        }else {
            startDownload();
        }

    }

    public final void startDownload() {
        // Progress starts at 0% and is updated through the same dialog by CallbackDispatcher while
        // the controller downloads into videoPath.
        showLoadingDialog(getString(R.string.com_downloading) + "...  0%");
        playbackManager.downloadTimeLapseVideo(recordingInfo.getId(), videoPath, new CallbackDispatcher(this, 25));
    }

    /**
     * Looks in <external files root>/<device id>, creating it if missing and logging whether
     * mkdirs succeeded. It returns the first entry whose name starts with "pp_sd-id-<id>-": for id
     * "12", "pp_sd-id-12-a.mp4" matches but "pp_sd-id-123-a.mp4" does not, because of the trailing
     * dash. It returns null on an empty or unreadable directory or no match. listFiles order is
     * unspecified, so with several matches any one may be returned.
     */
    public final File findLocalFile() {
        String cacheDir = StorageManager.getInstance().getExternalFilesRoot() + "/" + playbackManager.getCameraInfo().getDeviceID();
        File file =new File(cacheDir);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            FileLogger.logWarn("TimeLapsePlayBackActivity", "createFile: " + mkdirs + "; " + cacheDir);
        }

        File[] files = new File(cacheDir).listFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                if (f.getName().startsWith("pp_sd-id-" + recordingInfo.getId() + "-")) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Always begins at offset "0"; when no local file was found, the controls stay disabled with
     * tag "1" until a playback callback enables them.
     */
    public final void prepareVideo() {
        startPlayback("0");
        if (!isVideoReady) {
            pauseButton.setEnabled(false);
            timeSeekBar.setEnabled(false);
            pauseButton.setTag("1");
        }
    }

    public final void startPlayback(String start) {
        FenrofenDeviceController deviceController = playbackManager;
        String dateString = recordingInfo.getId();
        FileLogger.logWarn("TimeLapsePlayBackActivity", "s：" + recordingInfo.getId() + "_start=" + start);
        // For serial "S1" and id "7", the key is "PET_VLOG_VIDEO_PATHS17"; a non-empty stored
        // value replaces videoPath.
        String cacheKey = "PET_VLOG_VIDEO_PATH" + DeviceManager.getInstance().cameraInfo.getSnNum() + recordingInfo.getId();
        String localPath = PreferenceStore.defaultStore.decodeString(cacheKey);
        if (!TextUtils.isEmpty(localPath)) {
            videoPath = localPath;
        }

        File localFile = new File(videoPath);
        // A local file wins over streaming: the video view and controls are shown, and the method
        // returns without touching the controller.
        if (localFile.exists()) {
            isVideoReady = true;
            videoView.setVisibility(View.VISIBLE);
            controlTools.setVisibility(View.VISIBLE);
            playLocalVideo(videoPath);
            return;
        }

        videoView.setVisibility(View.GONE);
        // The surface is added only while the container still holds just its one original child,
        // so repeated calls do not stack extra surfaces.
        if (videoViewContainer.getChildCount() == 1) {
            surfaceView = new PPSGLSurfaceView(this, 0, 0);
            surfaceView.setImageType(1);
            surfaceView.setKeepScreenOn(true);
            videoViewContainer.addView(surfaceView);
        }

        // If the controller is not ready, the request is handed to runWhenReady together with the
        // same start value.
        if (playbackManager.isReady()) {
            start = MiscUtils.concat(start, "");

            PPSGLSurfaceView mGLSurfaceView = surfaceView;
            String recordingId = dateString;
            PlaybackStartCallback playbackStartCallback = new PlaybackStartCallback(this, 1);
            DeleteRecordingCallback resultCallback = new DeleteRecordingCallback(this);

            FenrofenDeviceController root = deviceController;
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("no_audio", true);
            int startTime, channelId = 0;
            // Only the string start is sent on: "abc" parses to -1 and "-5" stays -5, so both
            // become "0", while "30" is passed through unchanged.
            try {
                startTime = Integer.parseInt(start);
            } catch (NumberFormatException e) {
                startTime = -1;
            }
            if (startTime < 0) {
                FileLogger.logDebug(root.tag, "startPlaybackSDCardByTimelapseRecordId startTime error. use 0");
                start = "0"; // if `startTime` < 0, use 0 to play video.
            }
            // Each precondition failure is reported through playbackStartCallback.onName and
            // returns before any playback request is sent.
            if (root.cameraPlayer == null) {
                FileLogger.logWarn(root.tag, "--->startPlaybackSDCard--CameraPlayer is null");
                playbackStartCallback.onName("CameraPlayer is null");
                return;
            }
            if (mGLSurfaceView == null) {
                FileLogger.logWarn(root.tag, "--->startPlaybackSDCard--ppsGLSurfaceView is null");
                playbackStartCallback.onName("ppsGLSurfaceView is null");
                return;
            }
            // Only a positive NVR channel id is used; otherwise playback uses channel 0.
            if (root.getCameraInfo() != null && root.getCameraInfo().getNvrChannelId() > 0) {
                channelId = root.getCameraInfo().getNvrChannelId();
            }
            // 本地回放开启视频上绘制时间
            if (CameraInfoUtils.hasFey(root.getCameraInfo())) {
                mGLSurfaceView.enableDrawTime(true);
            }

            // The log line's time part is appended and sent by CommonHelper.appendAndSend with the
            // controller's tag.
            StringBuilder append = new StringBuilder().append("--->startPlaybackSDCardByRecordId--start--channel: ").append(channelId).append("; videoId: ").append("0").append("; recordId: ").append(recordingId).append("; time: ");
            CommonHelper.appendAndSend(start, root.tag, append);

            //通过 recordId 进行回放
            root.cameraPlayer.startPlaybackSdById(mGLSurfaceView, recordingId, start, channelId, 0,
                    hashMap, new ResultDispatcher(4, root, playbackStartCallback),
                    new VideoClosedListener(root, resultCallback, 1));
        } else {
            deviceController.runWhenReady(new ActionDispatcher(15, this, start));
        }
    }

    /**
     * orientation 2 is Configuration.ORIENTATION_LANDSCAPE, the same constant tested further down.
     */
    public final void updateLayoutForOrientation(int orientation) {
        LinearLayout.LayoutParams previewParams = (LinearLayout.LayoutParams) previewLayout.getLayoutParams();
        if (videoViewContainer != null) {
            ViewGroup.LayoutParams videoParams = videoViewContainer.getLayoutParams();
            float ratio = aspectRatio;

            // In landscape the top bar and bottom actions hide, and the time widgets show; -1 is
            // MATCH_PARENT, so the preview fills the screen. The video width comes from
            // ScreenSize.intSettingB, and in the first branch the height is width / ratio, e.g.
            // 1920 gives 1080.
            if (orientation == 2) { //landscape
                findViewById(R.id.layout_top_view).setVisibility(View.GONE);
                elapseText.setVisibility(View.VISIBLE);
                timeSeekBar.setVisibility(View.VISIBLE);
                durationText.setVisibility(View.VISIBLE);
                bottomControlLayout.setVisibility(View.GONE);
                if (ratio != 1.7777778F) {
                    previewParams.width = -1;
                    previewParams.height = -1;
                    videoParams.width = ScreenSize.intSettingB;
                    videoParams.height = (int) ((float) videoParams.width / ratio);
                } else {
                    previewParams.width = -1;
                    previewParams.height = -1;
                    videoParams.width = ScreenSize.intSettingB;
                    videoParams.height = ScreenSize.intSettingA;
                }
            } else {
                findViewById(R.id.layout_top_view).setVisibility(View.VISIBLE);
                // The bottom bar is shown again only if delete or download is visible; otherwise
                // its current visibility is kept.
                if (deleteText.getVisibility() == View.VISIBLE || downloadText.getVisibility() == View.VISIBLE) {
                    bottomControlLayout.setVisibility(View.VISIBLE);
                }

                ViewGroup.LayoutParams prevPreviewParams = previewParams;
                ViewGroup.LayoutParams prevVideoParams = videoParams;
                // In portrait the width comes from ScreenSize.intSettingA, and the 16:9 branch
                // uses integer math: 1080 * 9 / 16 = 607, with the fraction dropped.
                int width = ScreenSize.intSettingA;
                if (ratio != 1.7777778F) {
                    int height = (int) ((float) width / ratio);
                    ((LinearLayout.LayoutParams) prevPreviewParams).width = width;
                    ((LinearLayout.LayoutParams) prevPreviewParams).height = height;
                    ((LinearLayout.LayoutParams) prevPreviewParams).gravity = Gravity.CENTER_HORIZONTAL;
                    prevVideoParams.width = -1;
                    prevVideoParams.height = height;
                } else {
                    ((LinearLayout.LayoutParams) prevPreviewParams).width = width;
                    ((LinearLayout.LayoutParams) prevPreviewParams).height = width * 9 / 16;
                    prevVideoParams.width = width;
                    prevVideoParams.height = width * 9 / 16;
                }
            }
            // The video params are applied only when the container exists, but the preview params
            // are applied at the end in every case.
            videoViewContainer.setLayoutParams(videoParams);
        }
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(false);
        } else {
            setFullScreen(true);
        }

        previewLayout.setLayoutParams(previewParams);
    }

    /**
     * An empty or null path is ignored. Playback starts at "0", and state 3 marks it playing at
     * once, before the player reports prepared.
     */
    public final void playLocalVideo(String str) {
        if (CommonUtils.isEmptyOrNullString(str)) return;
        videoView.setStartTime("0");
        videoView.setPlayOther(true);
        videoView.setVideoPath(str);
        videoView.start();
        updatePlaybackState(3);
        videoView.setOnErrorListener(new ChimeRingCallback(this, 22));
    }

    /**
     * The dialog is built once and reused; later calls only replace the text and show it if
     * hidden, so download progress updates the same dialog.
     */
    public final void showLoadingDialog(String content) {
        if (loadingDialog == null) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.fragment_dialog, null);
            loadingDialog = new DismissableDialog(this, dialogView, false);
            dialogContentText = dialogView.findViewById(R.id.tv_content_msg);
        }
        dialogContentText.setText(content);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Stops controller playback with a ListCodec listener; onDestroy calls it for video mode.
     */
    public final void deleteRecording() {
        ListCodec callbackListener = new ListCodec();
        playbackManager.stopPlayback(callbackListener);
    }

    /**
     * A null tag means no state has been set yet, so the click is ignored. A tag other than "1"
     * takes the pause path and posts state 1. Tag "1" resumes only when videoPath is set, either
     * by reopening the file or through setVideoPaused, then marks state 3; with an empty path
     * nothing happens.
     */
    public final void togglePlayPause() {
        if (pauseButton.getTag() == null) {
            return;
        }

        if (!pauseButton.getTag().equals("1")) {
            setVideoPaused(false);
            updatePlaybackState(1);
            return;
        }

        if (!TextUtils.isEmpty(videoPath)) {
            if (resumePending) {
                FileLogger.logWarn("vlog----", "ivPause---end---resume");
                playLocalVideo(videoPath);
            } else {
                setVideoPaused(true);
            }
            updatePlaybackState(3);
        }

    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Picture mode keeps its layout on rotation and ignores the change.
        if (mediaType == 0) return;
        if (newConfig.orientation == 2) {
            setFullScreen(true);
            // rl_bottom is hidden here in landscape, in addition to the views that
            // updateLayoutForOrientation hides.
            findViewById(R.id.rl_bottom).setVisibility(View.GONE);
        } else {
            setFullScreen(false);
            findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
        }
        updateLayoutForOrientation(newConfig.orientation);
    }

    /**
     * This goes through togglePlayPause only while the view reports playing, so the button tag
     * stays in step with the player.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (videoView != null) {
            if (videoView.isPlaying()) {
                togglePlayPause();
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so no delayed task fires into a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (controlsTimer != null) {
            controlsTimer.cancel();
            controlsTimer = null;
        }

        if (videoView != null) videoView.release(true);

        // The two runnables are removed by name, then every remaining callback and message is
        // cleared, and the field is nulled so later posts cannot run.
        if (messageHandler != null) {
            messageHandler.removeCallbacks(timeoutRunnable);
            messageHandler.removeCallbacks(progressRunnable);
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }

        if (mediaType == 1) {
            deleteRecording();
        }

        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * Created during construction, so it binds to the constructing thread's Looper; messages go to
     * ActivityMessageHandler with this activity.
     */
    public Handler messageHandler = new Handler(new ActivityMessageHandler(this, 2));
    /**
     * Steps 2 and 3 of the progress runnable are kept as fields so that onDestroy can remove
     * exactly these instances from messageHandler.
     */
    public final PlaybackProgressRunnable progressRunnable = new PlaybackProgressRunnable(this, 2);
    public final PlaybackProgressRunnable timeoutRunnable = new PlaybackProgressRunnable(this, 3);

    public int pendingMode = 1;
    public PlaybackProgressRunnable delayedRunnable;

    public boolean isFirstLoad = true;
}
