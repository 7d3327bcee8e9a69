/*
 * Closes the dialog it is attached to whenever one of its buttons is pressed. The index passed to
 * the constructor picks a switch branch, but each branch from 0 through 28, and the default, makes
 * the same single dismiss call. One class can therefore serve many dialogs and buttons without any
 * change in behavior.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener 
{
    /**
     * Set by whoever creates the listener. It selects a case below but never changes the outcome,
     * because every case dismisses.
     */
    public final int buttonIndex;

    /**
     * The index is kept as given with no range check. That does no harm, since any value ends in a
     * dismiss.
     */
    public DismissDialogListener(int buttonIndex)
    {
        this.buttonIndex = buttonIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) 
    {
        // The which argument from the dialog is ignored. Only the stored index is switched on, and
        // the result is a dismiss either way.
        switch (this.buttonIndex) 
        {
            case 0:
                dialog.dismiss();
                return;

            case 1:
                dialog.dismiss();
                return;

            case 2:
                dialog.dismiss();
                return;

            case 3:
                dialog.dismiss();
                return;

            case 4:
                dialog.dismiss();
                return;

            case 5:
                dialog.dismiss();
                return;

            case 6:
                dialog.dismiss();
                return;

            case 7:
                dialog.dismiss();
                return;

            case 8:
                dialog.dismiss();
                return;

            case 9:
                dialog.dismiss();
                return;

            case 10:
                dialog.dismiss();
                return;

            case 11:
                dialog.dismiss();
                return;

            case 12:
                dialog.dismiss();
                return;

            case 13:
                dialog.dismiss();
                return;

            case 14:
                dialog.dismiss();
                return;

            case 15:
                dialog.dismiss();
                return;

            case 16:
                dialog.dismiss();
                return;

            case 17:
                dialog.dismiss();
                return;

            case 18:
                dialog.dismiss();
                return;

            case 19:
                dialog.dismiss();
                return;
            case 20:
                dialog.dismiss();
                return;

            case 21:
                dialog.dismiss();
                return;

            case 22:
                dialog.dismiss();
                return;

            case 23:
                dialog.dismiss();
                return;

            case 24:
                dialog.dismiss();
                return;

            case 25:
                dialog.dismiss();
                return;
            case 26:
                dialog.dismiss();
                return;

            case 27:
                dialog.dismiss();
                return;

            case 28:
                dialog.dismiss();
                return;

            // Indexes outside 0 to 28, negatives included, land here and still dismiss the dialog,
            // so no value can leave the dialog open.
            default:
                dialog.dismiss();

        }
    }
}
