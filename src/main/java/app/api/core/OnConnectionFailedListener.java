/*
 * Listener interface receiving the ConnectionResult of a failed connection.
 */
package app.api.core;

import com.google.android.gms.common.ConnectionResult;

public interface OnConnectionFailedListener {
   void onConnectionFailed(ConnectionResult result);
}
