/*
 * Draws a panoramic-deployment button whose icon shows the current sweep angle. setCurrentAngle
 * stores the angle code and redraws only the icon. refreshView also sets the label, the colour,
 * the enabled state and the opacity, and calls updateDrawable so the icon matches the stored
 * angle. reset disables the button and keeps the angle.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;
import android.content.res.ColorStateList;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class PanoramicDefenseView  extends BasePairPlayControlView {
    public int angle;
    public static final int DEFAULT_VALUE = 0;

    public PanoramicDefenseView(Context context, String tag, PlayMode viewType, PlayControlCallback playControlCallback) {
        super(context, tag, viewType, playControlCallback);
    }

    public final void refreshView(boolean enabled) {
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(3, this.getContext());
        this.tvPlayControl.setText(this.getContext().getString(R.string.com_panoramic_deployment));
        this.tvPlayControl.setTextColor(colorStateList);
        this.updateDrawable();
        this.tvPlayControl.setEnabled(enabled);
        if (!enabled) {
            this.tvPlayControl.setAlpha(0.3f);
        } else {
            this.tvPlayControl.setAlpha(1.0f);
        }

    }


    public final void reset() {
        super.invalidate();
        this.refreshView(false);
    }

    public final void updateDrawable() {
        int resDrawable;
        // angle holds a code, not degrees. 1 selects the 270 icon and 2 the 360 icon. 0, the
        // default, and any other value fall back to the 180 icon.
        switch (this.angle) {
            case 1:
                resDrawable = R.drawable.btn_pair_panoramic_defense_270;
                break;
            case 2:
                resDrawable = R.drawable.btn_pair_panoramic_defense_360;
                break;
            default:
                resDrawable = R.drawable.btn_pair_panoramic_defense_180;
        }

        this.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, this.getContext().getResources().getDrawable(resDrawable), null, null);
    }

    /**
     * Only the icon changes here, so the enabled state and the opacity from the last refreshView
     * stay as they were.
     */
    public void setCurrentAngle(int angle) {
        this.angle = angle;
        this.updateDrawable();
    }

}
