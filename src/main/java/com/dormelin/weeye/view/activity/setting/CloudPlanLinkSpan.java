/*
 * A click on the span either starts a config fetch for the signed-in user, with the outcome going
 * to CloudPlanCallback mode 2, or hands the activity to CloudPackageUtils to show the agreement.
 */
package com.dormelin.weeye.view.activity.setting;

import android.text.style.ClickableSpan;
import android.view.View;

import com.fenrofen.sdk.bean.UserInfo;

import app.state.AppConfigCache;
import app.callback11.DeviceManager;
import app.cloud.callback.CloudPackageUtils;

/**
 * Clickable text link in CloudPlanActivity: mode 0 reloads app config, any other mode opens the
 * auto-renewal (deduction) agreement page.
 */
public final class CloudPlanLinkSpan extends ClickableSpan {
    public final CloudPlanActivity mActivity;
    public final int mMode;

    public CloudPlanLinkSpan(CloudPlanActivity cloudPlanActivity, int i) {
        this.mMode = i;
        this.mActivity = cloudPlanActivity;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        switch (this.mMode) {
            case 0:
                // Loading is shown before the fetch starts, and clearing it is left to the
                // callback.
                this.mActivity.setLoadingVisible(true);
                // The user info is dereferenced without a check, so this branch needs a non-null
                // user.
                UserInfo userInfo = DeviceManager.getInstance().getUserInfo();
                // The user's country code and phone code are passed through unchanged as the fetch
                // parameters.
                AppConfigCache.fetchConfig(true, this.mActivity, userInfo.getCountryCode(), userInfo.getPhoneCode(), new CloudPlanCallback(this.mActivity, 2));
                return;
            default:
                Object i = CloudPackageUtils.INSTANCE;
                CloudPackageUtils.openAutoRenewalProtocol(this.mActivity);
                return;
        }
    }
}
