/*
 * Creates bitmaps big enough to hold a requested byte length, and recycles them when they are
 * released.
 */
package bitmappool

import android.graphics.Bitmap
import kotlin.math.ceil
import ble.BleDeviceListener

class BitmapAllocator : BleDeviceListener {
    override fun get(length: Int): Any {
        // RGB_565 uses two bytes per pixel, so a length of 7 gives a 1×4 bitmap holding 8 bytes.
        return Bitmap.createBitmap(1, ceil(length / 2.0).toInt(), Bitmap.Config.RGB_565)
    }

    override fun release(value: Any) {
        val bmp = value as Bitmap
        bmp.recycle()
    }
}
