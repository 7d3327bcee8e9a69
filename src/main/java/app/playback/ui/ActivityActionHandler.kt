package app.playback.ui

import android.content.Intent
import app.ui.Destination
import app.ui.MessageEvent

/**
 * What a BaseViewBindingActivity does with a value of its view model's LiveData, by kind: 0 the
 * loading flag shows or dismisses the loading dialog, 1 a MessageEvent shows its text, or the
 * message of its error code, as a toast, 2 a Destination starts its screen with its arguments.
 */
class ActivityActionHandler(private val activity: BaseViewBindingActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value == true) activity.showLoading() else activity.dismissLoading()
            1 -> {
                val event = value as MessageEvent
                // MessageViewModel leaves the text null for an error code.
                if (event.text != null) {
                    activity.showToastMessage(event.text)
                } else {
                    activity.showErrorCode(event.code)
                }
            }
            2 -> {
                val destination = value as Destination
                val intent = Intent(activity, destination.targetClass)
                destination.args?.let { intent.putExtras(it) }
                activity.startActivity(intent)
            }
        }
    }
}
