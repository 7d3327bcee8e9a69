package com.dormelin.weeye.play;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.fenrofen.base.view.CalendarDialog;
import com.fenrofen.base.view.CalendarView;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.bean.SettingInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Holds the state for a camera's live preview and SD-card playback screen, and receives day picks
 * from the calendar dialog through CalendarDayInterface.
 */
public class PlayVideoControlMode extends PlayVideoMode implements CalendarDialog.CalendarDayInterface {

    /**
     * getClass() runs on the actual instance, so a subclass logs under its own simple name rather
     * than this class's name.
     */
    private final String TAG = getClass().getSimpleName();
    private static final int SHOOTING_DURATION = 5;

    /**
     * This is public, static and not final, so any code can change it at runtime, and the new
     * value applies to every instance.
     */
    public static int MAX_SDCARD_FAILED_TRY_TIMES = 2;
    /**
     * UI_ACTIVE_PREVIEW and UI_ACTIVE_PLAYBACK are 0 and 1. Any new mode constant needs a value
     * that differs from both.
     */
    public static final int UI_ACTIVE_PREVIEW = 0;
    public static final int UI_ACTIVE_PLAYBACK = 1;
    private boolean isFinished;

    private LocalBroadcastManager localBroadcastManager;
    private SingleVideoBroadcastReceiver singleVideoBroadcastReceiver;

    private SingleVideoPlayPresenter presenter;

    private boolean showSDCardToast;
    // preview
    private int refreshInterval;
    private boolean isPopMechanical;
    private boolean isNeedRemoteWakeUp;
    // playback
    private boolean isSeeking;

    private PPSGLSurfaceView mGLSurface;

    private boolean isFirstConnect;
    private boolean isFirstPlayback;
    private boolean autoPlayOnConnected;
    private boolean enableAutoReconnect;

    private int reconnectionTime;

    /**
     * mVideoRecordList is declared as List, while mEventList is declared as ArrayList. Only
     * mEventList can rely on ArrayList-specific methods.
     */
    private List<VideoTimeRecord> mVideoRecordList;
    private long startPlaySd;
    private boolean isAlreadyPlayback;
    private int mDeviceType;
    private boolean isSleep;
    private int sirenTime;
    private boolean alreadyGetParams;
    private String mSeekString;
    private String startPoint;
    private boolean isFirstGetSdcardStatus;
    private long recordTime;

    private int videoYear; // 当前回放的视频的年份
    /**
     * Days are grouped in lists under a String key. Anything that reads this map must build its
     * keys the same way as the code that fills it.
     */
    private HashMap<String, ArrayList<Integer>> mVideoDays;
    private ArrayList<VideoTimeRecord> mEventList;
    private CalendarDialog mCalendarDialog;
    /**
     * This is a double, so fractional playback rates can be stored.
     */
    private double playbackSpeed;
    private int changeDay; // 切换新的一天
    private int cahngeVideoId;
    private FenrofenDeviceController deviceController;
    private boolean isFirstWifiInfo;
    private int getSDCardTime;
    private boolean isGetSDVideoDelay;
    private Runnable refreshPlayTimeRunnable;
    private Runnable freshPlayTimeRunnable;
    private Runnable videoDataRunnable;
    private Runnable tempAndHumRunnable;
    private Runnable getVideoDelay;
    private CustomDialog mSdCardDlg;

    // charm dialog
    private Dialog mCharmDlg;
    private String mBitRate;
    private String mVideoStreamInfo;
    private String mRecordPath;

    /**
     * 事件处理
     */
    private Handler mEventHandler;
    private Runnable lightStatusRunnable;
    /**
     * This is final, so every constructor must assign it. It can never be replaced later, only
     * posted or removed.
     */
    private final Runnable refreshInfoRunnable;
    private Runnable mBitRateRunnable;

