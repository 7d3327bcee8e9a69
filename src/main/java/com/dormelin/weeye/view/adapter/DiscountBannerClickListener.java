/*
 * Handles clicks on the discount banner card in the device list. Type 0 opens the offer behind the
 * banner, and any other type asks the fragment's ActionCallback to remove the card. For type 0 the
 * offer's code, activity type and function type pick one of four targets: a coupon page with or
 * without a success URL, a web view, or the cloud package purchase flow. Each path reports the
 * sale id to EventReporter, with 1 for opening and 3 for closing.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrofen.sdk.bean.DiscountsInfo;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity;
import com.dormelin.weeye.view.fragment.ActionCallback;

import app.cache2.EventReporter;
import app.cloud.callback.CloudPackageUtils;

/**
 * Click listener for device Ad
 */
public final class DiscountBannerClickListener implements View.OnClickListener {

    /**
     * 0 opens the offer; every other value dismisses the banner card.
     */
    public final int type;
    public final HomeDeviceAdapter owner;
    public final DiscountsInfo discountInfo;

    /**
     * Constructor.
     *
     * @param owner the HomeDeviceAdapter instance
     * @param discountInfo the DiscountsInfo associated with the item
     * @param type the type/action to execute
     */
    public DiscountBannerClickListener(HomeDeviceAdapter owner, DiscountsInfo discountInfo, int type) {
        this.type = type;
        this.owner = owner;
        this.discountInfo = discountInfo;
    }

    /**
     * Handles the click event based on the action type.
     */
    @Override
    public final void onClick(View view) {
        int actionType = this.type;
        DiscountsInfo discount = this.discountInfo;
        HomeDeviceAdapter adapter = this.owner;

        switch (actionType) {
            case 0: {
                Context ctx = adapter.context;
                // This code is checked first, so it gets the successUrl extra even when its
                // activity type is also 2. The from value 2 is passed to the coupon page in both
                // coupon branches.
                if ("halloweenctdgb".equals(discount.getCode())) {
                    Intent intent = new Intent(ctx, DiscountsCouponPageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", discount.getWebLink());
                    bundle.putString("saleId", discount.getId());
                    bundle.putLong("startTime", discount.getStartTime());
                    bundle.putLong("endTime", discount.getEndTime());
                    bundle.putInt("servicePackageType", discount.getPackageType());
                    bundle.putInt("from", 2);
                    bundle.putString("successUrl", discount.getSuccessUrl());
                    intent.putExtras(bundle);
                    ctx.startActivity(intent);
                } else if (discount.getActivityType() == 2 || "flow4gxyhdz".equals(discount.getCode())) {
                    Intent intent = new Intent(ctx, DiscountsCouponPageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", discount.getWebLink());
                    bundle.putString("saleId", discount.getId());
                    bundle.putLong("startTime", discount.getStartTime());
                    bundle.putLong("endTime", discount.getEndTime());
                    bundle.putInt("servicePackageType", discount.getPackageType());
                    bundle.putInt("from", 2);
                    intent.putExtras(bundle);
                    ctx.startActivity(intent);
                } else if (discount.getFunctionType() == 2) {
                    CommonWebViewActivity.startWebViewWithType(1, ctx, discount.getWebLink(),
                        discount.getBannerTitle());
                } else {
                    // Any other offer opens the cloud package flow for the banner's package type,
                    // marked with fromDiscountBanner so the target can tell where it came from.
                    Intent intent = CloudPackageUtils.getCouponOrCloudStatusIntent(ctx, true);
                    Bundle bundle = CloudPackageUtils.buildPackageBundle(null, null,
                        discount.getPackageType(), false, 4);
                    bundle.putBoolean("fromDiscountBanner", true);
                    intent.putExtras(bundle);
                    ctx.startActivity(intent);
                }
                // Runs after whichever of the four branches was taken, so every open is reported
                // with type 1.
                EventReporter.reportSelTypeSale(1, discount.getId());
                return;
            }
            default: {
                ActionCallback callback = adapter.deviceListener;
                if (callback != null) {
                    // The card is removed with code 4 and false. The close is reported only when a
                    // listener exists and discount is not null.
                    callback.removeCard(4, false);
                    if (discount != null) {
                        EventReporter.reportSelTypeSale(3, discount.getId());
                    }
                }
                return;
            }
        }
    }
}
