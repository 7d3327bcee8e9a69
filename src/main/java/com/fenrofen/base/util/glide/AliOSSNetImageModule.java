/*
 * Loads private OSS objects for String models prefixed "redirect-ali-user:". The loader strips the
 * prefix to get an OSS URL. Each fetch first asks the SDK for the user's STS token. It then builds
 * an OSSClient from the endpoint, bucket and credentials in that token, and downloads the object
 * whose key is the URL path. Both stages finish in asynchronous callbacks, and each callback
 * checks the volatile isCanceled flag before reporting. The object stream is stored in a field
 * when delivered, so cleanup can close it.
 */
package com.fenrofen.base.util.glide;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.FenrofenSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;

import java.io.InputStream;

import app.core.BitmapUtils;

public class AliOSSNetImageModule implements ModelLoaderFactory<String, InputStream> {
    private static final String TAG = "AliOSSNetImageModule";

    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new AliOSSModelLoader();
    }

    @Override
    public void teardown() {
        Log.e(TAG, "AliOSSNetImageModule teardown.");
    }

    public static class AliOSSModelLoader implements ModelLoader<String, InputStream> {

        @Override
        public LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
            // "redirect-ali-user:" is 18 characters long, so the remainder is the OSS URL. A model
            // shorter than 18 characters would throw here, but handles only accepts models with
            // the prefix.
            final String url = model.substring(18);
            FitOSSGlideUrl fitOSSGlideUrl = new FitOSSGlideUrl(url);
            return new LoadData<>(fitOSSGlideUrl, new DataFetcher<InputStream>() {
                // isCanceled is set by cancel and read by every SDK and OSS callback. stream holds
                // only a delivered object stream.
                private volatile boolean isCanceled;
                private InputStream stream;

                @Override
                public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                    // The token request is tagged with the loader instance, not this fetcher.
                    FenrofenUser.getInstance().getUserOssToken(AliOSSModelLoader.this, new IStringResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            if (isCanceled) {
                                return;
                            }
                            try {
                                // The token is expected as a top-level "result" object with
                                // endpoint, sk, bucket, ak and token. If "result" is missing, the
                                // next getString throws, and the catch below reports the failure.
                                JSONObject ossToken = JSON.parseObject(result);
                                JSONObject tokenJsonObject = ossToken.getJSONObject("result");
                                String endPoint = tokenJsonObject.getString("endpoint");
                                String keySecret = tokenJsonObject.getString("sk");
                                String bucketName = tokenJsonObject.getString("bucket");
                                String keyID = tokenJsonObject.getString("ak");
                                tokenJsonObject.getString("expiration");
                                String securityToken = tokenJsonObject.getString("token");

                                OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(keyID, keySecret, securityToken);
                                // A new client is built for every load: 15 s connect and socket
                                // timeouts, at most 5 concurrent requests, and 2 retries on error.
                                ClientConfiguration configuration = new ClientConfiguration();
                                configuration.setConnectionTimeout(15 * 1000);
                                configuration.setSocketTimeout(15 * 1000);
                                configuration.setMaxConcurrentRequest(5);
                                configuration.setMaxErrorRetry(2);
                                OSSClient mClient = new OSSClient(FenrofenApplication.getInstance(), endPoint, provider, configuration);
                                String modelKey = url.split("//")[1];
                                modelKey = modelKey.substring(modelKey.indexOf("/") + 1);
                                GetObjectRequest get = new GetObjectRequest(bucketName, modelKey);
                                mClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                                    @Override
                                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                                        Log.e(TAG, "oss onSuccess: " + isCanceled);
                                        // The download finished after cancel, so its content is
                                        // closed here and never handed to Glide.
                                        if (isCanceled) {
                                            BitmapUtils.closeQuietly(result.getObjectContent());
                                            return;
                                        }
                                        // The OSS object stream goes to Glide, which reads it;
                                        // cleanup closes it.
                                        stream = result.getObjectContent();
                                        callback.onDataReady(stream);
                                    }

                                    @Override
                                    public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                        Log.e(TAG, "oss onFailure: " + isCanceled);
                                        if (isCanceled) {
                                            return;
                                        }
                                        Exception exception;
                                        // A service exception takes precedence over a client
                                        // exception. If both are null, a generic exception is
                                        // made, so onLoadFailed always gets a non-null cause.
                                        if (serviceException != null) {
                                            exception = serviceException;
                                        } else if (clientException != null) {
                                            exception = clientException;
                                        } else {
                                            exception = new Exception("oss onFailure,unknown error");
                                        }
                                        callback.onLoadFailed(exception);
                                    }
                                });
                            } catch (Exception e) {
                                // This catches JSON parsing, client construction and key slicing
                                // errors. They are reported unless the load was cancelled
                                // meanwhile.
                                e.printStackTrace();
                                Log.e(TAG, "oss error" + e.getMessage());
                                if (isCanceled) {
                                    return;
                                }
                                Exception exception = e;
                                callback.onLoadFailed(exception);
                            }
                        }

                        @Override
                        public void onError(int error, String message) {
                            Log.e(TAG, "oss token error: " + isCanceled);
                            if (isCanceled) {
                                return;
                            }
                            callback.onLoadFailed(new Exception(message));
                        }
                    });
                }

                // Clearing the field leaves a second cleanup call nothing to close.
                @Override
                public void cleanup() {
                    Log.e(TAG, "AliOSSModelLoader cleanup: ");
                    BitmapUtils.closeQuietly(stream);
                    stream = null;
                }

                // Setting the flag makes all four callbacks above return without reporting. The
                // SDK is asked to cancel requests tagged with this fetcher.
                @Override
                public void cancel() {
                    isCanceled = true;
                    FenrofenSdk.getInstance().cancelRequestByTag(this);
                    Log.e(TAG, "AliOSSModelLoader cancel: ");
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
         * Null or empty models return false; otherwise only the prefix decides.
         */
        @Override
        public boolean handles(String model) {
            if (!TextUtils.isEmpty(model)) {
                return model.startsWith("redirect-ali-user:");
            }
            return false;
        }
    }
}
