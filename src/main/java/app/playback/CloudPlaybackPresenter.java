/*
 * Plays cloud-stored camera video for one selected day and keeps the day timeline, calendar and
 * recording controls of a BasePlayBackFragment in step with it. queryDate fetches the day's
 * recording spans through DeviceManager. updateTimeRecords swaps them into timeRecords and the
 * ruler. seekTo and playNext map a time to a slot index, and postGetVideos requests that slot's
 * stream, which playM3U8 starts on the MultiPlayerController with sync parameters and a set of
 * decryption keys. Which backend calls are used and how wide a slot is both depend on
 * isCloudVersionValid, which updateCloudVersion sets. The player's media callbacks report results
 * and drive the fragment's view status, while two main-looper handlers take the deferred messages.
 */
package app.playback;

import app.text2.MiscUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.MultiCallback;
import com.fenrofen.ffplayer.FFPlayerExtraParamKey;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.fragment.BasePlayBackFragment;
import com.dormelin.weeye.view.fragment.EmptyPlaceholder;
import com.dormelin.weeye.widget.media.IjkVideoView;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.devicesetup.adapter.CommonHelper;

import app.adddevice.BackgroundJobTask;

import app.encoding.StringFormatter;

import app.handler.CallbackHandler;

import app.EventBus;

import app.cache2.EventReporter;

import app.util.AppUtils;
import app.util.TimeSlotManager;
import app.util.CommonUtils2;

import app.guide.CalendarDataSource;
import app.guide.CalendarDialog;

import app.hunting.listener.TaskRunnable;

import app.callback11.DeviceCallbackDispatcher;
import app.callback11.CallbackDispatcher;
import app.callback11.MultiPlayerController;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DaysInMonthCallback;
import app.callback11.DeviceManager;
import app.callback11.CallbackDispatcher6;
import app.callback11.CallbackRouter2;

import app.listener2.ActivityCallbacks;

import app.zaldavo.PlaybackView;
import app.zaldavo.PlaybackManager;
import app.zaldavo.EmptyActionCallback;

import app.device.CameraInfoUtils;
import app.device.SdkUtils;
import app.device.MediaKeys;
import app.device.FileLogger;
import app.device.PreferenceStore;

import schedulers.Schedulers;
import functions.ObjectHelper;
import io.reactivex.Observable;
import provider.SchedulerProvider;

import org.joda.time.LocalDate;

public final class CloudPlaybackPresenter extends PlaybackController implements IjkVideoView.MediaCallback, CalendarDataSource {
    /**
     * Index of the timeline slot whose stream was last requested. seekTo and playNext compare new
     * slots with it, and openFile resets it to 0 when the day changes.
     */
    public int currentSlot;
    /**
     * Passed to playM3U8 as the stream URL when seekTo lands in the slot that is already current;
     * openFile clears it when the day changes.
     */
    public String pendingDate;
    /**
     * Raw value given to updateCloudVersion, stored before any seconds-to-milliseconds scaling.
     */
    public long timestamp;
    /**
     * Output path of the MP4 recording started by setSpeed2; seekTo stops an active recording only
     * when this is non-empty.
     */
    public String recordFilePath;
    /**
     * Calendar dialog that refreshDays rebuilds on every call, with this presenter as its data
     * source.
     */
    public CalendarDialog progressDialog;
    /**
     * Callback handed to each CalendarDialog that refreshDays creates.
     */
    public final CallbackDispatcher refreshTask;

    public final String TAG = CloudPlaybackPresenter.class.getSimpleName();
    /**
     * Set when the constructor receives a non-empty date, or when openFile rebuilds playDate while
     * a day string is already held in deviceName.
     */
    public boolean hasInitialDate = false;
    /**
     * Set to true by the constructor, openFile and resetToDate.
     */
    public boolean needsRefresh = true;
    /**
     * Start time in milliseconds of the last playM3U8 call; consumePlayDuration reads it and
     * resets it to 0, so 0 means no pending measurement.
     */
    public long playStartTime = 0L;
    /**
     * Last speed the player accepted in canSeek; mediaPlayingCallback applies it again each time a
     * stream starts playing.
     */
    public double playSpeed = 1.0;

    /**
     * Records that addRecordIfInRange matched against the day's spans; getRecordDays returns this
     * live list, and loadVideoRecords clears it when given nothing.
     */
    public final ArrayList selectedRecords;
    public final TimeSlotManager recordCache;
    public final MultiPlayerController player;
    public final Handler uiHandler;
    /**
     * Views shared with the MultiPlayerController. Speed, extra params and decryption keys are
     * applied to index 0 only, and a length above 1 turns on the multi-channel sync options in
     * playM3U8.
     */
    public IjkVideoView[] videoViews;

    /**
     * Month lists keyed as "yyyy/MM" strings, read by getMonthData.
     */
    public final HashMap monthDataCache;
    /**
     * When non-empty, combined with the camera serial by MediaKeys.getMediaKey to add one more
     * decryption key in playM3U8.
     */
    public String extraParam;
    /**
     * Either the date string given to the constructor or a 14-digit yyyyMMddHHmmss string built
     * from PlaybackManager fields; playM3U8 receives it as filter and reads the hour, minute and
     * second from characters 8 to 14.
     */
    public String playDate;
    /**
     * The selected day's recording spans; slot search, seek checks and the ruler all read this
     * list.
     */
    public ArrayList timeRecords;
    /**
     * List that queryDayVideos hands to loadVideoRecords on the cloud-version path.
     */
    public ArrayList pendingTimeRecords;
    /**
     * Chooses the backend and the slot width: true uses 20-minute slots (72 per day) and the
     * short-video calls, false uses 30-minute slots (48 per day) and the cloud-compat calls.
     * updateCloudVersion sets it.
     */
    public boolean isCloudVersionValid = true;

    /**
     * Channel index arrays for setSpeed2, chosen by layout: one channel, a pair view, or four
     * entries.
     */
    public final int[] singleChannelIndexes = new int[]{0};
    public final int[] dualChannelIndexes = new int[]{0, 1};
    public final int[] quadChannelIndexes = new int[]{0, 1, 2, 3};

