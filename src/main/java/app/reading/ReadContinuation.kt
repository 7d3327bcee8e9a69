/*
 * Holds the paused state of ReadingSource.read between suspensions: three saved values, a resume
 * label and the latest result. Each resumption stores the result and calls read again with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.reading

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadContinuation(val outer: ReadingSource, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var savedFirst  : Any? = null
    var savedSecond : Any? = null
    var savedThird  : Any? = null
    var label       = 0
    var result      : Any? = null

    override fun invokeSuspend(result: Result<Any?>) : Any? {
        this.result = result
        // The sign bit marks this continuation as resumed
        label       = label or Int.MIN_VALUE
        // The result is kept in its Result wrapper for read to inspect.
        return outer.read(null, this)
    }
}
