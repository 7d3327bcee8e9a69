/*
 * Implements a two-argument suspend lambda as a hand-written state machine that makes one
 * suspending call on the captured OoooOOo object and then completes with Unit. The index o000oOoO
 * picks the call: 0 and 1 both await OoooOOo.OooO0OO.OooO0o, and any other value awaits
 * OoooOOo.OooO0Oo. invoke builds a fresh copy through create and starts it, and the label OoooOOO
 * records whether the call was already issued, so a later resume only checks the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.room

import handlers.CorruptionHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class o0OoOo0(
    val OoooOOo: o00Oo0_2?,
    completion: Continuation<Any?>?,
    val o000oOoO: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume label: 0 before the suspending call is made, 1 once it has been issued, and any other
     * value makes invokeSuspend throw.
     */
    var OoooOOO: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (o000oOoO) {
            // Each run needs its own instance because the label is per run; the copy keeps the
            // captured object and index, but any index other than 0 or 1 becomes 2, so an index of
            // 5 yields a copy with 2.
            0 -> o0OoOo0(OoooOOo, completion as Continuation<Any?>, 0)
            1 -> o0OoOo0(OoooOOo, completion as Continuation<Any?>, 1)
            else -> o0OoOo0(OoooOOo, completion as Continuation<Any?>, 2)
        } as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // The first argument is only cast and is not stored, so the new copy never sees it;
        // execution starts from a successful Unit result.
        return (create(value as CorruptionHandler, completion as Continuation<*>) as o0OoOo0).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (o000oOoO) {
            0, 1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (this.OoooOOO) {
                    0 -> {
                        result.getOrThrow()
                        this.OoooOOO = 1
                        if (OoooOOo!!.OooO0OO.OooO0o(this) === suspended) {
                            suspended
                        } else {
                            Unit
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                val suspended2 = COROUTINE_SUSPENDED
                when (this.OoooOOO) {
                    0 -> {
                        result.getOrThrow()
                        this.OoooOOO = 1
                        if (OoooOOo!!.OooO0Oo(this) === suspended2) {
                            suspended2
                        } else {
                            Unit
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
