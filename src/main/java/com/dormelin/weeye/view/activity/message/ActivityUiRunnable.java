/*
 * Runs one of several UI updates for the AI summary video screen, chosen by the type code given at
 * construction. Types 0 to 2 reset the loading overlay, type 3 turns speaker mode off, type 4 sets
 * speaker mode from the headset state and starts listening for headset changes, and any other type
 * hides the playback controls. Every type but the last expects the target to be an
 * AiSummaryVideoActivity; the last expects a DeferredActionTask whose target is one.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.IntentFilter;
import android.media.AudioManager;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeferredActionTask;

import app.zaldavo.ActionReceiver;
import app.device.CameraInfoUtils;

public final class ActivityUiRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ActivityUiRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Stays false unless the reflective headset query below succeeds and reports true.
        boolean headsetOn = false;
        Object obj = this.target;
        switch (this.type) {
            case 0: {
                AiSummaryVideoActivity activity = (AiSummaryVideoActivity) obj;
                // Views are only touched while the activity is not finishing; 8 is View.GONE and 0
                // is View.VISIBLE.
                if (!activity.isFinishing()) {
                    activity.loadingView.setVisibility(8);
                    activity.tvProgress.setVisibility(8);
                    activity.tvReconnectionDes.setVisibility(8);
                    activity.loadingView.stopAnimation();
                    activity.btn_refresh.setVisibility(0);
                    activity.ivPause.setEnabled(true);
                    activity.ivPause.setImageResource(R.mipmap.ic_cloud_short_video_play);
                    activity.ivPause.setTag("1");
                    activity.ivForwardBottom.setEnabled(false);
                    activity.ivBackwardBottom.setEnabled(false);
                }
                return;
            }
            case 1: {
                AiSummaryVideoActivity activity = (AiSummaryVideoActivity) obj;
                if (!activity.isFinishing()) {
                    activity.loadingView.setVisibility(8);
                    activity.tvProgress.setVisibility(8);
                    activity.tvReconnectionDes.setVisibility(8);
                    activity.loadingView.stopAnimation();
                    activity.ivPause.setEnabled(true);
                    activity.ivPause.setImageResource(R.mipmap.ic_cloud_short_video_play);
                    activity.ivPause.setTag("1");
                    activity.ivForwardBottom.setEnabled(false);
                    activity.ivBackwardBottom.setEnabled(false);
                    // The upgrade panel is shown only when the camera supports cloud service but
                    // the presenter reports it as not enabled.
                    if (CameraInfoUtils.hasCloudService(activity.presenter.cameraInfo) && !activity.presenter.cloudServiceEnabled) {
                        activity.layoutActivateCloud.setVisibility(0);
                        activity.tvFog.setVisibility(0);
                        activity.tvActivateCloud.setText(R.string.com_upgrade_cloud_storage);
                        activity.tvActivateCloudDes.setText(R.string.com_upgrade_cloud_storage_long_video);
                    }
                }
                return;
            }
            case 2: {
                AiSummaryVideoActivity activity = (AiSummaryVideoActivity) obj;
                if (!activity.isFinishing()) {
                    // Type 2 only hides the overlay views; it neither stops the loading animation
                    // nor changes any button.
                    activity.loadingView.setVisibility(8);
                    activity.tvProgress.setVisibility(8);
                    activity.tvReconnectionDes.setVisibility(8);
                }
                return;
            }
            case 3: {
                AiSummaryVideoActivity activity = (AiSummaryVideoActivity) obj;
                activity.setSpeakerMode(false);
                return;
            }
            case 4: {
                AiSummaryVideoActivity activity = (AiSummaryVideoActivity) obj;
                try {
                    AudioManager audioManager = (AudioManager) activity.getSystemService("audio");
                    // The current audio mode is kept in savedAudioMode before speaker mode changes
                    // below.
                    activity.savedAudioMode = audioManager.getMode();
                    // isWiredHeadsetOn is called by reflection and its result is parsed from its
                    // string form; any failure along the way lands in the catch.
                    headsetOn = Boolean.parseBoolean(audioManager.getClass().getMethod("isWiredHeadsetOn", (Class<?>[]) null)
                            .invoke(audioManager, (Object[]) null).toString());
                } catch (Exception e) {
                    // headset state unknown: treat as not connected
                }
                // Speaker mode goes on only when no wired headset is reported, so a plugged
                // headset gives setSpeakerMode(false).
                activity.setSpeakerMode(!headsetOn);
                activity.actionReceiver = new ActionReceiver(activity, 14);
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.HEADSET_PLUG");
                filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                // The receiver of kind 14 hears both wired headset plugs and Bluetooth headset
                // connection changes.
                activity.registerReceiver(activity.actionReceiver, filter);
                return;
            }
            default: {
                AiSummaryVideoActivity activity = (AiSummaryVideoActivity) ((DeferredActionTask) obj).target;
                // Controls hide only while seekTracking is true, which ProgressSeekListener clears
                // during a drag, so a pending hide does nothing while the user is seeking.
                if (!activity.isFinishing() && activity.seekTracking) {
                    activity.controlTools.setVisibility(8);
                    activity.ivToolBack.setVisibility(8);
                    activity.onEnableChanged(false);
                }
                return;
            }
        }
    }
}
