package com.fenrofen.base.util.glide;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * The Glide address of an encrypted picture: cached by its path like {@link FitOSSGlideUrl}, and
 * carrying the picture's keys for the decrypting fetcher.
 */
public class FitOSSGlideUrl1 extends GlideUrl {
    private final FenrofenEncryptedImage encryptedImage;
    private String newUrlKey;

    public FitOSSGlideUrl1(FenrofenEncryptedImage image) {
        super(image.url);
        this.encryptedImage = image;
    }

    public FenrofenEncryptedImage getEncryptedImage() {
        return encryptedImage;
    }

    @Override
    public String getCacheKey() {
        if (newUrlKey == null) {
            newUrlKey = FitOSSGlideUrl.pathKey(encryptedImage.url);
        }
        return newUrlKey;
    }
}
