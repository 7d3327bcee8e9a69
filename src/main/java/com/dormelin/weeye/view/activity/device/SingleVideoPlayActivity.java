package com.dormelin.weeye.view.activity.device;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.fragment.LiveFragment;
import com.dormelin.weeye.view.fragment.PreviewToolFragment;
import com.dormelin.weeye.view.fragment.PlaybackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.PlaybackFragment;
import com.dormelin.weeye.view.fragment.PetFoodFragment;
import com.dormelin.weeye.widget.media.IjkVideoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.DataReminderBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.base.view.NoScrollViewPager;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.ruler.RulerView;
import com.fenrofen.base.view.widget.DragPolygonView;
import com.fenrofen.base.view.widget.ExpandableLayout;
import com.fenrofen.base.view.widget.MyFrameLayout;
import com.fenrofen.base.view.widget.ScaleFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.velrizo.smarteye.R;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import api.config.ApiConfig;
import app.callback11.DeviceManager;
import app.core.MagicIndicatorHelper;
import app.device.CameraInfoUtils;
import app.device.PreferenceStore;
import app.devicesetup.adapter.CommonHelper;
import app.guide.GuidePage;
import app.playback.MediaCaptureBase;
import app.playback.PlaybackCloudControlMode;
import app.playback.PlaybackController2;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.DialogUtils;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The single-camera live-view screen: a pager of live view (0), SD-card playback (1) and cloud
 * playback (2) over one player. PlayVideoControlMode drives the device and its players; the
 * helpers of this package (SingleVideoPlayListener, SingleVideoPlayCallbacks, ToolbarClickListener,
 * ActivityMessageHandler, LoadingProgressTimer ...) read and update the state kept here.
 */
@Route(path = "/app/device/single/video/activity")
public class SingleVideoPlayActivity extends BaseActivity implements PlayerListener {
    /** The screen while it is open; cleared in onDestroy. */
    public static SingleVideoPlayActivity instance;
    /** Time of the last tab switch, for isBusy(). */
    private static long lastSwitchTime;

    // views bound by SingleVideoPlayActivity_ViewBinding
    public View loadingView;
    public TextView loadingStateDescTv;
    public TextView tvReconnectionDes;
    public ImageView btn_refresh;
    public ImageView img_black;
    public ScaleFrameLayout ll_video_view;
    public View noSdView;
    public TextView tv_desc;
    public View getRecordErrorView;
    public NoScrollViewPager vp_single_play;
    public View ll_rec;
    public TextView tv_bitrate;
    public ImageView iv_wifi;
    public ImageView iv_wifi2;
    public TextView tv_wifi_name;
    public View ll_left_info;
    public ImageView iv_electricity;
    public TextView tv_electricity;
    public TextView tv_mode;
    public MyFrameLayout ll_preview;
    public View interceptMediaToolClickView;
    public CheckBox chk_playback_playing;
    public View ll_camera_info;
    public View lowBatteryWarningTv;
    public RulerView tr_playback;
    public View rl_time;
    public TextView tv_time;
    public RelativeLayout rl_time_progress;
    public IjkVideoView video_view;
    public ImageView iv_tool_back;
    public RelativeLayout rl_cloud_control;
    public TextView tvSleep;
    public PTZRoundView rv_cloud;
    public SimpleDraweeView ivScreenShot;
    public ImageView ivScreenShotVideo;
    public LinearLayout ll_input_pwd;
    public View cloudEncryptedLl;
    public ImageView iv_scale;
    public ImageView ivNvrEntryList;
    public View floatToolbar;
    public ImageView floatBack;
    public TextView floatTitle;
    public ImageView floatSubmit;
    public TextView tv_temp;
    public TextView tv_hum;
    public ImageView iv_4g_traffic_manager;
    public LinearLayout lin_Ntv_pet;
    public TextView tv_playback_pet;
    public TextView tv_playback_cloud_pet;
    public ImageView img_playback_pet;
    public ImageView img_playback_cloud_pet;
    public View view_pet;
    public LinearLayout lin_Ntv_lock;
    public TextView tv_playback_lock;
    public TextView tv_playback_cloud_lock;
    public ImageView img_playback_lock;
    public ImageView img_playback_cloud_lock;
    public View view_lock;
    public View view_lock_sd;
    public TextView tvAutoStreamChange;
    public View ll_tip;
    public ImageView iv_tip;
    public TextView tv_tip;
    public LinearLayout ll_bitrate_view;
    public ImageView iv_video_electricity;
    public TextView tv_video_electricity;
    public TextView tv_bitrate_view;
    public LinearLayout ll_data_plan_date;
    public TextView tv_data_plan_date;
    public ExpandableLayout expand_zoom_layout;
    public ExpandableLayout expand_focus_layout;
    public LinearLayout ll_baby_top_view;
    public LinearLayout ll_baby_status_view;
    public TextView tv_temp_baby;
    public TextView tv_hum_baby;
    public TextView tv_bitrate_baby;
    public ImageView iv_wifi_baby;
    public ImageView iv_face_baby;
    public LinearLayout ll_menu_baby;
    public ImageView iv_baby_preview;
    public ImageView iv_baby_playback;
    public ImageView iv_baby_album;
    public TextView tv_baby_preview;
    public TextView tv_baby_playback;
    public TextView tv_baby_album;
    /** The baby description bar that BabyMrdaFragment fills with the baby's avatar and name. */
    public LinearLayout llBabyDesc;
    public TextView tv_scale_tab;
    public AppBarLayout app_bar;
    public View layout_video;
    public View layout_main;
    public CardView cl_switch_new_ui;
    public ImageView iv_close_new_card;
    public TextView tv_experience_new_ui;
    public CoordinatorLayout coordinator;
    public DragPolygonView polygonView;
    public TextView tvCloudOpenTip;

    public View editToolbarView;
    public TextView tvFinish;
    public PPSGLSurfaceView glSurfaceView;

