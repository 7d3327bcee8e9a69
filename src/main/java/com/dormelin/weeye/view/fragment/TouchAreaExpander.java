/*
 * Runnable that enlarges a target view's tappable area by expandPx on every side and installs it
 * as the touch delegate of a host view; both mode branches do the same thing. The rectangle comes
 * from getHitRect and is in the target's parent coordinates, while TouchDelegate reads it in the
 * host's coordinates. It takes the target's bounds at the time it runs.
 */
package com.dormelin.weeye.view.fragment;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class TouchAreaExpander implements Runnable {
    public final int mode;
    public final View targetView;
    public final int expandPx;
    public final View delegateHost;

    public TouchAreaExpander(View targetView, View delegateHost, int expandPx, int mode) {
        this.mode = mode;
        this.targetView = targetView;
        this.expandPx = expandPx;
        this.delegateHost = delegateHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Rect rect = new Rect();
                // The hit rect reflects the target's current layout, so a target not yet laid out
                // yields an empty rect.
                this.targetView.getHitRect(rect);
                // e.g. a 40x40 target at (100,100) with expandPx 20 becomes an 80x80 area from
                // (80,80) to (160,160).
                rect.top -= this.expandPx;
                rect.bottom += this.expandPx;
                rect.left -= this.expandPx;
                rect.right += this.expandPx;
                // A view holds a single touch delegate, so this replaces any delegate the host
                // already had.
                this.delegateHost.setTouchDelegate(new TouchDelegate(rect, this.targetView));
                return;
            default:
                Rect rect2 = new Rect();
                this.targetView.getHitRect(rect2);
                rect2.top -= this.expandPx;
                rect2.bottom += this.expandPx;
                rect2.left -= this.expandPx;
                rect2.right += this.expandPx;
                this.delegateHost.setTouchDelegate(new TouchDelegate(rect2, this.targetView));
                return;
        }
    }
}
