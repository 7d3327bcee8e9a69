/*
 * Runs a SaveTask over the stored data under the session key derived from key, and leaves its
 * result in resultHolder so it outlives the lambda.
 */
package app.cache3

import app.encoding.PreferenceKeys
import app.flow.BlePacketData
import androidx.datastore.core.CorruptionHandler
import kotlin.jvm.internal.Ref
import reconnectionDescView.DataStoreWrapper

class PageLoadLambda(
    private val key: String,
    private val owner: AppState,
    private val resultHolder: Ref.ObjectRef<Any?>,
) : suspend (CorruptionHandler) -> Unit {
    override suspend operator fun invoke(scope: CorruptionHandler) {
        val storageKey = PreferenceKeys.sessionKeyOf(key)
        // DatabaseProvider.get must return a DataStoreWrapper, or this cast throws.
        val source = (DatabaseProvider.get(owner.context) as DataStoreWrapper).store.data
        val pending = SaveTask(source, storageKey, owner)
        resultHolder.element = BlePacketData.execute(pending)
    }
}
