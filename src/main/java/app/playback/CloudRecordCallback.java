/*
 * Receives the cloud SDK's day-record and playlist results and turns them into playback on one
 * shared PlaybackCloudControlMode. The day-record callbacks, onStringList and onDetail, store the
 * day's records and settle the device time and current segment. They then clear pendingDateUpdate
 * and needReload and call requestDayRecords; onDetail also syncs the cloud version and the cloud
 * state. The playlist callbacks, onListAndStrings (which builds the m3u8 text from a video list)
 * and onStrings (which receives it ready-made), write a new .m3u8 file, pick a seek tag and start
 * playback. dateTag carries state between the two groups: a day-record callback sets it when a
 * pending time is kept, and a playlist callback uses it and then nulls it.
 */
package app.playback;

import app.text2.MiscUtils;

import android.text.TextUtils;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import app.devicesetup.adapter.CommonHelper;

import app.EventBus;
import app.EmptyStateS;

import app.util.CommonUtils2;
import app.util.StorageManager;

import app.callback11.SettingsHelper;

import app.callback.device.TripleStringCallback;
import app.callback.device.DetailCallback;
import app.callback.device.StringListResultCallback;
import app.callback.device.ListWithStringsCallback;

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;

import app.device.VideoPlaylistUtils;
import app.device.FileLogger;

/**
 * Serves four SDK result callbacks for cloud playback against one PlaybackCloudControlMode.
 * callbackType picks how onError5 reports failures, and useLastRecord picks the last record of the
 * day instead of the first.
 */
public final class CloudRecordCallback implements StringListResultCallback, ListWithStringsCallback, TripleStringCallback, DetailCallback {

    /**
     * Chooses the onFailure branch. 1 does nothing, 2 shows the SDK's errorMsg unchanged, and 0 or
     * any other value logs the failure and shows the text CommonUtils2.getErrorMessage maps from
     * the code.
     */
    public final int callbackType;

    /**
     * The playback controller whose fields every callback reads and writes: player (the listener),
     * device (the date and time), timeRecords, dateTag, curSegment, curUrl and the pending flags.
     */
    public final PlaybackCloudControlMode player;

    /**
     * In the day-record callbacks, true leaves curSegment untouched. In the playlist callbacks,
     * true seeks to the last record's start instead of scanning from the first record.
     */
    public final boolean useLastRecord;

    /**
     * Only stores its arguments. One instance can be registered for any of the four callback
     * interfaces, because each callback reads only the fields it needs.
     */
    public CloudRecordCallback(PlaybackCloudControlMode cloudPlaybackPlayer, boolean useLastRecord, int callbackType) {
        this.callbackType = callbackType;
        this.player = cloudPlaybackPlayer;
        this.useLastRecord = useLastRecord;
    }

    private final void report(int code, String message) {
    }

    /**
     * For every type that reacts, the sequence is the same: set video view status 1, then show a
     * toast with code 2. Types 0 and default skip both steps when no listener is attached, while
     * type 2 breaks out of the switch instead of returning.
     */
    @Override
    public final void onFailure(int errorCode, String errorMsg) {
        // Type 1 swallows errors silently. Types 0, 2 and default check player.player first.
        switch (this.callbackType) {
            // Type 0 logs the day-record failure before the null check, so the failure is logged
            // even when no listener exists.
            case 0:
                CommonHelper.sendWithLabel("cameraPlayer-云回放开始--获取一天录像失败-errorCode：", "; errorMsg: ", errorCode, errorMsg, "tag");
                PlaybackCloudControlMode cloudPlaybackPlayer = this.player;
                PlayerListener playerListener = cloudPlaybackPlayer.player;
                if (playerListener == null) {
                    return;
                }
                playerListener.onVideoViewStatus(1);
                cloudPlaybackPlayer.player.showPlayToast(2, CommonUtils2.getErrorMessage(errorCode, cloudPlaybackPlayer.context));
                return;
            case 1:
                break;
            // Type 2 shows errorMsg verbatim rather than mapping errorCode, and it writes no log
            // line.
            case 2:
                PlaybackCloudControlMode cloudPlaybackPlayer2 = this.player;
                PlayerListener playerListener2 = cloudPlaybackPlayer2.player;
                if (playerListener2 == null) {
                    break;
                }
                playerListener2.onVideoViewStatus(1);
                cloudPlaybackPlayer2.player.showPlayToast(2, errorMsg);
                break;
            // Any type other than 0, 1 or 2 behaves like type 0, with a different log label.
            default:
                CommonHelper.sendWithLabel("cameraPlayer-云回放2.0开始--获取一天录像失败-errorCode：", "; errorMsg: ", errorCode, errorMsg, "tag");
                PlaybackCloudControlMode cloudPlaybackPlayer3 = this.player;
                PlayerListener playerListener3 = cloudPlaybackPlayer3.player;
                if (playerListener3 != null) {
                    playerListener3.onVideoViewStatus(1);
                    cloudPlaybackPlayer3.player.showPlayToast(2, CommonUtils2.getErrorMessage(errorCode, cloudPlaybackPlayer3.context));
                }
                return;
        }
    }

