package com.dormelin.weeye.view.activity.setting;

import android.text.TextUtils;

import com.fenrofen.base.entity.app_bean.CameraSettingAddItemBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.callback.device.TextCallback;
import logging.AppLogger;
import app.device.CameraInfoUtils;
import app.core.GsonUtil;

/**
 * Handles the promotion response: parses the after-sale info and
 * updates the visibility of the after-sale setting item.
 */
public final class CloudPromotionCallback implements TextCallback {
    public final CameraSettingNewActivity activity;
    public final CameraInfo cameraInfo;

    public CloudPromotionCallback(CameraSettingNewActivity activity, CameraInfo cameraInfo) {
        this.activity = activity;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public final void onSuccess(String content) {
        // A null response body is ignored and leaves the after-sale item unchanged.
        if (content != null) {
            AppLogger.log(activity.className, "--->getPromotion: 2---" + content);
            // The earlier visibility is saved so the list is only rebuilt when it actually
            // changes.
            boolean display = activity.afterSaleItem.isShow();
            List<CloudInfoBean> afterSaleInfos = (List<CloudInfoBean>) GsonUtil.fromJsonWithType(content, new CloudInfoListTypeToken());
            activity.afterSaleInfos = afterSaleInfos;

            // Only the first entry is checked; an empty or unparsable list leaves visibility as it
            // was.
            if (afterSaleInfos != null && afterSaleInfos.size() > 0) {
                if (afterSaleInfos.get(0).getAfterSaleInfo() != null) {
                    // The item is hidden when email, Facebook and phone are all empty; with any
                    // contact present it is shown except on NVR devices, which keep their current
                    // state.
                    if (TextUtils.isEmpty(afterSaleInfos.get(0).getAfterSaleInfo().getEmail())
                            && TextUtils.isEmpty(afterSaleInfos.get(0).getAfterSaleInfo().getFacebook())
                            && TextUtils.isEmpty(afterSaleInfos.get(0).getAfterSaleInfo().getPhone())) {
                        activity.afterSaleItem.setShow(false);
                    } else {
                        if (!CameraInfoUtils.isNvrDevice(cameraInfo)) {
                            activity.afterSaleItem.setShow(true);
                        }
                    }
                } else {
                    activity.afterSaleItem.setShow(false);
                }

                // The rebuild is skipped when topItems is null or empty, even if visibility
                // changed.
                if (display != activity.afterSaleItem.isShow() && activity.topItems != null && activity.topItems.size() > 0) {
                    CameraSettingAddItemBean afterSaleItem = activity.afterSaleItem;
                    ArrayList allItems = activity.allItems;
                    if (allItems != null && allItems.size() != 0) {
                        for (int i = 0; i < allItems.size(); i++) {
                            // Every entry with id SETTING_AFTER_SALE is replaced with the current
                            // item, not just the first.
                            if (((CameraSettingAddItemBean) allItems.get(i)).getId().equals("SETTING_AFTER_SALE")) {
                                allItems.set(i, afterSaleItem);
                            }
                        }
                    }
                    activity.rebuildItemLists();
                }
            }
        }
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {}
}
