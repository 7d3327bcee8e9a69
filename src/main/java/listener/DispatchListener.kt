package listener

import android.content.Intent

/**
 * What app.device.upgrade.CallbackDispatcher answers besides its result callbacks: opening a screen
 * for a result, a progress value for a progress view, and the second success of a two-way request.
 */
interface DispatchListener {
    fun startActivityForResult(intent: Intent, request: Int)

    fun setProgress(offset: Float)

    fun onSuccess2()
}
