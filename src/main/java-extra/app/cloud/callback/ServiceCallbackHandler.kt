package app.cloud.callback

import app.descriptor.NamedElementTable
import app.result.ResultSink
import app.result.ResultSource

/**
 * The part of ServiceCallbackHandler that no file constructs: type 15 (a result sink told of a
 * failure) with its constructor, and the branch of the types past 14 (a serial descriptor's
 * "name: element" text, whose NamedElementTable exists nowhere); kept out of the build. In the
 * class the types past 14 now share type 14's branch.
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

            else -> {
                val array = target as NamedElementTable
                val index = p1 as Int
                "${array.names[index]}: ${array.getElement(index).name}"
            }
        }
    }
}
