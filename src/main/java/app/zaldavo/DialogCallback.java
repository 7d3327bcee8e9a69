/*
 * Acts as a choice-dialog listener that only dismisses the dialog it receives, doing nothing for a
 * null one and ignoring the chosen values, and as a ResultCallback whose success and error results
 * are dropped.
 */
package app.zaldavo;

import android.content.DialogInterface;

import app.util.ChoiceDialogListener;

import app.callback.device.ResultCallback;

public final class DialogCallback implements ResultCallback, ChoiceDialogListener
{
    @Override
    public void onChoice(DialogInterface dialog, String... result)
    {
        if (dialog != null)
        {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess()
    {
    }

    @Override
    public void onError2(int code, String message)
    {
    }
}
