package rx

import app.callback.device.CompleteCallback
import com.fenrofen.base.app.FenrofenApplication
import com.velrizo.smarteye.R
import io.reactivex.functions.Consumer

/**
 * Hands a finished task's value on to a callback; kind picks the callback's type.
 * Kind 2: the task tells whether it worked; true reaches the CompleteCallback as onSuccess, false
 * as the server error 1006.
 */
class SuccessConsumer(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            2 -> {
                val callback = target as CompleteCallback
                if (value as Boolean) {
                    callback.onSuccess()
                } else {
                    callback.onFailure(1006, FenrofenApplication.getInstance().getString(R.string.toast_server_system_error))
                }
            }
            else -> throw IllegalStateException("SuccessConsumer kind $kind")
        }
    }
}
