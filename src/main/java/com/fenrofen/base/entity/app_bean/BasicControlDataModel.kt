/*
 * Immutable option entry with integer type and state, both defaulting to zero.
 */
package com.fenrofen.base.entity.app_bean

data class BasicControlDataModel(
    val option: String,
    val type:Int = 0,
    val state:Int = 0,
    val isPlaceHolder:Boolean = false,
)
