/*
 * Stand-in for the support library's CoordinatorLayout, which this app doesn't use (it uses
 * androidx). SmartRefreshLayout (built against the support library) asks whether its parent is one
 * (DesignUtil.checkCoordinatorLayout); only the type is needed, nothing makes one.
 */
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class CoordinatorLayout extends ViewGroup {
    private CoordinatorLayout(Context context) {
        super(context);
    }
}
