package app.pay.wechat;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import app.callback.device.StatusCallback;
import app.device.FileLogger;

/**
 * Delivers a failed OSS object download (ActionDispatcher type 12, OssUtils.fetchOssObject) to its
 * StatusCallback on the main thread: a local error (ClientException, such as a network failure)
 * reports its message, a service error its error code; kind names the request (21: the object
 * download).
 */
public final class ServerHelperManager implements Runnable {
    public final ClientException clientException;
    public final StatusCallback callback;
    public final ServiceException serviceException;
    public final int kind;

    public ServerHelperManager(ClientException clientException, StatusCallback callback,
                               ServiceException serviceException, int kind) {
        this.clientException = clientException;
        this.callback = callback;
        this.serviceException = serviceException;
        this.kind = kind;
    }

    @Override
    public void run() {
        String message = "download from oss error";
        int code = -1;
        if (clientException != null) {
            message = clientException.getMessage();
            FileLogger.logWarn("ossDownload", "downloadOssObject-下载失败：本地异常，如网络异常等，" + message);
        }
        if (serviceException != null) {
            code = serviceException.getStatusCode();
            message = serviceException.getErrorCode();
            FileLogger.logWarn("ossDownload", "downloadOssObject-下载失败：服务异常，" + message);
        }
        callback.onError2(code, message);
    }
}
