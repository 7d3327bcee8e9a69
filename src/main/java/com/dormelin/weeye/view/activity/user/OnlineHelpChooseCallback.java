package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CustomerInfo;

import app.callback.device.ObjectCallback;
import app.util.CommonUtils;
import app.util.CommonUtils3;

/**
 * The customer-service choice for a device of the online help screen (OnlineHelpSelectActivity,
 * kind 9), as the help device picker's answer (TaskDispatcher kind 10) does it: a customer-service
 * id opens the customer-service page; no id, or a failed request, opens the feedback list for the
 * device's serial number and cloud type.
 */
public final class OnlineHelpChooseCallback implements ObjectCallback {
    public final OnlineHelpSelectActivity activity;
    public final String sn;
    public final String cloudType;
    public final int kind;

    public OnlineHelpChooseCallback(OnlineHelpSelectActivity activity, String sn, String cloudType, int kind) {
        this.activity = activity;
        this.sn = sn;
        this.cloudType = cloudType;
        this.kind = kind;
    }

    @Override
    public void onData(Object obj) {
        CustomerInfo info = (CustomerInfo) obj;
        activity.dismissLoading();
        if (info != null && !TextUtils.isEmpty(info.getCustomerId())) {
            Bundle bundle = new Bundle();
            bundle.putString("WEBVIEW_FILENAME",
                    CommonUtils.buildCustomerServiceUrl(activity, info.getWoNo(), info.getCustomerId(), info.isMqtt()));
            bundle.putString("WEBVIEW_TITLE", activity.getString(R.string.com_customer_service));
            bundle.putInt("WEBVIEW_TYPE", 1);
            bundle.putInt("WEBVIEW_SHOW_TYPE", 100);
            // Integer.valueOf throws NumberFormatException if cloudType is not numeric.
            bundle.putInt("KEY_CUS_CLOUDTYPE", Integer.valueOf(info.getCloudType()));
            CommonUtils3.navigateWithBundle(bundle, "/app/activity/webview");
        } else {
            activity.openFeedbackList(sn, cloudType);
        }
    }

    @Override
    public void onError2(int code, String message) {
        activity.dismissLoading();
        activity.openFeedbackList(sn, cloudType);
    }
}
