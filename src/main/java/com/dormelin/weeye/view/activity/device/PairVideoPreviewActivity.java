/*
 * Drives the live preview of a multi-lens camera. onCreate builds the DeviceInfoHolder
 * (previewController) and its DeviceController from the launch bundle, and runAfterLoad then picks
 * multiTextureMotionLayout when the device lists four lens entries (isPlaying) or
 * surfaceMotionLayout otherwise, adds the two control fragments and wires PTZ wheels, presets,
 * zoom steps and the step slider. Status callbacks arrive through updateVideoViewStatus, which
 * maps lens vIds onto surfaces and starts the stream. Most other methods read previewController,
 * orientation and the shared handler, and update the fragments' views by feature tag. onDestroy
 * stops timers, handlers, the connection and bus subscriptions.
 */
package com.dormelin.weeye.view.activity.device;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeviceSettingCallback;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.widget.DraggableLayout;
import com.fenrofen.base.view.widget.ExpandableLayout;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.view.widget.MultiTextureMotionLayout;
import com.fenrofen.base.view.widget.PorterDuffXFerModeView;
import com.fenrofen.base.view.widget.PreviewMultipleTextureMotionLayout;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.fenrofen.base.view.widget.StepSliderView;
import com.fenrofen.base.view.widget.ZoomControl.CameraZoomControl;
import com.fenrofen.base.view.widget.CheckedChangeListener2;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FileInfo;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.dormelin.ppsplayer.PairPPSGLSurfaceView;
import com.dormelin.ppsplayer.PairTextureView;
import com.dormelin.weeye.test.db.CaseEntity;
import com.dormelin.weeye.view.activity.user.ScreenPreviewActivity;
import com.dormelin.weeye.view.adapter.PresetAdapter;
import com.dormelin.weeye.view.adapter.ZoomStepAdapter;
import com.dormelin.weeye.view.adapter.VoiceMailAdapter5;
import com.dormelin.weeye.view.fragment.PairLiveControlFragment;
import com.dormelin.weeye.view.fragment.PairPreviewToolFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import ui.overlay.FormatTimeoutRunnable;
import app.util.CommonUtils3;
import app.util.DialogUtils;
import app.util.CommonUtils2;
import app.dialog2.BottomDialog;
import app.dialog2.DismissableDialog;
import app.popup.DevicePickerPopup;
import subscribers.EventSubscriber;
import app.json.SafeJsonObject;
import com.dormelin.weeye.view.activity.device.OrientationListener;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.DeviceManager2;
import app.callback11.UserRequestManager;
import app.playback.DeviceController;
import app.playback.PlaybackController;
import app.zaldavo.DeviceInfoHolder;
import app.zaldavo.PlaybackCallback;
import app.util4.PlaybackTask;
import com.dormelin.weeye.test.TestCaseType;
import app.encoding.StringFormatter;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import android.content.Intent;
import com.fenrofen.base.view.widget.MultiFrameLayout;
import com.fenrofen.sdk.bean.MscInfo;
import com.fenrofen.sdk.bean.ZoomStepDetailInfo;
import com.fenrofen.sdk.bean.ZoomStepInfo;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import java.util.Iterator;
import java.util.Objects;
import app.callback11.DeviceManager;
import com.tencent.mm.opensdk.channel.OooO00o_2;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.playback.DeviceStateCallback;
import app.playback.PlayerEventHandler;
import app.state.StringSetStore;
import app.text2.MiscUtils;
import app.EmptyStateE;
import app.EventBus;
import app.ViewPairD;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import subscribers.EventSubscriber;
import io.reactivex.Observable;
import android.text.InputType;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import com.elvifen.module_add_device.view.ApiCallback;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.elvifen.module_add_device.view.lock.CollectCountDownTimer;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairCloseCamera;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairMicrophoneLargeView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSirenView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSoundTouchView;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import api.config.ApiConfig;
import app.playback.PreviewListener;
import app.callback13.SuccessCallback;
import app.control.view.PlayControlViews;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.DisplayUtils;
import android.graphics.BitmapFactory;
import androidx.fragment.app.FragmentManager;
import com.elvifen.module_add_device.view.AiClickListener;
import com.fenrofen.base.view.widget.ZoomControl.ArcScaleView;
import com.fenrofen.sdk.bean.HezInfo;
import com.fenrofen.sdk.bean.OperationPointInfo;
import app.callback11.ResultCallbackDispatcher;
import app.json.SafeJsonArray;
import app.util.OperationPointHelper;
import app.guide.GuidePage;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.Build;
import android.os.Message;
import app.core.ScreenSize;
import com.tencent.mm.opensdk.channel.OooO00o_2;
import app.util.ScreenUtils;
import app.text2.ConfigHandler;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairHandTrackView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairLightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPrefabricationPointView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPtzControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.SplitScreenView;
import java.util.Collections;
import java.util.Locale;
import app.device.DeviceState;
import app.device.FileLogger;
import app.comparators.PresetComparator;
import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.text.style.ForegroundColorSpan;
import android.view.animation.AnimationUtils;
import com.binioter.guideview.GuideBuilder;
import com.elvifen.module_add_device.view.DismissDialogListener;
import com.fenrofen.scene.view.activity.SceneDialogClickListener;
import com.fenrofen.sdk.bean.LinkageBean;
import com.dormelin.weeye.view.fragment.BasePairControlFragmentNew;
import app.guide.GuideLayoutFactory;
import android.view.Gravity;
import androidx.constraintlayout.widget.ConstraintSet;
import app.util.ConfigUtils;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener;
import com.fenrofen.sdk.bean.MultiAngleBean;
import java.io.Serializable;
import java.util.concurrent.TimeUnit;
import app.callback11.FenrofenIotManager;
import app.callback11.SettingsHelper;
import app.playback.ResultCallback7;
import app.zaldavo.EmptyActionCallback;
import app.zaldavo.ErrorConsumer;
import app.hunting.listener.ActivityMessageCallback;
import app.hunting.listener.DispatchTask;
import app.util.AppUtils;
import app.EventBus;
import app.EmptyStateU;
import subscribers.EventSubscriber;
import provider.SchedulerProvider;
import io.reactivex.Observable;
import tools.DeviceUtils;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/* 一机多眼播放页 */
// Preview screen for paired devices: updates the talk, close-camera, siren and signal views
// and handles the password, recording and preset states.
@Route(path = "/app/device/pair/PairVideoPreviewActivity")
public class PairVideoPreviewActivity extends BaseActivity implements PlaybackCallback {
    /**
     * Set to the live activity in onCreate and cleared by clearInstance from onDestroy. When the
     * player has a connection, updateVideoViewStatus treats a null value like a paused page and
     * skips startPreview, so a status that arrives after destruction does not restart the stream.
     */
    public static PairVideoPreviewActivity instance = null;
    /**
     * Retry button: status 1 in updateVideoViewStatus shows it, statuses 0, 6 and 8 hide it, and a
     * tap goes through retryConnect.
     */
    @BindView(R.id.btn_refresh)
    ImageView btn_refresh;

    /**
     * Arc zoom control for devices with the mzs flag. runAfterLoad sets its 1..max range and its
     * step list; setPrivacyMode is switched from status 2, changeVideoQuality,
     * switchPreviewSingleMode, onResume and updateSleepView. showSleepState hides the control and
     * updateSleepView shows it again.
     */
    @BindView(R.id.cameraZoomControl)
    protected CameraZoomControl cameraZoomControl;

    /**
     * Landscape preset panel that showPresetPanel slides in and out; onConfigurationChanged hides
     * it on every rotation.
     */
    @BindView(R.id.cl_preset_land)
    ConstraintLayout cl_preset_land;

    /**
     * Draggable focus markers of the two-lens layout. updateHandTrackGuide shows one of them,
     * chosen by currentTourIndex, and the drag-end listeners set in runAfterLoad receive the final
     * position.
     */
    @BindView(R.id.dl_focus_view_end)
    protected DraggableLayout dl_focus_view_end;

    @BindView(R.id.dl_focus_view_start)
    protected DraggableLayout dl_focus_view_start;
    /**
     * Focus rail. updateZoomLayoutVisibility shows it together with the zoom rail, except on
     * devices with mez or mzr, where it stays hidden.
     */
    @BindView(5689)
    protected ExpandableLayout expand_focus_layout;
    /**
     * Zoom rail; runAfterLoad sets its scale flag and item touch listener.
     */
    @BindView(5688)
    protected ExpandableLayout expand_zoom_layout;
    @BindView(R.id.focus_view_end)
    protected ImageView focus_view_end;

    /**
     * Guide overlays for the focus markers. They are visible while handTrackGuidePending is true
     * and are hidden by the guide's OK button or by a rotation to landscape.
     */
    @BindView(R.id.focus_view_end_guide)
    protected ImageView focus_view_end_guide;
    @BindView(R.id.focus_view_start)
    protected ImageView focus_view_start;

    @BindView(R.id.focus_view_start_guide)
    protected ImageView focus_view_start_guide;

    /**
     * Black cover: status 6 shows it and updateSleepView removes it.
     */
    @BindView(R.id.img_black)
    ImageView img_black;
    /**
     * Style button. initVideoViewSize shows it in portrait normal style and hides it in landscape
     * and in full style; applyFullScreenLayout hides it while the PTZ panel fills the screen. A
     * tap toggles preset mode.
     */
    @BindView(R.id.iv_normal_style)
    protected ImageView ivNormalStyle;
    /**
     * Capture thumbnails filled by showScreenShot: start and end make up the top row (indexes 0
     * and 1), left and right the bottom row (indexes 2 and 3).
     */
    @BindView(R.id.ivScreenShotEnd)
    SimpleDraweeView ivScreenShotEnd;
    @BindView(R.id.iv_screen_shot_left)
    SimpleDraweeView ivScreenShotLeft;
    @BindView(R.id.iv_screen_shot_right)
    SimpleDraweeView ivScreenShotRight;
    @BindView(R.id.ivScreenShotStart)
    SimpleDraweeView ivScreenShotStart;
    @BindView(R.id.iv_submit)
    protected ImageView ivSubmit;

    /**
     * Portrait back arrow: onConfigurationChanged hides it in landscape and shows it in portrait.
     * A tap calls togglePresetMode, like the style button.
     */
    @BindView(R.id.iv_back_simplify) ImageView iv_back_simplify;
    /**
     * Battery icons of the portrait and landscape toolbars; onStateChanged sets both from the same
     * level.
     */
    @BindView(R.id.iv_electricity)
    ImageView iv_electricity;
    @BindView(R.id.iv_electricity_land)
    ImageView iv_electricity_land;
    @BindView(R.id.iv_screen_shot_video_end)
    ImageView iv_screen_shot_video_end;
    @BindView(R.id.iv_screen_shot_video_start)
    ImageView iv_screen_shot_video_start;

    /**
     * Capture container that showScreenShot shows and hideScreenShot hides. Whether its video row
     * is visible decides in OnClickView if image or video paths open in the gallery.
     */
    @BindView(R.id.llScreenShot)
    LinearLayout llScreenShot;
    @BindView(R.id.ll_screen_shot_bottom)
    LinearLayout llScreenShotBottom;
    @BindView(R.id.llScreenShotVideo)
    LinearLayout llScreenShotVideo;
    @BindView(R.id.ll_screen_shot_video_bottom)
    LinearLayout llScreenShotVideoBottom;

    /**
     * Inline password prompt. showPasswordDialog shows it when it gets a callback, statuses 0 and
     * 8 hide it, and its tap uses click code 11 from onCreate.
     */
    @BindView(R.id.ll_input_pwd)
    LinearLayout ll_input_pwd;
    /**
     * Blinking REC marker driven by showRecordAnimation.
     */
    @BindView(R.id.ll_rec)
    TextView ll_rec;
    /**
     * Zoom-step strip. runAfterLoad sizes and hides it; onConfigurationChanged re-anchors it:
     * centred at the preview's bottom in portrait, 80dp from the start edge in landscape.
     */
    @BindView(value = R.id.ll_zoom_step)
    protected LinearLayout ll_zoom_step;

    /**
     * Progress text under the loading view. Its string comes from getStateText, which adds the
     * downX percentage.
     */
    @BindView(R.id.loading_state_desc_tv)
    TextView loadingStateDescTv;
    @BindView(R.id.preview_loading_view)
    View loadingView;
    @BindView(6234)
    AppCompatTextView mDeviceName;
    @BindView(R.id.fl_tools_l)
    FrameLayout mFlToolsL;

    /**
     * Video area. adjustLayoutForOrientation, initVideoViewSize and applyFullScreenLayout rewrite
     * its width and height, and the constraint sets anchor the tool strip and the step slider to
     * it.
     */
    @BindView(value = R.id.ll_preview)
    protected RelativeLayout mLlPreview;
    /**
     * Both speed labels are written together by setNetSpeed.
     */
    @BindView(R.id.mNetSpeed)
    AppCompatTextView mNetSpeed;
    /**
     * 网速
     */
    @BindView(R.id.mNetSpeedLand)
    AppCompatTextView mNetSpeedLand;

    /**
     * Holds PairLiveControlFragment. Its layout height is part of the free-height sums in both
     * sizing methods.
     */
    @BindView(R.id.fl_pre_view_control)
    protected FrameLayout mPreViewControlLayout;

    /**
     * Portrait info row. It is hidden in landscape, toggled by updatePreviewInfoVisibility and, on
     * four-lens devices, shown only while previewController.isStopping is set after a rotation to
     * portrait.
     */
    @BindView(R.id.ll_info)
    ConstraintLayout mPreviewInfoLayout;
    /**
     * Small picture-in-picture card of two-lens devices. adjustLayoutForOrientation sizes it to
     * half the screen width, and setSmallPreviewVisible(true) hides it.
     */
    @BindView(R.id.cd_preview_small)
    CardView mPreviewSmallLayout;
    @BindView(R.id.tv_ptz_calibration)
    protected TextView mPtzCalibration;
    @BindView(R.id.small_surface_frame)
    PorterDuffXFerModeView mSmallSurfaceFrame;

    /**
     * Step slider for the selected lens. Its total comes from hezInfoList and its position from
     * presetStates; it is shown while previewController.isSnapshotting is set, in the orientations
     * and styles changePreviewStyle allows.
     */
    @BindView(R.id.stepSliderView)
    protected StepSliderView mStepSliderView;
    /**
     * Portrait toolbar, hidden in landscape and in full style.
     */
    @BindView(value = R.id.rl_toolbar)
    RelativeLayout mToolbarLayout;
    @BindView(value = R.id.cl_toolbar_land)
    ConstraintLayout mToolbarLayoutLand;
    /**
     * Signal icon. updateWifiSignal and updateSignalStrength pick its drawable; runAfterLoad hides
     * it unless nst is 1, and a level above 100 hides it too.
     */
    @BindView(R.id.mWifiSmall)
    AppCompatImageView mWifiSmall;
    /**
     * Four-lens layout, used while previewController.isPlaying is true; otherwise
     * surfaceMotionLayout carries the video.
     */
    @BindView(R.id.multiTextureMotionLayout)
    protected MultiTextureMotionLayout multiTextureMotionLayout;
    public Animation slideDownAnimation;
    /**
     * Zoom-step spacing (16dp) and strip thickness (41dp), set in runAfterLoad. previewHeight is
     * the strip's height in portrait and its width in landscape.
     */
    public int previewWidth;
    public int previewHeight;
    /**
     * Bus subscriptions replaced by onMuteChanged, which disposes the previous ones first;
     * onDestroy disposes the current ones.
     */
    public EventSubscriber firstSubscription;
    /**
     * Preference key built in runAfterLoad from SN_DEVICE_TIME_PREVIEW_STOP-, the user id, a dash
     * and whatever StringFormatter.appendSerialNumber appends; the flag stored under it decides
     * isZoomEnabled.
     */
    public String currentTimeText;
    public EventSubscriber secondSubscription;
    public View popupView;
    public EventSubscriber thirdSubscription;
    /**
     * Test case data copied from the launch bundle in onCreate and passed on by
     * startPlayBackActivity.
     */
    public CaseEntity testCaseEntity;
    public ZoomStepAdapter zoomStepAdapter;
    /**
     * Device parameters cached in onResume from DeviceManager. assignVidsToViews,
     * updateVideoViewStatus, switchPreviewSingleMode and updateSleepView read this field, so they
     * need onResume to have found non-null parameters.
     */
    public DeviceParams deviceParams;
    /**
     * Test loop counters from the launch bundle. startPlayBackActivity lowers testCaseTimes before
     * sending it, and onActivityResult schedules another run while it stays above 0,
     * testCaseInterval seconds later.
     */
    public int testCaseTimes;
    public int testCaseInterval;
    /**
     * Holds the max field of the zoom step detail. runAfterLoad parses it with Float.parseFloat as
     * the arc scale's upper bound, so a non-numeric value throws NumberFormatException there.
     */
    public String currentDeviceUid;
    /**
     * Replaced on every rotation so that the zoom steps run horizontally in portrait and
     * vertically in landscape.
     */
    public LinearLayoutManager zoomStepLayoutManager;
    /**
     * Item decoration spacing the zoom steps. Its orientationMode must match the layout manager,
     * which onConfigurationChanged keeps in step (0 portrait, 1 landscape); runAfterLoad removes
     * the old decoration before adding a new one so spacings do not stack.
     */
    public CheckedChangeListener2 zoomControlHelper;
    /**
     * One adapter backs both the portrait and the landscape preset list, so a change made through
     * one shows in the other; savePresets reads its points.
     */
    public PresetAdapter prefabricationAdapter;
    public DismissableDialog tourHelper;
    // Timer that re-enables the tour button 3 s after a tour tap; the next tap disposes it.
    public EventSubscriber tourSubscriber;
    /**
     * True when the stored SN_DEVICE_TIME_SUN text contains this device's serial. It turns off
     * checkSolarPanelAlarm and the device state query in runAfterLoad.
     */
    public boolean isSunDevice = false;
    /**
     * Last zoom passed to onZoomChanged, stored even while ignoreZoomChange holds back the view
     * update.
     */
    public double currentZoom;
    public BottomDialog presetHelper;
    public TextView tourTipView;
    public TourTimeoutTask timeoutHelper;
    /**
     * Set by onPause and cleared by onResume; while set, updateVideoViewStatus does not start a
     * preview on a connected player.
     */
    public boolean isActivityPaused;
    public Animation slideUpAnimation;
    public double digitalZoomScale;
    // Pinch-zoom state of onZoomStep in PairPreviewCallback: the scale last computed and the
    // accumulated pinch distance.
    public float zoomScale;
    public double tempSpace;
    public CountdownViewState touchHelper;
    /**
     * At most one LoadingProgressTimer runs: statuses 0 and 8 cancel the previous one before
     * starting theirs, and every status other than 2 cancels it on entry.
     */
    public CountDownTimer countDownTimer;
    public MessageDialog messageDialog;
    /**
     * Preset being added. addPrefabricationPoint fills in its URLs and appends it, so it must be
     * assigned before that callback arrives.
     */
    public PrefabricationPointBean prefabricationPoint;
    public EventSubscriber fourthSubscription;
    public EventSubscriber fifthSubscription;
    /**
     * Created at the start of onCreate and read by almost every method here, so none of them may
     * run earlier. Its isPlaying flag (four lens entries) chooses between the two layout paths.
     */
    public DeviceInfoHolder previewController;
    /**
     * Timer and task pair owned by resetTimeoutTimer; onResume restarts them and onDestroy cancels
     * both.
     */
    public Timer refreshTimer;
    public PairLiveControlFragment liveControlFragment;
    /**
     * The saved-state bundle when the activity is recreated, otherwise the Intent extras.
     * onSaveInstanceState writes it back so a recreated page reads the same cameraInfo and test
     * keys.
     */
    public Bundle launchArguments;
    /**
     * Set true, with isPtzMoveDone false, whenever a PTZ move starts, before the delayed 1002 or
     * 1006 message is queued.
     */
    public boolean isPresetEditing;
    public OrientationListener orientationListener;
    public PresetAdapter landPresetAdapter;
    /**
     * Modal password dialog, built anew by each showPasswordDialog call without a callback.
     */
    public Dialog passwordDialog;
    public DeferredActionTask addDeviceHelper;
    /**
     * Built on the first showRecordAnimation(true) and reused afterwards.
     */
    public AlphaAnimation fadeAnimation;
    public SpeechVolumeDialog speechVolumeDialog;
    /**
     * Tool strip fragment, created once in runAfterLoad and placed in fl_tools_l.
     * initVideoViewSize, togglePresetMode, onConfigurationChanged and setCloudControlVisible use
     * it without a null check.
     */
    public PairPreviewToolFragment previewToolFragment;
    /**
     * PTZ and preset panel animated by setCloudControlVisible; onResume closes it when a privacy
     * area is active.
     */
    @BindView(value = R.id.rl_cloud_control)
    public View rl_cloud_control;
    @BindView(R.id.rl_cloud_control_back)
    protected ImageView rl_cloud_control_back;

    @BindView(R.id.rl_hand_track_guide)
    protected RelativeLayout rl_hand_track_guide;

    /**
     * Sleep overlay: showSleepState shows it and updateSleepView removes it.
     */
    @BindView(R.id.rl_sleep)
    RelativeLayout rl_sleep;

    /**
     * Timer row toggled by showTimeProgress.
     */
    @BindView(R.id.rl_time_progress)
    RelativeLayout rl_time_progress;

    /**
     * Root that the constraint sets clone and apply to when they move fl_tools_l and the step
     * slider.
     */
    @BindView(R.id.cl_bottom)
    ConstraintLayout rootView;
    /**
     * Portrait PTZ wheel. Its four segments are built in runAfterLoad, and updatePrefabricationUi
     * and setTourMode swap it with the preset list.
     */
    @BindView(5858)
    public PTZRoundView rv_cloud;
    /**
     * Landscape PTZ wheel. updateLandscapeControls and setPtzControlVisible show it, and every
     * rotation hides it.
     */
    @BindView(value = R.id.rv_cloud_land)
    public PTZRoundView rv_cloud_land;

    @BindView(R.id.rv_prefabrication)
    RecyclerView rv_prefabrication;
    @BindView(5856)
    RecyclerView rv_prefabrication_land;
    @BindView(value = R.id.rv_zoom_step)
    protected RecyclerView rv_zoom_step;
    @BindView(R.id.ll_surface_small_layout)
    LinearLayout smallSurfaceLayout;
    @BindView(R.id.surface_small_left)
    PairPPSGLSurfaceView smallSurfaceLeft;
    @BindView(R.id.surface_small_right)
    PairPPSGLSurfaceView smallSurfaceRight;

    /**
     * Two-lens layout. Its surface views get lens vIds from assignVidsToViews or
     * updateVideoViewStatus and then become the player's previewViews.
     */
    @BindView(value = R.id.surfaceMotionLayout)
    protected PreviewMultipleTextureMotionLayout surfaceMotionLayout;
    @BindView(R.id.text_camera_open)
    TextView text_camera_open;

