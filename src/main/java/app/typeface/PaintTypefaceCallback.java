/*
 * Wraps a font callback so that a retrieved typeface is first applied to a TextPaint's measuring
 * state through a TextAppearance, then forwarded to the delegate with its synthetic flag. A
 * failure is forwarded unchanged and leaves the paint untouched.
 */
package app.typeface;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;

import app.core.FontRetrievalCallback;

public final class PaintTypefaceCallback extends FontRetrievalCallback {
    public final TextPaint paint;
    public final FontRetrievalCallback delegateCallback;
    public final TextAppearance textHolder;

    public PaintTypefaceCallback(TextAppearance holder, TextPaint paint, FontRetrievalCallback callback) {
        this.textHolder = holder;
        this.paint = paint;
        this.delegateCallback = callback;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean synthetic) {
        // The paint is updated before forwarding, so the delegate sees it already measured with
        // the new typeface.
        this.textHolder.updateTextPaintMeasureState(this.paint, typeface);
        this.delegateCallback.onFontRetrieved(typeface, synthetic);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        this.delegateCallback.onFontRetrievalFailed(reason);
    }
}
