/*
 * Debounced click listener for the install hint screen that forwards every click to onClickView;
 * its index selects a case, but both branches make the same call.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SetupHintClickListener extends DebouncingOnClickListener{

    public final SetupHintActivity activity;
    public final int id;

    public SetupHintClickListener(SetupHintActivity activity, int id){
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view){
        switch(id){
            case 0:
                activity.onClickView(view);
                break;
            default:
                activity.onClickView(view);
        }
    }
}
