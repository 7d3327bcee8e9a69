/*
 * Runnable that dismisses the loading indicator on the PirActivity reached through its
 * PirActivityCallback owner. Index 0 then shows layoutParent and runs the two load hooks, and any
 * other index shows the failure toast.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.velrizo.smarteye.R;

public final class PirLoadTask implements Runnable {
    public final PirActivityCallback owner;
    public final int index;

    public PirLoadTask(PirActivityCallback pirActivityCallback, int i) {
        this.index = i;
        this.owner = pirActivityCallback;
    }

    @Override
    public final void run() {
        int i = this.index;
        PirActivityCallback pirActivityCallback = this.owner;
        switch (i) {
            case 0: {
                PirActivity activity = pirActivityCallback.activity;
                activity.dismissLoading();
                activity.findViewById(R.id.layoutParent).setVisibility(View.VISIBLE);
                // onBeforeLoad runs before runAfterLoad, and both run after layoutParent is made
                // visible.
                activity.onBeforeLoad();
                activity.runAfterLoad();
                return;
            }
            default: {
                PirActivity activity = pirActivityCallback.activity;
                activity.dismissLoading();
                activity.showToast(activity.getString(R.string.toast_fail));
                return;
            }
        }
    }
}
