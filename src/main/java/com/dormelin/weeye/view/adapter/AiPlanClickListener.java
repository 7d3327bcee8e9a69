/*
 * Handles a click on an AI plan entry by starting one of two activities, both given the same
 * payment web page path. The type set at construction picks the target: 0 opens the coupon web
 * page with the user label and the adapter's device id, and any other value opens the AI category
 * settings screen with the camera looked up by that device id. The stored view only supplies the
 * context used to build and start the intent.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity;
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity;

import app.util.CommonUtils2;

public final class AiPlanClickListener implements View.OnClickListener {

    /**
     * Branch selector: 0 gives the coupon page, and every other value gives the category screen.
     */
    public final int type;
    public final CustomAiFilterAdapter owner;
    public final View view;

    public AiPlanClickListener(CustomAiFilterAdapter custom, View v, int i) {
        this.type = i;
        this.owner = custom;
        this.view = v;
    }

    @Override
    public final void onClick(View clicked) {
        switch (this.type) {
            case 0: {
                CustomAiFilterAdapter adapter = this.owner;
                View anchor = this.view;
                Intent intent = new Intent(anchor.getContext(), DiscountsCouponPageActivity.class);
                Bundle bundle = androidx.core.provider.OooO0o_2.OooO0O0("webUrl",
                        "/html/payment/dist/index.html#/AISpiritEyePlan");
                bundle.putString("path", CommonUtils2.getUserLabel());
                bundle.putString("deviceId", adapter.getDeviceId());
                intent.putExtras(bundle);
                anchor.getContext().startActivity(intent);
                break;
            }
            default: {
                CustomAiFilterAdapter adapter = this.owner;
                View anchor = this.view;
                Intent intent = new Intent(anchor.getContext(), AiAnalyzeCategoryCustomActivity.class);
                Bundle bundle = new Bundle();
                // The camera is resolved at click time from the adapter's current device id, so a
                // device change made after this listener was built is picked up.
                bundle.putSerializable("cameraInfo", CommonUtils2.getCameraById(adapter.getDeviceId()));
                bundle.putString("webUrl", "/html/payment/dist/index.html#/AISpiritEyePlan");
                intent.putExtras(bundle);
                anchor.getContext().startActivity(intent);
                break;
            }
        }
    }
}
