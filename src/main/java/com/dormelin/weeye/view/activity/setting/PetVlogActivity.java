/*
 * Shows a camera's daily pet vlog. A month header with arrows and a horizontal day list pick a
 * date, the month's vlog list is requested, and the chosen day's clip is either found on local
 * storage or downloaded in the background, then played in the embedded video view. onCreate must
 * call runAfterLoad first, because every later step uses the views it binds; refreshCalendar then
 * queries the displayed month, and loadVlogForDate picks the day's URL out of vlogListBean.
 * downloadVlogVideo checks the clip's key unless its version tag is "vn", then queues work on a
 * single-thread executor, and ffmpegHandle, guarded by that executor's lock, lets each new
 * download and onDestroy interrupt the running job. Playback moves through setPlayState codes 0
 * (loading), 1, 3 (started) and 4 (idle); the pause button's tag and an auto-hide timer drive the
 * controls, and applyOrientation switches the player between a 16:9 card and full screen.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.FileLogger;

import app.device.CameraInfoUtils;
import app.util.ConfigUtils;
import app.util.DisplayUtils;
import app.util.PreferenceUtil;
import app.util.StorageManager;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.VlogListBean;
import com.fenrofen.base.view.ChrysanthemumView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.utils.FenrofenFFmpeg;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.view.activity.device.OrientationListener;
import com.dormelin.weeye.view.adapter.CalendarDayAdapter;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callback11.DeviceManager;
import okhttp3.OkHttpClient;
import app.zaldavo.PlayerEventListener;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.ToastLogUploader;
import app.core.ScreenSize;
import app.device.MediaKeys;
import app.device.PreferenceStore;
import app.device.SdkUtils;

/**
 * @描述 宠物vlog
 */
public class PetVlogActivity extends BaseActivity {
    /**
     * Launch arguments: the saved state if there is one, else the intent extras; when both are
     * null the activity finishes at once.
     */
    public Bundle bundle;
    public CameraInfo cameraInfo;

    public ImageView calendarRightButton;
    public ImageView calendarLeftButton;
    public TextView monthTitleText;
    public TextView vlogTimeText;
    public TextView shareText;
    public TextView downloadText;
    public SeekBar timeSeekBar;
    public FrameLayout previewFrame;
    public IjkVideoView videoView;
    public LinearLayout controlToolsLayout;
    public ImageView pauseButton;
    public ImageView fullScreenButton;
    public TextView durationText;
    /** The playing clip's length as the video view reports it, read when playback starts or ends. */
    public int duration;
    public TextView elapseText;
    public ImageView toolBackButton;
    public ChrysanthemumView loadingView;
    public TextView loadingProgressText;

    public LinearLayout bottomControlLayout;
    public LinearLayout hasVideoLayout;
    public RelativeLayout noVideoLayout;
    public TextView noVideoText;
    public TextView noVideoHintText;
    public RecyclerView dayRecyclerView;

    /**
     * Loading countdown created by setPlayState(0); any earlier one is cancelled first so only one
     * runs, and onDestroy cancels it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Auto-hide timer for the control tools; restartHideTimer replaces it on every call, so the
     * six-second delay counts from the latest interaction.
     */
    public Timer timeoutTimer;

    /**
     * Taken in onCreate; its yyyyMMdd key names the per-day folder for vlog files and is passed to
     * the download task.
     */
    public Calendar nowDate;
    /**
     * Day being viewed; its yyyyMMdd key picks the vlog entry, and its day of month positions the
     * day list.
     */
    public Calendar selectedDate;
    /**
     * Earliest month the left arrow can reach, as {year, month} with months counted from 1, so
     * showing January 2023 disables the left arrow.
     */
    public final int[] minYearMonth = {2023, 1};
    /**
     * Latest reachable month, taken from the launch date (the timeAlbumDate extra or now), not
     * from the clock.
     */
    public int[] maxYearMonth;
    /**
     * Month currently shown and queried, as {year, month 1-12}; compared with both bounds to
     * enable or disable the arrows.
     */
    public int[] displayedYearMonth;
    /**
     * {year, month, day} of the launch date; setSelectedDateFromArray uses its day when moving
     * back to the latest month.
     */
    public int[] todayDate;

    public CalendarDayAdapter dayAdapter;
    public VlogListBean vlogListBean;
    public OrientationListener orientationListener;
    /** The orientation last requested by the full-screen toggle: 1 portrait, 0 landscape. */
    public int currentOrientation;


    public int displayMode = 1;
    public boolean skipPauseOnPause;
    public final boolean autoPlay = true;
    public boolean playbackStopped;
    public boolean toolsDisabled;
    public boolean playbackLocked = false;
    public boolean allowCache = true;


    /**
     * 16:9 ratio that applyOrientation uses to size the player from the screen width.
     */
    public final float aspectRatio = 16f/9f;

    public int playState = 0;
    /** The loading countdown's progress, 0 to 100, shown as a percentage in loadingProgressText. */
    public int loadProgress;
    /** True while the vlog file is still downloading; the loading countdown holds at 99 until then. */
    public boolean isDownloading;
    public int lastCode = -1;

    /**
     * A single worker thread, so queued download tasks run one after another; its monitor also
     * guards ffmpegHandle.
     */
    public final ExecutorService downloadExecutor = Executors.newSingleThreadExecutor();

    public static PetVlogActivity instance;

