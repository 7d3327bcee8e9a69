/*
 * Forwards every click to ChimeSDManageActivity.onClick. Actions 0, 1 and the default all make the
 * same call, so the activity must identify the button from the view argument.
 */
package app.view.listener;

import android.view.View;

import click.ViewClickListener;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDManageActivity;

public final class ChimeSDManageClickHandler extends ViewClickListener {

    public final int action;
    public final ChimeSDManageActivity activity;

    public ChimeSDManageClickHandler(ChimeSDManageActivity chimeSDManageActivity, int action) {
        this.action = action;
        this.activity = chimeSDManageActivity;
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
            default:
                activity.onClick(view);
                return;
        }
    }
}