    /**
     * 多通道播放控制, 11: 全部同步 01: 首帧同步 02: 播放同步
     */
    public int syncFlags = 0;
    /**
     * Runs stopPlaybackTask; setVolume clears everything posted here when playback stops.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 开始播放 120 秒后执行的任务
     */
    public final TaskRunnable stopPlaybackTask = new TaskRunnable(this, 19);
    /**
     * Receives message 4097, carrying the target Date, from resetToDate.
     */
    public final Handler playbackHandler;

    /**
     * Sets up both main-looper handlers and the player for the given views, and records an
     * optional start date. The view's camera info must already be present, because the sync flags
     * and the device controller are read from it here.
     */
    public CloudPlaybackPresenter(PlaybackManager playbackContext, BasePlayBackFragment fragment, Context context, String string, IjkVideoView[] videoViews) {
        super(playbackContext, fragment, context);

        // uiHandler and playbackHandler run the same PlaybackMessageHandler class on the main
        // looper, with mode 1 and mode 0 respectively.
        this.uiHandler = new Handler(Looper.getMainLooper(), new PlaybackMessageHandler(this, 1));
        
        monthDataCache = new HashMap();
        pendingTimeRecords = new ArrayList();
        extraParam = "";
        this.playbackHandler = new Handler(Looper.getMainLooper(), new PlaybackMessageHandler(this, 0));
        this.timeRecords = new ArrayList();
        this.videoViews = videoViews;
        this.recordCache = new TimeSlotManager();
        this.selectedRecords = new ArrayList();
        this.needsRefresh = true;
        this.hasInitialDate = false;
        // A non-empty date string becomes playDate and marks hasInitialDate; a null or empty
        // string leaves playDate unset.
        if (string != null && string.length() != 0) {
            this.needsRefresh = true;
            this.playDate = string;
            this.hasInitialDate = true;
        } else {
            this.needsRefresh = true;
        }
        this.refreshTask = new CallbackDispatcher(this, 7);
        // Bit 0 of this value requests first-frame sync and bit 1 requests play sync, as playM3U8
        // tests them.
        this.syncFlags = ((PlaybackManager) this.view).cameraInfo.getMcps();
        this.player = new MultiPlayerController(context, this.videoViews, this);
        this.timeRecords = new ArrayList();
        CameraInfo cameraInfo = ((PlaybackManager) this.view).cameraInfo;
        BaseDeviceInfo baseDeviceInfo2 = DeviceManager.getInstance().cameraInfo;
        // The device controller is replaced only when DeviceManager has no camera, has one with an
        // empty serial, or has one whose serial differs from this camera's. A controller already
        // bound to the same serial is kept.
        if (baseDeviceInfo2 == null || TextUtils.isEmpty(baseDeviceInfo2.getSnNum()) || !baseDeviceInfo2.getSnNum().equals(cameraInfo.getSnNum())) {
            DeviceManager.getInstance().setDeviceController(new FenrofenDeviceController(cameraInfo));
        }
    }

    /**
     * Replaces timeRecords with the given spans and pushes them to the ruler. With a null or empty
     * list the old spans are still cleared, but the fragment is not updated. When the camera's evt
     * is 1, the second ruler argument is true only if string equals "1"; otherwise it is true.
     */
    public static void updateTimeRecords(CloudPlaybackPresenter cloudPlaybackPresenter, ArrayList arrayList, String string) {
        PlaybackView playbackView = (PlaybackView) cloudPlaybackPresenter.presenter;
        ArrayList arrayList2 = cloudPlaybackPresenter.timeRecords;
        arrayList2.clear();
        if (arrayList != null && arrayList.size() > 0) {
            arrayList2.addAll(arrayList);
            BaseDeviceInfo baseDeviceInfo = ((PlaybackManager) cloudPlaybackPresenter.view).cameraInfo;
            if (baseDeviceInfo != null && baseDeviceInfo.getEvt() == 1) {
                ((BasePlayBackFragment) playbackView).setVideoTimeSlots(arrayList2, string.equals("1"));
                return;
            }
            ((BasePlayBackFragment) playbackView).setVideoTimeSlots(arrayList2, true);
        }
    }

    /**
     * Builds the day as yyyyMMdd, so month 3 and day 5 become "03" and "05". On the cloud-version
     * path it only reloads pendingTimeRecords; otherwise it requests alarm date points for that
     * day and device ID.
     */
    public static void queryDayVideos(CloudPlaybackPresenter cloudPlaybackPresenter, int n, int n2, int n3) {
        Object playbackContext = cloudPlaybackPresenter.view;
        ArrayList arrayList = cloudPlaybackPresenter.selectedRecords;
        if (arrayList != null) {
            arrayList.size();
        }
        String string = String.valueOf(((PlaybackManager) playbackContext).cameraInfo.getDeviceID());
        String string2 = String.format(Locale.CHINA, "%d%02d%02d", n, n2, n3);
        if (cloudPlaybackPresenter.isCloudVersionValid) {
            if (playbackContext == null) {
                return;
            }
            cloudPlaybackPresenter.loadVideoRecords(cloudPlaybackPresenter.pendingTimeRecords);
            return;
        }
        DeviceManager.getInstance().getCloudAlarmDatePoints(string, string2, new CallbackDispatcher6(cloudPlaybackPresenter, 12));
    }


    /**
     * Scans the day's spans in seconds of day and adds the record once, on the first span that
     * accepts it. A span accepts the record if its start lies inside the span, bounds included, or
     * lies at most 10 s before the span start. For example, a span of 3600..3900 accepts a start
     * of 3595, because the gap is 5. Calling this twice with the same record adds it twice.
     */
    public static void addRecordIfInRange(CloudPlaybackPresenter cloudPlaybackPresenter, VideoTimeRecord videoTimeRecord) {
        ArrayList arrayList = cloudPlaybackPresenter.timeRecords;
        for (int i = 0; i < arrayList.size(); i = i + 1) {
            int threeKinds = ((VideoTimeRecord) arrayList.get((int) i)).StartHour * 60 * 60;
            int threeKinds2 = threeKinds + ((VideoTimeRecord) arrayList.get((int) i)).StartMinute * 60;
            int newTime = threeKinds2 + ((VideoTimeRecord) arrayList.get((int) i)).StartSecond;
            int timeAll = ((VideoTimeRecord) arrayList.get((int) i)).EndHour * 60 * 60;
            int timeEnd = timeAll + ((VideoTimeRecord) arrayList.get((int) i)).EndMinute * 60 + ((VideoTimeRecord) arrayList.get((int) i)).EndSecond;
            timeAll = videoTimeRecord.StartHour * 60 * 60;
            timeAll = timeAll + (videoTimeRecord.StartMinute * 60) + videoTimeRecord.StartSecond;
            // Outside the span: the start is still taken if it is within 10 s of the span start
            // and not after the span end.
            if (timeAll < newTime || timeAll > timeEnd) {
                if (Math.abs(newTime - timeAll) <= 10 && (timeEnd - timeAll) >= 0) {
                    cloudPlaybackPresenter.selectedRecords.add(videoTimeRecord);
                    return;
                }
            } else {
                cloudPlaybackPresenter.selectedRecords.add(videoTimeRecord);
                return;
            }
        }
    }

