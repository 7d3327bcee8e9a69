/*
 * Temperature-and-humidity button that picks its top icon and text color from three inputs:
 * whether it is enabled, whether it is selected, and the PlayMode style. updateDrawable does all
 * of the styling. refreshState runs the base invalidate and then resets the button to the
 * disabled, unselected look.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

/**
 * 温湿度
 *
 */
public class HumitureView extends BasePlayControlView {
    public final static int DEFAULT_STATE = 0;

    public HumitureView(Context context, String tag, PlayMode playMode, PlayControlCallback playBottomViewCallback) {
        super(context, tag, playMode, playBottomViewCallback);
    }

    /**
     * Enabled and unselected uses the defaults chosen just above, enabled and selected uses the
     * pressed icon in color_main, and disabled uses the grey icon. For example, (true, false) in
     * NORMAL_SMALL gives ic_temp_hum_small_n with font_new_dark_4. The call (false, true) ignores
     * select for drawing and gives the small disabled icon.
     */
    public final void updateDrawable(boolean enable, boolean select) {
        getContext();
        int resId = R.drawable.ic_temp_hum_n;
        int colorId = R.color.font_dark;
        if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            resId = R.drawable.ic_temp_hum_small_n;
            colorId = R.color.font_new_dark_4;
        }

        tvPlayControl.setEnabled(enable);
        // The selection is stored as a Boolean tag even when the view is disabled, so the tag
        // keeps the last requested selection while the grey icon is shown.
        tvPlayControl.setTag(select);
        if (enable) {
            if (!select) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(resId), null, null);

                tvPlayControl.setTextColor(getContext().getColor(colorId));
            } else {
                if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_temp_hum_small_p), null, null);

                    tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));

                } else if (getViewStyleType() == PlayMode.NORMAL) {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_temp_hum_p), null, null);

                    tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
                } else {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_temp_hum_p), null, null);

                    tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
                }
            }
        } else {
            if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_temp_hum_small_d), null, null);

                tvPlayControl.setTextColor(getContext().getColor(R.color.font_gray_trans_40));

            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_temp_hum_d), null, null);

                tvPlayControl.setTextColor(getContext().getColor(R.color.light_gray));
            }
        }
    }

    /**
     * Runs the base invalidate, then forces the disabled, unselected appearance and a false tag.
     */
    public final void refreshState() {
        super.invalidate();
        updateDrawable(false, false);
    }
}
