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
import com.elvifen.module_add_device.view.AddDeviceHelper;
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
import com.fenrofen.base.view.widget.ZoomControlHelper;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FileInfo;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.dormelin.ppsplayer.PairPPSGLSurfaceView;
import com.dormelin.ppsplayer.PairTextureView;
import com.dormelin.weeye.test.db.CaseEntity;
import com.dormelin.weeye.view.activity.user.ScreenPreviewActivity;
import com.dormelin.weeye.view.adapter.LandPresetAdapter;
import com.dormelin.weeye.view.adapter.PresetAdapter;
import com.dormelin.weeye.view.adapter.ZoomStepAdapter;
import com.dormelin.weeye.view.fragment.PairLiveControlFragment;
import com.dormelin.weeye.view.fragment.PairPreviewToolFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import ui.overlay.AppVersionCallback;
import common.DateUtils;
import app.util.DialogUtils;
import common.OrderUtils;
import app.dialog2.BottomDialog;
import dialog.StopPreviewDialog;
import event.EventSubscriber;
import app.json.SafeJsonObject;
import com.dormelin.weeye.view.activity.device.OrientationListener;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;
import app.playback.DeviceController;
import app.playback.PlaybackController;
import app.zaldavo.PairVideoPlayPresenter;
import app.zaldavo.PlaybackCallback;
import task.PlaybackTask;
import app.bravorio.TestCaseType;
import app.encoding.StringFormatter;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;

