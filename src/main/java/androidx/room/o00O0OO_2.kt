@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import session.Session
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for o00OO0OO.OooO0O0 that keeps its state across suspensions.
 */
class o00O0OO_2(val OoooOOo: o00OO0OO, impl: ContinuationImpl?) : ContinuationImpl(impl) {

    var OoooOOO: Any? = null
    var OoooOo0: Int = 0
    var o000oOoO: Session? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        OoooOOO = result.value
        // The sign bit marks that the suspended call is being resumed.
        OoooOo0 = OoooOo0 or Int.MIN_VALUE
        // Passes this object back, so the call resumes with its saved state instead of starting
        // over.
        return o00OO0OO.OooO0O0(OoooOOo, this)
    }
}
