/*
 * Downloads Alibaba Cloud OSS objects for Glide from String models marked "redirect-ali-user:".
 * loadData first asks FenrofenUser for the user's OSS token, parses endpoint, bucket and STS keys
 * from its JSON, builds an OSSClient and fetches the object named by the URL path. The object
 * stream goes to Glide through the callback and is closed later by cleanup. Cancellation is a flag
 * checked before every callback, so a cancelled load reports nothing and still closes any stream
 * that arrives.
 */
package com.dormelin.weeye.utils.glide;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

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
    private static final String TAG = AliOSSNetImageModule.class.getSimpleName();

    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
        // Returns a new loader per build call; multiFactory is unused.
        return new AliOSSModelLoader();
    }

    public void teardown() {
        Log.e(TAG, "AliOSSNetImageModule teardown.");
    }

    public static class AliOSSModelLoader implements ModelLoader<String, InputStream> {

        //boolean 表示是否支持 加载String 的url数据
        @Override
        public boolean handles(@NonNull String url) {
            if (!TextUtils.isEmpty(url)) {
                // Null or empty models are refused; only the exact prefix is accepted.
                return url.startsWith("redirect-ali-user:");
            }
            return false;
        }

        //LoadData 里面包含加载的 key 以及自定义加载的DataFetcher
        @Override
        public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {
            //去掉 "redirect-ali-user:" 前缀后的原始URL
            String oriUrl = model.substring(18);
            // The bare URL, without the prefix, is the cache key.
            FitOSSGlideUrl fitOSSGlideUrl = new FitOSSGlideUrl(oriUrl);
            return new LoadData<>(fitOSSGlideUrl, new DataFetcher<InputStream>() {
                // Set by cancel and checked in every asynchronous callback before Glide's callback
                // is called.
                private boolean isCanceled;
                // Holds the object stream handed to Glide so cleanup can close it.
                private InputStream stream;

                @Override
                public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
                    // The token request is tagged with the loader instance; the download starts
                    // only once the token arrives.
                    FenrofenUser.getInstance().getUserOssToken(AliOSSModelLoader.this, new IStringResultCallback() {
                        @Override
                        public void onSuccess(String data) {
                            // A load cancelled while the token was pending ends silently.
                            if (isCanceled)
                                return;
                            try {
                                // Expects a "result" object with endpoint, sk, bucket, ak and
                                // token strings; a missing "result" throws on the next line and is
                                // reported through the catch below.
                                JSONObject result_object = JSON.parseObject(data);
                                JSONObject result = result_object.getJSONObject("result");
                                String endpoint = result.getString("endpoint");
                                String sk = result.getString("sk");
                                String bucketName = result.getString("bucket");
                                String ak = result.getString("ak");
                                result.getString("expiration");
                                String securityToken = result.getString("token");
                                // ak, sk and token form the STS credential set for the client.
                                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ak, sk,
                                        securityToken);
                                ClientConfiguration conf = new ClientConfiguration();
                                conf.setConnectionTimeout(15 * 1000); //连接超时 15秒
                                conf.setSocketTimeout(15 * 1000); //socket超时 15秒
                                conf.setMaxConcurrentRequest(5); // 最大并发请求数 5个
                                conf.setMaxErrorRetry(2); //失败后最大重试次数 2次
                                // A fresh client is built for each load, on the application
                                // context.
                                OSSClient ossClient = new OSSClient(FenrofenApplication.getInstance(), endpoint,
                                        credentialProvider, conf);
                                String[] splitObj = oriUrl.split("//");
                                String objectKey = splitObj[1].substring(splitObj[1].indexOf("/") + 1);
                                // The bucket comes from the token response, not from the URL host.
                                ossClient.asyncGetObject(new GetObjectRequest(bucketName, objectKey),
                                        new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                                            @Override
                                            public void onSuccess(GetObjectRequest request,
                                                                  GetObjectResult result) {
                                                Log.e(TAG, "oss onSuccess: " + isCanceled);

                                                //已取消则不再回调
                                                if (isCanceled) {
                                                    // The stream is closed even when cancelled, since
                                                    // nothing else will read it.
                                                    BitmapUtils.closeQuietly(result.getObjectContent());
                                                    return;
                                                }
                                                stream = result.getObjectContent();
                                                callback.onDataReady(stream);
                                            }

                                            @Override
                                            public void onFailure(GetObjectRequest request,
                                                                  ClientException clientException, ServiceException serviceException) {
                                                Log.e(TAG, "oss onFailure: " + isCanceled);
                                                if (isCanceled) {
                                                    return;
                                                }
                                                Exception exception;
                                                // A server-side error is preferred over a
                                                // client-side one; if both are null a generic
                                                // exception is reported.
                                                if (serviceException != null) {
                                                    exception = serviceException;
                                                } else {
                                                    exception = clientException != null ? clientException :
                                                            new Exception("oss onFailure,unknown error");
                                                }
                                                callback.onLoadFailed(exception);
                                            }
                                        });

                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e(TAG, "oss error" + e.getMessage());
                                if (isCanceled) {
                                    return;
                                }
                                callback.onLoadFailed(e);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String error) {
                            Log.e(TAG, "oss token error: " + isCanceled);
                            if (isCanceled) {
                                return;
                            }
                            callback.onLoadFailed(new Exception(error));
                        }
                    });
                }

                @Override
                public void cleanup() {
                    Log.e(TAG, "AliOSSModelLoader cleanup: ");
                    // Closes the stream from a successful download and clears the field.
                    BitmapUtils.closeQuietly(stream);
                    stream = null;
                }

                @Override
                public void cancel() {
                    // The flag stops pending callbacks from reaching Glide; the SDK cancel uses
                    // this fetcher as its tag.
                    isCanceled = true;
                    //取消以本对象为标记的请求
                    FenrofenSdk.getInstance().cancelRequestByTag(this);
                    Log.e(TAG, "AliOSSModelLoader cancel: ");
                }

                @NonNull
                @Override
                public Class<InputStream> getDataClass() {
                    //这里返回加载的数据类型，须与 buildLoadData 的数据类型一致
                    return InputStream.class;
                }

                @NonNull
                @Override
                public DataSource getDataSource() {
                    //数据来源，网络
                    return DataSource.REMOTE;
                }
            });
        }
    }
}
