/*
 * Shows one camera alarm message, either as its event image or images or as a cloud short clip
 * played in one, two or four video surfaces, with seek bars, pause, voice, full screen, share,
 * download and delete. onCreate picks the surface layout from the camera info, builds an
 * EventVideoPresenter from the launch bundle and runs runAfterLoad. A push-launched message waits
 * for onDeviceReady instead. The presenter reports back through the LockLogView callbacks, many of
 * them empty here. isShowingImage splits the image path from the video path and gates the cleanup
 * in onPause, finish and onDestroy.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.AlarmImageResult;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.ChrysanthemumView;
import com.fenrofen.base.view.FlowLayout;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.base.view.widget.FourImageIjkMotionLayout;
import com.fenrofen.base.view.widget.LockableNestedScrollView;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.view.widget.MultipleIjkMotionLayout;
import com.fenrofen.base.view.widget.PairVideoShareDialog;
import com.fenrofen.scene.view.activity.SceneDialogClickListener;
import com.fenrofen.sdk.bean.AiVideoInfo;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.NonCoreInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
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
import app.cloud.callback.CloudPackageUtils;

import app.core.ScreenSize;
import app.core.VideoProcessor;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.playback.CloudPlaybackController;

import app.zaldavo.ActionReceiver;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.LockLogView;
import app.zaldavo.EventVideoPresenter;

import app.device.CameraInfoUtils;
import app.device.DeviceState;
import app.device.SdkUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;

import io.reactivex.Observable;

import provider.SchedulerProvider;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.DisplayUtils;
import app.util.DrawRectPostprocessor;
import app.util.PromotionHelper;
import app.util.SettingsStore;
import app.util.StorageManager;

import com.kongzue.dialogx.dialogs.PopTip;

import app.player.callback.PlayerCallbackHub;

import app.callback13.SuccessCallback;

import state.ViewStateHolder;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

/**
 * Opened through this router path with a bundle that carries the serialized cameraInfo. onCreate
 * finishes when neither the saved state nor the intent holds a bundle, and openPlayback reuses
 * that same bundle to leave for playback.
 */
@Route(path = "/app/message/cloud/activity")
public class CloudShortVideoActivity extends BaseActivity implements LockLogView {
    public static final int DEFAULT_MODE = 0;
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
    @BindView(R.id.four_cloud_multiple_ijk_motion_layout)
    FourImageIjkMotionLayout fourIjkMotionLayout;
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
    @BindView(R.id.iv_ai_feedback_close)
    ImageView iv_ai_feedback_close;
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
    @BindView(R.id.layout_ai_feedback)
    View layout_ai_feedback;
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
     * Built on the first showSharePopup call and kept. Each call sets a new listener after show,
     * so the dialog exports the path and time of the latest request.
     */
    public PairVideoShareDialog sharePopup;
    /**
     * Unregistered in onDestroy when set, but only on the video path and only when the cleanup
     * gate is open (not from push, or device ready).
     */
    public ActionReceiver receiver;
    // The bottom list dialog that CloudShortVideoClickListener3 builds on first use and keeps here.
    public app.dialog2.BottomDialog devicePresenter;
    /**
     * Disabled at the start of onDestroy, before the base class runs, on both the image and the
     * video path.
     */
    public OrientationListener orientationListener;
    /**
     * Null until a device state query fills it. onResume queries while it is null; otherwise it
     * refreshes it from DeviceManager before showCloudEntryTip reads its upload setting.
     */
    public DeviceParams deviceParams;
    /**
     * Holds the background decode of a flagged alarm image started in initPreviewRatio. A new
     * decode disposes the previous one first, so only the latest result reaches the callbacks.
     */
    public Disposable imageDisposable;
    /**
     * One-shot timer behind startCountdown. Each call cancels the running timer and schedules a
     * fresh one, so the 6 second delay counts from the latest call.
     */
    public Timer timer;
    /**
     * Set by enableShareActions and handed to the more menu each time it opens, so the menu's
     * share and download entries follow whether the presenter has enabled them.
     */
    public boolean moreMenuReady;
    /**
     * Subscription of decodeVideoAsync, the save path for multi-stream and csf clips; disposed in
     * onDestroy.
     */
    public Disposable downloadDisposable;
    /**
     * Subscription of the video share exports started by shareVideoFile and shareVideoFromCache.
     * Both use this one field, so a later export replaces the reference to an earlier one.
     */
    public Disposable shareDisposable;
    /**
     * Built on the first delete tap and reused. Its message text is fixed at that moment from the
     * camera's uvd feature.
     */
    public MessageDialog deleteDialog;
    public ItemSelectSecondAdapter selectAdapter;
    public ViewStateHolder viewStateHolder;
    /**
     * Progress countdown started when the player reports status 0. The other status branches and
     * onDestroy cancel it and set it back to null, which the null checks before each cancel rely
     * on.
     */
    public CountDownTimer loadingTimer;
    /**
     * Subscription of the paired image export (saveImageToGallery type 4); disposed in onDestroy.
     */
    public Disposable cloudDisposable;
    /**
     * The presenter that holds the camera info, the alarm message, the cloud controller and the
     * year to second fields that every file name is built from. onCreate creates it before the
     * other methods read it.
     */
    public EventVideoPresenter cloudModel;
    /**
     * More menu, built on the first tap with the camera's master flag and reused after that.
     */
    public CloudVideoMoreDialog moreMenu;
    /**
     * The launch bundle, taken from the saved state if there is one and from the intent extras
     * otherwise. initPlayer reads it, and openPlayback writes its navigation keys into this same
     * bundle before handing it on.
     */
    public Bundle arguments;
    /**
     * Set by onDeviceReady. For a push-launched message, onPause, finish and onDestroy skip the
     * player cleanup until this is true. onResume skips starting playback on its first call until
     * then.
     */
    public boolean pausedFlag;
    /**
     * Top and bottom file paths of a paired image message, ordered in refreshContentViews by the
     * digit before the extension. Sharing and downloading paired images show a failure while
     * either one is empty.
     */
    public String imageTopPath;
    public String imageBottomPath;
    /**
     * Video surfaces of whichever motion layout onCreate made visible. Index 0 is the main view,
     * used by getVideoView, the fish-eye setup, the ratio type and adjustPlayerLayout.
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
    @BindView(R.id.tvGeneratedByAi)
    TextView tvGeneratedByAi;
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
    @BindView(R.id.tv_feedback_1)
    TextView tv_feedback_1;
    @BindView(R.id.tv_feedback_2)
    TextView tv_feedback_2;
    @BindView(R.id.tv_feedback_3)
    TextView tv_feedback_3;
    @BindView(R.id.tv_feedback_tips)
    TextView tv_feedback_tips;
    @BindView(R.id.tv_feedback_tips_line)
    TextView tv_feedback_tips_line;
    public final boolean orientationEnabled = true;
    /**
     * freshCurPlayTime leaves the clock texts and both seek bars alone while this is false.
     * enableTimeUpdate sets it back to true.
     */
    public boolean timeUpdateEnabled = true;
    /**
     * Width to height ratio of the video and image views, 16:9 by default. initPreviewRatio
     * replaces it with the alarm image's own ratio when it can read the bounds. onCreate sets it
     * to 1 for a camera rotated 90 or 270 degrees.
     */
    public float aspectRatio = 1.7777778f;
    public final int[] streamIndexes = new int[]{0, 1};
    /**
     * True when the camera reports a rotation of 90 or 270. Such devices keep their orientation
     * and toggle full screen in place, and their images use a fixed ratio instead of aspectRatio.
     */
    public boolean isRotatedDevice = false;
    /**
     * Flipped only by toggleFullScreen. For a rotated device it picks ratio type 1 (full) or 2
     * (normal) for the main surface in updateLayoutForOrientation.
     */
    public boolean isFullScreen = false;
    /**
     * Lets onResume skip its first call for a push-launched message that is not yet ready; cleared
     * on that skipped resume.
     */
    public boolean firstResume = true;
    public int portraitOrientation = 1;
    /**
     * Last orientation requested by onVideoStopped. It starts at -1, the platform's unspecified
     * orientation.
     */
    public int requestedOrientation = -1;
    /**
     * Audio mode restored when setSpeakerphone turns the speaker off; 0 is
     * AudioManager.MODE_NORMAL.
     */
    public int normalAudioMode = 0;
    public int pendingState = -1;
    /**
     * Reset to 1 each time the player reports status 0, the loading state.
     */
    public int playState = 1;
    public final String[] tagNames = new String[2];
    /**
     * Positive button listener of the delete dialog: DeviceDialogClickListener kind 1, bound to
     * this activity.
     */
    public final DeviceDialogClickListener confirmDeleteListener = new DeviceDialogClickListener(this, 1);
    /**
     * Passed next to the cancel label when the delete dialog is built.
     */
    public final SceneDialogClickListener dialogStyle = new SceneDialogClickListener(12);

    /**
     * Creates the folder and any missing parent folders. The mkdirs result is not checked, so a
     * folder that can't be made shows up only when the copy that follows runs.
     */
    public static void ensureDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Both branches write the same history flag, message time and camera into the shared arguments
     * bundle. They differ only in the type value and the target: a multi-screen camera goes to the
     * pair playback screen with type 0, any other camera to the single video screen with type 1
     * and extra launch flags.
     */
    public static void openPlayback(CloudShortVideoActivity activity) {
        if (activity.isMultiScreen()) {
            activity.arguments.putInt("type", 0);
            activity.arguments.putLong("historyEventEnable", activity.cloudModel.cameraInfo.getHistoryEventEnable());
            activity.arguments.putBoolean("isFromMessage", true);
            activity.arguments.putString("time", activity.cloudModel.alarmMessage.getCreateDate());
            activity.arguments.putSerializable("cameraInfo", activity.cloudModel.cameraInfo);
            CommonUtils3.navigateWithBundle(activity.arguments, "/app/device/pair/PairVideoPlayBackActivity");
            return;
        }
        activity.arguments.putInt("type", 1);
        activity.arguments.putLong("historyEventEnable", activity.cloudModel.cameraInfo.getHistoryEventEnable());
        activity.arguments.putBoolean("isFromMessage", true);
        activity.arguments.putString("time", activity.cloudModel.alarmMessage.getCreateDate());
        activity.arguments.putSerializable("cameraInfo", activity.cloudModel.cameraInfo);
        CommonUtils3.navigateWithFlagsAndBundle(872415232, "/app/device/single/video/activity", activity.arguments);
    }

