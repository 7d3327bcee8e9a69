/*
 * Drives one camera tile of a preview grid. It decodes the camera's capability fields into device
 * flags and a list of selectable streams, and owns a PlayVideoControl that connects and renders.
 * The status codes that control reports back become visibility changes on views handed in through
 * setters. Touches on the tile container become tap, double tap and long press callbacks to a
 * PlayNotifyListener, while moveCamera and stopCamera queue pan commands on a MoveHandler. Views
 * must be set before playback starts, because the status handlers use them without null checks,
 * and a fake instance builds no player.
 */
package com.dormelin.weeye.play;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.base.peferences.PromptSharedPreferences;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.view.ChrysanthemumView;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.IotPropertyInfo;
import com.fenrofen.sdk.bean.SettingInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.setting.DeviceVersionActivity;
import com.dormelin.weeye.view.adapter.MultiVideoAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements PlayOwner so the PlayVideoControl created in initData, which receives this object,
 * can call back into the status, battery, talk, recording and sleep methods below.
 */
public class SingleVideoPlay implements PlayOwner {

    private Context context;
    private PPSGLSurfaceView surfaceView;

    /**
     * When true, initData returns before creating a player and the constructor makes no
     * MoveHandler. onPause, finish and onDestroy return at once, and taps and long presses are
     * passed to the default gesture handling without notifying the listener.
     */
    private boolean isFake = false; // 是否为假的对象，未初始化过播放器

    private LinearLayout ll_video_view;
    private CheckBox chk_playback_playing;
    TextView border;//播放边框
    private ImageView btn_refresh;

    /**
     * Set in initData from the camera's firmware version: pwm above 0 for version 6 and up,
     * otherwise device type 4 or 5. It also decides isIotHub for protocol 4 and up below version
     * 15, and it is computed first for that reason.
     */
    private boolean isLowPowerDevice; //是否是低功耗设备
    private boolean isIotHub; //是否是物联网协议设备
    private boolean isBabyMonitor; //是否是婴儿机
    private CountDownTimer countDownTimer;
    private TextView text_sleep;
    private Handler statusHandler;
    private ChrysanthemumView loadingView;
    private TextView tvLoadingProgress;
    private TextView tv_reconnection_des;
    private int type;
    /**
     * Filled by initTime; initData formats them into seekTime as fourteen digits when cloud
     * storage applies.
     */
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    private ImageView img_black;
    private boolean isShowedDlg;
    private int index;
    /**
     * Index of the selected tile in the grid. Comparing it with index decides border visibility,
     * whether a successful stream is unmuted, and whether a tap must first switch the selection.
     */
    private int currentPreview = 0;
    private boolean isEnlarge = false;
    private IotPropertyInfo iotPropertyInfo;
    private GestureDetector mGestureDetector;
    /**
     * Damped scale factor of the latest pinch event, computed in onScale and multiplied into
     * mScale by scaleRunnable.
     */
    private float mSpan; // 两指缩放系数
    /**
     * Cumulative zoom sent to zoomVideo, kept between mMinScale and mMaxScale.
     */
    private float mScale = 1.0f; // 设定一个初始缩放系数
    // 定义一个最大值和最小值
    private final float mMaxScale = 8.0f;
    private final float mMinScale = 1.0f;
    private final double EPSINON = 0.000001;
    private String seekTime;
    private boolean isPause;
    private View rl_time_progress;
    private TextView tv_time;
    private ImageView iv_electricity;
    private PromptSharedPreferences guidePreferences;
    private boolean isPlaying;
    private boolean mInitElectricity = false;
    private SharedPreferences soundPreferences;
    public boolean isPlaySuccess = false;

    /**
     * cameraInfo may be null; initData is then skipped and the player stays null until
     * setSurfaceView runs initData, which needs cameraInfo to have been set through setCameraInfo
     * by then. Only real tiles get a MoveHandler, so moveCamera and stopCamera do nothing on fake
     * ones.
     */
    public SingleVideoPlay(Context context, boolean isFake, CameraInfo cameraInfo, PPSGLSurfaceView previewPlayer) {
        this.isFake = isFake;
        this.context = context;
        this.cameraInfo = cameraInfo;
        this.surfaceView = previewPlayer;
        if (cameraInfo != null) {
            initData();
        }
        if (!isFake) {
            moveHandler = MoveHandler.newMoveHandler();
        }
    }

    public boolean isFake() {
        return isFake;
    }

    public void setIsFake(boolean isFake) {
        this.isFake = isFake;
    }
    public int getIndex() {
        return index;
    }

    public void setIsEnLarge(boolean enLarge) {
        isEnlarge = enLarge;
    }

