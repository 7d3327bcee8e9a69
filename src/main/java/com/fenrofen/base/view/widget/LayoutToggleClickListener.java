package com.fenrofen.base.view.widget;

import android.view.View;

/**
 * Click handler that moves a FourImageTextureMotionLayout between collapsed and expanded states.
 * Every mode value behaves the same way.
 */
public final class LayoutToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final FourImageTextureMotionLayout layout;

    public LayoutToggleClickListener(FourImageTextureMotionLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                if (layout.expanded) {
                    // The expanded state is left only when a preset layout id is set. With -1 the click
                    // changes nothing.
                    if (layout.expanded && layout.presetLayoutId != -1) {
                        layout.expanded = false;
                        layout.updateFrameOffsets();
                    }
                } else {
                    // When the layout is not expanded, a click expands it.
                    layout.expand();
                }
                break;
            default:
                if (layout.expanded) {
                    if (layout.expanded && layout.presetLayoutId != -1) {
                        layout.expanded = false;
                        layout.updateFrameOffsets();
                    }
                } else {
                    layout.expand();
                }
                break;
        }
    }
}
