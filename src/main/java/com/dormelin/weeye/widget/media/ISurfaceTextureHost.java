/*
 * Takes back a SurfaceTexture from its holder when the texture is to be released.
 */
package com.dormelin.weeye.widget.media;

import android.graphics.SurfaceTexture;

public interface ISurfaceTextureHost {
    void releaseSurfaceTexture(SurfaceTexture surfaceTexture);
}
