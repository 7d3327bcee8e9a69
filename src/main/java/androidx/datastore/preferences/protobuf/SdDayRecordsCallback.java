package androidx.datastore.preferences.protobuf;

import com.dormelin.utils.FenrofenExecutors;
import com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment;
import com.dormelin.weeye.view.fragment.PairSdPlayBackFragment;
import com.dormelin.weeye.view.fragment.PlaybackSdFragment;
import com.fenrofen.sdk.bean.VideoTimeRecord;

import org.json.JSONException;

import java.util.ArrayList;

import app.callback13.StringCallback;
import app.device.JsonListParser;
import app.json.SafeJsonObject;

/**
 * The answer of one day's SD-card records (FenrofenDeviceController.getPlaybackVideoTimesInDay), by
 * kind: 2, ControlPlaybackSdFragment's date dialog; 4, PlaybackSdFragment's; 3,
 * PairSdPlayBackFragment's date change. The reply is parsed as the day's records
 * (JsonListParser.parseTimeRecords) and, on the main thread, goes to the page: kind 2 to its record
 * list and time ruler, kind 4 to its record list, each with the loading switched off; kind 3 to the
 * page's list (onListLoaded) with the loading closed. A failure switches the loading off; kind 3
 * shows the failed state with its retry (setVideoViewStatus 1, onErrorRetry asks the day again).
 */
public final class SdDayRecordsCallback implements StringCallback {
    public final Object owner;
    public final int year;
    public final int month;
    public final int day;
    public final int kind;

    public SdDayRecordsCallback(Object owner, int year, int month, int day, int kind) {
        this.owner = owner;
        this.year = year;
        this.month = month;
        this.day = day;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String json) {
        final ArrayList<VideoTimeRecord> records;
        try {
            records = JsonListParser.parseTimeRecords(new SafeJsonObject(json, 0));
        } catch (JSONException e) {
            onName(e.getMessage());
            return;
        }
        FenrofenExecutors.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                switch (kind) {
                    case 2: {
                        ControlPlaybackSdFragment fragment = (ControlPlaybackSdFragment) owner;
                        fragment.playerListener.setLoading(false);
                        fragment.setRecordList(records);
                        fragment.setVideoTimeSlots(records);
                        break;
                    }
                    case 4: {
                        PlaybackSdFragment fragment = (PlaybackSdFragment) owner;
                        fragment.playbackListener.setLoading(false);
                        fragment.recordAdapter.records.clear();
                        fragment.recordAdapter.records.addAll(records);
                        fragment.recordAdapter.notifyDataSetChanged();
                        break;
                    }
                    default: {
                        PairSdPlayBackFragment fragment = (PairSdPlayBackFragment) owner;
                        if (fragment.getPlayBackActivity() != null) {
                            fragment.getPlayBackActivity().dismissLoading();
                        }
                        fragment.onListLoaded(year, records);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onName(String message) {
        FenrofenExecutors.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                switch (kind) {
                    case 2:
                        ((ControlPlaybackSdFragment) owner).playerListener.setLoading(false);
                        break;
                    case 4:
                        ((PlaybackSdFragment) owner).playbackListener.setLoading(false);
                        break;
                    default: {
                        PairSdPlayBackFragment fragment = (PairSdPlayBackFragment) owner;
                        if (fragment.getPlayBackActivity() != null) {
                            fragment.getPlayBackActivity().dismissLoading();
                        }
                        fragment.setVideoViewStatus(1);
                        break;
                    }
                }
            }
        });
    }
}
