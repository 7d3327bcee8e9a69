/*
 * Implements the record-video button, whose on/off state lives in the inner text view's tag.
 * updateRecordState redraws from that state, and onRecordClick flips it and asks the play-control
 * callback to start or stop recording. showNormalState resets the button to enabled and idle, and
 * setTvEnabled reapplies the stored recording flag after calling the base setTvEnabled.
 */
package com.fenrofen.base.view.widget.playcontrolview.petplaycontrol;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePetPlayControlView;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

import app.device.FileLogger;

public class PetRecordVideoView extends BasePetPlayControlView {

    public PetRecordVideoView(Context context, String tag, PlayMode playMode, PlayControlCallback playControlCallback) {
        super(context,tag,playMode,playControlCallback);
    }


    @Override
    public final void showNormalState() {
        updateRecordState(true,false);
    }


    /**
     * Unlike the alarm toggles, this also sets the view's selected state to isOpen and logs every
     * call.
     */
    public final void updateRecordState(boolean isEnbled, boolean isOpen){
        FileLogger.logWarn("sdfsdf RecordVideoView",isEnbled + "      " + isOpen);
        tvPlayControl.setEnabled(isEnbled);
        tvPlayControl.setSelected(isOpen);
        // the tag keeps whether recording is running
        tvPlayControl.setTag(isOpen);
        if (!isEnbled){
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable( R.drawable.ic_record_unenabled, null), null, null);
            tvPlayControl.setTextColor(getContext().getColor(R.color.font_new_medium_translucent));
        }else{
            if (isOpen){
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable( R.drawable.ic_record_pressed, null), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.btm_txt_checked));
            }else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable( R.drawable.ic_record, null), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.color_pet_gray));
            }
        }
    }

    public final static int DEFAULT_VALUE = 0;

    /**
     * Expects the Boolean tag set by updateRecordState. The icon flips first and the command then
     * follows the old value: for example, tag true (recording) redraws the idle icon and calls
     * stopRecordVideo.
     */
    public final void onRecordClick(View v) {
        boolean isOpen = (boolean) v.getTag();
        updateRecordState(true,!isOpen);
        if (isOpen) {
            getPlayControlImp().stopRecordVideo();
        } else {
            getPlayControlImp().startRecordVideo();
        }
    }


    @Override
    public void setTvEnabled(boolean enabled){
        super.setTvEnabled(enabled);
        // A tag not yet set is read as false, so enabling before any record call shows the idle
        // icon.
        Object o = tvPlayControl.getTag();
        updateRecordState(enabled,o!=null?(boolean) o:false);
    }


    // deliberately empty
    @Override
    public final void invalidate() {

    }

}
