/*
 * Routes clicks on the account screen's entries, with the int type given at construction choosing
 * the action. Types 0, 1, 2, 3, 5 and any value outside 0 to 5 first set up SettingsStore from the
 * fragment's activity. A guest then gets the host activity's login prompt. Anyone else gets a
 * screen or request: a cloud status or coupon screen, two discount coupon screens, the cloud
 * service list, a camera permission request, or the QR code screen. Type 4 instead writes a
 * per-user tip flag and hides the service tip views.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.callback11.DeviceManager;
import app.util.SettingsStore;
import app.cloud.callback.CloudPackageUtils;
import app.devicesetup.adapter.CommonHelper;

import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity;
import com.dormelin.weeye.view.activity.user.MyQRCodeActivity;

// Every entry except the tip dismissal asks guests to log in first.
public final class AccountClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of the listener; cases 0 to 5 each have their own branch, and every other
     * value falls into the default QR code branch.
     */
    public final int type;
    /**
     * Supplies the activity for SettingsStore and for intents, the views hidden by type 4, and
     * startActivity, so each screen is launched from the fragment rather than from the activity.
     */
    public final AccountFragment fragment;

    public AccountClickListener(AccountFragment accountFragment, int type) {
        this.type = type;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view2) {
        Intent intent;
        switch (this.type) {
            case 0:
                SettingsStore.getCacheInstance();
                // The store is set up from the fragment's activity before isGuest is read, here
                // and in every other login-gated branch.
                SettingsStore.init(this.fragment.getActivity());
                if (SettingsStore.isGuest()) {
                    this.fragment.mainActivity.showLoginPrompt();
                } else {
                    int discountType = CloudPackageUtils.discountType;
                    AccountFragment accountFragment = this.fragment;
                    Intent couponOrCloudStatusIntent = CloudPackageUtils.getCouponOrCloudStatusIntent(accountFragment.mainActivity, true);
                    // The third argument is 0 here, 1 in case 1 and 2 in case 2. It is the only
                    // argument that differs between the three package bundles.
                    Bundle buildPackageBundle = CloudPackageUtils.buildPackageBundle(null, null, 0, false, 1);
                    // Only this entry adds the "from" extra, placed in the bundle before the
                    // bundle is merged into the intent.
                    buildPackageBundle.putInt("from", 1);
                    couponOrCloudStatusIntent.putExtras(buildPackageBundle);
                    accountFragment.startActivity(couponOrCloudStatusIntent);
                }
                return;
            case 1:
                SettingsStore.getCacheInstance();
                SettingsStore.init(this.fragment.getActivity());
                if (SettingsStore.isGuest()) {
                    this.fragment.mainActivity.showLoginPrompt();
                } else {
                    int couponDiscountType = CloudPackageUtils.discountType;
                    AccountFragment accountFragment2 = this.fragment;
                    Intent discountCouponIntent = CloudPackageUtils.getDiscountCouponIntent(accountFragment2.mainActivity);
                    discountCouponIntent.putExtras(CloudPackageUtils.buildPackageBundle(null, null, 1, false, 1));
                    accountFragment2.startActivity(discountCouponIntent);
                }
                return;
            case 2:
                SettingsStore.getCacheInstance();
                SettingsStore.init(this.fragment.getActivity());
                if (SettingsStore.isGuest()) {
                    this.fragment.mainActivity.showLoginPrompt();
                } else {
                    int packageDiscountType = CloudPackageUtils.discountType;
                    AccountFragment accountFragment3 = this.fragment;
                    Intent packageIntent = CloudPackageUtils.getDiscountCouponIntent2(accountFragment3.mainActivity);
                    packageIntent.putExtras(CloudPackageUtils.buildPackageBundle(null, null, 2, false, 1));
                    accountFragment3.startActivity(packageIntent);
                }
                return;
            case 3:
                SettingsStore.getCacheInstance();
                SettingsStore.init(this.fragment.getActivity());
                if (SettingsStore.isGuest()) {
                    this.fragment.mainActivity.showLoginPrompt();
                } else {
                    // The service list opens with no extras, unlike the three package screens
                    // above.
                    intent = new Intent(this.fragment.mainActivity, CloudServiceListActivity.class);
                    this.fragment.startActivity(intent);
                }
                return;
            case 4:
                // The preference is written only when user info exists; the tip views below are
                // hidden either way.
                if (CommonHelper.getUserInfo() != null) {
                    // Remember per user that the bind-service tip was dismissed.
                    SettingsStore.getCacheInstance();
                    DeviceManager.getInstance().getClass();
                    long userID = DeviceManager.getUser().getUserID();
                    // The key is the user ID followed by the suffix, so user 1024 writes
                    // "1024bind_to_service_tips"; apply saves it without blocking the click.
                    SettingsStore.preferences.edit().putBoolean(userID + "bind_to_service_tips", false).apply();
                }
                // The separator line and the tip layout are hidden together, so the whole tip
                // block disappears in one click.
                this.fragment.serviceLineView.setVisibility(View.GONE);
                this.fragment.serviceTipsLayout.setVisibility(View.GONE);
                return;
            case 5:
                SettingsStore.getCacheInstance();
                SettingsStore.init(this.fragment.getActivity());
                if (SettingsStore.isGuest()) {
                    this.fragment.mainActivity.showLoginPrompt();
                } else {
                    // The camera permission is requested first; the AiSummaryListCallback built
                    // with type 4 decides what runs once the result arrives.
                    this.fragment.requestPermission(new AiSummaryListCallback(this.fragment, 4), "android.permission.CAMERA");
                }
                return;
            // Reached for every type other than 0 to 5.
            default:
                SettingsStore.getCacheInstance();
                SettingsStore.init(this.fragment.getActivity());
                if (SettingsStore.isGuest()) {
                    this.fragment.mainActivity.showLoginPrompt();
                } else {
                    intent = new Intent();
                    intent.setClass(this.fragment.getActivity(), MyQRCodeActivity.class);
                    this.fragment.startActivity(intent);
                }
                return;
        }
    }
}