    public boolean isEnlarge() {
        return isEnlarge;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isOpenIntercom() {
        return isOpenIntercom;
    }

    public ArrayList<VideoTypeInfo> getVideoTypeLists() {
        return mVideoTypeLists;
    }

    public String getVideoType() {
        return mVideoType;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public PPSGLSurfaceView getSurfaceView() {
        return surfaceView;
    }

    public PlayVideoControl getPlayVideoMode() {
        return playVideoMode;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Stores the selection and shows the border only when this tile's index equals it. If the
     * border view is not yet set, only the value is stored, and the border catches up on the next
     * call.
     */
    public void setCurrentPreview(int currentPreview) {
        this.currentPreview = currentPreview;
        if (border == null) {
            return;
        }
        // 当前选中的item
        if (index != this.currentPreview) {
            border.setVisibility(View.INVISIBLE);
        } else {
            border.setVisibility(View.VISIBLE);
        }
    }

    //播放边框
    public void setSelectedBorder(TextView border) {
        this.border = border;
    }

    public TextView getSelectedBorder() {
        return this.border;
    }

    public void setLoadingView(ChrysanthemumView loadingView) {
        this.loadingView = loadingView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public void setTvLoadingProgress(TextView tvLoadingProgress) {
        this.tvLoadingProgress = tvLoadingProgress;
    }

    public void setTvReconnectionDes(TextView tv_reconnection_des) {
        this.tv_reconnection_des = tv_reconnection_des;
    }

    /**
     * Installs the gesture pipeline on the tile container, so context must already be set. Every
     * touch goes to a GestureDetector built on simpleOnGestureListener. An up or cancel event
     * first queues stopMoveRunnable, so a pan started by moveCamera ends when the finger lifts.
     * Returning true keeps the container receiving the rest of each gesture.
     */
    public void setPreviewContainer(View previewContainer) {
        this.preview_container = previewContainer;
        mGestureDetector = new GestureDetector(context, simpleOnGestureListener);
        preview_container.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                //当手离开屏幕时清理
                stopCamera();
            }
            // 交给手势识别处理
            mGestureDetector.onTouchEvent(event);
            return true;
        });
    }

    public View getPreviewContainer() {
        return preview_container;
    }

    public void setLlVideoView(LinearLayout llVideoView) {
        // A null view is ignored, so the previously set layout stays in use.
        if (llVideoView == null) {
            return;
        }
        ll_video_view = llVideoView;
    }

    public LinearLayout getLlVideoView() {
        return ll_video_view;
    }

    /**
     * Queues stopMoveRunnable on the MoveHandler instead of stopping the pan directly; fake tiles
     * have no handler, so nothing happens for them.
     */
    public void stopCamera() {
        if (moveHandler != null) {
            moveHandler.addRunnable(stopMoveRunnable);
        }
    }


    public void setIvBlack(ImageView img_black) {
        this.img_black = img_black;
    }

    public void setTvSleep(TextView text_sleep) {
        this.text_sleep = text_sleep;
    }

    /**
     * The refresh button forwards to onRefreshClick, which hands the request to the controller
     * when one exists.
     */
    public void setIvRefresh(ImageView refresh) {
        this.btn_refresh = refresh;
        btn_refresh.setOnClickListener(v -> onRefreshClick());
    }

    public void setChkPlaybackPlaying(CheckBox chk_playback_playing) {
        this.chk_playback_playing = chk_playback_playing;
    }

    public void setLlRec(LinearLayout ll_rec) {
        this.ll_rec = ll_rec;
    }

    public void setIvElectricity(ImageView iv_electricity) {
        this.iv_electricity = iv_electricity;
    }

    public void setTvTime(TextView tv_time) {
        this.tv_time = tv_time;
    }

    public void setRlTimeProgress(View rl_time_progress) {
        this.rl_time_progress = rl_time_progress;
    }

    public String getSeekTime() {
        return seekTime;
    }

    /**
     * Returns null until initData has created the PlayVideoControl. Every pan and zoom path checks
     * this before sending commands.
     */
    public FenrofenDeviceController getDeviceController() {
        if (playVideoMode != null) {
            return playVideoMode.getDeviceController();
        }
        return null;
    }

    /**
     * True while a pan command is active. moveCamera sets it and refuses further moves, and only
     * stopMoveRunnable clears it.
     */
    private boolean isPtzControl;
    /**
     * Minimum drag on the main axis before a pan counts; moveMoveRunnable also requires the other
     * axis to stay under 30.
     */
    private final int MOVE_DISTANCE = 10;
    private float moveX;
    private float moveY;

    private MoveHandler moveHandler;
    /**
     * Reports isMove false. It clears isPtzControl before checking for a controller, so the next
     * drag can start a new pan even if no stop command could be sent.
     */
    private MoveHandler.MoveRunnable stopMoveRunnable = new MoveHandler.MoveRunnable() {
        @Override
        public boolean isMove() {
            return false;
        }

        @Override
        public void run() {
            isPtzControl = false;
            if (playVideoMode == null || getDeviceController() == null) {
                return;
            }
            playVideoMode.stopPTZControl();
        }
    };

    public SingleVideoPlay(Context context, CameraInfo cameraInfo, PPSGLSurfaceView previewPlayer) {
        this(context, false, cameraInfo, previewPlayer);
    }

    /**
     * Re-runs initData, which builds a fresh PlayVideoControl, registers its receiver again and
     * rebuilds the stream list. cameraInfo must be non-null here for real tiles.
     */
    public void setSurfaceView(PPSGLSurfaceView previewPlayer) {
        this.surfaceView = previewPlayer;
        initData();
    }

    private PlayVideoControl playVideoMode;

    private int loadingProgress = 1;
    private LinearLayout ll_rec;
    private AlphaAnimation mAnimation;
    private SharedPreferences mVideoTypePreferences;

    /**
     * Current stream id as a string. It starts as "1", initPlayVideoType replaces it with the
     * stored or matched value, and changePreviewVideo overwrites it.
     */
    private String mVideoType = "1";
    private ArrayList<VideoTypeInfo> mVideoTypeLists;

    private CameraInfo cameraInfo;
    private DeviceUpgradeInfo deviceUpgradeInfo;
    /**
     * Maps display name to stream entry; only the capability bitmask branch of initVideoList fills
     * it.
     */
    private HashMap<String, VideoTypeInfo> mVideoTypeHash;
    private boolean isEnableSound = true;
    private MultiVideoAdapter myAdapter;
    private View preview_container;

    public void setAdapter(MultiVideoAdapter adapter) {
        myAdapter = adapter;
    }

    /**
     * 是否正准备录像
     */
    private boolean liveRecordState;
    /**
     * 是否需要开启对讲
     */
    private boolean isOpenIntercom;


    /**
     * 是否是后台
     */
    private boolean mIsBackground;

    /**
     * Picks one pan direction from the offsets stored by moveCamera: one axis must exceed
     * MOVE_DISTANCE while the other stays under 30. For example, moveX 25 and moveY 12 sends
     * right, and moveY -20 with moveX 5 sends up. moveX 25 with moveY 40 matches no branch and
     * sends nothing. Positive Y maps to down.
     */
    private MoveHandler.MoveRunnable moveMoveRunnable = new MoveHandler.MoveRunnable() {
        @Override
        public boolean isMove() {
            return true;
        }

        @Override
        public void run() {

            if (moveX > MOVE_DISTANCE && Math.abs(moveY) < 30) {
                if (playVideoMode == null || getDeviceController() == null) {
                    return;
                }
                playVideoMode.startPTZControl("right");
            } else if (moveX < -MOVE_DISTANCE && Math.abs(moveY) < 30) {
                if (playVideoMode == null || getDeviceController() == null) {
                    return;
                }
                playVideoMode.startPTZControl("left");
            } else if (moveY > MOVE_DISTANCE && Math.abs(moveX) < 30) {
                if (playVideoMode == null || getDeviceController() == null) {
                    return;
                }
                playVideoMode.startPTZControl("down");
            } else if (moveY < -MOVE_DISTANCE && Math.abs(moveX) < 30) {
                if (playVideoMode == null || getDeviceController() == null) {
                    return;
                }
                playVideoMode.startPTZControl("up");
            }
        }
    };


    /**
     * Derives the device flags from cameraInfo, creates the PlayVideoControl bound to surfaceView,
     * then builds the stream list and picks the current stream. The list must exist before
     * initPlayVideoType looks the stored id up in it. cameraInfo is read without a null check, so
     * callers reach this only with a camera set.
     */
    void initData() {
        if (isFake) {
            return;
        }
        final int devtype_id = cameraInfo.getDevTypeID();

        final int version = cameraInfo.getVer();
        // Example: version 6 with pwm 0 is not low power, while version 5 with device type 4 is.
        if (version >= 6) {
            //版本6及以上按PWM判断是否低功耗
            isLowPowerDevice = cameraInfo.getPwm() > 0;
        } else {
            //旧版本按设备类型判断
            isLowPowerDevice = devtype_id == 4 || devtype_id == 5;
        }

        //spp 为 -1 或最低位为 0 时支持物联网sdk方案
        if (cameraInfo.getProtocolVersion() >= 4) {
            // The spp rule in the comment above, worked through: spp 6 has low bit 0, so the
            // camera is an IoT hub; spp 7 is not. spp -1 needs its own test because -1 & 1 is 1.
            if (cameraInfo.getVer() >= 15) {
                int spp = cameraInfo.getSpp();
                isIotHub = spp == -1 || 1 != (spp & 1);
            } else {
                isIotHub = !isLowPowerDevice;
            }
        } else {
            isIotHub = false;
        }

        if (iotPropertyInfo == null) {
            iotPropertyInfo = new IotPropertyInfo();
        }

        // initTime with an empty string fills year, month and day with today's date and leaves
        // hour, minute and second as they were, which is 0 on the first run.
        type = 0;
        seekTime = "";
        initTime("");

        guidePreferences = new PromptSharedPreferences();
        soundPreferences = context.getSharedPreferences("SOUNDINFOS", Context.MODE_PRIVATE);

        // The controller receives this object as its PlayOwner and is bound to the current surface
        // before anything else uses it.
        playVideoMode = new PlayVideoControl(this, context, 2);
        playVideoMode.setVideoView(surfaceView);

        boolean isOpenYun = CustomUiManager.getCloudStorageEnable(context) ==1;
        if (isOpenYun) {
            if (cameraInfo.getCst() == 1 && !TextUtils.isEmpty(seekTime)) {
                // Fourteen zero-padded digits: four for the year, then two each for month, day,
                // hour, minute and second. This is the same layout initTime parses.
                seekTime = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                        year, month,
                        day, hour, minute, second);
            }
        }
        playVideoMode.initBroadcastReceiver();
        isBabyMonitor = cameraInfo != null && cameraInfo.getDevTypeID() == 3;

        mVideoTypeHash = new HashMap<>();

        //清晰度
        initVideoList();

        // Runs after initVideoList so the stored stream id can be checked against the list just
        // built.
        initPlayVideoType(mVideoType);

        // A camera with vst 1 ends with mVideoType "HD", while its only list entry has stream id
        // "0". getVideoTypeByStreamId then falls back to that first entry, so playback still
        // resolves to stream 0.
        if (cameraInfo != null && cameraInfo.getVst() == 1) {
            mVideoType = "HD";
        }
    }

