/*
 * Adapts a function to a LiveData Observer. onChanged passes each value to the function; for type
 * 0 it first casts the function to o00O00o0_2. Equality and hash come from getFunctionDelegate, so
 * delegates around an equal function compare equal.
 */
package com.dormelin.weeye.view.fragment

import androidx.lifecycle.Observer
import androidx.room.o00O00o0_2
import kotlin.jvm.internal.FunctionAdapter

class ObserverDelegate(
    val function: (Any?) -> Any?,
    val type: Int
) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return when (type) {
            0 -> function as o00O00o0_2
            else -> function
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> (function as o00O00o0_2).invoke(value)
            else -> function(value)
        }
    }
}
