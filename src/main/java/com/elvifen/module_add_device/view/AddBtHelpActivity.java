package com.elvifen.module_add_device.view;

import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

/**
 * Help on the Bluetooth search of device adding: how to tell that the device is in its searching
 * status. AddSeriesTypeActivity and ScanHelpActivity open it from the "searching status" link
 * (SpanClickHandler kinds 0 and 2).
 */
public class AddBtHelpActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bt_help);
        setTitle2(getString(R.string.add_bt_searching_in_status));
    }
}
