/*
 * Three test outcomes, each mapped by getResult to a Chinese label; DEFAULT means interrupted.
 */
package com.dormelin.weeye.test

enum class TestCaseResult {

    PASS,           // 通过
    NO_PASS,        // 不通过
    DEFAULT;        // 中断

    fun getResult(): String {
        return when(this) {
            PASS -> {
                "通过"
            }
            NO_PASS -> {
                "不通过"
            }
            DEFAULT -> {
                "中断"
            }
        }
    }
}
