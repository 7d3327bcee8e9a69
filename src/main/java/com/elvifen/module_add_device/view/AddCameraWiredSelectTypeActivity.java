package com.elvifen.module_add_device.view;

import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import java.util.ArrayList;

import app.core.ScanCodeUtil;

/**
 * For a camera whose code allows both ways: the user picks the wireless setup or the wired one;
 * the pick sets the DistributionType from the types that the scanned code lists.
 */
public class AddCameraWiredSelectTypeActivity extends BaseActivity {
    public Bundle extras;
    public ArrayList selectedTypes = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_camera_wired_select_type);
        setTitle2(getString(R.string.add_camera));
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        String scanCode = extras.getString("SCAN_CODE_UUID", "");
        if (!scanCode.isEmpty()) {
            selectedTypes = ScanCodeUtil.getStatusList(scanCode);
        }
        findViewById(R.id.tv_wireless).setOnClickListener(new WiredTypeClickListener(this, 0));
        findViewById(R.id.tv_wired).setOnClickListener(new WiredTypeClickListener(this, 1));
    }
}
