/*
 * Runs posted UI work for the single video play screen as a Runnable, where type picks one of two
 * jobs and videoId means something different in each. Type 0 hides the loading, refresh and
 * reconnection views and sets play state 0. Through a one-shot system property it may also open
 * the pet feeder edit path. Any other type shows a resolution change notice for the stream whose
 * id equals videoId, and schedules SingleVideoPlayTimerTask 3000 ms later on the activity's poll
 * timer.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.fragment.PetFoodFragment;
import com.dormelin.weeye.view.fragment.PetFoodRunnable;

import java.util.ArrayList;
import java.util.Timer;

import app.util.CommonUtils2;
import app.device.FileLogger;

public final class SingleVideoPlayPostTask implements Runnable {

    // selects which of the activity's posted tasks this instance runs
    public final int type;
    public final SingleVideoPlayActivity activity;
    /**
     * Type 0 compares this with 2 to decide whether the preview cover is hidden; other types match
     * it against stream ids as a decimal string.
     */
    public final int videoId;

    public SingleVideoPlayPostTask(SingleVideoPlayActivity activity, int videoId, int type) {
        this.type = type;
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                // The whole branch is skipped for a finishing or destroyed activity, since it only
                // changes that activity's views.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (videoId == 2) {
                        activity.showPreviewCover(false);
                        activity.video_view.setForeground(null);
                    }
                    activity.btn_refresh.setVisibility(View.GONE);
                    activity.img_black.setVisibility(View.GONE);
                    activity.loadingView.setVisibility(View.GONE);
                    activity.loadingStateDescTv.setVisibility(View.GONE);
                    activity.setPlayState(0);
                    activity.tvReconnectionDes.setVisibility(View.GONE);
                    BaseDeviceInfo deviceInfo = activity.playController.cameraInfo;
                    if (deviceInfo != null) {
                        String deviceID = deviceInfo.getDeviceID();
                        // The property is read with default "false" and cleared at once, so the
                        // pet edit path opens at most once each time the property is set, and only
                        // for a pet feeder whose fragment exists.
                        boolean showPetEditPath = "true"
                                .equals(System.getProperty("IS_SHOW_PET_EDIT_PATH_" + deviceID, "false"));
                        System.clearProperty("IS_SHOW_PET_EDIT_PATH_" + deviceID);
                        if (showPetEditPath && activity.isPetFeeder) {
                            PetFoodFragment petFoodFragment = activity.petFoodFragment;
                            if (petFoodFragment != null) {
                                petFoodFragment.setSelectedTab(1);
                                petFoodFragment.setEditMode(4);
                                // After selecting tab 1 and edit mode 4, PetFoodRunnable type 1 is
                                // posted on the fragment's handler with a 200 ms delay.
                                petFoodFragment.handler.postDelayed(new PetFoodRunnable(petFoodFragment, 1), 200L);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                // Timers are cancelled and the notice hidden first, so an old notice disappears
                // even when no stream matches.
                activity.cancelPollTimers();
                activity.tvAutoStreamChange.setVisibility(View.GONE);
                CameraInfo cameraInfo = this.activity.playController.cameraInfo;
                if (cameraInfo != null) {
                    ArrayList videoTypes = CommonUtils2.getVideoTypes(this.activity, cameraInfo);
                    VideoTypeInfo vti = null;
                    for (int i = 0; i < videoTypes.size(); ++i) {
                        FileLogger.logWarn("autoStreamChanged", "getStreamId=" + ((VideoTypeInfo) videoTypes.get(i)).getStreamId() + " videoId=" + this.videoId);
                        // For example, videoId 1 matches the first entry whose getStreamId() is
                        // "1"; each entry compared is logged before the test.
                        if (((VideoTypeInfo) videoTypes.get(i)).getStreamId().equals(String.valueOf(this.videoId))) {
                            vti = (VideoTypeInfo) videoTypes.get(i);
                            break;
                        }
                    }

                    // No matching stream leaves the notice hidden and starts no timer.
                    if (vti == null) {
                        return;
                    }

                    this.activity.tvAutoStreamChange.setText(String.format(this.activity.getString(R.string.device_preview_resolution_change), vti.getVideoTypeName()));
                    this.activity.tvAutoStreamChange.setVisibility(View.VISIBLE);
                    this.activity.cancelPollTimers();
                    this.activity.pollTimer = new Timer();
                    // A new Timer and task are created each time, because a java.util TimerTask
                    // can be scheduled only once. The task runs on the Timer's own thread after
                    // 3000 ms.
                    this.activity.pollTask = new SingleVideoPlayTimerTask(this.activity, 0);
                    this.activity.pollTimer.schedule(this.activity.pollTask, 3000L);
                }
                return;
            }
        }
    }

}
