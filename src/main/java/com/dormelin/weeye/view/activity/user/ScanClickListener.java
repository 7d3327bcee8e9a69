/*
 * Handles the scan screen's buttons: type 0 closes the activity, and any other type opens the
 * image picker.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import tools.ThreadUtil;

/**
 * Click listener for ScanMainActivity buttons
 */
public final class ScanClickListener implements View.OnClickListener {

    public final int type;
    public final ScanMainActivity activity;

    public ScanClickListener(ScanMainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // Close the screen
                activity.finish();
                break;

            default:
                // Launch the image picker
                ScanMainActivity s = activity;
                // Without a scanController the click does nothing; otherwise the picker launches
                // with ThreadUtil.create() as its input and image analysis is switched off,
                // staying off until another call turns it back on.
                if (s.scanController != null) {
                    s.getPickImageLauncher().launch(ThreadUtil.create());
                    s.scanController.setAnalyzeImage(false);
                }
                break;
        }
    }
}
