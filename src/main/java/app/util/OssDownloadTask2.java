/*
 * Runnable whose mode is chosen by the order of the constructor arguments. The (key, callback)
 * form starts an asynchronous Ali OSS download of that key, reporting progress through
 * OssProgressListener and completion through ActionDispatcher. The (callback, key) form only hands
 * the key to the callback's onMessage, on whatever thread runs this task.
 */
package app.util;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;

import app.callback.device.StatusCallback;
import app.dispatch4.ActionDispatcher;

public final class OssDownloadTask2 implements Runnable {
    // 0: download the object from OSS, otherwise pass the object key to the listener
    public final int type;
    public final StatusCallback listener;
    public final String objectKey;

    public OssDownloadTask2(String str, StatusCallback statusCallback) {
        this.type = 0;
        this.objectKey = str;
        this.listener = statusCallback;
    }

    public OssDownloadTask2(StatusCallback statusCallback, String str) {
        this.type = 1;
        this.listener = statusCallback;
        this.objectKey = str;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                String key = this.objectKey;
                StatusCallback statusCallback = this.listener;
                // Relies on OssUtils.aliCredential for both the client and the bucket name, so it
                // must have been set beforehand.
                OSSClient oSSClient = OssUtils.createAliClient(OssUtils.aliCredential);
                try {
                    GetObjectRequest getObjectRequest = new GetObjectRequest(OssUtils.aliCredential.bucket, key);
                    getObjectRequest.setProgressListener(new OssProgressListener(statusCallback));
                    oSSClient.asyncGetObject(getObjectRequest, new ActionDispatcher(12, key, statusCallback));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                this.listener.onMessage(this.objectKey);
                return;
        }
    }
}
