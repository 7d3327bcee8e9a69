/*
 * Converts dp values to pixels using the display density.
 */
package app.core;

import android.content.Context;

public abstract class DensityUtils2 {
    //根据手机的分辨率从 dp 的单位 转成为 px(像素)
    public static int dpToPx(Context context, double dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results, e.g. 10 dp at density 2.75 gives
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }

}