    @BindView(R.id.toolbar_land_normal)
    ConstraintLayout toolbar_land_normal;
    @BindView(R.id.tv_reconnection_des)
    TextView tvReconnectionDes;
    @BindView(R.id.text_sleep)
    TextView tvSleep;
    /**
     * Preset panel controls. updatePrefabricationUi and setTourMode set their visibility, and
     * updatePrefabricationUi attaches their click codes.
     */
    @BindView(R.id.tv_add_prefabrication)
    TextView tv_add_prefabrication;
    @BindView(R.id.tv_cloud_control_back)
    TextView tv_cloud_control_back;
    @BindView(R.id.tv_hand_track_guide_ok)
    protected TextView tv_hand_track_guide_ok;
    @BindView(R.id.tv_next_prefabrication)
    TextView tv_next_prefabrication;
    @BindView(R.id.tv_prefabrication_opt)
    TextView tv_prefabrication_opt;
    @BindView(R.id.tv_preset_empty)
    TextView tv_preset_empty;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_tour)
    TextView tv_tour;
    @BindView(R.id.tv_tour_tip)
    TextView tv_tour_tip;
    @BindView(R.id.tv_watch_slot)
    protected TextView tv_watch_slot;
    public final boolean isPreviewEnabled;
    /**
     * When true, the next showPasswordDialog call with a callback shows the wrong-password toast
     * and clears the flag.
     */
    public boolean isSurfaceReady;
    /**
     * Read from the closePreview extra of any returned Intent; for request codes 8 and 99 with
     * RESULT_OK it makes this page finish as well.
     */
    public boolean closePreviewOnResult;
    public Animation hideAnimation;
    /**
     * True while the two-lens hand-track guide is on screen. The OK button or a rotation to
     * landscape clears it and stores SHOW_PAIR_HAND_TRACK_GUIDE, so the guide is not offered
     * again.
     */
    public boolean handTrackGuidePending;
    /**
     * Records whether the last portrait sizing left room for the tools row under the video.
     */
    public boolean isControlsVisible;
    public TestCaseType testCaseType;
    public boolean isTourRunning;
    /**
     * Set in runAfterLoad for lmf devices, or from the stored preference flag for power-managed
     * devices that are not gateways; when true the delayed handler message is queued there.
     */
    public boolean isZoomEnabled;
    /**
     * 600 by default; runAfterLoad lowers it to 550 once zoom is enabled.
     */
    public int longPressDelay;
    public int clickCount;
    public int currentPresetIndex;
    /**
     * While true, onZoomChanged stores the zoom without touching the adapter or the arc control.
     */
    public boolean ignoreZoomChange;
    public float pinchScale;
    public final HashMap primaryMap;
    public final HashMap secondaryMap;
    public ArrayList fileList;
    public ArrayList filteredFileList;
    public boolean isHandTrackGuideShown;
    public List pointList;
    /** The pet-sound list of the voice mails in pointList; PairLiveControlFragment builds it. */
    public VoiceMailAdapter5 petSoundAdapter;
    /** The voice-changer type last chosen in PairLiveControlFragment's sound panel. */
    public int soundTouchType;
    /**
     * Extra height taken from the four-lens portrait layout; showCloudEntryPreview sets it to 45dp
     * when the banner appears on that layout.
     */
    public int bottomOffset;
    public int zoomDirection;
    public int lastPresetIndex;
    public float minZoomScale;
    public MessageDialog dialogHelper;
    public boolean isPtzMoveDone;
    public boolean ignoreLayoutChange;
    /**
     * Single handler for delayed tasks and PTZ messages, dispatching to PairVideoPreviewHandler.
     * timerHandler and ptzHandler point at it too, so onDestroy's removeCallbacksAndMessages(null)
     * clears all three.
     */
    public final Handler handler;
    /**
     * Presets currently in the panel. showPresetPanel reloads them from prefabricationMap for the
     * selected lens on four-lens devices, and setCloudControlVisible(false) drops the temporary
     * ones.
     */
    public final ArrayList<PrefabricationPointBean> prefabricationPoints;
    public float maxZoomScale;
    /**
     * Slot 0 holds the task that status 3 posts after 200 ms; updateVideoViewStatus removes it
     * from the handler on entry.
     */
    public final SparseArray pendingRunnables;

    /**
     * Step counter of getStateText: each call raises it and wraps 4 back to 0, so it cycles 1, 2,
     * 3, 0.
     */
    public int dotCount = 1;
    /**
     * Scratch builder reused by getStateText. It is emptied at the start of each call, so only the
     * returned String keeps the text.
     */
    public final StringBuilder logBuilder;
    /**
     * Cached text of video_play_state_1_desc, loaded on the first stage-0 call to getStateText.
     */
    public String pendingSnapshotPath;
    /**
     * Cached text of video_play_state_2_desc, loaded on the first stage-1 call to getStateText.
     */
    public String loadingStateDesc;

    /**
     * Loading percentage appended by getStateText. setZoomValue(int) sets it to 0 or 100, and a
     * change to stage 0 in getStateText resets it.
     */
    public int downX = 0;
    /**
     * Stage last shown by getStateText, 0 or 1; a change resets the step counter.
     */
    public int currentStateIndex;
    public final Random random;
    /**
     * adjustZoomStep sends a zoom step only when this is neither 0 nor 100; otherwise it shows the
     * electronic-zoom tip unless told to stay silent.
     */
    public int videoProfile;
    /**
     * focusEndList is reused by savePresets as scratch space for the type-0 presets.
     */
    public final ArrayList focusStartList;
    public final ArrayList focusEndList;
    /**
     * Lets updateSignalStrength raise the weak-4G prompt at most once per page instance; it is
     * cleared at the first weak reading of a master device.
     */
    public boolean isAutoFocus;
    public long lastClickTime;
    /**
     * Stream id chosen for the preview. The value 100 puts the zoom control in privacy mode in
     * status 2, changeVideoQuality and updateSleepView.
     */
    public int currentVideoId;

    /**
     * Sets field defaults only. Views are bound and previewController is built in onCreate, and
     * handler messages go to a PairVideoPreviewHandler that holds this activity.
     */
    public PairVideoPreviewActivity() {
        isPreviewEnabled = true;
        isSurfaceReady = false;
        closePreviewOnResult = false;
        hideAnimation = null;
        handTrackGuidePending = false;
        isControlsVisible = true;
        testCaseType = null;
        isTourRunning = false;
        isZoomEnabled = false;
        longPressDelay = 600;
        clickCount = 0;
        currentPresetIndex = 0;
        ignoreZoomChange = false;
        pinchScale = 1.0F;
        primaryMap = new HashMap<>();
        secondaryMap = new HashMap<>();
        fileList = new ArrayList<>();
        filteredFileList = new ArrayList<>();
        isHandTrackGuideShown = false;
        pointList = new ArrayList<>();
        bottomOffset = 0;
        new SparseArray<>();
        zoomDirection = 1;
        lastPresetIndex = -1;
        minZoomScale = 1.0F;
        dialogHelper = null;
        isPtzMoveDone = false;
        ignoreLayoutChange = false;
        // Handler(Callback) binds to the looper of the constructing thread; activities are created
        // on the main thread, so PTZ and timer messages run there.
        handler = new Handler(new PairVideoPreviewHandler(this));
        // The pieces that the screen was joined from name this one handler timerHandler and
        // ptzHandler; their messages are removed through handler.
        timerHandler = handler;
        ptzHandler = handler;
        prefabricationPoints = new ArrayList<>();
        new PlayGestureListener(this, 3);
        maxZoomScale = 1.0F;
        new PairPreviewRunnable(this, 1);
        pendingRunnables = new SparseArray<>();
        presetStates = new HashMap<>();
        dotCount = 0;
        logBuilder = new StringBuilder();
        pendingSnapshotPath = null;
        loadingStateDesc = null;
        downX = 0;
        currentStateIndex = 0;
        random = new Random();
        videoProfile = 0;
        focusStartList = new ArrayList<>();
        focusEndList = new ArrayList<>();
        // One weak-4G prompt is allowed until updateSignalStrength clears this.
        isAutoFocus = true;
        lastClickTime = -1L;
        currentVideoId = 0;
    }

    /**
     * Shows a single-button tip when CommonUtils2.hasActiveOrder reports an order in progress in
     * the given list, and does nothing otherwise.
     */
    public static void showOrderProcessingTip(PairVideoPreviewActivity activity, List orderList) {
        if (CommonUtils2.hasActiveOrder(orderList)) {
            DialogUtils.showConfirmDialogWithResult(activity, activity.getString(R.string.privacy_policy_kind_tips),
                    activity.getString(R.string.service_order_being_processed), "",
                    activity.getString(R.string.com_i_see), null, null);
        }
    }

    /**
     * Sends one PTZ step through the DeviceManager singleton, so it acts on the manager's current
     * device, unlike startPtzControl, which goes through the player with a lens vid. Only the four
     * literal directions are sent; other strings are logged and dropped. direction must be
     * non-null, since a switch on a null String throws. Nothing is sent without a player.
     */
    public static void sendPtzDirection(PairVideoPreviewActivity activity, String direction) {
        FileLogger.logWarn("angleStartPtz", "ControlLiveFragment=".concat(direction));
        if (activity.previewController.player != null) {
            switch (direction) {
                case "up":
                    DeviceManager.getInstance().movePtz("up");
                    return;
                case "down":
                    DeviceManager.getInstance().movePtz("down");
                    return;
                case "left":
                    DeviceManager.getInstance().movePtz("left");
                    return;
                case "right":
                    DeviceManager.getInstance().movePtz("right");
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * Takes a snapshot from the PTZ lens of the two-lens layout. The index of the last surface
     * reporting ptz 1, or 0 when none does, selects one of the image paths DeviceController builds
     * for its dualCameraIds, and a PlaybackTask carrying the same index receives the result.
     * Nothing happens when the layout has no surfaces.
     */
    public static void refreshPtzSurface(PairVideoPreviewActivity activity) {
        PairTextureView[] surfaceViews = activity.surfaceMotionLayout.getSurfaceViews();
        if (surfaceViews != null && surfaceViews.length != 0) {
            // the last surface that carries the PTZ lens wins
            int position = 0;
            for (int i = 0; i < surfaceViews.length; i++) {
                if (surfaceViews[i].getPtz() == 1) {
                    position = i;
                }
            }
            DeviceController controller = activity.previewController.player;
            int[] cameraIds = controller.dualCameraIds;
            // The position indexes the snapshot paths built for the device's camera ids. That
            // array must have at least as many entries as there are surface views, or this throws.
            String id = controller.buildImagePaths(controller.cameraHolder.cameraInfo.getDeviceID(), cameraIds)[position];
            controller.connection.multiSnapshot(position, id, new PlaybackTask(controller, 1, position, 6));
        }
    }

    /**
     * Moves the device's zoom step up (direction 1) or down. The step is kept in
     * presenter.lastVideoId within the bounds onCreate set in streamIndex, and then sent as config
     * key 371 through IotCloudManager. When videoProfile is 0 or 100 no step is sent; the
     * electronic-zoom tip shows instead unless silent is true.
     */
    public static void adjustZoomStep(PairVideoPreviewActivity activity, int direction, boolean silent) {
        int videoProfile = activity.videoProfile;
        if (videoProfile != 0 && videoProfile != 100) {
            DeviceInfoHolder presenter = activity.previewController;
            if (!TextUtils.isEmpty(presenter.cameraInfo.getMzr())) {
                // Devices with an mzr list have two steps: direction 1 selects step 1 and any
                // other direction step 0, whatever the current step is.
                if (direction == 1) {
                    presenter.lastVideoId = 1;
                } else {
                    presenter.lastVideoId = 0;
                }
            } else if (presenter.cameraInfo.getMez() > 0) {
                // Devices with mez step one level at a time. Example: with streamIndex 4 and
                // lastVideoId 4, direction 1 gives 5, which the clamp returns to 4; direction 0
                // from 1 gives 0, which is raised back to 1.
                if (direction == 1) {
                    presenter.lastVideoId++;
                } else {
                    presenter.lastVideoId--;
                }
                // keep the step within 1..streamIndex
                if (presenter.lastVideoId < 1) {
                    presenter.lastVideoId = 1;
                }
                int step = presenter.lastVideoId;
                int maxStep = presenter.streamIndex;
                if (step > maxStep) {
                    presenter.lastVideoId = maxStep;
                }
            }
            // Without mzr or mez, the current lastVideoId is sent unchanged. The request goes to
            // the serial of DeviceManager's current cameraInfo, not to presenter.cameraInfo, so
            // the manager has to hold this device.
            DeviceManager manager = DeviceManager.getInstance();
            int zoomStep = presenter.lastVideoId;
            DeviceSettingCallback callback = new DeviceSettingCallback(28);
            UserRequestManager.getInstance();
            String snNum = manager.cameraInfo.getSnNum();
            SafeJsonObject json = new SafeJsonObject();
            json.put("371", zoomStep);
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, json);
            return;
        }
        if (!silent) {
            DialogUtils.showConfirmDialogWithResult(activity, activity.getString(R.string.privacy_policy_kind_tips),
                    activity.getString(R.string.com_electronic_zoom_tip), "", activity.getString(R.string.com_i_see),
                    null, null);
        }
    }

    /**
     * Appends text to the builder and applies every given span over exactly the appended range.
     * start is the builder's length before the append, and StringFormatter.appendAndAdvance
     * returns the end. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later is not
     * pulled into a span. With no spans the text is only appended.
     */
    public static void appendStyledText(SpannableStringBuilder builder, String text, Object... spans) {
        int start = builder.toString().length();
        int end = StringFormatter.appendAndAdvance(text, start, builder, text);
        for (Object span : spans) {
            builder.setSpan(span, start, end, 33);
        }
    }

    /**
     * Click entry point of the bound views, dispatched on the view id. ll_preview is ignored
     * explicitly, and ids that match none of the branches have no effect.
     */
    @OnClick
    public void OnClickView(View view) {
        int id = view.getId();
        if (id == R.id.iv_back_land) {
            // The landscape back arrow returns to portrait. It re-checks the cloud banner with
            // show true first, and on the two-lens path, where isPlaying is false, it also hides
            // the tool strip's extra view.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                showCloudEntryPreview(true);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                PairPreviewToolFragment previewToolFragment = this.previewToolFragment;
                if (previewToolFragment != null && !this.previewController.isPlaying) {
                    previewToolFragment.hideToolView();
                    return;
                }
            }
        } else {
            if (id == R.id.iv_back_simplify) {
                togglePresetMode();
                return;
            }
            if (id != R.id.ll_preview) {
                if (id == R.id.iv_normal_style) {
                    togglePresetMode();
                    return;
                }
                // Opens the gallery of recent captures. The type is 1 (videos) when the video row
                // of the capture container is visible and 0 (images) otherwise, and it picks which
                // path array of the player is used.
                if (id == R.id.ll_screen_shot) {
                    int type;
                    if (llScreenShotVideo.getVisibility() == View.VISIBLE) {
                        type = 1;
                    } else {
                        type = 0;
                    }
                    DeviceInfoHolder presenter = this.previewController;
                    PlaybackController player = presenter.player;
                    String[] paths;
                    if (type == 0) {
                        paths = player.imagePaths;
                    } else {
                        paths = player.videoPaths;
                    }
                    // Four-lens devices keep their captures in the sd path arrays, chosen by the
                    // same image or video type.
                    if (CameraInfoUtils.hasFourMscEntries(presenter.cameraInfo)) {
                        PlaybackController currentPlayer = this.previewController.player;
                        paths = type == 0 ? currentPlayer.sdImagePaths : currentPlayer.sdVideoPaths;
                    }
                    ArrayList list = new ArrayList<>();
                    // Null slots are skipped, so the gallery gets one FileInfo per non-null path,
                    // with its path, modification time and formatted date. An all-null array opens
                    // nothing.
                    int length = paths.length;
                    for (int i = 0; i < length; i++) {
                        String path = paths[i];
                        if (path != null) {
                            File file = new File(path);
                            FileInfo info = new FileInfo();
                            info.setPath(file.getPath());
                            info.setChangeTime(file.lastModified());
                            info.setTime(CommonUtils3.formatDate(this, file.lastModified()));
                            list.add(info);
                        }
                    }
                    if (!list.isEmpty()) {
                        ScreenPreviewActivity.startPreview(this, list, 0, true);
                        return;
                    }
                } else {
                    if (id == R.id.rl_cloud_control_back || id == R.id.tv_cloud_control_back) {
                        setCloudControlVisible(false);
                        return;
                    }
                    if (id == R.id.btn_refresh) {
                        retryConnect();
                        return;
                    }
                    // Sends setSleepMode(0) through DeviceManager; FormatTimeoutRunnable gets the
                    // result together with the player and the cameraInfo of the player's view.
                    if (id == R.id.text_camera_open) {
                        PlaybackController playbackController = this.previewController.player;
                        if (playbackController != null) {
                            CameraInfo info = ((DeviceInfoHolder) playbackController.view).cameraInfo;
                            DeviceManager.getInstance().setSleepMode(0, new FormatTimeoutRunnable(11, playbackController, info, true));
                            return;
                        }
                    } else if (id == R.id.tv_hand_track_guide_ok) {
                        handTrackGuidePending = false;
                        PreferenceStore.putBoolean("SHOW_PAIR_HAND_TRACK_GUIDE", true);
                        rl_hand_track_guide.setVisibility(View.GONE);
                        focus_view_start_guide.setVisibility(View.GONE);
                        focus_view_end_guide.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Checks the solar-panel alarm for devices with sps > 0 whose DeviceManager parameters enable
     * it, unless this is a sun device. With status 2 and a solar connect status of 0,
     * PairPreviewRunnable 0 runs on the UI thread; with status 2 and any other connect status
     * nothing happens; any other status requests config 364, and PairPreviewCallback 11 handles
     * the reply. DeviceManager's deviceParams must be non-null here.
     */
    @Override
    public void checkSolarPanelAlarm() {
        if (!isSunDevice && previewController.cameraInfo.getSps() > 0 && DeviceManager.getInstance().deviceParams.getSolarPanelAlarmEnable() == 1) {
            if (previewController.cameraInfo.getStatus() == 2) {
                if (DeviceManager.getInstance().deviceParams.getSolarConnectStatus() == 0) {
                    runOnUiThread(new PairPreviewRunnable(this, 0));
                    return;
                }
            } else {
                DeviceManager.getInstance().requestDeviceConfig("364", new PairPreviewCallback(this, 11));
            }
        }
    }

    /**
     * The device params have been read again (SettingMessageHandler 4208, after the battery, upgrade
     * and Wi-Fi views): the solar-panel alarm, which reads those params, is checked against them.
     */
    @Override
    public void onStop2() {
        checkSolarPanelAlarm();
    }

    public int netType;
    /**
     * Lazily created by setLoadingDialogVisible and reused.
     */
    public SpeechVolumeDialog loadingDialog6;

    /**
     * Shows the battery level i, a percentage, with charging icons when z is true and plain icons
     * otherwise, and applies the device's elt threshold and the low-power reminders.
     */
    @Override
    public void onStateChanged(int i, boolean z) {
        // Buckets are upper-exclusive: below 10, 20, 45, 70 and 90, then the full icon. Example:
        // 44 shows the 40 icon and 45 the 60 icon.
        if (z) {
            if (i < 10) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_10_2);
                iv_electricity_land.setImageResource(R.drawable.battery_ico_charging_10_2);
            } else if (i < 20) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_20_2);
                iv_electricity_land.setImageResource(R.drawable.battery_ico_charging_20_2);
            } else if (i < 45) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_40_2);
                iv_electricity_land.setImageResource(R.drawable.battery_ico_charging_40_2);
            } else if (i < 70) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_60_2);
                iv_electricity_land.setImageResource(R.drawable.battery_ico_charging_60_2);
            } else if (i < 90) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_80_2);
                iv_electricity_land.setImageResource(R.drawable.battery_ico_charging_80_2);
            } else {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_100_2);
                iv_electricity_land.setImageResource(R.drawable.battery_ico_charging_100_2);
            }
        } else if (i < 10) {
            iv_electricity.setImageResource(R.drawable.battery_ico_10_2);
            iv_electricity_land.setImageResource(R.drawable.battery_ico_10_2);
        } else if (i < 20) {
            iv_electricity.setImageResource(R.drawable.battery_ico_20_2);
            iv_electricity_land.setImageResource(R.drawable.battery_ico_20_2);
        } else if (i < 45) {
            iv_electricity.setImageResource(R.drawable.battery_ico_40_2);
            iv_electricity_land.setImageResource(R.drawable.battery_ico_40_2);
        } else if (i < 70) {
            iv_electricity.setImageResource(R.drawable.battery_ico_60_2);
            iv_electricity_land.setImageResource(R.drawable.battery_ico_60_2);
        } else if (i < 90) {
            iv_electricity.setImageResource(R.drawable.battery_ico_80_2);
            iv_electricity_land.setImageResource(R.drawable.battery_ico_80_2);
        } else {
            iv_electricity.setImageResource(R.drawable.battery_ico_100_2);
            iv_electricity_land.setImageResource(R.drawable.battery_ico_100_2);
        }
        // With an elt threshold, a level below it checks the low-battery state of the control
        // views and any other level unchecks it; devices with elt 0 leave that state alone.
        if (previewController.cameraInfo.getElt() > 0) {
            if (i < previewController.cameraInfo.getElt()) {
                previewController.cameraInfo.getDeviceID();
                setControlsChecked(true);
            } else {
                setControlsChecked(false);
            }
        }
        // Reminders appear only while not charging and once per device, as recorded in
        // StringSetStore sets 2 and 0. A level under 10 marks both sets, so a later reading of 15
        // does not raise the 20% reminder; a first reading of 15 raises it and marks only set 0.
        if (!z) {
            if (i < 10) {
                String deviceID2 = previewController.cameraInfo.getDeviceID();
                if (!StringSetStore.contains(2, deviceID2)) {
                    showLowPowerReminder(10);
                    StringSetStore.add(2, deviceID2);
                    StringSetStore.add(0, deviceID2);
                }
            } else if (i < 20) {
                String deviceID3 = previewController.cameraInfo.getDeviceID();
                if (!StringSetStore.contains(0, deviceID3)) {
                    showLowPowerReminder(20);
                    StringSetStore.add(0, deviceID3);
                }
            }
        }
        iv_electricity.setVisibility(View.VISIBLE);
        iv_electricity_land.setVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides one shared SpeechVolumeDialog, created on first use; showing it again while
     * it is visible does nothing.
     */
    public final void setLoadingDialogVisible(boolean isShow) {
        if (loadingDialog6 == null) {
            loadingDialog6 = new SpeechVolumeDialog(this);
        }
        if (isShow) {
            if (!loadingDialog6.isShowing()) {
                loadingDialog6.show();
            }
        } else {
            loadingDialog6.dismiss();
        }
    }

    /**
     * Only z reaches the player, through setMuted2; without a player nothing happens.
     */
    public final void setStreamPlayingState(int i, boolean z) {
        DeviceController deviceController = previewController.player;
        if (deviceController != null) {
            deviceController.setMuted2(z);
        }
    }

    @Override
    public void onMuteChanged(boolean isMuted) {
        // 判断是否允许预览控制
        boolean isControlEnabled = previewController.cameraInfo.isAllowControl() && isMuted;
        // The settings icon set here is replaced at the end of the method by one of the two baby
        // icons, chosen by isControlEnabled (control allowed and isMuted true).
        ivSubmit.setVisibility(View.VISIBLE);
        ivSubmit.setImageResource(R.drawable.btn_camera_setting_4);
        ivSubmit.setOnClickListener(new PairVideoPreviewClickListener(this, 9));

        // The event bus subscriptions are stored in fields so they can be disposed later. Calling
        // this again disposes the earlier subscriptions before the stored references are
        // replaced.
        EventBus instance = EventBus.getInstance();
        Class<ViewPairD> cls = ViewPairD.class;
        // ViewPairD events are subscribed as toObservable returns them, while the EmptyStateE
        // stream below is filtered from the raw bus and moved to the main thread explicitly.
        Observable observable = instance.toObservable(cls);
        EventSubscriber subscriber1 = new EventSubscriber(new PairVideoPreviewCallbacks(this, 11),
                Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
        observable.subscribe(subscriber1);
        DeviceUtils.dispose(firstSubscription);
        firstSubscription = subscriber1;

        EventBus instance2 = EventBus.getInstance();
        Class<EmptyStateE> cls2 = EmptyStateE.class;
        Observable apiClientHolder = (Observable) instance2.bus;
        Observable observable2 = apiClientHolder.ofType(cls2).observeOn(AndroidSchedulers.mainThread());
        EventSubscriber subscriber2 = new EventSubscriber(new PairPreviewCallback(this, 8),
                Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
        observable2.subscribe(subscriber2);
        DeviceUtils.dispose(secondSubscription);
        secondSubscription = subscriber2;
        if (isControlEnabled) {
            ivSubmit.setImageResource(R.drawable.btn_camera_setting_r_baby);
        } else {
            ivSubmit.setImageResource(R.drawable.btn_camera_setting_baby);
        }
    }

    /**
     * Returns RESULT_OK with the current cameraInfo, the remaining test count and closePreview
     * false. captureSnapshots runs after super.finish, which only schedules the close, so the
     * activity and its views still exist at that point.
     */
    @Override
    public final void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", previewController.cameraInfo);
        bundle.putInt("test_case_times", testCaseTimes);
        bundle.putBoolean("closePreview", false);
        intent.putExtras(bundle);
        setResult(-1, intent);
        super.finish();
        this.previewController.captureSnapshots();
    }

    /**
     * Applies a stream status to the loading views. -1 clears recordingEnabled and re-enters with
     * 8; 0 shows loading text and a 100 s timer; 1 shows the retry button; 2 binds lens vIds to
     * surfaces and starts the preview; 3 posts a task after 200 ms and sets the percentage to 100;
     * 6 shows the black cover; 8 shows the trying-to-connect text with a 30 s timer. Other codes
     * only cancel the pending task and the timer.
     */
    public final void updateVideoViewStatus(int i) {
        String className_ = className;
        FileLogger.logInfo(className_, MiscUtils.buildWithInt(i, "videoViewStatus status = ", " loadingView visible = ")
                .append(loadingView.getVisibility()).toString());
        // A task still pending from an earlier status 3 is removed first, so it cannot fire after
        // the status has moved on.
        Runnable runnable = (Runnable) pendingRunnables.get(0);
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
        // Status 2 keeps a running progress timer; every other code stops it.
        if (i != 2) {
            cancelCountDownTimer();
        }
        if (i != -1) {
            boolean z = false;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 6) {
                                if (i == 8) {
                                    ll_input_pwd.setVisibility(View.GONE);
                                    btn_refresh.setVisibility(View.GONE);
                                    loadingView.setVisibility(View.VISIBLE);
                                    loadingStateDescTv.setText(getString(R.string.device_trying_connect));
                                    loadingStateDescTv.setVisibility(View.VISIBLE);
                                    setZoomValue(0);
                                    cancelCountDownTimer();
                                    // The new timer runs for 30 * 1000 ms and is kept in
                                    // countDownTimer so that the next status can cancel it.
                                    countDownTimer = new LoadingProgressTimer(this, 30 * 1000, true, 1).start();
                                    return;
                                }
                                return;
                            }
                            // Status 6 hides every loading element and covers the video with
                            // img_black.
                            btn_refresh.setVisibility(View.GONE);
                            loadingView.setVisibility(View.GONE);
                            loadingStateDescTv.setVisibility(View.GONE);
                            setZoomValue(0);
                            tvReconnectionDes.setVisibility(View.GONE);
                            img_black.setVisibility(View.VISIBLE);
                            return;
                        }
                        // The task is created once and kept in slot 0 of pendingRunnables, so the
                        // removal at the top of the method can find it.
                        Runnable runnable2 = (Runnable) pendingRunnables.get(0);
                        if (runnable2 == null) {
                            pendingRunnables.put(0, runnable2 = new PairVideoPreviewTask(this, 2));
                        }
                        this.handler.postDelayed(runnable2, 200L);
                        setZoomValue(-1);
                        if (previewToolFragment != null) {
                            currentVideoId = previewToolFragment.getCurVideoId();
                            if (previewController.cameraInfo.getVns() <= 0 || previewToolFragment == null || !CameraInfoUtils.hasSpcFlag4(previewController.cameraInfo)) {
                                return;
                            }
                            // Single view when the pair view mode is 1 or the selected lens
                            // (snapshotCount) equals the fixed one (retryCount); otherwise split
                            // view. Devices without vns or the spc flag 4 skip this.
                            int pairViewMode = deviceParams.getPairViewMode();
                            PairPreviewToolFragment pairPreviewToolFragment = previewToolFragment;
                            if (pairViewMode != 1) {
                                DeviceInfoHolder pairVideoPlayPresenter = previewController;
                                if (pairVideoPlayPresenter.snapshotCount != pairVideoPlayPresenter.retryCount) {
                                    pairPreviewToolFragment.setSingleModeView(z);
                                    return;
                                }
                            }
                            z = true;
                            pairPreviewToolFragment.setSingleModeView(z);
                            return;
                        } else {
                            return;
                        }
                    }

                    // Status 2. With a tool strip and vns > 0, the lens ids are refreshed from
                    // cameraInfo before the surfaces are bound.
                    if (previewToolFragment != null) {
                        currentVideoId = previewToolFragment.getCurVideoId();
                        if (previewController.cameraInfo.getVns() > 0) {
                            CameraZoomControl cameraZoomControl = this.cameraZoomControl;
                            DeviceInfoHolder pairVideoPlayPresenter2 = this.previewController;
                            boolean z2 = false;
                            // Privacy mode is on for stream 100 or when the fixed lens is
                            // selected.
                            if (this.currentVideoId == 100 || pairVideoPlayPresenter2.snapshotCount == pairVideoPlayPresenter2.retryCount) {
                                z2 = true;
                            }
                            cameraZoomControl.setPrivacyMode(z2);
                            // The zoom lens becomes both snapshotCount and recordTimeout, and
                            // retryCount takes the vId of the last msc entry that differs from it.
                            // Example: msc vIds [1, 2] with zoom v_id 1 give snapshotCount 1,
                            // recordTimeout 1 and retryCount 2; switchPreviewSingleMode later
                            // swaps snapshotCount between these two.
                            ZoomStepDetailInfo parseZoomStepDetail = CameraInfoUtils.parseZoomStepDetail(this.previewController.cameraInfo);
                            ArrayList<MscInfo> parseMscList = CameraInfoUtils.parseMscList(this.previewController.cameraInfo);
                            this.previewController.snapshotCount = parseZoomStepDetail.getV_id();
                            this.previewController.recordTimeout = parseZoomStepDetail.getV_id();
                            Iterator<MscInfo> it = parseMscList.iterator();
                            while (it.hasNext()) {
                                MscInfo next = it.next();
                                if (!Objects.equals(next.getVId(), parseZoomStepDetail.getV_id())) {
                                    this.previewController.retryCount = next.getVId();
                                }
                            }
                            FileLogger.logError(className_, "preview currentVid = " + previewController.snapshotCount);
                            OooO00o_2.OooOo0o(new StringBuilder("preview 固定镜头vId = "), className_,
                                    this.previewController.retryCount);
                            // The live control fragment is told whether the fixed lens is the
                            // selected one.
                            PairLiveControlFragment pairLiveControlFragment = this.liveControlFragment;
                            if (pairLiveControlFragment != null) {
                                DeviceInfoHolder pairVideoPlayPresenter6 = this.previewController;
                                pairLiveControlFragment.onMuteChanged(pairVideoPlayPresenter6.snapshotCount == pairVideoPlayPresenter6.retryCount);
                            }
                            if (previewToolFragment != null && CameraInfoUtils.hasSpcFlag4(previewController.cameraInfo)) {

                                int pairViewMode2 = deviceParams.getPairViewMode();
                                PairPreviewToolFragment pairPreviewToolFragment2 = previewToolFragment;
                                boolean z4;
                                if (pairViewMode2 == 1) {
                                    z4 = true;
                                } else {
                                    DeviceInfoHolder pairVideoPlayPresenter7 = previewController;
                                    z4 = pairVideoPlayPresenter7.snapshotCount == pairVideoPlayPresenter7.retryCount;
                                }
                                pairPreviewToolFragment2.setSingleModeView(z4);
                            }
                        }
                    }
                    // Four-lens devices bind the multi layout's surfaces and others
                    // surfaceMotionLayout's. The same array becomes the player's previewViews and
                    // goes to startPreview.
                    PPSGLSurfaceView[] surfaceViews;
                    if (this.previewController.isPlaying) {
                        surfaceViews = multiTextureMotionLayout.getSurfaceViews();
                    } else {
                        surfaceViews = surfaceMotionLayout.getSurfaceViews();
                    }
                    DeviceParams params = DeviceManager.getInstance().deviceParams;
                    ArrayList list = CameraInfoUtils.parseMscList(this.previewController.cameraInfo);
                    FileLogger.logDebug(className_, "mscInfos: " + list.size());
                    // In pair view mode 0 with stream support, only surface 0 is bound, to the msc
                    // entry whose vId equals the zoom lens; the other surfaces keep whatever vId
                    // they had.
                    if (params != null && this.previewController.cameraInfo.getVns() > 0 && params.getPairViewMode() == 0) {
                        ZoomStepDetailInfo zoomStepDetail = CameraInfoUtils.parseZoomStepDetail(this.previewController.cameraInfo);
                        for (int i3 = 0; i3 < list.size(); i3++) {
                            Integer vId = ((MscInfo) list.get(i3)).getVId();
                            Integer ptz2 = ((MscInfo) list.get(i3)).getPtz2();
                            if (Objects.equals(vId, zoomStepDetail.getV_id())) {
                                PPSGLSurfaceView view = surfaceViews[0];
                                if (view != null) {
                                    view.setvId(vId);
                                    surfaceViews[0].setPtz(ptz2);
                                }
                            }
                        }
                    } else {
                        // lens vId 1..4 are laid out on surfaces 2, 3, 0, 1
                        for (int i3 = 0; i3 < list.size(); i3++) {
                            Integer vId = ((MscInfo) list.get(i3)).getVId();
                            Integer ptz2 = ((MscInfo) list.get(i3)).getPtz2();
                            if (vId.intValue() == 1) {
                                PPSGLSurfaceView view = surfaceViews[2];
                                if (view != null) {
                                    view.setvId(vId);
                                    surfaceViews[2].setPtz(ptz2);
                                }
                            } else if (vId.intValue() == 2) {
                                PPSGLSurfaceView view = surfaceViews[3];
                                if (view != null) {
                                    view.setvId(vId);
                                    surfaceViews[3].setPtz(ptz2);
                                }
                            } else if (vId.intValue() == 3) {
                                PPSGLSurfaceView view = surfaceViews[0];
                                if (view != null) {
                                    view.setvId(vId);
                                    surfaceViews[0].setPtz(ptz2);
                                }
                            } else if (vId.intValue() == 4) {
                                PPSGLSurfaceView view = surfaceViews[1];
                                if (view != null) {
                                    view.setvId(vId);
                                    surfaceViews[1].setPtz(ptz2);
                                }
                            }
                        }
                    }
                    // Sizing runs after the vIds are set and before the preview starts.
                    adjustLayoutForOrientation(orientation);
                    DeviceInfoHolder pairVideoPlayPresenter8 = this.previewController;
                    DeviceController player = pairVideoPlayPresenter8.player;
                    if (player != null) {
                        player.previewViews = surfaceViews;
                    }
                    int videoId = this.currentVideoId;
                    // startPreview is skipped when the connection already plays, when the page is
                    // paused, or when no live instance exists; without a connection the check is
                    // not made.
                    FenrofenDeviceController playSession = player != null ? player.connection : null;
                    // no new preview while the page is paused or a session is already playing
                    boolean skipPreview = false;
                    if (playSession != null) {
                        PairVideoPreviewActivity activity = pairVideoPlayPresenter8.previewActivity;
                        boolean paused = instance == null || activity.isActivityPaused;
                        skipPreview = paused || playSession.isPlaying();
                    }
                    if (!skipPreview && pairVideoPlayPresenter8.player != null) {
                        // Each surface takes its own vId as its stream tag before startPreview
                        // receives the whole array and currentVideoId.
                        for (PPSGLSurfaceView view : surfaceViews) {
                            view.setStreamTag(view.getvId());
                            FileLogger.logDebug("startPreview3",
                                    "vid = " + view.getvId() + "  ptz = " + view.getPtz() + " streamTag = "
                                    + view.getStreamTag());
                        }
                        pairVideoPlayPresenter8.player.startPreview(surfaceViews, videoId);
                    }
                    // Device state is refreshed after the preview starts. IoT devices fetch all
                    // config through IotCloudManager for DeviceManager's current device, others go
                    // through queryDeviceState; both replies go to a DeviceStateCallback on the
                    // player. A released player skips this.
                    DeviceController player2 = this.previewController.player;
                    if (player2 != null && !player2.released) {
                        if (DeviceManager.isIotDevice(((DeviceInfoHolder) player2.view).cameraInfo)) {
                            DeviceManager deviceManager = DeviceManager.getInstance();
                            DeviceStateCallback eventHandler = new DeviceStateCallback(player2, 1);
                            UserRequestManager.getInstance();
                            String snNum = deviceManager.cameraInfo.getSnNum();
                            IotCloudManager.getInstance().getDeviceAllConfig(DeviceManager.getInstance().cameraInfo,
                                    snNum, false, 0, eventHandler, null, 0);
                        } else {
                            DeviceManager.getInstance().queryDeviceState(new DeviceStateCallback(player2, 0));
                        }
                    }
                    // On four-lens devices the selected frame's texture view becomes
                    // previewController.textureView, and its vId becomes cameraInfo's current
                    // selected vid, which the preset and slider code read.
                    DeviceInfoHolder pairVideoPlayPresenter9 = this.previewController;
                    if (pairVideoPlayPresenter9.isPlaying) {
                        MultiFrameLayout layout = pairVideoPlayPresenter9.frameLayout;
                        pairVideoPlayPresenter9.textureView = layout.getChildTextureView();
                        this.previewController.cameraInfo.setCurrentSelectedVid(layout.getChildTextureView().getvId());
                    }
                    // For mzs devices, lensSwitched records whether surface 0 shows a lens other
                    // than the zoom lens.
                    if (CameraInfoUtils.hasMzs(this.previewController.cameraInfo)) {
                        DeviceManager.getInstance().queryDeviceState(new PairPreviewCallback(this, 4));
                        int intValue = CameraInfoUtils.parseZoomStepDetail(this.previewController.cameraInfo).getV_id();
                        PPSGLSurfaceView view = surfaceViews[0];
                        if (view != null) {
                            this.previewController.lensSwitched = view.getvId() != intValue;
                        }
                    }
                    boolean hasShow = PreferenceStore.getBoolean("SHOW_PAIR_TOOL_BAR_GUIDE");
                    FileLogger.logError(className_,
                            "dealPlayVideoView hasShow = " + hasShow + " isSupportEleZoomQuickSetting = "
                            + CameraInfoUtils.hasMzs(this.previewController.cameraInfo));
                    // The toolbar guide task 1 is posted after 500 ms only for mzs devices that
                    // have not seen it; runAfterLoad posts task 0 for devices without mzs.
                    if (!hasShow && CameraInfoUtils.hasMzs(this.previewController.cameraInfo)) {
                        this.handler.postDelayed(new PairVideoPreviewTask(this, 1), 500L);
                    }
                    return;
                }
                // Status 1 hides the loading elements and leaves the retry button as the only
                // action.
                loadingView.setVisibility(View.GONE);
                loadingStateDescTv.setVisibility(View.GONE);
                setZoomValue(0);
                tvReconnectionDes.setVisibility(View.GONE);
                btn_refresh.setVisibility(View.VISIBLE);
                return;
            }
            // Status 0: the loading text depends on whether the device controller exists and is
            // connected. A 100 second progress timer is started.
            boolean z3 = true;
            ll_input_pwd.setVisibility(View.GONE);
            btn_refresh.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            FenrofenDeviceController deviceSession = DeviceManager.getInstance().deviceController2;
            if (deviceSession == null || !deviceSession.isConnected()) {
                z3 = false;
            }
            loadingStateDescTv.setText(getStateText(z3 ? 1 : 0));
            loadingStateDescTv.setVisibility(View.VISIBLE);
            cancelCountDownTimer();
            countDownTimer = new LoadingProgressTimer(this, 100 * 1000, false, 1).start();
            return;
        }
        // Clearing recordingEnabled stops updateCloseCamera from forcing its interrupted state;
        // re-entering with 8 shows the trying-to-connect text and a 30 s timer.
        previewController.recordingEnabled = false;
        loadingView.setVisibility(View.GONE);
        loadingStateDescTv.setVisibility(View.GONE);
        setZoomValue(0);
        tvReconnectionDes.setVisibility(View.GONE);
        updateVideoViewStatus(8);
    }


    /**
     * Pushes talk state to the intercom and voice-changer views of PairLiveControlFragment, found
     * by feature tag and type, and to the tool strip. bInterrupt also enables or disables the
     * voice changer; a missing fragment or view is skipped.
     */
    public final void updateVoiceTalkView(boolean bInterrupt, boolean isTalking) {

        if (null != liveControlFragment) {

            if (null != liveControlFragment) {
                BasePlayControlView basePlayControlView = null;


                basePlayControlView = PlayControlViews.findViewByFeaturesTag("BellIntercomView", liveControlFragment.controlViews);
                if (null != basePlayControlView) {
                    if (basePlayControlView instanceof PairMicrophoneLargeView) {
                        PairMicrophoneLargeView microphoneLargeView = (PairMicrophoneLargeView) basePlayControlView;
                        microphoneLargeView.setTalk(isTalking);

                        microphoneLargeView.updateButtonState(bInterrupt, isTalking);
                    }
                }
                basePlayControlView = PlayControlViews.findViewByFeaturesTag("voiceChanger", liveControlFragment.controlViews);
                if (null != basePlayControlView) {
                    if (basePlayControlView instanceof PairSoundTouchView) {
                        PairSoundTouchView soundTouchLayout = (PairSoundTouchView) basePlayControlView;
                        soundTouchLayout.setEnable(bInterrupt);
                    }
                }

            }
        }

        if (null != previewToolFragment) {
            previewToolFragment.setVoiceTalkView(bInterrupt, isTalking);
        }

    }

    /**
     * Updates the close-camera view and resets the talk views. If useOld is false while
     * previewController.recordingEnabled is set, both flags are forced true. With useOld false the
     * fragment rebuilds its control views and stops night colour; with useOld true it reapplies
     * privacy-area settings. A running recording is stopped at the end.
     */
    public final void updateCloseCamera(boolean bInterrupt, boolean useOld) {

        if (!useOld) {
            if (previewController.recordingEnabled) {
                bInterrupt = true;
                useOld = true;
            }
        }
        if (null != liveControlFragment) {
            BasePlayControlView basePlayControlView = PlayControlViews.findViewByFeaturesTag("CloseCamera", liveControlFragment.controlViews);
            if (null != basePlayControlView) {
                if (basePlayControlView instanceof PairCloseCamera) {
                    if (!useOld) {
                        liveControlFragment.refreshControlViews();

                        liveControlFragment.stopNightColor();

                    } else {
                        liveControlFragment.applyPrivacyAreaSettings();
                    }
                    ((PairCloseCamera) basePlayControlView).updateState(bInterrupt, useOld);
                }
            }
        }
        if (null != previewToolFragment) {
            previewToolFragment.setVoiceTalkView(useOld, false);
        }
        // The talk views get useOld in the interrupt slot and talking false; updateVoiceTalkView
        // also passes it to the tool strip, which therefore hears it twice.
        updateVoiceTalkView(useOld, false);

        if (null != previewToolFragment ? previewToolFragment.isRecording() : false) {

            previewController.stopRecord();
        }

    }

    public final void setTimeText(String text) {
        tv_time.setText(text);
    }



    /**
     * Shows the siren countdown for iPos seconds in PairSirenView. Zero or less restores the play
     * button; a positive value cancels the previous lock timer, disables the play button and
     * starts a CollectCountDownTimer.
     */
    public final void updateSirenView(int iPos) {
        if (null != liveControlFragment) {
            BasePlayControlView basePlayControlView = PlayControlViews.findViewByFeaturesTag("SirenView", liveControlFragment.controlViews);
            if (null != basePlayControlView) {
                if (basePlayControlView instanceof PairSirenView) {
                    PairSirenView PairSirenView = (PairSirenView) basePlayControlView;

                    if (null != PairSirenView.sirenTimeText && !PairSirenView.sirenTimeText.isEnabled()) {
                        PairSirenView.sirenTimeText.setEnabled(true);
                    }
                    int progress = iPos;
                    if (progress <= 0) {
                        PairSirenView.sirenTimeText.setEnabled(false);
                        PairSirenView.tvPlayControl.setEnabled(true);
                        PairSirenView.sirenTimeLayout.setVisibility(View.GONE);
                        PairSirenView.tvPlayControl.setVisibility(View.VISIBLE);
                    } else {
                        if (null != PairSirenView.sirenLock) {
                            PairSirenView.sirenLock.cancel();
                        }
                        PairSirenView.tvPlayControl.setEnabled(false);
                        // Example: iPos 30 gives a 30 000 ms timer and the label "30".
                        PairSirenView.sirenLock = new CollectCountDownTimer(PairSirenView, 5, 1000 * progress);
                        PairSirenView.tvPlayControl.setVisibility(View.GONE);

                        PairSirenView.sirenTimeLayout.setVisibility(View.VISIBLE);
                        PairSirenView.sirenTimeText.setText(String.valueOf(progress));
                        PairSirenView.sirenTimeText.setEnabled(true);
                        PairSirenView.sirenLock.start();
                    }
                }
            }
        }
    }

    /**
     * Reports hole-punch progress in the loading text. 0 shows stage-0 text. Any other value shows
     * stage-1 text and sends request 1031 for this device through DeviceManager2, with ApiCallback
     * 17 on previewController; that request is skipped when cameraInfo is null.
     */
    public final void onHolePunchState(int iState) {
            if (iState == 0) {

                FileLogger.logWarn(className, "PairVideoPlayActivity UI -----打洞开始");
                loadingStateDescTv.setText(getStateText(0));

            } else {

                FileLogger.logWarn(className, "PairVideoPlayActivity UI -----打洞结束");
                loadingStateDescTv.setText(getStateText(1));
                if (previewController.cameraInfo == null) {
                    return;
                }
                CameraInfo cameraInfo = previewController.cameraInfo;
                String snNum = cameraInfo.getSnNum();
                ApiCallback callback = new ApiCallback(17, previewController, "1031");
                DeviceManager2.sendDeviceRequest(cameraInfo, "1031", snNum, false, callback);

            }


    }

    public final void setNetSpeed(String speed) {
        mNetSpeed.setText(speed);
        mNetSpeedLand.setText(speed);
    }



    // Restarts the timer that runs the deferred task after 6 seconds
    public final void resetTimeoutTimer() {
        if (addDeviceHelper != null) {
            addDeviceHelper.cancel();
            addDeviceHelper = null;
        }

        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        }

        // A new Timer is created each time, because a cancelled java.util.Timer cannot schedule
        // again; cancel and purge above drop the previous task.
        refreshTimer = new Timer();

        addDeviceHelper = new DeferredActionTask(this, 10);
        // The task runs once, 6000 ms later; calling again within that time cancels it and starts
        // the wait over.
        refreshTimer.schedule(addDeviceHelper, 6000);
    }

    /**
     * The REC marker blinks with a 300 ms fade that repeats without end in reverse; hiding clears
     * the animation so it stops running while the view is gone.
     */
    public final void showRecordAnimation(boolean show) {
        if (show) {
            ll_rec.setVisibility(View.VISIBLE);
            if (fadeAnimation == null) {
                fadeAnimation = new AlphaAnimation(1f, 0f);
                fadeAnimation.setDuration(300);
                fadeAnimation.setRepeatCount(Animation.INFINITE);
                fadeAnimation.setRepeatMode(Animation.REVERSE);
            }
            ll_rec.startAnimation(fadeAnimation);
        } else {
            ll_rec.setVisibility(View.GONE);
            ll_rec.clearAnimation();
        }
    }



    public final void hideScreenShot() {
        llScreenShot.setVisibility(View.GONE);
        ivScreenShotStart.setVisibility(View.GONE);
        ivScreenShotEnd.setVisibility(View.GONE);
        llScreenShotVideo.setVisibility(View.GONE);
        iv_screen_shot_video_start.setVisibility(View.GONE);
        iv_screen_shot_video_end.setVisibility(View.GONE);
    }

    /**
     * Writes the time and shows the row when mute is true, hiding it otherwise. The mic drawable
     * and its 5dp padding are added only when the row goes from gone to shown.
     */
    public final void showTimeProgress(String text, boolean mute) {
        this.tv_time.setText(text);
        if (rl_time_progress.getVisibility() == View.GONE && mute) {
            tv_time.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_mic, null), null, null, null);
            tv_time.setCompoundDrawablePadding(DisplayUtils.dpToPx(this, 5));
        }
        if (mute) {
            if (rl_time_progress.getVisibility() == View.GONE) {
                rl_time_progress.setVisibility(View.VISIBLE);
            }
        } else {
            if (rl_time_progress.getVisibility() == View.VISIBLE) {
                rl_time_progress.setVisibility(View.GONE);
            }

        }
    }

    public final void showRecordView(int position, boolean isRecord, boolean lock) {


        // position is not passed on; the tool fragment gets isRecord and lock.
        if (null != previewToolFragment) {
            previewToolFragment.showRecordView(isRecord, lock);
        }

    }

    /**
     * Without a callback, builds a new modal password dialog whose editor action and both buttons
     * receive the field, this activity and the callback. With a callback, it shows the inline
     * prompt instead and, if isSurfaceReady was set, a wrong-password toast.
     */
    public final void showPasswordDialog(SuccessCallback callback) {
        if (callback == null) {
            passwordDialog = new Dialog(this);
            View passwordView = getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
            TextView dialog_negativeButton = passwordView.findViewById(R.id.negativeButton);
            TextView dialog_positiveButton = passwordView.findViewById(R.id.positiveButton);
            EditText password_et = passwordView.findViewById(R.id.et_password);
            // Input is masked as a text password.
            password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            password_et.setOnEditorActionListener(new PasswordEditorActionListener(
                    1, password_et, this, callback));
            dialog_negativeButton.setOnClickListener(new ClickHandler(
                    3, password_et, this, callback));
            dialog_positiveButton.setOnClickListener(new IotSwitchCallback(
                    1, password_et, this, callback));
            password_et.postDelayed(new ActivityActionRunnable(
                    this, password_et, 3), 200);
            // Back presses and outside taps do not close the dialog; the buttons and the editor
            // action are its way out.
            passwordDialog.setCancelable(false);
            Window dialogWindow = passwordDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);

            passwordDialog.setContentView(passwordView);
            passwordDialog.show();
        } else {
            // isSurfaceReady is cleared after the toast, so the message appears once per time the
            // flag is set.
            ll_input_pwd.setVisibility(View.VISIBLE);
            if (isSurfaceReady) {
                showToast(getString(R.string.device_setting_video_encryption_wrong_pwd));
                isSurfaceReady = false;
            }
        }
    }

    /**
     * Without network, shows a toast and applies status -1, which re-enters as 8 and shows the
     * trying-to-connect text with its 30 s timer. With network, the player resumes playback.
     */
    public final void retryConnect() {
        if (!CommonUtils.isNetworkConnected(this)) {
            CommonUtils2.showToastRes(R.string.toast_network_error);
            updateVideoViewStatus(-1);

        } else {
            if (previewController.player != null) {
                previewController.player.resumePlayback();
            }
        }
    }

    // Updates the signal icon from the reported percentage text
    public final void updateWifiSignal(int netMode, String text) {
        if (netMode == 0) {
            BaseDeviceInfo baseDeviceInfo = previewController.cameraInfo;
            // The level is the text before the first "%": "75%" gives 75, and unreadable text
            // gives -1.
            int i = CommonUtils.parseIntOrMinusOne(text.split("%")[0]);
            if (ApiConfig.isSpecialDeviceType(baseDeviceInfo.getDevTypeID())) {
                updateSignalStrength(i);
            } else {
                DeviceManager deviceManager = DeviceManager.getInstance();
                // A wired network mode shows the wired icon. Otherwise buckets are upper-exclusive
                // at 40, 60 and 80: 65 shows ic_pair_wifi_2 and 85 ic_pair_wifi_1.
                if (deviceManager.deviceParams.getNetMode() == 2) {
                    mWifiSmall.setImageResource(R.drawable.ic_single_wire);
                } else if (i < 40) {


                    mWifiSmall.setImageResource(R.drawable.ic_pair_wifi_4);
                } else if (i < 60) {


                    mWifiSmall.setImageResource(R.drawable.ic_pair_wifi_3);
                } else if (i < 80) {


                    mWifiSmall.setImageResource(R.drawable.ic_pair_wifi_2);
                } else {


                    mWifiSmall.setImageResource(R.drawable.ic_pair_wifi_1);
                }
                // The level parsed above is used, so unreadable text counts as -1 here as well.
                if (!ApiConfig.isSpecialDeviceType(previewController.cameraInfo.getDevTypeID())
                        && 70 > i) {
                    StringSetStore.contains(1, previewController.cameraInfo.getDeviceID());
                }
            }
        } else if (ApiConfig.isSpecialDeviceType(previewController.cameraInfo.getDevTypeID()) || netMode == 2) {
            // Special device types and netMode 2 read the level as a cellular value; netMode 1
            // shows the wired icon and any other mode hides the icon.
            updateSignalStrength(CommonUtils.parseIntOrMinusOne(text.split("%")[0]));
        } else if (netMode == 1) {
            mWifiSmall.setImageResource(R.drawable.ic_single_wire);
        } else {
            mWifiSmall.setVisibility(View.GONE);
        }
        // A level above 100 hides the icon after any branch has set it.
        if (CommonUtils.parseIntOrMinusOne(text.split("%")[0]) > 100) {
            mWifiSmall.setVisibility(View.GONE);
        }
    }

    /**
     * Quality is applied to the player only when the device reports support; the fragment update
     * below runs either way. Support is the device's video stream count (vns > 0), the same test
     * that lets the tool fragment build its stream list.
     */
    public final void changeVideoQuality(int index) {
        // Only when DeviceManager's cameraInfo reports vns > 0 are currentVideoId, the layout, the
        // stream and the privacy mode updated.
        if (DeviceManager.getInstance().cameraInfo.getVns() > 0) {
            currentVideoId = index;
            adjustLayoutForOrientation(orientation);
            DeviceController player = previewController.player;
            if (player != null) {
                FenrofenDeviceController cameraPlayer = player.connection;
                if (cameraPlayer != null) {
                    // The stream changes by a restart of the preview on every lens view; the
                    // listener hears the switch (4164, or 4163 on failure) and the close codes.
                    PreviewListener listener = new PreviewListener(player);
                    cameraPlayer.stopPreview((FenrofenDeviceListener) null);
                    cameraPlayer.startMultiPreview(player.previewViews, index, listener, listener);
                }
            }
            // Privacy mode is on for stream 100 or when the fixed lens is selected, matching
            // status 2.
            if (currentVideoId == 100 || previewController.snapshotCount == previewController.retryCount) {
                cameraZoomControl.setPrivacyMode(true);
            } else {
                cameraZoomControl.setPrivacyMode(false);
            }
        }
        // The fragment gets the new id with the tool strip's video type list, or an empty list
        // when the tool strip does not exist yet.
        if (null != liveControlFragment) {
            ArrayList videoTypeInfos = new ArrayList<>();
            if (previewToolFragment != null) {
                videoTypeInfos = previewToolFragment.videoTypes;
            }
            FileLogger.logInfo("change---", "1---" + videoTypeInfos.size() + "----" + currentVideoId);
            liveControlFragment.setSmbVideoType(currentVideoId, videoTypeInfos);
        }
        if (null != liveControlFragment) {
            ArrayList videoTypeInfos = new ArrayList<>();
            if (previewToolFragment != null) {
                videoTypeInfos = previewToolFragment.videoTypes;
            }
            FileLogger.logInfo("change---", "1---" + videoTypeInfos.size() + "----" + currentVideoId);
            liveControlFragment.setSmbVideoType(currentVideoId, videoTypeInfos);
        }
    }

    /**
     * Finishes an add-preset request: fills the pending point with the returned image URL and
     * position, appends it to the shared adapter and scrolls to the new last item. Devices with a
     * motion zone save the whole list right away through savePresets.
     */
    @Override
    public final void addPrefabricationPoint(String imageUrl, String point) {
        dismissLoading();
        prefabricationPoint.setUrl(point);
        prefabricationPoint.setImageUrl(imageUrl);
        prefabricationAdapter.addPoint(prefabricationPoint);

        rv_prefabrication.smoothScrollToPosition(prefabricationAdapter.points.size() - 1);
        if (CameraInfoUtils.hasMotionZone(previewController.cameraInfo)) {
            savePresets();
        }
    }

    /**
     * Zoom-step list adapter, assigned only in runAfterLoad for mzs devices; setZoomValue(String)
     * and onZoomChanged write to it, so they need such a device.
     */
    public ZoomStepAdapter previewAdapter;
    /**
     * Slider step per lens vId, seeded with 0 in runAfterLoad for every lens with ptz2 > 0;
     * setStepSliderVisible reads it and uses 0 for missing entries.
     */
    public final HashMap<Integer, Integer> presetStates;
    /**
     * Step limits per lens, parsed from the hez JSON in runAfterLoad; updateStepSliderTotal looks
     * up the selected lens here.
     */
    public ArrayList<HezInfo> hezInfoList;
    public final Handler timerHandler;

    /**
     * The preview draws its own bars (dark, full screen in landscape): once ready, onResume no
     * longer resets the status bar to the default one (BaseActivity.transparentToolbar), as
     * useDefaultToolbar = false already stops it repainting the toolbar.
     */
    public final void setPreviewReady(boolean ready) {
        transparentToolbar = ready;
    }

    /**
     * Second half of onCreate: binds everything that depends on cameraInfo and adds both
     * fragments. onCreate calls it even without launch arguments, so cameraInfo must already be
     * set by then.
     */
    @Override
    public void runAfterLoad() {
        useDefaultToolbar = false;
        if (previewController.cameraInfo.getNst() != 1) {
            mWifiSmall.setVisibility(View.GONE);
        }
        surfaceMotionLayout.setCameraInfo(previewController.cameraInfo);
        setTitle2(previewController.cameraInfo.getDeviceName());
        mDeviceName.setText(previewController.cameraInfo.getDeviceName());
        setPreviewReady(true);
        // Four-lens devices show multiTextureMotionLayout with video click, child PTZ and
        // focus-change listeners; the others show surfaceMotionLayout with touch enabled and a
        // layout click listener.
        if (previewController.isPlaying) {
            previewController.frameLayout = multiTextureMotionLayout.getCurrentSelectedFrame();
            multiTextureMotionLayout.setVisibility(View.VISIBLE);
            surfaceMotionLayout.setVisibility(View.GONE);
            multiTextureMotionLayout.setOnVideoClickListener(new PairPreviewCallback(this, 1));
            multiTextureMotionLayout.setOnChildPtzControlListener(new PairPreviewCallback(this, 9));
            multiTextureMotionLayout.setOnChildFocusChangeListener(new PairVideoPreviewCallbacks(this, 1));
        } else {
            multiTextureMotionLayout.setVisibility(View.GONE);
            surfaceMotionLayout.setVisibility(View.VISIBLE);
            surfaceMotionLayout.setTouchEnable(true);
            surfaceMotionLayout.setDividerBg(isPrefabricationSupported());
            surfaceMotionLayout.setOnLayoutClickListener(new PairPreviewCallback(this, 2));
        }
        FragmentManager childFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        // The fragment is created only once and reused. commit only schedules the transaction, so
        // the fragment's views are not ready when this method goes on.
        if (previewToolFragment == null) {
            Bundle bundle = new Bundle();
            previewToolFragment = new PairPreviewToolFragment();
            previewToolFragment.setArguments(bundle);
        }
        fragmentTransaction.replace(R.id.fl_tools_l, previewToolFragment, null);
        fragmentTransaction.commit();
        boolean z = PreferenceStore.getBoolean("SHOW_PAIR_TOOL_BAR_GUIDE");
        FileLogger.logError(className, "initToolsView hasShow = " + z
                + " isSupportEleZoomQuickSetting = " + CameraInfoUtils.hasMzs(previewController.cameraInfo));
        // Without a toolbar guide yet and without mzs, guide task 0 is posted after 500 ms;
        // otherwise checkDeviceStatus runs at once.
        if (!z && !CameraInfoUtils.hasMzs(previewController.cameraInfo)) {
            handler.postDelayed(new PairVideoPreviewTask(this, 0), 500);
        } else {
            checkDeviceStatus();
        }
        FragmentManager childFragmentManager2 = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction2 = childFragmentManager2.beginTransaction();
        // deviceSession is set before the commit, so the fragment has previewController when its
        // views are built.
        if (liveControlFragment == null) {
            liveControlFragment = new PairLiveControlFragment();
            liveControlFragment.deviceSession = previewController;
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", 0);
            liveControlFragment.setArguments(bundle);
        }
        fragmentTransaction2.replace(R.id.fl_preview_control, liveControlFragment, null);
        fragmentTransaction2.commit();
        // An expired cloud service shows the cloud banner and the cloud bar icon.
        boolean cloudExpired = CameraInfoUtils.isCloudExpired(previewController.cameraInfo);
        if (cloudExpired) {
            showCloudEntryPreview(cloudExpired);
            initCloudBar();
        }
        adjustLayoutForOrientation(orientation);
        if (previewController.cameraInfo != null) {
            // ptzValue picks the visible wheel segments: 1 shows all four, 2 only up and bottom, 3
            // only left and right, and any other value none.
            int ptzValue = CameraInfoUtils.getPtzValue(previewController.cameraInfo);
            // With ptza > 0 the wheel is put in angle mode and each segment gets a
            // PtzClickListener (codes 0 to 3); otherwise segments have no click listener.
            boolean bl = previewController.cameraInfo.getPtza() > 0;
            rv_cloud.setAngle(bl);
            GuidePage up = new GuidePage();
            up.offsetY = this.getColor(R.color.color_main_alpha_20);
            up.padding = this.getColor(R.color.color_main_alpha_20);
            up.offsetX = this.getColor(R.color.transparent);
            up.callback = new PairVideoPreviewCallbacks(this, 12);
            up.dismissListener = new PairVideoPreviewCallbacks(this, 13);
            if (bl) {
                up.clickListener = new PtzClickListener(this, 0);
            }
            boolean visible = ptzValue == 1 || ptzValue == 2;
            up.visible = visible;
            GuidePage left = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud, up);
            left.offsetY = this.getColor(R.color.color_main_alpha_20);
            left.padding = this.getColor(R.color.color_main_alpha_20);
            left.offsetX = this.getColor(R.color.transparent);
            left.callback = new PairVideoPreviewCallbacks(this, 14);
            left.dismissListener = new PairVideoPreviewCallbacks(this, 15);
            if (bl) {
                left.clickListener = new PtzClickListener(this, 1);
            }
            visible = ptzValue == 1 || ptzValue == 3;
            left.visible = visible;
            GuidePage bottom = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud, left);
            bottom.offsetY = this.getColor(R.color.color_main_alpha_20);
            bottom.padding = this.getColor(R.color.color_main_alpha_20);
            bottom.offsetX = this.getColor(R.color.transparent);
            bottom.callback = new PairVideoPreviewCallbacks(this, 16);
            bottom.dismissListener = new PairVideoPreviewCallbacks(this, 18);
            if (bl) {
                bottom.clickListener = new PtzClickListener(this, 2);
            }
            visible = ptzValue == 1 || ptzValue == 2;
            bottom.visible = visible;
            GuidePage right = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud, bottom);
            right.offsetY = this.getColor(R.color.color_main_alpha_20);
            right.padding = this.getColor(R.color.color_main_alpha_20);
            right.offsetX = this.getColor(R.color.transparent);
            right.callback = new PairVideoPreviewCallbacks(this, 19);
            right.dismissListener = new PairVideoPreviewCallbacks(this, 20);
            if (bl) {
                right.clickListener = new PtzClickListener(this, 3);
            }
            visible = ptzValue == 1 || ptzValue == 3;
            right.visible = visible;
            rv_cloud.addSegment(right);
            rv_cloud.setCenterButton(this.getColor(R.color.bg_color_home),
                    this.getColor(R.color.transparent),
                    this.getColor(R.color.transparent),
                    BitmapFactory.decodeResource(this.getResources(), R.drawable.shape_circle_fill_color_home), null, null);
            rl_cloud_control.setOnClickListener(new AiClickListener(2));
            // One adapter serves both preset lists, each with its own horizontal layout manager.
            prefabricationAdapter = new PresetAdapter(this, previewController.cameraInfo);
            rv_prefabrication.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rv_prefabrication.setAdapter(prefabricationAdapter);
            rv_prefabrication_land.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rv_prefabrication_land.setAdapter(prefabricationAdapter);
            // The scale flag is set if zmf is positive or the device has stepped zoom (mez/mzr);
            // setScaleVisible(true) hides the scale text.
            expand_zoom_layout.setScaleVisible(previewController.cameraInfo.getZmf() > 0 || CameraInfoUtils.hasMezOrMzr(previewController.cameraInfo));
            expand_zoom_layout.setOnItemTouchListener(new PairPreviewCallback(this, 3));
            expand_focus_layout.setOnItemTouchListener(new PlayerControlCallback(this, 1));
        }
        // Same segment setup for the landscape wheel, with white translucent colours, a 45dp
        // stroke and PtzClickListener codes 4 to 7.
        if (previewController.cameraInfo != null) {
            int ptzValue = CameraInfoUtils.getPtzValue(previewController.cameraInfo);
            boolean bl = previewController.cameraInfo.getPtza() > 0;
            rv_cloud_land.setAngle(bl);
            GuidePage up = new GuidePage();
            up.offsetY = this.getColor(R.color.color_white_alpha_20);
            up.padding = this.getColor(R.color.color_white_alpha_20);
            up.offsetX = this.getColor(R.color.transparent);
            up.callback = new PairVideoPreviewCallbacks(this, 2);
            up.dismissListener = new PairVideoPreviewCallbacks(this, 3);
            if (bl) {
                up.clickListener = new PtzClickListener(this, 4);
            }
            boolean bl2 = ptzValue == 1 || ptzValue == 2;
            up.visible = bl2;
            GuidePage left = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud_land, up);
            left.offsetY = this.getColor(R.color.color_white_alpha_20);
            left.padding = this.getColor(R.color.color_white_alpha_20);
            left.offsetX = this.getColor(R.color.transparent);
            left.callback = new PairVideoPreviewCallbacks(this, 4);
            left.dismissListener = new PairVideoPreviewCallbacks(this, 5);
            if (bl) {
                left.clickListener = new PtzClickListener(this, 5);
            }
            bl2 = ptzValue == 1 || ptzValue == 3;
            left.visible = bl2;
            GuidePage bottom = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud_land, left);
            bottom.offsetY = this.getColor(R.color.color_white_alpha_20);
            bottom.padding = this.getColor(R.color.color_white_alpha_20);
            bottom.offsetX = this.getColor(R.color.transparent);
            bottom.callback = new PairVideoPreviewCallbacks(this, 6);
            bottom.dismissListener = new PairVideoPreviewCallbacks(this, 7);
            if (bl) {
                bottom.clickListener = new PtzClickListener(this, 6);
            }
            bl2 = ptzValue == 1 || ptzValue == 2;
            bottom.visible = bl2;
            GuidePage right = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud_land, bottom);
            right.offsetY = this.getColor(R.color.color_white_alpha_20);
            right.padding = this.getColor(R.color.color_white_alpha_20);
            right.offsetX = this.getColor(R.color.transparent);
            right.callback = new PairVideoPreviewCallbacks(this, 8);
            right.dismissListener = new PairVideoPreviewCallbacks(this, 9);
            if (bl) {
                right.clickListener = new PtzClickListener(this, 7);
            }
            bl2 = ptzValue == 1 || ptzValue == 3;
            right.visible = bl2;
            rv_cloud_land.addSegment(right);
            rv_cloud_land.setStrokeWidth(DisplayUtils.dpToPxInt(45, this));
            rv_cloud_land.setCenterButton(this.getColor(R.color.transparent),
                    this.getColor(R.color.transparent),
                    this.getColor(R.color.transparent),
                    BitmapFactory.decodeResource(this.getResources(), R.drawable.shape_circle_fill_white_alpha_20), null, null);
            rl_cloud_control.setOnClickListener(new AiClickListener(2));
        }
        multiTextureMotionLayout.bindCameraInfo(previewController.cameraInfo);
        // PairVideoPreviewTask 4 runs after 1 s.
        handler.postDelayed(new PairVideoPreviewTask(this, 4), 1000);
        // For master devices, the first operation point of type 16 fetches its activity, and the
        // order-processing status of this device is requested with PairPreviewCallback 6.
        if (previewController.cameraInfo != null && previewController.cameraInfo.isMaster()) {
            ArrayList singlePointList = OperationPointHelper.getSinglePointList(16);
            if (!singlePointList.isEmpty()) {
                OperationPointInfo operationPointInfo = (OperationPointInfo) singlePointList.get(0);
                DeviceManager.getInstance().getOperationActivity(operationPointInfo.getActivityId(), new ActivityActionListener(this, operationPointInfo, 8));
            }
            ArrayList newArrayList = new ArrayList<>();
            newArrayList.add(previewController.cameraInfo);
            DeviceManager.getInstance().getOrderDealStatus(newArrayList, new PairPreviewCallback(this, 6));
        }
        // For power-managed devices that are not gateways, the stored flag under currentTimeText
        // decides; lmf devices keep true. When enabled, the delays change and message 4113 is
        // queued after 1 s.
        if (CameraInfoUtils.hasLmfFeature(previewController.cameraInfo) || CameraInfoUtils.isPowerManagedNonGateway(previewController.cameraInfo)) {
            isZoomEnabled = true;
            if (CameraInfoUtils.isPowerManagedNonGateway(previewController.cameraInfo)) {
                StringBuilder sb = new StringBuilder();
                sb.append("SN_DEVICE_TIME_PREVIEW_STOP-");
                sb.append(DeviceManager.getInstance().getUserInfo().getUserID());
                sb.append("-");
                currentTimeText = StringFormatter.appendSerialNumber(previewController.cameraInfo, sb);
                isZoomEnabled = PreferenceStore.PasswordKeyHasher.hash(currentTimeText, true);
            }
            if (isZoomEnabled) {
                longPressDelay = 550;
                currentPresetIndex = 560;
                // Removing 4113 first keeps a single pending message of that kind on the shared
                // handler.
                Handler handler = timerHandler;
                handler.removeMessages(4113);
                handler.sendEmptyMessageDelayed(4113, 1000L);
            }
        }
        dl_focus_view_start.setOnDragEndListener(new PairVideoPreviewCallbacks(this, 10));
        dl_focus_view_end.setOnDragEndListener(new PairVideoPreviewCallbacks(this, 17));
        // The match is a substring test of this serial against the stored text.
        String sunDevicesWithTime = PreferenceStore.PasswordKeyHasher.getString("SN_DEVICE_TIME_SUN");
        if (!TextUtils.isEmpty(sunDevicesWithTime) && sunDevicesWithTime.contains(previewController.cameraInfo.getSnNum())) {
            isSunDevice = true;
        }
        if (!isSunDevice && previewController.cameraInfo.getStatus() == 2 && previewController.cameraInfo.getSps() > 0 && previewController.cameraInfo != null) {
            // Device detail is loaded only for non-sun devices whose status is 2 and whose sps is
            // positive. The device must be set as selectedCamera first, because queryDeviceState
            // takes no argument.
            DeviceManager.getInstance().cameraInfo = previewController.cameraInfo;
            DeviceManager.getInstance().queryDeviceState(new PairPreviewCallback(this, 10));
        }


        // mzs devices get the arc zoom control. Example: a max of "6" gives a range of 1 to 6; a
        // current value of 0.5 is raised to 1 and 8 is lowered to 6. Without a v_id the zoom lens
        // defaults to 3. The control starts in privacy mode until status 2 or onResume decides.
        if (CameraInfoUtils.hasMzs(previewController.cameraInfo)) {
            cameraZoomControl.setVisibility(View.VISIBLE);
            DeviceManager.getInstance().cameraInfo = previewController.cameraInfo;
            ZoomStepDetailInfo zoomStepDetailInfo = CameraInfoUtils.parseZoomStepDetail(previewController.cameraInfo);
            currentDeviceUid = zoomStepDetailInfo.getMax();
            surfaceMotionLayout.setSupportZoomStep(true);
            if (zoomStepDetailInfo.getV_id() != null) {
                surfaceMotionLayout.setZoomVid(zoomStepDetailInfo.getV_id());
            }else {
                surfaceMotionLayout.setZoomVid(3);
            }
            DeviceManager.getInstance().checkDeviceFeature(new ResultCallbackDispatcher(previewController, 16));
            ArrayList<ZoomStepInfo> zoomStepList = CameraInfoUtils.parseZoomStepList(previewController.cameraInfo);
            float maxZoom = Float.parseFloat(currentDeviceUid);
            CameraZoomControl cameraZoomControl = this.cameraZoomControl;
            ArcScaleView arcScaleView = cameraZoomControl.arcScaleView;
            arcScaleView.minValue = 1f;
            arcScaleView.maxValue = maxZoom;
            if (arcScaleView.currentValue < 1f) {
                arcScaleView.currentValue = 1f;
            }

            if (arcScaleView.currentValue > maxZoom) {
                arcScaleView.currentValue = maxZoom;
            }
            arcScaleView.invalidate();
            app.zoom.ZoomStepAdapter zoomStepAdapter = cameraZoomControl.zoomStepAdapter;
            zoomStepAdapter.items = zoomStepList;
            zoomStepAdapter.notifyDataSetChanged();
            cameraZoomControl.setPrivacyMode(true);

            this.cameraZoomControl.setOnZoomChangeListener(new PairPreviewCallback(this, 13));
        } else {
            cameraZoomControl.setVisibility(View.GONE);
        }

        if (CameraInfoUtils.hasMzs(previewController.cameraInfo)) {
            DeviceManager.getInstance().cameraInfo = previewController.cameraInfo;
            ZoomStepDetailInfo zoomStepDetailInfo = CameraInfoUtils.parseZoomStepDetail(previewController.cameraInfo);
            currentDeviceUid = zoomStepDetailInfo.getMax();
            surfaceMotionLayout.setSupportZoomStep(true);
            ll_zoom_step.setVisibility(View.GONE);
            previewWidth = DisplayUtils.dpToPxInt(16, this);
            previewHeight = DisplayUtils.dpToPxInt(41, this);
            DisplayUtils.dpToPxInt(41, this);
            ArrayList<ZoomStepInfo> zoomStepList = CameraInfoUtils.parseZoomStepList(previewController.cameraInfo);
            // A fresh adapter with no selected item (-1) that shows raw values.
            ZoomStepAdapter zoomStepAdapter = new ZoomStepAdapter(R.layout.item_zoom_step, new ArrayList<>());
            zoomStepAdapter.selectedIndex = -1;
            zoomStepAdapter.useRawValue = true;
            previewAdapter = zoomStepAdapter;
            int orientation = this.getResources().getConfiguration().orientation;
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            this.zoomStepLayoutManager = layoutManager;
            // Configuration orientation 1 is portrait, so the steps run horizontally in portrait
            // and vertically in landscape.
            layoutManager.setOrientation(orientation == 1 ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL);
            rv_zoom_step.setLayoutManager(zoomStepLayoutManager);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ll_zoom_step.getLayoutParams();
            layoutParams.width = -2;
            layoutParams.height = previewHeight;
            ll_zoom_step.setLayoutParams(layoutParams);
            ll_zoom_step.setPadding(DisplayUtils.dpToPxInt(8, this), 0, DisplayUtils.dpToPxInt(8, this), 0);
            ll_zoom_step.setGravity(17);
            CheckedChangeListener2 zoomControlHelper = this.zoomControlHelper;
            if (zoomControlHelper != null) {
                rv_zoom_step.removeItemDecoration(zoomControlHelper);
            }
            // Each step gets 16dp on its inner sides (none before the first or after the last),
            // along the layout manager's current orientation.
            zoomControlHelper = new CheckedChangeListener2(previewWidth, zoomStepLayoutManager.getOrientation());
            this.zoomControlHelper = zoomControlHelper;
            rv_zoom_step.addItemDecoration(zoomControlHelper);
            rv_zoom_step.setAdapter(previewAdapter);
            ZoomStepAdapter zoomStepAdapter2 = this.previewAdapter;
            zoomStepAdapter2.items = zoomStepList;
            zoomStepAdapter2.notifyDataSetChanged();
            // The click listener gets the same step list the adapter shows.
            previewAdapter.clickListener = new ActivityActionListener(this, zoomStepList, 9);
        } else {
            ll_zoom_step.setVisibility(View.GONE);
        }
        // Every lens with ptz2 > 0 starts at slider step 0.
        for (MscInfo mscInfo : (ArrayList<MscInfo>) CameraInfoUtils.parseMscList(previewController.cameraInfo)) {
            if (mscInfo.getPtz2() > 0) {
                presetStates.put(mscInfo.getVId(), 0);
            }
        }
        BaseDeviceInfo deviceInfo = previewController.cameraInfo;
        ArrayList list = new ArrayList<>();
        // Each hez entry yields a HezInfo from v_id, max and step; org.json's opt methods give 0
        // or an empty string for missing keys. Example: [{"v_id":2,"max":5,"step":"1"}] gives one
        // entry for lens 2 with max 5. A JSONException keeps the entries parsed before it.
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getHez())) {
            String hez = deviceInfo.getHez();
            try {
                SafeJsonArray jsonArray = new SafeJsonArray(hez, 0);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    HezInfo hezInfo = new HezInfo();
                    hezInfo.setVId(jsonObject.optInt("v_id"));
                    hezInfo.setMax(jsonObject.optInt("max"));
                    hezInfo.setStep(jsonObject.optString("step"));
                    list.add(hezInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        hezInfoList = list;
        // The slider total follows the selected lens, the position starts at 0, and step changes
        // go to PairPreviewCallback 12.
        updateStepSliderTotal();
        mStepSliderView.setCurrentStep(0);
        mStepSliderView.setOnStepChangeListener(new PairPreviewCallback(this, 12));
    }

    public final Handler ptzHandler;

    /**
     * Sizes the four-lens video area. Landscape fills the parent in layout mode 2 and hides the
     * portrait bars. Portrait normal style fits the video stack above the tools if it can; full
     * style fills the parent in mode 1. Portrait also applies the window style through
     * changePreviewStyle.
     */
    public void initVideoViewSize(int orientation) {
        FileLogger.logError("wwk", "initFourVideoViewSize orientation = " + orientation);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mLlPreview.getLayoutParams();
        // In landscape the slider is only ever shown here, when isSnapshotting is set; otherwise
        // it keeps its current visibility.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            multiTextureMotionLayout.applyConstraintsForMode(2);
            mToolbarLayout.setVisibility(View.GONE);
            mPreViewControlLayout.setVisibility(View.GONE);
            ivNormalStyle.setVisibility(View.GONE);
            FileLogger.logError("wwk", "initFourVideoViewSize isZoomControlShow = " + previewController.isSnapshotting);
            updateLandscapeControls(previewController.isRecording);
            if (previewController.isSnapshotting) {
                mStepSliderView.setVisibility(View.VISIBLE);
            }
        } else {
            // previewToolFragment must exist here; its isNormalStyle picks the portrait branch.
            if (previewToolFragment.isNormalStyle) {
                int targetRegionHeight = ScreenUtils.getStatusBarHeight(this);
                FileLogger.logError("ScreenUtils", "targetRegionHeight = " + targetRegionHeight);
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                int toolbarLayoutHeight = DisplayUtils.dpToPxInt(48, this);
                int controlLayoutHeight = ((ConstraintLayout.LayoutParams) mPreViewControlLayout.getLayoutParams()).height;
                int toolsLayoutHeightOld = DisplayUtils.dpToPxInt(45, this);
                int toolsLayoutHeightNew = DisplayUtils.dpToPxInt(25, this);
                int restHeightNew = screenHeight - toolbarLayoutHeight - controlLayoutHeight - bottomOffset;
                FileLogger.logError("ScreenUtils", "restHeightNew = " + restHeightNew);
                controlLayoutHeight = ((ConstraintLayout.LayoutParams) mFlToolsL.getLayoutParams()).height;
                // Example: a 1080 px screen width gives 1080*9/8 = 1215 and 1080*9/32 = 303, a
                // 1518 px video stack. rest is the screen height minus the 48dp toolbar, the
                // control area height and bottomOffset; if it exceeds the tool strip height plus
                // 1518, the stack gets 1518, otherwise rest minus the tool strip height.
                int toolLayoutHeightNeed = controlLayoutHeight + (ScreenSize.screenWidth * 9 / 8) + (ScreenSize.screenWidth * 9 / 32);
                FileLogger.logError("ScreenUtils", "needHeightNew = " + toolLayoutHeightNeed);
                int toolLayoutHeight = (ScreenSize.screenWidth * 9 / 8) + (ScreenSize.screenWidth * 9 / 32);
                FileLogger.logError("ScreenUtils", "toolLayoutHeight =  videoHeight = " + toolLayoutHeight);
                if (restHeightNew > toolLayoutHeightNeed) {
                    isControlsVisible = true;
                    params.width = ScreenSize.screenWidth;
                    params.height = ScreenSize.screenWidth * 9 / 8 + ScreenSize.screenWidth * 9 / 32;
                } else {
                    isControlsVisible = false;
                    params.width = ScreenSize.screenWidth;
                    params.height = restHeightNew - controlLayoutHeight;
                    OooO00o_2.OooOo0o(new StringBuilder("params height = "), className, params.height);
                }
                multiTextureMotionLayout.applyConstraintsForMode(0);
                ivNormalStyle.setVisibility(View.VISIBLE);
            } else {
                params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                multiTextureMotionLayout.applyConstraintsForMode(1);
                ivNormalStyle.setVisibility(View.GONE);
            }
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            pinchScale = params.width / screenWidth;
            FileLogger.logError(className, "withPercent = " + pinchScale);
            // changePreviewStyle then applies the matching window flags and the tool strip
            // constraints.
            changePreviewStyle(previewToolFragment.isNormalStyle);
        }
        mLlPreview.setLayoutParams(params);
    }

    /**
     * Shows the sleep overlay: codes 6, 7 and 8 pick its text, and other codes keep the current
     * text. The zoom control is hidden while asleep, and status 6 follows whenever the page is not
     * finishing.
     */
    public final void showSleepState(int stateValue) {
        if (isFinishing()) {
            return;
        }

        if (tvSleep != null) {
            switch (stateValue) {
                case 6:
                    tvSleep.setText(R.string.device_setting_sleepmode_lens_Off_time);
                    break;
                case 7:
                    tvSleep.setText(R.string.device_setting_sleepmode_lens_Off_geog);
                    break;
                case 8:
                    tvSleep.setText(R.string.device_preview_sleep);
                    break;
                default:
                    break;
            }
            rl_sleep.setVisibility(View.VISIBLE);
            if(cameraZoomControl.getVisibility() == View.VISIBLE){
                cameraZoomControl.setVisibility(View.GONE);
            }
            if(cameraZoomControl.getVisibility() == View.VISIBLE){
                cameraZoomControl.setPrivacyMode(true);
            }
        }

        updateVideoViewStatus(6);
    }

    /**
     * 四屏的ptz
     */
    public final void startPtzControl(int vid, String direction) {
        if (direction == null) {
            return;
        }
        isPresetEditing = true;
        isPtzMoveDone = false;

        // Message 1006 carries the direction in obj and the vid in arg1 and reaches the shared
        // handler 200 ms later.
        Message message = Message.obtain();
        message.what = 1006;
        message.obj = direction;
        message.arg1 = vid;
        ptzHandler.sendMessageDelayed(message, 200);

        // The command goes to the given lens through the player; a direction other than the four
        // listed sends nothing, while the delayed message is still queued.
        if (previewController.player != null) {
            FileLogger.logInfo("ptz---", "PairVideoPlayPresenter startPTZControl2 direction = " + direction + "currentVid = " + vid);
            switch (direction) {
                case "left":
                    previewController.player.sendPtzControl(vid, "left");
                    break;
                case "right":
                    previewController.player.sendPtzControl(vid, "right");
                    break;
                case "up":
                    previewController.player.sendPtzControl(vid, "up");
                    break;
                case "down":
                    previewController.player.sendPtzControl(vid, "down");
                    break;
            }
        }

        FileLogger.logInfo("ptz---", androidx.core.provider.OooO0o_2.OooOOOo("PairVideoPreviewActivity continueStartPtz2 四目 direction = ",
                direction, vid, "currentVid = ", " isWait = ").append(isPresetEditing).toString());
    }

    /**
     * Switches between normal style (bars shown, window not full screen, tool strip 60dp under the
     * preview) and full style (immersive sticky, full screen, tool strip 60dp overlaid at the
     * preview's bottom edge). It then refreshes the landscape PTZ controls and the slider.
     */
    public void changePreviewStyle(boolean isNormal) {
        FileLogger.logError("wwk", "changePreviewStyle isNormal = " + isNormal);
        if (isNormal) {
            mToolbarLayout.setVisibility(View.VISIBLE);
            mPreViewControlLayout.setVisibility(View.VISIBLE);
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            // Every full-screen and immersive flag set by the other branch is cleared here, so
            // toggling back restores the system bars.
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            int visibility = getWindow().getDecorView().getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) & (~View.SYSTEM_UI_FLAG_FULLSCREEN) & (~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) & (~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            getWindow().getDecorView().setSystemUiVisibility(visibility);
            ConstraintSet set = new ConstraintSet();
            set.clone(rootView);
            set.clear(R.id.fl_tools_l);
            set.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.START, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.START);
            set.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.END, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.END);
            set.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.TOP, R.id.ll_preview, ConstraintLayout.LayoutParams.BOTTOM);
            set.constrainWidth(R.id.fl_tools_l, 0);
            set.constrainHeight(R.id.fl_tools_l, DisplayUtils.dpToPx(this, 60));
            set.applyTo(rootView);
        } else {
            mToolbarLayout.setVisibility(View.GONE);
            mPreViewControlLayout.setVisibility(View.GONE);
            int visibility = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().getDecorView().setSystemUiVisibility(visibility);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams attribute = getWindow().getAttributes();
            // API 30 and later let the layout use the cutout area always; API 28 and 29 use short
            // edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ConfigHandler.setLayoutInDisplayCutoutMode(
                        attribute,
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ConfigHandler.setLayoutInDisplayCutoutMode(
                        attribute,
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            }
            attribute.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attribute);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ConstraintSet set = new ConstraintSet();
            set.clone(rootView);
            set.clear(R.id.fl_tools_l);
            set.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.START, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.START);
            set.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.END, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.END);
            set.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.BOTTOM, R.id.ll_preview, ConstraintLayout.LayoutParams.BOTTOM);
            set.constrainWidth(R.id.fl_tools_l, 0);
            set.constrainHeight(R.id.fl_tools_l, DisplayUtils.dpToPx(this, 60));
            set.applyTo(rootView);
        }

        // Slider rule: landscape shows it when isSnapshotting is set, portrait normal style
        // follows isSnapshotting, and portrait full style hides it.
        updateLandscapeControls(previewController.isRecording);
        FileLogger.logError(className, "changePreviewStyle isZoomControlShow: " + previewController.isSnapshotting);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (previewController.isSnapshotting) {
                mStepSliderView.setVisibility(View.VISIBLE);
            }
        } else {
            if (isNormal) {
                mStepSliderView.setVisibility(previewController.isSnapshotting ? View.VISIBLE : View.GONE);
            } else {
                mStepSliderView.setVisibility(View.GONE);
            }
        }
    }

    public void clearInstance() {
        instance = null;
    }

    /**
     * Starts a PTZ move on the selected device. Message 1002 carries the direction in obj and
     * arrives 200 ms later; the command itself goes through previewController.controlPtz. A null
     * direction does nothing.
     */
    public final void continueStartPtz(String direction) {
        if (direction == null) {
            return;
        }
        isPresetEditing = true;
        isPtzMoveDone = false;

        Message message = Message.obtain();
        message.what = 1002;
        message.obj = direction;
        ptzHandler.sendMessageDelayed(message, 200);

        previewController.controlPtz(direction);

        FileLogger.logInfo("ptz---", "PairVideoPreviewActivity continueStartPtz direction = " + direction + " isWait = "+isPresetEditing);
    }

    /**
     * Queries device state, after making this device DeviceManager's current one, for four-lens
     * devices, for devices with lem > 0, and for devices with evt and evt2 of at least 1 whose
     * cloud status is not 3 and whose cloud alert tip has not been stored. The reply goes to
     * ApiCallback 6 together with the cloud-status test.
     */
    public final void checkDeviceStatus() {
        if (previewController.cameraInfo != null) {
            boolean isPlawBac = previewController.cameraInfo.getCloudStatus() != 3;
            if (previewController.isPlaying || previewController.cameraInfo.getLem() > 0 ||
                    (previewController.cameraInfo.getEvt() >= 1 && isPlawBac && previewController.cameraInfo.getEvt2() >= 1 && !PreferenceStore.getBoolean(PreferenceStore.CLOUD_ALERT_VIDEO_TIPS_KEY + previewController.cameraInfo.getDeviceID()))) {
                DeviceManager.getInstance().cameraInfo = previewController.cameraInfo;
                DeviceManager.getInstance().queryDeviceState(new app.dispatch.ApiCallback(this, isPlawBac, 6));
            }
        }
    }

    @Override
    public final int getPipMode() {
        return surfaceMotionLayout.getCurrentPipMode();
    }

    /**
     * Builds the loading text for stage 0 or 1 in the shared logBuilder: the cached stage text, a
     * space, then downX with "%" through MiscUtils.appendStringInt. A change to stage 0 resets
     * downX to 0; setZoomValue(1) on a change to stage 1 leaves downX as it is.
     */
    @Override
    public final String getStateText(int stateValue) {
        StringBuilder builder = logBuilder;
        int length = builder.length();
        if (length != 0) {
            builder.delete(0, length);
        }
        if (stateValue == 0) {
            if (pendingSnapshotPath == null) {
                pendingSnapshotPath = getString(R.string.video_play_state_1_desc);
            }
            if (currentStateIndex != 0) {
                dotCount = 0;
                currentStateIndex = 0;
                setZoomValue(0);
            }
            builder.append(pendingSnapshotPath);
        } else {
            if (loadingStateDesc == null) {
                loadingStateDesc = getString(R.string.video_play_state_2_desc);
            }
            if (currentStateIndex != 1) {
                dotCount = 0;
                currentStateIndex = 1;
                setZoomValue(1);
            }
            builder.append(loadingStateDesc);
        }
        builder.append(" ");
        dotCount++;
        if (dotCount > 3) {
            dotCount = 0;
        }
        return MiscUtils.appendStringInt(builder, "%", downX);
    }

    @Override
    public final PairTextureView getSmallPairTextureView() {
        return surfaceMotionLayout.getSmallTextureView();
    }

    /**
     * Portrait only: shows the info row when it is gone and the tool strip is in normal style, and
     * hides it in every other case. Landscape calls change nothing.
     */
    public final void updatePreviewInfoVisibility() {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mPreviewInfoLayout.getVisibility() == View.GONE && previewToolFragment.isNormalStyle) {
                mPreviewInfoLayout.setVisibility(View.VISIBLE);
            } else {
                mPreviewInfoLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests the voice and pet mail list of this device, type 1 when it has the las or pet flag
     * and 0 otherwise; PairVideoResultCallback 3 gets the list. onResume calls this for devices
     * with pms > 0.
     */
    public final void requestPairPreview() {
        boolean hasLasOrPet = previewController.cameraInfo != null && CameraInfoUtils.hasLasOrPet(previewController.cameraInfo);
        DeviceManager.getInstance().getVoicePetMailList(hasLasOrPet ? 1 : 0, this, previewController.cameraInfo.getDeviceID(), new PairVideoResultCallback(this, 3));
    }

    public final void setLandToolbarHidden(boolean hidden) {
        mToolbarLayoutLand.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public final void setSurfaceMotionEnabled(boolean hidden) {
        surfaceMotionLayout.setSmallViewHidden(hidden);
    }

    // Two-view devices are sized here; four-view devices are handed to initVideoViewSize.
    public final void adjustLayoutForOrientation(int orientation) {
        // Lens counts other than 2 and 4 leave the layout unchanged.
        int viewCount = CameraInfoUtils.parseMscList(previewController.cameraInfo).size();
        if (viewCount != 2) {
            if (viewCount == 4) {
                initVideoViewSize(orientation);
            }
            return;
        }

        // The 55dp tab row is counted only for devices without preset support.
        int toolTabHeightPx = DisplayUtils.dpToPx(this, 55);
        final String logStr = "orientation: " + orientation;
        FileLogger.logWarn(className, logStr);

        if (isPrefabricationSupported()) {
            toolTabHeightPx = 0;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mLlPreview.getLayoutParams();
        int videoType = CommonUtils2.getCurrentStreamId(getSharedPreferences("videoType_Preference", 0), previewController.cameraInfo);
        CommonUtils2.isPortraitResolution(previewController.cameraInfo, videoType, 0);

        // Landscape fills the parent; the small card below still gets its landscape margin.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        } else {
            FileLogger.logError("videoSize", "statusBarTop = " + ConfigUtils.statusBarTop);

            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int toolbarLayoutHeight = DisplayUtils.dpToPxInt(48, this);
            FileLogger.logError("videoSize", "屏幕高度 = " + screenHeight);
            FileLogger.logError("videoSize", "屏幕宽度 = " + screenWidth);
            FileLogger.logError("videoSize", "toolbar高度 = " + toolbarLayoutHeight);
            int controlLayoutHeight = ((ConstraintLayout.LayoutParams) mPreViewControlLayout.getLayoutParams()).height;
            FileLogger.logError("videoSize", "controlLayoutHeight高度 = " + controlLayoutHeight);
            FileLogger.logError("videoSize", "视频区域高度 = " + (screenWidth * 9 / 8 + toolTabHeightPx));
            int toolsLayoutHeight = DisplayUtils.dpToPxInt(45, this);
            FileLogger.logError("videoSize", "toolsLayoutHeight高度 = " + toolsLayoutHeight);
            DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
            // Pair view mode 0 with stream support: width by 9/16 plus 70dp. Example: 1080 px wide
            // at density 3 gives 607 + 210 = 817 px.
            if (deviceParams != null && deviceParams.getPairViewMode() == 0 && previewController.cameraInfo.getVns() > 0) {
                isControlsVisible = false;
                params.width = ScreenSize.screenWidth;
                params.height = ScreenSize.screenWidth * 9 / 16 + DisplayUtils.dpToPx(this, 70);
            } else {
                // rest is what the status bar, the 48dp toolbar and the control area leave. If it
                // exceeds the video height plus the 45dp tools row, the video gets its full
                // height, otherwise rest minus the tools row.
                int restHeight = screenHeight - ConfigUtils.statusBarTop - toolbarLayoutHeight - controlLayoutHeight;
                int videoAreaHeight = androidx.core.provider.OooO0o_2.OooO00o(ScreenSize.screenWidth, 9, 8, toolTabHeightPx);
                if (restHeight > videoAreaHeight + toolsLayoutHeight) {
                    isControlsVisible = true;
                    params.width = ScreenSize.screenWidth;
                    params.height = videoAreaHeight;
                } else {
                    isControlsVisible = false;
                    params.width = ScreenSize.screenWidth;
                    params.height = restHeight - toolsLayoutHeight;
                }
            }
            // Example: a 2400 by 1080 screen gives (2400 - 1920) / 2 = 240 px of left margin for
            // the zoom control.
            int lr = (screenHeight - screenWidth * 16 / 9) / 2;
            cameraZoomControl.setLeftMargin(lr);
        }

        mLlPreview.setLayoutParams(params);

        // Example: 1080 px wide gives a 540 by 151 px card (9720 / 64 rounded down), 15dp above
        // the bottom in landscape and 75dp in portrait.
        RelativeLayout.LayoutParams preViewSmallParams = (RelativeLayout.LayoutParams) mPreviewSmallLayout.getLayoutParams();
        preViewSmallParams.width = ScreenSize.screenWidth / 2;
        preViewSmallParams.height = ScreenSize.screenWidth * 9 / 64;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            preViewSmallParams.bottomMargin = DisplayUtils.dpToPx(this, 15);
        } else {
            preViewSmallParams.bottomMargin = DisplayUtils.dpToPx(this, 75);
        }
        mPreviewSmallLayout.setLayoutParams(preViewSmallParams);

        if (DeviceManager.getInstance().deviceParams == null) {
            FileLogger.logError("wwk", "cachedDeviceParams = null");
            return;
        }
    }

    public View cloudEntryPreviewView;

    /**
     * Opens playback with request code 200, passing cameraInfo and the test case data.
     * testCaseTimes is lowered before it is sent, so onActivityResult sees the remaining count.
     */
    public final void startPlayBackActivity() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(PairVideoPreviewActivity.this, PairVideoPlayBackActivity.class);
        bundle.putSerializable("cameraInfo", previewController.cameraInfo);
        // for test start
        bundle.putSerializable("test_case_type", testCaseType);
        bundle.putSerializable("test_case_entity", testCaseEntity);
        testCaseTimes--;
        bundle.putInt("test_case_times", testCaseTimes);
        bundle.putInt("test_case_interval", testCaseInterval);
        // test end
        intent.putExtras(bundle);
        startActivityForResult(intent, 200);
    }

    /**
     * Power-managed devices whose type id is not 4 support presets; any other device does so only
     * when bld is 1.
     */
    public boolean isPrefabricationSupported() {
        if (CameraInfoUtils.isPowerManaged(previewController.cameraInfo) && previewController.cameraInfo.getDevTypeID() != 4) {
            return true;
        } else return previewController.cameraInfo.getBld() == 1;
    }


    /**
     * Flips previewController.isStopping, restyles the tool strip to match and sizes the video
     * through the four-lens path.
     */
    public final void togglePresetMode() {
        previewController.isStopping = !previewController.isStopping;
        previewToolFragment.setPreviewStyle(previewController.isStopping);
        initVideoViewSize(orientation);
    }



    /**
     * Presets per lens vid for four-lens devices. savePresets stores the current lens's list here,
     * and showPresetPanel reloads from it.
     */
    public final HashMap prefabricationMap = new HashMap();

    /**
     * Saves the type-0 presets, sorted with PresetComparator 8, as JSON through DeviceManager with
     * the device id and NVR channel; PairPreviewCallback 15 gets the reply. Four-lens devices
     * replace the selected lens's entry in prefabricationMap with a copy and send the lists of all
     * lenses together, in HashMap iteration order.
     */
    public final void savePresets() {
        // 先把预置点发送到服务端
        ArrayList focusEndList = this.focusEndList;
        focusEndList.clear();
        ArrayList std = prefabricationAdapter.points;
        for (int index = 0; index < std.size(); index++) {
            PrefabricationPointBean param = (PrefabricationPointBean) std.get(index);
            if (param.getType() == 0) {
                focusEndList.add((PrefabricationPointBean) std.get(index));
            }
        }
        Collections.sort(focusEndList, new PresetComparator(8));
        String json = CommonUtils.toJsonOrNull(focusEndList);
        if (CameraInfoUtils.hasFourMscEntries(previewController.cameraInfo)) {
            ArrayList finalList = new ArrayList();
            Integer cameraIndex = previewController.cameraInfo.getCurrentSelectedVid();
            ArrayList copy = new ArrayList(focusEndList);
            prefabricationMap.put(cameraIndex, copy);

            Iterator iter3 = prefabricationMap.values().iterator();
            while (iter3.hasNext()) {
                finalList.addAll((ArrayList) iter3.next());
            }
            json = CommonUtils.toJsonOrNull(finalList);
            MiscUtils.logError("--->savePresetForNorthwind finalList = ", json, className);
        } else {
            MiscUtils.logError("--->savePresetForNorthwind = ", json, className);
        }

        DeviceManager.getInstance().savePresetPoints(previewController.cameraInfo.getDeviceID(), previewController.cameraInfo.getNvrChannelId(), json, new PairPreviewCallback(this, 15));
    }

    public final void updatePrefabricationUi() {
        // With presets: list and Edit button shown (tag 0, editing off, placeholder removed) and
        // the next button enabled.
        if (prefabricationPoints != null && prefabricationPoints.size() > 0) {
            if (CameraInfoUtils.isMasterWithWtl(previewController.cameraInfo)) {
                tv_watch_slot.setVisibility(View.GONE);
            } else
                tv_watch_slot.setVisibility(View.GONE);
            tv_next_prefabrication.setVisibility(View.VISIBLE);
            rv_prefabrication.setVisibility(View.VISIBLE);
            tv_prefabrication_opt.setVisibility(View.VISIBLE); // 有预置点时才可以编辑
            tv_add_prefabrication.setVisibility(View.GONE);
            rv_cloud.setVisibility(View.GONE);

            tv_prefabrication_opt.setTag(0);
            tv_prefabrication_opt.setText(getResources().getString(R.string.com_edit));
            prefabricationAdapter.setEditMode(false);
            prefabricationAdapter.cancelPlaceholder();
            tv_next_prefabrication.setEnabled(true);
            tv_next_prefabrication.setAlpha(1.0f);
        } else {
            if (CameraInfoUtils.isMasterWithWtl(previewController.cameraInfo)) {
                tv_watch_slot.setVisibility(View.GONE);
            } else
                tv_watch_slot.setVisibility(View.GONE);
            tv_prefabrication_opt.setVisibility(View.GONE);
            rv_cloud.setVisibility(View.GONE);
            rv_prefabrication.setVisibility(View.INVISIBLE);
            tv_add_prefabrication.setVisibility(View.VISIBLE);
            tv_next_prefabrication.setVisibility(View.VISIBLE);
            tv_next_prefabrication.setEnabled(false); // 无预置点时下一步按钮灰色，不可点击
            tv_next_prefabrication.setAlpha(0.5f);
        }
        updateZoomLayoutVisibility(false);

        // Motion-zone devices label the back action Done, the others Cancel.
        tv_cloud_control_back.setText(CameraInfoUtils.hasMotionZone(previewController.cameraInfo) ? getResources().getString(R.string.com_done) : getResources().getString(R.string.com_cancel));

        tv_add_prefabrication.setOnClickListener(new PairVideoPreviewClickListener(this, 0));

        // 编辑按钮点击事件
        tv_prefabrication_opt.setOnClickListener(new PairVideoPreviewClickListener(this, 1));

        //   预置点动作的响应事件
        prefabricationAdapter.presetListener = new PresetPanelListener(this);

        tv_watch_slot.setOnClickListener(new PairVideoPreviewClickListener(this, 5));

        tv_tour.setOnClickListener(new PairVideoPreviewClickListener(this, 2));

        tv_next_prefabrication.setOnClickListener(new PairVideoPreviewClickListener(this, 3));
    }

    /**
     * Shows the cellular signal value. At 3 or less on a master device, a weak-signal prompt may
     * appear: at most once per page (isAutoFocus) and not within 24 h of the time stored under the
     * serial key.
     */
    public final void updateSignalStrength(int value) {
        if (value <= 3 && previewController.cameraInfo.isMaster() && isAutoFocus) {
            String signal_key = "DEVICE_4G_NO_SIGNAL" + previewController.cameraInfo.getSnNum();
            long lastTime = PreferenceStore.getLong(signal_key);
            // The 24 h window is 86 400 000 ms; a recent stored time only clears isAutoFocus.
            if ((System.currentTimeMillis() - lastTime) < 24 * 60 * 60 * 1000) {
                isAutoFocus = false;
            }
            if (isAutoFocus) {
                isAutoFocus = false;
                String ali_4g_no_signal_tips = String.format(Locale.CHINA, getString(R.string.com_weak_4g_signal_tip), previewController.cameraInfo.getDeviceName());
                signal_key = StringFormatter.appendSerialNumber(previewController.cameraInfo, new StringBuilder("DEVICE_4G_NO_SIGNAL"));
                PreferenceStore.putLong(System.currentTimeMillis(), signal_key);
                DialogUtils.showNoTipConfirmDialog(this, getString(R.string.privacy_policy_kind_tips), ali_4g_no_signal_tips
                        , getString(R.string.device_setting_network_diagnostic), new PairPreviewCallback(this, 17)
                        , new PairPreviewCallback(this, 18));
            }
        }
        // Buckets are upper-exclusive at 8, 16 and 24, and values up to 32 show the full icon.
        // Example: 20 shows ic_single_4g_2; values above 32 leave the icon unchanged.
        if (value < 8) {
            mWifiSmall.setImageResource(R.drawable.ic_single_4g_4);
        } else if (value < 16) {
            mWifiSmall.setImageResource(R.drawable.ic_single_4g_3);
        } else if (value < 24) {
            mWifiSmall.setImageResource(R.drawable.ic_single_4g_2);
        } else {
            if (value <= 32)
                mWifiSmall.setImageResource(R.drawable.ic_single_4g_1);
        }
    }

    /**
     * Writes the same zoom text to the step list and the arc control; previewAdapter exists only
     * on mzs devices.
     */
    public final void setZoomValue(String percent) {
        previewAdapter.setCurrentValue(percent);
        cameraZoomControl.setCurrentZoom(percent);
    }

    // 用户操作电子云台的底部控制显示/隐藏
    public final void setControlsChecked(boolean show) {
        // Each of the five views is found by feature tag and type, and a missing one is skipped.
        // The tool strip records the same value as lowBattery.
        if (liveControlFragment != null) {
            BasePlayControlView ptzControlView = PlayControlViews.findViewByFeaturesTag("PtzControlView", liveControlFragment.controlViews);
            if (ptzControlView != null && ptzControlView instanceof PairPtzControlView) {
                ((PairPtzControlView) ptzControlView).setChecked(show);
            }
            BasePlayControlView lightSwitchView = PlayControlViews.findViewByFeaturesTag("LightSwitchView", liveControlFragment.controlViews);
            if (lightSwitchView != null && lightSwitchView instanceof PairLightSwitchView) {
                ((PairLightSwitchView) lightSwitchView).setChecked(show);
            }
            BasePlayControlView prefabricationView = PlayControlViews.findViewByFeaturesTag("PairPrefabricationPoint", liveControlFragment.controlViews);
            if (prefabricationView != null && prefabricationView instanceof PairPrefabricationPointView) {
                ((PairPrefabricationPointView) prefabricationView).setChecked(show);
            }
            BasePlayControlView handTrackView = PlayControlViews.findViewByFeaturesTag("HandTracking", liveControlFragment.controlViews);
            if (handTrackView != null && handTrackView instanceof PairHandTrackView) {
                ((PairHandTrackView) handTrackView).setChecked(show);
            }
            BasePlayControlView sirenView = PlayControlViews.findViewByFeaturesTag("SirenView", liveControlFragment.controlViews);
            if (sirenView != null && sirenView instanceof PairSirenView) {
                ((PairSirenView) sirenView).setChecked(show);
            }
        }
        if (previewToolFragment != null)
            previewToolFragment.lowBattery = show;
    }

    /**
     * When the layout has the cloud bar icon, it is shown with click code 8 and the title is
     * limited to 200dp so both fit.
     */
    public void initCloudBar() {
        ImageView ivCloudBar = ((ImageView) findViewById(R.id.ivCloudBar));
        if (ivCloudBar != null) {
            ((TextView)findViewById(R.id.tv_title)).setMaxWidth(DisplayUtils.dpToPx(this,200));
            ivCloudBar.setVisibility(View.VISIBLE);
            ivCloudBar.setOnClickListener(new PairVideoPreviewClickListener(this, 8));
        }
    }

    /**
     * Shows the cloud banner only when show is true, the key's DeviceState flag is not set, a
     * positive open time is stored and PreferenceStore.isDayExpired reports the key; otherwise it
     * is hidden. The key is the user-prefixed device id plus cloudEntryPreview.
     */
    public void showCloudEntryPreview(boolean show) {
        FileLogger.logWarn(className, "showCloudEntryPreview");
        String snNum = previewController.cameraInfo.getDeviceID();
        snNum = CommonUtils2.prefixWithUserId(snNum);
        snNum += "cloudEntryPreview";
        boolean isGone = DeviceState.INSTANCE.isFlagSet(snNum);
        long openTime = PreferenceStore.PasswordKeyHasher.readLong(3L, snNum);
        boolean isExpired = PreferenceStore.isDayExpired(snNum);

        cloudEntryPreviewView = findViewById(R.id.layoutCloudEntryPreView);
        if (!isGone && openTime > 0 && show && isExpired) {
            TextView tvDesc = findViewById(R.id.tvCloudEntryDes);
            ImageView ivDelete = findViewById(R.id.ivCloudEntryDelete);
            cloudEntryPreviewView.setVisibility(View.VISIBLE);
            // On four-lens devices the banner takes 45dp, and the video is resized to leave room
            // for it.
            if (previewController.isPlaying) {
                bottomOffset = DisplayUtils.dpToPxInt(45, this);
                initVideoViewSize(orientation);
            }
            tvDesc.setText(getString(R.string.com_cloud_video_safe_viewing_offline));

            ivDelete.setOnClickListener(new CloudTipClickListener(this, snNum, openTime, 1));
            cloudEntryPreviewView.setOnClickListener(new PairVideoPreviewClickListener(this, 4));
        } else {
            cloudEntryPreviewView.setVisibility(View.GONE);
        }
    }

    /**
     * With hideChrome true, gives the four-lens video a 16:9 box (1080 px wide gives 607 px),
     * leaves preset mode and hides the slider; previewController.isPtzRunning records the state.
     * With false, the tool strip style and the four-lens sizing are restored.
     */
    public final void applyFullScreenLayout(boolean hideChrome) {
        previewController.isPtzRunning = hideChrome;
        ivNormalStyle.setVisibility(hideChrome ? View.GONE : View.VISIBLE);
        if (hideChrome) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mLlPreview.getLayoutParams();
            final int screenWidth = ScreenSize.screenWidth;
            lp.width = screenWidth;
            lp.height = screenWidth * 9 / 16;
            mLlPreview.setLayoutParams(lp);
            multiTextureMotionLayout.setPresetMode(false);
            mStepSliderView.setVisibility(View.GONE);
        } else {
            previewToolFragment.setPreviewStyle(previewController.isStopping);
            initVideoViewSize(orientation);
        }
    }

    public final void onZoomChanged(double zoom) {
        currentZoom = zoom;
        if (!ignoreZoomChange) {
            String percent = String.valueOf(zoom);
            previewAdapter.setCurrentValue(percent);
            cameraZoomControl.setCurrentZoom(percent);
        }
    }


    /**
     * Shows the fragment's list anchored at anchor; a negative anchor is replaced by the tool
     * strip's videoTypeId parsed as an int (-1 if unreadable). Without a live control fragment
     * nothing happens.
     */
    public final void showPresetList(int anchor) {
        if (liveControlFragment != null) {
            ArrayList list = new ArrayList();
            if (anchor < 0) {
                if (previewToolFragment != null) { // 默认取值选中的值
                    anchor = CommonUtils.parseIntOrMinusOne(previewToolFragment.videoTypeId);
                }
            }
            if (previewToolFragment != null) { // 默认取值选中的值
                list = previewToolFragment.presetList;
            }
            liveControlFragment.showPresetList(anchor, list);
        }
    }

    /**
     * Refreshes the split-screen button with the session's hasPendingUpgrade, which
     * setSmallPreviewVisible has just written, and the tool strip's split icon.
     */
    public final void enableSplitScreen() {
        // 显示单窗口控制条，enable分屏按钮
        if (liveControlFragment != null) {
            BasePlayControlView splitScreenView = PlayControlViews.findViewByFeaturesTag("split_screen", liveControlFragment.controlViews);
            if (splitScreenView != null && splitScreenView instanceof SplitScreenView) {
                ((SplitScreenView) splitScreenView).refreshView(true, liveControlFragment.deviceSession.hasPendingUpgrade);
            }
        }

        // 显示竖屏横滑的控制条，enable分屏按钮
        if (previewToolFragment != null) {
            previewToolFragment.updateSplitIcon();
        }
    }

    // 将视频流分配给对应的窗口
    public final void assignVidsToViews(ArrayList vidList, PairTextureView[] textureViews) {
        // In pair view mode 0 with stream support, surface 0 gets the zoom lens's vId and ptz.
        // Otherwise lens 3 goes to surface 0 and lens 4 to surface 1, and other lenses are left
        // unbound.
        if (previewController.cameraInfo.getVns() > 0 && deviceParams.getPairViewMode() == 0) {
            ZoomStepDetailInfo zoomDetail = CameraInfoUtils.parseZoomStepDetail(previewController.cameraInfo);
            for (int i = 0; i < vidList.size(); i++) {
                Integer bottomVid = ((MscInfo) vidList.get(i)).getVId();
                Integer curSelectPTZ = ((MscInfo) vidList.get(i)).getPtz2();
                if (Objects.equals(bottomVid, zoomDetail.getV_id())
                        && textureViews[0] != null) {
                    textureViews[0].setvId(bottomVid);
                    textureViews[0].setPtz(curSelectPTZ);
                }
            }
        } else {
            for (int i = 0; i < vidList.size(); i++) {
                Integer vid = ((MscInfo) vidList.get(i)).getVId();
                Integer curSelectPTZ = ((MscInfo) vidList.get(i)).getPtz2();
                if (vid == 3) {
                    if (textureViews[0] != null) {
                        textureViews[0].setvId(vid);
                        textureViews[0].setPtz(curSelectPTZ);
                    }
                } else if (vid == 4) {
                    if (textureViews[1] != null) {
                        textureViews[1].setvId(vid);
                        textureViews[1].setPtz(curSelectPTZ);
                    }
                }
            }
        }

        for (int index = 0; index < textureViews.length; index++) {
            String log = "index = " + index + " vid = " + textureViews[index].getvId();
            FileLogger.logError(className, log);
        }
        // With stream support, the live control fragment reloads its current channel after the
        // surfaces change.
        if (liveControlFragment != null && previewController.cameraInfo.getVns() > 0) {
            liveControlFragment.refreshChannel(liveControlFragment.currentChannel);
        }
    }

    public final void showPreviewInfo() {
        mPreviewInfoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Devices with mez or mzr never show the focus rail; the others show it together with the zoom
     * rail.
     */
    public final void updateZoomLayoutVisibility(boolean show) {
        if (CameraInfoUtils.hasMezOrMzr(previewController.cameraInfo)) {
            expand_zoom_layout.setVisibility(show ? View.VISIBLE : View.GONE);
            expand_focus_layout.setVisibility(View.GONE);
        } else {
            expand_zoom_layout.setVisibility(show ? View.VISIBLE : View.GONE);
            expand_focus_layout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Records the flag in previewController.isRecording. In landscape the wheel appears only when
     * the flag is set and the selected frame's lens has ptz 1; in portrait the wheel is hidden and
     * the flag goes to the multi layout. previewController.frameLayout must be set for the
     * landscape branch.
     */
    public final void updateLandscapeControls(boolean isRecordVideo) {
        previewController.isRecording = isRecordVideo;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            this.multiTextureMotionLayout.updatePtzVisibility(orientation, previewController.isStopping, false);

            int ptzRes = previewController.frameLayout.getChildTextureView().getPtz();
            rv_cloud_land.setVisibility(isRecordVideo && ptzRes == 1 ? View.VISIBLE : View.GONE);

        } else {
            rv_cloud_land.setVisibility(View.GONE);

            this.multiTextureMotionLayout.updatePtzVisibility(orientation, previewController.isStopping, isRecordVideo);
        }
    }

    /**
     * Built on the first showPtzCorrectDialog call and kept for later ones.
     */
    public MessageDialog alertDialog;
    /**
     * While true, refreshPtzCalibration hides the calibration entry and
     * setCloudControlVisible(false) cleans temporary presets even from an empty list.
     */
    public boolean isCalibrating;
    public boolean focusViewEnabled;
    /**
     * Index of the two-lens surface with PTZ, stored by updateHandTrackGuide; rotations use it to
     * show the same focus marker again.
     */
    public int currentTourIndex;
    /**
     * Slide-in animation shared by the PTZ panel and the landscape preset panel.
     */
    public Animation showAnimation;

    /**
     * Turns hand tracking's focus UI on or off. Four-lens devices enable the focus layout and
     * highlight the frame of lens 3 with a guide until it has been seen once. Two-lens devices
     * show one draggable marker and, the first time, a guide overlay that waits for the OK button.
     */
    public final void updateHandTrackGuide(boolean isOpen) {
        boolean isShowGuide;
        if (isOpen) {
            isShowGuide = PreferenceStore.getBoolean("SHOW_PAIR_HAND_TRACK_GUIDE");
            focusViewEnabled = true;
            if (previewController.isPlaying) {
                multiTextureMotionLayout.updateFocusLayout(true);
                MultiTextureMotionLayout multiTextureMotionLayout = this.multiTextureMotionLayout;
                MultiFrameLayout[] multiFrameLayouts = multiTextureMotionLayout.frames;
                int length = multiFrameLayouts.length;
                int i = 0;
                // When no frame shows lens 3, the layout's top frame is highlighted.
                MultiFrameLayout multiFrameLayout = multiTextureMotionLayout.topFrame;
                while (true) {
                    if (i < length) {
                        MultiFrameLayout next = multiFrameLayouts[i];
                        if (next.getChildTextureView().getvId() == 3) {
                            multiFrameLayout = next;
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                multiFrameLayout.getFocusView();
                if (isShowGuide) {
                    return;
                }
                GuideBuilder guideBuilder = new GuideBuilder();
                guideBuilder.setTargetView(multiFrameLayout);
                guideBuilder.setAutoDismiss(true);
                guideBuilder.setAlpha(100);
                guideBuilder.setHighTargetPadding(5);
                guideBuilder.setHighTargetGraphStyle(1);
                guideBuilder.setOnVisibilityChangedListener(new PairPreviewCallback(this, 0));
                guideBuilder.addComponent(new GuideLayoutFactory(23));
                guideBuilder.createGuide().show(this);
                return;
            }
            PairTextureView[] surfaceViews = surfaceMotionLayout.getSurfaceViews();
            if (surfaceViews == null || surfaceViews.length == 0) {
                return;
            }
            // The last surface reporting ptz 1 wins, with index 0 when none does: index 0 shows
            // the end marker and any other index the start marker. Visibility 0 is View.VISIBLE
            // and 8 View.GONE.
            int i = 0;
            for (int i2 = 0; i2 < surfaceViews.length; i2++) {
                if (surfaceViews[i2].getPtz() == 1) {
                    i = i2;
                }
            }
            currentTourIndex = i;
            if (i == 0) {
                dl_focus_view_end.setVisibility(0);
                if (isShowGuide) {
                    return;
                }
                handTrackGuidePending = true;
                rl_hand_track_guide.setVisibility(0);
                focus_view_end_guide.setVisibility(0);
                return;
            }
            dl_focus_view_start.setVisibility(0);
            if (isShowGuide) {
                return;
            }
            handTrackGuidePending = true;
            rl_hand_track_guide.setVisibility(0);
            focus_view_start_guide.setVisibility(0);
            return;
        }
        focusViewEnabled = false;
        if (previewController.isPlaying) {
            multiTextureMotionLayout.updateFocusLayout(false);
        } else {
            dl_focus_view_start.setVisibility(8);
            dl_focus_view_end.setVisibility(8);
        }
    }

    /**
     * Switches between the fixed lens (z true) and the zoom lens. A running recording is stopped
     * and the player muted first. surfaceMotionLayout's surface 0 is then bound to the lens whose
     * vId equals the new snapshotCount, the surfaces become the player's previewViews and the
     * preview resumes.
     */
    public final void switchPreviewSingleMode(boolean z) {
        FileLogger.logError(className, "switchPreviewSingleMode isFixed: " + z);
        if (previewToolFragment != null ? previewToolFragment.isRecording() : false) {
            previewController.stopRecord();
        }
        Activity activity = previewController.previewActivity;
        if (activity == null || !activity.isDestroyed()) {
            DeviceController player = previewController.player;
            if (player != null) {
                player.setMuted2(true);
            }
        }
        // The fixed lens always forces privacy mode; the zoom lens uses it only when a privacy
        // polygon is enabled, and keeps the current mode when there are no device parameters.
        if (z) {
            previewController.snapshotCount = previewController.retryCount;
            // 固定视角显示隐私模式
            cameraZoomControl.setPrivacyMode(true);
        } else {
            previewController.snapshotCount = previewController.recordTimeout;

            DeviceParams o2 = DeviceManager.getInstance().deviceParams;
            if (o2 != null) {
                String polygonPrivacy = o2.getPolygonPrivacy();
                if (o2.getPrivacyAreaEnable() == 1 && !TextUtils.isEmpty(polygonPrivacy)) {
                    cameraZoomControl.setPrivacyMode(true);
                } else {
                    cameraZoomControl.setPrivacyMode(false);
                }
            }

        }
        if (liveControlFragment != null) {
            liveControlFragment.onMuteChanged(previewController.snapshotCount == previewController.retryCount);
        }
        if (previewToolFragment != null) {
            previewToolFragment.setSingleModeView(deviceParams.getPairViewMode() == 1 || z);
        }
        ArrayList<MscInfo> msgInfoList = CameraInfoUtils.parseMscList(previewController.cameraInfo);
        PairTextureView[] surfaceViews = surfaceMotionLayout.getSurfaceViews();

        for (int i = 0; i < msgInfoList.size(); i++) {
            MscInfo mscInfo = msgInfoList.get(i);
            Integer vId = mscInfo.getVId();
            Integer ptz2 = mscInfo.getPtz2();
            if (vId == previewController.snapshotCount) {
                PairTextureView pairTextureView = surfaceViews[0];
                if (pairTextureView != null) {
                    pairTextureView.setvId(vId);
                    surfaceViews[0].setPtz(ptz2);
                }
            }
        }

        DeviceController deviceController = previewController.player;
        if (deviceController != null) {
            deviceController.previewViews = surfaceViews;
        }
        // resumePreview runs after previewViews is replaced, so the new binding is the one shown.
        previewController.resumePreview();
    }


    /**
     * On four-lens devices, refreshes the landscape controls and the PTZ control view of the live
     * fragment. On two-lens devices, shows the landscape wheel with its end margin equal to the
     * full texture view's left edge, or hides it.
     */
    public final void setPtzControlVisible(boolean isShow) {
        if (previewController.isPlaying) {
            updateLandscapeControls(isShow);
            BasePairControlFragmentNew pairLiveControlFragment = this.liveControlFragment;
            if (pairLiveControlFragment != null) {
                BasePlayControlView findViewByFeaturesTag = PlayControlViews.findViewByFeaturesTag("PtzControlView", pairLiveControlFragment.controlViews);
                if (findViewByFeaturesTag != null && (findViewByFeaturesTag instanceof PairPtzControlView)) {
                    PairPtzControlView pairPtzControlView = (PairPtzControlView) findViewByFeaturesTag;
                    pairPtzControlView.setPtzShow(isShow);
                    pairPtzControlView.updatePtzState(true);
                }
            }
        } else {
            if (isShow) { //ptz show
                View fullTextureView = surfaceMotionLayout.getFullTextureView();
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rv_cloud_land.getLayoutParams();
                layoutParams.setMarginEnd(fullTextureView.getLeft());
                rv_cloud_land.setLayoutParams(layoutParams);
            }
            rv_cloud_land.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The calibration entry is shown for ptc 1 while no calibration runs; its click uses code 10.
     * Without cameraInfo nothing changes.
     */
    public void refreshPtzCalibration() {
        BaseDeviceInfo cameraInfo = previewController.cameraInfo;
        if (cameraInfo == null) {
            return;
        }
        if (cameraInfo.getPtc() != 1 || isCalibrating) {
            mPtzCalibration.setVisibility(View.GONE);
        } else {
            mPtzCalibration.setVisibility(View.VISIBLE);
        }
        mPtzCalibration.setOnClickListener(new PairVideoPreviewClickListener(this, 10));
    }

    /**
     * Shows the low-power message for level i. The template is split at "%s": with exactly two
     * parts, the percentage text built from i and "%" sits between them in the highlight colour;
     * otherwise the template is shown as it is.
     */
    public final void showLowPowerReminder(int i) {
        CharSequence spannableStringBuilder;
        String string = getString(R.string.device_low_power_reminder_1);
        String[] split = string.split("%s");
        if (split.length != 2) {
            spannableStringBuilder = string;
        } else {
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
            appendStyledText(spannableStringBuilder2, split[0]);
            appendStyledText(spannableStringBuilder2, com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oo(i, "%"), new ForegroundColorSpan(Color.parseColor("#FF945E")));
            appendStyledText(spannableStringBuilder2, split[1]);
            spannableStringBuilder = spannableStringBuilder2;
        }
        CommonUtils2.showMessage(this, spannableStringBuilder, new DismissDialogListener(24));
    }

    /**
     * The dialog is kept in alertDialog and reused by later calls; confirm goes to
     * DialogActionListener 0 and cancel to SceneDialogClickListener 18.
     */
    public void showPtzCorrectDialog() {
        if (alertDialog == null) {
            alertDialog = CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips), getString(R.string.device_setting_ptz_correct_tip), getString(R.string.com_ok), new DialogActionListener(this, 0), getString(R.string.com_cancel), new SceneDialogClickListener(18), false);
        } else {
            alertDialog.show();
        }
    }

    /**
     * Slides the landscape preset panel in or out. Four-lens devices first reload the panel with
     * the selected lens's saved presets from prefabricationMap. The empty-state text shows when no
     * preset is left, and preset actions go to a PresetSaveListener.
     */
    public final void showPresetPanel(boolean isShow) {
        // 更新没有操作的预置点信息（横屏）
        if (CameraInfoUtils.hasFourMscEntries(previewController.cameraInfo)) {
            prefabricationPoints.clear();
            Integer integer = previewController.cameraInfo.getCurrentSelectedVid();
            ArrayList<PrefabricationPointBean> arrayList = (ArrayList<PrefabricationPointBean>) prefabricationMap.get(integer);
            if (arrayList != null) {
                for (PrefabricationPointBean prefabricationPointBean : arrayList) {
                    String str2 = "tOnVideoClick prefabricationPointBean = " + prefabricationPointBean.toString();
                    FileLogger.logError(className, str2);
                }
                prefabricationPoints.addAll(arrayList);
            }
            prefabricationAdapter.setData(prefabricationPoints);
        }
        // Showing hides the landscape toolbar and the tool strip's extra view; hiding plays the
        // slide-out with AnimationEndListener 0.
        if (isShow) {
            mToolbarLayoutLand.setVisibility(View.GONE);
            if (previewToolFragment != null) {
                previewToolFragment.hideToolView();
            }
            if (showAnimation == null) {
                showAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
            }
            cl_preset_land.setVisibility(View.VISIBLE);
            cl_preset_land.startAnimation(showAnimation);
        } else {
            if (hideAnimation == null) {
                hideAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_out);
            }
            hideAnimation.setAnimationListener(new AnimationEndListener(this, 0));
            cl_preset_land.startAnimation(hideAnimation);
        }

        if (prefabricationPoints.size() > 0) {
            rv_prefabrication_land.setVisibility(View.VISIBLE);
            tv_preset_empty.setVisibility(View.GONE);
        } else {
            rv_prefabrication_land.setVisibility(View.GONE);
            tv_preset_empty.setVisibility(View.VISIBLE);
        }

        prefabricationAdapter.presetListener = new PresetSaveListener(this);
    }

    /**
     * true shows the preset panel; false shows the PTZ wheel, with the zoom rail when zmf is 1 or
     * the device has mez or mzr. Both open the cloud control panel and refresh the calibration
     * entry.
     */
    public void setTourMode(boolean z) {
        if (z) {
            updatePrefabricationUi();
        } else {
            tv_tour.setVisibility(View.GONE);
            tv_watch_slot.setVisibility(View.GONE);
            tv_next_prefabrication.setVisibility(View.GONE);
            rv_prefabrication.setVisibility(View.GONE);
            tv_prefabrication_opt.setVisibility(View.GONE);
            tv_add_prefabrication.setVisibility(View.GONE);
            rv_cloud.setVisibility(View.VISIBLE);
            updateZoomLayoutVisibility(this.previewController.cameraInfo.getZmf() == 1 || CameraInfoUtils.hasMezOrMzr(this.previewController.cameraInfo));
        }
        setCloudControlVisible(true);
        refreshPtzCalibration();
    }

    /**
     * Shows the capture for slot i. Type 2 marks a video capture and shows the video row; its
     * bottom row appears only on four-lens devices. Slots 0 and 1 fill the top row with their
     * video badges, 2 and 3 the bottom row; other slots only show the container.
     */
    public final void showScreenShot(int i, Uri uri, int type) {
        llScreenShot.setVisibility(View.VISIBLE);
        if (type == 2) {
            llScreenShotVideo.setVisibility(View.VISIBLE);
            if (CameraInfoUtils.hasFourMscEntries(previewController.cameraInfo)) {
                llScreenShotVideoBottom.setVisibility(View.VISIBLE);
            } else {
                llScreenShotVideoBottom.setVisibility(View.GONE);
            }
        } else {
            llScreenShotVideo.setVisibility(View.GONE);
            llScreenShotVideoBottom.setVisibility(View.GONE);
        }
        FileLogger.logError("showScreenShotImage", MiscUtils.buildWithInt(i, "index = ", "  Uri = ").append(uri.getPath()).toString());
        if (i == 0) {
            ivScreenShotStart.setVisibility(View.VISIBLE);
            ivScreenShotStart.setImageURI(uri);
            if (type == 2) {
                iv_screen_shot_video_start.setVisibility(View.VISIBLE);
            } else {
                iv_screen_shot_video_start.setVisibility(View.GONE);
            }
        } else if (i == 1) {
            ivScreenShotEnd.setVisibility(View.VISIBLE);
            ivScreenShotEnd.setImageURI(uri);
            if (type == 2) {
                iv_screen_shot_video_end.setVisibility(View.VISIBLE);
            } else {
                iv_screen_shot_video_end.setVisibility(View.GONE);
            }
        } else if (i == 2) {
            llScreenShotBottom.setVisibility(View.VISIBLE);
            ivScreenShotLeft.setImageURI(uri);
        } else if (i == 3) {
            llScreenShotBottom.setVisibility(View.VISIBLE);
            ivScreenShotRight.setImageURI(uri);
        }
    }

    /**
     * true stores previewController.hasPendingUpgrade as true and hides the small preview card;
     * false shows it. The split-screen button is refreshed either way.
     */
    public final void setSmallPreviewVisible(boolean visible) {
        previewController.hasPendingUpgrade = visible;
        mPreviewSmallLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        enableSplitScreen();
    }

    /**
     * Stores isSnapshotting, which the sizing and rotation code read to decide the slider's
     * visibility, then updates the total and restores the selected lens's step (0 when none is
     * stored).
     */
    public final void setStepSliderVisible(boolean visible) {
        previewController.isSnapshotting = visible;
        mStepSliderView.setVisibility(visible ? View.VISIBLE : View.GONE);
        updateStepSliderTotal();
        Integer currentSelectedVid = previewController.cameraInfo.getCurrentSelectedVid();
        Integer num = presetStates.get(currentSelectedVid);
        if (num == null) {
            num = 0;
        }
        mStepSliderView.setCurrentStep(num);
    }

    // ptz 移动到目标位置
    public final void requestPtzMove(String direction) {
        // Queues an empty message 1002, unlike continueStartPtz, which puts the direction in obj.
        isPresetEditing = true;
        isPtzMoveDone = false;
        ptzHandler.sendEmptyMessageDelayed(1002, 200L);
        previewController.controlPtz(direction);
    }

    /**
     * The first hez entry whose vId equals the selected lens sets the total; without one the total
     * stays as it was. The selected vid is unboxed to int, so it must be set.
     */
    public final void updateStepSliderTotal() {
        HezInfo hezInfo = null;
        int currentSelectedVid = previewController.cameraInfo.getCurrentSelectedVid();
        ArrayList<HezInfo> arrayList = hezInfoList;
        if (arrayList != null) {
            Iterator<HezInfo> it = arrayList.iterator();
            while (true) {
                if (it.hasNext()) {
                    HezInfo next = it.next();
                    if (next.getVId() == currentSelectedVid) {
                        hezInfo = next;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (hezInfo != null) {
            mStepSliderView.setTotalSteps(hezInfo.getMax());
        }
    }

    /**
     * Sends a linkage point for the small view's lens: the point (x, y) and the screen width and
     * height in pixels it was measured against, as JSON through DeviceInfoHolder.sendCommand.
     */
    public final void sendLinkagePoint(int i, int i2) {
        String str2 = "坐标: x = " + i + "  y = " + i2;
        FileLogger.logError(className, str2);
        LinkageBean linkageBean = new LinkageBean();
        linkageBean.setVId(surfaceMotionLayout.getSmallTextureView().getvId());
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(i);
        arrayList.add(i2);
        linkageBean.setPoints(arrayList);
        ArrayList<Integer> arrayList2 = new ArrayList<>();
        arrayList2.add(getResources().getDisplayMetrics().widthPixels);
        arrayList2.add(getResources().getDisplayMetrics().heightPixels);
        linkageBean.setLimit(arrayList2);
        String linkageJson = CommonUtils.toJsonOrNull(linkageBean);
        androidx.core.provider.OooO0o_2.OooOoOO("linkageJson： ", linkageJson, "wwk");
        DeviceInfoHolder.sendCommand(linkageJson);
    }

    public final void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 0 sets downX to 0 and -1 sets it to 100; any other value leaves it as it is.
     */
    public final void setZoomValue(int zoomValue) {
        if (zoomValue == 0) {
            downX = 0;
        } else if (zoomValue == -1) {
            downX = 100;
        }
    }

    /**
     * Passed to applyPipLayout on every rotation of the two-lens layout.
     */
    public boolean isLayoutSwapped;

    /**
     * 设置云台控制区域的显示与隐藏，并处理相关列表和动画。
     *
     * @param isVisible true 显示云台控制区域，false 隐藏云台控制区域。
     */
    public final void setCloudControlVisible(boolean isVisible) {
        // Four-lens devices switch to the 16:9 PTZ layout before the panel slides in.
        if (isVisible) {
            if (previewController.isPlaying) {
                applyFullScreenLayout(true);
            }
            if (showAnimation == null) {
                showAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
            }
            rl_cloud_control.setVisibility(View.VISIBLE);
            rl_cloud_control.startAnimation(showAnimation);
        } else {
            // Temporary presets are removed when calibrating or when any presets exist, and the
            // adapter and the tool strip's presetList are refilled from what remains. The panel is
            // kept visible so the slide-out has something to animate; AnimationEndListener 1 runs
            // at its end.
            if (previewController.isPlaying) {
                applyFullScreenLayout(false);
            }
            if (isCalibrating || prefabricationPoints.size() != 0) {
                Iterator<PrefabricationPointBean> iterator = prefabricationPoints.iterator();
                while (iterator.hasNext()) {
                    PrefabricationPointBean point = iterator.next();
                    if (point.isTemp()) {
                        iterator.remove();
                    }
                }
                prefabricationAdapter.setData(prefabricationPoints);
                ArrayList list = previewToolFragment.presetList;
                list.clear();
                list.addAll(prefabricationPoints);
            }
            rl_cloud_control.setVisibility(View.VISIBLE);
            if (hideAnimation == null) {
                hideAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_out);
            }
            hideAnimation.setAnimationListener(new AnimationEndListener(this, 1));
            rl_cloud_control.startAnimation(hideAnimation);
        }
    }
    /**
     * Handles results of the settings and playback pages: repeats the test loop, reads
     * closePreview, takes an updated cameraInfo from request 8 and finishes when the child asked
     * to close the preview.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String str = className;
        // While test runs remain, task 3 runs again testCaseInterval seconds later.
        if(resultCode == RESULT_OK && data != null && testCaseTimes > 0){
            FileLogger.logError(str, "resultCode =" + resultCode + " times = " + testCaseTimes + "data != null");
            handler.postDelayed(new PairVideoPreviewTask(this, 3), testCaseInterval * 1000L);
        }else{
            FileLogger.logError(str, "resultCode =" + resultCode + " times = " + testCaseTimes + "data == null");
        }
        if (data != null) {
            closePreviewOnResult = data.getExtras().getBoolean("closePreview", false);
        } else {
            return;
        }
        // Request 8 with RESULT_OK: the same device replaces cameraInfo and retitles the page (NVR
        // channels use their display name); another device makes DeviceManager point back at this
        // one.
        if (requestCode == 8) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                CameraInfo cameraInfo = (CameraInfo) Objects.requireNonNull(bundle).getSerializable("cameraInfo");
                BaseDeviceInfo currentInfo = previewController.cameraInfo;
                if (currentInfo != null && cameraInfo != null) {
                    if (currentInfo.getDeviceID().equals(cameraInfo.getDeviceID())) {
                        previewController.cameraInfo = cameraInfo;
                        if (CameraInfoUtils.isNvrChannel(cameraInfo)) {
                            setTitle2(CommonUtils2.getDeviceDisplayName(this, previewController.cameraInfo));
                        } else {
                            setTitle2(previewController.cameraInfo.getDeviceName());
                        }
                    } else {
                        DeviceManager.getInstance().cameraInfo = previewController.cameraInfo;
                    }
                }
                if (closePreviewOnResult) {
                    finish();
                    return;
                }
            }
        } else if (requestCode == 99) {
            if (resultCode == RESULT_OK && closePreviewOnResult) {
                finish();
            }
        }
    }

    /**
     * Redoes the layout for the new orientation: stores it, resizes the video, then sets window
     * mode, bars, tool strip and slider constraints, focus markers and the zoom-step strip. On
     * every rotation the landscape wheel and the preset panel end up hidden.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newOrientationState = newConfig.orientation;
        orientation = newOrientationState;

        adjustLayoutForOrientation(newOrientationState);
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        // Display mode defaults to 1 and takes the pair view mode only when the device has streams
        // and parameters exist.
        int displayMode = 1;
        if (previewController.cameraInfo.getVns() > 0 && params != null) {
            displayMode = params.getPairViewMode();
        }
        previewToolFragment.updatePipVisibility(displayMode);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(true);
            if (previewToolFragment != null) {
                previewToolFragment.dealToolsView(2);
            }
            if (!previewController.isPlaying) {
                surfaceMotionLayout.applyPipLayout(
                        Configuration.ORIENTATION_LANDSCAPE,
                        displayMode,
                        isPrefabricationSupported(),
                        isLayoutSwapped,
                        previewController.isDestroyed);
                mPreViewControlLayout.setVisibility(View.GONE);
                mToolbarLayout.setVisibility(View.GONE);
            }
            toolbar_land_normal.setVisibility(View.VISIBLE);
            iv_back_simplify.setVisibility(View.GONE);
            mPreviewInfoLayout.setVisibility(View.GONE);
            mToolbarLayoutLand.setVisibility(View.VISIBLE);
            // Four-lens devices put the slider 80dp in from the preview's start, 25 by 180dp; both
            // layouts put the tool strip at the preview's bottom edge, 100dp high.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootView);
            if (previewController.isPlaying) {
                constraintSet.clear(R.id.stepSliderView);
                constraintSet.connect(R.id.stepSliderView, ConstraintLayout.LayoutParams.TOP, R.id.ll_preview, ConstraintLayout.LayoutParams.TOP);
                constraintSet.connect(R.id.stepSliderView, ConstraintLayout.LayoutParams.BOTTOM, R.id.ll_preview, ConstraintLayout.LayoutParams.BOTTOM);
                constraintSet.connect(R.id.stepSliderView, ConstraintLayout.LayoutParams.START, R.id.ll_preview, ConstraintLayout.LayoutParams.START, DisplayUtils.dpToPxInt(80, this));
                constraintSet.constrainWidth(R.id.stepSliderView, DisplayUtils.dpToPx(this, 25.0F));
                constraintSet.constrainHeight(R.id.stepSliderView, DisplayUtils.dpToPx(this, 180.0F));
                constraintSet.clear(R.id.fl_tools_l);
                constraintSet.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.START, 0, ConstraintLayout.LayoutParams.START);
                constraintSet.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.END, 0, ConstraintLayout.LayoutParams.END);
                constraintSet.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.BOTTOM, R.id.ll_preview, ConstraintLayout.LayoutParams.BOTTOM);
                constraintSet.constrainWidth(R.id.fl_tools_l, 0);
                constraintSet.constrainHeight(R.id.fl_tools_l, DisplayUtils.dpToPx(this, 100.0F));
            } else {
                constraintSet.clear(R.id.fl_tools_l);
                constraintSet.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.START, 0, ConstraintLayout.LayoutParams.START);
                constraintSet.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.END, 0, ConstraintLayout.LayoutParams.END);
                constraintSet.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.BOTTOM, R.id.ll_preview, ConstraintLayout.LayoutParams.BOTTOM);
                constraintSet.constrainWidth(R.id.fl_tools_l, 0);
                constraintSet.constrainHeight(R.id.fl_tools_l, DisplayUtils.dpToPx(this, 100.0F));
            }
            constraintSet.applyTo(rootView);
            mStepSliderView.requestLayout();
            mStepSliderView.invalidate();
            mStepSliderView.setVisibility(previewController.isSnapshotting ? View.VISIBLE : View.GONE);

            // Focus markers are hidden in landscape; portrait shows them again while
            // focusViewEnabled holds.
            if (focusViewEnabled) {
                // 更新坐标
                if (previewController.isPlaying) {
                    multiTextureMotionLayout.updateFocusLayout(false);
                } else {
                    dl_focus_view_start.setVisibility(View.GONE);
                    dl_focus_view_end.setVisibility(View.GONE);
                }
            }
            // Rotating while the guide is up counts as having seen it.
            if (handTrackGuidePending) {
                handTrackGuidePending = false;
                PreferenceStore.putBoolean("SHOW_PAIR_HAND_TRACK_GUIDE", true);

                rl_hand_track_guide.setVisibility(View.GONE);
                focus_view_start_guide.setVisibility(View.GONE);
                focus_view_end_guide.setVisibility(View.GONE);
            }

        } else {
            // Four-lens devices outside preset mode stay full screen in portrait.
            if (previewController.isPlaying && !previewController.isStopping) {

            } else {
                setFullScreen(false);
            }
            if (previewToolFragment != null) {
                previewToolFragment.dealToolsView(1);
            }
            mToolbarLayout.setVisibility(View.VISIBLE);
            mPreviewInfoLayout.setVisibility(View.VISIBLE);
            mToolbarLayoutLand.setVisibility(View.GONE);

            ConstraintSet constraintSet = new ConstraintSet();
            if (previewController.isPlaying) {
                constraintSet.clear(R.id.stepSliderView);
                constraintSet.connect(R.id.stepSliderView, ConstraintLayout.LayoutParams.TOP, R.id.ll_preview, ConstraintLayout.LayoutParams.TOP, DisplayUtils.dpToPxInt(50, this));
                constraintSet.connect(R.id.stepSliderView, ConstraintLayout.LayoutParams.END, R.id.ll_preview, ConstraintLayout.LayoutParams.END, DisplayUtils.dpToPxInt(16, this));
                constraintSet.constrainWidth(R.id.stepSliderView, DisplayUtils.dpToPx(this, 25.0F));
                constraintSet.constrainHeight(R.id.stepSliderView, DisplayUtils.dpToPx(this, 180.0F));
            } else {
                constraintSet.clone(rootView);
                constraintSet.clear(R.id.fl_tools_l);
                constraintSet.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.START, 0, ConstraintLayout.LayoutParams.START);
                constraintSet.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.END, 0, ConstraintLayout.LayoutParams.END);
                constraintSet.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.TOP, R.id.ll_preview, ConstraintLayout.LayoutParams.BOTTOM);
                constraintSet.constrainWidth(R.id.fl_tools_l, 0);
                constraintSet.constrainHeight(R.id.fl_tools_l, DisplayUtils.dpToPx(this, 60.0F));
            }
            constraintSet.applyTo(rootView);
            mStepSliderView.requestLayout();
            mStepSliderView.invalidate();
            mStepSliderView.setVisibility(previewController.isSnapshotting ? View.VISIBLE : View.GONE);

            toolbar_land_normal.setVisibility(View.GONE);
            iv_back_simplify.setVisibility(View.VISIBLE);

            // The marker restored is the one chosen by currentTourIndex, as in
            // updateHandTrackGuide.
            if (focusViewEnabled) {
                if (previewController.isPlaying) {
                    multiTextureMotionLayout.updateFocusLayout(true);
                } else {
                    if (currentTourIndex == 0) {
                        dl_focus_view_end.setVisibility(View.VISIBLE);
                    } else {
                        dl_focus_view_start.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Four-lens portrait shows the info row in preset mode and the landscape-style toolbar
            // otherwise.
            if (previewController.isPlaying) {
                mPreviewInfoLayout.setVisibility(previewController.isStopping ? View.VISIBLE : View.GONE);
                mToolbarLayoutLand.setVisibility(previewController.isStopping ? View.GONE : View.VISIBLE);
            } else {
                if (previewToolFragment != null) {
                    previewToolFragment.hideToolView();
                }
                mPreViewControlLayout.setVisibility(View.VISIBLE);
                mToolbarLayout.setVisibility(View.VISIBLE);
                surfaceMotionLayout.applyPipLayout(
                        Configuration.ORIENTATION_PORTRAIT,
                        displayMode,
                        isPrefabricationSupported(),
                        isLayoutSwapped,
                        previewController.isDestroyed);
                ConfigUtils.setDefaultStatusBar(this);
            }
        }

        // land Preset
        if (cl_preset_land.getVisibility() == View.VISIBLE) {
            cl_preset_land.setVisibility(View.GONE);
        }
        // The zoom-step list is rebuilt for the new orientation. zoomControlHelper is created in
        // runAfterLoad under the same mzs condition, so it exists here.
        if (CameraInfoUtils.hasMzs(previewController.cameraInfo)) {
            int orientationState = getResources().getConfiguration().orientation;

            zoomStepLayoutManager = new LinearLayoutManager(this);
            zoomStepLayoutManager.setOrientation(orientationState == Configuration.ORIENTATION_PORTRAIT ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
            rv_zoom_step.setLayoutManager(zoomStepLayoutManager);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ll_zoom_step.getLayoutParams();
            if (orientationState == Configuration.ORIENTATION_PORTRAIT) {
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.height = previewHeight;
                // 水平居中，底部对齐预览区域
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = mLlPreview.getId();
                layoutParams.setMargins(0, 0, 0, DisplayUtils.dpToPxInt(0, this));

                ll_zoom_step.setLayoutParams(layoutParams);
                ll_zoom_step.setPadding(DisplayUtils.dpToPxInt(8, this), 0, DisplayUtils.dpToPxInt(8, this), 0);
            } else {
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.width = previewHeight;
                // 垂直居中，靠父布局起始边
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.setMargins(DisplayUtils.dpToPxInt(80, this), 0, 0, 0);

                ll_zoom_step.setLayoutParams(layoutParams);
                ll_zoom_step.setPadding(0, DisplayUtils.dpToPxInt(8, this), 0, DisplayUtils.dpToPxInt(8, this));
            }
            ll_zoom_step.setGravity(Gravity.CENTER);

            // The decoration's mode follows the new orientation, 0 portrait and 1 landscape, so
            // step spacing runs along the list.
            int mode = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? 0 : 1;
            zoomControlHelper.orientationMode = mode;    // 同步布局方向
            rv_zoom_step.requestLayout();
        }

        // Rotation always closes the landscape wheel and preset panel.
        if (rv_cloud_land.getVisibility() == View.VISIBLE) {
            rv_cloud_land.setVisibility(View.GONE);
        }
        if (cl_preset_land.getVisibility() == View.VISIBLE) {
            cl_preset_land.setVisibility(View.GONE);
        }
    }

    /**
     * 更新休眠界面状态
     * 控制缩放控件的显示和隐藏，并根据隐私区域状态更新隐私模式
     */
    public final void updateSleepView() {
        if (isFinishing()) {
            return;
        }
        if (rl_sleep != null) {
            rl_sleep.setVisibility(View.GONE);
            if (CameraInfoUtils.hasMzs(previewController.cameraInfo)) {
                cameraZoomControl.setVisibility(View.VISIBLE);
                // Privacy mode is on when a privacy polygon is enabled or stream 100 is selected;
                // deviceParams must have been cached by onResume.
                if((deviceParams.getPrivacyAreaEnable() == 1 && !TextUtils.isEmpty(deviceParams.getPolygonPrivacy())) || currentVideoId == 100){
                    cameraZoomControl.setPrivacyMode(true);
                }else{
                    cameraZoomControl.setPrivacyMode(false);
                }
            }
        }
        img_black.setVisibility(View.GONE);
    }

    /**
     * Angles listed from the psd bits: bit 1 gives angle 0, bit 2 angle 1 and bit 4 angle 2.
     * Example: psd 5 gives angles 0 and 2.
     */
    public ArrayList multiAngleList;
    // Multi-angle picker built once from multiAngleList by PairLiveControlFragment and reused.
    public DevicePickerPopup multiAngleDialog;
    /**
     * Bus subscriptions disposed in onDestroy when set.
     */
    public EventSubscriber deviceInfoSubscription;
    public EventSubscriber pauseSubscription,presetTask;
    /**
     * Main-thread handler whose callbacks onDestroy removes.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds the presenter and player from the launch arguments, applies test case and device
     * flags, then finishes setup in runAfterLoad.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved fragment state is removed before super.onCreate so that the fragment manager does
        // not restore old fragments; runAfterLoad adds new ones.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") != null) {
                savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key").remove("android:support:fragments");
            }
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");
            savedInstanceState.remove("IS_DELAY_INIT");
        }
        super.onCreate(savedInstanceState);
        instance = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The screen stays on while the preview is open.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_pair_video_play);
        AppUtils.setContentBackground(this, R.color.white);
        // Presenter defaults: first play pending, preset mode (isStopping) on, step 0. Both
        // activity references point here, and the play handler dispatches to
        // ActivityMessageCallback 27.
        DeviceInfoHolder presenter = new DeviceInfoHolder();
        presenter.firstPlay = true;
        presenter.hasPendingUpgrade = false;
        presenter.muted = false;
        presenter.streamIndex = 0;
        presenter.isStopping = true;
        presenter.isPtzRunning = false;
        new ArrayList<>();
        presenter.dataSource = null;
        presenter.uiHandler = new Handler(Looper.getMainLooper());
        presenter.isDestroyed = false;
        Handler playHandler = new Handler(new ActivityMessageCallback(presenter, 27));
        presenter.playHandler = playHandler;
        presenter.volume = 0;
        presenter.lastVideoId = 0;
        presenter.dialogListener = new androidx.preference.OooO_2(presenter, 12);
        presenter.confirmListener = new ChimeDialogClickListener(presenter, 15);
        presenter.pairActivity = this;
        presenter.previewActivity = this;
        previewController = presenter;

        // A recreated activity reads its arguments from the saved bundle, which
        // onSaveInstanceState filled with the launch arguments.
        if (savedInstanceState != null) {
            launchArguments = savedInstanceState;
        } else {
            launchArguments = getIntent().getExtras();
        }

        if (launchArguments != null) {
            DeviceInfoHolder presenter1 = previewController;
            // The player exists only when arguments do; code that checks previewController.player
            // for null covers the other case.
            presenter1.player = new DeviceController(presenter1, presenter1.previewActivity, this);
            presenter1.cameraInfo = (CameraInfo) launchArguments.getSerializable("cameraInfo");
            presenter1.preferences = getSharedPreferences("SOUNDINFOS", MODE_PRIVATE);
            // The sound setting is stored per serial in the SOUNDINFOS preferences, off by
            // default.
            presenter1.soundOn = presenter1.preferences.getBoolean(presenter1.cameraInfo.getSnNum(), false);
            if (presenter1.pendingList == null) {
                presenter1.pendingList = new ArrayList();
            }

            // 播放标识
            presenter1.isPlaying = CameraInfoUtils.hasFourMscEntries(presenter1.cameraInfo);
            Handler uiHandler = presenter1.uiHandler;
            Serializable serializable = launchArguments.getSerializable("test_case_type");
            // 使用默认监听器
            io.reactivex.functions.Action emptyActionCallback = Functions.EMPTY_ACTION;
            io.reactivex.functions.Consumer<Throwable> errorConsumer = Functions.ON_ERROR_MISSING;
            // Test case types: preview stability runs DispatchTask 14 after the duration in
            // milliseconds; preview-and-exit runs a task after test_case_interval seconds;
            // preview-and-playback runs a task on every interval tick, on the computation
            // scheduler and observed on the main thread, kept as mediaHandler so onDestroy can
            // dispose it.
            if (serializable != null) {
                presenter1.dataSource = (TestCaseType) launchArguments.getSerializable("test_case_type");
                CaseEntity caseEntity = (CaseEntity) launchArguments.getSerializable("test_case_entity");
                if (presenter1.dataSource != null && caseEntity != null) {
                    caseEntity.getCreateTime();
                    TestCaseType caseType = presenter1.dataSource;
                    if (caseType == TestCaseType.PREVIEW_STABILITY) {
                        long millis = launchArguments.getLong("duration");
                        String msg = "开始预览稳定性测试，请勿离开预览页面";
                        CommonUtils2.showToast(msg, true);
                        uiHandler.postDelayed(new DispatchTask(14, presenter1, caseEntity), millis);
                    } else if (caseType == TestCaseType.PREVIEW_AND_EXIT) {
                        int intExtra = launchArguments.getInt("test_case_times");
                        int intExtra2 = launchArguments.getInt("test_case_interval");
                        uiHandler.postDelayed(new app.text2.DispatchTask(presenter1, intExtra, caseEntity, 12), intExtra2 * 1000L);
                    } else if (caseType == TestCaseType.PREVIEW_AND_PLAYBACK) {
                        int i = launchArguments.getInt("test_case_times");
                        long interval = launchArguments.getInt("test_case_interval");
                        Observable intervalTask = Observable.interval(interval, interval, TimeUnit.SECONDS, SchedulerProvider.computation)
                                .observeOn(AndroidSchedulers.mainThread());
                        com.facebook.imagepipeline.producers.o0OoOo0 playbackTask =
                                new com.facebook.imagepipeline.producers.o0OoOo0(presenter1, i, caseEntity, 5);
                        EventSubscriber playbackSubscriber = new EventSubscriber(playbackTask, errorConsumer, emptyActionCallback);
                        intervalTask.subscribe(playbackSubscriber);
                        presenter1.mediaHandler = playbackSubscriber;
                    }
                }
            }

            // Devices with pvm or sfi start muted when their stored extend value is "1".
            if (CameraInfoUtils.hasPvmOrSfi(presenter1.cameraInfo)) {
                boolean aovFlag = false;
                SharedPreferences preferences = getSharedPreferences("videoType_AOV_Preference", MODE_PRIVATE);
                if (preferences != null) {
                    String cameraKey = CommonUtils2.getCameraKey(presenter1.cameraInfo);
                    if (preferences.getString(cameraKey + "extend", "0").equals("1")) {
                        aovFlag = true;
                    }
                }
                presenter1.muted = aovFlag;
            }

            // brc > 0 sets isBellCalling and dts > 0 sets isUpgrading.
            if (presenter1.cameraInfo.getBrc() > 0) {
                presenter1.isBellCalling = true;
            }
            if (presenter1.cameraInfo.getDts() > 0) {
                presenter1.isUpgrading = true;
            }

            // Step bounds used by adjustZoomStep: mzr devices start at step 0 with streamIndex
            // from the parsed list; mez devices start at 1 with streamIndex from their mez level.
            if (CameraInfoUtils.hasMezOrMzr(presenter1.cameraInfo)) {
                if (!TextUtils.isEmpty(presenter1.cameraInfo.getMzr())) {
                    presenter1.lastVideoId = 0;
                    ArrayList mzrList = CameraInfoUtils.parseIntList(presenter1.cameraInfo);
                    if (!mzrList.isEmpty()) {
                        presenter1.streamIndex = (Integer) MiscUtils.listItemFromEnd(1, mzrList);
                    }
                } else if (presenter1.cameraInfo.getMez() > 0) {
                    presenter1.lastVideoId = 1;
                    presenter1.streamIndex = CameraInfoUtils.getMezLevel(presenter1.cameraInfo);
                }
            }

            BaseDeviceInfo info = previewController.cameraInfo;
            ArrayList list = new ArrayList();
            if (info != null) {
                int psd = info.getPsd();
                if ((psd & 1) > 0) {
                    list.add(new MultiAngleBean(0));
                }
                if ((psd & 2) > 0) {
                    list.add(new MultiAngleBean(1));
                }
                if ((psd & 4) > 0) {
                    list.add(new MultiAngleBean(2));
                }
            }
            multiAngleList = list;

            // Test fields are copied for finish and playback; preview-and-playback also posts task
            // 5 after the interval.
            if (launchArguments.getSerializable("test_case_type") != null) {
                testCaseType = (TestCaseType) launchArguments.getSerializable("test_case_type");
                testCaseTimes = launchArguments.getInt("test_case_times");
                testCaseInterval = launchArguments.getInt("test_case_interval");
                testCaseEntity = (CaseEntity) launchArguments.getSerializable("test_case_entity");
                // 当前用例类型为预览，播放用例
                if (testCaseType != null && testCaseType == TestCaseType.PREVIEW_AND_PLAYBACK) {
                    handler.postDelayed(new PairVideoPreviewTask(PairVideoPreviewActivity.this, 5), testCaseInterval * 1000L);
                }
            }

            // 输入密码
            ll_input_pwd.setOnClickListener(new PairVideoPreviewClickListener(PairVideoPreviewActivity.this, 11));
            // EmptyStateU events go to PairVideoPreviewCallbacks 24; the subscription is kept so
            // onDestroy can dispose it.
            Observable deviceInfoTask = ((Observable) EventBus.getInstance().bus)
                    .ofType(EmptyStateU.class)
                    .subscribeOn(Schedulers.io());
            EventSubscriber deviceInfoSubscriber = new EventSubscriber(
                    new PairVideoPreviewCallbacks(PairVideoPreviewActivity.this, 24), errorConsumer, emptyActionCallback);
            deviceInfoTask.subscribe(deviceInfoSubscriber);
            deviceInfoSubscription = deviceInfoSubscriber;
            surfaceMotionLayout.setSupportEleZoomQuickSetting(CameraInfoUtils.hasMzs(previewController.cameraInfo));
        }
        // Runs whether or not arguments were present.
        runAfterLoad();
    }

    /**
     * Releases what the page started: the orientation listener, vibration, the static instance,
     * both timers, presenter and player handlers, the test subscription, the player connection and
     * all bus subscriptions.
     */
    @Override
    public final void onDestroy() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
        FenrofenIotManager.getInstance().getClass();
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(null);
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).cancel();
        clearInstance();
        if (addDeviceHelper != null) {
            addDeviceHelper.cancel();
            addDeviceHelper = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        }
        cancelCountDownTimer();
        DeviceInfoHolder presenter = previewController;
        presenter.uiHandler.removeCallbacksAndMessages(null);
        DeviceController deviceController = presenter.player;
        if (deviceController != null) {
            deviceController.handler.removeCallbacks(deviceController.secondTimerTask);
        }

        if (presenter.mediaHandler != null) {
            DeviceUtils.dispose(presenter.mediaHandler);
        }
        DeviceController deviceController2 = presenter.player;
        if (deviceController2 != null) {
            if (deviceController2.subscription != null && !deviceController2.subscription.isDisposed()) {
                DeviceUtils.dispose(deviceController2.subscription);
            }
            // The player's handler is set to null after its messages are removed, so nothing may
            // post to it after this point.
            deviceController2.preparing = true;
            deviceController2.handler.removeCallbacksAndMessages(null);
            deviceController2.handler = null;
            // The connection is asked to disconnect, with ResultCallback7 1 receiving the result.
            if (deviceController2.connection != null) {
                String str = deviceController2.tag;
                SettingsHelper.appendObjectAndLog(new StringBuilder("deviceController-开始关洞"), deviceController2.connection, str);
                deviceController2.connection.disconnect(new ResultCallback7(deviceController2, 1));
            }
        }
        if (pauseSubscription != null) {
            DeviceUtils.dispose(pauseSubscription);
        }
        if (presetTask != null) {
            DeviceUtils.dispose(presetTask);
        }
        if (firstSubscription != null) {
            DeviceUtils.dispose(firstSubscription);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (secondSubscription != null) {
            DeviceUtils.dispose(secondSubscription);
        }
        if (deviceInfoSubscription != null) {
            DeviceUtils.dispose(deviceInfoSubscription);
        }
    }

    /**
     * Marks the page paused, pauses the player, stops a running recording along with its marker
     * and record view, and sets the volume to 0 while the activity is not destroyed.
     */
    @Override
    public final void onPause() {
        super.onPause();
        isActivityPaused = true;
        DeviceController deviceController = previewController.player;
        if (deviceController != null) {
            deviceController.setPaused(true);
        }
        boolean recording = previewToolFragment != null ? previewToolFragment.isRecording() : false;
        if (recording) {
            showRecordAnimation(false);
            showRecordView(0, true, false);
            previewController.stopRecord();
        }
        DeviceInfoHolder presenter = previewController;
        Activity activity = presenter.pairActivity;
        if (activity == null || !activity.isDestroyed()) {
            DeviceController deviceController2 = presenter.player;
            if (deviceController2 != null) {
                deviceController2.setVolume(0);
            }
        }
    }

    /**
     * Four-lens devices only resume the preview and restart the timeout. Two-lens devices also
     * fetch voice mails when pms > 0, bind lens vIds (at once when parameters are cached,
     * otherwise after DeviceDataCallback), resume, restart the timeout, apply privacy mode and
     * resize.
     */
    @Override
    public final void onResume() {
        super.onResume();
        DeviceInfoHolder presenter = previewController;
        if (presenter.isPlaying) {
            isActivityPaused = false;
            presenter.resumePreview();
            resetTimeoutTimer();
            return;
        }
        if (presenter.cameraInfo.getPms() > 0) {
            requestPairPreview();
        }
        isActivityPaused = false;
        PairTextureView[] surfaceViews = surfaceMotionLayout.getSurfaceViews();
        ArrayList mscInfos = CameraInfoUtils.parseMscList(previewController.cameraInfo);
        String logMessage = "mscInfos: " + mscInfos.size();
        FileLogger.logWarn(className, logMessage);
        // The fresh parameters are cached in the field that assignVidsToViews and later methods
        // read.
        deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            DeviceManager.getInstance().queryDeviceState(new DeviceDataCallback(this, mscInfos, surfaceViews));
        } else {
            assignVidsToViews(mscInfos, surfaceViews);
        }
        DeviceInfoHolder presenter2 = previewController;
        DeviceController deviceController = presenter2.player;
        if (deviceController != null) {
            deviceController.previewViews = surfaceViews;
        }
        presenter2.resumePreview();
        resetTimeoutTimer();
        // An active privacy polygon also closes the PTZ panel if it is open.
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params != null) {
            if (previewController.cameraInfo.getVns() > 0) {
                String polygonPrivacy = params.getPolygonPrivacy();
                boolean z = params.getPrivacyAreaEnable() == 1 && !TextUtils.isEmpty(polygonPrivacy);
                cameraZoomControl.setPrivacyMode(z);
                if (rl_cloud_control.getVisibility() == View.VISIBLE && z) {
                    setCloudControlVisible(false);
                }
            }
        }
        adjustLayoutForOrientation(orientation);
    }

    /**
     * The launch arguments are copied into the saved state so onCreate can rebuild the page from
     * them.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        if (launchArguments != null) {
            bundle.putAll(launchArguments);
        }
        super.onSaveInstanceState(bundle);
    }
}
