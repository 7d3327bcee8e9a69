/*
 * Runnable that sets the record switch of the RecordMgrActivity held by an ApiCallback, using
 * setSwitchStateSilently. Mode 0 applies the callback's flag, and any other mode applies its
 * inverse.
 */
package app.hunting.listener;

import com.fenrofen.device.hunting.view.RecordMgrActivity;

import app.dispatch.ApiCallback;

public final class RecordMgrRunnable implements Runnable {
    public final int mode;
  public final ApiCallback target;

  public RecordMgrRunnable(ApiCallback target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (mode) {
          case 0:
            ApiCallback callback = target;
              // target must be a RecordMgrActivity, or the cast throws.
              RecordMgrActivity this0 = (RecordMgrActivity) callback.target;
              this0.setSwitchStateSilently(this0.switchRecord, callback.flag);
              break;
          default:
            ApiCallback callback2 = target;
              RecordMgrActivity this1 = (RecordMgrActivity) callback2.target;
              // Here a flag of true turns the switch off, and false turns it on.
              this1.setSwitchStateSilently(this1.switchRecord, !callback2.flag);
              break;
      }
  }
}
