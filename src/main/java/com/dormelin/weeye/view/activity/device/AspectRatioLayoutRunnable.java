/*
 * Sizes one view from the screen width. It takes the display width minus the view's own left and
 * right margins and sets the height from that width and the two aspect numbers. It then stretches
 * the width to the parent and gives Fresco drawee views 15dp rounded corners.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import app.util.CommonUtils;

public final class AspectRatioLayoutRunnable implements Runnable {

    public final View view;
    public final int aspectWidth;
    public final int aspectHeight;
    public final ZaldaVoActivity activity;

    public AspectRatioLayoutRunnable(ZaldaVoActivity activity, View view, int aspectWidth, int aspectHeight) {
        this.activity = activity;
        this.view = view;
        this.aspectWidth = aspectWidth;
        this.aspectHeight = aspectHeight;
    }

    @Override
    public final void run() {
        ZaldaVoActivity uiActivity = activity;
        View targetView = view;
        int availableWidth = uiActivity.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        int horizontalMargins = 0;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            horizontalMargins = marginParams.leftMargin + marginParams.rightMargin;
        }
        int parentWidth = (availableWidth - horizontalMargins);
        // Height is the width times aspectWidth / aspectHeight, computed in float and truncated.
        // For example, display 1080, margins 20 + 20 and aspect 9, 16 give 1040 * 0.5625 = 585.
        int resolvedHeight = (int) (parentWidth * ((float) aspectWidth / aspectHeight));
        // -1 is MATCH_PARENT; setLayoutParams afterwards makes the view apply the new size.
        params.width = -1;
        params.height = resolvedHeight;
        targetView.setLayoutParams(params);
        if (targetView instanceof SimpleDraweeView) {
            SimpleDraweeView draweeView = (SimpleDraweeView) targetView;
            ((GenericDraweeHierarchy) draweeView.getHierarchy()).setRoundingParams(
                    RoundingParams.fromCornersRadius(CommonUtils.dpToPx(uiActivity, 15.0F)));
        }
    }
}
