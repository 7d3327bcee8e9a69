/*
 * A voice-changer toggle whose look is set entirely by updateState from two flags, enabled and
 * selected. showNormalState and invalidate each run the base version first and then redraw, as
 * enabled-unselected and disabled respectively, so updateState overrides whatever the base methods
 * did to the button. The selection is written to both the selected state and the tag.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class VoiceChangerView extends BasePlayControlView {

    public static final int DEFAULT_STATE = 0;

    public VoiceChangerView(Context context, String name,
                            PlayMode type, PlayControlCallback callback) {
        super(context, name, type, callback);

    }

    @Override
    public final void showNormalState() {
        super.showNormalState();
        updateState(true, false);
    }

    @Override
    public final void invalidate() {
        super.invalidate();
        updateState(false, false);
    }

    /**
     * There are three looks. Disabled uses the _d icon in light gray, and enabled but unselected
     * uses _n in dark font. Enabled and selected uses _p, in the main color for NORMAL style and
     * yellow for any other style. Example: updateState(true, true) on a NORMAL_SMALL view gives
     * the _p icon with yellow text.
     */
    public final void updateState(boolean enable, boolean isSeleted) {
        int colorText;
        Context context = getContext();

        tvPlayControl.setEnabled(enable);
        tvPlayControl.setSelected(isSeleted);
        tvPlayControl.setTag(isSeleted);

        if (enable) {
            if (isSeleted) {
                if (getViewStyleType() == PlayMode.NORMAL) {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                            getResources().getDrawable(R.drawable.icon_voice_changer_p), null, null);
                    colorText = getContext().getColor(R.color.color_main);
                } else {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                            getResources().getDrawable(R.drawable.icon_voice_changer_p), null, null);
                    colorText = getContext().getColor(R.color.com_yellow);
                }
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.icon_voice_changer_n), null, null);
                colorText = getContext().getColor(R.color.font_dark);
            }
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.icon_voice_changer_d), null, null);
            colorText = getContext().getColor(R.color.light_gray);
        }
        tvPlayControl.setTextColor(colorText);
    }
}
