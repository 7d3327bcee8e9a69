/*
 * Passes OSS download progress on to a StatusCallback. Each progress event is logged and posted to
 * OssUtils.mainHandler as an OssProgressRunnable, which turns the byte counts into a percentage.
 * Errors are forwarded to the listener's onError2.
 */
package app.util;

import app.text2.MiscUtils;

import app.callback.device.ObjectCallback;
import app.callback.device.StatusCallback;

import android.os.Handler;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.fenrofen.base.entity.app_bean.AwsOssObject;

import app.device.FileLogger;

public final class OssProgressListener implements OSSProgressCallback, ObjectCallback {
    public final StatusCallback listener;

    public OssProgressListener(String str, StatusCallback statusCallback) {
        this.listener = statusCallback;
    }

    public OssProgressListener(StatusCallback statusCallback) {
        this.listener = statusCallback;
    }

    @Override
    public void onError2(int i, String str) {
        this.listener.onError2(i, str);
    }

    @Override
    public void onData(Object obj) {
        AwsOssObject awsOssObject = (AwsOssObject) obj;
        Handler handler = OssUtils.mainHandler;
    }

    @Override
    public void onProgress(Object obj, long j, long j2) {
        GetObjectRequest getObjectRequest = (GetObjectRequest) obj;
        Handler handler = OssUtils.mainHandler;
        FileLogger.logWarn("o0oOO", MiscUtils.buildWithLong(j, "ossDownloadLanguage:-下载进度:currentSize: ", " totalSize: ").append(j2).toString());
        // Posting moves the listener call off the OSS callback thread and onto the thread of
        // OssUtils.mainHandler.
        OssUtils.mainHandler.post(new OssProgressRunnable(this.listener, j, j2));
    }
}
