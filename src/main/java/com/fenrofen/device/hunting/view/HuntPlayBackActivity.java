/*
 * Shows one captured file from the device, either a still image or a recording streamed from the
 * device's camera player. onCreate first reads the intent extras through onBeforeLoad and
 * readParams, then runAfterLoad binds the views, styles the toolbar, sizes the layout for the
 * current orientation and calls initData. That order matters because initView, updateLayout and
 * initData all depend on mediaType and on the bound views. For media type 0 the image is loaded
 * into a drawee view; for other types startPreview opens a GL surface and asks the shared
 * CameraController's player to start playback. updateLayout switches between a 16:9 portrait box
 * and a full-screen landscape layout, and onDestroy cancels the timers and handler posts and, for
 * media type 1, stops playback on the device.
 */
package com.fenrofen.device.hunting.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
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
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.elvifen.module_add_device.view.AiClickListener;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.ChrysanthemumView;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PrtpCameraPlayer;
import com.dormelin.weeye.view.activity.device.OrientationListener;

import java.util.Timer;

import app.callbacks.ResultFlagHandler;

import dialog.DialogClickListener;

import app.core.ScreenSize;

import maps.delegate.CallbackDispatcher;

import click.ClickListener;

import app.settings.FlagProvider;



import app.callback8.CallbackAdapter;

import app.thumbnail.PrtpDataHolder;

import app.hunting.listener.ClickListener2;
import app.hunting.listener.PlaybackTickTask;

import app.callback11.CameraController;
import app.callback11.DeviceManager;
import app.callback11.MultiResultListener;

import app.device.FileLogger;

