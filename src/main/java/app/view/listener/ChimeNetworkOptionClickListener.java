/*
 * Launches PowerOnActivity with request code 59 for the row chosen in the chime network dialog,
 * then dismisses the dialog. Each action writes its own deviceTypeID into the shared bundle, and
 * DistributionType is 1 in every case. A fast click does nothing and leaves the dialog open.
 */
package app.view.listener;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elvifen.module_add_device.view.PowerOnActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeNetworkActivity;

import app.util.CommonUtils3;

public final class ChimeNetworkOptionClickListener implements View.OnClickListener {

    public final int action;
    public final ChimeNetworkActivity activity;
    public final Bundle bundle;
    public final AlertDialog dialog;

    public ChimeNetworkOptionClickListener(ChimeNetworkActivity chimeNetworkActivity, Bundle bundle, AlertDialog dialog, int action) {
        this.action = action;
        this.activity = chimeNetworkActivity;
        this.bundle = bundle;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Action 0, the doorbell row, sends type 4; action 1, the battery row, sends type 5; any
        // other value, the camera row, sends type 2.
        switch (action) {
            case 0:
                if (!CommonUtils3.isFastClick()) {
                    Bundle bundle = this.bundle;
                    bundle.putInt("deviceTypeID", 4);
                    bundle.putInt("DistributionType", 1);
                    // The bundle passed here already holds FLAG_CHIME and the Wi-Fi name and
                    // password put in by ChimeNetworkClickListener, plus the two values just
                    // written.
                    activity.startActivityForResultWithBundle(PowerOnActivity.class, bundle, 59);
                    // The dialog is dismissed only after the launch call, and only on this
                    // non-fast path.
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                if (!CommonUtils3.isFastClick()) {
                    Bundle bundle = this.bundle;
                    bundle.putInt("deviceTypeID", 5);
                    bundle.putInt("DistributionType", 1);
                    activity.startActivityForResultWithBundle(PowerOnActivity.class, bundle, 59);
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                if (!CommonUtils3.isFastClick()) {
                    Bundle bundle = this.bundle;
                    bundle.putInt("deviceTypeID", 2);
                    bundle.putInt("DistributionType", 1);
                    activity.startActivityForResultWithBundle(PowerOnActivity.class, bundle, 59);
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
