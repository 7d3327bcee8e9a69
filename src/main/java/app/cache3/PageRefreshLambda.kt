/*
 * Runs a QueryTask of kind 1 over the stored data under the page key derived from key, and leaves
 * its result in resultHolder.
 */
package app.cache3

import app.encoding.PreferenceKeys
import app.flow.BlePacketData
import androidx.datastore.core.CorruptionHandler
import kotlin.jvm.internal.Ref
import reconnectionDescView.DataStoreWrapper

class PageRefreshLambda(
    private val key: String,
    private val owner: AppState,
    private val resultHolder: Ref.ObjectRef<Any?>,
) : suspend (CorruptionHandler) -> Unit {
    override suspend operator fun invoke(scope: CorruptionHandler) {
        val storageKey = PreferenceKeys.pageKeyOf(key)
        val source = (DatabaseProvider.get(owner.context) as DataStoreWrapper).store.data
        val pending = QueryTask(source, storageKey, 1)
        // The scope argument is never read, so only key and owner decide what is queried.
        resultHolder.element = BlePacketData.execute(pending)
    }
}
