package app.dispatch

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.Oooo0_2
import androidx.appcompat.view.menu.o0OoOo0
import androidx.appcompat.widget.o00_2
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.camera2.internal.SynchronizedCaptureSession as o00O0000_2
import androidx.camera.core.impl.o00O00OO_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener as o0OOO0o_2
import androidx.core.view.WindowInsetsCompat as oo0O_2
import androidx.room.InvalidatedTablesCollector
import cloud.CloudBindPresenter
import com.android.billingclient.api.BillingResult as OooOO0O_2
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener as o000oOoO_2
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.navigation.NavigationView
import flow.TableVersionState
import helper.ContextHelper
import java.util.Collections
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import job.CallbackTask
import loader.ContentUriFetcher
import loader.UriDataFetcher
import model.AiAnalyzeCategoryDataCallback
import model.FetcherFactory
import model.Loader
import model.LoaderCache
import model.LoaderFactory
import model.LoaderRegistry
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks as QuirkHolder
import app.mqtt.ListCallback
import result.ResultListener
import app.scene.SceneManager
import shot.ShotConsumer
import symbol.FlowSymbols
import tasks.DeviceSyncManager
import tasks.OpenHelperConfig
import tasks.ResultCallback
import tasks.TaskResult
import token.StartToken
import work.WorkId

/**
 * Second copy (outside the build): the ActionDispatcher constructors, kinds and members that no
 * file of the app constructs or calls (camera sessions, menus, insets, loaders, work tokens, table
 * versions, Play billing), moved unchanged from src/main/java/app/dispatch/ActionDispatcher.kt.
 */
