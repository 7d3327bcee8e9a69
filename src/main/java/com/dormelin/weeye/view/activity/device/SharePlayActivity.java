/*
 * Serves as both an Observable source and a result callback for the cloud short-video screen. On
 * subscribe it downloads the alarm image at imageUrl, decodes it with the camera's serial number,
 * and saves it under the alert image directory. It records the saved paths on the model's alarm
 * message and emits the decoded bytes. URLs containing ".5656" hold several image chunks, each
 * decoded and saved under its own name. Otherwise a single image is decoded. As a result callback,
 * each failure or success posts a runnable to the main thread, with mode choosing the runnable's
 * code.
 */
package com.dormelin.weeye.view.activity.device;

import com.dormelin.utils.FenrofenExecutors;
import com.dormelin.utils.FenrofenMediaUtil;

import java.io.File;

import app.util.StorageManager;

import app.device.FileLogger;
import app.device.SdkUtils;

import app.encoding.StringFormatter;

import chunk.DataChunk;

import app.callback14.ResultCallback;

import io.reactivex.ObservableEmitter;

import io.reactivex.ObservableOnSubscribe;

public final class SharePlayActivity implements ObservableOnSubscribe, ResultCallback {
    public final CloudShortVideoActivity activity;
    public final String imageUrl;
    public final int mode;

    public SharePlayActivity(CloudShortVideoActivity activity, String str, int i) {
        this.mode = i;
        this.activity = activity;
        this.imageUrl = str;
    }

