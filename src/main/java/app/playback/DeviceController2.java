/*
 * Drives SD-card playback of a camera's recordings for a playback screen. It creates and connects
 * a device controller, asks it which days of a month and which time slots of a day hold video, and
 * then starts, seeks, pauses, records and stops playback from a chosen point. Device results come
 * back through callback objects built around this instance, and many state changes are posted as
 * message codes to a main-looper handler. Day slots live in recordTimes and month day lists in
 * dateRecordCache, which the calendar dialog reads through the CalendarDataSource methods. The
 * chosen date and time sit on the PlaybackManager view: startTime, endTime and playbackSpeed hold
 * year, month and day, while selectedIndex, totalCount and pageIndex hold hour, minute and second.
 */
package app.playback;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.preference.OooO_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.MultiCallback;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.fragment.BasePlayBackFragment;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.util4.PlaybackTask;

import app.cache4.ResultCode;

import app.handler.CallbackHandler;

import app.cache2.EventReporter;

import app.util.CommonUtils;

import app.guide.CalendarDataSource;
import app.guide.CalendarDialog;

import app.device.callbacks.DialogDismissListener;

import app.hunting.listener.SettingMessageHandler;

import app.callback11.DeviceCallbackDispatcher;
import app.callback11.CallbackDispatcher;
import app.callback11.TimeRecordFilterTask;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.FenrofenIotManager;
import app.callback11.DaysInMonthCallback;
import app.callback11.DeviceManager;
import app.callback11.CallbackRouter;
import app.callback11.CallbackRouter2;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.callback13.StringCallback;

import app.listener2.ActivityCallbacks;

import app.zaldavo.PlaybackView;
import app.zaldavo.PlaybackManager;
import app.zaldavo.EmptyActionCallback;

import app.device.CameraInfoUtils;
import app.device.SdkUtils;
import app.device.FileLogger;
import app.device.CloudTracker;
import schedulers.Schedulers;

import functions.ObjectHelper;

import io.reactivex.Observable;

import provider.SchedulerProvider;


import subscribers.EventSubscriber;

import app.dispatch2.UiUpdateRunnable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for SD-card playback, also serving as the calendar's data source. Nearly every method
 * reads the selected date and time from the PlaybackManager view and drives the
 * BasePlayBackFragment behind the presenter field, so both must be set by the base class before
 * use.
 */
public final class DeviceController2 extends BasePlaybackPresenter implements CalendarDataSource {
    public final String TAG = DeviceController2.class.getSimpleName();
    public EventSubscriber subscription;
    /**
     * Recording target paths, one per channel, rebuilt on each setSpeed2 call from the device id
     * and the chosen channel array.
     */
    public String[] channelTags;
    /**
     * Wall-clock milliseconds at which the latest SD playback was started, paired with
     * localPlayTime.
     */
    public long localPlayStartTime;
    /**
     * The yyyyMMddHHmmss string that the latest playLocalRecord call passed to the controller.
     */
    public String localPlayTime;
    /**
     * Calendar dialog. refreshDays dismisses any previous instance and builds a new one each time,
     * so at most one is held.
     */
    public CalendarDialog dateDialog;
    public MessageDialog loadingView;
    // The unsupported-SD-card prompt offered to the master account, built once and shown again
    public MessageDialog tipDialog;
    /**
     * While true, seekPlayback keeps only the newest requested time in seekQueue instead of
     * scheduling a seek. stopLocalPlayback resets it to false.
     */
    public boolean seeking;
    /**
     * Created lazily by the first startPlayback call and reused after that. Most methods check it
     * for null, because the screen can call them before a connection is started.
     */
    public FenrofenDeviceController playerController;
    /**
     * Chooses between resuming a paused stream and starting a fresh one in startLocalPlayback, and
     * between starting playback and debouncing a seek in seekPlayback.
     */
    public boolean alreadyPlayback;
    public boolean autoPlay;
    /**
     * Render targets for playback. Each view's vId becomes both its stream tag and its entry in
     * the stream id array, so this array must be set before playLocalRecord or seekPlayback run.
     */
    public PPSGLSurfaceView[] surfaceViews;
    public final String tag = DeviceController2.class.getSimpleName();
    /**
     * Returned as-is by getRecordDays.
     */
    public final ArrayList recordList = new ArrayList();
    /**
     * Month caches keyed by a four-digit year followed by a two-digit month, as built in
     * getMonthData; each value is that month's list of record days.
     */
    public final HashMap dateRecordCache = new HashMap();
    public int currentIndex2 = -1;
    public ArrayList pendingRecords = new ArrayList();
    public List dateList;
    /**
     * Set when a connection attempt starts; takeElapsedTime(type 1) reads and zeroes it. Zero
     * means no timing is pending.
     */
    public long firstStartTime;
    /**
     * Set each time SD playback is started; takeElapsedTime(type 3) reads and zeroes it.
     */
    public long secondStartTime;
    /**
     * Pending seek times gathered while a seek is in flight. seekPlayback clears it before each
     * add, so it holds at most one entry, the latest.
     */
    public final LinkedBlockingQueue seekQueue;
    /**
     * Channel sets for recording paths: two channels for pair view mode 1, one channel otherwise,
     * and four channels for cameras with four MSC entries.
     */
    public final int[] dualChannels;
    public final int[] singleChannel;
    public final int[] quadChannels;
    /**
     * Reconnect attempts left. It starts at 1 and handleReconnect decrements it, so only one
     * automatic reconnect is tried before failures are reported.
     */
    public int reconnectRetries;
    /**
     * Last speed accepted by canSeek, returned by getPlaybackRate. Starts at normal speed, 1.0.
     */
    public double playSpeed;
    public boolean soundOn;
    /**
     * When false, handleReconnect only logs and returns, so no reconnect or error message is sent.
     */
    public boolean reconnectEnabled;
    public boolean sdCardQueryInProgress;
    public int playbackMode2;
    public int streamType;
    /**
     * Listener passed to every CalendarDialog built in refreshDays.
     */
    public final SdCardInfoCallback playbackListener;
    /**
     * Time string that seekRunnable reads once its one-second delay expires. Each new debounced
     * seek overwrites it.
     */
    public String seekTime;
    /**
     * Posted one second after the last debounced seek request; it is removed and posted again on
     * every request, so only the final position is acted on.
     */
    public final FragmentClickListener seekRunnable;
    /**
     * Posted one second after setSoundEnabled2(false). Any call to setSoundEnabled2 cancels a
     * pending post first.
     */
    public final FragmentClickListener hideRunnable;
    /**
     * Success and error listeners handed to every startPlaybackSDCard call, shared by
     * playLocalRecord and seekPlayback.
     */
    public final DeviceCallbackDispatcher seekCallback;
    public final PlaybackEventListener errorCallback;
    public final FragmentClickListener retryRunnable;
    /**
     * Removed from the handler in stopLocalPlayback, so a stop cancels it if it is still pending.
     */
    public final FragmentClickListener pauseRunnable;
    public final OooO_2 monitorRunnable;
    public final DialogDismissListener timerRunnable;
    /**
     * Built on the main looper, so messages sent from device callback threads are handled on the
     * UI thread by the SettingMessageHandler.
     */
    public Handler handler;
    /**
     * While true, refreshDate and playLocalRecord return at once without doing anything.
     */
    public boolean dayChanging;
    /**
     * The selected day's recording slots, sorted, as filled by handleRecordListData. It is the
     * source for every time lookup, and playLocalRecord needs it to be non-empty.
     */
    public final ArrayList recordTimes;

