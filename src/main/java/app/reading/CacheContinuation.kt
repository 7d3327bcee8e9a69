/*
 * Holds the paused state of CacheLoader.load between suspensions: saved values, a page, a resume
 * label and the latest result. Each resumption records the result and calls load again with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.reading

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class CacheContinuation(val outer : CacheLoader, completion : Continuation<Any?>?) : ContinuationImpl(completion) {
    var savedRef    : Ref.ObjectRef<*>? = null
    var savedFirst  : Any? = null
    var savedSecond : Any? = null
    var savedThird  : Any? = null
    var savedPage   : DataStoreImpl? = null
    var label       = 0
    var result      : Any? = null

    override fun invokeSuspend(result : Result<Any?>) : Any? {
        this.result = result
        // The sign bit marks this continuation as resumed
        label = label or Int.MIN_VALUE
        // load receives this same object, so it can continue from the stored label and saved
        // fields.
        return outer.load(null, this)
    }
}
