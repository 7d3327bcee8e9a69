/*
 * Blurs each bitmap in place with the native iterative box blur, three iterations at radius 25. It
 * also gives the pipeline a cache key derived from those two values, so blurred outputs have their
 * own key.
 */
package app.blur;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.nativecode.NativeBlurFilter;

import androidx.core.provider.OooO0o_2;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

public final class BlurPostProcessor extends BasePostprocessor {

    public final int iterations;
    public final int radius;
    public CacheKey cachedBlurKey;

    public BlurPostProcessor() {
        iterations = 3;
        radius = 25;
    }

    @Override
    public final CacheKey getPostprocessorCacheKey() {
        // Built on the first call and reused after that; iterations and radius are final, so the
        // stored key always matches them.
        if (cachedBlurKey == null) {
            String keyString = OooO0o_2.OooO0oo(iterations, "i", radius, "r");
            cachedBlurKey = new SimpleCacheKey(keyString);
        }
        return cachedBlurKey;
    }

    @Override
    public final void process(Bitmap bitmap) {
        NativeBlurFilter.iterativeBoxBlur(bitmap, iterations, radius);
    }

}
