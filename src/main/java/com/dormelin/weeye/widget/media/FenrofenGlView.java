/*
 * Puts the PPS player's GL surface view behind the RenderView interface. getView returns the view
 * itself and shouldWaitForResize always returns false. Calls that set video size, aspect ratio,
 * rotation or sample aspect ratio, and calls that add or remove render callbacks, do nothing here.
 * The constructor passes decodeMode and connectMode straight to the superclass.
 */
package com.dormelin.weeye.widget.media;

import android.content.Context;
import android.view.View;

import com.dormelin.ppsplayer.PPSGLSurfaceView;

import java.util.concurrent.ConcurrentHashMap;

public class FenrofenGlView extends PPSGLSurfaceView implements RenderView {

    @Override
    public final void init(Context context) {
        super.init(context);
        new ConcurrentHashMap<>(16);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void setVideoSize(int width, int height) {
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
    }

    @Override
    public void setVideoRotation(int rotation) {
    }

    @Override
    public final void addRenderCallback(RenderCallback callback) {
    }

    @Override
    public final void removeRenderCallback(RenderCallback callback) {
    }

    @Override
    public final void setVideoSampleAspectRatio(int sarNum, int sarDen) {
    }

    @Override
    public final boolean shouldWaitForResize() {
        return false;
    }

    public FenrofenGlView(Context context, int decodeMode, int connectMode) {
        super(context, decodeMode, connectMode);
    }
}
