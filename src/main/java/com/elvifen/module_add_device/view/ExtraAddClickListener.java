/*
 * Handles clicks on ExtraAddActivity, with the kind picking the button. Kind 0 toggles the voice
 * prompt, keeping the session play flag, the activity's soundOn and the icon in step while
 * starting or stopping playback. Any other kind moves on to PowerOnActivity and closes this
 * screen.
 */
package com.elvifen.module_add_device.view;

import android.media.SoundPool;
import android.view.View;

import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.AppSession;

public final class ExtraAddClickListener implements View.OnClickListener {

    public final int kind;
    public final ExtraAddActivity activity;

    public ExtraAddClickListener(ExtraAddActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Rapid repeat clicks are ignored, and the toggle does nothing when the add-device
                // voice prompt setting is not 1.
                if (!CommonUtils3.isFastClick() && ConfigUtils.getAddDeviceVoicePrompt(this.activity) == 1) {
                    if (this.activity.soundOn) {
                        AppSession.getInstance().setPlayEnabled(false);
                        this.activity.soundOn = false;
                        this.activity.updateSoundIcon(false);
                        SoundPool soundPool = this.activity.soundPool;
                        if (soundPool != null) {
                            soundPool.stop(this.activity.streamId);
                            return;
                        }
                        return;
                    }
                    AppSession.getInstance().setPlayEnabled(true);
                    this.activity.soundOn = true;
                    this.activity.updateSoundIcon(true);
                    SoundPool soundPool = this.activity.soundPool;
                    // With no SoundPool yet, loadSound is called instead of playing; otherwise the
                    // new stream ID is kept so a later toggle can stop that stream.
                    if (soundPool == null) {
                        this.activity.loadSound();
                        return;
                    } else {
                        this.activity.streamId = soundPool.play(this.activity.soundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        return;
                    }
                }
                return;
            default:
                if (!CommonUtils3.isFastClick()) {
                    // Uses request code 59, and the current screen is finished right after
                    // starting the next one.
                    this.activity.startActivityForResultWithBundle(PowerOnActivity.class, this.activity.getIntent().getExtras(), 59);
                    this.activity.finish();
                    return;
                }
                return;
        }
    }
}
