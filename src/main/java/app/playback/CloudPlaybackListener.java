/*
 * Turns cloud playback responses into player actions on the owning presenter. The day callbacks
 * (onStringList, onDetail) store the day's records, pick a start time and a segment index, and
 * then query records for the same date. onStringList uses 30-minute segments and onDetail uses
 * 20-minute ones. The playlist callbacks (onListAndStrings, onStrings) write a new .m3u8 file,
 * choose or check the time in dateTag, start it through playM3U8 and clear dateTag. Four of the
 * five callbacks return early when player is null; onFailure checks player inside each reporting
 * branch.
 */
package app.playback;

import app.callback.device.DetailCallback;
import app.callback.device.ListWithStringsCallback;
import app.callback.device.StringListResultCallback;
import app.callback.device.TripleStringCallback;
import app.zaldavo.PlayerListener;
import app.devicesetup.adapter.CommonHelper;
import app.device.FileLogger;
import app.device.VideoPlaylistUtils;
import app.text2.MiscUtils;
import app.util.CommonUtils2;
import app.util.StorageManager;
import app.callback11.SettingsHelper;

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

import org.joda.time.LocalDate;

/**
 * Receives cloud playback results for one request on behalf of the owning presenter. Every
 * callback reads and writes the presenter's shared state (dateTag, controlMode, curSegment, the
 * flags), so the order of writes here decides what the next request sees.
 */
