package ble

/**
 * A pool of reusable values: get hands out one that holds at least the size asked for, release
 * takes it back (a pool may keep it for reuse or free it).
 */
interface BleDeviceListener {
    fun get(length: Int): Any

    fun release(value: Any)
}
