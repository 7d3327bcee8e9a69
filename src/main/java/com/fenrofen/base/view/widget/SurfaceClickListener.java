/*
 * Receives clicks and long presses from a PairPPSGLSurfaceView and writes them through FileLogger
 * under the "dbg" tag. The context supplies the screen size for the long-press log.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;

import com.dormelin.ppsplayer.PairPPSGLSurfaceView;

import app.device.FileLogger;
import app.util.DisplayUtils;

public final class SurfaceClickListener implements PairPPSGLSurfaceView.OnSurfaceViewClickListener {
    public final MultipleSurfaceMotionLayout layout;
    public final Context context;

    public SurfaceClickListener(MultipleSurfaceMotionLayout layout, Context context) {
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final void onClick() {
        // The message is written through logError, whatever its severity.
        FileLogger.logError("dbg", "PPSGLSurfaceView 单击");
        int defaultMode = MultipleSurfaceMotionLayout.DEFAULT_LAYOUT_MODE;
        layout.getClass();
    }

    @Override
    public final void onLongClick(double x, double y) {
        // Logs the raw x and y of the press, then the screen width and height, so the press
        // position can be compared with the screen size.
        FileLogger.logError("dbg", "PPSGLSurfaceView 长按 x = " + x + " && y = " + y);
        FileLogger.logError("dbg", "屏幕宽高 x = " + DisplayUtils.getScreenWidth(context) + " && y = " + DisplayUtils.getScreenHeight(context));
        int defaultMode = MultipleSurfaceMotionLayout.DEFAULT_LAYOUT_MODE;
        layout.getClass();
    }
}
