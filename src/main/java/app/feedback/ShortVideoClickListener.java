/*
 * Forwards each click to ShortVideoActivity.onClick. Every type value takes the same path, so type
 * only tells instances apart and does not change behaviour.
 */
package app.feedback;

import android.view.View;

import com.dormelin.weeye.view.activity.customer.ShortVideoActivity;

import click.ViewClickListener;
public final class ShortVideoClickListener extends ViewClickListener {
    public final int type;
    public final ShortVideoActivity activity;

    public ShortVideoClickListener(ShortVideoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ShortVideoActivity activity = this.activity;
        // All five branches make the identical call.
        switch (type) {
            case 0:
                activity.onClick(v);
                return;
            case 1:
                activity.onClick(v);
                return;
            case 2:
                activity.onClick(v);
                return;
            case 3:
                activity.onClick(v);
                return;
            default:
                activity.onClick(v);
        }
    }
}
