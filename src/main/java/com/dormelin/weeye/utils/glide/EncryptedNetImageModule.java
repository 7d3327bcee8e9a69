/*
 * Decrypts encrypted images for Glide, in the same way as the Fresco path in MyFresco. A
 * FenrofenEncryptedImage model is wrapped in a FitOSSGlideUrl1 and given to MyFetcer, an
 * HttpUrlFetcher subclass that picks a verified key before downloading. It then reads the body
 * with Okio, decodes it in place with FenrofenMediaUtil.decodePic and serves the result as a
 * ByteArrayInputStream. Key checking and decoding both use the URL cut after its first ".jpg" as
 * the check string.
 */
package com.dormelin.weeye.utils.glide;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.dormelin.utils.FenrofenMediaUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import okio.BufferedSource;
import okio.Okio;

/**
 * Loader for FenrofenEncryptedImage models, decrypting the download with the first key that verifies
 * against the URL.
 */
public class EncryptedNetImageModule implements ModelLoaderFactory<FenrofenEncryptedImage, InputStream> {
    private static final String TAG = EncryptedNetImageModule.class.getSimpleName();

    /**
     * A new loader is returned per build call; multiFactory is unused.
     */
    public ModelLoader<FenrofenEncryptedImage, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new EncryptedNetImageModuleLoader();
    }

    public void teardown() {
        Log.e(TAG, "EncryptedNetImageModule teardown.");
    }

    public static class EncryptedNetImageModuleLoader implements ModelLoader<FenrofenEncryptedImage, InputStream> {
        private static final String TAG = "EncryptedNetImageModuleLoader";

        @Override
        public boolean handles(@NonNull FenrofenEncryptedImage image) {
            // Accepts every FenrofenEncryptedImage model.
            return true;
        }

        @Override
        public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull FenrofenEncryptedImage image, int width, int height, @NonNull Options options) {
            // The FitOSSGlideUrl1 built from the image is both the cache key and the URL the
            // fetcher downloads.
            FitOSSGlideUrl1 fitOSSGlideUrl = new FitOSSGlideUrl1(image);
            // The timeout comes from Glide's HttpGlideUrlLoader.TIMEOUT option.
            MyFetcer fetcher = new MyFetcer(fitOSSGlideUrl, options.get(HttpGlideUrlLoader.TIMEOUT));
            return new LoadData<>(fitOSSGlideUrl, fetcher);
        }


        private static class MyFetcer extends HttpUrlFetcher {
            /**
             * Kept with its own type so the key set and URL string stay reachable from this
             * subclass.
             */
            private final FitOSSGlideUrl1 myGlideUrl;

            public MyFetcer(FitOSSGlideUrl1 model, int timeout) {
                super(model, timeout);
                this.myGlideUrl = model;
            }

            @Override
            public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
                // The key is chosen once, before the download, on the thread that calls loadData.
                String realDecKey = getRealDecKey();
                super.loadData(priority, new DataCallback<InputStream>() {
                    @Override
                    public void onDataReady(@Nullable InputStream data) {
                        if (realDecKey != null && data != null) {
                            // The whole body is read into memory because decodePic works on the
                            // complete array in place.
                            BufferedSource bufferedSource = Okio.buffer(Okio.source(data));
                            try {
                                byte[] byte_data = bufferedSource.readByteArray();
                                int code = FenrofenMediaUtil.decodePic(getCheckStr(), realDecKey, byte_data);
                                // A nonzero result fails the load with IllegalArgumentException
                                // instead of handing out undecoded bytes.
                                if (code == 0) {
                                    InputStream stream = new ByteArrayInputStream(byte_data);
                                    callback.onDataReady(stream);
                                } else {
                                    callback.onLoadFailed(new IllegalArgumentException("fenrofen decode data error!"));
                                }
                            } catch (IOException e) {
                                callback.onLoadFailed(e);
                            }
                        } else {
                            // With no verified key, or a null stream, the download is passed on
                            // untouched.
                            callback.onDataReady(data);
                        }
                    }

                    @Override
                    public void onLoadFailed(@NonNull Exception e) {
                        callback.onLoadFailed(e);
                    }
                });

            }

            /**
             * Tests keys in set iteration order, stopping at the first for which decodePic with
             * null data returns 0; returns null when the set is empty, the URL has no ".jpg" or no
             * key matches.
             */
            private String getRealDecKey() {
                Set<String> keySet = myGlideUrl.getEncryptedImage().decKeySet;
                if (!keySet.isEmpty()) {
                    String checkStr = getCheckStr();
                    if (!TextUtils.isEmpty(checkStr)) {
                        for (String key : keySet) {
                            // 检验，如果是正确的key，传入虚假数据返回结果是0
                            int code = FenrofenMediaUtil.decodePic(checkStr, key, null);
                            if (code == 0) {
                                return key;
                            }
                        }
                    }
                }
                return null;
            }

            private String getCheckStr() {
                String checkStr = "";
                String urlStr = myGlideUrl.toStringUrl();
                if (!TextUtils.isEmpty(urlStr) && urlStr.contains(".jpg")) {
                    int end = urlStr.indexOf(".jpg") + 4;
                    checkStr = urlStr.substring(0, end);
                }
                return checkStr;
            }
        }
    }
}
