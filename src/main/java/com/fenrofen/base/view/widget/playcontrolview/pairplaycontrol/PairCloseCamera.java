/*
 * Shows the camera-lens switch in the pair play-control bar. updateState stores lensOn as the text
 * view's tag, sets the enabled flag and then chooses the look. When disabled, it shows the lens-on
 * label and normal icon in font_dark at 0.3 alpha. When enabled with lensOn true, it shows the
 * same at full alpha. When enabled with lensOn false, it shows the pressed icon, main colour and
 * lens-off label. refresh redraws and then resets the view to disabled with lensOn false.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class PairCloseCamera extends BasePairPlayControlView {

    public PairCloseCamera(Context context, String viewName, PlayMode viewStyleType, PlayControlCallback playControlCallback) {
        super(context, viewName, viewStyleType, playControlCallback);
    }

    public final void updateState(boolean enabled, boolean lensOn) {
        getContext();
        tvPlayControl.setEnabled(enabled);
        // The tag records lensOn even in the disabled branch, where the look ignores it; for
        // example, updateState(false, true) still stores true.
        tvPlayControl.setTag(lensOn);
        if (!enabled) {
            tvPlayControl.setAlpha(0.3f);
            tvPlayControl.setText(getContext().getString(R.string.device_lens_on));
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pair_close_camera_n), null, null);
            tvPlayControl.setTextColor(getContext().getColor(R.color.font_dark));
        } else {
            tvPlayControl.setAlpha(1.0f);
            if (lensOn) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pair_close_camera_n), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.font_dark));
                tvPlayControl.setText(getContext().getString(R.string.device_lens_on));
            } else {
                // Both style modes receive the pressed icon and the main colour.
                if (getViewStyleType() == PlayMode.NORMAL) {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pair_close_camera_p), null, null);
                    tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
                } else {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pair_close_camera_p), null, null);
                    tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
                }
                tvPlayControl.setText(getContext().getString(R.string.device_lens_off));
            }
        }
    }

    public final void refresh() {
        super.invalidate();
        updateState(false, false);
    }

    // Ignores outside redraw requests; refresh() calls the base implementation directly.
    @Override
    public final void invalidate() {
    }

}
