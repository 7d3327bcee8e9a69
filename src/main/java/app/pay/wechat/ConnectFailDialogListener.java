package app.pay.wechat;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fenrofen.base.entity.app_bean.ALiOssObject;

import java.io.File;

import app.callback.device.ObjectCallback;
import app.device.FileLogger;
import app.util.OssUtils;

/**
 * The Ali OSS upload that AliOssConfigCallback starts on its own thread once the STS config has
 * arrived: the file goes into the config's bucket under objectKey. The result is handed to the
 * callback on the main thread: onData with the object key on success, onError2 with -1 and the
 * exception's message on failure.
 */
public final class ConnectFailDialogListener implements Runnable {
    public final int kind;
    public final ALiOssObject ossObject;
    public final String objectKey;
    public final File file;
    public final ObjectCallback callback;

    public ConnectFailDialogListener(ALiOssObject ossObject, String objectKey, File file, ObjectCallback callback, int kind) {
        this.kind = kind;
        this.ossObject = ossObject;
        this.objectKey = objectKey;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The caller already runs this on a worker thread, so the blocking put is used here.
        OSSClient client = OssUtils.createAliClient(this.ossObject);
        PutObjectRequest request = new PutObjectRequest(this.ossObject.bucket, this.objectKey, this.file.getPath());
        final String error;
        try {
            client.putObject(request);
            FileLogger.logWarn("TAG", "--->uploadFile--OSS success: " + this.objectKey);
            OssUtils.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onData(objectKey);
                }
            });
            return;
        } catch (ClientException e) {
            error = e.getMessage();
        } catch (ServiceException e) {
            error = e.getErrorCode();
        }
        FileLogger.logWarn("TAG", "--->uploadFile--OSS failed: " + error);
        OssUtils.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError2(-1, error);
            }
        });
    }
}
