package com.dormelin.weeye.play;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.fenrofen.base.view.CalendarDialog;
import com.fenrofen.base.view.CalendarView;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.SettingInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Implements the calendar's day callback, so an instance can be handed to a CalendarDialog as its
 * listener.
 */
public class PlayVideoControl extends PlayVideo implements
        CalendarDialog.CalendarDayInterface {
    // 拍照时长
    private static final int SHOOTING_DURATION = 5;
    /**
     * Built from getClass() at runtime, so a subclass logs under its own simple name rather than
     * this class's.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * These message codes are blank finals. Java requires every constructor to assign each one
     * exactly once, so adding a constructor means assigning all of them. Codes that share a
     * Handler must stay distinct, or one message would be taken for another.
     */
    private final int MSG_CONNECT_SUCCESS;
    private final int MSG_CONNECT_FAILED;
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
    private final int MSG_SET_LIGHT_BRIGHTNESS_SUCCESS;
    private final int MSG_SET_LIGHT_BRIGHTNESS_FAILED;
    private boolean isFirstPlayback;
    private String mRecordPath;
    private int mDeviceType;
    private FenrofenDeviceController deviceController;
    private SingleVideoBroadcastReceiver singleVideoBroadcastReceiver;
    private boolean isFirstConnect;
    private boolean isFinished;
    private String startPoint;
    private CameraInfo cameraInfo;
    private CustomDialog mSdCardDlg;
    private SettingInfo settingInfo;
    private Dialog mCharmDlg;
    private LocalBroadcastManager localBroadcastManager;
    private boolean isSleep;
    private boolean isNeedRemoteWakeUp;
    private boolean isFirstGetSdcardStatus;

    /**
     * mVideoRecordList is typed as a List, while mEventList is declared as an ArrayList. Code that
     * needs ArrayList-specific calls may rely on that difference.
     */
    private List<VideoTimeRecord> mVideoRecordList;
    private ArrayList<VideoTimeRecord> mEventList;
    /**
     * Keys are strings and each maps to a list of integers. A key that is absent is distinct from
     * one mapped to an empty list.
     */
    private HashMap<String, ArrayList<Integer>> mVideoDays;
    private CalendarDialog mCalendarDialog;
    private Handler mEventHandler;
    /**
     * The three* and video* groups are separate sets of year, month and id values. Mixing fields
     * from the two sets would pair a date from one with an id from the other.
     */
    private int threeYear, threeMonth, threeDay, threeVideoId, videoYear, videoMonth,
            videoVideoId;
    private boolean isPopMechanical;
    /**
     * 开启录像开始计时
     */
    private long recordTime;
    private Runnable lightStatusRunnable;
    private Runnable wifiStrengthRunnable;
    /**
     * The seek queue and mSeekString/curSeekTime are separate fields. Clearing one does not clear
     * the others.
     */
    private Queue<String> mSeekQueue;
    private int mVoiceTalkTime;
    private ScheduledExecutorService talkCountTimer;
    private Runnable mBitRateRunnable;
    private String mSeekString;
    private Runnable tempAndHumRunnable;
    private Disposable screenShotDisposable;
    private boolean isAlreadyPlayback;
    private int reconnectionTime;
    /**
     * The three password-failure codes are also blank finals and follow the same constructor rule
     * as the other message codes.
     */
    private final int MSG_CONNECT_FAILED_ERROR_PWD_ONE;
    private final int MSG_CONNECT_FAILED_ERROR_PWD_TWO;
    private final int MSG_CONNECT_FAILED_ERROR_PWD_THREE;
    private boolean showSDCardToast;
    private PPSGLSurfaceView mGLSurface;
    private int sirenTime;
    private boolean isSeeking;
    private Runnable seekRunnable;
    private String curSeekTime;
    private DialogInterface.OnClickListener mSdPositiveListener;
    private DialogInterface.OnClickListener mSdCancelListener;
    private DialogInterface.OnClickListener cancelClickListener;
    private DialogInterface.OnClickListener charmClickListener;

    private FenrofenDeviceListener mPlayListener;

    /**
     * Preview and playback each have their own stop listener. Passing the wrong one would run the
     * other mode's stop handling.
     */
    private FenrofenDeviceVideoStopListener mPreviewStopListener;
    private FenrofenDeviceVideoStopListener mPlaybackStopListener;
    private CalendarView.OnItemClickListener onItemClickListener;
    private int getSDCardTime;
    private boolean isGetSDVideoDelay;
    private Runnable getVideoDelay;
    private int getSDCardVideoTime;
    private Runnable freshPlayTimeRunnable;
    private Runnable videoDataRunnable;
    private Runnable refreshPlayTimeRunnable;
    private long startPlaySd;

}
