/*
 * Looks up an install guide video for the camera and hands the view a signed download URL.
 * getFileName asks the SDK for a file name by the camera's tp, getOssToken then fetches storage
 * credentials, and configOssDataAndGetUrl signs the object URL on a worker thread. Each step posts
 * its result to one Handler, which starts the next step, reports success or failure to the view,
 * and drops every message once the view is closed. initData must run first so that cameraInfo is
 * set.
 */
package com.dormelin.weeye.presenter.setting.setup;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;

import java.util.Date;

import org.json.JSONException;

public class SetupHintPresenter implements SetupHintContract.Presenter {
    private final String TAG = getClass().getSimpleName();

    private Context context;
    private Bundle bundle;
    private CameraInfo cameraInfo;
    SetupHintContract.View view;

    /**
     * Message codes for the Handler chain. Both error codes end in getVideoPathFail, and a signing
     * failure also reuses the token error code.
     */
    public static final int MSG_GET_FILE_NAME_SUCCESS = 1001; //获取文件名成功
    public static final int MSG_GET_FILE_NAME_ERROR = 1002; //获取文件名失败
    public static final int MSG_GET_OSS_TOKEN_SUCCESS = 2001; // 获取ossToken 成功
    public static final int MSG_GET_OSS_TOKEN_ERROR = 2002; //获取ossToken 失败
    public static final int MSG_GET_VIDEO_PATH_SUCCESS = 3001; // 获取视频路径成功


    /**
     * Set by the file-name step and read when the object key is built, so the token and signing
     * steps must come after it.
     */
    private String fileName;

    public SetupHintPresenter(SetupHintContract.View view) {
        this.view = view;
    }


    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
        cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");

        // There is no early return here, but getFileName does nothing while cameraInfo is null.
        if (cameraInfo == null) {
            view.finishActivity();
        }
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    /**
     * Bound to the Looper of the thread that creates the presenter, so results from SDK callbacks
     * and the signing thread reach the view on that thread. Returning false leaves each message to
     * Handler's own handleMessage.
     */
    private Handler handler = new Handler(msg -> {
        // Once the view is closed every message is dropped, which also ends the chain.
        if (view.isViewClose()) {
            return false;
        }
        switch (msg.what) {
            case MSG_GET_FILE_NAME_SUCCESS:
                fileName = (String) msg.obj;
                getOssToken();
                break;
            case MSG_GET_OSS_TOKEN_SUCCESS:
                String result = (String) msg.obj;
                configOssDataAndGetUrl(result);
                break;
            case MSG_GET_FILE_NAME_ERROR:
            case MSG_GET_OSS_TOKEN_ERROR:
                view.getVideoPathFail();
                break;
            case MSG_GET_VIDEO_PATH_SUCCESS:
                String videoFilePath = (String) msg.obj;
                view.getVideoPathSuccess(videoFilePath);
                break;
        }
        return false;
    });


    public void getFileName() {
        if (cameraInfo == null) {
            return;
        }
        FenrofenUser.getInstance().getFileNameFromTp(cameraInfo.getTp(), new IStringResultCallback() {
            @Override
            public void onSuccess(String s) {
                Logger.i(TAG, "getFileName成功");
                System.out.println("getFileName:" + s);
                try {
                    // The reply must hold a "result" object with a "name" field; a missing name or
                    // JSON that does not parse is reported as a file-name error.
                    BaseJSONObject jsonObject = new BaseJSONObject(s).optBaseJSONObject("result");
                    if (jsonObject.has("name")) {
                        Message message = Message.obtain();
                        message.what = MSG_GET_FILE_NAME_SUCCESS;
                        message.obj = jsonObject.getString("name");
                        handler.sendMessage(message);
                    } else {
                        handler.sendEmptyMessage(MSG_GET_FILE_NAME_ERROR);
                    }
                } catch (JSONException jsonException) {
                    handler.sendEmptyMessage(MSG_GET_FILE_NAME_ERROR);
                }

            }

            @Override
            public void onError(int i, String s) {
                Logger.i(TAG, "getFileName失败：" + i);
                handler.sendEmptyMessage(MSG_GET_FILE_NAME_ERROR);

            }
        });
    }


    public void getOssToken() {
        FenrofenUser.getInstance().getFaceOssToken(cameraInfo.getDeviceID(), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Skips posting when the view is already closed; the error path posts anyway, and
                // the Handler drops the message.
                if (view.isViewClose()) {
                    return;
                }
                Logger.i(TAG, "getOssToken成功");
                Message message = Message.obtain();
                message.what = MSG_GET_OSS_TOKEN_SUCCESS;
                message.obj = result;
                handler.sendMessage(message);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.i(TAG, "getOssToken失败：" + msg);
                handler.sendEmptyMessage(MSG_GET_OSS_TOKEN_ERROR);

            }
        });
    }

    public void configOssDataAndGetUrl(String result) {
        // Signing runs on a new thread and reports only through the Handler, so it never calls the
        // view itself.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String akStr = "";
                String skStr = "";
                String tokenStr = "";
                String endPointStr = "";
                String bucketName = "";
                try {
                    // On parse failure the view is told that getting the path failed.
                    BaseJSONObject jsonInfo = new BaseJSONObject(result)
                            .optBaseJSONObject("result");
                    akStr = jsonInfo.optString("ak");
                    skStr = jsonInfo.optString("sk");
                    tokenStr = jsonInfo.optString("token");
                    endPointStr = jsonInfo.optString("endpoint");
                    bucketName = jsonInfo.optString("bucket");

                } catch (JSONException e) {
                    System.err.println(e.getMessage());
                    handler.sendEmptyMessage(MSG_GET_OSS_TOKEN_ERROR);
                    return;
                }

                // 将获取的STS Token 配置到CredentialProvider
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(akStr, skStr, tokenStr);
                ClientConfiguration conf = new ClientConfiguration();
                // Uses 15-second connect and socket timeouts, up to 5 parallel requests and 2
                // retries on error.
                conf.setConnectionTimeout(15 * 1000);
                conf.setSocketTimeout(15 * 1000);
                conf.setMaxConcurrentRequest(5);
                conf.setMaxErrorRetry(2);
                OSSClient oss = new OSSClient(context, endPointStr, credentialProvider, conf);
                cameraInfo.getTp();

                String url = null;
                Date d = new Date();
                // Expiry is now plus half an hour: 3,600,000 / 2 = 1,800,000 ms.
                long overdueTime = d.getTime() + (60 * 60 * 1000) / 2;
                d.setTime(overdueTime);
                try {
                    // The lifetime in seconds is recomputed from the current time: about 1800, or
                    // 1799 if a millisecond has passed, since 1,799,999 / 1000 truncates. For
                    // fileName "abc" the object key is common/app/install_guide_video/abc.mp4.
                    url = oss.presignConstrainedObjectURL(bucketName, "common/app/install_guide_video/" + fileName + ".mp4", (d.getTime() - new Date().getTime()) / 1000L);
                } catch (ClientException e) {
                    e.printStackTrace();
                    // A signing failure is reported with the token error code, which the view
                    // receives as getVideoPathFail.
                    handler.sendEmptyMessage(MSG_GET_OSS_TOKEN_ERROR);
                    return;
                }
                // Sent as success once signing has produced the path.
                Message message = Message.obtain();
                message.what = MSG_GET_VIDEO_PATH_SUCCESS;
                message.obj = url;
                handler.sendMessage(message);

            }
        }).start();

    }
}
