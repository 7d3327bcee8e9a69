/*
 * Reads the stored value for a device serial number from the app's data store. It delivers the
 * value through the caller's reference holder instead of returning it.
 */
package app.cache3

import app.ble.BlePacketData
import app.encoding.PreferenceKeys
import app.reconnect.DataStoreWrapper
import kotlin.jvm.internal.Ref

suspend fun loadDevice(
    serialNumber: String,
    host: ContextHolder,
    resultRef: Ref.ObjectRef<Any?>
) {
    val key = PreferenceKeys.createKey(serialNumber)
    val context = host.context

    val dataStoreWrapper = DatabaseProvider.getDataStore(context) as DataStoreWrapper
    val data = dataStoreWrapper.dataStore.data

    // Read the value stored under the key
    val queryTask = QueryTask(data, key, 2)

    val result = BlePacketData.first(queryTask)

    // The value goes only into the holder; the function itself returns nothing.
    resultRef.element = result
}
