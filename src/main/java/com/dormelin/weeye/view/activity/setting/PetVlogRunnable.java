/*
 * Ends the loading state of PetVlogActivity. Both types hide loadingView and loadingProgressText;
 * type 0 also stops the loading animation, re-enables pauseButton and shows the play icon with tag
 * "1". Each branch first checks isFinishing, so the views of a closing activity are left alone.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

/**
 * Hides the loading views of {@link PetVlogActivity}; type 0 also resets the play button.
 */
public final class PetVlogRunnable implements Runnable {
    
    public final int type;
    
    public final PetVlogActivity activity;
    
    public PetVlogRunnable(PetVlogActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        int checkValue = type;
        PetVlogActivity parentActivity = activity;
        if (checkValue == 0) {
            if (!parentActivity.isFinishing()) {
                // 8 is View.GONE, which removes the views from layout rather than only making them
                // invisible.
                parentActivity.loadingView.setVisibility(8);
                parentActivity.loadingProgressText.setVisibility(8);
                parentActivity.loadingView.stopAnimation();
                parentActivity.pauseButton.setEnabled(true);
                parentActivity.pauseButton.setImageResource(R.mipmap.ic_cloud_short_video_play);
                parentActivity.pauseButton.setTag("1");
            }
        } else {
            if (!parentActivity.isFinishing()) {
                parentActivity.loadingView.setVisibility(8);
                parentActivity.loadingProgressText.setVisibility(8);
            }
        }
    }
}
