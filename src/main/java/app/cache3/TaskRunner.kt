package app.cache3

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences.Key as CacheKey
import androidx.datastore.preferences.core.Preferences as CacheStore

class TaskRunner(
    private val delegate: FlowCollector<Any?>,
    private val request: CacheKey<*>,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Each incoming value must be a CacheStore; anything else throws ClassCastException before the
     * delegate sees it.
     */
    override suspend fun emit(value: Any?) {
        val plain = (value as CacheStore).get(request)
        delegate.emit(plain)
    }
}
