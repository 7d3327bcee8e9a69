package com.fenrofen.sdk.callback;

import java.io.File;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IDownloadFileCallback {
    void downloadProgress(long downloadCount, long contentLength, float progress, long speed);

    void onSuccess(File fileResult);

    void onError(int errorId, String errMsg);
}