    /**
     * Does nothing unless both the fragment and the PlaybackManager are present. Cameras with evt
     * at or below 0 never use the cloud-version path, and a zero value keeps it enabled. Otherwise
     * the path is enabled only when the selected day (i, i2, i3) equals or follows the calendar
     * day of j.
     */
    public static void updateCloudVersion(CloudPlaybackPresenter cloudPlaybackPresenter, long j, int i, int i2, int i3) {
        String TAG = cloudPlaybackPresenter.TAG;
        PlaybackView playbackView = (PlaybackView) cloudPlaybackPresenter.presenter;
        if (playbackView != null) {
            PlaybackManager playbackContext = (PlaybackManager) cloudPlaybackPresenter.view;
            if (playbackContext != null) {
                cloudPlaybackPresenter.timestamp = j;
                if (playbackContext.cameraInfo.getEvt() <= 0) {
                    cloudPlaybackPresenter.isCloudVersionValid = false;
                    return;
                } else if (j != 0) {
                    boolean z;
                    String currentTime = String.valueOf(j);
                    // A 10-digit value is taken as seconds and scaled to milliseconds for
                    // LocalDate; longer values are used as given.
                    if (currentTime.length() == 10) {
                        j = j * 1000;
                    }
                    LocalDate localDate = new LocalDate(i, i2, i3);
                    FileLogger.logWarn(TAG, "updateCloudVersion current " + localDate.getYear() + " " + localDate.getMonthOfYear() + " " + localDate.getDayOfMonth());
                    LocalDate updateCloudTime = new LocalDate(j);
                    FileLogger.logWarn(TAG, "updateCloudVersion update " + updateCloudTime.getYear() + " " + updateCloudTime.getMonthOfYear() + " " + updateCloudTime.getDayOfMonth());
                    boolean isEqual = localDate.equals(updateCloudTime);
                    boolean isAfter = localDate.isAfter(updateCloudTime);
                    if (isEqual) {
                        z = true;
                    } else {
                        z = isAfter;
                    }
                    FileLogger.logWarn(TAG, "updateCloudVersion equal =" + isEqual + " after=" + isAfter);
                    cloudPlaybackPresenter.isCloudVersionValid = z;
                    return;
                } else {
                    cloudPlaybackPresenter.isCloudVersionValid = true;
                    return;
                }
            }
        }
    }

    /**
     * No-op for cloud playback.
     */
    @Override 
    public final void startPlayback(CameraInfo cameraInfo, int n, boolean bl) {
    }

    @Override
    public final void setMuted2(boolean z) {
        this.player.setAudioMuted(z);
    }

    /**
     * Returns the live selectedRecords list, not a copy.
     */
    @Override
    public final ArrayList getRecordDays() {
        return this.selectedRecords;
    }

    /**
     * Current time formatted with the localized year-format string resource; setSpeed2 puts it in
     * the recording file name.
     */
    @Override
    public final String timestampSuffix() {
        return StringFormatter.formatDate(System.currentTimeMillis(), new SimpleDateFormat(this.context.getString(R.string.android_time_year_format), Locale.CHINA));
    }

    /**
     * Walks the spans in list order. The first span that contains the query time yields a new
     * record whose start is the query time. If a span starts after the query, the search stops
     * there: that span is returned if it begins at most 60 units later, and null otherwise. Spans
     * after the first later-starting one are never examined.
     */
    @Override
    public final VideoTimeRecord getVideoTimeRecord(int hour, int minute, int second) {
        ArrayList videoTimeRecords = this.timeRecords;
        if (videoTimeRecords.size() == 0) {
            return null;
        }
        for (VideoTimeRecord record : (ArrayList<VideoTimeRecord>) videoTimeRecords) {
            var startHour = record.StartHour;
            startHour *= 60 * 60;
            // Span start in seconds of day, e.g. 10:00:00 gives 36000; it is compared with
            // findTime below.
            var time = startHour + (record.StartMinute * 60) + record.StartSecond;

            int findTime = OooO00o_2.OooO0OO(minute, 60, 60 * hour * 60, second);

            if (time <= findTime) {
                int i2 = record.EndHour;
                int endTime = (i2 * 60 * 60) + (record.EndMinute * 60) + record.EndSecond;
                if (endTime > findTime) {
                    VideoTimeRecord foundVideoTimeRecord = new VideoTimeRecord();
                    foundVideoTimeRecord.StartHour = hour;
                    foundVideoTimeRecord.StartMinute = minute;
                    foundVideoTimeRecord.StartSecond = second;
                    return foundVideoTimeRecord;
                }
            } else {
                // With a span start of 36000 and a findTime of 35970, diff is 30, so the span
                // itself is returned as the nearest recording.
                int diff = time - findTime;
                if (diff >= 0 && diff <= 60) {
                    return record;
                }
                return null;
            }
        }
        return null;
    }

    @Override
    public final double getPlaybackRate() {
       return this.playSpeed;
    }

    @Override
    public final List getRecordList() {
        return this.timeRecords;
    }

