/*
 * Empty type; TextureRenderView casts each added callback to RenderViewCallback.
 */
package com.dormelin.weeye.widget.media;

public interface RenderCallback {
}
