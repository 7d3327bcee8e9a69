/*
 * Drives a paired-camera playback page: one abstract fragment binds its layout, fills a
 * PlaybackManager from the host activity's intent extras, hosts a tool fragment and a control
 * fragment, and keeps a time ruler, loading overlays, alarm lists and capture thumbnails in step
 * with the playback controllers. Controllers and listener helpers call back into its public
 * methods (setRulerTime, setVideoViewStatus, setVideoTimeSlots and others), while clicks and
 * configuration changes re-lay the views with ConstraintSet and window flags. The child fragments
 * read and write its public fields, so shared state lives here. onCreateView must bind the views
 * first, then load data, then set up the child fragments and the ruler. Subclasses supply the
 * alarm list, the playback type and hooks such as onRecordSelected.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.view.ruler.IntegratedRulerView;
import com.fenrofen.base.view.ruler.RulerView;
import com.fenrofen.base.view.ruler.VerticalRulerView;
import com.fenrofen.base.view.widget.FourImageIjkMotionLayout;
import com.fenrofen.base.view.widget.MultiTextureMotionLayout;
import com.fenrofen.base.view.widget.MultipleIjkMotionLayout;
import com.fenrofen.base.view.widget.MultipleTextureMotionLayout;
import com.fenrofen.base.view.widget.PorterDuffXFerModeView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FileInfo;
import com.fenrofen.sdk.bean.MscInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PairPPSGLSurfaceView;
import com.dormelin.weeye.view.activity.device.PairVideoPlayBackActivity;
import com.fenrofen.scene.view.activity.SceneDialogClickListener;
import com.dormelin.weeye.view.activity.user.ScreenPreviewActivity;
import com.dormelin.weeye.view.adapter.VideoTimeCallback;
import com.dormelin.weeye.view.pop.DownloadVideoDialog;
import com.dormelin.weeye.view.pop.PopupDialog;
import com.dormelin.weeye.view.pop.ScaleRuleCallback;
import com.dormelin.weeye.view.pop.ScaleRulePop;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import app.core.ScreenSize;

import app.device.CameraInfoUtils;
import app.device.DeviceState;
import app.device.FileLogger;
import app.device.PreferenceStore;

import app.util.CommonUtils;
import com.fenrofen.base.util.AppUtil;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.util.CommonUtils2;
import app.util.DisplayUtils;
import app.core.DensityUtil;
import app.text2.StatusBarHelper;
import app.util.ToastLogUploader;

import app.text2.ConfigHandler;
import app.text2.MiscUtils;

import app.zaldavo.PlaybackManager;
import app.zaldavo.PlaybackView;

import app.playback.CloudPlaybackPresenter;
import app.playback.PlaybackController;
import app.playback.DeviceController2;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.control.view.PlayControlViews;
import app.cloud.callback.CloudPackageUtils;
import app.device.upgrade.CallbackDispatcher;
import app.schedule.TimeSlot;
import app.ruler.RulerViewConfig;
import app.ruler.RulerAdapter;
import app.callback13.SuccessCallback;

/**
 * Implements PlaybackView so the controllers held by PlaybackManager can push state back,
 * ScaleRuleCallback for the zoom popup, and VideoTimeCallback. Type 0 is served by the texture
 * surfaces, rl_alarm and the SD controller calls. Type 1 is served by the Ijk views,
 * rl_alarm_cloud and the password and encryption prompts.
 */
public abstract class BasePlayBackFragment extends BaseFragment implements PlaybackView, ScaleRuleCallback, VideoTimeCallback {
    /** Playback was stopped; the delayed task then skips its refresh. */
    public boolean isStopped;
    /** The screen-mode reset toggle that the pair tool fragment flips. */
    public boolean resetScreenMode;

