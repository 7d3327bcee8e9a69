/*
 * Shows the settings page for a device whose details come from IxneLixSettingPresenter. onCreate
 * builds and wires the presenter, onBeforeLoad hands it the intent extras, and runAfterLoad fills
 * the page from presenter.getCameraInfo(). A device the user does not own shows the sharer's
 * account and serial number and hides the device, group and firmware sections, while an owned
 * device shows the signed-in account and an editable name handled by DeviceNameClickListener. Two
 * rows open LocalRecordingActivity and WakeUpTimeActivity, and finish returns presenter.running to
 * the caller as "closePreview".
 */
package com.dormelin.weeye.view.activity.setting.ixnelix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener;
import com.fenrofen.base.base.activity.BaseActivity;

import app.util.ConfigUtils;

import app.hunting.listener.SettingMessageHandler;

import app.callback11.DeviceManager;

import app.main.callback.DialogClickListener;

import app.baby.ClickDispatcher;

import app.ixnelix.IxneLixSettingPresenter;

public class IxneLixSettingActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;

    public IxneLixSettingPresenter presenter;
    public final ChimeDialogClickListener deviceCallback = new ChimeDialogClickListener(this, 24);
    public final DialogClickListener callback = new DialogClickListener(17);

    @BindView(R.id.et_device_name)
    EditText etDeviceName;
    @BindView(R.id.iv_set_device_name)
    ImageView ivSetDeviceName;
    @BindView(R.id.btn_delete)
    TextView btnDelete;

    @Override
    public final void onBeforeLoad() {
        presenter.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void finish() {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        // The result code is always RESULT_OK, so the caller can tell outcomes apart only by this
        // flag.
        bundle.putBoolean("closePreview", presenter.running);
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
        super.finish();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_setting));

        // Attached for both owned and shared devices, before the branch.
        btnDelete.setOnClickListener(new ClickDispatcher(this, 16));

        // isMaster() false means the device was shared to this user; that branch attaches no name
        // listeners, so the rename flow is not wired for shared devices.
        boolean isShared = !presenter.getCameraInfo().isMaster();
        if (isShared) {
            findViewById(R.id.layout_share_info).setVisibility(View.VISIBLE);

            TextView tvShowHost = (TextView) findViewById(R.id.tv_share_host);
            TextView tvShowSn = (TextView) findViewById(R.id.tv_share_sn);

            String shareUser = presenter.getCameraInfo().getUserAccount();
            String sn = presenter.getCameraInfo().getSnNum();

            tvShowHost.setText(shareUser);
            tvShowSn.setText(sn);
            findViewById(R.id.cv_device_info).setVisibility(View.GONE);
            findViewById(R.id.group1).setVisibility(View.GONE);
            findViewById(R.id.group2).setVisibility(View.GONE);
            findViewById(R.id.layout_firmware_version).setVisibility(View.GONE);
        } else {
            TextView tvAccount = (TextView) findViewById(R.id.tv_account);

            presenter.getClass();
            DeviceManager.getInstance().getClass();
            // For an owned device the account shown is the signed-in user's from DeviceManager,
            // not one read from the camera info.
            String account = DeviceManager.getUserInfo().getUserAccount();
            tvAccount.setText(account);

            String deviceName = presenter.getCameraInfo().getDeviceName();
            etDeviceName.setText(deviceName);
            etDeviceName.requestFocus();
            // Mode 0 on the field only switches the icon to confirm; mode 1 on the icon either
            // enters editing or commits the rename.
            etDeviceName.setOnClickListener(new DeviceNameClickListener(this, 0));
            ivSetDeviceName.setOnClickListener(new DeviceNameClickListener(this, 1));
        }
    }

    @OnClick({R.id.layout_local_recording, R.id.layout_wake_up_time})
    public void onViewClicked(View view) {
        // A click on any other id creates the intent but starts nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.layout_local_recording:
                intent.setClass(this, LocalRecordingActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_wake_up_time:
                intent.setClass(this, WakeUpTimeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_bell_setting);
        ConfigUtils.setDefaultStatusBar(this);
        // The presenter must be built, given its handler and back-reference, and assigned before
        // onBeforeLoad, which dereferences it; runAfterLoad reads the camera info, so it runs
        // after initArgs.
        IxneLixSettingPresenter preRecordingActivityPresenter = new IxneLixSettingPresenter();
        preRecordingActivityPresenter.running = false;
        preRecordingActivityPresenter.uiHandler = new Handler(new SettingMessageHandler(preRecordingActivityPresenter, 28));
        preRecordingActivityPresenter.settingActivity = this;
        presenter = preRecordingActivityPresenter;
        onBeforeLoad();
        runAfterLoad();
    }
}
