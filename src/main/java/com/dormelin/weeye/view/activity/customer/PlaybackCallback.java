/*
 * Shows each value of the 100 ms ticker that ClickListener subscribes during recording. The seek
 * bar progress is the tick count and the label reads tick / 10 seconds, so tick 37 shows 3.7
 * followed by the seconds string.
 */
package com.dormelin.weeye.view.activity.customer;

import com.velrizo.smarteye.R;

import app.util.function.ValueConsumer;

public final class PlaybackCallback implements ValueConsumer {
    public final ShortVideoActivity activity;

    public PlaybackCallback(ShortVideoActivity shortVideoActivity) {
        this.activity = shortVideoActivity;
    }

    @Override
    public final void accept(Object obj) {
        Long l = (Long) obj;
        this.activity.seekBar.setProgress(l.intValue());
        this.activity.recordTimeText.setText((l.longValue() / 10.0d) + this.activity.getString(R.string.com_seconds));
    }
}
