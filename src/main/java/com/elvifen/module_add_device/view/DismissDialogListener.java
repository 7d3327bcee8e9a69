/*
 * Dialog button listener that closes its dialog when any of its buttons is pressed, whatever the
 * which value.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener
{
    public final int action;

    public DismissDialogListener(int action)
    {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
