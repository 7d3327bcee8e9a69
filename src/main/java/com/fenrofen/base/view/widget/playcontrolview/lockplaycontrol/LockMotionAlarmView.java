/*
 * Shows the lock's motion-detection button in one of three looks: disabled, enabled and
 * unselected, or enabled and selected. updateMotionState stores the selection in the button's tag
 * and picks the icon and text color. resetState returns the button to the disabled look.
 */
package com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseFeedPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class LockMotionAlarmView extends BaseFeedPlayControlView {
    public static final int MOTION_TYPE = 0;

    public LockMotionAlarmView(Context context, String tag, PlayMode playMode, PlayControlCallback callback) {
        super(context, tag, playMode, callback);
    }

    /**
     * Example: (true, true) gives the pressed icon in the main color. (false, true) gives the gray
     * disabled look but still stores true in the tag.
     */
    public final void updateMotionState(boolean enable, boolean selected) {
        tvPlayControl.setEnabled(enable);
        tvPlayControl.setTag(selected);
        if (!enable) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_lock_motion_detection_unable), null, null);
            tvPlayControl.setTextColor(getContext().getColor(R.color.light_gray));
        } else {
            if (!selected) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_lock_motion_detection_normal), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.font_dark));
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_lock_motion_detection_pressed), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
            }
        }
    }

    /**
     * Calls the parent's invalidate directly because this class's own override is empty.
     */
    public final void resetState() {
        super.invalidate();
        updateMotionState(false, false);
    }

    /**
     * Empty, so a direct invalidate() on this view neither redraws nor resets it.
     */
    @Override
    public final void invalidate() {

    }
}
