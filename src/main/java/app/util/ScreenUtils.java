/*
 * Screen measurements for layout: window width, status bar height read reflectively from a hidden
 * resource, and the window height left after removing the status and navigation bars. The methods
 * are independent and share no state. The last one uses WindowMetrics and insets on API 30 and
 * newer, and display metrics with dimen resources below that.
 */
package app.util;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Field;

import app.device.FileLogger;

/** @noinspection all*/
public abstract class ScreenUtils {
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //创建了一个DisplayMetrics对象
        DisplayMetrics outMetrics = new DisplayMetrics();
        //将当前窗口的一些信息放在DisplayMetrics类中
        windowManager.getDefaultDisplay().getMetrics(outMetrics);

        return outMetrics.widthPixels;
    }

    /**
     * Looks up status_bar_height in the platform's internal dimen class by reflection and resolves
     * it through the activity's resources; any failure, such as the class or field not being
     * reachable, returns -1.
     */
    public static int getStatusBarHeightReflect(FragmentActivity activity) {
        int result = -1;

        try {
            Class<?> clas = Class.forName("com.android.internal.R$dimen");
            Object obj = clas.newInstance();
            Field field = clas.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());

            result = activity.getResources().getDimensionPixelSize(x);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the usable height, not the status bar height: full height minus status bar minus
     * navigation bar, e.g. 2400 − 100 − 130 = 2170 px.
     */
    public static int getStatusBarHeight(FragmentActivity activity) {

        WindowManager windowManager = activity.getWindowManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics currentMetrics = windowManager.getCurrentWindowMetrics();
            Rect bounds = currentMetrics.getBounds();
            int heightPixels = bounds.height();

            WindowInsets windowInsets = currentMetrics.getWindowInsets();
            // Insets ignoring visibility are subtracted even when the bars are hidden, so the
            // result does not grow in full-screen mode.
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars());
            int statusBarHeight = insets.top;

            Insets navigationBarInsets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars());
            int navigationBarHeight = navigationBarInsets.bottom;


            FileLogger.logError("ScreenUtils", "1statusBarHeight = " + statusBarHeight + " navigationBarHeight = " + navigationBarHeight);

            return heightPixels - statusBarHeight - navigationBarHeight;
        } else {
            DisplayMetrics outMetrics = new DisplayMetrics();
            // Real metrics cover the whole physical display, including the system bar area, so
            // both bars are subtracted from that full height.
            windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
            int heightPixels = outMetrics.heightPixels;
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            // getIdentifier returns 0 when the resource is missing, so that bar then counts as 0
            // px.
            if (resourceId > 0) {
                statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            }


            // The navigation bar dimen is subtracted whenever it exists, whether or not a
            // navigation bar is currently shown.
            int resourceId2 = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int navigationBarHeight = 0;
            if (resourceId2 > 0) {
                navigationBarHeight = activity.getResources().getDimensionPixelSize(resourceId2);
            }

            FileLogger.logError("ScreenUtils", "2statusBarHeight = " + statusBarHeight + " navigationBarHeight = " + navigationBarHeight);

            return heightPixels - statusBarHeight - navigationBarHeight;
        }
    }


}