class ActionDispatcher(
    val target: Any?,
    val kind: Int,
) :
    o00O00OO_2,
    ResultListener,
    o0OOO0o_2,
    o00_2,
    ShotConsumer,
    FetcherFactory,
    LoaderFactory,
    DeviceSyncManager,
    OpenHelperConfig,
    androidx.appcompat.view.menu.OooOo_2 {

    constructor(context: Context) : this(ContextHelper(context), 17)

    /**
     * The kind chosen here decides which object becomes the target. The other methods cast target
     * to match: 16 is a map of WorkId to StartToken, 20 is a list, and 25 is an identity set of
     * bitmaps. Any other kind looks up the quirk, which may be null.
     */
    constructor(kind: Int, flag: Byte) : this(
        when (kind) {
            16 -> LinkedHashMap<Any, Any>()
            // The cache is created with a fixed argument of 500.
            18 -> LoaderCache(500L)
            20 -> ArrayList<Any>()
            // The set compares by identity rather than equals. This means two distinct bitmaps
            // with equal content are still tracked separately.
            25 -> Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
            else -> QuirkHolder.getAll().get(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
        },
        kind
    )

    /**
     * Starts with one zero version per table. For example, tableCount 3 gives [0,0,0].
     */
    constructor(tableCount: Int) : this(TableVersionState(IntArray(tableCount)), 6)

    override fun releaseAll(e: Throwable) {
        when (kind) {
            2 -> {
                return
            }
            else -> {
                // First the deferrables of this session are released and its list is cleared.
                // Because the list is set to null under the lock, a second call finds nothing left
                // to release.
                val session = target as o00O0000_2
                synchronized(session.OooO00o) {
                    val list = session.OooOO0O
                    if (list != null) {
                        for (deferrable in list) {
                            deferrable.OooO0O0()
                        }
                        session.OooOO0O = null
                    }
                }
                session.OooOo0.OooOoO()

                val repository = session.OooO0O0
                // Every session that comes before this one in the snapshot is torn down in the
                // same way. The loop stops on reaching this session, so later sessions are left
                // untouched. Only after that is this session removed from the repository, under
                // the repository lock.
                for (other in repository.snapshot()) {
                    if (other === session) {
                        break
                    }
                    val otherSession = other as o00O0000_2
                    synchronized(otherSession.OooO00o) {
                        val list = otherSession.OooOO0O
                        if (list != null) {
                            for (deferrable in list) {
                                deferrable.OooO0O0()
                            }
                            otherSession.OooOO0O = null
                        }
                    }
                    otherSession.OooOo0.OooOoO()
                }
                synchronized(repository.lock) {
                    repository.sessions.remove(session)
                }
            }
        }
    }

    override fun createController(registry: LoaderRegistry): Loader = AiAnalyzeCategoryDataCallback(this)
    override fun OooOOOO(menu: Oooo0_2, itemData: o0OoOo0) {
        val menuPresenter = target as androidx.appcompat.view.menu.OooOOO_2
        // Passing null clears every pending callback, not only those tagged with a particular
        // menu.
        menuPresenter.OoooOoo.removeCallbacksAndMessages(null)
        val itemCount = menuPresenter.Ooooo0o.size

        // Find the popup that contains this menuItem
        var curIndex = -1
        // Looks up the popup whose menu is the one being hovered. If no popup matches, nothing is
        // scheduled.
        for (i in 0 until itemCount) {
            if (menu === menuPresenter.Ooooo0o[i].OooO0O0) {
                curIndex = i
                break
            }
        }
        if (curIndex == -1) {
            return
        }
        val nextIndex = curIndex + 1
        // The next popup in the list, or null when the current popup is the last one.
        val firstPopup =
            if (nextIndex < menuPresenter.Ooooo0o.size) menuPresenter.Ooooo0o[nextIndex] else null
        // The runnable is tagged with the menu, so OoooOoo can cancel it by passing that menu. It
        // runs 200 ms after the current uptime.
        menuPresenter.OoooOoo.postAtTime(
            androidx.appcompat.view.menu.OooOO0O_2(
                this,
                firstPopup,
                itemData,
                menu,
                0
            ),
            menu,
            SystemClock.uptimeMillis() + 200
        )
    }

    override fun OooOOo(): androidx.camera.core.impl.o0000Ooo = target as androidx.camera.core.impl.o0000Ooo

    override fun OooOo0(menu: Oooo0_2, item: MenuItem): Boolean {
        (target as NavigationView).javaClass
        return false
    }

    override fun openUriStream(uri: Uri): UriDataFetcher {
        return ContentUriFetcher(1, uri, target as ContentResolver)
    }

    override fun onApplyWindowInsets(view: View, insets: oo0O_2): oo0O_2 {
        when (kind) {
            3 -> {
                val layout = target as CoordinatorLayout
                var applied = insets
                // Work is done only when the insets actually changed. This avoids repeated layout
                // passes for the same insets.
                if (layout.OoooooO != insets) {
                    layout.OoooooO = insets
                    val hasTopInset = insets.getSystemWindowInsetTop() > 0
                    layout.Ooooooo = hasTopInset
                    // The layout draws only when there is a top inset to paint, or when it has a
                    // background of its own.
                    layout.setWillNotDraw(!hasTopInset && layout.background == null)
                    if (!insets.isConsumed()) {
                        val childCount = layout.childCount
                        for (i in 0 until childCount) {
                            val child = layout.getChildAt(i)
                            // Insets are offered to each child that fits system windows, in order.
                            // Each behavior receives what the previous one returned. Dispatch
                            // stops as soon as the insets are consumed.
                            if (child.fitsSystemWindows) {
                                val childilp = child.layoutParams as CoordinatorLayout.LayoutParams
                                val b = childilp.getBehavior()
                                if (b != null) {
                                    applied = b.onApplyWindowInsets(layout, child, applied)
                                    if (applied.isConsumed()) {
                                        break
                                    }
                                }
                            }
                        }
                    }
                    layout.requestLayout()
                }
                return applied
            }
            else -> {
                val layout = target as CollapsingToolbarLayout
                // Insets are remembered only when the layout fits system windows. Otherwise null
                // is stored. A relayout is requested only when the stored value changes.
                val newWindowInsets = if (layout.fitsSystemWindows) insets else null
                if (layout.oo000o != newWindowInsets) {
                    layout.oo000o = newWindowInsets
                    layout.requestLayout()
                }
                return insets.consumeSystemWindowInsets()
            }
        }
    }

    override fun Oooo0(menu: Oooo0_2) {
    }

    override fun OoooOoo(menu: Oooo0_2, item: MenuItem) {
        val menuPresenter = target as androidx.appcompat.view.menu.OooOOO_2
        menuPresenter.OoooOoo.removeCallbacksAndMessages(menu)
    }

    override fun onComplete(task: TaskResult) {
        val resultCallback = target as ResultCallback
        // Only failures are forwarded. A successful task leaves the callback untouched.
        if (!task.isSuccessful()) {
            resultCallback.setError(task.failure())
        }
    }

    suspend fun awaitRefresh(collector: InvalidatedTablesCollector): Nothing {
        val impl = target as TableVersionState
        impl.collect(collector)
    }

    fun notifyTablesChanged(set: Set<Int>) {
        val sentinel: SceneManager = FlowSymbols.NULL
        // An empty set changes nothing, so the atomic swap is skipped entirely.
        if (set.isNotEmpty()) {
            val observedTables = target as TableVersionState
            var prevOrSentinel: Any?
            var next: IntArray
            // Bump the version of every changed table and retry until the swap succeeds
            do {
                // Optimistic update. Read the current version array, build a new one with every
                // changed table index bumped by one, and publish it with compareAndSet. If another
                // writer swapped in between, the loop rereads and rebuilds from the fresh array,
                // so no bump is lost.
                prevOrSentinel = TableVersionState.STATE.get(observedTables)
                // The stored value may be the FlowSymbols.NULL sentinel instead of an array. It is
                // mapped to null here and mapped back below, because compareAndSet must be given
                // the exact object that was read.
                if (prevOrSentinel === sentinel) {
                    prevOrSentinel = null
                }
                val prev = prevOrSentinel as IntArray
                // The new array always has the same length as the previous one. Indices in the set
                // that fall outside that range are ignored. For example, prev [3,0,7] with set
                // {0,2} gives [4,0,8].
                next = IntArray(prev.size)
                for (i in next.indices) {
                    next[i] = if (set.contains(i)) prev[i] + 1 else prev[i]
                }
                // The sentinel is restored so that compareAndSet compares against the identical
                // reference that STATE.get returned.
                if (prevOrSentinel == null) {
                    prevOrSentinel = sentinel
                }
            } while (!observedTables.compareAndSet(prevOrSentinel, next))
        }
    }

    override fun setListener(o: Any, enabled: Boolean) {
        val callbackTask = o as CallbackTask
        val callback = target as ListCallback
        // Listener changes are synchronized on the callback object itself. Any code that iterates
        // the listeners should hold the same lock.
        synchronized(callback) {
            if (enabled) callback.listeners.add(callbackTask)
            else callback.listeners.remove(callbackTask)
        }
    }

    override fun onData(o: Any?) {
        when (kind) {
            2 -> {
                val unused = o as Void?
                (target as CloudBindPresenter).run()
            }
        }
    }

}
