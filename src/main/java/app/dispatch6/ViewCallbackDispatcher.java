package app.dispatch6;

import com.dormelin.weeye.view.activity.device.PairPreviewCallback;
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;
import com.fenrofen.base.view.widget.EmptyMarkerE;
import com.fenrofen.base.view.widget.MultiFrameLayout;
import com.fenrofen.base.view.widget.MultiTextureMotionLayout;

import control.PreviewController;

/**
 * The PTZ and click commands of one window of a multi-window preview, by kind. Kind 10: the four
 * windows of MultiTextureMotionLayout (target); a move or stop goes to the pair preview screen
 * that the layout's own PTZ listener (PairPreviewCallback) was built with, as the screen's single
 * wheel sends it; a click on a window's stream makes that window the selected one.
 */
public final class ViewCallbackDispatcher implements PreviewController {
    public final Object target;
    public final int kind;

    public ViewCallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The pair preview screen behind the layout's PTZ listener, or null when none is set. */
    private PairVideoPreviewActivity previewActivity() {
        EmptyMarkerE listener = ((MultiTextureMotionLayout) target).childPtzControlListener;
        if (listener instanceof PairPreviewCallback) {
            return ((PairPreviewCallback) listener).activity;
        }
        return null;
    }

    @Override
    public void onPreviewClick(int vid) {
        MultiTextureMotionLayout layout = (MultiTextureMotionLayout) target;
        for (MultiFrameLayout frame : layout.frames) {
            if (frame.getChildTextureView().getvId() == vid) {
                layout.currentSelectedFrame = frame;
            }
        }
        for (MultiFrameLayout frame : layout.frames) {
            frame.setSelectedBorder(frame == layout.currentSelectedFrame);
        }
        if (layout.videoClickListener != null) {
            layout.videoClickListener.onLayoutUpdated(layout.currentSelectedFrame);
        }
    }

    @Override
    public void controlDirection(int vid, String direction) {
        PairVideoPreviewActivity activity = previewActivity();
        if (activity != null) {
            activity.startPtzControl(vid, direction);
        }
    }

    /**
     * As the screen's own wheel stops a move: the queued repeat (1006) is dropped and the stop is
     * sent, unless a command is still being set up, which then stops on its next turn.
     */
    @Override
    public void stopControl(int vid) {
        PairVideoPreviewActivity activity = previewActivity();
        if (activity == null) {
            return;
        }
        if (!activity.isPresetEditing) {
            activity.ptzHandler.removeMessages(1006);
            activity.previewController.stopPtzControl(vid);
        } else {
            activity.isPtzMoveDone = true;
        }
    }
}