    /**
     * Returns true if any span matches. A span matches when its start hour is after the queried
     * hour while its end hour is before it, as with start 23, end 1 and query 5. It also matches
     * when queryStart or queryStart + 5 falls inside the span bounds, edges included. With bounds
     * 100..200 and a queryStart of 97, queryEnd is 102, which falls inside, so the result is true.
     */
    @Override
    public final boolean isDayAvailable(int startHour, int minute, int second) {
        ArrayList videoTimeRecords = this.timeRecords;
        if (videoTimeRecords != null) {
            for (int i = 0; i < videoTimeRecords.size(); i++) {
                int currentStartHour = ((VideoTimeRecord) videoTimeRecords.get(i)).StartHour;
                if (currentStartHour > startHour) {
                    int currentEndHour = ((VideoTimeRecord) videoTimeRecords.get(i)).EndHour;
                    if (currentEndHour < startHour) {
                        return true;
                    }
                }
                VideoTimeRecord currentRecord = (VideoTimeRecord) videoTimeRecords.get(i);
                int timeAll = currentRecord.StartHour;
                int databaseStart = OooO00o_2.OooO0OO(currentRecord.StartMinute, 60, 60 * timeAll * 60, currentRecord.StartSecond);
                int currentTimeStart = currentRecord.EndHour;
                int databaseEnd = OooO00o_2.OooO0OO(currentRecord.EndMinute, 60, 60 * currentTimeStart * 60, currentRecord.EndSecond);
                int queryStart = OooO00o_2.OooO0OO(minute, 60, 60 * startHour * 60, second);
                int queryEnd = queryStart + 5;
                if ((queryStart >= databaseStart && queryStart <= databaseEnd) || (queryEnd >= databaseStart && queryEnd <= databaseEnd)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The fragment's play icon is shown while paused and hidden while playing.
     */
    @Override
    public final void setPaused(boolean z) {
        this.player.setPaused(z);
        BasePlayBackFragment basePlayBackFragment = (BasePlayBackFragment) this.presenter;
        basePlayBackFragment.setPlayIcon(1, !z);
    }

    /**
     * If the day's spans are already loaded, the current slot is requested again. Otherwise the
     * day is queried from PlaybackManager's startTime, endTime and playbackSpeed, which queryDate
     * takes as year, month and day.
     */
    @Override
    public final void resumePlayback() {
        Object playbackView = this.presenter;
        ArrayList arrayList = this.timeRecords;
        if (arrayList != null && arrayList.size() != 0) {
            ((BasePlayBackFragment) playbackView).setVideoViewStatus(0);
            postGetVideos(this.currentSlot, false);
            return;
        }
        ((BasePlayBackFragment) playbackView).setVideoViewStatus(0);
        PlaybackManager playbackContext = (PlaybackManager) this.view;
        queryDate(playbackContext.startTime, playbackContext.endTime, playbackContext.playbackSpeed);
    }

    /**
     * Stores the hour, minute and second in PlaybackManager's selectedIndex, totalCount and
     * pageIndex, which the 14-digit playDate reads back. It then maps the time to a slot by
     * minutes of day: 13:45 gives 825 minutes, so slot 41 with 20-minute slots or slot 27 with
     * 30-minute slots. Afterwards any active recording is stopped and the record controls are
     * reset, even when the slot was out of range.
     */
    @Override
    public final void seekTo(int startHour, int minute, int second) {
        VideoTimeRecord record = new VideoTimeRecord();
        record.StartHour = startHour;
        record.StartMinute = minute;
        record.StartSecond = second;
        ((PlaybackManager) this.view).selectedIndex = startHour;
        ((PlaybackManager) this.view).totalCount = minute;
        ((PlaybackManager) this.view).pageIndex = second;
        int hourMinute = minute + (startHour * 60);
        int slot;
        if (this.isCloudVersionValid) {
            slot = hourMinute / 20;
        } else {
            slot = hourMinute / 30;
        }
        boolean validOrNot = this.isCloudVersionValid;
        // Slots past the end of the day (72 or more, or 48 or more) skip playback entirely.
        if ((!validOrNot || slot < 72) && (validOrNot || slot < 48)) {
            StringBuilder index = MiscUtils.buildWithInt(slot, "playbackCloud ", " ");
            int currentSlot = this.currentSlot;
            OooO00o_2.OooOo0o(index, this.TAG, currentSlot);
            // A new slot updates currentSlot and requests its stream. In the same slot, a known
            // URL is played directly from the new time, and playDate is then cleared.
            if (slot != this.currentSlot) {
                // Fields are year, month, day, hour, minute and second, zero-padded to
                // yyyyMMddHHmmss; playM3U8 parses the last six digits back into the ruler time.
                this.playDate = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", new Object[]{Integer.valueOf(((PlaybackManager) this.view).startTime), Integer.valueOf(((PlaybackManager) this.view).endTime), Integer.valueOf(((PlaybackManager) this.view).playbackSpeed), Integer.valueOf(((PlaybackManager) this.view).selectedIndex), Integer.valueOf(((PlaybackManager) this.view).totalCount), Integer.valueOf(((PlaybackManager) this.view).pageIndex)});
                this.currentSlot = slot;
                postGetVideos(slot, false);
            } else if (this.pendingDate != null) {
                this.playDate = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", new Object[]{Integer.valueOf(((PlaybackManager) this.view).startTime), Integer.valueOf(((PlaybackManager) this.view).endTime), Integer.valueOf(((PlaybackManager) this.view).playbackSpeed), Integer.valueOf(((PlaybackManager) this.view).selectedIndex), Integer.valueOf(((PlaybackManager) this.view).totalCount), Integer.valueOf(((PlaybackManager) this.view).pageIndex)});
                playM3U8(this.pendingDate, this.playDate);
                this.playDate = null;
            }
        }

        // A seek ends a recording that has a file path; the stop goes through the controller that
        // PlaybackManager returns for index 2.
        BasePlayBackFragment basePlayBackFragment = (BasePlayBackFragment) this.presenter;
        if (basePlayBackFragment.isRecording(1) && !TextUtils.isEmpty(this.recordFilePath)) {
            PlaybackController controller = ((PlaybackManager) this.view).getController(2);
            if (controller != null) {
                controller.stopRecordVideo();
            }
        }
        basePlayBackFragment.showRecordView(1, true, false);
        basePlayBackFragment.showRecordingIndicator(false);
    }

    /**
     * The argument is compared with deviceName, the yyyyMMdd string that queryDate stores. A
     * different day drops the spans, matches, URL and slot. If a time of day was already chosen,
     * playDate is rebuilt so playback can resume at that time.
     */
    @Override
    public final void openFile(String string) {
        if (!string.equals(this.deviceName)) {
            ArrayList arrayList = this.selectedRecords;
            if (arrayList != null) {
                arrayList.clear();
            }
            ArrayList arrayList2 = this.timeRecords;
            if (arrayList2 != null) {
                arrayList2.clear();
            }
            this.pendingDate = null;
            FileLogger.logWarn(this.TAG, "cameraPlayer-云回放开始-置空mCurUrl");
            this.currentSlot = 0;
        }
        if (((PlaybackManager) this.view).selectedIndex != 0 || ((PlaybackManager) this.view).totalCount != 0 || ((PlaybackManager) this.view).pageIndex != 0) {
            this.playDate = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", new Object[]{Integer.valueOf(((PlaybackManager) this.view).startTime), Integer.valueOf(((PlaybackManager) this.view).endTime), Integer.valueOf(((PlaybackManager) this.view).playbackSpeed), Integer.valueOf(((PlaybackManager) this.view).selectedIndex), Integer.valueOf(((PlaybackManager) this.view).totalCount), Integer.valueOf(((PlaybackManager) this.view).pageIndex)});
            if (this.deviceName != null) {
                this.hasInitialDate = true;
            }
        }
        this.needsRefresh = true;
    }

    /**
     * Applies the speed to view 0. A return of 0 means accepted, and only then is the speed saved,
     * so a refused speed leaves playSpeed unchanged. The result tells the caller whether the
     * player took it.
     */
    @Override
    public final boolean canSeek(double speed) {
        boolean z = false;
        if (this.player.videoViews[0].setSpeed(speed) == 0) {
            z = true;
        }
        if (z) {
            this.playSpeed = speed;
        }
        String string = "setVideoSpeed-isOk:" + z + "  curSpeed = " + this.playSpeed;
        FileLogger.logWarn(this.TAG, string);
        return z;
    }

    /**
     * Only the value 1 has an effect: it starts MP4 recording of the playing stream, and only if
     * view 0 has a media player. Other values are ignored.
     */
    @Override
    public final void setSpeed2(int speed) {
        if (speed == 1) {
            MultiPlayerController multiPlayerController = this.player;
            if (multiPlayerController.videoViews[0] != null && multiPlayerController.videoViews[0].getMediaPlayer() != null) {
                BasePlayBackFragment basePlayBackFragment = (BasePlayBackFragment) this.presenter;
                basePlayBackFragment.showRecordingIndicator(true);
                PlaybackManager playbackContext = (PlaybackManager) this.view;
                String deviceID = playbackContext.cameraInfo.getDeviceID();
                String rootDir = this.rootDir;
                ensureDirectory(rootDir + "/" + deviceID);
                StringBuilder recordFilePathBuilder = new StringBuilder();
                // The path is rootDir and deviceID joined with a "pp_" prefix, followed by
                // timestampSuffix and ".mp4", which makes each file name unique by time.
                OooO0o_2.OooOoo(recordFilePathBuilder, rootDir, "/", deviceID, "/pp_");
                recordFilePathBuilder.append(this.timestampSuffix());
                this.recordFilePath = recordFilePathBuilder.append(".mp4").toString();

                String[] videoPaths;
                // The number of channels recorded follows the camera layout: four entries use the
                // SD path builder with four indexes, pair view mode 1 uses two, and anything else
                // uses one.
                if (CameraInfoUtils.hasFourMscEntries(playbackContext.cameraInfo)) {
                    videoPaths = buildSdVideoPaths(playbackContext.cameraInfo.getDeviceID(), quadChannelIndexes);
                } else if (DeviceManager.getInstance().deviceParams.getPairViewMode() == 1) {
                    videoPaths = buildVideoPaths(playbackContext.cameraInfo.getDeviceID(), dualChannelIndexes);
                } else {
                    videoPaths = buildVideoPaths(playbackContext.cameraInfo.getDeviceID(), singleChannelIndexes);
                }

                if (this.player.videoViews[0].getMediaPlayer() != null) {
                    this.player.videoViews[0].getMediaPlayer().recordMp4Start(videoPaths);
                }
            }
        }
    }

    /**
     * Requests the shown month through loadMonth when it is not cached. On the non-cloud-version
     * path it also requests the previous and next months, wrapping the year: month 1 of year Y
     * reaches back to (Y-1, 12), and month 12 reaches forward to (Y+1, 1). It then shows a new
     * calendar dialog for the current year, month and day.
     */
    @Override
    public final void refreshDays() {
        int startTime = ((PlaybackManager) this.view).startTime;
        int endTime = ((PlaybackManager) this.view).endTime;
        ArrayList monthData = getMonthData(startTime, endTime);
        if (monthData == null || monthData.size() == 0) {
            loadMonth(startTime, endTime);
        }

        if (!this.isCloudVersionValid) {
            if (((PlaybackManager) this.view).endTime == 1) {
                monthData = getMonthData(startTime - 1, 12);
                if (monthData == null || monthData.size() == 0) {
                    loadMonth(startTime - 1, 12);
                }
            } else {
                monthData = getMonthData(startTime, endTime - 1);
                if (monthData == null || monthData.size() == 0) {
                    loadMonth(startTime, endTime - 1);
                }
            }
        }
        if (!this.isCloudVersionValid) {
            if (((PlaybackManager) this.view).endTime == 12) {
                monthData = getMonthData(startTime + 1, 1);
                if (monthData == null || monthData.size() == 0) {
                    loadMonth(startTime + 1, 1);
                }
            } else {
                monthData = getMonthData(startTime, endTime + 1);
                if (monthData == null || monthData.size() == 0) {
                    loadMonth(startTime, endTime + 1);
                }
            }
        }

        this.progressDialog = new CalendarDialog(this.context, this, this.refreshTask);
        int screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = this.context.getResources().getDisplayMetrics().heightPixels;
        // In landscape the width is the smaller screen side. On a 2400x1080 display the layout
        // becomes 1080 by 465*1080/540 = 930. In portrait the full width and 465/540 of the height
        // are used.
        if (this.context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (screenWidth < screenHeight) {
                screenHeight = this.context.getResources().getDisplayMetrics().widthPixels;
            }
            this.progressDialog.getWindow().setLayout(screenHeight, 465 * screenHeight / 540);
        } else {
            this.progressDialog.getWindow().setLayout(screenWidth, 465 * screenHeight / 540);
        }
        this.progressDialog.setCanceledOnTouchOutside(true);
        this.progressDialog.setDate(((PlaybackManager) this.view).startTime, ((PlaybackManager) this.view).endTime, ((PlaybackManager) this.view).playbackSpeed);
        Window window = this.progressDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Setting wrap-content height through the attributes replaces the height computed by
        // setLayout above.
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.mystyle);
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    @Override
    public final void setSoundEnabled2(boolean z) {
    }

    /**
     * Stops cloud playback rather than changing volume. It drops every queued message and runnable
     * on uiHandler and mainHandler, including the 120-second task, before the player stops or
     * moves to the background.
     */
    @Override
    public final void setVolume(int i) {
        String TAG = this.TAG;
        FileLogger.logWarn(TAG, "cameraPlayer-stopPlay");
        this.uiHandler.removeCallbacksAndMessages(null);
        this.mainHandler.removeCallbacksAndMessages(null);
        MultiPlayerController multiPlayerController = this.player;
        if (multiPlayerController != null) {
            FileLogger.logWarn(TAG, "cameraPlayer-停止云回放");
            multiPlayerController.stopOrEnterBackground();
        }
    }

    /**
     * Gathers candidate decryption keys: the cloud password serials from AppUtils, plus the stored
     * password under the prefix joined with the serial, when that value is non-empty. The HashSet
     * drops duplicates, and the log shows only whether a value exists.
     */
    public final HashSet buildDecKeys() {
        String deviceSn = ((PlaybackManager) this.view).cameraInfo.getSnNum();
        HashSet<String> decKeys = new HashSet<>(AppUtils.getCloudPwdSns(deviceSn));
        StringBuilder keyBuilder = new StringBuilder();
        String key = MiscUtils.appendTwo(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX, deviceSn, keyBuilder);
        String data = PreferenceStore.PasswordKeyHasher.getValue(key);
        FileLogger.logWarn(TAG, "getCloudDecKeys data=" + (TextUtils.isEmpty(data) ? "" : "***"));
        if (!TextUtils.isEmpty(data)) {
            decKeys.add(data);
        }
        return decKeys;
    }

    /**
     * A non-empty list is processed by BackgroundJobTask mode 6. An empty or null list clears the
     * matches, gives the fragment the empty list, sends 4100 to uiHandler and posts an
     * EmptyPlaceholder event.
     */
    public final void loadVideoRecords(List videoRecords) {
        if (videoRecords != null && videoRecords.size() > 0) {
            new BackgroundJobTask(this, 6).execute(new List[]{videoRecords});
            return;
        }
        this.selectedRecords.clear();
        PlaybackView playbackView = (PlaybackView) this.presenter;
        ((BasePlayBackFragment) playbackView).setAlarmRecords(this.selectedRecords);
        playbackView.onListLoaded(1, this.selectedRecords);
        this.uiHandler.sendEmptyMessage(4100);
        EventBus.getDefault().post(new EmptyPlaceholder());
    }

    /**
     * Starts a stream and records the start time for consumePlayDuration. With more than one view,
     * syncFlags selects the extras: 3 sets first-frame sync to 1 and multi sync to 2, 2 sets only
     * multi sync, and 0 leaves no extras. A single view gets null extras. The filter's HHmmss
     * part, for example "134500", moves the ruler to 13:45:00.
     */
    public final void playM3U8(String m3u8Url, String filter) {
        PlaybackManager playbackContext = (PlaybackManager) this.view;
        EventReporter.reportDevice(playbackContext.cameraInfo.getDeviceID());
        this.playStartTime = System.currentTimeMillis();
        CommonHelper.logWarnAppend("cameraPlayer-云回放开始-playM3U8-time:", filter, this.TAG);
        MultiPlayerController multiPlayerController = this.player;
        if (multiPlayerController != null) {
            int length = this.videoViews.length;
            SparseArray extraParams = null;
            if (length > 1) {
                int mcpFlagSync = syncFlags;
                int multiSyncOrNot = (mcpFlagSync >> 1) & 1;
                int firstFrameSyncOrNot = mcpFlagSync & 1;
                if (firstFrameSyncOrNot == 1) {
                    extraParams = new SparseArray();
                    extraParams.put(FFPlayerExtraParamKey.MULTI_FIRST_FRAME_SYNC.getValue(), 1);
                }
                if (multiSyncOrNot == 1) {
                    if (extraParams == null) {
                        extraParams = new SparseArray();
                    }
                    extraParams.put(FFPlayerExtraParamKey.MULTI_SYNC.getValue(), 2);
                }
            }
            multiPlayerController.videoViews[0].setExtraParams(extraParams);
        }

        // View 0 gets one key set: stored passwords, the serial padded to 11 digits and, when
        // extraParam is set, the derived media key. The player can then use any of them.
        HashSet decKeys = buildDecKeys();
        BaseDeviceInfo cameraInfo = playbackContext.cameraInfo;
        if (cameraInfo != null) {
            String deviceSn = SdkUtils.padTo11Digits(cameraInfo.getSnNum());
            FileLogger.logWarn(this.TAG, "getCloudDecKeys license=" + (TextUtils.isEmpty(deviceSn) ? "" : "***"));
            decKeys.add(deviceSn);
        }
        if (cameraInfo != null && !TextUtils.isEmpty(this.extraParam)) {
            String mediaKey = MediaKeys.getMediaKey(cameraInfo.getSnNum(), this.extraParam);
            FileLogger.logWarn(this.TAG, "playM3U8 extra=*** realExtra=***");
            decKeys.add(mediaKey);
        }
        multiPlayerController.videoViews[0].setDecKey(decKeys);

        multiPlayerController.startPlayback(m3u8Url, filter);

        // A null, short or non-numeric filter only prints the exception; the stream has already
        // been started, so only the ruler update is lost.
        try {
            int hour = Integer.valueOf(filter.substring(8, 10));
            int minute = Integer.valueOf(filter.substring(10, 12));
            int second = Integer.valueOf(filter.substring(12, 14));
            ((BasePlayBackFragment) this.presenter).setRulerTime(1, hour, minute, second);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Stores the day as yyyyMMdd in deviceName, which openFile compares against later. The day's
     * spans are then requested from one of two backends; the non-cloud-version path first calls
     * setMuted(true) on the view.
     */
    public final void queryDate(int year, int month, int day) {
        this.deviceName = String.format(Locale.CHINA, "%04d%02d%02d", new Object[]{Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)});
        if (this.isCloudVersionValid) {
            DeviceManager.getInstance().getShortVideoTimeRecordInDay(String.valueOf(((PlaybackManager) this.view).cameraInfo.getDeviceID()), year, month, day, new DeviceCallbackDispatcher(this, 18));
        } else {
            ((PlaybackView) this.presenter).setMuted(true);
            DeviceManager.getInstance().dispatchByCloudCompat(String.valueOf(((PlaybackManager) this.view).cameraInfo.getDeviceID()), year, month, day, new CallbackRouter2(this, 11));
        }
    }

    /**
     * Returns the whole seconds since the last playM3U8 and resets the start time, so 2600 ms
     * gives 3. Because both media callbacks call this, only the first of them after a start
     * reports a non-zero duration.
     */
    public final int consumePlayDuration() {
        long now = System.currentTimeMillis();
        if (this.playStartTime == 0) {
            return 0;
        }
        long currentTime = now - playStartTime;
        this.playStartTime = 0L;
        return (int) Math.round((double) currentTime / 1000.0d);
    }

    /**
     * Requests the stream for one slot of the current day. The PlaybackUrlHandler receives z and
     * mode 0 on the short-video path, or mode 1 on the cloud-type path.
     */
    public final void postGetVideos(int slot, boolean z) {
        OooO00o_2.OooOOOo(slot, "postGetVideos：index = ", this.TAG);
        if (this.isCloudVersionValid) {
            DeviceManager manager = DeviceManager.getInstance();
            PlaybackManager ctx = (PlaybackManager) this.view;
            manager.getShortVideoInfo(String.valueOf(ctx.cameraInfo.getDeviceID()), slot, ctx.startTime, ctx.endTime, ctx.playbackSpeed, new PlaybackUrlHandler(this, z, 0));
            return;
        }

        DeviceManager manager2 = DeviceManager.getInstance();
        PlaybackManager ctx2 = (PlaybackManager) this.view;
        manager2.dispatchByCloudType(String.valueOf(ctx2.cameraInfo.getDeviceID()), slot, ctx2.startTime, ctx2.endTime, ctx2.playbackSpeed, new PlaybackUrlHandler(this, z, 1));
    }

    /**
     * Drops the current day's spans and ruler slots, queues 4097 with the date on playbackHandler,
     * resets the record controls and moves the fragment to the new date. The queued message runs
     * later on the main looper, not inside this call.
     */
    public final void resetToDate(Date targetDate) {
        this.needsRefresh = true;
        this.selectedRecords.clear();
        this.timeRecords.clear();
        this.needsRefresh = true;
        // 清除时间轴数据
        BasePlayBackFragment basePlayBackFragment = (BasePlayBackFragment) this.presenter;
        basePlayBackFragment.clearRulerSlots();

        Message message = Message.obtain();
        message.what = 4097;
        message.obj = targetDate;
        this.playbackHandler.sendMessage(message);

        basePlayBackFragment.showRecordView(1, true, false);
        basePlayBackFragment.showRecordingIndicator(false);

        PlaybackView playbackView = (PlaybackView) this.presenter;
        basePlayBackFragment.setStartTime(targetDate);
        basePlayBackFragment.refreshView();
    }

    /**
     * A null path does nothing. Otherwise the path is emitted once on the main scheduler, with up
     * to 2 retries gated by CallbackHandler mode 24. DaysInMonthCallback and MultiCallback are
     * attached as lifecycle hooks, with work moved to the background scheduler. The chain fails
     * after 5 seconds, and the result reaches ActivityCallbacks on the main thread. The type is 1
     * for screenshots and 2 for recordings.
     */
    public final void saveScreenshot(int index, int type, String filePath) {
        if (filePath != null) {
            FileLogger.logError("dev", "shootSuccess index = " + index);
            var task = Observable.just(filePath)
                    .subscribeOn(Schedulers.mainThread());
            var defaultTestSubject = new CallbackHandler(24);
            Observable decodedTask = task.retry(2, defaultTestSubject);
            DaysInMonthCallback saveCallback = new DaysInMonthCallback(this, index, type, 1);
            EmptyActionCallback emptyAction = ObjectHelper.EMPTY_ACTION;
            Observable savedTask = decodedTask.doOnLifecycle(saveCallback, emptyAction)
                    .subscribeOn(SchedulerProvider.BACKGROUND);
            MultiCallback resultCallback = new MultiCallback(this, type, 5);
            savedTask.doOnLifecycle(resultCallback, emptyAction)
                    .timeout(5L, TimeUnit.SECONDS)
                    .observeOn(Schedulers.mainThread())
                    .subscribe(new ActivityCallbacks(this, 3));
        }
    }


    @Override
    public final void mediaPauseCallback() {
        BasePlayBackFragment basePlayBackFragment = (BasePlayBackFragment) this.presenter;
        basePlayBackFragment.setPlayIcon(1, true);
    }

    /**
     * Reports the failure with the measured duration and the error code. Code -2 shows the
     * encrypted-video overlay with view status 4 and no toast; any other code shows a toast and
     * status 1. Both paths set timeUpdatePending.
     */
    @Override
    public final void mediaPlayFailedCallback(int errorCode) {
        String deviceId = ((PlaybackManager) this.view).cameraInfo.getDeviceID();
        EventReporter.reportDeviceErrcode(consumePlayDuration(), deviceId, OooO00o_2.OooO0oo(errorCode, ""), 0);
        String str = this.TAG;
        OooO00o_2.OooOOOo(errorCode, "mediaPlayFailedCallback code = ", str);
        Object playbackView2 = this.presenter;
        if (playbackView2 != null) {

            if (errorCode != -2) {
                CommonUtils2.showToastRes(R.string.toast_play_video_fail);
            }

            FileLogger.logWarn(str, "cameraPlayer-云回放失败");
            if (errorCode == -2) {
                BasePlayBackFragment basePlayBackFragment = (BasePlayBackFragment) playbackView2;
                basePlayBackFragment.setCloudEncryptedVisible(true);
                basePlayBackFragment.setVideoViewStatus(4);
            } else {
                ((BasePlayBackFragment) playbackView2).setVideoViewStatus(1);
            }
            BasePlayBackFragment basePlayBackFragment2 = (BasePlayBackFragment) playbackView2;
            basePlayBackFragment2.timeUpdatePending = true;
        }
    }

    /**
     * Reports success, and when view 0 is actually playing switches the fragment to the playing
     * state. Every call restarts the 120-second task and applies the saved speed to the new
     * stream.
     */
    @Override
    public final void mediaPlayingCallback() {
        PlaybackManager playbackContext = (PlaybackManager) this.view;
        String deviceId = playbackContext.cameraInfo.getDeviceID();
        EventReporter.reportDeviceErrcode(this.consumePlayDuration(), deviceId, "", 1);
        FileLogger.logWarn(this.TAG, "cameraPlayer-云回放成功:");
        Object playbackView2 = this.presenter;
        if (playbackView2 == null) {
            return;
        }
        if (this.player.videoViews[0].isPlaying()) {
            boolean isMuted = playbackContext.isMuted;
            BasePlayBackFragment basePlayBackFragment = (BasePlayBackFragment) playbackView2;
            basePlayBackFragment.setRecordState(1, isMuted);
            basePlayBackFragment.onTabSwitched(1);
            basePlayBackFragment.setVideoViewStatus(3);
            basePlayBackFragment.setPlayIcon(1, false);
        }
        BasePlayBackFragment basePlayBackFragment2 = (BasePlayBackFragment) playbackView2;
        basePlayBackFragment2.timeUpdatePending = true;
        Handler handler = this.mainHandler;
        TaskRunnable taskRunnable = this.stopPlaybackTask;
        handler.removeCallbacks(taskRunnable);
        handler.postDelayed(taskRunnable, 120000L);
        this.canSeek(this.playSpeed);
    }

    /**
     * Queues message 113 with the year in arg1 and the month in arg2, so the month loads later on
     * the main looper.
     */
    @Override
    public final void loadMonth(int i, int i2) {
        Message obtain = Message.obtain();
        obtain.what = 113;
        obtain.arg1 = i;
        obtain.arg2 = i2;
        this.uiHandler.sendMessage(obtain);
    }

    /**
     * Keys are the zero-padded year and month, e.g. year 987 and month 3 give "0987/03". A month
     * not yet cached returns null.
     */
    @Override
    public final ArrayList getMonthData(int i, int i2) {
        String key = String.format(Locale.CHINA, "%04d/%02d", new Object[]{Integer.valueOf(i), Integer.valueOf(i2)});
        return (ArrayList) this.monthDataCache.get(key);
    }

    /**
     * Searches forward from the slot after currentSlot for the first slot whose window overlaps
     * any span, edges included. With 20-minute slots, currentSlot 10 and a span at 13200..13500,
     * slot 11 covers 13200..14400 and is chosen. If nothing is found, or there are no spans, view
     * 0 stops and the status becomes 1.
     */
    @Override
    public final void playNext() {
        FileLogger.logWarn(this.TAG, "playNext");
        int slot = this.currentSlot;
        ArrayList videoTimeRecords = this.timeRecords;
        if (videoTimeRecords.size() != 0) {
            int i2 = slot + 1;
            // The loop stops before index 71 with 20-minute slots and before 47 with 30-minute
            // slots.
            while (i2 < (this.isCloudVersionValid ? 71 : 47)) {
                int startSeconds = this.isCloudVersionValid ? i2 * 1200 : i2 * 1800;
                int endSeconds = this.isCloudVersionValid ? (i2 + 1) * 1200 : (i2 + 1) * 1800;
                boolean found = false;
                if (videoTimeRecords.size() != 0) {
                    for (int i3 = 0; i3 < videoTimeRecords.size(); i3++) {
                        VideoTimeRecord record = (VideoTimeRecord) videoTimeRecords.get(i3);
                        int recordStart = (record.StartHour * 60 * 60) + (record.StartMinute * 60) + record.StartSecond;
                        int recordEnd = (record.EndHour * 60 * 60) + (record.EndMinute * 60) + record.EndSecond;
                        if (startSeconds <= recordEnd && endSeconds >= recordStart) {
                            found = true;
                            slot = i2;
                            break;
                        }
                    }
                }
                if (found) {
                    break;
                }
                i2++;
            }
        }
        if (this.currentSlot < slot) {
            this.currentSlot = slot;
            postGetVideos(slot, false);
        } else {
            this.videoViews[0].stopPlayback();
            BasePlayBackFragment basePlayBackFragment = (BasePlayBackFragment) this.presenter;
            if (basePlayBackFragment != null) {
                basePlayBackFragment.setVideoViewStatus(1);
            }
        }
    }

    @Override
    public final void screenshotSuccess(String string) {
    }

    @Override
    public final void showStopRecordVideoView(String string) {
    }

    /**
     * Stops MP4 recording only when view 0 and its media player both exist.
     */
    @Override
    public final void stopRecordVideo() {
        MultiPlayerController multiPlayerController = this.player;
        if (multiPlayerController.videoViews[0] != null && multiPlayerController.videoViews[0].getMediaPlayer() != null) {
            IjkVideoView ijkVideoView = multiPlayerController.videoViews[0];
            if (ijkVideoView != null && ijkVideoView.getMediaPlayer() != null) {
                multiPlayerController.videoViews[0].getMediaPlayer().recordMp4Stop();
                return;
            }
        }
    }

    /**
     * Negative progress is ignored; other values go to uiHandler as message 4099 with the boxed
     * long.
     */
    @Override
    public final void upDateProgress(long progress) {
        if (progress >= 0) {
            Message msg = Message.obtain();
            msg.what = 4099;
            msg.obj = progress;
            this.uiHandler.sendMessage(msg);
        }
    }

    // 截图
    @Override
    public final void screenshotSuccess(int index, String localPath) {
        // Screenshots are saved as type 1 with the view index.
        this.saveScreenshot((int)index, 1, localPath);
    }

    /**
     * Resets the record controls, then saves each recorded file as type 2 with its array index. A
     * null or empty array shows the recording-failed tip instead.
     */
    @Override
    public final void showStopRecordVideoView(String[] strings) {
        FileLogger.logError(this.TAG, "showStopRecordVideoView---- 停止录像");
        BasePlayBackFragment basePlayBackFragment = (BasePlayBackFragment) this.presenter;
        basePlayBackFragment.showRecordView(1, true, false);
        basePlayBackFragment.showRecordingIndicator(false);
        if (strings != null && strings.length > 0) {
            for (int i = 0; i < strings.length; i = i + 1) {
                this.saveScreenshot(i, 2, strings[i]);
            }
        } else {
            String string = this.context.getString(R.string.device_record_fail);
            basePlayBackFragment.showTip(string);
        }
    }
}
