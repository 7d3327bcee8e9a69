/*
 * Handles the chime-type choice in a dialog on the visual-bell screen. Each branch dismisses the
 * dialog, stores chimeTypeID in the activity's extras, and opens PrepInstallBellActivity with
 * request code 63.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;

public final class VisualBellTypeClickListener
        implements DialogInterface.OnClickListener {

    public final int          type;
    public final SelectVisualBellTypeActivity activity;

    public VisualBellTypeClickListener(SelectVisualBellTypeActivity activity, int type) {
        this.type     = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SelectVisualBellTypeActivity activity = this.activity;
        switch (type) {
            // Type 0 stores chime type 2 and any other type stores 1, so the stored value differs
            // from the listener's type.
            case 0:
                dialog.dismiss();
                activity.extras.putInt("chimeTypeID", 2);
                activity.startActivityForResultWithBundle(PrepInstallBellActivity.class, activity.extras, 63);
                break;
            default:
                dialog.dismiss();
                activity.extras.putInt("chimeTypeID", 1);
                activity.startActivityForResultWithBundle(PrepInstallBellActivity.class, activity.extras, 63);
                break;
        }
    }
}
