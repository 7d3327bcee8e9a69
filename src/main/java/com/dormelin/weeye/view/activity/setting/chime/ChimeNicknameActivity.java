/*
 * Edits the name of the camera held in DeviceManager's shared field. onCreate fills the text field
 * with the current name. Save sends the typed text to DeviceManager.updateDeviceName along with
 * the camera's id and type id. A CallbackAdapter built with this activity and the new name
 * receives the result.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.ClearEditText;
import com.fenrofen.sdk.bean.CameraInfo;

import app.util.ConfigUtils;

import app.callback11.DeviceManager;

import app.dispatch6.CallbackAdapter;

public class ChimeNicknameActivity extends BaseActivity {

    public CameraInfo cameraInfo;

    @BindView(R.id.clear_et_nickname) ClearEditText nickNameEditText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_chime_nickname);
        ConfigUtils.setDefaultStatusBar(this);
        setTitle2(getString(R.string.user_nickname));

        // Kept in a field so that onSaveNickName uses the same camera that filled the text box.
        cameraInfo = DeviceManager.getInstance().cameraInfo;
        // With no camera or no name, the field keeps its layout default.
        if (cameraInfo != null && cameraInfo.getDeviceName() != null) {
            nickNameEditText.setText(cameraInfo.getDeviceName());
        }
    }

    @OnClick(R.id.btn_save)
    public void onSaveNickName() {
        // The text goes out exactly as typed, with no trimming or empty check.
        String nickname = nickNameEditText.getText().toString();

        DeviceManager device = DeviceManager.getInstance();
        String deviceID = cameraInfo.getDeviceID();
        int deviceTypeID = cameraInfo.getDevTypeID();

        CallbackAdapter callbackAdapter = new CallbackAdapter(14, this, nickname);
        device.updateDeviceName(deviceID, deviceTypeID, nickname, callbackAdapter);
    }

}
