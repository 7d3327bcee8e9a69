/*
 * Adapts a Kotlin function into a LiveData `Observer` and passes each changed value straight to
 * it. Equality and hash code follow the wrapped function, so two adapters around the same function
 * compare equal.
 */
package com.dormelin.weeye.view.activity.user

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ResultObserverAdapter(val function: (Any?) -> Unit, val kind: Int) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function(p0)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    /**
     * `kind` plays no part in equality: any `Observer` that is also a `FunctionAdapter` with an
     * equal delegate counts as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
