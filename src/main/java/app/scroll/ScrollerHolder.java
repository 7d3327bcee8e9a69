/*
 * Wraps one OverScroller built from the given context, exposed as a final field.
 */
package app.scroll;

import android.content.Context;
import android.widget.OverScroller;

public final class ScrollerHolder {
    public final OverScroller scroller;

    public ScrollerHolder(Context context) {
        scroller = new OverScroller(context);
    }
}
