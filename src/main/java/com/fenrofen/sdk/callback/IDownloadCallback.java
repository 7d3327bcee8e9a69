package com.fenrofen.sdk.callback;

/**
 * The result of an SDK request: onProgress with the result, or onFailed with the error code and message.
 */
public interface IDownloadCallback {
    void onProgress(int progress);

    void onFinish(String filePath);

    void onFailed(int status, String msg);
}
