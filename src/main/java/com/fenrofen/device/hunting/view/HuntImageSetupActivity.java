/*
 * Image-settings screen with a picture-reverse switch and an IR LED row whose choices come from
 * two parallel resource arrays. onCreate runs onBeforeLoad to build irLedList before runAfterLoad
 * wires the views, and every onResume requests the current device parameters. The click, switch,
 * parameter callback and handler objects all receive this activity, so they can reach its public
 * fields such as deviceParams and selectedIrLed.
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.OooO00o_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.KeyValue;
import com.fenrofen.base.view.widget.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;

import app.callback5.MultiListener;

import app.hunting.listener.ClickDispatcher;

import app.callback11.DeviceManager;

/**
 * 图像设置
 */
public class HuntImageSetupActivity extends BaseActivity {
    public SwitchButton pictureReverseSwitch;
    public LinearLayout irLedLayout;
    public TextView irLedText;
    /**
     * The Handler is built when the activity is constructed, with a ChimeMessageHandler tagged 21
     * as its callback.
     */
    public Handler handler12 = new Handler(new ChimeMessageHandler(this, 21));
    public DeviceParams deviceParams;

    public KeyValue selectedIrLed;
    public final static int defaultIndex = 0;
    public ArrayList irLedList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hunt_image_setup);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        irLedList = new ArrayList();
        int[] arrayIndex = getResources().getIntArray(R.array.hunt_ir_led_index);
        String[] array = getResources().getStringArray(R.array.hunt_ir_led);
        // The int array sets the loop bound, so the string array needs at least as many entries or
        // this throws. Entry i pairs label array[i] with value arrayIndex[i].
        for (int i = 0; i < arrayIndex.length; i++) {
            KeyValue keyValue = new KeyValue();
            keyValue.setKey(array[i]);
            keyValue.setValue(arrayIndex[i]);
            irLedList.add(keyValue);
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_image));
        pictureReverseSwitch = (SwitchButton) findViewById(R.id.sb_picture_reversa);
        irLedLayout = findViewById(R.id.ll_ir_led);
        irLedText = findViewById(R.id.tv_ir_led);
        // Tag 1 selects the IR LED row behaviour inside ClickDispatcher.
        irLedLayout.setOnClickListener(new ClickDispatcher(this, 1));
        pictureReverseSwitch.setOnCheckedChangeListener(new OooO00o_2(this, 6));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The parameters are fetched again on every resume.
        if (DeviceManager.getInstance().cameraController != null) {
            // Without a camera controller no request is made, and deviceParams keeps whatever it
            // held before.
            DeviceManager.getInstance().cameraController.getDeviceParams(new MultiListener(this, 12));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the reference so the handler's callback, which holds this activity, is no longer
        // reachable through the field.
        if (handler12 != null) {
            handler12 = null;
        }
    }
}
