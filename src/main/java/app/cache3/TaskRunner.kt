package app.cache3

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences.Key
import androidx.datastore.preferences.core.Preferences

class TaskRunner(
    private val delegate: FlowCollector<Any?>,
    private val request: Key<*>,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Each incoming value must be a Preferences; anything else throws ClassCastException before the
     * delegate sees it.
     */
    override suspend fun emit(value: Any?) {
        val plain = (value as Preferences).get(request)
        delegate.emit(plain)
    }
}
