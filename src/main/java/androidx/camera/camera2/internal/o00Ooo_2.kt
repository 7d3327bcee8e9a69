/*
 * A one-shot Runnable that hands a stored lifecycle Event to a LifecycleRegistry; the first run
 * delivers it and sets a flag, so later runs do nothing.
 */
package androidx.camera.camera2.internal

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleRegistry

class o00Ooo_2 : Runnable {
    val action: Int
    /**
     * The flag is set only after handleLifecycleEvent returns, so if that call throws, a later run
     * tries the delivery again.
     */
    var lifecycleDispatched: Boolean = false
    val param1: Any?
    val param2: Any?

    constructor(registry: LifecycleRegistry, event: Event) {
        this.action = 1
        this.param1 = event
        this.param2 = registry
    }

    override fun run() {
        val i = this.action
        if (this.lifecycleDispatched) {
            return
        }
        val registry = this.param2 as LifecycleRegistry
        registry.handleLifecycleEvent(this.param1 as Event)
        this.lifecycleDispatched = true
    }
}
