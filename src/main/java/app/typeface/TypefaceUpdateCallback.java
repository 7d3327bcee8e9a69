/*
 * Adapts a ResourcesCompat font callback to a FontRetrievalCallback. A loaded typeface is restyled
 * with the holder's style and stored in the holder, which is then marked dirty before the delegate
 * is notified. A failure only marks the holder dirty and forwards the reason.
 */
package app.typeface;

import androidx.core.content.res.ResourcesCompat.FontCallback;

import android.graphics.Typeface;

import app.core.FontRetrievalCallback;

public final class TypefaceUpdateCallback extends FontCallback {
    public final FontRetrievalCallback delegateCallback;
    public final TextStyleHolder textHolder;

    public TypefaceUpdateCallback(TextStyleHolder holder, FontRetrievalCallback callback) {
        this.textHolder = holder;
        this.delegateCallback = callback;
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        TextStyleHolder holder = this.textHolder;
        // For example, a regular family combined with a bold style yields a bold typeface; the
        // delegate receives this restyled value with synthetic set to false.
        holder.typeface = Typeface.create(typeface, holder.style);
        TextStyleHolder textStyle = this.textHolder;
        textStyle.dirty = true;
        this.delegateCallback.onFontRetrieved(textStyle.typeface, false);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // Marking the holder dirty on failure too means the stored style state is treated as
        // changed whether or not loading succeeded.
        this.textHolder.dirty = true;
        this.delegateCallback.onFontRetrievalFailed(reason);
    }
}
