/*
 * Builds a screenshot button whose look is fixed once in the constructor. Play mode chooses a
 * theme ColorStateList from CommonUtils2.getThemeColorState and a top drawable, then a
 * PlayControlClickListener with code 24 is attached. The text colour is a ColorStateList, which
 * Android resolves against the view's current state, so the class has no per-state method.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlClickListener;
import app.control.view.PlayControlCallback;

public class ScreenshotView extends BasePlayControlView {

    public static final int DEFAULT_VALUE = 0;
    public final Context hostContext;
    public ScreenshotView(Context context, PlayMode playViewStyleType, PlayControlCallback playControlInf) {
        super(context, "ScreenshotView", playViewStyleType, playControlInf);
        this.hostContext = context;
        ColorStateList normalColor = CommonUtils2.getThemeColorState(0, getContext());
        // Both lists are fetched up front; babyColor is only used for modes other than NORMAL and
        // NORMAL_SMALL.
        ColorStateList babyColor = CommonUtils2.getThemeColorState(2, getContext());
        tvPlayControl.setText(getContext().getString(R.string.com_screenshots));
        if (getViewStyleType() == PlayMode.NORMAL) {
            tvPlayControl.setTextColor(normalColor);
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.btn_snop, null), null, null);
        } else if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            ColorStateList smallColor = CommonUtils2.getThemeColorState(5, getContext());
            int smallDrawable = R.drawable.btn_snop_small;
            // A pageCount of 1 swaps the small theme: index 1 and btn_snop_small_dark replace
            // index 5 and btn_snop_small.
            if (CommonUtils2.pageCount == 1) {
                smallColor = CommonUtils2.getThemeColorState(1, getContext());
                smallDrawable = R.drawable.btn_snop_small_dark;
            }
            tvPlayControl.setTextColor(smallColor);
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(smallDrawable, null), null, null);
        } else {
            tvPlayControl.setTextColor(babyColor);
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.btn_bayby_snop, null), null, null);
        }
        tvPlayControl.setOnClickListener(new PlayControlClickListener(ScreenshotView.this, 24));

    }

}
