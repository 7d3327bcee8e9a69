/*
 * Forwards a click on a view to CameraLiveToolFragment.OnClickView. The stored index picks a
 * switch branch, but cases 0 to 13 and the default all make the same call with the same view. So
 * an instance behaves the same whatever index it was built with.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;
public final class CameraLiveToolClickListener2 extends ViewClickListener {

    /**
     * Only the switch in onViewClick reads this. Values outside 0 to 13, negatives included, fall
     * to the default branch and get the same result.
     */
    public final int index;
    public final CameraLiveToolFragment fragment;

    public CameraLiveToolClickListener2(CameraLiveToolFragment cameraLiveToolFragment, int i) {
        this.index = i;
        this.fragment = cameraLiveToolFragment;
    }

    @Override
    public final void onViewClick(View view) {
        // Whichever case matches, the fragment receives the click exactly once.
        switch (this.index) {
            case 0:
                this.fragment.OnClickView(view);
                break;
            case 1:
                this.fragment.OnClickView(view);
                break;
            case 2:
                this.fragment.OnClickView(view);
                break;
            case 3:
                this.fragment.OnClickView(view);
                break;
            case 4:
                this.fragment.OnClickView(view);
                break;
            case 5:
                this.fragment.OnClickView(view);
                break;
            case 6:
                this.fragment.OnClickView(view);
                break;
            case 7:
                this.fragment.OnClickView(view);
                break;
            case 8:
                this.fragment.OnClickView(view);
                break;
            case 9:
                this.fragment.OnClickView(view);
                break;
            case 10:
                this.fragment.OnClickView(view);
                break;
            case 11:
                this.fragment.OnClickView(view);
                break;
            case 12:
                this.fragment.OnClickView(view);
                break;
            case 13:
                this.fragment.OnClickView(view);
                break;
            default:
                this.fragment.OnClickView(view);
                break;
        }
    }
}
