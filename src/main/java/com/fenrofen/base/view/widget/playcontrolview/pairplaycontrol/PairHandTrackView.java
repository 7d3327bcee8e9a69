/*
 * Drives the manual-tracking button. updateState records the tracking flag in the text view's tag
 * and picks the icon and colour. refresh redraws, tells the callback through
 * getPlayControlImp().onEnabledChanged(false) if the tracking field is set, clears that field, and
 * then shows the disabled look. setChecked only stores its flag.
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

public class PairHandTrackView extends BasePairPlayControlView {

    /**
     * Public flags. Within this class, tracking is read and cleared only in refresh and checked is
     * written only in setChecked. updateState's tracking parameter shadows the field and goes to
     * the tag instead.
     */
    public boolean checked, tracking;

    public PairHandTrackView(Context context, String viewName,PlayMode viewStyleType,PlayControlCallback playControlCallback) {
        super(context, viewName,viewStyleType,playControlCallback);
    }


    /**
     * Sets the default label, dark colour and icon first. When enabled, it swaps in the active
     * icon and main colour if tracking is true, or the idle icon and dark colour if not. When
     * disabled, it keeps the defaults at 0.3 alpha.
     */
    public final void updateState(boolean enabled, boolean tracking) {
        ColorStateList colorStateDark = CommonUtils2.getThemeColorState(3, getContext());
        tvPlayControl.setText(getContext().getString(R.string.device_manual_tracking));
        tvPlayControl.setTextColor(colorStateDark);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.btn_pair_hand_track);
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        tvPlayControl.setTag(tracking);
        tvPlayControl.setEnabled(enabled);
        if (!enabled) {
            tvPlayControl.setAlpha(0.3f);
        } else {
            tvPlayControl.setAlpha(1.0f);
            if (tracking) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pair_hand_track_p), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pair_hand_track_d), null, null);
                tvPlayControl.setTextColor(colorStateDark);
            }
        }
    }

    public final void refresh() {
        super.invalidate();
        // The callback receives onEnabledChanged(false) only when the field says tracking is on.
        // Clearing the flag keeps a second refresh from sending it again.
        if (tracking) {
            getPlayControlImp().onEnabledChanged(false);
            tracking = false;
        }
        updateState(false, false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
