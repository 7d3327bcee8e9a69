/*
 * Forwards a click to its JingleMainActionHandler owner by calling invoke with the clicked view.
 * Mode 0 and every other mode take this same path, so the mode does not change the behaviour.
 */
package app.device.callbacks;

import android.view.View;

import com.fenrofen.device.jingle.JingleMainActivity;

public final class JingleViewClickListener implements View.OnClickListener {
    public final int mode;
    public final JingleMainActionHandler owner;

    public JingleViewClickListener(JingleMainActionHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int i = JingleMainActivity.DEFAULT_VALUE;
                owner.invoke(view);
                break;
            }
            default: {
                int i = JingleMainActivity.DEFAULT_VALUE;
                owner.invoke(view);
                break;
            }
        }
    }
}
