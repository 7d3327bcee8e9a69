/*
 * Handles the controls of the SD-card playback screen, one per action value. Most branches read
 * and write the fragment's fields and the PlaybackController2 at play mode 1 directly. The
 * download branch checks the entered start and end times and snaps the start to the day's recorded
 * segments. It then passes the start second and the day string to prepareDownload. Fast repeat
 * clicks are ignored in every branch except 0, 4 and 5.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Build;
import android.os.Handler;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VideoTimeRecord;

import java.util.ArrayList;
import java.util.Collections;

import app.playback.PlaybackController2;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.util.CommonUtils;
import app.util.CommonUtils3;
import app.util.DialogUtils;
import app.util.StorageManager;

/**
 * Routes click events for {@link ControlPlaybackSdFragment}.
 */
public final class PlaybackSdClickListener2 implements View.OnClickListener {

    /**
     * 0 opens the event type dialog, 1 resets the type filter, 2 and 3 open the start and end time
     * pickers, 4 toggles alarm events, and 5 shows the scale rule. 6 and 7 are the download
     * dialog's buttons, and any other value starts the download.
     */
    public final int action;
    public final ControlPlaybackSdFragment fragment;

    public PlaybackSdClickListener2(ControlPlaybackSdFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                FileLogger.logWarn("showMsgTypeSelectDialog---", "curEventType---0");
                fragment.playerListener.showMsgTypeSelectDialog();
                break;
            }
            case 1: {
                if (!CommonUtils3.isFastClick()) {
                    BaseControlPlaybackFragment backFrag = fragment;
                    // Closing the filter panel also sets filterType back to -1 and hands the
                    // controller's records to onRecordListLoaded with mode 1, so the listener gets
                    // the list under the reset filter.
                    backFrag.ll_type_screen.setVisibility(View.GONE);
                    final PlaybackController2 modePlaybackfragmentExTc = (PlaybackController2) backFrag.presenter.getPlayModeAt(1);
                    modePlaybackfragmentExTc.filterType = -1;
                    backFrag.playerListener.onRecordListLoaded(1, modePlaybackfragmentExTc.records);
                }
                break;
            }
            case 2: {
                if (!CommonUtils3.isFastClick()) {
                    ControlPlaybackSdFragment controlPlaybackSdFragmentEx = fragment;
                    final String prse = controlPlaybackSdFragmentEx.startTimeText;
                    // The picker opens at the current start text parsed as HH:mm:ss; callback code
                    // 10 here and 11 in the end branch let one callback class tell the two pickers
                    // apart.
                    DialogUtils.showBottomSheetDialog(controlPlaybackSdFragmentEx.getActivity(), CommonUtils.parseTimeMillis(prse, "HH:mm:ss"), new AiSummaryListCallback(this, 10));
                    break;
                }
                break;
            }
            case 3: {
                if (!CommonUtils3.isFastClick()) {
                    ControlPlaybackSdFragment controlPlaybackSdFragmentEx2 = fragment;
                    final String prse2 = controlPlaybackSdFragmentEx2.endTimeText;
                    DialogUtils.showBottomSheetDialog(controlPlaybackSdFragmentEx2.getActivity(), CommonUtils.parseTimeMillis(prse2, "HH:mm:ss"), new AiSummaryListCallback(this, 11));
                    break;
                }
                break;
            }
            case 4: {
                // showingAlarm is flipped before updateEventSwitchIcon runs, so the icon reads the
                // new value.
                fragment.showingAlarm = (!fragment.showingAlarm);
                fragment.updateEventSwitchIcon();
                break;
            }
            case 5: {
                fragment.showScaleRule();
                break;
            }
            case 6: {
                if (!CommonUtils3.isFastClick()) {
                    fragment.downloadDialog.dismiss();
                    break;
                }
                break;
            }
            case 7: {
                if (!CommonUtils3.isFastClick()) {
                    ControlPlaybackSdFragment controlPlaybackSdFragmentEx3 = fragment;
                    controlPlaybackSdFragmentEx3.downloadDialog.dismiss();
                    String cuurent = controlPlaybackSdFragmentEx3.getTimeRangeKey();
                    final int[] timeRange = ControlPlaybackSdFragment.parseRange(cuurent);
                    // Playback of the saved range is requested again (isDownload false) before
                    // queued handler messages are cleared and viewUpdateTask is released.
                    fragment.requestDownload(timeRange[0], timeRange[1], false);
                    Handler handler = fragment.mainHandler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    fragment.viewUpdateTask = null;
                    break;
                }
                break;
            }
            default: {
                if (!CommonUtils3.isFastClick()) {
                    app.zaldavo.PlayVideoControlMode day = ((PlaybackController2) fragment.presenter.getPlayModeAt(1)).controlMode;
                    // The played day as yyyyMMdd; HHmmss is appended to it for the record keys, as
                    // PlaybackController2.seek builds its time string.
                    String path = String.format(java.util.Locale.CHINA, "%04d%02d%02d", day.year, day.month, day.day);
                    FileLogger.logInfo("down----1", path);
                    ControlPlaybackSdFragment controlPlaybackSdFragmentEx4 = fragment;
                    String starTime = controlPlaybackSdFragmentEx4.startTimeText;
                    String endTime = controlPlaybackSdFragmentEx4.endTimeText;
                    PlaybackController2 controller = (PlaybackController2) fragment.presenter.getPlayModeAt(1);
                    // startTimeText and endTimeText must follow the HH:mm:ss layout, with hours at
                    // characters 0-1, minutes at 3-4 and seconds at 6-7; a shorter or non-numeric
                    // text makes substring or parseInt throw.
                    int startHour = Integer.parseInt(starTime.substring(0, 2));
                    int startMinute = Integer.parseInt(starTime.substring(3, 5));
                    int startSecond = Integer.parseInt(starTime.substring(6, 8));
                    int endHour = Integer.parseInt(endTime.substring(0, 2));
                    int endMinute = Integer.parseInt(endTime.substring(3, 5));
                    int endSecond = Integer.parseInt(endTime.substring(6, 8));
                    // These two values come from the helper given minute, 60, hour times 3600 and
                    // second, and they are used only through their difference in duration.
                    int startSeconds = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0OO(startMinute, 60, startHour * 3600, startSecond);
                    int endSeconds = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0OO(endMinute, 60, endHour * 3600,
                            endSecond);
                    // Devices for which hasPvmOrSfi holds need a span of at least 120 seconds,
                    // others at least 10; the upper bound of 300 applies to all.
                    int minDuration = CameraInfoUtils.hasPvmOrSfi(fragment.presenter.cameraInfo) ? 120 : 10;
                    int duration = endSeconds - startSeconds;
                    int checkResult;
                    // -3 means the end is before the start, -1 means shorter than the minimum, -2
                    // means longer than 300, and 1 passes. For example, a span of 60 gives -1 with
                    // the 120 minimum but passes with 10.
                    if (duration < 0) {
                        checkResult = -3;
                    } else if (duration < minDuration) {
                        checkResult = -1;
                    } else if (duration > 300) {
                        checkResult = -2;
                    } else {
                        checkResult = 1;
                    }
                    int[] downSeconds;
                    // A failed check copies its code into both slots, so the toasts below read it
                    // from downSeconds[0].
                    if (checkResult < 0) {
                        downSeconds = new int[]{checkResult, checkResult};
                    } else {
                        ArrayList records = controller.videoRecords;
                        int downStart;
                        int downEnd;
                        // With no recorded segments, the result is -4/-4 and the user is shown the
                        // "no video" toast.
                        if (records != null && records.size() != 0) {
                            // Sorted start/end boundaries of every recorded segment
                            ArrayList timePoints = new ArrayList<>();
                            // Each record adds its start and then its end, so for records in time
                            // order a segment's start sits at an even index and its end at the
                            // next odd one; binarySearch relies on that order and compares the
                            // formatted strings.
                            for (int index = 0; index < records.size(); index++) {
                                VideoTimeRecord record = (VideoTimeRecord) records.get(index);
                                timePoints.add(PlaybackController2.formatTime(record.StartHour, record.StartMinute, record.StartSecond));
                                timePoints.add(PlaybackController2.formatTime(record.EndHour, record.EndMinute, record.EndSecond));
                            }
                            String startText = PlaybackController2.formatTime(startHour, startMinute, startSecond);
                            String endText = PlaybackController2.formatTime(endHour, endMinute, endSecond);
                            int startIndex = Collections.binarySearch(timePoints, startText);
                            int endIndex = Collections.binarySearch(timePoints, endText);
                            float startPos;
                            // When absent, binarySearch returns -(insertion)-1; the increment and
                            // abs recover insertion point i and startPos becomes i - 0.5, while a
                            // hit at index j gives j + 0.5. With boundaries 10:00, 10:05, 10:10,
                            // 10:20, a start of 10:02 gives 0.5 and 10:07 gives 1.5.
                            if (startIndex < 0) {
                                startIndex++;
                                startPos = Math.abs(startIndex) - 0.5F;
                            } else {
                                startPos = startIndex + 0.5F;
                            }
                            // The end keeps its insertion point, or its index on an exact hit,
                            // with no half offset added.
                            if (endIndex < 0) {
                                endIndex++;
                                endIndex = Math.abs(endIndex);
                            }
                            // The test holds when endIndex - 0.5 equals startPos, that is, when
                            // both times fall between the same two boundaries. The rounded start
                            // then gives a point index, where odd means a segment and even a gap.
                            // A start of 10:06 and an end of 10:08 give 2, a gap, so -4/-4; 10:02
                            // to 10:03 give 1 and stay as entered.
                            if (endIndex - 0.5F - startPos == 0.0F) {
                                // Both ends fall into the same gap or segment
                                if (((int) (startPos + 0.5F) & 1) != 1) {
                                    downEnd = -4;
                                    downStart = -4;
                                } else {
                                    // Seconds since midnight of the entered times, for example
                                    // 10:02:30 gives 36150.
                                    downStart = (startHour * 60 + startMinute) * 60 + startSecond;
                                    downEnd = (endHour * 60 + endMinute) * 60 + endSecond;
                                }
                            } else {
                                // When the ends fall in different slots, an even index moves the
                                // start to record index >> 1. For example, 10:07 to 10:15 gives
                                // index 2, so the start becomes record 1's 10:10. A start exactly
                                // on a segment end gives 1.5, so it also moves. The end is not
                                // changed.
                                int pointIndex = (int) (startPos + 0.5F);
                                if ((pointIndex & 1) != 1) {
                                    // Start lies in a gap: move it to the next segment's start
                                    VideoTimeRecord record = (VideoTimeRecord) records.get(pointIndex >> 1);
                                    startHour = record.StartHour;
                                    startMinute = record.StartMinute;
                                    startSecond = record.StartSecond;
                                }
                                downStart = (startHour * 60 + startMinute) * 60 + startSecond;
                                downEnd = (endHour * 60 + endMinute) * 60 + endSecond;
                            }
                        } else {
                            downEnd = -4;
                            downStart = -4;
                        }
                        downSeconds = new int[]{downStart, downEnd};
                    }
                    int downloadStart = downSeconds[0];
                    if (downloadStart < 0) {
                        // -1 and -2 share one toast per device kind: tip2 when hasPvmOrSfi holds,
                        // the plain tip otherwise.
                        if (downloadStart == -1 || downloadStart == -2) {
                            if (CameraInfoUtils.hasPvmOrSfi(fragment.presenter.cameraInfo)) {
                                fragment.showToast(R.string.device_down_sd_tip2);
                                return;
                            }
                            fragment.showToast(R.string.device_down_sd_tip);
                            return;
                        }
                        if (downloadStart == -3) {
                            fragment.showToast(R.string.com_start_time_no_later_end_time);
                            return;
                        }
                    }
                    // endTimeSec is written before the -4 check, so a no-video result also stores
                    // -4 in it.
                    fragment.endTimeSec = downSeconds[1];

                    FileLogger.logInfo("down----2", "" + downloadStart);

                    if (downloadStart >= 0) {
                        // Up to API 29, storage permission is requested first and the download
                        // starts only if that call returns true; newer versions go straight to
                        // prepareDownload.
                        if (Build.VERSION.SDK_INT <= 29) {
                            if (StorageManager.requestStoragePermissions(fragment.getActivity())) {
                                fragment.prepareDownload(downloadStart, path);
                            }
                        } else {
                            fragment.prepareDownload(downloadStart, path);
                        }
                    } else {
                        // This branch is reached only when the start is -4 from the gap or
                        // empty-record path without an earlier toast. Validation errors from -1,
                        // -2 and -3 have already returned.
                        fragment.showToast(R.string.toast_download_no_video);
                    }
                }
                break;
            }
        }
    }
}
