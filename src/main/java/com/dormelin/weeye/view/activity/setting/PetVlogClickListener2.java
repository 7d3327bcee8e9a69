/*
 * One listener class serves many PetVlogActivity buttons, and the type fixed at construction picks
 * the action. The actions are a message dialog, an orientation toggle, opening the album tip page,
 * play/pause, stepping the calendar month back or forward, saving the local vlog video to storage
 * and the gallery, and sharing it. Most actions are skipped while CommonUtils3.isFastClick reports
 * a rapid repeat click. The month steps write a new displayedYearMonth array back to the activity
 * and then call refreshCalendar, so the calendar redraws from the new array.
 */
package com.dormelin.weeye.view.activity.setting;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.kongzue.dialogx.dialogs.PopTip;
import app.text2.MiscUtils;
import app.util.CommonUtils;
import app.util.CommonUtils3;
import app.util.DisplayUtils;
import app.util.StorageManager;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.MessageDialog;
import com.dormelin.weeye.view.activity.device.ControlActionCallback;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PetVlogClickListener2 implements View.OnClickListener {
    public final int type;
    public final PetVlogActivity activity;

    public PetVlogClickListener2(PetVlogActivity petVlogActivity, int i) {
        type = i;
        activity = petVlogActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = type;
        // i starts at 12 so the back step can wrap January to December, and i3 starts at 1 so the
        // forward step can wrap December to January.
        int i = 12;
        int i3 = 1;
        PetVlogActivity petVlogActivity = activity;
        switch (i2) {
            case 0:
                if (!CommonUtils3.isFastClick()) {
                    // The dialog's result goes to SettingCallbackDispatcher2 type 23, which is
                    // given this listener.
                    new MessageDialog(petVlogActivity, new SettingCallbackDispatcher2((Object) this, 23)).show();
                    return;
                }
                return;
            case 1:
                // The toggle works only while autoPlay is set. A landscape screen is asked for
                // portrait (1), and a portrait screen for landscape (0). currentOrientation
                // records the requested value.
                if (petVlogActivity.autoPlay) {
                    if (!DisplayUtils.isPortraitOrientation(petVlogActivity)) {
                        petVlogActivity.setRequestedOrientation(1);
                        petVlogActivity.currentOrientation = 1;
                        return;
                    }
                    petVlogActivity.setRequestedOrientation(0);
                    petVlogActivity.currentOrientation = 0;
                    return;
                }
                return;
            case 2:
                Bundle bundle = new Bundle();
                // The album tip page is opened with the camera info under the bundle key
                // cameraInfo.
                bundle.putSerializable("cameraInfo", petVlogActivity.cameraInfo);
                petVlogActivity.startPage(PetAlbumTipActivity.class, bundle);
                return;
            case 3:
                if (!CommonUtils3.isFastClick()) {
                    PetVlogActivity instance = PetVlogActivity.instance;
                    petVlogActivity.onPlayPauseClick();
                    return;
                }
                return;
            case 4:
                // This is the same orientation toggle as type 1, also gated on autoPlay.
                if (petVlogActivity.autoPlay) {
                    if (!DisplayUtils.isPortraitOrientation(petVlogActivity)) {
                        petVlogActivity.setRequestedOrientation(1);
                        petVlogActivity.currentOrientation = 1;
                        return;
                    }
                    petVlogActivity.setRequestedOrientation(0);
                    petVlogActivity.currentOrientation = 0;
                    return;
                }
                return;
            case 5:
                if (!CommonUtils3.isFastClick()) {
                    // Step back one month, stopping at January of the first year
                    int[] selectedDate = petVlogActivity.displayedYearMonth;
                    int year = selectedDate[0];
                    int month = selectedDate[1];
                    // Example of the back step: {y, 3} becomes {y, 2}. {y, 1} becomes {y-1, 12},
                    // unless y equals minYearMonth's year, in which case i takes the month and the
                    // date stays {y, 1}.
                    if (month == 1) {
                        if (year != petVlogActivity.minYearMonth[0]) {
                            year--;
                        } else {
                            i = month;
                        }
                    } else {
                        i = month - 1;
                    }
                    // A new array replaces displayedYearMonth, and that same array is passed to
                    // setSelectedDateFromArray before the calendar redraws.
                    PetVlogActivity.setSelectedDateFromArray(petVlogActivity, petVlogActivity.displayedYearMonth = new int[]{year, i});
                    petVlogActivity.refreshCalendar();
                    return;
                }
                return;
            case 6:
                if (!CommonUtils3.isFastClick()) {
                    // Step forward one month, stopping at December of the last year
                    int[] selectedDate = petVlogActivity.displayedYearMonth;
                    int year = selectedDate[0];
                    int month = selectedDate[1];
                    // Example of the forward step: {y, 5} becomes {y, 6}. {y, 12} becomes {y+1,
                    // 1}, unless y equals maxYearMonth's year, in which case i3 takes the month
                    // and the date stays {y, 12}.
                    if (month == 12) {
                        if (year != petVlogActivity.maxYearMonth[0]) {
                            year++;
                        } else {
                            i3 = month;
                        }
                    } else {
                        i3 = month + 1;
                    }
                    PetVlogActivity.setSelectedDateFromArray(petVlogActivity, petVlogActivity.displayedYearMonth = new int[]{year, i3});
                    petVlogActivity.refreshCalendar();
                    return;
                }
                return;
            case 7:
                // Saving needs a non-empty local video path and granted storage permission; if
                // requestStoragePermissions returns false, the click ends here.
                if (!CommonUtils3.isFastClick() && !TextUtils.isEmpty(petVlogActivity.localVideoPath) && StorageManager.requestStoragePermissions(petVlogActivity)) {
                    String videoPath = petVlogActivity.localVideoPath;
                    String deviceID = petVlogActivity.cameraInfo.getDeviceID();
                    String downloadDir = StorageManager.getInstance().getScreenshotsVideosDir();
                    // The per-device folder is created first so that the copy target's parent
                    // directory exists.
                    File file = new File(MiscUtils.concat(downloadDir, deviceID));
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // The copy goes to downloadDir/deviceID/ and is named pp_ plus a 14-digit
                    // yyyyMMddHHmmss timestamp plus .mp4.
                    StorageManager.copyFile(videoPath, downloadDir + deviceID + "/pp_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(currentTimeMillis)) + ".mp4");
                    // The gallery entry is made from the original local path as a file URI, titled
                    // with the serial number followed by the formatted selected date.
                    StorageManager.saveMediaToGallery(petVlogActivity, true, Uri.parse("file://" + petVlogActivity.localVideoPath), petVlogActivity.cameraInfo.getSnNum() + PetVlogActivity.formatDateKey(petVlogActivity.selectedDate));
                    PopTip popTip = PopTip.show(petVlogActivity.getString(R.string.toast_download_success));
                    // The success tip swaps in a custom layout through ControlActionCallback type
                    // 20. refreshUI applies that layout, and then the background is made
                    // transparent.
                    popTip.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_success, 20));
                    popTip.refreshUI();
                    popTip.setBackgroundColor(petVlogActivity.getResources().getColor(R.color.transparent));
                    return;
                }
                return;
            default:
                if (!CommonUtils3.isFastClick() && !TextUtils.isEmpty(petVlogActivity.localVideoPath)) {
                    // A playing video is paused through onPlayPauseClick, and skipPauseOnPause is
                    // set, before the share is attempted.
                    IjkVideoView ijkVideoView = petVlogActivity.videoView;
                    if (ijkVideoView != null && ijkVideoView.isPlaying()) {
                        petVlogActivity.onPlayPauseClick();
                        petVlogActivity.skipPauseOnPause = true;
                    }
                    if (StorageManager.requestStoragePermissions(petVlogActivity)) {
                        // The share runs only if storage permission is granted; otherwise the
                        // video is left paused.
                        CommonUtils.shareVideo(petVlogActivity, new File(petVlogActivity.localVideoPath));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