    /**
     * Handles a day's record list for 30-minute segment playback. A non-empty list is stored
     * through setRecordList with storage type "1", and the start time and segment are resolved
     * from it. An empty or null list only shows the no-cloud-record toast.
     */
    @Override
    public void onStringList(String yearMonthDay, ArrayList records) {
        PlaybackCloudControlMode cloudPlaybackPlayer = this.player;
        if (cloudPlaybackPlayer.player == null) {
            return;
        }
        // A null list and an empty list both take the toast path at the end of the method.
        if (records != null && records.size() > 0) {
            FileLogger.logWarn("tag", MiscUtils.newBuilderTriple("cameraPlayer-云回放开始--获取一天录像成功-yearMonthDay：", yearMonthDay, "; size: ").append(records.size()).toString());
            PlaybackCloudControlMode.setRecordList(cloudPlaybackPlayer, records, "1");
            // Indexes timeRecords with records.size() - 1, so it relies on setRecordList leaving
            // at least that many entries in timeRecords. The record taken is the one at the last
            // index of the incoming list.
            VideoTimeRecord videoTimeRecord = (VideoTimeRecord) cloudPlaybackPlayer.timeRecords.get(records.size() - 1);
            CommonHelper.appendBoolAndSend(new StringBuilder("cameraPlayer-云回放开始-mIsFromMsgFirstRequest："), cloudPlaybackPlayer.pendingDateUpdate, "tag");
            int hourMinutes;
            int minutes;
            // pendingDateUpdate means a specific time was requested before the list arrived.
            // Without it, playback starts from the chosen record's start time and dateTag is left
            // as it is.
            if (cloudPlaybackPlayer.pendingDateUpdate) {
                PlayVideoControlMode playVideoControlMode = cloudPlaybackPlayer.device;
                int hour = playVideoControlMode.hour;
                int minute = playVideoControlMode.minute;
                int second = playVideoControlMode.second;
                int totalSeconds = (minute * 60) + (hour * 3600) + second;
                // keep the requested time only if it stays in the same 30-minute segment
                if ((totalSeconds / 60) / 30 == ((totalSeconds + 5) / 60) / 30 && cloudPlaybackPlayer.isTimeAvailable(hour, minute, second)) {
                    // Rebuilds hour, minute and second from totalSeconds so overflowing fields are
                    // normalised. For example, hour 1 and minute 75 give 8100 seconds, which
                    // becomes 02:15:00. The resulting dateTag is a 14-digit yyyyMMddHHmmss string
                    // that ends in 021500 here.
                    PlayVideoControlMode playVideoControlMode2 = cloudPlaybackPlayer.device;
                    int newHour = totalSeconds / 3600;
                    playVideoControlMode2.hour = newHour;
                    playVideoControlMode2.minute = (totalSeconds - (newHour * 3600)) / 60;
                    playVideoControlMode2.second = totalSeconds % 60;
                    Locale locale = Locale.CHINA;
                    cloudPlaybackPlayer.dateTag = String.format(locale, "%04d%02d%02d%02d%02d%02d", playVideoControlMode2.year, cloudPlaybackPlayer.device.month, cloudPlaybackPlayer.device.day, cloudPlaybackPlayer.device.hour, cloudPlaybackPlayer.device.minute, cloudPlaybackPlayer.device.second);
                } else {
                    // Falls back to the record's start when the requested time is unavailable or
                    // lies within 5 seconds of a 30-minute boundary. For example, 10:29:57 is
                    // minute 629, which is segment 20, but 5 seconds later is minute 630, which is
                    // segment 21, so the fallback applies. dateTag is nulled so the playlist
                    // callback computes its own seek.
                    PlayVideoControlMode playVideoControlMode2 = cloudPlaybackPlayer.device;
                    playVideoControlMode2.hour = videoTimeRecord.StartHour;
                    playVideoControlMode2.minute = videoTimeRecord.StartMinute;
                    playVideoControlMode2.second = videoTimeRecord.StartSecond;
                    cloudPlaybackPlayer.dateTag = null;
                }
                PlayVideoControlMode playVideoControlMode3 = cloudPlaybackPlayer.device;
                hourMinutes = playVideoControlMode3.hour * 60;
                minutes = playVideoControlMode3.minute;
            } else {
                hourMinutes = videoTimeRecord.StartHour * 60;
                minutes = videoTimeRecord.StartMinute;
            }
            // Converts the chosen hour and minute into a 30-minute segment index from 0 to 47. For
            // example, 10:45 gives (600 + 45) / 30 = 21.
            int segment = (hourMinutes + minutes) / 30;
            if (!this.useLastRecord) {
                cloudPlaybackPlayer.curSegment = segment;
            }
            // A segment reload happens only when needReload was set beforehand. Otherwise only
            // curSegment (if allowed) and the device time change.
            if (cloudPlaybackPlayer.needReload) {
                cloudPlaybackPlayer.loadSegment(segment, true);
            }
            // Both flags are cleared before requestDayRecords, so a later delivery of this
            // callback takes the record-start path unless a caller sets them again.
            cloudPlaybackPlayer.pendingDateUpdate = false;
            cloudPlaybackPlayer.needReload = false;
            PlayVideoControlMode playVideoControlMode4 = cloudPlaybackPlayer.device;
            PlaybackCloudControlMode.requestDayRecords(cloudPlaybackPlayer, playVideoControlMode4.year, playVideoControlMode4.month, playVideoControlMode4.day);
            return;
        }
        // With no records, the view gets status 1 and a toast with code -1 and the no-cloud-record
        // string. The device time and flags are left unchanged.
        FileLogger.logWarn("tag", "cameraPlayer-云回放开始--获取一天录像成功-yearMonthDay：" + yearMonthDay + "; size: null or 0");
        cloudPlaybackPlayer.player.onVideoViewStatus(1);
        cloudPlaybackPlayer.player.showPlayToast(-1, cloudPlaybackPlayer.context.getString(R.string.toast_no_cloud_record));
    }

