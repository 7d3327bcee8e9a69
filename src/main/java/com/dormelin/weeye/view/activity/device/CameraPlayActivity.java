/*
 * Runs one camera's screen through three pages: live preview (playMode 0), SD card playback (1)
 * and cloud playback (2). The pages share one preview area, one tool slot (fl_tools_l) and one
 * control slot. onCreate builds the CameraPlayPresenter kept in deviceController, reads the launch
 * extras, subscribes to event-bus events, then runs initCameraPage and initControls, either at
 * once or after a DelayInflateEvent. The presenter and its players call back through the
 * PlayerListener methods, and many of these find the shown page's fragment in
 * deviceController.tabAdapter by playMode and drop updates meant for another page. switchPlayMode
 * and updatePlayModeUi swap the video surface, ruler data and tool fragment, while onStreamChanged
 * moves the overlays through loading, playing, failure and black-screen states; finish and
 * onDestroy dispose what was set up.
 */
package com.dormelin.weeye.view.activity.device;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshBase;
import com.fenrofen.base.view.widget.MyFrameLayout;
import com.fenrofen.sdk.VideoInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.utils.FenrofenFFmpeg;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.view.activity.setting.LightSettingActivity;
import com.dormelin.weeye.view.activity.setting.TrafficManagerActivity;
import com.dormelin.weeye.view.adapter.ControlPlayBackCloudAdapter;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.fragment.CameraPlaybackCloudToolFragment;
import com.dormelin.weeye.view.fragment.CloudPlaybackCallback;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment;
import com.dormelin.weeye.view.fragment.PetFoodFragment;
import com.dormelin.weeye.view.pop.ScaleRuleCallback;
import com.dormelin.weeye.widget.media.IjkVideoView;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.core.VideoProcessor;

import app.callback11.DeviceManager;

import app.playback.CloudPlaybackPresenter2;

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlayerListener;

import app.device.CameraInfoUtils;
import app.device.SdkUtils;
import app.device.MediaKeys;
import app.device.FileLogger;

import subscribers.EventSubscriber;

import app.callback11.SinglePlayerController;
import app.callback11.SettingsHelper;

import app.text2.MiscUtils;

import app.util.CommonUtils2;
import app.util.ListEmptyHelper;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.ChimeReminderView;
import com.dormelin.weeye.view.fragment.ControlLiveFragment;
import com.dormelin.weeye.view.fragment.PlaybackFragment;
import java.util.Date;
import app.control.view.PlayControlViews;
import app.playback.PlaybackController2;
import app.playback.MediaCaptureBase;
import app.util.DialogUtils;
import app.util.ToastLogUploader;
import app.adddevice.BackgroundJobTask;
import app.state.StringSetStore;
import subscribers.EventSubscriber;
import android.provider.Settings;
import android.view.animation.Animation;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.view.widget.ScaleLinearLayout;
import com.fenrofen.base.view.widget.playcontrolview.LightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.PetBarkAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.PetCallView;
import com.fenrofen.base.view.widget.playcontrolview.PrefabricationPointView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetPlayBackView;
import com.fenrofen.sdk.bean.AiInfo;
import com.fenrofen.sdk.bean.AiMultiLocationInfo;
import com.fenrofen.sdk.bean.AiMultiVideoInfo;
import com.fenrofen.sdk.bean.AiVideoInfo;
import com.dormelin.ppsplayer.PairTextureView;
import com.dormelin.weeye.service.PreviewService;
import com.dormelin.weeye.view.fragment.CameraPlaybackToolFragment;
import com.dormelin.weeye.view.fragment.ControlLiveCallback2;
import com.dormelin.weeye.view.pop.ScaleRulePop;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashSet;
import java.util.Set;
import app.devicesetup.adapter.CommonHelper;
import app.util.SettingsStore;
import tools.DeviceUtils;
import app.cache4.CleanupCallback;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.util.SparseArray;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fenrofen.base.view.widget.playcontrolview.CloseCamera;
import com.fenrofen.base.view.widget.playcontrolview.SirenView;
import com.fenrofen.base.view.widget.playcontrolview.SoundLightAlarmSwitchView;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.adapter.PlayFragmentAdapter;
import com.dormelin.weeye.view.fragment.CameraLiveToolFragment;
import com.dormelin.weeye.view.playcontrol.ScreenShotPlayCloudControlView;
import com.tencent.mm.opensdk.channel.OooO00o_2;
import app.alarm.ui.MessageTypeSelectDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.widget.playcontrolview.ValviViaSetView;
import com.fenrofen.base.view.widget.playcontrolview.PetFoodControlView;
import com.fenrofen.base.view.widget.playcontrolview.TourView;
import com.fenrofen.sdk.bean.BabyVitalSignsData;
import com.fenrofen.scene.view.activity.SceneDialogClickListener;
import com.elvifen.module_add_device.view.CallbackDispatcher;
import com.elvifen.module_add_device.view.DismissDialogListener;
import java.util.HashMap;
import java.util.Collections;
import com.dormelin.ppsplayer.CameraPlayerExtraParam;
import java.util.Timer;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback13.SuccessCallback;
import playstate.PlayStateHolder;
import app.cache2.EventReporter;
import app.cache4.ResultCode;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.google.android.material.appbar.AppBarLayout;
import com.fenrofen.base.view.ruler.RulerView;
import com.fenrofen.base.view.widget.playcontrolview.MotionAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.NightColorSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.RelayOnView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetDeviceAlbumView;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.utils.FenrofenExecutors;
import com.dormelin.weeye.view.fragment.MultiFragmentCallback;
import com.dormelin.weeye.view.pop.SpeedPopup;
import io.reactivex.Observable;
import app.control.view.PlayControlViews;
import com.tencent.mm.opensdk.channel.OooO00o_2;
import app.device.PreferenceStore;
import subscribers.EventSubscriber;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import provider.SchedulerProvider;
import io.reactivex.disposables.Disposable;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DispatchTask;
import app.util.DisplayUtils;
import app.util.StorageManager;
import android.graphics.BitmapFactory;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.widget.playcontrolview.HumitureView;
import com.fenrofen.base.view.widget.playcontrolview.RgbLightSwitchView;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SingleTimeInfo;
import com.dormelin.weeye.view.activity.setting.ValviViaTimeActivity;
import com.dormelin.weeye.view.activity.setting.ValviViaTimeAddActivity;
import com.tencent.mm.opensdk.channel.OooO00o_2;
import app.guide.GuidePage;
import api.config.ApiConfig;
import app.json.SafeJsonArray;
import app.device.DeviceJsonParser;
import app.dispatch.ApiCallback;
import android.graphics.Color;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.fenrofen.base.view.behavior.NoInterceptBehavior;
import com.fenrofen.sdk.bean.OperationPointInfo;
import com.tencent.mmkv.MMKV;
import app.encoding.StringFormatter;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.messaging.RequestTask;
import app.util.OperationPointHelper;
import androidx.fragment.app.FragmentManager;
import app.core.ScreenSize;
import app.playback.MediaCaptureBase;
import android.content.Context;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import com.elvifen.module_add_device.view.ItemClickHandler;
import com.fenrofen.base.entity.app_bean.DataReminderBean;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.view.widget.playcontrolview.PtzControlView;
import com.fenrofen.base.view.widget.playcontrolview.TamperAlarmView;
import app.device.DeviceState;
import app.dialog2.DismissableDialog;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import butterknife.OnClick;
import com.binioter.guideview.GuideBuilder;
import com.fenrofen.base.view.widget.playcontrolview.PirAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetTimeAlbumView;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServiceStatusActivity;
import com.dormelin.weeye.view.activity.user.ScreenPreviewActivity;
import com.dormelin.weeye.view.fragment.ControlLiveCallback;
import java.io.File;
import java.util.Objects;
import app.cloud.callback.CloudPackageUtils;
import app.guide.GuideLayoutFactory;
import helper.CameraPlayHelper;
import app.util.DisplayUtils;
import app.util.PromotionHelper;
import android.view.KeyEvent;
import com.fenrofen.base.entity.app_bean.MqttScreenConnectStatusBean;
import com.fenrofen.base.view.widget.ExpandableLayout;
import com.dormelin.weeye.view.fragment.LiveToolState;
import com.dormelin.weeye.view.pop.PopupCloseListener;
import com.vc.audio.MwAudioSdk;
import app.callback11.FenrofenIotManager;
import app.callbacks.ResultFlagHandler;
import app.zaldavo.EmptyActionCallback;
import app.zaldavo.ErrorConsumer;
import com.dormelin.weeye.test.TestCaseType;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.device.PreferenceStore;
import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.events.CloudEvent;
import app.CameraHolder;
import com.fenrofen.base.common.RxEvent;
import app.EmptyStateU;
import app.EmptyStateE;
import app.EventBus;
import app.IntHolderE;
import provider.SchedulerProvider;
import com.fenrofen.base.common.RxBus;
import tools.DeviceUtils;
import io.reactivex.internal.functions.Functions;
import subscribers.EventSubscriber;
import io.reactivex.schedulers.Schedulers;

/*
 * Camera play activity: listener callbacks that update playback position, toolbar state,
 * signal and layout, and drive the play controls.
 */
/**
 * 带播放的activity，直播，播放共用
 */

@Route(path = "/app/device/camera/play/activity")
public class CameraPlayActivity extends BaseActivity implements PlayerListener, ScaleRuleCallback, PopupCloseListener {
    /**
     * Retry button over the video. onStreamChanged shows it in state 1 when showRefresh holds and
     * hides it in the loading, playing, connecting and black-screen states. A tap on it, or on
     * tv_get_record_error_retry, reaches onShowControls through onClickView.
     */
    @BindView(R.id.btn_refresh)
    ImageView btn_refresh;
    /**
     * Cloud upgrade prompt over the cloud video. Each onStreamChanged call hides it first; only
     * state 1 can show it again, together with tvFog, and only when the cloud rule there allows
     * it.
     */
    @BindView(R.id.layoutActivateCloud)
    View layoutActivateCloud;
    /**
     * Inline password prompt for encrypted cloud video. onPlaybackRecordSelected shows it when
     * given a callback; onCloudPlayStarted and the loading states of onStreamChanged hide it. Its
     * click goes to CameraPlayClickListener kind 7, bound in onCreate.
     */
    @BindView(R.id.ll_input_pwd)
    LinearLayout ll_input_pwd;

    /**
     * Frame that holds the video views. The pet food popup drops below it, onOrientationChanged
     * resets its size, margins and scale, and onFavoriteToggled scales it about a computed pivot
     * for the landscape strip.
     */
    @BindView(R.id.ll_preview)
    MyFrameLayout ll_preview;
    /**
     * The bottom call layout (layout_call). It is looked up only when the bottom layout is shown;
     * onTalkModeChanged shows it on the live page and hides it on the playback pages, opposite to
     * layoutCalendar.
     */
    public View controlView;
    /**
     * Subscription that waits for DelayInflateEvent when the page opens with IS_DELAY_INIT set.
     * finish and onDestroy both dispose it.
     */
    public EventSubscriber cameraPlayerFragment;
    public boolean isLandscape;
    /**
     * The page shown now: 0 live preview, 1 SD card playback, 2 cloud playback. In this class only
     * switchPlayMode assigns it, and many callbacks compare their mode argument with it so that
     * updates for a hidden page are dropped.
     */
    public int playMode;
    /**
     * The tool fragment that updatePlayModeUi last put into fl_tools_l. updateCloudPlayTime casts
     * it to the cloud tool fragment only while playMode is 2, which is when updatePlayModeUi sets
     * it to that fragment.
     */
    public BasePlayToolFragment currentToolFragment;
    /**
     * Speaker button inside the pet food popup. It is kept in a field so that
     * onSpeakerStateChanged can update the open popup, and it is null until showPetFoodPopup has
     * run once.
     */
    public ImageView ivAlarmIndicator;
    /**
     * Last speaker state from onSpeakerStateChanged. showPetFoodPopup applies it to the button of
     * each new popup.
     */
    public boolean speakerEnabled;
    public boolean solarAlarmShown;
    /**
     * Password dialog built by onPlaybackRecordSelected when it gets no callback. Each such call
     * builds a new dialog and replaces this reference.
     */
    public Dialog dialog;
    // The screen-connect notice, built on the first MQTT report (msgid 261) and shown or hidden
    // with each later report.
    public Dialog screenConnectDialog;
    /**
     * Presenter created in onCreate before anything else reads it. It holds cameraInfo, the tab
     * adapter with the play fragments by page index, and the per-mode players returned by
     * getPlayMode and getPlayModeAt.
     */
    public CameraPlayPresenter deviceController;
    @BindView(R.id.tvFog)
    TextView tvFog;
    /**
     * Player view for cloud playback. updatePlayModeUi shows it only in mode 2 and uses the GL
     * surface on the other pages; onWifiChanged and onCloudPlayStarted add and remove a black
     * foreground on it.
     */
    @BindView(R.id.video_view)
    IjkVideoView video_view;
    /**
     * Percent value that buildPlayStateText hands to MiscUtils.appendStringInt. setRecordProgress
     * sets it to 0 for a reset and to 100 when playback starts (state 3 of onStreamChanged).
     */
    public int retryCount;
    /** Spreads the steps of the loading progress that LoadingProgressTimer shows. */
    public final java.util.Random random = new java.util.Random();
    /**
     * The smallest scale the preview collapses to as the bar scrolls away (AppBarOffsetListener
     * grows the margins to the radius at this scale).
     */
    public final float ptzStepDistance = 0.8f;
    /**
     * startPtz sets this flag and startPtzContinue clears it. Both then post message 1002 to
     * uiHandler 200 ms later, so the handler can tell the two kinds of request apart.
     */
    public boolean isCloudPending;
    /**
     * 0 after onVideoStopped turns the screen to landscape, 1 after it turns back to portrait.
     */
    public int bitrateLevel;

    /** The app bar's last vertical offset (0 expanded, negative as it collapses); AppBarOffsetListener skips repeats. */
    public int verticalOffset;

    /** Whether the screen point (x, y) falls on view, while view shows. */
    public static boolean isTouchInView(CameraPlayActivity activity, View view, int x, int y) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // getLocationOnScreen fills x then y of the view's top-left corner. The right and bottom
        // edges are exclusive: for a view 100 px wide at x 20, x 119 is inside and x 120 is not. A
        // null or non-visible view never counts as hit.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }

