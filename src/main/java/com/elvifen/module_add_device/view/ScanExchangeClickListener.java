/*
 * Click handler for the exchange scan screen. Action 0 closes the screen, and any other action
 * opens the image picker and pauses live frame analysis. Clicks made before scanController exists
 * do nothing.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import tools.ThreadUtil;

public final class ScanExchangeClickListener implements View.OnClickListener {
    public final int action;
    public final ScanExchangeActivity activity;

    public ScanExchangeClickListener(ScanExchangeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                ScanExchangeActivity activity = this.activity;
                int i = ScanExchangeActivity.defaultValue;
                activity.finish();
                break;
            }
            default:
                ScanExchangeActivity activity = this.activity;
                int i = ScanExchangeActivity.defaultValue;
                // The picker is launched only when scanController exists, and restarting is disabled
                // until the picked photo returns.
                if (activity.scanController != null) {
                    // ThreadUtil.create() supplies the request passed to the picker launcher.
                    activity.getPickImageLauncher().launch(ThreadUtil.create());
                    activity.scanController.setAnalyzeImage(false);
                }
                break;
        }
    }
}
