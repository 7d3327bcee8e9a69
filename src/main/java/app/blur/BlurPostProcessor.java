package app.blur;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.nativecode.NativeBlurFilter;

import androidx.core.provider.OooO0o_2;

import app.util5.StringUriFilter;
import app.util5.UriFilter;

import imaging.ConnectFailDialogListener;

/**
 * Blurs the bitmap in place natively, with a fixed 3 iterations and radius 25.
 */
public final class BlurPostProcessor extends ConnectFailDialogListener {

    public final int iterations;
    public final int radius;
    public StringUriFilter cachedBlurKey;

    public BlurPostProcessor() {
        iterations = 3;
        radius = 25;
    }

    @Override
    public final UriFilter getFilter() {
        // The key depends only on the fixed iterations and radius, so it is built once and reused.
        if (cachedBlurKey == null) {
            String keyString = OooO0o_2.OooO0oo(iterations, "i", radius, "r");
            cachedBlurKey = new StringUriFilter(keyString);
        }
        return cachedBlurKey;
    }

    @Override
    public final void applyBlur(Bitmap bitmap) {
        NativeBlurFilter.OooO00o(iterations, radius, bitmap);
    }

}
