/*
 * Takes over String models that point at PNG or JPG files on an OSS bucket host and downloads them
 * with a shared OkHttp client. A 200 response with an image content type is read fully and handed
 * to Glide. A 200 response of any other type is re-fetched on the same path through a fixed relay
 * host. Any other status code, or any exception, makes Glide's HttpUrlFetcher load the original
 * URL again. The fetcher keeps whichever HttpUrlFetcher it started last in a field, so cleanup and
 * cancel act on that one.
 */
package com.fenrofen.base.util.glide;

import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.fenrofen.sdk.FenrofenSdk;
import com.fenrofen.sdk.utils.Logger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AliOSSInterceptionModule implements ModelLoaderFactory<String, InputStream> {
    private static final String TAG = "AliOSSInterceptionModule";
    /**
     * Shared by every loader and fetcher built here, so all intercepted downloads use one OkHttp
     * connection pool and dispatcher.
     */
    public static final OkHttpClient okHttpClient = new OkHttpClient();

    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new AliOSSInterceptionLoader();
    }

    @Override
    public void teardown() {
        Log.e(TAG, "AliOSSInterceptionModule teardown.");
    }

    public static class AliOSSInterceptionLoader implements ModelLoader<String, InputStream> {

        @Override
        public LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
            // The plain model URL is the cache key. The anonymous fetcher is created per load and
            // captures model, glideUrl and options.
            GlideUrl glideUrl = new GlideUrl(model);
            return new LoadData<>(glideUrl, new DataFetcher<InputStream>() {
                private volatile boolean isCanceled;
                private HttpUrlFetcher httpUrlFetcher;

                @Override
                public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                    // The HttpUrlFetcher for the original URL is built before the OkHttp call.
                    // This lets the non-200 branch and the catch block always fall back to it.
                    int timeout = options.get(HttpGlideUrlLoader.TIMEOUT);
                    httpUrlFetcher = new HttpUrlFetcher(glideUrl, timeout);
                    Request getRequest = new Request.Builder()
                            .url(model)
                            .build();
                    Call getCall = okHttpClient.newCall(getRequest);
                    try {
                        // execute runs synchronously on whatever thread Glide uses to call
                        // loadData.
                        Response getResponse = getCall.execute();
                        Logger.i(TAG, "getImgFromNetSync: url=" + model + " contentType=" + getResponse.body().contentType());
                        if (getResponse.code() == 200) {
                            // For example, "image/png" or "image/jpeg" is returned directly, while
                            // "text/html" takes the relay branch.
                            if (!getResponse.body().contentType().toString().startsWith("image")) {
                                getResponse.close();
                                // not an image: load the same path through the relay host
                                int index2 = model.indexOf("//");
                                String url = model.substring(index2 + 2);
                                url = url.substring(url.indexOf("/"));
                                String finalUrl = model.substring(0, index2 + 2) + "relay-host.example:19001" + url;
                                Logger.i(TAG, "getImgFromNetSync finalUrl=: " + finalUrl);
                                GlideUrl finalUrlGlide = new GlideUrl(finalUrl);
                                // Overwrites the field so later cleanup and cancel reach the relay
                                // fetcher rather than the unused original one.
                                httpUrlFetcher = new HttpUrlFetcher(finalUrlGlide, timeout);
                                httpUrlFetcher.loadData(priority, callback);
                            } else {
                                // The whole body is buffered in memory, and OkHttp's bytes()
                                // closes the body once read.
                                callback.onDataReady(new ByteArrayInputStream(getResponse.body().bytes()));
                            }
                        } else {
                            Logger.i("oss_img", "oss img download [server] error = " + getResponse.code() + " " + getResponse.message() + " url=" + model);
                            getResponse.close();
                            // The failed response is closed first. The original URL is then
                            // fetched again by Glide's own fetcher, which reports to the same
                            // callback.
                            httpUrlFetcher.loadData(priority, callback);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.i("oss_img", "oss img download [local exception] error = " + e.getMessage() + " url=" + model);
                        // Every exception in the try, including string slicing errors, ends here
                        // and falls back to the original URL.
                        httpUrlFetcher.loadData(priority, callback);
                    }
                }

                // Exceptions from the inner fetcher are swallowed so cleanup never throws back
                // into Glide.
                @Override
                public void cleanup() {
                    Log.e(TAG, "DeviceTypeModelLoader cleanup: ");
                    if (httpUrlFetcher != null) {
                        try {
                            httpUrlFetcher.cleanup();
                        } catch (Exception ignored) {

                        }
                    }
                }

                @Override
                public void cancel() {
                    isCanceled = true;
                    FenrofenSdk.getInstance().cancelRequestByTag(this + ":noDelivery");
                    if (httpUrlFetcher != null) {
                        try {
                            httpUrlFetcher.cancel();
                        } catch (Exception ignored) {

                        }
                    }
                    Log.e(TAG, "DeviceTypeModelLoader cancel: ");
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public DataSource getDataSource() {
                    return DataSource.REMOTE;
                }
            });
        }

        /**
         * Both tests are substring checks anywhere in the model. A query such as "?f=.png"
         * therefore matches, while ".jpeg" does not contain ".jpg" and is rejected.
         */
        @Override
        public boolean handles(String model) {
            return !TextUtils.isEmpty(model) && model.contains("bucket-eu.oss") &&
                    (model.contains(".png") || model.contains(".jpg"));
        }
    }
}
