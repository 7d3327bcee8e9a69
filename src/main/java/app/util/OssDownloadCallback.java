/*
 * Handles completion of one OSS GetObject request queued by OssDownloadTask. In mode 0 the object
 * is an issue document written to <fileName>.json in the app's external files "reply" directory,
 * and the KEY_ISSUE_SOURCE preference is set false on success and true on any download or write
 * failure. In any other mode the object is an image written to the external cache directory as a
 * .png, and its failures are only logged. Both paths copy the stream in 1024-byte chunks and close
 * both streams in finally.
 */
package app.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.cloudconfig.CloudConfigLoader;
import com.fenrofen.cloudconfig.JsonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.core.BitmapUtils;
import app.device.FileLogger;
import app.text2.MiscUtils;

public final class OssDownloadCallback implements OSSCompletedCallback {

    // 0: issue document, otherwise image
    public final int mode;
    /**
     * Supplies the tag for every log line written here.
     */
    public final AppConfigManager manager;
    public final String url;
    public final String fileName;

    public OssDownloadCallback(AppConfigManager appConfigManager, String url, String fileName, int mode) {
        this.mode = mode;
        manager = appConfigManager;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public final void onFailure(OSSRequest oSSRequest, ClientException clientException, ServiceException serviceException) {
        // Client errors are local ones such as network faults, and service errors carry the
        // server's error code; each is logged when present.
        switch (mode) {
            case 0:
                String issueUrl = this.url;
                AppConfigManager appConfigManager = this.manager;
                if (clientException != null) {
                    FileLogger.logWarn(appConfigManager.tag, MiscUtils.newBuilderTriple("--->AppConfig--Download--Issue", issueUrl, "-下载失败：本地异常，如网络异常等，").append(clientException.getMessage()).toString());
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    FileLogger.logWarn(appConfigManager.tag, MiscUtils.newBuilderTriple("--->AppConfig--Download--Issue", issueUrl, "-下载失败：服务异常，").append(serviceException.getErrorCode()).toString());
                }
                // Written for any issue failure, whether client, service or both; a completed
                // download in onSuccess writes false instead.
                FenrofenApplication.instance.getSharedPreferences("KEY_SP_NAME", 0).edit().putBoolean("KEY_ISSUE_SOURCE", true).apply();
                return;
            default:
                String imageUrl = this.url;
                AppConfigManager configManager = this.manager;
                if (clientException != null) {
                    FileLogger.logWarn(configManager.tag, MiscUtils.newBuilderTriple("ossDownloadImage", imageUrl, "-下载失败：本地异常，如网络异常等，").append(clientException.getMessage()).toString());
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    FileLogger.logWarn(configManager.tag, MiscUtils.newBuilderTriple("ossDownloadImage", imageUrl, "-下载失败：服务异常，").append(serviceException.getErrorCode()).toString());
                    // This return ends the image branch just as falling through would; nothing
                    // beyond logging happens on an image failure.
                    return;
                }
        }
    }

    @Override
    public final void onSuccess(OSSRequest oSSRequest, OSSResult oSSResult) {
        switch (mode) {
            case 0:
                GetObjectResult getObjectResult = (GetObjectResult) oSSResult;
                FileLogger.logWarn(manager.tag, "--->AppConfig--Download--Issue--Success: " + this.url + "--RequestId:" + getObjectResult.getRequestId());
                CloudConfigLoader loader = JsonUtil.loader;
                Context context = FenrofenApplication.instance;
                InputStream inference = getObjectResult.getObjectContent();
                String fileName = this.fileName;
                // The file is written while holding the monitor of the shared JsonUtil.loader, so
                // any code that synchronizes on that same loader never sees the file mid-write.
                synchronized (loader) {
                    File file = context.getExternalFilesDir("reply");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The saved name is the locale directory passed in by OssDownloadTask, so
                    // "pt-rBR" becomes pt-rBR.json.
                    File jsonFile = new File(file, fileName + ".json");
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(jsonFile);
                        // Copies until read returns -1, writing only the len bytes each read
                        // filled.
                        byte[] buf = new byte[1024];
                        while (true) {
                            int len = inference.read(buf);
                            if (len == -1) {
                                break;
                            }
                            fileOutputStream.write(buf, 0, len);
                        }
                        inference.close();
                        fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        jsonFile.delete();
                        FenrofenApplication.instance.getSharedPreferences("KEY_SP_NAME", 0).edit().putBoolean("KEY_ISSUE_SOURCE", true).apply();
                        return;
                    } finally {
                        BitmapUtils.closeQuietly(inference);
                        BitmapUtils.closeQuietly(fileOutputStream);
                    }
                }
                // Reached only when the copy completed, since the catch returns; it is written
                // after the lock is released.
                FenrofenApplication.instance.getSharedPreferences("KEY_SP_NAME", 0).edit().putBoolean("KEY_ISSUE_SOURCE", false).apply();
                return;
            default:
                GetObjectResult imageResult = (GetObjectResult) oSSResult;
                FileLogger.logWarn(manager.tag, "ossDownloadImage:" + this.url + "-下载成功:RequestId:" + imageResult.getRequestId());
                Context appContext = FenrofenApplication.instance;
                InputStream imageStream = imageResult.getObjectContent();
                String imageName = this.fileName;
                File cacheDir = appContext.getExternalCacheDir();
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                // The image is named from fileName and ".png" inside the external cache directory,
                // which is created above if missing.
                File imageFile = new File(cacheDir, MiscUtils.concat(imageName, ".png"));
                FileOutputStream imageOutput = null;
                try {
                    imageOutput = new FileOutputStream(imageFile);
                    byte[] imageBuf = new byte[1024];
                    while (true) {
                        int imageLen = imageStream.read(imageBuf);
                        if (imageLen == -1) {
                            // The streams are closed here at end of stream; on an exception the
                            // finally block closes them.
                            imageStream.close();
                            imageOutput.close();
                            return;
                        }
                        imageOutput.write(imageBuf, 0, imageLen);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    BitmapUtils.closeQuietly(imageStream);
                    BitmapUtils.closeQuietly(imageOutput);
                }
        }
    }
}