@Route(path = "/app/device/pair/PairVideoPreviewActivity")
public class PairVideoPreviewActivity extends BaseActivity implements PlaybackCallback {
    /**
     * A static reference to the current instance. It stays set until it is cleared elsewhere.
     */
    public static PairVideoPreviewActivity instance;
    @BindView
    ImageView btn_refresh;
    @BindView
    protected CameraZoomControl cameraZoomControl;
    @BindView
    ConstraintLayout cl_preset_land;
    @BindView
    protected DraggableLayout dl_focus_view_end;
    @BindView
    protected DraggableLayout dl_focus_view_start;
    @BindView
    protected ExpandableLayout expand_focus_layout;
    @BindView
    protected ExpandableLayout expand_zoom_layout;
    @BindView
    protected ImageView focus_view_end;
    @BindView
    protected ImageView focus_view_end_guide;
    @BindView
    protected ImageView focus_view_start;
    @BindView
    protected ImageView focus_view_start_guide;
    @BindView
    ImageView img_black;
    @BindView
    protected ImageView ivNormalStyle;
    @BindView
    SimpleDraweeView ivScreenShotEnd;
    @BindView
    SimpleDraweeView ivScreenShotLeft;
    @BindView
    SimpleDraweeView ivScreenShotRight;
    @BindView
    SimpleDraweeView ivScreenShotStart;
    @BindView
    protected ImageView ivSubmit;
    @BindView
    ImageView iv_back_simplify;
    @BindView
    ImageView iv_electricity;
    @BindView
    ImageView iv_electricity_land;
    @BindView
    ImageView iv_screen_shot_video_end;
    @BindView
    ImageView iv_screen_shot_video_start;
    @BindView
    LinearLayout llScreenShot;
    @BindView
    LinearLayout llScreenShotBottom;
    @BindView
    LinearLayout llScreenShotVideo;
    @BindView
    LinearLayout llScreenShotVideoBottom;
    @BindView
    LinearLayout ll_input_pwd;
    @BindView
    TextView ll_rec;
    @BindView
    protected LinearLayout ll_zoom_step;
    @BindView
    TextView loadingStateDescTv;
    @BindView
    View loadingView;
    @BindView
    AppCompatTextView mDeviceName;
    @BindView
    FrameLayout mFlToolsL;
    @BindView
    protected RelativeLayout mLlPreview;
    @BindView
    AppCompatTextView mNetSpeed;
    @BindView
    AppCompatTextView mNetSpeedLand;
    @BindView
    protected FrameLayout mPreViewControlLayout;
    @BindView
    ConstraintLayout mPreviewInfoLayout;
    @BindView
    CardView mPreviewSmallLayout;
    @BindView
    protected TextView mPtzCalibration;
    @BindView
    PorterDuffXFerModeView mSmallSurfaceFrame;
    @BindView
    protected StepSliderView mStepSliderView;
    @BindView
    RelativeLayout mToolbarLayout;
    @BindView
    ConstraintLayout mToolbarLayoutLand;
    @BindView
    AppCompatImageView mWifiSmall;
    @BindView
    protected MultiTextureMotionLayout multiTextureMotionLayout;
    public Animation slideDownAnimation;
    public int previewWidth;
    public int previewHeight;
    public EventSubscriber firstSubscription;
    public String currentTimeText;
    public EventSubscriber secondSubscription;
    public View popupView;
    public EventSubscriber thirdSubscription;
    public CaseEntity testCaseEntity;
    public ZoomStepAdapter zoomStepAdapter;
    public DeviceParams deviceParams;
    public int testCaseTimes;
    public int testCaseInterval;
    public String currentDeviceUid;
    public LinearLayoutManager zoomStepLayoutManager;
    public ZoomControlHelper zoomControlHelper;
    public PresetAdapter prefabricationAdapter;
    public StopPreviewDialog tourHelper;
    public boolean isSunDevice;
    public double currentZoom;
    public BottomDialog presetHelper;
    public TextView tourTipView;
    public TourTimeoutTask timeoutHelper;
    public boolean isActivityPaused;
    public Animation slideUpAnimation;
    public double digitalZoomScale;
    public RepeatPostTask touchHelper;
    public CountDownTimer countDownTimer;
    public MessageDialog messageDialog;
    public PrefabricationPointBean prefabricationPoint;
    public EventSubscriber fourthSubscription;
    public EventSubscriber fifthSubscription;
    public PairVideoPlayPresenter previewController;
    public Timer refreshTimer;
    public PairLiveControlFragment liveControlFragment;
    public Bundle launchArguments;
    public boolean isPresetEditing;
    public OrientationListener orientationListener;
    public LandPresetAdapter landPresetAdapter;
    public Dialog passwordDialog;
    public AddDeviceHelper addDeviceHelper;
    public AlphaAnimation fadeAnimation;
    public SpeechVolumeDialog speechVolumeDialog;
    public PairPreviewToolFragment previewToolFragment;
    @BindView
    public View rl_cloud_control;
    @BindView
    protected ImageView rl_cloud_control_back;
    @BindView
    protected RelativeLayout rl_hand_track_guide;
    @BindView
    RelativeLayout rl_sleep;
    @BindView
    RelativeLayout rl_time_progress;
    @BindView
    ConstraintLayout rootView;
    @BindView
    public PTZRoundView rv_cloud;
    @BindView
    public PTZRoundView rv_cloud_land;
    @BindView
    RecyclerView rv_prefabrication;
    @BindView
    RecyclerView rv_prefabrication_land;
    @BindView
    protected RecyclerView rv_zoom_step;
    @BindView
    LinearLayout smallSurfaceLayout;
    @BindView
    PairPPSGLSurfaceView smallSurfaceLeft;
    @BindView
    PairPPSGLSurfaceView smallSurfaceRight;
    @BindView
    protected PreviewMultipleTextureMotionLayout surfaceMotionLayout;
    @BindView
    TextView text_camera_open;
    @BindView
    ConstraintLayout toolbar_land_normal;
    @BindView
    TextView tvReconnectionDes;
    @BindView
    TextView tvSleep;
    @BindView
    TextView tv_add_prefabrication;
    @BindView
    TextView tv_cloud_control_back;
    @BindView
    protected TextView tv_hand_track_guide_ok;
    @BindView
    TextView tv_next_prefabrication;
    @BindView
    TextView tv_prefabrication_opt;
    @BindView
    TextView tv_preset_empty;
    @BindView
    TextView tv_time;
    @BindView
    TextView tv_tour;
    @BindView
    TextView tv_tour_tip;
    @BindView
    protected TextView tv_watch_slot;
    public final boolean isPreviewEnabled;
    public boolean isSurfaceReady;
    public boolean closePreviewOnResult;
    public boolean hideAnimation;
    public boolean handTrackGuidePending;
    public boolean isControlsVisible;
    public TestCaseType testCaseType;
    public boolean isTourRunning;
    public boolean isZoomEnabled;
    public int longPressDelay;
    public int clickCount;
    public int currentPresetIndex;
    public boolean ignoreZoomChange;
    public float pinchScale;
    public final HashMap primaryMap;
    public final HashMap secondaryMap;
    public ArrayList fileList;
    public ArrayList filteredFileList;
    public boolean isHandTrackGuideShown;
    public List pointList;
    public int bottomOffset;
    public int zoomDirection;
    public int lastPresetIndex;
    public float minZoomScale;
    public MessageDialog dialogHelper;
    public boolean isPtzMoveDone;
    public boolean ignoreLayoutChange;
    public final Handler handler;
    public final ArrayList prefabricationPoints;
    public float maxZoomScale;
    public final SparseArray pendingRunnables;
    public int dotCount;
    public final StringBuilder logBuilder;
    public String pendingSnapshotPath;
    public String loadingStateDesc;
    public int downX;
    public int currentStateIndex;
    public final Random random;
    public int videoProfile;
    public final ArrayList focusStartList;
    public final ArrayList focusEndList;
    public boolean isAutoFocus;
    public long lastClickTime;
    public int currentVideoId;

