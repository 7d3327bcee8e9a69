/*
 * Builds Glide RequestOptions and keeps each one in a shared static SparseArray under an int key.
 */
package app.util;

import android.util.SparseArray;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.request.RequestOptions;

public abstract class ImageRequestCache {
    public static final SparseArray cache = new SparseArray();

    /**
     * Builds new options on every call and replaces any entry under key. width becomes the error
     * resource ID and height the placeholder one, and applyRotation also passes a CircleCrop to
     * optionalTransform.
     */
    public static RequestOptions getOrCreateOptions(int key, int width, int height, boolean applyRotation) {
        RequestOptions requestOptionsX = new RequestOptions();
        RequestOptions requestOptions1 = requestOptionsX.error(width);
        RequestOptions requestOptions2 = requestOptions1.placeholder(height);
        RequestOptions requestOptions = requestOptions2.optionalCenterCrop();
        if (applyRotation) {
            requestOptions.optionalTransform(new CircleCrop());
        }
        cache.put(key, requestOptions);
        return requestOptions;
    }
}
