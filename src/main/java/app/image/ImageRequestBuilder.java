/*
 * Extends Glide's RequestBuilder so that chained option and load calls keep yielding an
 * ImageRequestBuilder. Most overrides call the parent method and cast its result back to this
 * class, which holds only while the parent returns this instance or a builder of this class. The
 * Object, String, File and Uri load overloads store the model themselves instead of calling the
 * parent. getDownloadOnlyRequest builds a new instance and applies the download-only options
 * through a private helper that reaches the parent's apply. Instances come from
 * ImageRequestManager.createRequestBuilder.
 */
package app.image;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import o00O0OoO.Oooo0_2;

public final class ImageRequestBuilder extends com.bumptech.glide.RequestBuilder {

    /**
     * Used by ImageRequestManager.createRequestBuilder, so builders made through that factory have
     * this type.
     */
    public ImageRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Used by getDownloadOnlyRequest so that the download-only request is a separate instance of
     * this class.
     */
    public ImageRequestBuilder(com.bumptech.glide.RequestBuilder other) {
        super(other);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder apply(com.bumptech.glide.request.BaseRequestOptions options) {
        return (ImageRequestBuilder) super.apply(options);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder OooOooO(Oooo0_2 transitionOptions) {
        super.OooOooO(transitionOptions);
        // Returns this rather than casting the parent's result, so the caller keeps this instance
        // whatever the parent returns.
        return this;
    }

    @Override
    public final com.bumptech.glide.RequestBuilder Oooo0OO(Oooo0_2 transitionOption) {
        return (ImageRequestBuilder) super.Oooo0OO(transitionOption);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(Object model) {
        // Stores the model and sets isModelSet without calling the parent load, so no extra logic
        // the parent attaches to this overload runs; the same holds for the String, File and Uri
        // overloads.
        this.model = model;
        isModelSet = true;
        return this;
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(String string) {
        this.model = string;
        isModelSet = true;
        return this;
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(byte[] model) {
        // Unlike the overloads that store the model directly, byte arrays and Integer models go
        // through the parent load, so any options it applies for these types still take effect.
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(Integer model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(File file) {
        this.model = file;
        isModelSet = true;
        return this;
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(Uri uri) {
        this.model = uri;
        isModelSet = true;
        return this;
    }

    @Override
    public final Object clone() {
        // Delegates to the parent's Oooo000_3, as the Oooo000_3 and OooO0Oo_2 overrides also do;
        // the cast fails at run time if that result is not an ImageRequestBuilder.
        return (ImageRequestBuilder) super.Oooo000_3();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder getDownloadOnlyRequest() {
        // Applies the options through the parent method directly, so this class's override of
        // apply is not re-entered on the new copy.
        return (ImageRequestBuilder) new ImageRequestBuilder(this).applySuper(com.bumptech.glide.RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder Oooo000_3() {
        return (ImageRequestBuilder) super.Oooo000_3();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions error(int resourceId) {
        return (ImageRequestBuilder) super.error(resourceId);
    }

    @Override
    public final o00O0OoO.OooOo00 OooO00o(o00O0OoO.OooOo00 options) {
        // Same as apply above; both entry points apply options through the parent.
        return (ImageRequestBuilder) super.OooOooo_2(options);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions centerCrop() {
        return (ImageRequestBuilder) super.centerCrop();
    }

    @Override
    public final o00O0OoO.OooOo00 OooO0Oo_2() {
        return (ImageRequestBuilder) super.Oooo000_3();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions diskCacheStrategy(DiskCacheStrategy key) {
        return (ImageRequestBuilder) super.diskCacheStrategy(key);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions decode(Class clazz) {
        return (ImageRequestBuilder) super.decode(clazz);
    }

    @Override
    public final o00O0OoO.OooOo00 OooO0oO() {
        return (ImageRequestBuilder) super.OooO0oO();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy option) {
        // Routes the option through set under the fixed key OPTION, so it goes through the
        // override below.
        return (ImageRequestBuilder) set(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.OPTION, option);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions lock() {
        return (ImageRequestBuilder) super.lock();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions optionalCenterInside() {
        return (ImageRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions optionalCenterCrop() {
        return (ImageRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions optionalFitCenter() {
        return (ImageRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions placeholder(int width) {
        return (ImageRequestBuilder) super.placeholder(width);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions override(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions dontAnimate() {
        return (ImageRequestBuilder) super.dontAnimate();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions skipMemoryCache(boolean skip) {
        return (ImageRequestBuilder) super.skipMemoryCache(true);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions set(com.bumptech.glide.load.Option option, Object object) {
        // downsample reaches this method, and the cast keeps chained calls on this class.
        return (ImageRequestBuilder) super.set(option, object);
    }

    @Override
    public final o00O0OoO.OooOo00 OooOo0o(o00O00Oo.OooOOO_2 transformation) {
        return (ImageRequestBuilder) super.OooOo0o(transformation);
    }

    @Override
    public final o00O0OoO.OooOo00 OooOoOO(o00O0OO0.OooO0o_2 requestListener) {
        // Calls the inherited OooOoO directly with true as its second argument, rather than the
        // parent's OooOoOO.
        return (ImageRequestBuilder) OooOoO(requestListener, true);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions dontTransform() {
        return (ImageRequestBuilder) super.dontTransform();
    }

    // 直接调用父类 RequestBuilder 的 apply，绕过本类的重写
    private com.bumptech.glide.RequestBuilder applySuper(com.bumptech.glide.request.BaseRequestOptions options) {
        // A super call can only target the current instance, so getDownloadOnlyRequest calls this
        // helper on the new builder to reach the parent version there.
        return super.apply(options);
    }
}
