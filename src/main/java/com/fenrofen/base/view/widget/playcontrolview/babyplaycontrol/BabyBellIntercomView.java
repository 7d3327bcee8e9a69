/*
 * A baby-monitor bell-intercom button tied to a BabyMrdaFragment. The constructor draws it
 * disabled and attaches a shared click listener with action 3. showNormalState passes the talking
 * flag, set through setTalk, as the selection, so the button comes back selected if talking was
 * true. updateState reports each change to the play-control implementation, when one is present,
 * before it swaps the icon.
 */
package com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseBabyPlayControlView;
import com.dormelin.weeye.view.fragment.BabyMrdaFragment;

import app.control.view.PlayControlClickListener2;

public class BabyBellIntercomView extends BaseBabyPlayControlView {

    public static final int DEFAULT_STATE = 0;
    /**
     * updateState does not read this flag; only showNormalState passes it in as the selection.
     */
    public boolean talking = false;

    public BabyBellIntercomView(Context context, BabyMrdaFragment fragment) {
        super(context, "BellIntercomView", fragment);
        updateState(false, false);
        // shared click listener; the int selects the action
        tvPlayControl.setOnClickListener(new PlayControlClickListener2(this, 3));
    }

    public final void disableView() {
        super.invalidate();
        updateState(false, false);
    }

    public void setTalk(boolean talk) {
        talking = talk;
    }

    @Override
    public final void showNormalState(){
        updateState(true, talking);
    }

    public final void updateState(boolean enable, boolean isSelected) {
        tvPlayControl.setTag(isSelected);
        tvPlayControl.setEnabled(enable);

        // Guards against calls made while no play-control implementation is attached.
        if (getPlayControlImp() != null) {
            getPlayControlImp().onStateChanged(enable, isSelected);
        }
        // Only enabled and selected gets the _p icon; disabled and enabled-unselected both show
        // _n.
        if (!enable) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                    getContext().getResources().getDrawable(R.drawable.ic_pronunciation_baby_n, null), null, null);
        } else if (isSelected) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                    getContext().getResources().getDrawable(R.drawable.ic_pronunciation_baby_p, null), null, null);
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                    getContext().getResources().getDrawable(R.drawable.ic_pronunciation_baby_n, null), null, null);
        }
    }

}