public class HuntPlayBackActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;
    public final boolean autoHide = true;
    /**
     * Both tasks are removed from mHandler in onDestroy, so a pending post of either is dropped
     * when the screen closes.
     */
    public final PlaybackTickTask hideRunnable = new PlaybackTickTask(this, 1);
    public final PlaybackTickTask updateRunnable = new PlaybackTickTask(this, 2);
    public FileInfo fileInfo;
    public Timer hideTimer;
    public SeekBar progressBar;
    public TextView elapseText;
    public TextView durationText;
    public TextView deleteView;
    public TextView downloadView;
    public TextView translateView;
    public RelativeLayout alertView;
    public View previewLayout;
    public LinearLayout controlTools;
    public SimpleDraweeView previewImage;
    public LinearLayout videoContainer;
    public CheckBox playCheckBox;
    public ImageView playBtn, refreshIcon, downloadIcon;
    /**
     * Messages go to ChimeMessageHandler with code 23; onDestroy sets this field to null, so code
     * that posts after destruction has to check for null first.
     */
    public Handler mHandler = new Handler(new ChimeMessageHandler(this, 23));
    public Uri uri;
    public PPSGLSurfaceView playbackPpsSurfaceView;
    /**
     * Only cancelled and cleared in onDestroy; it is never scheduled in this class.
     */
    public Timer delayTask;
    public int playState;
    public ImageView fullScreenBtn;
    public LinearLayout rl_bottom_tool;
    /**
     * The 16:9 ratio, about 1.778, used as the preview image aspect ratio and as the reference
     * ratio in updateLayout.
     */
    public final float mWidthHeightRadio = 16f / 9f;
    public ChrysanthemumView loadingView;
    public int _displayMode = 1;
    public int lastTime;
    public OrientationListener orientationListener;
    public int lastOrientation = -1;
    public int mediaType;
    public String filePath;
    public String videoPath;
    public long lastUpdateTime;
    public boolean firstLoadVideo = true;

    /**
     * Extras are read back by readParams under the same "FILE_DATA" and "IMAGE_VIDEO" keys, so
     * these two places must change together.
     */
    public static void start(Context context, FileInfo fileInfo, int mediaType) {
        Intent intent = new Intent(context, HuntPlayBackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FILE_DATA", fileInfo);
        bundle.putInt("IMAGE_VIDEO", mediaType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Cancels any earlier timer first so at most one hide task is pending. It then runs
     * DeferredActionTask code 26 once, 6000 ms later, on the java.util.Timer thread rather than
     * the UI thread. Called from onCreate; onDestroy cancels it.
     */
    public final void createHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        hideTimer = new Timer();
        hideTimer.schedule(new DeferredActionTask(this, 26), 6000);
    }

    /**
     * The seconds string is parsed as a float and rounded, so "12.6" is sent as "13". A
     * non-numeric string throws NumberFormatException and null throws NullPointerException.
     * DeviceManager's cameraController must already be set, because only its cameraPlayer is
     * checked for null. A missing player is reported to the DialogClickListener through
     * PPFailureError.
     */
    public static void seekPlayback(int videoId, String time) {
        int seekTime = Math.round(Float.valueOf(time));
        FileLogger.logWarn("HuntPlayBackActivity", "seekPlayback 拖动开始 " + videoId + "   " + seekTime);

        CameraController mCameraController = DeviceManager.getInstance().cameraController;
        String timeStamp = String.valueOf(seekTime);
        DialogClickListener ppCallBack = new DialogClickListener(19);
        FlagProvider resultFlagHandler = new FlagProvider(19);
        String mTag = mCameraController.tag;
        PrtpCameraPlayer mCameraPlayer = mCameraController.cameraPlayer;
        if (mCameraPlayer == null) {
            FileLogger.logWarn(mTag, "--->startPlayback--CameraPlayer is null");
            ppCallBack.PPFailureError("CameraPlayer is null");
            return;
        }
        mCameraPlayer.sendPlaybackCmd(videoId, timeStamp, ppCallBack, resultFlagHandler);
    }

    /**
     * Unlike seekPlayback, a missing player is only logged and no callback is told. The stop
     * result goes through a CallbackAdapter that wraps the controller and a ResultFlagHandler.
     */
    public static void stopPlayback() {
        CameraController cameraController = DeviceManager.getInstance().cameraController;
        ResultFlagHandler resultFlagHandler = new ResultFlagHandler(19);
        String mTag = cameraController.tag;
        PrtpCameraPlayer player = cameraController.cameraPlayer;
        if (player == null) {
            FileLogger.logWarn(mTag, "--->stopPlayback--CameraPlayer is null");
            return;
        }
        FileLogger.logWarn(mTag, "--->stopPlayback--start");
        player.stopPlayback(new CallbackAdapter(cameraController, resultFlagHandler));
    }

    /**
     * With no extras, both fields keep their defaults: fileInfo stays null and mediaType stays 0.
     * getInt also returns 0 when the "IMAGE_VIDEO" key is absent, so such an intent is treated as
     * an image.
     */
    private void readParams() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            fileInfo = (FileInfo) getIntent().getExtras().getSerializable("FILE_DATA");
            mediaType = getIntent().getExtras().getInt("IMAGE_VIDEO");
        }
    }

    public void initView() {
        alertView = findViewById(R.id.al_view);
        previewImage = findViewById(R.id.image);
        previewLayout = findViewById(R.id.ll_preview);
        videoContainer = findViewById(R.id.ll_video_view);
        loadingView = findViewById(R.id.preview_loading_view);
        TextView tvLoadingProgress = findViewById(R.id.tv_loading_progress);
        TextView tvReconnectionDes = findViewById(R.id.tv_reconnection_des);
        refreshIcon = findViewById(R.id.btn_refresh);
        ImageView text = findViewById(R.id.img_black);
        controlTools = findViewById(R.id.control_tools);
        playCheckBox = findViewById(R.id.chk_playback_playing);
        ImageView vioceIcon = findViewById(R.id.iv_voice);
        elapseText = findViewById(R.id.tv_elapse);
        playBtn = findViewById(R.id.iv_pause);
        progressBar = findViewById(R.id.sb_time);
        durationText = findViewById(R.id.tv_duration);
        fullScreenBtn = findViewById(R.id.iv_full_screen);
        rl_bottom_tool = findViewById(R.id.layout_control_bottom);
        deleteView = findViewById(R.id.tv_delete);
        TextView shareView = findViewById(R.id.tv_share);
        downloadView = findViewById(R.id.tv_download);
        downloadIcon = findViewById(R.id.iv_download);
        translateView = findViewById(R.id.tv_translate);
        alertView.setOnClickListener(new ClickListener2(this, 0));
        playBtn.setOnClickListener(new ClickListener2(this, 1));
        // A maximum of 0 gives the seek bar no range; this method does not set any other maximum.
        progressBar.setMax(0);
        progressBar.setOnSeekBarChangeListener(new oo000o_2(this, 2));
        fullScreenBtn.setOnClickListener(new ClickListener(this, 4));
        deleteView.setOnClickListener(new ClickListener2(this, 2));
        downloadIcon.setOnClickListener(new ClickListener2(this, 3));
        downloadView.setOnClickListener(new AiClickListener(12));
    }

    /**
     * previewLayout's params are cast to LinearLayout.LayoutParams, so its parent must be a
     * LinearLayout. In landscape the top bar and bottom tools are hidden, the time labels and seek
     * bar are shown, and the preview fills its parent.
     */
    public final void updateLayout(int orientation) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) previewLayout.getLayoutParams();
        if (videoContainer != null) {
            ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
            float radio = mWidthHeightRadio;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                findViewById(R.id.layout_top_view).setVisibility(View.GONE);
                elapseText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                durationText.setVisibility(View.VISIBLE);
                rl_bottom_tool.setVisibility(View.GONE);
                if (radio != mWidthHeightRadio) {
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.width = ScreenSize.screenHeight;
                    params.height = (int) ((float) params.width / radio);
                } else {
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.width = ScreenSize.screenHeight;
                    params.height = ScreenSize.screenWidth;
                }
            } else {
                findViewById(R.id.layout_top_view).setVisibility(View.VISIBLE);
                // The bottom tools are only made visible here, never hidden. If neither the delete
                // nor the download label is visible, the tools keep whatever visibility they
                // already had.
                boolean bottomVisible = deleteView.getVisibility() == View.VISIBLE || downloadView.getVisibility() == View.VISIBLE;
                if (bottomVisible) rl_bottom_tool.setVisibility(View.VISIBLE);
                int width = ScreenSize.screenWidth;
                if (radio != mWidthHeightRadio) {
                    int height = (int) ((float) width / radio);
                    layoutParams.width = width;
                    layoutParams.height = height;
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.height = layoutParams.height;
                } else {
                    layoutParams.width = width;
                    layoutParams.height = width * 9 / 16;
                    params.width = layoutParams.width;
                    params.height = layoutParams.height;
                }
            }
            videoContainer.setLayoutParams(params);
        }
        // Full screen is applied even when videoContainer is null, so the window mode always
        // follows the orientation.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(true);
        } else {
            setFullScreen(false);
        }
        // The preview params are applied last because both orientation branches above change them.
        previewLayout.setLayoutParams(layoutParams);
    }

    /**
     * Drops the first 13 characters of the file path and keeps the text before the first '-' as
     * the file name. For example, a remainder of "A-B" gives "A", and a remainder with no '-' is
     * used whole. A path shorter than 13 characters throws StringIndexOutOfBoundsException.
     */
    public final void startPreview(int start) {
        // 从路径中截取文件名
        String endTime = fileInfo.getPath();
        endTime = endTime.substring(13);
        String[] parts = endTime.split("-");
        String fileName = parts[0];
        FileLogger.logWarn("HuntPlayBackActivity", "s：" + fileName + "_start=" + start);
        // The surface view is created and added only when the container is empty, so later calls
        // reuse the same view.
        if (videoContainer.getChildCount() == 0) {
            playbackPpsSurfaceView = new PPSGLSurfaceView(this, 0, 0);
            playbackPpsSurfaceView.setImageType(1);
            playbackPpsSurfaceView.setKeepScreenOn(true);
            videoContainer.addView(playbackPpsSurfaceView);
        }
        CameraController previewController = DeviceManager.getInstance().cameraController;
        // The close callback is registered on the same player before playback starts, so a close
        // event reaches this activity through CallbackDispatcher code 10.
        CallbackDispatcher closeCallback = new CallbackDispatcher(this, 10);
        String previewTag = previewController.tag;
        PrtpCameraPlayer previewPlayer = previewController.cameraPlayer;
        if (previewPlayer == null) {
            FileLogger.logWarn(previewTag, "--->stopPreview--CameraPlayer is null");
        } else {
            FileLogger.logWarn(previewTag, "--->stopPreview--start");
            previewPlayer.setPlaybackVideoCloseCallback(closeCallback);
        }
        CameraController playbackController = DeviceManager.getInstance().cameraController;
        PPSGLSurfaceView surfaceView = playbackPpsSurfaceView;
        String startTime = String.valueOf(start);
        app.camera.dispatch.CallbackDispatcher startCallback = new app.camera.dispatch.CallbackDispatcher(this, 7);
        String playbackTag = playbackController.tag;
        PrtpCameraPlayer playbackPlayer = playbackController.cameraPlayer;
        // Either failure below is reported to startCallback.onName and returns without starting
        // playback.
        if (playbackPlayer == null) {
            FileLogger.logWarn(playbackTag, "--->startPlayback--CameraPlayer is null");
            startCallback.onName("CameraPlayer is null");
            return;
        }
        if (surfaceView == null) {
            FileLogger.logWarn(playbackTag, "--->startPlayback--ppsGLSurfaceView is null");
            startCallback.onName("ppsGLSurfaceView is null");
            return;
        }
        // The play mode is set to 1 before startPlayback is called on the same player.
        playbackPlayer.setPlayMode(1);
        FileLogger.logWarn(playbackTag,
                "--->startPlayback--start--videoId: 1; fileName:" + fileName + "; startTime: " + startTime + "; endTime: 999999");
        // The start time is the whole-second value passed in; initData passes 0. The result goes
        // through MultiResultListener code 11, which wraps the controller and startCallback.
        playbackController.cameraPlayer.startPlayback(surfaceView, 1, fileName, startTime, "999999",
                new MultiResultListener(11, playbackController, startCallback));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Images ignore rotation, so only recordings switch layout.
        if (mediaType == 0) return;
        // The value 2 equals Configuration.ORIENTATION_LANDSCAPE; updateLayout below calls
        // setFullScreen again with the same value.
        if (newConfig.orientation == 2) {
            setFullScreen(true);
            findViewById(R.id.rl_bottom).setVisibility(View.GONE);
        } else {
            setFullScreen(false);
            findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
        }
        updateLayout(newConfig.orientation);
    }

    public void initData() {
        if (mediaType == 0) {
            translateView.setVisibility(View.GONE);
            previewLayout.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);
            previewImage.setAspectRatio(mWidthHeightRadio);
            previewImage.getHierarchy().setPlaceholderImage(R.drawable.img_meassage_default);
            previewImage.getHierarchy().setFailureImage(R.drawable.img_meassage_default);
            String path = fileInfo.getPath();
            CameraController cameraController = DeviceManager.getInstance().cameraController;
            // The holder carries the camera controller as the drawee's caller context for the load
            // of this path.
            PrtpDataHolder dataHolder = new PrtpDataHolder();
            dataHolder.value = cameraController;
            previewImage.setImageURI(path, dataHolder);
        } else {
            // Playback starts at second 0 with the play button and seek bar disabled.
            // PlaybackTickTask code 0 is posted to run one second later.
            startPreview(0);
            playBtn.setEnabled(false);
            progressBar.setEnabled(false);
            playBtn.setTag("1");
            mHandler.postDelayed(new PlaybackTickTask(this, 0), 1000L);
        }
    }

    @Override
    public final void onBeforeLoad() {
        // Runs inside onCreate before runAfterLoad, so mediaType and fileInfo are set before any
        // view code reads them.
        readParams();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(false);
        this.setWindowBackground(R.color.black);
        setContentView(R.layout.activity_hunt_play_back);
        onBeforeLoad();
        runAfterLoad();
        // The hide timer is started only after the views exist, so its task runs against a bound
        // layout.
        createHideTimer();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Timer timerTask = delayTask;
        if (timerTask != null) {
            timerTask.cancel();
            delayTask = null;
        }
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(updateRunnable);
            mHandler.removeCallbacks(hideRunnable);
            // Passing null clears every remaining post and message, including the delayed
            // PlaybackTickTask from initData.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Device playback is stopped only for media type 1.
        if (mediaType == 1) {
            stopPlayback();
        }
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    public final void runAfterLoad() {
        // initView must run first because updateLayout and initData use the view fields it
        // assigns.
        initView();
        useDefaultToolbar = false;
        toolbarLayout.setBackground(getResources().getDrawable(R.color.dark));
        title.setTextColor(getResources().getColor(R.color.white));
        ivBack.setColorFilter(getResources().getColor(R.color.white));
        rightText.setTextColor(getResources().getColor(R.color.white));
        if (mediaType == 0) {
            setTitle2(getString(R.string.com_screenshots));
        } else {
            setTitle2(getString(R.string.com_recording));
        }
        // Laying out for the current orientation means a screen opened in landscape starts in full
        // screen.
        updateLayout(getResources().getConfiguration().orientation);
        initData();
    }
}
