/*
 * Handles taps on the discount card in the home list. Action 0 opens the offer: the coupon page,
 * the cloud package screen or a web view, chosen by the offer's code, activity type and function
 * type, and then reports a sale event of type 1. Any other action asks the home fragment to remove
 * the card and reports a sale event of type 3.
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

public final class DiscountsClickListener implements View.OnClickListener {

    /**
     * 0 opens the offer; any other value removes the card.
     */
    public final int action;
    public final HomeSimplifyAdapter adapter;
    public final DiscountsInfo discountsInfo;

    public DiscountsClickListener(HomeSimplifyAdapter adapter, DiscountsInfo info, int i) {
        this.action = i;
        this.adapter = adapter;
        this.discountsInfo = info;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        HomeSimplifyAdapter homeAdapter = this.adapter;
        DiscountsInfo discountsInfo = this.discountsInfo;
        switch (i) {
            case 0:
                Context context = homeAdapter.context;
                // The branches are tried in order, so an offer with this code takes this path even
                // when its activity type is 2. Only this branch also passes successUrl.
                if ("halloweenctdgb".equals(discountsInfo.getCode())) {
                    Intent intent = new Intent(context, DiscountsCouponPageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", discountsInfo.getWebLink());
                    bundle.putString("saleId", discountsInfo.getId());
                    bundle.putLong("startTime", discountsInfo.getStartTime());
                    bundle.putLong("endTime", discountsInfo.getEndTime());
                    bundle.putInt("servicePackageType", discountsInfo.getPackageType());
                    bundle.putInt("from", 2);
                    bundle.putString("successUrl", discountsInfo.getSuccessUrl());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (discountsInfo.getActivityType() == 2 || "flow4gxyhdz".equals(discountsInfo.getCode())) {
                    Intent intent2 = new Intent(context, DiscountsCouponPageActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("webUrl", discountsInfo.getWebLink());
                    bundle2.putString("saleId", discountsInfo.getId());
                    bundle2.putLong("startTime", discountsInfo.getStartTime());
                    bundle2.putLong("endTime", discountsInfo.getEndTime());
                    bundle2.putInt("servicePackageType", discountsInfo.getPackageType());
                    bundle2.putInt("from", 2);
                    intent2.putExtras(bundle2);
                    context.startActivity(intent2);
                } else if (discountsInfo.getFunctionType() != 2) {
                    Intent couponIntent = CloudPackageUtils.getCouponOrCloudStatusIntent(context, true);
                    Bundle packageBundle = CloudPackageUtils.buildPackageBundle(null, null, discountsInfo.getPackageType(), false, 4);
                    // Adds the package type under BuyServiceType to the bundle that
                    // buildPackageBundle returned.
                    packageBundle.putInt("BuyServiceType", discountsInfo.getPackageType());
                    couponIntent.putExtras(packageBundle);
                    context.startActivity(couponIntent);
                } else {
                    CommonWebViewActivity.startWebViewWithType(1, context, discountsInfo.getWebLink(), discountsInfo.getBannerTitle());
                }
                // Runs after whichever branch was taken, so every open is reported with the offer
                // ID.
                EventReporter.reportSelTypeSale(1, discountsInfo.getId());
                break;
            default:
                ActionCallback actionCallback = homeAdapter.homeFragment;
                if (actionCallback != null) {
                    // Removes card type 4. Without a home fragment nothing is removed and nothing
                    // is reported.
                    actionCallback.removeCard(4, true);
                    DiscountsInfo discountsInfo2 = discountsInfo;
                    if (discountsInfo2 != null) {
                        EventReporter.reportSelTypeSale(3, discountsInfo2.getId());
                    }
                }
                break;
        }
    }
}
