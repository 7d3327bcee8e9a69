/*
 * Placeholder control tagged EMPTY_VIEW, built either from a play mode with the default layout or
 * from a play fragment with an explicit layout.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.view.fragment.BasePlayFragment;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public class EmptyFeatureView extends BasePlayControlView {

    public EmptyFeatureView(Context context, PlayMode viewStyleType, PlayControlCallback playControlImp) {
        super(context, "EMPTY_VIEW", viewStyleType, playControlImp);
    }

    /**
     * The fragment is passed as the control callback, and the mode is fixed to NORMAL.
     */
    public EmptyFeatureView(Context context, BasePlayFragment basePlayFragment, int layoutId) {
        super(context, "EMPTY_VIEW", PlayMode.NORMAL, basePlayFragment, layoutId);
    }
}
