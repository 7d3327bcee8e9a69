package androidx.camera.camera2.internal

import android.view.View
import androidx.core.view.o000O0_2
import androidx.lifecycle.Lifecycle.Event as Oooo0_2
import androidx.lifecycle.LifecycleRegistry as oo0o0Oo_2
import com.google.android.material.behavior.SwipeDismissBehavior
import dispatch.DelegateRunnable
import executor.SerialExecutor
import java.util.concurrent.Executor

/**
 * Runnable whose constructor chooses the behavior: 0 hands work to an executor, 1 dispatches a
 * lifecycle event once, 2 drives a swipe-dismiss settle animation.
 */
class o00Ooo_2 : Runnable {
    val action: Int
    var lifecycleDispatched: Boolean = false
    val param1: Any?
    val param2: Any?

    constructor(registry: oo0o0Oo_2, event: Oooo0_2) {
        this.action = 1
        this.param1 = event
        this.param2 = registry
    }

    constructor(oo000o_2: oo000o_2?, serialExecutor: SerialExecutor?) {
        this.action = 0
        this.lifecycleDispatched = false
        this.param1 = oo000o_2
        this.param2 = serialExecutor
    }

    constructor(swipeDismissBehavior: SwipeDismissBehavior<*>?, view: View?, z: Boolean) {
        this.action = 2
        this.lifecycleDispatched = z
        this.param1 = swipeDismissBehavior
        this.param2 = view
    }

    private fun getView(): View {
        return this.param2 as View
    }

    private fun getBehavior(): SwipeDismissBehavior<*> {
        return this.param1 as SwipeDismissBehavior<*>
    }

    override fun run() {
        val i = this.action
        if (i == 0) {
            (this.param2 as Executor).execute(DelegateRunnable(this, 20))
            return
        }
        if (i != 1) {
            val settleHelper = getBehavior().OooO00o
            if (settleHelper != null && settleHelper.continueSettling()) {
                val weakHashMap = o000O0_2.OooO00o
                // Reposts itself on the next animation frame while the settle step reports there
                // is still movement to do.
                getView().postOnAnimation(this)
                return
            } else {
                // In action 2 this flag is the constructor's z argument; onDismiss is only called
                // when it is true and a callback is set.
                if (!this.lifecycleDispatched) {
                    return
                }
                val dismissCallback = getBehavior().listener ?: return
                dismissCallback.onDismiss(getView())
                return
            }
        }
        // Guards against dispatching the event twice when the same instance runs again.
        if (this.lifecycleDispatched) {
            return
        }
        val registry = this.param2 as oo0o0Oo_2
        registry.handleLifecycleEvent(this.param1 as Oooo0_2)
        this.lifecycleDispatched = true
    }
}