public final class CloudPlaybackListener
        implements ListWithStringsCallback,
        TripleStringCallback,
        DetailCallback,
        StringListResultCallback {

    /**
     * Read only by onFailure, where it picks the reporting branch.
     */
    public final int type;
    /**
     * Presenter whose fields every callback reads and writes. The listener keeps no other state of
     * its own.
     */
    public final CloudPlaybackPresenter2 owner;
    /**
     * When true, start-time selection takes a record near the end of the list instead of scanning
     * it. It also stops the day callbacks from changing curSegment.
     */
    public final boolean useLastRecord;

    /**
     * Only stores the three final values.
     */
    public CloudPlaybackListener(CloudPlaybackPresenter2 owner, boolean useLastRecord, int type) {
        this.type = type;
        this.owner = owner;
        this.useLastRecord = useLastRecord;
    }

    private void onError(int errorCode, String errorMsg) {
    }

    /**
     * The reporting branches all call onStreamChanged(1) before onCodeReceived(2, message). Type 1
     * passes the raw errorMsg. Type 2 and the default branch first log, then turn errorCode into
     * text with CommonUtils2.getErrorMessage and the presenter context.
     */
    @Override
    public void onFailure(int errorCode, String errorMsg) {
        CloudPlaybackPresenter2 cloudPlaybackPresenter2 = owner;
        // type selects how errors are reported. 0 is silent, and the other values report only
        // while player is non-null.
        switch (type) {
            case 0:
                break;
            case 1:
                PlayerListener player = cloudPlaybackPresenter2.player;
                if (player != null) {
                    player.onStreamChanged(1);
                    cloudPlaybackPresenter2.player.onCodeReceived(2, errorMsg);
                }
                break;
            case 2:
                // Logging comes before the null check, so the failure is recorded even when no
                // player is attached.
                CommonHelper.sendWithLabel("cameraPlayer-云回放2.0开始--获取一天录像失败-errorCode：", "; errorMsg: ", errorCode, errorMsg, "tag");
                if (cloudPlaybackPresenter2.player == null) {
                    break;
                }
                cloudPlaybackPresenter2.player.onStreamChanged(1);
                cloudPlaybackPresenter2.player.onCodeReceived(2, CommonUtils2.getErrorMessage(errorCode, cloudPlaybackPresenter2.context));
                break;
            default:
                CommonHelper.sendWithLabel("cameraPlayer-云回放开始--获取一天录像失败-errorCode：", "; errorMsg: ", errorCode, errorMsg, "tag");
                if (cloudPlaybackPresenter2.player == null) {
                    // Since the switch is the last statement, this return behaves the same as the
                    // break in case 2.
                    return;
                }
                cloudPlaybackPresenter2.player.onStreamChanged(1);
                cloudPlaybackPresenter2.player.onCodeReceived(2, CommonUtils2.getErrorMessage(errorCode, cloudPlaybackPresenter2.context));
                return;
        }
    }

    /**
     * Does nothing unless a player is attached and isPlayingList is set. Segment math here uses
     * 30-minute slots.
     */
    @Override
    public void onStringList(String yearMonthDay, ArrayList records) {
        CloudPlaybackPresenter2 cloudPlaybackPresenter2 = owner;
        if (cloudPlaybackPresenter2.player != null && cloudPlaybackPresenter2.isPlayingList) {
            // On an empty or null list only a log line and, when the player is at position 2, a
            // no-record message are produced. pendingDateUpdate and needReload are not reset, so a
            // later non-empty response still acts on them.
            if (records == null || records.size() <= 0) {
                FileLogger.logWarn("tag", "cameraPlayer-云回放开始--获取一天录像成功-yearMonthDay：" + yearMonthDay + "; size: null or 0");
                PlayerListener player2 = cloudPlaybackPresenter2.player;
                if (player2 != null && player2.getCurrentPosition() == 2) {
                    cloudPlaybackPresenter2.player.onStreamChanged(1);
                    cloudPlaybackPresenter2.player.onCodeReceived(-1, cloudPlaybackPresenter2.context.getString(R.string.toast_no_cloud_record));
                    return;
                }
                return;
            }
            FileLogger.logWarn("tag", MiscUtils.newBuilderTriple("cameraPlayer-云回放开始--获取一天录像成功-yearMonthDay：", yearMonthDay, "; size: ").append(records.size()).toString());

            // 更新全局变量recordList
            CloudPlaybackPresenter2.updateRecordList(cloudPlaybackPresenter2, records, "1");

            // Indexes timeRecords with the size of records, so updateRecordList must leave at
            // least that many entries. The record taken is the fallback start used below.
            VideoTimeRecord videoTimeRecord = (VideoTimeRecord) cloudPlaybackPresenter2.timeRecords.get(records.size() - 1);
            CommonHelper.appendBoolAndSend(new StringBuilder("cameraPlayer-云回放开始-mIsFromMsgFirstRequest："), cloudPlaybackPresenter2.pendingDateUpdate, "tag");

            int minutes;
            // With a pending date update the device's own time is tried first. Otherwise the
            // segment comes straight from the fallback record's start.
            if (cloudPlaybackPresenter2.pendingDateUpdate) {
                int hour = cloudPlaybackPresenter2.device.hour;
                int second = cloudPlaybackPresenter2.device.minute;
                int time = cloudPlaybackPresenter2.device.second;
                // minute holds seconds since midnight built from device hour, minute and second.
                // For example, 10:29:57 gives 36000 + 1740 + 57 = 37797.
                int minute = hour * 3600 + second * 60 + time;

                // Checks that the point five seconds later falls in the same 1800-second slot. For
                // 37797 the slot is 37797/60/30 = 629/30 = 20. For 37802 it is 630/30 = 21, so
                // 10:29:57 fails and falls back to the record start.
                boolean withinSameSegment = (minute / 60 / 30) == ((minute + 5) / 60 / 30);
                // 1、时间在片段内
                if (withinSameSegment && cloudPlaybackPresenter2.isTimeAvailable(hour, second, time)) {
                    // Splits the seconds back into fields; 37797 gives 10, 29 and 57. dateTag is
                    // then rebuilt as a 14-digit yyyyMMddHHmmss string with the device date.
                    cloudPlaybackPresenter2.device.hour = minute / 3600;
                    cloudPlaybackPresenter2.device.minute = (minute - cloudPlaybackPresenter2.device.hour * 3600) / 60;
                    cloudPlaybackPresenter2.device.second = minute % 60;
                    cloudPlaybackPresenter2.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                            cloudPlaybackPresenter2.device.year,
                            cloudPlaybackPresenter2.device.month,
                            cloudPlaybackPresenter2.device.day,
                            cloudPlaybackPresenter2.device.hour,
                            cloudPlaybackPresenter2.device.minute,
                            cloudPlaybackPresenter2.device.second);
                }
                // 2、时间不在片段内
                else {
                    // The fallback moves the device time to the record's start and clears dateTag.
                    // The next playlist response then takes the first-playback path and chooses
                    // its own start.
                    cloudPlaybackPresenter2.device.hour = videoTimeRecord.StartHour;
                    cloudPlaybackPresenter2.device.minute = videoTimeRecord.StartMinute;
                    cloudPlaybackPresenter2.device.second = videoTimeRecord.StartSecond;
                    cloudPlaybackPresenter2.dateTag = null;
                }
                // Seconds are dropped here; only hours and minutes feed the segment index.
                minutes = cloudPlaybackPresenter2.device.hour * 60 + cloudPlaybackPresenter2.device.minute;
            } else {
                minutes = videoTimeRecord.StartHour * 60 + videoTimeRecord.StartMinute;
            }
            // Integer division by 30 gives the half-hour slot of the day. For example, 10:29 is
            // 629 minutes, which gives slot 20.
            int curSegment = minutes / 30;

            // Position 2 is the same gate the playlist callbacks and the no-record messages use.
            boolean isCurrentlyPlaying = cloudPlaybackPresenter2.player.getCurrentPosition() == 2;

            // With useLastRecord set, curSegment keeps whatever value it already had.
            if (!this.useLastRecord && isCurrentlyPlaying) {
                cloudPlaybackPresenter2.curSegment = curSegment;
            }

            // needReload is read before it is cleared just below, so the reload must stay ahead of
            // the reset.
            if (cloudPlaybackPresenter2.needReload && isCurrentlyPlaying) {
                cloudPlaybackPresenter2.loadSegment(curSegment, true);
            }
            // Both flags are cleared whether or not loadSegment ran, so one non-empty response
            // consumes a pending request.
            cloudPlaybackPresenter2.pendingDateUpdate = false;
            cloudPlaybackPresenter2.needReload = false;

            // The query uses the device date, which the steps above never change; only the time
            // fields may have moved.
            CloudPlaybackPresenter2.queryRecordsByDate(cloudPlaybackPresenter2, cloudPlaybackPresenter2.device.year, cloudPlaybackPresenter2.device.month, cloudPlaybackPresenter2.device.day);
        }
    }

    /**
     * extraKey is stored before the gate, so it is updated even when this response plays nothing.
     */
    @Override
    public void onListAndStrings(ArrayList list, String startTime, String endTime, String evt) {
        CloudPlaybackPresenter2 cloudPlaybackPresenter2 = owner;
        cloudPlaybackPresenter2.extraKey = evt;

        if (cloudPlaybackPresenter2.player == null || cloudPlaybackPresenter2.player.getCurrentPosition() != 2)
            return;

        ArrayList<VideoTimeRecord> timeRecords = cloudPlaybackPresenter2.timeRecords;

        if (cloudPlaybackPresenter2.isPlayingList) {
            // The file name comes from the current time in milliseconds, so each response writes
            // its own playlist. Any file already at that path is deleted first, so append mode
            // below starts from an empty file.
            String path = StorageManager.getInstance().getFileDir() + System.currentTimeMillis() + ".m3u8";
            FileLogger.logWarn("postGetVideos", "path:" + path);
            File file = new File(path);

            if (file.exists()) {
                file.delete();
            }

            // Write errors are only printed. The code after the catch still plays and stores path
            // even when the file could not be written.
            try {
                if (!file.exists()) {
                    // Creates missing parent directories before the file itself.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }

                // buildM3u8Playlist turns the returned list into playlist text. getBytes() encodes
                // it with the platform default charset.
                String data = VideoPlaylistUtils.buildM3u8Playlist(list);
                FileOutputStream fileOutputStream = new FileOutputStream(file, true);
                // The finally block closes the stream even when the write throws.
                try {
                    fileOutputStream.write(data.getBytes());
                } finally {
                    fileOutputStream.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            StringBuilder logMessage = new StringBuilder("cameraPlayer-云回放2.0开始-mSeekString：");
            // Logs the current dateTag with the returned start and end times.
            OooO0o_2.OooOoo(logMessage, cloudPlaybackPresenter2.dateTag, "; startTime: ", startTime, "; endTime: ");
            CommonHelper.appendAndLog(endTime, "tag", logMessage);

            // An empty dateTag means first playback. A start time is chosen from the records;
            // otherwise the requested seek is checked against the returned range.
            if (TextUtils.isEmpty(cloudPlaybackPresenter2.dateTag)) {
                // 针对第一次播放，没有seek情况下的处理
                String[] startSplit = startTime.split("/");

                // startTime must split on "/" into six numeric fields, year through second. Any
                // other shape skips selection, and playM3U8 gets dateTag unchanged. A non-numeric
                // field makes Integer.valueOf throw NumberFormatException.
                if (startSplit.length == 6) {
                    Integer year = Integer.valueOf(startSplit[0]);
                    Integer month = Integer.valueOf(startSplit[1]);
                    Integer day = Integer.valueOf(startSplit[2]);
                    Integer hour = Integer.valueOf(startSplit[3]);
                    Integer minute = Integer.valueOf(startSplit[4]);
                    Integer second = Integer.valueOf(startSplit[5]);
                    FileLogger.logWarn("tag", "cameraPlayer-云回放2.0开始-开始时间：".concat(startTime));

                    // The boxed Integers are unboxed for these comparisons. A midnight start means
                    // the range gives no useful position, so a record's start is used instead.
                    if (hour == 0 && minute == 0 && second == 0) {
                        // 开始时间为零点，从第一个或最后一个片段开始播放
                        if (timeRecords != null && timeRecords.size() > 0) {
                            // Picks the first record, or the last one when useLastRecord is set.
                            int index = this.useLastRecord ? (timeRecords.size() - 1) : 0;
                            VideoTimeRecord timeRecord = timeRecords.get(index);
                            // The date comes from startTime and the time of day from the chosen
                            // record.
                            cloudPlaybackPresenter2.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                    year,
                                    month,
                                    day,
                                    timeRecord.StartHour, timeRecord.StartMinute, timeRecord.StartSecond);
                        }
                    } else {
                        if (timeRecords != null && timeRecords.size() > 0) {
                            if (!this.useLastRecord) {
                                // Picks the first record that starts at or after the current time,
                                // or the record that contains it. If none matches, dateTag
                                // stays empty and playM3U8 receives it unchanged.
                                for (int i = 0; i < timeRecords.size(); i++) {
                                    VideoTimeRecord timeRecord = timeRecords.get(i);
                                    // startT and endT are seconds since midnight. For example, a
                                    // record from 08:15:00 to 08:30:00 gives 29700 and 30600.
                                    int startT = timeRecord.StartHour * 3600 + timeRecord.StartMinute * 60 + timeRecord.StartSecond;
                                    int endT = timeRecord.EndHour * 3600 + timeRecord.EndMinute * 60 + timeRecord.EndSecond;
                                    // curT is built from the parsed startTime fields with the same
                                    // helper used for the seek check. It does not change between
                                    // iterations.
                                    int curT = OooO00o_2.OooO0OO(minute, 60, hour * 3600, second);
                                    // Records are tested in list order and the first match ends
                                    // the loop. A record ending before curT is simply skipped.
                                    if (startT >= curT) {
                                        // 当前的时间处在这段tiem的左边，取这段时间的开始播放
                                        cloudPlaybackPresenter2.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                                year,
                                                month,
                                                day,
                                                Integer.valueOf(timeRecord.StartHour), Integer.valueOf(timeRecord.StartMinute), Integer.valueOf(timeRecord.StartSecond));
                                        break;
                                    } else if (endT >= curT) {
                                        // 当前的时间处在这段tiem内，取当前时间播放
                                        cloudPlaybackPresenter2.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                                year,
                                                month,
                                                day,
                                                hour, minute, second);
                                        break;
                                    }
                                }

                            } else {
                                // Uses the start time of the record returned by
                                // MiscUtils.listItemFromEnd(1, timeRecords).
                                VideoTimeRecord timeRecord = (VideoTimeRecord) MiscUtils.listItemFromEnd(1, timeRecords);
                                cloudPlaybackPresenter2.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                        year,
                                        month,
                                        day,
                                        timeRecord.StartHour, timeRecord.StartMinute, timeRecord.StartSecond);
                            }
                        }
                    }
                }
                // Reached with dateTag still empty when startTime had the wrong shape or no record
                // matched.
                cloudPlaybackPresenter2.playM3U8(path, cloudPlaybackPresenter2.dateTag);

                cloudPlaybackPresenter2.player.onEndCapture();

                // curUrl now points at the file just handed to the player.
                cloudPlaybackPresenter2.curUrl = path;
                StringBuilder playLog = SettingsHelper.logAndNewBuilder(new StringBuilder("cameraPlayer-云回放2.0开始-更新mCurUrl-1："), cloudPlaybackPresenter2.curUrl, "tag", "cameraPlayer-云回放2.0开始-播放时间：");
                CommonHelper.appendAndLog(cloudPlaybackPresenter2.dateTag, "tag", playLog);
                // dateTag is cleared only after logging it. Unless something sets it again, the
                // next playlist response also takes the first-playback path.
                cloudPlaybackPresenter2.dateTag = null;

                // Playback is resumed only if the player reports it is not already
                // showing.
                if (!cloudPlaybackPresenter2.player.isShowing()) {
                    cloudPlaybackPresenter2.playerController.setPaused(true);
                }
            } else {
                // 针对seek之后的播放
                String[] startSplit = startTime.split("/");
                // dateTag is non-empty here, so the response is checked against an earlier seek
                // request.
                String[] endSplit = endTime.split("/");

                // Only the time-of-day fields of both ends are parsed. The date parts are ignored,
                // so the range check works within a single day.
                if (startSplit.length == 6 && endSplit.length == 6) {
                    Integer startHour = Integer.valueOf(startSplit[3]);
                    Integer startMinute = Integer.valueOf(startSplit[4]);
                    Integer startSecond = Integer.valueOf(startSplit[5]);
                    Integer endHour = Integer.valueOf(endSplit[3]);
                    Integer endMinute = Integer.valueOf(endSplit[4]);
                    Integer endSecond = Integer.valueOf(endSplit[5]);

                    // dateTag is yyyyMMddHHmmss, so characters 8–10, 10–12 and 12–14 are hour,
                    // minute and second.
                    int hour = SettingsHelper.parseIntRange(8, 10, cloudPlaybackPresenter2.dateTag);
                    int minute = SettingsHelper.parseIntRange(10, 12, cloudPlaybackPresenter2.dateTag);
                    int second = SettingsHelper.parseIntRange(12, 14, cloudPlaybackPresenter2.dateTag);
                    // chooseTime, startTime1 and endTime1 come from the same helper with the same
                    // argument pattern, so they are compared on one scale.
                    int chooseTime = OooO00o_2.OooO0OO(minute, 60, hour * 3600, second);

                    int startTime1 = OooO00o_2.OooO0OO(startMinute, 60, startHour * 3600, startSecond);
                    int endTime1 = OooO00o_2.OooO0OO(endMinute, 60, endHour * 3600, endSecond);

                    // Plays only when the seek time lies within the returned range. Otherwise
                    // nothing happens and dateTag is kept for a later response.
                    if (startTime1 <= chooseTime && chooseTime <= endTime1) {
                        // Same start sequence as the first-playback path: play, onEndCapture,
                        // store curUrl, clear dateTag, then check isShowing.
                        cloudPlaybackPresenter2.playM3U8(path, cloudPlaybackPresenter2.dateTag);
                        cloudPlaybackPresenter2.player.onEndCapture();
                        cloudPlaybackPresenter2.curUrl = path;
                        CommonHelper.appendAndLog(cloudPlaybackPresenter2.curUrl, "tag", new StringBuilder("cameraPlayer-云回放2.0开始-更新mCurUrl-2："));
                        // dateTag is cleared only on a match, so an out-of-range response leaves
                        // the seek pending.
                        cloudPlaybackPresenter2.dateTag = null;

                        if (!cloudPlaybackPresenter2.player.isShowing()) {
                            cloudPlaybackPresenter2.playerController.setPaused(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same steps as onStringList, but with 20-minute slots. It also sets the storage
     * flags, reports expiry and stores list1 as pendingRecords. It needs a player and
     * isPlayingList.
     */
    @Override
    public void onDetail(long startT, long expireTime, String storageTypeStr, String yearMonthDay, ArrayList records, ArrayList list1) {
        CloudPlaybackPresenter2 cloudPlaybackPresenter2 = owner;
        if (cloudPlaybackPresenter2.player == null || !cloudPlaybackPresenter2.isPlayingList)
            return;

        // 获取当前播放日期
        int year = cloudPlaybackPresenter2.device.year;
        int month = cloudPlaybackPresenter2.device.month;
        int day = cloudPlaybackPresenter2.device.day;

        // 设置回放时间
        cloudPlaybackPresenter2.playbackTime = startT;

        // 处理存储状态逻辑
        if (cloudPlaybackPresenter2.device.getCameraInfo().getEvt() <= 0) {
            // A non-positive evt clears is20MinSegments and reports false, whatever startT holds.
            cloudPlaybackPresenter2.is20MinSegments = false;
            cloudPlaybackPresenter2.player.onStorageChanged(false);
        } else {
            // A zero startT sets is20MinSegments but still reports false to the player.
            if (startT == 0) {
                cloudPlaybackPresenter2.is20MinSegments = true;
                cloudPlaybackPresenter2.player.onStorageChanged(false);
            } else {
                // A 10-digit value is taken as seconds and scaled to milliseconds; for example,
                // 1234567890 becomes 1234567890000. Values of any other length are used as they
                // are.
                long newStartTime = startT;
                // 判断是否为毫秒级时间，如果是秒级强制转做毫秒级处理
                if (String.valueOf(startT).length() == 10) {
                    newStartTime = startT * 1000L;
                }
                // The device date and the startT date become Joda LocalDate values, the second one
                // in the default time zone.
                LocalDate currentDate = new LocalDate(year, month, day);
                FileLogger.logWarn("updateCloudVersion current", currentDate.getYear() + " " + currentDate.getMonthOfYear() + " " + currentDate.getDayOfMonth());
                LocalDate purchaseDate = new LocalDate(newStartTime);
                FileLogger.logWarn("updateCloudVersion update", purchaseDate.getYear() + " " + purchaseDate.getMonthOfYear() + " " + purchaseDate.getDayOfMonth());
                FileLogger.logWarn("updateCloudVersion", "equal=" + currentDate.equals(purchaseDate) + " after=" + currentDate.isAfter(purchaseDate));
                // is20MinSegments is true when the device date is on or after the startT date.
                // onStorageChanged gets true only when the two dates are the same day.
                boolean isCurrentAfterPurchase = currentDate.equals(purchaseDate) || currentDate.isAfter(purchaseDate);
                cloudPlaybackPresenter2.is20MinSegments = isCurrentAfterPurchase;
                cloudPlaybackPresenter2.player.onStorageChanged(currentDate.equals(purchaseDate));
            }
        }

        // expireTime is compared with System.currentTimeMillis() directly, without the
        // seconds-to-milliseconds step applied to startT.
        cloudPlaybackPresenter2.player.onFullScreenChanged(expireTime >= System.currentTimeMillis());

        // 获取当天录像列表的逻辑
        if (records != null && records.size() > 0) {
            FileLogger.logWarn("tag", MiscUtils.newBuilderTriple("cameraPlayer-云回放2.0开始--获取一天录像成功-yearMonthDay：", yearMonthDay, "; size: ").append(records.size()).append("; todayStorageType: ").append(storageTypeStr).toString());

            // 更新全局变量recordList
            CloudPlaybackPresenter2.updateRecordList(cloudPlaybackPresenter2, records, storageTypeStr);

            // Same indexing as in onStringList: timeRecords must hold at least records.size()
            // entries, and this record is the fallback start.
            VideoTimeRecord videoTimeRecord = (VideoTimeRecord) cloudPlaybackPresenter2.timeRecords.get(records.size() - 1);
            OooO00o_2.OooOo0o(new StringBuilder("cameraPlayer-云回放2.0开始-mIsFromMsgFirstRequest：").append(cloudPlaybackPresenter2.pendingDateUpdate).append(" ").append(cloudPlaybackPresenter2.device.hour).append(":").append(cloudPlaybackPresenter2.device.minute).append(":"), "tag", cloudPlaybackPresenter2.device.second);
            int minutes;
            if (cloudPlaybackPresenter2.pendingDateUpdate) {
                int hour = cloudPlaybackPresenter2.device.hour;
                int second = cloudPlaybackPresenter2.device.minute;
                int time = cloudPlaybackPresenter2.device.second;
                int minute = hour * 3600 + second * 60 + time;

                // Same five-second check, but with 1200-second slots. At 10:19:57, 37197/60/20 =
                // 619/20 = 30 while 37202/60/20 = 620/20 = 31, so it falls back to the record
                // start.
                if ((minute / 60 / 20) == ((minute + 5) / 60 / 20) && cloudPlaybackPresenter2.isTimeAvailable(hour, second, time)) {
                    cloudPlaybackPresenter2.device.hour = minute / 3600;
                    cloudPlaybackPresenter2.device.minute = (minute - cloudPlaybackPresenter2.device.hour * 3600) / 60;
                    cloudPlaybackPresenter2.device.second = minute % 60;
                    cloudPlaybackPresenter2.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", cloudPlaybackPresenter2.device.year, cloudPlaybackPresenter2.device.month, cloudPlaybackPresenter2.device.day, cloudPlaybackPresenter2.device.hour, cloudPlaybackPresenter2.device.minute, cloudPlaybackPresenter2.device.second);
                } else {
                    cloudPlaybackPresenter2.device.hour = videoTimeRecord.StartHour;
                    cloudPlaybackPresenter2.device.minute = videoTimeRecord.StartMinute;
                    cloudPlaybackPresenter2.device.second = videoTimeRecord.StartSecond;
                    cloudPlaybackPresenter2.dateTag = null;
                }
                minutes = cloudPlaybackPresenter2.device.hour * 60 + cloudPlaybackPresenter2.device.minute;
            } else {
                minutes = videoTimeRecord.StartHour * 60 + videoTimeRecord.StartMinute;
            }

            // Twenty-minute slot index. For example, 10:10 is 610 minutes, which gives 610/20 =
            // 30.
            int curSegment = minutes / 20;

            boolean isCurrentlyPlaying = cloudPlaybackPresenter2.player.getCurrentPosition() == 2;

            if (!this.useLastRecord && isCurrentlyPlaying) {
                cloudPlaybackPresenter2.curSegment = curSegment;
            }

            if (cloudPlaybackPresenter2.needReload && isCurrentlyPlaying) {
                cloudPlaybackPresenter2.loadSegment(curSegment, true);
            }

            // As in onStringList, both flags are cleared whether or not a reload ran.
            cloudPlaybackPresenter2.pendingDateUpdate = false;
            cloudPlaybackPresenter2.needReload = false;
            // pendingRecords is replaced only when the day has records. An empty response leaves
            // the previous value in place.
            cloudPlaybackPresenter2.pendingRecords = list1;

            CloudPlaybackPresenter2.queryRecordsByDate(cloudPlaybackPresenter2, cloudPlaybackPresenter2.device.year, cloudPlaybackPresenter2.device.month, cloudPlaybackPresenter2.device.day);
        } else {
            // The storage and expiry calls above have already run by this point. pendingDateUpdate
            // and needReload stay set for a later response.
            FileLogger.logWarn("tag", "cameraPlayer-云回放2.0开始--获取一天录像成功-yearMonthDay：" + yearMonthDay + "; size: null or 0");

            PlayerListener player = cloudPlaybackPresenter2.player;
            if (player == null || player.getCurrentPosition() != 2) {
                return;
            } else {
                cloudPlaybackPresenter2.player.onStreamChanged(1);
                cloudPlaybackPresenter2.player.onCodeReceived(2, cloudPlaybackPresenter2.context.getString(R.string.toast_no_cloud_record));
            }
        }
    }

    /**
     * Same flow as onListAndStrings, except that tsUrls is already playlist text and is written
     * verbatim. extraKey is not touched here.
     */
    @Override
    public void onStrings(String tsUrls, String startTime, String endTime) {
        CloudPlaybackPresenter2 cloudPlaybackPresenter2 = owner;
        if (cloudPlaybackPresenter2.player == null || cloudPlaybackPresenter2.player.getCurrentPosition() != 2)
            return;
        // An empty tsUrls reports a no-video message through the application instance and writes
        // no file.
        if (TextUtils.isEmpty(tsUrls)) {
            cloudPlaybackPresenter2.player.onCodeReceived(2, FenrofenApplication.instance.getString(R.string.toast_no_video));
            return;
        }
        ArrayList<VideoTimeRecord> timeRecords = cloudPlaybackPresenter2.timeRecords;
        if (cloudPlaybackPresenter2.isPlayingList) {
            // Gets a fresh file name per response, as in onListAndStrings. Append mode writes into
            // a file that has just been emptied.
            String path = StorageManager.getInstance().getFileDir() + System.currentTimeMillis() + ".m3u8";
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            try {
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file, true);
                // tsUrls goes to disk unchanged, with no call to buildM3u8Playlist.
                String data = tsUrls;
                try {
                    fileOutputStream.write(data.getBytes());
                } finally {
                    fileOutputStream.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            StringBuilder logMessage = new StringBuilder("cameraPlayer-云回放开始-mSeekString：");
            OooO0o_2.OooOoo(logMessage, cloudPlaybackPresenter2.dateTag, "; startTime: ", startTime, "; endTime: ");
            CommonHelper.appendAndLog(endTime, "tag", logMessage);
            // First-playback path: choose a start from the records when dateTag is empty.
            if (TextUtils.isEmpty(cloudPlaybackPresenter2.dateTag)) {
                String[] startSplit = startTime.split("/");
                if (startSplit.length == 6) {
                    Integer year = Integer.valueOf(startSplit[0]);
                    Integer month = Integer.valueOf(startSplit[1]);
                    Integer day = Integer.valueOf(startSplit[2]);
                    Integer hour = Integer.valueOf(startSplit[3]);
                    Integer minute = Integer.valueOf(startSplit[4]);
                    Integer second = Integer.valueOf(startSplit[5]);
                    FileLogger.logWarn("tag", "cameraPlayer-云回放开始-开始时间：".concat(startTime));
                    // A midnight start picks the first record, or the last one under
                    // useLastRecord.
                    if (hour == 0 && minute == 0 && second == 0) {
                        if (timeRecords != null && timeRecords.size() > 0) {
                            int index = this.useLastRecord ? (timeRecords.size() - 1) : 0;
                            VideoTimeRecord timeRecord = timeRecords.get(index);
                            cloudPlaybackPresenter2.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", year, month, day, timeRecord.StartHour, timeRecord.StartMinute, timeRecord.StartSecond);
                        }
                    } else if (timeRecords != null && timeRecords.size() > 0) {
                        if (!this.useLastRecord) {
                            // The first record that starts at or after curT, or that contains it,
                            // sets dateTag. If none does, dateTag stays empty.
                            for (int i = 0; i < timeRecords.size(); i++) {
                                VideoTimeRecord timeRecord = timeRecords.get(i);
                                int startT = timeRecord.StartHour * 3600 + timeRecord.StartMinute * 60 + timeRecord.StartSecond;
                                int endT = timeRecord.EndHour * 3600 + timeRecord.EndMinute * 60 + timeRecord.EndSecond;
                                int curT = OooO00o_2.OooO0OO(minute, 60, hour * 3600, second);
                                if (startT >= curT) {
                                    cloudPlaybackPresenter2.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", year, month, day, Integer.valueOf(timeRecord.StartHour), Integer.valueOf(timeRecord.StartMinute), Integer.valueOf(timeRecord.StartSecond));
                                    break;
                                } else if (endT >= curT) {
                                    cloudPlaybackPresenter2.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", year, month, day, hour, minute, second);
                                    break;
                                }
                            }
                        } else {
                            VideoTimeRecord timeRecord = (VideoTimeRecord) MiscUtils.listItemFromEnd(1, timeRecords);
                            cloudPlaybackPresenter2.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", year, month, day, timeRecord.StartHour, timeRecord.StartMinute, timeRecord.StartSecond);
                        }
                    }
                }
                // Runs even when no start was chosen, passing the empty dateTag.
                cloudPlaybackPresenter2.playM3U8(path, cloudPlaybackPresenter2.dateTag);
                cloudPlaybackPresenter2.player.onEndCapture();
                cloudPlaybackPresenter2.curUrl = path;
                StringBuilder playLog = SettingsHelper.logAndNewBuilder(new StringBuilder("cameraPlayer-云回放开始-更新mCurUrl-1："), cloudPlaybackPresenter2.curUrl, "tag", "cameraPlayer-云回放开始-播放时间：");
                CommonHelper.appendAndLog(cloudPlaybackPresenter2.dateTag, "tag", playLog);
                // Cleared after logging, so the next response starts on the first-playback path.
                cloudPlaybackPresenter2.dateTag = null;
                if (!cloudPlaybackPresenter2.player.isShowing()) {
                    cloudPlaybackPresenter2.playerController.setPaused(true);
                }
                // Ends the first-playback path so the seek check below never runs on the same
                // response.
                return;
            }
            // Seek path: only the time-of-day fields of both ends and of dateTag are compared.
            String[] startSplit2 = startTime.split("/");
            String[] endSplit2 = endTime.split("/");
            if (startSplit2.length == 6 && endSplit2.length == 6) {
                Integer startHour = Integer.valueOf(startSplit2[3]);
                Integer startMinute = Integer.valueOf(startSplit2[4]);
                Integer startSecond = Integer.valueOf(startSplit2[5]);
                Integer endHour = Integer.valueOf(endSplit2[3]);
                Integer endMinute = Integer.valueOf(endSplit2[4]);
                Integer endSecond = Integer.valueOf(endSplit2[5]);
                int hour = SettingsHelper.parseIntRange(8, 10, cloudPlaybackPresenter2.dateTag);
                int minute = SettingsHelper.parseIntRange(10, 12, cloudPlaybackPresenter2.dateTag);
                int second = SettingsHelper.parseIntRange(12, 14, cloudPlaybackPresenter2.dateTag);
                // result, startT and endT use the same helper call pattern, so the range test
                // compares like values.
                int result = OooO00o_2.OooO0OO(minute, 60, hour * 3600, second);
                int startT = OooO00o_2.OooO0OO(startMinute, 60, startHour * 3600, startSecond);
                int endT = OooO00o_2.OooO0OO(endMinute, 60, endHour * 3600, endSecond);
                // As in onListAndStrings, an out-of-range seek plays nothing and keeps dateTag.
                if (startT <= result && result <= endT) {
                    cloudPlaybackPresenter2.playM3U8(path, cloudPlaybackPresenter2.dateTag);
                    cloudPlaybackPresenter2.player.onEndCapture();
                    cloudPlaybackPresenter2.curUrl = path;
                    CommonHelper.appendAndLog(cloudPlaybackPresenter2.curUrl, "tag", new StringBuilder("cameraPlayer-云回放开始-更新mCurUrl-2："));
                    // Cleared only when the seek fell inside the range; otherwise dateTag waits
                    // for the next response.
                    cloudPlaybackPresenter2.dateTag = null;
                    if (!cloudPlaybackPresenter2.player.isShowing()) {
                        cloudPlaybackPresenter2.playerController.setPaused(true);
                    }
                }
            }
        }
    }
}