    /**
     * Rebinds the existing controller to another surface and resets isPlaying and the background
     * flag, so later status callbacks update the views again. It does nothing before initData has
     * created a controller.
     */
    public void setPlayControllerVideoView(PPSGLSurfaceView previewPlayer) {
        if (playVideoMode != null) {
            surfaceView = previewPlayer;
            playVideoMode.setVideoView(surfaceView);
            isPlaying = false;
            mIsBackground = false;
        }
    }

    /**
     * The listener receives the state from before the toggle. playNotifyListener is used without a
     * null check here, so it must be set before a double tap reaches this method.
     */
    public void handleChangePreviewSize() {
        playNotifyListener.switchMode(isEnlarge, index);
        isEnlarge = !isEnlarge;
    }

    /**
     * Chooses the stream list by priority: a single HD entry when vst is 1, the bps2 capability
     * string when present, two default entries when bps is 0 or -1, and otherwise the bps bitmask.
     */
    private void initVideoList() {
        mVideoTypeLists = new ArrayList<>();

        if (cameraInfo.getVst() == 1) {
            VideoTypeInfo cameraVideoType = new VideoTypeInfo();
            cameraVideoType.setStreamId("0");
            cameraVideoType.setVideoTypeName(context.getString(R.string.device_preview_hd));
            mVideoTypeLists.add(cameraVideoType);
        } else if (!TextUtils.isEmpty(cameraInfo.getBps2())) {
            ArrayList<VideoTypeInfo> videoTypeLists = null;
            String[] videoNames = context.getResources().getStringArray(R.array.device_video_type_name_bps2);
            String[] videoStreams = context.getResources().getStringArray(R.array.device_video_stream_id_bps2);
            videoTypeLists = CommonUtils.getVideoTypeListNew(context, videoNames, videoStreams, cameraInfo.getBps2(), cameraInfo);
            mVideoTypeLists = videoTypeLists;
        } else if (cameraInfo.getBps() == 0 || cameraInfo.getBps() == -1) {
            String[] videoNames = context.getResources().getStringArray(R.array.device_video_type);
            String[] videoStreams = context.getResources().getStringArray(R.array.device_video_stream_type);
            ArrayList<VideoTypeInfo> typeList = getVideoTypeList(videoNames, videoStreams);
            mVideoTypeLists.add(typeList.get(0));
            mVideoTypeLists.add(typeList.get(1));
        } else {
            String[] videoType = context.getResources().getStringArray(R.array.device_video_type_cap);
            String[] videoStreamType = context.getResources().getStringArray(R.array.device_video_stream_type_cap);

            ArrayList<VideoTypeInfo> videoTypeLists = getVideoTypeList(videoType, videoStreamType);
            //将能力值转为二进制
            //如:能力值为13,二进制为:1101
            //根据转为二进制的位数取出设备支持清晰度类型名称以及视频流
            String binaryBps = CommonUtils.decimalToBinary(cameraInfo.getBps());
            int i = binaryBps.length();
            mVideoTypeHash.clear();
            String IsOpen = "0";

            // Maps each character except the last (lowest) bit to a cap entry: the character at j
            // gives entry i-j-2. With the comment's example 13 = "1101" and i = 4, j=2 is '0' and
            // skips entry 0, j=1 adds entry 1 and j=0 adds entry 2. The lowest bit never selects
            // an entry, and the cap arrays need at least i-1 entries.
            for (int j = binaryBps.length() - 2; j >= 0; j--) {
                int typeIndex = i - j - 2;
                if (typeIndex < 0) {
                    continue;
                }

                IsOpen = String.valueOf(binaryBps.charAt(j));
                if (IsOpen.equals("1")) {
                    VideoTypeInfo index = videoTypeLists.get(typeIndex);
                    mVideoTypeLists.add(index);
                    mVideoTypeHash.put(index.getVideoTypeName(), index);
                }
            }

            //经过二进制转化防止出错的处理
            if (mVideoTypeLists.size() == 0) {
                videoType = context.getResources().getStringArray(R.array.device_video_type);
                videoStreamType = context.getResources().getStringArray(R.array.device_video_stream_type);
                ArrayList<VideoTypeInfo> TypeVide = getVideoTypeList(videoType, videoStreamType);
                mVideoTypeLists.add(TypeVide.get(0));
                mVideoTypeLists.add(TypeVide.get(1));
            }

        }
    }

    /**
     * Pairs names and stream ids by position, so videoStreamType must be at least as long as
     * videoName.
     */
    private ArrayList<VideoTypeInfo> getVideoTypeList(String[] videoName, String[] videoStreamType) {
        ArrayList<VideoTypeInfo> items = new ArrayList<>();

        for (int i = 0; i < videoName.length; i++) {
            VideoTypeInfo videoTypeInfo = new VideoTypeInfo();
            videoTypeInfo.setStreamId(String.valueOf(videoStreamType[i]));
            videoTypeInfo.setVideoTypeName(videoName[i]);
            items.add(videoTypeInfo);
        }
        return items;
    }

