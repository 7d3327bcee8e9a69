package app.core.helper;

import android.net.wifi.WifiManager.ScanResultsCallback;

public final class ScanResultsCallbackImpl extends ScanResultsCallback {
    /**
     * Does nothing here; scanWifi reads results itself with getScanResults after its wait.
     */
    @Override
    public void onScanResultsAvailable() {
    }
}
