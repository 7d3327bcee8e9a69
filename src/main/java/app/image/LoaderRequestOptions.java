/*
 * RequestOptions subclass in which each override calls the parent method and casts the result
 * back, so chained calls keep the LoaderRequestOptions type. The cast holds because Glide's
 * builder methods return either this instance or a clone of it, and a clone keeps the runtime
 * class. Lock and clone behaviour come unchanged from the parent. downsample is the one method
 * that does not call its parent counterpart directly.
 */
package app.image;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
public final class LoaderRequestOptions extends RequestOptions {
    @Override
    public final LoaderRequestOptions error(int resourceId) {
        return (LoaderRequestOptions) super.error(resourceId);
    }

    @Override
    public final LoaderRequestOptions apply(BaseRequestOptions<?> other) {
        return (LoaderRequestOptions) super.apply(other);
    }

    @Override
    public final LoaderRequestOptions centerCrop() {
        return (LoaderRequestOptions) super.centerCrop();
    }

    /**
     * Not an override; it gives the same result as clone(), typed as LoaderRequestOptions.
     */
    public final LoaderRequestOptions copy() {
        return (LoaderRequestOptions) super.clone();
    }

    @Override
    public final LoaderRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (LoaderRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final LoaderRequestOptions decode(Class<?> resourceClass) {
        return (LoaderRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final LoaderRequestOptions downsample(DownsampleStrategy strategy) {
        // Stores the strategy under DownsampleStrategy.OPTION through this class's own set, so the
        // result goes through a second cast.
        return (LoaderRequestOptions) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final LoaderRequestOptions lock() {
        // Sets the lock flag through the parent's lock.
        return (LoaderRequestOptions) super.lock();
    }

    @Override
    public final LoaderRequestOptions optionalCenterInside() {
        return (LoaderRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final LoaderRequestOptions optionalCenterCrop() {
        return (LoaderRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final LoaderRequestOptions optionalFitCenter() {
        return (LoaderRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final LoaderRequestOptions placeholder(int resourceId) {
        return (LoaderRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public final LoaderRequestOptions override(int width, int height) {
        // The width and height become the target size that Glide decodes to.
        return (LoaderRequestOptions) super.override(width, height);
    }

    @Override
    public final LoaderRequestOptions dontAnimate() {
        return (LoaderRequestOptions) super.dontAnimate();
    }

    @Override
    public final LoaderRequestOptions skipMemoryCache(boolean skip) {
        // The argument is passed on to the parent's memory cache setting.
        return (LoaderRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public final <Y> LoaderRequestOptions set(Option<Y> option, Y value) {
        return (LoaderRequestOptions) super.set(option, value);
    }

    @Override
    public final LoaderRequestOptions signature(Key key) {
        return (LoaderRequestOptions) super.signature(key);
    }

    @Override
    public final LoaderRequestOptions transform(Transformation<Bitmap> transformation) {
        // The parent's transform passes the true (required) flag on to the two-argument transform.
        return (LoaderRequestOptions) super.transform(transformation);
    }

    @Override
    public final LoaderRequestOptions dontTransform() {
        return (LoaderRequestOptions) super.dontTransform();
    }

    /**
     * Another name for apply with a plain RequestOptions argument; it merges that argument into
     * these options and returns this type.
     */
    public final LoaderRequestOptions asLoaderOptions(RequestOptions options) {
        return (LoaderRequestOptions) super.apply(options);
    }

    @Override
    public final LoaderRequestOptions clone() {
        // A clone is the same as a copy.
        return (LoaderRequestOptions) super.clone();
    }
}
