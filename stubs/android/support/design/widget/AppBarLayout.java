/*
 * Stand-in for the support library's AppBarLayout, which this app doesn't use (it uses androidx).
 * SmartRefreshLayout (built against the support library) follows one inside a CoordinatorLayout
 * (DesignUtil); only the type and the members it names are needed, nothing makes one.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class AppBarLayout extends LinearLayout {
    private AppBarLayout(Context context) {
        super(context);
    }

    public abstract void addOnOffsetChangedListener(OnOffsetChangedListener listener);

    public abstract int getTotalScrollRange();

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
