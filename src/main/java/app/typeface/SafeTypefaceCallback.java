package app.typeface;

import android.graphics.Typeface;

import com.google.android.material.internal.OooO0O0_2;

import app.core.FontRetrievalCallback;

/**
 * Once cancelled is set, neither success nor failure reaches the listener.
 */
public final class SafeTypefaceCallback extends FontRetrievalCallback {
    public final OooO0O0_2 listener;
    public final Typeface typeface;
    public boolean cancelled;

    public SafeTypefaceCallback(OooO0O0_2 listener, Typeface typeface) {
        this.typeface = typeface;
        this.listener = listener;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean synthetic) {
        if (!cancelled) {
            this.listener.OooO00o(typeface);
        }
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        if (!cancelled) {
            // falls back to the typeface given at construction
            this.listener.OooO00o(typeface);
        }
    }
}
