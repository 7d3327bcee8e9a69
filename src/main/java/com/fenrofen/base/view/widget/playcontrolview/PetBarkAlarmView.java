/*
 * Pet-bark detection toggle drawn as a labelled icon. updateState maps an enabled flag and a
 * checked flag to one of three icon and text-colour pairs, and keeps the checked flag in the
 * view's tag; resetState forces the disabled look. invalidate() is overridden to do nothing, so
 * resetState reaches the parent's invalidate only through super.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public class PetBarkAlarmView extends BasePlayControlView {


    public static final int DEFAULT_STATE = 0;


    public PetBarkAlarmView(Context context, String id, PlayMode style, PlayControlCallback callback) {
        super(context, id, style, callback);
    }

    /**
     * Enabled and checked gives the _p icon with color_main. Enabled and unchecked gives _n with
     * font_dark. Disabled gives _d with light_gray, whatever checked is. The label is set again on
     * every call.
     */
    public final void updateState(boolean enabled, boolean checked) {
        tvPlayControl.setEnabled(enabled);
        tvPlayControl.setTag(checked);
        tvPlayControl.setText(getContext().getString(R.string.com_dog_dark_detection));
        if (enabled) {
            if (!checked) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pet_bark_n), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.font_dark));
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pet_bark_p), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
            }
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pet_bark_d), null, null);
            tvPlayControl.setTextColor(getContext().getColor(R.color.light_gray));
        }
    }

    @Override
    public final void invalidate() {
    }

    public final void resetState() {
        super.invalidate();
        updateState(false, false);
    }
}