    /**
     * 设定所属清晰度
     */
    private void initPlayVideoType(String type) {
        // The stored per-camera stream id is applied first. It is then replaced by the matching
        // list entry, or by the first list entry when nothing matches. It is kept
        // only when the list is empty.
        mVideoTypePreferences = context.getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
        if (mVideoTypePreferences != null) {
            mVideoType = "" + CommonUtils.getCurrentStreamId(mVideoTypePreferences, cameraInfo);
        }
        VideoTypeInfo videoTypeByStreamId = getVideoTypeByStreamId(mVideoType);
        if (videoTypeByStreamId == null) {
            return;
        }
        mVideoType = videoTypeByStreamId.getStreamId();
    }

    /**
     * Returns the first entry whose stream id matches. An unknown id falls back to the first
     * entry, so null comes back only for a missing or empty list. For example, with ids "0" and
     * "1", the id "5" yields the "0" entry.
     */
    public VideoTypeInfo getVideoTypeByStreamId(String streamId) {
        if (mVideoTypeLists == null || mVideoTypeLists.size() == 0) {
            return null;
        }
        int index = 0;
        for (int i = 0; i < mVideoTypeLists.size(); i++) {
            if (mVideoTypeLists.get(i).getStreamId().equals(streamId)) {
                index = i;
                return mVideoTypeLists.get(index);
            }
        }
        return mVideoTypeLists.get(0);
    }

