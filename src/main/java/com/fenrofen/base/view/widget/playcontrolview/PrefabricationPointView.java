/*
 * Preset-point button. updateState sets the label, text colour and top icon from the play style
 * and then applies the enabled flag; resetState calls the parent's invalidate and renders the
 * button disabled. The public selected field is neither read nor written in this class.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public class PrefabricationPointView extends BasePlayControlView {

    public boolean selected;

    public static final int DEFAULT_STATE = 0;

    public PrefabricationPointView(Context context, String id, PlayMode style, PlayControlCallback callback) {
        super(context, id, style, callback);
    }

    public final void updateState(boolean enabled) {
        // This starts from theme state 0 and the regular icon. NORMAL_SMALL replaces the icon id,
        // and its colour reassignment leaves the colour at state 0.
        ColorStateList textStateColor = CommonUtils2.getThemeColorState(0, getContext());
        int drawableId = R.drawable.btn_prefabrication_point;
        if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            drawableId = R.drawable.btn_prefabrication_point_small;
            textStateColor = CommonUtils2.getThemeColorState(0, getContext());
        }
        tvPlayControl.setText(getContext().getString(R.string.com_pair_device_prefabrication_point));
        tvPlayControl.setTextColor(textStateColor);
        if (getViewStyleType() == PlayMode.NORMAL) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(drawableId), null, null);
        } else if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            // For NORMAL_SMALL, the text colour set above is overwritten with theme state 5, so
            // state 0 survives only in the other styles.
            ColorStateList textStateColor1 = CommonUtils2.getThemeColorState(5, getContext());
            tvPlayControl.setTextColor(textStateColor1);
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.btn_prefabrication_point_small), null, null);
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(drawableId), null, null);
        }
        tvPlayControl.setEnabled(enabled);
    }

    public final void resetState() {
        super.invalidate();
        updateState(false);
    }
}
