/*
 * Builds, by hand, a two-argument suspend function that takes a MutablePreferences receiver and
 * sets one Boolean key to a fixed value. create makes a fresh copy with the same target and flag
 * and stores the receiver on it. invoke builds that copy and runs its body at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.cache3

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class FlagUpdateLambda(val target: Preferences.Key<Boolean>, val flag: Boolean, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var receiver: Any? = null;
    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = FlagUpdateLambda(target, flag, completion as Continuation<Any?>?);
        lambda.receiver = receiver;
        return lambda;
    }
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as MutablePreferences?, p2 as Continuation<*>) as FlagUpdateLambda).invokeSuspend(Result.success(Unit));
    }
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val store = receiver as MutablePreferences;
        // Any failure carried in the result is rethrown here, before the preference is touched.
        result.getOrThrow();
        store.set(this.target, this.flag);
        return Unit;
    }
}
