/*
 * Lets the user pick an intercom-capable camera from the session's rooms. onBeforeLoad copies
 * every CameraInfo with vtk 4 from AppSession.roomList into devices, and runAfterLoad shows them
 * in a RecyclerView and wires the item click, the go-setting button and a tip icon.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppSession;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.adapter.WifiDeviceAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public class IntercomDevicesActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set to -1 by the constructor and not changed in this class.
     */
    public int selectedIndex;
    public RecyclerView recyclerView;
    public TextView goSettingButton;

    public WifiDeviceAdapter adapter;

    /**
     * Filled once by onBeforeLoad and then copied into the adapter by runAfterLoad.
     */
    public final ArrayList devices = new ArrayList<>();

    public IntercomDevicesActivity() {
        selectedIndex = -1;
    }

    @Override
    public final void onBeforeLoad() {
        AppSession instance = AppSession.getInstance();
        ArrayList list = instance.roomList;
        // A null or empty room list leaves devices empty, so the list shows no rows.
        if (list != null && list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                // Only devices of type 4 support intercom
                if (((CameraInfo) obj).getVtk() == 4) {
                    devices.add(obj);
                }
            }
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.cloud_service_bind_select_device));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WifiDeviceAdapter(R.layout.item_intercom_device,
                1, null);
        recyclerView.setAdapter(adapter);
        // Each device is added to the adapter one at a time, in room-list order.
        Iterator iterator = devices.iterator();
        while (iterator.hasNext()) {
            adapter.addData((CameraInfo) iterator.next());
        }
        // Item clicks go through the shared dispatcher with code 15.
        adapter.setOnItemClickListener(new SettingCallbackDispatcher(this, 15));
        goSettingButton = (TextView) findViewById(R.id.go_setting);
        // The same listener class serves both views, with 0 for the go-setting button and 1 for
        // the tip icon.
        goSettingButton.setOnClickListener(new IntercomDevicesClickListener(this, 0));
        ImageView imageView = (ImageView) findViewById(R.id.iv_small_submit);
        imageView.setImageResource(R.drawable.ic_intercom_tip);
        // 0 is View.VISIBLE, which shows the tip icon that is otherwise hidden.
        imageView.setVisibility(0);
        imageView.setOnClickListener(new IntercomDevicesClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_intercom_devices);
        onBeforeLoad();
        runAfterLoad();
    }
}