    /**
     * Formats the current time as a 14 digit yyyyMMddHHmmss stamp with a fixed locale. The save
     * methods append it to pp_ to name the copied file, so a copy made at 09:05:03 ends in
     * 090503.mp4 or .jpg.
     */
    public static String currentTimeString() {//获取当前时间字符串
        return StringFormatter.formatDate(System.currentTimeMillis(), new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA));
    }

    @Override
    public final void onPlaybackRecordSelected(SuccessCallback info) {
        // Shows a message dialog built from the presenter's callback object. Nothing is kept, so
        // each call opens a new dialog.
        new MessageDialog(this, info).show();
    }

    @Override
    public final void onVideoTimeRecord(VideoTimeRecord record) {
    }

    @Override
    public final void onRecordStopped() {
    }

    @Override
    public final void onRecordListLoaded(int type, ArrayList list) {
    }

    @Override
    public final void onScreenshotDone() {
    }

    @Override
    public final void setVideoDuration(long duration) {
        // The duration is taken as whole seconds. The top bar's maximum is in milliseconds and the
        // bottom bar's in seconds, so 15 gives 15000 and 15. freshCurPlayTime and the forward and
        // backward buttons depend on these units.
        int seconds = (int) duration;
        sbTime.setMax(seconds * 1000);
        tvDuration.setText(VideoProcessor.formatDuration(seconds));
        sbTimeBottom.setMax(seconds);
        tvDurationBottom.setText(VideoProcessor.formatDuration(seconds));
    }

    @Override
    public final void onPlayStarted() {
        // Resets the controls the same way as player status 3, but without the loading cleanup.
        // Tag "0" on the pause button means playing and shows the pause icon, and "1" means
        // paused; the pause click handlers read this tag.
        btn_refresh.setVisibility(View.GONE);
        ivPause.setEnabled(true);
        ivPause.setImageResource(R.mipmap.ic_cloud_short_video_pause);
        ivPause.setTag("0");
        ivForwardBottom.setEnabled(true);
        ivBackwardBottom.setEnabled(true);
        layoutActivateCloud.setVisibility(View.GONE);
    }

    @Override
    public final void onRecordingDurationSet(boolean success) {
        // The loading view is dismissed before either toast, so the result shows without the
        // spinner.
        dismissLoading();
        if (success) {
            showToastMessage(getString(R.string.com_select_recording_duration_success));
            return;
        }
        showToastMessage(getString(R.string.toast_setting_fail));
    }

    @Override
    public final void onChannelChanged(int channel, boolean enabled) {
    }

    @Override
    public final void onNetSpeedChanged(int speed) {
    }

    @Override
    public final void onVolumeChanged(int volume) {
    }

    @Override
    public final void onTalkStarted() {
    }

    @Override
    public final void onTalkStateChanged(boolean talking) {
    }

    @Override
    public final void onTalkStopped() {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            setLoadingVisible(true);
            return;
        }
        dismissLoading();
    }

    @Override
    public final void onRecordStateChanged(boolean recording) {
    }

    @Override
    public final void onVoiceStateChanged(int type, boolean enabled) {
        // The type argument is ignored. The flag goes to the cloud controller's audio switch only
        // when the presenter has a controller.
        CloudPlaybackController controller = cloudModel.videoController;
        if (controller != null) {
            controller.setAudioEnabled(enabled);
        }
    }

    @Override
    public final void onDeviceReady() {
        // Entry point for a push-launched message once the presenter is ready; it does what
        // onCreate skipped. A finishing activity ignores it.
        if (isFinishing())
            return;

        // Opens the cleanup gate that onPause, finish and onDestroy check for push-launched
        // messages, and lets onResume start playback on later resumes.
        pausedFlag = true;
        runAfterLoad();
        if (!isShowingImage()) {
            // Video path only. It repeats the start sequence from the end of onCreate plus
            // onResume: the kind 4 UI updater on a new thread, the delayed camera enable for
            // unrotated devices, the record toggle and the control hide countdown.
            new Thread(new CloudVideoUiUpdater(this, 4)).start();
            if (!isRotatedDevice) {
                handler.postDelayed(new CameraEnableRunnable(this, 1), 1000L);
            }
            cloudModel.onRecordToggle(2, false);
            startCountdown();
        }
    }

    @Override
    public final void finish() {
        // The loading view is dismissed before the base finish. Player release and the kind 5
        // updater thread use the same gate as onDestroy: a message not launched from push, or one
        // whose device became ready, and only on the video path.
        dismissLoading();
        super.finish();
        if (!cloudModel.fromPush || pausedFlag) {
            if (!isShowingImage()) {
                cloudModel.release();
                new Thread(new CloudVideoUiUpdater(this, 5)).start();
            }
        }
    }

    @Override
    public final IjkVideoView[] getSurfaceViews() {
        // Picks by the presenter's supportsPlayback flag, whereas the surfaceViews field was
        // filled in onCreate from hasFourMscEntries on the camera info.
        if (cloudModel.supportsPlayback) {
            return fourIjkMotionLayout.getSurfaceViews();
        }
        return multipleIjkMotionLayout.getSurfaceViews();
    }

    @Override
    public final void onPresetListLoaded(ArrayList list) {
    }

    @Override
    public final void onBatteryChanged(int level) {
    }

    @Override
    public final void onVideoViewStatus(int status) {
        // Reacts to player status codes. A finishing activity ignores them, and codes other than
        // -1, 0, 1, 3 and 4 are dropped. Several branches post a CloudVideoUiUpdater of a
        // different kind after 150 ms.
        if (!isFinishing()) {
            FileLogger.debug("wwk", "videoViewStatus: " + status);
            switch (status) {
                case -1:
                    // Status -1: the kind 0 updater runs after 150 ms, and a failure toast shows
                    // at once.
                    new Handler().postDelayed(new CloudVideoUiUpdater(this, 0), 150L);
                    CommonUtils2.showToastRes(R.string.toast_video_fail);
                    break;
                case 0:
                    // Status 0: hides the encrypted notice, restarts the spinner with its progress
                    // text, disables the transport buttons and starts a new ActivityCountDownTimer
                    // after cancelling any earlier one.
                    onWifiChanged(false);
                    if (loadingTimer != null) {
                        loadingTimer.cancel();
                        loadingTimer = null;
                    }
                    loadingView.stopAnimation();
                    btn_refresh.setVisibility(View.GONE);
                    ivPause.setEnabled(false);
                    ivForwardBottom.setEnabled(false);
                    ivBackwardBottom.setEnabled(false);

                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.startAnimation();
                    if (loadingTimer != null) {
                        loadingTimer.cancel();
                        loadingTimer = null;
                    }
                    playState = 1;
                    tvProgress.setVisibility(View.VISIBLE);
                    loadingTimer = new ActivityCountDownTimer(this).start();
                    break;
                case 1:
                    // Status 1: cancels the progress countdown and posts the kind 1 updater;
                    // nothing else changes.
                    if (loadingTimer != null) {
                        loadingTimer.cancel();
                        loadingTimer = null;
                    }
                    new Handler().postDelayed(new CloudVideoUiUpdater(this, 1), 150L);
                    break;
                case 3:
                    // Status 3: playback started. The black covers that onWifiChanged(true) put on
                    // the surfaces are removed, the controls are enabled again, the progress text
                    // reads 100% and the kind 2 updater is posted.
                    if (!isFinishing()) {
                        onWifiChanged(false);
                        for (IjkVideoView surfaceView : surfaceViews) {
                            surfaceView.setForeground(null);
                        }
                        layoutActivateCloud.setVisibility(View.GONE);
                        tvFog.setVisibility(View.GONE);

                        btn_refresh.setVisibility(View.GONE);
                        ivPause.setEnabled(true);
                        ivPause.setImageResource(R.mipmap.ic_cloud_short_video_pause);
                        ivPause.setTag("0");
                        ivForwardBottom.setEnabled(true);
                        ivBackwardBottom.setEnabled(true);

                        loadingView.stopAnimation();
                        tvProgress.setText(getString(R.string.com_device_loading) + " 100%");
                        if (loadingTimer != null) {
                            loadingTimer.cancel();
                            loadingTimer = null;
                        }
                        new Handler().postDelayed(new CloudVideoUiUpdater(this, 2), 150L);
                        img_black.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    // Status 4: hides the loading, progress and reconnect texts, the tool bar and
                    // the back arrow, disables the transport buttons and hides the playback
                    // checkbox through onEnableChanged(false).
                    if (loadingTimer != null) {
                        loadingTimer.cancel();
                        loadingTimer = null;
                    }
                    loadingView.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    tvReconnectionDes.setVisibility(View.GONE);
                    loadingView.stopAnimation();
                    btn_refresh.setVisibility(View.GONE);
                    ivPause.setEnabled(false);
                    ivForwardBottom.setEnabled(false);
                    ivBackwardBottom.setEnabled(false);
                    controlTools.setVisibility(View.GONE);
                    ivToolBack.setVisibility(View.GONE);
                    onEnableChanged(false);
                    break;
            }
        }
    }

    @Override
    public final void onLogsLoaded(List list, boolean refresh) {
    }

    @Override
    public final PlayVideoControlMode getPresenter() {
        return cloudModel;
    }

    @Override
    public final void onMicChanged(boolean var1, boolean var2) {
    }

    @Override
    public final void onSpeakerChanged(boolean var1, boolean var2) {
    }

    @Override
    public final void onPowerChanged(boolean var1) {
    }

    @Override
    public final void onUrlChanged(String var1) {
    }

    @Override
    public final boolean handleKeyAction(int action) {
        return false;
    }

    @Override
    public final void onRequestTimeout(int code) {
    }

    @Override
    public final void onErrorCode(int errorCode) {
    }

    @Override
    public final void onNightModeChanged(boolean enabled) {
    }

    @Override
    public final void onRecordSaved() {
    }

    @Override
    public final void onMessageReceived(String var1) {
    }

    @Override
    public final void startCountdown() {//开始倒计时
        // Cancels any pending timer, so only one delayed task is queued at a time.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        this.timer = new Timer();
        // DeferredActionTask kind 6 runs on the Timer's own thread 6000 ms after the latest call.
        // onDeviceReady, onResume, onEnableChanged and toggleControlTools start it.
        this.timer.schedule(new DeferredActionTask(this, 6), 6000L);
    }

    @Override
    public final void onEnableChanged(boolean show) {
        // The checkbox may show only while neither the spinner nor the refresh button is visible;
        // otherwise it is hidden whatever show says. With show true it toggles: hidden becomes
        // visible and restarts the countdown, and visible becomes hidden.
        if (loadingView.getVisibility() == View.GONE && btn_refresh.getVisibility() == View.GONE) {
            if (!show) {
                chk_playback_playing.setVisibility(View.GONE);
                return;
            }
            if (chk_playback_playing.getVisibility() == View.GONE) {
                chk_playback_playing.setVisibility(View.VISIBLE);
                startCountdown();
                return;
            }
            chk_playback_playing.setVisibility(View.GONE);
            return;
        }
        chk_playback_playing.setVisibility(View.GONE);
    }

    @Override
    public final void onZoomReset() {
    }

    @Override
    public final void enableTimeUpdate() {
        timeUpdateEnabled = true;
    }

    @Override
    public final void onLightChanged(boolean enabled) {
    }

    @Override
    public final void onSirenChanged(boolean enabled) {
    }

    @Override
    public final void onWifiChanged(boolean encrypted) {
        // true puts a black foreground on every surface, so no frame shows while the clip is
        // locked. false only hides the notice and leaves the covers for the next status 3 to
        // remove.
        if (encrypted) {
            for (IjkVideoView surfaceView : surfaceViews) {
                surfaceView.setForeground(new ColorDrawable(Color.BLACK));
            }
        }
        cloudEncryptedLl.setVisibility(encrypted ? View.VISIBLE : View.GONE);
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

    /** The voice button switched the clip's sound (CloudShortVideoClickListener 3): the cloud player follows it. */
    @Override
    public final void onQualitySwitched(int index, boolean enabled) {
        CloudPlaybackController videoController = cloudModel.videoController;
        if (videoController != null) {
            videoController.setAudioEnabled(enabled);
        }
    }

    /** The clip's length arrived from the cloud player: the seek bars take it. */
    @Override
    public final void onTimeChanged(long time) {
        setVideoDuration(time);
    }

    @Override
    public final void showLoadFailed() {
        // Shows the failure panel and disables the transport buttons. The spinner and progress
        // views are left as they are.
        loadVideoFailedLl.setVisibility(View.VISIBLE);
        ivPause.setEnabled(false);
        ivForwardBottom.setEnabled(false);
        ivBackwardBottom.setEnabled(false);
    }

    @Override
    public final void updatePauseIcon(boolean enabled) {
        // Ignored while the pause button is disabled, as it is after status 0, status 4 and
        // showLoadFailed, so the icon can't change during loading. true shows the pause icon with
        // tag "0"; false shows the play icon with tag "1".
        if (!ivPause.isEnabled())
            return;
        ivPause.setImageResource(enabled ? R.mipmap.ic_cloud_short_video_pause :
                R.mipmap.ic_cloud_short_video_play);
        ivPause.setTag(enabled ? "0" : "1");
    }

    @Override
    public final void onSnapshotTaken() {
    }

    @Override
    public final void onFileSaved(Uri uri, int type) {
    }

    @Override
    public final void onToastMessage(int type, String message) {
        // Only type 2 messages are toasted; other types are dropped.
        if (type == 2) {
            showToastMessage(message);
        }
    }

    @Override
    public final void onTextChanged(String newValue, boolean isError) {
    }

    @Override
    public final void enableShareActions() {
        // Also lets the more menu offer share and download. The bottom bar is revealed only in
        // portrait because adjustPlayerLayout hides it in landscape.
        moreMenuReady = true;
        ivMore.setVisibility(View.VISIBLE);
        if (DisplayUtils.isPortraitOrientation(this)) {
            layoutControlBottom.setVisibility(View.VISIBLE);
        }
        tvShare.setVisibility(View.VISIBLE);
        tvDownload.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRecordTimeChanged(int time) {
    }

    /**
     * The position is in milliseconds. It is shown as whole seconds, so 12500 ms displays as 12
     * seconds. Each seek bar gets the position in its own unit, as set in setVideoDuration.
     */
    @Override
    public final void freshCurPlayTime(int channel, int total, int cached, int position) {
        OooO00o_2.OooOo0o(new StringBuilder("freshCurPlayTime ").append(channel).append(": ").append(total).append(cached),
                "tag", position);
        // While updates are off, the elapsed texts and both bars keep their last values.
        if (!timeUpdateEnabled) {
            return;
        }
        int seconds = position / 1000;
        tvElapse.setText(VideoProcessor.formatDuration(seconds));
        sbTime.setProgress(position);
        tvElapseBottom.setText(VideoProcessor.formatDuration(seconds));
        sbTimeBottom.setProgress(seconds);
    }

    @Override
    public final void onCameraChanged(boolean var1, boolean var2) {
    }

    @Override
    public final void onShowControls() {
        // Calls cancel on the cloud controller when there is one. The refresh button and the pause
        // buttons in their paused state ("1") route here.
        CloudPlaybackController controller = cloudModel.videoController;
        if (controller != null) {
            controller.cancel();
        }
    }

    @Override
    public final boolean isControlsShown() {
        return false;
    }

    @Override
    public final void onResultReceived(int var1, String var2) {
    }

    @Override
    public final void onStreamSwitched(int stream) {
    }

    @Override
    public final void onCaptureStarted() {
    }

    @Override
    public final void onDeviceStatusChanged(int status, boolean online, boolean sleeping) {
    }

    @Override
    public final void onCaptureStopped() {
    }

    @Override
    public final BasePlayToolFragment getPlayToolFragment() {
        return null;
    }

    @Override
    public final IjkVideoView getVideoView() {//获取视频视图
        // The main view is index 0. With two or four surfaces, the others are not returned here.
        return surfaceViews[0];
    }

    @Override
    public final void onVideoStopped() {
        // A rotated device keeps its orientation and switches the in-place full-screen layout
        // instead.
        if (isRotatedDevice) {
            toggleFullScreen();
            return;
        }
        if (!orientationEnabled) {
            return;
        }
        // Otherwise the orientation flips: landscape goes back to portrait and portrait goes to
        // landscape, and the request is stored in requestedOrientation. onConfigurationChanged
        // then lays out the video again.
        if (!DisplayUtils.isPortraitOrientation(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @Override
    public final void onPtzChanged(boolean enabled) {
    }

    @Override
    public final boolean isMultiScreen() {//判断机型
        // A camera counts as multi-screen when its msc string is non-empty; without camera info it
        // counts as single-screen. File paths, share routes and layouts all branch on this.
        BaseDeviceInfo info = cloudModel.cameraInfo;
        return info != null && !TextUtils.isEmpty(info.getMsc());
    }

    @Override
    public final void onFogChanged(boolean enabled) {
    }

    @Override
    public final void reloadPreview() {
        // Reads the alarm image ratio again and redraws, the same as the tail of runAfterLoad.
        initPreviewRatio();
    }

    @Override
    public final void runAfterLoad() {
        // Without camera info the screen has nothing to build and finishes.
        if (cloudModel.cameraInfo == null) {
            finish();
            return;
        }
        sdvImage.setOnClickListener(new CloudShortVideoClickListener3(this, 4));
        setTitle2(cloudModel.cameraInfo.getDeviceName());
        if (CameraInfoUtils.hasFey(cloudModel.cameraInfo)) {
            // Fish-eye cameras get their lens parameters on the main surface before playback.
            surfaceViews[0].ppsglSurfaceView.setFishEye(CameraInfoUtils.parseFishEyeParams(cloudModel.cameraInfo));
        }
        // The sound-on state is kept as a Boolean tag on the voice button. The click listener reads it
        // back.
        boolean muted = cloudModel != null && cloudModel.isSoundEnabled;
        ivVoice.setTag(muted);
        if (muted) {
            ivVoice.setImageResource(R.drawable.ic_cloud_short_video_voice_close);
        } else {
            ivVoice.setImageResource(R.drawable.ic_cloud_short_video_voice_open);
        }
        ivVoice.setOnClickListener(new CloudShortVideoClickListener(this, 3));
        // The top bar stays at 0 until setVideoDuration receives the clip length.
        sbTime.setMax(0);
        sbTime.setOnSeekBarChangeListener(new ProgressSeekBarListener(this, 0));
        ivFullScreen.setOnClickListener(new CloudShortVideoClickListener(this, 10));
        chk_playback_playing.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        cloudEncryptedLl.setOnClickListener(new CloudShortVideoClickListener(this, 4));
        tvHelp.setOnClickListener(new CloudShortVideoClickListener(this, 5));
        ivToolBack.setOnClickListener(new CloudShortVideoClickListener(this, 6));
        // Sizes the preview from the alarm image and builds the content views.
        initPreviewRatio();
        BaseDeviceInfo info = cloudModel.cameraInfo;
        if (info != null) {
            info.getDevTypeID();
        }
        // Applies to cloud subscribers whose toolbar has a submit button. An empty plan list
        // triggers a device state query (callback kind 1), and a filled list shows the cloud
        // settings entry at once. A null list does neither.
        if (cloudModel.cloudServiceEnabled && ivSubmit != null) {
            ArrayList cloudPlanList = cloudModel.recordItems;
            if (cloudPlanList != null) {
                if (cloudPlanList.size() == 0) {
                    DeviceManager.getInstance().queryDeviceState(new CloudShortVideoCallbacks(this, 1));
                } else {
                    showCloudGuideAndRefresh();
                }
            }
        }
        DeviceAlarmMessage message = cloudModel.alarmMessage;
        // A positive password status shows the password bar: 1 asks for authorization, and any
        // other positive value asks the user to enter it again. The button's listener receives the
        // message itself.
        if (message != null && message.getAiPasswordStatus() > 0) {
            layoutPassword.setVisibility(View.VISIBLE);
            if (message.getAiPasswordStatus() == 1) {
                tvPwdTips.setText(R.string.device_msg_pwd_not_authorization);
                tvPwdBtn.setText(R.string.com_authorization);
            } else {
                tvPwdTips.setText(R.string.device_msg_pwd_error);
                tvPwdBtn.setText(R.string.com_re_enter);
            }
            tvPwdBtn.setOnClickListener(new AlarmActionClickListener(this, message, 0));
        } else {
            layoutPassword.setVisibility(View.GONE);
        }
        // The AI description shows unless the user closed it for this device, as stored under a
        // user-prefixed key. For users in China a 'generated by AI' label shows and the
        // description loses its compound drawables; elsewhere the label is hidden and the
        // drawables stay.
        boolean descriptionClosed = PreferenceStore.getBoolean(
                CommonUtils2.prefixWithUserId("close_ai_description" + cloudModel.cameraInfo.getDeviceID()));
        if (message != null && CommonUtils3.isValidString(message.getAiDescription()) && !descriptionClosed) {
            tv_feedback_tips_line.setVisibility(View.VISIBLE);
            tvDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(message.getAiDescription());
            if (CommonUtils2.isChinaUser()) {
                tvGeneratedByAi.setVisibility(View.VISIBLE);
                tvDescription.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                return;
            }
            tvGeneratedByAi.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onScaleChanged(float factor) {
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        // Returns true when it changed the layout: a landscape screen is sent back to portrait, or
        // a rotated device in in-place full screen leaves it. Otherwise nothing changes and it
        // returns false.
        if (!DisplayUtils.isPortraitOrientation(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        } else if (isRotatedDevice && isFullScreen) {
            toggleFullScreen();
            return true;
        }
        return false;
    }

    @Override
    public final void onPlayModeChanged(int mode) {
    }

    public final void toggleFullScreen() {//切换全屏
        // Used for rotated devices, which keep their orientation: the preview is laid out as the
        // opposite orientation, and the main surface gets ratio type 2 (normal) or 1 (full). The
        // preview's params are changed in place, so requestLayout applies them.
        LinearLayout.LayoutParams previewParams = (LinearLayout.LayoutParams) ll_preview.getLayoutParams();
        if (this.isFullScreen) {
            this.adjustPlayerLayout(Configuration.ORIENTATION_PORTRAIT, previewParams);
            this.surfaceViews[0].setRatioType(2);
        } else {
            this.adjustPlayerLayout(Configuration.ORIENTATION_LANDSCAPE, previewParams);
            this.surfaceViews[0].setRatioType(1);
        }
        ll_preview.requestLayout();
        this.isFullScreen = !this.isFullScreen;
    }

    public final void decodeVideoAsync(String videoPath, String timeString, String snNumber) {
        // The task gets the time string, path and serial. It runs on the io scheduler and reports
        // on the main thread to ActivityHolder kinds 2 (result) and 3 (error). The subscription is
        // kept so onDestroy can dispose it.
        androidx.camera.camera2.internal.o00_2 decodeTask =
                new androidx.camera.camera2.internal.o00_2(this, timeString, videoPath, snNumber, 2);
        downloadDisposable = Observable.create(decodeTask)
                .subscribeOn(SchedulerProvider.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityHolder(this, 2), new ActivityHolder(this, 3));
    }

    public final void saveVideoToGallery(String videoPath, String timeString, String snNumber) {//保存视频到相册
        // Writes two copies: one to the screenshots-videos folder under the device ID as
        // pp_<stamp>.mp4, and one into the gallery named serial plus event time. It then shows a
        // success tip on a transparent background.
        String deviceDir = cloudModel.cameraInfo.getDeviceID();
        String targetDir = StorageManager.getInstance().getScreenshotsVideosDir();

        ensureDir(targetDir + deviceDir);
        StorageManager.copyFile(videoPath, targetDir + deviceDir + "/pp_" + currentTimeString() + ".mp4");

        StorageManager.saveMediaToGallery(this, true, Uri.parse("file://" + videoPath), snNumber + timeString);

        PopTip dialogBuilder = PopTip.show(getString(R.string.toast_download_success));
        dialogBuilder.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_success, 5));
        dialogBuilder.refreshUI();
        dialogBuilder.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    public final void saveImageToGallery(int imageType) {//保存图片到相册
        // Event time from the presenter, zero padded as yyyyMMddHHmmss; for example hour 9, minute
        // 5 and second 3 end in 090503. The same format names the files in every save and share
        // method.
        String timeString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", this.cloudModel.year,
                this.cloudModel.month, this.cloudModel.day, this.cloudModel.hour, this.cloudModel.minute,
                this.cloudModel.second);
        String snNumber = this.cloudModel.cameraInfo.getSnNum();
        // Type 3: a single image is copied next to the saved videos as pp_<stamp>.jpg and added to
        // the gallery under serial plus event time.
        if (imageType == 3) {
            String imagePath1 = this.cloudModel.alarmMessage.getImageUrl1();
            FileLogger.info("downloadImage2Gallery", imagePath1);

            String deviceDir = cloudModel.cameraInfo.getDeviceID();
            String targetDir = StorageManager.getInstance().getScreenshotsVideosDir();
            ensureDir(targetDir + deviceDir);
            StorageManager.copyFile(imagePath1, targetDir + deviceDir + "/pp_" + currentTimeString() + ".jpg");

            StorageManager.saveMediaToGallery(this, false, Uri.parse("file://" + imagePath1), snNumber + timeString);

            PopTip dialogBuilder = PopTip.show(getString(R.string.toast_download_success));
            dialogBuilder.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_success, 0));
            dialogBuilder.refreshUI();
            dialogBuilder.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (imageType == 4) {

            // Type 4: paired images are exported off the main thread by CloudVideoExportTask kind
            // 3. The download button is disabled before the export starts, and the result goes to
            // ActivityHolder 4 or 5.
            tvDownload.setEnabled(false);

            cloudDisposable = Observable.create(new CloudVideoExportTask(this, snNumber, timeString, 3))
                    .subscribeOn(SchedulerProvider.io)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ActivityHolder(this, 4), new ActivityHolder(this, 5));
        }
    }

    public final void showDeleteConfirm() {//显示删除确认
        if (deleteDialog == null) {
            // Cameras with the uvd feature get the pet video wording.
            int messageRes = CameraInfoUtils.hasUvdFeature(cloudModel.cameraInfo) ?
                    R.string.com_pet_video_delete_confirm : R.string.alert_delete;
            String hint = getString(R.string.alert_tips);
            String msg = getString(messageRes);
            String confirm = getString(R.string.com_ok);
            String cancel = getString(R.string.com_cancel);

            deleteDialog = CommonUtils2.createMessageDialog(this, hint, msg, confirm,
                    confirmDeleteListener, cancel, dialogStyle, false);
        }
        deleteDialog.show();
    }

    public final void downloadVideo() {//下载视频
        // Without camera info there is no serial to name the file after.
        if (cloudModel.cameraInfo == null) {
            return;
        }
        String timeStr = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", this.cloudModel.year,
                this.cloudModel.month, this.cloudModel.day,
                this.cloudModel.hour, this.cloudModel.minute, this.cloudModel.second);
        // The path depends on needCache (transcoded or plain video file) and on whether the clip
        // is multi-stream or csf. It is only logged here; saveVideo builds it again.
        String originPath;
        if (cloudModel.needCache) {
            originPath = VideoProcessor.getTranscodedFilePath(cloudModel.cameraInfo.getSnNum(), timeStr,
                    isMultiScreen() || CameraInfoUtils.hasCsf(cloudModel.cameraInfo));
        } else {
            originPath = VideoProcessor.getVideoFilePath(cloudModel.cameraInfo.getSnNum(), timeStr,
                    isMultiScreen() || CameraInfoUtils.hasCsf(cloudModel.cameraInfo));
        }
        FileLogger.info("downloadVideo2Gallery", originPath);

        // Single-stream non-csf clips use save type 7, which copies the file as it is.
        // Multi-stream or csf clips use type 8, which decodes first. Up to API 29 the request goes
        // through dispatchMediaAction for the storage permission.
        if (!isMultiScreen() && !CameraInfoUtils.hasCsf(cloudModel.cameraInfo)) {
            if (Build.VERSION.SDK_INT <= 29) {
                dispatchMediaAction(7);
            } else {
                saveVideo(7);
            }
        } else {
            if (Build.VERSION.SDK_INT <= 29) {
                dispatchMediaAction(8);
            } else {
                saveVideo(8);
            }
        }
    }

    public final void dispatchMediaAction(int action) {//媒体动作
        // Runs the action only if StorageManager reports the storage permissions granted;
        // otherwise nothing happens here. Actions 3 and 4 save images, 1 and 2 share images, 5 and
        // 6 share video, 9 shares as type 7, and 7 and 8 save video.
        if (StorageManager.requestStoragePermissions(this)) {
            if (action == 4) {
                saveImageToGallery(action);
            } else if (action == 2) {
                shareImages(action);
            } else if (action == 1) {
                shareImages(action);
            } else if (action == 3) {
                saveImageToGallery(action);
            } else if (action == 5 || action == 6) {
                shareVideoByType(action);
            } else if (action == 9) {
                shareVideoByType(7);
            } else if (action == 7 || action == 8) {
                saveVideo(action);
            }
        }
    }

    public final void saveVideo(int selection) {//保存视频
        String timeString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", this.cloudModel.year,
                this.cloudModel.month, this.cloudModel.day,
                this.cloudModel.hour, this.cloudModel.minute, this.cloudModel.second);
        String snNumber = this.cloudModel.cameraInfo.getSnNum();
        String absPath;
        // Same path rules as downloadVideo. An empty path means no local file, so the controller
        // downloads it first, and DownloadResultCallback kind 0 (for 7) or 1 (for 8) continues
        // with the event time and serial.
        if (cloudModel.needCache) {
            absPath = VideoProcessor.getTranscodedFilePath(cloudModel.cameraInfo.getSnNum(), timeString,
                    isMultiScreen() || CameraInfoUtils.hasCsf(cloudModel.cameraInfo));
        } else {
            absPath = VideoProcessor.getVideoFilePath(cloudModel.cameraInfo.getSnNum(), timeString,
                    isMultiScreen() || CameraInfoUtils.hasCsf(cloudModel.cameraInfo));
        }
        if (selection == 7) {
            if (!TextUtils.isEmpty(absPath)) {
                saveVideoToGallery(absPath, timeString, snNumber);
            } else {
                CloudPlaybackController cloudController = cloudModel.videoController;
                // The loading view shows and the download button is disabled before the download
                // starts, so a repeat tap is blocked while it runs.
                setLoadingVisible(true);
                tvDownload.setEnabled(false);
                cloudController.downloadFile(new DownloadResultCallback(this, timeString, snNumber, 0));
            }
        } else if (selection == 8) {
            if (!TextUtils.isEmpty(absPath)) {
                tvDownload.setEnabled(false);
                decodeVideoAsync(absPath, timeString, snNumber);
            } else {
                CloudPlaybackController cloudController = cloudModel.videoController;
                setLoadingVisible(true);
                tvDownload.setEnabled(false);
                cloudController.downloadFile(new DownloadResultCallback(this, timeString, snNumber, 1));
            }
        }
    }

    public final void shareImages(int selection) {//分享图片
        // 1 shares the first alarm image. 2 shares the top and then the bottom paired image, whose
        // paths refreshContentViews set.
        if (selection == 1) {
            String localPath = cloudModel.alarmMessage.getImageUrl1();
            FileLogger.info("shareImage", localPath);
            CommonUtils.shareImage(this, new File(localPath));
        } else if (selection == 2) {
            FileLogger.info("wwk", "imageTop: " + imageTopPath + "wwk" + "imageBottom: " + imageBottomPath);
            ArrayList<File> files = new ArrayList<>();
            files.add(new File(imageTopPath));
            files.add(new File(imageBottomPath));
            CommonUtils.shareMultipleImages(this, files);
        }
    }

    public final void shareVideoByType(int shareType) {//根据类型分享视频
        String name = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", this.cloudModel.year,
                this.cloudModel.month, this.cloudModel.day,
                this.cloudModel.hour, this.cloudModel.minute, this.cloudModel.second);
        String videoPath;
        // Same path rules as saveVideo. With a local file, type 5 shares it directly, 6 opens the
        // pair share popup and 7 exports from the cache. Without one, the controller downloads
        // first and SharePlayActivity kind 1, 2 or 3 continues, with share disabled in the
        // meantime.
        if (cloudModel.needCache) {
            videoPath = VideoProcessor.getTranscodedFilePath(cloudModel.cameraInfo.getSnNum(), name, isMultiScreen() ||
                    CameraInfoUtils.hasCsf(cloudModel.cameraInfo));
        } else {
            videoPath = VideoProcessor.getVideoFilePath(cloudModel.cameraInfo.getSnNum(), name, isMultiScreen() ||
                    CameraInfoUtils.hasCsf(cloudModel.cameraInfo));
        }
        if (shareType == 5) {
            if (!TextUtils.isEmpty(videoPath)) {
                shareVideoFile(videoPath, name);
            } else {
                CloudPlaybackController cloudController = cloudModel.videoController;
                setLoadingVisible(true);
                tvShare.setEnabled(false);
                cloudController.downloadFile(new SharePlayActivity(this, name, 1));
            }
        } else if (shareType == 6) {
            if (!TextUtils.isEmpty(videoPath)) {
                showSharePopup(videoPath, name);
            } else {
                CloudPlaybackController cloudController = cloudModel.videoController;
                setLoadingVisible(true);
                tvShare.setEnabled(false);
                cloudController.downloadFile(new SharePlayActivity(this, name, 2));
            }
        } else if (shareType == 7) {
            if (!TextUtils.isEmpty(videoPath)) {
                shareVideoFromCache(videoPath, name);
            } else {
                CloudPlaybackController cloudController = cloudModel.videoController;
                setLoadingVisible(true);
                tvShare.setEnabled(false);
                cloudController.downloadFile(new SharePlayActivity(this, name, 3));
            }
        }
    }

    public final void initPreviewRatio() {//初始化预览比例
        // Keeps the current ratio when the message has no image or the device is rotated, and
        // redraws at once.
        if (TextUtils.isEmpty(cloudModel.alarmMessage.getImageUrl1())) {
            refreshContentViews();
            return;
        }
        if (isRotatedDevice) {
            refreshContentViews();
            return;
        }
        FileLogger.info("initRatio", "imageUrl1=" + cloudModel.alarmMessage.getImageUrl1());
        // A flagged image path is stripped and decoded on the io scheduler by SharePlayActivity
        // kind 0; CloudShortVideoCallbacks 3 and 4 take the result or the error. Any earlier
        // decode is disposed first.
        if (StorageManager.isDecErr(cloudModel.alarmMessage.getImageUrl1())) {
            String decodedPath = StorageManager.stripDecErr(cloudModel.alarmMessage.getImageUrl1());

            if (imageDisposable != null) {
                imageDisposable.dispose();
            }
            imageDisposable = Observable.create(new SharePlayActivity(this, decodedPath, 0))
                    .subscribeOn(SchedulerProvider.io)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CloudShortVideoCallbacks(this, 3), new CloudShortVideoCallbacks(this, 4));
            return;
        }
        try {
            // 使用 BitmapFactory 的 inJustDecodeBounds 属性只读取图片大小
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are read, not the pixels; a 1920 x 1080 image gives 1.7777778. If
            // the file can't be decoded the sizes stay at or below zero and the old ratio stays.
            // Any exception also ends in the redraw.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(cloudModel.alarmMessage.getImageUrl1(), options);
            int imgWidth = options.outWidth;
            int imgHeight = options.outHeight;
            if (imgWidth > 0 && imgHeight > 0) {
                aspectRatio = (float) imgWidth / (float) imgHeight;
            }
            FileLogger.info("initRatio", "width=" + imgWidth + " height=" + imgHeight
                    + " ratio=" + aspectRatio);
            refreshContentViews();
        } catch (Exception e) {
            refreshContentViews();
        }
    }

    public final void refreshContentViews() {//刷新内容视图
        // Builds the detail area: the event image with AI boxes, its time, the AI tag row and
        // feedback, then the owner-only bottom bar and history entry, and finally either the image
        // views or the video preview.
        if (cloudModel.cameraInfo != null) {
            // A message without AI video info gets the plain image and the feedback entry.
            if (cloudModel.alarmMessage.getAiVideoInfo() == null) {
                bindNoAiInfo();
            } else if (cloudModel.alarmMessage != null) {
                flVideoAiTag.setVisibility(View.VISIBLE);
                List<AiVideoInfo> aiVideoInfos = cloudModel.alarmMessage.getAiVideoInfoList();
                List<String> customAiTagList = cloudModel.alarmMessage.getCustomAiTagList();
                cloudModel.alarmMessage.getAiMultiVideoInfoList();
                // Multi-screen message without a per-video AI list: parseAlarmImage picks the
                // image and its index, DrawRectPostprocessor draws the boxes, and the tag list is
                // then taken from getAiVideoInfos.
                if (isMultiScreen() && (aiVideoInfos == null || aiVideoInfos.isEmpty())) {
                    if (isRotatedDevice) {
                        sdvImage.setAspectRatio(0.7051282f);
                    } else {
                        sdvImage.setAspectRatio(aspectRatio);
                    }
                    sdvImage.getHierarchy().setPlaceholderImage(R.drawable.img_meassage_default);
                    sdvImage.getHierarchy().setFailureImage(R.drawable.img_meassage_default);
                    // 1.圆角
                    RoundingParams roundingParams = RoundingParams.fromCornersRadius(DisplayUtils.dpToPx(this, 10.0f));
                    sdvImage.getHierarchy().setRoundingParams(roundingParams);
                    if (CommonUtils3.isValidString(cloudModel.alarmMessage.getCreateDate())) {
                        String[] times = cloudModel.alarmMessage.getCreateDate().split(" ");
                        if (times.length >= 2) {
                            SettingsStore.getInstance();
                            // The 12 hour display needs the app setting at 1 and a camera ttp
                            // above 0; for example 14:05:09 becomes 02:05:09 PM. Otherwise the
                            // time part shows as received. A create date without a space shows no
                            // time.
                            if (SettingsStore.get12HourFormat() == 1 && cloudModel.cameraInfo.getTtp() > 0) {
                                int hour = Integer.parseInt(times[1].split(":")[0]);
                                int min = Integer.parseInt(times[1].split(":")[1]);
                                int sec = Integer.parseInt(times[1].split(":")[2]);
                                AbstractDateTime dateTime = new DateTime(2020, 1, 1, hour, min, sec); //年月日随便填写
                                tvEventTime.setText(dateTime.toString("hh:mm:ss a", Locale.ENGLISH));
                            } else {
                                tvEventTime.setText(times[1]);
                            }
                        }
                    }

                    String firstImageUrl = cloudModel.alarmMessage.getImageUrl1();
                    AlarmImageResult infoBean = CommonUtils2.parseAlarmImage(cloudModel.alarmMessage);
                    // A flagged first image shows the encoded placeholder instead of being loaded.
                    if (StorageManager.isDecErr(firstImageUrl)) {
                        sdvImage.setActualImageResource(R.drawable.ic_encoded_img);
                    } else {
                        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(StorageManager.getFileUri(this,
                                (String) infoBean.imageUrl));
                        builder.setPostprocessor(new DrawRectPostprocessor((ArrayList) infoBean.aiVideoInfos,
                                cloudModel.alarmMessage.getCreateDate(),
                                cloudModel.cameraInfo.getDeviceID(),
                                infoBean.imageIndex));
                        ImageRequest request = builder.build();
                        PipelineDraweeControllerBuilder draweeBuilder = Fresco.newDraweeControllerBuilder();
                        draweeBuilder.setImageRequest(request);
                        draweeBuilder.setOldController(sdvImage.getController());
                        AbstractDraweeController controller = draweeBuilder.build();
                        sdvImage.setController(controller);
                    }
                    aiVideoInfos = CommonUtils2.getAiVideoInfos(cloudModel.alarmMessage);
                } else {
                    // Otherwise the list is filled from getAiVideoInfos when it is empty, and the
                    // single image is bound with its boxes.
                    if (aiVideoInfos.isEmpty()) {
                        aiVideoInfos.addAll(CommonUtils2.getAiVideoInfos(cloudModel.alarmMessage));
                    }
                    bindEventImage(aiVideoInfos);
                }
                // More entries are appended here. The per-kind flags below stop repeated entries
                // of a matched kind from adding a second tag.
                aiVideoInfos.addAll(CommonUtils2.getAiVideoInfos(cloudModel.alarmMessage));
                tvFeedback.setText(getString(R.string.user_feedback));
                // The feedback tip and its divider show only when PromotionHelper allows it for
                // this camera. The text embeds the meal purchase wording built from the first
                // promotion's feedback server time and meal type.
                if (PromotionHelper.shouldShowFeedBack(cloudModel.cameraInfo)) {
                    NonCoreInfo.NonCoreBean.Promotions promotion = PromotionHelper.findFirstPromotion(cloudModel.cameraInfo);
                    NonCoreInfo.NonCoreBean.FeedBack feedBack;
                    if (promotion == null || (feedBack = promotion.feedBack) == null || !feedBack.show) {
                        feedBack = null;
                    }
                    String desc = String.format(getString(R.string.fill_out_feedback_receive_free),
                            CommonUtils2.getMealPurchaseText(this, feedBack.serverTime, feedBack.mealType));
                    tv_feedback_tips.setVisibility(View.VISIBLE);
                    tv_feedback_tips_line.setVisibility(View.VISIBLE);
                    tv_feedback_tips.setText(desc);
                }

                tvFeedback.setOnClickListener(new CloudShortVideoClickListener(this, 1));
                ArrayList<View> tagList = new ArrayList<>();
                // Custom tags come first, in list order, each with the custom AI icon.
                if (customAiTagList != null && !customAiTagList.isEmpty()) {
                    for (String customTagName : customAiTagList) {
                        TextView customAiView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_video_ai_tag,
                                flVideoAiTag, false);
                        customAiView.setText(customTagName);
                        customAiView.setCompoundDrawablesWithIntrinsicBounds(
                                getResources().getDrawable(R.drawable.icon_custom_ai),
                                null, null, null);
                        tagList.add(customAiView);
                    }
                }
                // One flag per tag, so each recognized kind adds at most one tag, and car and
                // package add at most one tag for each of the come, stay and away events. Fire and
                // smokefire share one flag.
                boolean hasAnalyzePerson = false;
                boolean hasAnalyzePet = false;
                boolean hasAnalyzeCar = false;
                boolean hasAnalyzeBabyCry = false;
                boolean hasAnalyzePackageFalls = false;
                boolean hasAnalyzeCarLingers = false;
                boolean hasAnalyzeDogBark = false;
                boolean hasAnalyzePackageLingers = false;
                boolean hasAnalyzeCarLeaves = false;
                boolean hasAnalyzeAnimal = false;
                boolean hasAnalyzePackagePickedUp = false;
                boolean hasAnalyzeBird = false;
                boolean hasAnalyzeShot = false;
                boolean hasAnalyzeGlassBroken = false;
                boolean hasAnalyzeBabyFaceDown = false;
                boolean hasAnalyzeBabyFaceOcc = false;
                boolean hasAnalyzeBabySmile = false;
                boolean hasAnalyzeBaby = false;
                boolean hasAnalyzeBabyVomit = false;
                boolean hasAnalyzeFire = false;
                boolean hasAnalyzeFall = false;
                boolean hasAnalyzeDeer = false;
                boolean hasAnalyzeTurkey = false;
                boolean hasAnalyzeBear = false;
                boolean hasAnalyzeBoar = false;
                boolean hasAnalyzeBobcat = false;
                boolean hasAnalyzeWolf = false;

                // Each entry inflates a tag view, but only entries with a known name that hasn't
                // been shown are added; unknown names add nothing. A car or package entry with any
                // other event adds an icon-only tag without a flag check.
                for (int i = 0; i < aiVideoInfos.size(); i++) {
                    TextView aiTag = (TextView) LayoutInflater.from(this).inflate(R.layout.item_video_ai_tag,
                            flVideoAiTag, false);
                    if (aiVideoInfos.get(i).name.equals("people")) {
                        if (!hasAnalyzePerson) {
                            aiTag.setText(getString(R.string.ai_recognition_someone_passed_by));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_person),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzePerson = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("pet")) {
                        if (!hasAnalyzePet) {
                            aiTag.setText(getString(R.string.ai_recognition_pet_passed_by));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_pet),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzePet = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("car")) {
                        aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                getResources().getDrawable(R.mipmap.ic_message_ai_filter_car),
                                null, null, null);
                        if (aiVideoInfos.get(i).event.equals("come")) {
                            if (hasAnalyzeCar) {
                                continue;
                            }
                            aiTag.setText(getString(R.string.ai_recognition_vehicles_coming));
                            hasAnalyzeCar = true;
                        } else if (aiVideoInfos.get(i).event.equals("stay")) {
                            if (hasAnalyzeCarLingers) {
                                continue;
                            }
                            aiTag.setText(getString(R.string.ai_recognition_vehicles_stop));
                            hasAnalyzeCarLingers = true;
                        } else if (aiVideoInfos.get(i).event.equals("away")) {
                            if (hasAnalyzeCarLeaves) {
                                continue;
                            }
                            aiTag.setText(getString(R.string.ai_recognition_vehicles_leave));
                            hasAnalyzeCarLeaves = true;
                        }
                        tagList.add(aiTag);
                    } else if (aiVideoInfos.get(i).name.equals("package")) {
                        aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                getResources().getDrawable(R.mipmap.ic_message_ai_filter_package),
                                null, null, null);
                        if (aiVideoInfos.get(i).event.equals("come")) {
                            if (hasAnalyzePackageFalls) {
                                continue;
                            }
                            aiTag.setText(getString(R.string.ai_recognition_package_place));
                            hasAnalyzePackageFalls = true;
                        } else if (aiVideoInfos.get(i).event.equals("stay")) {
                            if (hasAnalyzePackageLingers) {
                                continue;
                            }
                            aiTag.setText(getString(R.string.ai_recognition_package_stranded));
                            hasAnalyzePackageLingers = true;
                        } else if (aiVideoInfos.get(i).event.equals("away")) {
                            if (hasAnalyzePackagePickedUp) {
                                continue;
                            }
                            aiTag.setText(getString(R.string.ai_recognition_package_picked));
                            hasAnalyzePackagePickedUp = true;
                        }
                        tagList.add(aiTag);
                    } else if (aiVideoInfos.get(i).name.equals("babycry")) {
                        if (!hasAnalyzeBabyCry) {
                            aiTag.setText(getString(R.string.ai_recognition_cry_baby));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_cry),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeBabyCry = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("dogbark")) {
                        if (!hasAnalyzeDogBark) {
                            aiTag.setText(getString(R.string.ai_recognition_bark_sound));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_bark),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeDogBark = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("wild_animal")) {
                        if (!hasAnalyzeAnimal) {
                            aiTag.setText(getString(R.string.ai_recognition_animal_passed_by));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_animal),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeAnimal = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("bird")) {
                        if (!hasAnalyzeBird) {
                            aiTag.setText(getString(R.string.ai_recognition_bird_passed_by));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_birds),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeBird = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("shot")) {
                        if (!hasAnalyzeShot) {
                            // The shot and glass breaking tags show the icon with empty text.
                            aiTag.setText("");
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_shot),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeShot = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("glassbroken")) {
                        if (!hasAnalyzeGlassBroken) {
                            aiTag.setText("");
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_glass_broken),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeGlassBroken = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("babyfacedown")) {
                        if (!hasAnalyzeBabyFaceDown) {
                            aiTag.setText(getString(R.string.ai_recognition_sleeping_baby));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_baby_lie_down),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeBabyFaceDown = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("babyfaceocc")) {
                        if (!hasAnalyzeBabyFaceOcc) {
                            aiTag.setText(getString(R.string.ai_recognition_baby_covering_face));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_baby_cover_face),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeBabyFaceOcc = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("babysmile")) {
                        if (!hasAnalyzeBabySmile) {
                            aiTag.setText(getString(R.string.ai_recognition_smile_baby));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_baby_smile),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeBabySmile = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("baby")) {
                        if (!hasAnalyzeBaby) {
                            aiTag.setText(getString(R.string.ai_recognition_baby));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_baby),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeBaby = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("babyvomit")) {
                        if (!hasAnalyzeBabyVomit) {
                            aiTag.setText(getString(R.string.ai_recognition_baby_vomit));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_baby_vomit),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeBabyVomit = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("fire") || aiVideoInfos.get(i).name.equals("smokefire")) {
                        if (!hasAnalyzeFire) {
                            aiTag.setText(getString(R.string.ai_recognition_bark_fire));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_fire),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeFire = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("fall")) {
                        if (!hasAnalyzeFall) {
                            aiTag.setText(getString(R.string.ai_recognition_someone_fell_down));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_fall),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeFall = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("deer")) {
                        if (!hasAnalyzeDeer) {
                            aiTag.setText(getString(R.string.ai_recognition_deer_passed_by));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_deer),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeDeer = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("turkey")) {
                        if (!hasAnalyzeTurkey) {
                            aiTag.setText(getString(R.string.ai_recognition_turkey_passed_by));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_turkey),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeTurkey = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("bear")) {
                        if (!hasAnalyzeBear) {
                            aiTag.setText(getString(R.string.ai_recognition_bear_passed_by));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_bear),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeBear = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("wild_boar")) {
                        if (!hasAnalyzeBoar) {
                            aiTag.setText(getString(R.string.ai_recognition_boar_passed_by));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_wild_boar),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeBoar = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("wild_cat")) {
                        if (!hasAnalyzeBobcat) {
                            aiTag.setText(getString(R.string.ai_recognition_bobcat_passed_by));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_bobcat),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeBobcat = true;
                        }
                    } else if (aiVideoInfos.get(i).name.equals("wolf")) {
                        if (!hasAnalyzeWolf) {
                            aiTag.setText(getString(R.string.ai_recognition_wolf_passed_by));
                            aiTag.setCompoundDrawablesWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.ic_message_ai_filter_wolf),
                                    null, null, null);
                            tagList.add(aiTag);
                            hasAnalyzeWolf = true;
                        }
                    }
                }

                // The flow layout gets the custom tags and then the AI tags, shown expanded.
                flVideoAiTag.setItemList(tagList);
                flVideoAiTag.setExpand(true);
            } else {
                bindNoAiInfo();
            }
        }

        // Only the owner sees the bottom bar, and delete is hidden for history messages.
        if (cloudModel.cameraInfo.isMaster()) {
            layoutControlBottom.setVisibility(View.VISIBLE);
            if (cloudModel.historyMsg) {
                tvDelete.setVisibility(View.GONE);
            } else {
                tvDelete.setVisibility(View.VISIBLE);
            }
        }
        int model = cloudModel.cameraInfo.getDevTypeID();
        // Device type 15 and cloud subscribers never get the history entry. It opens the SD card
        // playback (type 1), so it shows only for a camera with a card.
        if (!cloudModel.cloudServiceEnabled && model != 15) {
            tvHistory.setVisibility(CameraInfoUtils.hasSdCard(cloudModel.cameraInfo) ? View.VISIBLE : View.GONE);
            tvHistory.setOnClickListener(new CloudVideoClickListener(this, model));
        }
        if (isShowingImage()) {
            ll_preview.setVisibility(View.GONE);
            // A video message that didn't come from the server (storage type other than 1, with
            // video URLs) shows the out-of-date panel instead of images. The panel's height is
            // ScreenSize.intSettingA over aspectRatio, so 1080 at 16:9 gives 607.
            if (!cloudModel.alarmMessage.getStorageType().equals("1") && cloudModel.alarmMessage.getVideoUrl().size() != 0) {
                LinearLayout.LayoutParams lp0 = (LinearLayout.LayoutParams) llOutOfDate.getLayoutParams();
                int screenWidth = ScreenSize.intSettingA;
                int screenHeight = (int) (screenWidth / aspectRatio);
                lp0.width = screenWidth;
                lp0.height = screenHeight;
                llOutOfDate.setLayoutParams(lp0);
                llOutOfDate.setVisibility(View.VISIBLE);
            } else {
                // The image views are sized before loading. The second view is used only for a
                // multi-screen message that has a second image.
                setupImageView(image);
                if (isMultiScreen() && !TextUtils.isEmpty(cloudModel.alarmMessage.getImageUrl2())) {
                    setupImageView(image2);
                }
                // A flagged first image shows the encoded placeholder and opens listener kind 7 on
                // tap. It also hides feedback, share and download, which loadImageInto would
                // otherwise reveal.
                if (StorageManager.isDecErr(cloudModel.alarmMessage.getImageUrl1())) {
                    image.setActualImageResource(R.drawable.ic_encoded_img);
                    image.setOnClickListener(new CloudShortVideoClickListener(this, 7));
                    tvFeedback.setVisibility(View.GONE);
                    tvShare.setVisibility(View.GONE);
                    tvDownload.setVisibility(View.GONE);
                } else if (isMultiScreen() && !TextUtils.isEmpty(cloudModel.alarmMessage.getImageUrl2())) {
                    String url1 = cloudModel.alarmMessage.getImageUrl1();
                    String url2 = cloudModel.alarmMessage.getImageUrl2();
                    // Paths starting with http are not loaded here and the paired paths keep their
                    // earlier values, so with none set, share and download report a failure.
                    if (!TextUtils.isEmpty(url1) && !url1.startsWith("http")
                            && !TextUtils.isEmpty(url2) && !url2.startsWith("http")) {
                        // The paired images are ordered by the digit just before each path's
                        // 4-character extension. The smaller number goes on top, and on a
                        // tie url1 is on top and url2 is on the bottom.
                        int index1 = StringFormatter.parseTrailingInt(4, url1.length() - 5, url1);
                        int index2 = StringFormatter.parseTrailingInt(4, url2.length() - 5, url2);

                        // Example: url1 ending in _2.jpg and url2 ending in _1.jpg give 2 and 1,
                        // so url2 goes on top and url1 at the bottom.
                        if (index1 < index2) {
                            imageTopPath = url1;
                        } else {
                            imageTopPath = url2;
                        }
                        if (index1 <= index2) {
                            imageBottomPath = url2;
                        } else {
                            imageBottomPath = url1;
                        }
                        loadImageInto(image, imageTopPath);
                        loadImageInto(image2, imageBottomPath);
                    }
                } else {
                    loadImageInto(image, cloudModel.alarmMessage.getImageUrl1());
                }
                FileLogger.debug(className, "image1 = " + cloudModel.alarmMessage.getImageUrl1());
                FileLogger.debug(className, "image2 = " + cloudModel.alarmMessage.getImageUrl2());
            }
            // A message stored with type 1 on a cloud-capable camera gets a view video button
            // (listener kind 8).
            if (CloudPackageUtils.isCloudSupported(cloudModel.cameraInfo)
                    && cloudModel.alarmMessage.getStorageType().equals("1")) {
                tvViewVideo.setVisibility(View.VISIBLE);
                tvViewVideo.setOnClickListener(new CloudShortVideoClickListener(this, 8));
            }
            return;
        }
        // Video path: the images are hidden and the preview is laid out for the current
        // orientation.
        tvViewVideo.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
        image2.setVisibility(View.GONE);
        ll_preview.setVisibility(View.VISIBLE);
        updateLayoutForOrientation(getResources().getConfiguration().orientation);
    }

    public final void updateLayoutForOrientation(int orientation) {//更新布局方向
        // The base full-screen flag follows the orientation: on for landscape, off for portrait.
        // For a rotated device the main surface then takes ratio type 1 or 2 from isFullScreen.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_preview.getLayoutParams();
        adjustPlayerLayout(orientation, layoutParams);

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(true);
        } else {
            setFullScreen(false);
        }
        ll_preview.setLayoutParams(layoutParams);
        if (isRotatedDevice) {
            if (isFullScreen) {
                surfaceViews[0].setRatioType(1);
                return;
            }
            surfaceViews[0].setRatioType(2);
        }
    }

    public final void setSpeakerphone(boolean isOn) {//设置扬声器
        // On switches to in-call mode and turns the speaker on if it is off. Off restores
        // normalAudioMode and turns the speaker off if it is on. Both sides catch and print any
        // exception, and only the off side checks the service for null.
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (isOn) {
            try {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                if (!audioManager.isSpeakerphoneOn()) {
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                    audioManager.setSpeakerphoneOn(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (audioManager != null) {
                try {
                    audioManager.setMode(normalAudioMode);
                    if (audioManager.isSpeakerphoneOn()) {
                        audioManager.setSpeakerphoneOn(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void toggleControlTools() {//切换控制工具
        // Hides or shows the tool bar. The back arrow joins it only in landscape, and showing the
        // bar restarts the 6 second countdown.
        if (this.controlTools.getVisibility() == View.VISIBLE) {
            this.controlTools.setVisibility(View.GONE);
            ivToolBack.setVisibility(View.GONE);
        } else {
            this.controlTools.setVisibility(View.VISIBLE);
            if (!DisplayUtils.isPortraitOrientation(this)) {
                ivToolBack.setVisibility(View.VISIBLE);
            }
        }
        if (this.controlTools.getVisibility() == View.VISIBLE) {
            startCountdown();
        }
    }

    public final void setupImageView(SimpleDraweeView simpleDraweeView) {//设置图片视图
        // Rotated devices use a fixed image ratio; others use aspectRatio. Both the placeholder
        // and the failure image show the default message image.
        simpleDraweeView.setVisibility(View.VISIBLE);
        if (isRotatedDevice) {
            simpleDraweeView.setAspectRatio(0.7051282f);
        } else {
            simpleDraweeView.setAspectRatio(this.aspectRatio);
        }
        simpleDraweeView.getHierarchy().setPlaceholderImage(R.drawable.img_meassage_default);
        simpleDraweeView.getHierarchy().setFailureImage(R.drawable.img_meassage_default);
    }

    public final void loadImageInto(SimpleDraweeView pSimpleDraweeView, String pImagePath) {
        // Loads the file through a new Fresco controller that replaces the old one. It then
        // reveals feedback, the bottom bar, share and download, so these appear only once an image
        // is bound.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(StorageManager.getFileUri(this, pImagePath)).build();
        PipelineDraweeControllerBuilder draweeBuilder = Fresco.newDraweeControllerBuilder();
        draweeBuilder.setImageRequest(request);
        draweeBuilder.setOldController(pSimpleDraweeView.getController());
        pSimpleDraweeView.setController(draweeBuilder.build());

        tvFeedback.setVisibility(View.VISIBLE);
        layoutControlBottom.setVisibility(View.VISIBLE);
        tvShare.setVisibility(View.VISIBLE);
        tvDownload.setVisibility(View.VISIBLE);
    }

    public final void setSurfaceVisibility(boolean visible) {
        // Four-way layout: all surfaces follow visible. Otherwise surface 0 stays visible, surface
        // 1 follows visible and the others are left alone. onCreate passes isMultiScreen, so a
        // single camera shows one surface.
        if (cloudModel.supportsPlayback) {
            for (int i = 0; i < surfaceViews.length; i++) {
                surfaceViews[i].setVisibility(visible ? View.VISIBLE : View.GONE);
            }
            return;
        }
        for (int i = 0; i < surfaceViews.length; i++) {
            if (i == 0) {
                surfaceViews[i].setVisibility(View.VISIBLE);
            } else if (i == 1) {
                surfaceViews[i].setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    public final void shareVideoFile(String videoPath, String timeString) {//分享视频文件
        // A csf clip is exported off the main thread by CloudVideoExportTask kind 2, with results
        // to ActivityHolder 0 and 1, and share is disabled meanwhile. Other clips are shared as
        // the file itself.
        if (CameraInfoUtils.hasCsf(cloudModel.cameraInfo)) {
            tvShare.setEnabled(false);
            shareDisposable = Observable.create(new CloudVideoExportTask(this, timeString, videoPath, 2))
                    .subscribeOn(SchedulerProvider.io)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ActivityHolder(this, 0), new ActivityHolder(this, 1));
            return;
        }
        CommonUtils.shareVideo(this, new File(videoPath));
    }

    public final void startVideoShare() {//开始视频分享
        if (cloudModel.cameraInfo == null) {
            return;
        }
        String timeString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", this.cloudModel.year,
                this.cloudModel.month, this.cloudModel.day, this.cloudModel.hour,
                this.cloudModel.minute, this.cloudModel.second);
        String originPath;
        if (cloudModel.needCache) {
            originPath = VideoProcessor.getTranscodedFilePath(cloudModel.cameraInfo.getSnNum(), timeString,
                    isMultiScreen() || CameraInfoUtils.hasCsf(cloudModel.cameraInfo));
        } else {
            originPath = VideoProcessor.getVideoFilePath(cloudModel.cameraInfo.getSnNum(), timeString,
                    isMultiScreen() || CameraInfoUtils.hasCsf(cloudModel.cameraInfo));
        }
        // The path is only logged; shareVideoByType builds it again.
        FileLogger.info("shareVideo", originPath);
        // Multi-screen: up to API 29 the permission path uses action 6 (share popup); newer
        // versions use 7 for the four-way layout and 6 for the rest. Single-screen uses 5, which
        // shares the file.
        if (isMultiScreen()) {
            if (Build.VERSION.SDK_INT <= 29) {
                dispatchMediaAction(6);
            } else if (cloudModel.supportsPlayback) {
                shareVideoByType(7);
            } else {
                shareVideoByType(6);
            }
        } else {
            if (Build.VERSION.SDK_INT <= 29) {
                dispatchMediaAction(5);
            } else {
                shareVideoByType(5);
            }
        }
    }

    public final void showCloudEntryTip() {//显示云入口提示
        // The key combines the user-prefixed device ID with a fixed suffix. The tip shows only
        // when that flag is not set, the stored value is above 0 (an absent key reads 3, so it
        // passes), the day check reports expired, and video upload is not 1.
        String tipKey = CommonUtils2.prefixWithUserId(cloudModel.cameraInfo.getDeviceID()) + "cloudEntryShortVideo";
        boolean hasSeenTip = DeviceState.INSTANCE.isFlagSet(tipKey);
        long storedTimestamp = PreferenceStore.defaultStore.getLong(tipKey, 3L);
        boolean isTipDue = PreferenceStore.isDayExpired(tipKey);
        int uploadEnabled = deviceParams.getUploadVideo();
        boolean shouldShowTip = !hasSeenTip && storedTimestamp > 0 && isTipDue && uploadEnabled != 1;

        if (shouldShowTip) {
            layoutCloudTip.setVisibility(View.VISIBLE);
            // The close button gets the key and the stored value. The open button uses
            // CloudShortVideoClickListener3 kind 1.
            ivCloseCloudTip.setOnClickListener(new CloudTipClickListener(this, tipKey, storedTimestamp, 0));
            btnOpenBasic.setOnClickListener(new CloudShortVideoClickListener3(this, 1));
        } else {
            layoutCloudTip.setVisibility(View.GONE);
        }
    }

    public final void bindEventImage(List<AiVideoInfo> list) {//绑定事件图片
        // DrawRectPostprocessor draws the list's boxes onto the first image with image index 0,
        // and the corners are rounded by 10 dp.
        if (isRotatedDevice) {
            sdvImage.setAspectRatio(0.7051282f);
        } else {
            sdvImage.setAspectRatio(aspectRatio);
        }

        sdvImage.getHierarchy().setPlaceholderImage(R.drawable.img_meassage_default);
        sdvImage.getHierarchy().setFailureImage(R.drawable.img_meassage_default);
        // 1.圆角
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(DisplayUtils.dpToPx(this, 10.0f));
        sdvImage.getHierarchy().setRoundingParams(roundingParams);

        if (StorageManager.isDecErr(cloudModel.alarmMessage.getImageUrl1())) {
            sdvImage.setActualImageResource(R.drawable.ic_encoded_img);
        } else {
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(StorageManager.getFileUri(this,
                    cloudModel.alarmMessage.getImageUrl1()));
            builder.setPostprocessor(new DrawRectPostprocessor(list, cloudModel.alarmMessage.getCreateDate(),
                    cloudModel.cameraInfo.getDeviceID(), 0));
            ImageRequest request = builder.build();
            PipelineDraweeControllerBuilder draweeBuilder = Fresco.newDraweeControllerBuilder();
            draweeBuilder.setImageRequest(request);
            draweeBuilder.setOldController(sdvImage.getController());
            AbstractDraweeController controller = draweeBuilder.build();
            sdvImage.setController(controller);
        }
        if (CommonUtils3.isValidString(cloudModel.alarmMessage.getCreateDate())) {
            // Same 12 hour rule as in refreshContentViews: 14:05:09 becomes 02:05:09 PM only with
            // the setting at 1 and a camera ttp above 0.
            String[] times = cloudModel.alarmMessage.getCreateDate().split(" ");
            if (times.length >= 2) {
                SettingsStore.getInstance();
                if (SettingsStore.get12HourFormat() == 1 && cloudModel.cameraInfo.getTtp() > 0) {
                    int hour = Integer.parseInt(times[1].split(":")[0]);
                    int min = Integer.parseInt(times[1].split(":")[1]);
                    int sec = Integer.parseInt(times[1].split(":")[2]);
                    AbstractDateTime dateTime = new DateTime(2020, 1, 1, hour, min, sec); //年月日随便填写
                    tvEventTime.setText(dateTime.toString("hh:mm:ss a", Locale.ENGLISH));
                    return;
                }
                tvEventTime.setText(times[1]);
            }
        }
    }

    public final void bindNoAiInfo() {
        // An empty list draws the image with no boxes. The image and feedback use listener kinds 9
        // and 0, unlike the AI path's feedback kind 1.
        bindEventImage(new ArrayList<>());
        //反馈
        tvFeedback.setText(getString(R.string.user_feedback));
        sdvImage.setOnClickListener(new CloudShortVideoClickListener(this, 9));
        tvFeedback.setOnClickListener(new CloudShortVideoClickListener(this, 0));
    }

    public final void showCloudGuideAndRefresh() {//显示云存储设置入口与引导
        // Applies only to a live (non-history) message on the owner's camera with cloud service
        // and a non-empty plan list. The toolbar button becomes cloud settings, and if
        // show_cloud_time_guide is not yet set the guide is posted after 300 ms.
        if (!cloudModel.historyMsg && cloudModel.cameraInfo.isMaster()) {
            if (cloudModel.cloudServiceEnabled && ivSubmit != null) {
                ArrayList cloudPlanList = cloudModel.recordItems;
                if (cloudPlanList != null && cloudPlanList.size() > 0) {
                    ivSubmit.setImageResource(R.drawable.ic_cloud_setting);
                    ivSubmit.setVisibility(View.VISIBLE);
                    ivSubmit.setOnClickListener(new CloudShortVideoClickListener3(this, 0));
                    SettingsStore.getInstance();
                    SettingsStore.init(this);
                    boolean showGuide = SettingsStore.preferences.getBoolean("show_cloud_time_guide", false);
                    if (ivSubmit != null && !showGuide) {
                        new Handler().postDelayed(new CloudVideoUiUpdater(this, 3), 300L);
                    }
                }
            }
        }
    }

    public final void adjustPlayerLayout(int orientation, LinearLayout.LayoutParams lp2) {//调整播放器布局
        // Sizes the main surface (lp1) and the preview (lp2) in place and toggles the views around
        // them. Callers apply the preview params through setLayoutParams or requestLayout. Nothing
        // happens if the first surface is null.
        View surfaceView = this.surfaceViews[0];
        if (surfaceView != null) {
            ViewGroup.LayoutParams lp1 = surfaceView.getLayoutParams();

            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                // Landscape: scrolling stops, the top bar hides, the top seek row shows and the
                // bottom bar hides. The back arrow shows only while the tool bar is up.
                this.scroll_view.setScrollingEnabled(false);
                findViewById(R.id.layout_top_view).setVisibility(View.GONE);
                this.tvElapse.setVisibility(View.VISIBLE);
                this.sbTime.setVisibility(View.VISIBLE);
                this.tvDuration.setVisibility(View.VISIBLE);
                this.layoutControlBottom.setVisibility(View.GONE);
                if (this.controlTools.getVisibility() == View.VISIBLE) {
                    ivToolBack.setVisibility(View.VISIBLE);
                }

                // A rotated device fills the width with a fixed height of ScreenSize.intSettingB,
                // and the preview fills the screen.
                if (isRotatedDevice) {
                    lp1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp1.height = ScreenSize.intSettingB;
                    lp2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    return;
                }
                // The long side becomes the width and the short side the height, whatever the
                // current size reports. Example: a 1080 x 2400 screen at 16:9 gives a 1920 x 1080
                // surface in a 2400 x 1080 preview.
                int screenWidth = Math.max(DisplayUtils.getScreenHeight(this), DisplayUtils.getScreenWidth(this));
                int screenHeight = Math.min(DisplayUtils.getScreenHeight(this), DisplayUtils.getScreenWidth(this));
                lp1.width = (int) (((float) screenHeight) * this.aspectRatio);
                lp1.height = screenHeight;
                lp2.width = screenWidth;
                lp2.height = screenHeight;
                // Multi-screen in landscape: the four-way layout hides the AI section and uses
                // layout mode 2, and the two-way layout uses mode 2, 1.
                if (isMultiScreen()) {
                    if (cloudModel.supportsPlayback) {//四路
                        layoutVideoAi.setVisibility(View.GONE);
                        fourIjkMotionLayout.applyLayoutMode(2);
                        return;
                    }
                    multipleIjkMotionLayout.setLayoutMode(2, 1);
                }
            } else {//竖屏
                // Portrait: the AI section, top bar and scrolling return, the playback checkbox
                // and back arrow hide, and the bottom bar returns if delete or download is
                // visible.
                layoutVideoAi.setVisibility(View.VISIBLE);
                findViewById(R.id.layout_top_view).setVisibility(View.VISIBLE);
                this.scroll_view.setScrollingEnabled(true);
                onEnableChanged(false);
                ivToolBack.setVisibility(View.GONE);
                if (tvDelete.getVisibility() == View.VISIBLE || tvDownload.getVisibility() == View.VISIBLE) {
                    layoutControlBottom.setVisibility(View.VISIBLE);
                }
                // A rotated device takes the full width and a height of ScreenSize.intSettingA
                // over aspectRatio, which onCreate set to 1.
                if (isRotatedDevice) {
                    lp1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp1.height = (int) (((float) ScreenSize.intSettingA) / this.aspectRatio);
                    lp2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    return;
                }
                int screenWidth = DisplayUtils.getScreenWidth(this);
                // The preview stacks the streams. At 1080 wide and 16:9 one stream is 607 high, so
                // two-way gives 1214 and four-way 2.5 times that, 1517.
                int screenHeight = (int) (((float) screenWidth) / this.aspectRatio);
                lp2.width = screenWidth;
                if (isMultiScreen()) {
                    if (cloudModel.supportsPlayback) {//四路
                        lp2.height = (int) ((float) screenHeight * 2.5f);
                    } else {
                        lp2.height = screenHeight * 2;
                    }
                } else {
                    lp2.height = screenHeight;
                }

                lp1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp1.height = screenHeight;
                // The surface keeps the single-stream height. The four-way layout uses mode 0 and
                // the two-way layout mode 1, 1.
                if (isMultiScreen()) {
                    if (cloudModel.supportsPlayback) {//四路
                        fourIjkMotionLayout.applyLayoutMode(0);
                        return;
                    }
                    multipleIjkMotionLayout.setLayoutMode(1, 1);
                }
            }
        }
    }

    @Override
    public final void onStatusUpdated(boolean var1) {
    }

    public final boolean isShowingImage() {//是否显示图片
        // The image path is used when there is no message, the message is stored with type 1, it
        // has no video URLs, or it did not come from the server; only otherwise is the clip
        // played. Many methods, including the cleanup, branch on this.
        if (cloudModel.alarmMessage == null) {
            return true;
        }
        FileLogger.info("isShowImage", cloudModel.alarmMessage.getStorageType() + " " + cloudModel.alarmMessage.getVideoUrl().size());
        return cloudModel.alarmMessage.getStorageType().equals("1") || cloudModel.alarmMessage.getVideoUrl().size() == 0
                || !cloudModel.alarmMessage.isFromServer();
    }

    @Override
    public final boolean isPlaybackChecked() {
        return chk_playback_playing.isChecked();
    }

    @Override
    public final void onOptionChanged(int type, boolean checked) {
        // Mirrors the pause state onto the playback checkbox. The type is ignored, and the box is
        // disabled around setChecked.
        chk_playback_playing.setEnabled(false);
        chk_playback_playing.setChecked(checked);
        chk_playback_playing.setEnabled(true);
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    public final void shareVideoFromCache(String videoPath, String timeString) {//分享缓存视频
        // Export kind 4 runs off the main thread with share disabled; ActivityHolder 6 and 7 take
        // the result and the error.
        tvShare.setEnabled(false);
        shareDisposable = Observable.create(new CloudVideoExportTask(this, timeString, videoPath, 4))
                .subscribeOn(SchedulerProvider.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityHolder(this, 6), new ActivityHolder(this, 7));
    }

    public final void showSharePopup(String videoPath, String timeString) {//显示分享弹窗
        if (sharePopup == null) {
            // Built once with the alarm message. The export listener is replaced after show with
            // the current path and time.
            sharePopup = new PairVideoShareDialog(this, cloudModel.alarmMessage);
        }
        sharePopup.show();
        sharePopup.listener = new CloudVideoExportTask(this, timeString, videoPath, 0);
    }

    @Override
    public final void onLayoutChanged(boolean flag, boolean flag1) {
    }

    @Override
    public final void onPlayCommand() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 1002 whose remain count is 0 or below hides the feedback tip and
        // its divider. A missing remain key reads as 0 and hides them too.
        if (resultCode == RESULT_OK && requestCode == 1002 && data != null && data.getExtras() != null
                && data.getExtras().getInt("remain") <= 0) {
            tv_feedback_tips.setVisibility(View.GONE);
            tv_feedback_tips_line.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void onClickView(View view) {
        // The controller may be null; the pause and seek branches check it before use.
        CloudPlaybackController deviceController = cloudModel.videoController;
        switch (view.getId()) {
            // Refresh only cancels the controller, through onShowControls.
            case R.id.btn_refresh:
                FileLogger.info(className, "deviceController-SingleVideoPlayActivity-btn_refresh");
                onShowControls();
                break;
            case R.id.iv_pause_bottom:
                // Both pause buttons first hide the activate-cloud panel and the fog text. Tag "1"
                // (paused) calls onShowControls; otherwise setPaused(false) runs on the
                // controller. The bottom button, only when its own tag is set, mirrors its choice
                // onto the playback checkbox and then applies the top button's tag the same way.
                layoutActivateCloud.setVisibility(View.GONE);
                tvFog.setVisibility(View.GONE);
                if (ivPauseBottom.getTag() != null) {
                    if (ivPauseBottom.getTag().equals("1")) {
                        onShowControls();
                        onOptionChanged(2, true);
                    } else {
                        if (deviceController != null) {
                            deviceController.setPaused(false);
                            onOptionChanged(2, false);
                        }
                    }
                    if (ivPause.getTag() != null) {
                        if (ivPause.getTag().equals("1")) {
                            onShowControls();
                        } else {
                            if (deviceController != null) {
                                deviceController.setPaused(false);
                            }
                        }
                    }
                }
                break;
            case R.id.iv_pause:
                layoutActivateCloud.setVisibility(View.GONE);
                tvFog.setVisibility(View.GONE);
                if (ivPause.getTag() != null) {
                    if (ivPause.getTag().equals("1")) {
                        onShowControls();
                    } else {
                        if (deviceController != null) {
                            deviceController.setPaused(false);
                        }
                    }
                }
                break;
            // The bottom seek bar is in seconds, so this jumps 3 seconds ahead, capped at the
            // duration. The jump is skipped once the clip has played to its end.
            case R.id.iv_forward_bottom:
                if (deviceController != null) {
                    int progress = sbTimeBottom.getProgress();
                    if (!deviceController.isEnd) {
                        deviceController.seekTo(Math.min(progress + 3, deviceController.duration));
                    }
                }
                break;
            case R.id.iv_backward_bottom:
                // Jumps 3 seconds back on the seconds-based bottom bar, floored at 0, so progress
                // 2 seeks to 0.
                if (deviceController != null) {
                    deviceController.seekTo(Math.max(sbTimeBottom.getProgress() - 3, 0));
                }
                break;
            case R.id.iv_more:
                // Built once with the owner flag. The share and download visibility is refreshed
                // on each open.
                if (moreMenu == null) {
                    moreMenu = new CloudVideoMoreDialog(this, cloudModel.cameraInfo.isMaster(), new ActivityHolder(this, 11));
                }
                moreMenu.setShareAndDownloadVisible(moreMenuReady);
                moreMenu.show();
                break;
            case R.id.tv_delete:
                showDeleteConfirm();
                break;
            case R.id.tv_share:
                // Image message: paired images in a non-four-way multi-screen layout need both
                // paths, a single image needs its URL, and otherwise a failure toast shows. Up to
                // API 29 sharing goes through the permission check. Video messages use
                // startVideoShare.
                if (isShowingImage()) {
                    if (isMultiScreen() && !cloudModel.supportsPlayback) {
                        if (TextUtils.isEmpty(imageTopPath) || TextUtils.isEmpty(imageBottomPath)) {
                            showToast(R.string.toast_fail);
                        } else {
                            if (Build.VERSION.SDK_INT <= 29) {
                                dispatchMediaAction(2);
                            } else {
                                shareImages(2);
                            }
                        }
                    } else if (!TextUtils.isEmpty(cloudModel.alarmMessage.getImageUrl1())) {
                        if (Build.VERSION.SDK_INT <= 29) {
                            dispatchMediaAction(1);
                        } else {
                            shareImages(1);
                        }
                    } else {
                        showToast(R.string.toast_fail);
                    }
                } else {
                    startVideoShare();
                }
                break;
            case R.id.tv_download:
                // Download follows the same rules as share. Missing paired paths show both a toast
                // and a failure tip, and a missing single image shows only the tip. Video messages
                // use downloadVideo.
                if (isShowingImage()) {
                    if (isMultiScreen() && !cloudModel.supportsPlayback) {
                        if (TextUtils.isEmpty(imageTopPath) || TextUtils.isEmpty(imageBottomPath)) {
                            showToast(R.string.save_fail);

                            PopTip op = PopTip.show(getString(R.string.save_fail));
                            op.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_fail, 8));
                            op.refreshUI();
                            op.setBackgroundColor(getResources().getColor(R.color.transparent));
                        } else {
                            if (Build.VERSION.SDK_INT <= 29) {
                                dispatchMediaAction(4);
                            } else {
                                saveImageToGallery(4);
                            }
                        }
                    } else if (!TextUtils.isEmpty(cloudModel.alarmMessage.getImageUrl1())) {
                        if (Build.VERSION.SDK_INT <= 29) {
                            dispatchMediaAction(3);
                        } else {
                            saveImageToGallery(3);
                        }
                    } else {
                        PopTip op = PopTip.show(getString(R.string.save_fail));
                        op.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_fail, 9));
                        op.refreshUI();
                        op.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                } else {
                    downloadVideo();
                }
                break;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the video path is laid out again; the image views keep their size.
        if (!isShowingImage()) {
            updateLayoutForOrientation(newConfig.orientation);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_short_video);
        Bundle extras;
        // The saved state takes precedence over the intent extras for the camera lookup and the
        // presenter arguments.
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = this.getIntent().getExtras();
        }

        CameraInfo cameraInfo = null;
        if (extras != null) {
            cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
        }

        // A camera with four msc entries uses the four-image layout and its surfaces. Any other
        // camera, or no camera info at all, uses the multiple layout.
        multipleIjkMotionLayout.setCloudShort(true);
        if (cameraInfo != null && CameraInfoUtils.hasFourMscEntries(cameraInfo)) {
            multipleIjkMotionLayout.setVisibility(View.GONE);
            fourIjkMotionLayout.setVisibility(View.VISIBLE);
            surfaceViews = fourIjkMotionLayout.getSurfaceViews();
        } else {
            multipleIjkMotionLayout.setVisibility(View.VISIBLE);
            fourIjkMotionLayout.setVisibility(View.GONE);
            surfaceViews = multipleIjkMotionLayout.getSurfaceViews();
        }
        findViewById(R.id.layout_top_view).setBackground(getResources().getDrawable(R.color.transparent));
        toolbarLayout.setBackground(getResources().getDrawable(R.color.transparent));
        cloudModel = new EventVideoPresenter(this);
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        if (savedInstanceState != null) {
            arguments = savedInstanceState;
        } else {
            arguments = getIntent().getExtras();
        }
        // Without a bundle the activity finishes and initPlayer is skipped.
        if (arguments == null) {
            finish();
        } else {
            cloudModel.initPlayer(this, arguments);
        }
        // A single camera shows only the first surface.
        setSurfaceVisibility(isMultiScreen());

        // A camera at 90 or 270 degrees is treated as rotated: it gets a square aspect ratio and
        // the ic_p_full_screen icon with 5 dp padding.
        if (CameraInfoUtils.getRotation(cloudModel.cameraInfo) == 90
                || CameraInfoUtils.getRotation(cloudModel.cameraInfo) == 270) {
            isRotatedDevice = true;
        }
        if (isRotatedDevice) {
            aspectRatio = 1f;
            ivFullScreen.setImageResource(R.mipmap.ic_p_full_screen);
            int padding = DisplayUtils.dpToPx(this, 5f);
            ivFullScreen.setPadding(padding, padding, padding, padding);
        }

        // A push-launched presenter only gets its layout sized here. runAfterLoad and playback are
        // deferred until onDeviceReady sets pausedFlag and runs them.
        if (cloudModel.fromPush) {
            Configuration configuration = getResources().getConfiguration();
            LinearLayout.LayoutParams previewParams = (LinearLayout.LayoutParams) ll_preview.getLayoutParams();
            adjustPlayerLayout(configuration.orientation, previewParams);
            return;
        }
        runAfterLoad();

        if (cloudModel.alarmMessage != null) {
            // AI capability is requested only when this message has a description and no feedback
            // has been given for it yet, as stored under a user-prefixed key with the message ID.
            String key = CommonUtils2.prefixWithUserId("ai_feedback" + cloudModel.alarmMessage.getMsgID());
            boolean feedback = PreferenceStore.defaultStore.getBoolean(key, false);
            String aiDescription = cloudModel.alarmMessage.getAiDescription();
            if (!feedback && CommonUtils3.isValidString(aiDescription)) {
                DeviceManager.getInstance().getAiCapability(cloudModel.cameraInfo.getDeviceID(), new CloudShortVideoCallbacks(this, 0));
            }
        }
        // Image messages stop here, so none of the playback setup below runs for them.
        if (isShowingImage())
            return;

        // Multi-screen: the two-way layout gives each surface its stream tag from SdkUtils, and
        // the four-way layout binds tags from the camera info. Device type 4 also gets the
        // doorbell layout with a center divider.
        if (isMultiScreen()) {
            setSurfaceVisibility(isMultiScreen());
            setVideoDuration(cloudModel.videoDuration);
            if (!cloudModel.supportsPlayback) {
                int[] tags = SdkUtils.getStreamTags(cloudModel.cameraInfo);
                for (int i = 0; i < surfaceViews.length; ++i) {
                    surfaceViews[i].ppsglSurfaceView.setStreamTag(tags[i]);
                }
            } else {//四路
                fourIjkMotionLayout.bindCameraTags(cloudModel.cameraInfo);
            }
            if (cloudModel.cameraInfo.getDevTypeID() == 4) {
                multipleIjkMotionLayout.setDoorBell(true);
                multipleIjkMotionLayout.setCenterDivideLine(1);
            }
        } else if (cloudModel.cameraInfo.getCns() > 0 && cloudModel.cameraInfo.getSsv() > 0) {
            // A single camera with cns and ssv above 0 tags its main surface with ssv.
            IjkVideoView videoView = surfaceViews[0];
            if (videoView != null) {
                videoView.ppsglSurfaceView.setStreamTag(cloudModel.cameraInfo.getSsv());
            }
        }
        // csf clips get the presenter's duration on the seek bars up front.
        if (CameraInfoUtils.hasCsf(cloudModel.cameraInfo)) {
            setVideoDuration(cloudModel.videoDuration);
        }
        // Starts the playback UI the same way as onDeviceReady: the kind 4 updater on a new thread
        // and, for unrotated devices, the camera enable after 1 s.
        new Thread(new CloudVideoUiUpdater(this, 4)).start();
        if (!isRotatedDevice) {
            handler.postDelayed(new CameraEnableRunnable(this, 0), 1000L);
        }
        // Taps on either layout go to CloudShortVideoCallbacks kinds 5 and 6.
        multipleIjkMotionLayout.setOnLayoutClickListener(new CloudShortVideoCallbacks(this, 5));
        fourIjkMotionLayout.setOnVideoClickListener(new CloudShortVideoCallbacks(this, 6));
    }

    @Override
    public final void onDestroy() {
        // The orientation listener is turned off before the base destroy, on every path.
        if (orientationListener != null) {
            orientationListener.disable();
        }
        super.onDestroy();
        // Same gate as finish. For the video path of a non-push message, or of a push message
        // whose device became ready, it releases the presenter's resources, every subscription,
        // the receiver and both timers.
        if (!cloudModel.fromPush || pausedFlag) {
            if (!isShowingImage()) {
                cloudModel.releaseResources();

                if (imageDisposable != null) {
                    imageDisposable.dispose();
                }
                if (downloadDisposable != null) {
                    downloadDisposable.dispose();
                }
                if (cloudDisposable != null) {
                    cloudDisposable.dispose();
                }
                if (shareDisposable != null) {
                    shareDisposable.dispose();
                }
                if (receiver != null) {
                    unregisterReceiver(receiver);
                }
                if (loadingTimer != null) {
                    loadingTimer.cancel();
                    loadingTimer = null;
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys go to the audio SDK and are consumed when the device controller has
        // capability bit 16. With a controller that lacks it, the system handles them. With no
        // controller they are consumed and nothing changes.
        FenrofenDeviceController deviceController = DeviceManager.getInstance().deviceController;
        if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
            if (deviceController != null && (deviceController.getCapabilities() & 16) == 16) {
                MwAudioSdk.addAudioVolume(new PlayerCallbackHub(5));
                return true;
            } else if (deviceController != null) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        } else if (KeyEvent.KEYCODE_VOLUME_DOWN == keyCode) {
            if (deviceController != null && (deviceController.getCapabilities() & 16) == 16) {
                MwAudioSdk.downAudioVolume(new app.util.ActivityHolder(5));
                return true;
            } else if (deviceController != null) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Replaces this screen with one for the new intent. The new intent gets the no-animation
        // flag, this screen finishes (running the player cleanup), and the new one starts, with
        // transitions cleared both times.
        super.onNewIntent(intent);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Same cleanup gate as finish. On the video path, setPaused(false) is called on the
        // controller.
        if ((!cloudModel.fromPush || pausedFlag) && !isShowingImage()) {
            CloudPlaybackController controller = cloudModel.videoController;
            if (controller != null) {
                controller.setPaused(false);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cameras with cloud service that isn't enabled: the toolbar button becomes the large
        // cloud icon with 7 dp padding, and the activate text gets CloudShortVideoClickListener3
        // kind 3.
        if (CameraInfoUtils.hasCloudService(cloudModel.cameraInfo) && !cloudModel.cloudServiceEnabled) {
            if (ivSubmit != null) {
                ivSubmit.setImageResource(R.drawable.ic_cloud_large);
                int padding = DisplayUtils.dpToPx(this, 7.0f);
                ivSubmit.setPadding(padding, padding, padding, padding);
                ivSubmit.setVisibility(View.VISIBLE);
                ivSubmit.setOnClickListener(new CloudShortVideoClickListener3(this, 2));
            }
            tvActivateCloud.setOnClickListener(new CloudShortVideoClickListener3(this, 3));
        }
        if (CameraInfoUtils.hasCloudService(cloudModel.cameraInfo) && !cloudModel.cloudServiceEnabled) {
            // While deviceParams is null, a device state query runs with callback kind 7.
            // Otherwise the params are taken from DeviceManager again and the cloud entry tip is
            // checked.
            if (deviceParams == null) {
                DeviceManager.getInstance().cameraInfo = cloudModel.cameraInfo;
                DeviceManager.getInstance().queryDeviceState(new CloudShortVideoCallbacks(this, 7));
            } else {
                deviceParams = DeviceManager.getInstance().deviceParams;
                showCloudEntryTip();
            }
        }
        // Playback does not start on the first resume of a push-launched presenter, because
        // onDeviceReady starts it instead. It also never starts for image-only messages. Operator
        // precedence matters here: the expression reads as (pending and firstResume and not
        // paused) or image-only.
        if (cloudModel.fromPush && firstResume && !pausedFlag || isShowingImage()) {
            // firstResume is cleared only on a skipped resume. After that, a push-launched presenter's
            // next resume restarts playback.
            if (firstResume) {
                firstResume = false;
            }
            return;
        }
        // Each resume that gets here toggles recording with (2, false) and restarts the countdown,
        // as onDeviceReady does.
        cloudModel.onRecordToggle(2, false);
        startCountdown();
    }

    @Override
    public final int getCurrentPosition() {
        // Returns the constant 2 whatever the player state.
        return 2;
    }
}
