/*
 * Callback sink that ignores progress, names, data and errors.
 */
package app.zaldavo;

import com.dormelin.weeye.widget.media.MediaStateMarker;

import app.callback.device.ObjectCallback;

import app.callback13.StringIntCallback;

public final class NoOpStringCallback implements StringIntCallback, ObjectCallback, MediaStateMarker {
    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onName(String str) {
    }

    @Override
    public void onData(Object obj) {
        // onData still casts, so a non-String argument throws ClassCastException.
        String str = (String) obj;
    }

    @Override
    public void onError2(int i, String str) {
    }
}
