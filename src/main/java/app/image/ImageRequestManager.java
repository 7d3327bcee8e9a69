/*
 * Replaces Glide's RequestManager so that the builders it hands out are ImageRequestBuilder
 * instances and its default request options are LoaderRequestOptions. createRequestBuilder is the
 * factory for new builders, while the as* and load overrides only cast what the parent returns.
 * setRequestOptions converts plain RequestOptions before storing them.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;

import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestManager extends com.bumptech.glide.RequestManager {

    public ImageRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * 以下方法用于把返回的 RequestBuilder 替换为 ImageRequestBuilder
     */
    @Override
    public final com.bumptech.glide.RequestBuilder createRequestBuilder(Class resourceClass) {
        // Passes the manager's own glide and context fields, and this manager as the owner of the
        // new builder.
        return new ImageRequestBuilder(glide, this, resourceClass, context);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder asBitmap() {
        // The cast holds only if the parent builds this builder through the overridden
        // createRequestBuilder; otherwise it throws ClassCastException at run time.
        return (ImageRequestBuilder) super.asBitmap();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder asDrawable() {
        // Goes through createRequestBuilder() so the overridden factory is used.
        return (ImageRequestBuilder) createRequestBuilder(Drawable.class);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder asGif() {
        return (ImageRequestBuilder) super.asGif();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder asFile() {
        return (ImageRequestBuilder) super.asFile();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(File file) {
        return (ImageRequestBuilder) super.load(file);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(Object model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(Integer model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(String path) {
        return (ImageRequestBuilder) super.load(path);
    }

    @Override
    public final void setRequestOptions(RequestOptions view) {
        // Options that are already LoaderRequestOptions are stored as given. Anything else is
        // converted by asLoaderOptions on a fresh LoaderRequestOptions, so callers may pass plain
        // RequestOptions.
        if (view instanceof LoaderRequestOptions) {
            super.setRequestOptions(view);
        } else {
            super.setRequestOptions(new LoaderRequestOptions().asLoaderOptions(view));
        }
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(byte[] bytes) {
        return (ImageRequestBuilder) super.load(bytes);
    }

}
