/*
 * Handles a button press in a dialog on the distribution screen, with the behaviour fixed by the
 * action chosen at construction.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

/**
 * Dialog button handler on the distribution screen; action 0 returns a result and finishes, any
 * other action only closes the dialog.
 */
public final class DistributionCloseListener implements DialogInterface.OnClickListener {
    public final DistributionActivity activity;
    public final int action;

    public DistributionCloseListener(DistributionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        DistributionActivity activity = this.activity;
        switch (action) {
            case 0:
                int i1 = DistributionActivity.DEFAULT_INT;
                Intent intent2 = new Intent();
                Bundle bundle2 = new Bundle();
                // The caller receives back_home = 2 in the result extras.
                bundle2.putInt("back_home", 2);
                intent2.putExtras(bundle2);
                // -1 is Activity.RESULT_OK, so the launching screen reads this as a successful
                // return.
                activity.setResult(-1, intent2);
                activity.finish();
                // The dialog is dismissed after finish is requested, so it does not outlive the
                // closing activity.
                dialogInterface.dismiss();
                break;
            default:
                int i2 = DistributionActivity.DEFAULT_INT;
                dialogInterface.dismiss();
        }
    }

}
