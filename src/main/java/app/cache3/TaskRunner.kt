package app.cache3

import kotlinx.coroutines.flow.FlowCollector
import reconnectionDescView.CacheKey
import reconnectionDescView.CacheStore

class TaskRunner(
    private val delegate: FlowCollector<Any?>,
    private val request: CacheKey,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Each incoming value must be a CacheStore; anything else throws ClassCastException before the
     * delegate sees it.
     */
    override suspend fun emit(value: Any?) {
        val plain = (value as CacheStore).read(request)
        delegate.emit(plain)
    }
}
