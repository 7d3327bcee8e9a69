/*
 * Dialog button handler for NetworkDiagnosticActivity: in add-room mode it closes the activity,
 * otherwise it shows the skip-guide dialog; the button index argument is not used.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.content.DialogInterface;

public final class Camera2Control implements DialogInterface.OnClickListener {

    public final  NetworkDiagnosticActivity activity;

    public Camera2Control(NetworkDiagnosticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        NetworkDiagnosticActivity activity = this.activity;
        if (activity.isAddRoomMode) {
            activity.finish();
        } else {
            NetworkDiagnosticActivity.showSkipGuideDialog(activity);
        }
    }
}
