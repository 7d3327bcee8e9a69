package app.device.name

import app.callback10.DataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * End of the scene condition-device fetch (kind 17): hands the loaded device list to [source]
 * and resumes the suspended fetch with it, once; a failed load counts as an empty list.
 */
class BleCallbackHandler(
    val kind: Int,
    val cont: Continuation<Any>,
    val source: DataCallback,
    var resumed: Boolean
) : DataCallback {

    override fun onData(data: Any?) {
        val list = data ?: ArrayList<Any>()
        source.onData(list)
        if (!resumed) {
            resumed = true
            cont.resume(list)
        }
    }

    override fun onError6(errCode: String?, errMsg: String?) {
        onData(ArrayList<Any>())
    }
}
