package app.image;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import o00O00oO.oo0o0Oo_2;

import o00O0OoO.Oooo0_2;

/**
 * Every override returns this class so chained calls stay within it; the casts throw if the parent
 * ever returns another builder type.
 */
public final class ImageRequestBuilder extends com.bumptech.glide.RequestBuilder {

    public ImageRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public ImageRequestBuilder(com.bumptech.glide.RequestBuilder other) {
        super(other);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder OooOooo_2(o00O0OoO.OooOo00 options) {
        return (ImageRequestBuilder) super.OooOooo_2(options);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder OooOooO(Oooo0_2 transitionOptions) {
        super.OooOooO(transitionOptions);
        return this;
    }

    @Override
    public final com.bumptech.glide.RequestBuilder Oooo0OO(Oooo0_2 transitionOption) {
        return (ImageRequestBuilder) super.Oooo0OO(transitionOption);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(Object model) {
        // Sets the model without calling the parent load, so nothing the parent would do on load
        // runs here; the same holds for the String, File and Uri overloads.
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

    /**
     * clone delegates to Oooo000_3 so the copy keeps this subclass type.
     */
    @Override
    public final Object clone() {
        return (ImageRequestBuilder) super.Oooo000_3();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder Oooo00O() {
        // Applies the options through the parent method directly, so this class's override of
        // OooOooo_2 is not re-entered on the new copy.
        return (ImageRequestBuilder) new ImageRequestBuilder(this).applySuper(com.bumptech.glide.RequestBuilder.o0ooOOo);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder Oooo000_3() {
        return (ImageRequestBuilder) super.Oooo000_3();
    }

    @Override
    public final o00O0OoO.OooOo00 OooO(int resourceId) {
        return (ImageRequestBuilder) super.OooO(resourceId);
    }

    @Override
    public final o00O0OoO.OooOo00 OooO00o(o00O0OoO.OooOo00 options) {
        // Same as OooOooo_2 above; both entry points apply options through the parent.
        return (ImageRequestBuilder) super.OooOooo_2(options);
    }

    @Override
    public final o00O0OoO.OooOo00 OooO0OO() {
        return (ImageRequestBuilder) super.OooO0OO();
    }

    @Override
    public final o00O0OoO.OooOo00 OooO0Oo_2() {
        return (ImageRequestBuilder) super.Oooo000_3();
    }

    @Override
    public final o00O0OoO.OooOo00 OooO0o(oo0o0Oo_2 key) {
        return (ImageRequestBuilder) super.OooO0o(key);
    }

    @Override
    public final o00O0OoO.OooOo00 OooO0o0(Class clazz) {
        return (ImageRequestBuilder) super.OooO0o0(clazz);
    }

    @Override
    public final o00O0OoO.OooOo00 OooO0oO() {
        return (ImageRequestBuilder) super.OooO0oO();
    }

    @Override
    public final o00O0OoO.OooOo00 OooO0oo(o00O0OO0.OooOOOO_2 option) {
        // Routes the option through OooOo0O under the fixed key OooO0oO, so it goes through the
        // override below.
        return (ImageRequestBuilder) OooOo0O(o00O0OO0.OooOOOO_2.OooO0oO, option);
    }

    @Override
    public final o00O0OoO.OooOo00 OooOO0() {
        return (ImageRequestBuilder) super.OooOO0();
    }

    @Override
    public final o00O0OoO.OooOo00 OooOOO() {
        return (ImageRequestBuilder) super.OooOOO();
    }

    @Override
    public final o00O0OoO.OooOo00 OooOOO0() {
        return (ImageRequestBuilder) super.OooOOO0();
    }

    @Override
    public final o00O0OoO.OooOo00 OooOOOO() {
        return (ImageRequestBuilder) super.OooOOOO();
    }

    @Override
    public final o00O0OoO.OooOo00 OooOOo(int width) {
        return (ImageRequestBuilder) super.OooOOo(width);
    }

    @Override
    public final o00O0OoO.OooOo00 OooOOo0(int width, int height) {
        return (ImageRequestBuilder) super.OooOOo0(width, height);
    }

    @Override
    public final o00O0OoO.OooOo00 OooOOoo() {
        return (ImageRequestBuilder) super.OooOOoo();
    }

    @Override
    public final o00O0OoO.OooOo00 OooOo(boolean skip) {
        // The argument is ignored and true is always passed.
        return (ImageRequestBuilder) super.OooOo(true);
    }

    @Override
    public final o00O0OoO.OooOo00 OooOo0O(o00O00Oo.OooOo00 option, Object object) {
        return (ImageRequestBuilder) super.OooOo0O(option, object);
    }

    @Override
    public final o00O0OoO.OooOo00 OooOo0o(o00O00Oo.OooOOO_2 transformation) {
        return (ImageRequestBuilder) super.OooOo0o(transformation);
    }

    @Override
    public final o00O0OoO.OooOo00 OooOoOO(o00O0OO0.OooO0o_2 requestListener) {
        // Always calls OooOoO with true, whatever listeners were set before.
        return (ImageRequestBuilder) OooOoO(requestListener, true);
    }

    @Override
    public final o00O0OoO.OooOo00 OooOoo() {
        return (ImageRequestBuilder) super.OooOoo();
    }

    // 直接调用父类 RequestBuilder 的 OooOooo_2，绕过本类的重写
    private com.bumptech.glide.RequestBuilder applySuper(o00O0OoO.OooOo00 options) {
        return super.OooOooo_2(options);
    }
}
