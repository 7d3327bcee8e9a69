/*
 * Shows a device-name editor for the CameraInfo passed in the intent under "cameraInfo". onCreate
 * reads that extra first, then runAfterLoad binds the views, positions the title against the save
 * label, fills in the current name and attaches the listeners. Editing, delete and save behaviour
 * is handled by the attached listener objects, which each receive this activity and can reach its
 * public fields.
 */
package com.fenrofen.device.hunting.view;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.o00O00;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import app.util.ConfigUtils;

import app.util.DisplayUtils;

import app.hunting.listener.HuntDeviceNameClickListener;

/**
 * 设备命名
 */
public class HuntDeviceNameActivity extends BaseActivity {
    public static final int defaultIndex = 0;
    public EditText deviceNameEdit;
    public ImageView deleteButton;
    public CameraInfo cameraInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_name);
        ConfigUtils.setDefaultStatusBar(this);
        // The extra is missing when this is null, and runAfterLoad then leaves the field empty.
        cameraInfo = (CameraInfo) getIntent().getSerializableExtra("cameraInfo");
        // Must run after cameraInfo is assigned, because runAfterLoad reads it to fill in the
        // field.
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        deviceNameEdit = findViewById(R.id.edt_device_name);
        deleteButton = findViewById(R.id.img_delete);
        TextView formatTip = findViewById(R.id.tv_format_tip);
        formatTip.setVisibility(View.VISIBLE);
        setTitle2(getString(R.string.device_setting_device_name));
        Rect tempRect = new Rect();
        // rightText and title are inherited from BaseActivity; the save label's text measures the
        // width used below.
        Paint bnText = rightText.getPaint();
        String str = getString(R.string.com_save);
        bnText.getTextBounds(str, 0, str.length(), tempRect);
        int width = tempRect.width();
        // Left padding is the save label's width minus 32dp. For example, a 100px label with 32dp
        // at density 3 (96px) gives 4px; a narrower label gives negative padding.
        int padding = width - DisplayUtils.dpToPxInt(32, this);
        title.setPadding(padding, 0, 0, 0);
        rightText.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        if(cameraInfo!=null){
            // The name must be non-null here, since its length is read unguarded.
            String deviceName = cameraInfo.getDeviceName();
            deviceNameEdit.setText(deviceName);
            // The cursor goes to the end but no further than 20; a 25-character name puts it at
            // index 20.
            if (deviceName.length() > 20) {
                deviceNameEdit.setSelection(20);
            } else {
                deviceNameEdit.setSelection(deviceName.length());
            }
            // The delete button only shows when there is text to delete.
            if (deviceName.length() > 0) {
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                deleteButton.setVisibility(View.GONE);
            }
        }
        // Same listener class for both clicks; the integer tag (0 for delete, 1 for save) selects
        // the action.
        deviceNameEdit.addTextChangedListener(new o00O00(this, 5));
        deleteButton.setOnClickListener(new HuntDeviceNameClickListener(this, 0));
        rightText.setOnClickListener(new HuntDeviceNameClickListener(this, 1));
    }
}
