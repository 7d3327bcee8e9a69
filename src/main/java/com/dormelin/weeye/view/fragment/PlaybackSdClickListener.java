/*
 * Click handler for the SD-card playback screen, whose action is chosen by the constructor's mode.
 * Mode 0 opens the message-type dialog. Mode 1 clears the type filter and redisplays every record.
 * Modes 2 and 3 close the download panel. Any other mode works out where a download should start.
 * For that, it places the typed start and end times among the sorted boundaries of the recorded
 * segments and takes either the typed start or the start of the next segment. It then calls
 * startDownload with that second of the day and the played date, or shows a no-video toast when
 * the range holds no recording.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Build;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VideoTimeRecord;

import java.util.ArrayList;
import java.util.Collections;

import app.playback.PlaybackController2;
import app.util.CommonUtils3;
import app.util.StorageManager;

import app.device.FileLogger;

public final class PlaybackSdClickListener implements View.OnClickListener {

    public final int mode;
    public final PlaybackSdFragment fragment;

    public PlaybackSdClickListener(PlaybackSdFragment playbackSdFragment, int mode) {
        this.mode = mode;
        this.fragment = playbackSdFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                FileLogger.log("showMsgTypeSelectDialog---", "curEventType---0");
                PlaybackSdFragment playbackSdFragment = this.fragment;
                playbackSdFragment.playbackListener.showMsgTypeSelectDialog();
                return;
            case 1:
                // Fast repeated taps are dropped so the full list is not reloaded twice.
                if (!CommonUtils3.isFastClick()) {
                    PlaybackFragment playbackFragment = fragment;
                    // 8 is View.GONE, so the filter bar is removed from layout, not just hidden.
                    playbackFragment.ll_type_screen.setVisibility(8);
                    PlaybackController2 playbackController = (PlaybackController2) playbackFragment.playManager.getPlayMode(1);
                    // -1 marks the controller as unfiltered before the whole record list is passed
                    // back to the listener as mode 1's result.
                    playbackController.filterType = -1;
                    playbackFragment.playbackListener.onRecordListLoaded(1, playbackController.records);
                    return;
                }
                return;
            case 2:
                PlaybackSdFragment playbackSdFragment2 = this.fragment;
                playbackSdFragment2.hideDownloadPanel();
                return;
            case 3:
                PlaybackSdFragment playbackSdFragment3 = this.fragment;
                playbackSdFragment3.hideDownloadPanel();
                return;
            default:
                PlaybackSdFragment downloadFragment = this.fragment;
                // Both fields must hold HH:mm:ss with two-digit parts at fixed offsets 0, 3 and 6,
                // or the substring or parseInt calls below throw.
                String startText = downloadFragment.downloadStartView.getText().toString().trim();
                String endText = downloadFragment.downloadEndView.getText().toString().trim();
                // The played day as yyyyMMdd; HHmmss is appended to it for the record keys, as
                // PlaybackController2.seek builds its time string.
                String recordDate = String.format(java.util.Locale.CHINA, "%04d%02d%02d", downloadFragment.playManager.year, downloadFragment.playManager.month, downloadFragment.playManager.day);
                PlaybackController2 playbackController2 = (PlaybackController2) downloadFragment.playManager.getPlayMode(1);
                int startHour = Integer.parseInt(startText.substring(0, 2));
                int startMinute = Integer.parseInt(startText.substring(3, 5));
                int startSecond = Integer.parseInt(startText.substring(6, 8));
                int endHour = Integer.parseInt(endText.substring(0, 2));
                int endMinute = Integer.parseInt(endText.substring(3, 5));
                int endSecond = Integer.parseInt(endText.substring(6, 8));
                // The records must be in time order and formatTime must produce strings that sort
                // as times, because the boundary list is searched with binarySearch.
                ArrayList records = playbackController2.videoRecords;
                int startSeconds;
                // With no recorded segments there is nothing to download, so the toast below is
                // shown.
                if (records == null || records.size() == 0) {
                    startSeconds = -1;
                } else {
                    // sorted list of start/end points of every recorded segment
                    ArrayList timePoints = new ArrayList();
                    for (int index = 0; index < records.size(); index++) {
                        VideoTimeRecord videoTimeRecord = (VideoTimeRecord) records.get(index);
                        timePoints.add(PlaybackController2.formatTime(videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond));
                        timePoints.add(PlaybackController2.formatTime(videoTimeRecord.EndHour, videoTimeRecord.EndMinute, videoTimeRecord.EndSecond));
                    }
                    String startTime = PlaybackController2.formatTime(startHour, startMinute, startSecond);
                    String endTime = PlaybackController2.formatTime(endHour, endMinute, endSecond);
                    // Even indexes in timePoints are segment starts and odd ones are segment ends:
                    // record k owns points 2k and 2k+1.
                    int startIndex = Collections.binarySearch(timePoints, startTime);
                    int endIndex = Collections.binarySearch(timePoints, endTime);
                    float startPosition;
                    // A missing key returns -(insertionPoint)-1; adding 1 and taking the absolute
                    // value gives the insertion point p, and the start is placed at p-0.5, between
                    // points p-1 and p.
                    if (startIndex < 0) {
                        startIndex++;
                        startPosition = Math.abs(startIndex) - 0.5f;
                    } else {
                        // A start equal to point i is treated as just after it, at i+0.5.
                        startPosition = startIndex + 0.5f;
                    }
                    // The end becomes its insertion point, or its own index when found, so its
                    // position is endIndex-0.5, just before that point.
                    if (endIndex < 0) {
                        endIndex++;
                        endIndex = Math.abs(endIndex);
                    }
                    // Equal positions mean no boundary lies between start and end. With points
                    // [01:00:00, 02:00:00, 03:00:00, 04:00:00], a start of 01:30:00 gives 0.5 and
                    // an end of 01:45:00 gives 1-0.5=0.5.
                    if (endIndex - 0.5f - startPosition == 0.0f) {
                        // The next point after the start is odd (a segment end) when the start
                        // lies inside a recording, so the typed start is kept. With the points
                        // above, 01:30:00 has next point 1, giving 5400 seconds; 02:10:00 to
                        // 02:20:00 has next point 2, giving -1.
                        if (((int) (startPosition + 0.5f) & 1) != 1) {
                            startSeconds = -1;
                        } else {
                            startSeconds = (startHour * 60 + startMinute) * 60 + startSecond;
                        }
                    } else {
                        // The range crosses a boundary. If the next point is even, the start lies
                        // in a gap and moves to that segment's start: 02:30:00 to 03:30:00 has
                        // next point 2, so record 1's 03:00:00, or 10800 seconds, is used.
                        int pointIndex = (int) (startPosition + 0.5f);
                        if ((pointIndex & 1) != 1) {
                            VideoTimeRecord videoTimeRecord2 = (VideoTimeRecord) records.get(pointIndex >> 1);
                            startHour = videoTimeRecord2.StartHour;
                            startMinute = videoTimeRecord2.StartMinute;
                            startSecond = videoTimeRecord2.StartSecond;
                        }
                        startSeconds = (startHour * 60 + startMinute) * 60 + startSecond;
                    }
                }
                // Only the start second and the date are passed on; the end time only decides
                // which branch applies.
                if (startSeconds >= 0) {
                    // On API 29 and below the download starts only when requestStoragePermissions
                    // returns true; otherwise the click ends without a toast.
                    if (Build.VERSION.SDK_INT <= 29) {
                        if (StorageManager.requestStoragePermissions(downloadFragment.getActivity())) {
                            downloadFragment.startDownload(startSeconds, recordDate);
                            return;
                        }
                        return;
                    }
                    downloadFragment.startDownload(startSeconds, recordDate);
                    return;
                }
                downloadFragment.showToast(R.string.toast_download_no_video);
                return;
        }
    }
}
