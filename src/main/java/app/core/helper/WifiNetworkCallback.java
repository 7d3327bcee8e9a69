/*
 * Network-request callback for WifiHelper.connectWifi that records whether the requested Wi-Fi
 * became available and wakes the thread waiting on the helper's lock.
 */
package app.core.helper;

import android.net.ConnectivityManager;
import android.net.Network;

public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final WifiHelper helper;

    public final ConnectivityManager connectivityManager;

    public final boolean[] resultFlag;

    public WifiNetworkCallback(WifiHelper helper, ConnectivityManager connectivityManager, boolean[] resultFlag) {

        this.helper = helper;
        this.connectivityManager = connectivityManager;
        this.resultFlag = resultFlag;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        // 将此进程绑定到网络
        connectivityManager.bindProcessToNetwork(network);
        // The flag is written inside the lock, so the waiting thread sees it once notifyAll wakes
        // it.
        synchronized (helper.lock) {
            resultFlag[0] = true;
            helper.lock.notifyAll();
        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        ConnectivityManager manager = connectivityManager;
        // 解除绑定并注销回调
        manager.bindProcessToNetwork(null);
        // Unregisters the helper's current callback, which is the one from the latest connectWifi
        // call.
        manager.unregisterNetworkCallback(helper.networkCallback);
    }

    @Override
    public void onUnavailable() {
        // A failed request wakes the waiter with false.
        super.onUnavailable();
        synchronized (helper.lock) {
            resultFlag[0] = false;
            helper.lock.notifyAll();
        }
    }
}
