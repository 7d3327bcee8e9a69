package control;

import com.fenrofen.base.view.widget.PreviewControlTarget;

/**
 * PTZ and click commands for one stream of a multi-window preview; vid is the child texture
 * view's stream id. MultiFrameLayout.childPtzControlListener holds one (MultiTextureMotionLayout
 * passes app.dispatch6.ViewCallbackDispatcher kind 10, which forwards to its own listener).
 */
public interface PreviewController extends PreviewControlTarget {
    void onPreviewClick(int vid);

    /** direction is "up", "down", "left" or "right". */
    void controlDirection(int vid, String direction);

    void stopControl(int vid);
}
