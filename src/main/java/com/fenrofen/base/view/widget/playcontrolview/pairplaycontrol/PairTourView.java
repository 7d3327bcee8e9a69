/*
 * Draws the tour button in the paired play-control bar. setTourView sets the tour label, the
 * themed text colour and the top icon, then enables the button or dims it to 30% opacity. reset
 * invalidates the view and applies the disabled look. After a reset the button stays unclickable
 * until setTourView(true) is called.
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

public class PairTourView  extends BasePairPlayControlView {
    public static final int DEFAULT_VALUE = 0;

    public PairTourView(Context context, String tag, PlayMode viewType, PlayControlCallback playControlCallback) {
        super(context, tag, viewType, playControlCallback);
    }

    /**
     * Each call rebuilds the text, colour and icon, so calls to this method and to reset can come
     * in any order without mixing states.
     */
    public void setTourView(boolean enabled) {
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(3, this.getContext());
        this.tvPlayControl.setText(this.getContext().getString(R.string.come_pair_tour));
        this.tvPlayControl.setTextColor(colorStateList);
        Drawable drawable = this.getContext().getResources().getDrawable(R.drawable.btn_play_tour);
        this.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        this.tvPlayControl.setEnabled(enabled);
        if (!enabled) {
            this.tvPlayControl.setAlpha(0.3f);
        } else {
            this.tvPlayControl.setAlpha(1.0f);
        }

    }


    public final void reset() {
        super.invalidate();
        this.setTourView(false);
    }
}
