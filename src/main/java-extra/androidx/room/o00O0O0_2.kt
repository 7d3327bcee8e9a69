/*
 * Runs one of several suspend bodies chosen by the selector o000oOoO, each working on the object
 * captured in OoooOOo. Each call to invoke builds a fresh instance through create and starts it
 * with a Unit result. Each body is a two-state machine driven by the label OoooOOO: state 0 calls
 * one suspending function with this instance as its continuation, and state 1 takes the resumed
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.room

import androidx.work.impl.workers.ConstraintTrackingWorker
import collections.EmptyValue
import coroutines.Awaitable
import coroutines.SourceChannel
import datastore.PreferenceStore
import flow.CorruptionHandler
import flow.SignalEmitter
import flowkeys.CoroutineKey
import preferences.PreferencesSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The coroutine bodies of {@code o00O0O0_2} (src/main/java) that no file of the program builds:
 * selectors 0 (a runner's step), 2 (a channel await), 3 (a permission dialog's answer), 4
 * (WorkManager's constraint-tracking worker), 6 (a DataStore first value) and 7/else (a signal
 * emit). Kept here, outside the build; the class in src/main/java keeps 1 (IpSettingActivity) and
 * 5 (PetCasePhotoActivity).
 */
class o00O0O0_2(
    val OoooOOo: Any?,
    completion: Continuation<Any?>?,
    val o000oOoO: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Label of the state machine. It is 0 until the first step and is set to 1 just before the
     * suspending call. Any other value makes invokeSuspend throw IllegalStateException.
     */
    var OoooOOO: Int = 0

    /**
     * The value argument is ignored, and the copy keeps the captured object and selector. Any
     * selector not matched above becomes 7. For example, a selector of 5 builds a selector-7 copy,
     * which fails with ClassCastException unless OoooOOo is a SignalEmitter.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (o000oOoO) {
            0 -> o00O0O0_2(OoooOOo as o00OO0OO, completion as Continuation<Any?>, 0)
            2 -> o00O0O0_2(OoooOOo as SourceChannel, completion as Continuation<Any?>, 2)
            3 -> o00O0O0_2(OoooOOo as permissionDialog.Holder, completion as Continuation<Any?>, 3)
            4 -> o00O0O0_2(OoooOOo as ConstraintTrackingWorker, completion as Continuation<Any?>, 4)
            6 -> o00O0O0_2(OoooOOo as PreferenceStore, completion as Continuation<Any?>, 6)
            else -> o00O0O0_2(OoooOOo as SignalEmitter, completion as Continuation<Any?>, 7)
        }
    }

    /**
     * Each call runs on a new instance with label 0, so this instance's own label is never
     * advanced. p2 must be a Continuation, and p1 is unused.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as o00O0O0_2).invokeSuspend(Result.success(Unit))
    }

    /**
     * Any selector other than 0, 2, 3, 4 or 6 falls to the last branch and is treated as a
     * SignalEmitter emit.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (o000oOoO) {
            0 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (OoooOOO) {
                    0 -> {
                        // A failure passed in with the start signal is rethrown before any work is
                        // done.
                        result.getOrThrow()
                        val runner = OoooOOo as o00OO0OO
                        // The label is set before the call so that a suspended runner resuming
                        // this continuation lands in state 1 rather than repeating the call.
                        OoooOOO = 1
                        if (runner.OooO0o(this) === coroutine_suspended) return coroutine_suspended
                    }
                    1 -> {
                        // On resume, the runner's outcome is checked only for failure. Any value
                        // is dropped, and the body returns Unit.
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                when (OoooOOO) {
                    0 -> {
                        result.getOrThrow()
                        // SourceChannel is used only through its Awaitable view here.
                        val source: Awaitable = OoooOOo as SourceChannel
                        OoooOOO = 1
                        // Returns whatever await returns. If that is the suspension marker, the
                        // awaited value arrives later through branch 1.
                        return source.await(this)
                    }
                    1 -> {
                        return result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            3 -> {
                when (OoooOOO) {
                    0 -> {
                        result.getOrThrow()
                        val holder = OoooOOo as permissionDialog.Holder
                        OoooOOO = 1
                        // The result flows straight back like selector 2: either the suspension
                        // marker, or the callback's answer when it was already available.
                        return holder.callback.awaitCallback(this)
                    }
                    1 -> {
                        return result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            4 -> {
                when (OoooOOO) {
                    0 -> {
                        result.getOrThrow()
                        val worker = OoooOOo as ConstraintTrackingWorker
                        OoooOOO = 1
                        // The worker's own step decides the returned value. A suspension is
                        // resumed later into state 1, which hands back whatever value the worker
                        // resumes with.
                        return ConstraintTrackingWorker.OooO0o0(worker, this)
                    }
                    1 -> {
                        return result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            6 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                val value: Any?
                when (OoooOOO) {
                    0 -> {
                        result.getOrThrow()
                        val store = OoooOOo as PreferenceStore
                        OoooOOO = 1
                        // The first value of the store's data flow is requested. Either the
                        // suspension marker or that value comes back; a null value falls through
                        // to EmptyValue.
                        value = CorruptionHandler.firstOrNull(store.dataStore.getData(), this)
                        if (value === coroutine_suspended) return coroutine_suspended
                    }
                    1 -> {
                        // When the first value arrives later, it comes through result, and a
                        // failed read is rethrown here.
                        value = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null first value yields EmptyValue.INSTANCE instead of null.
                val snapshot = value as PreferencesSnapshot?
                return if (snapshot != null) snapshot.content() else EmptyValue.INSTANCE
            }
            else -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (OoooOOO) {
                    0 -> {
                        result.getOrThrow()
                        // A captured object that is not a SignalEmitter throws ClassCastException
                        // at this cast.
                        val emitter = OoooOOo as SignalEmitter
                        OoooOOO = 1
                        // Emits CoroutineKey.Default once. The body returns Unit whether or not
                        // emit suspended.
                        if (emitter.emit(CoroutineKey.Default, this) === coroutine_suspended) return coroutine_suspended
                    }
                    1 -> {
                        // After a suspended emit resumes, only a failure matters here.
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
