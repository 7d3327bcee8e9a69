/*
 * Downloads an encrypted image through a subclass of Glide's HttpUrlFetcher. Before the download
 * starts, it picks a decryption key by testing each candidate against a check string cut from the
 * URL. If a key passes, the response stream is read fully into memory, decoded with
 * FenrofenMediaUtil.decodePic and handed on as a byte stream. If no key passes, the raw stream
 * goes to Glide unchanged. Download failures and decode failures both go to Glide's callback.
 */
package com.fenrofen.base.util.glide;

import android.text.TextUtils;
import android.util.Log;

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
 * Loads FenrofenEncryptedImage models over HTTP and decrypts the body with the first key that passes
 * the check.
 */
public class EncryptedNetImageModule implements ModelLoaderFactory<FenrofenEncryptedImage, InputStream> {
    private static final String TAG = "EncryptedNetImageModule";

    @Override
    public ModelLoader<FenrofenEncryptedImage, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new EncryptedNetImageModuleLoader();
    }

    @Override
    public void teardown() {
        Log.e(TAG, "EncryptedNetImageModule teardown.");
    }

    public static class EncryptedNetImageModuleLoader implements ModelLoader<FenrofenEncryptedImage, InputStream> {
        private static final String TAG = "EncryptedNetImageModuleLoader";

        @Override
        public LoadData<InputStream> buildLoadData(FenrofenEncryptedImage model, int width, int height, Options options) {
            FitOSSGlideUrl1 fitOSSGlideUrl = new FitOSSGlideUrl1(model);
            // If the timeout option is unset, the fetcher falls back to 2500 ms.
            Integer connectTimeout = options.get(HttpGlideUrlLoader.TIMEOUT);
            return new LoadData<>(fitOSSGlideUrl, new MyFetcer(fitOSSGlideUrl, connectTimeout != null ? connectTimeout : 2500));
        }

        /**
         * Every FenrofenEncryptedImage is accepted, so registering this loader for the type is
         * enough to route all of them here.
         */
        @Override
        public boolean handles(FenrofenEncryptedImage model) {
            return true;
        }

        private static class MyFetcer extends HttpUrlFetcher {
            /**
             * A typed copy of the URL passed to super, kept for access to the model's key set and
             * URL.
             */
            private final FitOSSGlideUrl1 myGlideUrl;

            public MyFetcer(FitOSSGlideUrl1 glideUrl, int timeout) {
                super(glideUrl, timeout);
                this.myGlideUrl = glideUrl;
            }

            @Override
            public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                // Chosen once per load, before any network work. A null result switches the whole
                // load to pass-through.
                final String realDecKey = getRealDecKey();
                super.loadData(priority, new DataCallback<InputStream>() {
                    @Override
                    public void onDataReady(InputStream data) {
                        // No key, or no stream from the parent, means the data is forwarded
                        // untouched.
                        if (realDecKey == null || data == null) {
                            callback.onDataReady(data);
                            return;
                        }
                        // The whole response is read into memory, because decodePic works on a
                        // byte array.
                        BufferedSource bufferedSource = Okio.buffer(Okio.source(data));
                        byte[] bytes;
                        try {
                            bytes = bufferedSource.readByteArray();
                            // A return of 0 means success. The same array passed in is wrapped
                            // afterwards, so its decoded contents are what Glide receives.
                            int ret = FenrofenMediaUtil.decodePic(getCheckStr(), realDecKey, bytes);
                            if (ret == 0) {
                                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                                callback.onDataReady(byteArrayInputStream);
                            } else {
                                // Any non-zero return is treated as a failed decode.
                                callback.onLoadFailed(new IllegalArgumentException("fenrofen decode data error!"));
                            }
                        } catch (IOException e) {
                            callback.onLoadFailed(e);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e) {
                        callback.onLoadFailed(e);
                    }
                });
            }

            /**
             * Keys are tried in the set's iteration order, each with null bytes as a check-only
             * call, and the first one returning 0 wins. An empty set or an empty check string
             * returns null.
             */
            private String getRealDecKey() {
                Set<String> decKeys = myGlideUrl.getEncryptedImage().decKeySet;
                if (!decKeys.isEmpty()) {
                    String checkStr = getCheckStr();
                    if (!TextUtils.isEmpty(checkStr)) {
                        for (String decKey : decKeys) {
                            int ret = FenrofenMediaUtil.decodePic(checkStr, decKey, null);
                            if (ret == 0) {
                                return decKey;
                            }
                        }
                    }
                }
                return null;
            }

            private String getCheckStr() {
                String url = myGlideUrl.toStringUrl();
                if (TextUtils.isEmpty(url) || !url.contains(".jpg")) {
                    return "";
                }
                int endIndex = url.indexOf(".jpg") + 4;
                return url.substring(0, endIndex);
            }
        }
    }
}
