/*
 * Renders the large intercom (talk) button of the pair play-control bar. The constructor draws the
 * enabled, idle state and attaches a click listener. updateButtonState turns an enable flag and a
 * talk flag into the view's tag, enabled state, opacity, icon, label and text colour, and reports
 * both flags to the play-control implementation when one exists. showNormalState repaints from the
 * talking field, so setTalk must run before a normal-state refresh for the pressed look to survive
 * it. disableButton forces the disabled, idle look.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;
import com.dormelin.weeye.view.fragment.BasePairControlFragmentNew;

import app.control.view.PlayControlClickListener2;
import app.control.view.PlayMode;

import app.device.FileLogger;

public class PairMicrophoneLargeView extends BasePairPlayControlView {
    public static final int DEFAULT_MODE = 0;
    /**
     * Last talk state stored by setTalk and read only by showNormalState; updateButtonState never
     * writes it.
     */
    public boolean talking = false;
    /**
     * Fixed at construction; when true the button also shows the intercom label, and each branch
     * below picks a different icon and colour.
     */
    public final boolean isShowIntercomString;

    public PairMicrophoneLargeView(Context context,BasePairControlFragmentNew pairPlayControlCallback, int windowIndex,boolean isShowIntercomString){
        // The base constructor gets the fixed mode string "BellIntercomView" and PlayMode.NORMAL,
        // plus the fragment as callback and the window index.
        super(context, "BellIntercomView", PlayMode.NORMAL,pairPlayControlCallback, windowIndex);
        this.isShowIntercomString = isShowIntercomString;
        // Starts enabled and not talking, so the first look is the idle one.
        updateButtonState(true,false);
        tvPlayControl.setOnClickListener(new PlayControlClickListener2(this, 20));
    }

    @Override
    public final void showNormalState() {
        updateButtonState(true, talking);
    }

    public final void updateButtonState(boolean isEnable, boolean isTalk){
        // Stores the talk flag in the view's tag as a boxed Boolean, before any drawing.
        tvPlayControl.setTag(isTalk);
        FileLogger.logWarn("PrtpDeviceController", "set tag isTalk:" + isTalk);
        tvPlayControl.setEnabled(isEnable);
        // The implementation is optional; when it is null the change is only drawn, not reported.
        if(getPlayControlImp() != null){
            getPlayControlImp().onStateChanged(isEnable, isTalk);
        }
        Context context = getContext();
        // Disabled takes priority over talk: with isEnable false the talk flag reaches only the
        // tag and the callback, never the look.
        if(!isEnable){
            tvPlayControl.setAlpha(0.3F);
            if(isShowIntercomString) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_pronunciation), null, null);
                tvPlayControl.setText(context.getString(R.string.com_Intercom));
                tvPlayControl.setTextColor(context.getColor(R.color.btn_com_pair_tools));
            }else{
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_pronunciation_large), null, null);
                tvPlayControl.setTextColor(context.getColor(R.color.text_title));
            }
        }else{
            tvPlayControl.setAlpha(1);
            if(isTalk) {
                if(isShowIntercomString) {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pair_pronunciation_p), null, null);
                    tvPlayControl.setText(context.getString(R.string.com_Intercom));
                    tvPlayControl.setTextColor(context.getColor(R.color.color_main));
                }else {
                    // Only the text colour depends on the style type; both branches set the same
                    // icon.
                    if(getViewStyleType() == PlayMode.NORMAL) {
                        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pair_pronunciation_large_p), null, null);
                        tvPlayControl.setTextColor(context.getColor(R.color.color_main));
                    }else{
                        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pair_pronunciation_large_p), null, null);
                        tvPlayControl.setTextColor(context.getColor(R.color.color_baby_monitor_main));
                    }
                }
            }else {
                if(isShowIntercomString) {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_pronunciation), null, null);
                    tvPlayControl.setText(context.getString(R.string.com_Intercom));
                    tvPlayControl.setTextColor(context.getColor(R.color.btn_com_pair_tools));
                }else{
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_pronunciation_large), null, null);
                    tvPlayControl.setTextColor(context.getColor(R.color.btn_com_pair_tools));
                }
            }
        }
    }

    public final void disableButton(){
        // Invalidates through the base class, then repaints disabled and idle; the talking field
        // is not reset.
        super.invalidate();
        updateButtonState(false, false);
    }

    public void setTalk(boolean isTalk) {
        talking = isTalk;
    }
}