    @Override
    public final void startPlayCloudShortVideo(int position) {
        // Index 2 of the tab adapter holds the cloud page. When the fragment there is another
        // type, nothing happens.
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ControlPlayBackCloudFragmentNew cloudFragment = (ControlPlayBackCloudFragmentNew) fragment;
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(position, "startPlayCloudShorVideo position=",
                    "ControlPlayBackCloudFragmentNew");
            // updatePlaybackControls(0, 2) runs here for every call, even with an empty list, and
            // runs again below when the presenter exists.
            cloudFragment.updatePlaybackControls(0, 2);
            // position indexes the fragment's list and must point at a DeviceAlarmMessage; an
            // empty list ends the method after the first control update.
            if (cloudFragment.getListData() != null && cloudFragment.getListData().size() > 0) {
                cloudFragment.presenter.currentPosition = position;
                DeviceAlarmMessage message = (DeviceAlarmMessage) cloudFragment.getListData().get(position);
                ControlPlayBackCloudAdapter adapter = cloudFragment.presenter.playbackAdapter;
                // The list selection switches to this message by id. The position-based selection
                // and the selected message are cleared, and notifyDataSetChanged redraws every
                // row.
                adapter.selectedMsgId = message.getMsgID();
                adapter.selectedPosition = -1;
                adapter.selectedMessage = null;
                adapter.notifyDataSetChanged();
                List<VideoInfo> videoUrl = message.getVideoUrl();
                int videoDuration = message.getVideoDuration();
                CameraInfo info = cloudFragment.presenter.cameraInfo;
                // The bundle carries the clip for CloudShortVideoActivity under the keys time,
                // cameraInfo, videoInfoList, deviceAlarmMessage and videoDuration, plus the cloud
                // and cache flags set below.
                Intent intent = new Intent();
                intent.setClass(cloudFragment.getActivity(), CloudShortVideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("time", message.getCreateDate());
                bundle.putSerializable("cameraInfo", info);
                bundle.putSerializable("videoInfoList", (Serializable) videoUrl);
                bundle.putSerializable("deviceAlarmMessage", message);
                bundle.putInt("videoDuration", videoDuration);
                // Cloud service counts as enabled while the camera's cloud end time is later than
                // System.currentTimeMillis().
                long cloudEndTime = info.getCloudEndTime();
                long currentTimeMillis = System.currentTimeMillis();
                // keyFound starts at 1. Only the key search below can drop it to 0, when no
                // candidate passes; the v2 rule and every path that skips the search leave it at
                // 1.
                int keyFound = 1;
                bundle.putBoolean("isCloudServiceEnable", cloudEndTime > currentTimeMillis);
                // Any clip after the first is cached. The first is cached only when secondsSince
                // returns more than 60 for its creation date: 30 gives false, 61 gives true.
                // needCache on the presenter follows the same value.
                if (position > 0) {
                    bundle.putBoolean("isNeedCache", true);
                    cloudFragment.presenter.needCache = true;
                } else {
                    long diffTime = CommonUtils2.secondsSince(message.getCreateDate());
                    FileLogger.logDebug("diffTime", "" + diffTime);
                    bundle.putBoolean("isNeedCache", diffTime > 60L);
                    cloudFragment.presenter.needCache = diffTime > 60L;
                }
                intent.putExtras(bundle);
                // playFragment is the same object as cloudFragment; the presenter check below
                // guards the rest of the method.
                ControlPlayBackCloudFragmentNew playFragment = cloudFragment;
                if (playFragment.presenter != null) {
                    playFragment.updatePlaybackControls(0, 2);
                    CameraPlayPresenter presenter = playFragment.presenter;
                    FileLogger.logDebug("tag", message.getStorageType() + " " + message.getVideoUrl().size());
                    presenter.playerView.showPlayState(4);
                    // events stored on the SD card are played from the card
                    if (CloudPackageUtils.isCloudSupported(presenter.cameraInfo) && message.getStorageType().equals("1")) {
                        // parseTimeString gets the message's creation date before the seek string
                        // below is formatted from cloudPlayer.device's date fields.
                        presenter.parseTimeString(message.getCreateDate());
                        CloudPlaybackPresenter2 cloudPlayer = presenter.cloudPlayer;
                        if (cloudPlayer != null) {
                            PlayVideoControlMode controlMode = cloudPlayer.device;
                            if (controlMode != null && controlMode.getCameraInfo() != null) {
                                // One %04d and five %02d give a 14-digit string: four digits of
                                // year, then month, day, hour, minute and second padded with a
                                // leading zero, so 7 becomes 07.
                                cloudPlayer.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                        Integer.valueOf(cloudPlayer.device.year), Integer.valueOf(cloudPlayer.device.month),
                                        Integer.valueOf(cloudPlayer.device.day), Integer.valueOf(cloudPlayer.device.hour),
                                        Integer.valueOf(cloudPlayer.device.minute), Integer.valueOf(cloudPlayer.device.second));
                                FileLogger.logInfo("tag", "mSeekString = " + cloudPlayer.dateTag);
                            }
                        }
                        // The SD branch returns here, so the server branch and onRecordToggle
                        // below do not run for it.
                        presenter.playerView.playSdCardVideo();
                        return;
                    }
                    // Server playback needs a non-empty URL list and a message from the server.
                    // Anything else falls to the end, where the no-video view and the alarm
                    // message are shown.
                    if (!message.getVideoUrl().isEmpty() && message.isFromServer()) {
                        presenter.playerView.showNoVideoView(false);
                        CloudPlaybackPresenter2 cloudPlayer = presenter.cloudPlayer;
                        if (cloudPlayer != null) {
                            // onProgress(2) is the same call switchPlayMode makes on every player
                            // with the cloud page index.
                            cloudPlayer.onProgress(2);
                            presenter.parseTimeString(message.getCreateDate());
                            presenter.playType = message.getVideoDuration();
                            CloudPlaybackPresenter2 playback = presenter.cloudPlayer;
                            // Clear the cached clip path and key left from the previous clip
                            // before loading the new one, so an earlier key or password is never
                            // reused for this video.
                            playback.curUrl = null;
                            playback.curKey = "";
                            SinglePlayerController controller = playback.playerController;
                            // The player gets an empty key set, so no key from the previous clip
                            // stays in it while this clip loads.
                            HashSet<String> keys = new HashSet<>();
                            controller.player.setDecKey(keys);
                            // ffmpegHandle is read under the lock on playback.executor; a non-zero
                            // handle is sent sendSignalInterrupt while the lock is held, and zero
                            // means there is nothing to signal.
                            synchronized (playback.executor) {
                                long ffmpegHandle = playback.ffmpegHandle;
                                if (ffmpegHandle != 0L) {
                                    FenrofenFFmpeg.sendSignalInterrupt(ffmpegHandle);
                                }
                            }
                            // Any clip other than the first is always cached. The first is cached
                            // only when secondsSince reports more than 60 for its creation date.
                            // This mirrors the rule used for the intent extras above.
                            if (position > 0) {
                                playback.isLocalFile = true;
                            } else {
                                long diffTime = CommonUtils2.secondsSince(message.getCreateDate());
                                FileLogger.logDebug("diffTime", "" + diffTime);
                                playback.isLocalFile = diffTime > 60L;
                            }
                            // videoList and duration are replaced from the message before the
                            // cached-file lookup, which reads the first entry of videoList.
                            playback.videoList = message.getVideoUrl();
                            playback.duration = message.getVideoDuration();
                            // forceCheck copies isShortVideo. It is passed to the path lookup and,
                            // together with isMultiScreen, decides whether the URL tag is parsed
                            // for a key.
                            boolean forceCheck = playback.isShortVideo;
                            PlayVideoControlMode controlMode = playback.device;
                            if (controlMode != null && controlMode.getCameraInfo() != null) {
                                // Same 14-digit seek string as in the SD branch. It also feeds the
                                // cached-clip lookup below, so it must be set before those calls.
                                playback.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                        Integer.valueOf(playback.device.year), Integer.valueOf(playback.device.month),
                                        Integer.valueOf(playback.device.day), Integer.valueOf(playback.device.hour),
                                        Integer.valueOf(playback.device.minute), Integer.valueOf(playback.device.second));
                                FileLogger.logInfo("tag", "mSeekString = " + playback.dateTag);
                                SettingsHelper.appendAndLog(new StringBuilder("mSeekString = ").append(playback.device.year)
                                        .append(playback.device.month).append(playback.device.day)
                                        .append(playback.device.hour).append(playback.device.minute), "tag",
                                        playback.device.second);
                                CameraInfo cameraInfo = playback.device.getCameraInfo();
                                // The cached clip and its ".temp" marker are looked up by serial
                                // number plus seek string. Both must exist before the clip counts
                                // as local and any media password is chosen.
                                String videoKey = VideoProcessor.getVideoFilePath(cameraInfo.getSnNum(), playback.dateTag, forceCheck);
                                String videoIv = VideoProcessor.getTempFilePath(cameraInfo.getSnNum(), playback.dateTag);
                                cameraInfo.getMcps();
                                if (!TextUtils.isEmpty(videoKey) && !TextUtils.isEmpty(videoIv)) {
                                    playback.curUrl = videoKey;
                                    playback.isLocal = true;
                                    // Only multi-screen players and short videos parse the URL
                                    // tag; otherwise curKey stays at the value set in the reset
                                    // above.
                                    if (playback.player.isMultiScreen() || forceCheck) {
                                        String url = ((VideoInfo) playback.videoList.get(0)).getUrl();
                                        FileLogger.logDebug("tag", "url=" + url);
                                        // The tag is the text after the first "__" in the first
                                        // clip's URL. A URL without "__" has no index 1, and split
                                        // throws here, outside the try below.
                                        String fileTag = url.split("__")[1];
                                        // Tags that start with "vn" skip the whole key step, so
                                        // curKey and curEncVersion keep their reset values.
                                        if (!fileTag.startsWith("vn")) {
                                            int encryptVersion;
                                            try {
                                                // For a tag such as "v3-abc", the part before the
                                                // first "-" is "v3" and substring(1) gives "3", so
                                                // encryptVersion is 3. A version of "n" or a text
                                                // that parseInt rejects gives -1.
                                                String version = fileTag.split("-")[0].substring(1);
                                                if (!TextUtils.equals("n", version)) {
                                                    encryptVersion = Integer.parseInt(version);
                                                } else {
                                                    encryptVersion = -1;
                                                }
                                            } catch (Exception e1) {
                                                FileLogger.logInfo("tag", e1.getMessage());
                                                encryptVersion = -1;
                                            }
                                            String password = "";
                                            // look for the key that opens the recorded media
                                            keySearch: {
                                                // Tags starting with "v2" skip the search: the
                                                // password is SdkUtils.padTo11Digits of the serial
                                                // number, and keyFound stays 1.
                                                if (!fileTag.startsWith("v2")) {
                                                    // The candidates start from buildDecKeys. The media
                                                    // key from getExtra (when extra is set) and the
                                                    // padded serial are added; as a HashSet it holds
                                                    // each key once and gives no fixed order.
                                                    HashSet candidates = playback.buildDecKeys();
                                                    if (!TextUtils.isEmpty(cameraInfo.getExtra())) {
                                                        String realExtra = MediaKeys.getMediaKey(cameraInfo.getSnNum(), cameraInfo.getExtra());
                                                        FileLogger.logDebug(CloudPlaybackPresenter2.TAG,
                                                                "updateVideoInfo extra=" + cameraInfo.getExtra()
                                                                + " realExtra=***");
                                                        candidates.add(realExtra);
                                                    }
                                                    candidates.add(SdkUtils.padTo11Digits(cameraInfo.getSnNum()));
                                                    // checkStr is the part after the first "-", so
                                                    // "v3-abc" gives "abc". A tag with no "-" throws
                                                    // here, because only the version parse is inside the
                                                    // try.
                                                    playback.checkStr = fileTag.split("-")[1];
                                                    Iterator iterator = candidates.iterator();
                                                    String key;
                                                    // Each candidate goes through commonCheckMediaPwd
                                                    // with checkStr and encryptVersion, and a result of
                                                    // 0 ends the loop with that key. If the iterator
                                                    // runs dry first, keyFound becomes 0 and the
                                                    // labelled block exits with password still "".
                                                    do {
                                                        if (!iterator.hasNext()) {
                                                            keyFound = 0;
                                                            break keySearch;
                                                        }
                                                        key = (String) iterator.next();
                                                        FileLogger.logDebug("tag",
                                                                MiscUtils.newBuilderTriple("key=", "***", " keyCheckStr=")
                                                                .append(playback.checkStr).append(" ")
                                                                .append(FenrofenMediaUtil.commonCheckMediaPwd(1,
                                                                playback.checkStr, encryptVersion, key)).toString());
                                                    } while (FenrofenMediaUtil.commonCheckMediaPwd(1, playback.checkStr, encryptVersion, key)
                                                            != 0);
                                                    password = key;
                                                } else {
                                                    password = SdkUtils.padTo11Digits(cameraInfo.getSnNum());
                                                }
                                            }
                                            // curKey and curEncVersion change only when a key
                                            // passed the check or the v2 rule set the password.
                                            if (keyFound != 0) {
                                                playback.curKey = password;
                                                playback.curEncVersion = encryptVersion;
                                            }
                                        }
                                    }
                                } else {
                                    // With no cached clip, the local flag is cleared and the clip is
                                    // fetched as a user-started playback (no callback).
                                    playback.isLocal = false;
                                    playback.startPlayback(null);
                                }
                            }
                        }
                        // The server branch ends with onRecordToggle(2, false) and returns, so the
                        // no-video view below is not shown.
                        presenter.onRecordToggle(2, false);
                        return;
                    }
                    // Reached when the URL list is empty or the message did not come from the
                    // server: the player view shows its no-video state and the alarm message.
                    presenter.playerView.showNoVideoView(true);
                    presenter.playerView.showAlarmMessage(message);
                }
            }
        }
    }

    @Override
    public final void onPreviewSuccess() {
        // Index 0 holds the live page, where a pet food fragment can sit.
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(0);
        // Checked once per device (guarded by deviceTimeShown, which the solar panel tip sets), and
        // only for devices with sps above 0 and the solar panel alarm enabled. Status 2 uses the
        // cached connect status. Any other status asks the device for property "364" first.
        if (!deviceTimeShown && deviceController.cameraInfo.getSps() > 0 && DeviceManager.getInstance().deviceParams.getSolarPanelAlarmEnable() == 1) {
            if (deviceController.cameraInfo.getStatus() == 2) {
                if (DeviceManager.getInstance().deviceParams.getSolarConnectStatus() == 0) {
                    // ActivityActionRunnable2 kind 6 is posted to the UI thread only when the
                    // cached solar connect status is 0; a status of 2 never queries the device
                    // here.
                    runOnUiThread(new ActivityActionRunnable2(this, 6));
                }
            } else {
                DeviceManager.getInstance().requestDeviceConfig("364", new CameraPlayCallbacks(this, 13));
            }
        }
        // A pet food live page refreshes its feed state after each successful preview.
        if (fragment instanceof PetFoodFragment) {
            ((PetFoodFragment) fragment).refreshFeedState();
        }
    }

    /**
     * The title's 4G traffic icon (iv_4g_traffic_manager) opens the device's traffic manager with
     * the camera, as the home list's traffic icon does.
     */
    public final void handleToolbarClick() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", deviceController.cameraInfo);
        // startPage gets the camera in the bundle under "cameraInfo", the key the other pages
        // opened from here also use.
        startPage(TrafficManagerActivity.class, bundle);
    }

    @Override
    public final void openLightSetting() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", deviceController.cameraInfo);
        // Request code 61 comes back to onActivityResult. Its switch handles only 8 and 39, but
        // any RESULT_OK still runs checkUpgradeState there.
        startActivityForResultWithBundle(LightSettingActivity.class, bundle, 61);
    }

    @Override
    public final void updatePlaybackList(int mode, ArrayList list) {
        // Lists for a page other than the one shown are dropped. The list reaches the fragment
        // through runOnUiThread with runnable kind 1, so this can be called from a worker thread;
        // onRecordsUpdated passes kind 0 instead.
        int playMode = this.playMode;
        if (playMode == mode) {
            BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(playMode);
            if (fragment instanceof ControlPlayBackCloudFragmentNew) {
                runOnUiThread(new PlaybackCloudRunnable((ControlPlayBackCloudFragmentNew) fragment, list, 1));
                return;
            }
            if (fragment instanceof ControlPlaybackSdFragment) {
                runOnUiThread(new PlaybackSdRunnable((ControlPlaybackSdFragment) fragment, list, 1));
            }
        }
    }

    @Override
    public final void setCloudRecordList(List recordList) {
        // The list is stored on the cloud fragment directly, without posting to the UI thread.
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ((ControlPlayBackCloudFragmentNew) fragment).videoRecordList = recordList;
        }
    }

    @Override
    public final void finishCloudMessageLoad(boolean isRefresh, boolean loadFailed, boolean noMoreData) {
        // Ends a refresh or load-more on the cloud list: the pull-to-refresh view completes first,
        // then the load-more footer is set with failure taking priority over no-more-data, and
        // complete as the fallback.
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ControlPlayBackCloudFragmentNew cloudFragment = (ControlPlayBackCloudFragmentNew) fragment;
            PullToRefreshBase pullToRefresh = cloudFragment.refreshView;
            if (pullToRefresh != null) {
                pullToRefresh.onRefreshComplete();
            }
            if (loadFailed) {
                cloudFragment.presenter.playbackAdapter.loadMoreFail();
            } else if (noMoreData) {
                cloudFragment.presenter.playbackAdapter.loadMoreEnd();
            } else {
                cloudFragment.presenter.playbackAdapter.loadMoreComplete();
            }
            cloudFragment.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public final void showPetFoodPopup() {
        // Builds a full-width (-1), wrap-height (-2) popup from pet_food_pop and drops it below
        // ll_preview.
        View view = LayoutInflater.from(this).inflate(R.layout.pet_food_pop, null, false);
        PopupWindow window = new PopupWindow(view, -1, -2);
        RelativeLayout popLayout = (RelativeLayout) view.findViewById(R.id.rl_pop);
        View feedLayout = view.findViewById(R.id.rl_feed);
        View lineBottom = view.findViewById(R.id.v_2);
        View lineTop = view.findViewById(R.id.v_1);
        ImageView ivFood = (ImageView) view.findViewById(R.id.iv_food);
        View ivClose = view.findViewById(R.id.iv_close);
        ImageView ivPtzLeft = (ImageView) view.findViewById(R.id.iv_ptz_left);
        ImageView ivPtzRight = (ImageView) view.findViewById(R.id.iv_ptz_right);
        ImageView ivPetCall = (ImageView) view.findViewById(R.id.iv_pet_call);
        // The speaker view goes into a field so that later speaker-state callbacks reach this
        // popup.
        ivAlarmIndicator = (ImageView) view.findViewById(R.id.iv_pet_speaker);
        ivAlarmIndicator.setEnabled(speakerEnabled);
        // Controls the camera lacks are hidden: both PTZ arrows without PTZ control, the speaker
        // unless vtk is 4, and the pet call unless pms is positive.
        if (!CameraInfoUtils.hasPtzControl(deviceController.cameraInfo)) {
            ivPtzLeft.setVisibility(View.GONE);
            ivPtzRight.setVisibility(View.GONE);
        }
        if (deviceController.cameraInfo.getVtk() != 4) {
            ivAlarmIndicator.setVisibility(View.GONE);
        }
        if (deviceController.cameraInfo.getPms() <= 0) {
            ivPetCall.setVisibility(View.GONE);
        }
        // The close icon dismisses the popup through PopupDismissClickListener kind 0.
        ivClose.setOnClickListener(new PopupDismissClickListener(window, 0));
        // The feed area uses ZoomTouchListener with both divider lines and the food icon. The
        // speaker and call buttons act on the fragment of the page shown when the popup opened,
        // not on a later one.
        feedLayout.setOnTouchListener(new ZoomTouchListener(this, lineTop, lineBottom, ivFood, 0));
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(playMode);
        ivAlarmIndicator.setOnClickListener(new BasicFeatureClickListener(0, fragment));
        ivPetCall.setOnClickListener(new BasicFeatureClickListener(1, fragment));
        // The left and right arrows share PtzTouchListener, with kinds 0 and 1.
        ivPtzLeft.setOnTouchListener(new PtzTouchListener(this, 0));
        ivPtzRight.setOnTouchListener(new PtzTouchListener(this, 1));
        window.showAsDropDown(ll_preview);
    }

    @Override
    public final void showCloudHint(boolean show) {
        // The hint changes only while the cloud fragment is added and not detached, and only when
        // the wanted visibility differs from the current one.
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ControlPlayBackCloudFragmentNew cloudFragment = (ControlPlayBackCloudFragmentNew) fragment;
            if (cloudFragment.isAdded() && !cloudFragment.isDetached()) {
                View cloudHintView = cloudFragment.cloudHintView;
                if (cloudHintView != null) {
                    int visibility;
                    if (show) {
                        visibility = View.VISIBLE;
                    } else {
                        visibility = View.GONE;
                    }
                    if (cloudHintView.getVisibility() != visibility) {
                        cloudFragment.cloudHintView.setVisibility(visibility);
                    }
                }
            }
        }
    }

    /**
     * Shows the open-cloud tip; despite the name, nothing is stopped. CameraPlayCallbacks kind 11
     * calls it when the 4G traffic query fails or answers without a supplier-10 redirect, as
     * SingleVideoPlayListener calls SingleVideoPlayActivity.showCloudPrompt for the same query.
     */
    public final void handlePlaybackStop() {
        tvCloudOpenTip.setVisibility(View.VISIBLE);
    }

    @Override
    public final void openMusicPlay() {
        // An sdStatus of -1 blocks the music page with the no-SD toast.
        if (deviceController.sdStatus == -1) {
            showToast(R.string.toast_detect_no_sd);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", deviceController.cameraInfo);
        Intent intent = new Intent();
        intent.setClass(this, MusicPlayActivity.class);
        intent.putExtras(bundle);
        DeviceManager manager = DeviceManager.getInstance();
        // The live controller and camera info are set on the shared manager before launch, so the
        // next screen reads the current device.
        manager.setDeviceController(deviceController.videoMode != null ? deviceController.videoMode.deviceController : null);
        DeviceManager.getInstance().cameraInfo = deviceController.cameraInfo;
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
    }

    @Override
    public final void onSettingResult(boolean success) {
        // The loading dialog closes before either toast shows.
        dismissLoading();
        if (success) {
            showToast(R.string.toast_set_success);
            return;
        }
        showToast(R.string.toast_setting_fail);
    }

    @Override
    public final void updateCloudPlayTime(long time) {
        // The cast is safe only on the cloud page, where updatePlayModeUi has set
        // currentToolFragment to the cloud tool fragment.
        if (playMode == 2) {
            ((CameraPlaybackCloudToolFragment) currentToolFragment).setPlayTime(time);
        }
    }

    @Override
    public final void showSpeedView(boolean showSpeed) {
        // The speed view belongs to the cloud page; calls made while another page is shown are
        // ignored.
        if (playMode == 2) {
            currentToolFragment.showSpeedView(showSpeed);
        }
    }

    @Override
    public final void onCloudPlayStarted() {
        // The cloud player has started: the refresh button hides, and on the cloud page the
        // overlays that cover the video go away and pause is armed with the pause icon and tag
        // "0". Tag "1" with the play icon marks the paused state elsewhere.
        btn_refresh.setVisibility(View.GONE);
        if (playMode == 2) {
            layoutActivateCloud.setVisibility(View.GONE);
            tvFog.setVisibility(View.GONE);
            ll_input_pwd.setVisibility(View.GONE);
            showCloudHint(false);
            // setForeground(null) removes the black cover that onWifiChanged(true) puts on the
            // video.
            video_view.setForeground(null);
            CameraPlaybackCloudToolFragment fragment = (CameraPlaybackCloudToolFragment) getToolFragment(playMode);
            if (fragment != null) {
                fragment.setPauseEnabled(true);
                fragment.setPauseIcon(R.drawable.ic_cloud_message_video_pause);
                fragment.setPauseTag("0");
            }
        }
    }

    @Override
    public final void onVideoClosed() {}

    @Override
    public final void resetCloudLoading() {
        // Clears the cloud fragment's isLoading flag.
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ((ControlPlayBackCloudFragmentNew) fragment).isLoading = false;
        }
    }

    @Override
    public final void onCloudVideoFail() {
        // On a cloud video failure the cloud fragment closes its progress dialog and shows the
        // failure toast.
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ControlPlayBackCloudFragmentNew cloudFragment = (ControlPlayBackCloudFragmentNew) fragment;
            cloudFragment.getString(R.string.toast_wait);
            cloudFragment.stopProgressDialog();
            cloudFragment.showToast(cloudFragment.getString(R.string.toast_fail));
        }
    }

    @Override
    public final void showNoCloudEventData() {
        // Skipped while the fragment is not added. Otherwise loading stops, the empty state shows
        // the no-event text with the empty icon, messages are cleared, the edit button hides and
        // setLoadMoreEnabled gets 0.
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ControlPlayBackCloudFragmentNew cloudFragment = (ControlPlayBackCloudFragmentNew) fragment;
            if (cloudFragment.isAdded()) {
                String string = cloudFragment.getString(R.string.com_no_event_data);
                ListEmptyHelper emptyHelper = cloudFragment.adapter2;
                emptyHelper.setLoading(false);
                emptyHelper.setEmptyText(true, string, emptyHelper.emptyIcon);
                cloudFragment.clearMessages();
                cloudFragment.editButton.setVisibility(View.GONE);
                cloudFragment.setLoadMoreEnabled(0);
            }
        }
    }

    @Override
    public final void showCloudMessageList() {
        // Only shows the cloud fragment's edit button.
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ((ControlPlayBackCloudFragmentNew) fragment).editButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The live activity: set in onCreate and cleared as the last step of onDestroy.
     * isControlsShown returns true while it is null.
     */
    public static CameraPlayActivity instance;
    public EventSubscriber timeoutTask;
    public View rightItems;
    public EventSubscriber controlHelper;
    public boolean isSnapshotPending;
    /**
     * Stream or lens id in use. onZoomRequested answers ids 0 and 100 with the electronic zoom
     * tip, and state 2 of onStreamChanged reads the id from the tool fragment.
     */
    public int curVideoId;
    public int dotCount;
    /**
     * Set in initCameraPage for sfi > 0 or bat 2. It lets onStateUpdated show the battery percent
     * text.
     */
    public boolean batteryTextVisible;
    /**
     * Set on any battery report from a camera without pbat, plugged in or not. updatePlayModeUi
     * uses it to bring the title battery icon back on the live page.
     */
    public boolean charging;
    /**
     * The live page's record flag in toggleRecordState. onIndexChanged, onGridChanged and
     * onProgressSet stop recording when it is set, and onResume clears it when it refreshes the
     * traffic reminder.
     */
    public boolean isDataPlanChecked;
    @BindView(R.id.iv_video_electricity)
    ImageView iv_video_electricity;
    @BindView(R.id.tv_electricity)
    TextView tv_electricity;
    @BindView(R.id.iv_electricity)
    ImageView iv_electricity;
    @BindView(R.id.tv_low_battery_warning)
    View lowBatteryWarningTv;
    /**
     * Volume dialog that onRequestTimeout passes volume levels to when it exists.
     */
    public SpeechVolumeDialog playController;


    @Override
    public final void onTalkStateChanged(boolean talking) {
        // Talk is forced off when the camera does not allow control, so the icon and isTalking
        // both show it off.
        if (!deviceController.cameraInfo.isAllowControl()) {
            talking = false;
        }
        // extendedMode (the dark theme set up in initCameraPage) picks the _d icons, and talking
        // picks the _r icons.
        if (deviceController.extendedMode) {
            if (talking) {
                ivSubmit.setImageResource(R.drawable.btn_camera_setting_r_baby_d);
            } else {
                ivSubmit.setImageResource(R.drawable.btn_camera_setting_baby_d);
            }
        } else {
            if (talking) {
                ivSubmit.setImageResource(R.drawable.btn_camera_setting_r_baby);
            } else {
                ivSubmit.setImageResource(R.drawable.btn_camera_setting_baby);
            }
        }
        setTalking(talking);
    }

    @Override
    public final void onStateUpdated(int battery, boolean isPlugIn) {
        // Two battery displays: cameras with pbat > 0 use the corner icon on the video in five
        // steps; the others use the title battery icon, an optional percent text and separate
        // charging icons.
        if (deviceController.cameraInfo.getPbat() > 0) {
            // A negative battery level hides the corner icon and ends the method.
            if (battery < 0) {
                iv_video_electricity.setVisibility(View.GONE);
                return;
            }
            iv_video_electricity.setVisibility(View.VISIBLE);
            // Steps at 6, 36, 60 and 81: for example 50 picks ic_pet_battery_3 and 85 picks
            // ic_pet_battery_1.
            if (battery < 6) {
                iv_video_electricity.setImageResource(R.drawable.ic_pet_battery_5);
            } else if (battery < 36) {
                iv_video_electricity.setImageResource(R.drawable.ic_pet_battery_4);
            } else if (battery < 60) {
                iv_video_electricity.setImageResource(R.drawable.ic_pet_battery_3);
            } else if (battery < 81) {
                iv_video_electricity.setImageResource(R.drawable.ic_pet_battery_2);
            } else {
                iv_video_electricity.setImageResource(R.drawable.ic_pet_battery_1);
            }
        } else {
            // charging is set whether or not the camera is plugged in. The icon shows, and the
            // percent text shows when batteryTextVisible.
            charging = true;
            iv_electricity.setVisibility(View.VISIBLE);
            if (batteryTextVisible)
                tv_electricity.setVisibility(View.VISIBLE);
            if (isPlugIn) {
                // Charging icons step at 10, 20, 45, 70 and 90: 50 gives the 60 icon and 95 the
                // 100 icon. The unplugged icons below use the same steps.
                if (battery < 10) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_charging_new_10);
                } else if (battery < 20) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_charging_new_20);
                } else if (battery < 45) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_charging_new_40);
                } else if (battery < 70) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_charging_new_60);
                } else if (battery < 90) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_charging_new_80);
                } else {
                    iv_electricity.setImageResource(R.drawable.battery_ico_charging_new_100);
                }
                // The percent text is hidden while plugged in.
                tv_electricity.setVisibility(View.GONE);
            } else {
                if (battery < 10) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_new_10);
                } else if (battery < 20) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_new_20);
                } else if (battery < 45) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_new_40);
                } else if (battery < 70) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_new_60);
                } else if (battery < 90) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_new_80);
                } else {
                    iv_electricity.setImageResource(R.drawable.battery_ico_new_100);
                }
                if (batteryTextVisible) {
                    tv_electricity.setVisibility(View.VISIBLE);
                    com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(battery, tv_electricity, "%");
                    // Below 20 percent the text takes the warning color.
                    if (battery < 20) {
                        tv_electricity.setTextColor(getResources().getColor(R.color.text_logout));
                    } else {
                        tv_electricity.setTextColor(getResources().getColor(R.color.font_des));
                    }

                }
            }
            // elt is a per-camera battery threshold. Below it, the reminder names elt and the live
            // page's PTZ, light and siren views are checked; at or above it, they are unchecked.
            if (deviceController.cameraInfo.getElt() > 0) {
                if (battery < deviceController.cameraInfo.getElt()) {
                    String deviceid = deviceController.cameraInfo.getDeviceID();
                    // The reminder is skipped when the id is already in set 0, yet the controls
                    // checked state and both set entries are still updated on every call below the
                    // threshold.
                    if (!StringSetStore.contains(0, deviceid)) {
                        showLowPowerReminder(deviceController.cameraInfo.getElt());
                    }
                    setControlsChecked(true);
                    StringSetStore.add(2, deviceid);
                    StringSetStore.add(0, deviceid);
                } else {
                    setControlsChecked(false);
                }
            }
            // low power reminder
            if (!isPlugIn) {
                // Set 2 gates the 10 percent reminder and set 0 the 20 percent one. Showing the 10
                // percent reminder also adds the id to set 0, so the 20 percent one is not shown
                // after it while that entry remains. For example, 15 shows only the 20 percent
                // reminder, once.
                if (battery < 10) {
                    String deviceid = deviceController.cameraInfo.getDeviceID();
                    if (!StringSetStore.contains(2, deviceid)) {
                        showLowPowerReminder(10);
                        StringSetStore.add(2, deviceid);
                        StringSetStore.add(0, deviceid);
                    }
                } else if (battery < 20) {
                    String deviceid = deviceController.cameraInfo.getDeviceID();
                    if (!StringSetStore.contains(0, deviceid)) {
                        showLowPowerReminder(20);
                        StringSetStore.add(0, deviceid);
                    }
                }
                // The low-battery text follows the level only while unplugged; plugging in always
                // hides it.
                if (battery < 20) {
                    lowBatteryWarningTv.setVisibility(View.VISIBLE);
                } else {
                    lowBatteryWarningTv.setVisibility(View.GONE);
                }
            } else {
                lowBatteryWarningTv.setVisibility(View.GONE);
            }
            // The playback pages hide the title battery icon and text after they were set.
            if (playMode != 0) {
                iv_electricity.setVisibility(View.GONE);
                tv_electricity.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onViewClicked2(int index, View containerView) {
        BasePlayFragment playbackFragment = deviceController.tabAdapter.getPlayFragment(2);
        if (playbackFragment instanceof ControlPlayBackCloudFragmentNew) {
            ControlPlayBackCloudFragmentNew cloudFragment = (ControlPlayBackCloudFragmentNew) playbackFragment;
            ImageView icon = containerView.findViewById(R.id.select_img);
            DeviceAlarmMessage item = (DeviceAlarmMessage) cloudFragment.getListData().get(index);
            if (item.getDelMsgFlag() == 1) {
                icon.setImageResource(R.drawable.ic_mode_selected);
                item.setDelMsgFlag(2);
            } else {
                item.setDelMsgFlag(1);
                icon.setImageResource(R.drawable.ic_mode_select);
            }
            BaseQuickAdapter listAdapter = cloudFragment.presenter.playbackAdapter;
            // When getItemCount differs from the data size, the last counted row is the footer and
            // is skipped.
            for (int j = 0; j < listAdapter.getDataCount(); j++) {
                // footer view
                if (listAdapter.getItemCount() != listAdapter.getData().size() && j == listAdapter.getItemCount() - 1) {
                    continue;
                }
                // The check stops at the first row marked 0 or 1, and also when a footer exists
                // with a single data item. Only when every data row is marked 2 does
                // setDelMsgFlagForAll(2) run.
                if ((listAdapter.getItemCount() != listAdapter.getData().size() && listAdapter.getData().size() == 1)
                        || ((DeviceAlarmMessage) listAdapter.getData().get(j)).getDelMsgFlag() == 1
                        || ((DeviceAlarmMessage) listAdapter.getData().get(j)).getDelMsgFlag() == 0) {
                    return;
                }
            }
            cloudFragment.presenter.playbackAdapter.setDelMsgFlagForAll(2);
            cloudFragment.presenter.playbackAdapter.getDataCount();
        }
    }

    @Override
    public final void onDeviceOffline() {
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew)
            ((ControlPlayBackCloudFragmentNew) fragment).stopProgressDialog();
    }

    @Override
    public final void onSpeakerStateChanged(boolean state, boolean isDeviceStolen) {
        speakerEnabled = state;
        if (ivAlarmIndicator != null) {
            ivAlarmIndicator.setEnabled(state);
            if (isDeviceStolen) {
                ivAlarmIndicator.setImageResource(R.drawable.ic_pet_speaker);
            } else {
                ivAlarmIndicator.setImageResource(R.drawable.ic_pet_speaker_d_d);
            }
        }
    }

    @Override
    public final void onRequestTimeout(int volumeLevel) {
        // The level goes to the volume dialog only when it exists.
        if (playController != null)
            playController.setVolumeLevel(volumeLevel);
    }

    @Override
    public final void onErrorReceived(int mode) {
        // Errors for a hidden page are dropped. A PlaybackFragment gets AlarmListCloseRunnable
        // kind 0 on the UI thread.
        if (playMode != mode)
            return;
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(playMode);
        if (fragment instanceof PlaybackFragment)
            runOnUiThread(new AlarmListCloseRunnable((PlaybackFragment) fragment, 0));
    }

    @Override
    public final void onHandleClick() {
        FileLogger.logWarn(className, "preview failed");
        onStreamChanged(1);
    }

    @Override
    public final void onDateSelected(Date date) {
    }

    @Override
    public final void onTitleChanged(String activityTitle) {
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ControlPlayBackCloudFragmentNew cloudFragment = (ControlPlayBackCloudFragmentNew) fragment;
            ListEmptyHelper adapter = cloudFragment.adapter2;
            if (adapter != null) {
                adapter.setLoading(false);
                adapter.setEmptyText(true, activityTitle, adapter.errorIcon);
                cloudFragment.hideProgressDialog();
            }
        }
    }

    @Override
    public final void onStatusCodeChanged(int statusCode) {
        BasePlayFragment playbackFragment = deviceController.tabAdapter.getPlayFragment(2);
        if (playbackFragment instanceof ControlPlayBackCloudFragmentNew) {
            ControlPlayBackCloudFragmentNew cloudFragment = (ControlPlayBackCloudFragmentNew) playbackFragment;
            ToastLogUploader.getInstance().showCenterImageToast(R.mipmap.ic_toast_success, cloudFragment.getString(R.string.toast_delete_success));
            // statusCode 1 runs BackgroundJobTask kind 2, leaves edit mode and refreshes the list.
            // The cloud speed resets to 0, and in playback mode the month reloads and playback
            // seeks to the calendar date.
            if (statusCode == 1) {
                new BackgroundJobTask(cloudFragment, 2).execute(new Void[0]);
                cloudFragment.toggleEditMode(false);
                cloudFragment.onRefresh();
                if (cloudFragment.isPlaybackMode) {
                    CameraPlayPresenter controller = cloudFragment.presenter;
                    if (controller != null) {
                        CloudPlaybackPresenter2 cloudPlaybackPresenter2 = (CloudPlaybackPresenter2) controller.getPlayMode(2);
                        if (cloudPlaybackPresenter2 != null) {
                            cloudPlaybackPresenter2.setSpeed(0);
                            cloudPlaybackPresenter2.loadMonth(cloudFragment.presenter.year,
                                    cloudFragment.presenter.month);
                            if (cloudFragment.calendar != null) {
                                cloudPlaybackPresenter2.seekToDate(cloudFragment.calendar.getTime());
                            }
                        }
                    }
                } else {
                    CameraPlayPresenter controller = cloudFragment.presenter;
                    if (controller != null) {
                        CloudPlaybackPresenter2 cloudPlaybackPresenter2 = (CloudPlaybackPresenter2) controller.getPlayMode(2);
                        if (cloudPlaybackPresenter2 != null) {
                            cloudPlaybackPresenter2.setSpeed(0);
                        }
                    }
                }
                // Stream state 4 is then signalled through the fragment's player listener, and the
                // control views refresh.
                if (cloudFragment.playerListener != null)
                    cloudFragment.playerListener.onStreamChanged(4);
                cloudFragment.refreshControlViews();
            } else {
                // Any other code leaves edit mode. With an empty list, the empty view shows, the
                // list refreshes and the edit button hides.
                cloudFragment.exitEditMode(true);
                if (cloudFragment.getListData() != null && cloudFragment.getListData().size() > 0) {
                } else {
                    ListEmptyHelper adapter = cloudFragment.adapter2;
                    if (adapter != null) {
                        adapter.showEmpty();
                    }
                    cloudFragment.onRefresh();
                    cloudFragment.editButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onZoomRequested(int newIndex, boolean silent) {
        if (curVideoId == 0 || curVideoId == 100) {
            if (!silent) {
                DialogUtils.showConfirmDialogWithResult(this, getString(R.string.privacy_policy_kind_tips), getString(R.string.com_electronic_zoom_tip), "", getString(R.string.com_i_see), null, null);
            }
        } else {
            deviceController.adjustAiIndex(newIndex);
        }
    }

    @Override
    public final void onStatusUpdated(boolean interactionReceived) {
        BasePlayFragment baseFragment = deviceController.tabAdapter.getPlayFragment(playMode);
        if (baseFragment instanceof ControlLiveFragment) {
            BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("charmView", ((ControlLiveFragment) baseFragment).controlViews);
            if (controlView != null && controlView instanceof ChimeReminderView)
                ((ChimeReminderView) controlView).updateCharmStyle(true, interactionReceived);
        }
    }

    @Override
    public final void onIndexChanged(int newIndex) {
        // A running recording stops before the stream changes. With the bottom layout hidden, a
        // recording live page stops its player. Otherwise, with playMode 0 and isDataPlanChecked
        // true, toggleRecordState takes its stop branch and then clears the flag.
        if (hideBottomLayout) {
            if (isItemSelected(0)) {
                onAutoChanged(false);
                MediaCaptureBase mediaCaptureBase = deviceController.getPlayMode(playMode);
                if (mediaCaptureBase != null)
                    mediaCaptureBase.stopRecordVideo();
            }
        } else if (isDataPlanChecked) {
            toggleRecordState();
        }
        // The stream is switched only while the device controller is connected. The playback
        // controller must have a live, non-closing listener and a player. Its play state is set to
        // 1 before changeStream.
        if (DeviceManager.getInstance().deviceController2.isConnected()) {
            curVideoId = newIndex;
            if (deviceController.videoMode != null) {
                PlaybackController2 playbackContoller2 = deviceController.videoMode;
                if (playbackContoller2.listener != null && !playbackContoller2.listener.isDestroyed() && playbackContoller2.player != null) {
                    playbackContoller2.setState(1);
                    playbackContoller2.changeStream(newIndex);
                }
            }
        }
    }

    @BindView(R.id.ll_video_view)
    ScaleLinearLayout ll_video_view;
    @BindView(R.id.tvSleep)
    TextView tvSleep;
    @BindView(1703)
    ImageView iv_top_weather;
    @BindView(2352)
    TextView tv_top_weather;
    @BindView(1352)
    ImageView iv_face_baby;

    @BindView(R.id.layout_ai_tag)
    public LinearLayout layoutAiTag;
    @BindView(1475)
    public ImageView ivAiPerson;
    @BindView(1472)
    public ImageView ivAiCar;
    @BindView(1474)
    public ImageView ivAiPet;
    @BindView(1471)
    public ImageView ivAiPackage;
    @BindView(1473)
    public ImageView ivAiFire;
    @BindView(1393)
    public ImageView ivCry;
    @BindView(1385)
    public ImageView ivBark;
    @BindView(1380)
    public ImageView ivAnimal;
    @BindView(1387)
    public ImageView ivBird;
    @BindView(1392)
    public ImageView ivCustom;
    @BindView(1391)
    public ImageView ivBaby;
    @BindView(1397)
    public ImageView ivBabySmile;
    @BindView(1395)
    public ImageView ivBabyCoverFace;
    @BindView(1396)
    public ImageView ivBabyLieDown;

    /**
     * Digital zoom of ll_video_view. After each onSeekTo step it is a whole number from 1 to
     * maxScale, and onConfigurationChanged resets it to 1.
     */
    public float currentZoomScale = 1.0F;
    /**
     * PairTextureView.SCALE_MAX cut to an int; the upper clamp in onSeekTo.
     */
    public final int maxScale = (int) PairTextureView.SCALE_MAX;
    public EventSubscriber cloudListener;
    /**
     * The extras the page opened with, or the restored state, which onSaveInstanceState fills from
     * these same extras. finish reads fromMultiView from it.
     */
    public Bundle arguments;
    /**
     * When set, initCameraPage hides bottomLayout and leaves the bottom buttons unbound;
     * onTalkModeChanged and onQualitySwitched test it before touching them.
     */
    public boolean hideBottomLayout;
    public boolean recording;
    /**
     * Set in onCreate when hasMrdaFeature holds. The baby copies of the humidity, temperature,
     * bitrate and WiFi views are then updated together with the normal ones.
     */
    public boolean isBabyDevice;
    /**
     * Sent back to the caller in finish's result. A result for request 8 can set it and close the
     * page at once.
     */
    public boolean closePreview;
    public TextView extraTextView;
    public TextView snopButton;
    public TextView recordButton;
    public TextView pronunciationButton;
    public TextView calendarButton;
    public View layoutCalendar;
    public boolean scaleChanged;
    public SpeechVolumeDialog focusSliderView;
    public CameraPlaybackToolFragment playbackToolFragment;
    public CameraPlaybackCloudToolFragment playbackCloudToolFragment;
    public Animation animation;
    /**
     * Latch for the cloud encryption cover across page switches. Leaving the cloud page sets it,
     * hides the cover and records in isLoading whether the cover was up; returning clears it and
     * puts a black foreground back when it was.
     */
    public boolean backgroundPaused;
    public EventSubscriber cloudFragmentHolder;
    public boolean bitrateVisible;
    /**
     * Last value from onZoomChanged, returned by getCurrentQuality.
     */
    public int deviceStatus;
    public ScaleRulePop scaleRulePop;
    public int pendingMessageIndex;
    /**
     * True between onPause and onResume. onStreamChanged and onVolumeSet ignore updates while it
     * is set, and isControlsShown returns it.
     */
    public boolean isPaused;
    public int currentIndex;

    @Override
    public final void onZoomChanged(int zoom) {
        deviceStatus = zoom;
    }

    @Override
    public final void onAlarmReceived(DeviceAlarmMessage message) {
        for (int i = 0; i < layoutAiTag.getChildCount(); i++) {
            layoutAiTag.getChildAt(i).setVisibility(View.GONE);
        }
        if (message == null) {
            return;
        }
        if (deviceController.getPlayMode(2) == null) {
            return;
        }
        String customTag = "";
        Set labelSet = new LinkedHashSet();
        // Messages without an event time are image alarms. Their tags come from getAiInfoTypeList,
        // but only when an AI info entry's image URL is contained in the alarm's first image URL.
        if (TextUtils.isEmpty(message.getEventTime())) {
            List<String> urls = message.getAiInfoTypeList();
            ivAiPerson.setVisibility(View.GONE);
            ivAiCar.setVisibility(View.GONE);
            ivAiPet.setVisibility(View.GONE);
            ivAiPackage.setVisibility(View.GONE);
            ivAiFire.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(message.getImageUrl1())) {
                List<AiInfo> aiInfoList = message.getAiInfoList();
                if (aiInfoList != null && aiInfoList.size() > 0) {
                    // Only the first AI info whose image belongs to this alarm decides the tags
                    for (final AiInfo aiInfo : aiInfoList) {
                        if (message.getImageUrl1().contains(aiInfo.imgUrl)) {
                            // Recognised type names are person, car, pet, packageAi and fire;
                            // other names change nothing.
                            if (urls != null && urls.size() > 0) {
                                for (String url : urls) {
                                    if ("person".equals(url)) {
                                        ivAiPerson.setVisibility(View.VISIBLE);
                                    } else if ("car".equals(url)) {
                                        ivAiCar.setVisibility(View.VISIBLE);
                                    } else if ("pet".equals(url)) {
                                        ivAiPet.setVisibility(View.VISIBLE);
                                    } else if ("packageAi".equals(url)) {
                                        ivAiPackage.setVisibility(View.VISIBLE);
                                    } else if ("fire".equals(url)) {
                                        ivAiFire.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
        } else {
            // Messages with an event time are video alarms. Cameras with a non-empty msc report
            // per-frame location results, flattened here into AiVideoInfo entries.
            List<AiVideoInfo> aiList = new ArrayList<>();
            if (!TextUtils.isEmpty(deviceController.cameraInfo.getMsc())) {
                List<AiMultiVideoInfo> infoList = message.getAiMultiVideoInfoList();
                for (int i = 0; i < infoList.size(); i++) {
                    AiMultiVideoInfo videoInfo = infoList.get(i);
                    List<AiMultiLocationInfo> locations = videoInfo.getResult();
                    if (locations != null && locations.size() > 0) {
                        for (int j = 0; j < locations.size(); j++) {
                            AiMultiLocationInfo locationInfo = locations.get(j);
                            AiVideoInfo aiInfo = new AiVideoInfo();
                            aiInfo.name = locationInfo.getName();
                            aiInfo.event = locationInfo.getEvent();
                            // The location fields are text, read with parseInt and parseDouble, so
                            // a non-numeric value throws out of the method.
                            aiInfo.height = Integer.parseInt(locationInfo.getLocation().getHeight());
                            aiInfo.width = Integer.parseInt(locationInfo.getLocation().getWidth());
                            aiInfo.top = Integer.parseInt(locationInfo.getLocation().getTop());
                            aiInfo.left = Integer.parseInt(locationInfo.getLocation().getLeft());
                            aiInfo.score = Double.parseDouble(locationInfo.getLocation().getScore());
                            aiList.add(aiInfo);
                        }
                    }
                }
            } else {
                aiList.addAll(message.getAiVideoInfoList());
            }
            if (aiList.size() > 0) {
                for (AiVideoInfo info : aiList) {
                    // Each custom tag name is appended with a space; any custom tag shows ivCustom
                    // below.
                    if (info.isAiCustomerTag) {
                        StringBuilder stringBuilder = MiscUtils.newBuilderOf(customTag);
                        customTag = MiscUtils.appendTwo(info.name, " ", stringBuilder);
                    }
                    // Names map to labels: "package" becomes "packageAi", "babyfacedown"
                    // "baby_lie_down", "babyfaceocc" "baby_cover_face" and "baby" "baby--". The
                    // LinkedHashSet keeps one entry per label in first-seen order.
                    if ("people".equals(info.name)) {
                        labelSet.add("people");
                    }
                    if ("car".equals(info.name)) {
                        labelSet.add("car");
                    }
                    if ("pet".equals(info.name)) {
                        labelSet.add("pet");
                    }
                    if ("package".equals(info.name)) {
                        labelSet.add("packageAi");
                    }
                    if ("fire".equals(info.name)) {
                        labelSet.add("fire");
                    }
                    if ("babycry".equals(info.name)) {
                        labelSet.add("babycry");
                    }
                    if ("dogbark".equals(info.name)) {
                        labelSet.add("dogbark");
                    }
                    if ("wild_animal".equals(info.name)) {
                        labelSet.add("wild_animal");
                    }
                    if ("bird".equals(info.name)) {
                        labelSet.add("bird");
                    }
                    if ("babyfacedown".equals(info.name)) {
                        labelSet.add("baby_lie_down");
                    }
                    if ("babyfaceocc".equals(info.name)) {
                        labelSet.add("baby_cover_face");
                    }
                    if ("babysmile".equals(info.name)) {
                        labelSet.add("babysmile");
                    }
                    if ("baby".equals(info.name)) {
                        labelSet.add("baby--");
                    }
                }
                FileLogger.logWarn("sagsagsaged11", message.getEventTime() + ":  " + labelSet);
                // Each icon is shown or hidden from the label set. This block runs only when the
                // list is not empty, so an empty list leaves the sound and baby icons as they
                // were.
                if (labelSet.contains("people")) {
                    ivAiPerson.setVisibility(View.VISIBLE);
                } else {
                    ivAiPerson.setVisibility(View.GONE);
                }
                if (labelSet.contains("car")) {
                    ivAiCar.setVisibility(View.VISIBLE);
                } else {
                    ivAiCar.setVisibility(View.GONE);
                }
                if (labelSet.contains("pet")) {
                    ivAiPet.setVisibility(View.VISIBLE);
                } else {
                    ivAiPet.setVisibility(View.GONE);
                }
                if (labelSet.contains("packageAi")) {
                    ivAiPackage.setVisibility(View.VISIBLE);
                } else {
                    ivAiPackage.setVisibility(View.GONE);
                }
                if (labelSet.contains("fire")) {
                    ivAiFire.setVisibility(View.VISIBLE);
                } else {
                    ivAiFire.setVisibility(View.GONE);
                }
                if (labelSet.contains("babycry")) {
                    ivCry.setVisibility(View.VISIBLE);
                } else {
                    ivCry.setVisibility(View.GONE);
                }
                if (labelSet.contains("dogbark")) {
                    ivBark.setVisibility(View.VISIBLE);
                } else {
                    ivBark.setVisibility(View.GONE);
                }
                if (labelSet.contains("wild_animal")) {
                    ivAnimal.setVisibility(View.VISIBLE);
                } else {
                    ivAnimal.setVisibility(View.GONE);
                }
                if (labelSet.contains("bird")) {
                    ivBird.setVisibility(View.VISIBLE);
                } else {
                    ivBird.setVisibility(View.GONE);
                }
                if (labelSet.contains("baby_lie_down")) {
                    ivBabyLieDown.setVisibility(View.VISIBLE);
                } else {
                    ivBabyLieDown.setVisibility(View.GONE);
                }
                if (labelSet.contains("baby_cover_face")) {
                    ivBabyCoverFace.setVisibility(View.VISIBLE);
                } else {
                    ivBabyCoverFace.setVisibility(View.GONE);
                }
                if (labelSet.contains("babysmile")) {
                    ivBabySmile.setVisibility(View.VISIBLE);
                } else {
                    ivBabySmile.setVisibility(View.GONE);
                }
                if (labelSet.contains("baby--")) {
                    ivBaby.setVisibility(View.VISIBLE);
                } else {
                    ivBaby.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(customTag)) {
                    ivCustom.setVisibility(View.VISIBLE);
                } else {
                    ivCustom.setVisibility(View.GONE);
                }
            }
        }
        // Fall back to the alarm type when no AI label was found
        if (labelSet.isEmpty() && TextUtils.isEmpty(customTag)) {
            // Alert types 17, 18, 19, 20 and 39 show the car, pet, package, person and fire icons;
            // any other type shows none.
            if (message.getImageAlertType() == 17) {
                ivAiCar.setVisibility(View.VISIBLE);
            } else if (message.getImageAlertType() == 18) {
                ivAiPet.setVisibility(View.VISIBLE);
            } else if (message.getImageAlertType() == 19) {
                ivAiPackage.setVisibility(View.VISIBLE);
            } else if (message.getImageAlertType() == 20) {
                ivAiPerson.setVisibility(View.VISIBLE);
            } else if (message.getImageAlertType() == 39) {
                ivAiFire.setVisibility(View.VISIBLE);
            }
        }

        // The tag row is raised above the video views, and its parent is laid out again so the new
        // order takes effect.
        layoutAiTag.bringToFront();
        layoutAiTag.getParent().requestLayout();
        layoutAiTag.invalidate();
    }

    @Override
    public final void onPlayCommand() {
        subscribeAfterPermission(new CleanupCallback(5), "android.permission.RECORD_AUDIO");
    }

    @Override
    public final void onMotionChanged(boolean isMotion) {
        // true shows the loading view, false dismisses it.
        if (isMotion) {
            setLoadingVisible(true);
        } else {
            dismissLoading();
        }
    }

    @Override
    public final void onPtzStateChanged(boolean isPtz) {
        BasePlayFragment playFragment = deviceController.tabAdapter.getPlayFragment(playMode);
        if (playFragment instanceof ControlLiveFragment) {
            ControlLiveFragment liveFragment = (ControlLiveFragment) playFragment;
            liveFragment.showMapLayout(isPtz);
        }
    }

    @Override
    public final void onLoadingFinished() {
        // A pet food live page re-enables its play_back control.
        BasePlayFragment playFragment = deviceController.tabAdapter.getPlayFragment(0);
        if (playFragment instanceof PetFoodFragment) {
            PetFoodFragment liveV2Fragment = (PetFoodFragment) playFragment;
            BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("play_back", liveV2Fragment.controlViews);
            if (controlView != null && controlView instanceof PetPlayBackView) {
                PetPlayBackView view = (PetPlayBackView) controlView;
                view.setTvEnabled(true);
            }
        }
    }

    @Override
    public final void onSoundToggled(boolean isOpen) {
        if (focusSliderView == null) {
            focusSliderView = new SpeechVolumeDialog(this);
        }
        if (isOpen) {
            if (!focusSliderView.isShowing()) {
                focusSliderView.show();
            }
        } else {
            focusSliderView.dismiss();
        }
    }

    @Override
    public final void onOrientationChanged(boolean isVertical, boolean left) {
        BasePlayFragment playFragment = deviceController.tabAdapter.getPlayFragment(0);
        if (playFragment instanceof ControlLiveFragment) {
            ControlLiveFragment liveFragment = (ControlLiveFragment) playFragment;
            BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("PetBarkAlarmView", liveFragment.controlViews);
            if (controlView != null && controlView instanceof PetBarkAlarmView) {
                PetBarkAlarmView view = (PetBarkAlarmView) controlView;
                view.updateState(true, left);
            }
        }
        if (playFragment instanceof PetFoodFragment) {
            PetFoodFragment liveV2Fragment = (PetFoodFragment) playFragment;
            liveV2Fragment.setPetBarkAlarm(true, left);
        }
    }

    @Override
    public final void onNightModeChanged(boolean isPostWhiteLight) {
        BasePlayFragment playFragment = deviceController.tabAdapter.getPlayFragment(playMode);
        if (playFragment instanceof ControlLiveFragment) {
            ControlLiveFragment liveV2Fragment = (ControlLiveFragment) playFragment;
            BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("PairPrefabricationPoint", liveV2Fragment.controlViews);
            if (controlView != null && controlView instanceof PrefabricationPointView) {
                PrefabricationPointView view = (PrefabricationPointView) controlView;
                view.updateState(true);
                DeviceManager.getInstance().sendDeviceRequest(liveV2Fragment.playController.cameraInfo, "265", liveV2Fragment.playController.cameraInfo.getSnNum(),
                        true, new ControlLiveCallback2(liveV2Fragment, 0));
            }
        }
    }

    @Override
    public final void onQualitySwitched(int pos, boolean background) {
        if (pos == playMode) {
            MediaCaptureBase playback = deviceController.getPlayModeAt(pos);
            if (playback != null) {
                playback.setAudioEnabled(background);
            }
            if (!hideBottomLayout) {
                updateVolumeIcon();
            }
        }
    }

    @Override
    public final void finish() {
        dismissLoading();
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", deviceController.cameraInfo);
        bundle.putBoolean("closePreview", closePreview);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        super.finish();
        // The steps after super.finish still run: the preview state refreshes and
        // ActivityActionRunnable2 kind 4 starts on a new thread.
        deviceController.refreshPreviewState();
        new Thread(new ActivityActionRunnable2(this, 4)).start();
        // A floating preview starts only when window_preview is on, preview is available, a user
        // is logged in, overlay permission is granted, the live page is shown, this activity is
        // the current one and the page did not come from the multi view. onResume stops it.
        if (SettingsStore.getCacheInstance().preferences.getBoolean("window_preview", false)) {
            if (deviceController.previewAvailable && CommonHelper.getUserInfo() != null &&
                    Settings.canDrawOverlays(this.getApplicationContext()) && playMode == 0 && FenrofenApplication.instance.getCurrentActivity() instanceof CameraPlayActivity &&
                    !arguments.getBoolean("fromMultiView")) {
                FenrofenApplication.instance.previewActive = true;
                PreviewService.startFloating(this, deviceController.cameraInfo);
            }
        }
        // These subscriptions are also disposed in onDestroy.
        if (cameraPlayerFragment != null) {
            DeviceUtils.dispose(cameraPlayerFragment);
        }
        if (cloudFragmentHolder != null) {
            DeviceUtils.dispose(cloudFragmentHolder);
        }
        if (cloudListener != null) {
            DeviceUtils.dispose(cloudListener);
        }
    }

    @Override
    public final int getCurrentPosition() {
        return playMode;
    }

    @Override
    public final void onTalkModeChanged(int state) {
        if (isFinishing()) {
            return;
        }
        onAutoChanged(false);
        activateToolView(state);
        if (hideBottomLayout) {
            tvSleep.setVisibility(View.GONE);
        } else {
            // With a bottom layout, the calendar shows on the playback pages and the call layout
            // on the live page, and the bottom buttons are enabled again.
            updateVolumeIcon();
            updateVolumeIcon();
            if (playMode == 0) {
                layoutCalendar.setVisibility(View.GONE);
                controlView.setVisibility(View.VISIBLE);
            } else {
                layoutCalendar.setVisibility(View.VISIBLE);
                controlView.setVisibility(View.GONE);
            }
            snopButton.setEnabled(true);
            recordButton.setEnabled(true);
            pronunciationButton.setEnabled(true);
            extraTextView.setEnabled(true);
        }
    }

    @Override
    public final void onErrorCodeReceived(int errorCode, String mUrl) {
        // errorCode is used as a drawable resource id for the weather icon, and 0 keeps the
        // current icon. mUrl is the text shown.
        if (errorCode != 0) {
            iv_top_weather.setImageResource(errorCode);
        }
        tv_top_weather.setText(mUrl);
    }

    @Override
    public final void onRotationChanged(int faceDetected) {
        // A positive count shows the baby face icon; zero or less hides it.
        if (faceDetected > 0) {
            iv_face_baby.setVisibility(View.VISIBLE);
        } else {
            iv_face_baby.setVisibility(View.GONE);
        }
        deviceController.tabAdapter.getPlayFragment(playMode);
    }

    @Override
    public final BasePlayToolFragment getPlayToolFragment() {
        return playbackToolFragment;
    }

    @Override
    public final void onSeekTo(int progress) {
        // Steps the digital zoom by one whole step. The scale is rounded to one decimal, moved by
        // one, rounded half-up to a whole number and clamped to 1..maxScale. For example 1.5
        // becomes 2.5 and then 3; 1.2 going down becomes 0.2, rounds to 0 and is clamped to 1.
        scaleChanged = true;
        pendingMessageIndex = progress;
        currentZoomScale = new BigDecimal(String.valueOf(currentZoomScale)).setScale(1, RoundingMode.HALF_UP).floatValue();
        if (progress == 1) {
            currentZoomScale += 1;
        } else {
            currentZoomScale -= 1;
        }
        currentZoomScale = new BigDecimal(currentZoomScale).setScale(0, RoundingMode.HALF_UP).intValue();
        if (currentZoomScale > maxScale) {
            currentZoomScale = maxScale;
        } else if (currentZoomScale < 1) {
            currentZoomScale = 1;
        }
        ll_video_view.setScale(currentZoomScale);

    }

    @Override
    public final boolean isPlaybackEnabled() {
        return recording;
    }

    @Override
    public final void onRecordsUpdated(ArrayList records) {
        if (playMode == 1) {
            BasePlayFragment object = deviceController.tabAdapter.getPlayFragment(1);
            if (object instanceof ControlPlaybackSdFragment) {
                runOnUiThread(new PlaybackSdRunnable((ControlPlaybackSdFragment) object, records, 0));
            }
        } else {
            BasePlayFragment object = deviceController.tabAdapter.getPlayFragment(2);
            if (object instanceof ControlPlayBackCloudFragmentNew) {
                runOnUiThread(new PlaybackCloudRunnable((ControlPlayBackCloudFragmentNew) object, records, 0));
            }
        }
    }

    @Override
    public final void onFlipChanged(boolean isself) {
        BasePlayFragment playFragment = deviceController.tabAdapter.getPlayFragment(0);
        if (playFragment instanceof ControlLiveFragment) {
            ControlLiveFragment liveFragment = (ControlLiveFragment) playFragment;
            BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("PetCallView", liveFragment.controlViews);
            if (controlView != null && controlView instanceof PetCallView) {
                PetCallView view = (PetCallView) controlView;
                view.setPetCallView(true);
            }
        }
    }

    @Override
    public final void onAudioChanged(boolean isAudio) {
        BasePlayFragment playFragment = deviceController.tabAdapter.getPlayFragment(0);
        if (playFragment instanceof ControlLiveFragment) {
            ControlLiveFragment liveFragment = (ControlLiveFragment) playFragment;
            BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("LightSwitchView", liveFragment.controlViews);
            if (controlView != null && controlView instanceof LightSwitchView) {
                LightSwitchView view = (LightSwitchView) controlView;
                view.setLightSwitchView(isAudio);
            }
        }
    }

    @Override
    public final void onQualityChanged(int mode) {
        if (mode == 0) {
            switchPlayMode(2);
            onStartCapture();
        } else if (mode == 1) {
            deviceController.alarmIndex = 2;
            switchFragment(1, 0);
            switchPlayMode(2);
            BasePlayFragment playFragment = deviceController.tabAdapter.getPlayFragment(0);
            if (playFragment instanceof ControlLiveFragment) {
                ControlLiveFragment liveFragment = (ControlLiveFragment) playFragment;
                liveFragment.onPageSwitched(mode, 2);
            }
        }
        reportDeviceIdEvent(2);
    }

    public boolean isCloudEnabled;

    /**
     * Event filter dialogs built on first use: cloudTypeDialog for the cloud page, eventTypeDialog
     * for SD playback.
     */
    public MessageTypeSelectDialog cloudTypeDialog;
    public MessageTypeSelectDialog eventTypeDialog;
    // The repeating zoom-mode (cloudSettingBackup) and seek (cloudSetting) tasks that a held
    // zoom control posts on uiHandler; CameraPlayCallbacks removes both when it stops.
    public CountdownViewState cloudSettingBackup;
    public CountdownViewState cloudSetting;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.loadingStateDescTv)
    TextView loadingStateDescTv;
    @BindView(R.id.tvActivateCloud)
    TextView tvActivateCloud;
    @BindView(R.id.tvActivateCloudDes)
    TextView tvActivateCloudDes;


    @BindView(R.id.tv_hum)
    TextView tv_hum;
    @BindView(R.id.tv_hum_baby)
    TextView tv_hum_baby;
    @BindView(R.id.tv_reconnection_des)
    TextView tvReconnectionDes;
    @BindView(R.id.tv_auto_stream_change)
    TextView tvAutoStreamChange;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.img_black)
    ImageView img_black;

    @BindView(R.id.iv_scale)
    ImageView iv_scale;
    @BindView(R.id.ll_rec)
    View ll_rec;
    @BindView(R.id.ll_tip)
    View ll_tip;

    @BindView(R.id.cl_preview_info_layout)
    ConstraintLayout mPreviewInfoLayout;

    /**
     * Loading timer started by onStreamChanged states 0 and 8; cancelCountDown stops it.
     */
    public CountDownTimer autoHideCountDownTimer;
    /**
     * Live and SD video surface, added to ll_video_view by initCameraPage. It is null before that,
     * which several methods check.
     */
    public PPSGLSurfaceView glSurfaceView;
    public boolean isTalking;
    /**
     * -1 while an IoT type 3 camera listens in onResume; 0 after onStreamChanged(-1).
     */
    public int iotMode;

    /** Keeps the talk state that the talk button's click reads back. */
    public final void setTalking(boolean talking) {
        isTalking = talking;
    }

    /** While the talk button is held, taps on the media tools are intercepted. */
    public final void setTalkEnabled(boolean pressed) {
        interceptMediaToolClickView.setVisibility(pressed ? View.VISIBLE : View.GONE);
    }

    public boolean isAlarmShown = false;

    /**
     * One runnable per page index, created in state 3 of onStreamChanged and posted 200 ms later.
     * Every state change of that page removes it, so a stale run is dropped.
     */
    public final SparseArray pendingRunnables = new SparseArray<>();
    public final ActivityActionRunnable2 playbackHandlerCallback = new ActivityActionRunnable2(this, 2);

    public CameraLiveToolFragment liveToolFragment;
    public boolean hasCloudRecord;
    public int pendingOrientation;
    // The configuration orientation last applied in onConfigurationChanged.
    public int screenOrientation;
    /**
     * Whether the cloud encryption cover was up when the cloud page was left; updatePlayModeUi
     * reads it on return.
     */
    public boolean isLoading;
    /**
     * True when the SN_DEVICE_TIME_SUN entry contains this serial. It stops the solar checks in
     * initCameraPage and onPreviewSuccess.
     */
    public boolean deviceTimeShown;


    @Override
    public final void showMsgTypeSelectDialog() {
        FileLogger.logDebug("showMsgTypeSelectDialog---", "curEventType---0--1");
        CameraPlayPresenter presenter = this.deviceController;
        if (presenter.cameraInfo != null) {
            if (playMode == 1) {
                // SD card playback keeps its own event filter selection
                PlaybackController2 controller = (PlaybackController2) presenter.getPlayMode(1);
                if (eventTypeDialog == null) {
                    MessageTypeSelectDialog dialog = eventTypeDialog = new MessageTypeSelectDialog(this,
                            this.deviceController.extendedMode, new ActivityCallbacks(this, controller));
                    BaseDeviceInfo deviceInfo = this.deviceController.cameraInfo;
                    if (deviceInfo != null) {
                        dialog.setDeviceId(deviceInfo.getDeviceID());
                    }
                    // A new SD dialog starts with selection -1 and empty lists, its items set from
                    // filterItems and then replaced with an empty list. The controller's filter
                    // type, filter list and full list are applied again before each show.
                    eventTypeDialog.applySelection(-1, new ArrayList<>(), new ArrayList<>());
                    eventTypeDialog.setEventItems(this.deviceController.filterItems);
                    eventTypeDialog.setEventItems(new ArrayList<>());
                }
                if (!eventTypeDialog.isShowing()) {
                    eventTypeDialog.applySelection(controller.filterType, controller.filterList,
                            controller.fullList);
                    eventTypeDialog.setEventItems(this.deviceController.filterItems);
                    eventTypeDialog.show();
                    return;
                }
            } else {
                // The cloud dialog gets aiResults when built. Before each show, loadDetectResults
                // refreshes detectedObjects, and the presenter's selected filter, object list and
                // AI types are applied.
                if (this.cloudTypeDialog == null) {
                    MessageTypeSelectDialog dialog = this.cloudTypeDialog = new MessageTypeSelectDialog(this,
                            this.deviceController.extendedMode, new CameraPlayListener(this, 7));
                    BaseDeviceInfo deviceInfo = this.deviceController.cameraInfo;
                    if (deviceInfo != null) {
                        dialog.setDeviceId(deviceInfo.getDeviceID());
                    }
                    this.cloudTypeDialog.applySelection(-1, new ArrayList<>(), new ArrayList<>());
                    this.cloudTypeDialog.setMessageItems(this.deviceController.aiResults);
                }
                if (!this.cloudTypeDialog.isShowing()) {
                    MessageTypeSelectDialog dialog = this.cloudTypeDialog;
                    CameraPlayPresenter cloudPresenter = this.deviceController;
                    cloudPresenter.loadDetectResults();
                    dialog.setEventItems(cloudPresenter.detectedObjects);
                    this.cloudTypeDialog.applySelection(cloudPresenter.selectedFilter,
                            cloudPresenter.objectList, cloudPresenter.selectedAiTypes);
                    this.cloudTypeDialog.show();
                }
            }
        }
    }

    @Override
    public final void onStreamChanged(int streamMode) {
        if (this.isFinishing() || this.isDestroyed() || isPaused) {
            return;
        }
        // Touch zoom is off until state 3 turns it back on.
        ll_video_view.setTouchEnable(false);
        Runnable pendingRunnable = (Runnable) pendingRunnables.get(playMode);
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        // Every state except 2 stops the loading timers; states 0 and 8 then start a new one.
        if (streamMode != 2) {
            cancelCountDown();
        }
        if (ll_tip.getVisibility() == View.VISIBLE) {
            ll_tip.setVisibility(View.GONE);
        }

        // The cloud upgrade prompt and its dim layer are hidden for every state; state 1 may show
        // them again.
        layoutActivateCloud.setVisibility(View.GONE);
        tvFog.setVisibility(View.GONE);

        switch (streamMode) {
            case 0://loading
            {
                if (playMode == 1) {
                    onBabyMonitorChanged(false);
                    onShowHint();
                }
                ll_input_pwd.setVisibility(View.GONE);
                onWifiChanged(false);
                btn_refresh.setVisibility(View.GONE);
                tvSleep.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                // stateIndex is 1 when the device controller is connected and 0 otherwise. The
                // cloud page keeps 1 and disables pause while loading.
                int stateIndex = 1;
                if (playMode != 2) {
                    FenrofenDeviceController controller = DeviceManager.getInstance().deviceController2;
                    if (controller != null && controller.isConnected()) {
                        loadingStateDescTv.setText(buildPlayStateText(1));
                    } else {
                        stateIndex = 0;
                    }
                } else {
                    CameraPlaybackCloudToolFragment toolFragment = (CameraPlaybackCloudToolFragment) getToolFragment(playMode);
                    if (toolFragment != null) {
                        toolFragment.setPauseEnabled(false);
                    }
                }
                // When connected, the text is built here a second time, and each build advances
                // dotCount.
                loadingStateDescTv.setText(buildPlayStateText(stateIndex));
                loadingStateDescTv.setVisibility(View.VISIBLE);

                cancelCountDown();
                // The loading timer runs 100,000 ms; state 8 uses 30,000 ms with its flag true.
                autoHideCountDownTimer = new LoadingProgressTimer(this, 100000L, false, 0).start();
                return;
            }
            case 8: {
                if (playMode == 1) {
                    onBabyMonitorChanged(false);
                    onShowHint();
                }
                ll_input_pwd.setVisibility(View.GONE);
                onWifiChanged(false);
                btn_refresh.setVisibility(View.GONE);
                tvSleep.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                loadingStateDescTv.setText(getString(R.string.device_trying_connect));
                loadingStateDescTv.setVisibility(View.VISIBLE);
                // setRecordProgress(0) resets retryCount to 0 before the connecting timer starts.
                setRecordProgress(0);
                cancelCountDown();
                autoHideCountDownTimer = new LoadingProgressTimer(this, 30000L, true, 0).start();
                return;
            }
            case 4: {

                loadingView.setVisibility(View.GONE);
                loadingStateDescTv.setVisibility(View.GONE);
                setRecordProgress(0);
                tvReconnectionDes.setVisibility(View.GONE);
                btn_refresh.setVisibility(View.GONE);
                hideControls();
                if (playMode == 2) {
                    CameraPlaybackCloudToolFragment toolFragment = (CameraPlaybackCloudToolFragment) getToolFragment(playMode);
                    if (toolFragment != null) {
                        toolFragment.setPauseEnabled(true);
                    }
                }
                return;
            }
            case 3: {

                // Playing: touch zoom comes back, and the page's CameraPlayTask kind 1 is created
                // once per page index and posted 200 ms later. retryCount goes to 100 and the play
                // checkbox is checked for this page.
                ll_video_view.setTouchEnable(true);
                Runnable dynamicRunnable = (Runnable) pendingRunnables.get(playMode);
                if (dynamicRunnable == null) {
                    dynamicRunnable = new CameraPlayTask(this, playMode, 1);
                    pendingRunnables.put(playMode, dynamicRunnable);
                }
                handler.postDelayed(dynamicRunnable, 200L);
                setRecordProgress(-1);
                loadingStateDescTv.setText(buildPlayStateText(1));
                onOptionChanged(playMode, true);
                layoutActivateCloud.setVisibility(View.GONE);
                tvFog.setVisibility(View.GONE);
                return;
            }
            case 2: {
                FileLogger.logDebug("PlayVideoControlMode", "dealPlayVideoView ");
                // Only when not paused. The live page shows the record view from the tool
                // fragment, takes its video id, lays out for the current orientation and starts
                // the preview on the GL surface; SD playback starts its mode. With no tool
                // fragment found, it stops there.
                if (!isPaused) {
                    if (playMode == 0) {
                        BasePlayToolFragment toolFragment = (BasePlayToolFragment) getSupportFragmentManager()
                                .findFragmentById(R.id.fl_tools_l);
                        if (toolFragment == null) {
                            toolFragment = liveToolFragment;
                            if (toolFragment == null) {
                                return;
                            }
                        }
                        toolFragment.showRecordView(true, false);
                        curVideoId = toolFragment.getCurVideoId();
                        onOrientationChanged(orientation);

                        if (glSurfaceView != null) {
                            glSurfaceView.bringToFront();
                            deviceController.startPreview(glSurfaceView, curVideoId);
                        }
                        return;
                    } else if (playMode == 1) {
                        deviceController.startPlaybackMode();
                        return;
                    }
                }
                return;
            }
            case 1: {
                // Failure or stop. The refresh button shows at the end unless the cloud rule below
                // clears showRefresh.
                boolean showRefresh = true;
                if (playMode == 1) {
                    onShowHint();
                } else if (playMode == 2) {
                    BasePlayFragment pagerFragment = deviceController.tabAdapter.getPlayFragment(playMode);
                    // On the cloud page the screenshot control returns to normal, recording stops,
                    // the REC blink clears and pause is armed with the play icon and tag "1".
                    for (BasePlayControlView controlView : (ArrayList<BasePlayControlView>) pagerFragment.controlViews) {
                        if (controlView instanceof ScreenShotPlayCloudControlView) {
                            controlView.showNormalState();
                            break;
                        }
                    }
                    pagerFragment.stopRecordVideo();
                    pagerFragment.showRecordView(false, false);
                    if (ll_rec.getVisibility() == View.VISIBLE) {
                        onAutoChanged(false);
                    }
                    CameraPlaybackCloudToolFragment toolFragment = (CameraPlaybackCloudToolFragment) getToolFragment(playMode);
                    if (toolFragment != null) {
                        toolFragment.setPauseEnabled(true);
                        toolFragment.setPauseIcon(R.drawable.ic_cloud_message_video_play);
                        toolFragment.setPauseTag("1");
                    }
                    CameraInfo cameraInfo = deviceController.cameraInfo;
                    if (cameraInfo != null) {
                        // canReplay means the cloud fragment is in playback mode. cloudInactive
                        // follows checkCloudService's rule. The upgrade prompt shows when not
                        // replaying, the camera has cloud service and the cloud is inactive; the
                        // refresh button then shows only when replaying.
                        boolean canReplay = pagerFragment instanceof ControlPlayBackCloudFragmentNew
                                && ((ControlPlayBackCloudFragmentNew) pagerFragment).isPlaybackMode;
                        boolean cloudInactive = cameraInfo.getCloudStatus() != 3;
                        if (hasCloudRecord) {
                            cloudInactive = deviceController.cameraInfo.getCloudEndTime() < System.currentTimeMillis();
                        }
                        if (!canReplay && CameraInfoUtils.hasCloudService(deviceController.cameraInfo) && cloudInactive) {
                            layoutActivateCloud.setVisibility(View.VISIBLE);
                            tvFog.setVisibility(View.VISIBLE);
                            tvActivateCloud.setOnClickListener(new CameraPlayClickListener(this, 6));
                            tvActivateCloud.setText(R.string.com_upgrade_cloud_storage);
                            tvActivateCloudDes.setText(R.string.com_upgrade_cloud_storage_long_video);
                        }
                        showRefresh = canReplay;
                    }
                }
                onEnableChanged(false);
                loadingView.setVisibility(View.GONE);
                loadingStateDescTv.setVisibility(View.GONE);
                setRecordProgress(0);
                tvReconnectionDes.setVisibility(View.GONE);

                if (showRefresh) {
                    btn_refresh.setVisibility(View.VISIBLE);
                }

                tvAutoStreamChange.setVisibility(View.GONE);
                onWifiChanged(false);
                return;
            }
            case 6: {
                // Black screen: the black image covers the video. onSpeedSet uses this after
                // setting the sleep text.
                btn_refresh.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                loadingStateDescTv.setVisibility(View.GONE);
                setRecordProgress(0);
                tvReconnectionDes.setVisibility(View.GONE);
                img_black.setVisibility(View.VISIBLE);
                return;
            }
            case -1: {
                // Clears the camera-off flag and iotMode, re-enters as state 8 (running the
                // prelude again), and on the cloud page arms pause with the play icon.
                deviceController.isCameraOff = false;
                iotMode = 0;
                loadingView.setVisibility(View.GONE);
                loadingStateDescTv.setVisibility(View.GONE);
                setRecordProgress(0);
                tvReconnectionDes.setVisibility(View.GONE);
                onStreamChanged(8);

                if(playMode == 2){
                    CameraPlaybackCloudToolFragment toolFragment = (CameraPlaybackCloudToolFragment) getToolFragment(playMode);
                    if (toolFragment != null) {
                        toolFragment.setPauseEnabled(true);
                        toolFragment.setPauseIcon(R.drawable.ic_cloud_message_video_play);
                        toolFragment.setPauseTag("1");
                    }
                }
            }

        }
    }

    @Override
    public final void onSurfaceDestroyed() {
        PlayFragmentAdapter pagerAdapter = deviceController.tabAdapter;
        if (pagerAdapter != null) {
            BasePlayFragment pagerFragment = pagerAdapter.getPlayFragment(playMode);
            if (pagerFragment instanceof ControlPlayBackCloudFragmentNew) {
                runOnUiThread(new ActionHost((ControlPlayBackCloudFragmentNew) pagerFragment, 1));
            }
        }
    }

    @Override
    public final int getCurrentQuality() {
        return deviceStatus;
    }



    @Override
    public final boolean isRecording3() {
        BaseDeviceInfo deviceInfo = deviceController.cameraInfo;
        if (deviceInfo == null) {
            return false;
        } else {
            String deviceId = deviceInfo.getMsc();
            boolean isValid = !TextUtils.isEmpty(deviceId);
            return isValid;
        }
    }

    @Override
    public final void onItemsUpdated(List collection, boolean empty) {
        if (playMode == 1) {
            BasePlayFragment pagerFragment = deviceController.tabAdapter.getPlayFragment(1);

            if (pagerFragment instanceof ControlPlaybackSdFragment) {
                runOnUiThread(new DeviceUiUpdateRunnable((ControlPlaybackSdFragment) pagerFragment, collection, 5));
                return;
            }
        } else {
            BasePlayFragment pagerFragment2 = deviceController.tabAdapter.getPlayFragment(2);
            if (pagerFragment2 instanceof ControlPlayBackCloudFragmentNew) {
                runOnUiThread(new DeviceUiUpdateRunnable((ControlPlayBackCloudFragmentNew) pagerFragment2, collection, 6));
            }
        }
    }

    @Override
    public final PlayVideoControlMode getController() {
        return this.deviceController;
    }

    @Override
    public final void onPopDismissed() {
        iv_scale.setVisibility(View.VISIBLE);
    }


    @Override
    public final void onMicChanged(boolean enabled, boolean closed) {
        BasePlayFragment pagerFragment = deviceController.tabAdapter.getPlayFragment(0);
        if (pagerFragment instanceof ControlLiveFragment) {
            ((ControlLiveFragment) pagerFragment).setVoiceTalkView(enabled, closed);
        }
        if (liveToolFragment != null) {
            liveToolFragment.setVoiceTalkView(enabled, closed);

        }
    }


    @Override
    public final void onCameraChanged(boolean isOff,boolean z2) {
        BasePlayFragment pagerFragment = deviceController.tabAdapter.getPlayFragment(0);

        if (pagerFragment instanceof ControlLiveFragment) {

            if (!z2 && deviceController.isCameraOff) {
                isOff = true;
                z2 = true;
            }

            if (isItemSelected(playMode)) {
                deviceController.stopRecordVideo(playMode);
            }

            onTrackChanged(playMode, z2, false);
            ControlLiveFragment liveFragment = (ControlLiveFragment) pagerFragment;
            BasePlayControlView viewRef = PlayControlViews.findViewByFeaturesTag("CloseCamera",
                    liveFragment.controlViews);

            if (viewRef != null && viewRef instanceof CloseCamera) {
                // z2 false clears the feature callbacks but keeps the RGB light control usable; z2
                // true activates the common controls again.
                if (!z2){
                    liveFragment.clearFeatureCallbacks();
                    BasePlayControlView rgbLight = PlayControlViews.findViewByFeaturesTag("RgbLightSwitchView",
                            liveFragment.controlViews);
                    if (rgbLight != null) {
                        rgbLight.tvPlayControl.setEnabled(true);
                    }
                }else{
                    liveFragment.activationCommonView();
                }
                ((CloseCamera) viewRef).updateStyle(isOff,z2);
            }

            // Pet type 2 cameras that allow control re-enable the feed buttons. With z2 false,
            // cameraInfo is shared on DeviceManager and the device state is queried through
            // CameraPlayCallbacks kind 12.
            if (deviceController.cameraInfo.getPet() == 2 && deviceController.cameraInfo.isAllowControl()) {
                if (pagerFragment instanceof PetFoodFragment) {
                    PetFoodFragment petFragment = (PetFoodFragment) pagerFragment;
                    if (petFragment.feedIconView != null && petFragment.minusView != null && petFragment.addView != null) {
                        petFragment.feedIconView.setEnabled(true);
                        petFragment.minusView.setEnabled(true);
                        petFragment.addView.setEnabled(true);
                    }
                    if (!z2) {
                        if (deviceController.cameraInfo != null) {
                            DeviceManager.getInstance().cameraInfo = deviceController.cameraInfo;
                            DeviceManager.getInstance().queryDeviceState(new CameraPlayCallbacks(this, 12));
                        }
                    }
                }
            }

            // The talk view, device state, screen-change and speed controls all follow z2; z2 true
            // also activates the tool view.
            onMicChanged(z2, false);
            deviceController.refreshDeviceState();
            if (liveToolFragment != null) {
                liveToolFragment.setChangeScreenVisible(z2);
            }

            if(liveToolFragment != null){
                liveToolFragment.setSpeedVisible(z2);
                if(z2){
                    liveToolFragment.activationView();
                }
            }
        }
    }


    @Override
    public final void onPowerChanged(boolean z) {
        BasePlayFragment pagerFragment = deviceController.tabAdapter.getPlayFragment(0);
        if (pagerFragment instanceof ControlLiveFragment) {
            BasePlayControlView viewRef = PlayControlViews.findViewByFeaturesTag("SoundLightAlarmView",
                    ((ControlLiveFragment) pagerFragment).controlViews);
            if (viewRef != null && viewRef instanceof SoundLightAlarmSwitchView) {
                BasePlayControlView powerView = viewRef;
                ((SoundLightAlarmSwitchView) powerView).applyAlarmState(true, z);

            }

        }
    }

    @Override
    public final void onMessageReceived(String s) {
        tv_time.setText(s);
    }

    /** The playback list of a mode is shown as updatePlaybackList shows it. */
    @Override
    public final void onRecordListLoaded(int type, ArrayList list) {
        updatePlaybackList(type, list);
    }

    /** Whether the current page's play fragment is recording. */
    @Override
    public final boolean isRecording() {
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(getCurrentPosition());
        return fragment != null && fragment.isRecording();
    }

    @Override
    public final void onCloudStateChanged(boolean enabled) {
        tvCloudOpenTip.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onControlBarVisibilityChanged(boolean visible) {
        ll_left_info.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onTitleBarVisibilityChanged(boolean visible) {
        floatToolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean isItemSelected(int i) {
        if (i == 0 || i == 1) {
            BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(i);
            return fragment.isRecording();
        }

        ControlPlayBackCloudFragmentNew fragment = (ControlPlayBackCloudFragmentNew) deviceController.tabAdapter.getPlayFragment(i);
        return false;
    }

    @Override
    public final void onSoundChanged(boolean z) {
        if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            mPreviewInfoLayout.setVisibility(z ? View.GONE : View.VISIBLE);
        } else {
            mPreviewInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDurationChanged(final int i) {
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(playMode);
        if (fragment instanceof ControlLiveFragment) {
            ControlLiveFragment controlLiveFragment = (ControlLiveFragment) fragment;
            controlLiveFragment.setHumidityValue(i);
        }
        if (deviceController.cameraInfo == null || deviceController.cameraInfo.getHmd() <= 0) {
            tv_hum.setVisibility(View.GONE);
            if (isBabyDevice) {
                tv_hum_baby.setVisibility(View.GONE);
            }
            return;
        }
        tv_hum.setVisibility(View.VISIBLE);
        if (isBabyDevice) {
            tv_hum_baby.setVisibility(View.VISIBLE);
        }
        String str = "";
        if (i != 0) {
            str = OooO00o_2.OooO0oo(i, "%RH");
        } else {
            tv_hum.setVisibility(View.GONE);
            if (isBabyDevice) {
                tv_hum_baby.setVisibility(View.GONE);
            }
        }
        tv_hum.setText(str);
        if (isBabyDevice) {
            tv_hum_baby.setText(str);
        }

    }

    @Override
    public final void onIndexSelected(int n) {
        BasePlayFragment pagerFragment = deviceController.tabAdapter.getPlayFragment(playMode);
        if (pagerFragment instanceof ControlLiveFragment) {
            BasePlayControlView sirenView = PlayControlViews.findViewByFeaturesTag("SirenView",
                    ((ControlLiveFragment) pagerFragment).controlViews);
            if (sirenView != null && sirenView instanceof SirenView) {
                ((SirenView) sirenView).startCountdown(n);
            }
        }
    }

    @BindView(R.id.chk_playback_playing)
    CheckBox chk_playback_playing;
    @BindView(R.id.cloudEncryptedLl)
    View cloudEncryptedLl;
    @BindView(R.id.getRecordErrorView)
    View getRecordErrorView;
    @BindView(R.id.ivScreenShot)
    SimpleDraweeView ivScreenShot;
    @BindView(R.id.ivScreenShotVideo)
    ImageView ivScreenShotVideo;
    @BindView(R.id.iv_tip)
    ImageView iv_tip;
    //回到单通道按钮
    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;
    @BindView(R.id.ll_bitrate_view)
    LinearLayout ll_bitrate_view;
    @BindView(R.id.noSdView)
    View noSdView;
    /**
     * Timer and task pair from onStartCapture, also cancelled in onDestroy.
     */
    public Timer hideControlsTimer;
    public CameraPlayTimerTask hideTipTask;
    public ImageView overlayImageView;
    public boolean isFullScreen;
    public boolean hasCloudEncryption;
    public MessageDialog offlineDialog;
    public CameraPlayTimerTask hideToolTask;
    public PlayStateHolder playStateHolder;
    /**
     * Cleared by onEndCapture, and set by onAlertShown outside the cloud page. onRegionChanged
     * moves the ruler and the time text only while it is set.
     */
    public boolean isCurrentlyPlaying;
    /**
     * Blinking REC animation: alpha 1 to 0 over 300 ms, reversed and repeated without end.
     */
    public AlphaAnimation cloudAlphaAnimation;
    @BindView(R.id.rl_time_progress)
    RelativeLayout rl_time_progress;
    @BindView(R.id.tv_bitrate)
    TextView tv_bitrate;
    @BindView(R.id.tv_bitrate_baby)
    TextView tv_bitrate_baby;
    @BindView(R.id.tv_bitrate_view)
    TextView tv_bitrate_view;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_tool_title)
    TextView tv_tool_title;
    /**
     * When set, the next onPlaybackRecordSelected with a callback shows the wrong password toast
     * once and clears it.
     */
    public boolean isCloudRecordShown = false;
    public int defaultLevel;
    public boolean isStreaming;
    public int selectedIndex;
    public boolean isMuted;
    public final HashMap statusMap = new HashMap<>();
    public boolean isPlaybackStarted;
    public boolean isPlaybackPaused;
    /**
     * Makes onRefreshed show the not-smooth alert once when the live stream is not the default
     * type.
     */
    public boolean smoothAlertNeeded;
    public boolean isFirstFrame;
    public String retryText;
    public int index;
    /**
     * Main-thread handler driven by ActivityMessageHandler kind 0. Messages 1002, 4096, 4098 and
     * 5001 are posted to or removed from it here.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper(), new ActivityMessageHandler(this, 0));
    public boolean isSwitching;
    /**
     * Error texts whose dialog came from onCodeReceived, so the same text does not stack a second
     * dialog.
     */
    public final HashSet shownErrorSet = new HashSet<>();
    public long lastErrorToastTime;
    public boolean isTalkOn;
    public int videoCount;
    public MessageDialog tipDialog;
    /**
     * Width over height of the stream resolution, set by onOrientationChanged and given to the
     * still image as its aspect ratio.
     */
    public float previewAspectRatio;
    public float previewScale;

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        final BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(0);
        if (fragment instanceof ControlLiveFragment) {
            ControlLiveFragment controlLiveFragment = (ControlLiveFragment) fragment;
            final BasePlayControlView tag = PlayControlViews.findViewByFeaturesTag("LightSwitchView", controlLiveFragment.controlViews);
            if (tag != null && (tag instanceof LightSwitchView)) {
                LightSwitchView lightSwitchView = (LightSwitchView) tag;
                lightSwitchView.updateDrawable(true, isLoading);
            }
        }
    }

    @Override
    public final void onRefreshed() {
        if (this.smoothAlertNeeded && !CommonUtils2.isDefaultVideoType(this.liveToolFragment.getCurVideoId(), this, this.deviceController.cameraInfo)) {
            this.smoothAlertNeeded = false;
            CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips),
                    getString(R.string.alert_play_not_smooth),
                    getString(R.string.com_ok),
                    new DismissDialogListener(19),
                    getString(R.string.com_cancel),
                    new DismissDialogListener(20),
                    true);
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2) {
        this.deviceController.tabAdapter.getPlayFragment(this.playMode);
    }

    @Override
    public final void onChannelChanged(int i) {
        if (this.playMode != 2) {
            if (!this.loadingStateDescTv.getText().toString().equals(getString(R.string.device_trying_connect))) {
                if (i == 0) {
                    loadingStateDescTv.setText(buildPlayStateText(0));
                } else if (i == 1) {
                    loadingStateDescTv.setText(buildPlayStateText(1));
                    this.deviceController.sendDeviceSetting("1031");
                }
            }
        }
    }

    @Override
    public final void onUrlChanged(String url) {
        int region = ConfigUtils.region;
        if (region != 6 && region != 19 && region != 998 && region != 9991) {
            tv_bitrate.setText(url);
            if (isBabyDevice) {
                tv_bitrate_baby.setText(url);
            }
        } else {
            tv_bitrate.setText(url);
        }
        if (bitrateVisible && orientation != 2) {
            ll_bitrate_view.setVisibility(View.VISIBLE);
            tv_bitrate_view.setText(url);
        }
    }

    @Override
    public final void onStartCapture() {
        if (this.hideTipTask != null) {
            this.hideTipTask.cancel();
            this.hideTipTask = null;
        }
        if (this.hideControlsTimer != null) {
            this.hideControlsTimer.cancel();
            this.hideControlsTimer.purge();
            this.hideControlsTimer = null;
        }
        this.hideControlsTimer = new Timer();
        this.hideTipTask = new CameraPlayTimerTask(this, 1);
        this.hideControlsTimer.schedule(this.hideTipTask, 6000);
    }

    @Override
    public final void onEnableChanged(boolean enable) {
        FileLogger.logWarn(this.className, "showPauseView=" + loadingView.getVisibility() + " " + btn_refresh.getVisibility() + " " + noSdView.getVisibility() + " " + getRecordErrorView.getVisibility() + " " + enable);
        if (this.loadingView.getVisibility() == View.GONE && this.btn_refresh.getVisibility() == View.GONE && this.noSdView.getVisibility() == View.GONE && getRecordErrorView.getVisibility() == View.GONE) {
            this.chk_playback_playing.setVisibility(enable ? View.VISIBLE : View.GONE);
        } else {
            this.chk_playback_playing.setVisibility(View.GONE);

        }
    }

    @Override
    public final void onPrivacyChanged(boolean z) {
        final BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(0);
        if (fragment instanceof ControlLiveFragment) {
            ControlLiveFragment controlLiveFragment = (ControlLiveFragment) fragment;
            final BasePlayControlView tag = PlayControlViews.findViewByFeaturesTag("PetFoodSetControlView", controlLiveFragment.controlViews);
            if (tag != null && (tag instanceof ValviViaSetView)) {
                ValviViaSetView valviViaSetView = (ValviViaSetView) tag;
                valviViaSetView.setValviViaSetView(true);
            }
        }
    }

    @Override
    public final void onEndCapture() {
        BasePlayFragment fragment = this.deviceController.tabAdapter.getPlayFragment(this.playMode);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            runOnUiThread(new DeviceActionRunnable((ControlPlayBackCloudFragmentNew) fragment, 6));
        } else if (fragment instanceof ControlPlaybackSdFragment) {
            runOnUiThread(new DeviceActionRunnable((ControlPlaybackSdFragment) fragment, 7));
        } else {
            Handler handler = this.uiHandler;
            if (handler != null) {
                this.isCurrentlyPlaying = false;
                handler.removeMessages(4096);
                Message obtain = Message.obtain();
                obtain.what = 4096;
                obtain.obj = true;
                this.uiHandler.sendMessageDelayed(obtain, 2000);
            }
        }
    }

    @Override
    public final void onAlertShown() {
        BasePlayFragment fragment = this.deviceController.tabAdapter.getPlayFragment(this.playMode);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ((ControlPlayBackCloudFragmentNew) fragment).isRulerSyncEnabled = true;

        } else {
            this.isCurrentlyPlaying = true;
        }
    }

    @Override
    public final void onAutoChanged(boolean z) {
        if (z) {
            this.ll_rec.setVisibility(View.VISIBLE);
            if (this.cloudAlphaAnimation == null) {
                this.cloudAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                this.cloudAlphaAnimation.setDuration(300);
                this.cloudAlphaAnimation.setRepeatCount(-1);
                this.cloudAlphaAnimation.setRepeatMode(Animation.REVERSE);
            }
            this.ll_rec.startAnimation(this.cloudAlphaAnimation);
            return;
        }
        ll_rec.setVisibility(View.GONE);
        this.ll_rec.clearAnimation();
    }

    @Override
    public final void onReconnect() {
        final BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(0);
        if (fragment instanceof ControlLiveFragment) {
            ControlLiveFragment controlLiveFragment = (ControlLiveFragment) fragment;
            final BasePlayControlView tag = PlayControlViews.findViewByFeaturesTag("PetFoodControlView", controlLiveFragment.controlViews);
            if (tag != null && (tag instanceof PetFoodControlView)) {
                PetFoodControlView petFoodControlView = (PetFoodControlView) tag;
                petFoodControlView.setPetFoodControlView(true);
            }
        }
    }

    @Override
    public final void onStorageChanged(boolean z) {
        deviceController.tabAdapter.getPlayFragment(this.deviceController.getPlayModeNames(this).length - 1);
    }

    @Override
    public final void onSwitchChanged(boolean z) {
        if (z) {
            this.iv_tool_back.setVisibility(View.VISIBLE);
            this.tv_tool_title.setVisibility(View.VISIBLE);
            return;
        }
        this.iv_tool_back.setVisibility(View.GONE);
        this.tv_tool_title.setVisibility(View.GONE);
    }

    @Override
    public final void onWifiChanged(boolean z) {

        // Cloud page only. true covers the video with an opaque black foreground (-16777216 is
        // 0xFF000000) and shows the encrypted notice. false hides the notice but leaves the cover,
        // which onCloudPlayStarted removes.
        if (this.playMode == 2) {
            if (z) {
                this.video_view.setForeground(new ColorDrawable(-16777216));
            }
            this.cloudEncryptedLl.setVisibility(z ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onGridChanged(boolean z) {
        // The same recording stop rule as onIndexChanged runs before the lens settings are
        // applied.
        if (this.hideBottomLayout) {
            if (this.isItemSelected(0)) {
                onAutoChanged(false);
                MediaCaptureBase mediaCapture = this.deviceController.getPlayMode(this.playMode);
                if (mediaCapture != null) {
                    mediaCapture.stopRecordVideo();
                }
            }
        } else if (this.isDataPlanChecked) {
            toggleRecordState();
        }
        // Orientation, controller state and the selected video are reapplied only while the
        // device controller is connected. The AOV flag (z) is the player's low frame rate preview.
        if (DeviceManager.getInstance().deviceController2.isConnected()) {
            onOrientationChanged(this.orientation);
            PlaybackController2 playbackController = this.deviceController.videoMode;
            if (playbackController != null) {
                FenrofenDeviceController controller = playbackController.deviceController;
                if (controller != null) {
                    controller.getCameraPlayer().setExtraPreviewParams(Collections.singletonMap(CameraPlayerExtraParam.LOW_FPS, (Object) z));
                }
            }
            this.deviceController.requestVideoIndex(this.curVideoId);
        }
    }

    @Override
    public final void onFinish() {
        ivScreenShot.setVisibility(View.GONE);
        ivScreenShotVideo.setVisibility(View.GONE);
    }

    @Override
    public final void onImageLoaded(Uri uri, int fromTypeId) {
        ivScreenShot.setVisibility(View.VISIBLE);
        if (fromTypeId == 2) {
            ivScreenShotVideo.setVisibility(View.VISIBLE);
        } else {
            ivScreenShotVideo.setVisibility(View.GONE);
        }
        ivScreenShot.setImageURI(uri);
    }

    @Override
    public final void onSettingsOpened() {
        final BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(0);
        if (fragment instanceof ControlLiveFragment) {
            ControlLiveFragment controlLiveFragment = (ControlLiveFragment) fragment;
            final BasePlayControlView tag = PlayControlViews.findViewByFeaturesTag("DegreeTour", controlLiveFragment.controlViews);
            if (tag != null && (tag instanceof TourView)) {
                TourView degreeTour = (TourView) tag;
                degreeTour.setTourView(true);
            }
        }
    }

    @Override
    public final void onCodeReceived(int i, String str) {
        if (str.equals(getString(R.string.toast_no_cloud_record))) {
            this.ll_tip.setVisibility(View.VISIBLE);
            this.iv_tip.setVisibility(View.VISIBLE);
            this.iv_tip.setImageResource(R.drawable.ic_single_video_no_cloud);
            this.tv_tip.setText(str);
            updateSdPlaybackCloudEntry(false);
        } else if (str.equals(getString(R.string.toast_no_records))) {
            this.ll_tip.setVisibility(View.VISIBLE);
            this.iv_tip.setVisibility(View.VISIBLE);
            this.iv_tip.setImageResource(R.drawable.ic_single_video_no_local);
            this.tv_tip.setText(str);
            if (CameraInfoUtils.isCloudExpired(this.deviceController.cameraInfo)) {
                updateSdPlaybackCloudEntry(true);
            }
        } else if (i == -1) {
            if (!this.shownErrorSet.contains(str)) {
                this.shownErrorSet.add(str);
                CommonUtils2.showSimpleDialog(this, str, new SceneDialogClickListener(5), true)
                        .setOnDismissListener(new RemoveOnDismissListener(this, str, 0));
            }
        } else if (i == this.playMode) {
            showToast(str);
        }
    }

    @Override
    public final void onTextChanged(String str, boolean isOnline) {
        tv_time.setText(str);
        if (this.rl_time_progress.getVisibility() == View.GONE && isOnline) {
            tv_time.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_mic), null, null, null);
        }
        if (isOnline) {
            if (this.rl_time_progress.getVisibility() == View.GONE) {
                this.rl_time_progress.setVisibility(View.VISIBLE);
            }
        } else if (this.rl_time_progress.getVisibility() == View.VISIBLE) {
            this.rl_time_progress.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onLandscapeChanged(boolean z) {
        final BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(0);
        if (fragment instanceof PetFoodFragment) {
            PetFoodFragment petFoodFragment = (PetFoodFragment) fragment;
            petFoodFragment.setTeaseSetEnabled(true);

        }
    }

    @Override
    public final void onSwipeStart() {
        btn_refresh.setVisibility(View.GONE);
    }

    @Override
    public final void onPlaybackRecordSelected(SuccessCallback callback) {

        if (callback == null) {
            this.dialog = new Dialog(this);
            View inflate = getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
            TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
            TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
            EditText editText = (EditText) inflate.findViewById(R.id.et_password);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setOnEditorActionListener(new PasswordEditorActionListener(0, editText, this, callback));
            negativeButton.setOnClickListener(new ClickHandler(0, editText, this, callback));
            positiveButton.setOnClickListener(new IotSwitchCallback(0, editText, this, callback));
            editText.postDelayed(new ActivityActionRunnable(this, editText, 2), 200);
            this.dialog.setCancelable(false);
            Window window = this.dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            this.dialog.setContentView(inflate);
            this.dialog.show();
        } else {
            this.ll_input_pwd.setVisibility(View.VISIBLE);
            if (this.isCloudRecordShown) {
                showToast(getString(R.string.device_setting_video_encryption_wrong_pwd));
                this.isCloudRecordShown = false;
            }
        }
    }

    @Override
    public final void onVitalSignsReceived(BabyVitalSignsData babyVitalSignsData) {
        deviceController.tabAdapter.getPlayFragment(this.playMode);
    }

    @Override
    public final void onAlarmSwitchChanged(boolean z) {
        BasePlayToolFragment toolFragment = getToolFragment(this.playMode);
        if (toolFragment instanceof CameraPlaybackCloudToolFragment) {
            ((CameraPlaybackCloudToolFragment) toolFragment).updatePlaybackControls(z);
        }
    }

    @Override
    public final void onVolumeSet(int i) {
        if (this.playMode != 2 && !this.isPaused) {
            onStreamChanged(-1);
            if (i == -15) {
                if (this.playMode != 2) {
                    Dialog showLayoutDialog;
                    if (CameraInfoUtils.hasSwi2Flag4(this.deviceController.cameraInfo)) {
                        showLayoutDialog = DialogUtils.showLayoutDialog(this, "", getString(R.string.toast_device_offline), "", getString(R.string.com_help), new CameraPlayListener(this, 2), getString(R.string.com_switch_wi_fi), new CameraPlayListener(this, 3), new CallbackDispatcher(25), R.layout.dialog_util_confirm_5_4);
                    } else {
                        showLayoutDialog = DialogUtils.showLayoutDialog(this, "", getString(R.string.toast_device_offline), "", getString(R.string.com_help), new CameraPlayListener(this, 4), null, null, new ResultCode(5), R.layout.dialog_util_confirm_5_4);
                    }
                    if (showLayoutDialog != null) {
                        showLayoutDialog.setCancelable(true);
                    }
                    String deviceID = this.deviceController.cameraInfo.getDeviceID();
                    com.google.android.gms.common.internal.OooOo00.OooOo00(EventReporter.EVENT_DEVICE_OFFLINE, "devid", deviceID);
                }
            } else if (i != -5) {
                // -2 shows the abnormal-device toast; -5 does nothing more. Any other code only
                // moves lastErrorToastTime, from -1 to now or to now when more than 1000 ms have
                // passed.
                if (i == -2) {
                    if (this.playMode != 2) {
                        CommonUtils2.showToastRes(R.string.toast_device_abnormal);
                    }
                } else if (this.playMode != 2) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (this.lastErrorToastTime == -1) {
                        this.lastErrorToastTime = currentTimeMillis;
                    } else if (currentTimeMillis - this.lastErrorToastTime > 1000) {
                        this.lastErrorToastTime = currentTimeMillis;
                    }
                }
            }
        }
    }

    @Override
    public final void onBabyMonitorChanged(boolean enable) {
        View view;
        if (this.glSurfaceView != null) {
            if (enable) {
                if (this.noSdView.getVisibility() == View.GONE) {
                    this.noSdView.setVisibility(View.VISIBLE);
                    this.deviceController.hasNextPage = true;
                    CameraInfo cameraInfo = this.deviceController.cameraInfo;
                    // NVR channels of device type 11 show the no-disk text without its drawable.
                    if (CameraInfoUtils.isDeviceType11(cameraInfo) && cameraInfo.getNvrChannelId() > 0) {
                        this.tv_desc.setText(getString(R.string.device_no_disk));
                        TextView text = this.tv_desc;
                        if (CommonUtils3.isViewAlive(text)) {
                            text.setCompoundDrawables(null, null, null, null);
                        }
                    }
                    this.noSdView.bringToFront();
                    this.glSurfaceView.setVisibility(View.GONE);
                    CameraInfo cameraInfo2 = this.deviceController.cameraInfo;
                    if (CameraInfoUtils.isCloudExpired(cameraInfo2)) {
                        updateSdPlaybackCloudEntry(true);
                    }
                }
            } else if (this.noSdView.getVisibility() == View.VISIBLE) {
                view = this.glSurfaceView;
                if (view == null) {
                    return;
                }
                view.setVisibility(View.VISIBLE);
                this.glSurfaceView.bringToFront();
                this.noSdView.setVisibility(View.GONE);
                this.deviceController.hasNextPage = false;
            }
            // On SD playback the fragment's no-data view follows noSdView.
            if (this.playMode == 1) {
                BasePlayFragment fragment = this.deviceController.tabAdapter.getPlayFragment(1);
                if (fragment instanceof ControlPlaybackSdFragment) {
                    ((ControlPlaybackSdFragment) fragment).setNoDataVisibility(this.noSdView.getVisibility());
                }
            }
        }
    }

    @Override
    public final void onTorchChanged(boolean enable) {
        PPSGLSurfaceView gLSurfaceView = this.glSurfaceView;
        if (gLSurfaceView != null) {
            gLSurfaceView.enableFishEyeCalibration(enable);
        }
    }

    @Override
    public final void onShowHint() {
        PlaybackController2 playbackController;
        if (this.glSurfaceView != null) {
            CameraPlayPresenter dCDevicePlayController = this.deviceController;
            if (!(dCDevicePlayController == null || dCDevicePlayController.getPlayModeAt(1) == null)) {
                playbackController = (PlaybackController2) this.deviceController.getPlayModeAt(1);
                if (this.getRecordErrorView.getVisibility() == 0) {
                    View view = this.glSurfaceView;
                    if (view != null) {
                        view.setVisibility(0);
                        this.glSurfaceView.bringToFront();
                        this.getRecordErrorView.setVisibility(8);
                        playbackController.recordErrorHandled = true;
                    }
                }
            }
        }
    }

    public SharedPreferences sharedPreferences;

    @BindView(R.id.image)
    SimpleDraweeView image;
    public Disposable alarmImageDisposable;
    public SpeedPopup infoPop;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    @BindView(R.id.layout_main)
    View layout_main;

    @BindView(R.id.ll_left_info)
    View ll_left_info;

    @BindView(R.id.iv_wifi)
    ImageView iv_wifi;
    @BindView(R.id.tr_playback)
    public RulerView tr_playback;
    public boolean canRotate;
    public float currentScale;
    public boolean autoFollowTime = true;
    /** The landscape strip never shows the preview larger than its own size. */
    public final float maxScale2 = 1.0f;

    @Override
    public final BasePlayToolFragment getLiveToolFragment() {
        return liveToolFragment;
    }

    @Override
    public final void onProgressChanged(int index) {
        onLightChanged(false);
        if (index == 2) {
            switchPlayMode(0);
            BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(0);
            if (fragment instanceof ControlLiveFragment) {
                ((ControlLiveFragment) fragment).onPageSwitched(index, 0);
            }
        } else if (index == 1) {
            deviceController.alarmIndex = 0;
            switchFragment(1, 0);
            switchPlayMode(0);
            BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(0);
            if (fragment instanceof ControlLiveFragment) {
                ((ControlLiveFragment) fragment).onPageSwitched(index, 0);
            }
        }
        reportDeviceIdEvent(0);
    }

    @Override
    public final void onVolumeChanged(int index) {
        onLightChanged(false);
        if (index == 0) {
            deviceController.alarmIndex = 0;
            switchFragment(0, 1);
            switchPlayMode(1);
        } else if (index == 2) {
            deviceController.alarmIndex = 2;
            switchFragment(2, 1);
            switchPlayMode(1);
        }
        reportDeviceIdEvent(1);
    }

    @Override
    public final void onRegionChanged(int year, int month, int day, int timestamp) {
        OooO00o_2.OooOo0o(new StringBuilder("freshCurPlayTime ").append(year).append(": ").append(month).append(day).append(timestamp).append(" getCurrentPosition = ")
                , "tag", playMode);
        BasePlayToolFragment toolFragment = getToolFragment(playMode);
        if (toolFragment instanceof CameraPlaybackCloudToolFragment) {
            ((CameraPlaybackCloudToolFragment) toolFragment).updateProgress(year, month, day, timestamp);
        }
        BasePlayFragment basePlayFragment = deviceController.tabAdapter.getPlayFragment(playMode);
        if (basePlayFragment instanceof ControlPlayBackCloudFragmentNew) {
            runOnUiThread(new DeleteSuccessRunnable((ControlPlayBackCloudFragmentNew) basePlayFragment, month, day, timestamp, 0));
        } else if (basePlayFragment instanceof ControlPlaybackSdFragment) {
            runOnUiThread(new ControlDeleteRunnable((ControlPlaybackSdFragment) basePlayFragment, month, day, timestamp, 0));
        }
        deviceController.hour = month;
        deviceController.minute = day;
        deviceController.second = timestamp;
        // The ruler and the time text move only while isCurrentlyPlaying and year equals playMode;
        // autoFollowTime false freezes the ruler but not the text.
        if (isCurrentlyPlaying && year == playMode) {
            if (autoFollowTime) {
                long secondValue = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0OO(day, 60, 60 * 60 * month, timestamp);
                // The 86,400,000 ms offset places the time on the selected day of the ruler, as in
                // updatePlayModeUi.
                tr_playback.setCurrentTimeMillis(secondValue * 1000 + 86400000L);
            }
            // For example 7, 5 and 9 give 07:05:09.
            tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", month, day, timestamp));
            if (basePlayFragment != null) {
                VideoTimeRecord videoTimeRecord = new VideoTimeRecord();
                videoTimeRecord.StartSecond = timestamp;
                videoTimeRecord.StartHour = month;
                videoTimeRecord.StartMinute = day;
                if (basePlayFragment instanceof PlaybackFragment) {
                    ((PlaybackFragment) basePlayFragment).scrollToRecord(videoTimeRecord);
                }
            }
        }
    }

    @Override
    public final void onLikeChanged(boolean isLike) {
        // Unpauses the cloud player when it exists.
        MediaCaptureBase playModeAt2 = deviceController.getPlayMode(2);
        if (playModeAt2 != null) {
            playModeAt2.setPaused(false);
        }
    }

    @Override
    public final void onTrackSelected() {
        // The cloud page runs CloudPlaybackRunnable kind 0 and the SD page ActivityStateTask kind
        // 5, both on the UI thread.
        BasePlayFragment basePlayFragment = deviceController.tabAdapter.getPlayFragment(playMode);
        if (basePlayFragment instanceof ControlPlayBackCloudFragmentNew) {
            runOnUiThread(new CloudPlaybackRunnable((ControlPlayBackCloudFragmentNew) basePlayFragment, 0));
            return;
        }
        if (basePlayFragment instanceof ControlPlaybackSdFragment) {
            runOnUiThread(new ActivityStateTask((ControlPlaybackSdFragment) basePlayFragment, 5));
        }
    }

    @Override
    public final void onShowControls() {
        if (!CommonUtils.isNetworkConnected(this)) {
            CommonUtils2.showToastRes(R.string.toast_network_error);
            onStreamChanged(-1);
            return;
        }
        MediaCaptureBase m = deviceController.getPlayMode(playMode);
        FileLogger.logWarn("tag", "deviceController-重新预览-无连接开始2");
        if (m != null) {
            m.cancel();
        }
    }

    @Override
    public final void onHideHint() {
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ControlPlayBackCloudFragmentNew dfce = (ControlPlayBackCloudFragmentNew) fragment;
            CameraInfo cameraInfo = dfce.presenter.cameraInfo;
            if (cameraInfo!=null&&!cameraInfo.isShare() && CameraInfoUtils.isPowerManaged(cameraInfo) && (CameraInfoUtils.hasAfqSupport(dfce.presenter.cameraInfo) || CameraInfoUtils.hasEsd(dfce.presenter.cameraInfo))) {
                dfce.pendingDeviceId = cameraInfo.getDeviceID();
                SettingsStore.getInstance();
                SettingsStore.init(dfce.getContext());
                // A hint never shown before is checked at once; one shown before is checked again
                // only after the interval.
                if(SettingsStore.isDialogShown(dfce.pendingDeviceId)){
                    SettingsStore.getInstance();
                    long showTime = SettingsStore.getShowTime(dfce.pendingDeviceId);
                    long now = System.currentTimeMillis();
                    // hint is shown again once three days have passed
                    if (now - showTime > 259200000L) {
                        DeviceManager.getInstance().queryDeviceState(new MultiFragmentCallback(dfce, false, 3));
                        return;
                    }
                }else {
                    DeviceManager.getInstance().queryDeviceState(new MultiFragmentCallback(dfce, false, 3));
                }
            }
        }
    }

    @Override
    public final void onResultReceived(int i, String s) {
        FileLogger.logInfo("wifi---1",i+"---"+s+"-----");
        CameraInfo info = deviceController.cameraInfo;
        // The signal text is split at "%" and parsed, so "65%" gives 65, and text that is not a
        // number gives -1.
        int signalLevel = CommonUtils.parseIntOrMinusOne(s.split("%")[0]);
        // NVR devices with sdm 0: a level above 100 shows the wired icon, anything else the WiFi
        // bars.
        if (CameraInfoUtils.isNvrDevice(info) && info.getSdm() == 0) {
            if (signalLevel > 100) {
                iv_wifi.setVisibility(View.VISIBLE);
                iv_wifi.setImageResource(R.drawable.ic_single_wire);
            } else {
                updateWifiIcon(signalLevel);
            }
        } else {
            // i of 0 uses the 4G bars for sdm-capable cameras and the WiFi bars otherwise. i of 2,
            // or any sdm-capable camera, uses the 4G bars; 1 shows the wired icon; other values
            // hide the signal views.
            if (i == 0) {
                if (CameraInfoUtils.hasSdmFeature(info)) {
                    updateSignalStrength(signalLevel);
                } else {
                    updateWifiIcon(signalLevel);
                    // The level parsed above is reported, so text that is not a number reports
                    // -1.
                    reportDeviceStatus(signalLevel);
                }
            } else if (CameraInfoUtils.hasSdmFeature(info)||i==2) {
                updateSignalStrength(signalLevel);
            } else if (i == 1) {
                iv_wifi.setVisibility(View.VISIBLE);
                iv_wifi.setImageResource(R.drawable.ic_single_wire);
            } else {
                iv_wifi.setVisibility(View.GONE);
                ll_left_info.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onNameChanged(String src, String message) {
        // A saved preset point is passed to the live fragment.
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(0);
        if (fragment instanceof ControlLiveFragment) {
            ((ControlLiveFragment) fragment).onPrefabricationSaved(src, message);
        }
    }

    @Override
    public final boolean isControlsShown() {
        if (instance == null) return true;
        return isPaused;
    }

    @Override
    public final void onAudioTalkChanged(boolean isPlay) {
        CameraPlaybackCloudToolFragment toolFragment;
        if (playMode == 2)
            if ((toolFragment = (CameraPlaybackCloudToolFragment) getToolFragment(playMode)) != null) {
                toolFragment.setPauseIcon(isPlay ? R.drawable.ic_cloud_message_video_pause : R.drawable.ic_cloud_message_video_play);
                toolFragment.setPauseTag(isPlay ? "0" : "1");
            }
    }

    @Override
    public final void onTrackChanged(int playMode, boolean isPlay, boolean isR) {
        deviceController.tabAdapter.getPlayFragment(playMode).showRecordView(isPlay, isR);
        if (!isR) {
            View recStateView = ll_rec;
            if (recStateView != null && recStateView.getVisibility() == View.VISIBLE) {
                onAutoChanged(false);
            }
        }
        BasePlayToolFragment toolFragment;
        if ((toolFragment = getToolFragment(playMode)) != null) {
            toolFragment.showRecordView(isPlay, isR);
        }
    }

    @Override
    public final void onProgressSet(int videoId) {
        if (hideBottomLayout) {
            if (isItemSelected(0)) {
                onAutoChanged(false);
                MediaCaptureBase fragment = deviceController.getPlayMode(playMode);
                if (fragment != null) {
                    fragment.stopRecordVideo();
                }
            }
        } else {
            if (isDataPlanChecked) {
                toggleRecordState();
            }
        }
        if (CameraInfoUtils.isMultiLens(deviceController.cameraInfo)) {
            this.curVideoId = videoId;
            onOrientationChanged(orientation);
            deviceController.requestVideoIndex(videoId);
        }
    }

    @Override
    public final void onItemViewClicked(int index, View view) {
        int playMode = this.playMode;
        if (index != playMode) {
            return;
        }
        if (dismissPopup()) {
            return;
        }
        if (index == 2) {
            MediaCaptureBase fragment = deviceController.getPlayModeAt(index);
            double[] a = {1, 2, 4};
            infoPop = new SpeedPopup(this, a, fragment.getPlaySpeed(), new CameraPlaySpeedListener(this, fragment, index, 0));
            view.post(new DispatchTask(11, infoPop, view));
        } else if (index == 1) {
            MediaCaptureBase fragment = deviceController.getPlayModeAt(index);
            double[] a = CameraInfoUtils.parsePlaybackSpeeds(deviceController.cameraInfo);
            infoPop = new SpeedPopup(this, a, fragment.getPlaySpeed(), new CameraPlaySpeedListener(this, fragment, index, 1));
            view.post(new DispatchTask(11, infoPop,view));
        }
    }

    @Override
    public final void onMotionAlarmChanged(boolean isShow, boolean isEnable) {
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(playMode);
        if (fragment instanceof ControlLiveFragment) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("MotionAlarmView", ((ControlLiveFragment) fragment).controlViews);
            if (view != null && view instanceof MotionAlarmView) {
                ((MotionAlarmView) view).updateDrawable(true, isEnable);
            }
        }
    }

    @Override
    public final void onReset() {
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(0);
        if (fragment instanceof ControlLiveFragment) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("NightColorSwitchView", ((ControlLiveFragment) fragment).controlViews);
            if (view != null && view instanceof NightColorSwitchView) {
                ((NightColorSwitchView) view).updateDrawable(true, false);
            }
        }
    }

    @Override
    public final void onMenuOpened() {
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(0);
        if (fragment instanceof ControlLiveFragment) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("relayOnView", ((ControlLiveFragment) fragment).controlViews);
            if (view != null && view instanceof RelayOnView) {
                ((RelayOnView) view).applyRelayState(true, false);
            }
        }
        CameraLiveToolFragment liveToolFragment = this.liveToolFragment;
        if (liveToolFragment != null) {
            liveToolFragment.showUnlockButton();
        }
    }

    @Override
    public final void onAlarmDetail(DeviceAlarmMessage message) {
        String alarmHint = "setAlarmImage url=" + message.getImageUrl1();
        FileLogger.logWarn(className, alarmHint);
        if (StorageManager.isDecErr(message.getImageUrl1())) {
            String fileName = StorageManager.stripDecErr(message.getImageUrl1());
            Disposable disposable = alarmImageDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            DeviceDataCallback callback = new DeviceDataCallback(this, fileName, message);
            alarmImageDisposable = Observable.create(callback)
                    .subscribeOn(SchedulerProvider.background)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ActivityCallbacks(this, message), new CallbackDispatcher(24));
        } else {
            activateToolView(2);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(StorageManager.getFileUri(this, message.getImageUrl1())).build();
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            builder.setImageRequest(request);
            builder.setOldController(image.getController());
            AbstractDraweeController build = builder.build();
            image.setController(build);
        }
    }

    @Override
    public final void onFavoriteToggled() {
        isFullScreen = !isFullScreen;
        if (isFullScreen) {
            ViewGroup.LayoutParams curver = app_bar.getLayoutParams();
            curver.width = ViewGroup.LayoutParams.MATCH_PARENT;
            curver.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            app_bar.setLayoutParams(curver);
            ll_preview.setScaleX(1.0f);
            ll_preview.setScaleY(1.0f);
            currentScale = 1.0f;

            ViewGroup.LayoutParams mainParams = layout_main.getLayoutParams();
            mainParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mainParams.height = Math.min(DisplayUtils.getRealScreenWidth(this), DisplayUtils.getRealScreenHeight(this));
            layout_main.setLayoutParams(mainParams);
            layout_main.setTranslationX(0);
            layout_main.setTranslationY(0);
        } else {
            // The strip scales the preview into the space beside a square main layout. For a 2400
            // x 1080 screen at 3 px per dp with a wide stream, videoWidth is 2400 and width 1320.
            // The ratio (1320 - 42 - 144) / 2400 = 0.4725 becomes the scale, and the pivot x is
            // 1422 - 1134 = 288.
            int mScreenWidth = DisplayUtils.getRealScreenWidth(this);
            int mScreenHeight =  DisplayUtils.getRealScreenHeight(this);
            int offsetLeft = DisplayUtils.dpToPx(this, 14);
            int leftMargin = DisplayUtils.dpToPx(this, 48);

            com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(mScreenHeight, "getVideoHeight: ", className);
            int streamId = CommonUtils2.getCurrentStreamId(sharedPreferences, deviceController.cameraInfo);

            int videoWidth;
            if (CommonUtils2.isPortraitResolution(deviceController.cameraInfo, streamId, playMode)) {
                sharedPreferences = getSharedPreferences("videoType_Preference", MODE_PRIVATE);
                ArrayList resolution = CommonUtils2.getStreamResolution(deviceController.cameraInfo, streamId, playMode);
                if (CommonUtils2.isPortraitResolution(deviceController.cameraInfo, streamId, playMode)) {
                    // Portrait streams take their width from the resolution at screen height, so a
                    // 720 by 1280 stream on 1080 px gives 607.
                    videoWidth = ((Integer) resolution.get(0)).intValue() * mScreenHeight / ((Integer) resolution.get(1)).intValue();
                } else {
                    videoWidth = mScreenHeight * 16 / 9;
                }
            } else {
                videoWidth = Math.max(DisplayUtils.getRealScreenWidth(this), DisplayUtils.getRealScreenHeight(this));
            }

            float scaleX = (float) videoWidth;
            int width = mScreenWidth - mScreenHeight;
            float ratio = (width - offsetLeft - leftMargin) / scaleX;
            float minScale = Math.min(maxScale2, ratio);

            ViewGroup.LayoutParams layoutParams = app_bar.getLayoutParams();
            layoutParams.width = videoWidth;
            layoutParams.height = mScreenHeight;
            app_bar.setLayoutParams(layoutParams);

            ll_preview.setPivotX((width - offsetLeft) + leftMargin - scaleX * minScale);
            ll_preview.setPivotY(mScreenHeight / 2f);
            ll_preview.setScaleX(minScale);
            ll_preview.setScaleY(minScale);
            currentScale = minScale;

            // The main layout becomes a square of the screen height, moved right by width and up
            // by its own height.
            ViewGroup.LayoutParams mainParams = layout_main.getLayoutParams();
            mainParams.width = mScreenHeight;
            mainParams.height = mScreenHeight;
            layout_main.setLayoutParams(mainParams);
            layout_main.setTranslationX(width);
            layout_main.setTranslationY(-mScreenHeight);
            // The full-screen guide is posted 500 ms later only while IS_SHOW_CAMERA_GUIDE_FULL2
            // is false and the live tool fragment is added.
            boolean isShow = PreferenceStore.defaultStore.getBoolean("IS_SHOW_CAMERA_GUIDE_FULL2", false);
            if (!isShow) {
                Fragment liveFragment = liveToolFragment;
                if (liveFragment != null && liveFragment.isAdded() && liveToolFragment != null) {
                    new Handler().postDelayed(new ActivityActionRunnable2(this, 5), 500);
                }
            }
        }
    }

    @Override
    public final void onShareRequested() {
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(0);
        // The pet album view is enabled.
        if (fragment instanceof PetFoodFragment) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("PictureVideoView", ((PetFoodFragment) fragment).controlViews);
            if (view != null && view instanceof PetDeviceAlbumView) {
                ((PetDeviceAlbumView) view).setTvEnabled(true);
            }
        }
    }

    @Override
    public final void onVideoStopped() {
        if (!canRotate) {
            return;
        }
        if (getResources().getConfiguration().orientation == 1) {
            setFullScreen(false);
            setRequestedOrientation(0);
            bitrateLevel = 0;
        } else {
            if (playMode == 0) {
                setFullScreen(true);
            } else {
                setFullScreen(false);
            }
            setRequestedOrientation(1);
            bitrateLevel = 1;
        }
    }

    @Override
    public final void onMenuItemSelected(int videoId) {
        FileLogger.logWarn("autoStreamChanged", "videoId=" + videoId);
        // Auto stream changes apply only to a live page that is not paused, finishing or
        // destroyed, through CameraPlayTask kind 0 on the main thread.
        if (!isFinishing() && !isDestroyed() && !isPaused && playMode == 0) {
            FenrofenExecutors.runOnMainThread(new CameraPlayTask(this, videoId, 0));
        }
    }

    @Override
    public final void onDualStateChanged(boolean isShow, boolean isEnable) {
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(0);
        if (fragment instanceof PetFoodFragment) {
            ((PetFoodFragment) fragment).setLaserSwitchView(true, isEnable);
        }
    }

    @Override
    public final IjkVideoView getVideoView() {
        video_view.setPlayNextOnError(true);
        return video_view;
    }

    @Override
    public final ImageView getThumbnailView() {
        return image;
    }

    @BindView(R.id.tv_mode)
    TextView tv_mode;

    /**
     * setToolsEnabled drives this flag together with canRotate and autoFollowTime.
     */
    public boolean isVideoVisible = true;
    public boolean isPtzStopped;
    public String pendingErrorText;
    public String lastDeviceId;
    public int lastPlayState;
    public final StringBuilder statusBuilder = new StringBuilder();

    /**
     * Timer cancelled and purged by cancelTimers.
     */
    public Timer refreshTimer;

    @BindView(R.id.rv_cloud)
    PTZRoundView rv_cloud;

    @BindView(R.id.tv_temp)
    TextView tv_temp;

    @BindView(R.id.tv_temp_baby)
    TextView tv_temp_baby;

    /**
     * Layer over the media tools. It is shown while the talk button is held, and while tools are
     * disabled.
     */
    @BindView(R.id.v_intercept_media_tool_click)
    View interceptMediaToolClickView;

    public CameraPlayTimerTask delayedShowTask;

    @Override
    public final void requestPermissions() {
        ConfigUtils.setDefaultStatusBar(this);
    }

    @Override
    public final void runAfterLoad() {
        initCameraPage();
        initControls();
    }

    public final void initControls() {
        // Shows the presenter's selected page, then builds the PTZ wheel; nothing happens without
        // cameraInfo.
        if (deviceController.cameraInfo != null) {
            int i = deviceController.selectedIndex;
            switchFragment(i, i);
            switchPlayMode(deviceController.selectedIndex);
            CameraInfo cameraInfo = deviceController.cameraInfo;
            if (cameraInfo != null) {
                int ptzValue = CameraInfoUtils.getPtzValue(cameraInfo);
                boolean z = false;
                // ptza > 0 puts click listeners on the four segments.
                if (deviceController.cameraInfo.getPtza() > 0) {
                    z = true;
                }
                rv_cloud.setAngle(z);
                // four PTZ direction segments, each built from the previous one
                GuidePage guidePage = new GuidePage();
                guidePage.padding = getColor(R.color.ptz_press);
                guidePage.offsetY = getColor(R.color.ptz_press);
                guidePage.bitmapNormal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
                guidePage.offsetX = getColor(R.color.ptz_bg);
                guidePage.callback = new CameraPlayListener(this, 8);
                guidePage.dismissListener = new CameraPlayListener(this, 9);
                if (z) {
                    guidePage.clickListener = new CameraPlayClickListener(this, 2);
                }
                // ptzValue 1 shows all four segments; 2 shows the first and third; 3 the second
                // and fourth; any other value hides all four.
                if (ptzValue == 1 || ptzValue == 2) {
                    guidePage.visible = true;
                } else {
                    guidePage.visible = false;
                }
                GuidePage secondSegment = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud, guidePage);
                secondSegment.padding = getColor(R.color.ptz_press);
                secondSegment.offsetY = getColor(R.color.ptz_press);
                secondSegment.bitmapNormal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
                secondSegment.offsetX = getColor(R.color.ptz_bg);
                secondSegment.callback = new CameraPlayListener(this, 10);
                secondSegment.dismissListener = new CameraPlayListener(this, 11);
                if (z) {
                    secondSegment.clickListener = new CameraPlayClickListener(this, 3);
                }
                if (ptzValue == 1 || ptzValue == 3) {
                    secondSegment.visible = true;
                } else {
                    secondSegment.visible = false;
                }
                GuidePage thirdSegment = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud, secondSegment);
                thirdSegment.padding = getColor(R.color.ptz_press);
                thirdSegment.offsetY = getColor(R.color.ptz_press);
                thirdSegment.bitmapNormal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
                thirdSegment.offsetX = getColor(R.color.ptz_bg);
                thirdSegment.callback = new CameraPlayListener(this, 12);
                thirdSegment.dismissListener = new CameraPlayListener(this, 13);
                if (z) {
                    thirdSegment.clickListener = new CameraPlayClickListener(this, 4);
                }
                if (ptzValue == 1 || ptzValue == 2) {
                    thirdSegment.visible = true;
                } else {
                    thirdSegment.visible = false;
                }
                GuidePage fourthSegment = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud, thirdSegment);
                fourthSegment.padding = getColor(R.color.ptz_press);
                fourthSegment.offsetY = getColor(R.color.ptz_press);
                fourthSegment.bitmapNormal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
                fourthSegment.offsetX = getColor(R.color.ptz_bg);
                fourthSegment.callback = new CameraPlayListener(this, 14);
                fourthSegment.dismissListener = new CameraPlayListener(this, 15);
                if (z) {
                    fourthSegment.clickListener = new CameraPlayClickListener(this, 5);
                }
                if (ptzValue == 1 || ptzValue == 3) {
                    fourthSegment.visible = true;
                } else {
                    fourthSegment.visible = false;
                }
                rv_cloud.addSegment(fourthSegment);
                // The center button's click goes to CameraPlayClickListener2 kind 7 and its long
                // press to ActivityLongClickListener kind 0.
                rv_cloud.setCenterButton(getColor(R.color.bg_color_white), getColor(R.color.gray_bg), getColor(R.color.gray_bg), BitmapFactory.decodeResource(getResources(), R.drawable.ic_cloud_control), new CameraPlayClickListener2(this, 7), new ActivityLongClickListener(this, 0));
            }
            deviceController.refreshDeviceState();
            setupToolbarButtons();
            chk_playback_playing.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
            BaseDeviceInfo basicInfo = deviceController.cameraInfo;
            // The temperature and humidity labels show (0 is View.VISIBLE) only for cameras with
            // tmpr or hmd above 0.
            if (basicInfo != null && basicInfo.getTmpr() > 0) {
                tv_temp.setVisibility(0);
            }
            if (basicInfo != null && basicInfo.getHmd() > 0) {
                tv_hum.setVisibility(0);
            }
        }
    }

    public final void activateToolView(int i) {
        // Only when i is the shown page: the page fragment and the tool fragment in fl_tools_l
        // both activate their views.
        if (!isFinishing()) {
            if (playMode == i) {
                OooO00o_2.OooOo0o(new StringBuilder("CameraPlayActivity activationView getCurrentPosition = "), "tag", playMode);
                deviceController.tabAdapter.getPlayFragment(playMode).activationCommonView();
                ((BasePlayToolFragment) getSupportFragmentManager().findFragmentById(R.id.fl_tools_l)).activationView();
            }
        }
    }

    public final void cancelTimers() {
        // Cancels the delayed task and the refresh timer and drops both references.
        CameraPlayTimerTask cameraPlayTimerTask = this.delayedShowTask;
        if (cameraPlayTimerTask != null) {
            cameraPlayTimerTask.cancel();
            this.delayedShowTask = null;
        }
        Timer timer = this.refreshTimer;
        if (timer != null) {
            timer.cancel();
            this.refreshTimer.purge();
            this.refreshTimer = null;
        }
    }

    public final void startPtzContinue(String str) {
        // A null command is ignored. Unlike startPtz, message 1002 carries the command in obj, and
        // isPtzStopped is set rather than cleared.
        if (str != null) {
            FileLogger.logWarn("continueStartPtz", "CameraPlayActivity=" + str);
            this.isPtzStopped = true;
            this.isCloudPending = false;
            Message obtain = Message.obtain();
            obtain.what = 1002;
            obtain.obj = str;
            this.uiHandler.sendMessageDelayed(obtain, 200L);
            deviceController.ptzMove(str);
        }
    }

    public final void setToolsEnabled(boolean isEnabled) {
        // One flag drives the video flag, rotation, ruler auto-follow and the intercept layer,
        // which shows only while disabled.
        this.isVideoVisible = isEnabled;
        this.canRotate = isEnabled;
        this.autoFollowTime = isEnabled;
        this.interceptMediaToolClickView.setVisibility(isEnabled ? View.GONE : View.VISIBLE);
    }

    public final String buildPlayStateText(int state) {
        // One shared StringBuilder is cleared and reused. pendingErrorText caches the state 0
        // string and lastDeviceId the state 1 string, each read from resources once.
        StringBuilder sb = this.statusBuilder;
        int length = sb.length();
        if (length != 0) {
            sb.delete(0, length);
        }
        String str;
        if (state == 0) {
            if (this.pendingErrorText == null) {
                this.pendingErrorText = getString(R.string.video_play_state_1_desc);
            }
            // A change of state resets dotCount and calls setRecordProgress with the new state; 0
            // resets retryCount and 1 leaves it.
            if (this.lastPlayState != 0) {
                this.dotCount = 0;
                this.lastPlayState = 0;
                setRecordProgress(0);
            }
            str = this.pendingErrorText;
        } else {
            if (this.lastDeviceId == null) {
                this.lastDeviceId = getString(R.string.video_play_state_2_desc);
            }
            if (this.lastPlayState != 1) {
                this.dotCount = 0;
                this.lastPlayState = 1;
                setRecordProgress(1);
            }
            str = this.lastDeviceId;
        }
        sb.append(str).append(" ");
        // dotCount runs 1, 2, 3 and wraps to 0 on the fourth call; the returned text is built from
        // the cached string and retryCount.
        int i = this.dotCount + 1;
        this.dotCount = i;
        if (i > 3) {
            this.dotCount = 0;
        }
        return MiscUtils.appendStringInt(sb, "%", this.retryCount);
    }

    public final void checkCloudService() {
        // Queries the device state when lem > 0, or when evt and evt2 are at least 1, the cloud is
        // inactive and this device's CLOUD_ALERT_VIDEO_TIPS_KEY tip flag is not set; the callback
        // gets the inactive flag.
        CameraInfo cameraInfo = deviceController.cameraInfo;
        if (cameraInfo != null) {
            // Cloud status 3 is the only value that clears this flag; when hasCloudRecord is set,
            // the flag instead means the cloud end time is already past.
            boolean z = cameraInfo.getCloudStatus() == 3 ? false : true;
            if (this.hasCloudRecord) {
                if (deviceController.cameraInfo.getCloudEndTime() < System.currentTimeMillis()) {
                    z = true;
                } else {
                    z = false;
                }
            }
            int evt = deviceController.cameraInfo.getEvt();
            int lem = deviceController.cameraInfo.getLem();
            int evt2 = deviceController.cameraInfo.getEvt2();
            if (lem > 0 || (evt >= 1 && z && evt2 >= 1 && !PreferenceStore.getBoolean(PreferenceStore.CLOUD_ALERT_VIDEO_TIPS_KEY + deviceController.cameraInfo.getDeviceID()))) {
                DeviceManager.getInstance().cameraInfo = deviceController.cameraInfo;
                DeviceManager.getInstance().queryDeviceState(new ApiCallback(this, z, 5));
            }
        }
    }

    /** The tool fragment of the page shown now. */
    @Override
    public final BasePlayToolFragment getToolFragment() {
        return getToolFragment(getCurrentPosition());
    }

    public final BasePlayToolFragment getToolFragment(int i) {
        // 0 live, 1 SD, 2 cloud; any other index gives null. Each field stays null until
        // updatePlayModeUi first builds it.
        if (i == 0) {
            return liveToolFragment;
        }
        if (i == 1) {
            return playbackToolFragment;
        }
        if (i == 2) {
            return playbackCloudToolFragment;
        }
        return null;
    }

    public final void reportDeviceStatus(int level) {
        if (!ApiConfig.isSpecialDeviceType(deviceController.cameraInfo.getDevTypeID()) && 70 > level) {
            StringSetStore.contains(1, deviceController.cameraInfo.getDeviceID());
        }
    }

    public final TextView getModeTextView() {
        return tv_mode;
    }

    public final boolean dismissPopup() {
        // Returns true only when it closed an open speed popup, so callers can treat the tap as
        // handled.
        SpeedPopup speedPopup = this.infoPop;
        if (speedPopup == null || !speedPopup.isShowing()) {
            return false;
        }
        this.infoPop.dismiss();
        return true;
    }

    @Override
    public final void onPlayToggled(boolean z) {
        // The humiture view on the shown live page updates its drawable with z.
        BasePlayFragment cameraInputParams = deviceController.tabAdapter.getPlayFragment(playMode);
        if (cameraInputParams instanceof ControlLiveFragment) {
            BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("HumitureView", ((ControlLiveFragment) cameraInputParams).controlViews);
            if (controlView instanceof HumitureView) {
                ((HumitureView) controlView).updateDrawable(true, z);
            }
        }
    }

    @Override
    public final void onScaleChanged(float f) {
        BasePlayFragment cameraInputParams = deviceController.tabAdapter.getPlayFragment(playMode);
        if (cameraInputParams instanceof ControlLiveFragment) {
            ((ControlLiveFragment) cameraInputParams).setTemperatureValue(f);
        }
        BaseDeviceInfo basicInfo = deviceController.cameraInfo;
        if (basicInfo != null && basicInfo.getTmpr() > 0) {
            tv_temp.setVisibility(View.VISIBLE);
            if (isBabyDevice) {
                tv_temp_baby.setVisibility(View.VISIBLE);
            }
            String str = "";
            if (CommonHelper.getUserInfo() != null) {
                StringBuilder sb = new StringBuilder();
                DeviceManager.getInstance();
                sb.append(DeviceManager.getUserInfo().getUserID());
                sb.append(basicInfo.getSnNum());
                sb.append("TempUnit");
                str = sb.toString();
            }
            String str3;
            // a stored unit of 1 means Fahrenheit
            if (PreferenceStore.defaultStore.decodeInt(str, CommonUtils2.getDefaultUnitType(deviceController.cameraInfo)) == 1) {
                str3 = String.format("%.1f", Float.valueOf((float) ((f * 1.8d) + 32.0d))).concat("\u00b0F");
            } else {
                str3 = String.format("%.1f", Float.valueOf(f)).concat("\u00b0C");
            }
            tv_temp.setText(str3);
            if (isBabyDevice) {
                tv_temp_baby.setText(str3);
                return;
            }
            return;
        }
        tv_temp.setVisibility(View.GONE);
        if (isBabyDevice) {
            tv_temp_baby.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFocusChanged(boolean z) {
        BasePlayFragment cameraInputParams = deviceController.tabAdapter.getPlayFragment(0);
        if (cameraInputParams instanceof ControlLiveFragment) {
            BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("RgbLightSwitchView", ((ControlLiveFragment) cameraInputParams).controlViews);
            if (controlView != null && (controlView instanceof RgbLightSwitchView)) {
                ((RgbLightSwitchView) controlView).applyLightState(true, z);
            }
        }
    }

    @Override
    public final void onBrightnessChanged(int i) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", deviceController.cameraInfo);
        List<SingleTimeInfo> arrayList = new ArrayList<>();
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null) {
            String valviViaPlanList = deviceParams.getValviViaPlanList();
            if (!TextUtils.isEmpty(valviViaPlanList)) {
                try {
                    arrayList = app.device.JsonListParser.parseSingleTimeCountList(new SafeJsonArray(valviViaPlanList, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (i == 0) {
            startPage(ValviViaTimeActivity.class, bundle);
        } else if (arrayList.size() > 0) {
            startPage(ValviViaTimeActivity.class, bundle);
        } else {
            SingleTimeInfo singleTimeInfo = new SingleTimeInfo();
            singleTimeInfo.setTime("00:00");
            singleTimeInfo.setEnable(false);
            singleTimeInfo.setCount(1);
            singleTimeInfo.setMsg_enable(false);
            Intent intent = new Intent();
            intent.setClass(this, ValviViaTimeAddActivity.class);
            bundle.putSerializable("SleepTimeInfo", singleTimeInfo);
            bundle.putBoolean("isAddMode", true);
            intent.putExtras(bundle);
            startActivityForResult(intent, 28);
        }
    }

    @Override
    public final void onCloudDisconnected() {
        if (!isFinishingOrDestroyed()) {
            if (!isDestroyed() && !isFinishing()) {
                CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips), getString(R.string.com_reset_add_tip), getString(R.string.add_device), new CameraPlayDialogListener(this, 1), null, null, false);
            }
        }
    }

    @Override
    public final void setTitle2(String str) {
        super.setTitle2(str);
        tv_tool_title.setText(str);
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        if (orientation != 2) {
            return false;
        }
        setRequestedOrientation(1);
        return true;
    }

    @Override
    public final void onSpeedSet(int i) {
        if (!isFinishing()) {
            if (this.tvSleep != null) {
                if (i != 6) {
                    if (i != 7) {
                        if (i == 8) {
                            tvSleep.setText(R.string.device_preview_sleep);
                        }
                    } else {
                        tvSleep.setText(R.string.device_setting_sleepmode_lens_Off_geog);
                    }
                } else {
                    tvSleep.setText(R.string.device_setting_sleepmode_lens_Off_time);
                }
                tvSleep.setVisibility(View.VISIBLE);
            }
            onStreamChanged(6);
        }
    }

    /**
     * The seconds the idle-preview countdown (4113) starts from and the 4112 tick count of the
     * traffic warning, as SingleVideoPlayActivity's countdownStart.
     */
    public final int defaultLayoutMode = 10;
    /**
     * Set when the data plan date row should show; onOrientationChanged brings the row back in
     * portrait only while it is set.
     */
    public boolean dataPlanPending;

    @BindView(R.id.v_hunt_top)
    View v_hunt_top;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.ll_data_plan_date)
    LinearLayout ll_data_plan_date;

    @BindView(R.id.iv_nvr_entry_list)
    ImageView ivNvrEntryList;
    @BindView(R.id.iv_4g_traffic_manager)
    ImageView iv_4g_traffic_manager;

    @BindView(R.id.float_toolbar)
    View floatToolbar;
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.float_title)
    TextView floatTitle;
    /**
     * When set, onResume and onConfigurationChanged restart the preview stop countdown.
     */
    public boolean needsRefresh;
    /**
     * The MMKV key SN_DEVICE_TIME_PREVIEW_STOP- plus user id and serial, whose bool (default true)
     * decides needsRefresh.
     */
    public String currentDeviceId;

    // The data-plan, free-traffic, idle-preview and link prompts (PlaybackMessageHandler mode 0).
    public final Handler delayedHandler = new Handler(Looper.getMainLooper(), new PlaybackMessageHandler(this, 0));
    /**
     * Set for pet cameras. It enables the bitrate row and the baby top flag on the live page.
     */
    public boolean isLiveMode;
    /**
     * Countdown value for message 4113. initCameraPage and refreshOnResume set it to
     * defaultLayoutMode, dismissAllDialogs to idleStopCode.
     */
    public int stopPreviewCode;

    public final void initCameraPage() {
        // Builds the page frame from cameraInfo and returns at once without it.
        if (deviceController.cameraInfo == null) return;
        int toolbarAlpha;
        // Pet cameras that allow control, or have pet control, turn on live mode and the bitrate
        // row.
        if (deviceController.cameraInfo.isAllowControl() && deviceController.cameraInfo.getPet() > 0
                || CameraInfoUtils.hasPetControl(deviceController.cameraInfo)) {
            isLiveMode = true;
            bitrateVisible = true;
        }
        if (deviceController.cameraInfo.getSfi() > 0
                || deviceController.cameraInfo.getBat() == 2)
            batteryTextVisible = true;
        if (deviceController.specialDevice)
            v_hunt_top.setVisibility(View.VISIBLE);
        // 16 dp in pixels, handed to AppBarOffsetListener.
        toolbarAlpha = DisplayUtils.dpToPx(this, 16);
        ViewGroup.LayoutParams layoutParams = app_bar.getLayoutParams();
        // rl_v is added to the app bar behaviour's excluded views.
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) layoutParams;
            CoordinatorLayout.Behavior behavior = lp.getBehavior();
            if (behavior instanceof NoInterceptBehavior) {
                NoInterceptBehavior ni = (NoInterceptBehavior) behavior;
                ni.excludedViews.add(findViewById(R.id.rl_v));
            }
        }
        app_bar.addOnOffsetChangedListener(new AppBarOffsetListener(this, toolbarAlpha));
        if (hideBottomLayout) {
            ((LinearLayout) findViewById(R.id.bottomLayout)).setVisibility(View.GONE);
        } else {
            snopButton = findViewById(R.id.bottom_snop);
            recordButton = findViewById(R.id.bottom_record);
            pronunciationButton = findViewById(R.id.bottom_pronunciation);
            extraTextView = findViewById(R.id.bottom_voice);
            calendarButton = findViewById(R.id.bottom_calendar);
            controlView = findViewById(R.id.layout_call);
            layoutCalendar = findViewById(R.id.layout_calendar);
            snopButton.setOnClickListener(new CameraPlayClickListener2(this, 8));
            recordButton.setOnClickListener(new CameraPlayClickListener2(this, 9));
            // vtk 4 cameras talk through a click on the pronunciation button; the others use long
            // press plus touch, so talk lasts while the button is held.
            if (deviceController.cameraInfo.getVtk() == 4) {
                pronunciationButton.setOnClickListener(new CameraPlayClickListener2(this, 10));
            } else {
                pronunciationButton.setOnLongClickListener(new ActivityLongClickListener(this, 1));
                pronunciationButton.setOnTouchListener(new ActivityTouchListener(this, 1));
            }
            extraTextView.setOnClickListener(new CameraPlayClickListener2(this, 11));
            calendarButton.setOnClickListener(new CameraPlayClickListener2(this, 12));
        }
        // Adapted previews use the floating toolbar in place of the normal one. NVR channels show
        // the display name in either toolbar.
        if (CommonUtils2.isAdaptPreview(deviceController.cameraInfo)) {
            floatToolbar.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.GONE);
            floatBack.setOnClickListener(new CameraPlayClickListener2(this, 3));
            if (CameraInfoUtils.isNvrChannel(deviceController.cameraInfo)) {
                floatTitle.setText(CommonUtils2.getDeviceDisplayName(this, deviceController.cameraInfo));
            } else {
                floatTitle.setText(deviceController.cameraInfo.getDeviceName());
            }
        } else {
            floatToolbar.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);
            if (CameraInfoUtils.isNvrChannel(deviceController.cameraInfo)) {
                setTitle2(CommonUtils2.getDeviceDisplayName(this, deviceController.cameraInfo));
                ivNvrEntryList.setVisibility(View.GONE);
                ivNvrEntryList.setOnClickListener(new CameraPlayClickListener2(this, 4));
            } else {
                ivNvrEntryList.setVisibility(View.GONE);
                setTitle2(deviceController.cameraInfo.getDeviceName());
            }
        }
        // 判断离线设备缓存的时间是否是同一台设备
        MMKV mmkv = PreferenceStore.defaultStore;
        String deviceTimeKey = mmkv.decodeString("SN_DEVICE_TIME_SUN");
        if (!TextUtils.isEmpty(deviceTimeKey) && deviceTimeKey.contains(deviceController.cameraInfo.getSnNum())) {
            deviceTimeShown = true;
        }
        // The device state is queried only when no cached entry covers this serial, the device
        // status is 2 and getSps is positive; the callback receives it through the shared
        // DeviceManager instance, which is set first.
        if (!deviceTimeShown) {
            if (deviceController.cameraInfo.getStatus() == 2 && deviceController.cameraInfo.getSps() > 0 && deviceController.cameraInfo != null) {
                DeviceManager.getInstance().cameraInfo = deviceController.cameraInfo;
                DeviceManager.getInstance()
                        .queryDeviceState(new CameraPlayCallbacks(this, 12));
            }
        }

        // The 4G traffic icon shows only for the special device type's master with a SIM id and
        // fme 0; the traffic reminder is then fetched and the date row stays hidden until it
        // answers.
        if (ApiConfig.isSpecialDeviceType(deviceController.cameraInfo.getDevTypeID()) &&
                deviceController.cameraInfo.isMaster() &&
                !CommonUtils.isEmptyOrNullString(deviceController.cameraInfo.getSimID()) &&
                deviceController.cameraInfo.getFme() == 0) {
            iv_4g_traffic_manager.setVisibility(View.VISIBLE);
            iv_4g_traffic_manager.setOnClickListener(new CameraPlayClickListener(this, 1));
            String deviceID = deviceController.cameraInfo.getDeviceID();
            dataPlanPending = false;
            ll_data_plan_date.setVisibility(View.GONE);
            DeviceManager.getInstance().getTrafficReminder(deviceID, new DeviceRequestCallback(this, 1));
        } else {
            iv_4g_traffic_manager.setVisibility(View.GONE);
        }
        // hasCloudRecord switches the cloud-inactive tests to the end-time rule.
        if (ApiConfig.isSpecialDeviceType(deviceController.cameraInfo.getDevTypeID()))
            if (deviceController.cameraInfo.getCqr() > 0)
                this.hasCloudRecord = true;

        // For lmf cameras and power-managed non-gateway devices, the stop countdown starts 1 s
        // later from defaultLayoutMode; the latter first read needsRefresh from the per-user key.
        if (CameraInfoUtils.hasLmfFeature(deviceController.cameraInfo)
                || CameraInfoUtils.isPowerManagedNonGateway(deviceController.cameraInfo)) {
            needsRefresh = true;
            if (CameraInfoUtils.isPowerManagedNonGateway(deviceController.cameraInfo)) {
                StringBuilder keyBuilder = new StringBuilder("SN_DEVICE_TIME_PREVIEW_STOP-");
                keyBuilder.append(DeviceManager.getInstance().getUserInfo().getUserID()).append("-");
                currentDeviceId = StringFormatter.appendSerialNumber(deviceController.cameraInfo, keyBuilder);
                needsRefresh = mmkv.decodeBool(currentDeviceId, true);
            }
            if (needsRefresh) {
                stopPreviewCode = defaultLayoutMode;
                delayedHandler.removeMessages(4113);
                final int delay = 1000;
                delayedHandler.sendEmptyMessageDelayed(4113, delay);
            }
        }
        // The scale popup reports back to this activity as its ScaleRuleCallback.
        scaleRulePop = new ScaleRulePop(this, this);
        scaleRulePop.setFocusable(true);
        //深色模式
        if (deviceController.extendedMode) {
            AppUtils.setContentBackground(this, R.color.color_preview_black_2);
            setLightStatusBar(false);
            setWindowBackground(R.color.black);
            setTransparentToolbar(R.color.black);
            findViewById(R.id.rl_time).setBackgroundColor(getResources().getColor(R.color.color_preview_black_1));
            findViewById(R.id.toolbar).setBackgroundColor(getResources().getColor(R.color.color_preview_black_2));
            findViewById(R.id.ll_camera_info).setBackgroundColor(getResources().getColor(R.color.color_preview_black_1));
            findViewById(R.id.v_btn).setBackground(getResources().getDrawable(R.drawable.shape_dark_line_radius188));
            RulerView view = findViewById(R.id.tr_line);
            view.selectedColor = Color.rgb(0, 0, 0);
            view.handleColor = Color.parseColor("#202124");
            ((ImageView) findViewById(R.id.iv_back)).setImageResource(R.drawable.ic_back_w);
            ((ImageView) findViewById(R.id.iv_submit)).setImageResource(R.drawable.btn_camera_setting_baby_d);
            ((TextView) findViewById(R.id.tv_title)).setTextColor(Color.WHITE);
            final TextView bitrateText = findViewById(R.id.tv_bitrate);
            bitrateText.setTextColor(getResources().getColor(R.color.text_font_gray));
            findViewById(R.id.cl_main).setBackgroundColor(getResources().getColor(R.color.dark));
            coordinator.setBackgroundColor(getResources().getColor(R.color.dark));
            layout_main.setBackgroundColor(getResources().getColor(R.color.dark));
            ImageView bar4G = findViewById(R.id.iv4GBar);
            if (bar4G != null) {
                bar4G.setImageResource(R.drawable.data_plan_title_new_dark);
            }
            ImageView barCloud = findViewById(R.id.ivCloudBar);
            if (barCloud != null) {
                barCloud.setImageResource(R.drawable.cloud_plan_title_new_dark);
            }
        }

        //设备wifi
        if (deviceController.cameraInfo.getNst() != 1) {
            iv_wifi.setVisibility(View.GONE);
            ll_left_info.setVisibility(View.GONE);
        }

        // The GL surface is sized from the screen, fills ll_video_view and becomes the presenter's
        // render target.
        int w = DisplayUtils.getScreenWidth(this);
        int h = DisplayUtils.getScreenHeight(this);
        glSurfaceView = new PPSGLSurfaceView(this, w, h);
        glSurfaceView.setKeepScreenOn(true);
        ll_video_view.addView(glSurfaceView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) glSurfaceView.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        glSurfaceView.setLayoutParams(params);
        deviceController.videoMode.surfaceView = glSurfaceView;

        // Fish-eye cameras pass the same parameters to both surfaces.
        if (CameraInfoUtils.hasFey(deviceController.cameraInfo)) {
            glSurfaceView.setFishEye(CameraInfoUtils.parseFishEyeParams(deviceController.cameraInfo));
            video_view.ppsglSurfaceView.setFishEye(CameraInfoUtils.parseFishEyeParams(deviceController.cameraInfo));
        }

        // Lays out for the current orientation, shows the live page when fragments exist, then
        // applies the presenter's type.
        onOrientationChanged(getResources().getConfiguration().orientation);
        if (!deviceController.tabAdapter.fragments.isEmpty()) {
            switchFragment(0, 0);
            switchPlayMode(0);
        }
        updatePlayModeUi(deviceController.type);
        // Device type 3 shows the LED tip once per serial; the flag is written before the dialog
        // shows.
        if (deviceController.cameraInfo.getDevTypeID() == 3) {
            String key = PreferenceStore.KEY_BABY_LED_TIP + deviceController.cameraInfo.getSnNum();
            if (!PreferenceStore.getBoolean(key)) {
                PreferenceStore.putBoolean(key, true);
                CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips), getString(R.string.alert_baby_led_tips),
                        getString(R.string.com_ok), new CameraPlayDialogListener(this, 4), getString(R.string.com_cancel),
                        new SceneDialogClickListener(7), false);
            }
        }
        ll_video_view.setOnLayoutClickListener(new CameraPlayCallbacks(this, 1));
        if (!ApiConfig.isSpecialDeviceType(deviceController.cameraInfo.getDevTypeID())) {
            checkCloudService();
        }
        CameraInfo cameraInfo = deviceController.cameraInfo;
        // For masters, the first point of operation list 16 fetches its activity, and the order
        // status is fetched for this camera.
        if (cameraInfo != null && cameraInfo.isMaster()) {
            ArrayList list = OperationPointHelper.getSinglePointList(16);
            if (!list.isEmpty()) {
                OperationPointInfo info = (OperationPointInfo) list.get(0);
                DeviceManager.getInstance()
                        .getOperationActivity(info.getActivityId(), new ActivityActionListener(this, info, 2));
            }
            ArrayList<CameraInfo> cameraList = new ArrayList<>();
            cameraList.add(deviceController.cameraInfo);
            DeviceManager.getInstance().getOrderDealStatus(cameraList, new CameraPlayCallbacks(this, 3));
        }
        //判断是否显示云存或4G图标
        if (CameraInfoUtils.hasCloudStorage(deviceController.cameraInfo) ||
                (CloudPackageUtils.isCloudSupported(deviceController.cameraInfo))) {
            // Type 0 may show the cloud entry card.
            if (deviceController.type == 0) showCloudEntryPreview(true);
            ImageView ivCloudBar = findViewById(R.id.ivCloudBar);
            if (ivCloudBar != null) {
                TextView tv_title = findViewById(R.id.tv_title);
                // adjustTitleMaxWidth replaces this 200 dp width right after, so the number of
                // visible icons decides the width.
                tv_title.setMaxWidth(DisplayUtils.dpToPx(this, 200));

                ivCloudBar.setVisibility(View.VISIBLE);
                adjustTitleMaxWidth();

                ivCloudBar.setOnClickListener(new CameraPlayClickListener2(this, 6));
            }
        }
        adjustTitleMaxWidth();
        if (ApiConfig.isSpecialDeviceType(deviceController.cameraInfo.getDevTypeID()) &&
                deviceController.cameraInfo.isMaster() &&
                !CommonUtils.isEmptyOrNullString(deviceController.cameraInfo.getSimID()) &&
                deviceController.cameraInfo.getFme() == 0) {
            ImageView iv4GBar = findViewById(R.id.iv4GBar);
            if (iv4GBar != null) {
                iv4GBar.setVisibility(View.VISIBLE);
                iv4GBar.setOnClickListener(new CameraPlayClickListener2(this, 5));
                adjustTitleMaxWidth();
            }
        }

        // The non-standard SIM tip is checked while fewer than three were shown and the cached
        // payload has no true entry for this device. Cameras with sdc > 0 ask config "270"; others
        // ask "221".
        if (!CommonUtils2.shouldSkipCardTip()) {
            if (ApiConfig.isSpecialDeviceType(deviceController.cameraInfo.getDevTypeID())) {
                final String deviceId = deviceController.cameraInfo.getDeviceID();
                final String simId = deviceController.cameraInfo.getSimID();
                SettingsStore.getInstance();
                final String tipKey = CommonUtils2.prefixWithUserId(deviceId);
                final int tipCount = SettingsStore.preferences.getInt(tipKey + "NonStandardCardTip", 0);
                final Boolean isTipShown = (Boolean) ((HashMap) SettingsStore.getCacheInstance().payload)
                        .get(CommonUtils2.prefixWithUserId(deviceId));
                if (tipCount < 3 && !Boolean.TRUE.equals(isTipShown)) {
                    if (deviceController.cameraInfo.getSdc() > 0) {
                        DeviceManager.getInstance().requestDeviceConfig(deviceController.cameraInfo, "270",
                                new SimCardCheckCallback(this, simId, deviceId, tipCount));
                    } else {
                        DeviceManager.getInstance().requestDeviceConfig(deviceController.cameraInfo, "221",
                                new RequestTask(this, simId, deviceId, tipCount, 3));
                    }
                }
            }
        }
    }

    @BindView(R.id.ll_baby_top_view)
    LinearLayout ll_baby_top_view;
    @BindView(R.id.ll_camera_info)
    View ll_camera_info;

    @BindView(R.id.rl_time)
    View rl_time;
    @BindView(R.id.tv_wifi_name)
    TextView tv_wifi_name;
    @BindView(R.id.iv_wifi2)
    ImageView iv_wifi2;
    @BindView(R.id.tvCloudOpenTip)
    TextView tvCloudOpenTip;
    @BindView(R.id.rl_cloud_control)
    RelativeLayout rl_cloud_control;
    public boolean isBabyDeviceShown;

    @Override
    public final void onScaleChanged(int percent) {
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(percent, "RulerView--scale: ", className);
        tr_playback.setZoom(percent);
    }
    /**
     * CameraHolder events; onDestroy disposes it.
     */
    public EventSubscriber connectionSubscription;

    /* whether the time ruler has been styled for playback */
    public boolean rulerStyled;

    public final void updatePlayModeUi(int playMode) {
        // Applies page UI for playMode in order: header rows, video surface, ruler data, tool
        // fragment, then the overlay latches.
        deviceController.onPlayModeChanged(playMode);
        isAlarmShown = false;
        ivMulti.setVisibility(View.GONE);
        isBabyDeviceShown = false;
        if (playMode == 0) {
            // Live shows the camera info row, hides the time row and the checkbox, and brings back
            // the battery icon while charging.
            ll_camera_info.setVisibility(View.VISIBLE);
            rl_time.setVisibility(View.GONE);
            rl_time.setEnabled(false);
            chk_playback_playing.setVisibility(View.GONE);
            if (isLiveMode) {
                isBabyDeviceShown = true;
            }
            if (charging) {
                if (iv_electricity.getVisibility() == View.GONE) {
                    iv_electricity.setVisibility(View.VISIBLE);
                }
            }
            if (deviceController.specialDevice) {
                v_hunt_top.setVisibility(View.VISIBLE);
            }
        } else {
            if (iv_electricity.getVisibility() == View.VISIBLE) {
                iv_electricity.setVisibility(View.GONE);
                tv_electricity.setVisibility(View.GONE);
            }
            // The ruler is styled once per activity: colors (blue for baby cameras), zoom -300,
            // background by theme, the bar-move listener and the start time.
            if (!rulerStyled) {
                rulerStyled = true;
                tr_playback.setAlarmBg(getResources().getColor(R.color.color_main));
                tr_playback.setVisitorBg(getColor(R.color.alarm_visitor_color));
                tr_playback.setVideoBg(getColor(R.color.color_main));
                if (isBabyDevice) {
                    tr_playback.setAlarmBg(getColor(R.color.color_baby_blue));
                    tr_playback.setVisitorBg(getColor(R.color.color_baby_blue));
                    tr_playback.setVideoBg(getColor(R.color.color_baby_blue));
                    tr_playback.setVideoAreaBg(getColor(R.color.color_baby_blue));
                }
                tr_playback.setZoom(-300);
                if (deviceController.extendedMode) {
                    tr_playback.setBackgroundColor(getResources().getColor(R.color.color_dark_1));
                } else {
                    tr_playback.setBackgroundColor(getResources().getColor(R.color.color_divide_gray));
                }
                tr_playback.setOnBarMoveListener(new CameraPlayCallbacks(this, 2));
                // The start position is in milliseconds since midnight, on the ruler's scale where
                // 24 h (86400000) is the selected day's midnight. For example, 01:02:03 gives
                // 86,400,000 + 3,723,000. With no timeText, it starts at 24 h, that midnight.
                if (!TextUtils.isEmpty(deviceController.timeText)) {
                    tr_playback.setCurrentTimeMillis(deviceController.hour * 3600 * 1000 + deviceController.minute * 60 * 1000 + deviceController.second * 1000 + 86400000L);
                } else {
                    tr_playback.setCurrentTimeMillis(24 * 3600 * 1000);
                }
            }

            scaleRulePop.dismiss();
            ll_camera_info.setVisibility(View.GONE);
            rl_time.setVisibility(View.VISIBLE);
            rl_time.setEnabled(true);
            v_hunt_top.setVisibility(View.GONE);
        }
        // The cloud page uses the IjkVideoView; other pages use the GL surface. Without a GL
        // surface the method stops here, before the tool fragment is set.
        if (playMode == 2) {
            glSurfaceView.setVisibility(View.GONE);
            video_view.setVisibility(View.VISIBLE);
            video_view.bringToFront();
            if (video_view.mRenderView != null && video_view.mRenderView.getView() != null) {
                video_view.mRenderView.getView().setVisibility(View.VISIBLE);
            }

        } else {
            tvCloudOpenTip.setVisibility(View.GONE);
            if (glSurfaceView != null) {
                glSurfaceView.bringToFront();
                glSurfaceView.setVisibility(View.VISIBLE);
            } else {
                return;
            }
            video_view.setVisibility(View.GONE);
            if (video_view.mRenderView != null && video_view.mRenderView.getView() != null) {
                video_view.mRenderView.getView().setVisibility(View.GONE);
            }
        }

        if (playMode != 0) {
            // ppc > 0 cameras reset the SD filter to all (-1) on page 1 and color visitor slots on
            // the ruler; other pages clear that map.
            MediaCaptureBase player = deviceController.getPlayMode(playMode);
            if (deviceController.cameraInfo.getPpc() > 0 && playMode == 1) {
                ((PlaybackController2) player).recordTypeFilter = -1;
            }
            // The save path is the presenter's date as eight digits: four for the year, two each
            // for month and day.
            player.setSavePath(String.format(Locale.CHINA, "%04d%02d%02d", deviceController.year, deviceController.month, deviceController.day));
            if (deviceController.cameraInfo.getPpc() > 0) {
                HashMap<Integer, Integer> timeMap = new HashMap<>();
                timeMap.put(1, Color.parseColor("#FFB54E"));
                timeMap.put(-1, -19122);
                tr_playback.getLayoutParams().width = -1;
                if (playMode == 1) {
                    if (tr_playback.timeAdapter != null) {
                        tr_playback.timeAdapter.visitorMode = true;
                        tr_playback.timeAdapter.alarmMap = timeMap;
                    }
                } else if (tr_playback.timeAdapter != null) {
                    tr_playback.timeAdapter.visitorMode = false;
                    tr_playback.timeAdapter.alarmMap = new HashMap<>();
                }
            }

            // Cached file and record lists are replayed to the ruler, or the ruler slots are
            // cleared.
            if (player.getFileList() != null && player.getFileList().size() > 0) {
                if (playMode == 1)
                    onItemsUpdated(player.getFileList(), true);
                else
                    onItemsUpdated(player.getFileList(), false);
            } else {
                tr_playback.setVideoTimeSlot(new ArrayList<>());
            }
            if (player.getRecordFiles() != null && player.getRecordFiles().size() > 0) {
                onRecordsUpdated(player.getRecordFiles());
            } else {
                tr_playback.setAlarmTimeSlot(new ArrayList<>());
            }
        }


        if (ll_rec.getVisibility() == View.VISIBLE) {
            onAutoChanged(false);
        }
        // Each tool fragment is built once and kept; replace swaps the one in fl_tools_l.
        // commitAllowingStateLoss is used once state is saved, where commit would throw.
        if (!isFinishing() && !isDestroyed()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (playMode == 0) {
                if (liveToolFragment == null) {
                    Bundle bundle = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oO(0, "mode");
                    CameraLiveToolFragment fragment = new CameraLiveToolFragment();
                    fragment.setArguments(bundle);
                    liveToolFragment = fragment;
                }
                currentToolFragment = liveToolFragment;
            } else if (playMode == 1) {
                if (playbackToolFragment == null) {
                    CameraPlaybackToolFragment fragment = new CameraPlaybackToolFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("type", playMode);
                    fragment.setArguments(bundle);
                    playbackToolFragment = fragment;
                }
                currentToolFragment = playbackToolFragment;
            } else {
                if (playbackCloudToolFragment == null) {
                    CameraPlaybackCloudToolFragment fragment = new CameraPlaybackCloudToolFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("type", playMode);
                    fragment.setArguments(bundle);
                    playbackCloudToolFragment = fragment;
                }
                currentToolFragment = playbackCloudToolFragment;
            }
            transaction.replace(R.id.fl_tools_l, currentToolFragment, null);
            if (!fragmentManager.isStateSaved()) {
                transaction.commit();
            } else {
                transaction.commitAllowingStateLoss();
            }
        }

        if (noSdView.getVisibility() == View.VISIBLE) {
            noSdView.setVisibility(View.GONE);
        }
        if (getRecordErrorView.getVisibility() == View.VISIBLE) {
            getRecordErrorView.setVisibility(View.GONE);
        }
        if (ll_tip.getVisibility() == View.VISIBLE) {
            ll_tip.setVisibility(View.GONE);
        }
        // Leaving the cloud page hides the encryption cover and remembers it; coming back puts a
        // black foreground on the video if it was up.
        if (playMode != 2) {
            if (!backgroundPaused) {
                backgroundPaused = true;
                isLoading = cloudEncryptedLl.getVisibility() == View.VISIBLE;
                if (isLoading) {
                    cloudEncryptedLl.setVisibility(View.GONE);
                }
            }
        } else {
            if (backgroundPaused) {
                backgroundPaused = false;
                if (isLoading) {
                    video_view.setForeground(new ColorDrawable(Color.BLACK));
                }
            }
        }

        // The same latch for the black sleep image: it hides on the playback pages and comes back
        // on return to live.
        if (playMode != 0) {
            if (!isBlackViewHandled) {
                isBlackViewHandled = true;
                wasBlackViewVisible = img_black.getVisibility() == View.VISIBLE;
                if (wasBlackViewVisible) {
                    img_black.setVisibility(View.GONE);
                }
            }
        } else {
            if (isBlackViewHandled) {
                isBlackViewHandled = false;
                if (wasBlackViewVisible) {
                    img_black.setVisibility(View.VISIBLE);
                }
            }
        }
        deviceController.checkUpgradeState();
    }

    /**
     * Limits the title width so that it leaves room for the bar icons beside it.
     */
    public final void adjustTitleMaxWidth() {
        // Each visible bar icon adds 48 dp to a 48 dp base, taken on both sides. With both icons
        // visible that is 144 dp, 432 px at 3 px per dp, so a 1080 px screen leaves 216 px.
        ImageView cloudBar = findViewById(R.id.ivCloudBar);
        int cloudnum = (cloudBar != null && cloudBar.getVisibility() == View.VISIBLE) ? 1 : 0;
        ImageView _4GBar = findViewById(R.id.iv4GBar);
        cloudnum = _4GBar != null && _4GBar.getVisibility() == View.VISIBLE ? cloudnum + 1 : cloudnum;
        int paddingDp = cloudnum * 48 + 48;
        int paddingPx = DisplayUtils.dpToPxInt(paddingDp, this);
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null)
            titleView.setMaxWidth(ScreenSize.screenWidth - paddingPx * 2);
    }

    public final void hideControls() {
        // Closes the speed popup and hides the tool view and, on baby cameras, the top view.
        dismissPopup();

        BasePlayToolFragment toolsLFragment = (BasePlayToolFragment) getSupportFragmentManager().findFragmentById(R.id.fl_tools_l);
        if (toolsLFragment != null) {
            toolsLFragment.hideToolView();
        }
        if (isBabyDevice) {
            ll_baby_top_view.setVisibility(View.GONE);
        }
    }

    public final void toggleCloudControl() {
        // Shows the PTZ panel when gone, otherwise hides it.
        animateCloudControl(rl_cloud_control.getVisibility() == View.GONE);
    }

    /** The baby camera's menu marks preview (live) or playback as the chosen entry. */
    public final void switchPreviewMode(boolean preview) {
        iv_baby_preview.setSelected(preview);
        tv_baby_preview.setSelected(preview);
        iv_baby_playback.setSelected(!preview);
        tv_baby_playback.setSelected(!preview);
    }

    public final void switchPlayMode(int playMode) {
        // playMode is set before updatePlayModeUi, which reads the field through callbacks such as
        // onItemsUpdated.
        this.playMode = playMode;
        updatePlayModeUi(playMode);
        if (uiHandler != null) {
            // A pending message 4098 is dropped on each switch.
            uiHandler.removeMessages(4098);
        }
        int i;
        // Fish-eye calibration follows the live tool fragment's fish-eye state only in live mode and
        // only on devices for which hasFey is true. SD playback always turns it off.
        if (playMode == 0) {
            if (CameraInfoUtils.hasFey(deviceController.cameraInfo)) {
                if (liveToolFragment != null) {
                    onTorchChanged(liveToolFragment.fishEyeEnabled);
                }
            }
            i = 0;
        } else if (playMode == 1) {
            onTorchChanged(false);
            i = 1;
        } else if (playMode == 2) {
            i = 2;
        } else {
            i = -1;
        }
        // Each player gets the page index, or -1 for any other mode.
        for (MediaCaptureBase player : (ArrayList<MediaCaptureBase>) deviceController.modeList) {
            player.onProgress(i);
        }
        // setSelectedIndex gets a different encoding: live is 1, SD playback is 2 and cloud is 0.
        deviceController.setSelectedIndex(playMode == 0 ? 1 : playMode == 1 ? 2 : 0);
    }

    public final void onToolsClicked() {
        // Tap on the video: the tools toggle and the PTZ panel hides. Baby cameras hide the top
        // view in landscape and toggle it in portrait, showing it only on the live page.
        FileLogger.logInfo("click----", "0");
        BasePlayToolFragment toolsLFragment = (BasePlayToolFragment) getSupportFragmentManager().findFragmentById(R.id.fl_tools_l);
        if (toolsLFragment != null) {
            toolsLFragment.dealToolsView();
            if (rl_cloud_control.getVisibility() == View.VISIBLE) {
                rl_cloud_control.setVisibility(View.GONE);
            }
            if (isBabyDevice) {
                //屏幕方向
                if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (ll_baby_top_view.getVisibility() == View.VISIBLE) {
                        ll_baby_top_view.setVisibility(View.GONE);
                    }
                } else {
                    ll_baby_top_view.setVisibility(ll_baby_top_view.getVisibility() == View.VISIBLE ? View.GONE : playMode == 0 ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    public final void reportDeviceIdEvent(int mode) {
        // Mode 0 reports the preview event and mode 2 the cloud event with the device id; mode 1
        // reports nothing.
        if (mode == 0) {
            String devId = deviceController.cameraInfo.getDeviceID();
            com.google.android.gms.common.internal.OooOo00.OooOo00(EventReporter.PREVIEW_EVENT, "devid", devId);
        } else if (mode == 2) {
            String devId = deviceController.cameraInfo.getDeviceID();
            com.google.android.gms.common.internal.OooOo00.OooOo00(EventReporter.CLOUD_PLAYBACK_EVENT, "devid", devId);
        }
    }

    public final void refreshTimeSlots(int playMode) {
        // The same ruler refresh as the end of updatePlayModeUi's playback branch, with the sleep
        // label hidden; live does nothing.
        if (playMode != 0) {
            tvSleep.setVisibility(View.GONE);
            MediaCaptureBase player = deviceController.getPlayMode(playMode);
            player.setSavePath(String.format(Locale.CHINA, "%04d%02d%02d", deviceController.year, deviceController.month, deviceController.day));
            if (player.getFileList() != null && player.getFileList().size() > 0) {
                if (playMode == 1)
                    onItemsUpdated(player.getFileList(), true);
                else
                    onItemsUpdated(player.getFileList(), false);
            } else {
                tr_playback.setVideoTimeSlot(new ArrayList<>());
            }
            if (player.getRecordFiles() != null && player.getRecordFiles().size() > 0) {
                onRecordsUpdated(player.getRecordFiles());
            } else {
                tr_playback.setAlarmTimeSlot(new ArrayList<>());
            }
        }
    }

    public final void updateSignalStrength(int strength) {
        // The weak signal tip fires for strength 3 or less on masters while hasCloudEncryption is
        // set. The flag clears whether or not the tip shows, so a later weak reading does nothing
        // until it is set again.
        if (strength <= 3 && deviceController.cameraInfo.isMaster() && hasCloudEncryption) {
            // the weak 4G signal tip is shown at most once a day
            long dev4gNoSignalTime = System.currentTimeMillis() - PreferenceStore.getLong("DEVICE_4G_NO_SIGNAL" + deviceController.cameraInfo.getSnNum());
            if (dev4gNoSignalTime < 86400000L) {
                hasCloudEncryption = false;
            }

            if (hasCloudEncryption) {
                hasCloudEncryption = false;
                String tip = String.format(Locale.CHINA, getString(R.string.com_weak_4g_signal_tip), deviceController.cameraInfo.getDeviceName());
                String key = StringFormatter.appendSerialNumber(deviceController.cameraInfo, new StringBuilder("DEVICE_4G_NO_SIGNAL"));
                PreferenceStore.putLong(System.currentTimeMillis(), key);

                DialogUtils.showNoTipConfirmDialog(
                        this,
                        getString(R.string.privacy_policy_kind_tips),
                        tip,
                        getString(R.string.device_setting_network_diagnostic),
                        new CameraPlayCallbacks(this, 4),
                        new CameraPlayCallbacks(this, 5)
                );
            }
        }

        int sim = 0;
        if (deviceController.cameraInfo.getSdc() > 0) {
            sim = DeviceManager.getInstance().deviceParams.getSimIndex();
        }

        // Bars by strength: under 8 the _4 icon, under 16 _3, under 24 _2, up to 32 _1; above 32
        // keeps the current icon. SIM 1 or 2 picks the SIM variant, so 10 on SIM 2 gives
        // ic_camera_4g_3_sim2.
        if (strength < 8) {
            if (sim == 1) {
                iv_wifi.setImageResource(R.drawable.ic_camera_4g_4_sim1);
            } else if (sim == 2) {
                iv_wifi.setImageResource(R.drawable.ic_camera_4g_4_sim2);
            } else {
                iv_wifi.setImageResource(R.drawable.ic_single_new_4g_4);
            }
        } else if (strength < 16) {
            if (sim == 1) {
                iv_wifi.setImageResource(R.drawable.ic_camera_4g_3_sim1);
            } else if (sim == 2) {
                iv_wifi.setImageResource(R.drawable.ic_camera_4g_3_sim2);
            } else {
                iv_wifi.setImageResource(R.drawable.ic_single_new_4g_3);
            }
        } else if (strength < 24) {
            if (sim == 1) {
                iv_wifi.setImageResource(R.drawable.ic_camera_4g_2_sim1);
            } else if (sim == 2) {
                iv_wifi.setImageResource(R.drawable.ic_camera_4g_2_sim2);
            } else {
                iv_wifi.setImageResource(R.drawable.ic_single_new_4g_2);
            }
        } else if (strength <= 32) {
            if (sim == 1) {
                iv_wifi.setImageResource(R.drawable.ic_camera_4g_1_sim1);
            } else if (sim == 2) {
                iv_wifi.setImageResource(R.drawable.ic_camera_4g_1_sim2);
            } else {
                iv_wifi.setImageResource(R.drawable.ic_single_new_4g_1);
            }
        }
        // With hasCloudRecord the bars move to iv_wifi2 in the left info row, with the active
        // SIM's operator name. SIM 2 without a name sets "", and the name label keeps whatever it
        // showed.
        if (hasCloudRecord) {
            ll_left_info.setVisibility(View.VISIBLE);
            iv_wifi.setVisibility(View.GONE);
            if (strength < 8) {
                if (sim == 1) {
                    iv_wifi2.setImageResource(R.drawable.ic_camera_4g_4_sim1);
                } else if (sim == 2) {
                    iv_wifi2.setImageResource(R.drawable.ic_camera_4g_4_sim2);
                } else {
                    iv_wifi2.setImageResource(R.drawable.ic_single_new_4g_4);
                }
            } else if (strength < 16) {
                if (sim == 1) {
                    iv_wifi2.setImageResource(R.drawable.ic_camera_4g_3_sim1);
                } else if (sim == 2) {
                    iv_wifi2.setImageResource(R.drawable.ic_camera_4g_3_sim2);
                } else {
                    iv_wifi2.setImageResource(R.drawable.ic_single_new_4g_3);
                }
            } else if (strength < 24) {
                if (sim == 1) {
                    iv_wifi2.setImageResource(R.drawable.ic_camera_4g_2_sim1);
                } else if (sim == 2) {
                    iv_wifi2.setImageResource(R.drawable.ic_camera_4g_2_sim2);
                } else {
                    iv_wifi2.setImageResource(R.drawable.ic_single_new_4g_2);
                }
            } else if (strength <= 32) {
                if (sim == 1) {
                    iv_wifi2.setImageResource(R.drawable.ic_camera_4g_1_sim1);
                } else if (sim == 2) {
                    iv_wifi2.setImageResource(R.drawable.ic_camera_4g_1_sim2);
                } else {
                    iv_wifi2.setImageResource(R.drawable.ic_single_new_4g_1);
                }
            }

            String operators = DeviceManager.getInstance().deviceParams.getSim1Operators();
            if (sim == 2) {
                if (!CommonUtils.isEmptyOrNullString(DeviceManager.getInstance().deviceParams.getSim2Operators())) {
                    operators = DeviceManager.getInstance().deviceParams.getSim2Operators();
                } else {
                    operators = "";
                }
            }

            if (!CommonUtils.isEmptyOrNullString(operators)) {
                tv_wifi_name.setVisibility(View.VISIBLE);
                tv_wifi_name.setText(operators);
            }
        } else {
            ll_left_info.setVisibility(View.GONE);
            iv_wifi.setVisibility(View.VISIBLE);
        }
    }

    public final void setRecordProgress(int progress) {
        // 0 resets retryCount to 0, -1 sets it to 100, and 1 leaves it as it is;
        // buildPlayStateText appends it.
        if (progress == 0) {
            retryCount = 0;
        } else if (progress == 1) {
        } else if (progress == -1) {
            retryCount = 100;
        }
    }

    /**
     * Latch pair for the black sleep image across page switches, kept by updatePlayModeUi.
     */
    public boolean isBlackViewHandled;
    public boolean wasBlackViewVisible;

    @BindView(R.id.floatSubmit)
    ImageView floatSubmit;

    @BindView(R.id.iv_wifi_baby)
    ImageView iv_wifi_baby;

    @BindView(R.id.layout_video)
    View layout_video;

    // The pet and baby menu views, the data-plan date and the clip duration that
    // CameraPlayActivity_ViewBinding binds.
    @BindView(R.id.lin_Ntv_pet)
    LinearLayout lin_Ntv_pet;

    @BindView(R.id.tv_playback_pet)
    TextView tv_playback_pet;

    @BindView(R.id.tv_playback_cloud_pet)
    TextView tv_playback_cloud_pet;

    @BindView(R.id.img_playback_pet)
    ImageView img_playback_pet;

    @BindView(R.id.img_playback_cloud_pet)
    ImageView img_playback_cloud_pet;

    @BindView(R.id.view_pet)
    View view_pet;

    @BindView(R.id.tv_data_plan_date)
    TextView tv_data_plan_date;

    @BindView(R.id.ll_menu_baby)
    LinearLayout ll_menu_baby;

    @BindView(R.id.iv_baby_preview)
    ImageView iv_baby_preview;

    @BindView(R.id.iv_baby_playback)
    ImageView iv_baby_playback;

    @BindView(R.id.iv_baby_album)
    ImageView iv_baby_album;

    @BindView(R.id.tv_baby_preview)
    TextView tv_baby_preview;

    @BindView(R.id.tv_baby_playback)
    TextView tv_baby_playback;

    @BindView(R.id.tv_baby_album)
    TextView tv_baby_album;

    @BindView(R.id.tv_duration)
    TextView tvDuration;

    public int playStatus;
    /** The countdown's value after the dialogs are dismissed, as SingleVideoPlayActivity's dialogStateTarget. */
    public final int idleStopCode = 10;
    public TextView toolTextView;

    public int previousAudioMode;// 模式 原始模式

    public DataReminderBean dataReminder;

    public MessageDialog loadingTipDialog;
    public MessageDialog loadingDialog5;
    public DismissableDialog deviceConfigHelper;

    public boolean wasPlaybackPlaying;

    public boolean isDevTypeThree;


    public final void updatePronunciationButton(boolean hasChildLockCapability) {
        if (hasChildLockCapability) {
            if (!isDevTypeThree) {
                pronunciationButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_n), null, null);
                pronunciationButton.setTextColor(getResources().getColor(R.color.btn_tools_baby));
            } else {
                pronunciationButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_n), null, null);
                pronunciationButton.setTextColor(getResources().getColor(R.color.btn_tools_baby));
            }
        } else {
            pronunciationButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_n), null, null);
            pronunciationButton.setTextColor(getResources().getColor(R.color.btn_tools_baby));
        }
    }


    @Override
    public final void onDoorStateChanged(boolean isOpen) {
        int tabIndes = playMode;
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(tabIndes);
        if (fragment instanceof ControlLiveFragment) {
            ((ControlLiveFragment) fragment).showWeatherLayout(isOpen);
        }
    }

    public final void setAiTagVisibility(int visibility) {
        layoutAiTag.setVisibility(visibility);
    }

    /**
     * Checks or unchecks the PTZ, light and siren views of the live page, index 0 whatever page is
     * shown.
     */
    public final void setControlsChecked(boolean checked) {
        int currentTab = 0;
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(currentTab);
        if (fragment instanceof ControlLiveFragment) {
            ControlLiveFragment liveFragment = (ControlLiveFragment) fragment;

            BasePlayControlView ptzControlView =
                    PlayControlViews.findViewByFeaturesTag("PtzControlView", liveFragment.controlViews);

            if (ptzControlView != null && ptzControlView instanceof PtzControlView) {
                ((PtzControlView) ptzControlView).setChecked(checked);
            }

            BasePlayControlView lightSwitchView =
                    PlayControlViews.findViewByFeaturesTag("LightSwitchView", liveFragment.controlViews);

            if (lightSwitchView != null && lightSwitchView instanceof LightSwitchView) {
                ((LightSwitchView) lightSwitchView).setChecked(checked);
            }

            BasePlayControlView sirenView =
                    PlayControlViews.findViewByFeaturesTag("SirenView", liveFragment.controlViews);

            if (sirenView != null && sirenView instanceof SirenView) {
                ((SirenView) sirenView).setChecked(checked);
            }
        }
    }

    public final void setupToolbarButtons() {
        // The settings button is 48 dp square with 9 dp padding on each side, hidden while
        // isCloudEnabled.
        int buttonSize = DisplayUtils.dpToPxInt(48, this);
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) ivSubmit.getLayoutParams();
        layoutParams.width = buttonSize;
        layoutParams.height = buttonSize;
        ivSubmit.setLayoutParams(layoutParams);
        ivSubmit.setPadding(
                DisplayUtils.dpToPxInt(9, this),
                DisplayUtils.dpToPxInt(9, this),
                DisplayUtils.dpToPxInt(9, this),
                DisplayUtils.dpToPxInt(9, this)
        );
        if (isCloudEnabled) {
            ivSubmit.setVisibility(View.GONE);
        } else {
            ivSubmit.setVisibility(View.VISIBLE);
        }
        ivSubmit.setOnClickListener(new CameraPlayClickListener2(this, 0));
        ivMulti.setOnClickListener(new ItemClickHandler(6));
        if (CommonUtils2.isAdaptPreview(deviceController.cameraInfo))
            floatSubmit.setOnClickListener(new CameraPlayClickListener2(this, 1));
    }


    public final void setRecMargin(int orientation) {
        // 0 gives a 50 px right margin and any other value 100 px, changed on the existing params
        // object.
        FrameLayout.LayoutParams params;
        if (ll_rec != null) {
            params = (FrameLayout.LayoutParams) ll_rec.getLayoutParams();
        } else {
            return;
        }
        params.rightMargin = (orientation == 0) ? 50 : 100;
    }

    public final void setSpeakerphone(boolean enable) {
        // enable switches to in-call mode and turns the speakerphone on; disable restores
        // previousAudioMode and turns it off. Errors are printed, not thrown.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (enable) {
            try {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                if (!audioManager.isSpeakerphoneOn()) {
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                    audioManager.setSpeakerphoneOn(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (null != audioManager) {
            try {
                audioManager.setMode(previousAudioMode);
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restarts the preview-stop countdown (message 4113 counts stopPreviewCode down) when the page
     * comes back or turns, as the page setup starts it.
     */
    public final void refreshOnResume() {
        stopPreviewCode = defaultLayoutMode;
    }

    public final void dismissAllDialogs() {
        // Resets playStatus and sets the countdown to idleStopCode, then closes whichever of the
        // three dialogs is showing.
        playStatus = 0;
        stopPreviewCode = idleStopCode;

        if (loadingTipDialog != null && loadingTipDialog.isShowing()) {
            loadingTipDialog.dismiss();
        }
        if (loadingDialog5 != null && loadingDialog5.isShowing()) {
            loadingDialog5.dismiss();
        }
        if (this.deviceConfigHelper != null && this.deviceConfigHelper.isShowing()) {
            this.deviceConfigHelper.dismiss();
        }
    }

    public final void setVideoScrollFlags(boolean enableScroll) {
        // true lets the video collapse with the app bar (scroll plus exit-until-collapsed); false
        // pins it. Params of another type are left alone.
        ViewGroup.LayoutParams layoutParams = layout_video.getLayoutParams();
        AppBarLayout.LayoutParams appBarLayoutParams;
        if (layoutParams instanceof AppBarLayout.LayoutParams) {
            appBarLayoutParams = (AppBarLayout.LayoutParams) layout_video.getLayoutParams();
            if (enableScroll) {
                appBarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            } else {
                appBarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
            }
        }
    }

    public final void applyScaleZoom(float scale) {
        // The live page zooms, then message 5001 follows 200 ms later on any page.
        int tabPosition = playMode;
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(tabPosition);
        if (fragment instanceof ControlLiveFragment) {
            ControlLiveFragment liveFragment = (ControlLiveFragment) fragment;
            liveFragment.scaleZoomView(scale);
        }
        uiHandler.sendEmptyMessageDelayed(5001, 200L);
    }


    public final void updateWifiIcon(int signalLevel) {
        // netMode 1 shows the wired icon. Otherwise the bars step at 20, 40, 60 and 80, so 55
        // gives wifi_3 and baby wifi_3; below 40 both baby steps use wifi_4.
        iv_wifi.setVisibility(View.VISIBLE);
        int netMode = DeviceManager.getInstance().deviceParams.getNetMode();
        if (netMode == 1) {
            iv_wifi.setVisibility(View.VISIBLE);
            iv_wifi.setImageResource(R.drawable.ic_single_wire);
        } else {
            int drawableId = 0;
            int drawableBabyId = 0;
            if (signalLevel < 20) {
                drawableId = R.drawable.ic_camera_wifi_5;
                drawableBabyId = R.drawable.ic_baby_wifi_4;
            } else if (signalLevel < 40) {
                drawableId = R.drawable.ic_camera_wifi_4;
                drawableBabyId = R.drawable.ic_baby_wifi_4;
            } else if (signalLevel < 60) {
                drawableId = R.drawable.ic_camera_wifi_3;
                drawableBabyId = R.drawable.ic_baby_wifi_3;
            } else if (signalLevel < 80) {
                drawableId = R.drawable.ic_camera_wifi_2;
                drawableBabyId = R.drawable.ic_baby_wifi_2;
            } else {
                drawableId = R.drawable.ic_camera_wifi_1;
                drawableBabyId = R.drawable.ic_baby_wifi_1;
            }
            iv_wifi.setImageResource(drawableId);
            if (isBabyDevice)
                iv_wifi_baby.setImageResource(drawableBabyId);
        }
    }


    public final void showCloudEntryPreview(boolean isFreeTrial) {
        // The key depends on discount eligibility. The card shows when its flag is not set, the
        // counter (default 3) is above 0, the day check passes and isFreeTrial holds, and the
        // cloud is expired or discount-eligible. It hides again when a trial tip or trial layout
        // is showing.
        FileLogger.logWarn(className, "showCloudEntryPreview");
        String key;
        if (CommonUtils.isCloudDiscountEligible(deviceController.cameraInfo))
            key = CommonUtils2.prefixWithUserId(deviceController.cameraInfo.getDeviceID()) + "free_trial_7_1";//云录播预览
        else
            key = CommonUtils2.prefixWithUserId(deviceController.cameraInfo.getDeviceID()) + "cloudEntryPreview";//云录播预览
        boolean isFlagSet = DeviceState.INSTANCE.isFlagSet(key);
        boolean isDayExpired = PreferenceStore.isDayExpired(key);
        long counter = PreferenceStore.defaultStore.getLong(key, 3L);
        final View cloudEntryView = findViewById(R.id.layoutCloudEntryPreView);
        if (!isFlagSet && counter > 0 && isDayExpired && isFreeTrial) {
            if (CameraInfoUtils.isCloudExpired(deviceController.cameraInfo)
                    || CommonUtils.isCloudDiscountEligible(deviceController.cameraInfo)) {
                TextView cloudEntryDesTv = findViewById(R.id.tvCloudEntryDes);
                ImageView close = findViewById(R.id.ivCloudEntryDelete);
                cloudEntryView.setVisibility(View.VISIBLE);
                View cloudTrialTipsView = findViewById(R.id.layout_cloud_trial_tips);
                View cloudTrialLayout = findViewById(R.id.layoutCloudTrial);
                if (cloudTrialTipsView != null && cloudTrialTipsView.getVisibility() == View.VISIBLE
                        || cloudTrialLayout != null && cloudTrialLayout.getVisibility() == View.VISIBLE) {
                    cloudEntryView.setVisibility(View.GONE);
                }
                if (CommonUtils.isCloudDiscountEligible(deviceController.cameraInfo)) {
                    cloudEntryDesTv.setText(getString(R.string.service_free_trial_7_days_cloud_ai_wait_get));
                } else {
                    cloudEntryDesTv.setText(getString(R.string.com_cloud_video_safe_viewing_offline));
                }
                // The close button gets the view, key and counter; a tap on the card goes to
                // CameraPlayClickListener2 kind 2.
                close.setOnClickListener(new CameraPlayClickListener3(cloudEntryView, key, counter, 0));
                cloudEntryView.setOnClickListener(new CameraPlayClickListener2(this, 2));
            } else cloudEntryView.setVisibility(View.GONE);
        } else cloudEntryView.setVisibility(View.GONE);
    }

    @Override
    public final void onDisplayChanged(final boolean open) {
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(0); //直播
        if (fragment instanceof ControlLiveFragment) {
            BasePlayControlView tamperAlarmView = PlayControlViews.findViewByFeaturesTag("TamperAlarmView", ((ControlLiveFragment) fragment).controlViews);
            if (tamperAlarmView != null && tamperAlarmView instanceof TamperAlarmView) {
                ((TamperAlarmView) tamperAlarmView).updateState(true, open);
            }
        }
    }

    public final void updateSdPlaybackCloudEntry(boolean status) {
        // Both SD playback cloud cards end hidden on every path; the key, flag, counter and day
        // check only decide whether the early return is taken.
        String key = CommonUtils2.prefixWithUserId(deviceController.cameraInfo.getDeviceID()) + "cloudEntrySDPlayback";
        boolean isFlagSet = DeviceState.INSTANCE.isFlagSet(key);
        long counter = PreferenceStore.defaultStore.getLong(key, 3L);
        boolean isDayExpired = PreferenceStore.isDayExpired(key);
        View cardLayout1 = findViewById(R.id.layoutCloudEntrySDPlayback);
        View cardLayout2 = findViewById(R.id.layoutCloudEntrySDPlayback2);
        if (status && !isFlagSet && counter > 0 && isDayExpired) {
            if (CameraInfoUtils.isCloudExpired(deviceController.cameraInfo)) {
                cardLayout1.setVisibility(View.GONE);
                cardLayout2.setVisibility(View.GONE);
                return;
            }
        }
        cardLayout1.setVisibility(View.GONE);
        cardLayout2.setVisibility(View.GONE);
    }


    public final void updateCurrentFragment(int position) {
        // position goes to the shown page's fragment through PlaybackFragmentRunnable, kind 5 for
        // live, 0 for cloud and 1 for SD; onConfigurationChanged sends -1.
        if (deviceController.tabAdapter != null) {
            int position2 = playMode;
            BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(position2);
            if (fragment instanceof ControlLiveFragment) {
                runOnUiThread(new PlaybackFragmentRunnable((ControlLiveFragment) fragment, position, 5));
            } else if (fragment instanceof ControlPlayBackCloudFragmentNew) {
                runOnUiThread(new PlaybackFragmentRunnable((ControlPlayBackCloudFragmentNew) fragment, position, 0));
            } else if (fragment instanceof ControlPlaybackSdFragment) {
                runOnUiThread(new PlaybackFragmentRunnable((ControlPlaybackSdFragment) fragment, position, 1));
            }
        }
    }

    public final void animateCloudControl(boolean show) {
        // Nothing happens when the panel is already in the wanted state. Showing runs push_up_in;
        // hiding keeps the panel visible while push_up_out runs with CloudControlAnimationListener
        // kind 0 attached.
        if (show == (rl_cloud_control.getVisibility() == View.VISIBLE)) {
            return;
        }
        if (show) {
            if (animation == null) {
                animation = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
            }
            rl_cloud_control.setVisibility(View.VISIBLE);
            rl_cloud_control.startAnimation(animation);
        } else {
            rl_cloud_control.setVisibility(View.VISIBLE);
            if (fadeOutAnimation == null) {
                fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_out);
            }
            fadeOutAnimation.setAnimationListener(new CloudControlAnimationListener(this, 0));
            rl_cloud_control.startAnimation(fadeOutAnimation);
        }
    }
    public Animation fadeOutAnimation;


    public final void onOrientationChanged(int orientation) {
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(orientation, "orientation: ", className);
        // Needs the GL surface; before initCameraPage adds it, nothing happens.
        if (glSurfaceView != null) {
            int videoTypeIndex;
            ArrayList<Integer> resolution;

            ll_bitrate_view.setVisibility(View.GONE);
            ll_baby_top_view.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_preview.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) glSurfaceView.getLayoutParams();

            // The stream resolution sets previewAspectRatio; without it the layout uses 16:9 and
            // the ratio keeps its last value.
            sharedPreferences = getSharedPreferences("videoType_Preference", MODE_PRIVATE);
            videoTypeIndex = CommonUtils2.getCurrentStreamId(sharedPreferences, deviceController.cameraInfo);
            resolution = CommonUtils2.getStreamResolution(deviceController.cameraInfo, videoTypeIndex, playMode);
            if (resolution != null) {
                previewAspectRatio = (float) resolution.get(0) / resolution.get(1);
            } else {
                resolution = new ArrayList<>();
                resolution.add(16);
                resolution.add(9);
            }


            // Landscape: the frame fills the screen and the video is sized from the short side.
            // 1080 px with 16:9 gives 1920 x 1080, centred, with toolbar and date row hidden and
            // scrolling off.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                wasPlaybackPlaying = true;
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;

                int width = DisplayUtils.getRealScreenWidth(this);
                int height = DisplayUtils.getRealScreenHeight(this);
                int w = Math.min(width, height);
                FileLogger.logWarn("initVideoViewSize", "land width = " + w);

                int landHeight = w;
                int landWidth = w * resolution.get(0) / resolution.get(1);
                layoutParams2.width = landWidth;
                layoutParams2.height = landHeight;
                layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;

                findViewById(R.id.toolbar).setVisibility(View.GONE);
                ll_data_plan_date.setVisibility(View.GONE);
                setFullScreen(true);
                setRecMargin(1);
                if (scaleRulePop != null && scaleRulePop.isShowing()) scaleRulePop.dismiss();
                setVideoScrollFlags(false);

                coordinator.setBackgroundResource(R.color.dark);

            } else {

                if (bitrateVisible) ll_bitrate_view.setVisibility(View.VISIBLE);

                if (isBabyDevice && playMode == 0) {
                    ll_baby_top_view.setVisibility(View.VISIBLE);
                }

                int width = DisplayUtils.getDisplayWidth(this);
                int height = DisplayUtils.getDisplayHeight(this);
                FileLogger.logWarn("initVideoViewSize", "portrait width= " + width + " height=" + height);

                boolean currentOrientation =

                        CommonUtils2.isPortraitResolution(deviceController.cameraInfo, videoTypeIndex, playMode);

                // Portrait streams take their height from the screen width, so 1080 px with 720 by
                // 1280 gives 1920; back play is turned off.
                if (currentOrientation) {
                    int landHeight = width * resolution.get(1) / resolution.get(0);
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = landHeight;
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

                    layoutParams2.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    layoutParams2.height = landHeight;
                    layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
                    deviceController.backPlayEnabled = false;

                    layout_video.setMinimumHeight((int) (landHeight * ptzStepDistance + DisplayUtils.dpToPx(this, 56.0F)) +
                            getResources().getDimensionPixelSize(R.dimen.camera_control_height));

                } else {
                    // Wide streams use 16:9 on the width, so 1080 px gives 607 px. The minimum
                    // height is 0.8 of that plus 56 dp plus the control height, 486 + 168 at 3 px
                    // per dp.
                    layoutParams.width = width;
                    layoutParams.height = width * 9 / 16;
                    layoutParams2.width = width;
                    layoutParams2.height = width * 9 / 16;
                    deviceController.backPlayEnabled = true;
                    layout_video.setMinimumHeight(
                            (int) (ptzStepDistance * width * 9.0F / 16.0F + DisplayUtils.dpToPx(this, 56.0F)) +
                                    getResources().getDimensionPixelSize(R.dimen.camera_control_height));
                }

                if (dataPlanPending)
                    ll_data_plan_date.setVisibility(View.VISIBLE);

                setVideoScrollFlags(true);
                if (deviceController.extendedMode) {
                    coordinator.setBackgroundResource(R.color.dark);
                } else {
                    coordinator.setBackgroundResource(R.color.bg_color_main_6);
                }
            }
            layoutParams.bottomMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.leftMargin = 0;
            ll_preview.setLayoutParams(layoutParams);

            // The same params object goes to every video-sized view, so they share one width,
            // height and gravity.
            glSurfaceView.setLayoutParams(layoutParams2);
            video_view.setLayoutParams(layoutParams2);
            noSdView.setLayoutParams(layoutParams2);
            getRecordErrorView.setLayoutParams(layoutParams2);
            if (image != null) image.setLayoutParams(layoutParams2);

            // layout_main is a square of the short screen side, pulled up by the control height in
            // portrait.
            ViewGroup.MarginLayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) layout_main.getLayoutParams();
            int mainHeight = 0;
            appBarLayoutParams.width = Math.min(DisplayUtils.getRealScreenWidth(this), DisplayUtils.getRealScreenHeight(this));
            appBarLayoutParams.height = Math.min(DisplayUtils.getRealScreenWidth(this), DisplayUtils.getRealScreenHeight(this));
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                appBarLayoutParams.topMargin = 0;
            } else {
                appBarLayoutParams.topMargin = -getResources().getDimensionPixelSize(R.dimen.camera_control_height);
            }

            if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {


                // In landscape nothing below runs unless isFullScreen is already set, so a
                // landscape strip from onFavoriteToggled is kept.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE && !isFullScreen) {
                    return;
                }

                ViewGroup.LayoutParams appBarLayoutParams2 = app_bar.getLayoutParams();
                appBarLayoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                appBarLayoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                app_bar.setLayoutParams(appBarLayoutParams2);
                app_bar.setExpanded(true, true);

                ll_preview.setScaleX(1.0f);
                ll_preview.setScaleY(1.0f);
                currentScale = 1.0f;

                ll_preview.setCornerRadii(0.0F, 0.0F, 0.0F, 0.0F);

                ll_preview.setBackgroundResource(R.color.dark);
                ll_video_view.setBackgroundResource(R.color.dark);
                layout_main.setLayoutParams(appBarLayoutParams);
                layout_main.setTranslationX(0f);
                layout_main.setTranslationY(0f);

                // isFullScreen is set here, so the next onFavoriteToggled switches to the strip;
                // portrait then posts CameraPlayInitRunnable kind 0 on layout_main.
                isFullScreen = true;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layout_main.post(new CameraPlayInitRunnable(this, 0));
                }

            } else {
                // Fit the main layout into the space left below the app bar
                int contentHeight = coordinator.getHeight() - app_bar.getHeight();
                mainHeight = getResources().getDimensionPixelSize(R.dimen.camera_control_height) + contentHeight;
                if (mainHeight > 0) {
                    appBarLayoutParams.height = mainHeight;
                    layout_main.setLayoutParams(appBarLayoutParams);
                }
            }
        }
    }

    /**
     * Fragments this activity has already added once; switchFragment adds a fragment only the
     * first time and shows it afterwards.
     */
    public final HashMap fragmentShownMap = new HashMap<>();
    public int lastScale;
    public CountDownTimer timer;
    /**
     * Record toggles for the SD and cloud pages, flipped by toggleRecordState; isDataPlanChecked
     * plays this role for live.
     */
    public boolean isRecordingTab1;
    public boolean isRecordingTab2;
    public boolean isVisible;
    public CameraPlayHelper playHelper;

    /**
     * 显示低电量提示
     */
    public final void showLowPowerReminder(int electricity) {
        // cameras with elt use the limit text. A text with exactly one "%s" is split around it,
        // and the middle gets the value built from electricity and "%" in a colored span; any
        // other count shows the text unchanged.
        String text = getString(R.string.device_low_power_reminder_1);
        CharSequence ss = text;
        if (deviceController.cameraInfo.getElt() > 0) {
            text = getString(R.string.com_limit_battery_tips);
            ss = text;
        }
        String[] texts = text.split("%s");
        if (texts.length == 2) {
            ss = new SpannableStringBuilder();
            HuntingPlayActivity.appendSpans((SpannableStringBuilder) ss, texts[0]);
            HuntingPlayActivity.appendSpans((SpannableStringBuilder) ss, com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oo(electricity, "%"), new ForegroundColorSpan(Color.parseColor("#FF945E")));
            HuntingPlayActivity.appendSpans((SpannableStringBuilder) ss, texts[1]);
        }
        CommonUtils2.showMessage(this, ss, new DismissDialogListener(21));
    }

    public final void updateToolFragment(int status) {
        // The shown page's tool fragment gets status through PlaybackFragmentRunnable, kind 2
        // live, 3 cloud or 4 SD.
        BasePlayToolFragment toolFragment = getToolFragment(playMode);
        if (toolFragment instanceof CameraLiveToolFragment) {
            runOnUiThread(new PlaybackFragmentRunnable((CameraLiveToolFragment) toolFragment, status, 2));
        } else if (toolFragment instanceof CameraPlaybackCloudToolFragment) {
            runOnUiThread(new PlaybackFragmentRunnable((CameraPlaybackCloudToolFragment) toolFragment, status, 3));
        } else if (toolFragment instanceof CameraPlaybackToolFragment) {
            runOnUiThread(new PlaybackFragmentRunnable((CameraPlaybackToolFragment) toolFragment, status, 4));
        }
    }

    /**
     * 显示新手引导
     */
    public final void showGuideView() {
        // Live page only: the guide highlights the coordinator with mask alpha 200 and no padding,
        // and hands rl_v and the cloud bar to the fragment.
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(playMode);
        if (fragment != null && fragment instanceof ControlLiveFragment) {
            View rl_v = findViewById(R.id.rl_v);
            ImageView ivCloudBar = findViewById(R.id.ivCloudBar);
            ControlLiveFragment liveFragment = (ControlLiveFragment) fragment;
            liveFragment.guideRootView = coordinator;
            liveFragment.ptzPresetGuideView = rl_v;
            liveFragment.guideAnchorView = ivCloudBar;
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(liveFragment.guideRootView);
            builder.setAlpha(200);
            builder.setHighTargetPadding(0);
            builder.setHighTargetGraphStyle(1);
            builder.setOnVisibilityChangedListener(new ControlLiveCallback(liveFragment, 1));
            builder.addComponent(new GuideLayoutFactory(5));
            builder.createGuide().show(liveFragment.requireActivity());
        }
    }

    public final void cancelCountDown() {
        // Stops both the spare timer and the loading timer and drops their references.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (autoHideCountDownTimer != null) {
            autoHideCountDownTimer.cancel();
            autoHideCountDownTimer = null;
        }
    }

    /**
     * 切换界面
     *
     * @param targetIndex
     */
    public final void switchFragment(int sourceIndex, int targetIndex) {
        // Nothing happens while finishing or destroyed. Equal indices show the target: index 2
        // resolves to the fragment at 0, and a source other than 0 and 2 hides the live fragment.
        if (!isFinishing() && !isDestroyed()) {
            PlayFragmentAdapter tabAdapter = deviceController.tabAdapter;
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

            if (sourceIndex == targetIndex) {
                Fragment targetFragment = tabAdapter.getPlayFragment(targetIndex);
                if (targetIndex == 2)
                    targetFragment = tabAdapter.getPlayFragment(0);

                // The map records that add was issued; a commit runs later, so isAdded alone could
                // still be false on a quick second call.
                if (!fragmentShownMap.containsKey(targetFragment)) fragmentShownMap.put(targetFragment, Boolean.FALSE);
                if (!targetFragment.isAdded() && Boolean.FALSE.equals(fragmentShownMap.get(targetFragment))) {
                    fragmentShownMap.put(targetFragment, Boolean.TRUE);
                    transaction.add(R.id.layout_basic_control, targetFragment, null);
                } else
                    transaction.show(targetFragment);

                if (sourceIndex != 0 && sourceIndex != 2) {
                    Fragment sourceFragment = tabAdapter.getPlayFragment(0);
                    if (sourceFragment != null) {
                        transaction.hide(sourceFragment);
                    }
                }
            } else {
                // Different indices: 0 and 2 both resolve to the live fragment as source. The
                // source is hidden when added, and the target is added on first use or shown.
                Fragment sourceFragment;
                tabAdapter.getPlayFragment(sourceIndex);
                if (sourceIndex == 0 || sourceIndex == 2)
                    sourceFragment = tabAdapter.getPlayFragment(0);
                else
                    sourceFragment = tabAdapter.getPlayFragment(sourceIndex);
                Fragment targetFragment = tabAdapter.getPlayFragment(targetIndex);
                if (sourceFragment != null && sourceFragment.isAdded()) {
                    transaction.hide(sourceFragment);
                }
                if (!fragmentShownMap.containsKey(targetFragment)) fragmentShownMap.put(targetFragment, Boolean.FALSE);
                if (!targetFragment.isAdded() && Boolean.FALSE.equals(fragmentShownMap.get(targetFragment))) {
                    fragmentShownMap.put(targetFragment, Boolean.TRUE);
                    transaction.add(R.id.layout_basic_control, targetFragment, null);
                } else
                    transaction.show(targetFragment);
            }
            transaction.commit();
        }
    }

    @Override
    public final boolean isShowing() {
        // Reports whether the playback checkbox is checked.
        return chk_playback_playing.isChecked();
    }

    @Override
    public final void onOptionChanged(int key, boolean value) {
        // Updates for a hidden page are dropped. setChecked fires the listener set in
        // initControls, and the box is disabled while that happens.
        if (key != this.playMode) {
            return;
        }
        chk_playback_playing.setEnabled(false);
        chk_playback_playing.setChecked(value);
        chk_playback_playing.setEnabled(true);

    }


    @Override
    public final boolean isSupported() {
        // True when the guest login helper reports the record audio permission.
        return AppUtils.createGuestLoginHelper(this).hasPermission("android.permission.RECORD_AUDIO");
    }

    @Override
    public final void onRefreshRequested() {
        // The pet food page's diary view is enabled.
        BasePlayFragment playFragment = deviceController.tabAdapter.getPlayFragment(0);
        if (playFragment instanceof PetFoodFragment) {
            BasePlayControlView petFoodView = PlayControlViews.findViewByFeaturesTag("PetDiaryView", ((PetFoodFragment) playFragment).controlViews);
            if (petFoodView != null && petFoodView instanceof PetTimeAlbumView)
                ((PetTimeAlbumView) petFoodView).setTvEnabled(true);
        }
    }

    @Override
    public final void onLightChanged(boolean on) {
        if (image != null) {
            image.setVisibility(on ? View.VISIBLE : View.GONE);
            ll_video_view.setVisibility(on ? View.VISIBLE : View.VISIBLE);
            ll_video_view.resetScale();
            if (on) {
                ll_video_view.setTouchEnable(true);
                if (glSurfaceView != null) glSurfaceView.setVisibility(View.GONE);
                if (video_view != null) video_view.setVisibility(View.GONE);
            } else {
                if (noSdView.getVisibility() == View.VISIBLE || getRecordErrorView.getVisibility() == View.VISIBLE) {
                    if (glSurfaceView != null) glSurfaceView.setVisibility(View.GONE);
                    if (video_view != null) video_view.setVisibility(View.GONE);
                } else {
                    if (playMode == 2) {
                        if (glSurfaceView != null) glSurfaceView.setVisibility(View.GONE);
                        if (video_view != null) video_view.setVisibility(View.VISIBLE);
                    } else {
                        if (glSurfaceView != null) glSurfaceView.setVisibility(View.VISIBLE);
                        if (video_view != null) video_view.setVisibility(View.GONE);
                    }
                }
            }
            // The image takes the stream's aspect ratio, and the placeholder set just before is
            // cleared again.
            image.setAspectRatio(previewAspectRatio);
            image.getHierarchy().setPlaceholderImage(R.drawable.img_meassage_default);
            image.getHierarchy().setPlaceholderImage(null);
            // 淡入时长设为 0，正在进行的过渡重新开始
            // A zero fade duration makes the preview image appear at once, and a transition
            // already running is restarted from its initial state.
            image.getHierarchy().setFadeDuration(0);
        }
    }

    @Override
    public final void onLayoutChanged(boolean flag1, boolean flag2) {
        //只更新门铃和安防的布防状态
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(0);
        if (fragment instanceof ControlLiveFragment) {
            BasePlayControlView alarmView = PlayControlViews.findViewByFeaturesTag("PirAlarmView", ((ControlLiveFragment) fragment).controlViews);
            if (alarmView != null) {
                if (alarmView instanceof PirAlarmView) {
                    ((PirAlarmView) alarmView).updateState(true, flag2);
                }
            }
        }
    }

    @Override
    public final void onExitRequested() {
        String appStoreChannel = CommonUtils2.getMetaData(this, "APP_STORE_CHANNEL");
        String appStoreChannel1 = String.valueOf(8);
        DeviceManager deviceManager = DeviceManager.getInstance();
        deviceManager.checkAuditVersion(appStoreChannel1, appStoreChannel, new CameraPlayCallbacks(this, 7));
    }

    @Override
    public final void onDisconnected() {
        // Ignored while finishing; hides the sleep label and the black image.
        if (isFinishing())
            return;
        if (tvSleep != null)
            tvSleep.setVisibility(View.GONE);
        img_black.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (deviceController.cameraInfo != null)
                deviceController.checkUpgradeState();
        }
        switch (requestCode) {
            case 8:
                // Request 8 with the same device id replaces the presenter's camera and title; a
                // different id puts the presenter's camera back on DeviceManager. closePreview
                // true then closes the page.
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    Objects.requireNonNull(bundle);
                    CameraInfo editCameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
                    BaseDeviceInfo cameraInfo = deviceController.cameraInfo;
                    if (cameraInfo != null && editCameraInfo != null) {
                        if (cameraInfo.getDeviceID().equals(editCameraInfo.getDeviceID())) {
                            deviceController.cameraInfo = editCameraInfo;
                            if (CameraInfoUtils.isNvrChannel(editCameraInfo))
                                setTitle2(CommonUtils2.getDeviceDisplayName(this, deviceController.cameraInfo));
                            else
                                setTitle2(deviceController.cameraInfo.getDeviceName());
                            deviceController.checkUpgradeState();
                        } else {
                            DeviceManager.getInstance().cameraInfo = deviceController.cameraInfo;
                        }
                    }
                    closePreview = bundle.getBoolean("closePreview", false);
                    if (closePreview)
                        finish();
                }
                break;
            case 39://固件升级挡
                // Request 39 closes on closePreview, or when a forced upgrade is in status 1.
                if (data != null && data.getExtras() != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle.getBoolean("closePreview", false)) {
                        finish();
                    } else {
                        DeviceUpgradeInfo upgradeInfo = deviceController.upgradeInfo;
                        if (upgradeInfo != null) {
                            if (upgradeInfo.getUpgradeStatus() == 1 && upgradeInfo.isForceUpgrade()) {
                                finish();
                            }
                        }
                    }
                }
                break;
        }

    }

    @OnClick
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_tool_back:
                // Back in landscape (screenOrientation 2) returns to portrait and marks the baby
                // menu entry for the page; in portrait it marks playback and finishes.
                if (screenOrientation == 2) {
                    if (playMode == 0)
                        switchPreviewMode(true);
                    else
                        switchPreviewMode(false);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    switchPreviewMode(false);
                    finish();
                }
                break;
            case R.id.iv_scale:
                // RTL layouts open the scale popup on the left, others on the right, 8 dp in and
                // 80 px up; each click sets its progress from the ruler zoom.
                if (!scaleRulePop.isShowing()) {
                    if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL)
                        scaleRulePop.showAtLocation((View) findViewById(R.id.iv_scale), Gravity.CENTER_VERTICAL | Gravity.LEFT, DisplayUtils.dpToPx(this, 8.0F), -80);
                    else
                        scaleRulePop.showAtLocation((View) findViewById(R.id.iv_scale), Gravity.CENTER_VERTICAL | Gravity.RIGHT, DisplayUtils.dpToPx(this, 8.0F), -80);
                }
                int progress = tr_playback.getZoom();
                scaleRulePop.setProgressFromValue(progress);
                break;
            case R.id.btn_refresh:
            case R.id.tv_get_record_error_retry:
                FileLogger.logWarn(className, "deviceController-CameraPlayActivity-btn_refresh");
                onShowControls();
                break;
            case R.id.iv_screen_shot:
                // Opens the last saved file of the shown page's player as a one-item preview.
                String savePath = deviceController.getPlayMode(playMode).lastFilePath;
                ArrayList<FileInfo> fileInfos = new ArrayList<>();
                File file = new File(savePath);
                FileInfo fi = new FileInfo();
                fi.setPath(file.getPath());
                fi.setChangeTime(file.lastModified());
                fi.setTime(CommonUtils3.formatDate(this, file.lastModified()));
                fileInfos.add(fi);
                ScreenPreviewActivity.startPreview(this, fileInfos, 0, true);
                break;
            case R.id.tv_cloud_open_tip:
                // The cloud tip saves the device id under CLOUD_INTO_KEY, then opens the coupon or
                // cloud status page, with evt 1 as the admin flag.
                PreferenceStore.putString(PreferenceStore.CLOUD_INTO_KEY, deviceController.cameraInfo.getDeviceID());
                int discountType = CloudPackageUtils.discountType;
                boolean isAdminDevice = deviceController.cameraInfo.getEvt() == 1;
                Intent couponOrCloudStatusIntent = CloudPackageUtils.getCouponOrCloudStatusIntent(this, isAdminDevice);
                Bundle pkgBundle = CloudPackageUtils.buildPackageBundle(deviceController.cameraInfo, DeviceManager.getInstance().deviceParams, 0, true, 4);
                couponOrCloudStatusIntent.putExtras(pkgBundle);
                startActivity(couponOrCloudStatusIntent);
                break;
            // The pet page tabs do nothing here.
            case R.id.tv_living_pet:
            case R.id.img_living_pet:
            case R.id.tv_playback_pet:
            case R.id.img_playback_pet:
            case R.id.tv_playback_cloud_pet:
            case R.id.img_playback_cloud_pet:
                break;
            case R.id.tv_recharge:
                openRechargePage();
                break;
            case R.id.ll_baby_preview:
                switchPreviewMode(true);
                break;
            case R.id.ll_baby_playback:
                switchPreviewMode(false);
                break;
        }
    }

    public final void toggleRecordState() {
        // Flips recording for the shown page: live uses isDataPlanChecked, SD isRecordingTab1,
        // cloud isRecordingTab2. The flag's inverse picks start (pressed icon,
        // notifyPositionChanged, record view on) or stop. isAlarmShown picks the baby pressed
        // icon. The flag flips last, so false starts and becomes true.
        if (isAlarmShown) {
            boolean isRecording = false;
            int mode = this.playMode;
            if (mode == 0) {
                isRecording = !this.isDataPlanChecked;
            } else if (mode == 1) {
                isRecording = !this.isRecordingTab1;
            } else {
                isRecording = !this.isRecordingTab2;
            }
            if (isRecording) {
                this.recordButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_baby_p), null, null);
                deviceController.notifyPositionChanged(this.playMode);
                onTrackChanged(this.playMode, true, true);
            } else {
                this.recordButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_n), null, null);
                deviceController.stopRecordVideo(this.playMode);
                onAutoChanged(false);
                onTrackChanged(this.playMode, true, false);
            }
        } else {
            boolean isRecording = false;
            int mode = playMode;
            if (mode == 0) {
                isRecording = !this.isDataPlanChecked;
            } else if (mode == 1) {
                isRecording = !this.isRecordingTab1;
            } else {
                isRecording = !this.isRecordingTab2;
            }
            if (isRecording) {
                this.recordButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_p), null, null);
                deviceController.notifyPositionChanged(this.playMode);
                onTrackChanged(this.playMode, true, true);
            } else {
                this.recordButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_n), null, null);
                deviceController.stopRecordVideo(this.playMode);
                onAutoChanged(false);
                onTrackChanged(this.playMode, true, false);
            }
        }
        int mode = this.playMode;
        if (mode == 0) {
            this.isDataPlanChecked = !this.isDataPlanChecked;
        } else if (mode == 1) {
            this.isRecordingTab1 = !this.isRecordingTab1;
        } else {
            this.isRecordingTab2 = !this.isRecordingTab2;
        }
    }

    public final void updateVolumeIcon() {
        // Sound on shows the mute icon, sound off the volume icon.
        boolean soundEnabled = this.deviceController.isSoundEnabled;
        if (soundEnabled) {
            this.extraTextView.setCompoundDrawablesWithIntrinsicBounds(null, this.getResources().getDrawable(R.drawable.btn_camera_preview_mute_normal), null, null);
        } else {
            this.extraTextView.setCompoundDrawablesWithIntrinsicBounds(null, this.getResources().getDrawable(R.drawable.btn_camera_preview_volume_selected), null, null);
        }
    }

    public final void refreshRecordList() {
        // SD page: filter -1 passes every record; any other value keeps records of that type, so 2
        // keeps only type 2 records, and an empty list stays empty. The cloud page refreshes its
        // fragment instead.
        ArrayList arrayList;
        int i = this.playMode;
        if (i == 1) {
            PlaybackController2 controller = (PlaybackController2) this.deviceController.getPlayModeAt(1);
            int targetType = controller.recordTypeFilter;
            ArrayList records = controller.records;
            arrayList = new ArrayList();
            if (records != null && !records.isEmpty()) {
                if (targetType == -1) {
                    arrayList = records;
                } else {
                    for (int i2 = 0; i2 < records.size(); ++i2) {
                        VideoTimeRecord videoTimeRecord = (VideoTimeRecord) records.get(i2);
                        if (videoTimeRecord.recordType == targetType) {
                            arrayList.add(videoTimeRecord);
                        }
                    }
                }
            }

            this.onRecordListLoaded(1, arrayList);
        } else {
            BasePlayFragment playFragment = this.deviceController.tabAdapter.getPlayFragment(2);
            if (playFragment instanceof ControlPlayBackCloudFragmentNew) {
                ((ControlPlayBackCloudFragmentNew) playFragment).onRefresh();
            }
        }
    }

    public final void startPtz(String command) {
        // Sets isCloudPending, clears isPtzStopped and posts an empty message 1002 200 ms later,
        // then moves.
        FileLogger.logWarn("startPtz", "CameraPlayActivity=".concat(command));
        this.isCloudPending = true;
        this.isPtzStopped = false;
        this.uiHandler.sendEmptyMessageDelayed(1002, 200L);
        this.deviceController.ptzMove(command);
    }

    public final void openRechargePage() {
        // hnt 2 cameras open the 4G service status page when they have flow service, otherwise the
        // plan page; other cameras keep the coupon intent's target.
        Intent intent = CloudPackageUtils.getDiscountCouponIntent2(this);
        Bundle bundle = CloudPackageUtils.buildPackageBundle(null, null, 2, true, 6);
        bundle.putSerializable("cameraInfo", deviceController.cameraInfo);
        if (this.deviceController.cameraInfo.getHnt() == 2) {
            if (PromotionHelper.hasFlow4gService(deviceController.cameraInfo.getDeviceID())) {
                intent.setClass(this, Hunting4gServiceStatusActivity.class);
            } else {
                intent.setClass(this, Hunting4gServicePlan2Activity.class);
            }
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @BindView(R.id.expand_focus_layout)
    ExpandableLayout expand_focus_layout;

    @BindView(R.id.expand_zoom_layout)
    ExpandableLayout expand_zoom_layout;

    @BindView(R.id.ll_baby_status_view)
    LinearLayout ll_baby_status_view;

    public boolean created;

    public EventSubscriber deviceStatusListener;

    public EventSubscriber deviceInfoSubscription;

    public boolean hasStarted;

    /**
     * Receivers unregistered in onDestroy when set.
     */
    public DeviceStatusReceiver localReceiver;

    public LocalBroadcastManager localBroadcaster;

    /**
     * Disabled in onDestroy before super.
     */
    public OrientationListener orientationListener;

    public DeviceStatusReceiver alarmSettingBackup;

    public boolean paramsReady;

    public EventSubscriber deviceStatusSubscription;

    @BindView(R.id.tv_scale_tab)
    TextView tv_scale_tab;

    /**
     * When set, the next onResume skips the traffic refresh and clears it.
     */
    public boolean skipNextResume;

    public boolean isFromMessage;

    public String statusText;

    /**
     * Main-thread handler whose callbacks and messages are all removed in onDestroy.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (needsRefresh) {
            refreshOnResume();
        }
        onOrientationChanged(newConfig.orientation);
        screenOrientation = newConfig.orientation;
        // Landscape: fullscreen, with the trial tips, toolbars, tools row and baby status hidden,
        // and back, tool back and title shown; fragments and tools get -1.
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(true);
            setRecMargin(1);
            findViewById(R.id.layout_cloud_trial_tips).setVisibility(View.GONE);
            findViewById(R.id.layoutCloudTrial).setVisibility(View.GONE);
            findViewById(R.id.toolbar).setVisibility(View.GONE);
            findViewById(R.id.rl_camera_tools).setVisibility(View.GONE);
            findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_tool_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_tool_title).setVisibility(View.VISIBLE);
            floatToolbar.setVisibility(View.GONE);
            ll_baby_status_view.setVisibility(View.GONE);
            updateCurrentFragment(-1);
            updateToolFragment(-1);
        } else {
            setFullScreen(false);
            setRecMargin(0);
            if (deviceController.extendedMode){
                AppUtils.setContentBackground(this, R.color.color_preview_black_2);
                setLightStatusBar(false);
                setWindowBackground(R.color.black);
                setTransparentToolbar(R.color.black);
            }else {
                ConfigUtils.setDefaultStatusBar(this);
            }
            findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
            // In portrait rl_camera_tools is hidden unless the camera allows control, has ptf,
            // mrda or las, and the live page is shown; in that case its visibility is left as it
            // was.
            if (deviceController.cameraInfo != null && deviceController.cameraInfo.isAllowControl()
                    && (deviceController.cameraInfo.getPtf() > 0 || CameraInfoUtils.hasMrdaFeature(deviceController.cameraInfo)
                    || deviceController.cameraInfo.getLas() > 0) && playMode == 0) {
            } else {
                findViewById(R.id.rl_camera_tools).setVisibility(View.GONE);
            }
            findViewById(R.id.iv_tool_back).setVisibility(View.GONE);
            findViewById(R.id.tv_tool_title).setVisibility(View.GONE);
            rl_cloud_control.setVisibility(View.GONE);
            if (CommonUtils2.isAdaptPreview(deviceController.cameraInfo)) {
                toolbarLayout.setVisibility(View.GONE);
                floatToolbar.setVisibility(View.VISIBLE);
            }
            if (deviceController.cameraInfo != null && CameraInfoUtils.hasMrdaFeature(deviceController.cameraInfo)) {
                ll_baby_status_view.setVisibility(View.VISIBLE);
            }
        }
        dismissPopup();
        int orientation = screenOrientation;
        // Zoom resets to 1 on each rotation. The scale label moves to the top end in portrait, and
        // to the top start lower down in landscape.
        ll_video_view.resetScale();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv_scale_tab.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_PORTRAIT){
            layoutParams.gravity = Gravity.TOP | Gravity.END;
            layoutParams.setMargins(0,DisplayUtils.dpToPx(this, 18.0f), DisplayUtils.dpToPx(this, 15.0f),0);
        }
        else {
            layoutParams.gravity = Gravity.TOP | Gravity.START;
            layoutParams.setMargins(DisplayUtils.dpToPx(this, 16.0f), DisplayUtils.dpToPx(this, 65.0f),0,0);
        }
        tv_scale_tab.setLayoutParams(layoutParams);
        currentZoomScale = 1.0f;
        applyScaleZoom(1.0f);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Drop saved fragment state so the fragments are built again from scratch
        if (savedInstanceState != null) {
            if (savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") != null)
                savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key").remove("android:support:fragments");
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");
            // IS_DELAY_INIT is removed because a restored Bundle becomes "arguments" below.
            // Without this, a recreated activity would wait a second time for a DelayInflateEvent
            // instead of calling runAfterLoad().
            savedInstanceState.remove("IS_DELAY_INIT");
        }

        // super.onCreate gets the state with the fragment entries and IS_DELAY_INIT already
        // removed.
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        useDefaultToolbar = false;
        created = true;
        setContentView(R.layout.activity_camera_play);
        ConfigUtils.setDefaultStatusBar(this);
        // The presenter starts with first play on, no channel, no recording and empty lists before
        // initPlayer reads the arguments.
        CameraPlayPresenter presenter = new CameraPlayPresenter(this);
        presenter.firstPlay = true;
        presenter.selectedChannel = -1;
        presenter.recording = false;
        presenter.retryCount = 0;
        presenter.toolState = new LiveToolState(0, (byte) 0);
        presenter.pendingTasks = new ArrayList<>();
        presenter.recordItems = new ArrayList<>();
        deviceController = presenter;
        instance = this;
        // CameraPlayInitRunnable kind 1 runs on its own thread.
        new Thread(new CameraPlayInitRunnable(this, 1)).start();

        // A restored state wins over the intent extras; onSaveInstanceState copied the extras into
        // it.
        if (savedInstanceState != null) {
            arguments = savedInstanceState;
        } else
            arguments = getIntent().getExtras();
        io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
        io.reactivex.functions.Consumer<Throwable> errorConsumer = Functions.ERROR_CONSUMER;
        // Without arguments or a logged-in user the page finishes, and the later block has the
        // same guard, so no subscriptions are made.
        if (arguments != null &&
                CommonHelper.getUserInfo() != null) {
            isFromMessage = arguments.getBoolean("isFromMessage", false);
            deviceController.isFromMessage = isFromMessage;
            deviceController.initPlayer(this, arguments);
            paramsReady = true;
            if (deviceController.cameraInfo != null) {
                isDevTypeThree = deviceController.cameraInfo.getDevTypeID() == 3;
            }

            // The PREVIEW_AND_PLAYBACK test case listens for IntHolderE events, kept in
            // cloudFragmentHolder for disposal.
            if (arguments.getSerializable("test_case_type") != null) {
                TestCaseType testCaseType = (TestCaseType) arguments.getSerializable("test_case_type");
                if (testCaseType != null && testCaseType == TestCaseType.PREVIEW_AND_PLAYBACK) {
                    EventSubscriber testCaseSubscriber = new EventSubscriber(new CameraPlayListener(this, 5), errorConsumer, emptyAction);
                    ((RxBus) EventBus.getInstance().delegate).toObservable(IntHolderE.class)
                            .subscribeOn(Schedulers.io())
                            .subscribe(testCaseSubscriber);
                    cloudFragmentHolder = testCaseSubscriber;
                }
            }
            ll_input_pwd.setOnClickListener(new CameraPlayClickListener(this, 7));
            cloudEncryptedLl.setOnClickListener(new CameraPlayClickListener(this, 0));
            // The zoom strip appears for zmf > 0, for the "CN" country code, or for stepped zoom
            // (mez/mzr). Its scale flag is set only for zmf > 0 or stepped zoom, not for the
            // country rule alone; setScaleVisible(true) hides the scale text.
            if (deviceController.cameraInfo != null && deviceController.cameraInfo.getZmf() > 0 || "CN".equals(DeviceManager.getUser().getCountryCode()) || CameraInfoUtils.hasMezOrMzr(deviceController.cameraInfo)) {
                expand_zoom_layout.setVisibility(View.VISIBLE);
                expand_zoom_layout.setScaleVisible(deviceController.cameraInfo.getZmf() > 0 || CameraInfoUtils.hasMezOrMzr(deviceController.cameraInfo));
                expand_zoom_layout.setOnItemTouchListener(new CameraPlayCallbacks(this, 0));
            }
            // The focus strip appears only for zmf > 0.
            if (deviceController.cameraInfo != null && deviceController.cameraInfo.getZmf() > 0) {
                expand_focus_layout.setVisibility(View.VISIBLE);
                expand_focus_layout.setOnItemTouchListener(new PlayerControlCallback(this, 0));
            }
            // 1 is the live page in setSelectedIndex's encoding, as in switchPlayMode.
            deviceController.setSelectedIndex(1);
            EventSubscriber infoSubscriber = new EventSubscriber(new CameraPlayListener(this, 6), errorConsumer, emptyAction);
            ((RxBus) EventBus.getInstance().delegate).toObservable(EmptyStateU.class)
                    .subscribeOn(Schedulers.io()).subscribe(infoSubscriber);
            deviceInfoSubscription = infoSubscriber;
        } else {
            finish();
        }
        if (arguments != null &&
                CommonHelper.getUserInfo() != null) {
            // Each subscription is kept in a field so that finish or onDestroy can dispose it; the
            // MQTT screen one is observed on the UI scheduler.
            EventSubscriber statusSubscriber = new EventSubscriber(new CameraPlayCallbacks(this, 8), errorConsumer, emptyAction);
            ((RxBus) EventBus.getInstance().delegate).toObservable(EmptyStateE.class)
                    .subscribeOn(Schedulers.io()).subscribe(statusSubscriber);
            deviceStatusSubscription = statusSubscriber;
            EventSubscriber connectionSubscriber = new EventSubscriber(new CameraPlayCallbacks(this, 9), errorConsumer, emptyAction);
            ((RxBus) EventBus.getInstance().delegate).toObservable(CameraHolder.class)
                    .subscribeOn(Schedulers.io()).subscribe(connectionSubscriber);
            connectionSubscription = connectionSubscriber;
            EventSubscriber screenSubscriber = new EventSubscriber(new CameraPlayCallbacks(this, 10), errorConsumer, emptyAction);
            ((RxBus) EventBus.getInstance().delegate).toObservable(MqttScreenConnectStatusBean.class)
                    .observeOn(SchedulerProvider.ui)
                    .subscribeOn(Schedulers.io()).subscribe(screenSubscriber);
            controlHelper = screenSubscriber;
            ivSubmit.setImageResource(R.drawable.btn_camera_setting_baby);
            boolean isDelayInit = arguments.getBoolean("IS_DELAY_INIT", false);
            // Without delayed init, loading runs at once. With it, the page frame is built now and
            // loading waits for the DelayInflateEvent.
            if (!isDelayInit) {
                runAfterLoad();
            } else {
                initCameraPage();
                EventSubscriber delayInitSubscriber = new EventSubscriber(new CameraPlayListener(this, 0), errorConsumer, emptyAction);
                ((RxBus) EventBus.getInstance().delegate).toObservable(RxEvent.DelayInflateEvent.class)
                        .observeOn(SchedulerProvider.ui)
                        .subscribeOn(Schedulers.io())
                        .subscribe(delayInitSubscriber);
                cameraPlayerFragment = delayInitSubscriber;
            }
            // isBabyDevice is set here, after page setup, so the setup above ran with it false.
            if (deviceController.cameraInfo != null && CameraInfoUtils.hasMrdaFeature(deviceController.cameraInfo))
                isBabyDevice = true;
            // ActivityActionRunnable2 kind 1 runs one second after creation.
            handler.postDelayed(new ActivityActionRunnable2(this, 1), 1000L);
            EventSubscriber cloudSubscriber = new EventSubscriber(new CameraPlayListener(this, 1), errorConsumer, emptyAction);
            ((RxBus) EventBus.getInstance().delegate).toObservable(CloudEvent.class)
                    .subscribeOn(Schedulers.io())
                    .subscribe(cloudSubscriber);
            cloudListener = cloudSubscriber;
        }
    }

    @Override
    public final void onDestroy() {
        if (orientationListener != null) orientationListener.disable();
        super.onDestroy();
        FileLogger.logError("tag", "CameraPlayActivity onDestroy");
        CommonUtils2.pageCount = 0;
        if (null != alarmImageDisposable) {
            alarmImageDisposable.dispose();
        }
        if (deviceInfoSubscription != null) {
            DeviceUtils.dispose(deviceInfoSubscription);
        }
        FenrofenIotManager.getInstance();
        mainHandler.removeCallbacksAndMessages(null);
        deviceController.releaseResources();
        if (localBroadcaster != null) {
            localBroadcaster.unregisterReceiver(localReceiver);
        }
        if (null != alarmSettingBackup) {
            unregisterReceiver(alarmSettingBackup);
        }
        if (null != hideTipTask) {
            hideTipTask.cancel();
            hideTipTask = null;
        }
        if (null != hideControlsTimer) {
            hideControlsTimer.cancel();
            hideControlsTimer.purge();
            hideControlsTimer = null;
        }
        cancelTimers();
        cancelCountDown();
        if (deviceStatusSubscription != null) {
            DeviceUtils.dispose(deviceStatusSubscription);
        }
        if (connectionSubscription != null) {
            DeviceUtils.dispose(connectionSubscription);
        }
        // These three are disposed here as well as in finish.
        DeviceUtils.dispose(cameraPlayerFragment);
        DeviceUtils.dispose(cloudFragmentHolder);
        DeviceUtils.dispose(cloudListener);
        if (null != controlHelper && !controlHelper.isDisposed()) {
            DeviceUtils.dispose(controlHelper);
        }
        // ActivityActionRunnable2 kind 0 runs as the last step before instance is cleared.
        runOnUiThread(new ActivityActionRunnable2(this, 0));
        instance = null;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        FenrofenDeviceController controller = DeviceManager.getInstance().deviceController2;
        if (24 == keyCode) {
            if (controller != null && (controller.getCapabilities() & 16) == 16) {
                MwAudioSdk.addAudioVolume(new ResultFlagHandler(5));
                return true;
            }
            if (controller != null) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        } else if (25 == keyCode) {
            if (controller != null && (controller.getCapabilities() & 16) == 16) {
                MwAudioSdk.downAudioVolume(new app.util.ActivityHolder(5));
                return true;
            }
            if (controller != null) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
        FenrofenIotManager.getInstance().setDeviceStatusListener(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsStore.init(this);
        SettingsStore.preferences.getBoolean("first_preview", true);
        isPaused = false;
        // The floating preview that finish may start is stopped each time the page comes back.
        PreviewService.stopFloating(this);
        // IoT type 3 cameras listen for device status while resumed, with iotMode -1.
        if (deviceController.cameraInfo != null && deviceController.cameraInfo.getIotType() == 3) {
            iotMode = -1;
            FenrofenIotManager.getInstance().setDeviceStatusListener(new CameraPlayCallbacks(this, 6));
        }
        if (needsRefresh) {
            refreshOnResume();
        }
        if (skipNextResume) {
            skipNextResume = false;
        } else {
            // Masters of the special device type with a SIM id refresh the traffic reminder,
            // clearing the live record flag and hiding the date row first.
            if (deviceController.cameraInfo != null
                    && ApiConfig.isSpecialDeviceType(deviceController.cameraInfo.getDevTypeID()) && deviceController.cameraInfo.isMaster() && !CommonUtils.isEmptyOrNullString(deviceController.cameraInfo.getSimID())) {
                String uuid = deviceController.cameraInfo.getDeviceID();
                isDataPlanChecked = false;
                ll_data_plan_date.setVisibility(View.GONE);
                DeviceManager.getInstance().getTrafficReminder(uuid, new DeviceRequestCallback(this, 1));
            }
            if (deviceController.extendedMode) CommonUtils2.pageCount = 1;
        }
        if (deviceController.extendedMode) setTransparentToolbar(R.color.black);
        // An open cloud filter dialog reloads its AI results.
        if (cloudTypeDialog != null && cloudTypeDialog.isShowing()) {
            deviceController.loadAiResults();
            cloudTypeDialog.setMessageItems(deviceController.aiResults);
        }
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (arguments != null)
            outState.putAll(arguments);
        super.onSaveInstanceState(outState);
    }


    @Override
    public final void onClose() {
        if (liveToolFragment != null) {
            boolean isSoundOn = liveToolFragment.toolData != null && liveToolFragment.toolData.isSoundOn();
            if (!isSoundOn && liveToolFragment.toolData != null) {
                DeviceParams params = DeviceManager.getInstance().deviceParams;
                BaseDeviceInfo cameraInfo = liveToolFragment.toolData.getCameraInfo();
                if (params != null && cameraInfo != null && cameraInfo.getMen() > 0
                        && params.getMicrophone() == 0) {
                    FileLogger.logInfo("sound----", "5");
                    liveToolFragment.setVoiceView(true, true);
                    liveToolFragment.toolData.setSoundEnabled(true);
                    liveToolFragment.host.onQualitySwitched(0, true);
                    isSoundOn = true;
                }
            }
            liveToolFragment.setVoiceView(true, isSoundOn);
        }
    }
}
