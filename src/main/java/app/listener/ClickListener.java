package app.listener;

import android.view.View;

import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity;

import app.util.DisplayUtils;

/**
 * A click on a playback screen's control; kind 11 is TimeLapsePlayBackActivity's full-screen
 * button: the screen turns to landscape, or back to portrait, as the vlog screen's full-screen
 * button does, while the screen allows rotation. The requested orientation is kept as the
 * orientation listener's one-shot skip value (channelIndex), so the sensor doesn't turn it back
 * at once.
 */
public final class ClickListener implements View.OnClickListener {
    public final TimeLapsePlayBackActivity activity;
    public final int kind;

    public ClickListener(TimeLapsePlayBackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (!activity.autoRotate) {
            return;
        }
        if (!DisplayUtils.isPortraitOrientation(activity)) {
            activity.setRequestedOrientation(1);
            activity.channelIndex = 1;
        } else {
            activity.setRequestedOrientation(0);
            activity.channelIndex = 0;
        }
    }
}
