/*
 * Handles clicks for the playback fragment. Modes 0 and 1 only hide the cloud/SD layout. Any other
 * mode starts a download of the range shown in the start and end fields. It parses those HH:mm:ss
 * texts and snaps the start onto the main controller's recorded segments. It then builds one
 * output path per channel, shows the download dialog, and asks the controller to connect, handing
 * an AppManager the channel id, time-based name parts and channel list. If no recording covers or
 * follows the start, a toast is shown instead.
 */
package com.dormelin.weeye.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.pop.DownloadVideoDialog;

import app.callback11.AppManager;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.device.CameraInfoUtils;
import app.playback.DeviceController2;
import app.zaldavo.PlaybackManager;
import app.text2.MiscUtils;
import app.util.CommonUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;

public final class PlayBackClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and used only to pick the click behaviour.
     */
    public final int mode;
    public final BasePlayBackFragment playBackFragment;

    public PlayBackClickListener(BasePlayBackFragment basePlayBackFragment, int mode) {
        this.mode = mode;
        this.playBackFragment = basePlayBackFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
            case 1:
                this.playBackFragment.hideCloudSdLayout();
                return;
            default:
                BasePlayBackFragment basePlayBackFragment = this.playBackFragment;
                // Both texts must be at least eight characters in HH:mm:ss form, as
                // PlaybackTimeUpdater writes them; the fixed substrings pick hours, minutes and
                // seconds, and anything shorter or non-numeric throws.
                String startText = basePlayBackFragment.tvDownloadStart.getText().toString().trim();
                String endText = this.playBackFragment.tvDownloadEnd.getText().toString().trim();
                DeviceController2 playbackController3 = this.playBackFragment.playBackState.mainController;
                String deviceName = playbackController3.deviceName;
                int startHour = Integer.parseInt(startText.substring(0, 2));
                int startMinute = Integer.parseInt(startText.substring(3, 5));
                int startSecond = Integer.parseInt(startText.substring(6, 8));
                int endHour = Integer.parseInt(endText.substring(0, 2));
                int endMinute = Integer.parseInt(endText.substring(3, 5));
                int endSecond = Integer.parseInt(endText.substring(6, 8));
                List<VideoTimeRecord> records = playbackController3.recordTimes;
                // Seconds since midnight at which the download begins; -1 means no usable
                // recording, which stays the case for a null or empty record list and ends in the
                // toast.
                int downloadStart = -1;
                if (records != null && records.size() != 0) {
                    // Each record adds its start and then its end, and Collections.binarySearch
                    // below needs this list in ascending order.
                    ArrayList timePoints = new ArrayList();
                    for (int i = 0; i < records.size(); i++) {
                        VideoTimeRecord videoTimeRecord = records.get(i);
                        timePoints.add(DeviceController2.formatHms(videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond));
                        timePoints.add(DeviceController2.formatHms(videoTimeRecord.EndHour, videoTimeRecord.EndMinute, videoTimeRecord.EndSecond));
                    }
                    String startPoint = DeviceController2.formatHms(startHour, startMinute, startSecond);
                    String endPoint = DeviceController2.formatHms(endHour, endMinute, endSecond);
                    // A hit returns its index; a miss returns -(insertion point) - 1, which the
                    // positions below turn back into the insertion point.
                    int startIndex = Collections.binarySearch(timePoints, startPoint);
                    int endIndex = Collections.binarySearch(timePoints, endPoint);
                    boolean insideRecord = false;
                    // Start and end points alternate in the sorted list, so an odd position lies inside a recording
                    float startPos = startIndex < 0 ? Math.abs(startIndex + 1) - 0.5f : startIndex + 0.5f;
                    // A found start moves up half a step, a found end down half a step, and a miss
                    // sits half a step before its insertion point, so a boundary counts as inside
                    // its segment; e.g. records 10:00-10:10 and 10:20-10:30 give 10:05 and 10:08
                    // both position 0.5.
                    float endPos = endIndex < 0 ? Math.abs(endIndex + 1) - 0.5f : endIndex - 0.5f;
                    // Equal positions mean start and end fall in the same segment or the same gap,
                    // and only the segment case yields a download.
                    if (endPos - startPos == 0.0f) {
                        // Continuing the example, (int)(0.5 + 0.5) = 1 is odd, so the range is
                        // inside the first record; a range after every record gives an even
                        // position and no download.
                        int position = (int) (startPos + 0.5f);
                        if ((position & 1) == 1) {
                            insideRecord = true;
                        }
                        if (!insideRecord) {
                            position = -1;
                        }
                        int minuteSeconds = startMinute * 60;
                        if (position >= 0) {
                            // Seconds since midnight, e.g. 10:05:00 gives 36000 + 300 + 0 = 36300.
                            downloadStart = (startHour * 3600) + minuteSeconds + (startSecond);
                        }
                    } else {
                        // Different positions mean the range crosses a boundary; with the records
                        // above, 10:15 to 10:25 gives 1.5 and 2.5, so position2 is 2.
                        int position2 = (int) (startPos + 0.5f);
                        if ((position2 & 1) != 1) {
                            // The start lies in a gap: move it to the beginning of the next recording
                            VideoTimeRecord nextRecord = records.get(position2 >> 1);
                            startHour = nextRecord.StartHour;
                            startMinute = nextRecord.StartMinute;
                            startSecond = nextRecord.StartSecond;
                        }
                        int minuteSeconds2 = startMinute * 60;
                        if (position2 >= 0) {
                            downloadStart = (startHour * 3600) + minuteSeconds2 + (startSecond);
                        }
                    }
                }
                if (downloadStart >= 0) {
                    // Built once and formatted in GMT, so a seconds count turns straight into a
                    // time of day, e.g. 36300 becomes "100500".
                    if (this.playBackFragment.dateFormat == null) {
                        this.playBackFragment.dateFormat = new SimpleDateFormat("HHmmss", Locale.ENGLISH);
                        this.playBackFragment.dateFormat.setTimeZone(new SimpleTimeZone(0, "GMT"));
                    }
                    this.playBackFragment.downloadStartSeconds = downloadStart;
                    String format = this.playBackFragment.dateFormat.format(new Date(this.playBackFragment.downloadStartSeconds * 1000L));
                    // The end comes from downloadEndSeconds as last stored by the time updater,
                    // not from the end text parsed above.
                    String format2 = this.playBackFragment.dateFormat.format(new Date(this.playBackFragment.downloadEndSeconds * 1000L));
                    // The device name joined with each HHmmss time becomes a name part for the
                    // output files and the AppManager.
                    String concat = MiscUtils.concat(deviceName, format);
                    String concat2 = MiscUtils.concat(deviceName, format2);
                    // The dialog is created once and reused, so its progress is reset to 0 before
                    // every showing.
                    if (this.playBackFragment.downloadDialog == null) {
                        this.playBackFragment.downloadDialog = new DownloadVideoDialog(this.playBackFragment.getContext(), new PlayBackListener(this.playBackFragment, 5));
                    }
                    this.playBackFragment.downloadDialog.updateProgress(0);
                    this.playBackFragment.downloadDialog.show();
                    FenrofenDeviceController deviceController = DeviceManager.getDeviceState().deviceController;
                    DeviceController2 downloadController = this.playBackFragment.playBackState.mainController;
                    CameraInfo cameraInfo = this.playBackFragment.playBackState.cameraInfo;
                    // Without a device controller or camera info the dialog is still shown but no
                    // connection is started.
                    if (deviceController != null && cameraInfo != null) {
                        String deviceID = cameraInfo.getDeviceID();
                        String[] buildTaggedVideoPaths;
                        // Four-channel cameras fill the controller's sdVideoPaths array in place,
                        // one entry per quad channel; pair view mode 1 uses the dual channels, and
                        // anything else a single channel.
                        if (CameraInfoUtils.hasFourMscEntries(((PlaybackManager) downloadController.view).cameraInfo)) {
                            int[] quadChannels = downloadController.quadChannels;
                            buildTaggedVideoPaths = downloadController.sdVideoPaths;
                            String downloadDir = downloadController.rootDir;
                            for (int index = 0; index < quadChannels.length; index++) {
                                downloadController.ensureDirectory(downloadDir + "/" + deviceID);
                                StringBuilder sb = new StringBuilder();
                                sb.append(downloadDir);
                                androidx.core.provider.OooO0o_2.OooOoo(sb, "/", deviceID, "/pp_sd-", concat);
                                // Each file name ends in the end-time part, the channel index and
                                // ".mp4", so the per-channel files differ only by index.
                                buildTaggedVideoPaths[index] = sb.append("-").append(concat2).append("-").append(index).append(".mp4").toString();
                            }
                        } else if (DeviceManager.getDeviceState().deviceParams != null && DeviceManager.getDeviceState().deviceParams.getPairViewMode() == 1) {
                            buildTaggedVideoPaths = downloadController.buildTaggedVideoPaths(downloadController.dualChannels, deviceID, concat, concat2);
                        } else {
                            buildTaggedVideoPaths = downloadController.buildTaggedVideoPaths(downloadController.singleChannel, deviceID, concat, concat2);
                        }
                        this.playBackFragment.screenShotPaths = buildTaggedVideoPaths;
                        // Without a pbr value the NVR channel id is used; otherwise the highest
                        // playback stream id is parsed and must be numeric.
                        int channelId = TextUtils.isEmpty(cameraInfo.getPbr()) ? cameraInfo.getNvrChannelId() : Integer.parseInt(CommonUtils2.getHighestPlaybackStreamId(cameraInfo));
                        ArrayList channels = new ArrayList();
                        DeviceParams deviceParams = DeviceManager.getDeviceState().deviceParams;
                        // The current index alone is requested only in pair view mode 0 with an
                        // index above 0; otherwise channels 3 and 4 are requested.
                        if (deviceParams == null || deviceParams.getPairViewMode() != 0 || this.playBackFragment.playBackState.currentIndex <= 0) {
                            channels.add(3);
                            channels.add(4);
                        } else {
                            channels.add(Integer.valueOf(this.playBackFragment.playBackState.currentIndex));
                        }
                        // The channel list is turned into an int array for AppManager, and the
                        // current time is passed as the connection timestamp.
                        downloadController.connectDevice(cameraInfo, System.currentTimeMillis(), this.playBackFragment.getPlayBackType(), false, new AppManager(this.playBackFragment, deviceController, channelId, concat, concat2, channels.stream().mapToInt(new IntegerToIntConverter()).toArray()));
                        return;
                    }
                    return;
                }
                // Reached when no recorded segment contains or follows the chosen start.
                basePlayBackFragment.showToast(R.string.toast_download_no_video);
                return;
        }
    }
}
