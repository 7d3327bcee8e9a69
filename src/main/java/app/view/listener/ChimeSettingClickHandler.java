/*
 * Forwards clicks from the chime settings screen to ChimeSettingActivity. Actions 0 through 5 all
 * call onClick with the view, which leaves the activity to tell the buttons apart; any other
 * action value calls onDeleteChime instead.
 */
package app.view.listener;

import android.view.View;

import click.ViewClickListener;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity;

public final class ChimeSettingClickHandler extends ViewClickListener {

    public final int action;
    public final ChimeSettingActivity activity;

    public ChimeSettingClickHandler(ChimeSettingActivity chimeSettingActivity, int action) {
        this.action = action;
        this.activity = chimeSettingActivity;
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
            case 3:
                activity.onClick(view);
                return;
            case 4:
                activity.onClick(view);
                return;
            case 5:
                activity.onClick(view);
                return;
            // Any number outside 0 to 5, including a negative one, reaches onDeleteChime.
            default:
                activity.onDeleteChime(view);
                return;
        }
    }
}
