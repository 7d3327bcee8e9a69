/*
 * Forwards one value according to the kind fixed at construction. The no-argument constructor
 * gives kind 0 with no listener, which throws until listener is assigned. Kind 1 passes the value
 * to a ResultCallback, or OooOO0O_2(-3) when the value is null. Other kinds use listener as a key
 * and notify every consumer stored under it.
 */
package app.camera.util

import androidx.core.provider.OooOO0O_2
import androidx.core.provider.OooOOO0_2
import callback.ResultCallback
import app.util.function.ValueConsumer

/**
 * 按 kind 区分的转发回调：
 * - kind 0：透传给 `listener`
 * - kind 1：结果为 null 时以 -3 构造结果，再交给 `listener` 回调
 * - 其它：取出并移除 `listener` 键下挂起的回调，逐个通知
 */
class ListenerForwarder : ValueConsumer {

    val kind: Int

    var listener: Any? = null

    constructor() {
        kind = 0
    }

    constructor(listener: Any?, kind: Int) {
        this.kind = kind
        this.listener = listener
    }

    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                val l = listener as ValueConsumer? ?: throw NullPointerException("Listener is not set.")
                l.accept(o)
            }
            1 -> {
                val state = o as OooOO0O_2? ?: OooOO0O_2(-3)
                val cb = listener as ResultCallback
                cb.dispatch(state)
            }
            else -> {
                val state = o as OooOO0O_2?
                val key = listener as String?
                val children: java.util.ArrayList<*>
                // The list is read and removed under the lock, so each stored list is delivered
                // only once, and its consumers are called after the lock is released.
                synchronized(OooOOO0_2.OooO0OO) {
                    children = OooOOO0_2.OooO0Oo.get(key) as java.util.ArrayList<*>? ?: return
                    OooOOO0_2.OooO0Oo.remove(key)
                }
                for (i in children.indices) {
                    (children[i] as ValueConsumer).accept(state)
                }
            }
        }
    }
}
