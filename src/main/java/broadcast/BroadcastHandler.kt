package broadcast

/**
 * Takes a broadcast that app.zaldavo.ActionReceiver (kind 1) forwards without reading its intent.
 */
interface BroadcastHandler {
    fun onBroadcast()
}
