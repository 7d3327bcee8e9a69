/*
 * Provides a time-lapse photography button whose state methods change only whether it is enabled.
 * showNormalState enables it, and resetState runs the base invalidate and then disables it. Both
 * go through updateState, while this class's own invalidate override is empty.
 */
package com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.BaseHuntPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

/**
 * @Description:  狩猎相机
 */

public class HuntTimeLapsePhotographyView extends BaseHuntPlayControlView {

    public static final int MODE_DEFAULT = 0;

    public HuntTimeLapsePhotographyView(Context context, String flag, PlayMode mode, PlayControlCallback playControlCallback) {
        super(context, flag, mode, playControlCallback);
    }

    /**
     * 恢复为可用的非选中状态
     */
    @Override
    public final void showNormalState() {
        updateState(true, false);
    }

    /**
     * 只设置可用状态，选中状态始终清除
     */
    public final void updateState(boolean isEnable, boolean isStartRecord) {
        tvPlayControl.setEnabled(isEnable);
        // The tag is always reset to false, so code that reads it sees a non-selected button no
        // matter which arguments were passed.
        tvPlayControl.setSelected(false);
        tvPlayControl.setTag(false);
    }


    @Override
    public final void invalidate() {
    }

    public final void resetState() {
        // super is needed to reach the base invalidate because the local override is a no-op; the
        // button is disabled afterwards.
        super.invalidate();
        updateState(false, false);
    }
}
