package app.util

import android.content.Intent

/**
 * Opens a screen for a result; implemented by app.device.control.CallbackDispatcher.
 */
interface ActivityStarter {
    fun startActivityForResult(intent: Intent, requestCode: Int)
}
