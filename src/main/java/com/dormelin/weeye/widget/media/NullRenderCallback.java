/*
 * An empty MediaEventMarker with no state or behavior of its own.
 */
package com.dormelin.weeye.widget.media;

public final class NullRenderCallback implements MediaEventMarker {
    public NullRenderCallback() {
    }
}
