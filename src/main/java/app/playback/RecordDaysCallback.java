package app.playback;

import com.fenrofen.sdk.callback.IPlaybackDaysCallback;

import java.util.ArrayList;
import java.util.Locale;

import app.device.FileLogger;

/**
 * The SD card's record days of one month for DeviceFragmentHost: kept under the month's yyyyMM key
 * in monthRecords, where the calendar reads them through getMonthData. A failed query leaves the
 * month unloaded, so the calendar asks again.
 */
public final class RecordDaysCallback implements IPlaybackDaysCallback {
    public final DeviceFragmentHost host;
    public final int year;
    public final int month;

    public RecordDaysCallback(DeviceFragmentHost host, int year, int month) {
        this.host = host;
        this.year = year;
        this.month = month;
    }

    @Override
    public void onSuccess(ArrayList<Integer> videoDays) {
        this.host.monthRecords.put(String.format(Locale.CHINA, "%04d%02d", this.year, this.month), videoDays);
    }

    @Override
    public void onFailed(String json) {
        FileLogger.logWarn(this.host.tag, "deviceController-getPlaybackVideoDaysInMonth-failed: " + json);
    }
}
