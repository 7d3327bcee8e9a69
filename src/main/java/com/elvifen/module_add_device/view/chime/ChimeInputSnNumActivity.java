/*
 * Screen where the user types a chime serial number. It loads the layout, sets the status bar,
 * underlines the scan-code link and reads the device type from the intent. The save view's click
 * handler is given the EditText so it can read the typed value.
 */
package com.elvifen.module_add_device.view.chime;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.util.ConfigUtils;

public class ChimeInputSnNumActivity extends BaseActivity {

    public static final int defaultTypeId = 0;
    public int deviceTypeId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chime_input_sn);
        ConfigUtils.setDefaultStatusBar(this);
        EditText input = findViewById(R.id.input_sn);
        TextView tipView = findViewById(R.id.save);
        TextView tv_scan_code = findViewById(R.id.desc_scan_code);
        // Paint flag 8 is Paint.UNDERLINE_TEXT_FLAG, so the scan-code link is drawn underlined.
        tv_scan_code.getPaint().setFlags(8);
        tv_scan_code.getPaint().setAntiAlias(true);
        // The device type falls back to 2 when the extra is missing, but intent extras themselves
        // must be present or getExtras() returns null and this line throws.
        deviceTypeId = getIntent().getExtras().getInt("deviceTypeID", 2);
        tipView.setOnClickListener(new ChimeClickHandler(0, this, input));
        tv_scan_code.setOnClickListener(new androidx.appcompat.app.OooO0OO_2(this, 4));
        setTitle2(getString(R.string.device_add_gateway_enter_serial));
    }
}
