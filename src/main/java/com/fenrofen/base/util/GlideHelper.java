/*
 * Caches Glide RequestOptions in a static SparseArray keyed by resource id. Options are built the
 * first time an id is requested, and that same instance is returned afterwards.
 */
package com.fenrofen.base.util;

import android.util.SparseArray;

import com.bumptech.glide.request.RequestOptions;

/**
 * glide RequestOptions Cache ,reduce the count of RequestOptions object
 *
 *
 **/
public class GlideHelper {
    private static final SparseArray<RequestOptions> OPTIONS_MAP = new SparseArray<>();

    public static RequestOptions getRequestOptions(int resId, int errorId, int placeHolderId) {
        return getRequestOptions(resId, errorId, placeHolderId, false);
    }

    /**
     * Only resId is the key. If (5, a, b, true) is called first, then (5, c, d, false) still
     * returns the circle-cropped options with a and b.
     */
    public static RequestOptions getRequestOptions(int resId, int errorId, int placeHolderId, boolean isCircle) {
        RequestOptions options = OPTIONS_MAP.get(resId);
        if (options == null) {
            options = new RequestOptions()
                    .error(errorId)
                    .placeholder(placeHolderId)
                    .optionalCenterCrop();
            if (isCircle) {
                options.optionalCircleCrop();
            }
            OPTIONS_MAP.put(resId, options);
        }
        return options;
    }
}
