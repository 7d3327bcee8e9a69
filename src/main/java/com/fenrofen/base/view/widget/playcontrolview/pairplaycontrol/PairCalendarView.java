/*
 * Builds the playback-calendar button. The constructor fixes the view name and NORMAL mode, sets
 * the label, theme text colour and top icon, enables the text view and routes its clicks through
 * PlayControlClickListener2. Normal-state handling is inherited unchanged from the base.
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
import app.control.view.PlayControlClickListener2;

public class PairCalendarView extends BasePairPlayControlView {

    public PairCalendarView(Context context, PlayControlCallback callback) {
        super(context, "CalendarOpenView", PlayMode.NORMAL, callback);

        // The dark colour here uses theme index 0, while the sibling buttons in this package use
        // index 3.
        ColorStateList colorStateDark = CommonUtils2.getThemeColorState(0, getContext());
        ColorStateList colorStateLight = CommonUtils2.getThemeColorState(2, getContext());

        tvPlayControl.setText(getContext().getString(R.string.device_playback_calendar));
        Drawable drawable;
        // NORMAL style gets the dark colour and any other style gets the light one; the icon is
        // the same either way.
        if (getViewStyleType() == PlayMode.NORMAL) {
            tvPlayControl.setTextColor(colorStateDark);
            drawable = getContext().getResources().getDrawable(R.drawable.btn_style_calendar_pair, null);
        } else {
            tvPlayControl.setTextColor(colorStateLight);
            drawable = getContext().getResources().getDrawable(R.drawable.btn_style_calendar_pair, null);
        }
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        // Starts the button clickable; nothing in this class turns the enabled flag off again.
        tvPlayControl.setEnabled(true);
        tvPlayControl.setOnClickListener(new PlayControlClickListener2(this, 14));
    }

    // The calendar button stays usable; the disabled state is not applied.
    @Override
    public final void showDisabledState() {

    }

}
