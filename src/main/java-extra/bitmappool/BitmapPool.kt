package bitmappool

import android.graphics.Bitmap
import android.util.SparseArray
import ble.BleDeviceListener
import app.callback11.ControllerHolder
import app.graphics.BlePacketData
import java.util.LinkedList

/**
 * The bitmap pool role of `BitmapPool` (src/main/java), a copy of Fresco's bucketed bitmap pool
 * that no file of the program constructs (its first constructor), with the pool interface it
 * implements: kept here, outside the build. Same fields as the class in src/main/java.
 */
class BitmapPool : BleDeviceListener {
    @JvmField
    val pool: Any

    @JvmField
    var currentSize: Int

    @JvmField
    val maxSize: Int

    @JvmField
    val tracker: Any

    /**
     * Starts with an empty pool and a currentSize of 0.
     */
    constructor(maxSize: Int, tracker: ReleaseCallback) {
        this.pool = CoverColorAdapter()
        this.maxSize = maxSize
        this.tracker = tracker
        this.currentSize = 0
    }

    override fun get(length: Int): Bitmap {
        synchronized(this) {
            if (currentSize > maxSize) {
                synchronized(this) {
                    // Removes pooled bitmaps until currentSize drops to maxSize or below, or until
                    // takeAny returns null.
                    while (currentSize > maxSize) {
                        val bitmap = (pool as CoverColorAdapter).takeAny() as Bitmap? ?: break
                        currentSize -= BlePacketData.getBitmapSize(bitmap)
                    }
                }
            }
            // A reused bitmap leaves the pool, so its bytes come off currentSize.
            val bitmap: Bitmap? = (pool as CoverColorAdapter).takeAtLeast(length)
            if (bitmap != null) {
                currentSize -= BlePacketData.getBitmapSize(bitmap)
                return bitmap
            }
            // ALPHA_8 uses one byte per pixel, so a 1×length bitmap is exactly length bytes.
            return Bitmap.createBitmap(1, length, Bitmap.Config.ALPHA_8)
        }
    }

    override fun release(value: Any) {
        val bitmap = value as Bitmap
        val size = BlePacketData.getBitmapSize(bitmap)
        // A bitmap larger than maxSize is neither pooled nor counted.
        if (size > maxSize) {
            return
        }
        val coverColorAdapter = pool as CoverColorAdapter
        if (CoverColorAdapter.isReusable(bitmap)) {
            // Locking the adapter guards the bitmaps set. The bucket list takes its own lock on
            // bucketHolder below.
            val added = synchronized(coverColorAdapter) {
                coverColorAdapter.bitmaps.add(bitmap)
            }

            // Buckets are updated only when add reports the bitmap as newly stored.
            if (added) {
                val bucketHolder: ControllerHolder = coverColorAdapter.bucketHolder

                val neededSize = BlePacketData.getBitmapSize(bitmap)
                synchronized(bucketHolder) {
                    val sizes = bucketHolder.payload as SparseArray<DeviceSelectAdapter>
                    val lastNode = bucketHolder.extra as DeviceSelectAdapter?
                    val node = sizes.get(neededSize) ?: run {
                        val node = DeviceSelectAdapter()
                        node.next = null
                        node.size = neededSize
                        node.bitmaps = LinkedList<Bitmap>()
                        node.prev = null
                        sizes.put(neededSize, node)
                        node
                    }
                    node.bitmaps.addLast(bitmap)
                    // move the bucket to the most recently used end
                    if (lastNode !== node) {
                        bucketHolder.unlinkNode(node)
                        val last = bucketHolder.extra as DeviceSelectAdapter?
                        if (last == null) {
                            bucketHolder.extra = node
                            bucketHolder.holder = node
                        } else {
                            // The node is appended after the current tail, extra.
                            node.prev = last
                            last.next = node
                            bucketHolder.extra = node
                        }
                    }
                }
            }
        }
        // currentSize changes only under this object's lock, the same lock get uses.
        synchronized(this) {
            currentSize += size
        }
    }
}
