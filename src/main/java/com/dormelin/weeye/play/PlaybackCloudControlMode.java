/*
 * Plays one camera's cloud recordings. SDK requests return the days of a month that have video,
 * the recorded spans of one day, and the playlist of one segment of that day; the playlist is
 * written to a cache file and played through the player fragment at a seek point.
 * isNewCloudVersion picks which SDK calls are made and the segment size: 20 minutes (indexes 0–71)
 * or 30 minutes (0–47). SDK callbacks, seeks, the calendar and the progress handler share
 * mVideoRecordList, mEventList, mCurIndex, mSeekString and mCurUrl. A day load runs postGetMinute,
 * postGetVideos, toM3U8 or toM3U8ShortVideo, then playM3U8, and finally matches the day's events
 * against the loaded spans.
 */
package com.dormelin.weeye.play;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.util.CloudPwdHelper;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.TimeVideoRecordManger;
import app.guide.CalendarDataSource;
import app.guide.CalendarDialog;
import app.guide.OnDateSelectListener;
import com.fenrofen.base.view.CalendarView;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.VideoInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.TimeInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.ICloudAlarmMessageTimeCallback;
import com.fenrofen.sdk.callback.ICloudGetShortVideoCallback;
import com.fenrofen.sdk.callback.ICloudGetVideoCallback;
import com.fenrofen.sdk.callback.ICloudHaveVideoDaysCallback;
import com.fenrofen.sdk.callback.ICloudShortVideoTimeRecordCallback;
import com.fenrofen.sdk.callback.ICloudVideoTimeRecordCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.fenrofen.sdk.utils.CloudPlaybackUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import app.device.SdkUtils;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.test.TestCaseManager;
import com.dormelin.weeye.view.fragment.CloudPlayerFragment;
import com.dormelin.weeye.view.fragment.EmptyPlaceholder;
import com.dormelin.weeye.widget.media.IjkVideoView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;

/**
 * Segment playback, ruler queries and calendar data all go through this one object. The record
 * manager receives it through setScaleTimeViewImplement, the calendar dialog receives it as its
 * data source, and the player fragment receives it for playing, progress and failure callbacks.
 */
