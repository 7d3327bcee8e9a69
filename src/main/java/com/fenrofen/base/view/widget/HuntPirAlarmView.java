/*
 * Shows the motion-detection toggle for a play-control bar, choosing its top icon and text colour
 * from the enabled and on flags and the view's style mode. The constructor draws the disabled, off
 * state straight away and sends clicks to a ClickActionListener with code 2. resetState returns
 * the view to that same disabled, off state. invalidate is overridden with an empty body.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.PirAlarmView;
import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;
import app.util.CommonUtils2;

public class HuntPirAlarmView extends PirAlarmView {

    public final static int DEFAULT_VALUE = 0;

    public HuntPirAlarmView(Context context, PlayMode playMode, PlayControlCallback callBack) {
        super(context, playMode, callBack);
        //初始化显示内容
        updateState(false, false);
        tvPlayControl.setOnClickListener(new ClickActionListener(this, 2));
    }

    @Override
    public final void updateState(boolean isPirEnable, boolean isPirOn) {
        int noneDrawableId;
        int noneColorId;
        final Context context = getContext();
        // The "none" icon and colour are used only when the control is enabled but off; NORMAL and
        // every mode other than NORMAL_SMALL share the same pair.
        if (getViewStyleType() == PlayMode.NORMAL) {

            noneDrawableId = R.drawable.ic_alarms_n;
            noneColorId = R.color.font_dark;
        } else if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            // In small mode, a page count of exactly 1 selects the hunt icon with white text, and
            // any other count selects the dark variant.
            if (CommonUtils2.pageCount == 1) {
                noneDrawableId = R.drawable.ic_alarms_small_n_d_hunt;
                noneColorId = R.color.font_white;
            } else {
                noneDrawableId = R.drawable.ic_alarms_small_n;
                noneColorId = R.color.font_new_dark_4;
            }
        } else {
            noneDrawableId = R.drawable.ic_alarms_n;
            noneColorId = R.color.font_dark;
        }
        tvPlayControl.setEnabled(isPirEnable);
        // The on flag is kept on the view as a Boolean tag, so the current state can be read back
        // from the view itself.
        tvPlayControl.setTag(isPirOn);
        tvPlayControl.setText(getContext().getString(R.string.device_setting_motion_detection));
        if (isPirEnable) {
            if (!isPirOn) {
                //已启用但未开启
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(noneDrawableId), null, null);
                tvPlayControl.setTextColor(context.getColor(noneColorId));
            } else {
                //已开启
                if (getViewStyleType() == PlayMode.NORMAL) {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_p), null, null);
                    tvPlayControl.setTextColor(context.getColor(R.color.color_main));
                } else if (getViewStyleType() == PlayMode.NORMAL_SMALL) {

                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_small_p_d_hunt), null, null);
                    tvPlayControl.setTextColor(context.getColor(R.color.color_main));
                } else {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_baby_p), null, null);
                    tvPlayControl.setTextColor(context.getColor(R.color.color_baby_monitor_main));
                }
            }
        } else {
            //不启用
            if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_small_d_d_hunt), null, null);
                tvPlayControl.setTextColor(context.getColor(R.color.font_dark_trans_40));
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_d), null, null);
                tvPlayControl.setTextColor(context.getColor(R.color.light_gray));
            }
        }
    }

    @Override
    public final void resetState() {
        //复位为 关闭状态
        updateState(false, false);
    }

    @Override
    public final void invalidate() {
    }
}
