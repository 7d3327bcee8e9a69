/*
 * Handles three click actions on the device message screen, chosen by field: 0 clears the filters
 * and reloads, 1 opens the AI summary for the presenter's current day, and any other value opens
 * the cloud package or coupon screen. All three read state from the fragment's messagePresenter.
 * Case 1 and the default case do nothing when the presenter has no cameraInfo.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dormelin.weeye.view.activity.message.MessageAiSummaryActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.cache2.EventReporter;
import app.cloud.callback.CloudPackageUtils;
import app.device.CloudTracker;

public final class MessageDeviceClickListener implements View.OnClickListener {
    public final MessageDeviceFragment fragment;
    public final int field;

    public MessageDeviceClickListener(MessageDeviceFragment fragment, int field) {
        this.field = field;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.field) {
            case 0: {
                // Both the filter list and the pending-delete list are emptied before
                // refreshFilterTags, so the tags are redrawn from an empty state; edit mode is
                // left before refreshData reloads.
                this.fragment.messagePresenter.stringFilterList.clear();
                this.fragment.messagePresenter.pendingDeleteList.clear();
                this.fragment.refreshFilterTags();
                if (this.fragment.isEditMode()) {
                    this.fragment.exitEditMode(false);
                }
                this.fragment.refreshData();
                return;
            }
            case 1: {
                if (this.fragment.messagePresenter.cameraInfo != null) {
                    Intent intent = new Intent(this.fragment.requireContext(), MessageAiSummaryActivity.class);

                    Bundle bundle = new Bundle();
                    // The day is written as year, two-digit month and two-digit day, eight digits
                    // in all; Locale.CHINA fixes the formatting so it does not follow the device
                    // locale.
                    bundle.putString("date", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(this.fragment.messagePresenter.calendar.getTime()));
                    // The same value 2 is passed as the source to EventReporter below, so the
                    // extra and the report agree.
                    bundle.putInt("from", 2);
                    bundle.putSerializable("cameraInfo", this.fragment.messagePresenter.cameraInfo);
                    intent.putExtras(bundle);

                    this.fragment.startActivity(intent);
                    // The report is sent only after startActivity, and only on the path where
                    // cameraInfo is present.
                    EventReporter.reportDevSeltypeFrom(2, 1, this.fragment.messagePresenter.cameraInfo.getDeviceID());
                }
                return;
            }
            default: {
                if (this.fragment.messagePresenter.cameraInfo != null) {
                    // The device ID is stored under CLOUD_INTO_KEY before the target intent is
                    // built.
                    CloudTracker.putString(CloudTracker.CLOUD_INTO_KEY, this.fragment.messagePresenter.cameraInfo.getDeviceID());
                    int type = CloudPackageUtils.discountType;
                    // The flag passed is true only when the camera's getEvt() returns exactly 1.
                    Intent intent = CloudPackageUtils.getCouponOrCloudStatusIntent(this.fragment.requireContext(), this.fragment.messagePresenter.cameraInfo.getEvt() == 1);
                    intent.putExtras(CloudPackageUtils.buildPackageBundle(this.fragment.messagePresenter.cameraInfo, null, 0, true, 2));

                    this.fragment.startActivity(intent);
                }
                return;
            }
        }
    }
}
