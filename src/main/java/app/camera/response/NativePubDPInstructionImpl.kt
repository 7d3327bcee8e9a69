package app.camera.response

/**
 * The paging state of the drink-history time points that the native pub action pages through:
 * whether the device said another page follows, and the event time of the last message received
 * (the cursor for the next page). DrinkHistoryCallback keeps both here, shared by every request.
 */
object NativePubDPInstructionImpl {

    @JvmField
    var hasNextPage: Boolean = false

    @JvmField
    var timeStamp: String? = null
}
