/*
 * A Runnable whose mode chooses between showing the trial success confirm dialog and moving the
 * discount device activity to state 2.
 */
package app.cloud.callback;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.cloud.DiscountSelectDeviceActivity;

import app.util.DialogUtils;

// Mode 0 shows the trial success dialog; any other mode updates the activity state.
public final class TrafficSuccessRunnable implements Runnable {
  public final int mode;
  public final DiscountSelectDeviceActivity activity;
  public TrafficSuccessRunnable(DiscountSelectDeviceActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }
  @Override public void run() {
    switch (mode) {
      case 0: {
        // The dialog gets the success title and detail strings, and its result goes to
        // DiscountSelectCallbacks tagged 2 for this activity.
        DialogUtils.showConfirmDialog(
                activity,
                activity.getString(R.string.traffic_get_success),
                activity.getString(R.string.service_get_trial_success_detail),
                new DiscountSelectCallbacks(activity, 2));
        return;
      }
      default: {
        // Any mode other than 0 makes the same state change.
        activity.updateState(2);
        return;
      }
    }
  }
}
