/*
 * Drives the lock intercom button: updateButtonState sets the button's tag, enabled flag and top
 * icon, and reports the change to the play-control implementation when one exists. showNormalState
 * reapplies the talking field, and resetState forces the disabled look.
 */
package com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseFeedPlayControlView;
import com.dormelin.weeye.view.fragment.LockLiveFragment;

import app.control.view.PlayMode;

import app.playcontrol.click.PlayControlClickListener;

public class LockBellIntercomView extends BaseFeedPlayControlView {
    /**
     * Only setTalk writes this, and updateButtonState never does.
     */
    public boolean talking = false;
    public static final int BELL_TYPE = 0;

    public LockBellIntercomView(Context context, LockLiveFragment fragment) {
        super(context, "BellIntercomView", PlayMode.NORMAL, fragment);
        tvPlayControl.setCompoundDrawablePadding(0);
        tvPlayControl.setTextSize(0);
        updateButtonState(false, talking);
        tvPlayControl.setOnClickListener(new PlayControlClickListener(this, 7));
    }

    @Override
    public final void showNormalState() {
        updateButtonState(true, talking);
    }

    /**
     * Disabled wins, so enable false shows the blocked icon whatever isTalk is. Otherwise isTalk
     * picks the active icon or the common one.
     */
    public final void updateButtonState(boolean enable, boolean isTalk) {
        tvPlayControl.setTag(isTalk);
        tvPlayControl.setEnabled(enable);
        if (getPlayControlImp() != null) {
            getPlayControlImp().onStateChanged(enable, isTalk);
        }
        if (!enable) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_intercom_lock_block, null), null, null);
            return;
        }
        if (isTalk) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_intercom_lock, null), null, null);
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_intercom_lock_common, null), null, null);
        }
    }

    /**
     * Leaves the talking field untouched, so a later showNormalState restores the last setTalk
     * value.
     */
    public final void resetState() {
        super.invalidate();
        updateButtonState(false, false);
    }

    public void setTalk(boolean talk) {
        talking = talk;
    }
}
