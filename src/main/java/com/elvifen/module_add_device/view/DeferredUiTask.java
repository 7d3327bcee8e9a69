/*
 * Runs posted UI work whose payload type is fixed by the index: a list of TypeNameValue groups for
 * cases 0 and 1, an EditText for case 2 and a WiFi list for the default case. Cases 0 and 1 walk
 * every group, detail and device and submit a Glide load for each device's icon URL, which warms
 * Glide's cache. Case 2 focuses a field and opens the keyboard. The default case replaces the
 * router WiFi screen's list and rebuilds its adapter.
 */
package com.elvifen.module_add_device.view;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.DeviceData;
import com.fenrofen.sdk.bean.Devices;
import com.fenrofen.sdk.bean.TypeNameValue;

import java.util.HashMap;
import java.util.List;

import app.core.ScreenSize;

import app.device.FileLogger;

import app.devicesetup.adapter.WifiListAdapter;

import com.bumptech.glide.request.RequestFutureTarget;

import com.bumptech.glide.util.Executors;

// Deferred UI work shared by several add-device screens; caseIndex selects the screen and action.
public final class DeferredUiTask implements Runnable {
    public final int caseIndex;
    public final BaseActivity activity;
    public final Object payload;

    public DeferredUiTask(BaseActivity activity, Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int index = caseIndex;
        Object data = payload;
        BaseActivity activity = this.activity;
        switch (index) {
            case 0:
                AddSeriesTypeActivity seriesActivity = (AddSeriesTypeActivity) activity;
                List list = (List) data;
                HashMap typeMap = AddSeriesTypeActivity.typeRank;
                for (TypeNameValue value : (List<TypeNameValue>) list) {
                    // Prefetch the icon of every device kind
                    for (DeviceData detail : value.getDetail()) {
                        List<Devices> devicesList = detail.getDevices();
                        for (Devices device : devicesList) {
                            // The URL is the shared prefix with the kind type appended directly;
                            // no separator is added here.
                            String url = ScreenSize.stringSetting
                                    + device.getKindDeviceType();
                            com.bumptech.glide.RequestBuilder requestOptions = com.bumptech.glide.Glide.with(seriesActivity)
                                    .load(url);
                            // Integer.MIN_VALUE for both sizes asks Glide for the image at its
                            // original size. The future target's direct executor delivers the
                            // result on the calling thread, so this only starts the loads and
                            // never waits for them.
                            requestOptions.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                        }
                    }
                }
                return;
            case 1:
                AddSeriesTypeByServerActivity serverActivity = (AddSeriesTypeByServerActivity) activity;
                List list2 = (List) data;
                int i2 = AddSeriesTypeByServerActivity.DEFAULT_RESULT_CODE;
                for (TypeNameValue value : (List<TypeNameValue>) list2) {
                    // Prefetch the icon of every device kind
                    for (DeviceData detail : value.getDetail()) {
                        List<Devices> devicesList = detail.getDevices();
                        for (Devices device : devicesList) {
                            String url = ScreenSize.stringSetting
                                    + device.getKindDeviceType();
                            com.bumptech.glide.RequestBuilder requestOptions = com.bumptech.glide.Glide.with(serverActivity)
                                    .load(url);
                            // The same original-size submit as the series screen. The returned
                            // target is never read, so this only starts the loads.
                            requestOptions.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                        }
                    }
                }
                return;
            case 2:
                ApnInfoActivity apnActivity = (ApnInfoActivity) activity;
                EditText editText = (EditText) data;
                int i3 = ApnInfoActivity.DEFAULT_POSITION;
                apnActivity.getClass();
                // Focus in touch mode has to be enabled before requestFocus; otherwise the request
                // is refused while the device is in touch mode.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                // "input_method" is Context.INPUT_METHOD_SERVICE.
                InputMethodManager imm = (InputMethodManager) apnActivity.getSystemService("input_method");
                // Flag 2 is InputMethodManager.SHOW_FORCED, which keeps the keyboard up until it
                // is hidden explicitly.
                imm.showSoftInput(editText, 2);
                return;
            default:
                RouterWiFiActivity wifiActivity = (RouterWiFiActivity) activity;
                List wifiList = (List) data;
                // The old list is cleared and the adapter refreshed first, so a null or empty
                // result leaves no networks on screen rather than stale ones.
                wifiActivity.wifiList.clear();
                if (wifiActivity.wifiAdapter != null) {
                    wifiActivity.wifiAdapter.notifyDataSetChanged();
                }
                if (wifiList != null && wifiList.size() > 0) {
                    FileLogger.logInfo("wifi----", "" + wifiList.size() + "---size");
                    // The incoming list replaces the field instead of being copied into it. A new
                    // adapter is built on each update, with the presenter's disabled flag as its
                    // dark mode.
                    wifiActivity.wifiList = wifiList;
                    boolean darkMode = wifiActivity.presenter.disabled;
                    WifiListAdapter adapter = new WifiListAdapter(R.layout.wifi_list_item, wifiList);
                    adapter.darkMode = darkMode;
                    wifiActivity.wifiAdapter = adapter;
                    wifiActivity.wifiListView.setAdapter(adapter);
                    // Item clicks on the new adapter go to PlaybackPanelClickListener with index
                    // 0.
                    wifiActivity.wifiAdapter.clickListener = new PlaybackPanelClickListener(wifiActivity, 0);
                }
        }
    }
}
