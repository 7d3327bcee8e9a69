/*
 * Bridges events from a MultiFrameLayout to the preview screen and its controller.
 * onPositionChanged passes a code and errno through a chain of listeners to
 * PairVideoPreviewActivity.sendLinkagePoint. onFinish sends a direction command to the
 * PreviewController for the child texture view's id, and onDismiss sends stopControl for that same
 * id. Each path does nothing when the first listener it reads is null.
 */
package com.fenrofen.base.view.widget;

import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;
import com.dormelin.weeye.view.activity.device.PairVideoPreviewCallbacks;

import control.PreviewController;
import app.dispatch.CameraTask;
import app.guide.DismissListener;
import app.guide.OnFinishListener;

public final class PairPreviewCallbacks implements ActionHandler, DismissListener, OnFinishListener {
    /**
     * Selects the direction in onFinish: 2 is right, 3 is down, 6 is left, and anything else is
     * up. onDismiss ignores this value.
     */
    public final int action;
    public final MultiFrameLayout layout;

    public PairPreviewCallbacks(MultiFrameLayout layout, int action) {
        this.action = action;
        this.layout = layout;
    }

    @Override
    public void onPositionChanged(int code, int errno) {
        // The chain runs from the layout's CameraTask, to its owner as a MultiTextureMotionLayout,
        // to that layout's PreviewSurfaceCallback, and then to its activity. A null at either
        // listener step drops the event.
        CameraTask d = layout.childFocusChangeListener;
        if (d != null) {
            // The owner must be a MultiTextureMotionLayout and the callback a
            // PairVideoPreviewCallbacks, or the casts throw ClassCastException.
            PreviewSurfaceCallback callbacks = ((MultiTextureMotionLayout) ((CameraTask) d).owner).childFocusChangeListener;
            if (callbacks != null) {
                PairVideoPreviewActivity activity = ((PairVideoPreviewCallbacks) callbacks).activity;
                PairVideoPreviewActivity current = PairVideoPreviewActivity.instance;
                // The event is sent through the activity held by the callback object.
                activity.sendLinkagePoint(code, errno);
            }
        }
    }

    @Override
    public void onFinish() {
        switch (action) {
            case 2: {
                // The PTZ listener must be a PreviewController. The id is read from
                // childTextureView at the moment of the event, so the command targets whichever
                // view the layout holds then.
                PreviewControlTarget d = layout.childPtzControlListener;
                if (d != null) {
                    int id = layout.childTextureView.getvId();
                    ((PreviewController) d).controlDirection(id, "right");
                }
                break;
            }
            case 3: {
                PreviewControlTarget d = layout.childPtzControlListener;
                if (d != null) {
                    int id = layout.childTextureView.getvId();
                    ((PreviewController) d).controlDirection(id, "down");
                }
                break;
            }
            case 6: {
                PreviewControlTarget d = layout.childPtzControlListener;
                if (d != null) {
                    int id = layout.childTextureView.getvId();
                    ((PreviewController) d).controlDirection(id, "left");
                }
                break;
            }
            // Action values 0, 1, 4, 5 and any other unlisted value all send "up".
            default: {
                PreviewControlTarget d = layout.childPtzControlListener;
                if (d != null) {
                    int id = layout.childTextureView.getvId();
                    ((PreviewController) d).controlDirection(id, "up");
                }
                break;
            }
        }
    }

    @Override
    public void onDismiss() {
        // Every action value takes the same path: it calls stopControl for the child view's id
        // when a controller is set.
        switch (action) {
            case 1: {
                PreviewControlTarget d = layout.childPtzControlListener;
                if (d != null) {
                    int id = layout.childTextureView.getvId();
                    ((PreviewController) d).stopControl(id);
                }
                break;
            }
            case 4: {
                PreviewControlTarget d = layout.childPtzControlListener;
                if (d != null) {
                    int id = layout.childTextureView.getvId();
                    ((PreviewController) d).stopControl(id);
                }
                break;
            }
            case 5: {
                PreviewControlTarget d = layout.childPtzControlListener;
                if (d != null) {
                    int id = layout.childTextureView.getvId();
                    ((PreviewController) d).stopControl(id);
                }
                break;
            }
            default: {
                PreviewControlTarget d = layout.childPtzControlListener;
                if (d != null) {
                    int id = layout.childTextureView.getvId();
                    ((PreviewController) d).stopControl(id);
                }
                break;
            }
        }
    }
}
