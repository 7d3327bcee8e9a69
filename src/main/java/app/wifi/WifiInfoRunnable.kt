package app.wifi

import app.dispatch6.ActionDispatcher
import app.restore.TaggedCallback

/**
 * A handler that a channel hands each incoming call to: dispatch gets the call and the callback
 * that its answer goes to.
 */
interface WifiInfoRunnable {
    fun dispatch(dispatcher: ActionDispatcher, callback: TaggedCallback)
}
