package app.util;

import app.text2.MiscUtils;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.camera2.internal.o00O0O_2;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.ALiOssObject;
import com.fenrofen.base.entity.app_bean.AwsOssObject;

import java.io.File;

import app.devicesetup.adapter.CommonHelper;

import app.callback11.DeviceManager;

import app.callback.device.ObjectCallback;
import app.callback.device.StatusCallback;

import app.device.name.DateSeekTask;

/**
 * Helper utilities for fetching Alibaba Cloud and AWS object storage credentials
 * and preparing upload clients.
 *
 * <p>Holds cached tokens and exposes convenience methods to build the OSS
 * client, construct object keys, and request upload credentials.</p>
 *
 * <p>Main members:</p>
 * <ul>
 *   <li>{@link #getAliCredential(ObjectCallback)} / {@link #getAwsCredential(ObjectCallback)} –
 *       return cached credentials or refresh them through {@link app.callback11.DeviceManager}.</li>
 *   <li>{@link #createAliClient(ALiOssObject)} – build {@link com.alibaba.sdk.android.oss.OSSClient}
 *       with STS credentials and endpoint.</li>
 *   <li>{@link #buildObjectKey(String)} – prefix the file name of the given path
 *       with a user-specific directory.</li>
 *   <li>{@link #uploadFile(int, File, String, ObjectCallback)} /
 *       {@link #fetchOssObject(int, String, StatusCallback)} – helpers for
 *       interacting with the corresponding object storage vendor.</li>
 * </ul>
 */
public abstract class OssUtils {

    /**
     * Stays 0 until set, so the first call always refreshes the credential.
     */
    public static long aliTokenTime;         // when aliCredential was cached
    public static long awsTokenTime;         // when awsCredential was cached
    public static ALiOssObject aliCredential;
    public static AwsOssObject awsCredential;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OSSClient createAliClient(ALiOssObject aliOssObject) {
        OSSStsTokenCredentialProvider credentialProvider =
                new OSSStsTokenCredentialProvider(
                        aliOssObject.ak,
                        aliOssObject.sk,
                        aliOssObject.token);
        ClientConfiguration conf = new ClientConfiguration();
        // 15 s connect and socket timeouts, at most 5 concurrent requests and 2 retries per failed
        // request.
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        return new OSSClient(FenrofenApplication.instance, aliOssObject.endpoint, credentialProvider, conf);
    }

    public static void fetchOssObject(int ossType, String key, StatusCallback callback) {
        // Only mapped values 0 (Aliyun) and 1 (AWS) do anything; any other value is silently
        // ignored and the callback is never called.
        switch (o00O0O_2.OooOOO0(ossType)) {
            case 1: // AWS
                getAwsCredential(new OssProgressListener(key, callback));
                break;
            case 0: // Aliyun
                getAliCredential(new DateSeekTask(14, key, callback));
                break;
        }
    }

    public static void getAliCredential(ObjectCallback callback) {
        // Cached credentials are reused for 30 minutes (1,800,000 ms); after that a new token is
        // requested.
        if (System.currentTimeMillis() - aliTokenTime < 30 * 60 * 1000) {
            callback.onData(aliCredential);
            return;
        }
        DeviceManager.getInstance().getOssUploadToken(null, new OssConfigCallback(callback, 2));
    }

    public static String buildObjectKey(String posterName) {
        long userId = CommonHelper.getUserId();
        // The user-id folder prefix is added only when the mapped type 1 is 0; otherwise the key
        // is just the file name.
        String prefix = o00O0O_2.OooOOO0(1) != 0 ? "" : "cs/" + userId + "/";
        // Keeps only the text after the last "/", so "a/b/c.jpg" becomes "c.jpg"; a trailing "/"
        // gives an index error.
        String[] segments = posterName.split("/");
        return MiscUtils.newBuilderOf(prefix)
                .append(segments[segments.length - 1])
                .toString();
    }

    /**
     * Always requests a fresh token and never uses the 30-minute cache.
     */
    public static void uploadFile(int ossType, File file, String objectKey, ObjectCallback callback) {
        switch (o00O0O_2.OooOOO0(ossType)) {
            case 1: // AWS
                DeviceManager.getInstance().getS3StsToken(new OssConfigCallback(callback, objectKey, file));
                break;
            case 0: // Aliyun
                DeviceManager.getInstance().getOssUploadToken(null, new AliOssConfigCallback(callback, objectKey, file));
                break;
        }
    }

    public static void getAwsCredential(ObjectCallback callback) {
        if (System.currentTimeMillis() - awsTokenTime < 30 * 60 * 1000) {
            callback.onData(awsCredential);
            return;
        }
        DeviceManager.getInstance().getS3StsToken(new OssConfigCallback(callback, 0));
    }
}
