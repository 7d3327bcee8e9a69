/*
 * Adapts a one-argument function into a LiveData Observer that forwards each changed value to that
 * function. Every mode behaves the same way. onChanged, getFunctionDelegate, equals and hashCode
 * all cast the wrapped function to ActivityResultFunction, so wrapping any other function type
 * fails with a ClassCastException on first use. Equality and hash code come from the wrapped
 * function rather than from this object. As a result, two adapters around the same function count
 * as one observer in equals-based lookups, and mode is never compared.
 */
package com.dormelin.weeye.view.activity.setting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: Function1<*, *>, private val mode: Int) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                (function as ActivityResultFunction).invoke(t)
            }

            1 -> {
                (function as ActivityResultFunction).invoke(t)
            }

            else -> {
                (function as ActivityResultFunction).invoke(t)
            }
        }
    }
    override fun getFunctionDelegate(): Function<*> {
        when (mode) {
            0 -> {
                return (function as ActivityResultFunction)
            }

            1 -> {
                return (function as ActivityResultFunction)
            }

            else -> {
                return (function as ActivityResultFunction)
            }
        }
    }
    override fun equals(other: Any?): Boolean {
        when (mode) {
            0 -> {
                // Any Observer that is also a FunctionAdapter qualifies, even one of another
                // class, as long as its delegate equals this one.
                return (other is Observer<*> && other is FunctionAdapter
                        && (getFunctionDelegate() == other.getFunctionDelegate()))
            }

            1 -> {
                return (other is Observer<*> && other is FunctionAdapter
                        && (getFunctionDelegate() == other.getFunctionDelegate()))
            }

            else -> {
                return (other is Observer<*> && other is FunctionAdapter
                        && (getFunctionDelegate() == other.getFunctionDelegate()))
            }
        }
    }
    override fun hashCode(): Int {
        when (mode) {
            0 -> {
                return getFunctionDelegate().hashCode()
            }

            1 -> {
                return getFunctionDelegate().hashCode()
            }

            else -> {
                return getFunctionDelegate().hashCode()
            }
        }
    }
}
