/*
 * Prepares AI summary video and snapshot files off the main thread and opens the share and
 * password dialogs that depend on them. One class has three roles: as a value listener it starts a
 * share, as a choice listener it opens the password update dialog, and as an Observable source its
 * type selects the work done in subscribe. onValueChanged builds a second instance of type 4 as
 * the source, runs it on the io scheduler and delivers its file list on the main thread to
 * AiSummaryShareCallback.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.DialogInterface;
import android.net.Uri;

import com.fenrofen.base.view.widget.OnValueChangedListener;

import java.io.File;
import java.util.ArrayList;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.util.ChoiceDialogListener;
import app.util.DialogUtils;
import app.util.StorageManager;

import app.playback.CloudPlaybackController;

import app.zaldavo.EventVideoPresenter;

import app.device.SdkUtils;
import app.core.VideoProcessor;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.ObservableOnSubscribe;


import io.reactivex.schedulers.Schedulers;

/**
 * Share, file preparation and dialog callback for AI summary videos; type picks the branch in
 * subscribe.
 */
public final class AiSummaryFileCallback implements OnValueChangedListener, ObservableOnSubscribe, ChoiceDialogListener {
    /**
     * Only subscribe reads this: 3 copies the snapshots, and any other value converts video files.
     */
    public final int type;
    public final AiSummaryVideoActivity activity;
    /**
     * Passed unchanged, together with fileExt, to the video conversion, the password update dialog
     * and the type 3 gallery names.
     */
    public final String fileBase;
    public final String fileExt;

    public AiSummaryFileCallback(AiSummaryVideoActivity aiSummaryVideoActivity, String string, String string2, int value) {
        this.type = value;
        this.activity = aiSummaryVideoActivity;
        this.fileBase = string;
        this.fileExt = string2;
    }

