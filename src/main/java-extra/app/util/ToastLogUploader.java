package app.util;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

import app.encoding.StringFormatter;

import app.device.FileLogger;

import io.reactivex.ObservableEmitter;

import app.dispatch5.MultiModeCallback;

/**
 * Second copy of ToastLogUploader, outside the build: its OSS log-upload role (the
 * OSSCompletedCallback answers and the constructor that builds it), which no file constructs; the
 * app's log upload answers through SettingsStore (ActionDispatcher). The success answer reads a
 * DeviceAddCallbackB and ApiCallback.delegate, which exist nowhere.
 */
public final class ToastLogUploader implements OSSCompletedCallback {

    private final Object toast;
    private final Object context;
    private final Object handler;

    @Override
    public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // Casts the request without using it, so a request of another type throws
        // ClassCastException here.
        PutObjectRequest putRequest = (PutObjectRequest) request;
        // This default text is reported only when clientExcepion is null; a service error alone
        // keeps it.
        String message = "upload to oss error";
        if (clientExcepion != null) {
            message = clientExcepion.getMessage();
            FileLogger.logWarn("uploadZipEncryptedLog", "ossUploadLogFiles-上传失败：本地异常，如网络异常等，" + clientExcepion.getMessage());
            clientExcepion.printStackTrace();
        }
        if (serviceException != null) {
            FileLogger.logWarn("uploadZipEncryptedLog", "ossUploadLogFiles-上传失败：服务异常，" + serviceException.getErrorCode());
        }
        // Failure reaches the ObservableEmitter held in the context field; only valid for instances
        // built with the upload constructor.
        StringFormatter.reportError(message, (ObservableEmitter) this.context);
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        PutObjectRequest putRequest = (PutObjectRequest) request;
        FileLogger.logWarn("uploadZipEncryptedLog", "ossUploadLogFiles-上传成功:RequestId:" + ((PutObjectResult) result).getRequestId());

        // Upload role only: the toast field holds the MultiModeCallback passed to the
        // three-argument constructor.
        MultiModeCallback callback = (MultiModeCallback) this.toast;
        // The JNI and Android log folders sit under the delegate's root path; the third folder
        // comes from getLogPath.
        File jniLogDir = new File(((DeviceAddCallbackB) ((com.elvifen.module_add_device.view.ApiCallback) callback.target).delegate).getRootPath() + "/AndroidJNI");
        File androidLogDir = new File(((DeviceAddCallbackB) ((com.elvifen.module_add_device.view.ApiCallback) callback.target).delegate).getRootPath() + "/AndroidLog");
        File otherLogDir = new File(((DeviceAddCallbackB) ((com.elvifen.module_add_device.view.ApiCallback) callback.target).delegate).getLogPath());

        // Local logs are deleted only after the server confirms the upload, so a failed upload
        // keeps them for a retry.
        StorageManager.deleteRecursively(jniLogDir);
        StorageManager.deleteRecursively(androidLogDir);
        StorageManager.deleteRecursively(otherLogDir);
        ((ObservableEmitter) this.context).onNext((File) this.handler);
    }

    /**
     * Upload-role constructor; the field names do not match what is stored here.
     */
    public ToastLogUploader(MultiModeCallback callback, ObservableEmitter resultCallback, File logFile) {
        this.toast = callback;
        this.context = resultCallback;
        this.handler = logFile;
    }
}
