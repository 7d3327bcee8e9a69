/*
 * Controls the step from light-based distribution setup to the AP connect screen. initData keeps
 * the Context and launch Bundle and reads the device and distribution types. goApActivity hands
 * that same Bundle to the view, but first fetches and stores a token when Preference holds none.
 */
package com.elvifen.module_add_device.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.contract.LightDistributionContract;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IGetTokenCallback;

import javax.inject.Inject;

public class LightDistributionPresenter implements LightDistributionContract.Presenter {

    private final LightDistributionContract.View view;
    private int deviceTypeID;
    private Context context;
    private int distributionType;
    private Bundle bundle;

    @Inject
    public LightDistributionPresenter(LightDistributionContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
        // The bundle must not be null; deviceTypeID defaults to 2 and DistributionType to 0 when
        // absent.
        deviceTypeID = bundle.getInt("deviceTypeID", 2);
        distributionType = bundle.getInt("DistributionType", 0);
    }

    @Override
    public void goApActivity() {
        // A null or empty stored token triggers an asynchronous fetch, with a loading indicator,
        // before navigation; otherwise the view navigates at once.
        if (TextUtils.isEmpty(Preference.getPreference().getToken())) {
            view.showLoading();
            FenrofenUser.getInstance().getToken(new IGetTokenCallback() {
                @Override
                public void onSuccess(String s, int i, int i1) {
                    // The callback can arrive after the screen closed, so the view is checked
                    // before it is touched.
                    if (!view.isViewClose()) {
                        view.dismissLoading();
                        // The token is stored, and navigation happens, only on Wi-Fi and only when
                        // the bundle carries a non-empty wifi_name; otherwise a toast explains
                        // why.
                        if (NetUtil.isWifi(context)) {
                            Preference.getPreference().setToken(s);
                            String wifiName = bundle.getString("wifi_name");
                            String wifiPwd = String.valueOf(bundle.getString("wifi_pwd"));
                            if (wifiName != null && !wifiName.isEmpty()) {
                                view.goApConnectActivity(bundle);
                            } else {
                                view.showToast(context.getString(R.string.toast_ssid_null));
                            }
                        } else {
                            view.showToast(R.string.add_nvr_connect_wifi_des);
                        }
                    }
                }

                @Override
                public void onError(int i, String s) {
                    // The error code is mapped to a message by CommonUtils.getRequestDesc.
                    view.dismissLoading();
                    view.showToast(CommonUtils.getRequestDesc(context, i));
                }
            });
        } else {
            view.goApConnectActivity(bundle);
        }
    }

    @Override
    public int getDeviceTypeId() {
        return deviceTypeID;
    }

    @Override
    public int getDistributionType() {
        return distributionType;
    }
}
