/*
 * Handles the two buttons of an alarm-message dialog in cloud playback: type 0 saves the alarm's
 * image or video through the download methods, and every other type takes the second path through
 * viewAlarmImage and handleAlarmFile. Both first dismiss the dialog and then branch on
 * hasNoCloudVideo, handling images when it is true and a local video file otherwise. Each leaf
 * passes a numeric action code and the message to the fragment, using handleAlarmAction on API 29
 * and below and a direct method on newer releases.
 */
package com.dormelin.weeye.view.fragment;

import com.kongzue.dialogx.dialogs.PopTip;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import app.core.VideoProcessor;
import app.device.CameraInfoUtils;
import dialog.BaseDialog;
import app.encoding.StringFormatter;

public final class PairCloudDialogClickListener implements View.OnClickListener {

    public final int type;
    public final PairCloudPlayBackFragment fragment;
    public final BaseDialog dialog;
    public final DeviceAlarmMessage message;

    public PairCloudDialogClickListener(PairCloudPlayBackFragment fragment, BaseDialog dialog, DeviceAlarmMessage message, int type) {
        this.type = type;
        this.fragment = fragment;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                DeviceAlarmMessage message = this.message;
                // When hasNoCloudVideo is true, only images are handled; otherwise a local video
                // file path is looked up.
                boolean notDownloadable = PairCloudPlayBackFragment.hasNoCloudVideo(message);
                PairCloudPlayBackFragment fragment = this.fragment;
                if (notDownloadable) {
                    // Without four MSC entries, both image URLs must be non-empty and must not
                    // start with "http" before anything is done. With four entries, only imageUrl1
                    // has to be non-empty.
                    if (!CameraInfoUtils.hasFourMscEntries(fragment.playBackState.cameraInfo)) {
                        String imageUrl1 = message.getImageUrl1();
                        String imageUrl2 = message.getImageUrl2();
                        String maxStr = "";
                        String minStr = maxStr;
                        if (!TextUtils.isEmpty(imageUrl1) && !imageUrl1.startsWith("http") && !TextUtils.isEmpty(imageUrl2) && !imageUrl2.startsWith("http")) {
                            // Each score is the integer parseTrailingInt returns for the path with
                            // arguments 4 and length-5; the larger score picks maxStr and the
                            // smaller picks minStr. With scores 3 and 7, maxStr is imageUrl2 and
                            // minStr is imageUrl1. With equal scores both become imageUrl2, which
                            // is still non-empty.
                            int score = StringFormatter.parseTrailingInt(4, imageUrl1.length() - 5, imageUrl1);
                            int score2 = StringFormatter.parseTrailingInt(4, imageUrl2.length() - 5, imageUrl2);
                            maxStr = score > score2 ? imageUrl1 : imageUrl2;
                            minStr = score < score2 ? imageUrl1 : imageUrl2;
                        }
                        // Both strings stay empty unless both URLs passed the check above, so this
                        // test is the gate. The chosen paths are not passed on, only the message
                        // and action code 4.
                        if (TextUtils.isEmpty(minStr) || TextUtils.isEmpty(maxStr)) {
                            fragment.showToast(R.string.save_fail);
                        } else if (Build.VERSION.SDK_INT <= 29) {
                            fragment.handleAlarmAction(4, message);
                        } else {
                            fragment.downloadAlarmImage(4, message);
                        }
                    } else if (!TextUtils.isEmpty(message.getImageUrl1())) {
                        if (Build.VERSION.SDK_INT <= 29) {
                            fragment.handleAlarmAction(3, message);
                        } else {
                            fragment.downloadAlarmImage(3, message);
                        }
                    } else {
                        // Failure here shows a PopTip with the save_fail text, a custom fail
                        // layout and a transparent background rather than a plain toast.
                        PopTip dialogBuilder = PopTip.show(fragment.getString(R.string.save_fail));
                        dialogBuilder.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_fail, 12));
                        dialogBuilder.refreshUI();
                        dialogBuilder.setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
                    }
                } else {
                    // Removing '-', ' ' and ':' turns a createDate shaped yyyy-MM-dd HH:mm:ss into
                    // the 14-digit yyyyMMddHHmmss key passed to the file-path lookups.
                    String fileTime = message.getCreateDate().replace("-", "").replace(" ", "").replace(":", "");
                    String videoFilePath = VideoProcessor.getVideoFilePath(fragment.playBackState.cameraInfo.getSnNum(), fileTime, CameraInfoUtils.hasCsf(fragment.playBackState.cameraInfo));
                    if (TextUtils.isEmpty(videoFilePath)) {
                        // An empty result from getVideoFilePath falls back to
                        // getTranscodedFilePath with the same serial number, time key and CSF
                        // flag. The save is refused only when both are empty.
                        videoFilePath = VideoProcessor.getTranscodedFilePath(fragment.playBackState.cameraInfo.getSnNum(), fileTime, CameraInfoUtils.hasCsf(fragment.playBackState.cameraInfo));
                    }
                    if (!TextUtils.isEmpty(videoFilePath)) {
                        // Cameras with CSF use code 8 and others use code 7.
                        if (CameraInfoUtils.hasCsf(fragment.playBackState.cameraInfo)) {
                            if (Build.VERSION.SDK_INT <= 29) {
                                fragment.handleAlarmAction(8, message);
                            } else {
                                fragment.downloadAlarmVideo(8, message);
                            }
                        } else if (Build.VERSION.SDK_INT <= 29) {
                            fragment.handleAlarmAction(7, message);
                        } else {
                            fragment.downloadAlarmVideo(7, message);
                        }
                    } else {
                        PopTip dialogBuilder = PopTip.show(fragment.getString(R.string.save_fail));
                        dialogBuilder.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_fail, 13));
                        dialogBuilder.refreshUI();
                        dialogBuilder.setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
                    }
                }
                break;
            default:
                // Same flow as type 0, but failures use showToast(toast_fail). Images use code 2
                // (two local paths) or code 1 (imageUrl1 only) with viewAlarmImage, and videos use
                // code 6 or 7.
                DeviceAlarmMessage message2;
                this.dialog.dismiss();
                message2 = this.message;
                boolean notDownloadable2 = PairCloudPlayBackFragment.hasNoCloudVideo(message2);
                PairCloudPlayBackFragment f = this.fragment;
                if (notDownloadable2) {
                    if (!CameraInfoUtils.hasFourMscEntries(f.playBackState.cameraInfo)) {
                        String imagePath1 = message2.getImageUrl1();
                        String imagePath2 = message2.getImageUrl2();
                        String maxImagePath = "";
                        String minImagePath = maxImagePath;
                        // The nested checks give the same condition as in the save branch: both
                        // paths non-empty and not starting with "http".
                        if (!TextUtils.isEmpty(imagePath1) && !imagePath1.startsWith("http")) {
                            if (!(TextUtils.isEmpty(imagePath2) || imagePath2.startsWith("http"))) {
                                int score2 = StringFormatter.parseTrailingInt(4, imagePath1.length() - 5, imagePath1);
                                int score22 = StringFormatter.parseTrailingInt(4, imagePath2.length() - 5, imagePath2);
                                maxImagePath = score2 > score22 ? imagePath1 : imagePath2;
                                minImagePath = score2 < score22 ? imagePath1 : imagePath2;
                            }
                        }
                        if (TextUtils.isEmpty(minImagePath) || TextUtils.isEmpty(maxImagePath)) {
                            f.showToast(R.string.toast_fail);
                        } else if (Build.VERSION.SDK_INT <= 29) {
                            f.handleAlarmAction(2, message2);
                        } else {
                            f.viewAlarmImage(2, message2);
                        }
                    } else if (!TextUtils.isEmpty(message2.getImageUrl1())) {
                        if (Build.VERSION.SDK_INT <= 29) {
                            f.handleAlarmAction(1, message2);
                        } else {
                            f.viewAlarmImage(1, message2);
                        }
                    } else {
                        f.showToast(R.string.toast_fail);
                    }
                } else {
                    String createDate = message2.getCreateDate().replace("-", "").replace(" ", "").replace(":", "");
                    String transcodedFilePath = VideoProcessor.getVideoFilePath(f.playBackState.cameraInfo.getSnNum(), createDate, CameraInfoUtils.hasCsf(f.playBackState.cameraInfo));
                    if (TextUtils.isEmpty(transcodedFilePath)) {
                        transcodedFilePath = VideoProcessor.getTranscodedFilePath(f.playBackState.cameraInfo.getSnNum(), createDate, CameraInfoUtils.hasCsf(f.playBackState.cameraInfo));
                    }
                    if (!TextUtils.isEmpty(transcodedFilePath)) {
                        // On API 29 and below, the video always goes to handleAlarmAction(6).
                        // Newer releases call handleAlarmFile with 7 when the camera has four MSC
                        // entries and 6 otherwise, unlike the save branch, which keys on CSF.
                        if (Build.VERSION.SDK_INT <= 29) {
                            f.handleAlarmAction(6, message2);
                        } else if (CameraInfoUtils.hasFourMscEntries(f.playBackState.cameraInfo)) {
                            f.handleAlarmFile(7, message2);
                        } else {
                            f.handleAlarmFile(6, message2);
                        }
                    } else {
                        f.showToast(R.string.toast_fail);
                    }
                }
                break;
        }
    }
}
