/*
 * Connects a Wi-Fi entry screen to its presenter and to a device scan. The presenter loads Wi-Fi
 * info, stores the SSID and password, checks location services, fills the network lists and moves
 * on with clickNext. The view holds the typed name and password and shows dialogs, progress and
 * next screens. For the scan, showBtSearch receives a BtStateCallback that reports scanning
 * changes, state codes and each found device. addBtDevice, showHideBtScanningFlag and
 * closeBtSearch update and end the search UI.
 */
package com.elvifen.module_add_device.contract;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.List;

public interface RouterWiFiContract {
    interface View extends BaseView {

        /**
         * Fills the main network list and gets the current WifiInfo with it, so the connected
         * network can be matched against the scan results.
         */
        void refreshWifiList(List<ScanResult> scanResultList, WifiInfo wifiInfo);

        /**
         * Fills the list inside the network dialog, a separate target from refreshWifiList, with
         * the same pairing of results and current WifiInfo.
         */
        void refreshDialogWifiList(List<ScanResult> dialogScanResults, WifiInfo wifiInfo);

        void setWifiName(String wifiName);

        void setWifiPwd(String wifiPwd);

        String getWifiName();

        String getWifiPwd();

        void showNetworkDialog();

        void showGPSDialog();

        void showLocationDialog();

        void goLightDistributionActivity(Bundle bundle);

        void goApConnectActivity(Bundle bundle);

        void goChimeReset(Bundle bundle);

        void goSmartWiFiActivity(Bundle bundle);

        void showLoadView();

        void showConnectChimeFailed();

        void finish();

        void goDeviceOperationActivity(Bundle bundle);

        /**
         * Takes the callback together with the Bundle, so scan events go back to whoever opened
         * the search while the Bundle carries its context.
         */
        void showBtSearch(BtStateCallback callback,Bundle bundle);

        void addBtDevice(FenrofenBleDevice device);

        void closeBtSearch();

        void showHideBtScanningFlag(boolean isShow);

        void goBtConfigNetActivity(Bundle bundle);

        void showBtResultTitle();
    }

    interface Presenter extends BasePresenter {
        void onCenterClick();

        void clickNext();

        void initWifiHelper();

        void getWifiInfo();

        /**
         * Stores the SSID and password as a pair. getUtilsSharedPreference is the matching read
         * side that the presenter offers.
         */
        void saveSSIDPassword(String ssid, String pwd);

        void releasePool();

        void initSoundPlay();

        void finish();

        /**
         * On Android, Wi-Fi scan results depend on location being turned on. The view's GPS and
         * location dialogs are the prompts it can show when this returns false.
         */
        boolean isLocationEnabled();

        void setWifiByScanResult(ScanResult wifiInfo);

        void getUtilsSharedPreference();

        void postDistributionTokenData();

    }

    /**
     * Carries scan events back from the search UI. onScanChanged reports start and stop,
     * onStateChange passes an int state code, and onDeviceSearched is called per device found.
     */
    interface BtStateCallback {
        void onScanChanged(boolean isScanning);

        void onStateChange(int state);

        void onDeviceSearched(FenrofenBleDevice bleDevice);
    }
}