    @Override
    public void onValueChanged(int selection) {
        AiSummaryVideoActivity aiSummaryVideoActivity = this.activity;
        // Share stays disabled until the background work ends. The success consumer and the type 6
        // error consumer both enable it again.
        aiSummaryVideoActivity.tvShare.setEnabled(false);
        // Type 4 has no case of its own, so this source runs the default conversion branch. The
        // subscription is stored in shareDisposable, and selection is the index of the converted
        // file to share.
        AiSummaryFileCallback fileSource = new AiSummaryFileCallback(aiSummaryVideoActivity, fileBase, fileExt, 4);
        // Prepare the files in the background, then share the selected one on the main thread.
        aiSummaryVideoActivity.shareDisposable = Observable.create(fileSource).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AiSummaryShareCallback(aiSummaryVideoActivity, selection), new AiSummaryVideoCallback(aiSummaryVideoActivity, 6));
    }

    @Override
    public void onChoice(DialogInterface dialog, String[] password) {
        // The choice and password array are not read here; the type 7 callback receives the new
        // password from the update dialog.
        dialog.dismiss();
        AiSummaryVideoActivity aiSummaryVideoActivity = this.activity;
        AiSummaryVideoCallback passwordListener = new AiSummaryVideoCallback(aiSummaryVideoActivity, 7);
        DialogUtils.showPasswordUpdateDialog(aiSummaryVideoActivity, fileBase, fileExt, passwordListener);
    }

    @Override
    public void subscribe(ObservableEmitter resultCallback) {
        switch (this.type) {
            case 1: {
                AiSummaryVideoActivity aiSummaryVideoActivity = this.activity;
                EventVideoPresenter playbackHolder = aiSummaryVideoActivity.presenter;
                CloudPlaybackController cloudPlaybackController = playbackHolder.videoController;
                String decryptKey;
                int newKeyFlag;
                // Without a playback controller the conversion gets an empty key and encryption
                // version -1 instead of the controller's current values.
                if (cloudPlaybackController != null) {
                    decryptKey = cloudPlaybackController.curKey;
                    newKeyFlag = cloudPlaybackController.encVersion;
                } else {
                    decryptKey = "";
                    newKeyFlag = -1;
                }
                String snNum = playbackHolder.cameraInfo.getSnNum();
                int[] params = SdkUtils.parseMscIndexes(aiSummaryVideoActivity.presenter.cameraInfo);
                String[] paths = VideoProcessor.convertMultiCloudFiles(snNum, fileBase, fileExt, newKeyFlag, decryptKey, params);
                // Paths become Files in the same order, so the share index refers to the order
                // returned by the conversion.
                if (paths != null) {
                    ArrayList<File> files = new ArrayList<>();
                    for (String path : paths) {
                        files.add(new File(path));
                    }
                    resultCallback.onNext(files);
                } else {
                    // No list is emitted; the emitter is passed to StringFormatter.reportError
                    // with a message instead.
                    StringFormatter.reportError("path is null", resultCallback);
                }
                return;
            }
            case 3: {
                AiSummaryVideoActivity aiSummaryVideoActivity = this.activity;
                int[] snapshotIds = aiSummaryVideoActivity.channelIds;
                String deviceID = aiSummaryVideoActivity.presenter.cameraInfo.getDeviceID();
                String[] savedImagePaths = aiSummaryVideoActivity.imagePaths;
                String rootPath = StorageManager.getInstance().getScreenshotsVideosDir();
                // Fills the activity's imagePaths array in place, one entry per channel id under
                // rootPath/deviceID. For example, i = 1 gives a name starting pp_1, followed by
                // the timestamp and .jpg. The array must be at least as long as channelIds.
                for (int i = 0; i < snapshotIds.length; i++) {
                    AiSummaryVideoActivity.ensureDirectory(rootPath + "/" + deviceID);
                    savedImagePaths[i] = rootPath + "/" + deviceID + "/pp_" + i + AiSummaryVideoActivity.buildTimestamp() + ".jpg";
                }
                // Slots 0 and 1 are read whatever the channel count, so at least two paths must
                // have been filled.
                StorageManager.copyFile(aiSummaryVideoActivity.topImagePath, savedImagePaths[0]);
                Uri uri = Uri.parse("file://" + aiSummaryVideoActivity.topImagePath);
                String base = fileBase;
                String ext = fileExt;
                // The gallery entry uses the original top image path, not the copy, and is named
                // from fileBase, fileExt and _0.
                StorageManager.saveMediaToGallery(aiSummaryVideoActivity, false, uri, MiscUtils.concat3(base, ext, "_0"));
                StorageManager.copyFile(aiSummaryVideoActivity.bottomImagePath, savedImagePaths[1]);
                StorageManager.saveMediaToGallery(aiSummaryVideoActivity, false, Uri.parse("file://" + aiSummaryVideoActivity.bottomImagePath),
                        MiscUtils.concat3(base, ext, "_1"));
                resultCallback.onNext(Boolean.TRUE);
                return;
            }
            default: {
                AiSummaryVideoActivity aiSummaryVideoActivity = this.activity;
                EventVideoPresenter playbackHolder = aiSummaryVideoActivity.presenter;
                CloudPlaybackController cloudPlaybackController = playbackHolder.videoController;
                String decryptKey;
                int newKeyFlag;
                // This branch is the same conversion as type 1 and serves type 4 and every other
                // type except 3.
                if (cloudPlaybackController != null) {
                    decryptKey = cloudPlaybackController.curKey;
                    newKeyFlag = cloudPlaybackController.encVersion;
                } else {
                    decryptKey = "";
                    newKeyFlag = -1;
                }
                String snNum = playbackHolder.cameraInfo.getSnNum();
                int[] params = SdkUtils.parseMscIndexes(aiSummaryVideoActivity.presenter.cameraInfo);
                String[] paths = VideoProcessor.convertMultiCloudFiles(snNum, fileBase, fileExt, newKeyFlag, decryptKey, params);
                if (paths != null) {
                    ArrayList<File> files = new ArrayList<>();
                    for (String path : paths) {
                        files.add(new File(path));
                    }
                    resultCallback.onNext(files);
                } else {
                    StringFormatter.reportError("path is null", resultCallback);
                }
                return;
            }
        }
    }
}
