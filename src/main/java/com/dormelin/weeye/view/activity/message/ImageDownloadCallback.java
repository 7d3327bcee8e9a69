/*
 * On subscribe, downloads the image at url, decodes it with the activity's serial number and extra
 * info, and writes it under the alert image directory. It then points the first alarm message at
 * the local file and emits the decoded bytes. The emitter's disposed state is checked after the
 * download and again after the write, so a disposed subscriber gets no emission. Only onNext or
 * the error report is used; the stream is not completed here.
 */
package com.dormelin.weeye.view.activity.message;

import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import java.io.File;

import app.device.FileLogger;

import app.device.SdkUtils;

import app.encoding.StringFormatter;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

import app.util.StorageManager;

public final class ImageDownloadCallback implements ObservableOnSubscribe {
    public final ImagePagerActivity.SamplePagerAdapter adapter;
    public final String url;

    public ImageDownloadCallback(ImagePagerActivity.SamplePagerAdapter samplePagerAdapter, String imageUrl) {
        this.adapter = samplePagerAdapter;
        this.url = imageUrl;
    }

    @Override
    public final void subscribe(ObservableEmitter resultCallback) {
        ImagePagerActivity.SamplePagerAdapter pagerAdapter = this.adapter;
        byte[] ObjectSize = StorageManager.downloadImageSync(url);

        FileLogger.logInfo("hd---1", ObjectSize.length + "");

        if (!resultCallback.isDisposed()) {
            ImagePagerActivity activity = pagerAdapter.activity;
            Object[] decoded = SdkUtils.decodeImage(url, ObjectSize, activity.serialNumber, activity.extraInfo, StorageManager.digestToSet(activity.serialNumber));

            // decoded[0] holds the image bytes and decoded[1] a flag that is passed on to
            // getAlertImagePath.
            boolean decodedFlag = (Boolean) decoded[1];
            byte[] DataArray = (byte[])decoded[0];

            // If decoding gives no bytes, the error is reported through the emitter and nothing is
            // written or emitted.
            if (DataArray == null) {
                StringFormatter.reportError("img file write error", resultCallback);
                return;
            }

            String dirPath = StorageManager.getInstance().getAlertImageDir();
            File file_that = new File(dirPath);
            // mkdirs also creates any missing parent directories of the alert image directory.
            if (!file_that.exists()) {
                file_that.mkdirs();
            }

            file_that = StorageManager.getAlertImagePath(file_that, decodedFlag, url, DataArray);
            if (!resultCallback.isDisposed()) {
                // Only message 0 is updated, whatever page is shown. If no file is returned, the
                // message keeps its old URL but the bytes are still emitted.
                if (file_that != null) {
                    ((DeviceAlarmMessage) pagerAdapter.activity.alarmMessages.get(0)).setImageUrl1(file_that.getAbsolutePath());
                }
                resultCallback.onNext(DataArray);
            }
        }
        else {
            return;
        }
    }
}
