/*
 * Stand-in for the support library's ViewPager, which this app doesn't use (it uses androidx).
 * SmartRefreshLayout (built against the support library) asks whether its content is one
 * (SmartUtil.isContentView) when it is attached; only the type is needed, nothing makes one.
 */
package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

public abstract class ViewPager extends ViewGroup {
    private ViewPager(Context context) {
        super(context);
    }
}
