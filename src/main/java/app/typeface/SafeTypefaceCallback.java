/*
 * Passes a retrieved typeface to an ApplyFont listener unless the callback has been cancelled. On
 * failure, it applies the typeface supplied at construction instead.
 */
package app.typeface;

import android.graphics.Typeface;

import com.google.android.material.resources.CancelableFontCallback.ApplyFont;

import app.core.FontRetrievalCallback;

public final class SafeTypefaceCallback extends FontRetrievalCallback {
    public final ApplyFont listener;
    public final Typeface typeface;
    /**
     * No method here changes this flag, so it must be set from outside; once true, both callbacks
     * return without calling the listener.
     */
    public boolean cancelled;

    public SafeTypefaceCallback(ApplyFont listener, Typeface typeface) {
        this.typeface = typeface;
        this.listener = listener;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean synthetic) {
        if (!cancelled) {
            this.listener.apply(typeface);
        }
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        if (!cancelled) {
            // falls back to the typeface given at construction
            this.listener.apply(typeface);
        }
    }
}
