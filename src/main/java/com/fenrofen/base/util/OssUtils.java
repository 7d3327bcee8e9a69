package com.fenrofen.base.util;

/**
 * The customer-service side of object storage: which provider holds a conversation's pictures and
 * videos. Type 1 of the server's answer is Aliyun OSS, any other AWS S3 (see the customer
 * service adapters and presenter, which choose it from that type).
 */
public class OssUtils {

    /** The storage provider that a file's key is resolved against. */
    public enum OssType {
        ALI,
        AWS
    }

    /** Which part of the app a stored file belongs to; it decides the folder of the file's key. */
    public enum OssInterfaceType {
        CustomerService
    }

    /**
     * The key under which a customer-service file is uploaded: the user's customer-service folder
     * and the local file's name, as app.util.OssUtils.buildObjectKey forms it.
     */
    public static String getCustomerOssObjectName(OssInterfaceType type, String localPath) {
        return app.util.OssUtils.buildObjectKey(localPath);
    }

    /**
     * Downloads a customer-service file by its key from the given provider, through
     * app.util.OssUtils.fetchOssObject (whose type is 1-based: 1 = Aliyun, 2 = AWS): the local path
     * goes to onFinish, the percentage to onProgress, an error to onFailed.
     */
    public static void downloadOssImage(OssType type, String key, com.fenrofen.sdk.callback.IDownloadCallback callback) {
        app.util.OssUtils.fetchOssObject(type.ordinal() + 1, key, new app.callback.device.StatusCallback() {
            @Override
            public void onCode2(int code) {
                callback.onProgress(code);
            }

            @Override
            public void onError2(int code, String message) {
                callback.onFailed(code, message);
            }

            @Override
            public void onMessage(String msg) {
                callback.onFinish(msg);
            }
        });
    }

    /**
     * Uploads a customer-service file under objectKey to the given provider, through
     * app.util.OssUtils.uploadFile (1-based type, as downloadOssImage): the object key goes to
     * onSuccess, an error to onFailed.
     */
    public static void upLoadCustomerOss(OssType type, java.io.File file, String objectKey,
            com.fenrofen.sdk.callback.IBaseModelCallback<String> callback) {
        app.util.OssUtils.uploadFile(type.ordinal() + 1, file, objectKey, new app.callback.device.ObjectCallback() {
            @Override
            public void onError2(int code, String message) {
                callback.onFailed(code, message);
            }

            @Override
            public void onData(Object obj) {
                callback.onSuccess((String) obj);
            }
        });
    }
}