    /**
     * Both child fragments are created in initView. The tool fragment owns the record button,
     * whose Boolean tag is read throughout this class as the recording flag.
     */
    public PairPlayBackToolFragment playBackToolFragment;
    public PairPlayBackControlFragmentNew playBackControlFragment;
    /**
     * Created in the one-time ruler setup of initChangeTabFragment and shown by the ruler scale
     * button.
     */
    public ScaleRulePop scaleRulePop;
    /**
     * Built on first use by showRecordingIndicator and then reused for every REC blink.
     */
    public AlphaAnimation recordBlinkAnimation;
    /**
     * Timer and its single deferred task, replaced by startRefreshTask and cancelled in onDestroy.
     */
    public Timer timer;
    public DeferredActionTask timerTask;
    /**
     * 0 selects the texture layouts and rl_alarm, 1 the Ijk layouts and rl_alarm_cloud.
     * initChangeTabFragment mirrors it into playBackState.type.
     */
    public int currentType;
    /**
     * While true, setRulerTime moves the rulers, prints the time and notifies the subclass. The
     * first ruler setup sets it and delayRulerUpdate clears it.
     */
    public boolean timeUpdatePending;
    /**
     * Record whose end time setRulerTime compares against the playback position. setVideoTimeSlots
     * refreshes it whenever records arrive.
     */
    public VideoTimeRecord currentAlarmRecord;
    /**
     * Last orientation seen by onConfigurationChanged. It starts at 0 (undefined), so every
     * landscape check fails until the first configuration change.
     */
    public int orientation;
    @BindView(R.id.rv_alarm_list_four)
    RecyclerView alarmMsgRecyclerView;
    @BindView(R.id.btn_refresh)
    ImageView btn_refresh;
    @BindView(R.id.cl_alarm_layout_land)
    ConstraintLayout cl_alarm_layout_land;
    @BindView(R.id.ll_cloud_encrypted)
    View cloudEncryptedLl;
    @BindView(R.id.cv_promotion_card)
    CardView cv_promotion_card;
    @BindView(R.id.fl_tools_sd)
    FrameLayout fl_tools_sd;
    @BindView(R.id.four_ijk_motion_layout)
    FourImageIjkMotionLayout fourIjkMotionLayout;
    @BindView(R.id.fourTextureSurfaceMotionLayout)
    protected MultiTextureMotionLayout fourSurfaceMotionLayout;
    @BindView(R.id.ijk_surface_motion_layout)
    MultipleIjkMotionLayout ikjMotionLayout;
    @BindView(R.id.iv_normal_style)
    ImageView ivNormalStyle;
    @BindView(R.id.iv_Screen_shot_end)
    SimpleDraweeView ivScreenShotEnd;
    @BindView(R.id.iv_screen_shot_left)
    SimpleDraweeView ivScreenShotLeft;
    @BindView(R.id.iv_screen_shot_right)
    SimpleDraweeView ivScreenShotRight;
    @BindView(R.id.iv_Screen_shot_start)
    SimpleDraweeView ivScreenShotStart;
    @BindView(R.id.iv_back_simplify)
    ImageView iv_back_simplify;
    @BindView(R.id.iv_camera_playback_event_switch_ruler)
    ImageView iv_camera_playback_event_switch_ruler;
    @BindView(R.id.iv_close_screen)
    public ImageView iv_close_screen;
    @BindView(R.id.iv_cloud_alarm_back)
    ImageView iv_cloud_alarm_back;
    @BindView(R.id.tv_event_sort)
    public ImageView iv_event_sort;
    @BindView(R.id.iv_event_sort_four)
    ImageView iv_event_sort_four;
    @BindView(R.id.iv_screen_shot_video_end)
    ImageView iv_screen_shot_video_end;
    @BindView(R.id.iv_screen_shot_video_start)
    ImageView iv_screen_shot_video_start;
    @BindView(R.id.iv_tip)
    ImageView iv_tip;
    @BindView(R.id.iv_type)
    public ImageView iv_type;
    @BindView(R.id.iv_type_land)
    public ImageView iv_type_screen;
    @BindView(R.id.iv_type_4)
    ImageView iv_type_screen_four;
    @BindView(R.id.layoutActivateCloud)
    View layoutActivateCloud;
    @BindView(R.id.ll_screen_shot)
    LinearLayout llScreenShot;
    @BindView(R.id.ll_screen_shot_bottom)
    LinearLayout llScreenShotBottom;
    @BindView(R.id.ll_screen_shot_video)
    LinearLayout llScreenShotVideo;
    @BindView(R.id.ll_screen_shot_video_bottom)
    LinearLayout llScreenShotVideoBottom;
    @BindView(R.id.ll_input_pwd)
    LinearLayout ll_input_pwd;
    @BindView(R.id.ll_rec)
    TextView ll_rec;
    @BindView(R.id.ll_tip)
    View ll_tip;
    @BindView(R.id.ll_type)
    public LinearLayout ll_type;
    @BindView(R.id.ll_type_bg)
    public LinearLayout ll_type_screen;
    @BindView(R.id.loadingStateDescTv)
    TextView loadingStateDescTv;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.mDeviceName)
    AppCompatTextView mDeviceName;
    @BindView(R.id.mFlRuler4)
    FrameLayout mFlRulerFour;
    @BindView(R.id.llPreview)
    RelativeLayout mLlPreview;
    @BindView(R.id.previewControlLayout)
    FrameLayout mPreViewControlLayout;
    @BindView(R.id.previewSmallLayout)
    CardView mPreviewSmallLayout;
    @BindView(R.id.rootView)
    ConstraintLayout mRootView;
    @BindView(R.id.iv_ruler_scale)
    ImageView mRulerScale;
    @BindView(R.id.mRulerView)
    IntegratedRulerView mRulerView;
    @BindView(R.id.mRulerViewFour)
    IntegratedRulerView mRulerViewFour;
    @BindView(R.id.smallSurfaceFrame)
    PorterDuffXFerModeView mSmallSurfaceFrame;
    @BindView(R.id.fl_time_axis)
    FrameLayout mTimeAxisLayout;
    @BindView(R.id.toolbarLayout_land)
    ConstraintLayout mToolbarLayoutLand;
    @BindView(R.id.mVideoPause)
    ImageView mVideoPause;
    @BindView(R.id.noSdView)
    View noSdView;
    /**
     * In and out animations are reloaded by each animateAlarmList call to match the current
     * orientation.
     */
    public Animation outAnimation;
    /**
     * Guards the one-time ruler and popup setup in initChangeTabFragment.
     */
    public boolean isPlayBackSetup;
    /**
     * Created in onCreateView before initData fills it. The control fragment gets the same
     * instance.
     */
    public PlaybackManager playBackState;
    /**
     * For type 1, whether the ruler draws video slots. setVideoTimeSlots stores it and the redraw
     * paths reuse it.
     */
    public boolean isAlarmListShown;
    /**
     * Countdown started by setVideoViewStatus for the loading (100 s) and connecting (30 s)
     * overlays. Null when none is running.
     */
    public CountDownTimer loadingCountDownTimer;
    public Animation inAnimation;
    /**
     * Set in onDestroy so late onTabSwitched calls do nothing.
     */
    public boolean isDestroyed;
    /**
     * While true, status 2 in setVideoViewStatus does not resume the main controller.
     */
    public boolean isLoadingRetry;
    public PopupDialog passwordPop;
    public TextView tvRecordTime;
    public View cloudSdLayout;
    /**
     * Top toolbar of the host PairVideoPlayBackActivity, assigned at the end of onCreateView.
     */
    public RelativeLayout toolbarLayout;
    public Dialog passwordDialog;
    // The SD download progress dialog (PlayBackClickListener makes it on the first download).
    public DownloadVideoDialog downloadDialog;
    public SimpleDateFormat dateFormat;
    // The chosen download range in seconds of the day (set by PlaybackTimeUpdater, read by PlayBackClickListener).
    public int downloadStartSeconds;
    public int downloadEndSeconds;
    // The download panel (rl_download) and its start/end time texts, bound once by
    // PairPlayBackControlFragmentNew.downloadSdRecord and written by PlaybackTimeUpdater.
    public View downloadLayout;
    public boolean downloadViewInitialized;
    public TextView tvDownloadStart;
    public TextView tvDownloadEnd;
    /**
     * Selection listener that setRulerPlaybackMode attaches to both rulers in selection mode and
     * detaches on exit.
     */
    public PlaybackTimeUpdater rulerScrollListener;
    public boolean isPreviewScreen;
    /**
     * Capture file paths that deleteScreenShotFiles removes. Null or empty entries are skipped.
     */
    public String[] screenShotPaths;
    public int screenShotIndex;
    public int screenShotCount;
    public TextView tvLoadingState;
    public View rootLayout;
    public boolean isLoaded;
    // set by message 4660 of PlayBackHandler
    public boolean layerVisible;
    @BindView(R.id.rl_alarm)
    public RelativeLayout rl_alarm;
    @BindView(R.id.rl_alarm_cloud)
    RelativeLayout rl_alarm_cloud;
    @BindView(R.id.rl_bg_bottom)
    RelativeLayout rl_bg_bottom;
    @BindView(R.id.rl_time_progress)
    RelativeLayout rl_time_progress;
    @BindView(R.id.rv_alarm_list)
    public RecyclerView rv_alarm_list;
    @BindView(R.id.rv_alarm_list_four)
    RecyclerView rv_alarm_list_four;
    @BindView(R.id.rv_alarm_sd_list_four)
    RecyclerView rv_alarm_sd_list_four;
    @BindView(R.id.smallSurfaceLeft)
    PairPPSGLSurfaceView smallSurfaceLeft;
    @BindView(R.id.smallSurfaceRight)
    PairPPSGLSurfaceView smallSurfaceRight;
    @BindView(R.id.textureSurfaceMotionLayout)
    MultipleTextureMotionLayout surfaceMotionLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.swipe_refresh_layout4)
    SwipeRefreshLayout swipeRefreshLayoutFour;
    @BindView(R.id.toolbar_land_normal)
    ConstraintLayout toolbar_land_normal;
    @BindView(R.id.tvActivateCloud)
    TextView tvActivateCloud;
    @BindView(R.id.tv_reconnection_des)
    TextView tvReconnectionDes;
    @BindView(R.id.tv_calendar_land)
    public TextView tv_calendar_land;
    @BindView(R.id.tv_calendar_portrait)
    public TextView tv_calendar_portrait;
    @BindView(R.id.tv_close)
    ImageView tv_close;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    public final String tag = getClass().getSimpleName();
    /**
     * Only slots 0 and 1 are filled, by initSurfaceViews with the two small pair surfaces.
     */
    public final PairPPSGLSurfaceView[] surfaceViews = new PairPPSGLSurfaceView[4];
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Lets setRulerTime move the rulers. It is off while a range is being selected.
     */
    public boolean isRulerAutoRefresh = true;
    /**
     * Cleared on entering ruler selection mode and set again on leaving it.
     */
    public boolean isPlayBackActive = true;
    public boolean isFirstConfig = true;
    public boolean isLoadingActive = false;
    public boolean isVisible = true;
    /**
     * Makes the next showPasswordDialog call with a callback show the wrong-password toast once.
     */
    public boolean isPasswordWrong = false;
    /**
     * Four-channel toggle between the event list and the second ruler, applied by
     * updateEventRulerViews.
     */
    public boolean isEventRulerSwitched = false;
    // Playback was stopped for a pause or a player switch (set in onPause, cleared on resume).
    public boolean isPlayBackStarted;
    // A player switch is in progress.
    public boolean isSwitchingPlayer;
    /**
     * PlayBackHandler codes 0 and 1 handle their messages. Each handler is bound to the looper of
     * the thread that constructs the fragment. delayRulerUpdate uses the portrait one.
     */
    public final Handler portraitHandler = new Handler(new PlayBackHandler(this, 0));
    public final Handler landHandler = new Handler(new PlayBackHandler(this, 1));
    /**
     * Texts of error dialogs already on screen, so the same message does not open a second dialog.
     */
    public final HashSet<String> shownErrorMessages = new HashSet<>();
    /**
     * Cycles 1 to 3 in getStateDesc and is reset when the state text changes.
     */
    public int retryCount = 0;
    /**
     * Reused by getStateDesc. It is emptied before each use so texts do not pile up.
     */
    public final StringBuilder stateTextBuilder = new StringBuilder();
    /**
     * State texts are looked up from resources once, on first use in getStateDesc.
     */
    public String stateDescPlaying = null;
    public String stateDescLoading = null;
    /**
     * Percentage appended to the loading text. setPlayStateValue sets it to 0 or 100.
     */
    public int loadingProgress = 0;
    /**
     * Which state text getStateDesc showed last. A change resets retryCount.
     */
    public int lastStateType = 0;
    public final Random random = new Random();
    /**
     * Keyed by currentType. Holds the delayed task of status 3 so the next setVideoViewStatus call
     * can cancel it.
     */
    public final SparseArray<Runnable> runnableMap = new SparseArray<>();

    /**
     * Sends a multi-channel download command through the global device controller. A sleeping
     * device is only woken, with listener code 6, and this call returns without sending anything.
     * When the CameraPlayer is missing, the same DownloadCallback that a sent command would answer
     * gets onError instead.
     */
    public static void controlMultiDownloadPlayback(BasePlayBackFragment fragment, int channel, int index, boolean pause) {
        FenrofenDeviceController deviceController = DeviceManager.getInstance().deviceController;
        if (deviceController.isSleeping()) {
            deviceController.wakeUp(new PlayBackListener(fragment, 6));
            return;
        }
        DownloadCallback downloadCallback = new DownloadCallback(fragment, pause, 1);
        CameraPlayer player = deviceController.cameraPlayer;
        if (player == null) {
            FileLogger.logWarn(deviceController.tag, "--->controlMultiDownloadPlayback--CameraPlayer is null");
            downloadCallback.onError("CameraPlayer is null");
            return;
        }
        player.controlMultiPlaybackDownload(channel, index, 3, new CallbackDispatcher(downloadCallback, 18));
    }

    /**
     * Deletes each non-empty path in screenShotPaths from disk. Null or empty slots are skipped
     * and a failed delete is ignored. screenShotPaths must already be set.
     */
    public static void deleteScreenShotFiles(BasePlayBackFragment fragment) {
        for (int i = 0; i < fragment.screenShotPaths.length; i++) {
            if (!TextUtils.isEmpty(fragment.screenShotPaths[i])) {
                File screenShotImage = new File(fragment.screenShotPaths[i]);
                screenShotImage.delete();
            }
        }
    }

    /**
     * Static so listener classes can close the password popup. It does nothing when no popup was
     * created.
     */
    public static void dismissPasswordPop(BasePlayBackFragment fragment) {
        Dialog pop = fragment.passwordPop;
        if (pop != null) {
            pop.dismiss();
        }
    }

    @OnClick({R.id.iv_back_land, R.id.iv_camera_playback_event_switch_ruler, R.id.chk_playback_playing,
            R.id.ll_screen_shot, R.id.tv_close, R.id.iv_cloud_alarm_back, R.id.ll_input_pwd,
            R.id.ll_cloud_encrypted, R.id.btn_refresh, R.id.cv_promotion_card})
    public void OnClickView(View view) {
        int id = view.getId();
        if (id == R.id.iv_back_land) {
            // Only acts in landscape, where it requests portrait. Value 1 is
            // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requireActivity().setRequestedOrientation(1);
            }
        } else if (id == R.id.iv_camera_playback_event_switch_ruler) {
            toggleEventRuler();
        } else if (id == R.id.chk_playback_playing) {
            PairPlayBackToolFragment toolFragment = playBackToolFragment;
            if (toolFragment != null) {
                toolFragment.refreshVideo();
            }
        } else if (id == R.id.ll_screen_shot) {
            // showScreenShotImage shows llScreenShotVideo for source 2. Its visibility chooses
            // between the controller's video and image path arrays.
            boolean video = llScreenShotVideo.getVisibility() == View.VISIBLE;

            String[] paths = video ? playBackState.getController(currentType).videoPaths
                    : playBackState.getController(currentType).imagePaths;

            // Four-channel cameras keep their captures in the sd-prefixed arrays of the same
            // controller.
            if (CameraInfoUtils.hasFourMscEntries(playBackState.cameraInfo)) {
                paths = video ? playBackState.getController(currentType).sdVideoPaths
                        : playBackState.getController(currentType).sdImagePaths;
            }

            ArrayList<FileInfo> files = new ArrayList<>();

            // Null slots are skipped. Each file's modification time is stored as changeTime and,
            // formatted by CommonUtils3.formatDate, as its time text. A missing file reports
            // lastModified 0.
            for (String mImagePath : paths) {
                if (mImagePath != null) {
                    File mFile = new File(mImagePath);
                    FileInfo mFileInfo = new FileInfo();
                    mFileInfo.setPath(mFile.getPath());
                    mFileInfo.setChangeTime(mFile.lastModified());
                    mFileInfo.setTime(CommonUtils3.formatDate(requireActivity(), mFile.lastModified()));
                    files.add(mFileInfo);
                }
            }

            // Nothing opens when there are no captures. Otherwise the preview starts at the first
            // file.
            if (!files.isEmpty()) {
                ScreenPreviewActivity.startPreview(requireActivity(), files, 0, true);
            }
        } else if (id == R.id.tv_close || id == R.id.iv_cloud_alarm_back) {
            closeAlarmList();
        } else if (id == R.id.ll_input_pwd) {
            // isFastClick filters double taps. The wrong-password flag is raised before the dialog
            // so that a later call with a callback shows the toast.
            if (!CommonUtils3.isFastClick()) {
                isPasswordWrong = true;
                showPasswordDialog(null);
                playBackToolFragment.onOrientationChanged(getResources().getConfiguration().orientation);
            }
        } else if (id == R.id.ll_cloud_encrypted) {
            // The encryption entry only applies to playback type 1, and only while a controller
            // for that type exists.
            if (getPlayBackType() == 1) {
                PlaybackController myCameraController = playBackState.getController(getPlayBackType());
                if (myCameraController != null) {
                    CloudPlaybackPresenter cloudPresenter = (CloudPlaybackPresenter) myCameraController;
                    showPasswordDialog(null);
                    playBackToolFragment.onOrientationChanged(getResources().getConfiguration().orientation);
                }
            }
        } else if (id == R.id.btn_refresh) {
            refreshPlayBack(getPlayBackType());
        } else if (id == R.id.cv_promotion_card) {
            int discountType = CloudPackageUtils.discountType;
            // The intent target depends on whether the camera's evt value is 1. The extras carry
            // the camera, package type 0 and formSetting true.
            Intent intent = CloudPackageUtils.getCouponOrCloudStatusIntent(requireContext(), playBackState.cameraInfo.getEvt() == 1);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", playBackState.cameraInfo);
            bundle.putInt("servicePackageType", 0);
            bundle.putBoolean("formSetting", true);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void setMuted(boolean shouldMute) {

    }

    @Override
    public void setPlaying(boolean status) {
        PairPlayBackToolFragment toolFragment = playBackToolFragment;
        // The ternary binds looser than &&, so a missing fragment or an unset tag counts as not
        // recording.
        if (toolFragment != null && toolFragment.iv_record.getTag() != null ? (Boolean) toolFragment.iv_record.getTag() : false) {
            PlaybackController myCameraController = playBackState.getController(0);
            if (myCameraController != null) {
                myCameraController.stopRecordVideo();
            }
        }
        PPSGLSurfaceView[] surfaceViewArray = playBackState.surfaceViews;
        ArrayList<MscInfo> mscList = CameraInfoUtils.parseMscList(playBackState.cameraInfo);
        // With status true, surface 0 points at the entry whose vId equals notifyControllerIndex;
        // with false, at the entries that differ. The loop keeps overwriting, so the last match
        // wins. Example: vIds 0, 1, 2 with index 1 and status false leave surface 0 on vId 2.
        for (int i = 0; i < mscList.size(); i++) {
            if (status) {
                if (playBackState.notifyControllerIndex == mscList.get(i).getVId().intValue()) {
                    if (surfaceViewArray[0] != null) {
                        surfaceViewArray[0].setvId(mscList.get(i).getVId());
                        surfaceViewArray[0].setPtz(mscList.get(i).getPtz2());
                    }
                }
            } else if (playBackState.notifyControllerIndex != mscList.get(i).getVId().intValue()) {
                if (surfaceViewArray[0] != null) {
                    surfaceViewArray[0].setvId(mscList.get(i).getVId());
                    surfaceViewArray[0].setPtz(mscList.get(i).getPtz2());
                }
            }
        }

        DeviceController2 controllerMain = playBackState.mainController;
        setPauseButtonVisible(false);
        PlayBackListener stopListener = new PlayBackListener(this, 7);
        controllerMain.seeking = false;
        FileLogger.logWarn(controllerMain.tag, "deviceController-\u505c\u6b62\u672c\u5730\u56de\u653e-\u8c03\u7528");
        controllerMain.seeking = false;
        controllerMain.alreadyPlayback = false;
        // Removing pauseRunnable keeps a pause queued earlier from running after the stop.
        Handler progressHandler = controllerMain.handler;
        if (progressHandler != null) {
            progressHandler.removeCallbacks(controllerMain.pauseRunnable);
        }
        FenrofenDeviceController deviceController = controllerMain.playerController;
        if (deviceController != null) {
            deviceController.stopPlaybackSDCard(stopListener);
        }
        if (playBackToolFragment != null) {
            playBackToolFragment.setSingleModeIcon(status);
        }
    }

    /**
     * Hook for subclasses. It is empty here, so setDate changes nothing unless a subclass
     * overrides it.
     */
    public void setStartTime(Date mEnd) {}

    /** PlaybackView's date: the start time that the callers set through setStartTime. */
    @Override
    public void setDate(Date date) {
        setStartTime(date);
    }

    /**
     * Slides out the list that matches the type: rl_alarm for type 0, rl_alarm_cloud for any
     * other.
     */
    public void closeAlarmList() {
        if (currentType == 0) {
            animateAlarmList(rl_alarm, false);
            return;
        }
        animateAlarmList(rl_alarm_cloud, false);
    }

    /**
     * Needs playBackState already filled by initData, since it reads type, cameraInfo and
     * isFourChannel. Both child fragments get the playback type as their "type" argument. The tool
     * fragment is added into fl_tools_sd with this fragment as its callback. The control fragment
     * replaces whatever sits in fl_sd_play_back_control and shares the same PlaybackManager. Child
     * transactions only run while an activity is attached.
     */
    public void initView() {
        currentType = playBackState.type;
        if (getActivity() != null) {
            FragmentManager mFrgMng = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = mFrgMng.beginTransaction();

            if (playBackToolFragment == null) {
                int type = getPlayBackType();
                Bundle bundle = new Bundle();
                bundle.putSerializable("type", type);
                PairPlayBackToolFragment toolFragment = new PairPlayBackToolFragment();
                toolFragment.setArguments(bundle);
                playBackToolFragment = toolFragment;
            }
            BasePairToolFragment toolFragment = playBackToolFragment;
            toolFragment.callback = this;
            transaction.add(R.id.fl_tools_sd, toolFragment, null);
            transaction.commit();
            mDeviceName.setText(playBackState.cameraInfo.getDeviceName());
        }

        if (getActivity() != null) {
            FragmentManager mFrgMng = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = mFrgMng.beginTransaction();
            OooO00o_2.OooOo0o(new StringBuilder("initControlView mType = "), "dev", currentType);

            if (playBackControlFragment == null) {
                PlaybackManager mGlobalInfos = playBackState;
                int type = getPlayBackType();
                PairPlayBackControlFragmentNew controlFragment = new PairPlayBackControlFragmentNew();
                controlFragment.playbackInfo = mGlobalInfos;
                Bundle bundle = new Bundle();
                bundle.putSerializable("type", type);
                controlFragment.setArguments(bundle);
                playBackControlFragment = controlFragment;
            }
            transaction.replace(R.id.fl_sd_play_back_control, playBackControlFragment, null);
            transaction.commit();
        }

        // After the child fragments come the surface bindings, the preview size, the tab (ruler,
        // records and alarms), and the deferred task due in 6 s.
        initSurfaceViews();
        initPreviewLayout(orientation);
        initChangeTabFragment(currentType);
        startRefreshTask();
        // The bottom background bar is only shown for single-channel cameras.
        rl_bg_bottom.setVisibility(playBackState.isFourChannel ? View.GONE : View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        getAlarmRecyclerView().setLayoutManager(layoutManager);
        getAlarmRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        getAlarmRecyclerView().setLayoutManager(layoutManager);

        // Each optional view gets a PlaybackClickListener whose code, 0 to 3, selects its action.
        // The null checks cover layout variants that lack the view.
        if (iv_event_sort_four != null) {
            iv_event_sort_four.setOnClickListener(new PlaybackClickListener(this, 0));
        }

        if (iv_type_screen_four != null) {
            iv_type_screen_four.setOnClickListener(new PlaybackClickListener(this, 1));
        }

        if (tv_calendar_portrait != null) {
            tv_calendar_portrait.setOnClickListener(new PlaybackClickListener(this, 2));
        }

        if (tv_calendar_land != null) {
            tv_calendar_land.setOnClickListener(new PlaybackClickListener(this, 3));
        }

        // The page starts with the landscape normal toolbar visible and the simplified back arrow
        // hidden.
        toolbar_land_normal.setVisibility(View.VISIBLE);
        iv_back_simplify.setVisibility(View.GONE);
    }

    /** PlaybackView's refresh, as refreshView. */
    @Override
    public void refresh() {
        refreshView();
    }

    /**
     * Posts PlayBackDelayedTask code 1 to the UI thread, so controllers may call this from any
     * thread. Nothing happens once the fragment has no activity.
     */
    public void refreshView() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new PlayBackDelayedTask(this, 1));
        }
    }

    /**
     * Leaves the stop handling to the subclass.
     */
    public void stopPlayBack() {
        onPlayBackStopped();
    }

    @Override
    public final void onPopDismissed() {
        mRulerScale.setVisibility(View.VISIBLE);
    }

    /**
     * Four-channel cameras ignore the type and open the subclass list, or a tip when getAlarmCount
     * is 0. For single channel, type 0 checks the count first, while any other type opens the
     * cloud list without a check.
     */
    public final void onAlarmButtonClick() {
        if (CameraInfoUtils.hasFourMscEntries(playBackState.cameraInfo)) {
            if (getAlarmCount() == 0) {
                showTip(getString(R.string.toast_null_alert));
                return;
            }
            showFourAlarmList();
            return;
        }

        if (currentType == 0) {
            if (getAlarmCount() == 0) {
                showTip(getString(R.string.toast_null_alert));
                return;
            }
            animateAlarmList(rl_alarm, true);
            return;
        }
        animateAlarmList(rl_alarm_cloud, true);
    }

    /**
     * Debounces ruler updates. timeUpdatePending drops at once, so setRulerTime stops moving the
     * ruler and the time text. Only one message 4096 (obj TRUE) stays queued, due two seconds
     * after the last call. Example: calls at 0 s and 1.5 s leave one message, due at 3.5 s.
     */
    public final void delayRulerUpdate() {
        Handler handler = portraitHandler;
        if (handler == null) {
            return;
        }
        timeUpdatePending = false;
        handler.removeMessages(4096);
        Message message = Message.obtain();
        message.what = 4096;
        message.obj = Boolean.TRUE;
        handler.sendMessageDelayed(message, 2000L);
    }

    /**
     * 设置时间轴上的报警内容
     */
    public final void setAlarmRecords(ArrayList<VideoTimeRecord> list) {
        // A null or empty list clears the alarm marks on both rulers.
        if (list != null && list.size() > 0) {
            ArrayList<TimeSlot> timeList = new ArrayList<>();
            // Iterates a snapshot, so later changes to the passed list do not reach this loop.
            for (VideoTimeRecord record : new ArrayList<>(list)) {
                // Example: a record from 01:02:03 to 01:05:00 becomes a slot from 90123000 to
                // 90300000 ms, on top of the 86400000 base.
                TimeSlot timeSlot = new TimeSlot(86400000, getRecordStartMillis(record), getRecordEndMillis(record));
                FileLogger.logInfo("time----", "" + record.recordType);
                timeSlot.index = record.recordType;
                timeSlot.hourValues = record.eventList;
                timeSlot.itemValues = record.aiList;
                timeList.add(timeSlot);
            }
            mRulerView.setAlarmTimeSlot(timeList);
            if (mRulerViewFour != null) {
                mRulerViewFour.setAlarmTimeSlot(timeList);
            }
        } else {
            mRulerView.setAlarmTimeSlot(new ArrayList<>());
            if (mRulerViewFour != null) {
                mRulerViewFour.setAlarmTimeSlot(new ArrayList<>());
            }
        }
    }

    /**
     * true gives the framed (normal) layout: control strip and system bars shown, a 45 dp tools
     * bar at the bottom of the playback area and a 70 dp time axis under it. false hides the bars,
     * lets the window draw under cutouts, and floats the time axis 30 dp above the bottom with the
     * tools bar on top of it. Both callers in this class pass playBackState.isPlayBackStyleNormal.
     */
    public void setFullScreenMode(boolean isFullScreen) {
        int hiddenFlags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (isFullScreen) {
            mPreViewControlLayout.setVisibility(View.VISIBLE);
            WindowManager.LayoutParams attr = requireActivity().getWindow().getAttributes();
            attr.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            requireActivity().getWindow().setAttributes(attr);
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            //状态栏
            View decorView = requireActivity().getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~hiddenFlags);
            ConstraintSet set2 = new ConstraintSet();
            set2.clone(mRootView);
            // Both views are cleared first, so constraints left from the other mode do not mix
            // with the new ones.
            set2.clear(R.id.fl_tools_sd);
            set2.clear(R.id.fl_time_axis);
            set2.connect(R.id.fl_tools_sd, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set2.connect(R.id.fl_tools_sd, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set2.connect(R.id.fl_tools_sd, ConstraintSet.BOTTOM, R.id.ll_sd_play_back, ConstraintSet.BOTTOM);
            set2.constrainWidth(R.id.fl_tools_sd, 0);
            set2.constrainHeight(R.id.fl_tools_sd, DisplayUtils.dipToPx(requireActivity(), 45.0F));

            set2.connect(R.id.fl_time_axis, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set2.connect(R.id.fl_time_axis, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set2.connect(R.id.fl_time_axis, ConstraintSet.TOP, R.id.ll_sd_play_back, ConstraintSet.BOTTOM);
            set2.constrainWidth(R.id.fl_time_axis, 0);
            set2.constrainHeight(R.id.fl_time_axis, DisplayUtils.dipToPx(requireActivity(), 70.0F));
            set2.applyTo(mRootView);
        } else {
            mPreViewControlLayout.setVisibility(View.GONE);
            View decorView = requireActivity().getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | hiddenFlags);
            requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            WindowManager.LayoutParams params = requireActivity().getWindow().getAttributes();
            int sdkInt = Build.VERSION.SDK_INT;
            // Cutout mode ALWAYS needs API 30 and SHORT_EDGES API 28. Older versions keep the
            // default.
            if (sdkInt >= Build.VERSION_CODES.R) {
                ConfigHandler.setLayoutInDisplayCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS);
            } else if (sdkInt >= Build.VERSION_CODES.P) {
                ConfigHandler.setLayoutInDisplayCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            }
            params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | params.flags;
            requireActivity().getWindow().setAttributes(params);
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ConstraintSet set2 = new ConstraintSet();
            set2.clone(mRootView);
            set2.clear(R.id.fl_time_axis);
            set2.clear(R.id.fl_tools_sd);
            set2.connect(R.id.fl_time_axis, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set2.connect(R.id.fl_time_axis, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set2.connect(R.id.fl_time_axis, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, DisplayUtils.dipToPx(requireActivity(), 30.0F));
            set2.constrainWidth(R.id.fl_time_axis, 0);
            set2.constrainHeight(R.id.fl_time_axis, DisplayUtils.dipToPx(requireActivity(), 70.0F));

            set2.connect(R.id.fl_tools_sd, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set2.connect(R.id.fl_tools_sd, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set2.connect(R.id.fl_tools_sd, ConstraintSet.BOTTOM, R.id.fl_time_axis, ConstraintSet.TOP);
            set2.constrainWidth(R.id.fl_tools_sd, 0);
            set2.constrainHeight(R.id.fl_tools_sd, DisplayUtils.dipToPx(requireActivity(), 45.0F));
            set2.applyTo(mRootView);
        }
        // Motion layouts use mode 2 in landscape. In portrait they use 0 for the normal style and
        // 1 for the simplified one.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (currentType == 0) {
                fourSurfaceMotionLayout.applyConstraintsForMode(2);
            } else {
                fourIjkMotionLayout.applyLayoutMode(2);
            }
        } else {
            if (currentType == 0) {
                fourSurfaceMotionLayout.applyConstraintsForMode(!isFullScreen ? 1 : 0);
            } else {
                fourIjkMotionLayout.applyLayoutMode(!isFullScreen ? 1 : 0);
            }
            fourSurfaceMotionLayout.applyConstraintsForMode(!isFullScreen ? 1 : 0);
        }
        // The style icon and the alarm list only appear in the normal style.
        ivNormalStyle.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        getAlarmRecyclerView().setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
    }

    /**
     * Only type 0 shows the loading text here. States other than 0 and 1 leave it unchanged.
     */
    public final void updateLoadingText(int state) {
        if (currentType == 0) {
            if (state == 0) {
                loadingStateDescTv.setText(getStateDesc(0));
                return;
            }
            if (state == 1) {
                loadingStateDescTv.setText(getStateDesc(1));
            }
        }
    }

    /**
     * Stores the position in playBackState on every call. Only while timeUpdatePending is true
     * does it also move the rulers (when auto refresh is on), print the time, tell the subclass,
     * and check for the end of currentAlarmRecord.
     */
    public final void setRulerTime(int index, int hour, int minute, int second) {
        FileLogger.logWarn("tag",
                androidx.camera.camera2.internal.o00O0O_2.OooO0oo(index,
                "ruler-\u66f4\u65b0\u523b\u5ea6\u5c3a\uff1atype\uff1a", hour, "--\u65f6\u95f4\uff1a", ".").append(minute)
                .append(".").append(second).toString());
        PlaybackManager manager = playBackState;
        manager.hour = hour;
        manager.minute = minute;
        manager.second = second;
        if (timeUpdatePending) {
            if (isRulerAutoRefresh) {
                long seconds = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0OO(minute, 60, hour * 3600, second);
                // 刻度尺的时间以 86400000 毫秒为当天零点
                long timeMillis = seconds * 1000L + 86400000L;
                mRulerView.setCurrentTimeMillis(timeMillis);
                if (mRulerViewFour != null) {
                    mRulerViewFour.setCurrentTimeMillis(timeMillis);
                }
            }
            // Fields are zero-padded to two digits, e.g. 9, 5, 7 prints 09:05:07. Locale.CHINA
            // only fixes the digit style.
            tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second));
            // Only the start fields are filled, so the subclass receives the current position as a
            // record.
            VideoTimeRecord record = new VideoTimeRecord();
            record.StartSecond = second;
            record.StartHour = hour;
            record.StartMinute = minute;
            onRecordSelected(record);
            int currentSeconds = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0OO(minute, 60, hour * 3600, second);
            VideoTimeRecord lastRecord = currentAlarmRecord;
            if (lastRecord != null) {
                int endHour = lastRecord.EndHour;
                // Reaching the end of currentAlarmRecord, one second early included, hands
                // playback to controller index and shows status 1. Example: an end of 10:00:00 is
                // 36000 s, so a tick at 09:59:59 (35999 + 1) already triggers. Records whose end
                // hour is before their start hour never trigger.
                if (endHour >= lastRecord.StartHour && lastRecord.EndMinute * 60 + endHour * 3600 + lastRecord.EndSecond <= currentSeconds + 1) {
                    playBackState.notifyController(index);
                    setVideoViewStatus(1);
                }
            }
        }
    }

    /**
     * Only acts while the selection panel is visible. It leaves ruler selection mode (restoring
     * playback), hides the panel and shows the activity's magic_indicator4 view.
     */
    public final void hideCloudSdLayout() {
        View layout = cloudSdLayout;
        if (layout != null && layout.getVisibility() == View.VISIBLE) {
            setRulerPlaybackMode(false);
            cloudSdLayout.setVisibility(View.GONE);
            Activity activity = getActivity();
            if (activity != null) {
                View indicator = activity.findViewById(R.id.magic_indicator4);
                if (indicator != null) {
                    indicator.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * onConfigurationChanged passes true for landscape. Landscape hides the system bars, makes the
     * window full screen without layout limits, and switches the tool fragment and motion layouts
     * to mode 2. Single-channel layouts also get the pair view mode. It then swaps the portrait
     * toolbars for the landscape one. Portrait restores the window, except four-channel cameras in
     * simplified style, which stay immersive. It then re-applies the style-dependent layout and
     * shows the time axis.
     */
    public final void onOrientationModeChanged(boolean isFullScreen) {
        int typeP = DeviceManager.getInstance().deviceParams.getPairViewMode();
        int hiddenFlags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (isFullScreen) {
            requireActivity().getWindow().getDecorView().setSystemUiVisibility(hiddenFlags);
            requireActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            WindowManager.LayoutParams attributes = requireActivity().getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            requireActivity().getWindow().setAttributes(attributes);
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            if (playBackToolFragment != null) {
                playBackToolFragment.onOrientationChanged(Configuration.ORIENTATION_LANDSCAPE);
            }
            if (currentType == 0) {
                if (playBackState.isFourChannel) {
                    fourSurfaceMotionLayout.applyConstraintsForMode(2);
                } else {
                    surfaceMotionLayout.switchLayout(2, typeP);
                }
            } else if (playBackState.isFourChannel) {
                fourIjkMotionLayout.applyLayoutMode(2);
            } else {
                ikjMotionLayout.setLayoutMode(2, typeP);
            }

            mPreViewControlLayout.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.GONE);
            mToolbarLayoutLand.setVisibility(View.VISIBLE);
            setPauseButtonVisible(true);
            mTimeAxisLayout.setVisibility(View.GONE);
            ivNormalStyle.setVisibility(View.GONE);
        } else {
            // Four-channel cameras in the simplified style keep the immersive flags in portrait.
            // Every other case clears them and shows the system bars.
            if (playBackState.isFourChannel && !playBackState.isPlayBackStyleNormal) {
                requireActivity().getWindow().getDecorView().setSystemUiVisibility(hiddenFlags);
                requireActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                WindowManager.LayoutParams attributes = requireActivity().getWindow().getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                requireActivity().getWindow().setAttributes(attributes);
                requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                WindowManager.LayoutParams attributes = requireActivity().getWindow().getAttributes();
                attributes.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                requireActivity().getWindow().setAttributes(attributes);
                requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }

            if (playBackToolFragment != null) {
                playBackToolFragment.onOrientationChanged(Configuration.ORIENTATION_PORTRAIT);
            }

            // Four-channel layouts take their mode from the style and re-run setFullScreenMode.
            // Single-channel ones use mode 1 with the pair view mode and bring back the control
            // strip.
            if (currentType == 0) {
                if (playBackState.isFourChannel) {
                    fourSurfaceMotionLayout.applyConstraintsForMode(!playBackState.isPlayBackStyleNormal ? 1 : 0);
                    FileLogger.logError(this.tag, "onConfigChange isPlayBackStyleNormal = " + playBackState.isPlayBackStyleNormal);
                    setFullScreenMode(playBackState.isPlayBackStyleNormal);
                } else {
                    surfaceMotionLayout.switchLayout(1, typeP);
                    mPreViewControlLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (playBackState.isFourChannel) {
                    fourIjkMotionLayout.applyLayoutMode(!playBackState.isPlayBackStyleNormal ? 1 : 0);
                    FileLogger.logError(this.tag, "onConfigChange isPlayBackStyleNormal = " + playBackState.isPlayBackStyleNormal);
                    setFullScreenMode(playBackState.isPlayBackStyleNormal);
                } else {
                    ikjMotionLayout.setLayoutMode(1, typeP);
                    mPreViewControlLayout.setVisibility(View.VISIBLE);
                }
            }

            setToolbarHidden(!playBackState.isPlayBackStyleNormal);
            mToolbarLayoutLand.setVisibility(View.GONE);
            setPauseButtonVisible(false);
            mTimeAxisLayout.setVisibility(View.VISIBLE);
        }
        // An open alarm list is closed, because animateAlarmList set its constraints for the old
        // orientation.
        if (rl_alarm.getVisibility() != View.VISIBLE && rl_alarm_cloud.getVisibility() != View.VISIBLE) {
            return;
        }
        closeAlarmList();
    }

    /**
     * Ijk views of the four-channel or single layout. initData hands them to the cloud presenter,
     * so the views must be bound before initData runs.
     */
    public final IjkVideoView[] getSurfaceViews() {
        if (playBackState.isFourChannel) {
            return fourIjkMotionLayout.getSurfaceViews();
        }
        return ikjMotionLayout.getSurfaceViews();
    }

    /**
     * Builds the loading text in stateTextBuilder, emptied first. Status 0 uses the first cached
     * text and any other value the second. Switching between them resets retryCount and calls
     * setPlayStateValue, which zeroes loadingProgress for 0. Example: status 1 with progress 45
     * returns the second text, a space, then 45 and a percent sign as MiscUtils.appendStringInt
     * formats them.
     */
    public final String getStateDesc(int status) {
        StringBuilder sb = stateTextBuilder;
        int length = sb.length();
        if (length != 0) {
            sb.delete(0, length);
        }

        String desc;
        if (status == 0) {
            if (stateDescPlaying == null) {
                stateDescPlaying = getString(R.string.video_play_state_1_desc);
            }
            if (lastStateType != 0) {
                retryCount = 0;
                lastStateType = 0;
                setPlayStateValue(0);
            }
            desc = stateDescPlaying;
        } else {
            if (stateDescLoading == null) {
                stateDescLoading = getString(R.string.video_play_state_2_desc);
            }
            if (lastStateType != 1) {
                retryCount = 0;
                lastStateType = 1;
                setPlayStateValue(1);
            }
            desc = stateDescLoading;
        }

        StringBuilder builder = sb.append(desc).append(" ");
        // retryCount counts 1, 2, 3 and goes back to 0 on the fourth call.
        if (++retryCount > 3) {
            retryCount = 0;
        }
        return MiscUtils.appendStringInt(builder, "%", loadingProgress);
    }

    /**
     * 计算视频结束的毫秒值
     */
    public final long getRecordEndMillis(VideoTimeRecord record) {
        // Uses the same base as getRecordStartMillis. Example: an end of 23:59:59 gives 86399000 +
        // 86400000 = 172799000 ms.
        long hourSeconds = record.EndHour * 3600L;
        return (record.EndMinute * 60L + hourSeconds + record.EndSecond) * 1000L + 86400000L;
    }

    /**
     * Returns true only when the selection panel is visible and skip is set. With the panel
     * visible and skip false, it also closes the panel unless ignore is set, and returns false.
     * With the panel hidden nothing changes.
     */
    public final boolean shouldIgnoreCloudSd(boolean ignore, boolean skip) {
        View layout = cloudSdLayout;
        if (layout != null && layout.getVisibility() == View.VISIBLE) {
            if (skip) {
                return true;
            }
            if (!ignore) {
                hideCloudSdLayout();
            }
        }
        return false;
    }

    /**
     * 计算视频开始的毫秒值
     */
    public final long getRecordStartMillis(VideoTimeRecord record) {
        long hourSeconds = record.StartHour * 3600L;
        return (record.StartMinute * 60L + hourSeconds + record.StartSecond) * 1000L + 86400000L;
    }

    /**
     * Hides every thumbnail, strip and overlay that showScreenShotImage can show.
     */
    public final void hideScreenShotViews() {
        llScreenShot.setVisibility(View.GONE);
        llScreenShotVideo.setVisibility(View.GONE);
        ivScreenShotStart.setVisibility(View.GONE);
        ivScreenShotEnd.setVisibility(View.GONE);
        iv_screen_shot_video_start.setVisibility(View.GONE);
        iv_screen_shot_video_end.setVisibility(View.GONE);
        llScreenShotBottom.setVisibility(View.GONE);
        llScreenShotVideoBottom.setVisibility(View.GONE);
    }

    /**
     * The pause button follows the landscape toolbar, still subject to the overlay checks in
     * setPauseButtonVisible.
     */
    public final void setLandToolbarHidden(boolean hidden) {
        mToolbarLayoutLand.setVisibility(hidden ? View.GONE : View.VISIBLE);
        setPauseButtonVisible(!hidden);
    }

    /**
     * Sets the playback type for the page and for playBackState, and does the one-time ruler setup
     * on the first call. Every call then shows the matching layout and reloads the day's records
     * and alarms onto the ruler.
     */
    public final void initChangeTabFragment(int index) {
        FileLogger.logError("dev", "initChangeTabFragment type  = " + index);
        currentType = index;
        playBackState.type = index;
        // The popup, colors, zoom -300, bar listener and start position are set only once. Later
        // tab switches keep the ruler's state.
        if (!isPlayBackSetup) {
            isPlayBackSetup = true;
            timeUpdatePending = true;

            (scaleRulePop = new ScaleRulePop(requireContext(), this)).setFocusable(true);
            mRulerView.setAlarmBg(getResources().getColor(R.color.color_main));
            mRulerView.setVisitorBg(requireContext().getColor(R.color.alarm_visitor_color));
            mRulerView.setVideoBg(requireContext().getColor(R.color.color_main));
            mRulerView.setZoom(-300);
            if (mRulerViewFour != null) {
                mRulerViewFour.setOrientation(Configuration.ORIENTATION_LANDSCAPE);
                mRulerViewFour.setAlarmBg(getResources().getColor(R.color.color_main));
                mRulerViewFour.setVisitorBg(requireContext().getColor(R.color.alarm_visitor_color));
                mRulerViewFour.setVideoBg(requireContext().getColor(R.color.color_main));
                mRulerViewFour.setZoom(-300);
            }
            // One listener instance serves both rulers, so bar moves on either take the same path.
            PlayBackListener rulerListener = new PlayBackListener(this, 1);
            mRulerView.setOnBarMoveListener(rulerListener);
            if (mRulerViewFour != null) {
                mRulerViewFour.setOnBarMoveListener(rulerListener);
            }
            scaleRulePop.resetProgress();
            // A time passed in the intent places the rulers on it. Without one, they start at the
            // 86400000 mark.
            if (!TextUtils.isEmpty(playBackState.timeString)) {
                PlaybackManager manager = playBackState;
                // Milliseconds since midnight from the requested time, offset by the ruler's
                // 86400000 midnight mark. For example 10:30:00 gives 37800000 before the offset.
                int hourMillis = manager.hour * 3600000;
                int minuteMillis = manager.minute * 60000 + hourMillis;
                long currentTime = manager.second * 1000 + minuteMillis + 86400000L;
                mRulerView.setCurrentTimeMillis(currentTime);
                if (mRulerViewFour != null) {
                    mRulerViewFour.setCurrentTimeMillis(currentTime);
                }
            } else {
                mRulerView.setCurrentTimeMillis(86400000L);
                if (mRulerViewFour != null) {
                    mRulerViewFour.setCurrentTimeMillis(86400000L);
                }
            }
        }

        // Type 1 shows the Ijk layout and any other type the texture layout, in both the
        // four-channel and the single variants.
        if (playBackState.isFourChannel) {
            if (index == 1) {
                fourSurfaceMotionLayout.setVisibility(View.GONE);
                fourIjkMotionLayout.setVisibility(View.VISIBLE);
            } else {
                fourSurfaceMotionLayout.setVisibility(View.VISIBLE);
                fourIjkMotionLayout.setVisibility(View.GONE);
            }
        } else if (index == 1) {
            surfaceMotionLayout.setVisibility(View.GONE);
            ikjMotionLayout.setVisibility(View.VISIBLE);
        } else {
            surfaceMotionLayout.setVisibility(View.VISIBLE);
            ikjMotionLayout.setVisibility(View.GONE);
        }

        PlaybackController playbackController = playBackState.getController(currentType);
        // openFile gets the day as an eight-digit year-month-day string built from playBackState.
        playbackController.openFile(String.format(Locale.CHINA, "%04d%02d%02d", playBackState.year, playBackState.month, playBackState.day));
        // Type 0 always draws its records. Other types draw them only while isAlarmListShown is
        // set.
        if (playbackController.getRecordList() != null && playbackController.getRecordList().size() > 0) {
            if (index == 0) {
                setVideoTimeSlots(playbackController.getRecordList(), true);
            } else {
                setVideoTimeSlots(playbackController.getRecordList(), isAlarmListShown);
            }
        } else {
            mRulerView.setVideoTimeSlot(new ArrayList<>());
        }
        if (playbackController.getRecordDays() != null && playbackController.getRecordDays().size() > 0) {
            setAlarmRecords(playbackController.getRecordDays());
        } else {
            mRulerView.setAlarmTimeSlot(new ArrayList<>());
        }

        // A no-SD notice left from the previous type is removed on every switch.
        if (noSdView.getVisibility() == View.VISIBLE) {
            noSdView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the intent extras into playBackState, then creates the SD controller and the cloud
     * presenter in that order. Both are added to manager.controllers with the same manager.
     * context must be the host Activity, because StatusBarHelper.init casts it.
     */
    public void initData(Context context, Bundle bundle) {
        PlaybackManager manager = playBackState;
        ArrayList controllers = manager.controllers;
        manager.cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        manager.type = bundle.getInt("type", 0);
        manager.isFourChannel = CameraInfoUtils.hasFourMscEntries(manager.cameraInfo);
        bundle.getInt("CAMERA_STREAM_ID", 0);
        manager.vId = bundle.getInt("CAMERA_V_ID", 0);
        manager.notifyControllerIndex = bundle.getInt("CAMERA_FIXED_V_ID", 0);
        // time must be year, month, day, hour, minute and second, separated only by spaces, dashes
        // and colons. After stripping, its first 14 characters must be digits, or
        // substring/parseInt throws.
        String time = bundle.getString("time", "");
        manager.timeString = time;
        if (!TextUtils.isEmpty(time)) {
            String digits = time.replace(" ", "").replace("-", "").replace(":", "");
            manager.year = Integer.parseInt(digits.substring(0, 4));
            manager.month = Integer.parseInt(digits.substring(4, 6));
            manager.day = Integer.parseInt(digits.substring(6, 8));
            manager.hour = Integer.parseInt(digits.substring(8, 10));
            manager.minute = Integer.parseInt(digits.substring(10, 12));
            manager.second = Integer.parseInt(digits.substring(12, 14));
        } else {
            // Without a time the current date is used. Calendar.MONTH is zero-based, hence the +1.
            // Hour, minute and second keep their earlier values.
            Calendar calendar = Calendar.getInstance();
            manager.year = calendar.get(Calendar.YEAR);
            manager.month = calendar.get(Calendar.MONTH) + 1;
            manager.day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        controllers.add(manager.mainController = new DeviceController2(manager, manager.fragment, context));
        // The sound setting is stored per camera serial number in the SOUNDINFOS preferences and
        // is off by default.
        manager.soundOn = (manager.preferences = context.getSharedPreferences("SOUNDINFOS", 0))
                .getBoolean(manager.cameraInfo.getSnNum(), false);
        StatusBarHelper.init((Activity) context);
        // Rebuilds timeString as 14 zero-padded digits, so month 3 becomes 03.
        if (!TextUtils.isEmpty(manager.timeString)) {
            manager.timeString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", manager.year,
                    manager.month, manager.day, manager.hour, manager.minute, manager.second);
        }
        BasePlayBackFragment view;
        // The cloud presenter gets the start time only when the page opened on type 1. It plays
        // into the Ijk views from getSurfaceViews.
        controllers.add(manager.cloudPlayer = new CloudPlaybackPresenter(manager, view = manager.fragment, context,
                manager.type == 1 ? manager.timeString : null, view.getSurfaceViews()));
    }

    /**
     * Sizes the four-channel page: the alarm list at half the display width, then the preview and
     * the no-SD view per orientation and style, and last the small preview card.
     */
    public final void initFourLayout(int mOrientation) {
        getAlarmRecyclerView().setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = getAlarmRecyclerView().getLayoutParams();
        layoutParams.width = DisplayUtils.getDisplayWidth(getActivity()) / 2;
        getAlarmRecyclerView().setLayoutParams(layoutParams);
        ViewGroup.MarginLayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) mLlPreview.getLayoutParams();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) noSdView.getLayoutParams();
        // Landscape fills the screen with the preview and the no-SD view and shows the landscape
        // alarm panel.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            cl_alarm_layout_land.setVisibility(View.VISIBLE);
        } else {
            if (playBackState.isPlayBackStyleNormal) {
                FileLogger.logError("videoSize", "\u666e\u901a\u9884\u89c8\u6a21\u5f0f");
                FileLogger.logError("videoSize", "statusBarTop = " + ConfigUtils.statusBarTop);
                int screenHeight = DisplayUtils.getScreenHeight(requireContext());
                int screenWidth = DisplayUtils.getScreenWidth(requireContext());
                int toolbarHeight = DensityUtil.dp2px(48, requireContext());
                FileLogger.logError("videoSize", "\u5c4f\u5e55\u9ad8\u5ea6 = " + screenHeight);
                FileLogger.logError("videoSize", "\u5c4f\u5e55\u5bbd\u5ea6 = " + screenWidth);
                FileLogger.logError("videoSize", "toolbar\u9ad8\u5ea6 = " + toolbarHeight);
                int controlHeight = ((ConstraintLayout.LayoutParams) mPreViewControlLayout.getLayoutParams()).height;
                int margin = DensityUtil.dp2px(71, requireContext());
                int availableHeight = DisplayUtils.getScreenHeight(getActivity()) - toolbarHeight - controlHeight;
                int toolsSize = ((ConstraintLayout.LayoutParams) fl_tools_sd.getLayoutParams()).height;
                int width = ScreenSize.screenWidth;
                // The preview gets 9/8 of the width plus 9/32 of it (45/32 in all) when that still
                // fits above the tools. Otherwise it takes the available height less 71 dp.
                // Example: width 1080 gives 1215 + 303 = 1518 px.
                int height9 = width * 9;
                int videoHeight = height9 / 8;
                int extraHeight = height9 / 32;
                if (availableHeight > toolsSize + videoHeight + extraHeight) {
                    layoutParams1.width = width;
                    layoutParams1.height = extraHeight + videoHeight;
                } else {
                    layoutParams1.width = width;
                    layoutParams1.height = availableHeight - margin;
                }
                mRootView.setBackgroundColor(getResources().getColor(R.color.bg_color_home));
                mRulerView.setBackgroundColor(getResources().getColor(R.color.bg_color_custom_2));
            } else {
                FileLogger.logError("videoSize", "\u7cbe\u7b80\u6a21\u5f0f");
                // In the simplified style the height is the screen height less 100 dp, and the
                // width is 16/36 of it. Example: 2040 px tall gives 2040 * 16 / 36 = 906 px wide.
                layoutParams1.width = (layoutParams1.height = DisplayUtils.getScreenHeight(requireContext())
                        - DensityUtil.dp2px(100, requireContext())) * 16 / 36;
                mRootView.setBackgroundColor(getResources().getColor(R.color.black));
                mRulerView.setBackgroundColor(Color.parseColor("#000000"));
                mTimeAxisLayout.setBackgroundColor(Color.parseColor("#000000"));
            }
            cl_alarm_layout_land.setVisibility(View.GONE);
            // Portrait also resets the window flags and the tools and time-axis constraints for
            // the current style.
            setFullScreenMode(playBackState.isPlayBackStyleNormal);
        }
        mLlPreview.setLayoutParams(layoutParams1);
        noSdView.setLayoutParams(params);
        RelativeLayout.LayoutParams smallParams = (RelativeLayout.LayoutParams) mPreviewSmallLayout.getLayoutParams();
        int width = ScreenSize.screenWidth;
        // The small preview card is half the width, and its height is 9/32 of that half. Example:
        // 1080 gives 540 by 151.
        smallParams.width = width / 2;
        smallParams.height = width * 9 / 64;
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            smallParams.bottomMargin = DisplayUtils.dipToPx(requireActivity(), 15.0F);
        } else {
            smallParams.bottomMargin = DisplayUtils.dipToPx(requireActivity(), 75.0F);
        }
        mPreviewSmallLayout.setLayoutParams(smallParams);
    }

    /**
     * Flips between the normal and simplified portrait styles. The tool fragment shows its full
     * portrait tools for normal and the simple ones otherwise. The four-channel layout and the top
     * toolbar are then redone. The tool fragment must exist.
     */
    public final void toggleNormalStyle() {
        PlaybackManager manager = playBackState;
        boolean wasNormal = manager.isPlayBackStyleNormal;
        boolean isNormal = manager.isPlayBackStyleNormal = !wasNormal;
        PairPlayBackToolFragment toolFragment = playBackToolFragment;
        toolFragment.portraitToolsShown = isNormal;
        toolFragment.mToolPortrait.setVisibility(!wasNormal ? View.VISIBLE : View.GONE);
        toolFragment.mToolPortraitSimple.setVisibility(wasNormal ? View.VISIBLE : View.GONE);
        initFourLayout(orientation);
        setToolbarHidden(!playBackState.isPlayBackStyleNormal);
    }

    /**
     * Recording state is whatever Boolean the record button's tag holds, false when no tag is set.
     */
    public final boolean isRecording(int type) {
        PairPlayBackToolFragment toolFragment = playBackToolFragment;
        if (toolFragment != null && toolFragment.iv_record.getTag() != null) {
            return (Boolean) toolFragment.iv_record.getTag();
        }
        return false;
    }

    /**
     * Four-channel cameras get video click listeners with codes 0 and 2. Single-channel layouts
     * get layout click listeners 3 and 4, plus low-power mode for power-managed cameras whose
     * devTypeID is not 4.
     */
    public void initSurfaceViews() {
        surfaceViews[0] = smallSurfaceLeft;
        surfaceViews[1] = smallSurfaceRight;

        if (playBackState.isFourChannel) {
            fourSurfaceMotionLayout.bindCameraInfo(playBackState.cameraInfo);
            fourSurfaceMotionLayout.setOnVideoClickListener(new PlayBackListener(this, 0));
            fourIjkMotionLayout.bindCameraTags(playBackState.cameraInfo);
            fourIjkMotionLayout.setOnVideoClickListener(new PlayBackListener(this, 2));
            return;
        }
        ikjMotionLayout.setOnLayoutClickListener(new PlayBackListener(this, 3));
        surfaceMotionLayout.setOnLayoutClickListener(new PlayBackListener(this, 4));
        ikjMotionLayout.setLowPower(CameraInfoUtils.isPowerManaged(playBackState.cameraInfo) && playBackState.cameraInfo.getDevTypeID() != 4);
        surfaceMotionLayout.setLowPower(CameraInfoUtils.isPowerManaged(playBackState.cameraInfo) && playBackState.cameraInfo.getDevTypeID() != 4);
    }

    /**
     * Without network it shows a toast and sets status -1, which ends on the connecting overlay
     * with its 30 s countdown. Otherwise the controller for type resumes.
     */
    public final void refreshPlayBack(int type) {
        if (!AppUtil.isNetworkAvailable(requireActivity())) {
            showToast(R.string.toast_network_error);
            setVideoViewStatus(-1);
            return;
        }
        PlaybackController controller = playBackState.getController(type);
        if (controller != null) {
            controller.resumePlayback();
        }
    }

    /**
     * 控制器切换
     */
    public final void onTabSwitched(int mType) {
        if (isDestroyed) {
            return;
        }
        showRecordingIndicator(false);
        PairPlayBackControlFragmentNew controlFragment = playBackControlFragment;
        if (controlFragment != null) {
            ArrayList controlViews = controlFragment.controlViews;
            PlayControlViews.refreshViews(controlFragment.playbackInfo.cameraInfo, controlViews);
        }
        if (playBackToolFragment != null) {
            playBackToolFragment.setControlsEnabled(true);
        }
        setPauseButtonVisible(true);
    }

    /**
     * Reloads the current type's day and redraws the ruler. The controller comes from currentType,
     * while type only chooses the coloring and whether video slots are drawn.
     */
    public final void refreshRulerData(int type) {
        PlaybackController playbackController = playBackState.getController(currentType);
        playbackController.openFile(String.format(Locale.CHINA, "%04d%02d%02d", playBackState.year, playBackState.month, playBackState.day));
        // Cameras with a positive Ppc reconfigure both ruler adapters. Type 0 turns on visitor
        // mode and interaction with a color map for keys 1 and -1. Other types turn both off with
        // empty maps. Width -1 is MATCH_PARENT.
        if (playBackState.cameraInfo.getPpc() > 0) {
            HashMap<Integer, Integer> colorMap = new HashMap<>();
            colorMap.put(1, Color.parseColor("#FFB54E"));
            colorMap.put(-1, -19122);
            mRulerView.getLayoutParams().width = -1;
            if (type == 0) {
                IntegratedRulerView rulerView = mRulerView;
                RulerViewConfig timeAdapter = rulerView.horizontalRuler.timeAdapter;
                if (timeAdapter != null) {
                    timeAdapter.visitorMode = true;
                    timeAdapter.alarmMap = colorMap;
                }
                RulerAdapter rulerAdapter = rulerView.verticalRuler.adapter;
                if (rulerAdapter != null) {
                    rulerAdapter.interactive = true;
                    rulerAdapter.labelMap = colorMap;
                }
            } else {
                IntegratedRulerView rulerView = mRulerView;
                HashMap<Integer, Integer> emptyMap = new HashMap<>();
                RulerViewConfig timeAdapter = rulerView.horizontalRuler.timeAdapter;
                if (timeAdapter != null) {
                    timeAdapter.visitorMode = false;
                    timeAdapter.alarmMap = emptyMap;
                }
                RulerAdapter rulerAdapter = rulerView.verticalRuler.adapter;
                if (rulerAdapter != null) {
                    rulerAdapter.interactive = false;
                    rulerAdapter.labelMap = emptyMap;
                }
            }
        }
        if (playbackController.getRecordList() != null && playbackController.getRecordList().size() > 0) {
            if (type == 0) {
                setVideoTimeSlots(playbackController.getRecordList(), true);
            } else {
                setVideoTimeSlots(playbackController.getRecordList(), isAlarmListShown);
            }
        } else {
            mRulerView.setVideoTimeSlot(new ArrayList<>());
        }
        if (playbackController.getRecordDays() != null && playbackController.getRecordDays().size() > 0) {
            setAlarmRecords(playbackController.getRecordDays());
            return;
        }
        mRulerView.setAlarmTimeSlot(new ArrayList<>());
    }

    /**
     * Empties video and alarm marks on the main ruler and, when present, on the four-channel
     * ruler.
     */
    public final void clearRulerSlots() {
        mRulerView.setVideoTimeSlot(new ArrayList<>());
        mRulerView.setAlarmTimeSlot(new ArrayList<>());
        if (mRulerViewFour != null) {
            mRulerViewFour.setVideoTimeSlot(new ArrayList<>());
            mRulerViewFour.setAlarmTimeSlot(new ArrayList<>());
        }
    }

    /**
     * 0 resets loadingProgress to 0 and -1 sets it to 100. Any other value leaves it unchanged.
     */
    public final void setPlayStateValue(int status) {
        if (status == 0) {
            loadingProgress = 0;
            return;
        }
        if (status != 1 && status == -1) {
            loadingProgress = 100;
        }
    }

    /**
     * Writes the date with zero-padded month and day to whichever calendar labels exist.
     */
    public final void updateCalendarText() {
        String date = String.format(Locale.CHINA, "%d-%02d-%02d", playBackState.year, playBackState.month, playBackState.day);
        if (tv_calendar_portrait != null) {
            tv_calendar_portrait.setText(date);
        }
        if (tv_calendar_land != null) {
            tv_calendar_land.setText(date);
        }
        FileLogger.logError("dev", "setAlarmCalendarText time = ".concat(date));
    }

    /**
     * The landscape pause button only shows while no loading, refresh or no-SD overlay is up. In
     * portrait, or with any overlay, it is hidden whatever isVisible says.
     */
    public final void setPauseButtonVisible(boolean isVisible) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && loadingView.getVisibility() == View.GONE
                && btn_refresh.getVisibility() == View.GONE && noSdView.getVisibility() == View.GONE) {
            mVideoPause.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            return;
        }
        mVideoPause.setVisibility(View.GONE);
    }

    /**
     * 设置刻度尺数据
     */
    public final void setVideoTimeSlots(List<VideoTimeRecord> list, boolean showVideoSlots) {
        if (currentType == 1) {
            isAlarmListShown = showVideoSlots;
        }
        if (playBackState.cameraInfo.getPpc() > 0) {
            HashMap<Integer, Integer> colorMap = new HashMap<>();
            colorMap.put(1, Color.parseColor("#FFB54E"));
            colorMap.put(-1, -19122);
            mRulerView.getLayoutParams().width = -1;

            if (currentType == 0) {
                IntegratedRulerView rulerView = mRulerView;
                RulerViewConfig timeAdapter = rulerView.horizontalRuler.timeAdapter;
                if (timeAdapter != null) {
                    timeAdapter.visitorMode = true;
                    timeAdapter.alarmMap = colorMap;
                }
                RulerAdapter rulerAdapter = rulerView.verticalRuler.adapter;
                if (rulerAdapter != null) {
                    rulerAdapter.interactive = true;
                    rulerAdapter.labelMap = colorMap;
                }
            } else {
                IntegratedRulerView rulerView = mRulerView;
                HashMap<Integer, Integer> emptyMap = new HashMap<>();
                RulerViewConfig timeAdapter = rulerView.horizontalRuler.timeAdapter;
                if (timeAdapter != null) {
                    timeAdapter.visitorMode = false;
                    timeAdapter.alarmMap = emptyMap;
                }
                RulerAdapter rulerAdapter = rulerView.verticalRuler.adapter;
                if (rulerAdapter != null) {
                    rulerAdapter.interactive = false;
                    rulerAdapter.labelMap = emptyMap;
                }
            }
        }
        if (list != null && list.size() > 0) {
            if (showVideoSlots) {
                ArrayList<TimeSlot> timeList = new ArrayList<>();
                VideoTimeRecord firstRecord = list.get(0);
                for (VideoTimeRecord timeRecord : list) {
                    TimeSlot timeSlot = new TimeSlot(86400000, getRecordStartMillis(timeRecord), getRecordEndMillis(timeRecord));
                    timeSlot.index = timeRecord.recordType;
                    timeSlot.hourValues = timeRecord.eventList;
                    timeSlot.itemValues = timeRecord.aiList;
                    timeList.add(timeSlot);
                }
                FileLogger.logError("dev", "view setVideoTime = " + timeList.toString());
                mRulerView.setVideoTimeSlot(timeList);
                if (mRulerViewFour != null) {
                    mRulerViewFour.setVideoTimeSlot(timeList);
                }
            } else {
                mRulerView.setVideoTimeSlot(new ArrayList<>());
                if (mRulerViewFour != null) {
                    mRulerViewFour.setVideoTimeSlot(new ArrayList<>());
                }
            }
            // currentAlarmRecord is taken from the new list here. setRulerTime compares against
            // its end time.
            currentAlarmRecord = (VideoTimeRecord) androidx.core.provider.OooO0o_2.OooO0o0(1, list);
        }
    }

    /**
     * Hook run after an alarm list starts sliding in. It is empty here.
     */
    public void onCloudSdShown() {}

    /**
     * shouldRecord chooses the drawables: true gives the start icons, false the stop ones. The
     * tool fragment's refresh button also keeps the value as its tag.
     */
    public final void setPlayIcon(int status, boolean shouldRecord) {
        mVideoPause.setImageResource(shouldRecord ? R.drawable.ic_pair_video_paly_start_land
                : R.drawable.ic_pair_video_paly_stop_land);
        PairPlayBackToolFragment toolFragment = playBackToolFragment;
        if (toolFragment != null) {
            toolFragment.mVideoRefresh.setImageResource(shouldRecord ? R.drawable.ic_pair_video_paly_start
                    : R.drawable.ic_pair_video_paly_stop);
            toolFragment.mVideoRefresh.setTag(Boolean.valueOf(shouldRecord));
        }
    }

    public final void showPasswordDialog(SuccessCallback callback) {
        if (getActivity() != null) {
            // Without a callback, a new modal dialog is built on every call. Its editor action,
            // cancel and confirm listeners all get this fragment and the same null callback.
            if (callback == null) {
                passwordDialog = new Dialog(getActivity());
                View inputLayout = getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
                View mNegativeButton = (TextView) inputLayout.findViewById(R.id.negativeButton);
                View mPositiveButton = (TextView) inputLayout.findViewById(R.id.positiveButton);
                EditText mTextInput = (EditText) inputLayout.findViewById(R.id.et_password);
                // The input is masked text.
                mTextInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mTextInput.setOnEditorActionListener(new PasswordEditorActionListener(mTextInput, this, callback));
                mNegativeButton.setOnClickListener(new TabClickListener(mTextInput, this, callback));
                mPositiveButton.setOnClickListener(new PlayBackPasswordClickListener(mTextInput, this, callback));
                // Runs 200 ms later, after show() has put the field on screen.
                mTextInput.postDelayed(new ViewActionRunnable(0, this, mTextInput), 200L);
                // Back presses and outside taps do not dismiss it.
                passwordDialog.setCancelable(false);
                Window window = passwordDialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
                passwordDialog.setContentView(inputLayout);
                passwordDialog.show();
                return;
            }
            // With a callback no dialog appears. The inline password entry is shown, and if the
            // last attempt was flagged wrong, one toast is shown and the flag cleared.
            ll_input_pwd.setVisibility(View.VISIBLE);
            if (isPasswordWrong) {
                showToast(getString(R.string.device_setting_video_encryption_wrong_pwd));
                isPasswordWrong = false;
            }
        }
    }

    /**
     * Re-anchors the given alarm panel for the orientation and then slides it in or out. Every
     * call reloads the animations, so show and hide stay consistent with the current orientation.
     */
    public void animateAlarmList(View view, boolean isVisible) {
        ConstraintSet set = new ConstraintSet();
        set.clone(mRootView);
        set.clear(view.getId());
        // Landscape gives a full-height 335 dp panel, pushed to the end edge by the 1.0 horizontal
        // bias, on a translucent background with sideways slides. Its back, close and type buttons
        // are hidden.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            set.connect(view.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(view.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.connect(view.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(view.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.constrainWidth(view.getId(), DensityUtil.dp2px(335, requireActivity()));
            set.constrainHeight(view.getId(), 0);
            set.setHorizontalBias(view.getId(), 1.0F);
            set.applyTo(mRootView);

            view.setBackgroundColor(requireContext().getColor(R.color.bg_black_alpha_90));

            iv_cloud_alarm_back.setVisibility(View.GONE);
            tv_close.setVisibility(View.GONE);
            iv_type_screen.setVisibility(View.GONE);
            inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.out_to_start);
            outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.out_to_end);
        } else {
            // Portrait fills the area from below ll_sd_play_back to the bottom, with its buttons
            // shown and vertical slides.
            set.connect(view.getId(), ConstraintSet.TOP, R.id.ll_sd_play_back, ConstraintSet.BOTTOM);
            set.connect(view.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.connect(view.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(view.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.constrainWidth(view.getId(), ConstraintSet.MATCH_CONSTRAINT);
            set.constrainHeight(view.getId(), ConstraintSet.MATCH_CONSTRAINT);
            set.applyTo(mRootView);

            view.setBackgroundColor(requireContext().getColor(R.color.bg_singlevideo));

            iv_cloud_alarm_back.setVisibility(View.VISIBLE);
            tv_close.setVisibility(View.VISIBLE);
            iv_type_screen.setVisibility(View.VISIBLE);

            inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
            outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_out);
        }

        // Showing starts the in animation and then calls onCloudSdShown.
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(inAnimation);
            onCloudSdShown();
            return;
        }
        // 退场动画结束后由监听隐藏视图
        view.setVisibility(View.VISIBLE);
        // The view is left visible so the out animation can play. HideOnAnimationEndListener gets
        // it with code 1.
        outAnimation.setAnimationListener(new HideOnAnimationEndListener(view, 1));
        view.startAnimation(outAnimation);
    }

    /**
     * Passes shouldResume to setPaused on the current type's controller, if one exists.
     */
    public final void setRecordState(int channelIndex, boolean shouldResume) {
        PlaybackController controller = playBackState.getController(currentType);
        if (controller != null) {
            controller.setPaused(shouldResume);
        }
    }

    public final void showCloudEntry() {
        // The preference key is the user-prefixed device ID plus a fixed suffix. After the key
        // checks, both SD-playback cloud entry layouts end up hidden.
        String key = CommonUtils2.prefixWithUserId(playBackState.cameraInfo.getDeviceID()) + "cloudEntrySDPlayback";
        boolean flagSet = DeviceState.INSTANCE.isFlagSet(key);
        long storedValue = PreferenceStore.defaultStore.getLong(key, 3L);
        boolean isNewDay = PreferenceStore.isDayExpired(key);
        View cloudSDLayout = rootLayout.findViewById(R.id.layoutCloudEntrySDPlayback);
        View cloudSDLayout2 = rootLayout.findViewById(R.id.layoutCloudEntrySDPlayback2);
        if (!flagSet && storedValue > 0L && isNewDay) {
            CameraInfoUtils.isCloudExpired(playBackState.cameraInfo);
        }
        cloudSDLayout.setVisibility(View.GONE);
        cloudSDLayout2.setVisibility(View.GONE);
    }

    /**
     * Only type 1 shows the cloud-encrypted entry. Other types leave it as it is.
     */
    public final void setCloudEncryptedVisible(boolean isCloudEncrypted) {
        if (getPlayBackType() != 1) {
            return;
        }
        cloudEncryptedLl.setVisibility(isCloudEncrypted ? View.VISIBLE : View.GONE);
    }

    /**
     * Hook for four-channel alarms, opened by onAlarmButtonClick when alarms exist. It is empty
     * here.
     */
    public void showFourAlarmList() {}

    /**
     * Redraws the alarm list after its layout has changed (PairPlayBackToolFragment moves it for
     * landscape); subclasses add their own empty-view handling.
     */
    public void refreshAlarmList() {
        RecyclerView.Adapter alarmAdapter = alarmMsgRecyclerView.getAdapter();
        if (alarmAdapter != null) {
            alarmAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Showing only acts while the view is gone, so repeated calls do not redo the text or the
     * ordering. When CameraInfoUtils.isDeviceType11 holds and the NVR channel id is positive, the
     * no-disk text replaces the description and its icons are removed. bringToFront lifts the view
     * above the surfaces.
     */
    public final void setNoSdVisible(boolean isNoSd) {
        if (isNoSd) {
            if (noSdView.getVisibility() == View.GONE) {
                noSdView.setVisibility(View.VISIBLE);
                CameraInfo cameraInfo = playBackState.cameraInfo;
                if (CameraInfoUtils.isDeviceType11(cameraInfo) && cameraInfo.getNvrChannelId() > 0) {
                    tv_desc.setText(getString(R.string.device_no_disk));
                    TextView textView = tv_desc;
                    if (CommonUtils3.isViewAlive(textView)) {
                        textView.setCompoundDrawables(null, null, null, null);
                    }
                }
                noSdView.bringToFront();
                if (CameraInfoUtils.isCloudExpired(playBackState.cameraInfo)) {
                    showCloudEntry();
                    return;
                }
            }
        } else if (noSdView.getVisibility() == View.VISIBLE) {
            noSdView.setVisibility(View.GONE);
        }
    }

    /**
     * true enters range selection: the main controller stops reconnecting and goes silent, the
     * icons show stop, and the auto-refresh and playback flags clear here and in the host
     * activity. Both rulers then get a selection limited to 120 to 300 s, with rulerScrollListener
     * attached. false clears the selection, restores sound, reconnect and flags, and detaches the
     * listener.
     */
    public final void setRulerPlaybackMode(boolean isPlayBack) {
        if (isPlayBack) {
            // 进入选区模式：暂停自动刷新
            DeviceController2 mainController = playBackState.mainController;
            mainController.reconnectEnabled = false;
            mainController.soundOn = false;
            mainController.setVolume(0);
            setPlayIcon(0, false);
            isPlayBackActive = false;
            getPlayBackActivity().isPlayBackStarted = false;
            isRulerAutoRefresh = false;
            // The PVM/SFI check that PlaybackSdFragment's clip mode sizes its minimum by; this page
            // keeps the fixed 120 s minimum below, so its answer is not used.
            CameraInfoUtils.hasPvmOrSfi(playBackState.cameraInfo);

            // 设置选区时间范围
            IntegratedRulerView m3 = mRulerView;
            RulerView ruler = m3.horizontalRuler;
            // The max and min only hold the bounds within 1 s and one day. The span that results
            // is 120 to 300 s.
            ruler.minSelectedSpanSec = Math.max(120, 1);
            ruler.maxSelectedSpanSec = Math.min(300, 86400);
            VerticalRulerView ruler2 = m3.verticalRuler;
            ruler2.minSelectedAreaSec = Math.max(120, 1);
            ruler2.maxSelectedAreaSec = Math.min(300, 86400);

            mRulerView.setSelectedAreaOpMode(1);
            mRulerView.setSelectedAreaSecAroundCenter(150);
            IntegratedRulerView m2 = mRulerView;
            PlaybackTimeUpdater rulerSelectListener = rulerScrollListener;
            RulerView ruler3 = m2.horizontalRuler;
            ruler3.selectedAreaListeners.add(rulerSelectListener);
            // An existing selection is announced again from one second before its start, so the
            // newly added listener learns the current range at once. The vertical ruler gets the
            // same treatment.
            if (ruler3.getSelectedArea() != null) {
                ruler3.notifySelectedAreaChanged((int) (ruler3.selectedStartSec - 1.0F), 0);
            }
            VerticalRulerView ruler4 = m2.verticalRuler;
            ruler4.selectionListeners.add(rulerSelectListener);
            if (ruler4.getSelectedArea() != null) {
                ruler4.notifySelectedAreaChanged((int) (ruler4.selectedAreaStart - 1.0F), 0);
            }
            return;
        }
        // 退出选区模式：恢复自动刷新
        IntegratedRulerView m = mRulerView;
        m.horizontalRuler.clearSelectedArea();
        VerticalRulerView ruler2 = m.verticalRuler;
        // -1 in both bounds means no selection. The redraw is posted for the next animation frame.
        ruler2.selectedAreaEnd = -1.0F;
        ruler2.selectedAreaStart = -1.0F;
        ViewCompat.postInvalidateOnAnimation(ruler2);
        PlaybackManager glo = playBackState;
        DeviceController2 devCtl = glo.mainController;
        devCtl.soundOn = true;
        devCtl.reconnectEnabled = true;
        // Local playback restarts from 0 only for cameras without an NVR UUID. For NVR cameras the
        // play icon is left unchanged.
        if (TextUtils.isEmpty(glo.cameraInfo.getNvrUUID())) {
            devCtl.startLocalPlayback(0, false);
            setPlayIcon(0, true);
        }
        isPlayBackActive = true;
        getPlayBackActivity().isPlayBackStarted = true;
        isRulerAutoRefresh = true;
        IntegratedRulerView m2 = mRulerView;
        PlaybackTimeUpdater rulerSelectListener = rulerScrollListener;
        m2.horizontalRuler.selectedAreaListeners.remove(rulerSelectListener);
        m2.verticalRuler.selectionListeners.remove(rulerSelectListener);
    }

    /**
     * Places a capture thumbnail: index 0 goes to the start slot, 1 to the end slot, 2 and 3 to
     * the bottom row's left and right. Source 2 also shows the video strip and the play overlays,
     * with the bottom video strip only for four-channel cameras. Other indexes only reveal the
     * strip.
     */
    public final void showScreenShotImage(int mType, Uri uri, int mSource) {
        FileLogger.logError("dev", "showScreenShotImage index = " + mType);
        llScreenShot.setVisibility(View.VISIBLE);
        if (mSource == 2) {
            llScreenShotVideo.setVisibility(View.VISIBLE);
            if (CameraInfoUtils.hasFourMscEntries(playBackState.cameraInfo)) {
                llScreenShotVideoBottom.setVisibility(View.VISIBLE);
            } else {
                llScreenShotVideoBottom.setVisibility(View.GONE);
            }
        } else {
            llScreenShotVideo.setVisibility(View.GONE);
            llScreenShotVideoBottom.setVisibility(View.GONE);
        }

        FileLogger.logError("showScreenShotImage",
                MiscUtils.buildWithInt(mType, "index = ", "  Uri = ").append(uri.getPath()).toString());

        if (mType == 0) {
            ivScreenShotStart.setVisibility(View.VISIBLE);
            ivScreenShotStart.setImageURI(uri);
            if (mSource == 2) {
                iv_screen_shot_video_start.setVisibility(View.VISIBLE);
                return;
            }
            iv_screen_shot_video_start.setVisibility(View.GONE);
            return;
        }
        if (mType == 1) {
            ivScreenShotEnd.setVisibility(View.VISIBLE);
            ivScreenShotEnd.setImageURI(uri);
            if (mSource == 2) {
                iv_screen_shot_video_end.setVisibility(View.VISIBLE);
                return;
            }
            iv_screen_shot_video_end.setVisibility(View.GONE);
            return;
        }
        if (mType == 2) {
            llScreenShotBottom.setVisibility(View.VISIBLE);
            ivScreenShotLeft.setImageURI(uri);
            return;
        }
        if (mType == 3) {
            llScreenShotBottom.setVisibility(View.VISIBLE);
            ivScreenShotRight.setImageURI(uri);
        }
    }

    /**
     * Ignored unless the fragment is attached. Messages are matched by their localized text. The
     * no-cloud and no-record texts become the inline tip with an image, and no-record also updates
     * the cloud entry when the plan has expired. Code -1 opens a dialog once per distinct message
     * while it stays in shownErrorMessages. Everything else becomes a toast.
     */
    public final void showErrorTip(int code, String msg) {
        if (isAdded() && !isDetached()) {
            if (msg.equals(getString(R.string.toast_no_cloud_record))) {
                ll_tip.setVisibility(View.VISIBLE);
                iv_tip.setVisibility(View.VISIBLE);
                iv_tip.setImageResource(R.drawable.ic_single_video_no_cloud);
                tv_tip.setText(msg);
                return;
            }
            if (msg.equals(getString(R.string.toast_no_records))) {
                ll_tip.setVisibility(View.VISIBLE);
                iv_tip.setVisibility(View.VISIBLE);
                iv_tip.setImageResource(R.drawable.ic_single_video_no_local);
                tv_tip.setText(msg);
                if (CameraInfoUtils.isCloudExpired(playBackState.cameraInfo)) {
                    showCloudEntry();
                }
            } else if (code == -1) {
                HashSet<String> messages = shownErrorMessages;
                if (!messages.contains(msg)) {
                    messages.add(msg);
                    CommonUtils2.showSimpleDialog(requireContext(), msg, new SceneDialogClickListener(5), true)
                            .setOnDismissListener(new RemoveOnDismissListener(this, msg));
                }
            } else {
                showToast(msg);
            }
        }
    }

    /**
     * Forwards the single-screen and save flags to the tool fragment when it exists.
     */
    public final void showRecordView(int playbackType, boolean isSingleScreen, boolean showSave) {
        PairPlayBackToolFragment toolFragment = playBackToolFragment;
        if (toolFragment != null) {
            toolFragment.showRecordView(isSingleScreen, showSave);
        }
    }

    /**
     * Tips go through ToastLogUploader with type 1 rather than a direct Toast.
     */
    public final void showTip(String msg) {
        ToastLogUploader.getInstance().sendToastMessage(1, msg);
    }

    // 切换事件标尺
    public void toggleEventRuler() {
        // Single-channel cameras ignore the toggle. The icon is chosen from the state before the
        // flip, then updateEventRulerViews applies the new state.
        if (!playBackState.isFourChannel) {
            return;
        }
        boolean wasSwitched = isEventRulerSwitched;
        isEventRulerSwitched = !wasSwitched;
        if (iv_camera_playback_event_switch_ruler != null) {
            iv_camera_playback_event_switch_ruler.setImageResource(!wasSwitched
                    ? R.drawable.ic_camera_playback_event_switch2_ruler
                    : R.drawable.ic_camera_playback_event_switch2_ruler2);
        }
        updateEventRulerViews();
    }

    /**
     * Cancels and forgets the loading countdown. A second call finds null and does nothing.
     */
    public final void cancelLoadingTimer() {
        CountDownTimer countDownTimer = loadingCountDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            loadingCountDownTimer = null;
        }
    }

    /**
     * Central overlay state machine. -1 means offline, 0 loading, 1 failed with refresh, 2 resume,
     * 3 loaded with a delayed task, 8 connecting. Unknown values only do the common cleanup.
     */
    public final void setVideoViewStatus(int status) {
        FileLogger.logError("dev", "videoViewStatus status = " + status);

        // A status-3 task still waiting for this type is cancelled, so the newer status wins.
        Runnable existingTask = runnableMap.get(currentType);
        if (existingTask != null) {
            mainHandler.removeCallbacks(existingTask);
        }

        // Every status except 2 stops the countdown. Status 2 only resumes playback and leaves the
        // countdown running.
        if (status != 2) {
            cancelLoadingTimer();
        }

        switch (status) {
            // -1 hides the overlay and then recurses into status 8, ending on the connecting text
            // with a 30 s countdown.
            case -1:
                loadingView.setVisibility(View.GONE);
                loadingStateDescTv.setVisibility(View.GONE);
                setPlayStateValue(0);
                tvReconnectionDes.setVisibility(View.GONE);
                setVideoViewStatus(8);
                break;

            case 0:
                // Status 0 shows the loading overlay with a 100 s countdown, after removing the
                // tip, the password entry and the refresh button.
                if (currentType == 0) {
                    setNoSdVisible(false);
                }
                if (ll_tip.getVisibility() == View.VISIBLE) {
                    ll_tip.setVisibility(View.GONE);
                }
                ll_input_pwd.setVisibility(View.GONE);
                btn_refresh.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                setPauseButtonVisible(false);

                // The cloud type (1) always uses the second state text. The local type uses it
                // only while the device controller is switching, and the first otherwise.
                int playbackState = 1;
                if (currentType != 1) {
                    FenrofenDeviceController controller = DeviceManager.getInstance().deviceController;
                    if (controller != null && controller.isSwitching()) {
                        loadingStateDescTv.setText(getStateDesc(1));
                    } else {
                        playbackState = 0;
                    }
                }
                loadingStateDescTv.setText(getStateDesc(playbackState));
                loadingStateDescTv.setVisibility(View.VISIBLE);
                cancelLoadingTimer();
                loadingCountDownTimer = new BasePlayBackProgressTimer(this, 100000L, false).start();
                break;

            case 1:
                FileLogger.logWarn("BasePlayBackFragment",
                        "view \u5c42-\u83b7\u53d6\u672c\u5730\u56de\u653e\u4e00\u5929\u6240\u6709\u7684\u5f55\u50cf\u5931\u8d25\uff1a\u91cd\u8bd5\u3002\u3002\u3002");
                // Status 1 shows the refresh button, disables the tools, and closes the record UI
                // if a recording was running.
                loadingView.setVisibility(View.GONE);
                loadingStateDescTv.setVisibility(View.GONE);
                btn_refresh.setVisibility(View.VISIBLE);
                setPlayStateValue(0);
                tvReconnectionDes.setVisibility(View.GONE);
                setPauseButtonVisible(false);
                if (playBackToolFragment != null) {
                    playBackToolFragment.setControlsEnabled(false);
                }
                PairPlayBackToolFragment toolFragment = playBackToolFragment;
                if (toolFragment != null && (toolFragment.iv_record.getTag() != null
                        ? (Boolean) toolFragment.iv_record.getTag() : false)) {
                    showRecordView(currentType, false, false);
                    showRecordingIndicator(false);
                }
                break;

            case 2:
                // Status 2 resumes the main controller unless a loading retry is in progress.
                if (!isLoadingRetry) {
                    DeviceController2 deviceControllerBack = playBackState.mainController;
                    if (deviceControllerBack != null) {
                        deviceControllerBack.resumePlayback();
                    }
                }
                break;

            case 3:
                // Status 3 keeps one PlayBackDelayedTask per type, reuses it, and posts it 200 ms
                // later. Progress jumps to 100 and the icons show stop.
                Runnable loadRunnable = runnableMap.get(currentType);
                if (loadRunnable == null) {
                    loadRunnable = new PlayBackDelayedTask(this, 0);
                    runnableMap.put(currentType, loadRunnable);
                }
                mainHandler.postDelayed(loadRunnable, 200L);
                setPlayStateValue(-1);
                setPlayIcon(playBackState.type, false);
                break;

            case 8:
                // Status 8 shows the connecting overlay, hides the password and encryption prompts
                // and resets progress before its 30 s countdown.
                if (currentType == 0) {
                    setNoSdVisible(false);
                }
                ll_input_pwd.setVisibility(View.GONE);
                setCloudEncryptedVisible(false);
                btn_refresh.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                setPauseButtonVisible(false);
                loadingStateDescTv.setText(getString(R.string.device_trying_connect));
                loadingStateDescTv.setVisibility(View.VISIBLE);
                setPlayStateValue(0);
                cancelLoadingTimer();
                loadingCountDownTimer = new BasePlayBackProgressTimer(this, 30000L, true).start();
                break;

            default:
                break;
        }
    }

    @Override
    public final void onScaleChanged(int progress) {
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(progress, "RulerView--scale: ", tag);
        mRulerView.setZoom(progress);
    }

    /**
     * Four-channel cameras use initFourLayout. For single channel, landscape fills the screen.
     * Portrait pair view mode 0 uses 16:9, so width 1080 gives 607 px. Other modes, and missing
     * device params, use a height helper over width, 9, 8 and extraHeight, which is 5 dp for
     * devTypeID 4 and 0 otherwise.
     */
    public final void initPreviewLayout(int mOrientation) {
        if (playBackState.isFourChannel) {
            initFourLayout(mOrientation);
            return;
        }
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(mOrientation, "orientation: ", tag);
        int extraHeight = playBackState.cameraInfo.getDevTypeID() == 4 ? DisplayUtils.dipToPx(requireActivity(), 5.0F) : 0;
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLlPreview.getLayoutParams();
        RelativeLayout.LayoutParams noSdParams = (RelativeLayout.LayoutParams) noSdView.getLayoutParams();
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            noSdParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            noSdParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            DeviceParams params = DeviceManager.getInstance().deviceParams;
            if (params != null && params.getPairViewMode() == 0) {
                int width = ScreenSize.screenWidth;
                layoutParams.width = width;
                int height = layoutParams.height = width * 9 / 16;
                noSdParams.width = width;
                noSdParams.height = height;
            } else {
                int width = ScreenSize.screenWidth;
                layoutParams.width = width;
                int height = layoutParams.height = androidx.core.provider.OooO0o_2.OooO00o(width, 9, 8, extraHeight);
                noSdParams.width = width;
                noSdParams.height = height;
            }
        }
        mLlPreview.setLayoutParams(layoutParams);
        noSdView.setLayoutParams(noSdParams);
        RelativeLayout.LayoutParams smallParams = (RelativeLayout.LayoutParams) mPreviewSmallLayout.getLayoutParams();
        int width = ScreenSize.screenWidth;
        smallParams.width = width / 2;
        smallParams.height = width * 9 / 64;
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            smallParams.bottomMargin = DisplayUtils.dipToPx(requireActivity(), 15.0F);
        } else {
            smallParams.bottomMargin = DisplayUtils.dipToPx(requireActivity(), 75.0F);
        }
        mPreviewSmallLayout.setLayoutParams(smallParams);
        mRulerView.setBackgroundColor(getResources().getColor(R.color.bg_color_custom_2));
        mTimeAxisLayout.setBackgroundColor(getResources().getColor(R.color.bg_color_custom_2));
    }

    /** PlaybackView's record state: the REC indicator. */
    @Override
    public final void setRecording(boolean recording) {
        showRecordingIndicator(recording);
    }

    /**
     * The blink animation is built once and reused: a 300 ms fade from opaque to clear, repeated
     * without end in reverse mode.
     */
    public final void showRecordingIndicator(boolean isShow) {
        if (isShow) {
            ll_rec.setVisibility(View.VISIBLE);
            if (recordBlinkAnimation == null) {
                (recordBlinkAnimation = new AlphaAnimation(1.0F, 0.0F)).setDuration(300L);
                recordBlinkAnimation.setRepeatCount(Animation.INFINITE);
                recordBlinkAnimation.setRepeatMode(Animation.REVERSE);
            }
            ll_rec.startAnimation(recordBlinkAnimation);
            return;
        }
        ll_rec.setVisibility(View.GONE);
        // clearAnimation also stops the repeating blink on the hidden view.
        ll_rec.clearAnimation();
    }

    /**
     * 点击日历回调
     */
    public void onSelectDateClick() {
        onPlayBackReady();
    }

    /**
     * Replaces any earlier timer, so only one deferred task exists. DeferredActionTask code 16
     * then runs once after 6 s on the Timer's own thread, not the UI thread. onDestroy cancels it.
     */
    public final void startRefreshTask() {
        TimerTask task = timerTask;
        if (task != null) {
            task.cancel();
            timerTask = null;
        }
        Timer oldTimer = timer;
        if (oldTimer != null) {
            oldTimer.cancel();
            timer.purge();
            timer = null;
        }
        timer = new Timer();
        DeferredActionTask newTask = timerTask = new DeferredActionTask(this, 16);
        timer.schedule(newTask, 6000L);
    }

    /**
     * Applies isEventRulerSwitched. Switched shows the four-channel ruler frame and hides the
     * event list and, for type 0, its sort button; unswitched does the reverse. The four-channel
     * type icon is always hidden here. The portrait calendar only shows for four-channel cameras
     * and gets a fresh date.
     */
    public final void updateEventRulerViews() {
        RecyclerView m4Ruler = getAlarmRecyclerView();
        if (m4Ruler != null) {
            getAlarmRecyclerView().setVisibility(isEventRulerSwitched ? View.GONE : View.VISIBLE);
        }

        View fourRulerLayout = mFlRulerFour;
        if (fourRulerLayout != null) {
            fourRulerLayout.setVisibility(isEventRulerSwitched ? View.VISIBLE : View.GONE);
        }

        ImageView btnTypeFour = iv_event_sort_four;
        if (btnTypeFour != null && currentType == 0) {
            btnTypeFour.setVisibility(isEventRulerSwitched ? View.GONE : View.VISIBLE);
        }

        ImageView imgTypeFour = iv_type_screen_four;
        if (imgTypeFour != null) {
            imgTypeFour.setVisibility(View.GONE);
        }

        View calendarView = tv_calendar_portrait;
        if (calendarView != null) {
            calendarView.setVisibility(!playBackState.isFourChannel ? View.GONE : View.VISIBLE);
            updateCalendarText();
        }
    }

    @OnClick({R.id.iv_ruler_scale, R.id.iv_normal_style})
    public void onClickView(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_ruler_scale) {
            if (!scaleRulePop.isShowing()) {
                // 根据系统语言方向选择弹窗位置
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    scaleRulePop.showAtLocation(mRulerScale, Gravity.LEFT | Gravity.CENTER_VERTICAL,
                            CommonUtils.dpToPx(requireContext(), 8.0F), CommonUtils.dpToPx(requireContext(), 70.0F));
                } else {
                    scaleRulePop.showAtLocation(mRulerScale, Gravity.RIGHT | Gravity.CENTER_VERTICAL,
                            CommonUtils.dpToPx(requireContext(), 8.0F), CommonUtils.dpToPx(requireContext(), 70.0F));
                }
            }
            // 同步当前进度
            scaleRulePop.setProgressFromValue(mRulerView.getZoom());
            return;
        }
        if (viewId == R.id.iv_normal_style) {
            toggleNormalStyle();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        DeviceParams params = DeviceManager.getInstance().deviceParams;
        // The picture-in-picture switch follows pair view mode (visible for 1) when vns is
        // positive and params are loaded. Otherwise it stays visible. Four-channel cameras always
        // hide it.
        int typeP = playBackState.cameraInfo.getVns() > 0 && params != null ? params.getPairViewMode() : 1;

        PairPlayBackToolFragment toolFragment = playBackToolFragment;
        toolFragment.tv_pip_switch.setVisibility(typeP == 1 ? View.VISIBLE : View.GONE);
        if (((PlaybackManager) toolFragment.presenter).isFourChannel) {
            toolFragment.tv_pip_switch.setVisibility(View.GONE);
        }

        if (mRulerView != null) {
            mRulerView.setOrientation(config.orientation);
        }
        if (mRulerViewFour != null) {
            mRulerViewFour.setOrientation(config.orientation);
        }

        // Four-channel pages pin the playback area to the top of the root and a 100 dp tools bar
        // to its bottom before the preview is resized.
        if (playBackState.isFourChannel) {
            isFirstConfig = true;
            playBackToolFragment.updateLandMargins(true);

            ConstraintSet set2 = new ConstraintSet();
            set2.clone(mRootView);
            set2.clear(R.id.ll_sd_play_back);
            set2.connect(R.id.ll_sd_play_back, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set2.connect(R.id.ll_sd_play_back, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set2.connect(R.id.ll_sd_play_back, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set2.connect(R.id.ll_sd_play_back, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set2.setVerticalBias(R.id.ll_sd_play_back, 0.0F);

            set2.clear(R.id.fl_tools_sd);
            set2.connect(R.id.fl_tools_sd, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set2.connect(R.id.fl_tools_sd, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set2.connect(R.id.fl_tools_sd, ConstraintSet.BOTTOM, R.id.ll_sd_play_back, ConstraintSet.BOTTOM);
            set2.constrainWidth(R.id.fl_tools_sd, 0);
            set2.constrainHeight(R.id.fl_tools_sd, DisplayUtils.dipToPx(requireActivity(), 100.0F));
            set2.applyTo(mRootView);
        }

        // orientation is updated before onOrientationModeChanged, so the landscape checks it
        // triggers (pause button, motion layout modes) see the new value.
        initPreviewLayout(config.orientation);
        if ((orientation = config.orientation) == Configuration.ORIENTATION_LANDSCAPE) {
            onOrientationModeChanged(true);
        } else {
            onOrientationModeChanged(false);
        }
        FragmentActivity activity = requireActivity();
        View toolbar = ((PairVideoPlayBackActivity) requireActivity()).toolbarLayout;
        StatusBarHelper.apply(activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_pair_sd_play_back, container, false);
        rootLayout = view;
        ButterKnife.bind(this, view);
        playBackState = new PlaybackManager(this);
        initData(requireContext(), requireActivity().getIntent().getExtras());
        initView();
        toolbarLayout = ((PairVideoPlayBackActivity) requireActivity()).mToolbarLayout;
        return view;
    }

    @Override
    public void onDestroy() {
        cancelLoadingTimer();
        isDestroyed = true;
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        portraitHandler.removeCallbacksAndMessages(null);
        Handler handler = mainHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        setPauseButtonVisible(false);
        initPreviewLayout(orientation);
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity.
     */
    public final PairVideoPlayBackActivity getPlayBackActivity() {
        if (getActivity() != null && getActivity() instanceof PairVideoPlayBackActivity) {
            return (PairVideoPlayBackActivity) getActivity();
        }
        return null;
    }

    /**
     * toolbarLayout belongs to the host activity and is assigned at the end of onCreateView.
     */
    public final void setToolbarHidden(boolean hidden) {
        toolbarLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /** The tool fragments' name for setToolbarHidden(!visible). */
    public final void setToolbarVisible(boolean visible) {
        setToolbarHidden(!visible);
    }

    /** The landscape (bottom) toolbar, shown while the landscape tools are hidden. */
    public final void setBottomToolbarVisible(boolean visible) {
        setLandToolbarHidden(!visible);
    }

    /**
     * Run by stopPlayBack.
     */
    public abstract void onPlayBackStopped();

    /**
     * The base class sizes, shows and hides this list in the four-channel, full-screen and
     * event-ruler layouts. It must be non-null when initView runs.
     */
    public abstract RecyclerView getAlarmRecyclerView();

    /**
     * 1 is treated as the cloud type by the password and encryption paths. The value is also
     * passed to both child fragments as their type argument.
     */
    public abstract int getPlayBackType();

    /**
     * Receives a record with only the start fields set, from setRulerTime while time updates are
     * enabled.
     */
    public abstract void onRecordSelected(VideoTimeRecord record);

    public abstract void onErrorRetry();

    /**
     * 0 makes the alarm button show a tip instead of a list.
     */
    public abstract int getAlarmCount();

    /**
     * Called after a calendar date is chosen.
     */
    public abstract void onPlayBackReady();

    public abstract void setSoundEnabled(boolean enabled);

    public abstract void onTimerTick();

    public abstract void onCloudSdHidden();
}
