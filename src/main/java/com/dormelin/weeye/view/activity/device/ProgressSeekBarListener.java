/*
 * Handles seek bar changes for four screens chosen by the type code. 0 is cloud short video
 * playback, 1 is the ZaldaVoActivity answer slider, 2 is the MusicBabyActivity volume bar, and
 * other values are the MusicPlayActivity volume bar. During a playback drag timeUpdateEnabled is
 * off; on release the video seeks and updates turn back on. The answer slider acts only when
 * released. The volume bars send their value to the device only when the drag stops, while
 * onProgressChanged updates the label on every change. Progress on the playback bar is in
 * milliseconds, and its labels show whole seconds.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.Handler;
import android.widget.SeekBar;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import bus.CallSlideEvent;
import app.EventBus;
import app.core.VideoProcessor;
import app.callback11.DeviceManager;
import app.playback.CloudPlaybackController;
import app.zaldavo.EventVideoPresenter;
import app.cache4.CleanupCallback;
import app.util.CommonUtils2;

public final class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final BaseActivity activity;

    public ProgressSeekBarListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    private void onProgressUpdate(SeekBar seekBar, int progress, boolean fromUser) {
    }

    private void onTrackStart(SeekBar seekBar) {
    }

    private void onTrackStop(SeekBar seekBar) {
    }

    private void onTrackRelease(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch(this.type) {
            case 0: {
                CloudShortVideoActivity videoActivity = (CloudShortVideoActivity) activity;
                // Updates are re-enabled even without a controller. The seek and the countdown
                // restart only when a controller exists.
                videoActivity.timeUpdateEnabled = true;
                EventVideoPresenter model = videoActivity.cloudModel;
                CloudPlaybackController controller = model.videoController;
                if (controller != null) {
                    controller.seekTo(seekBar.getProgress());
                    videoActivity.startCountdown();
                }
                break;
            }
            case 1: {
                ZaldaVoActivity callActivity = (ZaldaVoActivity) activity;
                // Only a release past 90 counts. For example, 95 acts, while 80 snaps back to 0
                // and nothing else happens.
                if (seekBar.getProgress() > 90) {
                    Handler handler = callActivity.callController.handler;
                    if (handler != null) {
                        // Message 4099 is removed from the call handler before the bell is answered
                        // or the phone-calling toast is shown.
                        handler.removeMessages(4099);
                    }

                    // Call mode 1 (a phone call is active) only shows a phone-calling toast and
                    // does not answer the bell, but the slide event is still posted.
                    if (callActivity.callMode == 1) {
                        CommonUtils2.showToastRes(R.string.toast_phone_calling);
                    } else {
                        callActivity.callController.acknowledgeBell();
                    }

                    EventBus.getInstance().post(new CallSlideEvent());
                } else {
                    seekBar.setProgress(0);
                }
                break;
            }
            case 2: {
                int progress = seekBar.getProgress();
                MusicBabyActivity babyActivity = (MusicBabyActivity) activity;
                babyActivity.mSeekBar.setProgress(progress);
                // Progress 0 shows the muted sound icon, and any other value shows the normal one.
                if (progress == 0) {
                    babyActivity.mImg_sound.setImageResource(R.drawable.ic_sound_dis);
                } else {
                    babyActivity.mImg_sound.setImageResource(R.drawable.ic_sound_n);
                }

                // The final volume goes to the device through DeviceManager with a CleanupCallback
                // of kind 6.
                DeviceManager.getInstance().setMusicVolume(progress, new CleanupCallback(6));
                break;
            }
            default: {
                int progress = seekBar.getProgress();
                MusicPlayActivity playActivity = (MusicPlayActivity) activity;
                playActivity.mSeekBar.setProgress(progress);
                // Same as type 2, but the views belong to MusicPlayActivity.
                if (progress == 0) {
                    playActivity.mImg_sound.setImageResource(R.drawable.ic_sound_dis);
                } else {
                    playActivity.mImg_sound.setImageResource(R.drawable.ic_sound_n);
                }

                DeviceManager.getInstance().setMusicVolume(progress, new CleanupCallback(6));
            }
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch(this.type) {
            case 0:
                CloudShortVideoActivity videoActivity = (CloudShortVideoActivity) activity;
                // Only the playback bar reacts to the start of a drag.
                videoActivity.timeUpdateEnabled = false;
                break;
        }

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch(this.type) {
            case 0:
                CloudShortVideoActivity videoActivity = (CloudShortVideoActivity) activity;
                // Milliseconds become whole seconds: 65000 gives 65, and integer division drops
                // the remainder, so 65999 also gives 65. Both the top and bottom elapsed labels
                // get the same text.
                videoActivity.tvElapse.setText(VideoProcessor.formatDuration(progress / 1000));
                videoActivity.tvElapseBottom.setText(VideoProcessor.formatDuration(progress / 1000));
                break;
            case 1:
                // The answer slider updates no label while it moves.
                break;
            case 2:
                MusicBabyActivity babyActivity = (MusicBabyActivity) activity;
                babyActivity.mTextSeek.setText(String.valueOf(progress));
                break;
            default:
                ((MusicPlayActivity) activity).mTextSeek.setText(String.valueOf(progress));
        }

    }
}
