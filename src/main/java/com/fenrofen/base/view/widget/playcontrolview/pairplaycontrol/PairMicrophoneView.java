/*
 * Draws the standard-size intercom button of the pair play-control bar from a stored talk flag.
 * setTalk only records the flag. showNormalState then tags the view with it, enables it at full
 * opacity, reports the enabled state and the flag to the play-control implementation when one
 * exists, and picks the pressed or idle icon and colour.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import app.control.view.PlayMode;

import app.device.FileLogger;

public class PairMicrophoneView extends BasePairPlayControlView {
    /**
     * Read by showNormalState; setTalk changes it without repainting, so a refresh is needed to
     * show it.
     */
    public boolean talking = false;
    @Override
    public final void showNormalState() {
        boolean isTalk = talking;
        tvPlayControl.setTag(isTalk);
        FileLogger.logWarn("PrtpDeviceController", "set tag isTalk:" + isTalk);
        tvPlayControl.setEnabled(true);
        // A null implementation means the state is drawn but not reported.
        if(getPlayControlImp() != null){
            getPlayControlImp().onStateChanged(true, isTalk);
        }
        Context context = getContext();
        tvPlayControl.setAlpha(1.0F);
        if(isTalk) {
            // When talking, only the text colour depends on the style type; the icon is the same
            // in both branches.
            if(getViewStyleType() == PlayMode.NORMAL) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pair_pronunciation_p), null, null);
                tvPlayControl.setTextColor(context.getColor(R.color.color_main));
            }else{
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pair_pronunciation_p), null, null);
                tvPlayControl.setTextColor(context.getColor(R.color.color_baby_monitor_main));
            }
        }else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_pronunciation), null, null);
            tvPlayControl.setTextColor(context.getColor(R.color.btn_com_pair_tools));
        }
    }

    public void setTalk(boolean isTalk) {
        talking = isTalk;
    }

    protected PairMicrophoneView() {
        super(null, null, null, null);
    }
}
