/*
 * Drives playback from a time ruler and its scale popup: scale changes zoom the ruler, time values
 * update the HH:mm:ss label, and time changes seek the playback controller, which is play mode 1
 * of the fragment's presenter. Every seek follows one order. If the exact second is available, the
 * controller seeks there. Otherwise a covering record is looked up and posted to the fragment's
 * timeHandler as message 4098, or, when there is none, message 4096 carrying TRUE is posted two
 * seconds later. Each seek branch first clears the fragment's timeUpdateEnabled flag.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VideoTimeRecord;

import java.util.Locale;

import app.schedule.TimeTickListener;
import app.util.CommonUtils2;
import app.util.CommonUtils;
import com.dormelin.weeye.view.pop.ScaleRuleCallback;
import app.playback.PlaybackController2;

/**
 * Scale popup, time bar and request callbacks for {@link ControlPlaybackSdFragment}.
 */
public final class AlarmViewHolder implements ScaleRuleCallback, TimeTickListener {
    public final ControlPlaybackSdFragment fragment;

    public AlarmViewHolder(ControlPlaybackSdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScaleChanged(int scale) {
        fragment.tr_playback.setZoom(scale);
    }

    @Override
    public void onPopDismissed() {
        // Shows the scale icon again when the scale popup closes.
        fragment.iv_scale.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTimeSet(long millis) {
        ControlPlaybackSdFragment controlPlaybackSdFragment = this.fragment;
        // Live time updates are paused and any queued 4096 message is dropped, so it does not
        // arrive after this label update.
        controlPlaybackSdFragment.timeUpdateEnabled = false;
        controlPlaybackSdFragment.timeHandler.removeMessages(4096);

        // The remainder modulo one day gives the time of day: 90,061,000 ms leaves 3,661,000 ms,
        // which is 3,661 s, shown as 01:01:01.
        long millisInDay = millis % 86400000;
        long secs = millisInDay / 1000;
        int hours = (int) (secs / 3600);
        int mins = (int) ((secs % 3600) / 60);
        int seconds = (int) secs % 60;
        controlPlaybackSdFragment.tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(mins), Integer.valueOf(seconds)}));
    }

    @Override
    public void onTimeChanged(long startTime) {
        ControlPlaybackSdFragment controlPlaybackSdFragment = this.fragment;
        Handler handler = controlPlaybackSdFragment.timeHandler;

        // Without a network connection the method stops after a toast, before the label or the
        // playback changes.
        if (!CommonUtils.isNetworkConnected(controlPlaybackSdFragment.getContext())) {
            CommonUtils2.showToastRes(R.string.toast_server_error);
            return;
        }

        // startTime carries a one-day offset that is removed first: 86,400,000 + 3,661,000 gives
        // 3,661 s, shown as 01:01:01.
        long secs = (startTime - 86400000) / 1000;
        int hours = (int) (secs / 3600);
        int mins = (int) ((secs % 3600) / 60);
        int seconds = (int) secs % 60;
        controlPlaybackSdFragment.tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(mins), Integer.valueOf(seconds)}));

        // Play mode 1 is cast to the playback controller; when it is null only the label is
        // updated.
        PlaybackController2 playbackController = (PlaybackController2) controlPlaybackSdFragment.presenter.getPlayModeAt(1);
        if (playbackController != null) {
            // An available second is sought directly, after the video view status is set to 0.
            if (playbackController.isTimeAvailable(hours, mins, seconds)) {
                playbackController.setSeeking(true);
                controlPlaybackSdFragment.timeUpdateEnabled = false;
                controlPlaybackSdFragment.playerListener.onVideoViewStatus(0);
                playbackController.seekTo(hours, mins, seconds);
                return;
            }

            // Otherwise a record covering the time is looked up; no record means a no-video toast
            // and a 4096 message carrying TRUE after two seconds.
            VideoTimeRecord videoTimeRecord = playbackController.getTimeRecord(hours, mins, seconds);
            if (videoTimeRecord == null) {
                CommonUtils2.showToastRes(R.string.toast_no_video);
                playbackController.setSeeking(true);

                controlPlaybackSdFragment.timeUpdateEnabled = false;
                Message obtain = Message.obtain();
                obtain.what = 4096;
                obtain.obj = Boolean.TRUE;
                handler.sendMessageDelayed(obtain, 2000L);
                return;
            }
            controlPlaybackSdFragment.timeUpdateEnabled = false;
            // With a record, message 4098 goes to timeHandler at once, with arg1 2000 and the
            // record as obj.
            Message obtain2 = Message.obtain(handler, 4098, 2000);
            obtain2.obj = videoTimeRecord;
            obtain2.sendToTarget();
        }

    }

    @Override
    public void onStart() {
        ControlPlaybackSdFragment controlPlaybackSdFragment = this.fragment;
        Handler handler = controlPlaybackSdFragment.timeHandler;

        // The ruler is set to 86,398,000 ms, which is 23:59:58, the same second sought below,
        // while the label shows 00:00:00.
        controlPlaybackSdFragment.tr_playback.setCurrentTimeMillis(86398000L);
        TextView textView = controlPlaybackSdFragment.tv_time;
        Locale locale = Locale.CHINA;
        Integer num = 0;
        textView.setText(String.format(locale, "%02d:%02d:%02d", new Object[]{num, num, num}));
        // Seeking only happens when seekEnabled is set; otherwise only the ruler and the label
        // change.
        if (controlPlaybackSdFragment.seekEnabled) {
            PlaybackController2 playbackController = (PlaybackController2) controlPlaybackSdFragment.presenter.getPlayModeAt(1);
            if (playbackController == null) {
                return;
            }
            // Same branches as onTimeChanged, except that the record is fetched before the
            // availability check and any pending 4096 message is removed before a new one is
            // posted.
            VideoTimeRecord videoTimeRecord = playbackController.getTimeRecord(23, 59, 58);
            if (playbackController.isTimeAvailable(23, 59, 58)) {
                playbackController.setSeeking(true);
                controlPlaybackSdFragment.timeUpdateEnabled = false;
                controlPlaybackSdFragment.playerListener.onVideoViewStatus(0);
                playbackController.seekTo(23, 59, 58);
                return;
            }
            if (videoTimeRecord == null) {
                CommonUtils2.showToastRes(R.string.toast_no_video);
                playbackController.setSeeking(true);

                controlPlaybackSdFragment.timeUpdateEnabled = false;
                Message obtain = Message.obtain();
                obtain.what = 4096;
                obtain.obj = Boolean.TRUE;
                handler.removeMessages(4096);
                handler.sendMessageDelayed(obtain, 2000L);
                return;
            }
            controlPlaybackSdFragment.timeUpdateEnabled = false;
            Message obtain2 = Message.obtain(handler, 4098, 2000);
            obtain2.obj = videoTimeRecord;
            obtain2.sendToTarget();
        }

    }

    @Override
    public void onStop() {
        ControlPlaybackSdFragment controlPlaybackSdFragment = this.fragment;
        Handler handler = controlPlaybackSdFragment.timeHandler;

        // The ruler moves to 1,000 ms, which is 00:00:01, the second sought below; unlike onStart,
        // this runs without checking seekEnabled.
        controlPlaybackSdFragment.tr_playback.setCurrentTimeMillis(1000L);
        TextView textView = controlPlaybackSdFragment.tv_time;
        Locale locale = Locale.CHINA;
        Integer num = 0;
        textView.setText(String.format(locale, "%02d:%02d:%02d", new Object[]{num, num, num}));

        PlaybackController2 playbackController = (PlaybackController2) controlPlaybackSdFragment.presenter.getPlayModeAt(1);
        if (playbackController == null) {
            return;
        }

        VideoTimeRecord videoTimeRecord = playbackController.getTimeRecord(0, 0, 1);
        if (playbackController.isTimeAvailable(0, 0, 1)) {
            playbackController.setSeeking(true);
            controlPlaybackSdFragment.timeUpdateEnabled = false;
            controlPlaybackSdFragment.playerListener.onVideoViewStatus(0);
            playbackController.seekTo(0, 0, 1);
            return;
        }

        // No record posts the delayed 4096 message without the no-video toast that onStart shows.
        if (videoTimeRecord == null) {
            playbackController.setSeeking(true);

            controlPlaybackSdFragment.timeUpdateEnabled = false;
            Message obtain = Message.obtain();
            obtain.what = 4096;
            obtain.obj = Boolean.TRUE;
            handler.removeMessages(4096);
            handler.sendMessageDelayed(obtain, 2000L);
            return;
        }
        controlPlaybackSdFragment.timeUpdateEnabled = false;
        Message obtain2 = Message.obtain(handler, 4098, 2000);
        obtain2.obj = videoTimeRecord;
        obtain2.sendToTarget();
    }
}
