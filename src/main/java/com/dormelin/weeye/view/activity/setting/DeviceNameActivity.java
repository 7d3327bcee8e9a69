/*
 * Lets the user edit the name of the camera currently held by DeviceManager. onCreate inflates the
 * layout, binds the views and then runs runAfterLoad. runAfterLoad closes the screen if there is
 * no current camera; otherwise it fills the edit box with the existing name and wires up the text
 * watcher, the clear icon and the save text.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.ConfigUtils;
import app.util.DisplayUtils;
import app.util.CommonUtils2;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import app.callback11.DeviceManager;

public class DeviceNameActivity extends BaseActivity {
    @BindView(R.id.edt_device_name)
    EditText edtDeviceName;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    public CameraInfo cameraInfo;
    public String deviceKey = "";

    @Override
    public final void runAfterLoad() {
        CameraInfo currentCameraInfo = DeviceManager.getInstance().cameraInfo;
        cameraInfo = currentCameraInfo;
        if (currentCameraInfo == null) {
            finish();
            return;
        }
        setTitle2(getString(R.string.device_setting_device_name));
        // Shift the title so it stays centred next to the "save" text on the right
        Rect rect = new Rect();
        Paint paint = rightText.getPaint();
        String string = getString(R.string.com_save);
        paint.getTextBounds(string, 0, string.length(), rect);
        int width = rect.width();
        // Example: if the save label measures 120 px and 32 dp converts to 96 px, the title gets a
        // 24 px left padding.
        title.setPadding(width - DisplayUtils.dpToPxInt(32, this), 0, 0, 0);
        rightText.setText(string);
        rightText.setVisibility(0);
        rightText.setTextColor(getResources().getColor(R.color.color_main));
        if (cameraInfo != null) {
            // For a device ID of "A1" on channel 2 the key becomes "A1-2". A channel above zero
            // also switches the shown text from the raw name to the display-name helper's result.
            deviceKey = cameraInfo.getDeviceID() + "-" + cameraInfo.getNvrChannelId();
            String deviceName = cameraInfo.getDeviceName();
            if (cameraInfo.getNvrChannelId() > 0) {
                deviceName = CommonUtils2.getDeviceDisplayName(this, cameraInfo);
            }
            edtDeviceName.setText(deviceName);
            // The cursor goes to the end of the text but never past index 20, so a 25-character
            // name leaves it at 20. Visibility 0 is VISIBLE and 8 is GONE, so the clear icon
            // appears only when there is text.
            if (deviceName.length() > 20) {
                edtDeviceName.setSelection(20);
            } else {
                edtDeviceName.setSelection(deviceName.length());
            }
            if (deviceName.length() > 0) {
                imgDelete.setVisibility(0);
            } else {
                imgDelete.setVisibility(8);
            }
        }
        edtDeviceName.addTextChangedListener(new PasswordWatcher(this, 0));
        imgDelete.setOnClickListener(new DeviceNameClickListener(this, 0));
        rightText.setOnClickListener(new DeviceNameClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_device_name);
        // Binding must come before runAfterLoad, which reads edtDeviceName and imgDelete; without
        // it those fields would still be null.
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        runAfterLoad();
    }
}
