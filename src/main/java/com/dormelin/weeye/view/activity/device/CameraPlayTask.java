/*
 * Runs one delayed step on CameraPlayActivity, picked by the action code. videoId is a stream id
 * for action 0 and a play mode for any other code. Action 0 shows a resolution-change notice for
 * the stream whose id matches and schedules CameraPlayTimerTask after 3 seconds. Any other code,
 * if the activity is still alive and its play mode still matches, hides the loading and reconnect
 * views, resets record progress, and in play mode 2 turns the cloud playback pause button back on.
 * Action 0 uses the activity's refreshTimer and delayedShowTask fields, which are shared, so
 * cancelTimers runs before they are replaced.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.fragment.CameraPlaybackCloudToolFragment;

import java.util.ArrayList;
import java.util.Timer;

import app.util.CommonUtils2;
import app.device.FileLogger;

public final class CameraPlayTask implements Runnable {
    public final int action;
    public final CameraPlayActivity activity;
    public final int videoId;

    public CameraPlayTask(CameraPlayActivity activity, int videoId, int action) {
        this.action = action;
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Pending timers are cancelled and the notice hidden first, so an old notice
                // disappears even when no stream matches.
                activity.cancelTimers();
                activity.tvAutoStreamChange.setVisibility(View.GONE);
                CameraInfo cameraInfo = activity.deviceController.cameraInfo;
                if (cameraInfo != null) {
                    ArrayList<VideoTypeInfo> videoTypeList = CommonUtils2.getVideoTypes(activity, cameraInfo);
                    VideoTypeInfo videoTypeInfo = null;
                    // Stream ids are strings, so videoId is compared as its decimal text: 1
                    // matches "1". The first match in list order wins.
                    for (int i2 = 0; i2 < videoTypeList.size(); i2++) {
                        FileLogger.logWarn("autoStreamChanged",
                                "getStreamId=" + videoTypeList.get(i2).getStreamId() +
                                        " videoId=" + this.videoId);
                        if (videoTypeList.get(i2).getStreamId().equals(String.valueOf(this.videoId))) {
                            videoTypeInfo = videoTypeList.get(i2);
                            break;
                        }
                    }
                    // With no matching stream, the notice stays hidden and no timer is scheduled.
                    if (videoTypeInfo == null) {
                        return;
                    }
                    activity.tvAutoStreamChange.setText(String.format(
                            activity.getString(R.string.device_preview_resolution_change),
                            videoTypeInfo.getVideoTypeName()));
                    activity.tvAutoStreamChange.setVisibility(View.VISIBLE);
                    // Timers are cancelled again just before the fields are replaced, so only one
                    // pending task holds refreshTimer and delayedShowTask.
                    activity.cancelTimers();
                    activity.refreshTimer = new Timer();
                    activity.delayedShowTask = new CameraPlayTimerTask(activity, 0);
                    // CameraPlayTimerTask runs 3000 ms later on the Timer's own thread, not on the
                    // UI thread.
                    activity.refreshTimer.schedule(activity.delayedShowTask, 3000L);
                }
                break;
            default:
                if (activity.isFinishing()) return;
                if (activity.isDestroyed()) return;
                // The task is dropped when the activity's play mode no longer equals the one it
                // was built for.
                if (videoId != activity.playMode) return;
                if (videoId == 2) {
                    activity.onWifiChanged(false);
                    activity.video_view.setForeground(null);
                    // getToolFragment can return null, so the pause button is set only when a
                    // fragment exists.
                    CameraPlaybackCloudToolFragment fragment = ((CameraPlaybackCloudToolFragment) activity.getToolFragment(activity.playMode));
                    if (fragment != null) {
                        fragment.setPauseEnabled(true);
                        fragment.setPauseIcon(R.drawable.ic_cloud_message_video_pause);
                        fragment.setPauseTag("0");
                    }
                }
                activity.btn_refresh.setVisibility(View.GONE);
                activity.img_black.setVisibility(View.GONE);
                activity.loadingView.setVisibility(View.GONE);
                activity.loadingStateDescTv.setVisibility(View.GONE);
                activity.setRecordProgress(0);
                activity.tvReconnectionDes.setVisibility(View.GONE);
                BaseDeviceInfo deviceInfo2 = activity.deviceController.cameraInfo;
                if (deviceInfo2 != null) {
                    String deviceID = deviceInfo2.getDeviceID();
                    "true".equals(System.getProperty("IS_SHOW_PET_EDIT_PATH_" + deviceID, "false"));
                    // The per-device IS_SHOW_PET_EDIT_PATH_ system property is removed each time
                    // this branch runs with camera info present.
                    System.clearProperty("IS_SHOW_PET_EDIT_PATH_" + deviceID);
                }
                break;
        }
    }
}
