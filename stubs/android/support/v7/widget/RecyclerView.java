/*
 * Stand-in for the support library's RecyclerView, which this app doesn't use (it uses androidx).
 * SmartRefreshLayout (built against the support library) flings one when its content is one
 * (SmartUtil.fling); only the type and the member it names are needed, nothing makes one.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class RecyclerView extends ViewGroup {
    private RecyclerView(Context context) {
        super(context);
    }

    public abstract boolean fling(int velocityX, int velocityY);
}
