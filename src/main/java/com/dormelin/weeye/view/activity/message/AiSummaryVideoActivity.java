/*
 * Shows one alarm message with its AI results, either as a still image (two stacked images for
 * multi-screen devices) or as a video played on IjkVideoView surfaces through an
 * EventVideoPresenter. onCreate reads the launch bundle, builds the presenter and decides whether
 * the camera is mounted rotated. runAfterLoad then wires the controls and calls initRatio, which
 * measures the snapshot's aspect ratio and ends in bindAiInfo; bindAiInfo builds the tag row and
 * picks the image or the video layout. The presenter reports playback through LockLogView
 * callbacks such as onStreamChanged, onTimeChanged and onRegionChanged, which drive the loading
 * view, the two seek bars and the buttons. Share and download go through numbered action types 1
 * to 8, with a storage-permission step first on SDK 29 and below. The lifecycle methods share one
 * gate: a push launch that has not started, or an image-only message, skips the player work.
 */
package com.dormelin.weeye.view.activity.message;

import app.dispatch3.ThreadLocalHolder;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.camera.camera2.internal.o00_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.AlarmImageResult;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.elvifen.module_add_device.view.chime.ChimeClickHandler;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.ChrysanthemumView;
import com.fenrofen.base.view.FlowLayout;
import com.fenrofen.base.view.widget.LockableNestedScrollView;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.view.widget.MultipleIjkMotionLayout;
import com.fenrofen.base.view.widget.PairVideoShareDialog;
import com.fenrofen.sdk.bean.AiVideoInfo;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.NonCoreInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.activity.device.ControlActionCallback;
import com.dormelin.weeye.view.activity.device.DismissDialogClickListener;
import com.dormelin.weeye.view.activity.device.OrientationListener;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.pop.CloudVideoMoreDialog;
import com.dormelin.weeye.widget.media.IjkVideoView;
import com.vc.audio.MwAudioSdk;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import app.encoding.StringFormatter;

import app.core.ScreenSize;
import app.core.VideoProcessor;

import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.DisplayUtils;
import app.util.DrawRectPostprocessor;
import app.util.PromotionHelper;
import app.util.SettingsStore;
import app.util.StorageManager;
import org.apache.commons.lang3.StringUtils;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.SettingsHelper;

import app.callback13.SuccessCallback;

import app.playback.CloudPlaybackController;

import app.zaldavo.ActionReceiver;
import app.zaldavo.EventVideoPresenter;
import app.zaldavo.LockLogView;
import app.zaldavo.PlayVideoControlMode;

import app.device.CameraInfoUtils;
import app.cloud.callback.CloudPackageUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.device.SdkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import com.kongzue.dialogx.dialogs.PopTip;

import app.player.callback.PlayerCallbackHub;

import app.util.ActivityHolder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import com.facebook.drawee.generic.RoundingParams;

