/*
 * Handles clicks on a FourImageTextureMotionLayout tile and tells single clicks from double clicks
 * by the time since the previous click. A click within 300 ms of the last one calls the static
 * switchLayoutVariant on the layout, whatever the action value. Any slower click selects a tile:
 * action 0, 1 or 2 selects that index, and any other value selects index 3.
 */
package com.fenrofen.base.view.widget;

import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {
    /**
     * Time of the previous click in milliseconds. Because it starts at 0, the first click always
     * counts as a single click.
     */
    public long lastClickTime;
    public final int action;
    public final FourImageTextureMotionLayout layout;

    public DebouncedClickListener(FourImageTextureMotionLayout layout, int action) {
        this.action = action;
        this.layout = layout;
        this.lastClickTime = 0L;
    }

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 300L) {
            // 双击
            switch (action) {
                case 0: FourImageTextureMotionLayout.switchLayoutVariant(layout); break;
                case 1: FourImageTextureMotionLayout.switchLayoutVariant(layout); break;
                case 2: FourImageTextureMotionLayout.switchLayoutVariant(layout); break;
                default: FourImageTextureMotionLayout.switchLayoutVariant(layout); break;
            }
        } else {
            // 单击：按索引选中
            switch (action) {
                case 0: { int defaultMode = FourImageTextureMotionLayout.DEFAULT_MODE; layout.setSelectedIndex(0); break; }
                case 1: { int defaultMode = FourImageTextureMotionLayout.DEFAULT_MODE; layout.setSelectedIndex(1); break; }
                case 2: { int defaultMode = FourImageTextureMotionLayout.DEFAULT_MODE; layout.setSelectedIndex(2); break; }
                default: { int defaultMode = FourImageTextureMotionLayout.DEFAULT_MODE; layout.setSelectedIndex(3); break; }
            }
        }
        // This is updated after both branches, so clicks at 1000, 1200 and 1450 ms give one single
        // click followed by two double clicks.
        lastClickTime = now;
    }
}
