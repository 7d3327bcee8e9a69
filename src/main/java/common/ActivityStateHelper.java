package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Message;

import com.elvifen.module_add_device.view.NoSenseApConnectActivity;
import com.google.firebase.messaging.o00Ooo_2;

/**
 * Follows the phone's Wi-Fi for the no-touch access-point page while it is shown: when the phone
 * lands on the scanned device's access point (STRN_ and its serial), the page's handler gets 4099
 * with that name, as after a return from the Wi-Fi settings, and the page moves on. start() when
 * the page is made, resume() each time it comes to the front (the current network is checked at
 * once), stop() when it is hidden.
 */
public final class ActivityStateHelper extends BroadcastReceiver {
    public final NoSenseApConnectActivity activity;
    public boolean registered;

    public ActivityStateHelper(NoSenseApConnectActivity activity) {
        this.activity = activity;
    }

    public void start() {
        if (!registered) {
            activity.registerReceiver(this, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
            registered = true;
        }
    }

    public void resume() {
        start();
        checkAccessPoint();
    }

    public void stop() {
        if (registered) {
            activity.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        checkAccessPoint();
    }

    /** Nothing is sent before the page has its helper (the connect button makes it). */
    private void checkAccessPoint() {
        if (activity.isFinishingOrDestroyed() || activity.apHelper == null) {
            return;
        }
        String ssid = o00Ooo_2.OooOoO0(activity.scanDeviceStatus);
        if (activity.apHelper.OoooOoO(ssid)) {
            Message message = Message.obtain();
            message.what = 4099;
            message.obj = ssid;
            activity.handler.sendMessage(message);
        }
    }
}
