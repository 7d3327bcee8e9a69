/*
 * Receives the result of an OSS token request for AppConfigManager. Failures are forwarded with
 * the manager's tag to CommonHelper.sendWithLabel. A success starts a new thread running
 * OssDownloadTask with the response and with the download flags and image map given at
 * construction.
 */
package app.util;

import java.util.HashMap;

import app.callback.device.TextCallback;
import app.devicesetup.adapter.CommonHelper;

import app.device.FileLogger;

public final class TokenCallback implements TextCallback {
    public final AppConfigManager manager;
    public final boolean downloadIssue;
    public final boolean downloadImages;
    public final HashMap imageUrls;

    public TokenCallback(AppConfigManager appConfigManager, boolean downloadIssue, boolean downloadImages, HashMap imageUrls) {
        this.manager = appConfigManager;
        this.downloadIssue = downloadIssue;
        this.downloadImages = downloadImages;
        this.imageUrls = imageUrls;
    }

    @Override
    public final void onError(int i, String message) {
        CommonHelper.sendWithLabel("--->AppConfig--getCloudResourceOssToken--Failed: ",",", i, message, this.manager.tag);
    }

    @Override
    public final void onSuccess(String response) {
        // the response carries temporary credentials, so it is not logged
        FileLogger.logWarn(this.manager.tag, "--->AppConfig--getCloudResourceOssToken: received");
        // A fresh thread is started for each success, so the client setup and request queuing
        // never run on the calling thread.
        new Thread(new OssDownloadTask(this, response, this.downloadIssue, this.downloadImages, this.imageUrls)).start();
    }
}