    public String currentVideoUrl;
    public String localVideoPath;


    public RelativeLayout canTopLayout;
    public RelativeLayout vlogLayout;
    public int leftArrowRes = R.drawable.ic_vlog_data_left;
    public int leftArrowDisabledRes = R.drawable.ic_vlog_data_left_n;
    public int rightArrowRes = R.drawable.ic_vlog_data_right;
    public int rightArrowDisabledRes = R.drawable.ic_vlog_data_right_n;

    public int toolbarBgRes = R.drawable.bg_btn_gold_radius10;

    /**
     * Handle of a running ffmpeg job, or 0 when there is none; read under the downloadExecutor
     * lock and used to send an interrupt before a new download or on destroy.
     */
    public long ffmpegHandle;
    /**
     * Key and encryption type chosen by downloadVlogVideo; both are set just before the mode-1
     * task is queued.
     */
    public String currentPassword = "";
    public int encryptionType = -1;

    /**
     * Key check code taken from the vlog URL; each candidate password is tested against it.
     */
    public String keyCheckCode;

    public LinearLayout encryptedLayout;
    /**
     * Password typed by the user; downloadVlogVideo tries it once among the candidates and then
     * sets it to null.
     */
    public String customPassword;
    /**
     * When true, a failed key check shows the wrong-password toast; a successful check resets it
     * to false.
     */
    public boolean showWrongPasswordHint;

    public final ArrayList pendingItems = new ArrayList<>();

    /**
     * Main-thread handler that receives message 1003 carrying localVideoPath from
     * sendUpdateMessage.
     */
    public final Handler uiHandler = new Handler(new DeviceInfoHolder(this));

    /**
     * When set, pressing play with tag "1" restarts the local file from time 0 instead of
     * resuming.
     */
    public boolean resumeFromStart;

    /** The clip's total time (tv_time), written with the duration once playback starts. */
    public TextView totalTimeText;
    /** A vlog request is running / waiting; both are cleared once the vlog is ready to play. */
    public boolean vlogRequesting;
    public boolean vlogPending;
    /** The vlog's home picture; when set, the day is kept among the two latest home pictures. */
    public String homePicPath;
    /** The vlog drop-down list, if shown; a new date hides it. */
    public View pvPetVlogDropDown;
    /** Whether a record can be tapped; a new date enables it again. */
    public boolean isRecordClickable = true;
    /** False while the time bar is being dragged (SeekBarListener 14), as AiSummaryVideoActivity's seekTracking. */
    public boolean recordingMode = true;

    public int playMode = 1;

