/*
 * Reacts to record list events for a PlaybackController2. A selected record is passed to the
 * player listener and stored as the adapter's selectedRecord, and notifyDataSetChanged then
 * redraws the list. An accepted value is cast to Uri, and the listener's onFinish is called.
 */
package app.playback;

import android.net.Uri;

import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.adapter.AlarmRecordAdapter;
import com.dormelin.weeye.view.adapter.OnRecordClickListener;

import app.util.function.ValueConsumer;

public final class VideoRecordListener implements OnRecordClickListener, ValueConsumer {
    public final PlaybackController2 owner;

    public VideoRecordListener(PlaybackController2 controller) {
        super();
        owner = controller;
    }

    @Override

    public void onRecordSelected(VideoTimeRecord videoTimeRecord) {
        PlaybackController2 controller = owner;
        controller.playerListener.onRecordSelected(videoTimeRecord);
        AlarmRecordAdapter adapter = controller.alarmAdapter;
        adapter.selectedRecord = videoTimeRecord;
        adapter.notifyDataSetChanged();
    }

    @Override

    public void accept(Object obj) {
        Uri uri = (Uri) obj;
        owner.playerListener.onFinish();
    }
}