import app.handler2.TaskDispatcher;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public class AiSummaryVideoActivity extends BaseActivity implements LockLogView {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.btn_open_basic)
    TextView btnOpenBasic;
    @BindView(R.id.btn_refresh)
    ImageView btn_refresh;
    @BindView(R.id.chk_playback_playing)
    CheckBox chk_playback_playing;
    @BindView(R.id.ll_cloud_encrypted)
    View cloudEncryptedLl;
    @BindView(R.id.control_tools)
    LinearLayout controlTools;
    @BindView(R.id.fl_video_ai_tag)
    FlowLayout flVideoAiTag;
    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.image2)
    SimpleDraweeView image2;
    @BindView(R.id.img_black)
    ImageView img_black;
    @BindView(R.id.iv_backward_bottom)
    ImageView ivBackwardBottom;
    @BindView(R.id.iv_close_cloud_tip)
    ImageView ivCloseCloudTip;
    @BindView(R.id.iv_forward_bottom)
    ImageView ivForwardBottom;
    @BindView(R.id.iv_full_screen)
    ImageView ivFullScreen;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.iv_pause_bottom)
    ImageView ivPauseBottom;
    @BindView(R.id.iv_tool_back)
    ImageView ivToolBack;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.layoutActivateCloud)
    View layoutActivateCloud;
    @BindView(R.id.layout_cloud_tip)
    ConstraintLayout layoutCloudTip;
    @BindView(R.id.layout_control_bottom)
    LinearLayout layoutControlBottom;
    @BindView(R.id.layoutPassword)
    View layoutPassword;
    @BindView(R.id.layout_video_ai)
    LinearLayout layoutVideoAi;
    @BindView(R.id.ll_out_of_date)
    View llOutOfDate;
    @BindView(R.id.ll_preview)
    View ll_preview;
    @BindView(R.id.ll_video_view)
    ConstraintLayout ll_video_view;
    @BindView(R.id.ll_load_video_failed)
    View loadVideoFailedLl;
    @BindView(R.id.preview_loading_view)
    ChrysanthemumView loadingView;
    @BindView(R.id.cloud_multiple_ijk_motion_layout)
    MultipleIjkMotionLayout multipleIjkMotionLayout;
    /**
     * Multi-screen share dialog, built on first use in handleVideoAction type 6 and then reused;
     * its listener is replaced on every show, so it carries the latest timestamp and path.
     */
    public PairVideoShareDialog lowBatteryWarningView;
    /**
     * Unregistered in onDestroy only when non-null and only under the same push/image-only gate as
     * the presenter release.
     */
    public ActionReceiver actionReceiver;
    /**
     * Disabled first thing in onDestroy when set, before any other cleanup.
     */
    public OrientationListener orientationListener;
    /**
     * Subscription for the background decryption started by initRatio; any earlier one is disposed
     * before a new one is stored, and onDestroy disposes the last one.
     */
    public Disposable imageDisposable;
    /**
     * Loading timer, created for stream status 0 and cancelled and nulled for statuses 1, 3 and 4
     * and in onDestroy; null means no timer is pending.
     */
    public CountDownTimer countDownTimer;
    /** Loading percentage that LoadingCountDownTimer advances on each tick; the loading UI gives up at 100. */
    public int progress;
    /** Blink on the loading view that LoadingCountDownTimer cancels when loading gives up; null when none runs. */
    public AlphaAnimation blinkAnimation;
    /**
     * Set by enableShareActions and passed to the more menu on each open, so its share and
     * download entries appear only after this flag is set.
     */
    public boolean controlsShown;
    /**
     * False while the user drags a progress bar (ProgressSeekListener), so the deferred hide leaves
     * the controls up until the drag ends.
     */
    public boolean seekTracking = true;
    /**
     * Subscription for the CSF share task that handleVideoAction type 5 starts; disposed in
     * onDestroy.
     */
    public Disposable shareDisposable;
    /**
     * Built on the first delete request and reused on later ones, together with the two listener
     * fields below.
     */
    public MessageDialog deleteDialog;
    /**
     * Timer behind onStartCapture; each call cancels the previous one, so at most one deferred
     * task is pending.
     */
    public Timer hideTimer;
    /**
     * Subscription for the multi-screen video save (saveVideo type 8); disposed in onDestroy.
     */
    public Disposable saveDisposable;
    /**
     * Subscription for the two-image save (saveImage type 4); disposed in onDestroy.
     */
    public Disposable downloadDisposable;
    /**
     * Created in onCreate and read by almost every method here for the camera info, the alarm
     * message, the video controller, the event time fields and the launch flags.
     */
    public EventVideoPresenter presenter;
    /**
     * More-options dialog, built once on the first tap of iv_more with the master flag known at
     * that moment.
     */
    public CloudVideoMoreDialog moreMenu;
    /**
     * Launch bundle: the saved instance state when present, otherwise the intent extras.
     */
    public Bundle args;
    /**
     * Set by onDeviceReady. Together with fromPush it decides whether finish, onPause, onResume
     * and onDestroy touch the player.
     */
    public boolean started;
    /**
     * Top and bottom image files of a multi-screen image message, chosen in bindAiInfo; share and
     * download of two images need both to be non-empty.
     */
    public String topImagePath;
    public String bottomImagePath;
    /**
     * Surfaces from multipleIjkMotionLayout, fetched once in onCreate; index 0 is the main video
     * and index 1 only shows on multi-screen devices.
     */
    public IjkVideoView[] surfaceViews;
    @BindView(R.id.sb_time)
    SeekBar sbTime;
    @BindView(R.id.sb_time_bottom)
    SeekBar sbTimeBottom;
    @BindView(R.id.scroll_view)
    LockableNestedScrollView scroll_view;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tvActivateCloud)
    TextView tvActivateCloud;
    @BindView(R.id.tvActivateCloudDes)
    TextView tvActivateCloudDes;
    @BindView(R.id.tv_cloud_open_tip)
    TextView tvCloudOpenTip;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_duration_bottom)
    TextView tvDurationBottom;
    @BindView(R.id.tv_elapse)
    TextView tvElapse;
    @BindView(R.id.tv_elapse_bottom)
    TextView tvElapseBottom;
    @BindView(R.id.tv_event_time)
    TextView tvEventTime;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tvFog)
    TextView tvFog;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_loading_progress)
    TextView tvProgress;
    @BindView(R.id.tvPwdBtn)
    TextView tvPwdBtn;
    @BindView(R.id.tvPwdTips)
    TextView tvPwdTips;
    @BindView(R.id.tv_reconnection_des)
    TextView tvReconnectionDes;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_upload_not_complete)
    TextView tvUploadNotComplete;
    @BindView(R.id.tv_view_video)
    TextView tvViewVideo;
    @BindView(R.id.tv_feedback_tips)
    TextView tv_feedback_tips;
    @BindView(R.id.tv_feedback_tips_line)
    TextView tv_feedback_tips_line;
    /**
     * Final and true, so the orientation flip in onVideoStopped is never skipped by this check.
     */
    public final boolean rotationEnabled = true;
    /**
     * When false, onRegionChanged returns before touching labels or bars; enableTimeUpdate turns
     * it back on.
     */
    public boolean timeUpdateEnabled = true;
    /**
     * Width over height of the preview. The default 16/9 (about 1.778) is replaced by the
     * snapshot's real bounds in initRatio and forced to 1.0 in onCreate for rotated cameras.
     */
    public float aspectRatio = 16 / 9.0f;
    public final int[] channelIds = new int[]{0, 1};
    /**
     * True when the camera reports a rotation of 90 or 270. Such devices keep the screen
     * orientation and switch the surface fill mode through toggleRatio instead.
     */
    public boolean rotated = false;
    /**
     * In-place full-screen state for rotated devices; toggleRatio flips it after each layout
     * change, and applyOrientation and isCloudPaySuccessPage read it.
     */
    public boolean fullScreen = false;
    /**
     * Lets onResume skip player work only on the first resume of a push launch; it is cleared on
     * that first skip.
     */
    public boolean firstResume = true;
    public int playMode = 1;
    /**
     * Last orientation onVideoStopped requested: 1 for portrait, 0 for landscape, and -1 before
     * any request.
     */
    public int currentOrientation = -1;
    /**
     * Voice-call stream volume and audio mode restored by setSpeakerMode(false); the saved mode
     * stays 0 unless set elsewhere.
     */
    public int savedVolume = 0;
    public int savedAudioMode = 0;
    /**
     * Set to 1 when a stream starts loading (status 0).
     */
    public int videoState = 1;
    public final String[] imagePaths = new String[2];
    /**
     * Listeners handed to the delete dialog when it is first built; because the dialog is cached,
     * they are bound once.
     */
    public final MessageDialogClickListener deleteListener = new MessageDialogClickListener(this, 1);
    public final DismissDialogClickListener dismissListener = new DismissDialogClickListener(2);

    /**
     * Current wall-clock time as a 14-digit year-month-day-hour-minute-second string, used in the
     * names of files copied to the album folder. The fixed locale keeps the digits the same
     * whatever the device locale.
     */
    public static String buildTimestamp() {
        return StringFormatter.formatDate(System.currentTimeMillis(), new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA));
    }

    /**
     * Creates the folder and any missing parents; an existing path is left alone, and the result
     * of mkdirs is not checked.
     */
    public static void ensureDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    @Override
    public final void onPlaybackRecordSelected(SuccessCallback successCallback) {
        // Shows a new dialog on every call, handing it the caller's callback.
        new MessageDialog(this, successCallback).show();
    }

    @Override
    public final void onRecordSelected(VideoTimeRecord videoTimeRecord) {
    }

    @Override
    public final void onRecordStopped() {
    }

    @Override
    public final void onRecordListLoaded(int index, ArrayList records) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onTimeChanged(long time) {
        // The time is taken as whole seconds; the cast to int drops any larger bits.
        ProgressBar sbTime = this.sbTime;
        int seconds = (int) time;
        // The top bar counts milliseconds so it can take positionMs directly in onRegionChanged: a
        // 30 s clip gives a max of 30000 here but 30 on the bottom bar.
        sbTime.setMax(seconds * 1000);
        tvDuration.setText(VideoProcessor.formatDuration(seconds));
        // sbTimeBottom is capped in seconds and onRegionChanged sets its progress in whole
        // seconds, which the forward and backward buttons read.
        sbTimeBottom.setMax(seconds);
        tvDurationBottom.setText(VideoProcessor.formatDuration(seconds));
    }

    @Override
    public final void onRetry() {
        // Restores the controls to a playing state: refresh hidden (8 is GONE) and pause enabled
        // with tag "0", the tag updatePauseIcon uses for playing.
        this.btn_refresh.setVisibility(8);
        this.ivPause.setEnabled(true);
        this.ivPause.setImageResource(R.mipmap.ic_cloud_short_video_pause);
        this.ivPause.setTag("0");
        this.ivForwardBottom.setEnabled(true);
        this.ivBackwardBottom.setEnabled(true);
    }

    @Override
    public final void onFullScreenChanged(boolean success) {
        // The loading view is dismissed before either message, so the spinner never stays up on
        // failure.
        dismissLoading();
        if (success) {
            showMessage(getString(R.string.com_select_recording_duration_success));
        } else {
            showMessage(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public final void onStateUpdated(int index, boolean enabled) {
    }

    @Override
    public final void onProgressSet(int progress) {
    }

    @Override
    public final void onSpeedSet(int speed) {
    }

    @Override
    public final void onPlayCommand() {
    }

    @Override
    public final void onSoundChanged(boolean enabled) {
    }

    @Override
    public final void onHandleClick() {
    }

    @Override
    public final void onLoadingChanged(boolean show) {
        if (show) {
            setLoadingVisible(true);
        } else {
            dismissLoading();
        }
    }

    @Override
    public final void onStatusUpdated(boolean enabled) {
    }

    @Override
    public final void onQualitySwitched(int index, boolean enabled) {
        // Only forwards the flag to the controller's audio switch; with no controller yet the call
        // does nothing.
        CloudPlaybackController videoController = this.presenter.videoController;
        if (videoController != null) {
            videoController.setAudioEnabled(enabled);
        }
    }

    @Override
    public final void onDeviceReady() {
        // A callback that arrives after finish has begun is ignored, so no player setup runs on a
        // closing screen.
        if (isFinishing()) {
            return;
        }
        // Opens the lifecycle gate; from here on finish, onPause and onDestroy release and pause
        // the player even for push launches.
        this.started = true;
        // Push launches skip runAfterLoad in onCreate, so it runs here once the device is ready.
        runAfterLoad();
        if (isImageOnly()) {
            return;
        }
        new Thread(new ActivityUiRunnable(this, 4)).start();
        // Rotated devices skip the delayed orientation-listener task. The same rule applies in onCreate.
        if (!this.rotated) {
            handler.postDelayed(new ActivityTaskRunnable(this, 1), 1000L);
        }
        // Same two steps onResume runs for a normal launch: the presenter toggle, then a new
        // auto-hide timer.
        this.presenter.onRecordToggle(2, false);
        onStartCapture();
    }

    @Override
    public final void finish() {
        dismissLoading();
        // super.finish runs before the release. The condition groups as (fromPush and not started)
        // or image-only, so an unstarted push launch or an image message closes without touching
        // the player.
        super.finish();
        if (this.presenter.fromPush && !this.started || isImageOnly()) {
            return;
        }
        this.presenter.release();
        new Thread(new ActivityUiRunnable(this, 3)).start();
    }

    @Override
    public final IjkVideoView[] getSurfaceViews() {
        // Asks the layout each time instead of returning the cached surfaceViews array.
        return multipleIjkMotionLayout.getSurfaceViews();
    }

    @Override
    public final void onPresetListLoaded(ArrayList items) {
    }

    @Override
    public final void onDurationChanged(int duration) {
    }

    @Override
    public final void onStreamChanged(int status) {
        // Status codes handled below: -1 failed, 0 loading, 1 a short delayed step, 3 playing and
        // 4 stopped; any other value does nothing.
        if (isFinishing()) {
            return;
        }
        FileLogger.logError("wwk", "videoViewStatus: " + status);
        if (status != -1) {
            if (status == 0) {
                // Loading begins: the encrypted notice is hidden and pause and both seek buttons
                // are disabled until status 3 enables them again.
                this.onWifiChanged(false);
                if (this.countDownTimer != null) {
                    this.countDownTimer.cancel();
                    this.countDownTimer = null;
                }
                this.loadingView.stopAnimation();
                this.btn_refresh.setVisibility(View.GONE);
                this.ivPause.setEnabled(false);
                this.ivForwardBottom.setEnabled(false);
                this.ivBackwardBottom.setEnabled(false);
                this.loadingView.setVisibility(View.VISIBLE);
                this.loadingView.startAnimation();
                if (this.countDownTimer != null) {
                    this.countDownTimer.cancel();
                    this.countDownTimer = null;
                }
                this.videoState = 1;
                this.tvProgress.setVisibility(View.VISIBLE);
                // A fresh LoadingCountDownTimer drives the percentage text from the progress field
                // until playback or a stop cancels it.
                this.countDownTimer = new LoadingCountDownTimer(this).start();
                return;
            }
            if (status == 1) {
                if (this.countDownTimer != null) {
                    this.countDownTimer.cancel();
                    this.countDownTimer = null;
                }
                // Status 1 only stops the loading timer and posts a UI step 150 ms later, leaving
                // the spinner and buttons as they are.
                new Handler().postDelayed(new ActivityUiRunnable(this, 1), 150L);
                return;
            }
            if (status != 3) {
                if (status == 4) {
                    if (this.countDownTimer != null) {
                        this.countDownTimer.cancel();
                        this.countDownTimer = null;
                    }
                    // Stopped: loading views, refresh, the tool bar and its back arrow are hidden
                    // and the controls disabled; onEnableChanged(false) also hides the play
                    // checkbox.
                    this.loadingView.setVisibility(View.GONE);
                    this.tvProgress.setVisibility(View.GONE);
                    this.tvReconnectionDes.setVisibility(View.GONE);
                    this.loadingView.stopAnimation();
                    this.btn_refresh.setVisibility(View.GONE);
                    this.ivPause.setEnabled(false);
                    this.ivForwardBottom.setEnabled(false);
                    this.ivBackwardBottom.setEnabled(false);
                    this.controlTools.setVisibility(View.GONE);
                    this.ivToolBack.setVisibility(View.GONE);
                    onEnableChanged(false);
                    return;
                }
                return;
            }
            if (isFinishing()) {
                return;
            }
            this.onWifiChanged(false);
            // The black foreground that onWifiChanged(true) puts on the encrypted overlay is
            // removed once the stream starts playing.
            this.surfaceViews[0].setForeground(null);
            // Playing: the activation and fog overlays go, the controls are enabled with the
            // playing tag "0", and the progress text is pinned at 100% before the timer is
            // cancelled.
            this.layoutActivateCloud.setVisibility(View.GONE);
            this.tvFog.setVisibility(View.GONE);
            this.btn_refresh.setVisibility(View.GONE);
            this.ivPause.setEnabled(true);
            this.ivPause.setImageResource(R.mipmap.ic_cloud_short_video_pause);
            this.ivPause.setTag("0");
            this.ivForwardBottom.setEnabled(true);
            this.ivBackwardBottom.setEnabled(true);
            this.loadingView.stopAnimation();
            this.tvProgress.setText(getString(R.string.com_device_loading) + " 100%");
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
                this.countDownTimer = null;
            }
            new Handler().postDelayed(new ActivityUiRunnable(this, 2), 150L);
            // The black cover image is hidden only once the stream really plays.
            this.img_black.setVisibility(View.GONE);
            return;
        }
        // Status -1: a UI step is posted 150 ms later and a failure toast shows at once.
        new Handler().postDelayed(new ActivityUiRunnable(this, 0), 150L);
        CommonUtils2.showToastRes(R.string.toast_video_fail);
    }

    @Override
    public final void onItemsUpdated(List items, boolean enabled) {
    }

    @Override
    public final PlayVideoControlMode getPresenter() {
        return presenter;
    }

    @Override
    public final void onMicChanged(boolean enabled, boolean animate) {
    }

    @Override
    public final void onLayoutChanged(boolean enabled, boolean animate) {
    }

    @Override
    public final void onHdChanged(boolean enabled) {
    }

    @Override
    public final void onMessageReceived(String message) {
    }

    @Override
    public final boolean isItemSelected(int index) {
        return false;
    }

    @Override
    public final void onIndexSelected(int index) {
    }

    @Override
    public final void onErrorCode(int flip) {
    }

    @Override
    public final void onTorchChanged(boolean enabled) {
    }

    @Override
    public final void onTrackSelected() {
    }

    @Override
    public final void onTitleChanged(String title) {
    }

    @Override
    public final void onStartCapture() {
        // Cancelling first means repeated calls push the deadline back instead of stacking tasks.
        if (this.hideTimer != null) {
            this.hideTimer.cancel();
            this.hideTimer = null;
        }
        (this.hideTimer = new Timer()).schedule(new DeferredActionTask(this, 12), 6000L);
    }

    @Override
    public final void onEnableChanged(boolean show) {
        // The play checkbox stays hidden while the loading view or the refresh button is on
        // screen, whatever the argument.
        if (this.loadingView.getVisibility() != View.GONE || this.btn_refresh.getVisibility() != View.GONE) {
            this.chk_playback_playing.setVisibility(View.GONE);
        } else if (!show) {
            this.chk_playback_playing.setVisibility(View.GONE);
        } else if (this.chk_playback_playing.getVisibility() == View.GONE) {
            this.chk_playback_playing.setVisibility(View.VISIBLE);
            onStartCapture();
        } else {
            this.chk_playback_playing.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onEndCapture() {
    }

    @Override
    public final void enableTimeUpdate() {
        timeUpdateEnabled = true;
    }

    @Override
    public final void onSoundToggled(boolean enabled) {
    }

    @Override
    public final void onAutoChanged(boolean enabled) {
    }

    @Override
    public final void onWifiChanged(boolean encrypted) {
        // 0 is VISIBLE and 8 is GONE. Only the encrypted case paints the first surface black
        // (-16777216 is opaque black); clearing it is left to stream status 3.
        int visibility = 0;
        if (encrypted) {
            this.surfaceViews[0].setForeground(new ColorDrawable(-16777216));
        }
        View view = this.cloudEncryptedLl;
        if (!encrypted) {
            visibility = 8;
        }
        view.setVisibility(visibility);
    }

    /** Whether the clip is still locked by its video password: the encrypted notice shows. */
    @Override
    public final boolean isLocked() {
        return cloudEncryptedLl.getVisibility() == View.VISIBLE;
    }

    /**
     * The video password was accepted (MultiCallback2 kind 9): the encrypted notice goes, and the
     * black cover is cleared when the clip plays (status 3).
     */
    @Override
    public final void refreshLockState() {
        onWifiChanged(false);
    }

    @Override
    public final void showLoadFailed() {
        this.loadVideoFailedLl.setVisibility(View.VISIBLE);
        this.ivPause.setEnabled(false);
        this.ivForwardBottom.setEnabled(false);
        this.ivBackwardBottom.setEnabled(false);
    }

    @Override
    public final void updatePauseIcon(boolean playing) {
        // A disabled pause button keeps its current icon and tag, so loading or stopped states are
        // not overwritten by player updates.
        if (!this.ivPause.isEnabled()) {
            return;
        }
        this.ivPause.setImageResource(playing ? R.mipmap.ic_cloud_short_video_pause : R.mipmap.ic_cloud_short_video_play);
        // Tag "0" marks playing (pause icon) and "1" marks paused (play icon); onClickView reads
        // this tag to choose between onShowControls and setPaused.
        this.ivPause.setTag(playing ? "0" : "1");
    }

    @Override
    public final void onAlertShown() {
    }

    @Override
    public final void onImageLoaded(Uri uri, int index) {
    }

    @Override
    public final void onCodeReceived(int code, String message) {
        // Only code 2 shows its message; every other code is dropped silently.
        if (code != 2) {
            return;
        }
        showMessage(message);
    }

    @Override
    public final void onTextChanged(String text, boolean enabled) {
    }

    @Override
    public final void enableShareActions() {
        controlsShown = true;
        ivMore.setVisibility(0);
        // The bottom bar is shown only in portrait, because the landscape branch of
        // applyLayoutMode hides it.
        if (DisplayUtils.isPortraitOrientation(this)) {
            layoutControlBottom.setVisibility(0);
        }
        tvShare.setVisibility(0);
        tvDownload.setVisibility(0);
    }

    @Override
    public final void onChannelChanged(int channel) {
    }

    @Override
    public final void onRegionChanged(int channel, int state, int flag, int positionMs) {
        // The position is logged before the gate, so it is recorded even while time updates are
        // off.
        SettingsHelper.logAppended(new StringBuilder("freshCurPlayTime ").append(channel).append(": ").append(state).append(flag), "tag", positionMs);
        if (!timeUpdateEnabled) {
            return;
        }
        TextView tvElapse = this.tvElapse;
        // positionMs is truncated to whole seconds for the labels and the bottom bar. For example,
        // 12345 ms shows as 12 s, while the top seek bar gets the raw millisecond value.
        int seconds = positionMs / 1000;
        tvElapse.setText(VideoProcessor.formatDuration(seconds));
        sbTime.setProgress(positionMs);
        tvElapseBottom.setText(VideoProcessor.formatDuration(seconds));
        sbTimeBottom.setProgress(seconds);
    }

    @Override
    public final void onCameraChanged(boolean enabled, boolean animate) {
    }

    @Override
    public final void onShowControls() {
        // Forwards to the controller's cancel; the refresh button and both pause buttons in the
        // paused state call this.
        CloudPlaybackController videoController = this.presenter.videoController;
        if (videoController != null) {
            videoController.cancel();
        }
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final void onResultReceived(int code, String message) {
    }

    @Override
    public final void onZoomChanged(int zoom) {
    }

    @Override
    public final void onStopRequested() {
    }

    @Override
    public final void onTrackChanged(int index, boolean enabled, boolean animate) {
    }

    @Override
    public final void onRefreshed() {
    }

    @Override
    public final BasePlayToolFragment getPlayToolFragment() {
        return null;
    }

    @Override
    public final IjkVideoView getVideoView() {
        // The main surface; the second surface is only reachable through getSurfaceViews.
        return surfaceViews[0];
    }

    @Override
    public final void onVideoStopped() {
        // Rotated cameras switch the in-place fill mode instead of turning the screen.
        if (rotated) {
            toggleRatio();
            return;
        }
        if (!rotationEnabled) {
            return;
        }
        // Flips the requested orientation: from landscape it asks for portrait (1), from portrait
        // for landscape (0), and records the request in currentOrientation.
        if (!DisplayUtils.isPortraitOrientation(this)) {
            setRequestedOrientation(1);
            currentOrientation = 1;
            return;
        }
        setRequestedOrientation(0);
        currentOrientation = 0;
    }

    @Override
    public final void onFocusChanged(boolean enabled) {
    }

    @Override
    public final boolean isMultiScreen() {
        // True only when camera info exists and its msc value is non-empty. This single test picks
        // two surfaces, two images and the multi-screen share and save paths across the class.
        BaseDeviceInfo baseDeviceInfo = this.presenter.cameraInfo;
        return baseDeviceInfo != null && !TextUtils.isEmpty(baseDeviceInfo.getMsc());
    }

    @Override
    public final void onFogChanged(boolean enabled) {
    }

    @Override
    public final void reloadPreview() {
        // Re-runs the ratio measurement, which ends by rebuilding the AI info and layout through
        // bindAiInfo.
        initRatio();
    }

    @Override
    public final void runAfterLoad() {
        // Without camera info nothing below can work, so the screen closes at once.
        BaseDeviceInfo deviceInfo = this.presenter.cameraInfo;
        if (deviceInfo == null) {
            finish();
            return;
        }
        // A non-empty fey value switches the main surface to fish-eye rendering with parameters
        // parsed from the same camera info.
        if (!TextUtils.isEmpty(deviceInfo.getFey())) {
            this.surfaceViews[0].ppsglSurfaceView.setFishEye(CameraInfoUtils.parseFishEyeParams(this.presenter.cameraInfo));
        }
        PlayVideoControlMode controlMode = this.presenter;
        boolean soundOn;
        if (controlMode != null && controlMode.isSoundEnabled) {
            soundOn = true;
        } else {
            soundOn = false;
        }
        // The view's tag records the sound state the icon was chosen for: with sound on it shows
        // the close icon, otherwise the open one.
        this.ivVoice.setTag(Boolean.valueOf(soundOn));
        if (soundOn) {
            this.ivVoice.setImageResource(R.drawable.ic_cloud_short_video_voice_close);
        } else {
            this.ivVoice.setImageResource(R.drawable.ic_cloud_short_video_voice_open);
        }
        this.ivVoice.setOnClickListener(new ControlClickListener(this, 1));
        // A max of 0 holds the top bar still until onTimeChanged sets the real length in
        // milliseconds.
        this.sbTime.setMax(0);
        this.sbTime.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        this.ivFullScreen.setOnClickListener(new ControlClickListener(this, 8));
        this.chk_playback_playing.setOnCheckedChangeListener(new AiSummaryCheckListener(this, 0));
        this.cloudEncryptedLl.setOnClickListener(new ControlClickListener(this, 9));
        this.tvHelp.setOnClickListener(new ControlClickListener(this, 2));
        this.ivToolBack.setOnClickListener(new ControlClickListener(this, 3));
        // Listeners are wired before initRatio, because initRatio may finish later after an
        // asynchronous decryption.
        initRatio();
        BaseDeviceInfo cameraInfo = this.presenter.cameraInfo;
        if (cameraInfo != null) {
            cameraInfo.getDevTypeID();
        }
        DeviceAlarmMessage deviceAlarmMessage = this.presenter.alarmMessage;
        // A password status above 0 shows the password panel: 1 asks for authorization and any
        // higher value reports a wrong password with a re-enter button.
        if (deviceAlarmMessage != null && deviceAlarmMessage.getAiPasswordStatus() > 0) {
            this.layoutPassword.setVisibility(View.VISIBLE);
            if (deviceAlarmMessage.getAiPasswordStatus() == 1) {
                this.tvPwdTips.setText(R.string.device_msg_pwd_not_authorization);
                this.tvPwdBtn.setText(R.string.com_authorization);
            } else {
                this.tvPwdTips.setText(R.string.device_msg_pwd_error);
                this.tvPwdBtn.setText(R.string.com_re_enter);
            }
            this.tvPwdBtn.setOnClickListener(new ChimeClickHandler(7, this, deviceAlarmMessage));
        } else {
            this.layoutPassword.setVisibility(View.GONE);
        }
        // The closed flag is stored per device and per user: the key is "close_ai_description"
        // plus the device ID, prefixed with the user ID.
        boolean descriptionClosed = PreferenceStore.getBoolean(CommonUtils2.prefixWithUserId("close_ai_description" + this.presenter.cameraInfo.getDeviceID()));
        // The AI description shows only when the message has non-empty text and the user has not
        // closed it for this device.
        if (deviceAlarmMessage != null && StringUtils.isNotEmpty(deviceAlarmMessage.getAiDescription()) && !descriptionClosed) {
            this.tv_feedback_tips_line.setVisibility(View.VISIBLE);
            this.tvDescription.setVisibility(View.VISIBLE);
            this.tvDescription.setText(deviceAlarmMessage.getAiDescription());
        }
    }

    @Override
    public final void onScaleChanged(float scale) {
    }

    public final void loadImageInto(SimpleDraweeView simpleDraweeView, String url) {
        // The path goes through StorageManager.getFileUri, and setOldController lets Fresco reuse
        // the view's previous controller instead of starting from scratch.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(StorageManager.getFileUri(this, url)).build();
        PipelineDraweeControllerBuilder newController = Fresco.newDraweeControllerBuilder();
        newController.setImageRequest(request);
        newController.setOldController(simpleDraweeView.getController());
        simpleDraweeView.setController(newController.build());
        // Binding an image also reveals the feedback, share and download actions, so image
        // messages get these actions once a picture is set.
        this.tvFeedback.setVisibility(0);
        this.layoutControlBottom.setVisibility(0);
        this.tvShare.setVisibility(0);
        this.tvDownload.setVisibility(0);
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        // Returns true when it undid a layout change: landscape is turned back to portrait first,
        // then a rotated in-place full screen is toggled off; otherwise false.
        if (!DisplayUtils.isPortraitOrientation(this)) {
            this.setRequestedOrientation(1);
            return true;
        }

        if (rotated && fullScreen) {
            toggleRatio();
            return true;
        }

        return false;
    }

    @Override
    public final void onPlayModeChanged(int orientation) {
    }

    public final void showDeleteDialog() {
        // The dialog is built once with fixed strings and the cached listeners; later calls only
        // show it again.
        if (this.deleteDialog == null) {
            String title = getString(R.string.alert_tips);
            String alert_delete = getString(R.string.alert_delete);
            String com_ok = getString(R.string.com_ok);
            String com_cancel = getString(R.string.com_cancel);
            DismissDialogClickListener dismissDialogClickListener = this.dismissListener;
            this.deleteDialog = CommonUtils2.createMessageDialog(this, title, alert_delete, com_ok, this.deleteListener, com_cancel, dismissDialogClickListener, false);
        }
        this.deleteDialog.show();
    }

    public final void toggleRatio() {
        // The preview's own layout params are changed in place and committed by requestLayout
        // below.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_preview.getLayoutParams();
        // Leaving full screen applies the portrait layout (mode 1) with ratio type 2; entering it
        // applies the landscape layout (mode 2) with ratio type 1. applyOrientation sets the same
        // ratio type for each state.
        if (fullScreen) {
            applyLayoutMode(1, layoutParams);
            surfaceViews[0].setRatioType(2);
        } else {
            applyLayoutMode(2, layoutParams);
            surfaceViews[0].setRatioType(1);
        }

        ll_preview.requestLayout();
        // The flag flips only after the layout matches its new value, so during the branches above
        // it still holds the old state.
        fullScreen ^= true;
    }

    public final void downloadVideo() {
        String strSaveVideo;
        PlayVideoControlMode controlMode = this.presenter;
        if (controlMode.cameraInfo == null) {
            return;
        }
        // Event time from the presenter, zero-padded to 4+2+2+2+2+2 digits; for example month 3
        // and second 7 become "03" and "07". saveVideo rebuilds the same string, so both reach the
        // same file.
        String str = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(controlMode.year),
                Integer.valueOf(this.presenter.month), Integer.valueOf(this.presenter.day),
                Integer.valueOf(this.presenter.hour), Integer.valueOf(this.presenter.minute),
                Integer.valueOf(this.presenter.second));
        EventVideoPresenter eventVideoPresenter = this.presenter;
        // When needCache is set the transcoded file is expected, otherwise the plain video file;
        // the last argument is true for multi-screen or CSF devices.
        if (eventVideoPresenter.needCache) {
            strSaveVideo = VideoProcessor.getTranscodedFilePath(eventVideoPresenter.cameraInfo.getSnNum(), str, isMultiScreen() || CameraInfoUtils.hasCsf(this.presenter.cameraInfo));
        } else {
            strSaveVideo = VideoProcessor.getVideoFilePath(eventVideoPresenter.cameraInfo.getSnNum(), str, isMultiScreen() || CameraInfoUtils.hasCsf(this.presenter.cameraInfo));
        }
        // The path is computed here only to check that a local file name exists; saveVideo
        // computes it again for the copy.
        if (!TextUtils.isEmpty(strSaveVideo)) {
            FileLogger.logWarn("downloadVideo2Gallery", strSaveVideo);
            // Multi-screen and CSF clips use the asynchronous save (type 8) and single clips the
            // direct copy (type 7); on SDK 29 and below the storage permission step runs first.
            if (isMultiScreen() || CameraInfoUtils.hasCsf(this.presenter.cameraInfo)) {
                if (Build.VERSION.SDK_INT <= 29) {
                    saveWithPermission(8);
                    return;
                } else {
                    saveVideo(8);
                    return;
                }
            }
            if (Build.VERSION.SDK_INT <= 29) {
                saveWithPermission(7);
                return;
            } else {
                saveVideo(7);
                return;
            }
        }
        // An empty path ends in a failure tip on a transparent background instead of a save.
        PopTip failTip = PopTip.show(getString(R.string.save_fail));
        failTip.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_fail, 18));
        failTip.refreshUI();
        failTip.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    public final void shareImage(int type) {
        // Type 1 shares the single snapshot file; type 2 shares both images, top first and bottom
        // second.
        if (type == 1) {
            String imageUrl1 = this.presenter.alarmMessage.getImageUrl1();
            FileLogger.logWarn("shareImage", imageUrl1);
            CommonUtils.shareImage(this, new File(imageUrl1));
            return;
        }
        if (type == 2) {
            FileLogger.logWarn("wwk",
                    SettingsHelper.logAndRestart(new StringBuilder("imageTop: "), this.topImagePath, "wwk", "imageBottom: ").append(this.bottomImagePath)
                    .toString());
            ArrayList arrayList = new ArrayList<>();
            arrayList.add(new File(this.topImagePath));
            arrayList.add(new File(this.bottomImagePath));
            CommonUtils.shareMultipleImages(this, arrayList);
        }
    }

    public final void saveImage(int type) {
        // The event time string names the gallery entry together with the serial number; the copy
        // in the album folder is named from the current time instead.
        String timestamp = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(this.presenter.year), Integer.valueOf(this.presenter.month), Integer.valueOf(this.presenter.day), Integer.valueOf(this.presenter.hour), Integer.valueOf(this.presenter.minute), Integer.valueOf(this.presenter.second));
        String snNum = this.presenter.cameraInfo.getSnNum();
        // Type 3 copies the snapshot into <album dir><device ID>/pp_<now>.jpg, registers the
        // original path with the gallery and shows a success tip, all on the calling thread.
        if (type == 3) {
            String imageUrl1 = this.presenter.alarmMessage.getImageUrl1();
            FileLogger.logWarn("downloadImage2Gallery", imageUrl1);
            String deviceID = this.presenter.cameraInfo.getDeviceID();
            String albumDir = StorageManager.getInstance().getScreenshotsVideosDir();
            ensureDirectory(albumDir + deviceID);
            StorageManager.copyFile(imageUrl1, albumDir + deviceID + "/pp_" + buildTimestamp() + ".jpg");
            StorageManager.saveMediaToGallery(this, false, Uri.parse("file://" + imageUrl1), snNum + timestamp);
            PopTip successTip = PopTip.show(getString(R.string.toast_download_success));
            successTip.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_success, 10));
            successTip.refreshUI();
            successTip.setBackgroundColor(getResources().getColor(R.color.transparent));
            return;
        }
        // Type 4 (two images) runs on the io scheduler and returns to the main thread; download
        // stays disabled until the result callbacks run.
        if (type == 4) {
            this.tvDownload.setEnabled(false);
            AiSummaryFileCallback aiSummaryFileCallback = new AiSummaryFileCallback(this, snNum, timestamp, 3);
            this.downloadDisposable = Observable.create(aiSummaryFileCallback).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AiSummaryVideoCallback(this, 2), new AiSummaryVideoCallback(this, 3));
        }
    }

    public final void saveVideo(int type) {
        String path;
        String str = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                Integer.valueOf(this.presenter.year),
                Integer.valueOf(this.presenter.month),
                Integer.valueOf(this.presenter.day),
                Integer.valueOf(this.presenter.hour),
                Integer.valueOf(this.presenter.minute),
                Integer.valueOf(this.presenter.second));
        String snNum = this.presenter.cameraInfo.getSnNum();
        EventVideoPresenter eventVideoPresenter = this.presenter;
        if (eventVideoPresenter.needCache) {
            path = VideoProcessor.getTranscodedFilePath(eventVideoPresenter.cameraInfo.getSnNum(),
                    str,
                    isMultiScreen() || CameraInfoUtils.hasCsf(this.presenter.cameraInfo));
        } else {
            path = VideoProcessor.getVideoFilePath(eventVideoPresenter.cameraInfo.getSnNum(),
                    str,
                    isMultiScreen() || CameraInfoUtils.hasCsf(this.presenter.cameraInfo));
        }
        // Type 7 copies the clip into <album dir><device ID>/pp_<now>.mp4 and registers the source
        // path with the gallery under the serial number plus event time.
        if (type == 7) {
            String deviceID = this.presenter.cameraInfo.getDeviceID();
            String albumDir = StorageManager.getInstance().getScreenshotsVideosDir();
            ensureDirectory(albumDir + deviceID);
            StorageManager.copyFile(path, albumDir + deviceID + "/pp_" + buildTimestamp() + ".mp4");
            StorageManager.saveMediaToGallery(this, true, Uri.parse("file://" + path), snNum + str);
            PopTip successTip = PopTip.show(getString(R.string.toast_download_success));
            successTip.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_success, 13));
            successTip.refreshUI();
            successTip.setBackgroundColor(getResources().getColor(R.color.transparent));
            return;
        }
        // Type 8 (multi-screen or CSF) runs a save task built from the event time, path and serial
        // on the io scheduler; download stays disabled meanwhile.
        if (type == 8) {
            this.tvDownload.setEnabled(false);
            o00_2 saveTask = new o00_2(this,
                    str,
                    path,
                    snNum,
                    3);
            this.saveDisposable = Observable.create(saveTask)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AiSummaryVideoCallback(this, 4),
                            new AiSummaryVideoCallback(this, 5));
        }
    }

    public final void saveWithPermission(int type) {
        // Routes one action code once storage access is granted: 1–2 share images, 3–4 save
        // images, 5–6 video share, 7–8 video save. If the request returns false, or the code is
        // outside 1–8, nothing happens here.
        if (StorageManager.requestStoragePermissions(this)) {
            if (type != 1 && type != 2) {
                if (type == 3 || type == 4) {
                    saveImage(type);
                    return;
                }
                if (type == 5 || type == 6) {
                    handleVideoAction(type);
                    return;
                }
                if (type == 7 || type == 8) {
                    saveVideo(type);
                    return;
                }
            } else {
                shareImage(type);
            }
        }
    }

    public final void bindAiInfo() {
        EventVideoPresenter eventVideoPresenter = this.presenter;
        // Everything up to the tag row needs camera info; the master, history and image-only
        // checks after it still run either way.
        if (eventVideoPresenter.cameraInfo != null) {
            // A message without AI video info gets the empty view: no boxes drawn and a feedback
            // button that shows the image.
            if (eventVideoPresenter.alarmMessage.getAiVideoInfo() == null) {
                showEmptyAiInfo();
            } else if (this.presenter.alarmMessage != null) {
                this.flVideoAiTag.setVisibility(View.VISIBLE);
                List aiVideoInfoList = this.presenter.alarmMessage.getAiVideoInfoList();
                List<String> customAiTagList = this.presenter.alarmMessage.getCustomAiTagList();
                this.presenter.alarmMessage.getAiMultiVideoInfoList();
                // Multi-screen messages with no regular AI list draw their boxes on the image
                // chosen by parseAlarmImage, then fetch the tag list separately through
                // getAiVideoInfos.
                if (isMultiScreen() && (aiVideoInfoList == null || aiVideoInfoList.isEmpty())) {
                    if (this.rotated) {
                        this.sdvImage.setAspectRatio(0.7051282f);
                    } else {
                        this.sdvImage.setAspectRatio(this.aspectRatio);
                    }
                    this.sdvImage.getHierarchy().setPlaceholderImage(R.drawable.img_meassage_default);
                    this.sdvImage.getHierarchy().setFailureImage(R.drawable.img_meassage_default);
                    RoundingParams displayOptions = RoundingParams.fromCornersRadius(DisplayUtils.dpToPx(this, 10.0f));
                    this.sdvImage.getHierarchy().setRoundingParams(displayOptions);
                    if (StringUtils.isNotEmpty(this.presenter.alarmMessage.getCreateDate())) {
                        String[] strArrSplit = this.presenter.alarmMessage.getCreateDate().split(" ");
                        if (strArrSplit.length >= 2) {
                            SettingsStore.getInstance();
                            // With 12-hour time on and a positive ttp, the "HH:mm:ss" part is
                            // rebuilt on a fixed day and printed as English 12-hour time, e.g.
                            // "14:05:09" becomes "02:05:09 PM"; otherwise the raw time part is
                            // shown.
                            if (SettingsStore.get12HourFormat() == 1 && this.presenter.cameraInfo.getTtp() > 0) {
                                int hour = Integer.parseInt(strArrSplit[1].split(":")[0]);
                                int minute = Integer.parseInt(strArrSplit[1].split(":")[1]);
                                int second = Integer.parseInt(strArrSplit[1].split(":")[2]);
                                AbstractDateTime time = new DateTime(2020, 1, 1, hour, minute, second);
                                this.tvEventTime.setText(time.toString("hh:mm:ss a", Locale.ENGLISH));
                            } else {
                                this.tvEventTime.setText(strArrSplit[1]);
                            }
                        }
                    }
                    String imageUrl1 = this.presenter.alarmMessage.getImageUrl1();
                    AlarmImageResult rectInfo = CommonUtils2.parseAlarmImage(this.presenter.alarmMessage);
                    // Images still marked with the decryption-error form show a fixed locked
                    // picture instead of loading the file.
                    if (StorageManager.isDecErr(imageUrl1)) {
                        this.sdvImage.setActualImageResource(R.drawable.ic_encoded_img);
                    } else {
                        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(StorageManager.getFileUri(this,
                                (String) rectInfo.imageUrl));
                        requestBuilder.setPostprocessor(new DrawRectPostprocessor((ArrayList) rectInfo.aiVideoInfos, this.presenter.alarmMessage.getCreateDate(),
                                this.presenter.cameraInfo.getDeviceID(), rectInfo.imageIndex));
                        ImageRequest request = requestBuilder.build();
                        PipelineDraweeControllerBuilder newController = Fresco.newDraweeControllerBuilder();
                        newController.setImageRequest(request);
                        newController.setOldController(this.sdvImage.getController());
                        DraweeController controller = newController.build();
                        this.sdvImage.setController(controller);
                    }
                    aiVideoInfoList = CommonUtils2.getAiVideoInfos(this.presenter.alarmMessage);
                } else {
                    showAiInfoList(aiVideoInfoList);
                }
                this.tvFeedback.setText(getString(R.string.user_feedback));
                // The feedback reward line shows only when the camera qualifies and the first
                // promotion has a feedback entry with show set.
                if (PromotionHelper.shouldShowFeedBack(this.presenter.cameraInfo)) {
                    NonCoreInfo.NonCoreBean.Promotions promotions = PromotionHelper.findFirstPromotion(this.presenter.cameraInfo);
                    NonCoreInfo.NonCoreBean.FeedBack feedBack;
                    if (promotions == null || (feedBack = promotions.feedBack) == null || !feedBack.show) {
                        feedBack = null;
                    }
                    if (feedBack != null) {
                        String tip = String.format(getString(R.string.fill_out_feedback_receive_free),
                                CommonUtils2.getMealPurchaseText(this, feedBack.serverTime, feedBack.mealType));
                        this.tv_feedback_tips.setVisibility(View.VISIBLE);
                        this.tv_feedback_tips_line.setVisibility(View.VISIBLE);
                        this.tv_feedback_tips.setText(tip);
                    }
                }
                this.tvFeedback.setOnClickListener(new ControlClickListener(this, 0));
                // Tag views are gathered in order: custom tags first, then recognized events in
                // the order the AI list gives them.
                ArrayList<View> arrayList = new ArrayList<>();
                if (customAiTagList != null && !customAiTagList.isEmpty()) {
                    for (String tag : customAiTagList) {
                        TextView textView = (TextView) LayoutInflater.from(this)
                                .inflate(R.layout.item_video_ai_tag, this.flVideoAiTag, false);
                        textView.setText(tag);
                        textView.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                .getDrawable(R.drawable.icon_custom_ai_small), null, null, null);
                        arrayList.add(textView);
                    }
                }
                // Each recognized event type is shown at most once
                boolean peopleShown = false;
                boolean petShown = false;
                boolean carComeShown = false;
                boolean babyCryShown = false;
                boolean packageComeShown = false;
                boolean carStayShown = false;
                boolean barkShown = false;
                boolean packageStayShown = false;
                boolean carAwayShown = false;
                boolean animalShown = false;
                boolean packageAwayShown = false;
                boolean birdShown = false;
                boolean shotShown = false;
                boolean glassBrokenShown = false;
                boolean faceDownShown = false;
                boolean faceCoveredShown = false;
                boolean smileShown = false;
                boolean babyShown = false;
                boolean fireShown = false;
                boolean fallShown = false;
                boolean deerShown = false;
                boolean turkeyShown = false;
                boolean bearShown = false;
                boolean boarShown = false;
                boolean bobcatShown = false;
                boolean wolfShown = false;
                // Each name adds at most one tag, and the first occurrence wins. Names matched by
                // none of the branches add nothing, and the view inflated for them is dropped.
                for (int index = 0; index < aiVideoInfoList.size(); index++) {
                    TextView textView2 = (TextView) LayoutInflater.from(this)
                            .inflate(R.layout.item_video_ai_tag, flVideoAiTag, false);
                    if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("people")) {
                        if (!peopleShown) {
                            textView2.setText(getString(R.string.ai_recognition_someone_passed_by));
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_person), null, null, null);
                            arrayList.add(textView2);
                            peopleShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("pet")) {
                        if (!petShown) {
                            textView2.setText(getString(R.string.ai_recognition_pet_passed_by));
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_pet), null, null, null);
                            arrayList.add(textView2);
                            petShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("car")) {
                        // Car and package tags are split by event: come, stay and away each appear
                        // at most once. Another event value adds a tag with only the icon and sets
                        // no flag.
                        textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                .getDrawable(R.mipmap.ic_message_ai_filter_car), null, null, null);
                        if (((AiVideoInfo) aiVideoInfoList.get(index)).event.equals("come")) {
                            if (carComeShown) {
                                continue;
                            }
                            textView2.setText(getString(R.string.ai_recognition_vehicles_coming));
                            carComeShown = true;
                        } else if (((AiVideoInfo) aiVideoInfoList.get(index)).event.equals("stay")) {
                            if (carStayShown) {
                                continue;
                            }
                            textView2.setText(getString(R.string.ai_recognition_vehicles_stop));
                            carStayShown = true;
                        } else if (((AiVideoInfo) aiVideoInfoList.get(index)).event.equals("away")) {
                            if (carAwayShown) {
                                continue;
                            }
                            textView2.setText(getString(R.string.ai_recognition_vehicles_leave));
                            carAwayShown = true;
                        }
                        arrayList.add(textView2);
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("package")) {
                        textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                .getDrawable(R.mipmap.ic_message_ai_filter_package), null, null, null);
                        if (((AiVideoInfo) aiVideoInfoList.get(index)).event.equals("come")) {
                            if (packageComeShown) {
                                continue;
                            }
                            textView2.setText(getString(R.string.ai_recognition_package_place));
                            packageComeShown = true;
                        } else if (((AiVideoInfo) aiVideoInfoList.get(index)).event.equals("stay")) {
                            if (packageStayShown) {
                                continue;
                            }
                            textView2.setText(getString(R.string.ai_recognition_package_stranded));
                            packageStayShown = true;
                        } else if (((AiVideoInfo) aiVideoInfoList.get(index)).event.equals("away")) {
                            if (packageAwayShown) {
                                continue;
                            }
                            textView2.setText(getString(R.string.ai_recognition_package_picked));
                            packageAwayShown = true;
                        }
                        arrayList.add(textView2);
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("babycry")) {
                        if (!babyCryShown) {
                            textView2.setText(getString(R.string.ai_recognition_cry_baby));
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_cry), null, null, null);
                            arrayList.add(textView2);
                            babyCryShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("dogbark")) {
                        if (!barkShown) {
                            textView2.setText(getString(R.string.ai_recognition_bark_sound));
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_bark), null, null, null);
                            arrayList.add(textView2);
                            barkShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("wild_animal")) {
                        if (!animalShown) {
                            textView2.setText(getString(R.string.ai_recognition_animal_passed_by));
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_animal), null, null, null);
                            arrayList.add(textView2);
                            animalShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("bird")) {
                        if (!birdShown) {
                            textView2.setText(getString(R.string.ai_recognition_bird_passed_by));
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_birds), null, null, null);
                            arrayList.add(textView2);
                            birdShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("shot")) {
                        if (!shotShown) {
                            textView2.setText("");
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_shot), null, null, null);
                            arrayList.add(textView2);
                            shotShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("glassbroken")) {
                        if (!glassBrokenShown) {
                            textView2.setText("");
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_glass_broken), null, null, null);
                            arrayList.add(textView2);
                            glassBrokenShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("babyfacedown")) {
                        if (!faceDownShown) {
                            textView2.setText(getString(R.string.ai_recognition_sleeping_baby));
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_baby_lie_down), null, null, null);
                            arrayList.add(textView2);
                            faceDownShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("babyfaceocc")) {
                        if (!faceCoveredShown) {
                            textView2.setText(getString(R.string.ai_recognition_baby_covering_face));
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_baby_cover_face), null, null, null);
                            arrayList.add(textView2);
                            faceCoveredShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("babysmile")) {
                        if (!smileShown) {
                            textView2.setText(getString(R.string.ai_recognition_smile_baby));
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_baby_smile), null, null, null);
                            arrayList.add(textView2);
                            smileShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("baby")) {
                        if (!babyShown) {
                            textView2.setText(getString(R.string.ai_recognition_baby));
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_baby), null, null, null);
                            arrayList.add(textView2);
                            babyShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("fire")) {
                        if (!fireShown) {
                            textView2.setText(getString(R.string.ai_recognition_bark_fire));
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_fire), null, null, null);
                            arrayList.add(textView2);
                            fireShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("fall")) {
                        if (!fallShown) {
                            textView2.setText(getString(R.string.ai_recognition_someone_fell_down));
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_fall), null, null, null);
                            arrayList.add(textView2);
                            fallShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("deer")) {
                        if (!deerShown) {
                            textView2.setText(getString(R.string.ai_recognition_deer_passed_by));
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_deer), null, null, null);
                            arrayList.add(textView2);
                            deerShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("turkey")) {
                        if (!turkeyShown) {
                            textView2.setText(getString(R.string.ai_recognition_turkey_passed_by));
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_turkey), null, null, null);
                            arrayList.add(textView2);
                            turkeyShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("bear")) {
                        if (!bearShown) {
                            textView2.setText(getString(R.string.ai_recognition_bear_passed_by));
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_bear), null, null, null);
                            arrayList.add(textView2);
                            bearShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("wild_boar")) {
                        if (!boarShown) {
                            textView2.setText(getString(R.string.ai_recognition_boar_passed_by));
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_wild_boar), null, null, null);
                            arrayList.add(textView2);
                            boarShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("wild_cat")) {
                        if (!bobcatShown) {
                            textView2.setText(getString(R.string.ai_recognition_bobcat_passed_by));
                            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(R.mipmap.ic_message_ai_filter_bobcat), null, null, null);
                            arrayList.add(textView2);
                            bobcatShown = true;
                        }
                    } else if (((AiVideoInfo) aiVideoInfoList.get(index)).name.equals("wolf") && !wolfShown) {
                        textView2.setText(getString(R.string.ai_recognition_wolf_passed_by));
                        textView2.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                .getDrawable(R.mipmap.ic_message_ai_filter_wolf), null, null, null);
                        arrayList.add(textView2);
                        wolfShown = true;
                    }
                }

                // The list replaces whatever tags the layout held, and the row is shown expanded.
                this.flVideoAiTag.setItemList(arrayList);
                this.flVideoAiTag.setExpand(true);
            } else {
                showEmptyAiInfo();
            }
        }
        // On the master account the bottom bar is forced visible and delete is hidden.
        if (this.presenter.cameraInfo.isMaster()) {
            this.layoutControlBottom.setVisibility(View.VISIBLE);
            this.tvDelete.setVisibility(View.GONE);
        }
        int devTypeID = this.presenter.cameraInfo.getDevTypeID();
        // History opens only when cloud service is off and the device type is not 15.
        if (!this.presenter.cloudServiceEnabled && devTypeID != 15) {
            this.tvHistory.setOnClickListener(new ControlClickListener(this, 4));
        }
        if (isImageOnly()) {
            this.ll_preview.setVisibility(View.GONE);
            // isImageOnly is also true for messages not from the server. Such a message with video
            // URLs and a storage type other than "1" gets the out-of-date panel, sized to the
            // screen width by width / aspectRatio, e.g. 1080 / 1.778 ≈ 607 px high.
            if (!this.presenter.alarmMessage.getStorageType().equals("1") && this.presenter.alarmMessage.getVideoUrl().size() != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.llOutOfDate.getLayoutParams();
                int width = ScreenSize.screenWidth;
                int height = (int) (width / this.aspectRatio);
                layoutParams.width = width;
                layoutParams.height = height;
                this.llOutOfDate.setLayoutParams(layoutParams);
                this.llOutOfDate.setVisibility(View.VISIBLE);
            } else {
                setupImageView(this.image);
                if (isMultiScreen()) {
                    setupImageView(this.image2);
                }
                // A snapshot that failed decryption shows the locked picture with its own click
                // handler and hides feedback, share and download.
                if (StorageManager.isDecErr(this.presenter.alarmMessage.getImageUrl1())) {
                    this.image.setActualImageResource(R.drawable.ic_encoded_img);
                    this.image.setOnClickListener(new ControlClickListener(this, 5));
                    this.tvFeedback.setVisibility(View.GONE);
                    this.tvShare.setVisibility(View.GONE);
                    this.tvDownload.setVisibility(View.GONE);
                } else if (isMultiScreen()) {
                    String imageUrl1 = this.presenter.alarmMessage.getImageUrl1();
                    String imageUrl2 = this.presenter.alarmMessage.getImageUrl2();
                    // Two images are ordered only when both paths are non-empty local paths, not
                    // ones starting with "http"; otherwise both views stay on the placeholder.
                    if (!TextUtils.isEmpty(imageUrl1) && !imageUrl1.startsWith("http") &&
                            !TextUtils.isEmpty(imageUrl2) && !imageUrl2.startsWith("http")) {
                        // Each index is a number parsed from near the end of its path.
                        int firstIndex = StringFormatter.parseTrailingInt(4, imageUrl1.length() - 5, imageUrl1);
                        int secondIndex = StringFormatter.parseTrailingInt(4, imageUrl2.length() - 5, imageUrl2);
                        String topPath;
                        // The image with the smaller parsed number goes on top. When the two
                        // numbers are equal, imageUrl2 goes on top and imageUrl1 at the bottom.
                        if (firstIndex < secondIndex) {
                            topPath = imageUrl1;
                        } else {
                            topPath = imageUrl2;
                        }
                        this.topImagePath = topPath;
                        // The comparison matches the top path, so the two paths always differ.
                        this.bottomImagePath = firstIndex < secondIndex ? imageUrl2 : imageUrl1;
                        loadImageInto(this.image, topPath);
                        loadImageInto(this.image2, this.bottomImagePath);
                    }
                } else {
                    loadImageInto(this.image, this.presenter.alarmMessage.getImageUrl1());
                }
            }
            // A cloud-capable camera whose message has storage type "1" gets a button that opens
            // the video.
            if (CloudPackageUtils.isCloudSupported(this.presenter.cameraInfo) && this.presenter.alarmMessage.getStorageType().equals("1")) {
                this.tvViewVideo.setVisibility(View.VISIBLE);
                this.tvViewVideo.setOnClickListener(new ControlClickListener(this, 6));
            }
            return;
        }
        // Video messages hide both image views and size the preview for the current orientation.
        this.tvViewVideo.setVisibility(View.GONE);
        this.image.setVisibility(View.GONE);
        this.image2.setVisibility(View.GONE);
        this.ll_preview.setVisibility(View.VISIBLE);
        applyOrientation(getResources().getConfiguration().orientation);
    }

    public final void handleVideoAction(int type) {
        String path;
        String str = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                Integer.valueOf(this.presenter.year),
                Integer.valueOf(this.presenter.month),
                Integer.valueOf(this.presenter.day),
                Integer.valueOf(this.presenter.hour),
                Integer.valueOf(this.presenter.minute),
                Integer.valueOf(this.presenter.second));
        EventVideoPresenter eventVideoPresenter = this.presenter;
        if (eventVideoPresenter.needCache) {
            path = VideoProcessor.getTranscodedFilePath(eventVideoPresenter.cameraInfo.getSnNum(), str, isMultiScreen() || CameraInfoUtils.hasCsf(this.presenter.cameraInfo));
        } else {
            path = VideoProcessor.getVideoFilePath(eventVideoPresenter.cameraInfo.getSnNum(), str, isMultiScreen() || CameraInfoUtils.hasCsf(this.presenter.cameraInfo));
        }

        // Type 5 shares a single clip: CSF clips go through an asynchronous task (share disabled
        // until it reports), any other clip shares its file directly.
        if (type == 5) {
            if (CameraInfoUtils.hasCsf(this.presenter.cameraInfo)) {
                this.tvShare.setEnabled(false);
                AiSummaryFileCallback aiSummaryFileCallback = new AiSummaryFileCallback(this, str, path, 1);
                this.shareDisposable = Observable.create(aiSummaryFileCallback).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AiSummaryVideoCallback(this, 0), new AiSummaryVideoCallback(this, 1));
                return;
            }
            CommonUtils.shareVideo(this, new File(path));
            return;
        }
        // Type 6 opens the cached share dialog and then sets its listener to a callback holding
        // this call's event time and path.
        if (type == 6) {
            if (this.lowBatteryWarningView == null) {
                this.lowBatteryWarningView = new PairVideoShareDialog(this, this.presenter.alarmMessage);
            }
            this.lowBatteryWarningView.show();
            this.lowBatteryWarningView.listener = new AiSummaryFileCallback(this, str, path, 0);
        }
    }

    public final void initRatio() {
        // Without a snapshot path, or on a rotated camera, the current ratio is kept (1.0 for
        // rotated cameras) and binding happens at once.
        if (TextUtils.isEmpty(this.presenter.alarmMessage.getImageUrl1())) {
            bindAiInfo();
            return;
        }
        if (this.rotated) {
            bindAiInfo();
            return;
        }
        FileLogger.logWarn("initRatio", "imageUrl1=" + this.presenter.alarmMessage.getImageUrl1());
        // A decryption-error path is stripped and handed to a background task; its result
        // callbacks continue on the main thread, and the older task is disposed so only the latest
        // can report.
        if (StorageManager.isDecErr(this.presenter.alarmMessage.getImageUrl1())) {
            String decryptedPath = StorageManager.stripDecErr(this.presenter.alarmMessage.getImageUrl1());
            Disposable previous = this.imageDisposable;
            if (previous != null) {
                previous.dispose();
            }
            TaskDispatcher taskDispatcher = new TaskDispatcher(15, this, decryptedPath, false);
            this.imageDisposable = Observable.create(taskDispatcher).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VideoCallback(this, 1), new VideoCallback(this, 2));
            return;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, so no pixel memory is allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(this.presenter.alarmMessage.getImageUrl1(), options);
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            // A 1920×1080 snapshot gives 1920 / 1080 ≈ 1.778. A file that cannot be read leaves
            // the sizes non-positive and the old ratio in place.
            if (outWidth > 0 && outHeight > 0) {
                this.aspectRatio = (outWidth / 1.0f) / outHeight;
            }
            FileLogger.logWarn("initRatio", "width=" + outWidth + " height=" + outHeight + " ratio=" + this.aspectRatio);
            bindAiInfo();
        } catch (Exception e) {
            // A failure while measuring still binds the AI info, so the screen is filled in any
            // case.
            bindAiInfo();
        }
    }

    public final void applyOrientation(int orientation) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_preview.getLayoutParams();
        // The params are changed in place and committed by setLayoutParams below. Orientation 2
        // (landscape) enters the base activity's full screen mode and any other value leaves it.
        applyLayoutMode(orientation, layoutParams);
        if (orientation == 2) {
            setFullScreen(true);
        } else {
            setFullScreen(false);
        }
        ll_preview.setLayoutParams(layoutParams);

        // On rotated cameras the fill type follows the in-place fullScreen flag, the same pairing
        // toggleRatio uses.
        if (rotated) {
            if (fullScreen) {
                surfaceViews[0].setRatioType(1);
                return;
            }
            surfaceViews[0].setRatioType(2);
        }
    }

    public final boolean isImageOnly() {
        // A missing alarm message counts as image-only, which makes every player path step aside.
        if (this.presenter.alarmMessage == null) {
            return true;
        }
        FileLogger.logWarn("isShowImage", this.presenter.alarmMessage.getStorageType() + " " + this.presenter.alarmMessage.getVideoUrl().size());
        // True when the storage type is "1", when there are no video URLs, or when the message is
        // not from the server.
        return this.presenter.alarmMessage.getStorageType().equals("1") || this.presenter.alarmMessage.getVideoUrl().size() == 0 || !this.presenter.alarmMessage.isFromServer();
    }

    public final void setupImageView(SimpleDraweeView simpleDraweeView) {
        simpleDraweeView.setVisibility(View.VISIBLE);
        // Rotated cameras use the fixed 0.7051282 ratio instead of the measured one.
        if (this.rotated) {
            simpleDraweeView.setAspectRatio(0.7051282f);
        } else {
            simpleDraweeView.setAspectRatio(this.aspectRatio);
        }
        simpleDraweeView.getHierarchy().setPlaceholderImage(R.drawable.img_meassage_default);
        simpleDraweeView.getHierarchy().setFailureImage(R.drawable.img_meassage_default);
    }

    public final void showEmptyAiInfo() {
        // An empty list means no boxes are drawn; the feedback button is then changed to show the
        // alarm image.
        showAiInfoList(new ArrayList<>());
        this.tvFeedback.setText(getString(R.string.message_alarm_image_show));
        this.tvFeedback.setOnClickListener(new ControlClickListener(this, 7));
    }

    public final void setSpeakerMode(boolean openSpeaker) {
        // "audio" is the audio service name, and stream 0 is the voice-call stream whose volume is
        // saved and restored.
        AudioManager audioManager = (AudioManager) getSystemService("audio");
        if (openSpeaker) {
            try {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                // Speaker on: the call volume is saved first; speakerphone and maximum call volume
                // are applied only when the speaker was off.
                savedVolume = audioManager.getStreamVolume(0);
                if (!audioManager.isSpeakerphoneOn()) {
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                    audioManager.setSpeakerphoneOn(true);
                    audioManager.setStreamVolume(0, audioManager.getStreamMaxVolume(0), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (audioManager != null) {
            try {
                // Speaker off: the saved mode is restored, and the saved volume only when
                // speakerphone was on. Any exception in either branch is printed and swallowed.
                audioManager.setMode(savedAudioMode);
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setStreamVolume(0, savedVolume, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void setSurfaceVisibility(boolean visible) {
        // The first surface is always made visible and only the second follows the argument; any
        // further surfaces are left untouched.
        for (int i = 0; i < surfaceViews.length; i++) {
            if (i == 0) {
                surfaceViews[i].setVisibility(View.VISIBLE);
            } else if (i == 1) {
                surfaceViews[i].setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    public final void shareVideo() {
        String strSaveVideo;
        PlayVideoControlMode controlMode = this.presenter;
        if (controlMode.cameraInfo == null) {
            return;
        }
        String str = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(controlMode.year),
                Integer.valueOf(this.presenter.month), Integer.valueOf(this.presenter.day),
                Integer.valueOf(this.presenter.hour), Integer.valueOf(this.presenter.minute),
                Integer.valueOf(this.presenter.second));
        EventVideoPresenter eventVideoPresenter = this.presenter;
        if (eventVideoPresenter.needCache) {
            strSaveVideo = VideoProcessor.getTranscodedFilePath(eventVideoPresenter.cameraInfo.getSnNum(), str, isMultiScreen() || CameraInfoUtils.hasCsf(this.presenter.cameraInfo));
        } else {
            strSaveVideo = VideoProcessor.getVideoFilePath(eventVideoPresenter.cameraInfo.getSnNum(), str, isMultiScreen() || CameraInfoUtils.hasCsf(this.presenter.cameraInfo));
        }
        // The path only has to be non-empty: single clips go to type 5 (direct or CSF share) and
        // multi-screen clips to type 6 (share dialog), with the permission step on SDK 29 and
        // below.
        if (!TextUtils.isEmpty(strSaveVideo)) {
            FileLogger.logWarn("shareVideo", strSaveVideo);
            if (!isMultiScreen()) {
                if (Build.VERSION.SDK_INT <= 29) {
                    saveWithPermission(5);
                    return;
                } else {
                    handleVideoAction(5);
                    return;
                }
            }
            if (Build.VERSION.SDK_INT <= 29) {
                saveWithPermission(6);
                return;
            } else {
                handleVideoAction(6);
                return;
            }
        }
        // With no local file name, only a failure toast is shown.
        showToast(R.string.toast_fail);
    }

    public final void showAiInfoList(List list) {
        if (this.rotated) {
            this.sdvImage.setAspectRatio(0.7051282f);
        } else {
            this.sdvImage.setAspectRatio(this.aspectRatio);
        }
        this.sdvImage.getHierarchy().setPlaceholderImage(R.drawable.img_meassage_default);
        this.sdvImage.getHierarchy().setFailureImage(R.drawable.img_meassage_default);
        // Corners are rounded by 10 dp in pixels. The image gets boxes from the given list drawn
        // on image index 0, or the locked picture for a decryption-error path.
        RoundingParams displayOptions = RoundingParams.fromCornersRadius(DisplayUtils.dpToPx(this, 10.0f));
        this.sdvImage.getHierarchy().setRoundingParams(displayOptions);
        if (StorageManager.isDecErr(this.presenter.alarmMessage.getImageUrl1())) {
            this.sdvImage.setActualImageResource(R.drawable.ic_encoded_img);
        } else {
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(StorageManager.getFileUri(this, this.presenter.alarmMessage.getImageUrl1()));
            requestBuilder.setPostprocessor(new DrawRectPostprocessor(list, this.presenter.alarmMessage.getCreateDate(), this.presenter.cameraInfo.getDeviceID(), 0));
            ImageRequest request = requestBuilder.build();
            PipelineDraweeControllerBuilder newController = Fresco.newDraweeControllerBuilder();
            newController.setImageRequest(request);
            newController.setOldController(this.sdvImage.getController());
            DraweeController controller = newController.build();
            this.sdvImage.setController(controller);
        }
        // Same event-time rule as in bindAiInfo: the part after the first space, shown in 12-hour
        // form only when the setting and the camera's ttp allow it.
        if (StringUtils.isNotEmpty(this.presenter.alarmMessage.getCreateDate())) {
            String[] strArrSplit = this.presenter.alarmMessage.getCreateDate().split(" ");
            if (strArrSplit.length >= 2) {
                SettingsStore.getInstance();
                if (SettingsStore.get12HourFormat() == 1 && this.presenter.cameraInfo.getTtp() > 0) {
                    int hour = Integer.parseInt(strArrSplit[1].split(":")[0]);
                    int minute = Integer.parseInt(strArrSplit[1].split(":")[1]);
                    int second = Integer.parseInt(strArrSplit[1].split(":")[2]);
                    AbstractDateTime time = new DateTime(2020, 1, 1, hour, minute, second);
                    this.tvEventTime.setText(time.toString("hh:mm:ss a", Locale.ENGLISH));
                    return;
                }
                this.tvEventTime.setText(strArrSplit[1]);
            }
        }
    }

    public final void onRecordChanged(boolean enabled) {
    }

    public final void applyLayoutMode(int mode, LinearLayout.LayoutParams params) {
        // Nothing changes until the first surface exists. The params object passed in is only
        // mutated; callers must commit it.
        View videoView = surfaceViews[0];
        if (videoView != null) {
            ViewGroup.LayoutParams videoLayoutParams = videoView.getLayoutParams();
            surfaceViews[1].getLayoutParams();
            // Mode 2 is the landscape layout: no scrolling, top bar hidden, time labels and top
            // seek bar shown, bottom bar hidden, and the back arrow shown only with the tool row.
            if (mode == 2) {
                scroll_view.setScrollingEnabled(false);
                findViewById(R.id.layout_top_view).setVisibility(View.GONE);
                tvElapse.setVisibility(View.VISIBLE);
                sbTime.setVisibility(View.VISIBLE);
                tvDuration.setVisibility(View.VISIBLE);
                layoutControlBottom.setVisibility(View.GONE);
                if (controlTools.getVisibility() == View.VISIBLE) {
                    ivToolBack.setVisibility(View.VISIBLE);
                }
                if (this.rotated) {
                    // Rotated cameras fill the width (-1 is MATCH_PARENT) at full screen height.
                    videoLayoutParams.width = -1;
                    videoLayoutParams.height = ScreenSize.screenHeight;
                    params.width = -1;
                    params.height = -1;
                    return;
                }
                // The video spans the short screen side at the measured ratio, e.g. 1080 × 1.778 ≈
                // 1920 px wide, inside a container of long side × short side.
                int maxSize = Math.max(DisplayUtils.getDisplayHeight(this), DisplayUtils.getDisplayWidth(this));
                int minSize = Math.min(DisplayUtils.getDisplayHeight(this), DisplayUtils.getDisplayWidth(this));
                videoLayoutParams.width = (int) (minSize * this.aspectRatio);
                videoLayoutParams.height = minSize;
                params.width = maxSize;
                params.height = minSize;
                if (isMultiScreen()) {
                    this.multipleIjkMotionLayout.setLayoutMode(2, 1);
                    return;
                }
            } else {
                // Any other mode restores the portrait page and hides the play checkbox; the
                // bottom bar comes back only if delete or download is showing.
                findViewById(R.id.layout_top_view).setVisibility(View.VISIBLE);
                scroll_view.setScrollingEnabled(true);
                onEnableChanged(false);
                ivToolBack.setVisibility(View.GONE);
                if (tvDelete.getVisibility() == View.VISIBLE || tvDownload.getVisibility() == View.VISIBLE) {
                    layoutControlBottom.setVisibility(View.VISIBLE);
                }
                if (this.rotated) {
                    videoLayoutParams.width = -1;
                    // Rotated cameras in portrait use screenWidth / aspectRatio, which is square
                    // when the ratio is 1.0; -2 is WRAP_CONTENT.
                    videoLayoutParams.height = (int) (ScreenSize.screenWidth / this.aspectRatio);
                    params.width = -1;
                    params.height = -2;
                    return;
                }
                // The height follows the width, e.g. 1080 / 1.778 ≈ 607 px. Multi-screen doubles
                // the container to 1214 px so both surfaces stack.
                int widthPixels = DisplayUtils.getScreenWidth(this);
                int heightPixels = (int) (widthPixels / this.aspectRatio);

                params.width = widthPixels;
                if (isMultiScreen()) {
                    params.height = heightPixels * 2;
                } else {
                    params.height = heightPixels;
                }
                videoLayoutParams.width = -1;
                videoLayoutParams.height = heightPixels;

                if (isMultiScreen()) {
                    this.multipleIjkMotionLayout.setLayoutMode(1, 1);
                }
            }
        }
    }

    @Override
    public final boolean isShowing() {
        return this.chk_playback_playing.isChecked();
    }

    @Override
    public final void onOptionChanged(int index, boolean checked) {
        // setChecked still fires the change listener, but while it runs the box reports itself
        // disabled.
        this.chk_playback_playing.setEnabled(false);
        this.chk_playback_playing.setChecked(checked);
        this.chk_playback_playing.setEnabled(true);
    }

    @Override
    public final boolean isControlsShown() {
        return false;
    }

    public final void onViewModeChanged(boolean enabled, boolean animate) {
    }

    public final void onProgressUpdate() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. A missing "remain" extra reads as 0, so it also hides the reward tip.
        if (resultCode == -1 && requestCode == 1002 && data != null && data.getExtras() != null
                && data.getExtras().getInt("remain") <= 0) {
            tv_feedback_tips.setVisibility(8);
            tv_feedback_tips_line.setVisibility(8);
        }
    }

    @OnClick
    public void onClickView(View view) {
        CloudPlaybackController videoController = this.presenter.videoController;
        int id = view.getId();
        if (id == R.id.btn_refresh) {
            FileLogger.logWarn(className, "deviceController-SingleVideoPlayActivity-btn_refresh");
            onShowControls();
            return;
        }
        if (id == R.id.iv_pause_bottom) {
            this.layoutActivateCloud.setVisibility(8);
            this.tvFog.setVisibility(8);
            // Tag "1" on the bottom pause button resumes through onShowControls and checks the
            // box; any other tag calls setPaused(false) and unchecks it. The top button's tag is
            // then handled the same way.
            if (this.ivPauseBottom.getTag() != null) {
                if (this.ivPauseBottom.getTag().equals("1")) {
                    onShowControls();
                    onOptionChanged(2, true);
                } else if (videoController != null) {
                    videoController.setPaused(false);
                    onOptionChanged(2, false);
                }
                if (this.ivPause.getTag() != null) {
                    if (this.ivPause.getTag().equals("1")) {
                        onShowControls();
                        return;
                    }
                    if (videoController != null) {
                        videoController.setPaused(false);
                        return;
                    }
                }
            }
        } else if (id == R.id.iv_pause) {
            this.layoutActivateCloud.setVisibility(8);
            this.tvFog.setVisibility(8);
            // A null tag means no state has been set yet, and the tap does nothing.
            if (this.ivPause.getTag() != null) {
                if (this.ivPause.getTag().equals("1")) {
                    onShowControls();
                    return;
                }
                if (videoController != null) {
                    videoController.setPaused(false);
                    return;
                }
            }
        } else if (id == R.id.iv_forward_bottom) {
            if (videoController != null) {
                // The bottom bar is in whole seconds, so a progress of 12 seeks to 15, capped at
                // the controller's duration.
                int progress = this.sbTimeBottom.getProgress();
                if (!videoController.seeking) {
                    // Forward seeking moves 3 units past the bottom bar's progress but no further
                    // than the controller's duration, and it is skipped while a seek is already
                    // running.
                    videoController.seekTo(Math.min(progress + 3, videoController.duration));
                    return;
                }
            }
        } else if (id == R.id.iv_backward_bottom) {
            if (videoController != null) {
                // Unlike forward, this seek is not skipped while another seek is running; progress
                // 2 seeks to 0.
                int progress = this.sbTimeBottom.getProgress();
                // Backward seeking steps back 3 units from the bottom bar's progress and clamps at
                // 0.
                videoController.seekTo(Math.max(progress - 3, 0));
                return;
            }
        } else {
            if (id == R.id.iv_more) {
                if (this.moreMenu == null) {
                    this.moreMenu = new CloudVideoMoreDialog(this, this.presenter.cameraInfo.isMaster(),
                            new AiSummaryVideoCallback(this, 8));
                }
                // Share and download entries in the menu follow controlsShown on every opening,
                // not only on the first.
                this.moreMenu.setShareAndDownloadVisible(this.controlsShown);
                this.moreMenu.show();
                return;
            }
            if (id == R.id.tv_delete) {
                showDeleteDialog();
                return;
            }
            if (id == R.id.tv_share) {
                if (isImageOnly()) {
                    // Two images can be shared only after bindAiInfo has set both paths; otherwise
                    // a failure toast shows.
                    if (isMultiScreen()) {
                        if (!TextUtils.isEmpty(this.topImagePath) && !TextUtils.isEmpty(this.bottomImagePath)) {
                            if (Build.VERSION.SDK_INT <= 29) {
                                saveWithPermission(2);
                                return;
                            }
                            shareImage(2);
                            return;
                        }
                        showToast(R.string.toast_fail);
                        return;
                    }
                    if (!TextUtils.isEmpty(this.presenter.alarmMessage.getImageUrl1())) {
                        if (Build.VERSION.SDK_INT <= 29) {
                            saveWithPermission(1);
                            return;
                        }
                        shareImage(1);
                        return;
                    }
                    showToast(R.string.toast_fail);
                    return;
                }
                // Video messages go through shareVideo, which checks for a local file first.
                shareVideo();
                return;
            }
            if (id == R.id.tv_download) {
                if (isImageOnly()) {
                    if (isMultiScreen()) {
                        if (!TextUtils.isEmpty(this.topImagePath) && !TextUtils.isEmpty(this.bottomImagePath)) {
                            if (Build.VERSION.SDK_INT <= 29) {
                                saveWithPermission(4);
                                return;
                            }
                            saveImage(4);
                            return;
                        }
                        // The multi-screen failure shows both a toast and a failure tip.
                        showToast(R.string.save_fail);
                        PopTip failTip = PopTip.show(getString(R.string.save_fail));
                        failTip.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_fail, 16));
                        failTip.refreshUI();
                        failTip.setBackgroundColor(getResources().getColor(R.color.transparent));
                        return;
                    }
                    if (!TextUtils.isEmpty(this.presenter.alarmMessage.getImageUrl1())) {
                        if (Build.VERSION.SDK_INT <= 29) {
                            saveWithPermission(3);
                            return;
                        }
                        saveImage(3);
                        return;
                    }
                    PopTip failTip = PopTip.show(getString(R.string.save_fail));
                    failTip.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_fail, 17));
                    failTip.refreshUI();
                    failTip.setBackgroundColor(getResources().getColor(R.color.transparent));
                    return;
                }
                downloadVideo();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Image messages ignore rotation; video messages resize the preview for the new
        // orientation.
        if (isImageOnly()) {
            return;
        }
        applyOrientation(newConfig.orientation);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ai_summary_video);

        // Surfaces are fetched before anything else uses them, and the second one is hidden until
        // the device proves multi-screen.
        this.surfaceViews = multipleIjkMotionLayout.getSurfaceViews();
        this.setSurfaceVisibility(false);

        findViewById(R.id.layout_top_view).setBackground(getResources().getDrawable(R.color.transparent));
        this.toolbarLayout.setBackground(getResources().getDrawable(R.color.transparent));

        this.presenter = new EventVideoPresenter(this);

        if (savedInstanceState == null) {
            // Saved state wins over the intent extras, which are the fallback.
            savedInstanceState = getIntent().getExtras();
        }
        if (savedInstanceState != null) {
            this.args = savedInstanceState;
        } else {
            this.args = getIntent().getExtras();
        }
        Bundle arguments = this.args;
        if (arguments == null) {
            finish();
        } else {
            // The presenter reads the bundle to fill in the camera info, the alarm message, the
            // event time and the launch flags that the rest of onCreate reads.
            this.presenter.initPlayer(this, arguments);
        }

        if (CameraInfoUtils.getRotation(this.presenter.cameraInfo) == 90 || CameraInfoUtils.getRotation(this.presenter.cameraInfo) == 270) {
            this.rotated = true;
        }
        if (this.rotated) {
            // Rotated cameras start from a square ratio and use the portrait full-screen icon with
            // 5 dp padding.
            this.aspectRatio = 1.0f;
            this.ivFullScreen.setImageResource(R.mipmap.ic_p_full_screen);
            int padding = DisplayUtils.dpToPx(this, 5.0f);
            this.ivFullScreen.setPadding(padding, padding, padding, padding);
        }

        // A push launch only sizes the preview here and returns early. runAfterLoad runs later,
        // from onDeviceReady.
        if (this.presenter.fromPush) {
            Configuration configuration = getResources().getConfiguration();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_preview.getLayoutParams();
            applyLayoutMode(configuration.orientation, layoutParams);
            return;
        }
        runAfterLoad();

        // Image messages stop here: no stream tags, player thread or orientation task.
        if (isImageOnly()) {
            return;
        }

        if (isMultiScreen()) {
            setSurfaceVisibility(isMultiScreen());
            onTimeChanged(this.presenter.videoDuration);
            // Each surface gets the stream tag at its own index, so the tag array must have at
            // least as many entries as there are surfaces.
            int[] streamTags = SdkUtils.getStreamTags(this.presenter.cameraInfo);
            for (int i = 0; i < this.surfaceViews.length; i++) {
                this.surfaceViews[i].ppsglSurfaceView.setStreamTag(streamTags[i]);
            }
            // Device type 4 switches the layout to its doorbell mode with a center divider.
            if (this.presenter.cameraInfo.getDevTypeID() == 4) {
                this.multipleIjkMotionLayout.setDoorBell(true);
                this.multipleIjkMotionLayout.setCenterDivideLine(1);
            }
        }

        // CSF devices also get the bar lengths from the presenter's duration up front.
        if (CameraInfoUtils.hasCsf(this.presenter.cameraInfo)) {
            onTimeChanged(this.presenter.videoDuration);
        }

        new Thread(new ActivityUiRunnable(this, 4)).start();
        if (!this.rotated) {
            handler.postDelayed(new ActivityTaskRunnable(this, 0), 1000L);
        }

        // Taps on the video area go to the video callback.
        multipleIjkMotionLayout.setOnLayoutClickListener(new VideoCallback(this, 0));
    }

    @Override
    public final void onDestroy() {
        OrientationEventListener orientationEventListener = this.orientationListener;
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        super.onDestroy();

        // The background tasks are always disposed. The rest of the cleanup follows the same gate
        // as finish and onPause: a push launch that never started, or an image-only message,
        // skips releasing the presenter. The orientation listener is always disabled first.
        Disposable imageTask = this.imageDisposable;
        if (imageTask != null) {
            imageTask.dispose();
        }
        Disposable saveTask = this.saveDisposable;
        if (saveTask != null) {
            saveTask.dispose();
        }
        Disposable downloadTask = this.downloadDisposable;
        if (downloadTask != null) {
            downloadTask.dispose();
        }
        Disposable shareTask = this.shareDisposable;
        if (shareTask != null) {
            shareTask.dispose();
        }
        // Timers are nulled after cancel, matching the null checks elsewhere that mean nothing is
        // pending.
        if ((!this.presenter.fromPush || this.started) && !isImageOnly()) {
            this.presenter.release();
            ActionReceiver actionReceiver = this.actionReceiver;
            if (actionReceiver != null) {
                unregisterReceiver(actionReceiver);
            }
            CountDownTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                this.countDownTimer = null;
            }
            Timer timer = this.hideTimer;
            if (timer != null) {
                timer.cancel();
                this.hideTimer = null;
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        this.presenter.getClass();
        FenrofenDeviceController deviceController = DeviceManager.getInstance().deviceController2;
        // Volume keys adjust the device volume when the connected device supports it
        if (24 == keyCode) {
            if (deviceController != null && (deviceController.getCapabilities() & 16) == 16) {
                MwAudioSdk.addAudioVolume(new PlayerCallbackHub(7));
                return true;
            }
            return deviceController != null ? super.onKeyDown(keyCode, keyEvent) : true;
        }
        if (25 == keyCode) {
            if (deviceController != null && (deviceController.getCapabilities() & 16) == 16) {
                MwAudioSdk.downAudioVolume(new ActivityHolder(7));
                return true;
            }
            return deviceController != null ? super.onKeyDown(keyCode, keyEvent) : true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 65536 is FLAG_ACTIVITY_NO_ANIMATION. Together with the two zero transitions, the old
        // screen closes (releasing its player under the finish gate) and the new message opens
        // without animation.
        intent.addFlags(65536);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Same gate as onDestroy. When it passes, the controller gets setPaused(false), the same
        // call the pause button makes when its tag is not "1".
        if ((!this.presenter.fromPush || this.started) && !isImageOnly()) {
            CloudPlaybackController videoController = this.presenter.videoController;
            if (videoController != null) {
                videoController.setPaused(false);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The toolbar turns black with a white title and back arrow on every resume, whatever the
        // gate below decides.
        setTransparentToolbar(R.color.black);
        TextView title = this.title;
        Resources resources = getResources();
        ThreadLocal typedValueCache = ThreadLocalHolder.threadLocal;
        title.setTextColor(resources.getColor(R.color.white, null));
        this.ivBack.setImageResource(R.drawable.btn_back_white);
        // Groups as (push launch, first resume, not started) or image-only. The first resume of an
        // unstarted push launch is skipped once, and later resumes reach the player steps.
        if (this.presenter.fromPush && this.firstResume && !this.started || isImageOnly()) {
            if (this.firstResume) {
                this.firstResume = false;
            }
            return;
        }
        this.presenter.onRecordToggle(2, false);
        onStartCapture();
    }

    @Override
    public final int getCurrentPosition() {
        // Returns the constant 2 whatever the playback state.
        return 2;
    }
}