    /**
     * Sets defaults before any view is bound. Zoom scales start at 1.0, meaning no zoom.
     * lastPresetIndex starts at -1, meaning no preset has been chosen yet. lastClickTime starts at
     * -1, meaning no click has been recorded.
     */
    public PairVideoPreviewActivity() {
        isPreviewEnabled = true;
        isSurfaceReady = false;
        closePreviewOnResult = false;
        hideAnimation = false;
        handTrackGuidePending = false;
        isControlsVisible = true;
        testCaseType = null;
        isTourRunning = false;
        isZoomEnabled = false;
        // Delay in milliseconds before a press counts as a long press.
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
        // This instance is created and then discarded. Only pendingRunnables below is kept.
        new SparseArray<>();
        zoomDirection = 1;
        lastPresetIndex = -1;
        minZoomScale = 1.0F;
        dialogHelper = null;
        isPtzMoveDone = false;
        ignoreLayoutChange = false;
        // The handler's messages are dispatched through PreviewHandlerCallback, which holds this
        // activity.
        handler = new Handler(new PreviewHandlerCallback(this));
        prefabricationPoints = new ArrayList<>();
        // These two objects are constructed but not stored here.
        new PlayGestureListener(this, 3);
        maxZoomScale = 1.0F;
        new PairPreviewRunnable(this, 1);
        pendingRunnables = new SparseArray<>();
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
        isAutoFocus = true;
        lastClickTime = -1L;
        currentVideoId = 0;
    }

    /**
     * The tip is shown only when the list holds an active order. Otherwise the method does
     * nothing.
     */
    public static void showOrderProcessingTip(PairVideoPreviewActivity activity, List orderList) {
        if (OrderUtils.hasActiveOrder(orderList)) {
            DialogUtils.showConfirmDialogWithResult(activity, activity.getString(R.string.privacy_policy_kind_tips),
                    activity.getString(R.string.service_order_being_processed), "",
                    activity.getString(R.string.com_i_see), null, null);
        }
    }

