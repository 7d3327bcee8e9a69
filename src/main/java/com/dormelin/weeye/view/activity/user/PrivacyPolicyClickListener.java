/*
 * Handles taps on the privacy policy screen's items, with the type given at construction choosing
 * the item: type 0 fetches config for the user's region, and types 1, 2 and any other value open
 * SystemPermissionActivity, WithdrawalAgreeActivity or DeviceExportSelectActivity. Every branch
 * first asks CommonUtils3.isFastClick and drops the tap when it returns true.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Intent;
import android.view.View;

import app.callback11.DeviceManager;
import app.state.AppConfigCache;
import app.util.CommonUtils3;

/**
 * Click listener for PrivacyPolicyActivity items
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {

    public final PrivacyPolicyActivity activity;
    public final int type;

    public PrivacyPolicyClickListener(PrivacyPolicyActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                if (!CommonUtils3.isFastClick()) {
                    // Country code and phone code both come from DeviceManager's current user info
                    // and go to fetchConfig as its region and code arguments.
                    String regionCode = DeviceManager.getInstance().getUserInfo().getCountryCode();
                    String ccString = DeviceManager.getInstance().getUserInfo().getPhoneCode();
                    // The loading indicator is shown before the fetch, and nothing in this
                    // listener hides it; the result goes to an ActivityCallbackHandler built with
                    // code 7.
                    activity.setLoadingVisible(true);
                    AppConfigCache.fetchConfig(false, activity, regionCode, ccString,
                            new ActivityCallbackHandler(activity, 7));
                }
                break;

            case 1:
                // System permission item
                if (!CommonUtils3.isFastClick()) {
                    Intent i = new Intent();
                    i.setClass(activity, SystemPermissionActivity.class);
                    activity.startActivity(i);
                }
                break;

            case 2:
                // Withdrawal agreement item
                if (!CommonUtils3.isFastClick()) {
                    Intent i = new Intent();
                    i.setClass(activity, WithdrawalAgreeActivity.class);
                    activity.startActivity(i);
                }
                break;

            // Default takes every type other than 0, 1 and 2.
            default:
                // Device export item
                if (!CommonUtils3.isFastClick()) {
                    Intent i = new Intent();
                    i.setClass(activity, DeviceExportSelectActivity.class);
                    activity.startActivity(i);
                }
                break;
        }
    }
}
