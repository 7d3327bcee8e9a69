package app.playback;

import android.os.Handler;
import android.os.Message;

import com.fenrofen.sdk.bean.VideoTimeRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.util.TimeSlotManager;

/**
 * The main-looper callbacks of PlaybackCloudControlMode. Mode 0 (msgHandler) switches the day on
 * message 4097; any other mode (uiHandler) loads a month's days on 113 and moves the ruler on 4099.
 * Message 4100 (no alarm record left for the day) needs nothing here: loadAlarmRecords has already
 * handed the empty list to the player and posted EmptyStateS.
 */
public final class PlaybackHandler implements Handler.Callback {
    public final PlaybackCloudControlMode owner;
    public final int mode;

    public PlaybackHandler(PlaybackCloudControlMode owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        PlaybackCloudControlMode owner = this.owner;
        switch (mode) {
            case 0: {
                if (msg.what == 4097) {
                    owner.player.onStreamChanged(0);
                    // A null date queries nothing.
                    Date selected = (Date) msg.obj;
                    if (selected != null) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(selected);
                        int year = cal.get(Calendar.YEAR);
                        // Calendar months are zero-based: March 5, 2024 gives 2024, 3, 5.
                        int month = cal.get(Calendar.MONTH) + 1;
                        int day = cal.get(Calendar.DAY_OF_MONTH);
                        owner.device.year = year;
                        owner.device.month = month;
                        owner.device.day = day;
                        owner.queryRecords(year, month, day, false);
                        // The old day's records are dropped while the query runs.
                        owner.alarmRecords.clear();
                        owner.timeRecords.clear();
                        owner.player.onRecordListLoaded(2, new ArrayList());
                    }
                }
                return false;
            }
            default: {
                int what = msg.what;
                if (what == 113) {
                    // loadMonth puts the year in arg1 and the month in arg2.
                    owner.queryMonthRecords(msg.arg1, msg.arg2);
                } else if (what == 4099) {
                    long progressMs = (Long) msg.obj;
                    // The progress is the time of day in milliseconds; zero is ignored.
                    if (progressMs != 0L && owner.player != null) {
                        VideoTimeRecord rec = TimeSlotManager.secondsToRecord(owner.curSegment, progressMs / 1000L);
                        owner.player.freshCurPlayTime(2, rec.StartHour, rec.StartMinute, rec.StartSecond);
                    }
                }
                return false;
            }
        }
    }
}