    /**
     * 解析播放时间，为空时取当天日期
     */
    public void initTime(String playTime) {
        Calendar calendar;
        // Spaces, dashes and colons are stripped so a "yyyy-MM-dd HH:mm:ss" layout becomes
        // yyyyMMddHHmmss. Input shorter than 14 digits throws from substring, and non-digits throw
        // from Integer.valueOf.
        if (!TextUtils.isEmpty(playTime)) {
            playTime = playTime.replace(" ", "")
                    .replace("-", "").replace(":", "");
            year = Integer.valueOf(playTime.substring(0, 4));
            month = Integer.valueOf(playTime.substring(4, 6));
            day = Integer.valueOf(playTime.substring(6, 8));
            hour = Integer.valueOf(playTime.substring(8, 10));
            minute = Integer.valueOf(playTime.substring(10, 12));
            second = Integer.valueOf(playTime.substring(12, 14));

        } else {
            // Calendar.MONTH is zero-based, so 1 is added to get the calendar month. The time
            // fields are not touched in this branch.
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DATE);
        }
    }

    /**
     * Resolves the current stream id to an int for the controller; ids must be numeric strings or
     * parseInt throws. With no list, stream 0 is used.
     */
    public void onResumePreview() {
        if (playVideoMode != null) {
            VideoTypeInfo currentVideoTypeInfo = getVideoTypeByStreamId(mVideoType);
            int streamIndex = currentVideoTypeInfo != null ? Integer.parseInt(
                    currentVideoTypeInfo.getStreamId()) : 0;


            playVideoMode.onResumePreview(streamIndex);
        }
    }

    @Override
    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    @Override
    public boolean isIotHub() {
        return isIotHub;
    }

    @Override
    public IotPropertyInfo getIotPropertyInfo() {
        return iotPropertyInfo;
    }

    public void setEnableSound(boolean enable) {
        isEnableSound = enable;
    }

    @Override
    public boolean isEnableSound() {
        return isEnableSound;
    }

    @Override
    public void connectFailed(int errorFrom) {
        // Failures that arrive while paused are dropped, so a closing connection does not show
        // error UI.
        if (mIsBackground) {
            return;
        }
        // Code -15 shows the offline message through setSleepView(9). Every other code goes to
        // failure status -1. getCurrentPosition returns 0, so the checks against 2 always pass.
        if (errorFrom == -15) {
            if (getCurrentPosition() != 2) {
                setSleepView(9);
            }
            return;
        }
        if (errorFrom == -5) {
            if (getCurrentPosition() != 2) {
                videoViewStatus(-1);
            }
            return;
        }
        if (errorFrom == -2) {
            if (getCurrentPosition() != 2) {
                videoViewStatus(-1);
            }
            return;
        }
        if (getCurrentPosition() != 2) {
            videoViewStatus(-1);
        }
    }

    /**
     * Casts context to Activity, so a tile built with any other Context throws here on the first
     * status change.
     */
    boolean isFinishing() {
        return ((Activity) context).isFinishing();
    }

    //播放状态
    @Override
    public void videoViewStatus(final int status) {
        System.out.println("isFinishing：" + isFinishing());
        System.out.println("isBackground：" + mIsBackground);

        // Every status change is dropped while the activity finishes or onPause has marked the
        // tile as backgrounded. Most cases cancel the loading countdown first, because its ticks
        // and finish would otherwise overwrite the views set here. The views are touched directly,
        // so calls must come on the main thread.
        if (isFinishing() || mIsBackground) {
            return;
        }

        // Created lazily on the main looper; the 150 ms delayed hides are posted to it and recheck
        // finishing, because the activity may close in between.
        if (statusHandler == null) {
            statusHandler = new Handler(Looper.getMainLooper());
        }
        switch (status) {
            // Failure: after 150 ms the loading views are hidden and status 8 is applied, which
            // starts the 30-second reconnect countdown. The listener hears of the failure at once
            // through playFailed.
            case -1:
                //播放失败
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                statusHandler.postDelayed(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    if (isFinishing() || mIsBackground) {
                        return;
                    }
                    loadingView.setVisibility(View.GONE);
                    tvLoadingProgress.setVisibility(View.GONE);
                    tv_reconnection_des.setVisibility(View.GONE);
                    loadingView.stopAnimation();
                    videoViewStatus(8);
                }, 150);
                isPlaying = false;

                playFailed(0);
                break;
            // Fresh load: restarts the spinner and a 100-second countdown with a running
            // percentage. When the controller reports it is reconnecting, the percentage text is
            // swapped for the reconnection description. playVideoMode must exist here.
            case 0:
                //开始加载
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                loadingView.stopAnimation();
                btn_refresh.setVisibility(View.GONE);
                text_sleep.setVisibility(View.INVISIBLE);

                loadingView.setVisibility(View.VISIBLE);
                loadingView.startAnimation();
                startLoadingProgress(false);
                if (playVideoMode.isReconnecting()) {
                    tvLoadingProgress.setVisibility(View.GONE);
                    tv_reconnection_des.setVisibility(View.VISIBLE);
                }
                isPlaying = false;
                break;
            // Stops loading and, 150 ms later, offers the refresh button.
            case 1:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                statusHandler.postDelayed(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    loadingView.setVisibility(View.GONE);
                    tvLoadingProgress.setVisibility(View.GONE);
                    tv_reconnection_des.setVisibility(View.GONE);
                    loadingView.stopAnimation();
                    btn_refresh.setVisibility(View.VISIBLE);
                }, 150);
                isPlaying = false;
                break;
            // Starts the preview on the current surface with the resolved stream.
            case 2:
                dealPlayVideoView();
                break;
            // Success: shows 100% right away, hides the loading views 150 ms later, removes the
            // black cover, marks the tile as playing, and lets playSuccess decide muting.
            case 3:
                //播放成功
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                btn_refresh.setVisibility(View.GONE);
                loadingView.stopAnimation();
                tvLoadingProgress.setText(context.getString(R.string.com_device_loading) + " 100%");
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                statusHandler.postDelayed(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    loadingView.setVisibility(View.GONE);
                    tvLoadingProgress.setVisibility(View.GONE);
                    tv_reconnection_des.setVisibility(View.GONE);
                }, 150);
                img_black.setVisibility(View.GONE);
                isPlaying = true;
                playSuccess(0);
                break;
            // Hides all loading views and the refresh button without offering a retry.
            case 4:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                loadingView.setVisibility(View.GONE);
                tvLoadingProgress.setVisibility(View.GONE);
                tv_reconnection_des.setVisibility(View.GONE);
                loadingView.stopAnimation();
                btn_refresh.setVisibility(View.GONE);
                isPlaying = false;
                break;
            // Hides the spinner and refresh button, then reuses the progress text view to show the
            // offline message.
            case 7:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                loadingView.setVisibility(View.GONE);
                tvLoadingProgress.setVisibility(View.GONE);
                tv_reconnection_des.setVisibility(View.GONE);
                loadingView.stopAnimation();
                btn_refresh.setVisibility(View.GONE);
                isPlaying = false;
                tvLoadingProgress.setVisibility(View.VISIBLE);
                tvLoadingProgress.setText(context.getString(R.string.toast_device_offline));
                break;
            // Reconnect attempt: spinner plus the 30-second countdown. isPlaying is left
            // unchanged.
            case 8:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                loadingView.stopAnimation();
                btn_refresh.setVisibility(View.GONE);
                text_sleep.setVisibility(View.INVISIBLE);

                loadingView.setVisibility(View.VISIBLE);
                loadingView.startAnimation();
                startLoadingProgress(true);
                break;
            // Cases 100 and 101 only set the sleep text and leave the loading views as they are.
            case 100:
                //设备未初始化
                text_sleep.setVisibility(View.VISIBLE);
                text_sleep.setText(context.getString(R.string.device_null));
                break;
            case 101:
                //设备不在线
                text_sleep.setVisibility(View.VISIBLE);
                text_sleep.setText(context.getString(R.string.toast_device_offline));

                break;
            default:

                break;
        }
    }

    /**
     * Runs a one-second CountDownTimer that overwrites countDownTimer without cancelling it, so
     * callers cancel any running timer first. A normal load lasts 100 s and adds Math.random()*5+1
     * each tick; the int compound assignment truncates, so each tick adds 1 to 5. At 100% it stops
     * and shows refresh.
     */
    void startLoadingProgress(boolean reconnect) {
        loadingProgress = 1;
        tvLoadingProgress.setVisibility(View.VISIBLE);
        long countDown = 100000;
        if (reconnect) {
            countDown = 30 * 1000;
        }
        countDownTimer = new CountDownTimer(countDown, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Reconnect mode counts ticks from 1; on the tick that reaches 30 it gives up with
                // a failure toast. If onFinish runs first, the same views change without the
                // toast.
                if (reconnect) {
                    loadingProgress++;
                    if (loadingProgress >= 30) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        loadingView.stopAnimation();
                        loadingView.setVisibility(View.GONE);
                        tvLoadingProgress.setVisibility(View.GONE);
                        tv_reconnection_des.setVisibility(View.GONE);
                        btn_refresh.setVisibility(View.VISIBLE);

                        CommonUtils.showToast(R.string.toast_video_fail);
                    } else {
                        tvLoadingProgress.setText(context.getString(R.string.device_trying_connect));
                    }

                } else {
                    loadingProgress += Math.random() * 5 + 1;
                    if (loadingProgress >= 100) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        loadingView.stopAnimation();
                        loadingView.setVisibility(View.GONE);
                        tvLoadingProgress.setVisibility(View.GONE);
                        tv_reconnection_des.setVisibility(View.GONE);
                        btn_refresh.setVisibility(View.VISIBLE);
                    } else {
                        tvLoadingProgress.setText(context.getString(R.string.com_device_loading) + " " + loadingProgress + "%");

                    }
                }
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                loadingView.stopAnimation();
                loadingView.setVisibility(View.GONE);
                tvLoadingProgress.setVisibility(View.GONE);
                tv_reconnection_des.setVisibility(View.GONE);
                btn_refresh.setVisibility(View.VISIBLE);
            }
        }.start();

    }

    /**
     * Skipped while backgrounded. The stream is resolved the same way as in onResumePreview.
     */
    void dealPlayVideoView() {
        if (!mIsBackground) {
            VideoTypeInfo currentVideoTypeInfo = getVideoTypeByStreamId(mVideoType);
            int streamIndex = currentVideoTypeInfo != null ? Integer.parseInt(
                    currentVideoTypeInfo.getStreamId()) : 0;
            if (playVideoMode != null) {
                playVideoMode.startPreview3(surfaceView, streamIndex);
            }
        }
    }

    /**
     * Blinking alpha from opaque to transparent over 300 ms, reversing forever; created lazily for
     * the recording indicator.
     */
    private void initAnimation() {
        mAnimation = new AlphaAnimation(1.0f, 0.0f);
        mAnimation.setDuration(300);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
    }

    /**
     * 开始录像
     */
    public void startRecordVideo(int isBtn) {
        // liveRecordState is what isRecording reports and what onPause checks to stop an ongoing
        // recording.
        if (playVideoMode != null) {
            liveRecordState = true;
            playVideoMode.startRecordVideo(isBtn);
        }
    }

    /**
     * 停止录像
     */
    public void stopRecordVideo(int isBtn) {
        if (playVideoMode != null) {
            // The flag is cleared and the blinking indicator hidden together with the stop call.
            liveRecordState = false;
            playVideoMode.stopRecordVideo();
            showRecordView(false);
        }
    }

    /**
     * 开始双向对讲
     */
    public void startTwoWayIntercom() {
        if (playVideoMode != null) {
            // Only two-way talk is tracked in isOpenIntercom, which onPause uses to stop it;
            // one-way talk is not recorded.
            isOpenIntercom = true;
            playVideoMode.startVoiceTalk(2);
        }
    }

    /**
     * 停止双向对讲
     */
    public void stopTwoWayIntercom() {
        if (playVideoMode != null) {
            isOpenIntercom = false;
            playVideoMode.stopVoiceTalk(2);
        }
    }

    /**
     * 开始单向对讲
     */
    public void startOneWayIntercom() {
        if (playVideoMode != null) {
            playVideoMode.startVoiceTalkDelay();
        }
    }

    /**
     * 停止单向对讲
     */
    public void stopOneWayIntercom() {
        if (playVideoMode != null) {
            playVideoMode.stopVoiceTalk(1);
        }
    }

    /**
     * Stores the drag offsets for moveMoveRunnable and queues at most one pan until
     * stopMoveRunnable clears isPtzControl. Drags within MOVE_DISTANCE on both axes, such as (8,
     * -6), queue nothing, as does any drag while no controller exists.
     */
    public void moveCamera(float moveX, float moveY) {
        if (moveHandler == null) {
            return;
        }
        this.moveX = moveX;
        this.moveY = moveY;

        boolean b = isEffectiveSliding(moveX, moveY);
        if (getDeviceController() == null || isPtzControl) {
            b = false;
        }
        if (b) {
            moveHandler.addRunnable(moveMoveRunnable);
            isPtzControl = true;
        }
    }

    /**
     * Either axis beyond MOVE_DISTANCE counts here; the direction, and whether the drag is
     * straight enough, is decided later in moveMoveRunnable.
     */
    private boolean isEffectiveSliding(float moveX, float moveY) {
        return Math.abs(moveY) > MOVE_DISTANCE || Math.abs(moveX) > MOVE_DISTANCE;
    }

    /**
     * Stores the index as the new stream id string. Later resolution matches it against list
     * stream ids and falls back to the first entry when none matches.
     */
    public void changePreviewVideo(int index) {
        if (playVideoMode != null) {
            mVideoType = String.valueOf(index);
            playVideoMode.changePreviewVideo(index);
        }
    }

    @Override
    public void playSuccess(int type) {
        if (isFinishing()) {
            return;
        }

        // Only the selected tile with sound enabled plays audio; every other tile is muted.
        // playVideoMode must exist.
        if (index == currentPreview && isEnableSound) {
            playVideoMode.enableMute(false, 0);
        } else {
            playVideoMode.enableMute(true, 0);
        }
        //通知播放成功
        if (playNotifyListener != null) {
            playNotifyListener.videoPlaySuccess(index);
        }
    }

    @Override
    public void playFailed(int errorType) {
        if (isFinishing()) {
            return;
        }
        if (playNotifyListener != null) {
            playNotifyListener.videoPlayFail(index);
        }
    }

    @Override
    public void showPlayToast(int resId, String err) {

    }

    /**
     * Shows the controller's message as a long toast.
     */
    @Override
    public void showPlayToast(String err) {
        (ToastUtils.getInstance()).showToast(err, Toast.LENGTH_LONG);
    }

    @Override
    public void setIotPropertyInfo(IotPropertyInfo info) {
        iotPropertyInfo = info;
    }

    @Override
    public void showRecordView(boolean open) {
        // ll_rec must be set through setLlRec before recording starts; the animation is built once
        // and reused.
        if (open) {
            ll_rec.setVisibility(View.VISIBLE);
            if (mAnimation == null) {
                // 设置透明度渐变动画
                initAnimation();
            }
            ll_rec.startAnimation(mAnimation);
        } else {
            ll_rec.setVisibility(View.GONE);
            ll_rec.clearAnimation();
        }
    }

    @Override
    public void setTalkVoiceVolume(int voiceLen) {
        if (playNotifyListener != null) {
            playNotifyListener.setTalkVoiceVolume(voiceLen);
        }
    }

    @Override
    public void setSleepView(int reason) {
        // A fake tile only hides the sleep text. Known reasons set a message. An unknown reason
        // keeps the previous text but still shows it. The loading views are then cleared and the
        // black cover shown whether or not the sleep text exists.
        if (isFake) {
            text_sleep.setVisibility(View.INVISIBLE);
            return;
        }
        if (text_sleep != null) {
            switch (reason) {
                case 6: {
                    text_sleep.setText(R.string.device_setting_sleepmode_lens_Off_time);
                    break;
                }
                case 7: {
                    text_sleep.setText(R.string.device_setting_sleepmode_lens_Off_geog);
                    break;
                }
                case 8: {
                    text_sleep.setText(R.string.device_preview_sleep);
                    break;
                }
                case 9: {
                    text_sleep.setText(R.string.toast_device_offline);
                    break;
                }
                // Reason 10 makes the message a button that opens the controller's password
                // dialog, removes its own listener after one click, and selects this tile the same
                // way a single tap does.
                case 10: {
                    text_sleep.setText(R.string.device_setting_video_encryption_enter_pwd);
                    text_sleep.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            playVideoMode.setVideoPwdDialog(1);
                            text_sleep.setVisibility(View.GONE);
                            text_sleep.setOnClickListener(null);
                            if (isFake) {
                                return;
                            }
                            if (cameraInfo != null && index != currentPreview) {
                                if (playNotifyListener != null) {
                                    playNotifyListener.switchPreview(index);
                                }
                            }
                            if (playNotifyListener != null) {
                                playNotifyListener.onVideoClick(index);
                            }
                        }
                    });
                    break;
                }
                default: {
                    break;
                }
            }
            text_sleep.setVisibility(View.VISIBLE);
        }


        // The countdown is cancelled before the views are hidden, so a pending tick cannot show
        // them again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        btn_refresh.setVisibility(View.GONE);

        loadingView.stopAnimation();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        loadingView.setVisibility(View.GONE);
        tvLoadingProgress.setVisibility(View.GONE);
        tv_reconnection_des.setVisibility(View.GONE);

        img_black.setVisibility(View.VISIBLE);

    }

    @Override
    public void stopSleepView() {
        // img_black must be set, since only the sleep text is null-checked.
        if (text_sleep != null) {
            text_sleep.setVisibility(View.GONE);
        }
        img_black.setVisibility(View.GONE);
    }

    @Override
    public void showDoubleTalkView(boolean show, String translate) {
        // The text is updated on every call, but the mic icon is attached only while the bar is
        // still GONE and about to be shown, so repeated calls do not set it again.
        tv_time.setText(translate);
        if (rl_time_progress.getVisibility() == View.GONE) {
            if (show) {
                tv_time.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_mic), null, null, null);
            }
        }
        if (show) {
            if (rl_time_progress.getVisibility() == View.GONE) {
                rl_time_progress.setVisibility(View.VISIBLE);
            }
        } else {
            if (rl_time_progress.getVisibility() == View.VISIBLE) {
                rl_time_progress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ignores type and reports whether startRecordVideo ran without a later stopRecordVideo.
     */
    @Override
    public boolean isRecording(int type) {
        return liveRecordState;
    }

    @Override
    public void setBatteryPercent(boolean isLowPowerDev, boolean charge, int batteryPercent) {
        System.out.println("batteryPercent：" + batteryPercent);
        mInitElectricity = true;
        // The bands are below 20, 45, 70 and 90, then full. For example, 44 gives the 40 icon and
        // 90 gives the 100 icon; charging only swaps in the charging set.
        if (charge) {
            if (batteryPercent < 20) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_20);
            } else if (batteryPercent < 45) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_40);
            } else if (batteryPercent < 70) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_60);
            } else if (batteryPercent < 90) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_80);
            } else {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_100);
            }
        } else {
            if (batteryPercent < 20) {
                iv_electricity.setImageResource(R.drawable.battery_ico_20);
            } else if (batteryPercent < 45) {
                iv_electricity.setImageResource(R.drawable.battery_ico_40);
            } else if (batteryPercent < 70) {
                iv_electricity.setImageResource(R.drawable.battery_ico_60);
            } else if (batteryPercent < 90) {
                iv_electricity.setImageResource(R.drawable.battery_ico_80);
            } else {
                iv_electricity.setImageResource(R.drawable.battery_ico_100);
            }
        }

        // A low-power device at 19% and not charging triggers the charge toast. The icon is set
        // for every device but shown only for low-power ones.
        if (batteryPercent < 20 && !charge && isLowPowerDev) {
            CommonUtils.showToast(R.string.toast_low_power_charge);
        }
        if (isLowPowerDev) {
            iv_electricity.setVisibility(View.VISIBLE);
        } else {
            iv_electricity.setVisibility(View.GONE);
        }
    }

    @Override
    public void freshDoubleTalkView(String translate) {
        tv_time.setText(translate);
    }

    @Override
    public void onRefreshClick() {
        if (playVideoMode != null) {
            playVideoMode.onRefreshClick();
        }
    }

    @Override
    public DeviceParams getCachedDeviceParams() {
        // Taken from the shared user instance, not from this tile's camera.
        return FenrofenUser.getInstance().getCachedDeviceParams();
    }

    @Override
    public void showScreenShotImage(Uri lastUri, int state) {
        // State 2 reports a finished recording, any other state a screenshot; the uri is not used.
        if (state == 2) {
            (ToastUtils.getInstance()).showToast(R.string.toast_recording_successful);
        } else {
            (ToastUtils.getInstance()).showToast(R.string.toast_screenshot_successful);
        }
    }

    @Override
    public void onReconnect() {
        if (playVideoMode != null) {
            playVideoMode.onReconnect();
        }
    }

    public void stopPlay(int type) {
        // Skipped when a BaseActivity context is finishing; any other context always passes
        // through to the controller.
        if (context instanceof BaseActivity) {
            if (((BaseActivity) context).isFinishing()) {
                return;
            }
        }
        if (playVideoMode != null) {
            playVideoMode.stopPlay(type);
        }
    }

    public void stopPlay(int type, FenrofenDeviceListener fenrofenDeviceListener) {
        if (context instanceof BaseActivity) {
            if (((BaseActivity) context).isFinishing()) {
                return;
            }
        }
        if (playVideoMode != null) {
            playVideoMode.stopPlay(type, fenrofenDeviceListener);
        }
    }

    public void onPause() {
        // mIsBackground is set before stopping, so status and failure callbacks that arrive while
        // paused are dropped by videoViewStatus and connectFailed. An ongoing recording or two-way
        // talk is stopped after the listener is told to reset its icon for this tile.
        if (isFake) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        mIsBackground = true;
        isPause = true;
        isPlaying = false;
        stopPlay(0);

        if (liveRecordState) {
            if (playNotifyListener != null) {
                playNotifyListener.handleChangeRecordICON(index);
            }
            stopRecordVideo(0);
        }
        if (isOpenIntercom) {
            if (playNotifyListener != null) {
                playNotifyListener.handleChangeTalkICON(index);
            }
            stopTwoWayIntercom();
        }
    }

    /**
     * 获取当前播放类型
     */
    public int getCurrentPosition() {
        // Always 0, so the checks against 2 in connectFailed and onScale never take the early
        // branch.
        return 0;
    }

    public void onResume() {
        // The flags are cleared before onResumePreview, so the status callbacks of the new preview
        // are no longer filtered out.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        isPlaying = false;
        mIsBackground = false;
        isPause = false;
        onResumePreview();
    }

    public void cleanContent() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // INVISIBLE keeps the views' layout space, unlike the GONE used by the status handlers.
        loadingView.setVisibility(View.INVISIBLE);
        tvLoadingProgress.setVisibility(View.INVISIBLE);
        tv_reconnection_des.setVisibility(View.INVISIBLE);
        text_sleep.setVisibility(View.INVISIBLE);
    }

    public void finish() {
        if (isFake) {
            return;
        }
        // Asks the device controller to close its connection; the result is only logged.
        if (playVideoMode != null && getDeviceController() != null) {
            getDeviceController().stopConnect(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String item) {
                    Logger.i("tag", "deviceController-关闭洞成功:" + getDeviceController());
                }

                @Override
                public void onFailed(String item) {
                    Logger.i("tag", "deviceController-关闭洞失败:" + getDeviceController());
                }
            });
        }
    }


    public void onDestroy() {
        if (isFake) {
            return;
        }
        // Teardown order: the pan handler is closed first, so no queued move reaches the
        // controller after this. Then the connection is closed, the controller is destroyed, the
        // tile's views are removed, rendering is stopped when a renderer exists, and the countdown
        // is cancelled.
        if (moveHandler != null) {
            moveHandler.close();
        }
        finish();
        if (playVideoMode != null) {
            playVideoMode.onDestroy();
        }
        if (ll_video_view != null) {
            ll_video_view.removeAllViews();
        }
        if (surfaceView != null && surfaceView.getRender() != null) {
            surfaceView.stopRendering();
            surfaceView = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private PlayNotifyListener playNotifyListener;

    /**
     * Callbacks to the grid host; each carries this tile's index so the host can tell tiles apart.
     */
    public interface PlayNotifyListener {
        void onLongPress(int index);

        void handleChangeTalkICON(int index);

        void videoPlaySuccess(int index);

        void videoPlayFail(int index);

        void switchMode(boolean isEnlarge, int index);

        void setTalkVoiceVolume(int voiceLen);

        void switchPreview(int index);

        void onVideoClick(int index);

        void handleChangeRecordICON(int index);

        void handleOtherPreview(int index, boolean isOpenPage);
    }

    public void setPlayNotifyListener(PlayNotifyListener listener) {
        playNotifyListener = listener;
    }

    /**
     * Multiplies the damped factor into the cumulative zoom and clamps it. For example, mScale 7.9
     * and mSpan 1.02 give 8.058, which is clamped to 8. The result goes to the controller only
     * when one exists.
     */
    private Runnable scaleRunnable = new Runnable() {
        @Override
        public void run() {
            mScale *= mSpan;
            if (mScale > mMaxScale) {
                // 设定最大缩放系数
                mScale = mMaxScale;
            } else if (mScale < mMinScale) {
                mScale = mMinScale;
            }
            if (getDeviceController() != null) {
                getDeviceController().zoomVideo(mScale);
            }
        }
    };

    private Thread scaleThread;

    ScaleGestureDetector.OnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (getCurrentPosition() == 2) {
                return false;
            }
            // Damps the raw factor, more for zooming in than out: 1.3 becomes 1 + 0.3/15 = 1.02,
            // and 0.8 becomes 1 + (-0.2)/10 = 0.98.
            mSpan = detector.getScaleFactor();
            if (mSpan > 1.0f) {
                mSpan = 1.0f + (mSpan - 1.0f) / 15;
            } else {
                mSpan = 1.0f + (mSpan - 1.0f) / 10;
            }

            // Each event interrupts the previous zoom thread and starts a new one to run
            // scaleRunnable.
            if (scaleThread != null) {
                scaleThread.interrupt();
            }
            scaleThread = new Thread(scaleRunnable);
            scaleThread.start();
            // Returning false tells ScaleGestureDetector the event was not consumed, so it keeps
            // its reference span and later factors are measured from the gesture start.
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {

            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    };

    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

        // Runs only after the detector has ruled out a double tap. It selects this tile through
        // switchPreview when it is not already selected, then reports the click.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            System.out.println("onSingleTap:" + isFake);
            if (isFake) {
                return true;
            }
            if (cameraInfo != null && index != currentPreview) {
                if (playNotifyListener != null) {
                    playNotifyListener.switchPreview(index);
                }
            }
            if (playNotifyListener != null) {
                playNotifyListener.onVideoClick(index);
            }
            return super.onSingleTapConfirmed(e);
        }

        // Selects this tile if needed and toggles between grid and enlarged size through
        // handleChangePreviewSize.
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (isFake) {
                return super.onDoubleTap(e);
            }
            if (cameraInfo == null) {
                return super.onDoubleTap(e);
            }
            if (index != currentPreview) {
                if (playNotifyListener != null) {
                    playNotifyListener.switchPreview(index);
                }
            }
            handleChangePreviewSize();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        // Notifies the listener, then opens SingleVideoPlayActivity for this camera with request
        // code 10, marking the launch as coming from the multi view. The context must be a
        // BaseActivity.
        @Override
        public void onLongPress(MotionEvent e) {
            if (isFake) {
                super.onLongPress(e);
                return;
            }
            if (playNotifyListener != null) {
                playNotifyListener.onLongPress(index);
            }
            Intent intent = new Intent(context, SingleVideoPlayActivity.class);

            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", cameraInfo);
            bundle.putInt("type", 0);
            bundle.putBoolean("fromMultiView", true);
            intent.putExtras(bundle);
            ((BaseActivity) context).startActivityForResult(intent, 10);
            super.onLongPress(e);
        }

        // Returning true on down is what lets GestureDetector go on to detect taps, double taps
        // and long presses for the sequence.
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    };

    /**
     * Dismisses the dialog and, for a forced upgrade with status 1, closes the device connection
     * through finish. deviceUpgradeInfo must be non-null.
     */
    public DialogInterface.OnClickListener mNegativeOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (deviceUpgradeInfo.getUpgradeStatus() == 1
                    && deviceUpgradeInfo.isForceUpgrade()) {
                finish();
            }
        }
    };

    /**
     * Passes the upgrade details, the camera and the controller's setting info to
     * DeviceVersionActivity with request code 39, and stores the camera on the shared user
     * instance. With a context other than BaseActivity, the dialog is only dismissed.
     */
    public DialogInterface.OnClickListener mPositiveOnClickListener = (dialog, which) -> {
        Bundle bundle1 = new Bundle();
        bundle1.putString("devVersionID", deviceUpgradeInfo.getNewVersion());
        bundle1.putString("versionDesc", deviceUpgradeInfo.getUpgradeDescription());
        bundle1.putString("devUrl", deviceUpgradeInfo.getUpgradeUrl());
        bundle1.putInt("type", 10);
        bundle1.putInt("isUpgrade", deviceUpgradeInfo.getUpgradeStatus());
        bundle1.putSerializable("cameraInfo", cameraInfo);
        bundle1.putSerializable("settingInfo", playVideoMode.getSettingInfo());
        FenrofenUser.getInstance().setCameraInfo(cameraInfo);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivityForResultWithBundle(
                    DeviceVersionActivity.class, bundle1, 39);
        }
        dialog.dismiss();
    };

    public void loadScreenShotImage(String lastUri) {

    }

    public void hiddenScreenShotImage() {

    }

    /**
     * Accepts an hour and leaves the public time fields untouched; those change only through
     * initTime, as with the other time setters below.
     */
    public void setHour(int hour) {

    }

    public void setMonth(int month) {

    }

    public void setDay(int day) {

    }

    public void setPauseView(int speedRate, boolean isPause) {

    }

    public void startShowSirenTimeView(int flashtime) {

    }

    @Override
    public boolean isBackground() {
        return false;
    }

    public void resetRulerViewRecord() {

    }

    public void setNetworkStrengthView(int value, String name) {

    }

    public void setNetworkStrengthViewIot(int level) {

    }

    public void setVoiceView(int openStatus, boolean isDoorBell) {

    }

    public void setVoiceTalkView(boolean isOpen, boolean isDoorBell) {

    }

    public void setLightSwitchView(boolean isOpen, boolean isDoorBell) {

    }

    public void setPirAlarmView(boolean isOpen, boolean isDoorBell) {

    }

    public void setMotionView(boolean isOpen, boolean isDoorBell) {

    }

    public void setCharmView(boolean isOpen, boolean isDoorBell) {

    }

    public void setSettingInfo(SettingInfo info) {

    }

    /**
     * Returns null; the upgrade dialog's positive handler reads setting info from the controller
     * instead.
     */
    public SettingInfo getSettingInfo() {

        return null;
    }




    public void setSdcardStatus(int sdcardState) {

    }



    public void setYear(int year) {

    }

    public void setSecond(int second) {

    }

    public void setMinute(int minute) {

    }

    /*
     * 设置温度视图
     */
    public void setTemperature(int temperature) {

    }

    /*
     * 设置湿度视图
     */
    public void setHumidity(int humidity) {

    }

    public void setBitRateView(String sMomery) {

    }

    public void clearVideoTime() {

    }

    public void clearAlarmTime() {

    }

    public void setDelayedChangeProgressRule() {

    }

    public void setVideoTime(List<VideoTimeRecord> list) {

    }

    public void addAlarmTime(int pos, ArrayList<VideoTimeRecord> videoTimes) {
    }


    public void freshCurPlayTime(int year, int month, int day, int type) {

    }

    public void showAlarmList(int visibility, boolean isChange) {

    }


    /**
     * Fixed zero values, independent of the type field set in initData and of the time fields
     * filled by initTime; the same holds for the time getters below.
     */
    public int getType() {

        return 0;
    }

    public int getSecond() {

        return 0;
    }

    public int getMinute() {

        return 0;
    }

    public int getHour() {

        return 0;
    }

    public int getDay() {

        return 0;
    }

    public int getMonth() {

        return 0;
    }

    public int getYear() {

        return 0;
    }

    public void refreshAlarmList(int pos, ArrayList<VideoTimeRecord> videoTimeRecords) {

    }

    public void postUpDataDevice(String dialogId) {


    }

    public void showLoadingView(boolean isShow) {
    }

    public void showToast(int compleRools) {
    }

    public void showPlayRecordView(int typeIndex, boolean currentDeletePlayMode,
                                   boolean isLocalRecord) {
    }
}
