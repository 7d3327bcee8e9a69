/*
 * Screen where the user types a device serial number. onCreate sets the layout and status bar,
 * reads the launch extras, then runAfterLoad finds the input, clear and OK views and wires them.
 * The clear and OK buttons share the InputSnClickListener class with indices 0 and 1, and the
 * input has a SetupTextWatcher. openFeedbackWithSn is static and needs no activity instance.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;

import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;

public class InputSnActivity extends BaseActivity {

    public static final int defaultCode = 0;
    public ImageView clearButton;
    public Bundle extras = new Bundle();
    /**
     * Messages sent to this handler are processed by MessageCallback with index 1.
     */
    public final Handler snCheckHandler = new Handler(new MessageCallback(this, 1));
    public GetScanCodeDeviceStatus scanCodeStatus;
    public EditText snInput;
    public TextView okButton;

    /**
     * Sends the serial number to the feedback route as "snNum", with fixed flags: cloud type 1,
     * buildDefault "Y", and route display and failure both off.
     */
    public static void openFeedbackWithSn(String sn) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_CUS_CLOUDTYPE", 1);
        bundle.putString("buildDefault", "Y");
        bundle.putString("snNum", sn);
        bundle.putBoolean("isShowRoute", false);
        bundle.putBoolean("isFail", false);
        CommonUtils3.navigateWithBundle(bundle, "/app/problem/feedback/activity");
    }

    /**
     * Builds a two-button dialog: the confirm button reads com_add_device_no_auto and is handled
     * by InputSnDialogListener index 1, and cancel is handled by DialogDismissClickListener index
     * 12.
     */
    public final void showNoAutoAddDialog(String msg) {
        CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips), msg, getString(R.string.com_add_device_no_auto), new InputSnDialogListener(this, 1), getString(R.string.com_cancel), new DialogDismissClickListener(12), false);
    }

    /**
     * Replaces the field's initial empty Bundle with the launch intent's extras, or with an empty
     * Bundle if the activity was started without any.
     */
    @Override
    public final void onBeforeLoad() {
        Bundle launchExtras = getIntent().getExtras();
        this.extras = launchExtras != null ? launchExtras : new Bundle();
    }

    @Override
    public final void runAfterLoad() {
        // Re-reading the extras guarantees a non-null bundle. getBoolean returns false when
        // "isCustomer" is absent, and in that case the layout's default title stays.
        onBeforeLoad();
        if (this.extras.getBoolean("isCustomer")) {
            ((TextView) findViewById(R.id.tv_sn_title)).setText(R.string.com_enter_device_sn_feedback);
        }
        this.snInput = (EditText) findViewById(R.id.et_sn);
        this.clearButton = (ImageView) findViewById(R.id.iv_clear);
        this.okButton = (TextView) findViewById(R.id.tv_ok);
        this.clearButton.setOnClickListener(new InputSnClickListener(this, 0));
        this.okButton.setOnClickListener(new InputSnClickListener(this, 1));
        this.snInput.addTextChangedListener(new SetupTextWatcher(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setContentView must come before runAfterLoad, because findViewById returns null until
        // the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_sn);
        ConfigUtils.setDefaultStatusBar(this);
        onBeforeLoad();
        runAfterLoad();
    }
}
