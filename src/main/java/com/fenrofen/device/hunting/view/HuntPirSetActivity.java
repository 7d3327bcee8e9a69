/*
 * PIR settings screen with a front list and a side list of choices, built from the same pair of
 * resource arrays. onCreate calls runAfterLoad, which creates the two ItemCheckAdapter instances
 * with item-click listeners tagged 0 and 1, and then calls onBeforeLoad, which fills frontList and
 * sideList. Every onResume requests the device parameters through a callback tagged 13.
 * saveSettings packs the chosen front and side values into one number and sends it as parameter
 * "253".
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.KeyValue;
import com.fenrofen.device.hunting.adapter.ItemCheckAdapter;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;

import app.callback3.AiAnalyzeCategoryDataCallback;

import app.bridge.AlarmModeCallback;

import app.hunting.listener.PirSetItemClickListener;

import app.callback11.DeviceManager;
import app.callback11.DeviceManager2;

import app.json.SafeJsonObject;

public class HuntPirSetActivity extends BaseActivity {
    public RecyclerView frontRecyclerView;
    public RecyclerView sideRecyclerView;
    public ItemCheckAdapter frontAdapter;
    public ItemCheckAdapter sideAdapter;
    public DeviceParams deviceParams;

    public KeyValue frontValue;
    public KeyValue sideValue;
    public int currentIndex;
    public final ArrayList frontList = new ArrayList<>();
    public final ArrayList sideList = new ArrayList<>();

    /**
     * The Handler's callback is a ChimeMessageHandler tagged 22 that holds this activity.
     */
    public Handler handler13 = new Handler(new ChimeMessageHandler(this, 22));
    public int selectedIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pir_set);
        runAfterLoad();
        onBeforeLoad();
    }

    @Override
    public final void onBeforeLoad() {
        String[] array = getResources().getStringArray(R.array.hunt_pir_set);
        int[] arrayIndex = getResources().getIntArray(R.array.hunt_pir_set_index);
        // Front options take every entry except the last. With 4 labels, front gets 3 and side
        // gets 4. An empty array gives a bound of -1, so no front entries are added.
        for (int i = 0; i < array.length - 1; i++) {
            KeyValue keyValue = new KeyValue();
            keyValue.setKey(array[i]);
            keyValue.setValue(arrayIndex[i]);
            frontList.add(keyValue);
        }
        // Side options take every label, so the int array must be at least as long as the string
        // array or this throws.
        for (int i = 0; i < array.length; i++) {
            KeyValue keyValue = new KeyValue();
            keyValue.setKey(array[i]);
            keyValue.setValue(arrayIndex[i]);
            sideList.add(keyValue);
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_hunting_pir));
        frontRecyclerView = (RecyclerView) findViewById(R.id.rv_front);
        sideRecyclerView = (RecyclerView) findViewById(R.id.rv_side);
        frontAdapter = new ItemCheckAdapter(this, new KeyValue());
        frontRecyclerView.setAdapter(frontAdapter);
        frontRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tag 0 marks the front list and tag 1 the side list, so a single listener class can
        // update the right selection.
        frontAdapter.setOnItemClickListener(new PirSetItemClickListener(this, 0));
        sideAdapter = new ItemCheckAdapter(this, new KeyValue());
        sideRecyclerView.setAdapter(sideAdapter);
        sideRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        sideAdapter.setOnItemClickListener(new PirSetItemClickListener(this, 1));
    }

    public final void saveSettings() {
        // frontValue and sideValue must both be set before this runs; a null either way throws
        // here.
        int selectedFront = frontValue.getValue();
        int selectedSide = sideValue.getValue();
        DeviceManager sharedInstance = DeviceManager2.getInstance();
        AlarmModeCallback callback = new AlarmModeCallback(this, 8);
        // key "253" carries front * 10 + side
        SafeJsonObject params = new SafeJsonObject();
        // For example, front 2 and side 3 give 23. The two parts can be told apart only while side
        // stays between 0 and 9.
        int newSelectedIndex1 = selectedFront * 10 + selectedSide;
        params.put("253", newSelectedIndex1);
        // The packed value goes out as a JSON string, and AlarmModeCallback (tag 8) receives the
        // result with this activity.
        sharedInstance.setDeviceParam(0, params.toString(), callback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (DeviceManager2.getInstance().cameraController != null) {
            // As in the other settings screens, this is skipped when no camera controller exists.
            DeviceManager2.getInstance().cameraController.getDeviceParams(new AiAnalyzeCategoryDataCallback(this, 13));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the field so the handler and its callback no longer keep this activity reachable
        // after destruction.
        if (handler13 != null) {
            handler13 = null;
        }
    }
}
