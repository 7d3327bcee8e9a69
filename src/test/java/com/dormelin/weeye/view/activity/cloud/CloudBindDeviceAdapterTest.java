/*
 * Tests which devices a tap checks for a plan: rows are made and bound through the adapter's own
 * create and bind calls, taps go through performClick, and the shared device list and click
 * counter show the result. Each test fills the list before it binds any row.
 */
package com.dormelin.weeye.view.activity.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.FrameLayout;

import com.fenrofen.sdk.bean.ServiceDevice;
import com.velrizo.smarteye.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cloud storage plans: which devices a tap checks for binding to a plan (default limit of 5). */
@RunWith(RobolectricTestRunner.class)
public class CloudBindDeviceAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled before any row is bound; the tests read each device's check flag back from this list.
     */
    private final ArrayList<ServiceDevice> devices = new ArrayList<>();
    // The adapter's defaults, which no caller changes: packageType 0, maxSelect 5.
    private final CloudBindDeviceAdapter adapter = new CloudBindDeviceAdapter(app, devices);
    /**
     * Counts listener callbacks, so a tap the adapter drops leaves it unchanged.
     */
    private int clicks;

    /**
     * A fresh holder for each call, so the row reflects the device's current flags; parent is a
     * bare FrameLayout, view type 0.
     */
    private CloudBindDeviceAdapter.CloudDeviceHolder row(int position) {
        CloudBindDeviceAdapter.CloudDeviceHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private void add(int count, int bindStatus) {
        for (int i = 0; i < count; i++) {
            ServiceDevice device = new ServiceDevice();
            // Ids follow the list size (1, 2, 3...), so repeated calls never reuse one.
            device.setDeviceId(devices.size() + 1);
            device.setBindStatus(bindStatus);
            devices.add(device);
        }
    }

    @Test
    public void limitCountsBoundDevicesAndUncheckingStaysAllowed() {
        // Positions 0-1 are bound (status 1) and 2-5 unbound, so the loop taps 2 through 5.
        add(2, 1);
        add(4, 0);
        adapter.setItemClickListener((position, device) -> clicks++);
        for (int i = 2; i < 6; i++) row(i).itemView.performClick();
        // 2 bound + 3 checked reach 5: the fourth tap is dropped without a callback.
        assertTrue(devices.get(4).isCheck());
        assertFalse(devices.get(5).isCheck());
        assertEquals(3, clicks);
        // At the limit, unchecking position 2 still reaches the listener: clicks go from 3 to 4.
        row(2).itemView.performClick();
        assertFalse(devices.get(2).isCheck());
        assertEquals(4, clicks);
    }

    @Test
    public void boundDeviceShowsBoundIconAndIgnoresTaps() {
        add(1, 1);
        // A bound device already checked: the tap must keep the flag and call nothing.
        devices.get(0).setCheck(true);
        adapter.setItemClickListener((position, device) -> clicks++);
        CloudBindDeviceAdapter.CloudDeviceHolder holder = row(0);
        assertEquals(R.drawable.cloud_bind_device_check_d,
                shadowOf(holder.getIvCheck().getDrawable()).getCreatedFromResId());
        holder.itemView.performClick();
        assertTrue(devices.get(0).isCheck());
        assertEquals(0, clicks);
    }
}
