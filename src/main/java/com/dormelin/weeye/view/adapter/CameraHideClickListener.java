/*
 * Handles the close taps on two promotional areas of a device card, and the order of the
 * constructor arguments picks which one. The (holder, cameraInfo) order hides the free-get banner
 * and records when it was hidden. The (cameraInfo, holder) order reports a sale event, hides the
 * questionnaire and asks PromotionHelper to dismiss it.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;

import app.cache2.EventReporter;
import app.util.PromotionHelper;
import app.util.SettingsStore;
import app.callback11.DeviceManager;

/**
 * 设备卡片提示隐藏点击监听器
 *
 */
public final class CameraHideClickListener implements View.OnClickListener {
    /**
     * Always 0 or 1, set by which constructor was used rather than passed in; onClick treats any
     * value but 0 as the questionnaire case.
     */
    public final int type;
    public final com.fenrofen.sdk.bean.CameraInfo cameraInfo;
    public final DeviceViewHolder2 holder;

    public CameraHideClickListener(com.fenrofen.sdk.bean.CameraInfo cameraInfo, DeviceViewHolder2 holder) {
        this.type = 1;
        this.cameraInfo = cameraInfo;
        this.holder = holder;
    }

    public CameraHideClickListener(DeviceViewHolder2 holder, com.fenrofen.sdk.bean.CameraInfo cameraInfo) {
        this.type = 0;
        this.holder = holder;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                holder.freeGetLayout.setVisibility(View.GONE);
                // The key joins user ID and device ID, so the hide time is kept for each user and
                // device; the stored key also gets the "non_core_hide" suffix.
                String key = DeviceManager.getUserInfo().getUserID() + cameraInfo.getDeviceID();
                // Called before the static preferences field is read, and the returned instance is
                // not used.
                SettingsStore.getCacheInstance();
                long nowTimeMillis = System.currentTimeMillis();
                SettingsStore.preferences.edit().putLong(key + "non_core_hide", nowTimeMillis).apply();
                break;
            default:
                // The constant 3 is passed to the report as is, along with the device ID and the
                // promotion ID for this camera.
                EventReporter.reportSelTypeSaleAlt(
                        3,
                        cameraInfo.getDeviceID(),
                        PromotionHelper.getPromotionId(cameraInfo)
                );
                holder.questionnaireLayout.setVisibility(View.GONE);
                PromotionHelper.dismissQuestionnaire(cameraInfo);
                break;
        }
    }
}
