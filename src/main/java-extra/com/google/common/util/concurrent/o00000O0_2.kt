package com.google.common.util.concurrent

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as ResultCompleter
import android.os.Trace
import androidx.tracing.Trace as TraceHelper
import work.WorkOperation
import androidx.work.Operation
import androidx.work.Operation.State.FAILURE as WorkOperationFailure

/**
 * Kind 1 of `o00000O0_2` (src/main/java), WorkManager's traced operation launch, which only the
 * WorkManager copy in HostConfig.attachCompleter constructs: kept here, outside the build. Same
 * slots as the class in src/main/java.
 */
class o00000O0_2(
    @JvmField val OoooOOO: Any?,
    @JvmField val OoooOOo: Any?,
    @JvmField val OoooOo0: Any?,
    @JvmField val OoooOoO: Any?,
    @JvmField val OoooOoo: Any?,
    @JvmField val o000oOoO: Int
) : Runnable {

    override fun run() {
        when (o000oOoO) {

            1 -> {
                // Run the action inside an optional trace section and publish the outcome
                val executor = OoooOOO as WorkOperation
                val tag = OoooOOo as String
                val action = OoooOo0 as () -> Unit
                val resultLiveData = OoooOoO as androidx.lifecycle.MutableLiveData<Any?>
                val trace = OoooOoo as ResultCompleter<Any?>

                // Read once, so endSection runs only when beginSection did, even if tracing is
                // toggled during the action.
                val needsTrace = TraceHelper.isEnabled()

                try {
                    if (needsTrace) {
                        // Android trace section names may be at most 127 characters, so the tag is
                        // truncated first.
                        Trace.beginSection(tag.take(127))
                    }

                    // Any Throwable from the action, Errors included, is published as a failure to
                    // both outputs instead of propagating.
                    try {
                        action.invoke()
                        // Success
                        val result = Operation.SUCCESS
                        resultLiveData.postValue(result)
                        trace.set(result)
                    } catch (e: Throwable) {
                        resultLiveData.postValue(WorkOperationFailure(e))
                        trace.setException(e)
                    }
                } finally {
                    if (needsTrace) {
                        Trace.endSection()
                    }
                }
            }
        }
    }
}
