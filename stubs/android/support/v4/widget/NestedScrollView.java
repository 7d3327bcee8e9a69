/*
 * Stand-in for the support library's NestedScrollView, which this app doesn't use (it uses
 * androidx). SmartRefreshLayout (built against the support library) flings one when its content is
 * one (SmartUtil.fling); only the type and the member it names are needed, nothing makes one.
 */
package android.support.v4.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NestedScrollView extends FrameLayout {
    private NestedScrollView(Context context) {
        super(context);
    }

    public abstract void fling(int velocityY);
}
