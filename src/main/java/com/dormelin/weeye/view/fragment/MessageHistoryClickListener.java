/*
 * Handles two clicks on the device message-history screen, chosen by mode. Mode 0 resets the
 * history filters: it empties the presenter's filter list, redraws the filter tags, leaves edit
 * mode if it is active and reloads the list. Any other mode opens the cloud-package or coupon
 * screen for the presenter's camera. That screen gets the camera info and setting flags as extras.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrofen.sdk.bean.BaseDeviceInfo;

import app.cloud.callback.CloudPackageUtils;
import app.device.CloudTracker;

public final class MessageHistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final MessageDeviceHistoryFragment fragment;

    public MessageHistoryClickListener(MessageDeviceHistoryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // The filter list is emptied first, so the tag redraw and the list reload that
                // follow both see no active filters.
                fragment.presenter.stringFilterList.clear();
                fragment.refreshFilterTags();
                if (fragment.editMode) {
                    fragment.exitEditMode(false);
                }
                fragment.refreshList();
                break;
            default:
                BaseDeviceInfo deviceInfo = fragment.presenter.cameraInfo;
                // With no camera info the click does nothing, because the extras and the tracker
                // entry both need the device.
                if (deviceInfo != null) {
                    CloudTracker.putString(CloudTracker.CLOUD_INTO_KEY, deviceInfo.getDeviceID());
                    int discountType = CloudPackageUtils.discountType;
                    // An evt value of exactly 1 marks the camera as a low item, and this choice is
                    // passed to the helper that builds the intent.
                    boolean isLowItem = fragment.presenter.cameraInfo.getEvt() == 1;
                    Intent cloudIntent = CloudPackageUtils.getCouponOrCloudStatusIntent(fragment.requireContext(), isLowItem);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", fragment.presenter.cameraInfo);
                    bundle.putInt("servicePackageType", 0);
                    bundle.putBoolean("formSetting", true);
                    cloudIntent.putExtras(bundle);
                    fragment.startActivity(cloudIntent);
                }
                break;
        }
    }
}
