package androidx.camera.camera2.internal

import android.app.Activity
import android.content.SharedPreferences
import android.os.Handler
import cloud.CloudPlanView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.push.PushManager
import app.core.AppContext
import java.util.Date
import java.util.LinkedHashMap
import logout.LogoutCallback
import player.PlayerManager
import pool.PoolEntry
import frames.RenderScheduler as PoolMonitor
import pool.PoolRegistry
import pool.PooledConnection
import app.cache2.EventReporter
import reset.ResetCallback
import session.PreferenceStore
import session.SessionConfig
import devicelist.DeviceListAdapter2 as SourceKey
import viewfinder.ViewClickListener

/**
 * The actions of `OooOOO0_2` (src/main/java) that no file of the program constructs, or that only
 * frames/RenderScheduler constructs (11 and 12, the pool score window and idle pool cleanup that
 * only those actions reach), with CameraX's SessionConfig constructor: kept here, outside the
 * build.
 */
class OooOOO0_2(val action: Int) : Runnable {

    constructor(sessionConfig: SessionConfig?, action: Int) : this(action)

    override fun run() {
        when (this.action) {
            10 -> {
                ViewClickListener.isNeedInit = true
                return
            }
            11 -> {
                val scores = PoolMonitor.cache
                // getAndSet(0) reads and resets each counter in a single step, so a sample counted
                // while this runs goes into the next window and is never lost.
                val andSet = PoolMonitor.activeCount.getAndSet(0).toFloat()
                val andSet2 = PoolMonitor.pendingCount.getAndSet(0).toFloat()
                val andSet3 = PoolMonitor.totalCount.getAndSet(0).toFloat()
                // The ratios below are only taken when at least one sample was counted. Example:
                // 90 good, 30 slow, 5 failed gives 0.72 good, 0.24 slow, 0.04 failed, so neither
                // branch changes a score.
                val f = andSet + andSet2 + andSet3
                if (f > 0.0f) {
                    val f2 = andSet / f
                    val f3 = andSet2 / f
                    val f4 = andSet3 / f
                    // Too many slow or failed samples lower every pending score; a clean run raises them
                    if (f3 > 0.25f || f4 > 0.1f) {
                        for (entry in scores.entries) {
                            PoolMonitor.seekTo(entry.key as SourceKey, -(entry.value as Number).toInt())
                        }
                    } else if (f2 > 0.98f) {
                        for (entry2 in scores.entries) {
                            PoolMonitor.seekTo(entry2.key as SourceKey, (entry2.value as Number).toInt())
                        }
                    }
                    // Pending scores are cleared after any window that had samples, even when no
                    // score was changed.
                    scores.clear()
                }
                (PoolMonitor.mainHandler.value as Handler).postDelayed(PoolMonitor.warmupTask, 2000L)
                return
            }
            12 -> {
                // Cutoff is 10 seconds before now. A pool whose lastUsed is exactly at the cutoff
                // is kept.
                val j = System.currentTimeMillis() - 10000L
                val date = Date(j)
                val entries = PoolRegistry.entries
                synchronized(entries) {
                    // Close and drop every pool that has not been used since the cutoff
                    val expired = LinkedHashMap<Any?, Any?>()
                    for (entry in entries.entries) {
                        if ((entry.value as PoolEntry).lastUsed.compareTo(date) < 0) {
                            expired[entry.key] = entry.value
                        }
                    }
                    for (entry in expired.entries) {
                        val pool = (entry.value as PoolEntry).pool
                        val connections = pool.connections
                        for (connection in connections.values) {
                            (connection as PooledConnection).resource.close()
                        }
                        connections.clear()
                        // Setting activeIndex to -1 leaves the pool with no selected connection
                        // once its connections are closed.
                        pool.activeIndex = -1
                        PoolRegistry.entries.remove(entry.key)
                    }
                }
                (PoolMonitor.mainHandler.value as Handler).postDelayed(PoolMonitor.preloadTask, 10000L)
                return
            }
            14 -> {
                val i = AlarmManagerSchedulerBroadcastReceiver.OooO00o
                return
            }
            16 -> {
                val activity: Activity? = AppContext.currentActivity
                if (activity is CloudPlanView) {
                    // The cloud plan screen is told the session has ended before the player and
                    // push registration are torn down.
                    activity.onSessionEnd()
                }
                PlayerManager.getInstance()
                PlayerManager.release()
                PushManager.INSTANCE.unregisterPush(FenrofenApplication.instance)
                val playerHolder = PlayerManager.getInstance().playerHolder
                if (playerHolder != null && playerHolder.isActive()) {
                    playerHolder.stop(LogoutCallback(18))
                }
                return
            }
            17 -> {
                val activity2: Activity? = AppContext.currentActivity
                if (activity2 is CloudPlanView) {
                    activity2.onSessionEnd()
                }
                // Unlike action 16, this clears all stored preferences; apply() writes them to
                // disk asynchronously.
                val sharedPreferences: SharedPreferences? = PreferenceStore.getInstance().preferences
                if (sharedPreferences != null) {
                    val editorEdit: SharedPreferences.Editor = sharedPreferences.edit()
                    editorEdit.clear()
                    editorEdit.apply()
                }
                PushManager.INSTANCE.unregisterPush(FenrofenApplication.instance)
                val playerHolder2 = PlayerManager.getInstance().playerHolder
                if (playerHolder2 != null && playerHolder2.isActive()) {
                    // The player is only stopped when it is present and active, so running this
                    // twice is harmless.
                    playerHolder2.stop(ResetCallback(18))
                }
                return
            }
            22 -> {
                EventReporter.flush(EventReporter.pendingEvents)
                // Pending events are flushed before reset, so they are sent rather than discarded.
                EventReporter.reset()
                return
            }
        }
    }
}
