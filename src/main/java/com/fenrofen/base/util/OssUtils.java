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
     * Saves the first frame of a customer-service video, found by its key on the given provider,
     * as a JPEG in the user's first-frame folder, as app.util.VideoThumbnailTask does: the video is
     * read through a URL signed for an hour, and the picture takes the key's file name with .jpg
     * for .mp4. Runs on its own thread; the saved path goes to onSuccess, an error to onFailed.
     */
    public static void downloadVideoFirstFrame(OssType type, String key,
            com.fenrofen.sdk.callback.IBaseModelCallback<String> callback) {
        app.callback.device.ObjectCallback credentialCallback = new app.callback.device.ObjectCallback() {
            @Override
            public void onError2(int code, String message) {
                callback.onFailed(code, message);
            }

            @Override
            public void onData(Object obj) {
                new Thread(() -> {
                    try {
                        String url;
                        if (type == OssType.ALI) {
                            com.fenrofen.base.entity.app_bean.ALiOssObject ali = (com.fenrofen.base.entity.app_bean.ALiOssObject) obj;
                            url = app.util.OssUtils.createAliClient(ali).presignConstrainedObjectURL(ali.bucket, key, 3600L);
                        } else {
                            com.fenrofen.base.entity.app_bean.AwsOssObject aws = (com.fenrofen.base.entity.app_bean.AwsOssObject) obj;
                            com.amazonaws.services.s3.AmazonS3Client client = new com.amazonaws.services.s3.AmazonS3Client(
                                    new com.amazonaws.auth.BasicSessionCredentials(aws.ak, aws.sk, aws.token),
                                    com.amazonaws.regions.Region.getRegion(aws.region));
                            client.setEndpoint(aws.endpoint);
                            url = client.generatePresignedUrl(aws.bucket, key, new java.util.Date(System.currentTimeMillis() + 3600000L)).toString();
                        }
                        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
                        android.graphics.Bitmap bitmap;
                        try {
                            retriever.setDataSource(url, new java.util.HashMap<String, String>());
                            bitmap = retriever.getFrameAtTime();
                        } finally {
                            retriever.release();
                        }
                        String dir = app.util.StorageManager.getFirstFrameDir(com.fenrofen.base.app.FenrofenApplication.instance);
                        new java.io.File(dir).mkdirs();
                        String[] segments = key.split("/");
                        String path = dir + segments[segments.length - 1].split("\\.mp4")[0] + ".jpg";
                        try (java.io.BufferedOutputStream out = new java.io.BufferedOutputStream(new java.io.FileOutputStream(path))) {
                            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
                            out.flush();
                        }
                        callback.onSuccess(path);
                    } catch (Exception e) {
                        callback.onFailed(-1, e.getMessage());
                    }
                }).start();
            }
        };
        if (type == OssType.ALI) {
            app.util.OssUtils.getAliCredential(credentialCallback);
        } else {
            app.util.OssUtils.getAwsCredential(credentialCallback);
        }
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
