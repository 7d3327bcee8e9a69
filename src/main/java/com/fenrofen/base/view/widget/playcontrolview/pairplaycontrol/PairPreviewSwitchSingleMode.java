/*
 * Draws the zoom/fixed switch button of the pair play-control bar. updateZoomState sets the theme
 * colour list, the zoom label and a default icon, then the enabled state and opacity, and finally
 * the zoom or fixed label and icon according to the public fixedMode field. fixedMode has no
 * setter and is read only during an update, so callers change it directly and then call
 * updateZoomState or disableZoom. showNormalState and showDisabledState add full or 30% opacity
 * after the base behaviour.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class PairPreviewSwitchSingleMode extends BasePairPlayControlView {
    public static final int DEFAULT_MODE = 0;
    /**
     * False shows the zoom label and icon, true the fixed label and icon, whether or not the
     * button is enabled.
     */
    public boolean fixedMode = false;

    public PairPreviewSwitchSingleMode(Context context, String mode, PlayMode fullScreenMode, PlayControlCallback playControlCallback) {
        super(context, mode, fullScreenMode, playControlCallback);
    }

    @Override
    public final void showNormalState() {
        super.showNormalState();
        tvPlayControl.setAlpha(1.0F);
    }

    @Override
    public final void showDisabledState() {
        super.showDisabledState();
        tvPlayControl.setAlpha(0.3F);
    }

    public final void updateZoomState(boolean isEnable){
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(3, getContext());
        tvPlayControl.setText(getContext().getString(R.string.device_double_camera_play_zoom));
        tvPlayControl.setTextColor(colorStateList);
        // Default icon; every path below replaces it with the zoom or fixed icon before the method
        // returns.
        Drawable startDrawable = getContext().getResources().getDrawable(R.drawable.btn_pair_aov_rt);
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, startDrawable, null, null);
        tvPlayControl.setEnabled(isEnable);
        // The enable flag sets only the opacity; the label and icon choice depends on fixedMode
        // alone and is the same in both branches.
        if(!isEnable) {
            tvPlayControl.setAlpha(0.3F);
            if(!fixedMode){
                tvPlayControl.setText(getContext().getString(R.string.device_double_camera_play_zoom));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_camera_zoom), null, null);
            }else{
                tvPlayControl.setText(getContext().getString(R.string.device_double_camera_play_fixed));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_camera_fixed), null, null);
            }
        }else{
            tvPlayControl.setAlpha(1.0F);
            if(!fixedMode){
                tvPlayControl.setText(getContext().getString(R.string.device_double_camera_play_zoom));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_camera_zoom), null, null);
            }else{
                tvPlayControl.setText(getContext().getString(R.string.device_double_camera_play_fixed));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_camera_fixed), null, null);
            }
        }
    }

    public final void disableZoom(){
        // Invalidates through the base class, then redraws disabled; fixedMode is kept, so the
        // disabled button still shows the current mode.
        super.invalidate();
        updateZoomState(false);
    }
}
