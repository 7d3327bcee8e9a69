/*
 * Draws the quick-reply button in the paired play-control bar. refreshView sets the label, the
 * themed text colour and the top icon. It then enables the button, or disables it and dims it to
 * 30% opacity. reset invalidates the view and applies the disabled look. One flag drives both
 * setEnabled and the alpha, so clickability and appearance stay in step.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;
import android.content.res.ColorStateList;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class PairQuickReplyView  extends BasePairPlayControlView {
    public static final int DEFAULT_INDEX = 0;

    public PairQuickReplyView(Context context, String tag, PlayMode viewType, PlayControlCallback playControlCallback) {
        super(context, tag, viewType, playControlCallback);
    }



    /**
     * Every call rebuilds the label, the colour and the icon, so nothing from an earlier state is
     * left behind. The icon goes in the top slot of the compound drawables, which places it above
     * the label.
     */
    public final void refreshView(boolean enabled) {
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(3, getContext());
        tvPlayControl.setText(getContext().getString(R.string.com_bell_quick_reply));
        tvPlayControl.setTextColor(colorStateList);
        if (getViewStyleType() == PlayMode.NORMAL){
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.btn_pair_quick_reply_w), null, null);

        }else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.btn_pair_quick_reply_w), null, null);

        }
        tvPlayControl.setEnabled(enabled);
        if (!enabled) {
            tvPlayControl.setAlpha(0.3f);
        } else {
            tvPlayControl.setAlpha(1.0f);
        }

    }



    public final void reset() {
        super.invalidate();
        refreshView(false);
    }

}
