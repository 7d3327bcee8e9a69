/*
 * Runs one of two jobs on RouterWiFiPresenter, chosen by type. Type 0 hides the loading indicator
 * and shows the connect-failure toast. Any other type loops, scanning for Wi-Fi and posting the
 * scan results to the activity's UI thread through DeferredUiTask. Because that loop sleeps, it
 * has to run off the main thread.
 */
package app.adddevice;

import android.net.wifi.WifiInfo;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeferredUiTask;
import com.elvifen.module_add_device.view.RouterWiFiActivity;

import java.util.List;

public final class WifiConnectRunnable implements Runnable {

    public final int type;

    public final RouterWiFiPresenter presenter;

    public WifiConnectRunnable(RouterWiFiPresenter routerWiFiPresenter, int i) {
        this.type = i;
        this.presenter = routerWiFiPresenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                RouterWiFiPresenter routerWiFiPresenter = this.presenter;
                routerWiFiPresenter.activity.dismissLoading();
                routerWiFiPresenter.activity.showToast(R.string.toast_connect_fail);
                return;
            default:
                // Rescan every two seconds and refresh the list until connecting starts
                while (true) {
                    RouterWiFiPresenter routerWiFiPresenter2 = this.presenter;
                    // The flag is checked at the start of each pass, so the loop ends within one
                    // scan cycle of it being seen as set.
                    if (!routerWiFiPresenter2.connecting) {
                        try {
                            routerWiFiPresenter2.wifiScanner.startScan();
                            Thread.sleep(2000L);
                            WifiInfo connectionInfo = routerWiFiPresenter2.wifiManager2.getConnectionInfo();
                            RouterWiFiActivity routerWiFiActivity = routerWiFiPresenter2.activity;
                            List scanResults = routerWiFiPresenter2.wifiScanner.scanResults;
                            routerWiFiActivity.runOnUiThread(new DeferredUiTask(routerWiFiActivity, scanResults, 3));
                        } catch (InterruptedException e) {
                            // Interrupts are printed and end the loop, as does the connecting
                            // flag.
                            e.printStackTrace();
                            // Restoring the interrupt status keeps it visible to whoever owns the
                            // thread after the run ends.
                            Thread.currentThread().interrupt();
                            return;
                        }
                    } else {
                        return;
                    }
                }
        }
    }
}
