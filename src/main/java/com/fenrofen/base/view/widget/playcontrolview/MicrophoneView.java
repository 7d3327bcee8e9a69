/*
 * Recording button whose icon and text color follow enable, select and the PlayMode style, all set
 * in updateDrawable. showNormalState draws it enabled and unselected, and invalidate draws it
 * disabled and unselected; both do so after the base behaviour runs.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

/**
 * 录音
 *
 */
public class MicrophoneView extends BasePlayControlView {
    public final static int DEFAULT_STATE = 0;

    public MicrophoneView(Context context, String tag, PlayMode playMode, PlayControlCallback playBottomViewCallback) {
        super(context, tag, playMode, playBottomViewCallback);
    }

    @Override
    public final void showNormalState() {
        super.showNormalState();
        updateDrawable(true, false);
    }

    /**
     * Disabled takes priority over select and shows the grey icon. Enabled and unselected uses the
     * defaults chosen above, and enabled and selected uses the pressed icon. For example, (true,
     * true) in NORMAL gives ic_pronunciation_p in color_main.
     */
    public final void updateDrawable(boolean enable, boolean select) {
        getContext();
        int resId = R.drawable.ic_pronunciation_n;
        int colorId = R.color.font_dark;
        if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            resId = R.drawable.ic_pronunciation_small_n;
            colorId = R.color.font_new_dark_4;
        }
        tvPlayControl.setEnabled(enable);
        // Unlike the temperature and motion buttons, this button also sets the selection as the
        // view's selected state, not only as a tag.
        tvPlayControl.setSelected(select);
        tvPlayControl.setTag(select);
        if (!enable) {
            if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_small_d), null, null);

                tvPlayControl.setTextColor(getContext().getColor(R.color.font_gray_trans_40));

            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_d), null, null);

                tvPlayControl.setTextColor(getContext().getColor(R.color.light_gray));
            }
        } else {
            if (select) {
                if (getViewStyleType() == PlayMode.NORMAL) {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_p), null, null);

                    tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
                } else if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_small_p), null, null);

                    tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
                } else {
                    // Any style other than NORMAL and NORMAL_SMALL keeps the normal pressed icon
                    // but uses com_yellow for the text.
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_p), null, null);

                    tvPlayControl.setTextColor(getContext().getColor(R.color.com_yellow));
                }
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(resId), null, null);

                tvPlayControl.setTextColor(getContext().getColor(colorId));
            }
        }
    }

    /**
     * Because invalidate is overridden, every invalidate call on this view, from any caller, also
     * resets it to the disabled, unselected look.
     */
    @Override
    public final void invalidate() {
        super.invalidate();
        updateDrawable(false, false);
    }

}
