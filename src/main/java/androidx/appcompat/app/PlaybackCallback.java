package androidx.appcompat.app;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler owned by a screen or service (target), told apart by kind; PreviewService
 * (kind 11) posts its delayed hide and countdown runnables on it and removes them when it is
 * destroyed. No messages are sent to it, so it handles none.
 */
public final class PlaybackCallback extends Handler {
    public final Object target;
    public final int kind;

    public PlaybackCallback(Object target, int kind) {
        super(Looper.getMainLooper());
        this.target = target;
        this.kind = kind;
    }
}
