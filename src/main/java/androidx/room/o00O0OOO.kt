/*
 * Holds two coroutine bodies that run a step in a database transaction, picked by o000oOoO.
 * Selector 1 receives an o00O00OO_2 and returns an empty set when its OooO0OO gives true.
 * Otherwise it calls OooO00o on that object with oOO00O_2.IMMEDIATE and a selector 0 instance as
 * the block. Selector 0 receives a DatabaseConnection and hands it with OoooOo0 to
 * o00OO0OO.OooO00o. OoooOOO records where a resumed run continues, and OoooOOo carries the
 * argument across suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.room

import android.database.SQLException
import sqlite.DatabaseConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class o00O0OOO(
    val OoooOo0: o00OO0OO,
    completion: Continuation<Any?>?,
    val o000oOoO: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume label: 0 at the start, 1 after the first suspending call, and 2, used by selector 1
     * only, after the transaction call.
     */
    var OoooOOO: Int = 0
    /**
     * Holds the argument given to create: a DatabaseConnection for selector 0 or an o00O00OO_2 for
     * selector 1, kept here so it survives suspension.
     */
    var OoooOOo: Any? = null

    /**
     * Every selector other than 0 becomes 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (o000oOoO) {
            0 -> {
                val lambda = o00O0OOO(OoooOo0, completion as Continuation<Any?>, 0)
                lambda.OoooOOo = value
                lambda
            }
            else -> {
                val lambda = o00O0OOO(OoooOo0, completion as Continuation<Any?>, 1)
                lambda.OoooOOo = value
                lambda
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as o00O0OOO).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (o000oOoO == 0) {
            when (OoooOOO) {
                0 -> {
                    result.getOrThrow()
                    val connection = OoooOOo as DatabaseConnection
                    OoooOOO = 1
                    // The label is set first, so if OooO00o suspends, the resumed run returns its
                    // result unchanged; a direct result or COROUTINE_SUSPENDED is returned as is.
                    return o00OO0OO.OooO00o(OoooOo0, connection, this)
                }
                1 -> {
                    return result.getOrThrow()
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            val coroutine_suspended = COROUTINE_SUSPENDED
            var value: Any?
            val transactor: o00O00OO_2
            when (OoooOOO) {
                0 -> {
                    result.getOrThrow()
                    transactor = OoooOOo as o00O00OO_2
                    // Stored back so that branch 1 can recover the transactor after a resume.
                    OoooOOo = transactor
                    OoooOOO = 1
                    value = transactor.OooO0OO(this)
                    if (value === coroutine_suspended) return coroutine_suspended
                }
                1 -> {
                    transactor = OoooOOo as o00O00OO_2
                    value = result.getOrThrow()
                }
                2 -> {
                    try {
                        value = result.getOrThrow()
                    } catch (ignored: SQLException) {
                        // An SQLException from the transaction that arrives on resume yields an
                        // empty set, just as it does when thrown before suspension below.
                        return emptySet<Any?>()
                    }
                    return value as Set<*>?
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Already inside a transaction: nothing is refreshed.
            if (value as Boolean) {
                return emptySet<Any?>()
            }
            try {
                val type = oOO00O_2.IMMEDIATE
                // The block is a selector 0 instance with no completion; because create stores its
                // value argument, it expects to be invoked with a DatabaseConnection.
                val block = o00O0OOO(OoooOo0, null, 0)
                // The field is cleared before suspending because after this call only the label
                // and the result are needed.
                OoooOOo = null
                OoooOOO = 2
                value = transactor.OooO00o(type, block, this)
                if (value === coroutine_suspended) {
                    return coroutine_suspended
                }
            } catch (ignored: SQLException) {
                return emptySet<Any?>()
            }
            // The transaction's result is returned as a nullable Set.
            return value as Set<*>?
        }
    }
}
