package app.ui.hunt;

import android.view.View;

import com.elvifen.module_add_device.view.hunt.HuntScanActivity;

import tools.ThreadUtil;

public final class HuntScanClickListener implements View.OnClickListener {

    public final int action;
    public final HuntScanActivity activity;

    public HuntScanClickListener(HuntScanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 closes the screen; every other value starts a scan.
        switch (action) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                // Launches nothing while scanController is null, and stops image analysis after
                // the launch so live frames are ignored while a photo is chosen.
                if (activity.scanController != null) {
                    activity.scanLauncher.launch(ThreadUtil.create());
                    activity.scanController.setAnalyzeImage(false);
                }
                break;
            }
        }
    }

}
