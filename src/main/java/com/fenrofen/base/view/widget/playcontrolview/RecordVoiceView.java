/*
 * Renders a talk button from an (enabled, talking) pair by setting its enabled, selected and tag
 * flags, icon and text colour. Unlike the record button, its constructor sets no text or click
 * listener and takes the tag string from the caller.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class RecordVoiceView extends BasePlayControlView {

    public static final int DEFAULT_VALUE = 0;

    public RecordVoiceView(Context context, String tag, PlayMode playViewStyleType, PlayControlCallback playControlInf) {
        super(context, tag, playViewStyleType, playControlInf);

    }

    @Override
    public final void showNormalState() {
        // The base behaviour runs first, then the button is enabled and idle.
        super.showNormalState();
        applyVoiceState(true, false);
    }

    public final void applyVoiceState(boolean isCanUse, boolean isTalk) {
        tvPlayControl.setEnabled(isCanUse);
        tvPlayControl.setSelected(isTalk);
        tvPlayControl.setTag(isTalk);
        if (!isCanUse) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_d), null, null);
            tvPlayControl.setTextColor(getContext().getColor(R.color.light_gray));
        } else if (isTalk) {
            // Only NORMAL gets the main colour; every other mode, NORMAL_SMALL included, uses the
            // baby icon with com_yellow.
            if (getViewStyleType() == PlayMode.NORMAL) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_p), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_baby_p), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.com_yellow));
            }
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_n), null, null);
            tvPlayControl.setTextColor(getContext().getColor(R.color.font_dark));
        }
    }

    @Override
    public final void invalidate() {
        // invalidate() on this view also leaves the button disabled and idle, after whatever the
        // base implementation does.
        super.invalidate();
        applyVoiceState(false, false);
    }

}
