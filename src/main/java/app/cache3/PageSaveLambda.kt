/*
 * Runs a QueryTask of kind 0 over the stored data under PreferenceKeys.keyOf(key), and leaves its
 * result in resultHolder. It differs from PageRefreshLambda only in the key builder and the kind.
 */
package app.cache3

import app.encoding.PreferenceKeys
import app.flow.BlePacketData
import androidx.datastore.core.CorruptionHandler
import kotlin.jvm.internal.Ref
import reconnectionDescView.DataStoreWrapper

class PageSaveLambda(
    private val key: String,
    private val owner: AppState,
    private val resultHolder: Ref.ObjectRef<Any?>,
) : suspend (CorruptionHandler) -> Unit {
    override suspend operator fun invoke(scope: CorruptionHandler) {
        val storageKey = PreferenceKeys.keyOf(key)
        // This throws ClassCastException if the provider does not return a DataStoreWrapper.
        val source = (DatabaseProvider.get(owner.context) as DataStoreWrapper).store.data
        val pending = QueryTask(source, storageKey, 0)
        resultHolder.element = BlePacketData.execute(pending)
    }
}
