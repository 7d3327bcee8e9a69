/*
 * Turns "device-sn:" models into a device type icon through two requests. The fetcher first asks
 * the SDK for the icon URL of that device id. It then hands the returned URL to Glide's
 * HttpUrlFetcher, which reports straight to Glide's callback. The SDK request is tagged with this
 * fetcher's string plus ":noDelivery", the same tag cancel passes to the SDK. The HttpUrlFetcher
 * is published in a volatile field so cleanup and cancel can reach it from other threads.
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
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;

import java.io.InputStream;

public class DeviceTypeNetImageModule implements ModelLoaderFactory<String, InputStream> {
    private static final String TAG = "DeviceTypeNetImageModule";

    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new DeviceTypeModelLoader();
    }

    @Override
    public void teardown() {
        Log.e(TAG, "DeviceTypeNetImageModule teardown.");
    }

    public static class DeviceTypeModelLoader implements ModelLoader<String, InputStream> {

        @Override
        public LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
            // "device-sn:" is 10 characters, so "device-sn:ABC" gives sn "ABC". The GlideUrl made
            // from sn only serves as the load's key, so the serial, not the icon URL, keys the
            // result.
            final String sn = model.substring(10);
            GlideUrl glideUrl = new GlideUrl(sn);
            return new LoadData<>(glideUrl, new DataFetcher<InputStream>() {
                private volatile boolean isCanceled;
                // Null until the icon URL arrives. It is volatile so cancel and cleanup on another
                // thread see the fetcher once it is assigned.
                private volatile HttpUrlFetcher httpUrlFetcher;

                @Override
                public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                    FenrofenUser.getInstance().getDeviceTypeIconByDeviceId(this + ":noDelivery", sn, new IStringResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            if (isCanceled) {
                                return;
                            }
                            // The icon URL from the SDK is fetched with Glide's timeout option.
                            int timeout = options.get(HttpGlideUrlLoader.TIMEOUT);
                            GlideUrl resultGlide = new GlideUrl(result);
                            HttpUrlFetcher fetcher = new HttpUrlFetcher(resultGlide, timeout);
                            httpUrlFetcher = fetcher;
                            // Re-checked after publishing the fetcher. A cancel that ran between
                            // the first check and the assignment saw a null field and could not
                            // stop the fetcher, so this check keeps that fetcher from starting.
                            if (isCanceled) {
                                return;
                            }
                            fetcher.loadData(priority, callback);
                        }

                        @Override
                        public void onError(int error, String message) {
                            if (isCanceled) {
                                return;
                            }
                            // Only the message is passed to Glide; the error code is dropped.
                            callback.onLoadFailed(new Exception(message));
                        }
                    });
                }

                @Override
                public void cleanup() {
                    // Does nothing if the SDK never returned a URL. Errors from the inner fetcher
                    // are swallowed.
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
                    // The flag is set first so that SDK callbacks arriving after this point return
                    // early. The SDK request is then cancelled by its matching tag, and finally
                    // any started HTTP fetch is cancelled.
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

        @Override
        public boolean handles(String model) {
            // Empty or null models are refused before the prefix test.
            if (!TextUtils.isEmpty(model)) {
                return model.startsWith("device-sn:");
            }
            return false;
        }
    }
}
