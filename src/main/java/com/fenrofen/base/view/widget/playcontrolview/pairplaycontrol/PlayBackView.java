/*
 * Draws the playback button. refreshView sets its label, themed colour and icon, and reset
 * invalidates the view and redraws it the same way.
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

public class PlayBackView   extends BasePairPlayControlView {
    public static final int DEFAULT_VALUE = 0;

    public PlayBackView(Context context, String tag, PlayMode viewType, PlayControlCallback playControlCallback) {
        super(context, tag, viewType, playControlCallback);
    }


    /**
     * Each call ends with the button enabled at full opacity, so a reset leaves it usable rather
     * than dimmed. A null theme is passed when loading the icon.
     */
    public final void refreshView(boolean enabled) {
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(3, this.getContext());
        this.tvPlayControl.setText(this.getContext().getString(R.string.playback));
        this.tvPlayControl.setTextColor(colorStateList);
        Drawable drawable = this.getContext().getResources().getDrawable(R.drawable.btn_play_back_pair, null);
        this.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        this.tvPlayControl.setEnabled(true);
        this.tvPlayControl.setAlpha(1.0f);
    }

    public final void reset() {
        super.invalidate();
        this.refreshView(true);
    }

}
