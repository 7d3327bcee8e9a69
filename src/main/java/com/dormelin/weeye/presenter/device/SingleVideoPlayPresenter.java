/*
 * Drives the single-camera playback screen: initData reads the camera and an optional seek time
 * from the launch bundle, then builds a local control mode and, when cloud storage is enabled for
 * this camera, a cloud playback mode. Most view calls are forwarded to one of these modes by an
 * integer device type, where 0 and 1 select the local mode and 2 selects the cloud mode. The class
 * also queues pan-tilt gestures on a MoveHandler, checks firmware and shows upgrade dialogs, and
 * sends region and privacy-mask settings whose SDK results are relayed through a Handler. It also
 * runs automated test cases. initData or initDataWithNoPlayback must run before the forwarding
 * methods, and onDestroy ends the lifecycle by clearing pending messages and dropping the view and
 * context.
 */
package com.dormelin.weeye.presenter.device;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.peferences.PromptSharedPreferences;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.RoiInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.ICheckNewFirmwareForDevCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.play.MoveHandler;
import com.dormelin.weeye.play.PlayVideoControlMode;
import com.dormelin.weeye.play.PlayVideoMode;
import com.dormelin.weeye.play.PlaybackCloudControlMode;
import com.dormelin.weeye.test.TestCaseManager;
import com.dormelin.weeye.test.TestCaseType;
import com.dormelin.weeye.test.db.CaseEntity;
import com.dormelin.weeye.view.activity.setting.DeviceVersionActivity;
import com.dormelin.weeye.view.adapter.PlayModeAdapter;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 播放业务的主控制类
 */

public class SingleVideoPlayPresenter implements SingleVideoPlayContract.Presenter {

    private final String TAG = this.getClass().getSimpleName();
    private SingleVideoPlayContract.View view;
    private PlayModeAdapter playModeAdapter;
    /**
     * Launch type read from the bundle key "type" (default 0); any nonzero value turns off the
     * pop-mechanical option, and only 2 hands the seek time to the cloud mode.
     */
    private int type;

    /**
     * Filled by initData only: the local mode is always added first and the cloud mode second when
     * it is created; onDestroy empties it.
     */
    private List<PlayVideoMode> playVideoModeList = new ArrayList<>();//播放模式集,本地直连,本地nvr回放,线上云回放
    /**
     * Serves both device types 0 and 1; it is the mode behind previews, talk, pan-tilt, alarms and
     * the region handler messages.
     */
    private PlayVideoControlMode playVideoMode;
    /**
     * Stays null unless cloud playback is enabled and allowed for the camera; onDestroy sets it
     * back to null, so callers check it first.
     */
    private PlaybackCloudControlMode cloudPlayVideoMode;

    protected Context context;
    protected CameraInfo cameraInfo;
    /**
     * Raw time string from the bundle; init parses it into the date fields, and initData may
     * rewrite it as 14 zero-padded digits for the cloud mode.
     */
    protected String seekTime;

    /**
     * Direction threshold for a drag: the main axis must move more than 10 and the cross axis less
     * than 30 (three times this value).
     */
    private final int MOVE_DISTANCE = 10;
    /**
     * Set when a move runnable is queued and cleared by stopMoveRunnable, so a continuous drag
     * queues only one move until the stop is processed.
     */
    private boolean isPtzControl;

    /**
     * Latest drag offsets, written by moveCamera and read later by moveMoveRunnable when the
     * MoveHandler runs it.
     */
    private float moveX;
    private float moveY;
    private MoveHandler moveHandler = MoveHandler.newMoveHandler();

    /**
     * Makes the upgrade branch of opAfterPostUpDataDevice show its result at most once per
     * presenter.
     */
    private boolean isShowedDlg;
    /**
     * Set only when the firmware protocol check passes; both dialog listeners read it, and those
     * dialogs are shown only after it is assigned.
     */
    private DeviceUpgradeInfo deviceUpgradeInfo;

    //声音控制
    private PromptSharedPreferences guidePreferences;
    /**
     * Preferences file "SOUNDINFOS" that stores one sound flag per camera serial number.
     */
    protected SharedPreferences soundPreferences;
    protected boolean isEnableSound;

    /**
     * Bundle key for the remote wake-up flag; initData treats a missing key as true.
     */
    public static final String KEY_NEED_WAKEUP = "KEY_NEED_WAKEUP";

    /**
     * Passed to playVideoMode.finish when the screen closes.
     */
    public boolean isPlaySuccess = false;
    protected Bundle bundle = null;
    /**
     * Date and time fields filled by init: from the seek time when one is given, otherwise from
     * today's date, with hour, minute and second left as they were (0 on a fresh presenter).
     */
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    /**
     * 测试模式数据保存
     */
    public TestCaseType testCaseType = null;//测试模式类型
    /**
     * Creation time copied from the test case entity when a test case is in the bundle.
     */
    public long caseCreateTime = 0;
    /**
     * Interval subscription for the preview-and-playback switch test; disposed when the test ends
     * or in onDestroy.
     */
    private Disposable disposable;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int sdcardStatus;

    /**
     * Counts the switches posted by the preview-and-playback test; reset when the test ends and in
     * onDestroy.
     */
    private int switchTimes = 0;//来回切换次数

