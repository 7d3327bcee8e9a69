package wifitasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.wifi.ScanResult;

import java.util.List;

import app.core.helper.WifiHelper;
import callbacks.IndexedCallback;

/**
 * Runs on the main thread when a scan found several matching networks: the user picks one, the
 * phone joins it on a worker thread, and the callback gets whether that worked (false when the
 * list is dismissed). kind 5 is the add-device access-point scan.
 */
public final class WifiPickTask implements Runnable {
    public final WifiHelper wifiTools;
    public final Activity activity;
    public final List<ScanResult> results;
    public final IndexedCallback callback;
    public final int kind;

    public WifiPickTask(WifiHelper wifiTools, Activity activity, List<ScanResult> results,
                        IndexedCallback callback, int kind) {
        this.wifiTools = wifiTools;
        this.activity = activity;
        this.results = results;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            callback.onResult(false);
            return;
        }
        String[] names = new String[results.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = results.get(i).SSID;
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) ->
                        new Thread(() -> callback.onResult(wifiTools.connectWifi(names[which]))).start())
                .setOnCancelListener(dialog -> callback.onResult(false))
                .show();
    }
}
