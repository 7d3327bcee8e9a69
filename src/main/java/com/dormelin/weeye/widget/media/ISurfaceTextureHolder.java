/*
 * Lets a view expose and replace its SurfaceTexture and set the host that releases it.
 */
package com.dormelin.weeye.widget.media;

import android.graphics.SurfaceTexture;

public interface ISurfaceTextureHolder {
    SurfaceTexture getSurfaceTexture();

    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    void setSurfaceTextureHost(ISurfaceTextureHost surfaceTextureHost);
}
