/*
 * Lets the user choose between AP-mode and QR-code configuration for a device. onCreate builds a
 * DistributionState and fills it from the saved state or, on first launch, from the intent extras.
 * onBeforeLoad copies the device type and distribution type into fields, and runAfterLoad loads
 * two autoplaying animated images. onSaveInstanceState writes the same keys back, so a recreated
 * activity reads the same values. A successful result from the QR flow is forwarded to this
 * screen's caller, and then the screen closes.
 */
package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.LightDistributionPresenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;

import app.AppSession;
import app.callback4.MultiCallback;
import app.util.ConfigUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import app.camera.preview.DistributionState;
import app.callback11.DeviceManager;

public class LightDistributionActivity extends BaseActivity {
    // Set by LightDistributionActivity_MembersInjector.
    public LightDistributionPresenter presenter;
    /**
     * These are the launch intent's extras and are used by the QR path. The AP path instead uses
     * distributionState.extras, which may be the saved-state bundle.
     */
    public Bundle extras;

    @BindView(R.id.simple_draweeview_ap)
    SimpleDraweeView simple_draweeview_ap;

    @BindView(R.id.simple_draweeview_qr)
    SimpleDraweeView simple_draweeview_qr;
    public int deviceTypeId;
    public int distributionType;
    public DistributionState distributionState;

    @Override
    public final void onBeforeLoad() {
        // This step relies on onCreate having created and filled distributionState first. Calling
        // it any earlier would dereference a null field.
        this.extras = getIntent().getExtras();
        this.deviceTypeId = this.distributionState.deviceTypeId;
        this.distributionType = this.distributionState.distributionType;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // These keys match the ones onCreate reads, so after recreation the defaults of 2 and 0
        // are used only if nothing was saved.
        outState.putInt("deviceTypeID", this.deviceTypeId);
        outState.putInt("DistributionType", this.distributionType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.add_configuration));
        PipelineDraweeControllerBuilder qrBuilder = Fresco.newDraweeControllerBuilder();
        qrBuilder.setAutoPlayAnimations(true);
        qrBuilder.setUri(Uri.parse("res://" + getPackageName() + "/2131623969"));
        this.simple_draweeview_qr.setController(qrBuilder.build());
        PipelineDraweeControllerBuilder apBuilder = Fresco.newDraweeControllerBuilder();
        apBuilder.setAutoPlayAnimations(true);
        apBuilder.setUri(Uri.parse("res://" + getPackageName() + "/2131623968"));
        this.simple_draweeview_ap.setController(apBuilder.build());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 57 is the request code used for DeviceOperationActivity below, and -1 is RESULT_OK. Only
        // that success case forwards the data and closes this screen.
        if (requestCode == 57 && resultCode == -1 && data != null) {
            setResult(-1, data);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_light);
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        this.distributionState = new DistributionState(this);
        // Saved state takes priority over the launch extras, so a recreated activity keeps the
        // values it saved.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        this.distributionState.context = this;
        this.distributionState.extras = savedInstanceState;
        this.distributionState.deviceTypeId = savedInstanceState.getInt("deviceTypeID", 2);
        this.distributionState.distributionType = savedInstanceState.getInt("DistributionType", 0);
        onBeforeLoad();
        runAfterLoad();
    }

    /**
     * The AP button either fetches a token first or goes straight to ApConnectActivity. The QR
     * button opens DeviceOperationActivity with the launch extras.
     */
    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_add_ap) {
            DistributionState distributionState = this.distributionState;
            LightDistributionActivity activity = (LightDistributionActivity) distributionState.view;
            // No token cached yet: show loading and request it before continuing
            if (TextUtils.isEmpty(AppSession.getInstance().sessionKey)) {
                activity.setLoadingVisible(true);
                // MultiCallback index 24 receives the token result together with the shared state;
                // this method returns without starting any activity.
                DeviceManager.getInstance().getTokenRelay(new MultiCallback(distributionState, 24), distributionState.deviceTypeId);
                return;
            }
            Bundle bundle = (Bundle) distributionState.extras;
            Intent intent = new Intent(activity, ApConnectActivity.class);
            // These keys are added to the shared extras bundle itself, so they stay in
            // distributionState.extras after the click.
            bundle.putInt("wifi_mode", 0);
            bundle.putBoolean("smartConfig", true);
            intent.putExtras(bundle);
            // Request code 0 does not match the check in onActivityResult, so a result from this
            // path does not close this screen.
            activity.startActivityForResult(intent, 0);
            return;
        }
        if (id == R.id.tv_add_qr) {
            startActivityForResultWithBundle(DeviceOperationActivity.class, this.extras, 57);
        }
    }
}
