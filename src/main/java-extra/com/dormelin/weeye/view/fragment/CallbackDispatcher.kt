package com.dormelin.weeye.view.fragment

/**
 * The kind of CallbackDispatcher (src/main/java) that no file constructs: accept's kind 22, which
 * binds the value on a MessageViewHolder (a class the tree lacks; every `CallbackDispatcher(x, 22)`
 * in the tree is another package's CallbackDispatcher); kept here, outside the build. Same fields
 * as the class in src/main/java.
 */
class CallbackDispatcher(val target: Any, val kind: Int) {

    fun accept(t: Any?) {
        when (kind) {
            22 -> {
                val messageViewHolder = target as MessageViewHolder
                messageViewHolder.bind(t)
            }
        }
    }
}
