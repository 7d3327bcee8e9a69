/*
 * Recording-management screen for the camera. onBeforeLoad prepares the two-wheel data for the
 * record-size picker and builds the recording options from resources. runAfterLoad binds the
 * views, gives the picker data to TimePickerPopup and wires the click and switch listeners. Each
 * onResume fetches the device parameters through the camera controller when one exists.
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.KeyValue;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;
import java.util.Locale;

import app.device.callbacks.SwitchCheckedListener;
import app.device.upgrade.CallbackDispatcher;
import app.hunting.listener.RecordMgrClickListener;
import app.callback11.DeviceManager;
import app.popup.TimePickerPopup;

//录像管理
public class RecordMgrActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public SwitchButton switchRecord;
    public TextView tvRecordPx;
    public TextView tvRecordSize;
    public ArrayList recordOptions;
    public DeviceParams deviceParams;
    public final ArrayList sizeLabels = new ArrayList<>();
    public final ArrayList sizeValues = new ArrayList<>();
    public KeyValue selectedPx;
    public TimePickerPopup adapter;
    /**
     * Handler routed through ChimeMessageHandler with code 29; onDestroy clears only this field.
     */
    public Handler handler20 = new Handler(new ChimeMessageHandler(this, 29));

    @Override
    public final void onBeforeLoad() {
        // Builds the first wheel as "00" to "03", and at the same index in sizeValues a second
        // wheel for each entry. At 0 it runs "05" to "59" (55 entries), at 3 it holds only "00",
        // and at 1 and 2 it runs "00" to "59". The smallest pair is therefore 00:05 and the
        // largest 03:00.
        for (int i = 0; i <=3; i++) {
            // Locale.CHINA keeps the labels as two zero-padded Latin digits whatever the device
            // locale is.
            String time = String.format(Locale.CHINA, "%02d", i);
            sizeLabels.add(time);
            ArrayList arrayList = new ArrayList();
            if (i == 0) {
                for (int j = 5; j <= 59; j++) {
                    time = String.format(Locale.CHINA, "%02d", j);
                    arrayList.add(time);
                }
            } else if (i == 3) {
                for (int j = 0; j <= 0; j++) {
                    time = String.format(Locale.CHINA, "%02d", j);
                    arrayList.add(time);
                }
            } else {
                for (int j = 0; j <= 59; j++) {
                    time = String.format(Locale.CHINA, "%02d", j);
                    arrayList.add(time);
                }
            }
            sizeValues.add(arrayList);
        }

        // Recording options pair each label of hunt_record with the integer at the same index of
        // hunt_record_index.
        recordOptions = new ArrayList();

        String[] keyArray = getResources().getStringArray(R.array.hunt_record);
        int[] indexArray = getResources().getIntArray(R.array.hunt_record_index);
        // The loop follows the string array, so a shorter int array would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyArray.length; i++) {
            KeyValue keyValue = new KeyValue();
            keyValue.setKey(keyArray[i]);
            keyValue.setValue(indexArray[i]);
            recordOptions.add(keyValue);
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_sdcard_recording_management));
        switchRecord = (SwitchButton) findViewById(R.id.switch_record);
        tvRecordPx = (TextView) findViewById(R.id.tv_record_px);
        tvRecordSize = (TextView) findViewById(R.id.tv_record_size);

        findViewById(R.id.ll_record_px).setOnClickListener(new RecordMgrClickListener(this, 0));

        adapter = new TimePickerPopup(this);
        // The popup receives the lists built in onBeforeLoad, so onBeforeLoad must run first, as
        // onCreate ensures.
        adapter.setPickerData(sizeLabels, sizeValues);
        adapter.twoWheelListener = new app.callback9.CallbackDispatcher(this, 6);
        // Listener index 0 goes to the record-px row and index 1 to the record-size row.
        findViewById(R.id.ll_record_size).setOnClickListener(new RecordMgrClickListener(this, 1));

        switchRecord.setOnCheckedChangeListener(new SwitchCheckedListener(this, 4));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_mgr);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (DeviceManager.getInstance().cameraController == null) {
            return;
        }
        // The switch is enabled only when a controller exists, just before the parameters are
        // requested.
        switchRecord.setEnabled(true);
        DeviceManager.getInstance().cameraController.getDeviceParams(new CallbackDispatcher(this, 11));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler20 != null) {
            handler20 = null;
        }
    }
}
