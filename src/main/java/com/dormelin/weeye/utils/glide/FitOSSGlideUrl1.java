/*
 * GlideUrl that keeps its FenrofenEncryptedImage for loaders and builds a cache key without
 * certain query strings, scheme or host, so URLs differing only there share a key.
 */
package com.dormelin.weeye.utils.glide;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

class FitOSSGlideUrl1 extends GlideUrl{
    private String mNewUrlKey = null;
    private final String oldUrl;
    private final FenrofenEncryptedImage encryptedImage;



    public FitOSSGlideUrl1(FenrofenEncryptedImage url) {
        super(url.url);
        oldUrl = url.url;
        this.encryptedImage = url;
    }

    public FenrofenEncryptedImage getEncryptedImage() {
        return encryptedImage;
    }

    @Override
    public String getCacheKey() {
        // Computed once; an empty URL gives an empty key, and non-http strings stay whole.
        if (mNewUrlKey == null) {
            String url = oldUrl;
            if(!TextUtils.isEmpty(oldUrl)) {
                if(url.startsWith("http")) {
                    // Only these two query forms are dropped; any other query stays in the key.
                    if (url.contains("?Expires=")) {
                        String[] params = url.split("\\?");
                        url = params[0];
                    } else if (url.contains("?X-Amz-Security-Token")) {
                        String[] params = url.split("\\?");
                        url = params[0];
                    }
                    try {
                        String[] s = url.split("//");
                        // Keeps what follows the first slash after the host, so a URL with host h,
                        // path p/x.jpg and an Expires query gives p/x.jpg; without a double slash
                        // the catch leaves the URL unchanged.
                        url = s[1].substring(s[1].indexOf("/") + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else{
                url="";
            }
            mNewUrlKey = url;
        }
        return mNewUrlKey;
    }
}