public class PlaybackCloudControlMode extends PlayVideoMode implements IjkVideoView.MediaCallback,
        TimeVideoRecordManger.VideoTimeUtilsCallback, CalendarDataSource {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Five seconds, used in two ways: as the slack added to a selected time when testing whether
     * it falls inside a recorded span, and as how long a screenshot or clip preview stays on
     * screen in shootSuccess.
     */
    private static final int SHOOTING_DURATION = 5;
    private static final boolean PLAY_LAST_RECORD = true;
    /**
     * What-codes for the two main-looper handlers: SEARCH_DAY goes to calendarHandler, while
     * GET_VIDEO_DAY and PROGRESS go to mEventHandler.
     */
    private final int HANDLER_MSG_SEARCH_DAY = 0x1001;
    private final int HANDLER_MSG_PROGRESS = 0x1003;
    private final int HANDLER_MSG_GET_VIDEO_DAY = 0x71;
    private final int MSG_NO_ALARM_TODAY = 0x1004;
    /**
     * Optional start time passed to the constructor. When non-empty it becomes the first seek
     * string and marks the first day load as coming from a message.
     */
    private String mTime;
    /**
     * Pending seek point in yyyyMMddHHmmss form: 14 digits, with the hour at characters 8–9, the
     * minute at 10–11 and the second at 12–13. It is set before a segment is requested, read when
     * that segment's playlist arrives, and cleared once the playlist is played. Null or empty lets
     * the playlist code choose the start itself.
     */
    private String mSeekString;
    /**
     * Path of the playlist file now loaded. A seek inside the current segment replays this file
     * instead of fetching the segment again; a change of day sets it back to null.
     */
    private String mCurUrl;
    /**
     * When true, the next day load tries to start at the time held by the control callback rather
     * than at the last recording. postGetMinute clears it after one load that returned spans.
     */
    private boolean mIsFromMsgFirstRequest = false;
    /**
     * A day load chooses and requests a segment only while this is true. Later reloads of the same
     * day update the ruler without restarting playback.
     */
    private boolean isFirstPlayback = true;
    private TimeVideoRecordManger mManager;
    private CloudPlayerFragment mCloudPlayFragment;
    private CalendarDialog mCalendarDialog;
    private ArrayList<VideoTimeRecord> mEventList; // 回看的事件
    /**
     * Recorded spans of the day on show. The list is replaced on each day load that returns spans
     * and cleared on a change of day. Segment lookup, event matching and the ruler getters all
     * read it in list order.
     */
    private List<VideoTimeRecord> mVideoRecordList;
    private String mTuyaAccessToken;
    private boolean mFirstRequestMin = true;
    /**
     * Index of the segment now loaded. Comparing a seek's segment with it decides between fetching
     * a new playlist and seeking within mCurUrl.
     */
    private int mCurIndex;
    public static final int UI_ACTIVE_CLOUD = 2;
    /**
     * Seconds subtracted from a requested time before it is used. At 0 the requested time is used
     * unchanged.
     */
    private final int ADVANCE_SECOND = 0;
    private IjkVideoView mVideoView;
    /**
     * The request methods, the playlist writers and the event task check this first and return
     * without touching state when it is true.
     */
    private boolean isFinished = false;
    private double curSpeed = 1.0;
    private String mVideoPath;
    /**
     * Switch-over instant from the server, in seconds (10 digits) or milliseconds, stored as
     * received. Zero means there is no switch-over: updateCloudVersion then picks the new mode,
     * and requestVideoDay skips its SDK query.
     */
    public long historyEventEnable;
    public boolean isNewCloudVersion = true;
    private Disposable screenShotDisposable;
    private OnDateSelectListener onItemClickListener = new OnDateSelectListener() {
        @Override
        public void onDateSelected(Date date) {
            // 这里判断日历事件逻辑是：点击当前日期，默认展示当前日的录像，避免重复请求，如果是点击其他日期，当前回放日期会更换，且回放时间更新
            mCalendarDialog.dismiss();
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            if (instance.get(Calendar.YEAR) == getControlCallback().getYear()
                    && (instance.get(Calendar.MONTH) + 1) == getControlCallback().getMonth()
                    && instance.get(Calendar.DAY_OF_MONTH) == getControlCallback().getDay()) return;

            final int year = instance.get(Calendar.YEAR);
            // Calendar months are zero-based, so 1 is added to match the 1–12 months kept by the
            // control callback.
            final int month = instance.get(Calendar.MONTH) + 1;
            final int day = instance.get(Calendar.DAY_OF_MONTH);

            // The control callback's date is changed first because selectDate, through
            // searchVideo, reloads whatever day it holds. The mode for the chosen day is
            // recomputed before that reload, so the load uses the right SDK call.
            getControlCallback().setDay(day);
            getControlCallback().setMonth(month);
            getControlCallback().setYear(year);

            updateCloudVersion(historyEventEnable, year, month, day);

            selectDate(date);
        }
    };
    private Runnable videoDataRunnable;
    /**
     * Runs videoDataRunnable on the main thread. It is kept apart from mEventHandler, and stopPlay
     * and onDestroy clear both.
     */
    private Handler videoDataHandler = new Handler(Looper.getMainLooper());
    private Handler mEventHandler;

    /**
     * initData creates the record manager and mEventHandler and applies mTime before anything is
     * requested. createDeviceControl then makes sure the SDK controller belongs to this camera
     * before the first cloud call.
     */
    public PlaybackCloudControlMode(SingleVideoPlayPresenter controlCallback,
                                    SingleVideoPlayContract.View viewCallback, Context context,
                                    String time, IjkVideoView videoView) {
        super(controlCallback, viewCallback, context);
        mVideoView = videoView;
        mVideoView.setRatioType(2);
        mTime = time;
        initData();
        mCloudPlayFragment = new CloudPlayerFragment(context, mVideoView, this);
        mVideoRecordList = new ArrayList<>();
        createDeviceControl();
        // Reloads the day's spans every two minutes (2 × 60 × 1000 = 120000 ms), but only when the
        // day on show is today, so today's ruler picks up new recordings while past days are left
        // alone. The runnable removes its own pending copy before reposting, which keeps a single
        // chain. mediaPlayingCallback starts it; stopPlay and onDestroy clear it.
        videoDataRunnable = new Runnable() {
            @Override
            public void run() {
                Calendar instance = Calendar.getInstance();
                final int year = instance.get(Calendar.YEAR);
                final int month = instance.get(Calendar.MONTH) + 1;
                final int day = instance.get(Calendar.DAY_OF_MONTH);
                if (year == getControlCallback().getYear() && month == getControlCallback().getMonth()
                        && day == getControlCallback().getDay()) {
                    postGetMinute(getControlCallback().getYear(), month, day);
                }
                videoDataHandler.removeCallbacks(this);
                videoDataHandler.postDelayed(this, 2 * 60 * 1000);
            }
        };
    }

    /**
     * 当前UI事件标志
     */
    public void setUiActiveFlag(int uiActiveFlag) {
        if (uiActiveFlag == UI_ACTIVE_CLOUD || uiActiveFlag == -1) {
            this.uiActiveFlag = uiActiveFlag;
            Logger.i(TAG, "cur uiFlag=" + uiActiveFlag);
        } else {
            this.uiActiveFlag = -2; //非法数值
        }
    }

    protected boolean isCloudActive() {
        return (uiActiveFlag == -1 || uiActiveFlag == UI_ACTIVE_CLOUD);
    }

    /**
     * Builds the set of decryption keys for this camera: the passwords CloudPwdHelper returns for
     * its serial number, plus the one kept in MMKV under DEVICE_VIDEO_PASSWORD plus the serial,
     * which is skipped when empty. The result is a new HashSet, so callers may add to it, and a
     * key appearing twice collapses into one entry.
     */
    private Set<String> getCloudDecKeys() {
        Set<String> set;
        String snNum = getControlCallback().getCameraInfo().getSnNum();
        set = new HashSet<>(CloudPwdHelper.getAllPwd(snNum));

        String keyFromUi = MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + snNum);
        if (!TextUtils.isEmpty(keyFromUi)) {
            set.add(keyFromUi);
        }

        return set;
    }

    /**
     * 确保SDK控制器对应当前设备
     */
    private void createDeviceControl() {
        CameraInfo cameraInfo = getControlCallback().getCameraInfo();
        CameraInfo cameraInfoCurrent = FenrofenUser.getInstance().getCameraInfo();
        // A new controller is made when the SDK holds no camera, a camera without a serial number,
        // or one whose serial differs from this camera's. A controller for the same serial is
        // kept.
        if (cameraInfoCurrent == null || TextUtils.isEmpty(cameraInfoCurrent.getSnNum())
                || !cameraInfoCurrent.getSnNum().equals(cameraInfo.getSnNum())) {
            FenrofenDeviceController deviceControl = new FenrofenDeviceController(cameraInfo);
            FenrofenUser.getInstance().setController(deviceControl);
        }
    }

    /**
     * isFirstPlayback ends up true in every branch; only mIsFromMsgFirstRequest depends on whether
     * mTime holds a time.
     */
    private void initData() {
        mManager = new TimeVideoRecordManger();
        mManager.setScaleTimeViewImplement(this);
        mEventList = new ArrayList<>();
        isFirstPlayback = true;
        mIsFromMsgFirstRequest = false;
        if ((null != mTime) && (mTime.length() != 0)) {
            isFirstPlayback = true;
            initTime(mTime);
            mIsFromMsgFirstRequest = true;
        } else {
            isFirstPlayback = true;
        }

        // The handler is bound to the main looper, so month loads, progress updates and info
        // polling touch the shared lists and flags on the UI thread.
        mEventHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case HANDLER_MSG_GET_VIDEO_DAY:
                        int year = msg.arg1;
                        int month = msg.arg2;
                        postGetVideoDay(year, month);
                        break;
                    case HANDLER_MSG_PROGRESS:
                        // Progress arrives in milliseconds from upDateProgress, and a value of 0
                        // is skipped. Dividing by 1000 gives the offset in seconds into segment
                        // mCurIndex, so 125400 ms becomes 125 s. The record manager maps that
                        // offset to a record whose start fields are pushed as the current play
                        // time.
                        long progress = (long) msg.obj;
                        if (progress == 0) {
                            return false;
                        }

                        progress = progress / 1000;
                        VideoTimeRecord videoTimeRecord = mManager.getVideoMinByTime(mCurIndex, progress);
                        Logger.i("tag", "cameraPlayer-云回放开始-HANDLER_MSG_PROGRESS:" + mCurIndex + " " + videoTimeRecord.StartHour + ":" + videoTimeRecord.StartMinute + ":" + videoTimeRecord.StartSecond);
                        videoTimeRecord = mManager.getVideoMinByTime(mCurIndex, progress);
                        getControlCallback().freshCurPlayTime(UI_ACTIVE_CLOUD, videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);

                        break;
                    // Video info polling. While enableGetVideoInfo is on, the stream info goes to
                    // the view and the message reposts itself after 2000 ms. Once polling is
                    // turned off, the chain ends at the next message.
                    case 12289:
                        if (enableGetVideoInfo) {
                            String info = realGetVideoInfo();
                            getViewCallback().callbackVideoInfo(UI_ACTIVE_CLOUD, info);
                            mEventHandler.sendEmptyMessageDelayed(12289, 2000);
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * A camera whose evt value is 0 or less is set to the old mode here. Otherwise, a load started
     * from a message time compares that date with the switch-over instant through
     * updateCloudVersion, and any other load starts in the new mode.
     */
    public void setHistoryEventEnable(long historyEventEnable) {
        this.historyEventEnable = historyEventEnable;
        //没有套餐的设备直接设置为旧版
        if (getControlCallback().getCameraInfo().getEvt() <= 0) {
            isNewCloudVersion = false;
        } else {
            if (mIsFromMsgFirstRequest) {
                updateCloudVersion(historyEventEnable, getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay());
            } else {
                isNewCloudVersion = true;
            }
        }
    }

    /**
     * Chooses the mode for the queried date: a date on or after the switch-over date gives the new
     * mode, and an earlier date gives the old one. A 10-digit value is scaled by 1000 so seconds
     * and milliseconds compare alike, and joda's LocalDate(long) reads it in the default time
     * zone. The switch view is shown only when the queried date is the switch-over date itself.
     * The method does nothing while either callback is null.
     */
    private void updateCloudVersion(long historyEventEnable, int queryYear, int queryMonth, int queryDay) {
        if (getViewCallback() != null && getControlCallback() != null) {
            // The field keeps the value as received; only the parameter is scaled below.
            this.historyEventEnable = historyEventEnable;
            //没有套餐的设备直接设置为旧版
            if (getControlCallback().getCameraInfo().getEvt() <= 0) {
                isNewCloudVersion = false;
                getViewCallback().updateSwitchCloudVersionView(false);
                return;
            }
            if (historyEventEnable != 0) {
                if (String.valueOf(historyEventEnable).length() == 10) {
                    historyEventEnable = historyEventEnable * 1000;
                }

                LocalDate local = new LocalDate(queryYear, queryMonth, queryDay);
                Logger.i("updateCloudVersion current", local.getYear() + " " + local.getMonthOfYear() + " " + local.getDayOfMonth());

                LocalDate targetDate = new LocalDate(historyEventEnable);
                Logger.i("updateCloudVersion update", targetDate.getYear() + " " + targetDate.getMonthOfYear() + " " + targetDate.getDayOfMonth());

                Logger.i("updateCloudVersion", "equal=" + local.equals(targetDate) + " after=" + local.isAfter(targetDate));
                if (local.equals(targetDate) || local.isAfter(targetDate)) {
                    isNewCloudVersion = true;
                } else {
                    isNewCloudVersion = false;
                }

                getViewCallback().updateSwitchCloudVersionView(local.equals(targetDate));
            } else {
                //没有时间就是新版
                isNewCloudVersion = true;
                getViewCallback().updateSwitchCloudVersionView(false);
            }
        }
    }

    private void initTime(String time) {
        if (null != time) {
            mSeekString = time;
        }
    }

    /**
     * Requests the day lists that are not cached before showing the dialog: always the current
     * month, and in the old mode the months before and after as well. The year wraps, so January
     * also asks for December of the previous year and December asks for January of the next. The
     * queries are queued through searchVideoByMonth, so the dialog opens at once and is told to
     * redraw when results arrive.
     */
    public void showCalendar() {
        ArrayList<Integer> localVideoDayList = getDaysOfMonth(getControlCallback().getYear(), getControlCallback().getMonth());
        if (localVideoDayList == null || localVideoDayList.size() == 0) {
            searchVideoByMonth(getControlCallback().getYear(), getControlCallback().getMonth());
        }

        if (!isNewCloudVersion) {
            if (getControlCallback().getMonth() == 1) {
                ArrayList<Integer> localVideoDayLastList = getDaysOfMonth(getControlCallback().getYear() - 1, 12);
                if (localVideoDayLastList == null || localVideoDayLastList.size() == 0) {
                    searchVideoByMonth(getControlCallback().getYear() - 1, 12);
                }
            } else {
                ArrayList<Integer> localVideoDayLastList = getDaysOfMonth(getControlCallback().getYear(), getControlCallback().getMonth() - 1);
                if (localVideoDayLastList == null || localVideoDayLastList.size() == 0) {
                    searchVideoByMonth(getControlCallback().getYear(), getControlCallback().getMonth() - 1);
                }
            }
        }

        if (!isNewCloudVersion) {
            if (getControlCallback().getMonth() == 12) {
                ArrayList<Integer> localVideoDayNextList = getDaysOfMonth(getControlCallback().getYear() + 1, 1);
                if (localVideoDayNextList == null || localVideoDayNextList.size() == 0) {
                    searchVideoByMonth(getControlCallback().getYear() + 1, 1);
                }
            } else {
                ArrayList<Integer> localVideoDayNextList = getDaysOfMonth(getControlCallback().getYear(), getControlCallback().getMonth() + 1);
                if (localVideoDayNextList == null || localVideoDayNextList.size() == 0) {
                    searchVideoByMonth(getControlCallback().getYear(), getControlCallback().getMonth() + 1);
                }
            }
        }
        realShowCalendar1();
    }

    /**
     * Builds a fresh dialog on each call, dismissing any previous one, with the same sizing and
     * placement as realShowCalendar1.
     */
    private void realShowCalendar() {
        if (null != mCalendarDialog) {
            mCalendarDialog.dismiss();
        }
        mCalendarDialog = new CalendarDialog(mContext, this, onItemClickListener);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        int orientation = mContext.getResources().getConfiguration().orientation;
        // Landscape
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (screenWidth < screenHeight) {
                screenHeight = mContext.getResources().getDisplayMetrics().widthPixels;
            }
            mCalendarDialog.getWindow().setLayout(screenHeight, screenHeight * 465 / 540);
        } else {
            mCalendarDialog.getWindow().setLayout(screenWidth, screenHeight * 465 / 540);
        }
        if (null != mCalendarDialog) {
            mCalendarDialog.setCanceledOnTouchOutside(true);
            mCalendarDialog.setDate(getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay());
            Window window = mCalendarDialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM | Gravity.CENTER;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            //设置动画
            window.setWindowAnimations(R.style.mystyle);
            mCalendarDialog.show();
        }
    }

    /**
     * The dialog is created once and then reused, so setDate and the sizing run only at creation.
     * Later calls just show it again if it is hidden.
     */
    private void realShowCalendar1() {
        if (mCalendarDialog == null) {
            mCalendarDialog = new CalendarDialog(mContext, this, onItemClickListener);
            int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
            int orientation = mContext.getResources().getConfiguration().orientation;
            // Landscape
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                if (screenWidth < screenHeight) {
                    screenHeight = mContext.getResources().getDisplayMetrics().widthPixels;
                }
                mCalendarDialog.getWindow().setLayout(screenHeight, screenHeight * 465 / 540);
            } else {
                mCalendarDialog.getWindow().setLayout(screenWidth, screenHeight * 465 / 540);
            }
            mCalendarDialog.setCanceledOnTouchOutside(true);
            mCalendarDialog.setDate(getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay());
            Window window = mCalendarDialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM | Gravity.CENTER;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            //设置动画
            window.setWindowAnimations(R.style.mystyle);
        }
        if (!mCalendarDialog.isShowing()) {
            mCalendarDialog.show();
        }
    }

    /**
     * The day search is posted to calendarHandler instead of running here, so it starts after the
     * current callback returns. By then the ruler is cleared and isFirstPlayback is set, so the
     * new day starts a segment.
     */
    public void selectDate(Date date) {
        isFirstPlayback = true;
        resetRulerViewRecord();
        Message msgCalendar = Message.obtain();
        msgCalendar.what = HANDLER_MSG_SEARCH_DAY;
        msgCalendar.obj = date;
        calendarHandler.sendMessage(msgCalendar);

        getViewCallback().showPlayRecordView(UI_ACTIVE_CLOUD, true, false);
        getViewCallback().showRecordView(false);
        getViewCallback().showAlarmList(UI_ACTIVE_CLOUD, false);
        getViewCallback().onDateSelected(date);
    }

    /**
     * Days with video for each month, keyed by the yearAndMonth string from the request result.
     * getDaysOfMonth looks months up in %04d/%02d form, so a month is found only when both forms
     * agree. A missing key means the month has not been loaded.
     */
    HashMap<String, ArrayList<Integer>> mVideoDays = new HashMap<>();

    /**
     * Events delivered together with the day's spans in the new mode. postGetMinute stores them
     * here before calling postEventTime, which reads them instead of making a separate request.
     */
    ArrayList<VideoTimeRecord> newEventList = new ArrayList<>();

    private Handler calendarHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == HANDLER_MSG_SEARCH_DAY) {
                getViewCallback().videoViewStatus(0);
                searchVideo((Date) msg.obj);
            }
            return false;
        }
    });

    /**
     * Replaces the day's spans with a copy of the list. A null or empty list leaves
     * mVideoRecordList empty and does not notify the view. For a camera whose evt value is 1, the
     * second flag to setVideoTime is whether todayStorageType equals "1"; for any other camera it
     * is true.
     */
    private void addVideoTimeRecord(List<VideoTimeRecord> list, String todayStorageType) {
        mVideoRecordList.clear();
        if (null != list && list.size() > 0) {
            mVideoRecordList.addAll(list);
            if (getControlCallback().getCameraInfo() != null && getControlCallback().getCameraInfo().getEvt() == 1) {
                getViewCallback().setVideoTime(mVideoRecordList, todayStorageType.equals("1"));
            } else {
                getViewCallback().setVideoTime(mVideoRecordList, true);
            }
        }
    }

    private void addEventRecord(List<VideoTimeRecord> list) {
        if (null != list && list.size() > 0) {
            // Matching events against recordings runs as a task on the main looper, the same
            // thread that changes the shared lists. An empty or null list
            // clears the events at once and still posts the loaded notice.
            new EventTimeTask().executeOnExecutor(mEventHandler::post, list);
        } else {
            mEventList.clear();
            getViewCallback().addAlarmTime(UI_ACTIVE_CLOUD, mEventList);
            getViewCallback().refreshAlarmList(UI_ACTIVE_CLOUD, mEventList);
            mEventHandler.sendEmptyMessage(MSG_NO_ALARM_TODAY);
            RxBus.getInstance().post(new EmptyPlaceholder());
        }
    }

    /**
     * The picture path is built from the device id and passed to the fragment; the flag argument
     * is not read.
     */
    @Override
    public void onScreenshot(int flag) {
        if (null != mCloudPlayFragment) {
            String path = getPicturePath(getControlCallback().getCameraInfo().getDeviceID());
            mCloudPlayFragment.onScreenshotClick(path);
        }
    }

    /**
     * A negative time means now. The pattern comes from the android_time_year_format string
     * resource and is applied with Locale.CHINA.
     */
    @Override
    public String getDateTime(long date) {
        if (date < 0) date = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(mContext.getString(R.string.android_time_year_format), Locale.CHINA);
        return sdf.format(new Date(date));
    }

    @Override
    public void enableMute(boolean enable, int flag) {
        mCloudPlayFragment.onVoiceClick(enable);
    }

    /**
     * Stores the seek time on the control callback, then finds its segment: seconds / 60 / 20 in
     * the new mode or / 30 in the old. For 13:25:10 that is 48310 s, then minute 805, then segment
     * 40 (new) or 26 (old). An index past the last segment returns after the time has been stored.
     * A different segment is fetched with the seek string pending; the same segment replays
     * mCurUrl at the new point, and nothing plays while no playlist is loaded.
     */
    public void onFinishSeek(int h, int m, int s) {
        VideoTimeRecord progressTime = new VideoTimeRecord();
        progressTime.StartHour = h;
        progressTime.StartMinute = m;
        progressTime.StartSecond = s;
        getControlCallback().setHour(h);
        getControlCallback().setMinute(m);
        getControlCallback().setSecond(s);
        int time;
        if (isNewCloudVersion) {
            time = getSecond(h, m, s) / 60 / 20;
        } else {
            time = getSecond(h, m, s) / 60 / 30;
        }
        if (isNewCloudVersion && time >= 72) return;
        if (!isNewCloudVersion && time >= 48) return;
        Logger.i("playbackCloud", time + " " + mCurIndex);
        if (time != mCurIndex) {
            mSeekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d"
                    , getControlCallback().getYear(), getControlCallback().getMonth()
                    , getControlCallback().getDay(), getControlCallback().getHour()
                    , getControlCallback().getMinute(), getControlCallback().getSecond());
            mCurIndex = time;
            postGetVideos(time, false);
        } else {
            if (null != mCurUrl) {
                mSeekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d"
                        , getControlCallback().getYear(), getControlCallback().getMonth()
                        , getControlCallback().getDay(), getControlCallback().getHour()
                        , getControlCallback().getMinute(), getControlCallback().getSecond());
                playM3U8(mCurUrl, mSeekString);
                mSeekString = null;
            }
        }
    }

    /**
     * True when the time lies in any span, including isExistForVideoTimeRecord's five-second
     * slack. A null or empty list gives false.
     */
    @Override
    public boolean isExistFormVideoRecordList(int h, int m, int s) {
        if (null == mVideoRecordList) {
            return false;
        }
        boolean isExist;
        for (int i = 0; i < mVideoRecordList.size(); i++) {
            if (mVideoRecordList.get(i).StartHour > h && mVideoRecordList.get(i).EndHour < h) {
                isExist = true;
                return true;
            } else {
                isExist = isExistForVideoTimeRecord(mVideoRecordList.get(i), h, m, s);
                if (isExist) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onPausePlayback(boolean isPause) {
        mCloudPlayFragment.onPauseClick(isPause);
    }

    /**
     * Every pending message and the two-minute refresh are cleared before the fragment stops, so
     * no queued progress update, month load or info poll runs against a stopped player.
     */
    @Override
    public void stopPlay(int flag) {
        Logger.i(TAG, "cameraPlayer-stopPlay");
        mEventHandler.removeCallbacksAndMessages(null);
        videoDataHandler.removeCallbacksAndMessages(null);

        if (null != mCloudPlayFragment) {
            Logger.i(TAG, "cameraPlayer-停止云回放");
            mCloudPlayFragment.onStop();
        }
    }

    @Override
    public void stopPlay(int flag2, FenrofenDeviceListener deviceListener) {
        stopPlay(flag2);
    }

    /**
     * With no spans loaded, the whole day is requested again. Otherwise only the current segment
     * is fetched, with isFirst false, so a start point is chosen as for a later segment.
     */
    @Override
    public void onRefreshClick() {
        if (mVideoRecordList == null || mVideoRecordList.size() == 0) {
            getViewCallback().videoViewStatus(0);
            postGetMinute(getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay());
        } else {
            getViewCallback().videoViewStatus(0);
            postGetVideos(mCurIndex, false);
        }
    }

    /**
     * Both ends are inclusive, and the selected time also counts when it lies up to five seconds
     * before a span. For a span 10:00:00–10:10:00 (36000–36600 s), 09:59:57 is 35997 s and falls
     * outside, but 35997 + 5 = 36002 falls inside, so the result is true.
     */
    private boolean isExistForVideoTimeRecord(VideoTimeRecord item, int h, int m, int s) {
        int startSeconds = getSecond(item.StartHour, item.StartMinute, item.StartSecond);
        int endSeconds = getSecond(item.EndHour, item.EndMinute, item.EndSecond);
        int selectedSeconds = getSecond(h, m, s);

        boolean isMoveInRange = selectedSeconds >= startSeconds && selectedSeconds <= endSeconds;
        boolean isSeconds = selectedSeconds + SHOOTING_DURATION >= startSeconds && selectedSeconds + SHOOTING_DURATION <= endSeconds;

        return isMoveInRange || isSeconds;
    }


    /**
     * Matching rule for low-power cameras. An event belongs to a span when its time is inside the
     * span, or when the span starts within 10 seconds either side of it and does not end before
     * it. A match adds the event to mEventList and returns, so each event is added at most once.
     * For a span 08:00:00–08:01:00 (28800–28860 s), an event at 07:59:55 (28795 s) is 5 s from the
     * start and the span ends after it, so it is added.
     */
    private boolean isExistFormVideoRecordListForBell(VideoTimeRecord item) {
        int startSeconds;
        int endSeconds;
        int selectedSeconds;
        for (int i = 0; i < mVideoRecordList.size(); i++) {
            startSeconds = getSecond(mVideoRecordList.get(i).StartHour, mVideoRecordList.get(i).StartMinute, mVideoRecordList.get(i).StartSecond);
            endSeconds = getSecond(mVideoRecordList.get(i).EndHour, mVideoRecordList.get(i).EndMinute, mVideoRecordList.get(i).EndSecond);
            selectedSeconds = item.StartHour * 3600 + item.StartMinute * 60 + item.StartSecond;
            if (selectedSeconds >= startSeconds && selectedSeconds <= endSeconds) {
                mEventList.add(item);
                return true;
            } else {
                if (Math.abs(startSeconds - selectedSeconds) <= 10) {
                    if ((endSeconds - selectedSeconds) >= 0) {
                        mEventList.add(item);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Without a network connection only a toast is shown; otherwise the control callback's day is
     * loaded.
     */
    private void postLoginData() {
        if (!NetUtil.isConnected(mContext)) {
            getViewCallback().showPlayToast(UI_ACTIVE_CLOUD, mContext.getString(R.string.toast_network_error));
            return;
        }
        postGetMinute(getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay());
    }

    /**
     * Holds the latest month-day subscription so releaseDisposable can end it.
     */
    Disposable getVideoDayDisposable;

    /**
     * Emits one result for the old-mode day list of a month and never completes. In the new mode
     * with no switch-over instant it emits an empty success at once without asking the SDK.
     * Failures are emitted as results with success false rather than as errors, so the zip below
     * receives a value instead of terminating.
     */
    Observable<RequestVideoDayResult> requestVideoDay(String deviceId, final int year, final int month) {
        return Observable.create(new ObservableOnSubscribe<RequestVideoDayResult>() {
            @Override
            public void subscribe(final ObservableEmitter<RequestVideoDayResult> emitter) throws Exception {
                final RequestVideoDayResult requestResult = new RequestVideoDayResult();
                Logger.i("requestVideoDay", "isNewCloudVersion=" + isNewCloudVersion + " historyEventEnable=" + historyEventEnable);
                if (isNewCloudVersion && historyEventEnable == 0) {
                    requestResult.setSuccess(true);
                    requestResult.setHaveVideoDays(new ArrayList<Integer>());
                    emitter.onNext(requestResult);
                } else {
                    FenrofenUser.getInstance().getCloudHaveVideoDaysInMonth(deviceId,
                            year,
                            month,
                            mTuyaAccessToken,
                            new ICloudHaveVideoDaysCallback() {
                                @Override
                                public void onSuccess(String yearAndMonth, ArrayList<Integer> list) {
                                    Logger.i("getCloudHaveVideoDaysInMonth", yearAndMonth + list);
                                    requestResult.setSuccess(true);
                                    requestResult.setYearAndMonth(yearAndMonth);
                                    requestResult.setHaveVideoDays(list);
                                    emitter.onNext(requestResult);
                                }

                                @Override
                                public void onError(int errCode, String errMsg) {
                                    requestResult.setSuccess(false);
                                    requestResult.setResultCode(errCode);
                                    requestResult.setErrorMsg(errMsg);
                                    emitter.onNext(requestResult);
                                }
                            });
                }
            }
        });

    }

    /**
     * Same shape for the new-mode short-video day list. A camera whose evt value is 0 or less gets
     * an empty success without any request.
     */
    Observable<RequestVideoDayResult> requestShortVideoDay(String deviceId, final int year, final int month) {
        return Observable.create(new ObservableOnSubscribe<RequestVideoDayResult>() {
            @Override
            public void subscribe(final ObservableEmitter<RequestVideoDayResult> emitter) throws Exception {
                final RequestVideoDayResult requestResult = new RequestVideoDayResult();

                //没有套餐的设备请求空
                if (getControlCallback().getCameraInfo().getEvt() <= 0) {
                    requestResult.setSuccess(true);
                    requestResult.setHaveVideoDays(new ArrayList<Integer>());
                    emitter.onNext(requestResult);
                } else {
                    FenrofenUser.getInstance().getCloudHaveShortVideoDaysInMonth(deviceId,
                            year,
                            month, new ICloudHaveVideoDaysCallback() {
                                @Override
                                public void onSuccess(String yearAndMonth, ArrayList<Integer> list) {
                                    Logger.i("getCloudHaveShortVideoDaysInMonth", yearAndMonth + list);
                                    requestResult.setSuccess(true);
                                    requestResult.setYearAndMonth(yearAndMonth);
                                    requestResult.setHaveVideoDays(list);
                                    emitter.onNext(requestResult);
                                }

                                @Override
                                public void onError(int errCode, String errMsg) {
                                    requestResult.setSuccess(false);
                                    requestResult.setResultCode(errCode);
                                    requestResult.setErrorMsg(errMsg);
                                    emitter.onNext(requestResult);
                                }
                            }
                    );
                }
            }
        });

    }

    /**
     * Zips the two month queries, so it emits once both have answered. On success the two day
     * lists are merged through a HashSet, which drops days reported twice and loses order: [3, 5]
     * and [5, 9] give 3, 5 and 9 in some order. yearAndMonth comes from the old-mode result, or
     * from the new-mode one when the first is empty. If either query fails, only the two result
     * codes are logged.
     */
    private void postGetVideoDay(int year, int month) {
        if (isFinished) return;
        final String deviceId = String.valueOf(getControlCallback().getCameraInfo().getDeviceID());
        getVideoDayDisposable = Observable.zip(requestVideoDay(deviceId,
                year,
                month), requestShortVideoDay(
                deviceId,
                year,
                month
        ), new BiFunction<RequestVideoDayResult, RequestVideoDayResult, RequestVideoDayResult>() {
            @Override
            public RequestVideoDayResult apply(RequestVideoDayResult haveVideoResult, RequestVideoDayResult haveShortVideoResult) throws Exception {
                RequestVideoDayResult requestVideoDayResult = new RequestVideoDayResult();
                if (haveVideoResult.isSuccess() && haveShortVideoResult.isSuccess()) {
                    ArrayList<Integer> videoDays = haveVideoResult.getHaveVideoDays();
                    ArrayList<Integer> shortVideoDays = haveShortVideoResult.getHaveVideoDays();
                    List<Integer> integerList = new ArrayList<>(videoDays);
                    integerList.addAll(shortVideoDays);
                    HashSet<Integer> integerHashSet = new HashSet<>(integerList);
                    requestVideoDayResult.setSuccess(true);
                    String yearAndMonth = haveVideoResult.yearAndMonth;
                    if (TextUtils.isEmpty(yearAndMonth)) {
                        yearAndMonth = haveShortVideoResult.yearAndMonth;
                    }
                    requestVideoDayResult.setYearAndMonth(yearAndMonth);
                    requestVideoDayResult.setHaveVideoDays(new ArrayList<Integer>(integerHashSet));
                } else {
                    requestVideoDayResult.setSuccess(false);
                    Logger.i("tag", "postGetVideoDay error ------ 1.0:" + haveVideoResult.getResultCode() + "_2.0:" + haveShortVideoResult.getResultCode());
                }

                return requestVideoDayResult;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<RequestVideoDayResult>() {
                    @Override
                    public void accept(RequestVideoDayResult result) throws Exception {
                        if (result.isSuccess() && !isFinished && getControlCallback() != null) {
                            // 获取日历上某年某月的有录像的天
                            mVideoDays.put(result.yearAndMonth, result.haveVideoDays);
                            if (null != mCalendarDialog) {
                                mCalendarDialog.handler.sendEmptyMessage(101);
                            }
                        }
                    }
                });
    }

    /**
     * Loads the spans of one day and, on the first load after a reset, picks the segment to play.
     * The day is recorded as yyyyMMdd first. In the new mode the response also carries the
     * switch-over instant and a fast-forward time, and the mode is re-evaluated from them. The old
     * mode always shows fast-forward and reads events with a separate request.
     */
    private void postGetMinute(final int year, final int month, final int day) {
        if (isFinished) return;
        setCurPlayDay(String.format(Locale.CHINA, "%04d%02d%02d", year, month, day));

        if (isNewCloudVersion) {
            FenrofenUser.getInstance().getCloudShortVideoTimeRecordInDay(String.valueOf(getControlCallback().getCameraInfo().getDeviceID()),
                    year,
                    month,
                    day,
                    new ICloudShortVideoTimeRecordCallback() {
                        @Override
                        public void onSuccess(final long updateEnable, final long fastForwardTime, final String todayStorageType, String yearMonthDay, final ArrayList<VideoTimeRecord> list, final ArrayList<VideoTimeRecord> eventList) {
                            updateCloudVersion(updateEnable, getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay());
                            // The fast-forward control is shown while fastForwardTime is now or
                            // later, and the cloud tip otherwise, so each response turns exactly
                            // one of the two on.
                            getViewCallback().setFastForwardView(fastForwardTime >= System.currentTimeMillis());
                            getViewCallback().setCloudOpenTip(fastForwardTime < System.currentTimeMillis());

                            if (null != list && list.size() > 0) {
                                Logger.i("tag", "cameraPlayer-云回放2.0开始--获取一天录像成功-yearMonthDay：" + yearMonthDay + "; size: " + list.size() + "; todayStorageType: " + todayStorageType);

                                // 更新时间轴录像数据
                                addVideoTimeRecord(list, todayStorageType);
                                // lastItem is the last span in list order; it is the start used
                                // when no requested time can be kept.
                                VideoTimeRecord lastItem = mVideoRecordList.get(list.size() - 1);
                                Logger.i("tag", "cameraPlayer-云回放2.0开始-mIsFromMsgFirstRequest：" + mIsFromMsgFirstRequest + " " + getControlCallback().getHour() + ":" + getControlCallback().getMinute() + ":" + getControlCallback().getSecond());
                                // 这个是回放处理点
                                int time;
                                if (mIsFromMsgFirstRequest) {

                                    // A requested time is kept only if it and the time five
                                    // seconds later share a 20-minute segment and it lies in a
                                    // span. Otherwise playback starts at lastItem and the seek
                                    // string is cleared. For example, 09:19:57 is 33597 s, giving
                                    // minute 559 and segment 27, while 33602 s gives minute 560
                                    // and segment 28, so that time falls back to lastItem.
                                    int seconds = getControlCallback().getHour() * 3600 + getControlCallback().getMinute() * 60 + getControlCallback().getSecond() - ADVANCE_SECOND;
                                    if ((seconds / 60 / 20) == ((seconds + SHOOTING_DURATION) / 60 / 20)
                                            && isExistFormVideoRecordList(getControlCallback().getHour(),
                                            getControlCallback().getMinute(), getControlCallback().getSecond())) {

                                        // With ADVANCE_SECOND at 0 this splits the seconds back
                                        // into the same hour, minute and second; the values change
                                        // only when ADVANCE_SECOND moves the time back.
                                        int mPlayHourTemp = seconds / 3600;
                                        getControlCallback().setHour(mPlayHourTemp);
                                        int mPlayMinuteTemp = (seconds - getControlCallback().getHour() * 3600) / 60;
                                        getControlCallback().setMinute(mPlayMinuteTemp);
                                        int mPlaySecondTemp = seconds % 60;
                                        getControlCallback().setSecond(mPlaySecondTemp);
                                        mSeekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d"
                                                , getControlCallback().getYear(), getControlCallback().getMonth()
                                                , getControlCallback().getDay(), getControlCallback().getHour()
                                                , getControlCallback().getMinute(), getControlCallback().getSecond());
                                    } else {
                                        getControlCallback().setHour(lastItem.StartHour);
                                        getControlCallback().setMinute(lastItem.StartMinute);
                                        getControlCallback().setSecond(lastItem.StartSecond);
                                        mSeekString = null;
                                    }
                                    // (hour × 60 + minute) / 20 is the segment index, so 13:25
                                    // gives 805 / 20 = 40.
                                    time = (getControlCallback().getHour() * 60 + getControlCallback().getMinute()) / 20;
                                } else {
                                    time = (lastItem.StartHour * 60 + lastItem.StartMinute) / 20;
                                }
                                // Only the first load after a reset requests a segment. The
                                // two-minute refresh of the same day arrives here with
                                // isFirstPlayback false, so playback is not restarted.
                                if (isFirstPlayback) {
                                    mCurIndex = time;
                                    postGetVideos(time, true);
                                }
                                mIsFromMsgFirstRequest = false;
                                isFirstPlayback = false;

                                //添加事件到时间轴上
                                newEventList = eventList;
                                postEventTime(getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay());
                            } else {
                                // 当前无录影回放数据
                                Logger.i("tag", "cameraPlayer-云回放2.0开始--获取一天录像成功-yearMonthDay：" + yearMonthDay + "; size: null or 0");
                                // No spans for the day: status 1 and a toast. The first-playback
                                // flags stay set, so a later load can still start playback.
                                getViewCallback().videoViewStatus(1);
                                getViewCallback().showPlayToast(UI_ACTIVE_CLOUD, mContext.getString(R.string.toast_no_cloud_record));
                            }
                        }

                        @Override
                        public void onError(int errCode, String errorMsg) {
                            Logger.i("tag", "cameraPlayer-云回放2.0开始--获取一天录像失败-errorCode：" + errCode + "; errorMsg: " + errorMsg);
                            getViewCallback().videoViewStatus(1);
                            getViewCallback().showPlayToast(UI_ACTIVE_CLOUD, CommonUtils.getRequestDesc(mContext, errCode));
                        }
                    }

            );
        } else {
            getViewCallback().setFastForwardView(true);
            FenrofenUser.getInstance().getCloudVideoTimeRecordInDay(String.valueOf(getControlCallback().getCameraInfo().getDeviceID()),
                    year, month, day,
                    mTuyaAccessToken,
                    new ICloudVideoTimeRecordCallback() {
                        @Override
                        public void onSuccess(String yearMonthDay, ArrayList<VideoTimeRecord> list) {
                            if (null != list && list.size() > 0) {
                                Logger.i("tag", "cameraPlayer-云回放开始--获取一天录像成功-yearMonthDay：" + yearMonthDay + "; size: " + list.size());

                                // 更新时间轴录像数据
                                addVideoTimeRecord(list, "1");
                                VideoTimeRecord lastItem = mVideoRecordList.get(list.size() - 1);
                                Logger.i("tag", "cameraPlayer-云回放开始-mIsFromMsgFirstRequest：" + mIsFromMsgFirstRequest);
                                // 这个是回放处理点
                                int time;
                                if (mIsFromMsgFirstRequest) {

                                    // Same rule as the new mode, with 30-minute segments. For
                                    // example, 09:29:57 (34197 s, minute 569, segment 18) and
                                    // 34202 s (minute 570, segment 19) lie in different segments,
                                    // so that time falls back to lastItem.
                                    int seconds = getControlCallback().getHour() * 3600 + getControlCallback().getMinute() * 60 + getControlCallback().getSecond() - ADVANCE_SECOND;
                                    if ((seconds / 60 / 30) == ((seconds + SHOOTING_DURATION) / 60 / 30)
                                            && isExistFormVideoRecordList(getControlCallback().getHour(),
                                            getControlCallback().getMinute(), getControlCallback().getSecond())) {

                                        int mPlayHourTemp = seconds / 3600;
                                        getControlCallback().setHour(mPlayHourTemp);
                                        int mPlayMinuteTemp = (seconds - getControlCallback().getHour() * 3600) / 60;
                                        getControlCallback().setMinute(mPlayMinuteTemp);
                                        int mPlaySecondTemp = seconds % 60;
                                        getControlCallback().setSecond(mPlaySecondTemp);
                                        mSeekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d"
                                                , getControlCallback().getYear(), getControlCallback().getMonth()
                                                , getControlCallback().getDay(), getControlCallback().getHour()
                                                , getControlCallback().getMinute(), getControlCallback().getSecond());
                                    } else {
                                        getControlCallback().setHour(lastItem.StartHour);
                                        getControlCallback().setMinute(lastItem.StartMinute);
                                        getControlCallback().setSecond(lastItem.StartSecond);
                                        mSeekString = null;
                                    }
                                    time = (getControlCallback().getHour() * 60 + getControlCallback().getMinute()) / 30;
                                } else {
                                    time = (lastItem.StartHour * 60 + lastItem.StartMinute) / 30;
                                }
                                if (isFirstPlayback) {
                                    mCurIndex = time;
                                    postGetVideos(time, true);
                                }
                                mIsFromMsgFirstRequest = false;
                                isFirstPlayback = false;

                                //添加事件到时间轴上
                                postEventTime(getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay());
                            } else {
                                // 当前无录影回放数据
                                Logger.i("tag", "cameraPlayer-云回放开始--获取一天录像成功-yearMonthDay：" + yearMonthDay + "; size: null or 0");
                                getViewCallback().videoViewStatus(1);
                                getViewCallback().showPlayToast(-1, mContext.getString(R.string.toast_no_cloud_record));
                            }
                        }

                        @Override
                        public void onError(int errCode, String errorMsg) {
                            Logger.i("tag", "cameraPlayer-云回放开始--获取一天录像失败-errorCode：" + errCode + "; errorMsg: " + errorMsg);
                            getViewCallback().videoViewStatus(1);
                            getViewCallback().showPlayToast(UI_ACTIVE_CLOUD, CommonUtils.getRequestDesc(mContext, errCode));
                        }
                    }

            );
        }
    }

    /**
     * In the new mode the events come from newEventList, stored by the last day load. In the old
     * mode they are fetched for the day string. An SDK error leaves the current events as they
     * are.
     */
    private void postEventTime(final int year, final int month, final int day) {

        if (isFinished) return;

        final String deviceId = String.valueOf(getControlCallback().getCameraInfo().getDeviceID());
        String yearMonthDay = String.format(Locale.CHINA, "%d%02d%02d", year, month, day);

        if (isNewCloudVersion) {
            if (isFinished || getControlCallback() == null) return;
            addEventRecord(newEventList);
        } else {
            FenrofenUser.getInstance().getCloudAlarmMessageTimeForDate(deviceId,
                    yearMonthDay,
                    mTuyaAccessToken, new ICloudAlarmMessageTimeCallback() {
                        @Override
                        public void onSuccess(ArrayList<VideoTimeRecord> list) {
                            // 更新时间轴事件数据
                            if (!isFinished && getControlCallback() != null) {
                                addEventRecord(list);
                            }

                        }

                        @Override
                        public void onError(int errCode, String errorMsg) {

                        }
                    });
        }
    }

    /**
     * Requests the playlist for the given segment of the control callback's day. The answer is
     * used only while the view's current position is the cloud page, and is dropped otherwise.
     * isFirst is passed on to choose the start point when no seek is pending. In the old mode,
     * empty playlist content produces a toast and nothing plays.
     */
    private void postGetVideos(final int index, boolean isFirst) {
        if (isFinished) return;
        if (isNewCloudVersion) {
            FenrofenUser.getInstance().getCloudShortVideo(String.valueOf(getControlCallback().getCameraInfo().getDeviceID()),
                    index, getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay(),
                    new ICloudGetShortVideoCallback() {
                        @Override
                        public void onSuccess(ArrayList<VideoInfo> list, String startTime, String endTime) {
                            if (getViewCallback() != null && getViewCallback().getCurrentPosition() == UI_ACTIVE_CLOUD) {
                                toM3U8ShortVideo(list, startTime, endTime, isFirst);
                            }
                        }

                        @Override
                        public void onError(int errCode, String errorMsg) {
                            getViewCallback().videoViewStatus(1);
                            getViewCallback().showPlayToast(UI_ACTIVE_CLOUD, errorMsg);
                        }
                    });
        } else {
            FenrofenUser.getInstance().getCloudVideo(String.valueOf(getControlCallback().getCameraInfo().getDeviceID()),
                    index,
                    getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay(),
                    mTuyaAccessToken,
                    new ICloudGetVideoCallback() {
                        @Override
                        public void onSuccess(String content, String startTime, String endTime) {
                            if (getViewCallback() != null && getViewCallback().getCurrentPosition() == UI_ACTIVE_CLOUD) {

                                if (TextUtils.isEmpty(content)) {
                                    getViewCallback().showPlayToast(UI_ACTIVE_CLOUD, FenrofenApplication.getInstance().getString(R.string.toast_no_video));
                                    return;
                                }
                                toM3U8(content, startTime, endTime, isFirst);
                            }
                        }

                        @Override
                        public void onError(int errCode, String errorMsg) {
                            getViewCallback().videoViewStatus(1);
                            getViewCallback().showPlayToast(UI_ACTIVE_CLOUD, errorMsg);
                        }
                    });
        }
    }

    /**
     * Sets the control callback's date and requests that day. The previous spans, events and ruler
     * marks are cleared right after the request is sent. A null date does nothing.
     */
    private void searchVideo(Date date) {
        // 清空回放的录像数据
        if (date == null) {
            return;
        }
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);

        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);

        getControlCallback().setDay(day);
        getControlCallback().setMonth(month);
        getControlCallback().setYear(year);

        postGetMinute(getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay());
        mEventList.clear();
        mVideoRecordList.clear();
        getControlCallback().clearVideoTime();
        getControlCallback().clearAlarmTime();
        getViewCallback().refreshAlarmList(UI_ACTIVE_CLOUD, new ArrayList<VideoTimeRecord>());
    }

    /**
     * The pause control is reset, then set again together with sound, success and status 3 only if
     * the player reports it is playing. Each call restarts the two-minute refresh from zero and
     * writes a success entry to the test log.
     */
    @Override
    public void mediaPlayingCallback() {
        Logger.i("tag", "cameraPlayer-云回放成功:");
        if (getViewCallback() == null) {
            return;
        }
        getViewCallback().setPauseView(UI_ACTIVE_CLOUD, false);
        if (mCloudPlayFragment.getVideoView().isPlaying()) {
            getViewCallback().setVoiceView(UI_ACTIVE_CLOUD, getControlCallback().isEnableSound());
            getViewCallback().playSuccess(UI_ACTIVE_CLOUD);
            getViewCallback().videoViewStatus(3);
            getViewCallback().setPauseView(UI_ACTIVE_CLOUD, true);
        }
        getViewCallback().setEnableProgress(true);
        videoDataHandler.removeCallbacks(videoDataRunnable);
        videoDataHandler.postDelayed(videoDataRunnable, 2 * 60 * 1000);
        TestCaseManager.getInstance().addLog(getControlCallback().getCameraInfo().getDeviceID(),
                getControlCallback().testCaseType, getControlCallback().caseCreateTime,
                "云回放", "成功", System.currentTimeMillis());
    }

    @Override
    public void mediaPauseCallback() {
        getViewCallback().setPauseView(UI_ACTIVE_CLOUD, false);
    }

    /**
     * Negative progress is dropped. Any other value, in milliseconds, is handed to mEventHandler,
     * so its conversion to a clock time runs on the main thread.
     */
    @Override
    public void upDateProgress(long progress) {
        if (progress >= 0) {
            Message msg = Message.obtain();
            msg.what = HANDLER_MSG_PROGRESS;
            msg.obj = progress;
            mEventHandler.sendMessage(msg);
        }
    }

    /**
     * Code -2 shows the encrypted-video view with status 4 and no toast. Any other code shows a
     * play-failed toast and status 1. In both cases the progress bar is enabled again and a
     * failure entry is logged.
     */
    @Override
    public void mediaPlayFailedCallback(int code) {
        if (getViewCallback() == null) {
            return;
        }
        if (code != -2) {
            CommonUtils.showToast(R.string.toast_play_video_fail);
        }
        Logger.i("tag", "cameraPlayer-云回放失败");
        if (code == -2) {
            isShowCloudVideoEncryptedView = false;
            getViewCallback().showHideCloudVideoEncrypted(true);
            getViewCallback().videoViewStatus(4);
        } else {
            getViewCallback().videoViewStatus(1);
        }
        getViewCallback().setEnableProgress(true);
        TestCaseManager.getInstance().addLog(getControlCallback().getCameraInfo().getDeviceID(),
                getControlCallback().testCaseType, getControlCallback().caseCreateTime,
                "云回放", "失败", System.currentTimeMillis());
    }

    /**
     * Reads the hour, minute and second from characters 8–13 of a yyyyMMddHHmmss string, so a
     * string ending in 090503 gives 9:05:03. A null, short or non-numeric string throws inside the
     * try and is only printed, and the ruler keeps its previous time.
     */
    private void setRulerViewCurrentTime(String curTime) {
        try {
            int h = Integer.valueOf(curTime.substring(8, 10));
            int m = Integer.valueOf(curTime.substring(10, 12));
            int s = Integer.valueOf(curTime.substring(12, 14));
            getViewCallback().freshCurPlayTime(UI_ACTIVE_CLOUD, h, m, s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isShowCloudVideoEncryptedView = false;

    /**
     * When the dialog returns a password, the fragment swaps its key and replays. Any result other
     * than -2 counts as accepted. The password is saved for the serial number when the key set did
     * not already hold it, and becomes the MMKV key when none is stored, with that MMKV entry
     * added to the delete list. A rejected password only shows a toast.
     */
    public void showCloudVideoPwdDialog() {
        getViewCallback().setCloudVideoPwdDialog(new FenrofenSetPwdDeviceListener() {
            @Override
            public void onFailed() {

            }

            @Override
            public void onSuccess(String pwd) {
                SingleVideoPlayPresenter controlCallback = getControlCallback();
                if (controlCallback == null) {
                    return;
                }
                CameraInfo cameraInfo = controlCallback.getCameraInfo();
                if (cameraInfo == null) {
                    return;
                }
                int ret = mCloudPlayFragment.changeDecKeyAndReplay(pwd);
                // -2 表示密码错误
                if (ret != -2) {
                    Set<String> keys = getCloudDecKeys();
                    // add returns false for a key already known, which skips both saves.
                    boolean correctFlag = keys.add(pwd);
                    if (correctFlag) {
                        String snNum = cameraInfo.getSnNum();
                        CloudPwdHelper.savePwd(snNum, pwd);
                        String data = MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + snNum);
                        if (TextUtils.isEmpty(data)) {
                            MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + snNum);
                            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + snNum, pwd);
                        }
                    }
                    getViewCallback().refreshAlarmMsgList();
                } else {
                    getViewCallback().showToast(R.string.device_setting_video_encryption_wrong_pwd);
                }
            }
        });
    }

    /**
     * Moves to the next segment that holds video. getNextIndex returns the same index when none is
     * left, and playback then stops with status 1.
     */
    @Override
    public void playNext() {
        int index = getNextIndex(mCurIndex);
        if (mCurIndex < index) {
            mCurIndex = index;
            postGetVideos(index, false);
        } else {
            mVideoView.stopPlayback();
            if (null != getViewCallback()) {
                getViewCallback().videoViewStatus(1);
            }
        }
    }

    /**
     * The fragment is asked to stop recording only while a player exists.
     */
    @Override
    public void stopRecordVideo() {
        if (null != mCloudPlayFragment.getVideoView() && null != mCloudPlayFragment.getVideoView().getMediaPlayer()) {
            mCloudPlayFragment.onStopRecordClick();
        }
    }

    /**
     * A non-empty path shows the clip preview; an empty one shows a record-failed toast.
     */
    @Override
    public void showStopRecordVideoView(String path) {
        getViewCallback().showRecordView(false);
        getViewCallback().showPlayRecordView(UI_ACTIVE_CLOUD, true, false);
        if (0 < path.length()) {
            shootSuccess(path, UI_ACTIVE_CLOUD);
        } else {
            getViewCallback().showPlayToast(mContext.getString(R.string.device_record_fail));
        }
    }

    /**
     * Screenshots use preview type 1, while recordings use UI_ACTIVE_CLOUD.
     */
    @Override
    public void screenshotSuccess(String filePath) {
        shootSuccess(filePath, 1);
    }

    private void shootSuccess(String filePath, int type) {
        if (filePath == null) return;
        screenShotDisposable = Observable.just(filePath).subscribeOn(AndroidSchedulers.mainThread()).map(s -> Uri.parse("file://" + s))
                .doOnNext(uri -> {
                    getViewCallback().showScreenShotImage(uri, type);
                })
                .delay(SHOOTING_DURATION, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> getViewCallback().hiddenScreenShotImage());
    }

    private void releaseDisposable() {
        if (screenShotDisposable != null && !screenShotDisposable.isDisposed()) {
            screenShotDisposable.dispose();
        }
        if (getVideoDayDisposable != null && !getVideoDayDisposable.isDisposed()) {
            getVideoDayDisposable.dispose();
        }
    }

    public void showStopRecordVideoView() {
        if (null != getViewCallback()) {
            getViewCallback().showRecordView(false);
        }
    }

    /**
     * Returns the first later index whose segment overlaps a span, or the given index when there
     * is none or no spans are loaded. playNext relies on that equality to stop.
     */
    private int getNextIndex(int index) {
        if (mVideoRecordList.size() == 0) return index;
        int nextIndex = index;
        // The search runs up to the last index, 71 or 47, so the final segment of the day can
        // be chosen here.
        for (int i = nextIndex + 1; i < (isNewCloudVersion ? 72 : 48); i++) {
            if (isHasVideoByIndex(i)) {
                nextIndex = i;
                break;
            }
        }
        return nextIndex;
    }

    /**
     * A segment covers index × 1200 to (index + 1) × 1200 seconds in the new mode, or × 1800 in
     * the old, and counts when any span overlaps it, ends included. Index 3 in the new mode is
     * 3600–4800 s (01:00–01:20), and a span 01:19:00–01:30:00 (4740–5400 s) overlaps it. A span
     * starting exactly at 4800 counts for both 3 and 4.
     */
    private boolean isHasVideoByIndex(int index) {

        int start = isNewCloudVersion ? (index * 1200) : (index * 1800);
        int end = isNewCloudVersion ? ((index + 1) * 1200) : ((index + 1) * 1800);
        if (mVideoRecordList.size() == 0) return false;
        boolean isHasVideo = false;
        for (int i = 0; i < mVideoRecordList.size(); i++) {
            VideoTimeRecord item = mVideoRecordList.get(i);
            int s = item.StartHour * 3600 + item.StartMinute * 60 + item.StartSecond;
            int e = item.EndHour * 3600 + item.EndMinute * 60 + item.EndSecond;
            if (start <= e && end >= s) {
                isHasVideo = true;
                break;
            }
        }
        return isHasVideo;
    }

    /**
     * Writes the old-mode playlist text to a new cache file named after the current time in
     * milliseconds, so each fetch gets its own file. Write errors are only printed, and playback
     * is still attempted on the path.
     */
    private void toM3U8(String content, String startTime, String endTime, boolean isFirst) {
        if (isFinished) return;
        String path = FileUtil.getInstance().getCacheFilePath() + System.currentTimeMillis() + ".m3u8";
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }

        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file, true);
            fos.write(content.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Logger.i("tag", "cameraPlayer-云回放开始-mSeekString：" + mSeekString + "; startTime: " + startTime + "; endTime: " + endTime);

        // With a seek pending, the segment's start and end (year/month/day/hour/minute/second,
        // split on "/") must contain the seek time, ends included. Otherwise nothing plays, and
        // the seek string stays set for the next playlist.
        if (!TextUtils.isEmpty(mSeekString)) {
            String[] startSplit = startTime.split("/");
            String[] endSplit = endTime.split("/");
            if (startSplit.length == 6 && endSplit.length == 6) {
                int startHour = Integer.valueOf(startSplit[3]);
                int startMinute = Integer.valueOf(startSplit[4]);
                int startSecond = Integer.valueOf(startSplit[5]);
                int endHour = Integer.valueOf(endSplit[3]);
                int endMinute = Integer.valueOf(endSplit[4]);
                int endSecond = Integer.valueOf(endSplit[5]);
                int seekHour = Integer.valueOf(mSeekString.substring(8, 10));
                int seekMinute = Integer.valueOf(mSeekString.substring(10, 12));
                int seekSecond = Integer.valueOf(mSeekString.substring(12, 14));

                int startSeconds = startHour * 3600 + startMinute * 60 + startSecond;
                int endSeconds = endHour * 3600 + endMinute * 60 + endSecond;
                int selectedSeconds = seekHour * 3600 + seekMinute * 60 + seekSecond;

                if (startSeconds <= selectedSeconds && selectedSeconds <= endSeconds) {
                    playM3U8(path, mSeekString);
                    getViewCallback().setDelayedChangeProgressRule();
                    mCurUrl = path;
                    Logger.i("tag", "cameraPlayer-云回放开始-更新mCurUrl-2：" + mCurUrl);
                    mSeekString = null;
                    if (!getViewCallback().isPlaybackPause()) {
                        mCloudPlayFragment.onPauseClick(true);
                    }
                }

            }
        } else {
            // With no seek pending, the start point comes from the spans. A segment starting at
            // 00:00:00 plays the first span, or the last span on the first request. Any other
            // segment plays the first span starting at or after the segment start, or the last
            // span on the first request. If no span matches, the seek string stays empty.
            String[] startSplit = startTime.split("/");
            if (startSplit.length == 6) {
                int year = Integer.valueOf(startSplit[0]);
                int month = Integer.valueOf(startSplit[1]);
                int day = Integer.valueOf(startSplit[2]);
                int hour = Integer.valueOf(startSplit[3]);
                int minute = Integer.valueOf(startSplit[4]);
                int second = Integer.valueOf(startSplit[5]);

                Logger.i("tag", "cameraPlayer-云回放开始-开始时间：" + startTime);

                if (hour == 0 && minute == 0 && second == 0) {
                    // 起始时间为0点时，选择第一段或最后一段录像的起点作为选中时间
                    if (null != mVideoRecordList && mVideoRecordList.size() > 0) {
                        int position = 0;
                        if (isFirst) {
                            position = mVideoRecordList.size() - 1;
                        }
                        VideoTimeRecord videoTimeRecord = mVideoRecordList.get(position);
                        mSeekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d"
                                , year, month, day, videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                    }
                } else {
                    // 选择不早于起始时间的录像起点，或最后一段录像的起点
                    if (null != mVideoRecordList && mVideoRecordList.size() > 0) {
                        if (!isFirst) {
                            for (int i = 0; i < mVideoRecordList.size(); i++) {
                                VideoTimeRecord videoTimeRecord = mVideoRecordList.get(i);
                                int selectTimeHour = videoTimeRecord.StartHour;
                                int selectTimeMinute = videoTimeRecord.StartMinute;
                                int selectTimeSecond = videoTimeRecord.StartSecond;
                                if (getSecond(selectTimeHour, selectTimeMinute, selectTimeSecond)
                                        >= getSecond(hour, minute, second)) {
                                    mSeekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d"
                                            , year, month, day, selectTimeHour, selectTimeMinute, selectTimeSecond);
                                    break;
                                }
                            }
                        } else {
                            int position = mVideoRecordList.size() - 1;
                            VideoTimeRecord videoTimeRecord = mVideoRecordList.get(position);
                            mSeekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d"
                                    , year, month, day, videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                        }
                    }
                }
            }
            // Playback starts whether or not a start point was found, and the file becomes mCurUrl
            // for later seeks within this segment.
            playM3U8(path, mSeekString);
            getViewCallback().setDelayedChangeProgressRule();
            mCurUrl = path;
            Logger.i("tag", "cameraPlayer-云回放开始-更新mCurUrl-1：" + mCurUrl);
            Logger.i("tag", "cameraPlayer-云回放开始-播放时间：" + mSeekString);
            mSeekString = null;
            // When the view does not report a paused state, the fragment's pause handler is called
            // with true after play starts.
            if (!getViewCallback().isPlaybackPause()) {
                mCloudPlayFragment.onPauseClick(true);
            }
        }
    }

    /**
     * New-mode counterpart of toM3U8. VideoPlaylistUtils builds the playlist text from the
     * segment's VideoInfo list, and the stream is closed in finally even when the write fails.
     * Start-point selection and the check of a pending seek against the segment bounds work as in
     * toM3U8.
     */
    private void toM3U8ShortVideo(ArrayList<VideoInfo> list, String startTime, String endTime, boolean isFirst) {
        if (isFinished) return;
        String path = FileUtil.getInstance().getCacheFilePath() + System.currentTimeMillis() + ".m3u8";
        Logger.i("postGetVideos", "path:" + path);
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }

        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            String m3u8Content = app.device.VideoPlaylistUtils.buildM3u8Playlist(list);
            FileOutputStream fos = new FileOutputStream(file, true);
            try {
                fos.write(m3u8Content.getBytes());
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Logger.i("tag", "cameraPlayer-云回放2.0开始-mSeekString：" + mSeekString + "; startTime: " + startTime + "; endTime: " + endTime);

        if (!TextUtils.isEmpty(mSeekString)) {
            String[] startSplit = startTime.split("/");
            String[] endSplit = endTime.split("/");
            if (startSplit.length == 6 && endSplit.length == 6) {
                int startHour = Integer.valueOf(startSplit[3]);
                int startMinute = Integer.valueOf(startSplit[4]);
                int startSecond = Integer.valueOf(startSplit[5]);
                int endHour = Integer.valueOf(endSplit[3]);
                int endMinute = Integer.valueOf(endSplit[4]);
                int endSecond = Integer.valueOf(endSplit[5]);
                int seekHour = Integer.valueOf(mSeekString.substring(8, 10));
                int seekMinute = Integer.valueOf(mSeekString.substring(10, 12));
                int seekSecond = Integer.valueOf(mSeekString.substring(12, 14));

                int startSeconds = startHour * 3600 + startMinute * 60 + startSecond;
                int endSeconds = endHour * 3600 + endMinute * 60 + endSecond;
                int selectedSeconds = seekHour * 3600 + seekMinute * 60 + seekSecond;

                if (startSeconds <= selectedSeconds && selectedSeconds <= endSeconds) {
                    playM3U8(path, mSeekString);
                    getViewCallback().setDelayedChangeProgressRule();
                    mCurUrl = path;
                    Logger.i("tag", "cameraPlayer-云回放2.0开始-更新mCurUrl-2：" + mCurUrl);
                    mSeekString = null;
                    if (!getViewCallback().isPlaybackPause()) {
                        mCloudPlayFragment.onPauseClick(true);
                    }
                }

            }
        } else {
            String[] startSplit = startTime.split("/");
            if (startSplit.length == 6) {
                int year = Integer.valueOf(startSplit[0]);
                int month = Integer.valueOf(startSplit[1]);
                int day = Integer.valueOf(startSplit[2]);
                int hour = Integer.valueOf(startSplit[3]);
                int minute = Integer.valueOf(startSplit[4]);
                int second = Integer.valueOf(startSplit[5]);

                Logger.i("tag", "cameraPlayer-云回放2.0开始-开始时间：" + startTime);

                if (hour == 0 && minute == 0 && second == 0) {
                    // 起始时间为0点时，选择第一段或最后一段录像的起点作为选中时间
                    if (null != mVideoRecordList && mVideoRecordList.size() > 0) {
                        int position = 0;
                        if (isFirst) {
                            position = mVideoRecordList.size() - 1;
                        }
                        VideoTimeRecord videoTimeRecord = mVideoRecordList.get(position);
                        mSeekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d"
                                , year, month, day, videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                    }
                } else {
                    // 选择不早于起始时间的录像起点，或最后一段录像的起点
                    if (null != mVideoRecordList && mVideoRecordList.size() > 0) {
                        if (!isFirst) {
                            for (int i = 0; i < mVideoRecordList.size(); i++) {
                                VideoTimeRecord videoTimeRecord = mVideoRecordList.get(i);
                                int selectTimeHour = videoTimeRecord.StartHour;
                                int selectTimeMinute = videoTimeRecord.StartMinute;
                                int selectTimeSecond = videoTimeRecord.StartSecond;
                                if (getSecond(selectTimeHour, selectTimeMinute, selectTimeSecond)
                                        >= getSecond(hour, minute, second)) {
                                    mSeekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d"
                                            , year, month, day, selectTimeHour, selectTimeMinute, selectTimeSecond);
                                    break;
                                }
                            }
                        } else {
                            int position = mVideoRecordList.size() - 1;
                            VideoTimeRecord videoTimeRecord = mVideoRecordList.get(position);
                            mSeekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d"
                                    , year, month, day, videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                        }
                    }
                }
            }
            playM3U8(path, mSeekString);
            getViewCallback().setDelayedChangeProgressRule();
            mCurUrl = path;
            Logger.i("tag", "cameraPlayer-云回放2.0开始-更新mCurUrl-1：" + mCurUrl);
            Logger.i("tag", "cameraPlayer-云回放2.0开始-播放时间：" + mSeekString);
            mSeekString = null;
            if (!getViewCallback().isPlaybackPause()) {
                mCloudPlayFragment.onPauseClick(true);
            }
        }
    }

    /**
     * Queued on mEventHandler, so the month query starts from the main looper after the caller
     * returns; the handler then calls postGetVideoDay.
     */
    @Override
    public void searchVideoByMonth(int year, int month) {
        Message msgMonth = Message.obtain();
        msgMonth.what = HANDLER_MSG_GET_VIDEO_DAY;
        msgMonth.arg1 = year;
        msgMonth.arg2 = month;
        mEventHandler.sendMessage(msgMonth);
    }

    /**
     * A non-free seek goes through onFinishSeek; a free one only sets status 2. A running
     * recording is stopped only when startRecordVideo has set mVideoPath.
     */
    @Override
    public void seekVideo(boolean isFree, int h, int m, int s) {
        if (!isFree) {
            onFinishSeek(h, m, s);
        } else {
            getViewCallback().videoViewStatus(2);
        }
        if (getViewCallback().isRecording(UI_ACTIVE_CLOUD) && !TextUtils.isEmpty(mVideoPath)) {
            getControlCallback().stopRecordVideo(UI_ACTIVE_CLOUD);
        }
        getViewCallback().showPlayRecordView(UI_ACTIVE_CLOUD, true, false);
        getViewCallback().showRecordView(false);
    }

    /**
     * Runs only for the cloud flag and while a player exists. The path is kept in mVideoPath so a
     * later seek knows a recording was started.
     */
    @Override
    public void startRecordVideo(int ActiveFlag) {
        if (ActiveFlag == UI_ACTIVE_CLOUD) {
            if (null != mCloudPlayFragment.getVideoView() && null != mCloudPlayFragment.getVideoView().getMediaPlayer()) {
                getViewCallback().showRecordView(true);
                String path = getVideoPath(getControlCallback().getCameraInfo().getDeviceID());
                mVideoPath = path;
                mCloudPlayFragment.onRecordClick(path);
            }
        }
    }

    /**
     * Calendar data source: returns the cached days of a month, or null when the month has not
     * been loaded; loadMonth queues the query.
     */
    @Override
    public ArrayList getMonthData(int year, int month) {
        return getDaysOfMonth(year, month);
    }

    @Override
    public void loadMonth(int year, int month) {
        searchVideoByMonth(year, month);
    }

    public ArrayList<Integer> getDaysOfMonth(int year, int month) {
        String key = String.format(Locale.CHINA, "%04d/%02d", year, month);
        return mVideoDays.get(key);
    }

    /**
     * Seeks to an event's start. The player is paused first, even when the event lies past the
     * last segment and the method returns early. result is the segment of the start minus
     * ADVANCE_SECOND, and time is the segment of its hour and minute; the two differ only when
     * ADVANCE_SECOND moves the start into an earlier segment. The shifted time is used only when
     * they agree and it lies in a span. For example, 23:59 gives 1439 / 20 = 71, the last new-mode
     * segment.
     */
    public void seekVideo(VideoTimeRecord item, boolean clickEvent) {
        if (null != mCloudPlayFragment.getVideoView() && null != mCloudPlayFragment.getVideoView().getMediaPlayer()) {
            mCloudPlayFragment.getVideoView().getMediaPlayer().pause();
        }
        int h = item.StartHour;
        int m = item.StartMinute;
        int s = item.StartSecond;

        int sec = getSecond(h, m, s) - ADVANCE_SECOND;
        int time;
        int result;
        if (isNewCloudVersion) {
            result = sec / 60 / 20;
        } else {
            result = sec / 60 / 30;
        }
        if (isNewCloudVersion) {
            int newTime = (h * 60 + m) / 20 ;
            if (newTime >= 72) return;
            time = newTime;
        } else {
            int newTime = (h * 60 + m) / 30;
            if (newTime >= 48) return;
            time = newTime;
        }
        if (result == time) {
            int mPlayHourTemp = sec / 3600;
            int mPlayMinuteTemp = (sec % 3600) / 60;
            int mPlaySecondTemp = (sec % 60);
            if (isExistFormVideoRecordList(mPlayHourTemp, mPlayMinuteTemp, mPlaySecondTemp)) {
                getControlCallback().setHour(mPlayHourTemp);
                getControlCallback().setMinute((sec - getControlCallback().getHour() * 3600) / 60);
                getControlCallback().setSecond(mPlaySecondTemp);
            } else {
                getControlCallback().setHour(h);
                getControlCallback().setMinute(m);
                getControlCallback().setSecond(s);
            }
        } else {
            getControlCallback().setHour(h);
            getControlCallback().setMinute(m);
            getControlCallback().setSecond(s);
        }
        getViewCallback().freshCurPlayTime(UI_ACTIVE_CLOUD, getControlCallback().getHour(),
                getControlCallback().getMinute(), getControlCallback().getSecond());
        getViewCallback().videoViewStatus(0);

        // As in onFinishSeek: a different segment is fetched with the seek string pending, the
        // current one is replayed from mCurUrl, and with no loaded playlist only the ruler time
        // changes.
        if (time != mCurIndex) {
            mSeekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d"
                    , getControlCallback().getYear(), getControlCallback().getMonth()
                    , getControlCallback().getDay(), getControlCallback().getHour()
                    , getControlCallback().getMinute(), getControlCallback().getSecond());
            mCurIndex = time;
            postGetVideos(time, false);
        } else {
            if (null != mCurUrl) {
                mSeekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d"
                        , getControlCallback().getYear(), getControlCallback().getMonth()
                        , getControlCallback().getDay(), getControlCallback().getHour()
                        , getControlCallback().getMinute(), getControlCallback().getSecond());
                getViewCallback().freshCurPlayTime(UI_ACTIVE_CLOUD, getControlCallback().getHour(),
                        getControlCallback().getMinute(), getControlCallback().getSecond());
                playM3U8(mCurUrl, mSeekString);
                mSeekString = null;
            }
        }
    }

    @Override
    public void changePreviewVideo(int quality) {

    }

    @Override
    public void onResumePreview(int ActiveFlag) {

    }

    @Override
    public void stopPTZControl() {

    }

    /**
     * Reloads the spans of the control callback's day. A segment is requested again only if
     * isFirstPlayback is still set.
     */
    public void onResumeCloudVideo(boolean needFresh) {
        Logger.i("tag", "cameraPlayer-云回放开始-重新获取 mCurUrl为空");
        postGetMinute(getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay());
    }

    @Override
    public void setSeeking(boolean isSeeking) {

    }

    @Override
    public void onResumePlaybackVideo(boolean isClearUi, boolean isSetTime) {

    }

    @Override
    public void stopFreshPlayTime(boolean callback) {

    }

    @Override
    public void startPreview3(PPSGLSurfaceView ppsView, int streamType) {

    }

    /**
     * Every key for this camera, plus the licence id formatted from its serial number, is handed
     * to the fragment before play, so the fragment has all candidate keys before it opens the
     * playlist. The ruler then moves to the seek time; a null seek leaves it where it was.
     */
    private void playM3U8(String url, String fistSeek) {
        Set<String> cloudDecKeys = getCloudDecKeys();
        if (getControlCallback().getCameraInfo() != null) {
            cloudDecKeys.add(SdkUtils.formatLicenceId(getControlCallback().getCameraInfo().getSnNum()));
        }
        mCloudPlayFragment.setDecKey(cloudDecKeys);
        mCloudPlayFragment.play(url, fistSeek);
        setRulerViewCurrentTime(fistSeek);
    }

    @Override
    public ArrayList<VideoTimeRecord> getAlarmTimeList() {
        return mEventList;
    }

    /**
     * Walks the spans in list order to the first one that contains the time or starts after it. If
     * the time is inside a span (start ≤ time < end), a new record carrying that time is returned.
     * A span starting 0–60 s after the time is returned itself, while one starting later gives
     * null, as does a time past every span. At 10:00:00 (36000 s), a span from 10:00:45 is
     * returned but one from 10:01:30 (90 s later) is not.
     */
    @Override
    public VideoTimeRecord getNearVideoTime(int h, int m, int s) {
        if (mVideoRecordList.size() == 0) return null;
        VideoTimeRecord item = null;
        for (VideoTimeRecord data : mVideoRecordList) {
            int start = data.StartHour * 3600 + data.StartMinute * 60 + data.StartSecond;
            int seek = h * 3600 + m * 60 + s;
            if (start <= seek) {
                if ((data.EndHour * 3600 + data.EndMinute * 60 + data.EndSecond) > seek) {
                    item = new VideoTimeRecord();
                    item.StartHour = h;
                    item.StartMinute = m;
                    item.StartSecond = s;
                    break;
                }
            } else {
                int sub = start - seek;
                if (sub >= 0 && sub <= 60) {
                    item = data;
                }
                break;
            }
        }
        return item;
    }

    @Override
    public List<VideoTimeRecord> getVideoTimeRecordList() {
        return mVideoRecordList;
    }

    /**
     * A different day string clears the spans, events, mCurUrl and segment index. A nonzero time
     * on the control callback becomes the pending seek, and when a day is already recorded it also
     * marks the next day load to start there. isFirstPlayback is set in every case, so that load
     * picks a segment.
     */
    @Override
    public void resetAlarmAndVideoData(String day) {
        if (!day.equals(getCurPlayDay())) {
            if (null != mEventList) {
                mEventList.clear();
            }
            if (null != mVideoRecordList) {
                mVideoRecordList.clear();
            }
            mCurUrl = null;
            Logger.i("tag", "cameraPlayer-云回放开始-置空mCurUrl");
            mCurIndex = 0;
        }

        if ((getControlCallback().getHour() != 0) || (getControlCallback().getMinute() != 0)
                || (getControlCallback().getSecond() != 0)) {
            mSeekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d"
                    , getControlCallback().getYear(), getControlCallback().getMonth()
                    , getControlCallback().getDay(), getControlCallback().getHour()
                    , getControlCallback().getMinute(), getControlCallback().getSecond());
            if (null != getCurPlayDay()) {
                mIsFromMsgFirstRequest = true;
            }
        }
        isFirstPlayback = true;
    }

    /**
     * Clears the local spans and events as well as the view's ruler, and sets isFirstPlayback so
     * the next day load starts playback.
     */
    @Override
    public void resetRulerViewRecord() {
        mEventList.clear();
        mVideoRecordList.clear();
        isFirstPlayback = true;
        getViewCallback().resetRulerViewRecord();
    }

    /**
     * The fragment returns 0 on success. curSpeed changes only then, so getVideoSpeed reports the
     * last accepted speed.
     */
    @Override
    public boolean setVideoSpeed(double speed) {
        boolean bRet = (mCloudPlayFragment.setSpeed(speed) == 0);
        if (bRet) {
            curSpeed = speed;
        }
        return bRet;
    }

    @Override
    public double getVideoSpeed() {
        return curSpeed;
    }

    /**
     * A new snapshot of the control callback's date and time; later seeks do not change it.
     */
    @Override
    public TimeInfo getCurTimeInfo() {
        TimeInfo data = new TimeInfo();
        data.setYear(getControlCallback().getYear());
        data.setMonth(getControlCallback().getMonth());
        data.setDay(getControlCallback().getDay());
        data.setHour(getControlCallback().getHour());
        data.setMinute(getControlCallback().getMinute());
        data.setSecond(getControlCallback().getSecond());
        return data;
    }

    @Override
    public void connectDevice(CameraInfo cameraInfo, int curPlayMode) {
    }

    @Override
    public void connectDevice(CameraInfo cameraInfo, int curPlayMode, boolean isFree) {
    }

    /**
     * Turning polling on sends the first info message at once, after which the handler repeats it
     * every 2000 ms. Turning it off removes the pending message.
     */
    @Override
    public void enableGetVideoInfo(boolean enable) {
        super.enableGetVideoInfo(enable);
        if (enable) {
            mEventHandler.sendEmptyMessage(12289);
        } else {
            mEventHandler.removeMessages(12289);
        }
    }

    private String realGetVideoInfo() {
        return mCloudPlayFragment.getStreamInfo();
    }

    @Override
    public void onForward(int speedLevel) {

    }

    @Override
    public void onBackward(int speedLevel) {

    }

    /**
     * True only for device type 4 or 5 with a nonzero pwm value. Such cameras match events with
     * the 10-second rule in isExistFormVideoRecordListForBell.
     */
    public boolean isLowPowerDevice() {
        int devTypeID = getControlCallback().getCameraInfo().getDevTypeID();
        if (devTypeID == 4 || getControlCallback().getCameraInfo().getDevTypeID() == 5) {
            return getControlCallback().getCameraInfo().getPwm() == 0 ? false : true;
        } else {
            return false;
        }
    }

    @Override
    public void startPTZControl(String direction) {

    }

    /**
     * SDK requests are cancelled and both handlers cleared before the fragment stops, so no
     * callback or queued message starts new work on a player being torn down. Afterwards the
     * context and view callback are null and the fragment is released, so this object must not be
     * used again.
     */
    public void onDestroy() {
        Logger.i(TAG, "cameraPlayer-onDestroy");


        FenrofenUser.getInstance().cancelRequest();
        mEventHandler.removeCallbacksAndMessages(null);
        videoDataHandler.removeCallbacksAndMessages(null);
        releaseDisposable();

        if (null != mCloudPlayFragment) {
            Logger.i(TAG, "cameraPlayer-停止云回放");
            mCloudPlayFragment.onStop();
        }
        if (null != mCloudPlayFragment && null != mCloudPlayFragment.getVideoView() && null != mCloudPlayFragment.getVideoView().getMediaPlayer()) {
            mCloudPlayFragment.getVideoView().getMediaPlayer().release();
        }

        mContext = null;
        setViewCallback(null);
        if (null != mCloudPlayFragment) {
            mCloudPlayFragment.release();
            mCloudPlayFragment = null;
        }
    }

    /**
     * Filters a day's events against the loaded spans, so it has to run after addVideoTimeRecord
     * has filled mVideoRecordList. onPostExecute then replaces the alarm marks and the alarm list
     * with the result.
     */
    class EventTimeTask extends AsyncTask<List<VideoTimeRecord>, Void, Boolean> {

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            // Skipped after teardown, once the view callback is null.
            if (isFinished || getViewCallback() == null) return;
            RxBus.getInstance().post(new EmptyPlaceholder());
            getControlCallback().clearAlarmTime();
            getControlCallback().addAlarmTime(UI_ACTIVE_CLOUD, mEventList);
            getViewCallback().refreshAlarmList(UI_ACTIVE_CLOUD, mEventList);
        }

        @Override
        protected void onCancelled(Boolean aBoolean) {
            super.onCancelled(aBoolean);
        }

        @SafeVarargs
        @Override
        protected final Boolean doInBackground(List<VideoTimeRecord>... lists) {
            try {
                if (isFinished) return true;
                // This runs on the main looper through mEventHandler and writes the shared
                // mEventList, which onPostExecute then hands to the UI.
                mEventList.clear();
                for (List<VideoTimeRecord> list : lists) {
                    for (VideoTimeRecord item : list) {
                        // Low-power cameras use the bell rule, which adds matching events itself.
                        // Other cameras keep an event whose start lies in a span or up to five
                        // seconds before one.
                        if (isLowPowerDevice()) {
                            isExistFormVideoRecordListForBell(item);
                        } else {
                            if (isExistFormVideoRecordList(item.StartHour,
                                    item.StartMinute, item.StartSecond)) {
                                mEventList.add(item);
                            }
                        }
                    }
                }
                if (null == mEventList || mEventList.size() == 0) {
                    mEventHandler.sendEmptyMessage(MSG_NO_ALARM_TODAY);
                }
                return true;
            } catch (Exception e) {
                return true;
            }
        }
    }

    /**
     * Seconds since midnight, so 13:25:10 gives 48310.
     */
    private int getSecond(int hour, int min, int second) {
        return hour * 3600 + min * 60 + second;
    }
}
