/*
 * Dialog button listener for the ICCID step. Each kind dismisses the dialog and then leaves
 * DealICCIDActivity, which the wrapped object's OooO0O0 field must hold or the casts throw
 * ClassCastException. Kind 0 opens the 4G scan help screen with the activity's extras. Any other
 * kind marks the network as bad and opens the traffic route for a result with request code 40.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.os.Bundle;

import app.util.CommonUtils3;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {

    public final int kind;
    public final androidx.appcompat.app.OooOOO0_2 dialog;

    public DialogClickListener2(androidx.appcompat.app.OooOOO0_2 dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                androidx.appcompat.app.OooOOO0_2 dialogHelper = this.dialog;
                dialogHelper.getClass();
                dialogInterface.dismiss();
                DealICCIDActivity dealICCIDActivity = (DealICCIDActivity) dialogHelper.OooO0O0;
                DealICCIDActivity dealICCIDActivity2 = (DealICCIDActivity) dialogHelper.OooO0O0;
                dealICCIDActivity.startActivityWithBundle(ScanCode4GHelpActivity.class, dealICCIDActivity2.extras);
                return;
            default:
                androidx.appcompat.app.OooOOO0_2 dialogHelper2 = this.dialog;
                dialogHelper2.getClass();
                dialogInterface.dismiss();
                Bundle bundle = ((DealICCIDActivity) dialogHelper2.OooO0O0).extras;
                // The flag is written into the activity's own extras bundle, so it stays set there
                // for any later screen started with those extras.
                bundle.putBoolean("isNetWorkBad", true);
                CommonUtils3.navigateForResult("/app/traffic/activity", bundle, (DealICCIDActivity) dialogHelper2.OooO0O0, 40);
                return;
        }
    }
}
