/*
 * Network callback with no overrides, so each network event is ignored.
 */
package app.util;

import android.net.ConnectivityManager;

public final class NoopNetworkCallback extends ConnectivityManager.NetworkCallback {
}
