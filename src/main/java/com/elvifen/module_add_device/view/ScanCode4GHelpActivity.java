/*
 * Shows a help screen for the 4G scan-code setup, with a sketch image and two clickable texts.
 * onCreate inflates the layout and calls runAfterLoad, which sets the title and finds the three
 * views before calling onBeforeLoad. onBeforeLoad then reads the device status from the intent
 * extras, loads the image and attaches listeners. This order matters, because onBeforeLoad uses
 * the view fields, which are null until runAfterLoad has filled them.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;

import app.util.CommonUtils3;

public class ScanCode4GHelpActivity extends BaseActivity {
    public GetScanCodeDeviceStatus deviceStatus;
    public Bundle intentExtras;
    public TextView checkView;
    public TextView apnView;
    public ImageView sketchImage;
    /**
     * Listener flag for the APN text; the check text uses 1.
     */
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onBeforeLoad() {
        // The launching intent must carry extras with a GetScanCodeDeviceStatus under
        // "SCAN_DEVICE_STATUS"; if the key is absent, deviceStatus is null.
        intentExtras = getIntent().getExtras();
        deviceStatus = (GetScanCodeDeviceStatus) intentExtras.getSerializable("SCAN_DEVICE_STATUS");
        CommonUtils3.loadResourceNoOptions(sketchImage, R.drawable.ic_4g_sim_to_phone);
        apnView.setOnClickListener(new ScanCode4GHelpClickListener(this, DEFAULT_FLAG));
        checkView.setOnClickListener(new ScanCode4GHelpClickListener(this, 1));
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_help));
        sketchImage = findViewById(R.id.sdv_sketch);
        apnView = findViewById(R.id.tv_apn);
        checkView = findViewById(R.id.tv_check);
        // Called last, so the views found above are set before onBeforeLoad uses them.
        onBeforeLoad();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code4_ghelp);
        runAfterLoad();
    }
}
