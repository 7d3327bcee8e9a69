/*
 * Callback that SwipeTouchInterceptor invokes with the touched row when a tap lands on an open
 * row's action view.
 */
package app.guide;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view);
}
