/*
 * Turns a cloud-playback reply for a CloudPlaybackPresenter into local playback: the M3U8 text is
 * written to a new file named after the current millisecond, a seek time is settled, and
 * presenter.playM3U8 gets the file path and that time. onListAndStrings builds the text from
 * records via VideoPlaylistUtils, while onStrings receives it ready-made; after that both follow
 * the same steps. presenter.playDate carries the seek time as a 14-digit string. When it is empty,
 * a seek time is derived and playback always starts; when it is set, playback starts only if it
 * lies within startTime–endTime. After starting, playDate becomes null, and nothing runs while
 * presenter.view is null.
 */
package app.playback;

import app.text2.MiscUtils;

import android.text.TextUtils;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.fragment.BasePlayBackFragment;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import app.devicesetup.adapter.CommonHelper;

import app.util.StorageManager;

import app.callback11.MultiPlayerController;
import app.callback11.SettingsHelper;

import app.callback.device.ListWithStringsCallback;
import app.callback.device.TripleStringCallback;

import app.zaldavo.PlaybackView;

import app.device.VideoPlaylistUtils;
import app.device.FileLogger;

public final class PlaybackUrlHandler implements ListWithStringsCallback, TripleStringCallback {
    /**
     * Selects failure handling: 0 makes onFailure drop errors, and any other value shows them on
     * the view.
     */
    public final int mode;
    /**
     * Presenter whose view, player, timeRecords, playDate and pendingDate fields the callbacks
     * read and write; only its view is null-checked.
     */
    public final CloudPlaybackPresenter controller;
    /**
     * When true, a derived seek time comes from a record taken from the end of
     * presenter.timeRecords instead of a scan from index 0.
     */
    public final boolean reverse;

    public PlaybackUrlHandler(CloudPlaybackPresenter controller, boolean reverse, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.reverse = reverse;
    }

    private final void logEvent(int code, String msg) {
    }

    /**
     * With mode 0 the error is ignored; otherwise the view is put in status 1 and the message is
     * shown as error tip type 1.
     */
    @Override
    public final void onFailure(int errorCode, String message) {
        switch (this.mode) {
            case 0:
                break;
            default: {
                CloudPlaybackPresenter presenter = this.controller;
                ((BasePlayBackFragment) (PlaybackView) presenter.view).setVideoViewStatus(1);
                ((BasePlayBackFragment) (PlaybackView) presenter.view).showErrorTip(1, message);
                break;
            }
        }
    }

