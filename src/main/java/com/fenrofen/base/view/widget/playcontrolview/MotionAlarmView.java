/*
 * Motion-detection button styled by updateDrawable from enable, select and the PlayMode style. Its
 * own invalidate is an empty override, so refreshState calls super.invalidate to reach the base
 * version before resetting the button to the disabled, unselected look.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

/**
 * 移动侦测
 *
 */
public class MotionAlarmView extends BasePlayControlView {
    public final static int DEFAULT_STATE = 0;

    public MotionAlarmView(Context context, String tag, PlayMode playMode, PlayControlCallback playBottomViewCallback) {
        super(context, tag, playMode, playBottomViewCallback);
    }

    /**
     * Disabled shows the grey icon regardless of select. Enabled and unselected uses the defaults
     * set above, and enabled and selected uses the pressed icon in color_main. For example, (true,
     * false) in NORMAL gives ic_alarms_n with font_dark, and in NORMAL_SMALL it gives
     * ic_alarms_small_n with font_new_dark_4.
     */
    public final void updateDrawable(boolean enable, boolean select) {
        getContext();
        int resId = R.drawable.ic_alarms_n;
        int colorId = R.color.font_dark;
        if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            resId = R.drawable.ic_alarms_small_n;
            colorId = R.color.font_new_dark_4;
        }

        tvPlayControl.setEnabled(enable);
        // The selection is kept only as a Boolean tag; the view's selected state is not changed.
        tvPlayControl.setTag(select);
        if (enable) {
            if (!select) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(resId), null, null);

                tvPlayControl.setTextColor(getContext().getColor(colorId));
            } else {
                if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_small_p), null, null);

                    tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));

                } else {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_p), null, null);

                    tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
                }
            }
        } else {
            if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_small_d), null, null);

                tvPlayControl.setTextColor(getContext().getColor(R.color.font_gray_trans_40));

            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_d), null, null);

                tvPlayControl.setTextColor(getContext().getColor(R.color.light_gray));
            }
        }
    }

    public final void refreshState() {
        super.invalidate();
        updateDrawable(false, false);
    }

    /**
     * The body is empty, so invalidate called on this view does nothing; only refreshState reaches
     * the base invalidate.
     */
    @Override
    public final void invalidate() {
    }

}
