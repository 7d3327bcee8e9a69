package androidx.core.provider;

import androidx.core.graphics.TypefaceCompat;

import app.callback.device.CodeErrorCallback;
import app.callback11.MultiResultCallbackAdapter;
import app.callback11.SetMusicClickListener;

/**
 * Hands an int result to its owner on the thread that runs it (the callers post it to the main
 * thread or an executor). kind picks the owner and the call:
 * 0 a typeface request failed: the ResourcesCallbackAdapter hears the status (MultiTypeHandler);
 * 6 and 9 the SD record download progress, 7 the SD record delete progress: the owner's
 * CodeErrorCallback gets the percentage through onCode, as its failures reach onError2
 * (IndexedClickListener2, MainThreadTask).
 */
public final class OooO00o_2 implements Runnable {
    public final Object owner;
    public final int value;
    public final int kind;

    public OooO00o_2(Object owner, int value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((TypefaceCompat.ResourcesCallbackAdapter) owner).onTypefaceRequestFailed(value);
                return;
            case 6:
            case 9:
                ((SetMusicClickListener) owner).callback.onCode(value);
                return;
            case 7:
                ((CodeErrorCallback) ((MultiResultCallbackAdapter) owner).source).onCode(value);
                return;
            default:
                // Kinds 2 (TestActivity), 5 (DialogFactory's DialogImpl) and 8 (the
                // PlaybackStopCallback of callbacks/CallbackRouter.kt): nothing in the tree shows
                // what they do, and the last two owners' classes are missing.
                return;
        }
    }
}
