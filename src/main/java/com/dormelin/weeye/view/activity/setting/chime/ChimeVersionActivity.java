package com.dormelin.weeye.view.activity.setting.chime;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener;

import app.callback11.DeviceManager;
import app.callback11.MultiCallback2;
import app.dispatch6.EventItemFragment;
import app.util.CommonUtils2;

/**
 * The chime's firmware screen: the current version, the version the server offers with its notes,
 * and the update with its progress. The version check answers through MultiCallback2, the update
 * (confirmed in a dialog) through ChimeDialogClickListener kind 23.
 */
public class ChimeVersionActivity extends BaseActivity {
    public EventItemFragment presenter;
    public TextView tvCurrentVersion;
    public TextView tvNewVersion;
    public TextView tvUpdateDes;
    public TextView btnUpdate;
    public ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chime_version);
        tvCurrentVersion = findViewById(R.id.tv_current_version);
        tvNewVersion = findViewById(R.id.tv_new_version);
        tvUpdateDes = findViewById(R.id.tv_update_des);
        btnUpdate = findViewById(R.id.btn_update);
        mProgressBar = findViewById(R.id.progress_bar);
        btnUpdate.setOnClickListener(new ActivityClickDispatcher(this, 26));
        // Type 1: the plain setting presenter (type 0 is the event-item list).
        presenter = new EventItemFragment(1);
        presenter.activity = this;
        presenter.initArgs(this, getIntent().getExtras());
        setTitle2(getString(R.string.device_update));
        CameraInfo cameraInfo = presenter.getCameraInfo();
        tvCurrentVersion.setText(cameraInfo.getDeviceVersionID());
        tvNewVersion.setText(cameraInfo.getDeviceVersionID());
        btnUpdate.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        hideUpdateDes();
        showLoading();
        DeviceManager.getInstance().getDeviceVersion(cameraInfo.getDeviceVersionID(), cameraInfo.getSnNum(),
                cameraInfo.getTp(), new MultiCallback2(presenter, 0));
    }

    /** The update button: asks before the chime is told to fetch the new firmware. */
    public void onViewClicked(View view) {
        if (presenter.upgradeInfo != null) {
            CommonUtils2.showSimpleDialog(this, getString(R.string.device_update),
                    new ChimeDialogClickListener(this, 23), true);
        }
    }

    public void showUpdateDes(String description) {
        tvUpdateDes.setText(description);
    }

    public void showUpdateDes() {
        tvUpdateDes.setVisibility(View.VISIBLE);
    }

    public void hideUpdateDes() {
        tvUpdateDes.setVisibility(View.GONE);
    }

    /** The update failed: the button comes back so that it can be tried again. */
    public void showUpdateFailed() {
        mProgressBar.setVisibility(View.GONE);
        btnUpdate.setVisibility(View.VISIBLE);
        showToast(R.string.toast_upgrade_failed);
    }
}
