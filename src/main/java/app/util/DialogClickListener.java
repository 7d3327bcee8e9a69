/*
 * Dialog click handler that dismisses the dialog and hands an empty string to a StringCallback.
 */
package app.util;

import android.content.DialogInterface;

import app.callback13.StringCallback;

public final class DialogClickListener
    implements DialogInterface.OnClickListener {
  public final int buttonType;
  public final StringCallback callback;

  public DialogClickListener(StringCallback cb, int which) {
    buttonType = which;
    callback = cb;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
      // The switch reads the button type fixed at construction, not the clicked which argument;
      // both branches dismiss and send an empty string, so every click ends the same way.
      switch (buttonType) {
          default:
              dialogInterface.dismiss();
              callback.onName("");
              return;
          case 0:
              dialogInterface.dismiss();
              callback.onName("");
          break;
      }
  }
}
