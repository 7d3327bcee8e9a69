/*
 * Keeps an intercom button's enabled state, tag and top icon in line with two flags. updateIcon
 * stores the mode flag as the button's tag and sets enabled. When a play-control implementation
 * exists, it passes both flags to it, then picks one of three drawables. showNormalState enables
 * the button using the talk flag kept by setTalk, and resetState runs the base invalidate and then
 * disables the button with mode false.
 */
package com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseHuntPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class HuntBellIntercomView extends BaseHuntPlayControlView {
    public static final int MODE_DEFAULT = 0;
    /**
     * The mode that showNormalState hands to updateIcon; setting it through setTalk does not
     * redraw anything until showNormalState runs.
     */
    public boolean isT;

    public HuntBellIntercomView(Context context, String flag, PlayMode mode, PlayControlCallback playControlCallback) {
        super(context, flag, mode, playControlCallback);

    }


    @Override
    public final void showNormalState() {
        updateIcon(true, isT);

    }

    public final void updateIcon(boolean b, boolean currentMode) {
        tvPlayControl.setTag(currentMode);
        tvPlayControl.setEnabled(b);

        if (null != getPlayControlImp()) {
            getPlayControlImp().onStateChanged(b, currentMode);
        }

        // A disabled button always shows ic_pronunciation_new_d, whatever currentMode is;
        // updateIcon(false, true) still tags the button true and reports true to the callback.
        if (!b) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_pronunciation_new_d, null), null, null);
        } else {
            if (currentMode) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_pronunciation_new_p, null), null, null);
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_pronunciation_new_n, null), null, null);
            }
        }
    }


    public final void resetState() {
        super.invalidate();
        updateIcon(false, false);
    }

    public void setTalk(boolean talk) {
        isT = talk;
    }


}
