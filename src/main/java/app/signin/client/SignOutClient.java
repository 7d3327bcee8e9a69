/*
 * Signs the user out through a GoogleApi client, picking one of two result paths from a cached
 * Google Play services check. getServicesState runs that check only while the static servicesState
 * still holds 1, then reuses the stored value. signOut reads the state first, clears the stored
 * account through CameraActionListener, builds the result and finally attaches a completion
 * callback to it.
 */
package app.signin.client;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.o00O0O_2;

import app.dispatch4.ActionDispatcher;

import app.callback4.CameraActionListener;
import app.callback4.ActionDialog;

import app.api.core.ApiClientFactory;
import app.api.core.ConnectionFailedListener;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.GoogleApiAvailability;
import api.signin.ClientImpl;
import api.signin.StatusPendingResult;

import com.google.android.gms.dynamite.DynamiteModule;

import tasks.ResultCallback;

import app.util.ActivityHolder;

public final class SignOutClient extends GoogleApi {
  /**
   * 1 means the check has not run yet; getServicesState replaces it with 2, 3 or 4, and the value
   * is shared by every instance.
   */
  public static int servicesState = 1;

  public final synchronized int getServicesState() {
    if (servicesState == 1) {
      Context context = getApplicationContext();
      GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
      int availabilityCode = availability.isGooglePlayServicesAvailable(context, 12451000);

      // Code 0 is ConnectionResult.SUCCESS, so available services give state 4.
      if (availabilityCode == 0) {
        servicesState = 4;
      } else if (availability.getErrorResolutionIntent(context, availabilityCode, null) != null
              ||  DynamiteModule.getLocalVersion(context, "com.google.android.gms.auth.api.fallback") == 0) {
        // State 2 when the error has a resolution intent, or when the local fallback auth module
        // reports version 0; any other failure gives 3.
        servicesState = 2;
      } else {
        servicesState = 3;
      }
    }
    return servicesState;
  }

  public SignOutClient(Context context, Activity activity, ActionDispatcher api, ApiClientFactory options, ConnectionFailedListener listener) {
    super(context, activity, api, options, listener);
  }

  public final void signOut() {
    // Only state 3 takes the branch that completes the result at once instead of queuing a request
    // on the client.
    boolean z = getServicesState() == 3;
    CameraActionListener.logger.info("Signing out");
    CameraActionListener.clearAccount(getApplicationContext());
    final ClientImpl impl = this.client;

    BasePendingResult result;
    if (z) {
      result = new StatusPendingResult(impl);
      result.OooO0o0(Status.OoooOoO);
    } else {
      ActionDialog signOutPendingResult = new ActionDialog(impl, 0);
      result = signOutPendingResult;
      // Other states queue the ActionDialog request on the client.
      impl.enqueue(signOutPendingResult);
    }
    ActivityHolder localeHelper = new ActivityHolder(3);
    ResultCallback tasks = new ResultCallback();
    // The callback is attached only after the result has been completed or queued, and it receives
    // the result together with the new ResultCallback and ActivityHolder.
    result.OooO00o(new o00O0O_2(result, tasks, localeHelper));
  }
}