    // the player and the page state
    public PlayVideoControlMode playController;
    /** The page shown: 0 live view, 1 SD-card playback, 2 cloud playback. */
    public int playState;
    /** Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE. */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    /** The requested orientation last applied by OrientationListener, and one to skip (-1: none). */
    public int lastOrientation = -1;
    public int orientation3 = -1;
    /** The orientation of the last configuration change (2: landscape). */
    public int OoooOoO = Configuration.ORIENTATION_PORTRAIT;
    public boolean isFullscreen = true;
    public boolean landscapeMode;
    public boolean isLocked;
    public boolean isExiting;
    /** As CameraPlayActivity.closePreview: while set, ApiCallback shows no device notices. */
    public boolean closePreview;
    public boolean isMultiWindow;
    public boolean isGuideShowing;
    public int horizontalPadding;
    public int viewMode;
    public Bundle intentExtras = new Bundle();
    public Bundle settingExtras = new Bundle();
    public SharedPreferences preferences;
    public Handler handler36;
    public Handler countdownHandler = new Handler(Looper.getMainLooper(), new PlaybackMessageHandler(this, 1));
    public Handler uploadServerTimer = new Handler(Looper.getMainLooper());
    public Runnable lifecycleRunnable;
    public OrientationListener orientationListener;
    public BasePlayToolFragment previewToolFragment;
    public BasePlayToolFragment playbackToolFragment;
    public BasePlayToolFragment currentToolFragment;
    // The pet feeder's live fragment, when the play pager holds one (SingleVideoPlayPostTask opens its edit path).
    public PetFoodFragment petFoodFragment;

    // playing, loading progress and the data loaded for playback
    public boolean isPlaying;

    /** Whether the stream plays now (set by onPlaySuccess, cleared by onPlayFailed / onLiveStopped). */
    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isDataLoaded;
    public boolean isMediaToolVisible;
    public boolean isRecording;
    public boolean isSurfaceReady;
    public boolean isPetFeeder;
    // The servings per feed (1..12) picked in the preview tool bar, kept for the feed command.
    public int feedCount = 1;
    public boolean isEditing;
    public boolean isAutoScrollEnabled;
    public boolean hasWrongPassword;
    public boolean isCloudRecordShown;
    public boolean needsRefresh;
    public boolean isZoomEnabled;
    public int playbackIndex = -1;
    public String currentDeviceId;
    public String currentTimeText;
    public String previewStopKey;
    public final Random random = new Random();
    public int percent;
    public int currentState;
    public int retryCount;
    public int lastPlayState;
    public CountDownTimer countDownTimer;
    public CountDownTimer autoHideCountDownTimer;
    public Timer pollTimer;
    public TimerTask pollTask;

    // zoom
    public float currentScale = 1.0f;
    public float maxScale = 8.0f;
    public float zoomStep = 1.1f;
    public int zoomDirection;
    public boolean isStepZoom;
    private final Runnable zoomRunnable = new Runnable() {
        @Override
        public void run() {
            new SingleVideoPlayRunnable(SingleVideoPlayActivity.this, 3).run();
            handler36.postDelayed(this, 100L);
        }
    };

    // PTZ, talk and sound
    public boolean isVoiceOn;
    public boolean ptzSending;
    public boolean isSpeakOn;
    public int audioMode;
    public SingleVideoPlayReceiver stateReceiver;
    public SingleVideoPlayReceiver previewReceiver;
    public LocalBroadcastManager mqttStatusSubscription;
    public DelayedPresetTask playTask;
    public DelayedPresetTask previewTask;

