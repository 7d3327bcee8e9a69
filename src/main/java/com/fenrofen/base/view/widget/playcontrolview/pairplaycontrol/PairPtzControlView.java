/*
 * Draws the button labelled with the ptz string in the pair play-control bar. updatePtzState sets
 * the label, the theme colour list, a default icon, the enabled state and opacity. Only when
 * fourCameraType is set does it then override the text colour and icon with a pressed or plain
 * variant chosen by ptzShow. setFourCameraType and setPtzShow only store their flags, so
 * updatePtzState or disablePtz must follow for a change to show.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;
import android.content.res.ColorStateList;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class PairPtzControlView extends BasePairPlayControlView {
    public static final int DEFAULT_MODE = 0;

    public boolean checked = false;
    /**
     * When true, updatePtzState replaces the theme colour list and the default icon with a fixed
     * colour and icon chosen by ptzShow.
     */
    public boolean fourCameraType = false;
    /**
     * Read only when fourCameraType is true.
     */
    public boolean ptzShow = false;

    public PairPtzControlView(Context context, String mode, PlayMode fullScreenMode, PlayControlCallback playControlCallback) {
        super(context, mode, fullScreenMode, playControlCallback);
    }

    public final void updatePtzState(boolean isEnable){
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(3, getContext());
        tvPlayControl.setText(getContext().getString(R.string.com_ptz));
        tvPlayControl.setTextColor(colorStateList);
        // Both branches load the same icon.
        if (getViewStyleType() == PlayMode.NORMAL) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.btn_pair_cloud_control_w), null, null);
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.btn_pair_cloud_control_w), null, null);
        }

        // Opacity follows the enable flag; the four-camera override below leaves it alone.
        tvPlayControl.setEnabled(isEnable);
        if(!isEnable) {
            tvPlayControl.setAlpha(0.3F);
        }else{
            tvPlayControl.setAlpha(1.0F);
        }
        // Runs after the enabled state is set, so a disabled four-camera button still gets the
        // ptzShow look at 30% opacity, e.g. disabled with ptzShow true shows the pressed icon in
        // the main colour.
        if(fourCameraType){
            if(ptzShow){
                // getColor yields one colour, so the text no longer changes with the enabled or
                // pressed state the way the theme colour list did.
                tvPlayControl.setTextColor(getContext().getResources().getColor(R.color.color_main));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_pair_cloud_control_p), null, null);
            }else{
                tvPlayControl.setTextColor(getContext().getResources().getColor(R.color.font_dark));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_pair_cloud_control_d), null, null);
            }
        }
    }

    public final void disablePtz(){
        // Base invalidate first, then the disabled redraw.
        super.invalidate();
        updatePtzState(false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFourCameraType(boolean fourCameraType) {
        this.fourCameraType = fourCameraType;
    }

    public void setPtzShow(boolean ptzShow) {
        this.ptzShow = ptzShow;
    }
}
