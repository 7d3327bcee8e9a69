package com.dormelin.weeye.utils.glide;

import static org.junit.Assert.assertEquals;


import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Alerts and messages: an encrypted alarm picture is cached under its path, so the same picture
 * fetched again with a fresh signature (or from another host) is found in the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptedImageCacheKeyTest {

    /** The key Glide caches under: the source key of the loader FenrofenAppGlide registers. */
    private static String cacheKey(String url) {
        GlideUrl key = (GlideUrl) new EncryptedNetImageModule.EncryptedNetImageModuleLoader()
                .buildLoadData(new FenrofenEncryptedImage(url), 100, 100, new Options()).sourceKey;
        return key.getCacheKey();
    }

    @Test
    public void signedUrlsOfOnePictureShareOneKey() {
        // Aliyun OSS signs with ?Expires=..., S3 with ?X-Amz-Security-Token=...; both are dropped.
        assertEquals("alarm/2024/0301/abc.jpg", cacheKey(
                "https://bkt.oss-cn-hangzhou.aliyuncs.com/alarm/2024/0301/abc.jpg?Expires=1700000000&OSSAccessKeyId=K&Signature=S1"));
        assertEquals("alarm/2024/0301/abc.jpg", cacheKey(
                "https://bkt.s3.eu-central-1.amazonaws.com/alarm/2024/0301/abc.jpg?X-Amz-Security-Token=T&X-Amz-Signature=S2"));
    }

    @Test
    public void otherQueryStaysInTheKey() {
        // Only the host goes: a query that is not a signature still names a different picture.
        assertEquals("pic/abc.jpg?x-oss-process=image/resize,w_200",
                cacheKey("http://img.example.com/pic/abc.jpg?x-oss-process=image/resize,w_200"));
    }
}