    // dialogs: password, data plan and the idle-preview countdown
    public Dialog passwordDialog;
    public Dialog firstDialog;
    public Dialog secondDialog;
    public Dialog thirdDialog;
    public Dialog connectStatusDialog;
    public Dialog fullScreenLoadingDialog;
    public final Set<String> shownErrors = new HashSet<>();
    public DataReminderBean dataPlanInfo;
    public DataReminderBean dataReminder;
    public DataReminderBean deviceStatus;
    public boolean dataPlanExpired;
    public boolean dataPlanPending;
    public boolean sunshinePromptShown;
    public boolean solarTipShown;
    /** The seconds the idle-preview countdown starts from, and the states it counts through. */
    public int countdownStart = 10;
    public int dialogState;
    public int dialogStateTarget = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useDefaultToolbar = false;
        setContentView(R.layout.activity_single_video_play);
        instance = this;
        // As CameraPlayActivity's CameraPlayInitRunnable kind 1: an open tunnel is closed, the
        // speaker follows the wired headset and the headset receivers are registered (kind 10).
        new Thread(new ActivityStateTask(this, 10)).start();
        handler36 = new Handler(Looper.getMainLooper(), new ActivityMessageHandler(this, 1));
        lifecycleRunnable = new SingleVideoPlayRunnable(this, 2);
        preferences = getSharedPreferences("SOUNDINFOS", 0);
        if (getIntent().getExtras() != null) {
            intentExtras = getIntent().getExtras();
        }
        playController = new PlayVideoControlMode(this);
        // As CameraPlayActivity: the full player (live, SD-card and cloud pages), not the settings
        // screens' single preview, whose player neither plays on connecting nor has pages.
        playController.initPlayer(this, intentExtras);
        if (playController.cameraInfo == null) {
            return;
        }
        settingExtras.putSerializable("cameraInfo", playController.cameraInfo);
        currentDeviceId = playController.cameraInfo.getDeviceID();
        // As CameraPlayActivity's rows: the password row re-selects the record (PtzClickListener2's
        // default branch), the encrypted-cloud row posts task 20 to the cloud player (kind 0).
        ll_input_pwd.setOnClickListener(new PtzClickListener2(this, 11));
        cloudEncryptedLl.setOnClickListener(new PtzClickListener2(this, 0));
        tr_playback.setOnBarMoveListener(new SingleVideoPlayListener(this, 0));
        chk_playback_playing.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
        // As CameraPlayActivity.initCameraPage: a 4G master device with a SIM asks for its data-plan
        // reminder (DeviceRequestCallback's default branch answers into countdownHandler: 8193/8195).
        if (ApiConfig.isSpecialDeviceType(playController.cameraInfo.getDevTypeID()) && playController.cameraInfo.isMaster()
                && !CommonUtils.isEmptyOrNullString(playController.cameraInfo.getSimID()) && playController.cameraInfo.getFme() == 0) {
            DeviceManager.getInstance().getTrafficReminder(playController.cameraInfo.getDeviceID(), new DeviceRequestCallback(this, 4));
        }
        new SingleVideoPlayRunnable(this, 1).run();
        uploadServerTimer.post(lifecycleRunnable);
        // As CameraPlayActivity.initCameraPage: the pages go on the pager and the live page
        // connects; once connected the player asks for the stream (onStreamChanged 2).
        if (playController.pagerAdapter != null) {
            vp_single_play.setAdapter(playController.pagerAdapter);
        }
        // As HuntingPlayActivity: the three pages stay alive, so a page's view isn't made again.
        vp_single_play.setOffscreenPageLimit(2);
        // As CameraPlayActivity's tool fragments: the live page's tools (mute, stream quality, full
        // screen) go into their container.
        Bundle toolArguments = new Bundle();
        toolArguments.putInt("mode", 0);
        previewToolFragment = new PreviewToolFragment();
        previewToolFragment.setArguments(toolArguments);
        currentToolFragment = previewToolFragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_tools_l, previewToolFragment).commit();
        // As HuntingPlayActivity: the pages' tab strip (PagerIndicatorAdapter kind 1), whose titles
        // switch the pager (ViewPagerTabClickListener kind 3).
        MagicIndicator indicator = findViewById(R.id.magic_indicator4);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new PagerIndicatorAdapter(this, 1));
        navigator.setAdjustMode(true);
        indicator.setNavigator(navigator);
        MagicIndicatorHelper.bind(indicator, vp_single_play);
        // The page that the opener names (type: 0 live view, 1 SD card, 2 cloud; an alert opened
        // from the messages), as PlayVideoControlMode.initPlayer holds the live stream for it.
        vp_single_play.setCurrentItem(playController.type);
        restartPreview();
    }

    /** The page of the pager that shows: 0 live view, 1 SD-card playback, 2 cloud playback. */
    public int getCurrentPosition() {
        return vp_single_play != null ? vp_single_play.getCurrentItem() : playState;
    }

    @Override
    public int getPlayMode() {
        return getCurrentPosition();
    }

    @Override
    public boolean isLandscape() {
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public BasePlayToolFragment getCurrentToolFragment() {
        return currentToolFragment;
    }

    /** The tool fragment of a page: the live view's for 0, the playback one's for the others. */
    public BasePlayToolFragment getToolFragment(int position) {
        return position == 0 ? previewToolFragment : playbackToolFragment;
    }

    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.iv_back || id == R.id.iv_tool_back) {
            onBackPressed();
        } else if (id == R.id.btn_refresh || id == R.id.tv_get_record_error_retry) {
            restartPreview();
        } else if (id == R.id.ll_baby_preview || id == R.id.tv_living_pet || id == R.id.img_living_pet
                || id == R.id.tv_living_lock || id == R.id.img_living_lock) {
            vp_single_play.setCurrentItem(0);
        } else if (id == R.id.ll_baby_playback || id == R.id.tv_playback_pet || id == R.id.img_playback_pet
                || id == R.id.tv_playback_lock || id == R.id.img_playback_lock) {
            vp_single_play.setCurrentItem(1);
        } else if (id == R.id.tv_playback_cloud_pet || id == R.id.img_playback_cloud_pet
                || id == R.id.tv_playback_cloud_lock || id == R.id.img_playback_cloud_lock) {
            vp_single_play.setCurrentItem(2);
        } else if (id == R.id.iv_scale) {
            applyScale(1.0f);
        }
    }

    // ----- pages and tabs

    /** True when a tab switch comes within half a second of the last one. */
    public static boolean isBusy() {
        long now = System.currentTimeMillis();
        boolean busy = now - lastSwitchTime < 500L;
        lastSwitchTime = now;
        return busy;
    }

    /** The pet tool tab bar shows with visibility (View.VISIBLE / GONE). */
    public void showCameraToolTab(int visibility) {
        lin_Ntv_pet.setVisibility(visibility);
    }

    public void setLiveMode(boolean live) {
        ll_camera_info.setVisibility(live ? View.VISIBLE : View.GONE);
        rl_time_progress.setVisibility(live ? View.GONE : rl_time_progress.getVisibility());
    }

    /** Shows the controls of the page that plays: live view, or the playback time line. */
    public void setPlayState(int state) {
        lastPlayState = state;
        rl_time.setVisibility(getCurrentPosition() == 0 ? View.GONE : View.VISIBLE);
    }

    public void updateToolsEnabled(boolean enabled) {
        chk_playback_playing.setEnabled(enabled);
        iv_scale.setEnabled(enabled);
        ivScreenShot.setEnabled(enabled);
    }

    public void hideToolsAndBabyTop() {
        ll_baby_top_view.setVisibility(View.GONE);
        rl_cloud_control.setVisibility(View.GONE);
    }

    public void onToolsClicked() {
        isMediaToolVisible = !isMediaToolVisible;
        ll_left_info.setVisibility(isMediaToolVisible ? View.VISIBLE : View.GONE);
    }

    /** True while the live controls (the cloud PTZ panel or the tools) are on screen. */
    public boolean isControlsShown() {
        return rl_cloud_control.getVisibility() == View.VISIBLE || isMediaToolVisible;
    }

    public void onToolbarMenuClick() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", playController.cameraInfo);
        startActivityForResultWithBundle(com.dormelin.weeye.view.activity.setting.CameraSettingNewActivity.class, bundle, 8);
    }

    public void animateCloudControl(boolean show) {
        rl_cloud_control.animate().alpha(show ? 1.0f : 0.0f).setDuration(200L)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        rl_cloud_control.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                }).start();
    }

    public void onControlPanelClick() {
        animateCloudControl(rl_cloud_control.getVisibility() != View.VISIBLE);
    }

    /** Resizes the video area for the orientation: full screen in landscape. */
    public void updateVideoLayout(int orientation) {
        this.orientation = orientation;
        boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        app_bar.setVisibility(landscape ? View.GONE : View.VISIBLE);
        setFullScreen(landscape);
    }

    /**
     * The video's scroll flags, as CameraPlayActivity.setVideoScrollFlags (OrientationListener sets
     * them after it turned the screen): in portrait the video scrolls away with the page, in
     * landscape it stays.
     */
    public void setLandscapeMode(boolean landscape) {
        landscapeMode = landscape;
        if (layout_video.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
            ((AppBarLayout.LayoutParams) layout_video.getLayoutParams()).setScrollFlags(landscape
                    ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    : AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        }
    }

    /**
     * The tool bar's full-screen button, as CameraPlayActivity.onVideoStopped: portrait turns to
     * landscape and back; the sensor's next reading is skipped (orientation3, as its bitrateLevel).
     */
    @Override
    public void onVideoStopped() {
        if (!isFullscreen) {
            return;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setFullScreen(false);
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            orientation3 = 0;
        } else {
            setFullScreen(getCurrentPosition() == 0);
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            orientation3 = 1;
        }
    }

    /** The view of this screen whose id resource is named name. */
    public View findViewByName(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getPackageName()));
    }

    public static boolean isTouchInView(SingleVideoPlayActivity activity, View view, int x, int y) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains(x, y);
    }

    /** The page shows play state state: its controls and the players' screen index follow. */
    public void applyPlayMode(int state) {
        playState = state;
        setPlayState(state);
        chk_playback_playing.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        playController.setSelectedIndex(getCurrentPosition());
    }

    /** Builds the video surface and starts the live view on it, on the stream that the tool bar shows. */
    public void initPlayerViews() {
        playController.startPreview(playerSurface(), playController.getVideoId());
    }

    /** The video surface (the live view's and the SD card's), built on first use. */
    public PPSGLSurfaceView playerSurface() {
        if (glSurfaceView == null) {
            glSurfaceView = new PPSGLSurfaceView(this);
            ll_video_view.addView(glSurfaceView, new android.widget.FrameLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return glSurfaceView;
    }

    /** Devices with fixed lens positions (mez/mzr) move to position instead of zooming. */
    public void onModeChanged(int position, boolean fromUser) {
        playController.setAiPosition(position);
    }

    /** The device's parameters changed: the preview is brought up to date. */
    public void refreshPlayback() {
        playController.refreshPreviewState();
    }

    /**
     * The cloud page's edit mode starts: the edit toolbar shows, the full-screen switch hides and
     * auto-scroll stops; the edit toolbar's close button (PtzClickListener2 case 10) undoes it.
     */
    public void enterPlaybackMode() {
        BasePlayToolFragment fragment = getToolFragment(2);
        if (fragment != null) {
            fragment.showHideChangeScreenBtn(false);
        }
        editToolbarView.setVisibility(View.VISIBLE);
        isEditing = true;
        isFullscreen = false;
        isAutoScrollEnabled = false;
    }

    /**
     * Loads the selected day's records of the play mode at position (1: the SD card playback, 2:
     * the cloud playback).
     */
    public void loadPlaybackDay(int position) {
        MediaCaptureBase mode = playController.getPlayMode(position);
        if (mode instanceof PlaybackCloudControlMode) {
            PlaybackCloudControlMode.requestDayRecords((PlaybackCloudControlMode) mode,
                    playController.year, playController.month, playController.day);
        } else if (mode instanceof PlaybackController2) {
            playController.bindSurfaceViews(new PPSGLSurfaceView[]{playerSurface()});
            ((PlaybackController2) mode).loadDayRecords(playController.year, playController.month, playController.day);
        }
    }

    public void showCloudPrompt() {
        tvCloudOpenTip.setVisibility(View.VISIBLE);
    }

    // ----- preview and loading

    public void showPreviewCover(boolean show) {
        img_black.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void restartPreview() {
        btn_refresh.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingStateDescTv.setVisibility(View.VISIBLE);
        MediaCaptureBase player = playController.getPlayMode(getCurrentPosition());
        if (player != null) {
            player.start(playController.cameraInfo, getCurrentPosition() == 1 ? 1 : 0, true);
        }
    }

    public void stopPreview() {
        MediaCaptureBase player = playController.getPlayMode(0);
        if (player != null) {
            player.cancel();
        }
        btn_refresh.setVisibility(View.VISIBLE);
    }

    /**
     * The stream's state, as CameraPlayActivity.onStreamChanged: 0 loading (the connect runs),
     * 2 connected (the live page starts its stream), 3 the stream plays; any other ends the loading.
     */
    public void onStreamChanged(int state) {
        currentState = state;
        if (state == 0) {
            percent = 0;
            btn_refresh.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            loadingStateDescTv.setText(getPlayStateText(0));
            loadingStateDescTv.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            if (getCurrentPosition() == 0) {
                initPlayerViews();
            }
        } else if (state == 3) {
            loadingStateDescTv.setText(getPlayStateText(1));
            onPlaySuccess();
        } else {
            loadingView.setVisibility(View.GONE);
            loadingStateDescTv.setVisibility(View.GONE);
        }
    }

    /** The loading label of a state (0 connecting, else loading the stream) and its percent, as CameraPlayActivity.buildPlayStateText. */
    public String getPlayStateText(int state) {
        return getString(state == 0 ? R.string.video_play_state_1_desc : R.string.video_play_state_2_desc) + " " + percent + "%";
    }

    /** The connect's steps (PlaybackController2's 4096 and 4097), as CameraPlayActivity.onChannelChanged. */
    @Override
    public void onChannelChanged(int step) {
        loadingStateDescTv.setText(getPlayStateText(step));
    }

    /**
     * The connect failed with code, as CameraPlayActivity.onVolumeSet: the loading ends with the
     * refresh button; an offline camera (-15) gets the offline dialog, a refused one (-2) the
     * abnormal-device toast.
     */
    @Override
    public void onVolumeSet(int code) {
        onPlayFailed();
        if (code == CameraPlayer.PPSPLAYER_DEVICE_OFFLINE) {
            Dialog dialog = DialogUtils.showLayoutDialog(this, "", getString(R.string.toast_device_offline), "", getString(R.string.com_help),
                    new SingleVideoPlayCallbacks(this, 1), null, null, null, R.layout.dialog_util_confirm_5_4);
            if (dialog != null) {
                dialog.setCancelable(true);
            }
        } else if (code == CameraPlayer.PPSPLAYER_ERROR_PASSWORD) {
            CommonUtils2.showToastRes(R.string.toast_device_abnormal);
        }
    }

    /** The stream didn't start (PlaybackController2's 4100), as CameraPlayActivity.onHandleClick. */
    @Override
    public void onHandleClick() {
        onPlayFailed();
    }

    @Override
    public void showPlayToast(String msg) {
        showToastMessage(msg);
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void cancelPollTimers() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
        }
    }

    public void dismissDialogs() {
        for (Dialog d : new Dialog[]{firstDialog, secondDialog, thirdDialog}) {
            if (d != null && d.isShowing()) {
                d.dismiss();
            }
        }
    }

    // ----- zoom

    public void startZoomIn() {
        zoomDirection = 1;
        zoomStep = 1.1f;
        handler36.post(zoomRunnable);
    }

    public void startZoomOut() {
        zoomDirection = 0;
        zoomStep = 1.0f / 1.1f;
        handler36.post(zoomRunnable);
    }

    public void stopZoomIn() {
        handler36.removeCallbacks(zoomRunnable);
    }

    public void stopZoomOut() {
        handler36.removeCallbacks(zoomRunnable);
    }

    /** Scales the video to scale and shows the scale for three seconds (message 5001). */
    public void applyScale(float scale) {
        currentScale = scale;
        ll_video_view.setScaleX(scale);
        ll_video_view.setScaleY(scale);
        handler36.sendEmptyMessage(5001);
    }

    /**
     * A zoom button of a plain camera (ExpandableLayout tag 1 plus, 0 minus), as
     * CameraPlayActivity.onSeekTo: the digital zoom steps one whole level in for 1, out otherwise.
     */
    @Override
    public void onSeekTo(int progress) {
        performIndexAction(progress == 1 ? 1 : 0);
    }

    /**
     * One whole-level step of the digital zoom, in for direction 1, out otherwise (a tap, or each
     * 500 ms of a held button, see DelayedPresetTask); the held zoom of startZoomIn/startZoomOut
     * keeps its factor steps.
     */
    public void performIndexAction(int direction) {
        zoomDirection = direction;
        isStepZoom = true;
        new SingleVideoPlayRunnable(this, 3).run();
        isStepZoom = false;
    }

    /** The picture was pinched to scale: the scale label shows it for three seconds. */
    public void notifyScaleChanged(float scale) {
        currentScale = scale;
        handler36.sendEmptyMessage(5001);
    }

    public void onScaleChanged(float scale) {
        applyScale(Math.max(1.0f, Math.min(maxScale, scale)));
    }

    // ----- PTZ

    /** One step of the camera head in direction ("up", "down", "left", "right"). */
    public void sendPtzCommand(String direction) {
        playController.ptzClick(direction);
    }

    /**
     * The tool fragments' left/right arrows: a press starts the live page's PTZ move, a release
     * (onPtzUp) stops it. Only the live page moves the head; other pages ignore them.
     */
    public void onPtzLeftDown() {
        BasePlayFragment fragment = playController.pagerAdapter.getPlayFragment(getCurrentPosition());
        if (fragment instanceof LiveFragment) {
            ((LiveFragment) fragment).onPtzLeftDown();
        }
    }

    public void onPtzRightDown() {
        BasePlayFragment fragment = playController.pagerAdapter.getPlayFragment(getCurrentPosition());
        if (fragment instanceof LiveFragment) {
            ((LiveFragment) fragment).onPtzRightDown();
        }
    }

    public void onPtzUp() {
        BasePlayFragment fragment = playController.pagerAdapter.getPlayFragment(getCurrentPosition());
        if (fragment instanceof LiveFragment) {
            ((LiveFragment) fragment).onPtzUp();
        }
    }

    /**
     * As CameraPlayActivity.startPtzContinue: a null direction is ignored; the head moves and
     * message 1002 follows 200 ms later with ptzSending set, so that 1002 stops the stream.
     */
    public void continuePtz(String direction) {
        if (direction == null) {
            return;
        }
        ptzSending = true;
        isVoiceOn = false;
        handler36.sendMessageDelayed(handler36.obtainMessage(1002, direction), 200L);
        playController.ptzMove(direction);
    }

    /**
     * A tap on a PTZ arrow, as CameraPlayActivity.startPtz: one move, and an empty 1002 200 ms
     * later that only clears isVoiceOn (continuePtz ignores its null direction).
     */
    public static void controlPtz(SingleVideoPlayActivity activity, String direction) {
        activity.isVoiceOn = true;
        activity.ptzSending = false;
        activity.handler36.sendEmptyMessageDelayed(1002, 200L);
        activity.playController.ptzMove(direction);
    }

    /** Stops a held PTZ move: its repeat message and the head's movement. */
    public void cancelPtzTimers() {
        handler36.removeMessages(1002);
        if (ptzSending || isVoiceOn) {
            ptzSending = false;
            isVoiceOn = false;
            playController.stopStream();
        }
    }

    /**
     * Fills a tool fragment's PTZ wheel as CameraPlayActivity.initControls fills its own: four
     * segments in the order down, left, up, right. A press moves the head (SingleVideoPlayCallbacks
     * 6, 8, 10, 12), a release stops it (7, 9, 11, 13); taps (PtzClickListener2 2 to 5) are wired
     * only when ptza is above 0. Segments one and three show for ptz values 1 and 2, two and four
     * for 1 and 3. The centre button is left to the caller.
     */
    public void showPtzView(PTZRoundView ptzView) {
        if (playController.cameraInfo == null) {
            return;
        }
        int ptzValue = CameraInfoUtils.getPtzValue(playController.cameraInfo);
        boolean hasAngle = playController.cameraInfo.getPtza() > 0;
        ptzView.setAngle(hasAngle);
        Bitmap arrow = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        GuidePage segment = new GuidePage();
        for (int i = 0; i < 4; i++) {
            segment.padding = getColor(R.color.ptz_press);
            segment.offsetY = getColor(R.color.ptz_press);
            segment.bitmapNormal = arrow;
            segment.offsetX = getColor(R.color.ptz_bg);
            segment.callback = new SingleVideoPlayCallbacks(this, 6 + 2 * i);
            segment.dismissListener = new SingleVideoPlayCallbacks(this, 7 + 2 * i);
            if (hasAngle) {
                segment.clickListener = new PtzClickListener2(this, 2 + i);
            }
            segment.visible = ptzValue == 1 || ptzValue == (i % 2 == 0 ? 2 : 3);
            if (i < 3) {
                // The helper adds the filled segment to the wheel and returns the next one.
                segment = com.google.android.gms.common.internal.OooOo00.OooOO0O(ptzView, segment);
            } else {
                ptzView.addSegment(segment);
            }
        }
    }

    // ----- sound and talk

    public void setSpeakerphone(boolean on) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(on);
        }
    }

    /** Talk started or ended: the phone plays the device through its speaker while talking. */
    public void updateTalkViews(boolean enabled, boolean talking) {
        isSpeakOn = talking;
        setSpeakerphone(talking);
    }

    public void updateSpeakButton(boolean on) {
        isSpeakOn = on;
    }

    public void setVoiceTalking(boolean talking) {
        isSpeakOn = talking;
    }

    /** While the talk button is held, taps on the media tools are intercepted. */
    public void setTalkButtonPressed(boolean pressed) {
        interceptMediaToolClickView.setVisibility(pressed ? View.VISIBLE : View.GONE);
    }

    public void setPtzLongPressed(boolean pressed) {
        ptzSending = pressed;
    }

    // ----- device state from the IoT broadcast

    /** The Wi-Fi strength's icon, as CameraPlayActivity.updateWifiIcon: the stronger, the lower its number. */
    public void updateWifiIcon(int level) {
        int icon = level < 20 ? R.drawable.ic_camera_wifi_5 : level < 40 ? R.drawable.ic_camera_wifi_4
                : level < 60 ? R.drawable.ic_camera_wifi_3 : level < 80 ? R.drawable.ic_camera_wifi_2 : R.drawable.ic_camera_wifi_1;
        iv_wifi.setVisibility(View.VISIBLE);
        iv_wifi.setImageResource(icon);
        iv_wifi2.setImageResource(icon);
    }

    /** The network's name beside the icon, as CameraPlayActivity: the SIM operator's, left as it was when empty. */
    public void updateWifiStrength(int level) {
        String operator = DeviceManager.getInstance().deviceParams != null ? DeviceManager.getInstance().deviceParams.getSim1Operators() : null;
        if (!CommonUtils.isEmptyOrNullString(operator)) {
            tv_wifi_name.setVisibility(View.VISIBLE);
            tv_wifi_name.setText(operator);
        }
    }

    public void updateSignalIcon(int level) {
        iv_wifi.setImageLevel(level);
    }

    /** The recording time of the device, in seconds. */
    public void updateDuration(int seconds) {
        tv_time.setText(String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    // ----- PlayerListener: what the players report back

    /**
     * A player's play/pause state for a page: shown on the play box of the page on screen, set with
     * the box disabled so that CheckedChangeListener 2 sends nothing back (as CameraPlayActivity).
     */
    @Override
    public void onOptionChanged(int key, boolean value) {
        if (key != getCurrentPosition()) {
            return;
        }
        chk_playback_playing.setEnabled(false);
        chk_playback_playing.setChecked(value);
        chk_playback_playing.setEnabled(true);
    }

    @Override
    public PlayVideoControlMode getPlayVideoControlMode() {
        return playController;
    }

    @Override
    public BasePlayToolFragment getToolFragment() {
        return getToolFragment(getCurrentPosition());
    }

    @Override
    public IjkVideoView getVideoView() {
        return video_view;
    }

    @Override
    public IjkVideoView[] getVideoViews() {
        return new IjkVideoView[]{video_view};
    }

    /** Keeps the servings per feed that the preview tool bar's minus, plus and feed buttons set. */
    public void setFeedCount(int count) {
        this.feedCount = count;
    }

    /** The tool bar's stream-mode label (tv_mode), which the preview tool fragments also show. */
    public TextView getModeView() {
        return tv_mode;
    }

    @Override
    public boolean isRecording() {
        return isRecording;
    }

    @Override
    public boolean isFullScreen() {
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public boolean isTalking() {
        return isSpeakOn;
    }

    @Override
    public boolean isChannelOnline(int channel) {
        return playController.cameraInfo != null && playController.cameraInfo.getStatus() == 1;
    }

    /**
     * The stream of a page plays (PlaybackController2's 4099/4164 for the live page, 4148 for the
     * SD card), as CameraPlayActivity.activateToolView: the page's controls and the tool bar are
     * enabled while that page shows.
     */
    @Override
    public void onPlayTypeChanged(int type) {
        if (isFinishing() || getCurrentPosition() != type || playController.pagerAdapter == null) {
            return;
        }
        playController.pagerAdapter.getPlayFragment(type).activationCommonView();
        if (getToolFragment(type) != null) {
            getToolFragment(type).activationView();
        }
    }

    /**
     * The camera wants its video password, as CameraPlayActivity.onPlaybackRecordSelected: from the
     * player (4352, with the step to go on) the password row shows, after a wrong one with the
     * app's answer; from the row (null) the password dialog opens.
     */
    @Override
    public void onPlaybackRecordSelected(app.callback13.SuccessCallback callback) {
        if (callback == null) {
            passwordDialog = new Dialog(this);
            View inflate = getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
            android.widget.EditText editText = inflate.findViewById(R.id.et_password);
            editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setOnEditorActionListener(new PasswordEditorActionListener(2, editText, this, callback));
            inflate.findViewById(R.id.negativeButton).setOnClickListener(new ClickHandler(4, editText, this, callback));
            inflate.findViewById(R.id.positiveButton).setOnClickListener(new IotSwitchCallback(2, editText, this, callback));
            editText.postDelayed(new ActivityActionRunnable(this, editText, 4), 200);
            passwordDialog.setCancelable(false);
            passwordDialog.setContentView(inflate);
            passwordDialog.show();
        } else {
            ll_input_pwd.setVisibility(View.VISIBLE);
            if (hasWrongPassword) {
                showToast(getString(R.string.device_setting_video_encryption_wrong_pwd));
                hasWrongPassword = false;
            }
        }
    }

    @Override
    public void onPlaySuccess() {
        isPlaying = true;
        onStreamChanged(1);
        btn_refresh.setVisibility(View.GONE);
        img_black.setVisibility(View.GONE);
    }

    @Override
    public void onPlayFailed() {
        isPlaying = false;
        onStreamChanged(1);
        btn_refresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayError(int code) {
        onPlayFailed();
        tvReconnectionDes.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReconnect() {
        tvReconnectionDes.setVisibility(View.VISIBLE);
        restartPreview();
    }

    @Override
    public void onLiveStarted(int channel) {
        onPlaySuccess();
    }

    @Override
    public void onLiveStopped() {
        isPlaying = false;
        btn_refresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoTimeRecordSelected(VideoTimeRecord record) {
        MediaCaptureBase player = playController.getPlayMode(getCurrentPosition());
        if (player != null && record != null) {
            player.seek(record.StartHour, record.StartMinute, record.StartSecond);
        }
    }

    /** A loaded list of recordings: the time line of the page shows them, the SD page's list the card's. */
    @Override
    public void onRecordListLoaded(int type, ArrayList list) {
        isDataLoaded = list != null && !list.isEmpty();
        getRecordErrorView.setVisibility(View.GONE);
        noSdView.setVisibility(type == 1 && !isDataLoaded ? View.VISIBLE : View.GONE);
        if (type == 1 && playController.pagerAdapter != null && playController.pagerAdapter.getPlayFragment(1) instanceof PlaybackFragment) {
            new DeviceUiUpdateRunnable(playController.pagerAdapter.getPlayFragment(1), (Object) list, 10).run();
        }
    }

    /** A day picked in the cloud calendar: the cloud page lists that day once its events are matched. */
    @Override
    public void onDateSelected(Date date) {
        if (playController.pagerAdapter != null && playController.pagerAdapter.getPlayFragment(2) instanceof PlaybackCloudFragmentNew) {
            ((PlaybackCloudFragmentNew) playController.pagerAdapter.getPlayFragment(2)).pendingDate = date;
        }
    }

    @Override
    public void onVideoListLoaded(ArrayList list) {
        onRecordListLoaded(getCurrentPosition(), list);
    }

    @Override
    public void onEventsLoaded(List events, boolean refresh) {
        isDataLoaded = events != null && !events.isEmpty();
    }

    @Override
    public void onChannelStateChanged(int channel, boolean enabled) {
        updateToolsEnabled(enabled);
    }

    @Override
    public void onChannelModeChanged(int channel, boolean first, boolean second) {
        updateToolsEnabled(first);
    }

    @Override
    public void onRecordTimeChanged(int seconds) {
        updateDuration(seconds);
    }

    @Override
    public void onRecordStarted() {
        isRecording = true;
        ll_rec.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecordStopped() {
        isRecording = false;
        ll_rec.setVisibility(View.GONE);
    }

    /** The REC mark of a recording that runs (true) or ended, as CameraPlayActivity.onAutoChanged. */
    @Override
    public void onAutoChanged(boolean recording) {
        if (recording) {
            onRecordStarted();
        } else {
            onRecordStopped();
        }
    }

    @Override
    public void onRecordToggled(boolean first, boolean second) {
        if (first) {
            onRecordStarted();
        } else {
            onRecordStopped();
        }
    }

    @Override
    public void onVideoSaved(String path) {
        onRecordStopped();
        ivScreenShotVideo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSnapshotSaved(String path) {
        ivScreenShot.setImageURI(android.net.Uri.fromFile(new java.io.File(path)));
        ivScreenShot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSnapshotReady(Uri uri, int channel) {
        ivScreenShot.setImageURI(uri);
        ivScreenShot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSoundChanged(boolean on) {
        playController.setSoundEnabled(on);
    }

    @Override
    public void onMicrophoneChanged(boolean on) {
        updateTalkViews(true, on);
    }

    @Override
    public void onVoiceTalkChanged(boolean on) {
        isSpeakOn = on;
    }

    /**
     * The tool bar's sound switch (PreviewToolFragment.onVoiceClick), as CameraPlayActivity: the
     * player of the page shown plays or mutes the sound.
     */
    @Override
    public void onQualitySwitched(int quality, boolean soundOn) {
        tvAutoStreamChange.setVisibility(View.GONE);
        MediaCaptureBase player = quality == getCurrentPosition() ? playController.getPlayMode(quality) : null;
        if (player != null) {
            player.setAudioEnabled(soundOn);
        }
        onSoundChanged(soundOn);
    }

    /**
     * The tool bar's stream pick (PreviewToolFragment.changeVideoType), as CameraPlayActivity's
     * onIndexChanged switches it: the live player changes to the picked stream.
     */
    @Override
    public void onProgressSet(int videoId) {
        if (getCurrentPosition() == 0 && playController.videoMode != null) {
            playController.videoMode.changeStream(videoId);
        }
    }

    @Override
    public void onStreamTypeChanged(int type) {
        tv_mode.setText(String.valueOf(type));
    }

    @Override
    public void onDisplayModeChanged(int mode) {
        viewMode = mode;
    }

    @Override
    public void onPlaybackToggled(boolean first, boolean second) {
        chk_playback_playing.setChecked(first);
    }

    @Override
    public void onPlaybackPaused(boolean paused) {
        chk_playback_playing.setChecked(!paused);
    }

    @Override
    public void onPtzEnabledChanged(boolean enabled) {
        rv_cloud.setEnabled(enabled);
    }

    /**
     * The temperature read with the humidity (4168's obj), as CameraPlayActivity shows it: only for a
     * camera with the sensor (tmpr above 0), with one decimal, in Fahrenheit where the unit stored for
     * the user and camera (TemperatureUnitActivity's key, else the camera's default unit) is 1, else in
     * Celsius.
     */
    @Override
    public void onSensorValueChanged(float value) {
        CameraInfo info = playController.cameraInfo;
        tv_temp.setVisibility(info != null && info.getTmpr() > 0 ? View.VISIBLE : View.GONE);
        StringBuilder unitKey = new StringBuilder();
        if (info != null && CommonHelper.getUserInfo() != null) {
            CommonHelper.appendUserId(unitKey);
            unitKey.append(info.getSnNum()).append("TempUnit");
        }
        tv_temp.setText(PreferenceStore.defaultStore.decodeInt(unitKey.toString(), CommonUtils2.getDefaultUnitType(info)) == 1
                ? String.format("%.1f", (float) (value * 1.8d + 32.0d)).concat("\u00b0F") : String.format("%.1f", value).concat("\u00b0C"));
        // the live page's temperature scale (layout_tempHum) shows the same reading
        BasePlayFragment fragment = playController.pagerAdapter.getPlayFragment(0);
        if (fragment instanceof LiveFragment) {
            ((LiveFragment) fragment).setTemperature(value);
        }
    }

    /**
     * The humidity read with the temperature (4168's arg2), in percent, as CameraPlayActivity shows it:
     * only for a camera with the sensor (hmd above 0) and a reading that isn't 0.
     */
    @Override
    public void onSensorLevelChanged(int level) {
        CameraInfo info = playController.cameraInfo;
        tv_hum.setVisibility(info != null && info.getHmd() > 0 && level != 0 ? View.VISIBLE : View.GONE);
        tv_hum.setText(level + "%RH");
        BasePlayFragment fragment = playController.pagerAdapter.getPlayFragment(0);
        if (fragment instanceof LiveFragment) {
            ((LiveFragment) fragment).setHumidity(level);
        }
    }

    /**
     * The camera's battery from its params (4208): the icon of its level (charging or not) and
     * its percent, as CameraPlayActivity shows them.
     */
    @Override
    public void onStateUpdated(int battery, boolean isPlugIn) {
        int level = battery < 10 ? 0 : battery < 20 ? 1 : battery < 45 ? 2 : battery < 70 ? 3 : battery < 90 ? 4 : 5;
        iv_electricity.setImageResource((isPlugIn ? CHARGING_ICONS : BATTERY_ICONS)[level]);
        iv_electricity.setVisibility(View.VISIBLE);
        tv_electricity.setText(battery + "%");
        tv_electricity.setVisibility(isPlugIn ? View.GONE : View.VISIBLE);
    }

    private static final int[] BATTERY_ICONS = {R.drawable.battery_ico_new_10, R.drawable.battery_ico_new_20,
            R.drawable.battery_ico_new_40, R.drawable.battery_ico_new_60, R.drawable.battery_ico_new_80, R.drawable.battery_ico_new_100};
    private static final int[] CHARGING_ICONS = {R.drawable.battery_ico_charging_new_10, R.drawable.battery_ico_charging_new_20,
            R.drawable.battery_ico_charging_new_40, R.drawable.battery_ico_charging_new_60, R.drawable.battery_ico_charging_new_80,
            R.drawable.battery_ico_charging_new_100};

    @Override
    public void onAlarmTriggered() {
        ll_tip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCloudExpired() {
        onCloudStateChanged(false);
    }

    @Override
    public void onCloudStateChanged(boolean enabled) {
        tvCloudOpenTip.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSdCardMissing() {
        noSdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSdCardFormatted() {
        noSdView.setVisibility(View.GONE);
    }

    @Override
    public void onDeviceMessage(int code, String message) {
        showToastMessage(message);
    }

    @Override
    public void onCommandResult(int code, String result) {
        if (code != 0) {
            showToastMessage(result);
        }
    }

    @Override
    public void onDeviceNameChanged(String name, boolean success) {
        if (success) {
            playController.cameraInfo.setDeviceName(name);
            floatTitle.setText(name);
        }
    }

    @Override
    public void onZoomRegionChanged(int left, int top, int right, int bottom) {
        polygonView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRingStateChanged(boolean first, boolean second) {
        ll_tip.setVisibility(first ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRingStopped() {
        ll_tip.setVisibility(View.GONE);
    }

    @Override
    public void onPresetSaved() {
        showToast(R.string.save_success);
    }

    @Override
    public void onVideoViewReleased() {
        new SingleVideoPlayRunnable(this, 0).run();
    }

    @Override
    public void onControlBarVisibilityChanged(boolean visible) {
        ll_left_info.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTitleBarVisibilityChanged(boolean visible) {
        floatToolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNoticeShown(String notice) {
        tv_tip.setText(notice);
        ll_tip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlaySpeedChanged(int speed) {
        BasePlayToolFragment fragment = getToolFragment(getCurrentPosition());
        if (fragment != null) {
            fragment.updateSpeedView(speed);
        }
    }

    /**
     * Shows the laser state that the device accepted on the live tool page: laser 0 closes the
     * laser panel; otherwise tease mode 0 to 5 is the one highlighted (mode 0 also shows the PTZ
     * wheel).
     */
    public void setLaserAndTeaseMode(int laser, int tease) {
        BasePlayToolFragment fragment = getToolFragment(0);
        if (fragment instanceof PreviewToolFragment) {
            ((PreviewToolFragment) fragment).updateLasModeViews(laser == 0 ? -1 : tease);
        }
    }

    @Override
    public void onSettingsClicked() {
        onToolbarMenuClick();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        OoooOoO = newConfig.orientation;
    }

    @Override
    protected void onDestroy() {
        isExiting = true;
        cancelPollTimers();
        cancelCountDown();
        if (handler36 != null) {
            handler36.removeCallbacksAndMessages(null);
        }
        uploadServerTimer.removeCallbacksAndMessages(null);
        if (orientationListener != null) {
            orientationListener.disable();
        }
        // Each receiver leaves the registry it was registered with (ActivityStateTask kind 10).
        if (mqttStatusSubscription != null && stateReceiver != null) {
            mqttStatusSubscription.unregisterReceiver(stateReceiver);
        }
        if (previewReceiver != null) {
            unregisterReceiver(previewReceiver);
        }
        if (instance == this) {
            instance = null;
        }
        if (playController != null) {
            playController.release();
        }
        super.onDestroy();
    }
}