    @Override
    public void onListAndStrings(ArrayList videos, String startTime, String endTime, String extraData) {
        PlaybackCloudControlMode cloudPlaybackPlayer = this.player;
        // extraData is stored before the listener and position checks, so it is kept even when the
        // rest of the method returns early.
        cloudPlaybackPlayer.extraData = extraData;
        PlayerListener playerListener = cloudPlaybackPlayer.player;
        // Playback proceeds only while the listener reports current position 2.
        if (playerListener == null || playerListener.getCurrentPosition() != 2) {
            return;
        }
        ArrayList timeRecords = cloudPlaybackPlayer.timeRecords;
        // Names the file after the current millisecond time inside StorageManager's file
        // directory, so each call writes a new playlist. The delete-then-create sequence
        // guarantees it starts empty even though the stream below opens in append mode.
        String m3u8Path = StorageManager.getInstance().getFileDir() + System.currentTimeMillis() + ".m3u8";
        FileLogger.logWarn("postGetVideos", "path:" + m3u8Path);
        File file = new File(m3u8Path);
        if (file.exists()) {
            file.delete();
        }
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            String playlist = VideoPlaylistUtils.buildM3u8Playlist(videos);
            // getBytes uses the platform default charset. The try/finally closes the stream even
            // if the write fails.
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            try {
                fileOutputStream.write(playlist.getBytes());
            } finally {
                fileOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        StringBuilder builder = new StringBuilder("cameraPlayer-云回放2.0开始-mSeekString：");
        OooO0o_2.OooOoo(builder, cloudPlaybackPlayer.dateTag, "; startTime: ", startTime, "; endTime: ");
        CommonHelper.appendAndSend(endTime, "tag", builder);
        if (TextUtils.isEmpty(cloudPlaybackPlayer.dateTag)) {
            // startTime is "year/month/day/hour/minute/second"
            String[] split = startTime.split("/");
            // A startTime that does not split into exactly 6 parts leaves dateTag empty. A part
            // that is not numeric throws NumberFormatException, which is not caught here.
            if (split.length == 6) {
                Integer year = Integer.valueOf(split[0]);
                Integer month = Integer.valueOf(split[1]);
                Integer day = Integer.valueOf(split[2]);
                Integer hour = Integer.valueOf(split[3]);
                int startHour = hour;
                Integer minute = Integer.valueOf(split[4]);
                int startMinute = minute;
                Integer second = Integer.valueOf(split[5]);
                int startSecond = second;
                FileLogger.logWarn("tag", "cameraPlayer-云回放2.0开始-开始时间：".concat(startTime));
                boolean useLast = this.useLastRecord;
                // A start of exactly 00:00:00 seeks to the start of the first record, or of the
                // last record when useLastRecord is set. If there are no records, dateTag stays
                // empty.
                if (startHour == 0 && startMinute == 0 && startSecond == 0) {
                    if (timeRecords != null && timeRecords.size() > 0) {
                        int recordIndex = useLast ? timeRecords.size() - 1 : 0;
                        VideoTimeRecord videoTimeRecord = (VideoTimeRecord) timeRecords.get(recordIndex);
                        cloudPlaybackPlayer.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", year, month, day, videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                    }
                } else if (timeRecords != null && timeRecords.size() > 0) {
                    // Scans records in list order. The first record whose start is at or after
                    // seekSeconds wins with its own start time. Failing that, the first record
                    // whose end is at or after seekSeconds keeps the incoming start time. If no
                    // record matches, dateTag stays empty and playUrl receives it that way.
                    if (!useLast) {
                        for (int i = 0; i < timeRecords.size(); i++) {
                            VideoTimeRecord videoTimeRecord = (VideoTimeRecord) timeRecords.get(i);
                            int recordStartHour = videoTimeRecord.StartHour;
                            int recordStart = videoTimeRecord.StartMinute * 60 + recordStartHour * 3600 + videoTimeRecord.StartSecond;
                            int endHourSeconds = videoTimeRecord.EndHour * 3600;
                            int recordEnd = videoTimeRecord.EndMinute * 60 + endHourSeconds + videoTimeRecord.EndSecond;
                            int seekSeconds = OooO00o_2.OooO0OO(startMinute, 60, startHour * 3600, startSecond);
                            if (recordStart >= seekSeconds) {
                                cloudPlaybackPlayer.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", year, month, day, Integer.valueOf(recordStartHour), Integer.valueOf(videoTimeRecord.StartMinute), Integer.valueOf(videoTimeRecord.StartSecond));
                                break;
                            }
                            if (recordEnd >= seekSeconds) {
                                cloudPlaybackPlayer.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", year, month, day, hour, minute, second);
                                break;
                            }
                        }
                    } else {
                        // With useLastRecord set, the seek goes straight to the start of the
                        // record returned by MiscUtils.listItemFromEnd(1, timeRecords), without
                        // comparing times.
                        VideoTimeRecord videoTimeRecord = (VideoTimeRecord) MiscUtils.listItemFromEnd(1, timeRecords);
                        cloudPlaybackPlayer.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", year, month, day, videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                    }
                }
            }
            // Play the new playlist first, then tell the listener (the play screen resyncs its cloud ruler), then record
            // curUrl. The tag is logged before being cleared so the log shows the seek that was
            // used.
            cloudPlaybackPlayer.playUrl(m3u8Path, cloudPlaybackPlayer.dateTag);
            cloudPlaybackPlayer.player.onEndCapture();
            cloudPlaybackPlayer.curUrl = m3u8Path;
            StringBuilder builder1 = SettingsHelper.appendLogAndReset(new StringBuilder("cameraPlayer-云回放2.0开始-更新mCurUrl-1："), cloudPlaybackPlayer.curUrl, "tag", "cameraPlayer-云回放2.0开始-播放时间：");
            CommonHelper.appendAndSend(cloudPlaybackPlayer.dateTag, "tag", builder1);
            cloudPlaybackPlayer.dateTag = null;
            // When the listener reports it is not showing, the controller is paused immediately
            // after the URL is set.
            if (!cloudPlaybackPlayer.player.isShowing()) {
                cloudPlaybackPlayer.playerController.setPaused(true);
            }
        } else {
            // dateTag was already set, typically by a day-record callback that kept a requested
            // time. Only the time parts of startTime and endTime are parsed here, and their date
            // parts are ignored.
            String[] startParts = startTime.split("/");
            String[] endParts = endTime.split("/");
            if (startParts.length == 6 && endParts.length == 6) {
                int startHour = Integer.valueOf(startParts[3]);
                int startMinute = Integer.valueOf(startParts[4]);
                int startSecond = Integer.valueOf(startParts[5]);
                int endHour = Integer.valueOf(endParts[3]);
                int endMinute = Integer.valueOf(endParts[4]);
                int endSecond = Integer.valueOf(endParts[5]);
                // dateTag is "yyyyMMddHHmmss"
                int seekHour = SettingsHelper.parseIntRange(8, 10, cloudPlaybackPlayer.dateTag);
                int seekSeconds = OooO00o_2.OooO0OO(SettingsHelper.parseIntRange(10, 12, cloudPlaybackPlayer.dateTag), 60, seekHour * 3600,
                        SettingsHelper.parseIntRange(12, 14, cloudPlaybackPlayer.dateTag));
                // Playback starts only when the tag's time lies within the inclusive range between
                // startTime and endTime. Otherwise nothing is played, curUrl is unchanged and
                // dateTag stays set for a later call.
                if (OooO00o_2.OooO0OO(startMinute, 60, startHour * 3600, startSecond) <= seekSeconds
                        && seekSeconds <= OooO00o_2.OooO0OO(endMinute, 60, endHour * 3600, endSecond)) {
                    // The order matches the empty-tag path: play, notify onEndCapture, record
                    // curUrl, clear dateTag, then pause if the listener is hidden.
                    cloudPlaybackPlayer.playUrl(m3u8Path, cloudPlaybackPlayer.dateTag);
                    cloudPlaybackPlayer.player.onEndCapture();
                    cloudPlaybackPlayer.curUrl = m3u8Path;
                    CommonHelper.appendAndSend(cloudPlaybackPlayer.curUrl, "tag", new StringBuilder("cameraPlayer-云回放2.0开始-更新mCurUrl-2："));
                    cloudPlaybackPlayer.dateTag = null;
                    if (!cloudPlaybackPlayer.player.isShowing()) {
                        cloudPlaybackPlayer.playerController.setPaused(true);
                    }
                }
            }
        }
    }

    /**
     * Handles the detailed day result used with 20-minute segments. It updates the cloud version
     * and cloud state whenever a listener exists, then follows the same record-selection steps as
     * onStringList. It also passes todayStorageType to setRecordList and stores pendingRecords.
     */
    @Override
    public void onDetail(long cloudVersion, long deadline, String todayStorageType, String yearMonthDay, ArrayList records, ArrayList pendingRecords) {
        PlaybackCloudControlMode cloudPlaybackPlayer = this.player;
        if (cloudPlaybackPlayer.player != null) {
            PlayVideoControlMode playVideoControlMode = cloudPlaybackPlayer.device;
            // The cloud version is synced against the device's current date before any record
            // handling, so this happens even when records is empty.
            cloudPlaybackPlayer.syncCloudVersion(cloudVersion, playVideoControlMode.year, playVideoControlMode.month, playVideoControlMode.day);
            // deadline is compared with System.currentTimeMillis(), so it is read as epoch
            // milliseconds. A deadline equal to the current time still counts as active.
            cloudPlaybackPlayer.player.onCloudStateChanged(deadline >= System.currentTimeMillis());
            if (records != null && records.size() > 0) {
                FileLogger.logWarn("tag", MiscUtils.newBuilderTriple("cameraPlayer-云回放2.0开始--获取一天录像成功-yearMonthDay：", yearMonthDay, "; size: ").append(records.size()).append("; todayStorageType: ").append(todayStorageType).toString());
                PlaybackCloudControlMode.setRecordList(cloudPlaybackPlayer, records, todayStorageType);
                // As in onStringList, this indexes timeRecords with the incoming list's size,
                // relying on setRecordList having filled at least that many entries.
                VideoTimeRecord videoTimeRecord = (VideoTimeRecord) cloudPlaybackPlayer.timeRecords.get(records.size() - 1);
                OooO00o_2.OooOo0o(new StringBuilder("cameraPlayer-云回放2.0开始-mIsFromMsgFirstRequest：")
                        .append(cloudPlaybackPlayer.pendingDateUpdate).append(" ").append(cloudPlaybackPlayer.device.hour).append(":").append(cloudPlaybackPlayer.device.minute)
                        .append(":"), "tag", cloudPlaybackPlayer.device.second);
                int hourMinutes;
                int minutes;
                if (cloudPlaybackPlayer.pendingDateUpdate) {
                    PlayVideoControlMode playVideoControlMode2 = cloudPlaybackPlayer.device;
                    int hour = playVideoControlMode2.hour;
                    int minute = playVideoControlMode2.minute;
                    int second = playVideoControlMode2.second;
                    int totalSeconds = (minute * 60) + (hour * 3600) + second;
                    // keep the requested time only if it stays in the same 20-minute segment
                    if ((totalSeconds / 60) / 20 == ((totalSeconds + 5) / 60) / 20 && cloudPlaybackPlayer.isTimeAvailable(hour, minute, second)) {
                        PlayVideoControlMode playVideoControlMode3 = cloudPlaybackPlayer.device;
                        // Normalises overflowing fields the same way as the 30-minute path before
                        // building the yyyyMMddHHmmss tag.
                        int newHour = totalSeconds / 3600;
                        playVideoControlMode3.hour = newHour;
                        playVideoControlMode3.minute = (totalSeconds - (newHour * 3600)) / 60;
                        playVideoControlMode3.second = totalSeconds % 60;
                        Locale locale = Locale.CHINA;
                        cloudPlaybackPlayer.dateTag = String.format(locale, "%04d%02d%02d%02d%02d%02d", playVideoControlMode3.year, cloudPlaybackPlayer.device.month, cloudPlaybackPlayer.device.day, cloudPlaybackPlayer.device.hour, cloudPlaybackPlayer.device.minute, cloudPlaybackPlayer.device.second);
                    } else {
                        PlayVideoControlMode playVideoControlMode3 = cloudPlaybackPlayer.device;
                        playVideoControlMode3.hour = videoTimeRecord.StartHour;
                        playVideoControlMode3.minute = videoTimeRecord.StartMinute;
                        playVideoControlMode3.second = videoTimeRecord.StartSecond;
                        cloudPlaybackPlayer.dateTag = null;
                    }
                    PlayVideoControlMode playVideoControlMode4 = cloudPlaybackPlayer.device;
                    hourMinutes = playVideoControlMode4.hour * 60;
                    minutes = playVideoControlMode4.minute;
                } else {
                    hourMinutes = videoTimeRecord.StartHour * 60;
                    minutes = videoTimeRecord.StartMinute;
                }
                // Converts the chosen time into a 20-minute segment index from 0 to 71. For
                // example, 10:45 gives 645 / 20 = 32.
                int segment = (hourMinutes + minutes) / 20;
                if (!this.useLastRecord) {
                    cloudPlaybackPlayer.curSegment = segment;
                }
                if (cloudPlaybackPlayer.needReload) {
                    cloudPlaybackPlayer.loadSegment(segment, true);
                }
                cloudPlaybackPlayer.pendingDateUpdate = false;
                cloudPlaybackPlayer.needReload = false;
                // pendingRecords is replaced only on this non-empty path. An empty day leaves the
                // previous value in place.
                cloudPlaybackPlayer.pendingRecords = pendingRecords;
                PlayVideoControlMode playVideoControlMode5 = cloudPlaybackPlayer.device;
                PlaybackCloudControlMode.requestDayRecords(cloudPlaybackPlayer, playVideoControlMode5.year, playVideoControlMode5.month, playVideoControlMode5.day);
                return;
            }
            // Unlike onStringList, the empty-day toast here uses code 2.
            FileLogger.logWarn("tag", "cameraPlayer-云回放2.0开始--获取一天录像成功-yearMonthDay：" + yearMonthDay + "; size: null or 0");
            cloudPlaybackPlayer.player.onVideoViewStatus(1);
            cloudPlaybackPlayer.player.showPlayToast(2, cloudPlaybackPlayer.context.getString(R.string.toast_no_cloud_record));
            // The extra EmptyStateS event is posted only when the camera info's getHnt() returns
            // 2.
            if (cloudPlaybackPlayer.device.getCameraInfo().getHnt() == 2) {
                EventBus.getInstance().post(new EmptyStateS());
            }
        }
    }

    /**
     * Handles a ready-made m3u8 text for 30-minute playback. It follows the same steps as
     * onListAndStrings, except that the playlist is not built from a video list and extraData is
     * not touched.
     */
    @Override
    public void onStrings(String playlist, String startTime, String endTime) {
        PlaybackCloudControlMode cloudPlaybackPlayer = this.player;
        PlayerListener playerListener = cloudPlaybackPlayer.player;
        if (playerListener == null || playerListener.getCurrentPosition() != 2) {
            return;
        }
        // An empty or null playlist shows the no-video toast and returns before any file is
        // created, so curUrl and dateTag keep their previous values.
        if (TextUtils.isEmpty(playlist)) {
            cloudPlaybackPlayer.player.showPlayToast(2, FenrofenApplication.instance.getString(R.string.toast_no_video));
            return;
        }
        ArrayList timeRecords = cloudPlaybackPlayer.timeRecords;
        // Uses the same unique-file scheme as onListAndStrings: the name comes from the current
        // millisecond time, and any existing file is deleted before writing in append mode.
        String m3u8Path = StorageManager.getInstance().getFileDir() + System.currentTimeMillis() + ".m3u8";
        File file = new File(m3u8Path);
        if (file.exists()) {
            file.delete();
        }
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // The playlist text is written exactly as received, using the platform default
            // charset. An I/O failure below is only printed, and playback is still attempted with
            // this path.
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            try {
                fileOutputStream.write(playlist.getBytes());
            } finally {
                fileOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        StringBuilder builder = new StringBuilder("cameraPlayer-云回放开始-mSeekString：");
        OooO0o_2.OooOoo(builder, cloudPlaybackPlayer.dateTag, "; startTime: ", startTime, "; endTime: ");
        CommonHelper.appendAndSend(endTime, "tag", builder);
        // An empty dateTag means no requested time survived the day-record callback, so the seek
        // point is derived from startTime and timeRecords.
        if (TextUtils.isEmpty(cloudPlaybackPlayer.dateTag)) {
            // startTime is "year/month/day/hour/minute/second"
            String[] split = startTime.split("/");
            if (split.length == 6) {
                Integer year = Integer.valueOf(split[0]);
                Integer month = Integer.valueOf(split[1]);
                Integer day = Integer.valueOf(split[2]);
                Integer hour = Integer.valueOf(split[3]);
                int startHour = hour;
                Integer minute = Integer.valueOf(split[4]);
                int startMinute = minute;
                Integer second = Integer.valueOf(split[5]);
                int startSecond = second;
                FileLogger.logWarn("tag", "cameraPlayer-云回放开始-开始时间：".concat(startTime));
                boolean useLast = this.useLastRecord;
                // 00:00:00 seeks to the start of the first record, or of the last record when
                // useLastRecord is set. Any other start time goes through the scan or last-record
                // branch below.
                if (startHour == 0 && startMinute == 0 && startSecond == 0) {
                    if (timeRecords != null && timeRecords.size() > 0) {
                        int recordIndex = useLast ? timeRecords.size() - 1 : 0;
                        VideoTimeRecord videoTimeRecord = (VideoTimeRecord) timeRecords.get(recordIndex);
                        cloudPlaybackPlayer.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", year, month, day, videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                    }
                } else if (timeRecords != null && timeRecords.size() > 0) {
                    // Uses the same first-match rule as onListAndStrings: a record starting at or
                    // after seekSeconds seeks to its own start, and a record still running at
                    // seekSeconds keeps startTime.
                    if (!useLast) {
                        for (int i = 0; i < timeRecords.size(); i++) {
                            VideoTimeRecord videoTimeRecord = (VideoTimeRecord) timeRecords.get(i);
                            int recordStartHour = videoTimeRecord.StartHour;
                            int recordStart = videoTimeRecord.StartMinute * 60 + recordStartHour * 3600 + videoTimeRecord.StartSecond;
                            int endHourSeconds = videoTimeRecord.EndHour * 3600;
                            int recordEnd = videoTimeRecord.EndMinute * 60 + endHourSeconds + videoTimeRecord.EndSecond;
                            int seekSeconds = OooO00o_2.OooO0OO(startMinute, 60, startHour * 3600, startSecond);
                            if (recordStart >= seekSeconds) {
                                cloudPlaybackPlayer.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", year, month, day, Integer.valueOf(recordStartHour), Integer.valueOf(videoTimeRecord.StartMinute), Integer.valueOf(videoTimeRecord.StartSecond));
                                break;
                            }
                            if (recordEnd >= seekSeconds) {
                                cloudPlaybackPlayer.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", year, month, day, hour, minute, second);
                                break;
                            }
                        }
                    } else {
                        VideoTimeRecord videoTimeRecord = (VideoTimeRecord) MiscUtils.listItemFromEnd(1, timeRecords);
                        cloudPlaybackPlayer.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", year, month, day, videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                    }
                }
            }
            // dateTag may still be null or empty here if no record matched, and it is passed to
            // playUrl in that state before being cleared.
            cloudPlaybackPlayer.playUrl(m3u8Path, cloudPlaybackPlayer.dateTag);
            cloudPlaybackPlayer.player.onEndCapture();
            cloudPlaybackPlayer.curUrl = m3u8Path;
            StringBuilder builder1 = SettingsHelper.appendLogAndReset(new StringBuilder("cameraPlayer-云回放开始-更新mCurUrl-1："), cloudPlaybackPlayer.curUrl, "tag", "cameraPlayer-云回放开始-播放时间：");
            CommonHelper.appendAndSend(cloudPlaybackPlayer.dateTag, "tag", builder1);
            cloudPlaybackPlayer.dateTag = null;
            if (!cloudPlaybackPlayer.player.isShowing()) {
                cloudPlaybackPlayer.playerController.setPaused(true);
            }
        } else {
            // The existing tag is honoured only when its time falls inside the returned start and
            // end times. Otherwise nothing is played and the tag is kept.
            String[] startParts = startTime.split("/");
            String[] endParts = endTime.split("/");
            if (startParts.length == 6 && endParts.length == 6) {
                int startHour = Integer.valueOf(startParts[3]);
                int startMinute = Integer.valueOf(startParts[4]);
                int startSecond = Integer.valueOf(startParts[5]);
                int endHour = Integer.valueOf(endParts[3]);
                int endMinute = Integer.valueOf(endParts[4]);
                int endSecond = Integer.valueOf(endParts[5]);
                // dateTag is "yyyyMMddHHmmss"
                int seekHour = SettingsHelper.parseIntRange(8, 10, cloudPlaybackPlayer.dateTag);
                int seekSeconds = OooO00o_2.OooO0OO(SettingsHelper.parseIntRange(10, 12, cloudPlaybackPlayer.dateTag), 60, seekHour * 3600,
                        SettingsHelper.parseIntRange(12, 14, cloudPlaybackPlayer.dateTag));
                // Both bounds are inclusive, so a tag that equals startTime or endTime exactly
                // still plays.
                if (OooO00o_2.OooO0OO(startMinute, 60, startHour * 3600, startSecond) <= seekSeconds
                        && seekSeconds <= OooO00o_2.OooO0OO(endMinute, 60, endHour * 3600, endSecond)) {
                    cloudPlaybackPlayer.playUrl(m3u8Path, cloudPlaybackPlayer.dateTag);
                    cloudPlaybackPlayer.player.onEndCapture();
                    cloudPlaybackPlayer.curUrl = m3u8Path;
                    CommonHelper.appendAndSend(cloudPlaybackPlayer.curUrl, "tag", new StringBuilder("cameraPlayer-云回放开始-更新mCurUrl-2："));
                    cloudPlaybackPlayer.dateTag = null;
                    if (!cloudPlaybackPlayer.player.isShowing()) {
                        cloudPlaybackPlayer.playerController.setPaused(true);
                    }
                }
            }
        }
    }
}
