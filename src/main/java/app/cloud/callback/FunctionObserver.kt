/*
 * Adapts a Kotlin one-argument function into a lifecycle Observer and forwards each change to it.
 * It also implements FunctionAdapter and bases equality and hashing on the wrapped function, so
 * any equality-based lookup treats two wrappers around the same function as the same observer. The
 * integer type only selects among when branches. Every branch of every method does the same work,
 * so type never changes behaviour.
 */
package app.cloud.callback

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: Function1<Any?, Any?>, val type: Int) :
    Observer<Any?>, FunctionAdapter {
    /**
     * Every value of type, including values outside 0 to 9 that reach else, passes the changed
     * value straight to function, and its return value is discarded.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            9 -> {
                function.invoke(value)
            }
            8 -> {
                function.invoke(value)
            }
            7 -> {
                function.invoke(value)
            }
            6 -> {
                function.invoke(value)
            }
            5 -> {
                function.invoke(value)
            }
            4 -> {
                function.invoke(value)
            }
            3 -> {
                function.invoke(value)
            }
            2 -> {
                function.invoke(value)
            }
            1 -> {
                function.invoke(value)
            }
            0 -> {
                function.invoke(value)
            }

            else -> {
                function.invoke(value)
            }

        }
    }

    /**
     * Equal to any object that is both an Observer and a FunctionAdapter whose delegate equals
     * this function, whatever that object's type value is. Types 3, 2 and 1 fall to else, which
     * gives the same result. A fresh FunctionObserver built around the same lambda therefore
     * compares equal to one registered earlier.
     */
    override fun equals(other: Any?): Boolean {
        return when (type) {
            9 -> {
                other is Observer<*> && other is FunctionAdapter
                        && function == other.getFunctionDelegate()
            }
            8 -> {
                other is Observer<*> && other is FunctionAdapter
                        && function == other.getFunctionDelegate()
            }
            7 -> {
                other is Observer<*> && other is FunctionAdapter
                        && function == other.getFunctionDelegate()
            }
            6 -> {
                other is Observer<*> && other is FunctionAdapter
                        && function == other.getFunctionDelegate()
            }
            5 -> {
                other is Observer<*> && other is FunctionAdapter
                        && function == other.getFunctionDelegate()
            }
            4 -> {
                other is Observer<*> && other is FunctionAdapter
                        && function == other.getFunctionDelegate()
            }
            0 -> {
                other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            }
            else -> {
                other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            }
        }
    }

    /**
     * Returns the wrapped function's hash in every branch, which agrees with equals because equals
     * also compares only the function.
     */
    override fun hashCode(): Int {
        return when (type) {
            9 -> {
                function.hashCode()
            }
            8 -> {
                function.hashCode()
            }
            7 -> {
                function.hashCode()
            }
            6 -> {
                function.hashCode()
            }
            5 -> {
                function.hashCode()
            }
            4 -> {
                function.hashCode()
            }
            3 -> {
                function.hashCode()
            }
            2 -> {
                function.hashCode()
            }
            1 -> {
                function.hashCode()
            }
            0 -> {
                function.hashCode()
            }
            else -> {
                function.hashCode()
            }
        }
    }

    /**
     * Exposes the wrapped function for the FunctionAdapter equality check in equals, on either
     * side of the comparison.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (type) {
            9 -> {
                function
            }
            8 -> {
                function
            }
            7 -> {
                function
            }
            6 -> {
                function
            }
            5 -> {
                function
            }
            4 -> {
                function
            }
            3 -> {
                function
            }
            2 -> {
                function
            }
            1 -> {
                function
            }
            0 -> {
                function
            }
            else -> {
                function
            }
        }

    }
}
