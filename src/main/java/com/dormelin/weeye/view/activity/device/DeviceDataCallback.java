/*
 * Serves two callers that pass differently typed data. As a device params callback, it stores the
 * received params on DeviceManager and on PairVideoPreviewActivity, then assigns video ids to
 * texture views. As an Rx source, it downloads an alarm image for CameraPlayActivity, decodes it
 * with the camera's serial number and extra data, writes it to the alert image directory and emits
 * the decoded bytes. The casts in each method assume the matching constructor arguments, so one
 * instance can serve only one of the two roles.
 */
package com.dormelin.weeye.view.activity.device;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.ppsplayer.PairTextureView;
import com.dormelin.utils.FenrofenMediaUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import app.encoding.StringFormatter;

import app.callback.device.DeviceParamsCallback;

import app.callback11.DeviceManager;

import app.util.StorageManager;

import app.device.FileLogger;
import app.device.SdkUtils;

import chunk.DataChunk;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

/**
 * Receives device params for PairVideoPreviewActivity, or downloads and stores alarm images for CameraPlayActivity.
 */
public final class DeviceDataCallback implements ObservableOnSubscribe, DeviceParamsCallback {
    public final BaseActivity activity;
    /**
     * Holds the vid list (an ArrayList) in the params role, or the image URL (a String) in the
     * download role.
     */
    public final Serializable data;
    /**
     * Holds the PairTextureView array in the params role, or, in the download role, the
     * DeviceAlarmMessage that receives the local image paths.
     */
    public final Serializable views;

    public DeviceDataCallback(BaseActivity baseActivity, Serializable serializable, Serializable serializable2) {
        this.activity = baseActivity;
        this.data = serializable;
        this.views = serializable2;
    }

    @Override
    public void onError2(int i, String str) {
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        // The params are stored on the shared DeviceManager as well as on the activity, so code
        // that reads DeviceManager also sees them.
        DeviceManager.getInstance().deviceParams = deviceParams;
        PairVideoPreviewActivity pairVideoPreviewActivity = (PairVideoPreviewActivity) this.activity;
        pairVideoPreviewActivity.deviceParams = deviceParams;
        pairVideoPreviewActivity.assignVidsToViews((ArrayList) this.data, (PairTextureView[]) this.views);
    }

    @Override
    public void subscribe(ObservableEmitter resultCallback) {
        DeviceAlarmMessage deviceAlarmMessage = (DeviceAlarmMessage) this.views;
        CameraPlayActivity cameraPlayActivity = (CameraPlayActivity) this.activity;
        String str = (String) this.data;
        boolean z;
        // The download blocks this subscribe call. Disposal is checked afterwards, so a subscriber
        // that cancelled in the meantime gets no item and no error.
        byte[] imageData = StorageManager.downloadImageSync(str);
        if (!resultCallback.isDisposed()) {
            String dirPath = StorageManager.getInstance().getAlertImageDir();
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // ".5656" files hold several alarm images
            if (str.contains(".5656")) {
                DataChunk[] parseMrAvAlarmImages = FenrofenMediaUtil.parseMrAvAlarmImages(imageData);
                if (parseMrAvAlarmImages == null) {
                    FileLogger.logWarn("tag", "downloadAlertImage multi fail: multiAlarmImages is null");
                    resultCallback.onError(new Throwable("multiAlarmImages is null"));
                    return;
                }
                byte[] bArr = null;
                int i = 0;
                // Each chunk is decoded separately. With one chunk, that chunk becomes image 1;
                // with more, an enabled chunk becomes image 1 and a disabled chunk becomes image
                // 2. Only image 1 bytes are emitted.
                for (DataChunk dataChunk : parseMrAvAlarmImages) {
                    Object[] decodeImage2 = SdkUtils.decodeImage(str, dataChunk.payload, cameraPlayActivity.deviceController.cameraInfo.getSnNum(), cameraPlayActivity.deviceController.cameraInfo.getExtra(), StorageManager.digestToSet(cameraPlayActivity.deviceController.cameraInfo.getSnNum()));
                    z = ((Boolean) decodeImage2[1]).booleanValue();
                    byte[] bArr2 = (byte[]) decodeImage2[0];
                    // The chunk version is inserted before the extension: URL alarm.jpg.5656 with
                    // version 2 gives the file name alarm_2.jpg. The URL must contain .jpg, or
                    // substring throws.
                    int indexOf = str.indexOf(".jpg");
                    File imageFile = StorageManager.getAlertImagePath(file, z, str.substring(0, indexOf) + "_" + dataChunk.version + str.substring(indexOf, indexOf + 4), bArr2);
                    if (resultCallback.isDisposed()) {
                        return;
                    }
                    if (imageFile != null) {
                        if (parseMrAvAlarmImages.length <= 1) {
                            deviceAlarmMessage.setImageUrl1(imageFile.getAbsolutePath());
                            bArr = bArr2;
                            i = 1;
                        } else if (!dataChunk.enabled) {
                            deviceAlarmMessage.setImageUrl2(imageFile.getAbsolutePath());
                        } else {
                            deviceAlarmMessage.setImageUrl1(imageFile.getAbsolutePath());
                            bArr = bArr2;
                            i = 1;
                        }
                    }
                    // A false decode flag ends the loop, so later chunks are neither decoded nor
                    // saved.
                    if (!z) {
                        break;
                    }
                }
                // i acts as a flag and is 1 only when some chunk was saved as image 1. If none
                // was, for example when only image 2 was written, an error is reported instead.
                if (i != 0) {
                    resultCallback.onNext(bArr);
                    return;
                } else {
                    StringFormatter.reportError("img file write error", resultCallback);
                    return;
                }
            }
            // Single image path: the whole download is decoded in one call.
            Object[] decodeImage3 = SdkUtils.decodeImage(str, imageData, cameraPlayActivity.deviceController.cameraInfo.getSnNum(), cameraPlayActivity.deviceController.cameraInfo.getExtra(), StorageManager.digestToSet(cameraPlayActivity.deviceController.cameraInfo.getSnNum()));
            boolean booleanValue = ((Boolean) decodeImage3[1]).booleanValue();
            byte[] decodeImage4 = (byte[]) decodeImage3[0];
            if (decodeImage4 == null) {
                StringFormatter.reportError("img file write error", resultCallback);
                return;
            }
            File savedFile = StorageManager.getAlertImagePath(file, booleanValue, str, decodeImage4);
            // A failed write still emits the decoded bytes; only setting the local path on the
            // alarm message is skipped.
            if (!resultCallback.isDisposed()) {
                if (savedFile != null) {
                    deviceAlarmMessage.setImageUrl1(savedFile.getAbsolutePath());
                }
                resultCallback.onNext(decodeImage4);
            }
        }
    }
}
