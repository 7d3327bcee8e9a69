/*
 * Lets the user choose how a device joins the network: smart configuration, access-point mode or
 * QR code. The sketch image is picked from the device and bell types and shown through Fresco with
 * autoplaying animation. Each choice writes the mode into the shared arguments bundle and starts
 * the reset or Wi-Fi page for a result. handleResult then closes this page with that result unless
 * the child asked to stay. Back presses go through a confirmation dialog.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;

import app.util.CommonUtils2;
import app.util.ConfigUtils;

public class DistributionActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;

    @BindView(R.id.sdv_sketch)
    SimpleDraweeView sdv_sketch;

    @BindView(R.id.tv_add_qr)
    TextView tv_add_qr;

    @BindView(R.id.tv_add_ap)
    TextView tv_add_ap;
    @BindView(R.id.tv_add_smart)
    TextView tv_add_smart;
    public int deviceTypeId;
    public int bellTypeId;
    /**
     * Value stored under DistributionType: 0 from the smart button, 1 from the QR button and 2
     * from the AP button.
     */
    public int distributionType;
    public Bundle arguments;

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.add_configuration));
        // sketch images are local resources addressed by their numeric id
        Uri uri = null;
        // Example: device type 4 with bell type 2 gets its own image, while types 1 to 3 and
        // unlisted types share the default image. A type-4 bell type outside 1 to 3 leaves uri
        // null.
        switch (deviceTypeId) {
            case 4:
                if (bellTypeId == 1) {
                    uri = Uri.parse("res://" + getPackageName() + "/2131623947");
                } else if (bellTypeId == 2) {
                    uri = Uri.parse("res://" + getPackageName() + "/2131623944");
                } else if (bellTypeId == 3) {
                    uri = Uri.parse("res://" + getPackageName() + "/2131623945");
                }
                break;
            case 5:
                uri = Uri.parse("res://" + getPackageName() + "/2131623943");
                break;
            case 1:
            case 2:
            case 3:
                uri = Uri.parse("res://" + getPackageName() + "/2131623965");
                break;
            case 8:
                uri = Uri.parse("res://" + getPackageName() + "/2131623948");
                break;
            default:
                uri = Uri.parse("res://" + getPackageName() + "/2131623965");
                break;
        }

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setAutoPlayAnimations(true);
        builder.setUri(uri);
        DraweeController controller = builder.build();
        sdv_sketch.setController(controller);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution);
        ConfigUtils.setDefaultStatusBar(this);
        // A restored state refills arguments and bellTypeId from the launching intent.
        if (savedInstanceState != null) {
            // On restore the bell type still comes from the launch intent, while the device type
            // and distribution type come from the saved state, with defaults 2 and 0.
            arguments = getIntent().getExtras();
            if (arguments != null) {
                bellTypeId = arguments.getInt("bellTypeID", 1);
            }
            deviceTypeId = savedInstanceState.getInt("deviceTypeID", 2);
            distributionType = savedInstanceState.getInt("DistributionType", 0);
        } else {
            arguments = getIntent().getExtras();
            if (arguments != null) {
                deviceTypeId = arguments.getInt("deviceTypeID", 2);
                bellTypeId = arguments.getInt("bellTypeID", 1);
                distributionType = arguments.getInt("DistributionType", 0);
            }
        }
        // A missing extras bundle is replaced with an empty one so the click handlers have a
        // bundle to write into.
        if (arguments == null) {
            arguments = new Bundle();
        }
        runAfterLoad();
    }

    @OnClick
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_add_smart:
                intent.setClass(DistributionActivity.this, ResetDeviceActivity.class);
                // The same arguments bundle is changed and reused by every button, so each choice
                // overwrites the keys left by an earlier one before launching.
                arguments.putBoolean("ApMode", false);
                arguments.putInt("deviceTypeID", deviceTypeId);
                arguments.putInt("DistributionType", 0);
                intent.putExtras(arguments);
                startActivityForResult(intent, 17);
                break;
            case R.id.tv_add_ap:
                // Only device type 4 skips the reset page in AP mode and goes straight to
                // ConfigWifiActivity.
                if (deviceTypeId == 4) {
                    intent.setClass(DistributionActivity.this, ConfigWifiActivity.class);
                } else {
                    intent.setClass(DistributionActivity.this, ResetDeviceActivity.class);
                }
                arguments.putBoolean("ApMode", true);
                arguments.putInt("deviceTypeID", deviceTypeId);
                arguments.putInt("DistributionType", 2);
                intent.putExtras(arguments);
                startActivityForResult(intent, 37);
                break;
            case R.id.tv_add_qr:
                intent.setClass(DistributionActivity.this, ResetDeviceActivity.class);
                arguments.putBoolean("ApMode", false);
                arguments.putInt("deviceTypeID", deviceTypeId);
                arguments.putInt("DistributionType", 1);
                intent.putExtras(arguments);
                startActivityForResult(intent, 17);
                break;
            default:
                break;
        }
    }

    @OnClick
    public void onBackClick() {
        // The confirm and cancel buttons each get a DistributionCloseListener, told apart by index
        // 0 and 1.
        CommonUtils2.createMessageDialog(this,
                getString(R.string.alert_tips),
                getString(R.string.alert_cancel_add),
                getString(R.string.com_ok),
                new DistributionCloseListener(this, 0),
                getString(R.string.com_cancel),
                new DistributionCloseListener(this, 1),
                true);
    }

    public final void handleResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Example: back_home 2 keeps this page open, while an absent value defaults to 1
                // and, like any value other than 2, forwards the result and finishes. A canceled
                // result or null data also leaves the page open.
                int backFlag = data.getExtras().getInt("back_home", 1);
                if (backFlag != 2) {
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 17 and 37 come from the configuration buttons, and all three handled codes
        // share handleResult.
        switch (requestCode) {
            case 17:
                handleResult(resultCode, data);
                break;
            case 37:
                handleResult(resultCode, data);
                break;

            case 9:
                handleResult(resultCode, data);
                break;

            default:
                break;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("deviceTypeID", deviceTypeId);
        outState.putBoolean("ApMode", false);
        outState.putInt("DistributionType", distributionType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        // Shows the cancel confirmation and reports true to the caller.
        onBackClick();
        return true;
    }
}
