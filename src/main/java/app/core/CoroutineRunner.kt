/*
 * Runs a suspendable block for an owner and turns its outcome into a return value or a thrown
 * exception. The block's result, or a caught failure, is handed to completeWith, and a suspension
 * marker from either step makes the function return COROUTINE_SUSPENDED.
 */
package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import owners.CoroutineOwner
import jobs.CancelledWrapper
import jobs.ChannelFactory
import jobs.FailureResult
import jobs.JobCancellation

fun runCoroutine(
    coroutine: CoroutineOwner,
    internal: Boolean,
    receiver: CoroutineOwner,
    block: Function2<CoroutineOwner, CoroutineOwner, Any?>
): Any? {
    // Errors other than CancelledWrapper become a FailureResult instead of escaping, so they still
    // pass through completeWith.
    val result = try {
        block.invoke(receiver, coroutine)
    } catch (cancellation: CancelledWrapper) {
        // Record the wrapped cause on the owner before propagating it
        coroutine.handleFailure(FailureResult(false, cancellation.cause))
        throw cancellation.cause
    } catch (e: Throwable) {
        FailureResult(false, e)
    }

    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val outcome = coroutine.completeWith(result)
    // The pending marker means completion is deferred, so afterComplete is skipped here.
    if (outcome === ChannelFactory.pendingMarker) return COROUTINE_SUSPENDED
    coroutine.afterComplete()

    if (outcome is FailureResult) {
        if (!internal) {
            val error = outcome.cause
            // A cancellation raised by this same owner yields the block's own result
            if (error is JobCancellation) {
                // Checked only when internal is false.
                if (error.owner === coroutine) {
                    if (result is FailureResult) throw result.cause
                    else return result
                }
            }
        }
        throw outcome.cause
    } else {
        return ChannelFactory.unbox(outcome)
    }
}
