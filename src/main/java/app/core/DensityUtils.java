package app.core;

import android.content.res.Resources;

/**
 * 密度转换工具类。
 * 提供DP到PX的单位转换功能。
 */
public abstract class DensityUtils {

    /**
     * 将dp值转换为px值。
     *
     * @param dpValue dp格式表示的长度。
     * @return px格式表示的长度。
     */
    public static int dpToPx(float dpValue) {
        // Uses the system display metrics, not a Context's, so the density is the device default.
        final float SCALE = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dpValue * SCALE + 0.5f);
    }
}
