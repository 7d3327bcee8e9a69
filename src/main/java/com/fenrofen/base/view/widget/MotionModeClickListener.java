package com.fenrofen.base.view.widget;

import android.view.View;

/**
 * Click handler for the two frames of a MultipleTextureMotionLayout.
 */
public final class MotionModeClickListener implements View.OnClickListener {
    public final int mode;
    public final MultipleTextureMotionLayout layout;

    public MotionModeClickListener(MultipleTextureMotionLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 checks the start view and other modes check the end view. View mode 0
        // notifies the layout click, mode 2 swaps the two views (picture-in-picture), and any
        // other mode does nothing.
        switch (mode) {
            case 0:
                int bottomLayoutMode = layout.startTextureView.getMode();
                if (bottomLayoutMode != 0) {
                    if (bottomLayoutMode == 2) {
                        layout.togglePipMode();
                    }
                } else {
                    layout.notifyLayoutClick();
                }
                break;
            default:
                int topLayoutMode = layout.endTextureView.getMode();
                if (topLayoutMode != 0) {
                    if (topLayoutMode == 2) {
                        layout.togglePipMode();
                    }
                } else {
                    layout.notifyLayoutClick();
                }
                break;
        }
    }
}
