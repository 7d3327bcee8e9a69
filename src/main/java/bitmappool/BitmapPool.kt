/*
 * Holds a controller, two ints and a callback. On success it passes these values to
 * setDoublePirStatus. onName reports code 102 with the value to that same callback.
 */
package bitmappool

import com.fenrofen.sdk.FenrofenDeviceController as CameraPlayerHolder
import app.callback11.DeviceParamNoArgCallback
import app.callback13.StringCallback

class BitmapPool : StringCallback {
    @JvmField
    val pool: Any

    @JvmField
    var currentSize: Int

    @JvmField
    val maxSize: Int

    @JvmField
    val tracker: Any

    /**
     * Each field is stored as Any, so onSuccess and onName cast it back to its constructor type.
     */
    constructor(
        tracker: CameraPlayerHolder,
        maxSize: Int,
        currentSize: Int,
        pool: DeviceParamNoArgCallback
    ) {
        this.pool = pool
        this.maxSize = maxSize
        this.tracker = tracker
        this.currentSize = currentSize
    }

    /**
     * The key is ignored, and only the stored values are forwarded.
     */
    override fun onSuccess(key: String?) {
        (tracker as CameraPlayerHolder).setDoublePirStatus(maxSize, currentSize, pool as DeviceParamNoArgCallback)
    }

    override fun onName(value: String?) {
        (pool as DeviceParamNoArgCallback).onError2(102, value)
    }
}
