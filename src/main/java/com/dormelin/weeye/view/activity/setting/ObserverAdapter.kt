/*
 * Wraps a one-argument function so it can be registered as a LiveData Observer, and makes two
 * wrappers equal when they hold the same function. onChanged passes each new value to callback.
 * equals, hashCode and getFunctionDelegate all go through getFunctionDelegate, which returns
 * callback in every branch, so equality and hash follow the wrapped function rather than the
 * wrapper instance or kind.
 */
package com.dormelin.weeye.view.activity.setting

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
    val callback: Function1<Any?, Unit>, val kind: Int
) : Observer<Any?>, FunctionAdapter {
    /**
     * Every branch passes the value, which may be null, straight to callback, so the result is the
     * same for any kind.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            5 -> callback(value)
            6 -> callback(value)
            else -> callback(value)
        }
    }

    /**
     * The other object must be both an Observer and a FunctionAdapter; two adapters built around
     * the same callback instance compare equal even if their kind differs.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && (other is FunctionAdapter) && (getFunctionDelegate() == other.getFunctionDelegate())
        1 -> other is Observer<*> && (other is FunctionAdapter) && (getFunctionDelegate() == other.getFunctionDelegate())
        2 -> other is Observer<*> && (other is FunctionAdapter) && (getFunctionDelegate() == other.getFunctionDelegate())
        3 -> other is Observer<*> && (other is FunctionAdapter) && (getFunctionDelegate() == other.getFunctionDelegate())
        4 -> other is Observer<*> && (other is FunctionAdapter) && (getFunctionDelegate() == other.getFunctionDelegate())
        5 -> other is Observer<*> && (other is FunctionAdapter) && (getFunctionDelegate() == other.getFunctionDelegate())
        6 -> other is Observer<*> && (other is FunctionAdapter) && (getFunctionDelegate() == other.getFunctionDelegate())
        else -> other is Observer<*> && (other is FunctionAdapter) && (getFunctionDelegate() == other.getFunctionDelegate())
    }

    /**
     * Returns the stored callback whatever the kind, and equals and hashCode both depend on this
     * value.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> this.callback
        1 -> this.callback
        2 -> this.callback
        3 -> this.callback
        4 -> this.callback
        5 -> this.callback
        6 -> this.callback
        else -> this.callback
    }

    /**
     * Hashes the delegate, so two wrappers that are equal by equals also get the same hash code.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> getFunctionDelegate().hashCode()
        1 -> getFunctionDelegate().hashCode()
        2 -> getFunctionDelegate().hashCode()
        3 -> getFunctionDelegate().hashCode()
        4 -> getFunctionDelegate().hashCode()
        5 -> getFunctionDelegate().hashCode()
        6 -> getFunctionDelegate().hashCode()
        else -> getFunctionDelegate().hashCode()
    }
}
