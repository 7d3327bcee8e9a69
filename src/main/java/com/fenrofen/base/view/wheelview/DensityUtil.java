/*
 * Converts dp to whole screen pixels; dip2px is only another name for dp2px.
 */
package com.fenrofen.base.view.wheelview;

import android.content.Context;

/**
 * Converts density-independent pixels to screen pixels.
 */
public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive results: 10 dp at density 2.75 gives 27.5 +
        // 0.5, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }
}