    /**
     * Sets the starting state: one reconnect allowed, speed 1.0, sound on, reconnect enabled, an
     * SD-card query marked in progress, and the callback objects that later calls hand to the
     * controller and the handler.
     */
    public DeviceController2(PlaybackManager view, BasePlayBackFragment presenter, Context context) {
        super(view, presenter, context);
        new ArrayList();
        this.dateList = new ArrayList();
        this.firstStartTime = 0L;
        this.secondStartTime = 0L;
        this.seekQueue = new LinkedBlockingQueue();
        this.dualChannels = new int[]{0, 1};
        this.singleChannel = new int[]{0};
        this.quadChannels = new int[]{0, 1, 2, 3};
        this.reconnectRetries = 1;
        this.playSpeed = 1.0;
        this.soundOn = true;
        this.reconnectEnabled = true;
        this.sdCardQueryInProgress = true;
        this.playbackMode2 = 1;
        this.streamType = 2;
        this.playbackListener = new SdCardInfoCallback(this);
        this.seekTime = "";
        this.seekRunnable = new FragmentClickListener(this, 3);
        this.hideRunnable = new FragmentClickListener(this, 0);
        this.seekCallback = new DeviceCallbackDispatcher(this, 0x13);
        this.errorCallback = new PlaybackEventListener(this);
        this.retryRunnable = new FragmentClickListener(this, 1);
        this.pauseRunnable = new FragmentClickListener(this, 2);
        this.monitorRunnable = new OooO_2(this, 7);
        this.timerRunnable = new DialogDismissListener(0x1A);
        SettingMessageHandler settingMessageHandler = new SettingMessageHandler(this, 6);
        // All handler messages below, such as 0x1000, 0x1002 and 0x99, are dispatched through this
        // SettingMessageHandler.
        this.handler = new Handler(Looper.getMainLooper(), settingMessageHandler);
        this.dayChanging = false;
        this.recordTimes = new ArrayList();
    }

    /**
     * An empty list posts message 0x1033 instead of running the filter task. Otherwise noise-type
     * records are kept only when the camera's ndr value is at least 1. For example, a motion
     * record and a noise record with ndr 0 leave just the motion record. The kept records go to a
     * TimeRecordFilterTask run asynchronously.
     */
    public static void submitRecords(DeviceController2 this2, ArrayList records) {
        if (records.size() == 0) {
            this2.handler.sendEmptyMessage(0x1033);
        } else {
            ArrayList dateList = new ArrayList();
            int i;
            for (i = 0; i < records.size(); i++) {
                if (((VideoTimeRecord) records.get(i)).recordType == VideoTimeRecord.TYPE_NOISE) {
                    PlaybackManager presenter = (PlaybackManager) this2.view;
                    if (presenter.cameraInfo.getNdr() >= 1) {
                        dateList.add((VideoTimeRecord) records.get(i));
                    }
                } else {
                    dateList.add((VideoTimeRecord) records.get(i));
                }
            }
            new TimeRecordFilterTask(this2).execute(new List[]{dateList});
        }
    }

    /**
     *
     * @param detail 录像位置记录
     * @return 录像时间
     */
    public static VideoTimeRecord findAdjacentRecord(DeviceController2 this2, VideoTimeRecord detail) {
        int i;
        int curTotalSec;
        // Scans the day slots in order and returns at the first match. It returns detail unchanged
        // when a slot's hours strictly enclose detail's start hour, or when detail's start second
        // falls inside a slot. If a slot instead starts 1 to 10 seconds later, detail's start is
        // moved forward to that slot's start before it is returned. With no match it returns null.
        // The passed record itself is changed, so callers see the moved start.
        ArrayList recordTimes = this2.recordTimes;

        for (int i2 = 0; i2 < recordTimes.size(); i2++) {
            VideoTimeRecord detail1 = (VideoTimeRecord) recordTimes.get(i2);
            if (detail1.StartHour < detail.StartHour && detail1.EndHour > detail.StartHour) {
                return detail;
            }
            VideoTimeRecord detail2 = (VideoTimeRecord) recordTimes.get(i2);
            int totalSec = (detail2.StartHour * 3600) + (detail2.StartMinute * 60) + detail2.StartSecond;
            VideoTimeRecord detail3 = (VideoTimeRecord) recordTimes.get(i2);
            int endTotalSec = (detail3.EndHour * 3600) + (detail3.EndMinute * 60) + detail3.EndSecond;
            curTotalSec = (detail.StartHour * 3600) + (detail.StartMinute * 60) + detail.StartSecond;
            // i is slot start minus requested start in seconds. For example, a request at 36005 s
            // (10:00:05) and a slot starting at 36012 s gives i = 7, which falls in the 1 to 10
            // window, so the request snaps to 10:00:12.
            i = totalSec - curTotalSec;
            if (i <= 0 && endTotalSec - curTotalSec >= 0) {
                return detail;
            } else if (i <= 10 && i > 0) {
                detail.StartHour = ((VideoTimeRecord) recordTimes.get(i2)).StartHour;
                detail.StartMinute = ((VideoTimeRecord) recordTimes.get(i2)).StartMinute;
                detail.StartSecond = ((VideoTimeRecord) recordTimes.get(i2)).StartSecond;
                return detail;
            }
        }
        return null;
    }

    /**
     * Ignored while dayChanging is set. Otherwise it stores the picked date twice: on this
     * presenter (playbackMode = year, currentIndex = month, totalCount = day) and on the view
     * (startTime, endTime, playbackSpeed). It clears the shown list and asks the controller for
     * that day's slots only if it is connected. The fragment view is refreshed either way.
     */
    public static void refreshDate(DeviceController2 presenter, Date date) {
        PlaybackView view = (PlaybackView) presenter.presenter;
        if (presenter.dayChanging) {
            FileLogger.logDebug(presenter.tag, "isFinished. getChangeVideoDay return!");
        } else {
            Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based, so 1 is added to get 1 to 12. The same numbering is
            // used in every "%04d%02d%02d" date string.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = presenter.totalCount = calendar.get(Calendar.DAY_OF_MONTH);

            presenter.currentIndex = month;
            presenter.playbackMode = year;
            PlaybackManager manager = (PlaybackManager) presenter.view;
            manager.playbackSpeed = day;
            manager.endTime = month;
            manager.startTime = year;
            // The fragment's list is emptied at once, so the previous day's slots are not shown
            // while the new query runs.
            view.onListLoaded(0, new ArrayList());
            year = presenter.playbackMode;
            month = presenter.currentIndex;
            day = presenter.totalCount;

            if (presenter.playerController != null && presenter.playerController.isConnected()) {
                if (presenter.playerController != null) {
                    presenter.playerController.getPlaybackVideoTimesInDay(year, month, day, 0, new CallbackDispatcher(presenter, 8));
                }
            }
            ((BasePlayBackFragment) view).refreshView();
        }
    }

