/*
 * Starts playback once a SoundPool sample finishes loading, casting target by kind to the screen
 * that owns the sound id.
 */
package com.elvifen.module_add_device.view

import android.media.SoundPool

import com.fenrofen.base.base.activity.BaseActivity

/**
 * Plays a loaded sound once for one of several add-device screens;
 * [kind] selects which host [target] is.
 */
class SoundLoadListener(val target: BaseActivity, val kind: Int) : SoundPool.OnLoadCompleteListener {

    /**
     * Each branch plays the id kept on the activity once (loop 0) at full left and right volume,
     * priority 0 and normal rate; kinds 0, 2 and the else branch store the returned stream id,
     * which is 0 when playback fails, while kind 1 discards it. sampleId and status are not
     * consulted.
     */
    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        val activity = target
        when (this.kind) {
            0 -> {
                val a = activity as AddWiredActivity
                val deviceTypeId = soundPool.play(a.soundId, 1f, 1f, 0, 0, 1f)
                a.deviceTypeId = deviceTypeId
            }
            1 -> {
                val a = activity as BleSearchDeviceActivity
                soundPool.play(a.soundStreamId, 1f, 1f, 0, 0, 1f)
            }
            2 -> {
                val a = activity as ExtraAddActivity
                val streamId = soundPool.play(a.soundId, 1f, 1f, 0, 0, 1f)
                a.streamId = streamId
            }
            else -> {
                val a = activity as ScanAddDesActivity
                val streamId = soundPool.play(a.soundId, 1f, 1f, 0, 0, 1f)
                a.streamId = streamId
            }
        }
    }
}
