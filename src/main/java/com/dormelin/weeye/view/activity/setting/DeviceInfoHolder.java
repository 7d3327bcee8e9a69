/*
 * Handles Handler messages for a PetVlogActivity. Message 1001 applies a loaded vlog list: it
 * marks each day that has a video in the calendar adapter, then loads the vlog for the selected
 * date. Message 1002 clears those marks after a failed load. Message 1003 shows the player area,
 * records the selected date among the two newest home picture times for the camera, and plays the
 * local video whose path is in the message. All state is read from and written to the activity's
 * fields.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.FileLogger;

import app.device.PreferenceStore;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class DeviceInfoHolder implements Handler.Callback {
    public final PetVlogActivity activity;

    public DeviceInfoHolder(PetVlogActivity petVlogActivity) {
        this.activity = petVlogActivity;
    }

    /**
     * Every path returns false, so under Handler.Callback rules the Handler's own handleMessage
     * still runs afterwards.
     */
    @Override
    public final boolean handleMessage(Message message) {
        PetVlogActivity activity = this.activity;
        // The activity's pendingItems list is cleared and refilled in place rather than replaced,
        // so the adapter is handed the same list object each time.
        ArrayList<Integer> days = activity.pendingItems;
        switch (message.what) {
            case 1001:
                activity.dismissLoading();
                days.clear();
                if (activity.vlogListBean != null && activity.cameraInfo != null) {
                    activity.cameraInfo.setExtra(activity.vlogListBean.getExtra());
                }
                if (activity.vlogListBean != null && activity.vlogListBean.getTimeTrajectory() != null && activity.vlogListBean.getTimeTrajectory().size() > 0) {
                    for (int i = 0; i < activity.vlogListBean.getTimeTrajectory().size(); i++) {
                        // Only trajectory entries with a non-empty URL mark a day.
                        if (!TextUtils.isEmpty(activity.vlogListBean.getTimeTrajectory().get(i).getUrl())) {
                            String videoDay = String.valueOf(activity.vlogListBean.getTimeTrajectory().get(i).getVideoDay());
                            // Values of eight or more characters keep only the characters from
                            // index 6 onwards; 12345678 becomes "78", parsed to 78. Shorter values
                            // are parsed whole.
                            if (videoDay.length() >= 8) {
                                videoDay = videoDay.substring(6);
                            }
                            int day = Integer.parseInt(videoDay);
                            FileLogger.debug("vlog----", day + "");
                            days.add(Integer.valueOf(day));
                        }
                    }
                }
                com.dormelin.weeye.view.adapter.CalendarDayAdapter adapter = activity.dayAdapter;
                if (adapter != null) {
                    adapter.setMarkedDays(days);
                }
                activity.loadVlogForDate();
                return false;
            case 1002:
                // A failed load leaves the calendar with no marked days, so marks from an earlier
                // load do not stay on screen.
                activity.dismissLoading();
                days.clear();
                com.dormelin.weeye.view.adapter.CalendarDayAdapter clearedAdapter = activity.dayAdapter;
                if (clearedAdapter != null) {
                    clearedAdapter.setMarkedDays(days);
                }
                break;
            case 1003:
                // 0 is View.VISIBLE; both request flags are cleared here, before playback starts.
                activity.vlogLayout.setVisibility(0);
                activity.bottomControlLayout.setVisibility(0);
                activity.vlogRequesting = false;
                activity.vlogPending = false;

                if (!TextUtils.isEmpty(activity.homePicPath)) {
                    String key1 = "PET_VLOG_HOME_PIC" + activity.cameraInfo.getSnNum() + "-1";
                    String key2 = "PET_VLOG_HOME_PIC" + activity.cameraInfo.getSnNum() + "-2";
                    long time1 = PreferenceStore.getLong(key1);
                    long time2 = PreferenceStore.getLong(key2);
                    long time3 = activity.selectedDate.getTimeInMillis();
                    if (time3 != time1 && time3 != time2) { // keep the two latest times under the -1 and -2 keys
                        // Worked case: stored 100 and 50 with a new 200 sort to {50, 100, 200}, so
                        // 200 replaces 100 under -1 and 100 replaces 50 under -2. With stored 300
                        // and 100 and a new 200, -1 keeps 300 and only -2 becomes 200.
                        long[] t = new long[]{time1, time2, time3};
                        Arrays.sort(t);
                        String key;
                        if (t[2] != time1) {
                            key = "PET_VLOG_HOME_PIC" + activity.cameraInfo.getSnNum() + "-1";
                            PreferenceStore.putLong(t[2], key);
                        }
                        if (t[1] != time2) {
                            key = "PET_VLOG_HOME_PIC" + activity.cameraInfo.getSnNum() + "-2";
                            PreferenceStore.putLong(t[1], key);
                        }
                    }
                }
                // The media callback is set before playLocalVideo is called; message.obj must hold
                // the video path as a String or the cast fails.
                activity.videoView.setMediaCallback(new PetVlogMediaCallback(this));
                activity.playLocalVideo((String) message.obj);
                return false;
            default:
                break;
        }
        return false;
    }
}
