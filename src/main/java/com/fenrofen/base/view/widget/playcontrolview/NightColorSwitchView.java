/*
 * Full-color night mode button. The constructor sets its label, draws it disabled and unselected,
 * and sends clicks to a PlayControlClickListener with the code 8.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlClickListener;
import app.control.view.PlayControlCallback;

/**
 * 夜景彩色模式
 *
 */
public class NightColorSwitchView extends BasePlayControlView {
    public final static int DEFAULT_STATE = 0;

    public NightColorSwitchView(Context context, PlayMode playMode, PlayControlCallback playBottomViewCallback) {
        super(context, "NightColorSwitchView", playMode, playBottomViewCallback);
        tvPlayControl.setText(getContext().getString(R.string.com_device_full_color_mode));
        updateDrawable(false, false);
        tvPlayControl.setOnClickListener(new PlayControlClickListener(this, 8));
    }

    /**
     * Only the enabled state and the tag vary with the arguments. The icon depends solely on
     * whether the style is NORMAL_SMALL. The text color always comes from theme color state 0, and
     * a ColorStateList can hold different colors for the enabled and disabled states.
     */
    public final void updateDrawable(boolean enable, boolean select) {
        tvPlayControl.setTag(select);
        tvPlayControl.setEnabled(enable);
        if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_full_color_w_small), null, null);
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_full_color_w), null, null);
        }
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(0, getContext());
        tvPlayControl.setTextColor(colorStateList);
    }

    /**
     * Runs the base invalidate, then returns the button to the disabled, unselected state the
     * constructor starts with.
     */
    public final void refreshState() {
        super.invalidate();
        updateDrawable(false, false);
    }

}
