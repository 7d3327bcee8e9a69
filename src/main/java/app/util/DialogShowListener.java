/*
 * Reports selection type 4 through EventReporter each time the dialog is shown.
 */
package app.util;

import android.content.DialogInterface;

import app.cache2.EventReporter;

public final class DialogShowListener implements DialogInterface.OnShowListener {
  @Override
  public final void onShow(DialogInterface dialogInterface) {
    EventReporter.reportSelType(4);
  }
}
