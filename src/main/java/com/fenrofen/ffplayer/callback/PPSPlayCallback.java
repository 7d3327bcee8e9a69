package com.fenrofen.ffplayer.callback;

/**
 * What the player tells its owner: play events (type and error code), the play position, command
 * answers and the size of the video once known.
 */
public interface PPSPlayCallback {
    void cmdCallback();

    void onPlayCallback(int type, int errorCode);

    void onPlayPositionCallback(long position);

    /** The video's size in pixels; owners that lay the view out by it override this. */
    default void onVideoSizeChanged(int width, int height) {
    }
}
