/*
 * Shows a dialog through a fragment, preferring the preset dilog and otherwise an alert dialog
 * kept for reuse; cancels go to cancelListener.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public class ErrorDialogFragment extends DialogFragment {
  public DialogInterface.OnCancelListener cancelListener;
  public AlertDialog alertDialog;
  public Dialog dilog;

  public ErrorDialogFragment() {}

  // Without a preset dialog, falls back to a plain alert dialog built lazily from the activity.
  @Override public final Dialog onCreateDialog(Bundle b) {
    if(this.dilog == null) {
      setShowsDialog(false);
      // Preconditions makes this throw when no activity is attached; the built dialog is cached
      // for later calls.
      if(this.alertDialog==null) this.alertDialog = new AlertDialog.Builder(Preconditions.checkNotNull(this.getActivity())).create();
      return this.alertDialog;
    } return this.dilog; 
  }
  /**
   * A null listener makes cancellation a no-op here.
   */
  @Override public final void onCancel(DialogInterface di) { if(this.cancelListener!=null) this.cancelListener.onCancel(di); }  

  public ErrorDialogFragment(int i) {}
}