    /**
     * Binds the views and wires the listeners; onCreate calls it right after setContentView,
     * before anything reads these fields. It also publishes this activity in the static instance
     * and tints the title and back icon white. Each listener receives this activity plus a numeric
     * code, and the pause, full-screen, arrow, download, share, encrypted-overlay and back buttons
     * share one listener class that tells them apart only by that code.
     */
    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.cloud_storage_advantage_time_album));
        setTransparentToolbar(R.color.color_bg_vlog);
        instance = this;
        int textColor = getResources().getColor(R.color.white);
        title.setTextColor(textColor);
        ivBack.setColorFilter(textColor);

        monthTitleText = findViewById(R.id.calendarCenter);
        calendarLeftButton = findViewById(R.id.calendarLeft);
        calendarRightButton = findViewById(R.id.calendarRight);
        dayRecyclerView = findViewById(R.id.rv_day);
        hasVideoLayout = findViewById(R.id.ll_has_video);
        previewFrame = findViewById(R.id.ll_preview);
        ConstraintLayout videoContainer = findViewById(R.id.ll_video_view);
        videoView = findViewById(R.id.video_view);
        ImageView ivSwitchPip = findViewById(R.id.iv_switch_pip);
        loadingView = findViewById(R.id.preview_loading_view);
        loadingProgressText = findViewById(R.id.tv_loading_progress);
        TextView tvReConnectionDes = findViewById(R.id.tv_reconnection_des);
        ImageView ivReConnection = findViewById(R.id.btn_refresh);
        CheckBox checkBox = findViewById(R.id.chk_playback_playing);
        FrameLayout flToolsL = findViewById(R.id.fl_tools_l);
        RelativeLayout rlTimeProgress = findViewById(R.id.rl_time_progress);
        totalTimeText = findViewById(R.id.tv_time);
        toolBackButton = findViewById(R.id.iv_tool_back);
        SimpleDraweeView ivScreenShot = findViewById(R.id.iv_screen_shot);
        ImageView ivScreenShotVideo = findViewById(R.id.iv_screen_shot_video);
        controlToolsLayout = findViewById(R.id.control_tools);
        ImageView ivVoice = findViewById(R.id.iv_voice);
        pauseButton = findViewById(R.id.iv_pause);
        elapseText = findViewById(R.id.tv_elapse);
        timeSeekBar = findViewById(R.id.sb_time);
        durationText = findViewById(R.id.tv_duration);
        fullScreenButton = findViewById(R.id.iv_full_screen);
        vlogTimeText = findViewById(R.id.tv_vlog_time);
        bottomControlLayout = findViewById(R.id.layout_control_bottom);
        downloadText = findViewById(R.id.tv_download);
        shareText = findViewById(R.id.tv_share);
        noVideoLayout = findViewById(R.id.rl_no_video);
        encryptedLayout = findViewById(R.id.ll_cloud_encrypted);
        canTopLayout = findViewById(R.id.can_top);
        vlogLayout = findViewById(R.id.rl_vlog);
        noVideoText = findViewById(R.id.tv_no_video);
        noVideoHintText = findViewById(R.id.tv_no_video_1);


        //初始化进度条
        timeSeekBar.setMax(0);
        // The bar starts with a zero range, so it cannot be dragged until a maximum is set from
        // the clip; listener code 14 handles dragging.
        timeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 14));

        // State 4 hides the loading spinner and percentage and disables the pause button until a
        // clip is ready.
        setPlayState(4);


        pauseButton.setOnClickListener(new PetVlogClickListener2(this, 3));
        videoView.setOnCompletionListener(new SettingCompletionListener(this, 26));
        videoView.setOnPreparedListener(new PlayerEventListener(7));

        previewFrame.setOnClickListener(new PreviewClickListener(this, 0));
        videoView.setOnClickListener(new PreviewClickListener(this, 1));
        videoView.setOnDoubleClickListener(new PreviewClickListener(this, 2));
        fullScreenButton.setOnClickListener(new PetVlogClickListener2(this, 4));
        calendarLeftButton.setOnClickListener(new PetVlogClickListener2(this, 5));
        calendarRightButton.setOnClickListener(new PetVlogClickListener2(this, 6));
        downloadText.setOnClickListener(new PetVlogClickListener2(this, 7));
        shareText.setOnClickListener(new PetVlogClickListener2(this, 8));
        encryptedLayout.setOnClickListener(new PetVlogClickListener2(this, 0));
        toolBackButton.setOnClickListener(new PetVlogClickListener2(this, 1));
    }

    /**
     * Lays out the screen for a Configuration orientation value. Landscape hides the toolbar,
     * month header and day list and stretches the preview and vlog card to fill the screen; any
     * other value restores them around a 16:9 card. In landscape the back button appears only if
     * the tools are already showing. Full-screen mode and the preview frame's params are applied
     * after the branch, so they still take effect when videoView is null.
     */
    public final void applyOrientation(int orientationRes) {
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) previewFrame.getLayoutParams();
        if (videoView != null) {
            ViewGroup.LayoutParams videoLayoutParams = videoView.getLayoutParams();
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) vlogLayout.getLayoutParams();
            if (orientationRes == Configuration.ORIENTATION_LANDSCAPE) {
                findViewById(R.id.tool_bar).setVisibility(View.GONE);
                canTopLayout.setVisibility(View.GONE);
                dayRecyclerView.setVisibility(View.GONE);

                elapseText.setVisibility(View.VISIBLE);
                timeSeekBar.setVisibility(View.VISIBLE);
                durationText.setVisibility(View.VISIBLE);

                if(controlToolsLayout.getVisibility()==View.VISIBLE){
                    toolBackButton.setVisibility(View.VISIBLE);
                }
                params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params1.setMargins(0, 0, 0, 0);

                linearLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                linearLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                linearLayoutParams.setMargins(0, 0, 0, 0);
                vlogLayout.setLayoutParams(linearLayoutParams);
                vlogLayout.setBackground(null);

                // The screen width becomes the video height: with a width of 1080, the video is
                // 1080 high and (int)(1080 × 16/9) = 1920 wide.
                int h = ScreenSize.screenWidth;
                videoLayoutParams.width = (int) (h * aspectRatio);
                videoLayoutParams.height = h;

            } else {
                findViewById(R.id.tool_bar).setVisibility(View.VISIBLE);
                canTopLayout.setVisibility(View.VISIBLE);
                dayRecyclerView.setVisibility(View.VISIBLE);
                toolBackButton.setVisibility(View.GONE);

                int w = ScreenSize.screenWidth;
                // Portrait card for a 1080-pixel width: h = (int)(1080 / 1.777…) = 607, and the
                // video view takes that height at full width; the preview gets 10 dp margins and
                // the card 15 dp.
                int h = (int) (w / aspectRatio);
                params1.width = w;
                params1.height = h;
                int margin = DisplayUtils.dpToPxInt(10, this);
                int padding = DisplayUtils.dpToPxInt(15, this);
                params1.setMargins(margin, margin, margin, margin);

                linearLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                linearLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                linearLayoutParams.setMargins(padding, padding, padding, padding);
                vlogLayout.setLayoutParams(linearLayoutParams);
                // The background comes from toolbarBgRes, so onCreate calls this method again
                // after switching to the alternate resources.
                vlogLayout.setBackgroundResource(toolbarBgRes);

                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.height = h;
            }
        }
        // Leaving landscape also restores the transparent toolbar colour that runAfterLoad first
        // set.
        if (orientationRes == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(true);
        } else {
            setFullScreen(false);
            setTransparentToolbar(R.color.color_bg_vlog);
        }
        previewFrame.setLayoutParams(params1);
    }

    /**
     * Re-lays out the screen on every configuration change, passing only the new orientation.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //横竖屏刷新
        int orientation = newConfig.orientation;
        //横屏时隐藏
        applyOrientation(orientation);
    }

    /**
     * Builds the screen and its state. The extras must carry cameraInfo, because refreshCalendar
     * reads its device ID without a null check, and may carry timeAlbumDate in epoch milliseconds
     * to open on that day; 0 or absent opens on the current date. When the camera passes
     * hasMrdaFeature and the region test flag is off, the arrows, card background and day colours
     * switch to an alternate set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_vlog);
        runAfterLoad();
        // With no saved state the intent extras are used instead, and with neither the activity
        // finishes before touching the calendar.
        if (savedInstanceState == null) {
            savedInstanceState = this.getIntent().getExtras();
        }

        if (savedInstanceState != null) {
            bundle = savedInstanceState;
        } else {
            bundle = getIntent().getExtras();
        }

        if (bundle == null) {
            finish();
            return;
        }
        // cameraInfo and the date always come from the intent extras, even when bundle holds saved
        // state.
        cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        String[] month = getResources().getStringArray(R.array.monthNum);
        long time = getIntent().getExtras().getLong("timeAlbumDate", 0L);
        if (time == 0L) {
            selectedDate = Calendar.getInstance();
        } else {
            selectedDate = Calendar.getInstance();
            selectedDate.setTimeInMillis(time);
        }

        nowDate = Calendar.getInstance();
        // The upper month bound and todayDate come from the launch date, so the right arrow stops
        // at that month. For a launch date of 17 May 2024: maxYearMonth {2024, 5}, todayDate
        // {2024, 5, 17}.
        maxYearMonth = new int[]{selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1};
        displayedYearMonth = new int[]{selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1};
        todayDate = new int[]{selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH)};
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dayRecyclerView.setLayoutManager(layoutManager);

        // The adapter starts on selectedDate and reports day taps through dispatcher code 25.
        dayAdapter = new CalendarDayAdapter(selectedDate, this, new SettingCallbackDispatcher(this, 25));

        int textColor = getResources().getColor(R.color.color_vlog_select_text);
        int bgRes = R.drawable.btn_shape_oval_gold;

        //可选文本
        int textColor2 = getResources().getColor(R.color.white);

        //不可选文本
        int textColor3 = getResources().getColor(R.color.color_vlog_un_contain_text);


        dayAdapter.selectedTextColor = textColor;
        dayAdapter.selectedBackground = bgRes;
        dayAdapter.normalTextColor = textColor2;
        dayAdapter.otherTextColor = textColor3;
        dayRecyclerView.setAdapter(dayAdapter);
        // Action code 10 runs once, one second after setup, on the base class's handler.
        handler.postDelayed(new SettingActionRunnable(this, 10), 1000L);

        // Requests the displayed month's list and marks the selected day; it has to follow the
        // adapter setup above, because it writes to dayAdapter.
        refreshCalendar();
        //横竖屏处理
        applyOrientation(getResources().getConfiguration().orientation);


        //云存储新能教学
        if (CameraInfoUtils.hasUvdFeature(cameraInfo)) {
            ivSubmit.setVisibility(View.VISIBLE);
            ivSubmit.setImageResource(R.drawable.ic_tip_white);
            ivSubmit.setOnClickListener(new PetVlogClickListener2(this, 2));
        }

        // The returns below only skip the alternate resources; the calendar request has already
        // been made.
        if (cameraInfo == null) {
            return;
        }
        if (!CameraInfoUtils.hasMrdaFeature(cameraInfo)) {
            return;
        }
        if (ConfigUtils.isRegionTest()) {
            noVideoText.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_no_vlog_baby, null), null, null);
            return;
        }
        // The alternate resources replace the defaults, then applyOrientation runs again so the
        // card picks up the new background.
        leftArrowRes = R.drawable.ic_vlog_data_baby_left;
        leftArrowDisabledRes = R.drawable.ic_vlog_data_baby_left_n;
        rightArrowRes = R.drawable.ic_vlog_data_baby_right;
        rightArrowDisabledRes = R.drawable.ic_vlog_data_baby_right_n;
        toolbarBgRes = R.drawable.bg_btn_baby_radius10;
        //横竖屏处理
        applyOrientation(getResources().getConfiguration().orientation);

        textColor = getResources().getColor(R.color.color_vlog_select_text_bule);
        textColor2 = getResources().getColor(R.color.white);
        textColor3 = getResources().getColor(R.color.color_vlog_un_contain_text);
        bgRes = R.drawable.btn_shape_oval_blue;
        dayAdapter.selectedTextColor = textColor;
        dayAdapter.selectedBackground = bgRes;
        dayAdapter.normalTextColor = textColor2;
        dayAdapter.otherTextColor = textColor3;

        noVideoText.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_no_vlog_baby, null), null, null);
        // refreshCalendar already set the arrow icons from the default resources, so the arrow
        // states are recomputed here with the new ones.
        if (displayedYearMonth[0] == maxYearMonth[0] && displayedYearMonth[1] == maxYearMonth[1]) {
            calendarRightButton.setImageResource(rightArrowDisabledRes);
            calendarRightButton.setEnabled(false);
        } else {
            calendarRightButton.setImageResource(rightArrowRes);
            calendarRightButton.setEnabled(true);
        }

        if (displayedYearMonth[0] == minYearMonth[0] && displayedYearMonth[1] == minYearMonth[1]) {
            calendarLeftButton.setImageResource(leftArrowDisabledRes);
            calendarLeftButton.setEnabled(false);
        } else {
            calendarLeftButton.setImageResource(leftArrowRes);
            calendarLeftButton.setEnabled(true);
        }
    }

    /**
     * Sets the activity's selectedDate to the month in dateData, given as {year, month 1-12}. The
     * day is the launch day when that month is the upper bound and 1 otherwise: with maxYearMonth
     * {2024, 5} and todayDate day 17, {2024, 5} gives 17 May and {2024, 3} gives 1 March. Only
     * year, month and day are set, so the time of day stays that of the call.
     */
    public static void setSelectedDateFromArray(PetVlogActivity activity, int[] dateData) {
        Calendar calendar = Calendar.getInstance();
        int day = 1;
        if(dateData[0]==activity.maxYearMonth[0]&&dateData[1]==activity.maxYearMonth[1]){
            day = activity.todayDate[2];
        }
        //月份减一
        calendar.set(dateData[0], dateData[1] - 1, day); // 减1是因为月份从0开始
        activity.selectedDate = calendar;
    }

    /**
     * Formats a date as an eight-digit key; 7 May 2024 gives "20240507". These keys match vlog
     * entries, name cache files and build preference keys, and the fixed locale keeps them
     * independent of the device's default locale.
     */
    public static String formatDateKey(Calendar calendar) {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Moves the player and loading UI to a state code. 0 stops playback and starts a fresh loading
     * countdown, 1 schedules action 0 after 150 ms, 3 marks playback started and schedules action
     * 1 after 150 ms, and 4 hides the loading UI. Any other code does nothing, and case 4 drops
     * through to the empty default.
     */
    public final void setPlayState(int state) {
        switch (state) {
            case 0: {
                // 结束播放
                if (videoView != null) {
                    videoView.stopPlayback();
                    videoView.setVisibility(View.GONE);
                }
                // Hides the encrypted-video overlay while a new clip loads.
                setControlsVisible(false);


                loadingView.stopAnimation();
                pauseButton.setEnabled(false);
                playbackStopped = true;

                // 取消倒计时逻辑
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                playMode = 1;
                loadingProgressText.setVisibility(View.VISIBLE);

                // 播放时间倒计时
                countDownTimer = new SettingCountDownTimer(this).start();

                loadingView.setVisibility(View.VISIBLE);
                loadingView.startAnimation();
                break;
            }

            case 1: {

                // 延迟150ms执行后续操作
                new Handler().postDelayed(new PetVlogRunnable(this, 0), 150L);
                break;
            }

            // Skipped once the activity is finishing. The loading text is pinned at 100% as the
            // spinner stops.
            case 3: {
                if (!isFinishing()) {
                    setControlsVisible(false);
                    videoView.setForeground(null);
                    pauseButton.setEnabled(true);

                    // 设置播放状态
                    pauseButton.setImageResource(R.mipmap.ic_cloud_short_video_pause);
                    // Tag "0" means playing: the next tap on the pause button takes the branch
                    // that calls setPlayerPaused(false) and state 1.
                    pauseButton.setTag("0");

                    loadingProgressText.setText(getString(R.string.com_device_loading) + " 100%");
                    loadingView.stopAnimation();

                    // 延迟150ms执行后续操作
                    new Handler().postDelayed(new PetVlogRunnable(this, 1), 150L);
                }
                break;
            }

            // Idle: spinner and percentage hidden and pause button disabled; used at startup and
            // after a failed key check.
            case 4: {


                loadingView.setVisibility(View.GONE);
                loadingView.stopAnimation();
                loadingProgressText.setVisibility(View.GONE);
                pauseButton.setEnabled(false);

            }
            default:
                break;
        }
    }

    /**
     * Restarts the six-second countdown after which action 15 runs, cancelling any pending one, so
     * repeated taps keep extending it. java.util.Timer runs the task on its own background thread,
     * not the main thread.
     */
    public final void restartHideTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new DeferredActionTask(this, 15), 6000L);
    }

    /**
     * Shows or hides the encrypted-video overlay. Showing it also lays a black foreground over the
     * video view; hiding it leaves the foreground as it is, and state 3 clears it separately.
     */
    public final void setControlsVisible(boolean visible) {
        if (visible) {
            videoView.setForeground(new ColorDrawable(Color.BLACK));
        }
        encryptedLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes the flag to the video view, then calls resume on the media player when the flag is
     * true and pause when it is false. Nothing happens until the video view has a media player.
     */
    public final void setPlayerPaused(boolean paused) {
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
     * Starts fetching the clip at url for the given date, targeting <video cache
     * dir><serial><yyyyMMdd>.mp4 with the music file under the storage path. The url must contain
     * "__"; the piece after it starts with a version tag. "vn" queues task mode 0 with no key
     * check. Otherwise the encryption type is parsed and a key is chosen ("v2" uses the padded
     * serial, any other tag tests candidates against the key check code), and only a match queues
     * mode 1. Without a match the encrypted overlay and idle state are shown.
     */
    public final void downloadVlogVideo(String url, String urlLocal, Calendar date){
        String dateKey = formatDateKey(date);
        String nowKey = formatDateKey(nowDate);
        PreferenceUtil.ensureInit();
        String playUri = StorageManager.getVideoCacheDir(this);
        String videoName = cameraInfo.getSnNum() + dateKey + ".mp4";
        String musicPath = StorageManager.getStoragePath(this);

        // 音乐路径处理
        String finalMusicPath = musicPath + "/pet_vlog_music.mp3";
        String finalPlayUri = playUri + videoName;
        String bgUrl = url;
        String[] urlSplit = bgUrl.split("__");
        String ubtVlogInfo = urlSplit[1];
        boolean HasVVideoSub;
        int encryptType = -1;
        String currDPwd = "";
        if(ubtVlogInfo.startsWith("vn")){
            logging.AppLogger.logWarn("vlog----", "下载----vn");
            // Under the executor's lock, any running ffmpeg job is sent an interrupt so that the
            // single worker can move on to the task queued next.
            synchronized(downloadExecutor) {
                if(ffmpegHandle!=0){
                    FenrofenFFmpeg.sendSignalInterrupt(ffmpegHandle);
                }
            }
            downloadExecutor.execute(new PetVlogTask(this,bgUrl,dateKey,finalPlayUri,finalMusicPath,urlLocal,nowKey,date,0));
            return;
        }

        // The type is the first "-" segment minus its first character, so "v3-x" yields 3. A
        // non-numeric or empty segment is caught and logged, which leaves the type at -1.
        try {
            String s = ubtVlogInfo.split("-")[0].substring(1);
            if(!TextUtils.equals("n", s)){
                encryptType = Integer.parseInt(s);
            }
        }catch (Exception e){
            FileLogger.logError("vlog-error", e.getMessage());
        }
        if(ubtVlogInfo.startsWith("v2")){
            logging.AppLogger.logWarn("vlog----", "下载----v2");
            if(cameraInfo==null){
                return;
            }
            // A v2 clip uses only the padded serial and skips the key check.
            currDPwd = SdkUtils.padTo11Digits(cameraInfo.getSnNum());
            HasVVideoSub = true;
        }else {
            logging.AppLogger.logWarn("vlog----", "下载----v1");
            // Candidates are the media key derived from the camera's extra field, the padded
            // serial and the typed password; the set drops duplicates.
            HashSet<String> currentSetPwd = new HashSet<>();
            if(!TextUtils.isEmpty(cameraInfo.getExtra())){
                String extra = MediaKeys.getMediaKey(cameraInfo.getSnNum(), cameraInfo.getExtra());
                logging.AppLogger.logWarn(className, "downloadFile extra resolved");
                currentSetPwd.add(extra);
            }
            if(cameraInfo!=null){
                String snNumPwd = SdkUtils.padTo11Digits(cameraInfo.getSnNum());
                currentSetPwd.add(snNumPwd);
            }
            if(!TextUtils.isEmpty(customPassword )){
                currentSetPwd.add(customPassword);

            }
            // The key check code is the second "-" segment of the same piece, so for the v1 check
            // the piece needs at least two segments.
            keyCheckCode = urlSplit[1].split("-")[1];
            HasVVideoSub = false;
            // Each candidate is checked against the code; a result of 0 is a match, and the first
            // match ends the loop. HashSet order is unspecified, so when several candidates match,
            // any one of them may be chosen.
            for (String key:
                    currentSetPwd) {
                logging.AppLogger.logWarn(className, "keyCheckStr="+keyCheckCode +" "+ FenrofenMediaUtil.commonCheckMediaPwd(1, keyCheckCode, encryptType,key));
                if(FenrofenMediaUtil.commonCheckMediaPwd(1, keyCheckCode, encryptType,key)==0){
                    HasVVideoSub = true;
                    //首次播放，直接保存密码

                    if (!TextUtils.isEmpty(customPassword)&&customPassword.equals(key)) {
                        // A typed password that matched is remembered: it is added to the device's
                        // saved cloud password list when it is new there, and it is also written
                        // under the device's video-password preference key if that key is still
                        // empty.
                        String deviceSN = cameraInfo.getSnNum();

                        HashSet<String> pwdSns = new HashSet<>(AppUtils.getCloudPwdSns(deviceSN));
                        String itemJ = PreferenceStore.defaultStore.decodeString(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + deviceSN);
                        if (!TextUtils.isEmpty(itemJ)) {
                            pwdSns.add(itemJ);
                        }
                        boolean changed = pwdSns.add(customPassword);
                        if (changed) {
                            String newDeviceSN = cameraInfo.getSnNum();
                            AppUtils.saveCloudPwdSn(newDeviceSN, customPassword);

                            String newCloudPwdSharedKey = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + newDeviceSN;
                            String existingJ = PreferenceStore.defaultStore.decodeString(newCloudPwdSharedKey);
                            if (TextUtils.isEmpty(existingJ)) {
                                PreferenceStore.appendToCommaList(newCloudPwdSharedKey);
                                PreferenceStore.putString(newCloudPwdSharedKey, customPassword);
                            }
                        }
                    }

                    currDPwd = key;

                    break;
                }else {
                    HasVVideoSub = false;
                }
            }
            // The typed password is used for one attempt only; the next call needs a new one.
            customPassword = null;
        }
        // On a match, any running job is interrupted before the key and type are stored for the
        // mode-1 task.
        if(HasVVideoSub){
            showWrongPasswordHint = false;
            logging.AppLogger.logWarn("vlog----", "下载----密码正确");
            synchronized (downloadExecutor){
                if(ffmpegHandle!=0){
                    logging.AppLogger.logWarn("vlog----", "打断---"+ffmpegHandle);
                    FenrofenFFmpeg.sendSignalInterrupt(ffmpegHandle);
                }
            }
            currentPassword = currDPwd;
            encryptionType = encryptType;
            downloadExecutor.execute(new PetVlogTask(this,bgUrl,dateKey,finalPlayUri,finalMusicPath,urlLocal,nowKey,date,1));

        }else {
            logging.AppLogger.logWarn("vlog----", "下载----密码错误");
            // The toast appears only when showWrongPasswordHint was set; otherwise the overlay is
            // the only sign of the failure.
            if(showWrongPasswordHint){
                ToastLogUploader.getInstance().showToastResource(R.string.device_setting_video_encryption_wrong_pwd);
            }

            setControlsVisible(true);
            setPlayState(4);

        }

    }

    /**
     * Sets localVideoPath to <vlog dir><today's key>/<serial><selected key>.mp4 and creates the
     * day folder when it is missing. For serial S, today 20240510 and selected 20240507 the result
     * is <vlog dir>20240510/S20240507.mp4, so clips fetched on different days land in different
     * folders.
     */
    public final void prepareLocalPath(){
        String date = formatDateKey(selectedDate);
        File file;
        StringBuilder stringBuilder = new StringBuilder();
        String nowDate = formatDateKey(this.nowDate);
        PreferenceUtil.ensureInit();
        String name = StorageManager.getVlogDir(this) + nowDate;
        file = new File(name);
        if (!file.exists()) {
            file.mkdirs();
        }
        localVideoPath = stringBuilder.append(name).append("/").append(cameraInfo.getSnNum()).append(date).append(".mp4").toString();
    }

    /**
     * Hands localVideoPath to the main-thread handler as message 1003; the message holds the path,
     * so later changes to the field do not affect it.
     */
    public final void sendUpdateMessage() {
        Message msg = Message.obtain();
        msg.what = 1003;
        msg.obj = localVideoPath;
        uiHandler.sendMessage(msg);
    }

    /**
     * Requests the vlog list for the displayed month (callback code 9), shows the loading state,
     * and redraws the month title, selected day and arrow states. The query month is yyyyMM with a
     * zero-padded month: {2024, 3} gives "202403" and {2024, 11} gives "202411". The title and day
     * marker follow selectedDate, so callers must change it together with displayedYearMonth.
     */
    public final void refreshCalendar() {
        //获取当前选中日期的vlog

        String sn = cameraInfo.getDeviceID();
        int year = displayedYearMonth[0];
        int month1 = displayedYearMonth[1];
        String qTime = year + "";
        if (month1 < 10) {
            qTime += "0" + month1;
        } else {
            qTime += month1;
        }

        setLoadingVisible(true);
        DeviceManager.getInstance().getVlogList(sn, qTime, new SettingRequestCallback(this,9));

        Calendar calendar = selectedDate;
        String date = new SimpleDateFormat(getString(R.string.com_format_ym), Locale.CHINA).format(calendar.getTime());
        monthTitleText.setText(date);

        dayAdapter.displayedMonth = selectedDate;

        // Days are listed from position 0, so the 7th selects position 6 and the list scrolls
        // there.
        int day1 = selectedDate.get(Calendar.DAY_OF_MONTH) - 1;
        dayAdapter.selectedPosition = day1;
        dayAdapter.notifyDataSetChanged();
        dayRecyclerView.smoothScrollToPosition(day1);
        // An arrow is disabled exactly when the displayed month equals its bound, so January 2023
        // greys the left arrow and the launch month greys the right one.
        if (displayedYearMonth[0] == maxYearMonth[0] && displayedYearMonth[1] == maxYearMonth[1]) {
            calendarRightButton.setImageResource(rightArrowDisabledRes);
            calendarRightButton.setEnabled(false);
        } else {
            calendarRightButton.setImageResource(rightArrowRes);
            calendarRightButton.setEnabled(true);
        }

        if (displayedYearMonth[0] == minYearMonth[0] && displayedYearMonth[1] == minYearMonth[1]) {
            calendarLeftButton.setImageResource(leftArrowDisabledRes);
            calendarLeftButton.setEnabled(false);
        } else {
            calendarLeftButton.setImageResource(leftArrowRes);
            calendarLeftButton.setEnabled(true);
        }
    }

    /**
     * Resolves the selected day's clip and starts it. It first clears the current path and URL,
     * hides the bottom controls and enters loading state 0. With no list, an empty list or no URL
     * for the day, the no-video panel shows, and the extra hint appears only when the day's entry
     * has code "1". With a URL, an existing local file is played, and otherwise the clip is
     * downloaded.
     */
    public final void loadVlogForDate() {
        localVideoPath = null;
        currentVideoUrl = null;
        //先U重置，等待加载。
        bottomControlLayout.setVisibility(View.GONE);
        setPlayState(0);
        //获取指定日期内vlog
        if (vlogListBean == null || vlogListBean.getTimeTrajectory() == null || vlogListBean.getTimeTrajectory().size() <= 0) {
            noVideoLayout.setVisibility(View.VISIBLE);
            noVideoHintText.setVisibility(View.GONE);
            hasVideoLayout.setVisibility(View.GONE);
            return;
        }

        String url = "";
        String code = "0";
        String date = formatDateKey(selectedDate);
        // The loop does not stop at a match, so if the list holds two entries for the day the
        // later one's URL and code win; code stays "0" when nothing matches.
        for (int i = 0; i < vlogListBean.getTimeTrajectory().size(); i++) {
            String videoDay = vlogListBean.getTimeTrajectory().get(i).getVideoDay() + "";
            if (date.equals(videoDay)) {
                url = vlogListBean.getTimeTrajectory().get(i).getUrl();
                code = vlogListBean.getTimeTrajectory().get(i).getCode();
            }
        }
        if (TextUtils.isEmpty(url)) {
            noVideoLayout.setVisibility(View.VISIBLE);
            if(code.equals("1")) {
                noVideoHintText.setVisibility(View.VISIBLE);
            }else{
                noVideoHintText.setVisibility(View.GONE);
            }
            hasVideoLayout.setVisibility(View.GONE);
            return;
        }
        noVideoLayout.setVisibility(View.GONE);
        hasVideoLayout.setVisibility(View.VISIBLE);
        currentVideoUrl = url;

        //检查本地缓存的vlog
        String currentVideoPathCache = "PET_VLOG_VIDEO_PATH" + cameraInfo.getSnNum() + date;
        // A path may have been recorded under "PET_VLOG_VIDEO_PATH" plus the serial and the day
        // key; when present it takes precedence over the computed path.
        String localPath = PreferenceStore.defaultStore.decodeString(currentVideoPathCache);
        if(!TextUtils.isEmpty(localPath)){
            localVideoPath = localPath;
        }

        //没有准备本地路径，准备一下
        if (TextUtils.isEmpty(localVideoPath)) {
            prepareLocalPath();
        }

        // Without a recorded path, any file already at the computed path is deleted, so the clip
        // is downloaded afresh rather than played from it.
        if(TextUtils.isEmpty(localPath)){
            File file;
            String path = localVideoPath;
            //没有缓存记录时删除旧文件
            OkHttpClient oooOO0o = StorageManager.lock;
            file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }

        // An existing file goes straight to the handler. Otherwise the path is recomputed, which
        // also covers a recorded path whose file is gone, and the download starts.
        if( new File(localVideoPath).exists()) {
            sendUpdateMessage();
        }else{
            prepareLocalPath();
            downloadVlogVideo(currentVideoUrl, localVideoPath, selectedDate);
        }
    }


    /**
     * 播放指定路径的视频
     *
     * @param path 视频文件路径
     */
    public final void playLocalVideo(String path) {
        // 播放禁用状态或路径无效时不执行播放
        if (playbackLocked || CommonUtils.isEmptyOrNullString(path)) {
            return;
        }

        // Plays the file from time 0 and moves to state 3; nothing happens while playbackLocked is
        // set or the path is empty.
        videoView.setStartTime("0");
        videoView.setPlayOther(true);
        videoView.setVideoPath(path);
        videoView.start();
        setPlayState(3);
    }

    /**
     * Flips the control tools on a tap: shows them when they are hidden and toolsDisabled is
     * false, and otherwise hides them together with the back button. The back button joins them
     * only in landscape. Whenever the tools end up visible, the auto-hide countdown restarts.
     */
    public final void toggleControls(){
        if (controlToolsLayout.getVisibility()!=View.VISIBLE && !toolsDisabled) {
            //显示工具栏UI
            controlToolsLayout.setVisibility(View.VISIBLE);
            if (!DisplayUtils.isPortraitOrientation(this)) {
                toolBackButton.setVisibility(View.VISIBLE);
            }
        } else {
            //隐藏工具栏UI
            controlToolsLayout.setVisibility(View.GONE);
            toolBackButton.setVisibility(View.GONE);
        }
        if (controlToolsLayout.getVisibility() == View.VISIBLE) {
            restartHideTimer();
        }
    }

    /**
     * Acts on the pause button according to its tag: null before the first play (ignored), "0"
     * after state 3, or "1". Any value other than "1" takes the first branch. With "1" and a local
     * file, the clip either replays from the start when resumeFromStart is set or resumes, and
     * state 3 is entered again; without a local path that branch does nothing.
     */
    public final void onPlayPauseClick() {
        if (pauseButton.getTag()==null) {
            return;
        }
        //暂停和播放操作
        if (!pauseButton.getTag().equals("1")) {
            //改变状态
            setPlayerPaused(false);
            //准备播放
            setPlayState(1);
        } else {
            if (localVideoPath != null) {
                if (resumeFromStart) {
                    logging.AppLogger.logWarn("vlog----", "ivPause---end---resume");
                    playLocalVideo(localVideoPath);
                } else {
                    setPlayerPaused(true);
                }
                setPlayState(3);
            }
        }
    }


    /**
     * Tears down everything that could outlive the screen: the static instance, the orientation
     * listener, the player, both timers, a running ffmpeg job and the download worker.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only if it still points here, so a newer instance that
        // replaced it stays published.
        if (instance == this) {
            instance = null;
        }
        //禁用横竖屏
        if (orientationListener != null) {
            orientationListener.disable();
        }

        videoView.release(true);

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        synchronized (downloadExecutor){
            if(ffmpegHandle!=0){
                FenrofenFFmpeg.sendSignalInterrupt(ffmpegHandle);
            }
        }
        // shutdownNow drops queued downloads and interrupts the running task after ffmpeg has been
        // signalled.
        downloadExecutor.shutdownNow();
    }

    /**
     * Leaving the screen pauses a playing clip through the same path as a button tap, unless
     * skipPauseOnPause is set; onResume clears that flag, so it covers only one pause.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if(skipPauseOnPause)return;
        if (videoView != null) {
            if (videoView.isPlaying()) {
                onPlayPauseClick();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        skipPauseOnPause = false;
    }


}
