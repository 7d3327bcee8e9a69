/*
 * Handles clicks on the start or end view of a PreviewMultipleTextureMotionLayout; mode picks
 * which view. The handler reads that view's getMode(). Mode 0 logs and calls notifyLayoutClick,
 * and mode 2 calls swapPipViews.
 */
package com.fenrofen.base.view.widget;

import android.view.View;

import com.fenrofen.sdk.utils.Logger;

public final class PreviewModeClickListener implements android.view.View.OnClickListener {

    public final PreviewMultipleTextureMotionLayout layout;
    public final int mode; // 0: startView, otherwise endView

    public PreviewModeClickListener(PreviewMultipleTextureMotionLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (mode) {
            case 0: // startView
                // There is no default branch, so getMode values other than 0 and 2 leave the click
                // unhandled.
                switch (layout.startView.getMode()) {
                    case 0:
                        // The debug tags "1" and "2" show which view was clicked.
                        Logger.i("dbg", "1");
                        layout.notifyLayoutClick();
                        break;
                    case 2:
                        layout.swapPipViews();
                        break;
                }
                break;
            default: // endView
                switch (layout.endView.getMode()) {
                    case 0:
                        Logger.i("dbg", "2");
                        layout.notifyLayoutClick();
                        break;
                    case 2:
                        layout.swapPipViews();
                        break;
                }
                break;
        }
    }
}
