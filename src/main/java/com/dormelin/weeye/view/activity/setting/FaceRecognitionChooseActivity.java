package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.os.Handler;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback11.DeviceManager;
import app.dispatch6.FaceRecognitionChooseController;

/**
 * The face recognition switch of a camera (device property "181"). Toggling it goes through
 * SettingToggleListener kind 13; the result comes back on the presenter's handler, which ends in
 * refreshSwitchStates.
 */
public class FaceRecognitionChooseActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public FaceRecognitionChooseController presenter;
    public SwitchButton faceSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_recognition_choose);
        FaceRecognitionChooseController controller = new FaceRecognitionChooseController();
        controller.activity = this;
        controller.initArgs(this, getIntent().getExtras());
        controller.handler = new Handler(new app.hunting.listener.SettingMessageHandler(controller, 2));
        presenter = controller;
        faceSwitch = findViewById(R.id.switch_face_recognition);
        faceSwitch.setOnCheckedChangeListener(new SettingToggleListener(this, 13));
        refreshSwitchStates();
    }

    /**
     * Shows the face recognition state the device last reported; without loaded device params the
     * switch shows off.
     */
    public final void refreshSwitchStates() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        setSwitchStateSilentlyCompat(faceSwitch, deviceParams != null && deviceParams.getFaceRecognitionEnable() == 1);
    }
}
