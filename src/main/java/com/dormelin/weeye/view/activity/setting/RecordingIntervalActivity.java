/*
 * Shows the alarm frequencies the current camera offers as a single-choice list for the shooting
 * interval and marks the one stored in the device params. onBeforeLoad fills the list and the
 * selected item from DeviceManager. runAfterLoad then passes both to an ItemSelectAdapter and
 * attaches the item click callback.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.ConfigUtils;

import app.callback11.DeviceManager;
import com.fenrofen.base.util.CommonUtils;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import java.util.ArrayList;

public class RecordingIntervalActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public ArrayList intervals;
    public ItemSelectAdapter adapter;
    public SettingItemInfo selectedItem;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public final void finish() {
        // Any close that goes through finish() reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public final void onBeforeLoad() {
        CameraInfo currentCamera = DeviceManager.getInstance().cameraInfo;
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // Starts from an empty list so the adapter gets a non-null list when no camera is set;
        // with a camera, the list is replaced outright.
        if (intervals == null) {
            intervals = new ArrayList<>();
        }
        if (currentCamera != null) {
            intervals = (ArrayList) CommonUtils.getAlarmFrequencyList(this, currentCamera);
        }
        // The item is reused if it already exists and is only overwritten when params are present,
        // so without params it stays blank.
        if (selectedItem == null) {
            selectedItem = new SettingItemInfo();
        }
        if (deviceParams != null) {
            // The item pairs the motion detection enable flag with the alarm frequency value; the
            // adapter receives it to mark the current choice.
            selectedItem.setEnable(deviceParams.getMotionDetEnable());
            selectedItem.setValue(deviceParams.getAlarmFrequency());
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_shooting_interval));
        adapter = new ItemSelectAdapter(RecordingIntervalActivity.this, selectedItem);
        recyclerView.setAdapter(adapter);
        androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
        adapter.setNewData(intervals);
        adapter.setOnItemClickListener(new SettingCallbacks(RecordingIntervalActivity.this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recording_interval);

        ConfigUtils.setDefaultStatusBar(this);

        onBeforeLoad();
        runAfterLoad();
    }
}
