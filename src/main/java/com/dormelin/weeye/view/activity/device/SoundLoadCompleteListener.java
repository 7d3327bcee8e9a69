/*
 * Plays a sound once SoundPool finishes loading: full volume on both channels, priority 0, no
 * loop, normal rate.
 */
package com.dormelin.weeye.view.activity.device;

import android.media.SoundPool;

public final class SoundLoadCompleteListener implements SoundPool.OnLoadCompleteListener {

    public final ZaldaVoActivity activity;

    public SoundLoadCompleteListener(ZaldaVoActivity activity) {
        this.activity = activity;
    }

    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        ZaldaVoActivity zaldaVoActivity = activity;
        // The id played is the stored soundStreamId, not sampleId, and play's returned stream id
        // overwrites it.
        zaldaVoActivity.soundStreamId = soundPool.play(zaldaVoActivity.soundStreamId, 1.0f, 1.0f, 0, 0, 1.0f);
    }
}
