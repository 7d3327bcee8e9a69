/*
 * Runs the cloud-clip export work for CloudShortVideoActivity. An instance plays one of two roles.
 * As a UI listener it starts work or opens a dialog, and as an ObservableOnSubscribe it does the
 * blocking work. onValueChanged builds a second instance with actionType 5 and subscribes it on
 * the IO scheduler. It observes on the main thread so the consumers may touch views. The
 * conversion branches read the activity's cloud model and emit a list of File objects, or report
 * an error when conversion returns no paths.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import app.encoding.StringFormatter;
import app.core.VideoProcessor;
import app.playback.CloudPlaybackController;
import app.zaldavo.EventVideoPresenter;
import app.device.SdkUtils;
import app.text2.MiscUtils;
import app.util.StorageManager;
import app.util.ChoiceDialogListener;
import app.util.DialogUtils;

import com.fenrofen.base.view.widget.OnValueChangedListener;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import provider.SchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * dateTag and timeTag identify the cloud clip. actionType picks the branch subscribe() runs.
 */
public final class CloudVideoExportTask implements
        OnValueChangedListener,
        ChoiceDialogListener, ObservableOnSubscribe {

    /**
     * Used only by subscribe(): 2, 4 and any unlisted value convert the clip, while 3 saves
     * snapshots.
     */
    public final int actionType;
    public final CloudShortVideoActivity activity;
    public final String dateTag;
    public final String timeTag;

    public CloudVideoExportTask(CloudShortVideoActivity activity, String dateTag, String timeTag, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.dateTag = dateTag;
        this.timeTag = timeTag;
    }

    /**
     * Builds the clip files on a background thread and hands the result to
     * DeleteConfirmListener, errors to ActivityHolder.
     */
    @Override
    public void onValueChanged(int i) {
        CloudShortVideoActivity $this = activity;
        // On error, the default branch of ActivityHolder.accept() re-enables the button and shows
        // a failure toast.
        $this.tvShare.setEnabled(false);
        // actionType 5 falls through to the default branch of subscribe(), which converts the
        // clip.
        CloudVideoExportTask task = new CloudVideoExportTask($this, dateTag, timeTag, 5);
        // The disposable is kept on the activity so the running share can be disposed through it.
        // The value i reaches DeleteConfirmListener, not the task.
        $this.shareDisposable = Observable.create(task).subscribeOn(SchedulerProvider.IO)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new DeleteConfirmListener($this, i, 0),
                        new ActivityHolder($this, 8));
    }

    /**
     * Dismisses the input dialog and opens the follow-up dialog for this clip.
     */
    @Override
    public void onChoice(DialogInterface dialogInterface, String... strArr) {
        int i = CloudShortVideoActivity.DEFAULT_MODE;
        // The 9 given to ActivityHolder matters only in accept(), where it would reach the default
        // branch; its onChoice does not read actionType.
        dialogInterface.dismiss();
        CloudShortVideoActivity $this = activity;
        ActivityHolder activityHolder = new ActivityHolder($this, 9);
        DialogUtils.showPasswordUpdateDialog($this, dateTag, timeTag, activityHolder);
    }

    /**
     * Case 3 saves the two snapshots to the gallery; the other cases convert
     * the cloud clip and emit the resulting files.
     */
    @Override
    public void subscribe(ObservableEmitter resultCallback) {
        // Exceptions thrown in this method, such as from a null cameraInfo, are turned by
        // Observable.create into onError and reach the error consumer.
        switch (actionType) {
            case 2: {
                CloudShortVideoActivity $this = activity;
                EventVideoPresenter cloudModel = $this.cloudModel;
                String str = "";
                int i = -1;
                // Without a playback controller the conversion gets an empty key and version -1.
                CloudPlaybackController videoController = cloudModel.videoController;
                if (videoController != null) {
                    str = videoController.curKey;
                    i = videoController.encVersion;
                }
                String[] convertMultiCloudFiles = VideoProcessor.convertMultiCloudFiles(
                        activity.cloudModel.cameraInfo.getSnNum(), dateTag, timeTag, i, str,
                        SdkUtils.parseMscIndexes($this.cloudModel.cameraInfo));
                // A null result is reported as an error with the message "path is null". A
                // non-null array, even an empty one, is emitted as a list in the same order.
                if (convertMultiCloudFiles != null) {
                    ArrayList arrayList = new ArrayList();
                    for (String str2 : convertMultiCloudFiles) {
                        arrayList.add(new File(str2));
                    }
                    resultCallback.onNext(arrayList);
                    return;
                }
                StringFormatter.reportError("path is null", resultCallback);
                return;
            }

            case 3: {
                CloudShortVideoActivity $this2 = activity;
                // streamIndexes sets how many target names are built. tagNames must be at least
                // that long, and the copies below use only entries 0 and 1.
                int[] iArr = $this2.streamIndexes;
                String deviceID = $this2.cloudModel.cameraInfo.getDeviceID();
                String[] strArr = $this2.tagNames;
                String screenshotsVideosDir = StorageManager.getInstance().getScreenshotsVideosDir();
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    // Runs on every pass, though the directory is the same for each index.
                    CloudShortVideoActivity.ensureDir(screenshotsVideosDir + "/" + deviceID);
                    // Names take the form dir/deviceId/pp_<index><time>.jpg. Index 0 of device D
                    // under /s gives /s/D/pp_0, then the time string and .jpg.
                    strArr[i2] = screenshotsVideosDir + "/" + deviceID + "/pp_" + i2 + CloudShortVideoActivity.currentTimeString() + ".jpg";
                }
                // The top image is copied to the first name, but the gallery entry below is made
                // from the original imageTopPath, not from that copy. The bottom image is handled
                // the same way.
                StorageManager.copyFile($this2.imageTopPath, strArr[0]);
                Uri parse = Uri.parse("file://" + $this2.imageTopPath);
                String str3 = dateTag;
                String str4 = timeTag;
                // Gallery names are built by concat3 from dateTag, timeTag and the suffix _0 for
                // the top image or _1 for the bottom one.
                StorageManager.saveMediaToGallery($this2, false, parse, MiscUtils.concat3(str3, str4, "_0"));
                StorageManager.copyFile($this2.imageBottomPath, strArr[1]);
                StorageManager.saveMediaToGallery($this2, false, Uri.parse("file://" + $this2.imageBottomPath),
                        MiscUtils.concat3(str3, str4, "_1"));
                // This branch emits only Boolean.TRUE and never reports a failure itself.
                resultCallback.onNext(Boolean.TRUE);
                return;
            }

            // Same steps as case 2 and the default branch, with only the local names differing.
            case 4: {
                CloudShortVideoActivity $this3 = activity;
                EventVideoPresenter cloudModel2 = $this3.cloudModel;
                String str5 = "";
                int i3 = -1;
                CloudPlaybackController videoController2 = cloudModel2.videoController;
                if (videoController2 != null) {
                    str5 = videoController2.curKey;
                    i3 = videoController2.encVersion;
                }
                String[] convertMultiCloudFiles2 = VideoProcessor.convertMultiCloudFiles(
                        activity.cloudModel.cameraInfo.getSnNum(), dateTag, timeTag, i3, str5,
                        SdkUtils.parseMscIndexes($this3.cloudModel.cameraInfo));
                if (convertMultiCloudFiles2 != null) {
                    ArrayList arrayList2 = new ArrayList();
                    for (String str6 : convertMultiCloudFiles2) {
                        arrayList2.add(new File(str6));
                    }
                    resultCallback.onNext(arrayList2);
                    return;
                }
                StringFormatter.reportError("path is null", resultCallback);
                return;
            }

            default: {
                CloudShortVideoActivity $this4 = activity;
                EventVideoPresenter cloudModel3 = $this4.cloudModel;
                String str7 = "";
                int i4 = -1;
                CloudPlaybackController videoController3 = cloudModel3.videoController;
                if (videoController3 != null) {
                    str7 = videoController3.curKey;
                    i4 = videoController3.encVersion;
                }
                String[] convertMultiCloudFiles3 = VideoProcessor.convertMultiCloudFiles(
                        activity.cloudModel.cameraInfo.getSnNum(), dateTag, timeTag, i4, str7,
                        SdkUtils.parseMscIndexes($this4.cloudModel.cameraInfo));
                if (convertMultiCloudFiles3 != null) {
                    ArrayList arrayList3 = new ArrayList();
                    for (String str8 : convertMultiCloudFiles3) {
                        arrayList3.add(new File(str8));
                    }
                    resultCallback.onNext(arrayList3);
                    return;
                }
                StringFormatter.reportError("path is null", resultCallback);
                return;
            }
        }
    }
}
