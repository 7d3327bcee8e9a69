/*
 * Debounced click handler that forwards every click, with the clicked view, to
 * GuideRightPlaceActivity.onViewClicked; both id branches make the same call, so the id does not
 * change the outcome.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CallbackTask extends DebouncingOnClickListener {

    public final  int id;

    public final  GuideRightPlaceActivity activity;

    public CallbackTask(GuideRightPlaceActivity activity,int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        switch (id){
            case 0:
                activity.onViewClicked(v);
                break;
            default:
                activity.onViewClicked(v);
                break;
        }

    }
}