    /**
     * While the fragment is switching players, or no retries remain, the error is passed on at
     * once as message 0x1002 with the code in arg1. Codes -15 and -2 are passed on the same way
     * and never retried. Any other code uses up one retry and posts 0x99. For example, with 1
     * retry, code -5 posts 0x99 and leaves 0, so the next failure sends 0x1002.
     */
    public static void handleReconnect(DeviceController2 this2, int errorCode) {
        String str = this2.tag;
        boolean reconnectEnabled = this2.reconnectEnabled;
        if (!reconnectEnabled) {
            FileLogger.logWarn(str, "deviceController reconnect not enable!");
            return;
        }

        PlaybackView view = (PlaybackView) this2.presenter;
        BasePlayBackFragment fragment = (BasePlayBackFragment) view;
        int reconnectsRemaining = this2.reconnectRetries;
        if (fragment.isSwitchingPlayer || reconnectsRemaining <= 0 || fragment.isSwitchingPlayer) {
            Message message = Message.obtain();
            message.what = 0x1002;
            message.arg1 = errorCode;
            this2.handler.sendMessage(message);
        } else if (errorCode != -0x0F && errorCode != -0x02) {
            FileLogger.logWarn(str, "deviceController-重连中");
            this2.reconnectRetries--;
            this2.handler.sendEmptyMessage(0x99);
        } else {
            Message message2 = Message.obtain();
            message2.what = 0x1002;
            message2.arg1 = errorCode;
            this2.handler.sendMessage(message2);
        }
    }

    /**
     * Returns the milliseconds since the matching start stamp and zeroes that stamp, so each
     * measurement is reported once. Type 1 uses firstStartTime and type 3 uses secondStartTime.
     * Type 2, any other type, or an unset stamp returns 0.
     */
    public static long takeElapsedTime(DeviceController2 this2, int type) {
        if (type == 1) {
            if (this2.firstStartTime == 0L) {
                return 0L;
            } else {
                long elapsed = System.currentTimeMillis() - this2.firstStartTime;
                this2.firstStartTime = 0L;
                return elapsed;
            }
        } else if (type != 2) {
            if (type != 3) {
                return 0L;
            } else if (this2.secondStartTime == 0L) {
                return 0L;
            } else {
                long elapsed = System.currentTimeMillis() - this2.secondStartTime;
                this2.secondStartTime = 0L;
                return elapsed;
            }
        } else {
            return 0L;
        }
    }

    /**
     * Pads each field to two digits. For example, 9, 5, 3 gives "090503".
     */
    public static String formatHms(int hour, int minute, int second) {
        return String.format("%02d%02d%02d", Integer.valueOf(hour), Integer.valueOf(minute), Integer.valueOf(second));
    }

    /**
     * The controller and its audio server settings are created only on the first call. Later calls
     * reuse it, and a missing user leaves the audio settings unset. Before connecting, the method
     * posts 0x1000, sets play mode 0, registers the controller with DeviceManager, and records the
     * start time passed to the connect callbacks. Devices with IotType 3 need DeviceParams for the
     * same serial number: cached parameters are used when they match, and otherwise a device state
     * query continues the connection inside ControllerCallback2.
     */
    @Override
    public final void startPlayback(CameraInfo cameraInfo, int channel, boolean listenerEnabled) {
        this.autoPlay = listenerEnabled;
        if (this.playerController == null) {
            this.playerController = new FenrofenDeviceController(cameraInfo);
            FenrofenDeviceController playerController = this.playerController;
            playerController.prepare();
            DeviceManager manager = DeviceManager.getInstance();
            manager.getClass();
            UserInfo user = DeviceManager.getUserInfo();
            if (user != null) {
                String audioServer = user.getAudioServer();
                if (TextUtils.isEmpty(audioServer)) {
                    audioServer = "https://audio.example";
                }

                // A missing tp or device version id is replaced by a fixed placeholder for both
                // values, so setAudioServerInfo always receives non-empty strings.
                if (!TextUtils.isEmpty(cameraInfo.getTp()) && !TextUtils.isEmpty(cameraInfo.getDeviceVersionID())) {
                    playerController.setAudioServerInfo(audioServer, String.valueOf(user.getUserID()), cameraInfo.getTp(), cameraInfo.getDeviceVersionID());
                } else {
                    playerController.setAudioServerInfo(audioServer, String.valueOf(user.getUserID()), "unkown", "unkown");
                }
            }
        }

        PlaybackManager presenter = (PlaybackManager) this.view;
        // A power-managed camera without a relay license is woken remotely before connecting.
        if (CameraInfoUtils.isPowerManaged(presenter.cameraInfo) && cameraInfo.getRelayLicenseID().isEmpty()) {
            DeviceManager.getInstance().remoteWakeUp(cameraInfo.getDeviceID(), new ResultCode(0x1C));
        }

        this.handler.sendEmptyMessage(0x1000);
        // Play mode is set before connecting, so the connection is made in the mode this presenter
        // plays.
        this.playerController.setPlayMode(0x00);
        long now = System.currentTimeMillis();
        DeviceManager.getInstance().setDeviceController(this.playerController);

        FileLogger.logWarn(this.tag, "deviceController-开始打洞:" + this.playerController);
        FileLogger.logWarn(this.tag, "deviceController-开始打洞: IotType == " + cameraInfo.getIotType());

        if (cameraInfo.getIotType() != 3) {
            if (listenerEnabled) {
                this.connectDevice(cameraInfo, now, 0, true, null);
            } else {
                this.connectDeviceNoCallback(cameraInfo, now, 0);
            }
        } else {
            // camera的iottype为3 类型
            DeviceParams params = DeviceManager.getInstance().deviceParams;
            // Cached parameters are used only when their serial number matches this camera.
            // Otherwise they could belong to a device opened earlier, so fresh state is queried
            // instead.
            if (params != null && CommonUtils.isEqualStringValue(params.getSnNum(), cameraInfo.getSnNum())) {
                FileLogger.logWarn(this.tag, "deviceController-: deviceParams != null");
                if (listenerEnabled) {
                    this.connectWithParams(params, cameraInfo, now, true);
                } else {
                    this.connectWithParams(params, cameraInfo, now, false);
                }
            } else {
                FileLogger.logWarn(this.tag, "deviceController-: deviceParams == null");
                DeviceManager.getInstance().queryDeviceState(new ControllerCallback2(this, listenerEnabled, cameraInfo, now, 0));
            }
        }
    }

    /**
     * The flag is passed unchanged to setMute, so true here means muted.
     */
    @Override
    public final void setSoundEnabled(boolean value) {
        if (this.playerController != null) {
            this.playerController.setMute(value);
        }
    }

    @Override
    public final ArrayList getRecordDays() {
        return this.recordList;
    }

    /**
     * Walks the sorted slots in order. If the requested time lies at or after a slot's start and
     * before its end, it returns a new record holding the requested time. If a slot starts 0 to 60
     * seconds after it, the slot object itself is returned, not a copy. Slots that have already
     * ended are passed over. For example, with a slot from 28800 to 29400 s, curTime 29100 gives a
     * new record at the request, and curTime 28770 (30 s early) returns the slot.
     */
    @Override
    public final VideoTimeRecord getVideoTimeRecord(int hour, int minute, int second) {
        FileLogger.logWarn(this.tag, "deviceController-getNearVideoTime " + this.recordTimes.toString());

        if (this.recordTimes.size() == 0) {
            return null;
        }

        for (VideoTimeRecord record : (ArrayList<VideoTimeRecord>) this.recordTimes) {
            int startTime = (record.StartHour * 3600) + (record.StartMinute * 60) + record.StartSecond;
            int curTime = OooO00o_2.OooO0OO(minute, 60, hour * 3600, second);

            FileLogger.logWarn(this.tag, "deviceController-totalSec " + startTime);
            FileLogger.logWarn(this.tag, "deviceController-curTotalSec " + curTime);

            if (startTime <= curTime) {
                int endTime = (record.EndHour * 3600) + (record.EndMinute * 60) + record.EndSecond;
                if (endTime > curTime) {
                    VideoTimeRecord videoTime = new VideoTimeRecord();
                    videoTime.StartHour = hour;
                    videoTime.StartMinute = minute;
                    videoTime.StartSecond = second;
                    FileLogger.logWarn(this.tag, "deviceController-getNearVideoTime--videoTime " + videoTime.toString());
                    return videoTime;
                }
            } else {
                int diff = startTime - curTime;
                // A slot starting more than 60 s later is skipped, and the loop goes on to later
                // slots.
                if (diff >= 0 && diff <= 60) {
                    FileLogger.logWarn(this.tag, "deviceController-getNearVideoTime--videoTime " + record.toString());
                    return record;
                }
            }
        }

        FileLogger.logWarn(this.tag, "deviceController-getNearVideoTime--videoTime == null");
        return null;
    }

