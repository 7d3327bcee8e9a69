package videourl

/**
 * A video URL request's result, ready or failed; implemented by app.device.name.DateSeekTask.
 */
interface VideoUrlCallback {
    fun onUrlReady(url: String?)

    fun onUrlFailed()
}