    /**
     * startTime and endTime are slash-separated with six numeric fields. extraParam is stored
     * before the view check, so it is kept even when nothing else runs.
     */
    @Override // app.callback.device.ListWithStringsCallback
    public void onListAndStrings(ArrayList records, String startTime, String endTime, String extraParam) {
        CloudPlaybackPresenter presenter = this.controller;
        presenter.extraParam = extraParam;
        Object viewRef = presenter.view;
        if (viewRef != null) {
            MultiPlayerController playerController = presenter.player;
            ArrayList recordsRef = presenter.timeRecords;
            // The name is the current time in milliseconds plus .m3u8 under StorageManager's file
            // directory, so each reply normally gets its own playlist file.
            StringBuilder pathBuilder = new StringBuilder();
            StorageManager storage = StorageManager.getInstance();
            pathBuilder.append(storage.getFileDir());
            pathBuilder.append(System.currentTimeMillis());
            pathBuilder.append(".m3u8");
            String filePath = pathBuilder.toString();
            String tag = presenter.TAG;
            FileLogger.logWarn(tag, "postGetVideos path:" + filePath);
            File videoFile = new File(filePath);
            // A leftover file with the same name is removed first, so the append-mode stream below
            // writes into an empty file and never after older content.
            if (videoFile.exists()) {
                videoFile.delete();
            }
            // An I/O failure only prints a stack trace; the flow still goes on to play filePath in
            // whatever state the file is left.
            try {
                if (!videoFile.exists()) {
                    videoFile.getParentFile().mkdirs();
                    videoFile.createNewFile();
                }
                // The records passed in are what become playlist text, while the seek-time
                // derivation below reads presenter.timeRecords instead.
                String playlistContent = VideoPlaylistUtils.buildM3u8Playlist(records);
                FileOutputStream fos = new FileOutputStream(videoFile, true);
                try {
                    // getBytes() encodes with the platform default charset.
                    fos.write(playlistContent.getBytes());
                } finally {
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            // Logs the current seek string with the reply's start and end times before it is
            // possibly replaced.
            StringBuilder logBuilder = new StringBuilder("cameraPlayer-云回放2.0开始-mSeekString：");
            OooO0o_2.OooOoo(logBuilder, presenter.playDate, "; startTime: ", startTime, "; endTime: ");
            CommonHelper.appendAndSend(endTime, tag, logBuilder);
            // No seek time yet: derive one from the start time and the recorded segments
            if (TextUtils.isEmpty(presenter.playDate)) {
                // Without a stored seek time a new one is derived. If startTime does not split
                // into exactly six parts, or presenter.timeRecords is null or empty, playDate
                // stays empty and is still passed to playM3U8. A non-numeric part makes
                // Integer.valueOf throw NumberFormatException, which is not caught here.
                String[] timeParts = startTime.split("/");
                if (timeParts.length == 6) {
                    Integer year = Integer.valueOf(timeParts[0]);
                    Integer month = Integer.valueOf(timeParts[1]);
                    Integer day = Integer.valueOf(timeParts[2]);
                    Integer hour = Integer.valueOf(timeParts[3]);
                    Integer minute = Integer.valueOf(timeParts[4]);
                    Integer second = Integer.valueOf(timeParts[5]);
                    FileLogger.logWarn(tag, "cameraPlayer-云回放2.0开始-开始时间：".concat(startTime));
                    boolean isReverse = this.reverse;
                    // A start time of exactly 00:00:00 makes the seek go to the start of the first
                    // record, or of the last one when reverse is true, keeping year, month and day
                    // from startTime.
                    if (hour.intValue() == 0 && minute.intValue() == 0 && second.intValue() == 0) {
                        if (recordsRef != null && !recordsRef.isEmpty()) {
                            int index = isReverse ? recordsRef.size() - 1 : 0;
                            Object[] args = new Object[6];
                            args[0] = year;
                            args[1] = month;
                            args[2] = day;
                            VideoTimeRecord record = (VideoTimeRecord) recordsRef.get(index);
                            Locale locale = Locale.CHINA;
                            args[3] = record.StartHour;
                            args[4] = record.StartMinute;
                            args[5] = record.StartSecond;
                            // Yields 14 digits: year padded to four, then month, day, hour, minute
                            // and second padded to two; a record starting 8:05:03 gives the time
                            // part 080503.
                            presenter.playDate = String.format(locale, "%04d%02d%02d%02d%02d%02d", args);
                        }
                    } else if (recordsRef != null && !recordsRef.isEmpty()) {
                        // Records are checked in list order and the first one that qualifies wins,
                        // so the result depends on how timeRecords is ordered.
                        if (!isReverse) {
                            for (int i = 0; i < recordsRef.size(); i++) {
                                VideoTimeRecord record2 = (VideoTimeRecord) recordsRef.get(i);
                                // Seconds since midnight: a record starting 08:15:30 gives 8*3600
                                // + 15*60 + 30 = 29730, and one ending 08:45:00 gives 31500.
                                int startTotal = (record2.StartHour * 3600) + (record2.StartMinute * 60) + record2.StartSecond;
                                int endTotal = (record2.EndHour * 3600) + (record2.EndMinute * 60) + record2.EndSecond;
                                FileLogger.logWarn(tag, "start_total = " + startTotal + " end_total = " + endTotal);
                                // target is rebuilt on each pass from the requested hour, minute
                                // and second, and the same value is compared with both bounds of
                                // the record.
                                int target = OooO00o_2.OooO0OO(minute, 60, hour.intValue() * 3600, second.intValue());
                                // A record beginning at or after the requested time means the
                                // request falls before it, so the seek jumps to that record's
                                // start.
                                if (startTotal >= target) {
                                    presenter.playDate = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", year, month, day, Integer.valueOf(record2.StartHour), Integer.valueOf(record2.StartMinute), Integer.valueOf(record2.StartSecond));
                                    break;
                                }
                                // Otherwise, a record ending at or after the requested time
                                // contains it, and the requested time itself is used. If no record
                                // qualifies, playDate stays empty.
                                if (endTotal >= target) {
                                    presenter.playDate = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", year, month, day, hour, minute, second);
                                    break;
                                }
                            }
                            StringBuilder nextDayLog = new StringBuilder("播放下一段需要确切时间: ");
                            CommonHelper.appendAndSend(presenter.playDate, tag, nextDayLog);
                        } else {
                            Object[] args = new Object[6];
                            args[0] = year;
                            args[1] = month;
                            args[2] = day;
                            // With reverse set and a non-midnight start, the requested time is
                            // ignored and the start of the record returned by
                            // MiscUtils.listItemFromEnd(1, ...) is used.
                            VideoTimeRecord record = (VideoTimeRecord) MiscUtils.listItemFromEnd(1, recordsRef);
                            Locale locale = Locale.CHINA;
                            args[3] = record.StartHour;
                            args[4] = record.StartMinute;
                            args[5] = record.StartSecond;
                            presenter.playDate = String.format(locale, "%04d%02d%02d%02d%02d%02d", args);
                        }
                    }
                }
                // Playback starts with whatever playDate holds now, even if empty; then the ruler
                // update is delayed and the file path is recorded in pendingDate.
                presenter.playM3U8(filePath, presenter.playDate);
                ((BasePlayBackFragment) (PlaybackView) viewRef).delayRulerUpdate();
                presenter.pendingDate = filePath;
                StringBuilder playTimeLog = SettingsHelper.logAndRestart(new StringBuilder("cameraPlayer-云回放2.0开始-更新mCurUrl-1："),
                        presenter.pendingDate, tag, "cameraPlayer-云回放2.0开始-播放时间：");
                CommonHelper.appendAndSend(presenter.playDate, tag, playTimeLog);
                // Clearing playDate means the next reply derives a fresh seek time unless playDate
                // has been set again by then.
                presenter.playDate = null;
                playerController.setPaused(true);
            } else {
                // With a stored seek time, only the hour, minute and second fields of startTime
                // and endTime are read; their date parts are ignored.
                String[] parts = startTime.split("/");
                String[] endParts = endTime.split("/");
                if (parts.length == 6 && endParts.length == 6) {
                    Integer startHour = Integer.valueOf(parts[3]);
                    Integer startMinute = Integer.valueOf(parts[4]);
                    Integer startSecond = Integer.valueOf(parts[5]);
                    Integer endHour = Integer.valueOf(endParts[3]);
                    Integer endMinute = Integer.valueOf(endParts[4]);
                    Integer endSecond = Integer.valueOf(endParts[5]);
                    String mPlayDate = presenter.playDate;
                    // playDate is read at character ranges 8–10, 10–12 and 12–14. In the 14-digit
                    // layout written above these are hour, minute and second, so a stored seek
                    // time must keep that layout.
                    int hours = SettingsHelper.parseIntRange(8, 10, mPlayDate);
                    int playTarget = OooO00o_2.OooO0OO(SettingsHelper.parseIntRange(10, 12, mPlayDate), 60, hours * 3600, SettingsHelper.parseIntRange(12, 14, mPlayDate));
                    int startTotal = OooO00o_2.OooO0OO(startMinute, 60, startHour.intValue() * 3600, startSecond.intValue());
                    int endTotal = OooO00o_2.OooO0OO(endMinute, 60, endHour.intValue() * 3600, endSecond.intValue());
                    // Playback starts only when the seek time lies in the reply's range, both ends
                    // inclusive. Otherwise nothing plays, playDate keeps its value and pendingDate
                    // is not updated, though the playlist file was already written.
                    if (startTotal <= playTarget && playTarget <= endTotal) {
                        presenter.playM3U8(filePath, presenter.playDate);
                        ((BasePlayBackFragment) (PlaybackView) viewRef).delayRulerUpdate();
                        presenter.pendingDate = filePath;
                        StringBuilder updateLog2 = new StringBuilder("cameraPlayer-云回放2.0开始-更新mCurUrl-2：");
                        CommonHelper.appendAndSend(presenter.pendingDate, tag, updateLog2);
                        presenter.playDate = null;
                        playerController.setPaused(true);
                    }
                }
            }
        }
    }

    /**
     * Handles a reply that already carries the playlist text. Empty text shows the no-video tip as
     * error type 1 and returns before any file is written.
     */
    @Override // app.callback.device.TripleStringCallback
    public void onStrings(String playlistContent, String startTime, String endTime) {
        CloudPlaybackPresenter presenter = this.controller;
        Object viewRef = presenter.view;
        if (viewRef != null) {
            if (TextUtils.isEmpty(playlistContent)) {
                PlaybackView view = (PlaybackView) viewRef;
                String noVideoTip = FenrofenApplication.instance.getString(R.string.toast_no_video);
                ((BasePlayBackFragment) view).showErrorTip(1, noVideoTip);
                return;
            }
            MultiPlayerController playerController = presenter.player;
            String tag = presenter.TAG;
            ArrayList recordsRef = presenter.timeRecords;
            // Same file handling as in onListAndStrings: the millisecond-named file is recreated
            // empty and the text is written into it, and I/O errors are only printed.
            StringBuilder pathBuilder = new StringBuilder();
            StorageManager storage = StorageManager.getInstance();
            pathBuilder.append(storage.getFileDir());
            pathBuilder.append(System.currentTimeMillis());
            pathBuilder.append(".m3u8");
            String filePath = pathBuilder.toString();
            File videoFile = new File(filePath);
            if (videoFile.exists()) {
                videoFile.delete();
            }
            try {
                if (!videoFile.exists()) {
                    videoFile.getParentFile().mkdirs();
                    videoFile.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(videoFile, true);
                try {
                    fos.write(playlistContent.getBytes());
                } finally {
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            StringBuilder logBuilder = new StringBuilder("cameraPlayer-云回放开始-mSeekString：");
            OooO0o_2.OooOoo(logBuilder, presenter.playDate, "; startTime: ", startTime, "; endTime: ");
            CommonHelper.appendAndSend(endTime, tag, logBuilder);
            // No seek time yet: derive one from the start time and the recorded segments
            if (TextUtils.isEmpty(presenter.playDate)) {
                String[] timeParts = startTime.split("/");
                if (timeParts.length == 6) {
                    int i = 0;
                    Integer year = Integer.valueOf(timeParts[0]);
                    Integer month = Integer.valueOf(timeParts[1]);
                    Integer day = Integer.valueOf(timeParts[2]);
                    Integer hour = Integer.valueOf(timeParts[3]);
                    Integer minute = Integer.valueOf(timeParts[4]);
                    Integer second = Integer.valueOf(timeParts[5]);
                    FileLogger.logWarn(tag, "cameraPlayer-云回放开始-开始时间：".concat(startTime));
                    boolean isReverse = this.reverse;
                    if (hour.intValue() == 0 && minute.intValue() == 0 && second.intValue() == 0) {
                        if (recordsRef != null && !recordsRef.isEmpty()) {
                            int index = isReverse ? recordsRef.size() - 1 : 0;
                            Object[] args = new Object[6];
                            args[0] = year;
                            args[1] = month;
                            args[2] = day;
                            VideoTimeRecord record = (VideoTimeRecord) recordsRef.get(index);
                            Locale locale = Locale.CHINA;
                            args[3] = record.StartHour;
                            args[4] = record.StartMinute;
                            args[5] = record.StartSecond;
                            presenter.playDate = String.format(locale, "%04d%02d%02d%02d%02d%02d", args);
                        }
                    } else if (recordsRef != null && !recordsRef.isEmpty()) {
                        // Unlike onListAndStrings, this forward scan only accepts a record that
                        // starts at or after the requested time. A request inside a record leaves
                        // playDate empty unless a later record qualifies.
                        if (!isReverse) {
                            int end = recordsRef.size();
                            while (i < end) {
                                VideoTimeRecord record2 = (VideoTimeRecord) recordsRef.get(i);
                                int startTotal = (record2.StartHour * 3600) + (record2.StartMinute * 60) + record2.StartSecond;
                                int targetTotal = OooO00o_2.OooO0OO(minute, 60, hour.intValue() * 3600, second.intValue());
                                if (startTotal >= targetTotal) {
                                    presenter.playDate = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", year, month, day, Integer.valueOf(record2.StartHour), Integer.valueOf(record2.StartMinute), Integer.valueOf(record2.StartSecond));
                                    break;
                                }
                                i++;
                            }
                        } else {
                            Object[] args = new Object[6];
                            args[0] = year;
                            args[1] = month;
                            args[2] = day;
                            VideoTimeRecord record = (VideoTimeRecord) MiscUtils.listItemFromEnd(1, recordsRef);
                            Locale locale = Locale.CHINA;
                            args[3] = record.StartHour;
                            args[4] = record.StartMinute;
                            args[5] = record.StartSecond;
                            presenter.playDate = String.format(locale, "%04d%02d%02d%02d%02d%02d", args);
                        }
                    }
                }
                // Playback starts even with an empty playDate; the return below keeps the range
                // check from running for a derived time.
                presenter.playM3U8(filePath, presenter.playDate);
                PlaybackView view2 = (PlaybackView) viewRef;
                ((BasePlayBackFragment) view2).delayRulerUpdate();
                presenter.pendingDate = filePath;
                StringBuilder playTimeLog = SettingsHelper.logAndRestart(new StringBuilder("cameraPlayer-云回放开始-更新mCurUrl-1："),
                        presenter.pendingDate, tag, "cameraPlayer-云回放开始-播放时间：");
                CommonHelper.appendAndSend(presenter.playDate, tag, playTimeLog);
                presenter.playDate = null;
                playerController.setPaused(true);
                return;
            }
            // With a stored seek time, the same inclusive hour-minute-second range check as in
            // onListAndStrings decides whether to play.
            String[] parts = startTime.split("/");
            String[] endParts = endTime.split("/");
            if (parts.length == 6 && endParts.length == 6) {
                Integer startHour = Integer.valueOf(parts[3]);
                Integer startMinute = Integer.valueOf(parts[4]);
                Integer startSecond = Integer.valueOf(parts[5]);
                Integer endHour = Integer.valueOf(endParts[3]);
                Integer endMinute = Integer.valueOf(endParts[4]);
                Integer endSecond = Integer.valueOf(endParts[5]);
                String mPlayDate = presenter.playDate;
                int hours = SettingsHelper.parseIntRange(8, 10, mPlayDate);
                int playTarget = OooO00o_2.OooO0OO(SettingsHelper.parseIntRange(10, 12, mPlayDate), 60, hours * 3600, SettingsHelper.parseIntRange(12, 14, mPlayDate));
                int startTotal = OooO00o_2.OooO0OO(startMinute, 60, startHour.intValue() * 3600, startSecond.intValue());
                int endTotal = OooO00o_2.OooO0OO(endMinute, 60, endHour.intValue() * 3600, endSecond.intValue());
                if (startTotal <= playTarget && playTarget <= endTotal) {
                    presenter.playM3U8(filePath, presenter.playDate);
                    PlaybackView view3 = (PlaybackView) viewRef;
                    ((BasePlayBackFragment) view3).delayRulerUpdate();
                    presenter.pendingDate = filePath;
                    StringBuilder updateLog2 = new StringBuilder("cameraPlayer-云回放开始-更新mCurUrl-2：");
                    CommonHelper.appendAndSend(presenter.pendingDate, tag, updateLog2);
                    presenter.playDate = null;
                    playerController.setPaused(true);
                }
            }
        }
    }
}
