/*
 * Adapts a plain function into a LiveData Observer that hands each changed value to that function
 * unchanged.
 */
package com.dormelin.weeye.view.activity.debug

import androidx.lifecycle.Observer

class FunctionObserver<T : Any?> : Observer<T> {

    private val function: (T: Any?) -> Unit
    private val kind: Int

    constructor(function: (T: Any?) -> Unit, kind: Int) {
        this.function = function
        this.kind = kind
    }

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    /**
     * Hashes the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
