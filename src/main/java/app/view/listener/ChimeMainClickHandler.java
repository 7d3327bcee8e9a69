/*
 * Forwards clicks to ChimeMainActivity: action 0 calls onClick with the view, and any other action
 * calls onBackClick.
 */
package app.view.listener;

import android.view.View;

import click.ViewClickListener;
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity;

public final class ChimeMainClickHandler extends ViewClickListener {

    public final int action;
    public final ChimeMainActivity activity;

    public ChimeMainClickHandler(ChimeMainActivity chimeMainActivity, int action) {
        this.action = action;
        this.activity = chimeMainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0, not only 1, reaches onBackClick.
        switch (action) {
            case 0:
                activity.onClick(view);
                return;
            default:
                activity.onBackClick(view);
                return;
        }
    }
}
