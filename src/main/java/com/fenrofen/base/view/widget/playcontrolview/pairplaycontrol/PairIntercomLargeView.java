/*
 * Builds the large intercom button from its own layout resource, which is passed to a
 * five-argument base constructor with a fixed name, NORMAL mode and the fragment as callback. The
 * constructor sets a theme text colour by style mode and a top icon, then attaches a long-click
 * listener and a touch listener to the text view; no plain click listener is set. The state
 * overrides set the alpha after the base handling, and setInVoiceTalking keeps no state.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;
import com.dormelin.weeye.view.adapter.TouchDispatchListener;
import com.dormelin.weeye.view.fragment.BasePairControlFragmentNew;

import app.util.CommonUtils2;

import app.intercom.playcontrol.IntercomLongClickListener;

import app.control.view.PlayMode;

public class PairIntercomLargeView extends BasePairPlayControlView {
    public static final int DEFAULT_FLAG = 0;

    public PairIntercomLargeView(Context context, BasePairControlFragmentNew fragment) {
        super(context, "IntercomView", PlayMode.NORMAL, fragment, R.layout.layout_pair_microphone_large_view);

        ColorStateList colorStateDark = CommonUtils2.getThemeColorState(3, getContext());
        ColorStateList colorStateLight = CommonUtils2.getThemeColorState(2, getContext());

        Drawable drawable;
        // NORMAL style gets the dark theme colour and any other style gets the light one; both use
        // the same icon.
        if (getViewStyleType() == PlayMode.NORMAL) {
            tvPlayControl.setTextColor(colorStateDark);
            drawable = getContext().getResources().getDrawable(R.drawable.ic_pair_pronunciation_large_d, null);
        } else {
            tvPlayControl.setTextColor(colorStateLight);
            drawable = getContext().getResources().getDrawable(R.drawable.ic_pair_pronunciation_large_d, null);
        }
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        // The long-click listener and the touch listener each receive this view.
        tvPlayControl.setOnLongClickListener(new IntercomLongClickListener(this, 2));
        tvPlayControl.setOnTouchListener(new TouchDispatchListener(this, 6));
    }

    @Override
    public final void showNormalState() {
        // The base runs first so the alpha set here is the one that remains.
        super.showNormalState();
        tvPlayControl.setAlpha(1.0f);
    }

    @Override
    public final void showDisabledState() {
        super.showDisabledState();
        tvPlayControl.setAlpha(0.3f);
    }

    public void setInVoiceTalking(boolean inVoiceTalking) {
    }
}