    @Override
    public final double getPlaybackRate() {
        return this.playSpeed;
    }

    @Override
    public final List getRecordTimes() {
        return this.recordTimes;
    }

    /**
     * Despite its name, startTime is an hour of day. The end comparison here is inclusive (curSec
     * <= endSec), while getVideoTimeRecord treats the end second as outside the slot. For example,
     * hour 11 matches a slot from 10:50 to 12:10 through the hour test alone.
     */
    @Override
    public final boolean isDayAvailable(int startTime, int startMinute, int startSecond) {
        for (int i = 0; i < this.recordTimes.size(); i++) {
            // Requires StartHour < t and EndHour > t together; a slot that spans hour t counts as
            // covering it.
            if (((VideoTimeRecord) this.recordTimes.get(i)).StartHour < startTime && ((VideoTimeRecord) this.recordTimes.get(i)).EndHour > startTime) {
                return true;
            } else {
                VideoTimeRecord record = (VideoTimeRecord) this.recordTimes.get(i);
                int startSec = OooO00o_2.OooO0OO(record.StartMinute, 60, record.StartHour * 3600, record.StartSecond);
                int endSec = OooO00o_2.OooO0OO(record.EndMinute, 60, record.EndHour * 3600, record.EndSecond);
                int curSec = OooO00o_2.OooO0OO(startMinute, 60, startTime * 3600, startSecond);
                if (curSec >= startSec && curSec <= endSec) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * true resumes SD playback through AlarmQueryCallback, and false pauses it through
     * CallbackRouter2. With no controller, nothing happens.
     */
    @Override
    public final void setPaused(boolean playing) {
        if (this.playerController != null) {
            if (playing) {
                this.playerController.resumePlaybackSDCard(new AlarmQueryCallback(this));
                return;
            }

            this.playerController.pausePlaybackSDCard(new CallbackRouter2(this, 12));
        }
    }

    /**
     * With a connected camera, the controller is disconnected, and the follow-up happens in
     * StopRecordCallback(this, 0). Without one, the method does a fresh startPlayback without a
     * listener. The fragment's video view status is set to 8 or 0 first, so the screen reflects
     * which path runs.
     */
    @Override
    public final void resumePlayback() {
        PlaybackView playbackView = (PlaybackView) this.presenter;
        if (this.playerController != null && this.playerController.cameraInfo != null) {
            FileLogger.logWarn("tag", "deviceController-重新连接");
            ((BasePlayBackFragment) playbackView).setVideoViewStatus(8);
            this.playerController.disconnect(new StopRecordCallback(this, 0));
        } else {
            FileLogger.logWarn("tag", "deviceController-重新打洞");
            ((BasePlayBackFragment) playbackView).setVideoViewStatus(0);
            PlaybackManager view1 = (PlaybackManager) this.view;
            this.startPlayback(view1.cameraInfo, 0x0, false);
        }
    }

    /**
     * Stores the new hour, minute and second on the view and joins them with the view's selected
     * date into a 14-digit yyyyMMddHHmmss string. For example, month 3, day 7 at 9:05:00 gives the
     * year followed by 0307090500. Any recording on channel 0 is stopped before seeking, so a
     * recording never spans a jump.
     */
    @Override
    public final void seekTo(int hour, int minute, int second) {
        FileLogger.logError("wwk", "seekVideo");
        if (this.view == null) {
            return;
        }

        PlaybackManager presenter = (PlaybackManager) this.view;
        presenter.selectedIndex = hour;
        presenter.totalCount = minute;
        presenter.pageIndex = second;

        String timeStr = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                presenter.startTime, presenter.endTime, presenter.playbackSpeed,
                presenter.selectedIndex, presenter.totalCount, presenter.pageIndex);

        BasePlayBackFragment presenter1 = (BasePlayBackFragment) (PlaybackView) this.presenter;

        if (presenter1.isRecording(0)) {
            this.stopRecordVideo();
        }

        presenter1.showRecordView(0, true, false);
        presenter1.showRecordingIndicator(false);
        this.seekPlayback(timeStr);
    }

    @Override
    public final void handleSingleStreamFailure(String message) {
    }

    /**
     * Despite its name, this applies the speed. It returns false only when there is no controller,
     * in which case playSpeed is left unchanged.
     */
    @Override
    public final boolean canSeek(double speed) {
        if (this.playerController != null) {
            this.playerController.setPlaybackSdSpeed(speed);
            this.playSpeed = speed;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Picks recording paths by camera layout: four MSC entries use the four-channel SD paths, pair
     * view mode 1 uses two channels, and anything else uses one. It then starts recording with
     * RecordCallback, which receives value.
     */
    @Override
    public final void setSpeed2(int value) {
        if (this.presenter != null) {
            System.currentTimeMillis();
            PlaybackManager manager = (PlaybackManager) this.view;
            if (CameraInfoUtils.hasFourMscEntries(manager.cameraInfo)) {
                this.channelTags = this.buildSdVideoPaths(manager.cameraInfo.getDeviceID(), this.quadChannels);
            } else {
                if (DeviceManager.getInstance().deviceParams.getPairViewMode() == 1) {
                    this.channelTags = this.buildVideoPaths(manager.cameraInfo.getDeviceID(), this.dualChannels);
                } else {
                    this.channelTags = this.buildVideoPaths(manager.cameraInfo.getDeviceID(), this.singleChannel);
                }
            }

            if (this.playerController != null) {
                this.playerController.startRecord(this.channelTags, new RecordCallback(this, value, 1), new PlaybackEventListener(this));
            }
        }
    }

    /**
     * Pre-fetches the months on either side of the selected one and the selected month itself, but
     * only those not yet cached or cached empty. The calendar then has neighbouring months ready
     * when the user pages. After that it rebuilds the calendar dialog.
     */
    @Override
    public final void refreshDays() {
        Context context = this.context;
        PlaybackManager playback = (PlaybackManager) this.view;
        ArrayList result = getMonthData(playback.startTime, playback.endTime);

        // Month 1 looks back to month 12 of the previous year, and month 12 looks ahead to month 1
        // of the next year. Other months step by one within the same year.
        if (playback.endTime == 1) {
            ArrayList cachedDays = getMonthData(playback.startTime - 1, 12);
            if (cachedDays == null || cachedDays.size() == 0) {
                fetchRecordsForMonth(playback.startTime - 1, 12);
            }
        } else {
            ArrayList cachedDays = getMonthData(playback.startTime, playback.endTime - 1);
            if (cachedDays == null || cachedDays.size() == 0) {
                fetchRecordsForMonth(playback.startTime, playback.endTime - 1);
            }
        }

        if (playback.endTime == 12) {
            ArrayList cachedDays = getMonthData(playback.startTime + 1, 1);
            if (cachedDays == null || cachedDays.size() == 0) {
                fetchRecordsForMonth(playback.startTime + 1, 1);
            }
        } else {
            ArrayList cachedDays = getMonthData(playback.startTime, playback.endTime + 1);
            if (cachedDays == null || cachedDays.size() == 0) {
                fetchRecordsForMonth(playback.startTime, playback.endTime + 1);
            }
        }

        if (result == null || result.size() == 0) {
            fetchRecordsForMonth(playback.startTime, playback.endTime);
        }

        try {
            if (this.dateDialog != null) {
                this.dateDialog.dismiss();
            }

            playback.cameraInfo.getDevTypeID();
            this.dateDialog = new CalendarDialog(context, this, this.playbackListener);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = context.getResources().getDisplayMetrics().heightPixels;

            // In portrait the dialog takes the full width and 465/540 of the height; for example,
            // 1080x1920 gives 1080x1653 with integer division. In landscape both sizes come from
            // the shorter screen side, so the dialog stays no wider than a portrait one.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.dateDialog.getWindow().setLayout(width, height * 465 / 540);
            } else {
                int dim = width < height ? width : height;
                this.dateDialog.getWindow().setLayout(dim, dim * 465 / 540);
            }

            this.dateDialog.setCanceledOnTouchOutside(true);
            this.dateDialog.setDate(playback.startTime, playback.endTime, playback.playbackSpeed);

            //设置样式，位置位于屏幕下方
            Window window = this.dateDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The height set above is replaced by WRAP_CONTENT, and the dialog is anchored to the
            // bottom centre.
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);
            window.setWindowAnimations(R.style.mystyle);    //添加动画
            this.dateDialog.show();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * Each call cancels a pending hideRunnable. Passing false posts it again after 1000 ms, so
     * repeated calls keep pushing the delay back.
     */
    @Override
    public final void setSoundEnabled2(boolean z) {
        if (this.handler != null) {
            this.handler.removeCallbacks(this.hideRunnable);
            if (!z) {
                this.handler.postDelayed(this.hideRunnable, 1000L);
            }
        }
    }

    /**
     * Clearing seeking and removing pauseRunnable before the stop means that queued seeks and
     * pending pauses do not act on a stopped stream.
     */
    @Override
    public final void stopLocalPlayback(int channel) {
        seeking = false;
        FileLogger.logWarn(this.tag, "deviceController-停止本地回放-调用");
        seeking = false;
        if (this.handler != null) {
            this.handler.removeCallbacks(this.pauseRunnable);
        }

        if (this.playerController != null) {
            this.playerController.stopPlayback(new CallbackRouter(this, 17));
        }
    }

    /**
     * With no controller, the failure is reported only through listener.onName, and only if a
     * listener was given. Otherwise the serial status is reported, the connect timer starts, and
     * ConnectCallback2 is queued to run when the controller is ready. It carries every argument,
     * so the rest of the connection runs there.
     */
    public final void connectDevice(CameraInfo cameraInfo, long timestamp, int missed, boolean listenerEnabled, StringCallback listener) {
        if (this.playerController == null) {
            if (listener != null) {
                listener.onName("deviceController null!");
            }
        } else {
            // Only IotType 3 devices have a status, looked up by the lower-cased serial number;
            // every other type reports "x".
            String status = cameraInfo.getIotType() == 3
                    ? String.valueOf((Integer) FenrofenIotManager.getInstance().queryDeviceStatuses().get(SdkUtils.lowerCase(cameraInfo.getSnNum()))) : "x";
            EventReporter.reportSnStatus(cameraInfo.getSnNum(), status);
            EventReporter.reportDeviceAux(((PlaybackManager) this.view).cameraInfo.getDeviceID());

            this.firstStartTime = System.currentTimeMillis();
            FenrofenDeviceController playerController = this.playerController;
            ConnectCallback2 callback = new ConnectCallback2(this, listener, timestamp, cameraInfo, listenerEnabled, missed);
            playerController.runWhenReady(callback);
        }
    }

    public final void connectDeviceNoCallback(CameraInfo cameraInfo, long timestamp, int missed) {
        this.connectDevice(cameraInfo, timestamp, missed, false, null);
    }

    /**
     * When the device has a video password set (flag 1), the flag is saved per serial number, and
     * the connection goes ahead only if a non-blank password is stored. Otherwise message 0x1100
     * with arg1 0 is posted in its place. Without a password, flag 0 is saved and the connection
     * goes ahead.
     */
    public final void connectWithParams(DeviceParams deviceParams, CameraInfo cameraInfo, long timestamp, boolean listenerEnabled) {
        if (deviceParams.getIsVideoSetPwd() == 1) {
            CloudTracker.putInt(1, CloudTracker.DEVICE_VIDEO_PASSWORD_SET_KEY + cameraInfo.getSnNum());
            String passwordKey = CloudTracker.DEVICE_VIDEO_PASSWORD_PREFIX + cameraInfo.getSnNum();

            if (!CommonUtils.isBlank(CloudTracker.PasswordKeyHasher.getString(passwordKey))) {
                if (listenerEnabled) {
                    this.connectDevice(cameraInfo, timestamp, 0, true, null);
                } else {
                    this.connectDeviceNoCallback(cameraInfo, timestamp, 0);
                }
            } else {
                Message message = Message.obtain();
                message.what = 0x1100;
                message.arg1 = 0;
                this.handler.sendMessage(message);
            }
        } else {
            CloudTracker.putInt(0, CloudTracker.DEVICE_VIDEO_PASSWORD_SET_KEY + cameraInfo.getSnNum());
            if (listenerEnabled) {
                this.connectDevice(cameraInfo, timestamp, 0, true, null);
            } else {
                this.connectDeviceNoCallback(cameraInfo, timestamp, 0);
            }
        }
    }

    /**
     * The timestamp is in seconds and is read in GMT. Years before 2000 are rejected without
     * touching any field. The hour, minute and second always overwrite the view, and deviceName
     * becomes the yyyyMMdd string. It returns true only if that date equals the view's selected
     * day. playLocalRecord builds its value in GMT from the same digits, so the round trip gives
     * back those digits.
     */
    public final boolean setCurrentTime(long timestamp) {
        FileLogger.logWarn(this.tag, "deviceController-setCurrentTime-" + timestamp);

        Date date = new Date(timestamp*1000L);
        Calendar cal = java.util.Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT"));
        cal.setTime(date);

        int year = cal.get(Calendar.YEAR);
        if (year < 2000) {
            FileLogger.logWarn(this.tag, "deviceController-setCurrentTime-不是当天录像");
            return false;
        }

        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        PlaybackManager presenter = (PlaybackManager) this.view;
        presenter.selectedIndex = cal.get(Calendar.HOUR_OF_DAY);
        presenter.totalCount = cal.get(Calendar.MINUTE);
        presenter.pageIndex = cal.get(Calendar.SECOND);
        this.deviceName = String.format(Locale.CHINA, "%04d%02d%02d", year, month, day);
        if ((year == presenter.startTime && presenter.endTime == month) && presenter.playbackSpeed == day) {
            return true;
        } else {
            FileLogger.logWarn(this.tag, "deviceController-setCurrentTime---不是当天录像");
            return false;
        }
    }

    /**
     * The camera is stored in DeviceManager before connectDevice, so the SdCardInfoCallback that
     * receives the result works on this camera.
     */
    public final void loadSdCardRecords() {
        FileLogger.logWarn(this.tag, "deviceController-开始获取sd卡录像");
        this.sdCardQueryInProgress = true;
        CameraInfo cameraInfo = ((PlaybackManager) this.view).cameraInfo;
        DeviceManager.getInstance().getClass();
        DeviceManager.getInstance().cameraInfo = cameraInfo;
        DeviceManager.getInstance().connectDevice(new SdCardInfoCallback(this));
    }

    /**
     * Expects a "video_fragments" array whose entries hold "st" and "et" as HHmmss strings and
     * "rt" as the record type. For example, st "083015" gives 8, 30, 15. A parse error ends the
     * loop, but records parsed before it are kept and then sorted.
     */
    public final void handleRecordListData(String payload, boolean isReplay) {
        ArrayList timeList = new ArrayList();
        FileLogger.logWarn(this.tag, "deviceController-dealMessageVideoListDate = " + payload);
        ArrayList detailList = new ArrayList();
        if (!TextUtils.isEmpty(payload)) {
            try {
                SafeJsonObject json = new SafeJsonObject(payload, 0);
                SafeJsonArray array = json.optSafeJSONArray("video_fragments");

                for (int i = 0; i < array.length(); i++) {
                    JSONObject record = array.getJSONObject(i);
                    VideoTimeRecord detail = new VideoTimeRecord();
                    String startTime = record.optString("st");
                    String endTime = record.optString("et");
                    int recordType = record.optInt("rt");
                    // Each time string must hold at least 6 digits; a shorter one throws
                    // StringIndexOutOfBoundsException, which stops parsing below.
                    detail.StartHour = Integer.parseInt(startTime.substring(0, 2));
                    detail.StartMinute = Integer.parseInt(startTime.substring(2, 4));
                    detail.StartSecond = Integer.parseInt(startTime.substring(4, 6));
                    detail.EndHour = Integer.parseInt(endTime.substring(0, 2));
                    detail.EndMinute = Integer.parseInt(endTime.substring(2, 4));
                    detail.EndSecond = Integer.parseInt(endTime.substring(4, 6));
                    detail.recordType = recordType;
                    detailList.add(detail);
                    timeList.add(startTime + "-" + endTime);
                }
            } catch (NumberFormatException | StringIndexOutOfBoundsException | JSONException e) {
                FileLogger.logError(DeviceController2.class.getName(), e.getMessage());
            }

            // Only detailList is sorted; timeList keeps payload order, so the range text below
            // uses the first and last entries as they arrived.
            Collections.sort(detailList);
        }

        PlaybackManager view = (PlaybackManager) this.view;
        String timeRange;
        // A replay after a calendar change reports the date held on this presenter by refreshDate;
        // otherwise the view's selected date is reported.
        if (isReplay) {
            timeRange = String.format(Locale.CHINA, "%04d%02d%02d", this.playbackMode, this.currentIndex, this.totalCount);
        } else {
            timeRange = String.format(Locale.CHINA, "%04d%02d%02d", view.startTime, view.endTime, view.playbackSpeed);
        }

        int count = timeList.size();
        String rangeDesc;
        String logData;

        // The reported range is "0" for no slots, the single "start-end" pair for one slot, or
        // first and last pairs joined by "====".
        if (count == 0) {
            rangeDesc = "0";
        } else if (count == 1) {
            rangeDesc = (String) timeList.get(0);
        } else {
            String first = (String) timeList.get(0);
            String last = (String) timeList.get(count - 1);
            rangeDesc = first + "====" + last;
        }

        EventReporter.reportReqTimeResult(view.cameraInfo.getSnNum(), timeRange, rangeDesc);
        logData = "deviceController-addVideoTimeRecord = " + detailList.toString();
        FileLogger.logWarn(this.tag, logData);
        Object presenter = this.presenter;
        // The old slots are cleared even when the result is empty, so an empty day shows the
        // "no records" state below.
        this.recordTimes.clear();
        if (detailList.size() != 0) {
            this.recordTimes.addAll(detailList);
            ((BasePlayBackFragment) (PlaybackView) presenter).setVideoTimeSlots(this.recordTimes, true);
        }

        FileLogger.logWarn(this.tag, "deviceController-处理录像数据-添加到列表");
        BasePlayBackFragment fragment = (BasePlayBackFragment) (PlaybackView) presenter;
        // Nothing starts while the fragment is switching players. With slots, a replay starts
        // after a 500 ms delay through UiUpdateRunnable, a stream already playing is left alone,
        // and otherwise playback begins at the selected time.
        if (!fragment.isSwitchingPlayer) {
            if (this.recordTimes != null && this.recordTimes.size() > 0) {
                if (isReplay) {
                    FileLogger.logWarn(this.tag, "deviceController-处理录像数据-切换日历，重新播放");
                    (new Handler()).postDelayed(new UiUpdateRunnable(this, isReplay, 12), 500L);
                } else if (this.playerController.isPlaybacking()) {
                    FileLogger.logWarn(this.tag, "deviceController-处理录像数据-正在播放，不再播放");
                } else {
                    FileLogger.logWarn(this.tag, "deviceController-处理录像数据-没有播放，开始播放");
                    this.playLocalRecord(isReplay, false);
                }
            } else {
                FileLogger.logWarn(this.tag, "deviceController-处理录像数据-录像列表为空");
                fragment.setVideoViewStatus(1);
                fragment.showErrorTip(-1, this.context.getString(R.string.toast_no_records));
            }
        }
    }

    /**
     * Callers pass year and month, despite the parameter names. The request is skipped unless the
     * controller reports itself connected, and the reply goes to a PlaybackTask built with the
     * same year and month.
     */
    public final void fetchRecordsForMonth(int month, int type) {
        if (this.playerController != null && this.playerController.isConnected()) {
            if (this.playerController != null) {
                this.playerController.getPlaybackVideoDaysInMonth(month, type, 0, new PlaybackTask(this, month, type, 5));
            }
        }
    }

    /**
     * Any state other than 1 applies the view's mute flag to the controller. Permission 3 with the
     * speaker not enabled forces the channel-0 record state to true; otherwise it follows the mute
     * flag.
     */
    public final void applySpeakerState(int state) {
        PlaybackManager view = (PlaybackManager) this.view;
        if (state != 1 && this.playerController != null) {
            this.playerController.setMute(view.isMuted);
        }

        PlaybackView view1 = (PlaybackView) this.presenter;
        if (view.cameraInfo.getPermission() == 3 && view.cameraInfo.getSpeakerEnable() != 1) {
            ((BasePlayBackFragment) view1).setRecordState(0, true);
        } else {
            boolean muted = view.isMuted;
            ((BasePlayBackFragment) view1).setRecordState(0, muted);
        }
    }

    /**
     * With no controller, or one that is not connected, the fragment's refreshPlayBack runs. With
     * slots already loaded, playback starts fresh the first time and resumes after a pause. With
     * no slots yet, the view is set to status 2 while the list is fetched.
     */
    public final void startLocalPlayback(int channel, boolean listenerEnabled) {
        Object presenter = this.presenter;
        if (presenter != null) {
            BasePlayBackFragment fragment = (BasePlayBackFragment) (PlaybackView) presenter;
            if (this.playerController == null) {
                fragment.refreshPlayBack(0x0);
            } else {
                FileLogger.logWarn(this.tag, "deviceController-本地回放开始-显示loading");
                fragment.setVideoViewStatus(0);
                if (this.playerController.isUnConnected()) {
                    FileLogger.logWarn(this.tag, "deviceController-isUnConnected-本地回放开始-重新打洞");
                    fragment.refreshPlayBack(channel);
                } else if (this.recordTimes != null && this.recordTimes.size() != 0) {
                    if (!this.alreadyPlayback) {
                        FileLogger.logWarn(this.tag, "deviceController-本地回放开始-已经获取列表播放本地列表");
                        this.playLocalRecord(false, listenerEnabled);
                    } else {
                        FileLogger.logWarn(this.tag, "deviceController-本地回放开始-暂停后恢复本地播放");
                        if (this.playerController != null) {
                            this.playerController.resumePlaybackSDCard(new ConnectCallback(this));
                        }
                    }
                } else {
                    FileLogger.logWarn(this.tag, "deviceController-本地回放开始-从获取本地录像列表开始");
                    fragment.setVideoViewStatus(2);
                }
            }
        }
    }

    /**
     * The date string is unpadded year plus two-digit month and day. When the controller's camera
     * info reports evt above 0, a callback built with the year, month, day, device id and date is
     * used; every other case goes to AlarmQueryCallback.
     */
    public final void postEventTime(int year, int month, int day) {
        FileLogger.logWarn(this.tag, "postEventTime-获取本地回放报警事件...");
        String deviceId = String.valueOf(((PlaybackManager) this.view).cameraInfo.getDeviceID());
        String date = String.format(Locale.CHINA, "%d%02d%02d", year, month, day);
        BaseDeviceInfo deviceInfo = this.playerController.cameraInfo;
        if (deviceInfo != null && deviceInfo.getEvt() > 0) {
            DeviceManager.getInstance().getAlarmEvents(deviceId, date,
                    new com.google.android.gms.internal.measurement.u6(this, year, month, day, deviceId, date, 4));
            return;
        }

        DeviceManager.getInstance().getAlarmEvents(deviceId, date, new AlarmQueryCallback(this));
    }

    /**
     * Picks a start point and records it as a type code in the reported request: 0 or 1 for a
     * replay without or with a slot near midnight, 2 for the first slot when none is near and
     * playFirst is set, 3 for the raw selected time, and 4 when a near slot was found. Unless the
     * network is down, playback is then started on every surface view. This needs recordTimes to
     * be non-empty, as every caller checks.
     */
    public final void playLocalRecord(boolean isReplay, boolean playFirst) {
        if (!this.dayChanging) {
            Context context = this.context;
            if (CommonUtils.isNetworkConnected(context)) {
                this.dayChanging = false;
                PlaybackManager manager = (PlaybackManager) this.view;
                int snNumber = CameraInfoUtils.getSnNumber(manager.cameraInfo);
                String currentTimeLog = "--->当前时间：" + manager.startTime + manager.endTime + manager.playbackSpeed;
                FileLogger.logWarn(this.tag, currentTimeLog);
                OooO00o_2.OooOo0o(new StringBuilder("--->当前时间：").append(manager.selectedIndex)
                        .append(manager.totalCount), this.tag, manager.pageIndex);
                ArrayList recordList = this.recordTimes;
                int pointType;
                String playTime;
                VideoTimeRecord videoTime;
                if (isReplay) {
                    // A replay after a day change looks for a slot at or just after midnight, not
                    // at the previously selected time.
                    videoTime = this.getVideoTimeRecord(0, 0, 0);
                    FileLogger.logWarn(this.tag, "deviceController-getNearVideoTime detail  == 000");
                    if (videoTime == null) {
                        FileLogger.logWarn(this.tag, "deviceController-本地回放播放-videoTime == null");
                        FileLogger.logWarn(this.tag, "deviceController-本地回放播放-true-both-指定点为空");
                        playTime = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                this.playbackMode, this.currentIndex, this.totalCount, 0, 0, 0);
                        pointType = 0;
                    } else {
                        FileLogger.logWarn(this.tag, "deviceController-本地回放播放-true-both-指定点不为空");
                        playTime = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                this.playbackMode, this.currentIndex, this.totalCount,
                                videoTime.StartHour, videoTime.StartMinute, videoTime.StartSecond);
                        pointType = 1;
                    }
                } else {
                    videoTime = this.getVideoTimeRecord(manager.selectedIndex, manager.totalCount, manager.pageIndex);
                    OooO00o_2.OooOo0o(new StringBuilder("deviceController-本地回放播放-getNearVideoTime-")
                            .append(manager.selectedIndex).append(manager.totalCount), this.tag, manager.pageIndex);
                    if (videoTime == null) {
                        if (playFirst) {
                            FileLogger.logWarn(this.tag, "deviceController-本地回放播放-false-true-指定点为空");
                            videoTime = (VideoTimeRecord) recordList.get(0);
                            playTime = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                    manager.startTime, manager.endTime, manager.playbackSpeed,
                                    videoTime.StartHour, videoTime.StartMinute, videoTime.StartSecond);
                            pointType = 2;
                        } else {
                            FileLogger.logWarn(this.tag, "deviceController-本地回放播放-false-false-指定点为空");
                            playTime = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                    manager.startTime, manager.endTime, manager.playbackSpeed,
                                    manager.selectedIndex, manager.totalCount, manager.pageIndex);
                            pointType = 3;
                        }
                    } else {
                        FileLogger.logWarn(this.tag, "deviceController-本地回放播放-both-both-指定点不为空");
                        playTime = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                manager.startTime, manager.endTime, manager.playbackSpeed,
                                videoTime.StartHour, videoTime.StartMinute, videoTime.StartSecond);
                        pointType = 4;
                    }
                }

                String playPoint = pointType + "_" + (videoTime != null ? playTime
                        : String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                        manager.startTime, manager.endTime, manager.playbackSpeed,
                        ((VideoTimeRecord) recordList.get(0)).StartHour,
                        ((VideoTimeRecord) recordList.get(0)).StartMinute,
                        ((VideoTimeRecord) recordList.get(0)).StartSecond));
                EventReporter.reportSnReqTime(manager.cameraInfo.getSnNum(), playPoint);

                // Each view's vId is used as its stream tag and as its id in the array, so the
                // controller's streams match the views by position.
                int[] streamIds = new int[this.surfaceViews.length];
                for (int i = 0; i < this.surfaceViews.length; i++) {
                    PPSGLSurfaceView surfaceView = this.surfaceViews[i];
                    surfaceView.setStreamTag(surfaceView.getvId());
                    streamIds[i] = surfaceView.getvId();
                    FileLogger.logWarn("startPreview3", "vid = " + surfaceView.getvId() + "  ptz = " + surfaceView.getPtz()
                            + " streamTag = " + surfaceView.getStreamTag());
                }

                this.playerController.setStreamIds(streamIds);
                PlaybackEventListener errorListener = this.errorCallback;
                DeviceCallbackDispatcher seekListener = this.seekCallback;
                if (videoTime != null) {
                    FileLogger.logWarn(this.tag, "deviceController-videoTime 本地回放播放-开始播放-时间：".concat(playTime));
                    this.localPlayStartTime = System.currentTimeMillis();
                    this.localPlayTime = playTime;
                    EventReporter.reportDeviceAux2(manager.cameraInfo.getDeviceID());
                    this.secondStartTime = System.currentTimeMillis();
                    this.playerController.startPlaybackSDCard(this.surfaceViews, snNumber, playTime, seekListener, errorListener);
                } else {
                    FileLogger.logWarn(this.tag, "deviceController-本地回放播放-开始播放-时间：".concat(playTime));
                    VideoTimeRecord firstRecord = (VideoTimeRecord) recordList.get(0);
                    playTime = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                            manager.startTime, manager.endTime, manager.playbackSpeed,
                            firstRecord.StartHour, firstRecord.StartMinute, firstRecord.StartSecond);
                    this.localPlayStartTime = System.currentTimeMillis();
                    this.localPlayTime = playTime;
                    EventReporter.reportDeviceAux2(manager.cameraInfo.getDeviceID());
                    this.secondStartTime = System.currentTimeMillis();
                    this.playerController.startPlaybackSDCard(this.surfaceViews, snNumber, playTime, seekListener, errorListener);
                }

