package app.playback;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * PlaybackController under the member names that DeviceController2 implements: its record list
 * is getRecordTimes, muting is setSoundEnabled, stopping playback on a channel is
 * stopLocalPlayback and opening a file is handleSingleStreamFailure. It adds the month loading
 * that the SD card playback pages use.
 */
public abstract class BasePlaybackPresenter extends PlaybackController {

    public BasePlaybackPresenter(Object view, Object presenter, Context context) {
        super(view, presenter, context);
    }

    public abstract void setSoundEnabled(boolean muted);

    public abstract List getRecordTimes();

    public abstract void handleSingleStreamFailure(String path);

    public abstract void stopLocalPlayback(int channel);

    public abstract void loadMonth(int year, int month);

    public abstract ArrayList getMonthData(int numMonth, int value);

    @Override
    public final List getRecordList() {
        return getRecordTimes();
    }

    @Override
    public final void openFile(String path) {
        handleSingleStreamFailure(path);
    }

    @Override
    public final void setMuted2(boolean muted) {
        setSoundEnabled(muted);
    }

    @Override
    public final void setVolume(int channel) {
        stopLocalPlayback(channel);
    }
}
