@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.cache3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import playbackHandle.AiSettingHolder

/**
 * This continuation lets AiSettingHolder.load resume after a suspension, keeping the result and
 * the state label between calls.
 */
class ResumeContinuation(val delegate_: AiSettingHolder, completion: Continuation<Any?>?): ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null);
    var state: Int = 0;
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result;
        // The high bit marks a resumed call before the suspended method is entered again.
        this.state = state or Int.MIN_VALUE;
        // Re-entering load with null as the first argument and this continuation lets it pick up
        // from the saved state.
        return delegate_.load(null, this);
    }
}
