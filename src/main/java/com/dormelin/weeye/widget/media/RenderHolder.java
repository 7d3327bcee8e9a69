/*
 * Exposes a RenderView and takes an IMediaPlayer to bind.
 */
package com.dormelin.weeye.widget.media;

public interface RenderHolder {

    RenderView getRenderView();

    void bindPlayer(IMediaPlayer player);

}
