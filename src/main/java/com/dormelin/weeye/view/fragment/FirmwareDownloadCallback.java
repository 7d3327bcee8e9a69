package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.DeviceUpgradeInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.device.FileLogger;
import io.reactivex.ObservableEmitter;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Download of a hunting camera's new firmware found by the home list's update check
 * (ActionCallback.onUpgradeInfo): the body is written to the version's ".bin" file in the
 * device's firmware folder, and a ".temp" file of the same version marks the download as
 * complete (CommonUtils2.getLocalFirmwareUpdate offers an update only when it exists). Either way
 * the upgrade info is handed to the check's emitter, so the zip of all devices completes.
 */
public final class FirmwareDownloadCallback implements Callback {
    public final ActionCallback owner;
    public final String url;
    public final File file;
    public final DeviceUpgradeInfo upgradeInfo;

    public FirmwareDownloadCallback(ActionCallback owner, String url, File file, DeviceUpgradeInfo upgradeInfo) {
        this.owner = owner;
        this.url = url;
        this.file = file;
        this.upgradeInfo = upgradeInfo;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        FileLogger.logWarn("dealHuntingUpdate", "download failed url=" + url + " " + e.getMessage());
        if (file.exists()) {
            file.delete();
        }
        ((ObservableEmitter) owner.payload).onNext(upgradeInfo);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            response.close();
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            new File(file.getParent(), upgradeInfo.getNewVersion() + ".temp").createNewFile();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        FileLogger.logWarn("dealHuntingUpdate", "download success path=" + file.getPath());
        ((ObservableEmitter) owner.payload).onNext(upgradeInfo);
    }
}
