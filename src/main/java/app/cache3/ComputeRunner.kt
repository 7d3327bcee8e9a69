/*
 * Adapts a flow collector in one of two ways, chosen by the constructor. In kind 0, each emitted
 * cache store is read under a key, and the result is computed against the state's threshold and
 * emitted downstream as a Double. In kind 1, each value is handed on with its context to a collect
 * call.
 */
package app.cache3

import androidx.room.oo0oOO0
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import app.flowops.AiAnalyzeCategoryDataCallback
import app.threading.CalendarCallback
import reconnectionDescView.CacheKey
import reconnectionDescView.CacheStore

// kind 0 maps stored values before passing them on; kind 1 forwards values into another context.
class ComputeRunner private constructor(
    private val kind: Int,
    private val source: Any?,
    private val key: Any?,
    private val options: Any?,
) : FlowCollector<Any?> {
    constructor(source: FlowCollector<Any?>, key: CacheKey, options: AppState) : this(
        kind = 0, source = source, key = key, options = options,
    )

    /**
     * In kind 1 the source field holds the context rather than the collector, and the collector
     * survives only inside options, wrapped by oo0oOO0.
     */
    constructor(source: FlowCollector<Any?>, context: CoroutineContext) : this(
        kind = 1,
        source = context,
        key = CalendarCallback.keyOf(context),
        options = oo0oOO0(source, null, 22),
    )

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val raw = (value as CacheStore).read(key as CacheKey)
                // The computed result must be a Double, or this cast throws before anything
                // reaches the downstream collector.
                val computed = DatabaseProvider.compute(raw, (options as AppState).threshold) as Double
                (source as FlowCollector<Any?>).emit(computed)
            }
            else -> {
                val context = source as CoroutineContext
                val option = options as oo0oOO0
                AiAnalyzeCategoryDataCallback.collect(context, value, key, option)
            }
        }
    }
}
