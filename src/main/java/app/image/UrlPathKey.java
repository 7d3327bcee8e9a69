/*
 * A Glide URL model whose cache key is the URL path without the scheme, the host or an Expires
 * query, computed on first use and kept in cachedPathKey.
 */
package app.image;

import android.text.TextUtils;

public final class UrlPathKey extends com.bumptech.glide.load.model.GlideUrl {

    public final String url;

    public String cachedPathKey = null;
    public UrlPathKey(String url) {
        super(url);
        this.url = url;
    }

    @Override
    public final String getCacheKey() {
        //把url中无用的去除。
        if (cachedPathKey == null) {
            String key = url;
            if (!TextUtils.isEmpty(key)) {
                if (key.startsWith("http")) {
                    if (key.contains("?Expires=")) {
                        String[] arr = key.split("\\?");
                        key = arr[0];
                    }
                    try {
                        String[] arr = key.split("//");
                        key = arr[1];
                        key = key.substring(key.indexOf("/") + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                key = "";
            }
            cachedPathKey = key;
        }
        return cachedPathKey;
    }
}
