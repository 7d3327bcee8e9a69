package com.dormelin.weeye.utils.glide;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * Glide cache key for a plain URL string, built from the URL path only, so the same image fetched
 * with different signed query strings or hosts maps to one cache entry.
 */
public class FitOSSGlideUrl extends GlideUrl {
    private String mNewUrlKey = null;
    private final String oldUrl;

    public FitOSSGlideUrl(String url) {
        super(url);
        oldUrl = url;
    }

    @Override
    public String getCacheKey() {
        if (mNewUrlKey == null) {
            String url = oldUrl;
            if (!TextUtils.isEmpty(oldUrl)) {
                if (url.startsWith("http")) {
                    if (url.contains("?Expires=") || url.contains("?X-Amz-Security-Token")) {
                        url = url.split("\\?")[0];
                    }
                    try {
                        String[] s = url.split("//");
                        url = s[1].substring(s[1].indexOf("/") + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                url = "";
            }
            mNewUrlKey = url;
        }
        return mNewUrlKey;
    }
}
