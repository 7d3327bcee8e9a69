package app.dispatch2

import playback.DeviceViewHost as PlaybackController2

/**
 * Second copy (outside the build): UiUpdateRunnable's kind 14, which only playback/DeviceViewHost
 * (constructed by nothing) builds, moved unchanged from src/main/java/app/dispatch2/UiUpdateRunnable.kt.
 */
class UiUpdateRunnable(target: Any?, active: Boolean, resolvedName: Int) : Runnable {
    @JvmField val target:Any? = target
    @JvmField val active:Boolean = active
    @JvmField val resolvedName:Int = resolvedName

    override fun run() {
        when (resolvedName) {
            14 -> {
                (target as PlaybackController2).let {
                    val active = this.active
                    // Playback starts only while the host has not finished.
                    if (it.finished == false) {
                        it.playLocalRecords(it.device.videoId, active, false)
                    }
                }
            }
        }
    }
}
