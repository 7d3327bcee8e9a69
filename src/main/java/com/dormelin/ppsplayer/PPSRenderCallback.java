package com.dormelin.ppsplayer;

/**
 * Told each time the player has rendered a frame.
 */
public interface PPSRenderCallback {
    void onRender();
}
