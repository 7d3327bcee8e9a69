package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.adapter.SearchWiredDeviceAdapter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

import app.devicecontrol.ConnectHelper;

/**
 * Searches the local network for wired cameras ({@link DeviceSearchCallback} adds each one that
 * the server reports as addable) and lists them; picking one adds it (asking its password first
 * where the camera needs one).
 */
public class ConnectDeviceActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;

    public final Handler handler = new Handler(Looper.getMainLooper(), new ActivityMessageHandler(this, 7));
    /** The same handler under the name the status callback uses. */
    public final Handler handler5 = handler;
    public final String logTag = className;
    public final ArrayList<CameraInfo> cameraList = new ArrayList<>();
    /** The list the LAN status checks add to; the same list that is shown. */
    public final ArrayList<CameraInfo> foundDevices = cameraList;
    public Bundle extras;
    public int deviceTypeId;
    public String resetStatus;
    public String scanCodeResult;
    public boolean isNewDevice;
    public String selectedValue = "";
    public SpeechVolumeDialog dialog;
    public ConnectHelper scanner;
    public View searchLayout;
    public RecyclerView deviceList;
    public SearchWiredDeviceAdapter deviceAdapter;

    /** Goes on to add the wired camera at index, with the password entered for it (if any). */
    public static void startWiredAdd(ConnectDeviceActivity activity, int index) {
        CameraInfo cameraInfo = activity.cameraList.get(index);
        activity.extras.putString("CameraInfoConfigIp", cameraInfo.getIp());
        activity.extras.putString("snNum", cameraInfo.getSnNum());
        activity.extras.putString("commPassword", activity.selectedValue);
        activity.startActivityWithBundle(AddWiredActivity.class, activity.extras);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_device);
        setTitle2(getString(R.string.com_search_device));
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        deviceTypeId = extras.getInt("deviceTypeID", 2);
        resetStatus = extras.getString("ADD_DEVICE_RESET_STATUS", "");
        scanCodeResult = extras.getString("SCAN_CODE_RESULT", "");
        searchLayout = findViewById(R.id.search_layout);
        deviceList = (RecyclerView) findViewById(R.id.rv_device_list);
        deviceList.setLayoutManager(new LinearLayoutManager(this));
        deviceAdapter = new SearchWiredDeviceAdapter(cameraList, R.layout.item_search_wired_device);
        AddDeviceCallback itemCallback = new AddDeviceCallback(this, 0);
        deviceAdapter.setOnItemClickListener(itemCallback::onIndexClick);
        deviceList.setAdapter(deviceAdapter);
        findViewById(R.id.tv_help).setOnClickListener(new AddDeviceClickListener(this, 4));
        scanner = new ConnectHelper(null, null, 0, new DeviceSearchCallback(this));
        scanner.startPairing(93);
    }

    @Override
    public void onDestroy() {
        if (scanner != null) {
            scanner.stopPlayback();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
