package androidx.lifecycle

import android.app.job.JobScheduler
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import java.io.File
import java.util.HashSet
import kotlin.jvm.functions.Function0
import deferred.PendingCall
import holder.ReferenceHolder
import jobs.JobSchedulerProvider
import jobs.SystemJobs
import lifecycleaware.ComponentObserver
import lifecycleaware.ObservedComponent
import sqlitedriver.DatabaseOpener
import sqlitehelper.DatabaseOpenHelper
import sqlitehelper.OpenHelperConfig
import work.WorkChain
import work.WorkRuntime
import work.WorkScheduling
import workenqueue.ChainProcessor
import workenqueue.EnqueueLimits

/**
 * The kinds of `o000O00O_2` (src/main/java) that no file of the program constructs, copies of
 * library internals (Room's database opener and open helper, WorkManager's chain enqueue, the
 * lifecycle observer): kept here, outside the build. Same fields and selector as the class in
 * src/main/java.
 */
class o000O00O_2(
    @JvmField val OoooOOO: Any,
    @JvmField val o000oOoO: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (o000oOoO) {
            0 -> o000O00_2.OooO0o0(OoooOOO as oOO00O_2)
            // The ":memory:" name opens an SQLite database that lives only in memory and is gone
            // when closed.
            7 -> (OoooOOO as DatabaseOpener).open(":memory:")
            8 -> {
                val transaction = OoooOOO as PendingCall
                transaction.target.execute(transaction.argument)
            }
            9 -> {
                val lifecycleOwner = OoooOOO as ObservedComponent
                val lifecycle = lifecycleOwner.lifecycle
                // The observer keeps a reference to the component it watches, which is also the
                // owner of the lifecycle it is added to.
                lifecycle.OooO00o(ComponentObserver(lifecycleOwner))
                Unit
            }
            10 -> {
                val configuration = OoooOOO as OpenHelperConfig
                val sqLiteOpenHelperFactory = configuration.name
                // The no-backup directory is used only when a name is set and useNoBackupDirectory
                // is true. A null name keeps the name as given, and the opened database is not
                // tied to a file path in that case.
                val dbName = if (sqLiteOpenHelperFactory == null || !configuration.useNoBackupDirectory) {
                    DatabaseOpenHelper(
                        configuration.context,
                        configuration.name,
                        ReferenceHolder(18),
                        configuration.callback,
                        configuration.allowDataLoss
                    )
                } else {
                    // The file sits under noBackupFilesDir, so it is left out of automatic
                    // backups; the absolute path is passed instead of the bare name.
                    DatabaseOpenHelper(
                        configuration.context,
                        File(configuration.context.noBackupFilesDir, sqLiteOpenHelperFactory).absolutePath,
                        ReferenceHolder(18),
                        configuration.callback,
                        configuration.allowDataLoss
                    )
                }
                (dbName as SQLiteOpenHelper).setWriteAheadLoggingEnabled(configuration.writeAheadLoggingEnabled)
                dbName
            }
            11 -> {
                val workContinuationImpl = OoooOOO as WorkChain
                val workManagerImpl = workContinuationImpl.runtime
                val prerequisiteIds = HashSet<String>().also { it.addAll(workContinuationImpl.ids) }
                val visitedIds = WorkChain.collectPrerequisiteIds(workContinuationImpl)
                // A chain whose own ids also show up among its prerequisites refers back to
                // itself, so enqueueing it is refused with IllegalStateException before any
                // database work starts.
                check(prerequisiteIds.none(visitedIds::contains)) { "WorkContinuation has cycles ($workContinuationImpl)" }

                prerequisiteIds.removeAll(workContinuationImpl.ids)

                val database = workManagerImpl.database
                val process = workManagerImpl.config
                // The limit check and the chain processing share one transaction, so a throw from
                // either rolls back both and leaves no partly enqueued chain.
                database.beginTransaction()
                var enqueueChanged: Boolean
                try {
                    EnqueueLimits.check(
                        database,
                        process,
                        workContinuationImpl
                    )
                    val started = ChainProcessor.process(workContinuationImpl)
                    // Marked successful only after processing returns, so endTransaction in the
                    // finally block commits on success and rolls back when anything above throws.
                    database.setTransactionSuccessful()
                    enqueueChanged = started
                } finally {
                    database.endTransaction()
                }

                // Schedulers run only after the transaction has ended and only when processing
                // reported a change, so they never see uncommitted rows and are not woken for a
                // no-op enqueue.
                if (enqueueChanged) {
                    WorkScheduling.schedule(
                        process,
                        workManagerImpl.database,
                        workManagerImpl.schedulers
                    )
                }
                Unit
            }
            12 -> {
                val workManagerImpl = OoooOOO as WorkRuntime
                val workDatabase = workManagerImpl.database
                val context = workManagerImpl.context
                // From API 34 every job of this process's scheduler is cancelled up front, in
                // addition to the per-job loop below.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerProvider.get(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
                val allJobs = SystemJobs.getPendingJobs(context, jobScheduler)
                // A null or empty pending list skips the loop; only the listed job ids are
                // cancelled.
                if (!allJobs.isNullOrEmpty()) {
                    for (jobInfo in allJobs) {
                        SystemJobs.cancelJob(jobScheduler, jobInfo.id)
                    }
                }
                val workSpecDao = workDatabase.workSpecDao()
                // Scheduled state is reset after the system jobs are gone so that the following
                // schedule call posts every eligible spec again instead of assuming it is already
                // queued.
                workSpecDao.resetScheduledState()
                WorkScheduling.schedule(
                    workManagerImpl.config,
                    workDatabase,
                    workManagerImpl.schedulers
                )
                Unit
            }
            else -> throw IllegalArgumentException("Unknown selector $o000oOoO")
        }
}
