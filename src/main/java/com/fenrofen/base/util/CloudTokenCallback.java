/*
 * Uses an upload-credential response to send log files to an OSS bucket, then closes the
 * fragment's progress dialog. onSuccess parses the credentials from the response's "result" object
 * on a new thread and builds an OSSClient. It wraps each upload in an Observable that runs on the
 * io scheduler, and zips them all so one main-thread callback runs after every upload has reported
 * back. Each exit path stops the fragment's progress dialog: missing result, detached fragment, no
 * files to send, and a failed credential request.
 */
package com.fenrofen.base.util;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Receives the string result of the credential request. It holds the fragment whose activity and
 * progress dialog it uses, and the FileUtil that gives the log directory.
 */
class CloudTokenCallback implements IStringResultCallback {
    /**
     * Gives the OSSClient its Context through getActivity(), and is told to stop its progress
     * dialog on every exit path.
     */
    final BaseFragment fragment;

    CloudTokenCallback(FileUtil fileUtil, BaseFragment fragment) {
        this.fileUtil = fileUtil;
        this.fragment = fragment;
    }

    /**
     * Used only to look up the directory whose files are uploaded.
     */
    final FileUtil fileUtil;

    @Override
    public void onSuccess(String content) {
        Logger.i("uploadLog", "--->AppConfig--getCloudResourceOssToken");
        new Thread(() -> {
            String ak = "", sk = "", token = "", endpoint = "", bucket = "";
            try {
                BaseJSONObject result = new BaseJSONObject(content).optBaseJSONObject("result");
                // A response without a "result" object uploads nothing.
                if (result == null) {
                    fragment.stopProgressDialog();
                    return;
                }
                ak = result.optString("ak");
                sk = result.optString("sk");
                token = result.optString("token");
                endpoint = result.optString("endpoint");
                bucket = result.optString("bucket");
            } catch (JSONException e) {
                System.err.println(e.getMessage());
            }
            // Create an OSSClient instance in which you need to pass in an AccessKeyID and an AccessKeySecret.
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ak, sk, token);

            ClientConfiguration conf = new ClientConfiguration();
            // Set the connection timeout, in milliseconds.
            conf.setConnectionTimeout(15 * 1000);
            // Set the socket timeout, in milliseconds.
            conf.setSocketTimeout(15 * 1000);
            // Set the maximum number of concurrent requests.
            conf.setMaxConcurrentRequest(5);
            // Set the failure retry times.
            conf.setMaxErrorRetry(2);
            // fragment.getActivity() is read on the worker thread and may be null if the fragment
            // has detached meanwhile; in that case nothing is uploaded.
            android.content.Context context = fragment.getActivity();
            if (context == null) {
                fragment.stopProgressDialog();
                return;
            }
            // The client signs each request with the STS key, secret and token read above, and
            // sends it to the endpoint from the same response.
            OSSClient oss = new OSSClient(context, endpoint, credentialProvider, conf);

            ArrayList<Observable<?>> postList = new ArrayList<>();
            // The file list is read once here. Files added to the directory after this point are
            // not part of this upload.
            List<String> allFile = FileUtil.getAllFile(fileUtil.getJNILogPath(), false);
            // The bucket is copied into a variable that is never reassigned, because bucket itself
            // is assigned inside the try block and so cannot be captured by the anonymous class
            // below.
            String finalBucket = bucket;

            for (int i = 0; i < allFile.size(); i++) {
                File file = new File(allFile.get(i));
                // Files whose names end in ".h264" are skipped. For example, "app.log" is uploaded
                // and "clip.h264" is not.
                if (!file.getName().endsWith(".h264")) {
                    Logger.i("uploadLog", "fileName:" + file.getName());
                    // Observable.create is lazy: the upload starts only when the zip subscribes,
                    // and subscribeOn(Schedulers.io()) runs this body on an io thread.
                    postList.add(Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                            // The object key is the fixed prefix, then the user ID, a slash and
                            // the file name. User 42 with file "app.log" gives
                            // ".../android/velrizo/42/app.log". An exception thrown in this body
                            // is passed by Observable.create to onError, which ends the zip in the
                            // failure consumer.
                            PutObjectRequest put = new PutObjectRequest(finalBucket,
                                    "common/app/config/log/android/velrizo/" + FenrofenUser.getInstance().getUserInfo().getUserID() + "/" + file.getName(),
                                    file.getAbsolutePath());
                            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                @Override
                                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                }
                            });
                            // asyncPutObject returns at once. The emitter is driven later from the
                            // SDK's completion callback.
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    Logger.i("uploadLog", "ossUploadLogFiles-上传成功:RequestId:" + result.getRequestId());
                                    // The local file is deleted only after the server has
                                    // confirmed the upload, so a failed file stays on disk for a
                                    // later attempt.
                                    file.delete();

                                    // Each source emits exactly one item and never completes. The
                                    // zip needs just one item from every source to produce its
                                    // single result.
                                    emitter.onNext(true);
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                    // 本地异常如网络异常等
                                    if (clientExcepion != null) {
                                        Logger.i("uploadLog", "ossUploadLogFiles-上传失败：本地异常，如网络异常等，" + clientExcepion.getMessage());
                                        clientExcepion.printStackTrace();
                                    }
                                    // Service exception.
                                    if (serviceException != null) {
                                        Logger.i("uploadLog", "ossUploadLogFiles-上传失败：服务异常，" + serviceException.getErrorCode());
                                    }
                                    // A failure also emits an item, so one failed file does not
                                    // hold back the zip. The success toast is shown whether or not
                                    // this file was uploaded.
                                    emitter.onNext(true);
                                }
                            });
                        }
                    }).subscribeOn(Schedulers.io()));
                }
            }

            if (!postList.isEmpty()) {
                // zip waits until every source has emitted once. The combiner ignores the values
                // and just returns true.
                Observable.zip(postList, new Function<Object[], Object>() {
                            @Override
                            public Object apply(@NonNull Object[] objects) throws Exception {
                                return true;
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                            // Runs on the main thread after every upload has reported back, either
                            // success or failure.
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                Log.i("uploadLog", "success");
                                fragment.stopProgressDialog();
                                ToastUtils.getInstance().showToast("success");
                            }
                        }, new Consumer<Throwable>() {
                            // Reached only if a source signals onError, for example an exception
                            // thrown while building the request.
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                Log.e("uploadLog", "error: " + throwable.getMessage());
                                fragment.stopProgressDialog();
                                ToastUtils.getInstance().showToast("fail");
                            }
                        });
            } else {
                // No file qualified, so the dialog is closed without any upload or toast.
                fragment.stopProgressDialog();
            }
        }).start();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        Logger.i("uploadLog", "--->AppConfig--getCloudResourceOssToken--Failed: " + errorCode + "," + errorMsg);
        fragment.stopProgressDialog();
    }
}
