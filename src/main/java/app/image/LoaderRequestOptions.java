package app.image;

import app.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.load.Key;
import app.load.Option;

import app.options.BaseImageOptions;
import options.ImageOptions;
/**
 * Overrides narrow each call to this class so chained calls keep its type.
 */
public final class LoaderRequestOptions extends ImageOptions {
    @Override
    public final BaseImageOptions error(int resourceId) {
        return (LoaderRequestOptions) super.error(resourceId);
    }

    @Override
    public final BaseImageOptions apply(BaseImageOptions other) {
        return (LoaderRequestOptions) super.apply(other);
    }

    @Override
    public final BaseImageOptions centerCrop() {
        return (LoaderRequestOptions) super.centerCrop();
    }

    @Override
    public final BaseImageOptions copy() {
        return (LoaderRequestOptions) super.copy();
    }

    @Override
    public final BaseImageOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (LoaderRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseImageOptions decode(Class resourceClass) {
        return (LoaderRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final BaseImageOptions downsample(DownsampleStrategy strategy) {
        // Stores the strategy as an option directly rather than calling the parent downsample.
        return (LoaderRequestOptions) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final BaseImageOptions lock() {
        // Sets the lock flag without calling the parent, so any extra steps in the parent lock are
        // not run.
        this.isLocked = true;
        return this;
    }

    @Override
    public final BaseImageOptions optionalCenterInside() {
        return (LoaderRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final BaseImageOptions optionalCenterCrop() {
        return (LoaderRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final BaseImageOptions optionalFitCenter() {
        return (LoaderRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final BaseImageOptions placeholder(int resourceId) {
        return (LoaderRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public final BaseImageOptions override(int width, int height) {
        return (LoaderRequestOptions) super.override(width, height);
    }

    @Override
    public final BaseImageOptions dontAnimate() {
        return (LoaderRequestOptions) super.dontAnimate();
    }

    @Override
    public final BaseImageOptions skipMemoryCache(boolean skip) {
        // The argument is ignored; memory cache skipping is always turned on.
        return (LoaderRequestOptions) super.skipMemoryCache(true);
    }

    @Override
    public final BaseImageOptions set(Option option, Object value) {
        return (LoaderRequestOptions) super.set(option, value);
    }

    @Override
    public final BaseImageOptions signature(Key key) {
        return (LoaderRequestOptions) super.signature(key);
    }

    @Override
    public final BaseImageOptions transform(BitmapTransformation transformation) {
        // The true flag is passed on to the two-argument transform.
        return (LoaderRequestOptions) transform(transformation, true);
    }

    @Override
    public final BaseImageOptions dontTransform() {
        return (LoaderRequestOptions) super.dontTransform();
    }

    public final LoaderRequestOptions asLoaderOptions(ImageOptions options) {
        return (LoaderRequestOptions) super.apply(options);
    }

    @Override
    public final Object clone() {
        // Cloning goes through copy(), so a clone is the same as a copy.
        return (LoaderRequestOptions) super.copy();
    }
}
