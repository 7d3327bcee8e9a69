package androidx.camera.camera2.internal

import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior
import dispatch.DelegateRunnable
import executor.SerialExecutor
import java.util.concurrent.Executor

/**
 * Actions 0 and 2 of `o00Ooo_2` (src/main/java), a serial executor hand-off and Material's
 * SwipeDismissBehavior settle runnable, which no file of the program constructs: kept here,
 * outside the build, with their constructors. Same fields as the class in src/main/java.
 */
class o00Ooo_2 : Runnable {
    val action: Int
    var lifecycleDispatched: Boolean = false
    val param1: Any?
    val param2: Any?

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
    }
}
