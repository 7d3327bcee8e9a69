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
        // Mode 0 checks the bottom frame and other modes check the top frame. Frame mode 0
        // switches the layout, mode 2 resets it and shows the tool, and any other mode does
        // nothing.
        switch (mode) {
            case 0:
                int bottomLayoutMode = layout.bottomFrame.getMode();
                if (bottomLayoutMode != 0) {
                    if (bottomLayoutMode == 2) {
                        layout.resetLayoutAndShowTool();
                    }
                } else {
                    layout.switchLayout();
                }
                break;
            default:
                int topLayoutMode = layout.topFrame.getMode();
                if (topLayoutMode != 0) {
                    if (topLayoutMode == 2) {
                        layout.resetLayoutAndShowTool();
                    }
                } else {
                    layout.switchLayout();
                }
                break;
        }
    }
}
