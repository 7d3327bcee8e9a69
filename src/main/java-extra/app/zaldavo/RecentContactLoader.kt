package app.zaldavo

import app.dispatch6.ActionDispatcher
import app.restore.TaggedCallback
import app.wifi.WifiInfoRunnable

/**
 * Second copy of RecentContactLoader, outside the build: its role as a Flutter channel's call handler
 * (WifiInfoRunnable, answering every call with a null result), which nothing uses it as.
 */
class RecentContactLoader : WifiInfoRunnable {
    override fun dispatch(dispatcher: ActionDispatcher, callback: TaggedCallback) {
        callback.onResult(null)
    }
}
