/*
 * Adapts a Kotlin function into a LiveData Observer that calls it with each new value. Equality
 * and hashCode come from the wrapped function, so two wrappers around the same function compare
 * equal and hash alike.
 */
package com.dormelin.weeye.view.activity.user

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FormatTimeoutRunnable(
    val function: (Any?) -> Unit,
    val kind: Int
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
