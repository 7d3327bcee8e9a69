/*
 * Opens the after-sales screen with contact details. When CommonUtils3.isFastClick() returns
 * false, it copies the email, phone, Facebook and optional tooltip of the first CloudInfoBean in
 * the list into a Bundle. It adds the serial number and tp from the callback's info, then starts
 * AfterSalesActivity from the callback's activity.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenrofen.sdk.bean.CloudInfoBean;

import java.util.List;

import app.util.CommonUtils3;

public final class AfterSaleClickListener implements View.OnClickListener {
    public final CloudPromotionCallback2 cloudPromotionCallback2;
    public final List cloudInfoList;

    public AfterSaleClickListener(CloudPromotionCallback2 cloudPromotionCallback2, List cloudInfoList) {
        this.cloudPromotionCallback2 = cloudPromotionCallback2;
        this.cloudInfoList = cloudInfoList;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUtils3.isFastClick()) {
            Bundle bundle = new Bundle();
            // Only element 0 is read, so the list must hold at least one entry whose after-sale
            // info is set; an empty list makes get(0) throw.
            List list = this.cloudInfoList;
            bundle.putString(
                    "AfterSaleEmail", ((CloudInfoBean)list.get(0)).getAfterSaleInfo().getEmail());
            bundle.putString(
                    "AfterSalePhone", ((CloudInfoBean)list.get(0)).getAfterSaleInfo().getPhone());
            bundle.putString(
                    "Facebook", ((CloudInfoBean)list.get(0)).getAfterSaleInfo().getFacebook());
            // The tooltip key is added only for non-empty text, so the receiving screen finds no
            // tooltip entry rather than an empty one.
            if (!TextUtils.isEmpty(((CloudInfoBean)list.get(0)).getAfterSaleInfo().getTooltip())) {
                bundle.putString(
                        "tooltip", ((CloudInfoBean)list.get(0)).getAfterSaleInfo().getTooltip());
            }

            bundle.putString("sn", this.cloudPromotionCallback2.info.getSnNum());
            bundle.putString("tp", this.cloudPromotionCallback2.info.getTp());
            this.cloudPromotionCallback2
                    .activity
                    .startActivityWithBundle(AfterSalesActivity.class, bundle);
        }
    }
}
