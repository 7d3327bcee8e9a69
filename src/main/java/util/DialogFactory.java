package util;

import android.content.Context;
import android.content.DialogInterface;

import com.fenrofen.base.view.widget.CustomDialog;

/** The share-request dialog, and the signed-in user's UI mode (0 standard, 1 simple). */
public final class DialogFactory {

    public static int userUiMode;

    private DialogFactory() {
    }

    /**
     * Shows who asks to share (or shares) a device with the user: accept and reject buttons.
     */
    public static CustomDialog createShareDialog(Context context, String who, String title, String uid, String username,
                                                 String positiveText, DialogInterface.OnClickListener positiveListener,
                                                 String negativeText, DialogInterface.OnClickListener negativeListener) {
        String message = username == null || username.equals(who) ? who : who + " (" + username + ")";
        CustomDialog dialog = new CustomDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .create();
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
