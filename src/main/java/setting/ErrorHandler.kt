package setting

import app.callback.device.ErrorCallback
import com.fenrofen.base.app.FenrofenApplication
import com.velrizo.smarteye.R
import io.reactivex.functions.Consumer

/**
 * Hands a failed task's error on to a callback; kind picks the callback's type.
 * Kind 7: any error reaches the ErrorCallback as the server error 1006.
 */
class ErrorHandler(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        when (kind) {
            7 -> (target as ErrorCallback).onFailure(
                1006,
                FenrofenApplication.getInstance().getString(R.string.toast_server_system_error)
            )
            else -> throw IllegalStateException("ErrorHandler kind $kind")
        }
    }
}
