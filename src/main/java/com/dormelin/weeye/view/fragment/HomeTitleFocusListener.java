/*
 * When the watched view gains focus, animates the fragment's rootLayout into the layout held by a
 * prepared ConstraintSet. In the South Asia region it also hides the home title found under
 * anchorView. Losing focus does nothing, so the layout is not restored here.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import app.util.ConfigUtils;

import com.velrizo.smarteye.R;

import android.transition.TransitionManager;

public final class HomeTitleFocusListener implements View.OnFocusChangeListener {

    public final HomeFragment fragment;
    public final View anchorView;
    public final androidx.constraintlayout.widget.ConstraintSet helper;

    public HomeTitleFocusListener(HomeFragment fragment, androidx.constraintlayout.widget.ConstraintSet helper, View anchorView) {
        this.fragment = fragment;
        this.helper = helper;
        this.anchorView = anchorView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        HomeFragment host = fragment;
        androidx.constraintlayout.widget.ConstraintSet constraints = helper;
        View rootView = anchorView;
        if (hasFocus) {
            // beginDelayedTransition must run before applyTo so that the constraint change is
            // animated. A null transition uses the default one.
            TransitionManager.beginDelayedTransition(host.rootLayout, null);
            constraints.applyTo(host.rootLayout);
            if (ConfigUtils.isSouthAsiaRegion()) {
                rootView.findViewById(R.id.v_home_title).setVisibility(View.GONE);
            }
        }
    }
}
