@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import androidx.room.InvalidationTracker
import androidx.room.InvalidationTracker.Observer
import java.lang.ref.WeakReference

/**
 * Holds its delegate only through a weak reference, so registering this wrapper does not keep the
 * delegate alive.
 */
class oo0O_2(
    val OooO0O0: InvalidationTracker?,
    delegate: Observer
) : Observer(delegate.tables) {

    val OooO0OO: WeakReference<*> = WeakReference(delegate)

    override fun onInvalidated(tables: Set<String>) {
        val delegate = OooO0OO.get() as Observer?
        if (delegate == null) {
            // The delegate was collected, so this observer unregisters itself
            OooO0O0!!.removeObserver(this)
        } else {
            // Passes the invalidated tables straight through while the delegate is still
            // reachable.
            delegate.onInvalidated(tables)
        }
    }
}
