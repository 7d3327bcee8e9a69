/*
 * Mutable holder of a result code, error message and payload.
 */
package com.dormelin.weeye.view.activity.debug

data class ResultData(
    var resultCode: Int = 1001,
    var errorMessage: String? = "",
    var data: Any? = null
)
