/*
 * Pools byte arrays through BasePool. Each request is rounded up to a bucket size taken from the
 * keys of the pool parameters' bucket map.
 */
package bitmappool

import android.util.SparseIntArray
import alarm.AlarmPage

open class ByteArrayPool(
    memoryTrimmableRegistry: AlarmPage,
    poolParams: PoolParams,
    poolStatsTracker: ReleaseCallback
) : BasePool(memoryTrimmableRegistry, poolParams, poolStatsTracker) {

    @JvmField
    val bucketSizes: IntArray

    init {
        val sizeMap: SparseIntArray? = poolParams.bucketMap
        // Without a bucket map the array is empty, so every request keeps its own size.
        bucketSizes = if (sizeMap != null) {
            IntArray(sizeMap.size()) { index -> sizeMap.keyAt(index) }
        } else {
            IntArray(0)
        }
    }

    final override fun allocate(length: Int): Any {
        return ByteArray(length)
    }

    final override fun getUnbucketedSize(value: Any): Int {
        val array = value as ByteArray
        return array.size
    }

    final override fun getBucketedSize(requestSize: Int): Int {
        // Zero and negative sizes are rejected before any bucket is searched.
        if (requestSize <= 0) {
            throw com.facebook.imagepipeline.memory.BasePool.InvalidSizeException(requestSize)
        }
        val sizes = bucketSizes
        // SparseIntArray keeps its keys in ascending order, so the first fit is the smallest. With
        // buckets 16 and 64, a request of 20 becomes 64 and a request of 100 stays 100.
        for (size in sizes) {
            if (size >= requestSize) {
                return size
            }
        }
        return requestSize
    }

    final override fun getSize(bucketedSize: Int): Int {
        return bucketedSize
    }

    final override fun checkValue(value: Any) {
        value as ByteArray
    }
}
