/*
 * Runnable that applies a deferred UI update whose meaning depends on type. Type 0 treats target
 * as a PPSMediaPlayer and reports a video size. Any other type treats target as a DelayedUiTask
 * wrapping a LocalRecordingActivity and refreshes the playback progress shown in its voice list.
 */
package com.dormelin.weeye.widget.media;

import com.fenrofen.base.entity.app_bean.RecordVoice;
import com.dormelin.weeye.view.activity.setting.ixnelix.LocalRecordingActivity;
import com.dormelin.weeye.view.adapter.RecordVoiceAdapter;

import java.util.ArrayList;

import app.cloud.callback.DelayedUiTask;

public final class UiUpdateTask implements Runnable {
    public final int current;
    public final Object target;
    public final int total;
    public final int type;

    public UiUpdateTask(Object target, int current, int total, int type) {
        this.type = type;
        this.target = target;
        this.current = current;
        this.total = total;
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (this.type) {
            case 0:
                PPSMediaPlayer player = (PPSMediaPlayer) this.target;
                if (player.videoSizeListener != null) {
                    // current and total serve as width and height, and are passed again as the
                    // last two arguments. Nothing is reported without a size listener.
                    player.videoSizeListener.onVideoSizeChanged(player, this.current, this.total, this.current, this.total);
                    return;
                }
                return;
            default:
                // target must be a DelayedUiTask whose target is the activity, or the casts throw
                // ClassCastException.
                LocalRecordingActivity activity = (LocalRecordingActivity) ((DelayedUiTask) this.target).getTarget();
                RecordVoiceAdapter adapter = activity.adapter;
                int playingPosition = activity.playPosition;
                // total must be non-zero. For example, current 30 of total 120 gives 25, and 1 of
                // 3 gives 33 because integer division truncates.
                int progress = this.current * 100 / this.total;
                ArrayList list = adapter.voices;
                // only the item being played shows progress
                for (int i = 0; i < list.size(); i++) {
                    if (i == playingPosition) {
                        ((RecordVoice) list.get(i)).setPlaying(true);
                        ((RecordVoice) list.get(i)).setProgress(progress);
                    } else {
                        ((RecordVoice) list.get(i)).setPlaying(false);
                        ((RecordVoice) list.get(i)).setProgress(0);
                    }
                }
                // Every item may have changed, so the whole list is redrawn.
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
