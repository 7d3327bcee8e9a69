/*
 * Drives the AOV frame-rate button. The public aovType field is the shared state between the
 * methods. setVideoAOVType writes aovType and shows the matching label and icon at once.
 * updateState and refresh rebuild the whole look from aovType, so the chosen rate survives a
 * redraw. Enabled state and alpha are set only in updateState, which refresh calls with false.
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

public class PairAovVideoTypeView extends BasePairPlayControlView {

    // 0 = common frame rate, 1 = low frame rate
    public int aovType;

    public PairAovVideoTypeView(Context context, String viewName,PlayMode viewStyleType,PlayControlCallback playControlCallback) {
        super(context, viewName,viewStyleType,playControlCallback);
    }

    /**
     * Resets the view to the common-fps label, dark theme colour and real-time icon, then sets the
     * enabled flag and alpha (1.0 or 0.3). It then reapplies the label and icon for aovType, and
     * any value other than 0 is shown as low frame rate. The text colour set at the top is not
     * changed by the branches.
     */
    public final void updateState(boolean enabled) {
        ColorStateList colorStateDark = CommonUtils2.getThemeColorState(3, getContext());
        tvPlayControl.setText(getContext().getString(R.string.device_play_video_common_fps));
        tvPlayControl.setTextColor(colorStateDark);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.btn_pair_aov_rt);
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        tvPlayControl.setEnabled(enabled);
        if (!enabled) {
            tvPlayControl.setAlpha(0.3f);
            if (aovType == 0 ) {
                tvPlayControl.setText(getContext().getString(R.string.device_play_video_common_fps));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_aov_rt), null, null);
            } else {
                tvPlayControl.setText(getContext().getString(R.string.device_play_video_low_fps));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_aov_low), null, null);
            }
        } else {
            tvPlayControl.setAlpha(1.0f);
            if (aovType == 0) {
                tvPlayControl.setText(getContext().getString(R.string.device_play_video_common_fps));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_aov_rt), null, null);
            } else {
                tvPlayControl.setText(getContext().getString(R.string.device_play_video_low_fps));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_aov_low), null, null);
            }
        }
    }

    /**
     * Redraws through the base invalidate, then shows the disabled look while keeping aovType. For
     * example, after setVideoAOVType(true), a refresh shows the low-fps label and icon at 0.3
     * alpha.
     */
    public final void refresh() {
        super.invalidate();
        updateState(false);
    }

    /**
     * Records the rate in aovType so that later updateState calls reproduce it. Label and icon
     * change immediately, while the enabled flag and alpha are left as they are.
     */
    public void setVideoAOVType(boolean isLow) {
        if (isLow){
            aovType = 1;
            tvPlayControl.setText(getContext().getString(R.string.device_play_video_low_fps));
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_aov_low), null, null);
        } else {
            aovType = 0;
            tvPlayControl.setText(getContext().getString(R.string.device_play_video_common_fps));
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_aov_rt), null, null);
        }
    }
}
