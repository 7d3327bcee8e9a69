package com.dormelin.weeye.view.fragment

import android.os.Message

/**
 * The mode of MessageHandlerCallback (src/main/java) that no file constructs: 6, which hands
 * ImageSettingFragment's messages to an onHandlerMessage that ImageSettingFragment lacks; kept here,
 * outside the build. Same fields and mode switch as the class in src/main/java.
 */
class MessageHandlerCallback(val target: Any, val mode: Int) {

    fun handleMessage(message: Message): Boolean {
        when (mode) {
            6 -> return ImageSettingFragment.onHandlerMessage(target as ImageSettingFragment, message)
        }
        return false
    }
}
