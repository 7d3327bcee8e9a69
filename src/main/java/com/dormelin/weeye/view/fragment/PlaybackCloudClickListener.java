/*
 * Handles four click targets of the cloud playback fragment by type: 0 dismisses the cloud
 * promotion card, 1 opens the coupon or cloud-status screen, 2 opens the discount page, and any
 * other value opens the AI summary for the pending date. Each branch returns right after its work.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity;
import com.dormelin.weeye.view.activity.message.MessageAiSummaryActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.AudioNames;
import app.cache2.EventReporter;
import app.callback11.DeviceManager;
import app.cloud.callback.CloudPackageUtils;
import app.text2.MiscUtils;
import app.util.CommonUtils2;
import app.util.SettingsStore;

public final class PlaybackCloudClickListener implements View.OnClickListener {

    public final int type;
    public final PlaybackCloudFragmentNew fragment;

    public PlaybackCloudClickListener(PlaybackCloudFragmentNew f, int type) {
        this.type = type;
        this.fragment = f;
    }

    @Override
    public final void onClick(View v) {
        PlaybackCloudFragmentNew fragment = this.fragment;
        switch (this.type) {
            case 0: {
                SettingsStore settingsStore = SettingsStore.getCacheInstance();
                // The card is turned off in two places keyed by user ID: through
                // setShowCloudPromotionCard, and under the user ID joined with
                // SP_CLOUD_PROMOTION_CARD_SHOWED in the cache preferences.
                settingsStore.setShowCloudPromotionCard(String.valueOf(DeviceManager.getInstance().getUserInfo().getUserID()), false);
                SettingsStore cacheStore = SettingsStore.getCacheInstance();
                String key = MiscUtils.concat(String.valueOf(DeviceManager.getInstance().getUserInfo().getUserID()), "SP_CLOUD_PROMOTION_CARD_SHOWED");
                androidx.core.provider.OooO0o_2.OooOo(cacheStore.preferences, key, true);
                // 8 is View.GONE, which removes the card from the layout.
                fragment.rlCardView.setVisibility(8);
                AudioNames.audioNames.add(fragment.playManager.getCameraInfo().getDeviceID());
            } return;
            case 1: {
                int discountType = CloudPackageUtils.discountType;
                // getEvt() == 1 is the flag that decides which intent CloudPackageUtils builds.
                // The package bundle built from the camera and the shared device params is
                // attached before the activity starts.
                Intent intent = CloudPackageUtils.getCouponOrCloudStatusIntent(fragment.requireContext(), fragment.playManager.getCameraInfo().getEvt() == 1);
                CameraInfo cameraInfo = fragment.playManager.getCameraInfo();
                fragment.playManager.getClass();
                intent.putExtras(CloudPackageUtils.buildPackageBundle(cameraInfo, DeviceManager.getInstance().deviceParams, 0, true, 0));
                fragment.startActivity(intent);
            } return;
            case 2: {
                Intent intent = new Intent(fragment.requireContext(), DiscountsCouponPageActivity.class);
                // The page path goes under webUrl and the user label under path; deviceId is added
                // only when camera info exists.
                Bundle bundle = androidx.core.provider.OooO0o_2.OooO0O0("webUrl", "/html/payment/dist/index.html#/AISpiritEyePlan");
                bundle.putString("path", CommonUtils2.getUserLabel());
                if (fragment.playManager.getCameraInfo() != null) {
                    bundle.putString("deviceId", fragment.playManager.getCameraInfo().getDeviceID());
                }
                intent.putExtras(bundle);
                fragment.startActivity(intent);
            } return;
            default: {
                // Nothing happens without camera info. The date is pendingDate formatted as
                // yyyyMMdd, from is 1, and the same 1 values are passed to reportDevSeltypeFrom
                // with the device ID.
                if (fragment.playManager.getCameraInfo() != null) {
                    Intent intent = new Intent(fragment.requireContext(), MessageAiSummaryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("date", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(fragment.pendingDate));
                    bundle.putInt("from", 1);
                    bundle.putSerializable("cameraInfo", fragment.playManager.getCameraInfo());
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
                    EventReporter.reportDevSeltypeFrom(1, 1, fragment.playManager.getCameraInfo().getDeviceID());
                }
            } return;
        }
    }
}
