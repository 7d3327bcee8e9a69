/*
 * Forwards a click on a MultiFrameLayout to its PTZ controller as onPreviewClick, using the child
 * texture view's id. All four switch branches run identical code, so the direction value does not
 * change the outcome.
 */
package com.fenrofen.base.view.widget;

import android.view.View;

import control.PreviewController;

public final class PreviewDirectionClickListener implements View.OnClickListener {
    /**
     * Used only by the switch; 0, 1, 2 and any other value all behave the same.
     */
    public final int direction;
    public final MultiFrameLayout layout;

    public PreviewDirectionClickListener(MultiFrameLayout layout, int direction) {
        this.direction = direction;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        switch (direction) {
            case 0: {
                // If no controller is set, the click is ignored.
                PreviewControlTarget controller = layout.childPtzControlListener;
                if (controller != null) {
                    // The id is read on each click, so it follows whichever view childTextureView
                    // holds at that moment. The controller must be a PreviewController or the cast
                    // throws.
                    int id = layout.childTextureView.getvId();
                    ((PreviewController) controller).onPreviewClick(id);
                }
                break;
            }
            case 1: {
                PreviewControlTarget controller = layout.childPtzControlListener;
                if (controller != null) {
                    int id = layout.childTextureView.getvId();
                    ((PreviewController) controller).onPreviewClick(id);
                }
                break;
            }
            case 2: {
                PreviewControlTarget controller = layout.childPtzControlListener;
                if (controller != null) {
                    int id = layout.childTextureView.getvId();
                    ((PreviewController) controller).onPreviewClick(id);
                }
                break;
            }
            default: {
                PreviewControlTarget controller = layout.childPtzControlListener;
                if (controller != null) {
                    int id = layout.childTextureView.getvId();
                    ((PreviewController) controller).onPreviewClick(id);
                }
                break;
            }
        }
    }
}
