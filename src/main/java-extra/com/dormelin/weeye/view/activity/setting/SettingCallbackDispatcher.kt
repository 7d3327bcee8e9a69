package com.dormelin.weeye.view.activity.setting

import io.reactivex.functions.Consumer

/**
 * The kind of {@code SettingCallbackDispatcher} (src/main/java) that no file of the program
 * constructs: 18, a location result handed to a LocationResultHandler (a class that exists
 * nowhere); kept here, outside the build. Same fields and kind switch as the class in
 * src/main/java.
 */
class SettingCallbackDispatcher(
    val target: Any,
    val kind: Int
) : Consumer<Any?> {

    override fun accept(o: Any?) {
        when (kind) {
            18 -> {
                val handler = target as LocationResultHandler
                handler.handle(o)
            }
        }
    }
}
