package com.dormelin.weeye.view.activity.cloud;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.fenrofen.sdk.bean.ServiceDevice;
import com.fenrofen.sdk.bean.ServiceOrderInfo;
import com.velrizo.smarteye.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My services: each row names its plan once, the label followed by the plan's own detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudServiceAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private CloudServiceAdapter.CloudServiceHolder row(ServiceOrderInfo order) {
        ArrayList<ServiceOrderInfo> orders = new ArrayList<>();
        orders.add(order);
        CloudServiceAdapter adapter = new CloudServiceAdapter(app, orders);
        CloudServiceAdapter.CloudServiceHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void trafficAndCloudRowsAppendTheirDetailToThePlainLabel() {
        ServiceOrderInfo traffic = new ServiceOrderInfo();
        traffic.setPackageType(2);
        traffic.setQuantity(10);
        traffic.setTrafficPackage("GB");
        ServiceDevice device = new ServiceDevice();
        device.setDeviceName("Door");
        ArrayList<ServiceDevice> bound = new ArrayList<>();
        bound.add(device);
        traffic.setBindedDeviceList(bound);
        CloudServiceAdapter.CloudServiceHolder holder = row(traffic);
        assertEquals(app.getString(R.string.my_service_traffic_4G) + "（10GB）", holder.getTvServiceName().getText().toString());
        assertEquals(app.getString(R.string.my_service_device_binded) + "：Door", holder.getTvServiceDevice().getText().toString());

        ServiceOrderInfo cloud = new ServiceOrderInfo();
        cloud.setPackageType(3);
        cloud.setBindedDeviceList(new ArrayList<>());
        assertEquals(app.getString(R.string.cloud_storage_service) + "（" + app.getString(R.string.my_service_cloud_event) + "）",
                row(cloud).getTvServiceName().getText().toString());
    }
}
