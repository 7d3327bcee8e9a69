/*
 * Ends the upgrade flow from a dialog button: whatever the action code and whichever button was
 * pressed, the click calls exitToMain on the host activity.
 */
package app.hunting.listener;

import android.content.DialogInterface;

import com.fenrofen.device.hunting.view.HuntUpgradeActivity;

public final class UpgradeDialogClickListener implements DialogInterface.OnClickListener {
    public final HuntUpgradeActivity activity;
    public final int action;

    public UpgradeDialogClickListener(HuntUpgradeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Case 0 and default make the same call, so the action value doesn't change the outcome.
        switch (action) {
            case 0:
                activity.exitToMain();
                break;
            default:
                activity.exitToMain();
                break;
        }
    }
}
