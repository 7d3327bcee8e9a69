package com.elvifen.module_add_device.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.ble.WifiDevice;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.velrizo.smarteye.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Adding a device over Bluetooth: the Wi-Fi networks the device found, each row with its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiItemTypeDelegateTest {

    /** The list as WifiScanResultCallback builds it: saved group, divider, other group. */
    private final ArrayList<WifiDevice> wifis = new ArrayList<>(Arrays.asList(
            new WifiDevice("Saved", -1, 0, ""),
            new WifiDevice("home", 3, -40, ""),
            new WifiDevice(null, -2, 0, ""),
            new WifiDevice("Other", -1, 0, ""),
            new WifiDevice("cafe", 0, -70, ""),
            new WifiDevice("office", 4, -60, "")));

    /** Wired as BleScanWifiActivity.MyWifiAdapter wires it. */
    private final BaseQuickAdapter<WifiDevice, BaseViewHolder> adapter = new BaseQuickAdapter<WifiDevice, BaseViewHolder>(wifis) {
        {
            setMultiTypeDelegate(new WifiItemTypeDelegate());
            getMultiTypeDelegate().registerItemType(0, R.layout.item_bt_wifi);
            getMultiTypeDelegate().registerItemType(1, R.layout.item_bt_wifi_title);
            getMultiTypeDelegate().registerItemType(2, R.layout.item_bt_wifi_divider);
        }

        @Override
        protected void convert(BaseViewHolder helper, WifiDevice item) {
        }
    };

    private int layoutAt(int position) {
        return adapter.getMultiTypeDelegate().getLayoutId(adapter.getItemViewType(position));
    }

    @Test
    public void groupHeadersAndDividerGetTheirOwnRows() {
        assertEquals(R.layout.item_bt_wifi_title, layoutAt(0));
        assertEquals(R.layout.item_bt_wifi_divider, layoutAt(2));
        assertEquals(R.layout.item_bt_wifi_title, layoutAt(3));
    }

    @Test
    public void everyNetworkOpenOrLockedGetsANetworkRow() {
        assertEquals(R.layout.item_bt_wifi, layoutAt(1));
        assertEquals(R.layout.item_bt_wifi, layoutAt(4));
        assertEquals(R.layout.item_bt_wifi, layoutAt(5));
    }
}
