/*
 * Callback pair that reports either a retrieved Typeface with an emoji-fallback flag or a failure
 * reason code.
 */
package app.core;

import android.graphics.Typeface;

public abstract class FontRetrievalCallback {

  public abstract void onFontRetrieved(Typeface typeface, boolean isEmojiFallback);

  public abstract void onFontRetrievalFailed(int reason);
}
