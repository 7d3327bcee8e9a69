/*
 * Parses a promotion reply for a camera into a list of CloudInfoBean and shows or hides the
 * after-sale entry on CameraSettingActivity. Only the first list element is examined. A null
 * reply, a null parse result, an empty list or an error call leaves the views as they were.
 */
package com.dormelin.weeye.view.activity.setting;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudInfoBean;

import java.util.List;

import app.callback.device.TextCallback;
import app.device.FileLogger;
import app.core.GsonUtil;

public final class CloudPromotionCallback2 implements TextCallback {

    public final CameraSettingActivity activity;
    public final CameraInfo info;

    public CloudPromotionCallback2(CameraSettingActivity activity, CameraInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onSuccess(String apiResponse) {
        if (apiResponse == null) return;
        CameraSettingActivity activity = this.activity;
        String key = activity.className;
        StringBuilder sb = new StringBuilder();
        String prefix2 = "--->getPromotion: 2---";
        sb.append(prefix2);
        sb.append(apiResponse);
        FileLogger.logWarn(key, sb.toString());
        // CloudInfoListTypeToken gives Gson the list element type to deserialize into.
        List result = (List) GsonUtil.fromJsonWithType(apiResponse, new CloudInfoListTypeToken());
        if (result != null) {
            int size = result.size();
            int resultFlag = 0;

            if (size > 0) {
                // If the first element has no after-sale info, layout_custom is hidden (8 is
                // View.GONE) and no click listener is set.
                if (((CloudInfoBean) result.get(0)).getAfterSaleInfo() != null) {
                    // The after-sale entry stays hidden when no contact channel is set
                    String email = ((CloudInfoBean) result.get(0)).getAfterSaleInfo().getEmail();
                    // Contact fields are checked with email first and phone last. Any non-empty
                    // one makes the entry visible, so an empty email with a set phone still shows
                    // it.
                    if (!TextUtils.isEmpty(email)) {
                        resultFlag = 0;
                    } else {
                        email = ((CloudInfoBean) result.get(0)).getAfterSaleInfo().getFacebook();
                        if (!TextUtils.isEmpty(email)) {
                            resultFlag = 0;
                        } else {
                            email = ((CloudInfoBean) result.get(0)).getAfterSaleInfo().getPhone();
                            resultFlag = 0;
                            if (TextUtils.isEmpty(email)) {
                                // When all three fields are empty, only layout_custom is hidden;
                                // group_check keeps its previous visibility.
                                activity.layout_custom.setVisibility(8);
                                return;
                            }
                        }
                    }
                    // 0 is View.VISIBLE, so both views are shown, and a click goes to
                    // AfterSaleClickListener with the parsed list.
                    activity.layout_custom.setVisibility(resultFlag);
                    activity.group_check.setVisibility(resultFlag);
                    activity.layout_custom.setOnClickListener(new AfterSaleClickListener(this, result));
                } else {
                    activity.layout_custom.setVisibility(8);
                }
            }
        }
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
    }
}
