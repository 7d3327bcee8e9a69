/*
 * Runs one of twelve deferred actions, chosen by kind. Most of them hide playback controls or hint
 * text on a player screen once a delay or timer fires. The target is cast per kind: to
 * CameraPlayTimerTask or SingleVideoPlayTimerTask and read through their activity field, to a
 * DeferredActionTask whose target is the screen, to a fragment, or to the activity itself. Most
 * branches first return if the screen is finishing, so a late run leaves a closing screen alone.
 * Kind 10 sets up a SingleVideoPlayActivity instead: it closes an open device connection,
 * registers its broadcast receivers and routes audio to the speaker or the earpiece.
 */
package com.dormelin.weeye.view.activity.device;

import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.View;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.dormelin.weeye.view.fragment.BaseHuntPlayToolFragment;
import com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment;
import com.dormelin.weeye.view.fragment.PairPreviewToolFragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.device.FileLogger;

/**
 * Each instance is bound to one kind and one target. If the target's type differs from what its
 * kind expects, run throws ClassCastException.
 */
public final class ActivityStateTask implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityStateTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        CameraPlayActivity cameraPlayActivity;
        SingleVideoPlayActivity singleVideoPlayActivity;
        switch (kind) {
            case 0:
                cameraPlayActivity = ((CameraPlayTimerTask) target).activity;
                if (cameraPlayActivity.isFinishing()) return;
                cameraPlayActivity.tvAutoStreamChange.setVisibility(View.GONE);
                return;
            case 1:
                CloudShortVideoActivity cloudShortVideoActivity = (CloudShortVideoActivity)((DeferredActionTask) target).target;
                if (cloudShortVideoActivity.isFinishing()) return;
                // The tools are hidden and onEnableChanged(false) is called only while
                // timeUpdateEnabled is set. Otherwise this run changes nothing.
                if(cloudShortVideoActivity.timeUpdateEnabled){
                    cloudShortVideoActivity.controlTools.setVisibility(View.GONE);
                    cloudShortVideoActivity.ivToolBack.setVisibility(View.GONE);
                    cloudShortVideoActivity.onEnableChanged(false);
                }

                return;
            case 2:
                MultiVideoActivity multiActivity = (MultiVideoActivity)((DeferredActionTask) target).target;
                if (multiActivity.isFinishing()) return;
                // Both landscape views are hidden with no flag check, as long as the screen is not
                // finishing.
                multiActivity.ivLandBack.setVisibility(View.GONE);
                multiActivity.ll_tool_l.setVisibility(View.GONE);
                return;
            case 3:
                PairVideoPreviewActivity pairVideoPreviewActivity = (PairVideoPreviewActivity)((DeferredActionTask) target).target;
                if (pairVideoPreviewActivity.isFinishing()) return;
                PairVideoPreviewActivity pairVideoPreviewActivity1 = PairVideoPreviewActivity.instance;
                // The landscape toolbar is always hidden. The preview tool fragment may be null,
                // so its tools are hidden only when it exists.
                pairVideoPreviewActivity.mToolbarLayoutLand.setVisibility(View.GONE);
                PairPreviewToolFragment pairPreviewToolFragment = pairVideoPreviewActivity.previewToolFragment;
                if (pairPreviewToolFragment != null) {
                    pairPreviewToolFragment.hideToolView();
                }
                return;
            case 4:
                singleVideoPlayActivity = ((SingleVideoPlayTimerTask) target).activity;
                if (singleVideoPlayActivity.isFinishing()) return;
                singleVideoPlayActivity.tvAutoStreamChange.setVisibility(View.GONE);
                return;
            case 5:
                // This branch has no finishing check, so clearTimeSlots runs whatever state the
                // fragment's screen is in.
                ControlPlaybackSdFragment controlPlaybackSdFragment = (ControlPlaybackSdFragment) target;
                CameraPlayActivity cameraPlayActivity2 = CameraPlayActivity.instance;
                controlPlaybackSdFragment.clearTimeSlots();
                return;
            case 6:
                cameraPlayActivity = ((CameraPlayTimerTask) target).activity;
                if (cameraPlayActivity.isFinishing()) return;
                CameraPlayActivity cameraPlayActivity1 = CameraPlayActivity.instance;
                cameraPlayActivity.hideControls();
                return;
            case 7:
                HuntingPlayActivity huntingPlayActivity2 = (HuntingPlayActivity)target;
                HuntingPlayActivity huntingPlayActivity3 = HuntingPlayActivity.instance;
                // Also returns once the activity is destroyed, not only when it is finishing, so a
                // run queued before onDestroy does nothing.
                if (huntingPlayActivity2.isFinishing() || huntingPlayActivity2.isDestroyed()) return;
                // 200 ms after the offline state (setPlayState 3, 100 %) the loading views go and
                // the progress resets, as for the idle state 1.
                huntingPlayActivity2.loadingProgressView.setVisibility(View.GONE);
                huntingPlayActivity2.reconnectionDescView.setVisibility(View.GONE);
                huntingPlayActivity2.setProgressForState(0);
                huntingPlayActivity2.previewLoadingView.setVisibility(View.GONE);
                return;
            case 8:
                HuntingPlayActivity huntingPlayActivity1 = (HuntingPlayActivity)((DeferredActionTask) target).target;
                if (huntingPlayActivity1.isFinishing()) return;
                HuntingPlayActivity huntingPlayActivity4 = HuntingPlayActivity.instance;
                // The tool fragment is looked up by its container id R.id.fl_tools_l.
                // findFragmentById gives null when nothing is attached there, hence the check.
                BaseHuntPlayToolFragment fragmentById = (BaseHuntPlayToolFragment) huntingPlayActivity1.getSupportFragmentManager().findFragmentById(R.id.fl_tools_l);
                if (fragmentById != null) {
                    fragmentById.hideToolView();
                }
                return;
            case 9:
                PairVideoPlayBackActivity pairVideoPlayBackActivity = (PairVideoPlayBackActivity)target;
                int i = PairVideoPlayBackActivity.DEFAULT_POSITION;
                // activityType 3 selects the PairVideoPlayBackActivity branch of
                // OrientationListener, and the activity serves as both host and Context. enable
                // starts the sensor callbacks, which keep coming until disable is called.
                pairVideoPlayBackActivity.orientationListener = new OrientationListener(pairVideoPlayBackActivity, pairVideoPlayBackActivity, 3);
                pairVideoPlayBackActivity.orientationListener.enable();
                return;
            case 10:
                singleVideoPlayActivity = (SingleVideoPlayActivity)target;
                SingleVideoPlayActivity singleVideoPlayActivity2 = SingleVideoPlayActivity.instance;
                // deviceController2 may be null or disconnected, and only a live connection is
                // closed. DeviceCloseCallback with kind 1 logs whether the close succeeded.
                FenrofenDeviceController deviceController = DeviceManager.getInstance().deviceController2;
                if(deviceController!=null&&deviceController.isConnected()){
                    FileLogger.logWarn(singleVideoPlayActivity.className,"deviceController-开始关洞"+deviceController);
                    deviceController.stopConnect(new DeviceCloseCallback(deviceController, 1));
                }

                // stateReceiver is built with mode 1 and registered on LocalBroadcastManager, so
                // it hears only broadcasts sent inside this app process, such as the device
                // property refresh action.
                singleVideoPlayActivity.stateReceiver = new SingleVideoPlayReceiver(singleVideoPlayActivity, 1);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("fenrofen.device.refresh.property");
                intentFilter.addAction("android.intent.action.HEADSET_PLUG");
                intentFilter.addAction("android.intent.action.HEADSET_PLUG");
                intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
                singleVideoPlayActivity.mqttStatusSubscription = LocalBroadcastManager.getInstance(singleVideoPlayActivity);
                singleVideoPlayActivity.mqttStatusSubscription.registerReceiver(singleVideoPlayActivity.stateReceiver, intentFilter);
                // z stays false when the reflective call below throws, and false selects the
                // speaker.
                boolean z = false;
                try {
                    //判断当前是否插上了耳机
                    AudioManager mAudioManager = (AudioManager) singleVideoPlayActivity.getSystemService(Context.AUDIO_SERVICE);
                    singleVideoPlayActivity.audioMode = mAudioManager.getMode();
                    // isWiredHeadsetOn is reached by reflection and its result is read through
                    // toString. For example, a plugged wired headset yields true, and the call
                    // below becomes setSpeakerphone(false).
                    z = Boolean.parseBoolean(mAudioManager.getClass().getMethod("isWiredHeadsetOn").invoke(mAudioManager).toString());

                } catch (Exception ex2) {

                }

                //设置声音。true-扬声器，false-听筒
                singleVideoPlayActivity.setSpeakerphone(!z);

                // previewReceiver, mode 0, is registered on the activity's Context rather than
                // locally, so system broadcasts about wired and Bluetooth headset changes can
                // reach it.
                singleVideoPlayActivity.previewReceiver = new SingleVideoPlayReceiver(singleVideoPlayActivity, 0);
                IntentFilter previewIntent = new IntentFilter();
                previewIntent.addAction("android.intent.action.HEADSET_PLUG");
                previewIntent.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
                singleVideoPlayActivity.registerReceiver(singleVideoPlayActivity.previewReceiver, previewIntent);
                return;
            default:
                // Every kind outside 0 to 10, negative ones included, lands here and treats the
                // target as a SingleVideoPlayTimerTask.
                singleVideoPlayActivity = ((SingleVideoPlayTimerTask) target).activity;
                if (singleVideoPlayActivity.isFinishing()) return;
                SingleVideoPlayActivity singleVideoPlayActivity3 = SingleVideoPlayActivity.instance;
                singleVideoPlayActivity.hideToolsAndBabyTop();
        }

    }

}
