package app.cloud.callback

import app.result.ResultSink
import app.result.ResultSource

/**
 * The part of ServiceCallbackHandler that no file constructs: type 15 (a result sink told of a
 * failure) with its constructor; kept out of the build.
 */
class ServiceCallbackHandler(private val target: Any, private val type: Int) : (Any?) -> Any? {

    /**
     * The source argument is not used. This constructor always selects type 15.
     */
    constructor(sink: ResultSink, source: ResultSource) : this(sink, 15)

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            15 -> {
                val sink = target as ResultSink
                val cause = p1 as Throwable?
                sink.onResult(null)
                Unit
            }
        }
    }
}
