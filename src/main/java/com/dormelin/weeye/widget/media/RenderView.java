package com.dormelin.weeye.widget.media;

import android.view.View;

/**
 * Implemented by TextureRenderView and FenrofenGlView. FenrofenGlView ignores every call except getView
 * and shouldWaitForResize.
 */
public interface RenderView {

    View getView();
    void setVideoSize(int width, int height);//size
    void setAspectRatio(int aspectRatio);//ratio
    void setVideoRotation(int degree);//rotation
    void addRenderCallback(RenderCallback callback);
    void removeRenderCallback(RenderCallback callback);
    void setVideoSampleAspectRatio(int sarNum, int sarDen);
    boolean shouldWaitForResize();
}