    @Inject
    public SingleVideoPlayPresenter(SingleVideoPlayContract.View view) {
        // The context is taken from the view only when the view is itself a Context; otherwise it
        // stays null until initData or setContext supplies one.
        if (view instanceof Context) {
            context = (Context) view;
        }
        this.view = view;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public String getSeekTime() {
        return seekTime;
    }

    public DeviceParams getCachedDeviceParams() {
        return FenrofenUser.getInstance().getCachedDeviceParams();
    }

    public SingleVideoPlayContract.View getView() {
        return view;
    }

    public FenrofenDeviceController getDeviceController() {
        return FenrofenUser.getInstance().getController();
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setPopMechanical(boolean isPopMechanical) {
        if (playVideoMode != null) {
            playVideoMode.setPopMechanical(isPopMechanical);
        }
    }

    /**
     * Returns 0 when no local mode has been created yet.
     */
    public int getVoiceTalkTime() {
        int talkTime = 0;
        if (playVideoMode != null) {
            talkTime = playVideoMode.getmVoiceTalkTime();
        }
        return talkTime;
    }

    public void setNeedRemoteWakeup(boolean isNeedRemoteWakeup) {
        // Expects playVideoMode to exist; initData calls this only after building the mode.
        playVideoMode.setNeedRemoteWakeUp(isNeedRemoteWakeup);
    }

    @Override
    public void clearVideoTime() {
    }

    @Override
    public void clearAlarmTime() {
    }

    /**
     * Types 0 and 1 both return the local mode, and every other value returns the cloud mode,
     * which may be null; getCurPlayMode differs by returning null for values other than 0, 1 and
     * 2.
     */
    public PlayVideoMode getPlayVideoMode(int deviceType) {
        if (deviceType == 0) {
           return playVideoMode;
        }else if(deviceType == 1){
            return playVideoMode;
        } else {
            return cloudPlayVideoMode;
        }
    }

    public List<PlayVideoMode> getAllVideoMode() {
        return playVideoModeList;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * 进入actvity加载必要信息
     */
    @Override
    public void initData(Context context, Bundle bundle) {
        // Context and bundle are stored before the camera check, so getBundle still works after
        // the early return, but no play mode is created in that case.
        this.context = context;
        this.bundle = bundle;
        cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        if(cameraInfo == null){
            return;
        }

        //测试模式处理
        dealTestData(bundle);
        /**
         * 清空数据
         */
        FenrofenUser.getInstance().setCachedDeviceParamsNull();
        type = bundle.getInt("type", 0);
        seekTime = bundle.getString("time", "");

        // Parses the seek time into the date fields before the cloud branch formats them back into
        // a string.
        init(seekTime);

        boolean isNeedRemoteWakeup = bundle.getBoolean(KEY_NEED_WAKEUP, true);
        guidePreferences = new PromptSharedPreferences();
        soundPreferences = context.getSharedPreferences("SOUNDINFOS", Context.MODE_PRIVATE);
        // Sound is off by default for a camera whose serial has no saved flag.
        isEnableSound = soundPreferences.getBoolean(cameraInfo.getSnNum(), false);
        // The local mode must be created before setPopMechanical and setNeedRemoteWakeup, because
        // both forward to it.
        playVideoMode = new PlayVideoControlMode(this, view, context, 2);
        playVideoModeList.add(playVideoMode);

        if(type != 0) {
            setPopMechanical(false);
        }
        setNeedRemoteWakeup(isNeedRemoteWakeup);

        //播放模式
        if (context instanceof BaseActivity) {
            BaseActivity activity = ((BaseActivity) context);
            playModeAdapter = new PlayModeAdapter(activity.getSupportFragmentManager(), this, getTitleArray(activity), cameraInfo);
        }

        //进入云回放
        boolean isEnableCloudPlay = CustomUiManager.getCloudStorageEnable(context) == 1;
        if (isEnableCloudPlay && FenrofenDeviceUtil.canShowCloudVideo(cameraInfo)) {
            // Rebuilds the seek time from the parsed fields as year, month, day, hour, minute,
            // second zero-padded to 4,2,2,2,2,2 digits, so an hour of 7 becomes "07".
            if (!TextUtils.isEmpty(seekTime)) {
                seekTime = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", year, month, day, hour, minute, second);
            }
            //创建一个线上云回放控制模式类
            cloudPlayVideoMode = new PlaybackCloudControlMode(this, view,
                    context, (type == 2) ? seekTime : null,
                    view.getCloudVideoView());
            playVideoModeList.add(cloudPlayVideoMode);

            // The history-event setting comes from the bundle and defaults to 0 when absent.
            long historyEventEnable = bundle.getLong("historyEventEnable",0);
            cloudPlayVideoMode.setHistoryEventEnable(historyEventEnable);
        }

        // The local mode's broadcast receiver is registered on a new background thread, so
        // initData returns before registration finishes.
        new Thread(() -> playVideoMode.initBroadcastReceiver()).start();
    }
    /**
     * Reduced setup for screens without playback tabs: it finishes the activity when the camera is
     * missing, builds only the local mode without adding it to the mode list, registers its
     * receiver synchronously and always turns pop-mechanical off. It skips test cases, date
     * parsing, the adapter and cloud mode.
     */
    public void initDataWithNoPlayback(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
        cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        if(cameraInfo == null){
           view.finishActivity();
            return;
        }

        soundPreferences = context.getSharedPreferences("SOUNDINFOS", Context.MODE_PRIVATE);
        isEnableSound = soundPreferences.getBoolean(cameraInfo.getSnNum(), false);
        playVideoMode = new PlayVideoControlMode(this, view, context, 2);

        playVideoMode.initBroadcastReceiver();
        setPopMechanical(false);
    }

    public void init(String seekTime) {
        if (!TextUtils.isEmpty(seekTime)) {
            // Strips spaces, dashes and colons, then reads fixed digit positions; a string with
            // fewer than 14 digits after stripping makes substring throw.
            seekTime = seekTime.replace(" ", "").replace("-", "").replace(":", "");
            year = Integer.valueOf(seekTime.substring(0,4));
            month = Integer.valueOf(seekTime.substring(4,6));
            day = Integer.valueOf(seekTime.substring(6,8));
            hour = Integer.valueOf(seekTime.substring(8,10));
            minute = Integer.valueOf(seekTime.substring(10,12));
            second = Integer.valueOf(seekTime.substring(12,14));
        }  else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based, so 1 is added to get 1 to 12.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DATE);
        }
    }

    /**
     * Starts one of three test flows chosen by the test case type in the bundle; without a type or
     * entity it does nothing.
     */
    private void dealTestData(Bundle bundle) {
        if (bundle.getSerializable("test_case_type") == null) return;

        testCaseType = (TestCaseType) bundle.getSerializable("test_case_type");
        CaseEntity caseEntity = (CaseEntity) bundle.getSerializable("test_case_entity");
        if (testCaseType == null || caseEntity == null) return;
        caseCreateTime = caseEntity.getCreateTime();
        if (testCaseType == TestCaseType.PREVIEW_STABILITY) {
            // The stability test keeps the preview open for "duration" milliseconds, then records
            // a pass and closes the screen.
            long duration = bundle.getLong("duration");
            CommonUtils.showToast("开始预览稳定性测试，请勿离开预览页面");
            handler.postDelayed(() -> {
                CommonUtils.showToast("预览稳定性测试，结束");
                caseEntity.setTestResult("通过");
                TestCaseManager.getInstance().updateCase(caseEntity);
                view.finishActivity();
            }, duration);
        } else if (testCaseType == TestCaseType.PREVIEW_AND_EXIT ||
                testCaseType == TestCaseType.PLAYBACK_AND_EXIT ||
                testCaseType == TestCaseType.CLOUD_PLAYBACK_AND_EXIT) {
            // Exit tests always close the screen after "test_case_interval" seconds, but record a
            // pass only when "test_case_times" is below 1.
            int times = bundle.getInt("test_case_times");
            int interval = bundle.getInt("test_case_interval");
            handler.postDelayed(() -> {
                if (times < 1) {
                    CommonUtils.showToast("测试结束");
                    caseEntity.setTestResult("通过");
                    TestCaseManager.getInstance().updateCase(caseEntity);
                }
                view.finishActivity();
            }, interval* 1000L);
        }else if( testCaseType == TestCaseType.PREVIEW_AND_PLAYBACK) {

            int times = bundle.getInt("test_case_times");
            int interval = bundle.getInt("test_case_interval");

            // Emits every interval seconds on an IO thread and posts a switch event with
            // switchTimes % 2, alternating 1 and 0. With times = 3 it posts 1, 0, 1, 0, and on the
            // fifth tick it disposes, records a pass and closes the screen, giving times + 1
            // switches in all.
            disposable = Observable.interval(interval,interval, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe(value -> {
                        if(switchTimes <= times){
                            switchTimes++;
                            RxBus.getInstance().post(new RxEvent.SwitchEvent(switchTimes %2));
                        }else{
                            switchTimes = 0;
                            disposable.dispose();
                            CommonUtils.showToast("测试结束");
                            caseEntity.setTestResult("通过");
                            TestCaseManager.getInstance().updateCase(caseEntity);
                            view.finishActivity();
                        }
                    });
        }

    }

    @Override
    public boolean isLowPowerDevice() {
        // Low power means device type 4 or 5 with a nonzero pwm value; every other type returns
        // false.
        boolean isLowPower = false;
        if(cameraInfo.getDevTypeID() == 4 || cameraInfo.getDevTypeID() == 5) {
            if(cameraInfo.getPwm() != 0) {
                isLowPower = true;
            }
        }
        return isLowPower;
    }

    /**
     * 设置预览组件
     *
     * @param playView
     */
    @Override
    public void setVideoView(PPSGLSurfaceView playView) {
        playVideoMode.setVideoView(playView);
    }

    public PromptSharedPreferences getGuidePreferences() {
        return guidePreferences;
    }

    public Context getContext() {
        return context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnableSound() {
        return isEnableSound;
    }

    /**
     * Saves the flag under the camera serial with apply, so the write to disk happens
     * asynchronously.
     */
    public void setEnableSound(boolean isEnableSound) {
        Logger.d("sound----", "1");
        this.isEnableSound = isEnableSound;
        soundPreferences.edit().putBoolean(cameraInfo.getSnNum(), isEnableSound).apply();
    }

    public String[] getTitleArray(Context context) {
        // A camera whose sd value is 0 gets the title list without local playback; any other value
        // gets the list that includes cloud.
        if (cameraInfo.getSd() == 0) {
            return context.getResources().getStringArray(R.array.play_mode_no_back_list);
        } else {
            return context.getResources().getStringArray(R.array.play_mode_cloud_list);
        }
    }

    /**
     * 获取当前播放模式
     */
    public PlayVideoMode getCurPlayMode(int deviceType) {
        PlayVideoMode videoMode = null;
        if (deviceType == 0) {
            videoMode = playVideoMode;
        } else if(deviceType == 1) {
            videoMode = playVideoMode;
        } else if(deviceType == 2){
            videoMode = cloudPlayVideoMode;
        }
        return videoMode;
    }

    @Override
    public void onResumePreview() {
        // Resumes on the stream chosen in the preview fragment when one exists; otherwise it uses
        // the camera's default stream id parsed as an int.
        if (playVideoMode != null) {
            if (view.getPreviewFragment() != null) {
                BasePlayToolFragment playFragment = view.getPreviewFragment();
                playFragment.showRecordView(true, false);
                int videoId = playFragment.getCurVideoId();
                playVideoMode.onResumePreview(videoId);
            } else {
                String streamId = CommonUtils.getDefaultStreamId(cameraInfo);
                playVideoMode.onResumePreview(Integer.parseInt(streamId));
            }
        }
    }

    /**
     * The controller receives play mode 1 only for device type 1; types 0, 2 and any other value
     * all send 0.
     */
    public void setPlayMode(int deviceType) {
        if (playVideoMode != null && getDeviceController() != null) {
            switch (deviceType) {
                case 1:
                    getDeviceController().setPlayMode(1);
                    break;
                case 0:
                    getDeviceController().setPlayMode(0);
                    break;
                default:
                    getDeviceController().setPlayMode(0);
                    break;

            }
        }
    }

    public void showToast(int resId) {
        view.showToast(resId);
    }

    public void addAlarmTime(int type, ArrayList<VideoTimeRecord> records) {
        if (view != null) {
            view.addAlarmTime(type,records);
        }
    }

    public void sendChimeReminder(boolean isShow) {
    }

    public boolean isBackground() {
        return view.isBackground();
    }

    public void startPreview3(PPSGLSurfaceView playView, int flag) {
        if (playVideoMode != null) {
            playVideoMode.startPreview3(playView, flag);
        }
    }

    public void finish() {
        // Stops local playback, passing whether play succeeded, and stops the cloud mode with
        // device type 2 when it exists.
        if (playVideoMode != null) {
            playVideoMode.finish(isPlaySuccess);
        }

        if (cloudPlayVideoMode != null) {
            cloudPlayVideoMode.stopPlay(2);
        }
    }
    /**
     * Closes the device connection and only logs the outcome; nothing is reported to a caller.
     */
    private void stopConnect(FenrofenDeviceController deviceController){
        if (deviceController != null) {
            Logger.i(TAG, "deviceController-开始关洞" + String.valueOf(deviceController));
            deviceController.stopConnect(
                    new FenrofenDeviceListener() {

                        @Override
                        public void onSuccess(String msg) {
                            Logger.i(TAG, "deviceController-关闭洞成功:" + String.valueOf(deviceController));

                        }
                        @Override
                        public void onFailed(String error) {
                            Logger.i(TAG, "deviceController-关闭洞失败:" + String.valueOf(deviceController));
                        }
                    }
            );
        }
    }

    /**
     * start video screenshot
     *
     * @param deviceType
     */
    @Override
    public void startScreenshot(int deviceType) {
        // Routes the screenshot to the local mode for 0 and 1 and to the cloud mode for 2; any
        // other value is ignored.
        if (deviceType == 0) {
            playVideoMode.onScreenshot(deviceType);
        } else if(deviceType == 1){
            playVideoMode.onScreenshot(deviceType);
        } else if(deviceType == 2){
            cloudPlayVideoMode.onScreenshot(deviceType);
        }
    }

    /**
     * 开始单向对讲
     */
    @Override
    public void startOneWayIntercom() {
        // Without audio permission it only requests the permission and returns, so the talk dialog
        // is not shown until the user taps again.
        if (!view.onCheckAudioPermissionClick()) {
            view.requestAudioPermissionClick();
            return;
        }
        if (playVideoMode != null) {
            playVideoMode.startVoiceTalkDelay();
        }
        // The dialog is shown even when no local mode exists.
        view.showSpeedDialog(true);
    }

    /**
     * 停止单向对讲
     */
    @Override
    public void stopOneWayIntercom() {
        if (playVideoMode != null) {
            // Argument 1 stops one-way talk; stopTwoWayIntercom passes 2 for two-way talk.
            playVideoMode.stopVoiceTalk(1);
        }
    }

    /**
     * 开始双向对讲
     */
    @Override
    public void startTwoWayIntercom() {
        if (playVideoMode != null) {
            playVideoMode.startVoiceTalk(2);
        }
    }

    @Override
    public void setSoundTouch(int type) {
        if (playVideoMode != null) {
            playVideoMode.setVoiceTalkType(type);
        }
    }

    /**
     * 停止双向对讲
     */
    @Override
    public void stopTwoWayIntercom() {
        if (playVideoMode != null) {
            playVideoMode.stopVoiceTalk(2);
        }
    }

    /**
     * 设置对讲音频切换
     */
    @Override
    public void setTwoWayIntercomParameter(int para) {
        if (playVideoMode != null) {
            playVideoMode.setTwoWayIntercomParameter(para);
        }
    }

    /**
     * start video to record video
     *
     * @param deviceType
     */
    @Override
    public void startRecordVideo(int deviceType) {
        // Recording starts only when the view's current page equals the requested device type, so
        // a request for a hidden page is ignored.
        if (view.getCurrentPosition() != deviceType) {
            return;
        }
        PlayVideoMode playMode = getCurPlayMode(deviceType);
        if (playMode != null) {
            playMode.startRecordVideo(deviceType);
        }
    }

    /**
     * stop video to record video
     *
     * @param deviceType
     */
    @Override
    public void stopRecordVideo(int deviceType) {

        // Unlike starting, stopping does not check the current page; values other than 0, 1 and 2
        // are ignored.
        if (deviceType == 0) {
            playVideoMode.stopRecordVideo();
        }else if(deviceType == 1){
            playVideoMode.stopRecordVideo();
        } else if(deviceType == 2){
            cloudPlayVideoMode.stopRecordVideo();
        }

    }


    public PlayModeAdapter getPlayModeAdapter() {
        return playModeAdapter;
    }

    public void setPlayModeAdapter(PlayModeAdapter playModeAdapter) {
        this.playModeAdapter = playModeAdapter;
    }

    /******************start camera move*****************************************************************************************/
    private CameraPlayerListener mMoveCameraLister = new CameraPlayerListener() {
        @Override
        public void PPSuccessHandler(String playString) {
        }

        @Override
        public void PPFailureError(String errorString) {
        }
    };

    /**
     * Reports itself as a non-move task to the MoveHandler; running it clears isPtzControl so a
     * new drag can queue a move, then stops pan-tilt.
     */
    private MoveHandler.MoveRunnable stopMoveRunnable = new MoveHandler.MoveRunnable() {
        @Override
        public boolean isMove() {
            return false;
        }

        @Override
        public void run() {
            isPtzControl = false;
            if (playVideoMode != null && getDeviceController() != null) {
                playVideoMode.stopPTZControl();
            }
        }
    };

    /**
     * Reports itself as a move task and picks one direction from the latest offsets, checking
     * right, left, down, up in that order. For x 25 and y 5 it sends "right". For x 25 and y 40
     * the horizontal checks fail on y, then y > 10 with |x| < 30 gives "down". For x 40 and y 40
     * no command is sent.
     */
    private MoveHandler.MoveRunnable moveMoveRunnable = new MoveHandler.MoveRunnable() {
        @Override
        public boolean isMove() {
            return true;
        }

        @Override
        public void run() {
            if (moveX > MOVE_DISTANCE && Math.abs(moveY) < MOVE_DISTANCE * 3) {
                if (playVideoMode != null && getDeviceController() != null) {
                    playVideoMode.startPTZControl("right");
                }
            } else if (moveX < -MOVE_DISTANCE && Math.abs(moveY) < MOVE_DISTANCE * 3) {
                if (playVideoMode != null && getDeviceController() != null) {
                    playVideoMode.startPTZControl("left");
                }
            } else if (moveY > MOVE_DISTANCE && Math.abs(moveX) < MOVE_DISTANCE * 3) {
                if (playVideoMode != null && getDeviceController() != null) {
                    playVideoMode.startPTZControl("down");
                }
            } else if (moveY < -MOVE_DISTANCE && Math.abs(moveX) < MOVE_DISTANCE * 3) {
                if (playVideoMode != null && getDeviceController() != null) {
                    playVideoMode.startPTZControl("up");
                }
            }
        }
    };

    public void stopCamera() {
        // Queues the stop rather than running it, so it is handled in order after any move already
        // on the MoveHandler.
        moveHandler.addRunnable(stopMoveRunnable);
    }

    /**
     * moveCamera
     *
     * @param moveX
     * @param moveY
     */
    public void moveCamera(float moveX, float moveY) {
        // Offsets are stored before queuing, so the runnable uses the latest values, which may be
        // newer than those of the call that queued it.
        this.moveX = moveX;
        this.moveY = moveY;
        boolean isSlid = isEffectiveSliding(moveX, moveY);
        // Queues a move only when the drag passes the threshold and no move is active; later calls
        // only update the offsets until stopCamera clears the flag.
        if (getDeviceController() != null && isSlid && !isPtzControl) {
            moveHandler.addRunnable(moveMoveRunnable);
            isPtzControl = true;
        }
    }

    /**
     * 判断轨迹
     *
     * @param offset_x
     * @param offset_y
     * @return
     */
    private boolean isEffectiveSliding(float offset_x, float offset_y) {
        // Either axis beyond 10 counts as a slide, so a drag such as 40, 40 still sets
        // isPtzControl even though moveMoveRunnable then sends no direction.
        if (Math.abs(offset_x) > 10 || Math.abs(offset_y) > 10) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void startPTZControl(final String command) {
        if (playVideoMode == null) {
            return;
        }
        // Only "up", "down", "left" and "right" are forwarded; any other command is ignored.
        switch (command) {
            case "up":
                playVideoMode.startPTZControl("up");
                break;
            case "down":
                playVideoMode.startPTZControl("down");
                break;
            case "left":
                playVideoMode.startPTZControl("left");
                break;
            case "right":
                playVideoMode.startPTZControl("right");
                break;
        }
    }

    @Override
    public void stopPTZControl() {
        if (playVideoMode == null) {
            return;
        }
        playVideoMode.stopPTZControl();
    }

    @Override
    public void setMotionAlarm(boolean isOpen) {
        if (playVideoMode != null) {
            playVideoMode.setMotionAlarm(isOpen);
        }
    }

    @Override
    public void setCloseCamera(boolean isClose) {
        if (playVideoMode != null) {
            playVideoMode.setCloseCamera(isClose);
        }
    }

    /******************end camera move*****************************************************************************************/

    /**
     * 开始播放回放视频
     *
     * @param deviceType
     */

    @Override
    public void onResumePlaybackVideo(int deviceType, boolean isSeekBack) {
        // Device type 1 resumes SD card playback only for a camera without an NVR UUID; every
        // other type, including 0, goes to the cloud mode when it exists.
        if (deviceType == 1) {
            if (TextUtils.isEmpty(cameraInfo.getNvrUUID())) {
                if (playVideoMode != null) {
                    playVideoMode.onResumePlaybackVideo(false, isSeekBack);
                }
            }
        } else {
            if (cloudPlayVideoMode != null) {
                cloudPlayVideoMode.onResumeCloudVideo(isSeekBack);
            }
        }
    }

    @Override
    public void stopPlay(int deviceType) {
        // Does nothing while the activity is finishing, leaving teardown to finish and onDestroy.
        if (getContext() instanceof BaseActivity && ((BaseActivity) context).isFinishing()) {
            return;
        }
        PlayVideoMode playMode = getCurPlayMode(deviceType);
        if (playMode != null) {
            playMode.stopPlay(deviceType);
        }
    }

    @Override
    public void stopPlayAndConnect(int deviceType, FenrofenDeviceListener fenrofenDeviceListener) {
        if (getContext() instanceof BaseActivity && ((BaseActivity) context).isFinishing()) {
            return;
        }
        PlayVideoMode playMode = getCurPlayMode(deviceType);
        if (playMode != null) {
            // The controller is read before stopping, so the connection that gets closed is the
            // one active when the call was made.
            FenrofenDeviceController deviceController = FenrofenUser.getInstance().getController();
            playMode.stopPlay(deviceType, new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String msg) {
                    Logger.i(TAG, "deviceController-子设备列表关闭洞成功:" + String.valueOf(deviceController));
                    deviceController.stopConnect(fenrofenDeviceListener);
                }
                @Override
                public void onFailed(String error) {
                    Logger.i(TAG, "deviceController-子设备列表关闭洞失败:" + String.valueOf(deviceController));
                    fenrofenDeviceListener.onFailed(error);
                }
            });
        }
    }

    public void showCalendar(int deviceType) {
        // Type 2 opens the cloud calendar; any other type opens the local one only for a camera
        // without an NVR UUID.
        if (deviceType == 2) {
            if (cloudPlayVideoMode != null) {
                cloudPlayVideoMode.showCalendar();
            }
        } else {
            if (TextUtils.isEmpty(cameraInfo.getNvrUUID())) {
                if (playVideoMode != null) {
                    playVideoMode.showCalendar();
                }
            }
        }
    }

    public String getEventTime() {
        // Formats the stored date as year.month.day with zero padding, so month 5 and day 6 give
        // "05.06" after the year.
        return String.format(Locale.CHINA,"%04d.%02d.%02d",year,month,day);
    }

    @Override
    public void getPlaybackVideoData() {
        // SD card video is requested only for cameras without an NVR UUID.
        if (TextUtils.isEmpty(cameraInfo.getNvrUUID())) {
            if (playVideoMode != null) {
                playVideoMode.getSdcardVideo();
            }
        }
    }

    public void sendPirAlarmData(boolean isOpenPIR) {
        if (playVideoMode != null) {
            playVideoMode.sendPirData(isOpenPIR);
        }
    }

    public void sendTamperAlarmData(boolean isEnable) {
        if (playVideoMode != null) {
            playVideoMode.sendTamperAlarmData(isEnable);
        }
    }

    public void stopRequestBitRate() {
        if (playVideoMode != null) {
            playVideoMode.stopRequestBitRate();
        }
    }

    @Override
    public void setFlightSwitch(boolean isOpen) {
        if (playVideoMode != null) {
            playVideoMode.setFlightSwitch(isOpen);
        }
    }

    public void setLightBrightness(int progress) {
        if (playVideoMode != null) {
            playVideoMode.setLightBrightness(progress);
        }
    }

    public void setVideoTime(List<VideoTimeRecord> timeList) {
    }

    public void startSiren() {
        if (playVideoMode != null) {
            playVideoMode.setSiren();
        }
    }

    public void onCloseSirenClick() {
        if (playVideoMode != null) {
            playVideoMode.setCloseSiren();
        }
    }

    public void startCallPet() {
        if (playVideoMode != null) {
            playVideoMode.startFeedCall();
        }
    }

    public void startValviViaSet() {
        view.enterFeedSet();
    }

    /**
     * 处理固件升级检查结果
     */
    private void opAfterPostUpDataDevice(DeviceUpgradeInfo deviceUpgradeInfo) {
        // Skips work when the view is gone or the activity is finishing, because the result can
        // arrive after the screen has closed.
        if (view == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A missing protocol version, or one above 13, hides the update marker and stores nothing;
        // for example "14" hides it, while "13" continues.
        if (TextUtils.isEmpty(deviceUpgradeInfo.getAppProtocolVer()) ||  AppUtil.toInt(deviceUpgradeInfo.getAppProtocolVer()) > 13) {
            view.initSetView(false);
        } else {
            Logger.i("update----", deviceUpgradeInfo.getAppProtocolVer());
            this.deviceUpgradeInfo = deviceUpgradeInfo;
            // Marks the camera as force-upgrade "Y" or "N" and as having an update when the
            // upgrade status is 1.
            cameraInfo.setUpdatePersion(deviceUpgradeInfo.isForceUpgrade() ? "Y" : "N");
            cameraInfo.setUpdateVersion(this.deviceUpgradeInfo.getUpgradeStatus() == 1);
            if (!isShowedDlg) {
                isShowedDlg = true;
                //开始更新
                if (deviceUpgradeInfo.getUpgradeStatus() == 1) {//需要升级
                    Logger.i("update----", "2-----" + deviceUpgradeInfo.getUpgradeStatus());
                    view.initSetView(true);
                    //弹框
                    if (deviceUpgradeInfo.isForceUpgrade()) {//强制升级
                        // Device type 3 uses the baby-style dialog; the forced prompt passes false
                        // as the last argument, while the optional prompt passes true.
                        if (cameraInfo.getDevTypeID() == 3) {
                            CommonUtils.showBabyDlg(context,
                                    context.getString(R.string.alert_tips),
                                    context.getString(R.string.alert_device_version_low_must),
                                    context.getString(R.string.com_ok),
                                    mPositiveOnClickListener,
                                    context.getString(R.string.com_cancel),
                                    mNegativeOnClickListener, false);

                        } else {
                            CommonUtils.showDlg(context,
                                    context.getString(R.string.alert_tips),
                                    context.getString(R.string.alert_device_version_low_must),
                                    context.getString(R.string.com_ok),
                                    mPositiveOnClickListener,
                                    context.getString(R.string.com_cancel),
                                    mNegativeOnClickListener, false);
                        }
                    } else {//非强制升级

                        // An optional upgrade is prompted once per serial for as long as the
                        // application keeps updateSnList, even across new presenters.
                        if (!FenrofenApplication.getInstance().updateSnList.contains(cameraInfo.getSnNum())) {
                            if (cameraInfo.getDevTypeID() == 3) {
                                CommonUtils.showBabyDlg(context,
                                        context.getString(R.string.alert_tips),
                                        context.getString(R.string.alert_device_version_low),
                                        context.getString(R.string.com_ok),
                                        mPositiveOnClickListener,
                                        context.getString(R.string.com_cancel),
                                        mNegativeOnClickListener, true);

                            } else {
                                CommonUtils.showDlg(context,
                                        context.getString(R.string.alert_tips),
                                        context.getString(R.string.alert_device_version_low),
                                        context.getString(R.string.com_ok),
                                        mPositiveOnClickListener,
                                        context.getString(R.string.com_cancel),
                                        mNegativeOnClickListener, true);
                            }
                            FenrofenApplication.getInstance().updateSnList.add(cameraInfo.getSnNum());
                        }

                    }
                } else {
                    view.initSetView(false);
                }
            }
        }
    }

    @Override
    public void postUpDataDevice(String httpVer) {
        // Cameras without control rights never check firmware and always hide the update marker.
        if (!cameraInfo.isAllowControl()) {//非管理员权限，不能进行固件升级操作
            view.initSetView(false);
            return;
        }
        // Stores the reported version on the camera before any check; when the device is offline
        // the method then ends without updating the view.
        cameraInfo.setDeviceVersionID(httpVer);
        if (NetUtil.isConnected(context)) {
            // An empty version, or one containing "1.0.0", hides the marker without asking the
            // server.
            if (TextUtils.isEmpty(httpVer) || httpVer.contains("1.0.0")) {
                view.initSetView(false);
            } else {
                String fwDeviceSN = cameraInfo.getSnNum();
                String tp = cameraInfo.getTp();
                // For NVR or base-station channels, the serial, firmware code and tp sent to the
                // server come from the cached device parameters instead of the camera.
                if (FenrofenDeviceUtil.isNvrOrBaseChannel(cameraInfo)) {
                    //nvr 子设备获取发送固件固件信息
                    fwDeviceSN = getCachedDeviceParams().getSnNum();
                    httpVer = getCachedDeviceParams().getFirmwareCode();
                    tp = getCachedDeviceParams().getTp();
                }
                final String fwDeviceSNFinal = fwDeviceSN;
                // The cache is keyed by the camera serial even when the NVR serial was used for
                // the request, so a cached result skips the network call.
                DeviceUpgradeInfo fwVerInfo = CommonUtils.getFirmwareVersionCache(cameraInfo.getSnNum());
                if (fwVerInfo != null) {
                    opAfterPostUpDataDevice(fwVerInfo);
                } else {
                    FenrofenUser.getInstance().checkNewFirmwareForDev(httpVer, fwDeviceSNFinal, tp, new ICheckNewFirmwareForDevCallback() {
                        @Override
                        public void onSuccess(DeviceUpgradeInfo deviceUpgradeInfo) {
                            CommonUtils.saveFirmwareVersionCache(cameraInfo.getSnNum(), deviceUpgradeInfo);
                            opAfterPostUpDataDevice(deviceUpgradeInfo);
                        }

                        // Errors are ignored, so the update marker keeps its previous state.
                        @Override
                        public void onError(int i, String msg) {

                        }
                    });
                }
            }
        }
    }

    //更新提示界面
    public void getUpdate() {
        // Reads only the cached firmware result and applies the same protocol rule; with no cache
        // or no view it changes nothing.
        DeviceUpgradeInfo fwVerInfo = CommonUtils.getFirmwareVersionCache(cameraInfo.getSnNum());
        if (fwVerInfo != null && view != null) {
            if(TextUtils.isEmpty(fwVerInfo.getAppProtocolVer()) || AppUtil.toInt(fwVerInfo.getAppProtocolVer()) > 13){
                view.initSetView(false);
                return;
            }
            if (fwVerInfo.getUpgradeStatus() == 1) {
                view.initSetView(true);
            } else {
                view.initSetView(false);
            }
        }
    }

    public DeviceUpgradeInfo getDeviceUpgradeInfo() {
        return deviceUpgradeInfo;
    }

    @Override
    public void freshCurPlayTime(int hour, int minute, int second, int deviceType) {
        view.freshCurPlayTime(hour, minute, second, deviceType);
    }

    @Override
    public void setRoi(RoiInfo roiInfo) {
        // The SDK result is turned into a message and handled on the handler's looper, which
        // updates the view with a success or failure toast.
        FenrofenUser.getInstance().setAlarmArea(roiInfo, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "--->setRoi-success:");
                Message message = Message.obtain();
                message.what = MSG_SET_ROI_SUCCESS;
                message.obj = roiInfo;
                handler.sendMessage(message);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                Logger.i(TAG, "--->setRoi-error:");
                handler.sendEmptyMessage(MSG_SET_ROI_FAILED);
            }
        });
    }

