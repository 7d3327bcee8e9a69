package app.util;

import android.util.SparseArray;

import app.imagetransform.ImageTransformation;

import app.imagerequest.ImageOptions;

/**
 * Every call builds new options and overwrites the entry under key; nothing is ever read back from
 * the cache.
 */
public abstract class ImageRequestCache {
    public static final SparseArray cache = new SparseArray();

    public static ImageOptions getOrCreateOptions(int key, int width, int height, boolean applyRotation) {
        ImageOptions requestOptionsX = new ImageOptions();
        ImageOptions requestOptions1 = requestOptionsX.setWidth(width);
        ImageOptions requestOptions2 = requestOptions1.setHeight(height);
        ImageOptions requestOptions = requestOptions2.build();
        if (applyRotation) {
            requestOptions.setTransformation(new ImageTransformation());
        }
        cache.put(key, requestOptions);
        return requestOptions;
    }
}
