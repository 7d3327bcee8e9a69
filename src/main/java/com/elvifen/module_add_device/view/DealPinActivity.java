/*
 * Collects a SIM PIN during device network setup and sends the user on to Wi-Fi or APN setup.
 * onCreate inflates the layout and calls runAfterLoad, which reads the launch extras into fields,
 * finds the views and then calls onBeforeLoad to attach the next-button listener. sendPinRequest
 * sends the SIM slot and PIN as a JSON command over the BLE session, with a PinResultCallback for
 * the reply. onNextStep then picks the next page from the returned APN state. The SET_APN extra
 * decides whether that page is opened for a result, in which case onActivityResult closes this
 * page on success.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.GetApnInfoBean;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.json.JsonObjectWrapper;

import app.device.Logger2;

import app.ble.BleSessionManager;
import app.ble.NetConfigManager;


public class DealPinActivity extends BaseActivity {
    public static final int NO_VALUE = 0;
    public EditText pinEditText;
    public TextView nextButton;
    public Bundle extras;
    public GetApnInfoBean apnInfo;
    public FenrofenBleDevice bleDevice;
    public BleConnectCallback pinPresenter;
    public int simIndex;
    public NetConfigManager requestHelper;
    public List apnInfoList = new ArrayList<>();
    public int maxRetries = 3;
    /**
     * True when launched with SET_APN; APN pages are then started for request 2001 and this page
     * stays open until a successful result arrives.
     */
    public boolean setApn;

    @Override
    public final void onBeforeLoad() {
        this.extras = getIntent().getExtras();
        nextButton.setOnClickListener(new MultiActionClickListener(this, 4));
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_sim_info));
        this.extras = getIntent().getExtras();
        apnInfo = (GetApnInfoBean) extras.getSerializable("apnInfo");
        bleDevice = (FenrofenBleDevice) extras.getParcelable("data");
        // The SIM slot defaults to 0 when absent and is sent as the "sim" field of the PIN
        // command.
        simIndex = extras.getInt("SIM_INDEX", 0);
        apnInfoList = (List) extras.getSerializable("apnInfoList");
        setApn = extras.getBoolean("SET_APN");
        // An absent apnInfo extra is replaced by an empty bean, so getPin and the later checks
        // still have an object to work on.
        if (apnInfo == null) {
            apnInfo = new GetApnInfoBean();
        }

        pinEditText = (EditText) findViewById(R.id.et_pin);
        nextButton = (TextView) findViewById(R.id.tv_next);
        // Called last because it attaches the listener to nextButton, which is only found on the
        // line above.
        onBeforeLoad();
    }

    /**
     * Forwards the current state and closes this page, unless the APN page was opened for a result,
     * in which case onActivityResult closes it.
     */
    public final void onNextStep(GetApnInfoBean apnInfo) {
        Logger2.logWarn("ble---nextStep", apnInfo.isSingleApn() + "");
        dismissLoading();
        // The flags and the current APN state go into the shared extras bundle before any page is
        // launched, so every target page receives the same keys.
        extras.putBoolean("isapnInfo", true);
        extras.putBoolean("isapnInfo2", false);
        extras.putSerializable("apnInfoList", (Serializable) apnInfoList);
        extras.putSerializable("apnInfo", apnInfo);
        // Example: a bound SIM with two APNs goes to SmartWiFiActivity with the first APN as
        // "currentapnInfo"; an unbound SIM with a null or empty list goes to the manual APN entry
        // page.
        if (apnInfo.isBindSim()) {
            if (apnInfo.getApnsList() != null && apnInfo.getApnsList().size() > 0) {
                extras.putSerializable("currentapnInfo", (Serializable) apnInfo.getApnsList().get(0));
            }
            startActivityWithBundle(SmartWiFiActivity.class, extras);
        } else {
            extras.putSerializable("apnInfo", apnInfo);
            if (apnInfo.getApnsList() != null && apnInfo.getApnsList().size() > 0) {
                navigateToApnPage(extras, true);
            } else {
                navigateToApnPage(extras, false);
            }
        }
        // Example: with setApn true and an unbound SIM, the page stays open waiting for request
        // 2001; every other combination finishes it right after launching.
        if (!setApn || apnInfo.isBindSim()) {
            finish();
        }
    }

    /**
     * hasValidApn chooses the selection page when true and the manual entry page when false;
     * setApn chooses a result launch over a plain launch.
     */
    public final void navigateToApnPage(Bundle targetBundle, boolean hasValidApn) {
        if (setApn) {
            if (hasValidApn) {
                startActivityForResultWithBundle(ApnInfoSelectActivity.class, targetBundle, 2001);
            } else {
                targetBundle.putBoolean("isapnInfo", true);
                startActivityForResultWithBundle(ApnInfoActivity.class, targetBundle, 2001);
            }
        } else {
            if (hasValidApn) {
                startActivityWithBundle(ApnInfoSelectActivity.class, targetBundle);
            } else {
                targetBundle.putBoolean("isapnInfo", true);
                startActivityWithBundle(ApnInfoActivity.class, targetBundle);
            }
        }
    }

    public final void sendPinRequest() {
        // The inner object holding "sim" and "pin" is serialized to text and stored as a string
        // value in the outer object, not as a nested JSON object.
        JsonObjectWrapper pinObject = new JsonObjectWrapper();
        pinObject.put("sim", simIndex);
        pinObject.put("pin", apnInfo.getPin());

        // the PIN payload is sent under command key 1037
        JsonObjectWrapper wrapper = new JsonObjectWrapper();
        wrapper.put("1037", pinObject.toString());
        String params = wrapper.toString();

        NetConfigManager sessionManager = this.requestHelper;
        PinResultCallback callback = new PinResultCallback(this, 0);
        BleSessionManager configManager = sessionManager.connectManager;
        // An empty parameter string reports failure to the callback with code -1 and sends no
        // packet.
        if (TextUtils.isEmpty(params)) {
            callback.onFail(-1, "empty params!");
            return;
        }
        configManager.sendPacket(1282, -1, params, 12000, callback, true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK passes success back to the caller and closes this page,
        // which ends the wait left open by onNextStep.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_pin);
        runAfterLoad();
    }
}