    @Override
    public void setPolygonRoi(String polygonRoiJSONArray, boolean isDelete) {
        // isDelete decides which success or failure message is sent; on success the JSON string is
        // attached as the message object.
        FenrofenUser.getInstance().setPolygonRoi(polygonRoiJSONArray, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "--->setPolygonRoi-success:");
                Message message = Message.obtain();
                if (isDelete) {
                    message.what = MSG_DELETE_POLYGON_ROI_SUCCESS;
                } else {
                    message.what = MSG_SAVE_POLYGON_ROI_SUCCESS;
                }
                message.obj = polygonRoiJSONArray;
                handler.sendMessage(message);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                Logger.i(TAG, "--->setPolygonRoi-error:");
                if (isDelete) {
                    handler.sendEmptyMessage(MSG_DELETE_POLYGON_ROI_FAILED);
                } else {
                    handler.sendEmptyMessage(MSG_SAVE_POLYGON_ROI_FAILED);
                }
            }
        });
    }

    @Override
    public void setPolygonPrivacy(String polygonRoiJSONArray, boolean isDelete) {
        // Same flow as setPolygonRoi but for privacy masks, with its own four message codes.
        FenrofenUser.getInstance().setPolygonPrivacy(polygonRoiJSONArray, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "--->setPolygonPrivacy-success:");
                Message message = Message.obtain();
                if (isDelete) {
                    message.what = MSG_DELETE_POLYGON_PRIVACY_SUCCESS;
                } else {
                    message.what = MSG_SAVE_POLYGON_PRIVACY_SUCCESS;
                }
                message.obj = polygonRoiJSONArray;
                handler.sendMessage(message);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                Logger.i(TAG, "--->setPolygonPrivacy-error:");
                if (isDelete) {
                    handler.sendEmptyMessage(MSG_DELETE_POLYGON_PRIVACY_FAILED);
                } else {
                    handler.sendEmptyMessage(MSG_SAVE_POLYGON_PRIVACY_FAILED);
                }
            }
        });
    }

    @Override
    public void setRgbLightSwitch(boolean isChecked) {
        if (playVideoMode != null) {
            playVideoMode.setRgbLightSwitch(isChecked);
        }
    }
    /**
     * 设置预览方式
     */
    public void changePreviewVideo(int type) {
        if (playVideoMode != null) {
            playVideoMode.changePreviewVideo(type);
        }
    }

    public void setSdcardStatus(int sdcardStatus) {
        this.sdcardStatus = sdcardStatus;
    }

    public int getSdcardStatus() {
        return sdcardStatus;
    }

    /**
     * 重置多屏播放时间轴类型
     *
     * @param deviceType
     */
    public void resetRulerViewRecord(final int deviceType ) {
        // Uses the same type mapping as getCurPlayMode; when that returns null for an unknown type
        // or a missing cloud mode, this call has no mode to reset.
        getCurPlayMode(deviceType).resetRulerViewRecord();
    }

    @Override
    public void showValviVia() {
        view.showPetFoodControlView();
    }

    @Override
    public void updatePopVoiceView(boolean popMainView, boolean openVoiceTalk) {
        view.updatePopVoiceView(popMainView,openVoiceTalk);
    }

    @Override
    public void openTheDoor() {
        if(playVideoMode != null)playVideoMode.openTheDoor();
    }

    public void onDestroy() {
        // Removing all handler callbacks first stops pending test timers and region results from
        // reaching the view after it is cleared below.
        handler.removeCallbacksAndMessages(null);
        moveHandler.close();
        playVideoModeList.clear();
        if (playVideoMode != null) {
            playVideoMode.onDestroy();
        }
        if (cloudPlayVideoMode != null) {
            cloudPlayVideoMode.onDestroy();
            cloudPlayVideoMode = null;
        }
        // Disposing ends the switch test's interval, so it posts no more events after the screen
        // is destroyed.
        if(disposable!=null)disposable.dispose();
        switchTimes = 0;
        context = null;
        view = null;
        playModeAdapter = null;
    }

    /**
     * Message codes for region and privacy results; each maps to a single case in the handler
     * below.
     */
    private final int MSG_SET_ROI_SUCCESS = 1001;
    private final int MSG_SET_ROI_FAILED = 1002;
    private final int MSG_SAVE_POLYGON_ROI_SUCCESS = 1003;
    private final int MSG_SAVE_POLYGON_ROI_FAILED = 1004;
    private final int MSG_DELETE_POLYGON_ROI_SUCCESS = 1005;
    private final int MSG_DELETE_POLYGON_ROI_FAILED = 1006;
    private final int MSG_SAVE_POLYGON_PRIVACY_SUCCESS = 1007;
    private final int MSG_SAVE_POLYGON_PRIVACY_FAILED = 1008;
    private final int MSG_DELETE_POLYGON_PRIVACY_SUCCESS = 1009;
    private final int MSG_DELETE_POLYGON_PRIVACY_FAILED = 1010;
    /**
     * Created at field initialisation with the Looper of the thread that constructs the presenter;
     * each case calls the local mode's view callback, and returning false marks the message as not
     * consumed by the callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_ROI_SUCCESS: {
                    playVideoMode.getViewCallback().showToast(R.string.toast_set_success);
                }
                break;
                case MSG_SET_ROI_FAILED: {
                    playVideoMode.getViewCallback().showToast(R.string.toast_setting_fail);
                }
                break;
                case MSG_SAVE_POLYGON_ROI_SUCCESS:{
                    playVideoMode.getViewCallback().savePolygonRoiSuccess();
                }
                break;
                case MSG_SAVE_POLYGON_ROI_FAILED:{
                    playVideoMode.getViewCallback().savePolygonRoiFailed();
                }
                break;
                case MSG_DELETE_POLYGON_ROI_SUCCESS:{
                    playVideoMode.getViewCallback().deletePolygonRoiSuccess();
                }
                break;
                case MSG_DELETE_POLYGON_ROI_FAILED:{
                    playVideoMode.getViewCallback().deletePolygonRoiFailed();
                }
                break;
                case MSG_SAVE_POLYGON_PRIVACY_SUCCESS: {
                    playVideoMode.getViewCallback().savePolygonPrivacySuccess();
                }
                break;
                case MSG_SAVE_POLYGON_PRIVACY_FAILED:{
                    playVideoMode.getViewCallback().savePolygonPrivacyFailed();
                }
                break;
                case MSG_DELETE_POLYGON_PRIVACY_SUCCESS:{
                    playVideoMode.getViewCallback().deletePolygonPrivacySuccess();
                }
                break;
                case MSG_DELETE_POLYGON_PRIVACY_FAILED:{
                    playVideoMode.getViewCallback().deletePolygonPrivacyFailed();
                }
                break;
            }

            return false;
        }
    });


    /**
     * Dismisses the dialog, and when the upgrade is both needed and forced, stops playback and
     * closes the screen so it cannot be used on the old firmware.
     */
    public DialogInterface.OnClickListener mNegativeOnClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (deviceUpgradeInfo.getUpgradeStatus() == 1 && deviceUpgradeInfo.isForceUpgrade()) {
                finish();
                view.finishActivity();
            }
        }

    };

    /**
     * Opens the firmware version screen with request code 39, passing the new version,
     * description, download url, upgrade status and the local mode's setting info; the camera is
     * also stored in the SDK singleton first.
     */
    public DialogInterface.OnClickListener mPositiveOnClickListener = (dialog, which) -> {
        Bundle b = new Bundle();
        b.putString("devVersionID", deviceUpgradeInfo.getNewVersion());
        b.putString("versionDesc", deviceUpgradeInfo.getUpgradeDescription());
        b.putString("devUrl", deviceUpgradeInfo.getUpgradeUrl());
        b.putInt("type", 10);
        b.putInt("isUpgrade", deviceUpgradeInfo.getUpgradeStatus());
        b.putSerializable("cameraInfo", cameraInfo);
        b.putSerializable("settingInfo", playVideoMode.getSettingInfo());
        FenrofenUser.getInstance().setCameraInfo(cameraInfo);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivityForResultWithBundle(DeviceVersionActivity.class, b, 39);
        }
        dialog.dismiss();
    };
}