    /**
     * Forwards one of the four literal directions to the device. Any other string is logged but
     * sends nothing. Nothing is sent while the presenter has no player, so a press before playback
     * starts is dropped.
     */
    public static void sendPtzDirection(PairVideoPreviewActivity activity, String direction) {
        FileLogger.logWarn("angleStartPtz", "ControlLiveFragment=".concat(direction));
        if (activity.previewController.player != null) {
            switch (direction) {
                case "up":
                    DeviceManager.getInstance().sendPtz("up");
                    return;
                case "down":
                    DeviceManager.getInstance().sendPtz("down");
                    return;
                case "left":
                    DeviceManager.getInstance().sendPtz("left");
                    return;
                case "right":
                    DeviceManager.getInstance().sendPtz("right");
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * Sends a PTZ request for the surface that carries the PTZ lens. The request goes out only
     * when the motion layout has at least one surface view.
     */
    public static void refreshPtzSurface(PairVideoPreviewActivity activity) {
        PairTextureView[] surfaceViews = activity.surfaceMotionLayout.getSurfaceViews();
        if (surfaceViews != null && surfaceViews.length != 0) {
            // the last surface that carries the PTZ lens wins
            int position = 0;
            // The loop does not stop at the first match, so the last surface whose getPtz() is 1
            // is used. If no surface matches, position stays 0 and the first surface is used.
            for (int i = 0; i < surfaceViews.length; i++) {
                if (surfaceViews[i].getPtz() == 1) {
                    position = i;
                }
            }
            DeviceController controller = activity.previewController.player;
            int[] cameraIds = controller.dualCameraIds;
            // The position indexes the array returned for the device's camera ids. That array must
            // have at least as many entries as there are surface views, or this throws.
            String id = controller.resolveCameraIds(((PairVideoPlayPresenter) controller.presenter).cameraInfo.getDeviceID(), cameraIds)[position];
            controller.connection.sendPtzRequest(position, id, new PlaybackTask(controller, 1, position, 6));
        }
    }

    /**
     * Steps the zoom level sent to the device. Profiles 0 and 100 take no step and fall through to
     * the tip dialog below, which is shown unless silent is true. For any other profile the new
     * step is sent even if it did not change.
     */
    public static void adjustZoomStep(PairVideoPreviewActivity activity, int direction, boolean silent) {
        int videoProfile = activity.videoProfile;
        if (videoProfile != 0 && videoProfile != 100) {
            PairVideoPlayPresenter presenter = activity.previewController;
            // When the camera reports a non-empty Mzr value, zoom has two states: direction 1
            // selects step 1 and any other direction selects step 0.
            if (!TextUtils.isEmpty(presenter.cameraInfo.getMzr())) {
                if (direction == 1) {
                    presenter.lastVideoId = 1;
                } else {
                    presenter.lastVideoId = 0;
                }
            } else if (presenter.cameraInfo.getMez() > 0) {
                if (direction == 1) {
                    presenter.lastVideoId++;
                } else {
                    presenter.lastVideoId--;
                }
                // keep the step within 1..streamIndex
                if (presenter.lastVideoId < 1) {
                    presenter.lastVideoId = 1;
                }
                // When neither Mzr nor Mez applies, lastVideoId is left as it is and is still sent
                // below.
                int step = presenter.lastVideoId;
                int maxStep = presenter.streamIndex;
                if (step > maxStep) {
                    presenter.lastVideoId = maxStep;
                }
            }
            DeviceManager manager = DeviceManager.getInstance();
            int zoomStep = presenter.lastVideoId;
            DeviceSettingCallback callback = new DeviceSettingCallback(28);
            UserRequestManager.getInstance();
            String snNum = manager.deviceInfo.getSnNum();
            // The step travels as a single-key JSON config update for the current device's serial
            // number. The result comes back through the callback created above.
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
     * Appends text and applies every given span to the newly added range. The start is the
     * builder's length before the append, so earlier text keeps its own spans.
     */
    public static void appendStyledText(SpannableStringBuilder builder, String text, Object... spans) {
        int start = builder.toString().length();
        int end = StringFormatter.formatText(text, start, builder, text);
        for (Object span : spans) {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed later at either edge does
            // not take on these spans.
            builder.setSpan(span, start, end, 33);
        }
    }

    /**
     * All clicks for the bound views are routed here by id. The nested branches return early, so
     * at most one action runs per click.
     */
    @OnClick
    public void OnClickView(View view) {
        int id = view.getId();
        if (id == R.id.iv_back_land) {
            // The back button only acts in landscape. It returns to portrait and shows the cloud
            // entry preview. The toolbar is hidden when playback is not running.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                showCloudEntryPreview(true);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                PairPreviewToolFragment previewToolFragment = this.previewToolFragment;
                if (previewToolFragment != null && !this.previewController.isPlaying) {
                    previewToolFragment.setToolbarVisible(false);
                    return;
                }
            }
        } else {
            if (id == R.id.iv_back_simplify) {
                togglePresetMode();
                return;
            }
            // Clicks on ll_preview fall through every branch and do nothing here.
            if (id != R.id.ll_preview) {
                if (id == R.id.iv_normal_style) {
                    togglePresetMode();
                    return;
                }
                if (id == R.id.ll_screen_shot) {
                    // Type 1 selects recorded videos and is used while the video thumbnail strip
                    // is visible. Type 0 selects images.
                    int type;
                    if (llScreenShotVideo.getVisibility() == View.VISIBLE) {
                        type = 1;
                    } else {
                        type = 0;
                    }
                    PairVideoPlayPresenter presenter = this.previewController;
                    PlaybackController player = presenter.player;
                    String[] paths;
                    if (type == 0) {
                        paths = player.imagePaths;
                    } else {
                        paths = player.videoPaths;
                    }
                    // Cameras with four MSC entries read from the SD-card path arrays instead of
                    // the regular ones.
                    if (CameraInfoUtils.hasFourMscEntries(presenter.cameraInfo)) {
                        PlaybackController currentPlayer = this.previewController.player;
                        paths = type == 0 ? currentPlayer.sdImagePaths : currentPlayer.sdVideoPaths;
                    }
                    ArrayList list = new ArrayList<>();
                    int length = paths.length;
                    // Null slots in the path array are skipped, so the preview list can be shorter
                    // than the array. If every slot is null, no preview screen is opened.
                    for (int i = 0; i < length; i++) {
                        String path = paths[i];
                        if (path != null) {
                            File file = new File(path);
                            FileInfo info = new FileInfo();
                            info.setPath(file.getPath());
                            info.setChangeTime(file.lastModified());
                            // The file's last-modified time is stored both as a raw value for
                            // sorting and as formatted text for display. A missing file reports 0
                            // for both.
                            info.setTime(DateUtils.formatDate(this, file.lastModified()));
                            list.add(info);
                        }
                    }
                    if (!list.isEmpty()) {
                        // The preview opens at index 0, the first non-null path.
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
                    if (id == R.id.text_camera_open) {
                        PlaybackController playbackController = this.previewController.player;
                        // The camera-open request needs a player. Without one the click is
                        // ignored.
                        if (playbackController != null) {
                            CameraInfo info = ((PairVideoPlayPresenter) playbackController.presenter).cameraInfo;
                            DeviceManager.getInstance().sendRequest(0, new AppVersionCallback(11, playbackController, info, true));
                            return;
                        }
                    } else if (id == R.id.tv_hand_track_guide_ok) {
                        // Stores the guide as shown, so it is not displayed again, and hides the
                        // overlay and both focus guide markers together.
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

    @Override
    public void checkSolarPanelAlarm() {
        // The solar alarm is checked only for devices that are not isSunDevice, that report a
        // positive Sps, and that have the alarm enabled.
        if (!isSunDevice && previewController.cameraInfo.getSps() > 0 && DeviceManager.getInstance().solarInfo.getSolarPanelAlarmEnable() == 1) {
            // With status 2, the local solar connect status is checked directly, and the UI
            // runnable is posted only when it is 0. For any other status, the device is queried
            // instead and the callback handles the answer.
            if (previewController.cameraInfo.getStatus() == 2) {
                if (DeviceManager.getInstance().solarInfo.getSolarConnectStatus() == 0) {
                    runOnUiThread(new PairPreviewRunnable(this, 0));
                    return;
                }
            } else {
                DeviceManager.getInstance().sendCommand("364", new PairPreviewCallback(this, 11));
            }
        }
    }
}
