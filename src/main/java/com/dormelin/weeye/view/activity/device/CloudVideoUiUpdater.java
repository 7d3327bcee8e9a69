/*
 * Applies UI and audio changes to CloudShortVideoActivity when run, with actionType choosing the
 * change. Cases 0 to 2 tear down the loading indicator, and each returns early if the activity is
 * finishing. Case 3 records a guide flag and shows a guide on the submit button. Case 4 picks
 * speaker or headset output and registers for headset changes, and other values turn the
 * speakerphone off. Beyond its two fields it keeps no state; every change lands on the activity's
 * own views and fields.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;

import com.binioter.guideview.GuideBuilder;
import com.velrizo.smarteye.R;

import app.guide.GuideLayoutFactory;
import app.device.CameraInfoUtils;
import app.media.DialogCancelListener;
import app.zaldavo.ActionReceiver;
import app.util.SettingsStore;

public final class CloudVideoUiUpdater implements Runnable {

    public final CloudShortVideoActivity activity;
    public final int actionType;

    public CloudVideoUiUpdater(CloudShortVideoActivity activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public final void run() {
        // Cases 0 and 1 both leave the pause button enabled with the play icon and tag "1", and
        // they disable forward and backward seeking. Only 0 shows the refresh button, and only 1
        // may show the cloud upgrade prompt.
        switch (actionType) {
            case 0: {
                int i = CloudShortVideoActivity.DEFAULT_MODE;
                // Returns before touching any view once the activity is finishing.
                if (activity.isFinishing()) {
                    return;
                }
                activity.loadingView.setVisibility(View.GONE);
                activity.tvProgress.setVisibility(View.GONE);
                activity.tvReconnectionDes.setVisibility(View.GONE);
                activity.loadingView.stopAnimation();
                // 0 is View.VISIBLE.
                activity.btn_refresh.setVisibility(0);
                activity.ivPause.setEnabled(true);
                activity.ivPause.setImageResource(R.mipmap.ic_cloud_short_video_play);
                activity.ivPause.setTag("1");
                activity.ivForwardBottom.setEnabled(false);
                activity.ivBackwardBottom.setEnabled(false);
                return;
            }

            case 1: {
                int i = CloudShortVideoActivity.DEFAULT_MODE;
                if (activity.isFinishing()) {
                    return;
                }
                activity.loadingView.setVisibility(View.GONE);
                activity.tvProgress.setVisibility(View.GONE);
                activity.tvReconnectionDes.setVisibility(View.GONE);
                activity.loadingView.stopAnimation();
                activity.ivPause.setEnabled(true);
                activity.ivPause.setImageResource(R.mipmap.ic_cloud_short_video_play);
                activity.ivPause.setTag("1");
                activity.ivForwardBottom.setEnabled(false);
                activity.ivBackwardBottom.setEnabled(false);
                // The prompt shows only when the camera has cloud service but cloudServiceEnabled
                // is false. Otherwise these views keep whatever visibility they had.
                if (CameraInfoUtils.hasCloudService(activity.cloudModel.cameraInfo)
                        && !activity.cloudModel.cloudServiceEnabled) {
                    activity.layoutActivateCloud.setVisibility(View.VISIBLE);
                    activity.tvFog.setVisibility(View.VISIBLE);
                    activity.tvActivateCloud.setText(R.string.com_upgrade_cloud_storage);
                    activity.tvActivateCloudDes.setText(R.string.com_upgrade_cloud_storage_long_video);
                }
                return;
            }

            case 2: {
                int i = CloudShortVideoActivity.DEFAULT_MODE;
                if (activity.isFinishing()) {
                    return;
                }
                // stopAnimation is not called here, and the playback controls are left unchanged.
                activity.loadingView.setVisibility(View.GONE);
                activity.tvProgress.setVisibility(View.GONE);
                activity.tvReconnectionDes.setVisibility(View.GONE);
                return;
            }

            case 3: {
                int i = CloudShortVideoActivity.DEFAULT_MODE;
                // Show the guide overlay pointing at submit button
                android.widget.ImageView view = activity.ivSubmit;
                // Without the submit button, neither the flag is written nor the guide shown.
                if (view != null) {
                    // The returned instance is not used; init must run before preferences is read
                    // below.
                    SettingsStore.getCacheInstance();
                    SettingsStore.init(activity);
                    // Written before the guide is built and shown.
                    SettingsStore.preferences.edit().putBoolean("show_cloud_time_guide", true).apply();

                    GuideBuilder guideViewBuilder = new GuideBuilder();
                    guideViewBuilder.setTargetView(view);
                    guideViewBuilder.setAlpha(200);
                    guideViewBuilder.setHighTargetCorner(20);
                    guideViewBuilder.setOnVisibilityChangedListener(new DialogCancelListener(5));
                    guideViewBuilder.addComponent(new GuideLayoutFactory(28));
                    guideViewBuilder.createGuide().show(activity);
                }
                return;
            }

            case 4: {
                int i = CloudShortVideoActivity.DEFAULT_MODE;
                // Set up Bluetooth / speaker audio routing
                boolean wiredHeadsetOn = false;
                try {
                    AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                    // The mode is read before any routing change and kept on the activity.
                    activity.normalAudioMode = audioManager.getMode();
                    // isWiredHeadsetOn is reached by reflection. If any step throws, the flag
                    // stays false and the speaker is used.
                    wiredHeadsetOn = Boolean.parseBoolean(
                            audioManager.getClass()
                                    .getMethod("isWiredHeadsetOn", null)
                                    .invoke(audioManager, null).toString());
                } catch (Exception e) {
                    // ignore
                }
                // The speaker goes on when no wired headset is found and off when one is.
                activity.setSpeakerphone(!wiredHeadsetOn);

                // Kept in activity.receiver, the reference an unregister call needs.
                activity.receiver = new ActionReceiver(activity, 13);
                IntentFilter intentFilter = new IntentFilter();
                // Wired headset plug events and Bluetooth headset connection changes both reach
                // the receiver.
                intentFilter.addAction("android.intent.action.HEADSET_PLUG");
                intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                activity.registerReceiver(activity.receiver, intentFilter);
                return;
            }

            default: {
                int i = CloudShortVideoActivity.DEFAULT_MODE;
                activity.setSpeakerphone(false);
                return;
            }
        }
    }
}
