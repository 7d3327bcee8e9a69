/*
 * Simulates a screenshot call: the flow waits 1500 ms, then emits true.
 */
package com.fenrofen.base.view.recyclerview.control

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BasicControlRepository  (

) {

    fun screenshot():  Flow<Boolean> = flow {
        delay(1500)
        emit(true)
    }

}
