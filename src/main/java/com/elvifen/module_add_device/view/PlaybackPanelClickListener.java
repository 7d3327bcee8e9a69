package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.provider.Settings;
import android.view.View;

import app.adddevice.RouterWiFiPresenter;
import app.ui.adapter.OnIndexClickListener;
import app.util.CommonUtils3;

/**
 * The clicks of the router Wi-Fi page's own views and popups; kind picks the view:
 * 0 the shade of the Wi-Fi picker popup closes it, 1 its refresh scans again (the list is shown
 * anew by enableWifi), 2 its change button closes it and opens the system Wi-Fi settings, and a
 * tapped row of its list (kind 0, as the list's click listener) takes that network, as the network
 * picker's answer (request 9) does. 4 "router settings" opens the router help, as the Wi-Fi
 * connect screen does. 10 "check password" shows or hides the password. 11 the shade and 12 the
 * close button of the Wi-Fi-off sheet close it, and 13 its Wi-Fi row closes it and opens the system
 * Wi-Fi settings, where Wi-Fi is turned on.
 */
public final class PlaybackPanelClickListener implements View.OnClickListener, OnIndexClickListener {
    public final int kind;
    public final RouterWiFiActivity activity;

    public PlaybackPanelClickListener(RouterWiFiActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RouterWiFiActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.changeWifiDialog.dismiss();
                return;
            case 1:
                activity.presenter.enableWifi();
                return;
            case 2:
                activity.changeWifiDialog.dismiss();
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                return;
            case 4:
                activity.startActivity(new Intent(activity, RouterSettingQuestionActivity.class));
                return;
            case 10:
                activity.onPwdChk();
                return;
            case 11:
            case 12:
                activity.permissionDialog.dismiss();
                return;
            default:
                // isFastClick drops repeated taps, so a double tap opens the settings only once.
                if (!CommonUtils3.isFastClick()) {
                    activity.permissionDialog.dismiss();
                    activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
        }
    }

    /**
     * The network is filled in only when it differs from the one shown and its name resolves; a
     * saved password fills the password field, otherwise the field is cleared.
     */
    @Override
    public final void onIndexClick(int position) {
        RouterWiFiActivity activity = this.activity;
        RouterWiFiPresenter presenter = activity.presenter;
        ScanResult scanResult = (ScanResult) activity.wifiList.get(position);
        activity.changeWifiDialog.dismiss();
        if (scanResult == null || presenter.bssidChecked) {
            return;
        }
        String ssid = scanResult.SSID;
        if (activity.getWifiName().equals(ssid)) {
            return;
        }
        String name = presenter.resolveSsid(ssid);
        if ("unknown ssid".equalsIgnoreCase(name.trim())) {
            return;
        }
        activity.setWifiName(name);
        String savedPassword = presenter.wifiCallback.getPassword(ssid);
        activity.setWifiPassword(savedPassword != null ? savedPassword : "");
    }
}
