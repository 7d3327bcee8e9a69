package snapshot

/**
 * A snapshot's failure message or the saved file's path; called by
 * app.device.wrapper.TaggedHolder (kind 26).
 */
interface SnapshotCallback {
    fun onFailure(message: String?)

    fun onSuccess(file: String?)
}
