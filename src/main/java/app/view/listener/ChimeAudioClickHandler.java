/*
 * Forwards a click to ChimeAudioActivity.onClick. The action number is stored, but cases 0 to 2
 * and the default all make the same call, so the activity has to tell the buttons apart by the
 * view it receives.
 */
package app.view.listener;

import android.view.View;

import click.ViewClickListener;
import com.dormelin.weeye.view.activity.setting.chime.ChimeAudioActivity;

public final class ChimeAudioClickHandler extends ViewClickListener {

    /**
     * Chooses a case in onClick, although every case leads to the same call.
     */
    public final int action;
    public final ChimeAudioActivity activity;

    public ChimeAudioClickHandler(ChimeAudioActivity chimeAudioActivity, int action) {
        this.action = action;
        this.activity = chimeAudioActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onClick(view);
                return;
            case 1:
                activity.onClick(view);
                return;
            case 2:
                activity.onClick(view);
                return;
            default:
                activity.onClick(view);
                return;
        }
    }
}
