/*
 * Groups a player, its HuntVideoPlayActivity, a position and a type in one object whose fields
 * cannot be reassigned after construction.
 */
package com.dormelin.weeye.view.activity.device;

import app.playback.MediaCaptureBase;

public final class HuntVideoPlayInfo {
    public final int type;
    public final MediaCaptureBase player;
    public final HuntVideoPlayActivity activity;
    public final int position;

    public HuntVideoPlayInfo(MediaCaptureBase player, HuntVideoPlayActivity activity, int position, int type) {
        this.type = type;
        this.player = player;
        this.activity = activity;
        this.position = position;
    }
}