    @Override
    public void subscribe(ObservableEmitter callback) {
        // The download is synchronous and runs on whatever thread subscribes.
        byte[] bytes = StorageManager.downloadImageSync(this.imageUrl);
        // Once disposed, the work stops without emitting; the same check is repeated after each
        // file save.
        if (callback.isDisposed()) {
            return;
        }
        String alertImageDir = StorageManager.getInstance().getAlertImageDir();
        File file = new File(alertImageDir);
        // The alert directory is created on demand.
        if (!file.exists()) {
            file.mkdirs();
        }
        if (this.imageUrl.contains(".5656")) {
            DataChunk[] parseResult = FenrofenMediaUtil.parseMrAvAlarmImages(bytes);
            // A null parse ends the stream with onError. No files are written.
            if (parseResult == null) {
                FileLogger.logWarn("tag", "downloadAlertImage multi fail: multiAlarmImages is null");
                callback.onError(new Throwable("multiAlarmImages is null"));
                return;
            }
            boolean imageHandled = false;
            byte[] handledImageBytes = null;
            boolean firstImageSet = false;
            boolean secondImageSet = false;
            int firstImageIndex = -1;
            for (int i2 = 0; i2 < parseResult.length; i2++) {
                DataChunk alarmParseWrapper = parseResult[i2];
                // decodeImage returns the decoded bytes at index 0 and a Boolean at index 1. The
                // Boolean is passed to the save call and also decides below whether the loop
                // continues.
                Object[] decodeImage = SdkUtils.decodeImage(this.imageUrl, alarmParseWrapper.payload, this.activity.cloudModel.cameraInfo.getSnNum(),
                        this.activity.cloudModel.cameraInfo.getExtra(), StorageManager.digestToSet(this.activity.cloudModel.cameraInfo.getSnNum()));
                boolean booleanValue = (Boolean) decodeImage[1];
                byte[] imageBytes = (byte[]) decodeImage[0];
                String url = this.imageUrl;
                int indexOf = url.indexOf(".jpg");
                String baseUrl = this.imageUrl;
                int extensionEnd = indexOf + 4;
                // Expects the URL to contain ".jpg". Example: "dir/x.jpg.5656" with chunk version
                // 2 gives index 5 and the name "dir/x_2.jpg".
                File saveAlertImage = StorageManager.getAlertImagePath(file, booleanValue, baseUrl.substring(0, indexOf) + "_" + alarmParseWrapper.version + baseUrl.substring(indexOf, extensionEnd), imageBytes);
                if (callback.isDisposed()) {
                    return;
                }
                if (saveAlertImage != null) {
                    // With several chunks, the first enabled one becomes image 1 and supplies the
                    // emitted bytes. The first other chunk with a different version becomes image
                    // 2. Example: chunks disabled v0 then enabled v1 give image 2 from v0 and
                    // image 1 from v1.
                    if (parseResult.length > 1) {
                        if (alarmParseWrapper.enabled && !firstImageSet) {
                            firstImageIndex = alarmParseWrapper.version;
                            this.activity.cloudModel.alarmMessage.setImageUrl1(saveAlertImage.getAbsolutePath());
                            handledImageBytes = imageBytes;
                            imageHandled = true;
                            firstImageSet = true;
                        } else if (firstImageIndex != alarmParseWrapper.version && !secondImageSet) {
                            this.activity.cloudModel.alarmMessage.setImageUrl2(saveAlertImage.getAbsolutePath());
                            secondImageSet = true;
                        }
                    } else {
                        this.activity.cloudModel.alarmMessage.setImageUrl1(saveAlertImage.getAbsolutePath());
                        handledImageBytes = imageBytes;
                        imageHandled = true;
                    }
                }
                // A false flag from decodeImage stops the loop, leaving later chunks unprocessed.
                if (!booleanValue) {
                    break;
                }
            }
            byte[] resultBytes = handledImageBytes;
            // Only image 1's bytes are emitted. If no chunk was saved as image 1, an error is
            // reported instead.
            if (imageHandled) {
                callback.onNext(resultBytes);
                return;
            }
            StringFormatter.reportError("img file write error", callback);
            return;
        }
        Object[] decodeImage2 = SdkUtils.decodeImage(this.imageUrl, bytes, this.activity.cloudModel.cameraInfo.getSnNum(),
                this.activity.cloudModel.cameraInfo.getExtra(), StorageManager.digestToSet(this.activity.cloudModel.cameraInfo.getSnNum()));
        boolean booleanValue2 = (Boolean) decodeImage2[1];
        byte[] decodedBytes = (byte[]) decodeImage2[0];
        // Missing decoded bytes are reported as a write error and nothing is saved.
        if (decodedBytes == null) {
            StringFormatter.reportError("img file write error", callback);
            return;
        }
        File saveAlertImage2 = StorageManager.getAlertImagePath(file, booleanValue2, this.imageUrl, decodedBytes);
        if (callback.isDisposed()) {
            return;
        }
        // A failed save still emits the bytes but leaves the alarm message's image URL unchanged.
        if (saveAlertImage2 != null) {
            this.activity.cloudModel.alarmMessage.setImageUrl1(saveAlertImage2.getAbsolutePath());
        }
        callback.onNext(decodedBytes);
    }

    @Override
    public void onFailure() {
        // Mode 1 maps to runnable code 0 and mode 2 to code 1. Any other mode maps to code 2.
        switch (this.mode) {
            case 1:
                FenrofenExecutors.runOnMainThread(new DeviceActionRunnable(this, 0));
                return;
            case 2:
                FenrofenExecutors.runOnMainThread(new DeviceActionRunnable(this, 1));
                return;
            default:
                FenrofenExecutors.runOnMainThread(new DeviceActionRunnable(this, 2));
                return;
        }
    }

    @Override
    public void onSuccess(String str) {
        // The same mode mapping as onFailure, with the result string passed along.
        switch (this.mode) {
            case 1:
                FenrofenExecutors.runOnMainThread(new DeviceUiUpdateRunnable(this, str, 0));
                return;
            case 2:
                FenrofenExecutors.runOnMainThread(new DeviceUiUpdateRunnable(this, str, 1));
                return;
            default:
                FenrofenExecutors.runOnMainThread(new DeviceUiUpdateRunnable(this, str, 2));
                return;
        }
    }
}
