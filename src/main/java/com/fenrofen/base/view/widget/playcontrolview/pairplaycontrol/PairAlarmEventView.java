/*
 * Builds the alarm-event button of the pair play-control bar. The constructor fixes the view name
 * and NORMAL mode, gives tvPlayControl its label, theme text colour and top icon, and routes its
 * clicks through PlayControlClickListener2. The state overrides run the base handling first and
 * then set the text view's alpha to 1.0 when normal and 0.3 when disabled.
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

public class PairAlarmEventView extends BasePairPlayControlView {

    public PairAlarmEventView(Context context, PlayControlCallback callback) {
        super(context, "AlarmView", PlayMode.NORMAL, callback);

        ColorStateList colorStateDark = CommonUtils2.getThemeColorState(3, getContext());
        ColorStateList colorStateLight = CommonUtils2.getThemeColorState(2, getContext());

        tvPlayControl.setText(getContext().getString(R.string.device_alarm));
        Drawable drawable;
        // NORMAL style gets the dark theme colours and any other style gets the light ones; the
        // icon resource is the same in both branches.
        if (getViewStyleType() == PlayMode.NORMAL) {
            tvPlayControl.setTextColor(colorStateDark);
            drawable = getContext().getResources().getDrawable(R.drawable.btn_alarm_event_pair, null);
        } else {
            tvPlayControl.setTextColor(colorStateLight);
            drawable = getContext().getResources().getDrawable(R.drawable.btn_alarm_event_pair, null);
        }
        // Putting the drawable in the top slot places the icon above the label at its intrinsic
        // size.
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        tvPlayControl.setEnabled(true);
        tvPlayControl.setOnClickListener(new PlayControlClickListener2(this, 11));
    }

    @Override
    public final void showNormalState() {
        // The base runs first so that the alpha set afterwards is the value that stays.
        super.showNormalState();
        tvPlayControl.setAlpha(1.0f);
    }

    @Override
    public final void showDisabledState() {
        super.showDisabledState();
        tvPlayControl.setAlpha(0.3f);
    }
}
