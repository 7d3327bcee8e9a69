/*
 * Photo-management screen. onBeforeLoad turns paired resource arrays into KeyValue lists for
 * resolution and for size. runAfterLoad binds the two option rows and their value labels and
 * attaches TakePhotosOptionClickListener with indexes 0 and 1. Each onResume asks the camera
 * controller, when one exists, for the device parameters through a CallbackDispatcher with code
 * 11.
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.KeyValue;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;

import app.callback.device.DeviceParamsCallback;
import app.hunting.listener.ActivityMessageCallback;
import app.hunting.listener.TakePhotosOptionClickListener;
import app.callback11.DeviceManager;

//拍照管理
public class TakePhotosMgrActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public LinearLayout llTakePhotosPx;
    public LinearLayout llTakePhotosSize;
    public TextView tvTakePhotosPx;
    public TextView tvTakePhotosSize;
    public KeyValue selectedSize;
    public KeyValue selectedResolution;
    public ArrayList sizeOptions;
    public ArrayList resolutionOptions;
    public DeviceParams deviceParams;
    /**
     * Handler routed through ActivityMessageCallback with code 0; onDestroy clears only this
     * field.
     */
    public Handler handler28 = new Handler(new ActivityMessageCallback(this, 0));

    @Override
    public final void onBeforeLoad() {
        //分辨率
        resolutionOptions = new ArrayList();
        // Key and value arrays are paired by index, and the loop is bounded by the key array, so
        // the value array must be at least as long or ArrayIndexOutOfBoundsException is thrown.
        String[] resolutionKeyArray = getResources().getStringArray(R.array.hunt_resolution_key);
        int[] resolutionValueArray = getResources().getIntArray(R.array.hunt_resolution_value);
        for (int i = 0; i < resolutionKeyArray.length; i++) {
            KeyValue keyValue = new KeyValue();
            keyValue.setKey(resolutionKeyArray[i]);
            keyValue.setValue(resolutionValueArray[i]);
            resolutionOptions.add(keyValue);
        }

        //尺寸
        sizeOptions = new ArrayList();
        // Size options follow the same pairing rule: key i gets value i from hunt_size_value.
        String[] resolutionKeyArray2 = getResources().getStringArray(R.array.hunt_size_key);
        int[] resolutionValueArray2 = getResources().getIntArray(R.array.hunt_size_value);
        for (int i = 0; i < resolutionKeyArray2.length; i++) {
            KeyValue keyValue = new KeyValue();
            keyValue.setKey(resolutionKeyArray2[i]);
            keyValue.setValue(resolutionValueArray2[i]);
            sizeOptions.add(keyValue);
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_photo_management));
        llTakePhotosPx = (LinearLayout) findViewById(R.id.ll_take_photos_px);
        llTakePhotosSize = (LinearLayout) findViewById(R.id.ll_take_photos_size);
        tvTakePhotosPx = (TextView) findViewById(R.id.tv_take_photos_px);
        tvTakePhotosSize = (TextView) findViewById(R.id.tv_take_photos_size);

        // Index 0 is attached to the resolution row and index 1 to the size row, both on the same
        // activity instance.
        llTakePhotosPx.setOnClickListener(new TakePhotosOptionClickListener(this, 0));
        llTakePhotosSize.setOnClickListener(new TakePhotosOptionClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photos_mgr);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The device params are not fetched when the device manager has no camera controller.
        if (DeviceManager.getInstance().cameraController == null) {
            return;
        }
        // The result arrives through the dispatcher with code 11, which receives this activity.
        DeviceManager.getInstance().cameraController.getDeviceParams(new app.device.control.CallbackDispatcher(this, 11));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler28 != null) {
            handler28 = null;
        }
    }

}