                long videoPlayTime;
                if (TextUtils.isEmpty(playTime)) {
                    videoPlayTime = 0L;
                } else {
                    // The string is read back as a GMT time, as setCurrentTime expects. Fields 1,
                    // 2, 5, 11, 12 and 13 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE and
                    // SECOND. The month is set 1 lower because Calendar months are zero-based. The
                    // milliseconds left from getInstance are dropped by the division by 1000.
                    Calendar cal2 = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                    cal2.set(1, Integer.parseInt(playTime.substring(0, 4)));
                    cal2.set(2, Integer.parseInt(playTime.substring(4, 6)) - 1);
                    cal2.set(5, Integer.parseInt(playTime.substring(6, 8)));
                    cal2.set(11, Integer.parseInt(playTime.substring(8, 10)));
                    cal2.set(12, Integer.parseInt(playTime.substring(10, 12)));
                    cal2.set(13, Integer.parseInt(playTime.substring(12, 14)));
                    videoPlayTime = cal2.getTimeInMillis() / 1000L;
                }

                // Message 4150 is posted only when the start time falls on the selected day.
                if (this.setCurrentTime((int) videoPlayTime) && this.handler != null) {
                    this.handler.sendEmptyMessage(4150);
                }
            } else {
                // With no network, the fragment is set to status 1 and the network-error tip is
                // shown. The controller is not touched.
                BasePlayBackFragment fragment = (BasePlayBackFragment) (PlaybackView) this.presenter;
                fragment.setVideoViewStatus(1);
                fragment.showErrorTip(0, context.getString(R.string.toast_network_error));
            }
        }
    }

    /**
     * Handles three cases. If playback was never started, a stopped controller starts SD playback
     * directly at the requested time, and the ruler update is delayed. If it was started and no
     * seek is in flight, the seek is debounced for one second through seekRunnable. If a seek is
     * in flight, only the newest time is queued.
     */
    public final void seekPlayback(String time) {
        FileLogger.logError("wwk", "postSeekData");
        if (this.handler == null) {
            return;
        }

        FileLogger.logError("wwk", "isAlreadyPlayback = " + this.alreadyPlayback);
        FileLogger.logError("wwk", "isPlaybacking = " + this.playerController.isPlaybacking());
        FileLogger.logError("wwk", "isSeeking = " + this.seeking);
        if (!this.alreadyPlayback) {
            boolean playing = this.playerController.isPlaybacking();
            if (!playing) {
                // 先播放
                PlaybackManager manager = (PlaybackManager) this.view;
                int snNumber = CameraInfoUtils.getSnNumber(manager.cameraInfo);
                int[] channels = new int[this.surfaceViews.length];

                for (int i = 0; i < this.surfaceViews.length; i++) {
                    PPSGLSurfaceView view = this.surfaceViews[i];
                    view.setStreamTag(view.getvId());
                    channels[i] = view.getvId();

                    int vid = view.getvId();
                    int ptz = view.getPtz();
                    int streamTag = view.getStreamTag();
                    FileLogger.logWarn("startPreview3", "vid = " + vid + "  ptz = " + ptz + " streamTag = " + streamTag);

                }

                this.playerController.setStreamIds(channels);
                EventReporter.reportDeviceAux2(manager.cameraInfo.getDeviceID());
                this.secondStartTime = System.currentTimeMillis();
                this.playerController.startPlaybackSDCard(this.surfaceViews, snNumber, time, this.seekCallback, this.errorCallback);
                FileLogger.logWarn(this.tag, "deviceController-本地回放播放-seek播放-时间：".concat(time));
            }

            Object presenter = this.presenter;
            BasePlayBackFragment fragment = (BasePlayBackFragment) (PlaybackView) presenter;
            fragment.delayRulerUpdate();
        } else if (!seeking) {
            this.handler.removeCallbacks(this.seekRunnable);
            this.seekTime = time;
            this.handler.postDelayed(this.seekRunnable, 1000L);
        } else {
            this.seekQueue.clear();
            this.seekQueue.add(time);
        }

        // Only a full 14-digit yyyyMMddHHmmss string updates the player's current time, in
        // seconds. SimpleDateFormat here uses the default time zone, not the GMT used in
        // playLocalRecord.
        if (time.length() == 14) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            Date date;
            try {
                date = sdf.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            int utcOfSecond = (int) (date.getTime() / 1000L);
            if (playerController != null) {
                if (playerController.cameraPlayer != null) {
                    playerController.cameraPlayer.setCurrentPlayTime(utcOfSecond);
                }
            }
        }
    }

    /**
     * The chosen Date travels as msg.obj with code 0x1028 and is handled on the main looper. The
     * recording views are hidden right away, whether or not a handler exists.
     */
    public final void notifyDateChanged(Date selectedDate) {
        Message msg = Message.obtain();
        msg.what = 0x1028;
        msg.obj = selectedDate;
        if (handler != null) {
            handler.sendMessage(msg);
        }

        Object presenter = this.presenter;
        ((BasePlayBackFragment) (PlaybackView) presenter).showRecordView(0, true, false);
        ((BasePlayBackFragment) (PlaybackView) presenter).showRecordingIndicator(false);
    }

    /**
     * A null tailNumber does nothing. Otherwise a one-value stream is retried up to twice when
     * CallbackHandler allows. It runs DaysInMonthCallback and MultiCallback as subscribe hooks,
     * fails after 5 seconds, and passes the result to ActivityCallbacks on the main thread. Errors
     * go to the shared error consumer.
     */
    public final void loadRecordsAsync(int headNumber, int type, String tailNumber) {
        if (tailNumber == null) {
            return;
        }
        Observable source = Observable.just(tailNumber).subscribeOn(Schedulers.mainThread());
        CallbackHandler mapper = new CallbackHandler(25);
        Observable mapped = source.retry(2, mapper);
        DaysInMonthCallback daysCallback = new DaysInMonthCallback(this, headNumber, type, 2);
        EmptyActionCallback emptyAction = ObjectHelper.EMPTY_ACTION;
        Observable ioStage = mapped.doOnLifecycle(daysCallback, emptyAction).subscribeOn(SchedulerProvider.io);
        MultiCallback multiCallback = new MultiCallback(this, type, 6);
        Observable task = ioStage.doOnLifecycle(multiCallback, emptyAction)
                .timeout(5L, TimeUnit.SECONDS)
                .observeOn(Schedulers.mainThread());
        ActivityCallbacks onResult = new ActivityCallbacks(this, 4);
        EventSubscriber subscriber = new EventSubscriber(onResult, ObjectHelper.ERROR_CONSUMER, emptyAction);
        task.subscribe(subscriber);
        // The subscriber is kept so the running request can later be disposed.
        this.subscription = subscriber;
    }

    @Override
    public final void loadMonth(int year, int month) {
        fetchRecordsForMonth(year, month);
    }

    /**
     * Builds the same year-month key used by the cache. For example, month 3 becomes the
     * four-digit year followed by "03". It returns null for a month never cached, which is why
     * callers check both null and empty.
     */
    @Override
    public final ArrayList getMonthData(int numMonth, int value) {
        String key = String.format(Locale.CHINA, "%04d%02d", numMonth, value);
        return (ArrayList) this.dateRecordCache.get(key);
    }

    /**
     * Stops an MP4 recording through StopRecordCallback(this, 1). Nothing happens when there is no
     * controller.
     */
    @Override
    public final void stopRecordVideo() {
        if (this.playerController != null) {
            this.playerController.stopRecordMP4(new StopRecordCallback(this, 1));
        }
    }
}
