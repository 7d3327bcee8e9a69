package com.fenrofen.base.util.glide;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * A Glide address whose cache key is the path of the picture only, so one picture fetched with
 * different signed query strings (OSS or S3) or from different hosts is cached once.
 */
public class FitOSSGlideUrl extends GlideUrl {
    private final String oldUrl;
    private String newUrlKey;

    public FitOSSGlideUrl(String url) {
        super(url);
        this.oldUrl = url;
    }

    @Override
    public String getCacheKey() {
        if (newUrlKey == null) {
            newUrlKey = pathKey(oldUrl);
        }
        return newUrlKey;
    }

    /** The address without its signature query and its scheme and host. */
    static String pathKey(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http")) {
            if (url.contains("?Expires=") || url.contains("?X-Amz-Security-Token")) {
                url = url.split("\\?")[0];
            }
            String[] parts = url.split("//");
            if (parts.length > 1) {
                url = parts[1].substring(parts[1].indexOf("/") + 1);
            }
        }
        return url;
    }
}