    /**
     * SD卡相关
     */
    private int getSDCardVideoTime;
    /**
     * These message ids are final instance fields, not static constants, so every constructor must
     * assign each one exactly once. If they are used as Handler message codes, the values must be
     * distinct, or one message would be handled as another.
     */
    private final int MSG_CONNECT_START;
    private final int MSG_CONNECT_SUCCESS;
    private final int MSG_CONNECT_FAILED;
    private final int MSG_CONNECT_FAILED_ERROR_PWD_ONE;
    private final int MSG_CONNECT_FAILED_ERROR_PWD_TWO;
    private final int MSG_CONNECT_FAILED_ERROR_PWD_THREE;
    private final int MSG_RECONNECT_IPC;
    private final int MSG_PLAY_SUCCESS;
    private final int MSG_PLAY_FAILED;
    private final int MSG_SNAPSHOT_SUCCESS;
    private final int MSG_SNAPSHOT_FAILED;
    private final int MSG_RECORD_SAVE_SUCCESS;
    private final int MSG_RECORD_SAVE_FAILED;
    private final int MSG_RECORD_FAILED;
    private final int MSG_RECORD_VIDEO_START;
    private final int MSG_TALK_CLOSE;
    private final int MSG_TALK_SUCCESS;
    private final int MSG_TALK_FAILED;
    private final int MSG_NO_FIND_MIC;
    private final int MSG_SET_VOLUME;
    private final int MSG_SLEEP;
    private final int MSG_PLAY_STOP;
    private final int MSG_PLAYING;
    private final int MSG_SLEEP_STOP;
    private final int MSG_BITRATE;
    private final int MSG_NETWORK;
    private final int MSG_FLIGHT_LIGHT_STATUS;
    private final int MSG_GET_DAYS_MONTH_FAILED;
    private final int MSG_SEARCH_DAY;
    private final int MESSAGE_GET_RECORD_LIST_SUCCESS;
    private final int MESSAGE_GET_RECORD_LIST_FAILED;
    private final int MESSAGE_CHANGE_RECORD_LIST_SUCCESS;
    private final int MSG_REFRESH_PLAYBACK_TIME;
    private final int MSG_NO_ALARM_TODAY;
    private final int MSG_PLAYBACK_SUCCESS;
    private final int MSG_PLAYBACK_FAILED;
    private final int MSG_EVENT_SCALE;
    private final int MESSAGE_RESUME_PAUSE_SUCCESS;
    private final int MESSAGE_ON_RESUME_FAILED;
    private final int MESSAGE_PAUSE_SUCCESS;
    private final int MESSAGE_PAUSE_FAILED;
    private final int MESSAGE_SEEK_SUCCESS;
    private final int MESSAGE_SEEK_FAILED;
    private final int MESSAGE_CHANGE_PLAY_FAILED;
    private final int MESSAGE_CHANGE_PLAY_SUCCESS;
    private final int MESSAGE_TALK_TICK;
    private final int MESSAGE_TEM_HUM_REFRESH;
    private final int MESSAGE_FLIGHT_SWITCH;
    private final int MESSAGE_STOP_LOADING;
    private final int MESSAGE_SIREN_SUCCESS;
    private final int MESSAGE_SIREN_TIME;
    private final int MESSAGE_CLOSE_SIREN_SUCCESS;
    private final int MESSAGE_CHARM_MESSAGE;
    private final int MESSAGE_GET_STORAGE_SUCCESS;
    private final int MSG_OPEN_VOICE_TALK;
    private final int MSG_REMOVE_OPEN_VOICE_TALK;
    private final int MSG_GET_DEVICE_PARAMS_SUCCESS;
    private final int MSG_GET_DEVICE_PARAMS_FAILED;
    private final int MSG_SET_PIR_FAILED;
    private final int MSG_SET_MOTION_FAILED;
    private final int MSG_SET_MOTION_SUCCESS;
    private final int MSG_SET_TAMPER_ALARM_FAILED;
    private final int MSG_SET_LIGHT_BRIGHTNESS_SUCCESS;
    private final int MSG_SET_LIGHT_BRIGHTNESS_FAILED;
    private final int MSG_SET_CLOSE_CAMERA_SUCCESS;
    private final int MSG_SET_CLOSE_CAMERA_FAILED;
    private final int MSG_POOR_TRANSMISSION;
    private final int MSG_RGB_LIGHT_STATUS;
    private final int MSG_FLIGHT_SIREN_DURATION;
    private final int MSG_VIDEO_STREAM_INFO;
    private final int MESSAGE_FEED_CALL_SUCCESS;
    private final int MSG_DOWNLOAD_VIDEO_SUCCESS;
    private final int MSG_SET_RELAY_SUCCESS;
    private final int MSG_SET_RELAY_FAILED;

    private String curSeekTime;
    /**
     * Seek targets are kept as Strings in this queue. The order they are taken out depends on the
     * Queue implementation assigned to it.
     */
    private Queue<String> mSeekQueue;
    private Runnable seekRunnable;

    // sd卡弹窗
    private DialogInterface.OnClickListener mSdPositiveListener;
    private DialogInterface.OnClickListener mSdCancelListener;

    private DialogInterface.OnClickListener cancelClickListener;
    private DialogInterface.OnClickListener charmClickListener;

    // callback
    private FenrofenDeviceListener mPlayListener;
    private FenrofenDeviceVideoStopListener mPreviewStopListener;
    private FenrofenDeviceVideoStopListener mPlaybackStopListener;
    private CalendarView.OnItemClickListener onItemClickListener;
    private CameraPlayerListener getVideoInfoListener;

    private int mVoiceTalkTime;


    /**
     * This executor keeps its threads until it is shut down. It should be stopped when talk ends
     * or the screen closes.
     */
    private ScheduledExecutorService talkCountTimer;


    /**
     * Keep this handle so the screenshot subscription can be disposed of. Otherwise it would keep
     * running after the screen goes away.
     */
    private Disposable screenShotDisposable;
    private SettingInfo settingInfo;
}
