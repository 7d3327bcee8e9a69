/*
 * Routes a click from a live-view control to an action on the fragment it holds, with the type
 * fixed at construction choosing the action. Each branch first asks CommonUtils3.isFastClick() and
 * drops the click when it returns true. It then acts only if the fragment is of the subclass that
 * branch needs, so a mismatched fragment turns the click into a silent no-op.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.BellIntercomView;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.ControlLiveFragment;
import com.dormelin.weeye.view.fragment.LiveFragment;

import app.control.view.PlayControlViews;
import app.util.CommonUtils3;

/**
 * Click listener for live fragment features (intercom, call, humiture); type selects the action.
 */
public final class BasicFeatureClickListener implements View.OnClickListener {
    /**
     * 0 presses the intercom control, 1 starts a call on a ControlLiveFragment, 2 opens humiture
     * on a LiveFragment, and any other value starts a call on a LiveFragment.
     */
    public final int type;
    public final BasePlayFragment fragment;

    public BasicFeatureClickListener(int type, BasePlayFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override public final void onClick(View v) {
        switch (type) {
            case 0: if (CommonUtils3.isFastClick()) { return; }

                    if (fragment instanceof ControlLiveFragment){
                        // Finds the control view tagged with BellIntercomView's simple class name
                        // among the fragment's controlViews, then performs a click on its text
                        // control so the intercom runs through that view's own handler.
                        BasePlayControlView view = PlayControlViews.findViewByFeaturesTag(BellIntercomView.class.getSimpleName(), ((ControlLiveFragment) fragment).controlViews);
                        if (view != null && view instanceof BellIntercomView) {
                            ((BellIntercomView) view).tvPlayControl.performClick();
                        }
                    }

                    return;
            case 1: if (CommonUtils3.isFastClick()) { return; }

                    if (fragment instanceof ControlLiveFragment){
                        ((ControlLiveFragment) fragment).onCallStart();
                    }

                    return;
            case 2: if (CommonUtils3.isFastClick()) { return; }

                    if (fragment instanceof LiveFragment){
                        ((LiveFragment) fragment).onHumiture();
                    }

                    return;
            default: if (CommonUtils3.isFastClick()) { return; }

                    if (fragment instanceof LiveFragment){
                        ((LiveFragment) fragment).onCallStart();
                    }

                    return;
        }
    }
}
