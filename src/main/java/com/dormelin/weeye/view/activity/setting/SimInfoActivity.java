/*
 * Shows the details of one SIM slot of the current device, chosen by the "sim" extra. runAfterLoad
 * reads everything from the DeviceParams and CameraInfo held by the DeviceManager singleton. The
 * ICCID comes from the SIM message JSON and the title from the eSIM/physical SIM JSON. Signal
 * level, PLMN, RSRP, SINR, band, network and APN are filled only for the slot the device reports
 * as active. The operator name comes either from those params through showOperator or from a
 * device request in requestOperator, whose reply goes to a SettingRequestCallback;
 * operatorRetryCount limits how often showOperator falls back to asking.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.DeviceSimMsgBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.core.GsonUtil;
import app.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SimInfoActivity extends BaseActivity {

    public TextView tvIccid;
    public TextView tvPlmn;
    public TextView tvOperator;
    public TextView tvApn;
    public TextView tvNetwork;
    public TextView tvSignalStrength;
    public TextView tvRsrp;
    public TextView tvSinr;
    public TextView tvBand;
    /**
     * ICCID of the chosen slot, or null when the SIM message has no entry for that slot; it is
     * also sent with the operator request.
     */
    public String iccid;
    public DeviceParams deviceParams;
    public CameraInfo cameraInfo;
    /**
     * Slot number from the "sim" extra, defaulting to 1; only 1 and 2 select an ICCID, and any
     * value other than 2 is titled SIM1.
     */
    public int simSlot;
    /**
     * Starts at 1 and drops by one on each requestOperator call, so showOperator asks the device
     * at most once when the stored name is blank; if runAfterLoad already sent a request, the
     * count is 0 and showOperator sends no further one.
     */
    public int operatorRetryCount = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_info);
        // Called right after the layout is inflated, so findViewById finds the views.
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        tvIccid = findViewById(R.id.tv_iccid);
        tvPlmn = findViewById(R.id.tv_plmn);
        tvOperator = findViewById(R.id.tv_operator);
        tvApn = findViewById(R.id.tv_apn);
        tvNetwork = findViewById(R.id.tv_network);
        tvSignalStrength = findViewById(R.id.tv_signal_strength);
        tvRsrp = findViewById(R.id.tv_rsrp);
        tvSinr = findViewById(R.id.tv_sinr);
        tvBand = findViewById(R.id.tv_band);
        // Without extras the slot is unknown, so the else branch closes the screen.
        if (getIntent() != null && getIntent().getExtras() != null) {
            simSlot = getIntent().getExtras().getInt("sim", 1);
            // Keeps an existing cameraInfo, otherwise takes the manager's; it can stay null, and
            // requestOperator later reads its device ID.
            cameraInfo = cameraInfo == null ? DeviceManager.getInstance().cameraInfo != null ?
                    DeviceManager.getInstance().cameraInfo : this.cameraInfo : this.cameraInfo;
            deviceParams = DeviceManager.getInstance().deviceParams;
            tvOperator.setOnClickListener(new SettingClickHandler(this, 11));
            if (!TextUtils.isEmpty(deviceParams.getSimMsg())) {
                DeviceSimMsgBean deviceSimMsgBean = (DeviceSimMsgBean) GsonUtil.fromJson(DeviceSimMsgBean.class, deviceParams.getSimMsg());
                // Only the sub-object matching simSlot is read; a missing slot leaves iccid null
                // and tvIccid at its layout text.
                if (deviceSimMsgBean.getSim1() != null && simSlot == 1) {
                    iccid = deviceSimMsgBean.getSim1().getICCID();
                }
                if (deviceSimMsgBean.getSim2() != null && simSlot == 2) {
                    iccid = deviceSimMsgBean.getSim2().getICCID();
                }
                if (!TextUtils.isEmpty(iccid)) {
                    tvIccid.setText(iccid);
                }
            }
            // Shows cached operator names when the manager's message service is up (the device's
            // reported params stay current), and asks the device only when it is not.
            if (DeviceManager.isServiceAvailable(AppConfig2.loginType == 1 ? 1 : 3)) {
                showOperator();
            } else {
                requestOperator();
            }
            // Default title, which the SIM type check below may replace with a type-specific one.
            if (simSlot == 2) {
                setTitle2("SIM2");
            } else {
                setTitle2("SIM1");
            }
            // Each slot's "Type" of "esim" or "physim" sets the matching title; any other or empty
            // value keeps SIM1/SIM2.
            if (!TextUtils.isEmpty(deviceParams.getSimIsEsim())) {
                try {
                    SafeJsonObject jsonObject = new SafeJsonObject(deviceParams.getSimIsEsim(), 0);
                    String sim1Type = jsonObject.optSafeJSONObject("sim1").optString("Type");
                    String sim2Type = jsonObject.optSafeJSONObject("sim2").optString("Type");
                    if (simSlot == 1) {
                        if (!TextUtils.isEmpty(sim1Type) && sim1Type.equals("esim")) {
                            setTitle2(getString(R.string.device_sim_esim));
                        } else if (!TextUtils.isEmpty(sim1Type) && sim1Type.equals("physim")) {
                            setTitle2(getString(R.string.device_sim_physim));
                        }
                    } else {
                        if (!TextUtils.isEmpty(sim2Type) && sim2Type.equals("esim")) {
                            setTitle2(getString(R.string.device_sim_esim));
                        } else if (!TextUtils.isEmpty(sim2Type) && sim2Type.equals("physim")) {
                            setTitle2(getString(R.string.device_sim_physim));
                        }
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            // Live radio details are filled only when the device's active SIM index equals this
            // slot; the other slot keeps the layout's defaults.
            if (deviceParams.getSimIndex() == simSlot) {
                // The "wifiStrength" extra wins unless it is absent or 0, both of which fall back
                // to the stored value.
                int strength = getIntent().getExtras().getInt("wifiStrength", deviceParams.getWifiStrength());
                if (strength == 0) strength = deviceParams.getWifiStrength();
                // 0 to 100 maps to three levels: below 16 low, 16 to 23 normal, 24 and up high.
                // For example, 20 gives normal. Values outside the range leave the text unchanged.
                if (strength >= 0 && strength <= 100) {
                    if (strength < 16) {
                        tvSignalStrength.setText(getString(R.string.device_setting_wifi_strength_low));
                    } else if (strength < 24) {
                        tvSignalStrength.setText(getString(R.string.device_setting_wifi_strength_normal));
                    } else {
                        tvSignalStrength.setText(getString(R.string.device_setting_wifi_strength_high));
                    }
                }
                if (!CommonUtils.isEmptyJsonObject(deviceParams.getDeviceSimInfo())) {
                    try {
                        JSONObject simInfo = new SafeJsonObject(deviceParams.getDeviceSimInfo(), 0);
                        if (!TextUtils.isEmpty(simInfo.optString("MCC")) && !TextUtils.isEmpty(simInfo.optString("MNC"))) {
                            // Both codes must be present; for example, MCC 123 and MNC 45 show as
                            // 123/45.
                            tvPlmn.setText(simInfo.optString("MCC") + "/" + simInfo.optString("MNC"));
                        }
                        if (!TextUtils.isEmpty(simInfo.optString("RSRP"))) {
                            tvRsrp.setText(simInfo.optString("RSRP"));
                        }
                        if (!TextUtils.isEmpty(simInfo.optString("SINR"))) {
                            tvSinr.setText(simInfo.optString("SINR"));
                        }
                        if (!TextUtils.isEmpty(simInfo.optString("BAND"))) {
                            tvBand.setText(simInfo.optString("BAND"));
                        }
                        if (!TextUtils.isEmpty(simInfo.optString("NET"))) {
                            tvNetwork.setText(simInfo.optString("NET"));
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                if (!CommonUtils.isEmptyJsonObject(deviceParams.getDeviceApnInfo())) {
                    try {
                        SafeJsonObject apnInfo = new SafeJsonObject(deviceParams.getDeviceApnInfo(), 0);
                        // The APN is either a top-level "-apn" string or the "-apn" of the first
                        // entry in apns.apn; an empty array leaves the text unchanged.
                        if (apnInfo.has("-apn")) {
                            tvApn.setText(apnInfo.optString("-apn"));
                        } else if (apnInfo.has("apns")) {
                            SafeJsonArray simInfo = apnInfo.optSafeJSONObject("apns").optSafeJSONArray("apn");
                            if (simInfo.length() > 0) {
                                tvApn.setText(simInfo.getJSONObject(0).optString("-apn"));
                            }
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        } else {
            finish();
        }
    }

    public final void showOperator() {
        // Slot 1's operator value is used unless simSlot is 2.
        var operator = deviceParams.getSim1Operators();
        if (simSlot == 2) {
            operator = deviceParams.getSim2Operators();
        }
        // A blank value falls back to a device request, but only while the retry count is above
        // zero.
        if (!CommonUtils.isBlank(operator)) {
            tvOperator.setText(operator);
        } else {
            if (operatorRetryCount > 0) {
                requestOperator();
            }
        }
    }

    public final void requestOperator() {
        setLoadingVisible(true);
        operatorRetryCount--;
        // The count is spent before the request goes out, and the loading indicator stays up until
        // the callback handles the reply.
        DeviceManager.getInstance().getSimInfo(cameraInfo.getDeviceID(), iccid, new SettingRequestCallback(this, 11));
    }

}
