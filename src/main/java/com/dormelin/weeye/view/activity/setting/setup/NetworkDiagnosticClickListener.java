/*
 * Debounced click listener that hands every click to the network diagnostic activity's
 * onClickView; each switch case, including default, makes that same call, so the id never changes
 * what happens.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NetworkDiagnosticClickListener extends DebouncingOnClickListener{

    public final NetworkDiagnosticActivity activity;
    public final int id;

    public NetworkDiagnosticClickListener(NetworkDiagnosticActivity activity, int id){
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view){
        switch(id){
            case 0:
                activity.onClickView(view);
                break;
            case 1:
                activity.onClickView(view);
                break;
            case 2:
                activity.onClickView(view);
                break;
            default:
                activity.onClickView(view);
        }
    }
}
