package androidx.lifecycle

import android.app.job.JobScheduler
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build

import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.cloudconfig.CloudConfigLoader
import com.fenrofen.device.receptacle.ui.BrideRelAddActivity
import com.fenrofen.scene.view.activity.SceneDpTaskActivity
import com.dormelin.weeye.test.CaseSelectDeviceActivity
import com.dormelin.weeye.test.ReportDetailsActivity
import com.dormelin.weeye.test.ReportListActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryElveTixActivity
import com.dormelin.weeye.view.activity.baby.add.BabyAddInfoActivity
import com.dormelin.weeye.view.activity.cloud.CloudBindDeviceActivity
import com.dormelin.weeye.view.activity.cloud.CloudPaySuccessNewActivity
import com.dormelin.weeye.view.activity.cloud.CloudSelectDeviceActivity
import com.dormelin.weeye.view.activity.cloud.CloudSelectTenDeviceActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceDetailsActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.setting.AiSettingViewModel
import com.dormelin.weeye.view.adapter.SettingMultiItemAdapter
import com.dormelin.weeye.view.adapter.ValviViaPlanDayAdapter
import com.dormelin.weeye.view.adapter.ValviViaPlanWeekAdapter

import java.io.File
import java.util.ArrayList
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.Callable

import kotlin.jvm.functions.Function0

import app.cloud.callback.BasePaymentActivity
import app.cloud.callback.CloudViewModel
import deferred.PendingCall
import holder.ReferenceHolder
import jobs.JobSchedulerProvider
import jobs.SystemJobs
import lifecycleaware.ComponentObserver
import lifecycleaware.ObservedComponent
import picker.OptionsPicker
import sqlitedriver.DatabaseOpener
import sqlitehelper.DatabaseOpenHelper
import sqlitehelper.OpenHelperConfig
import app.bravorio.BravoRio
import timer.TimeSelectListener
import app.viewmodel.ViewModelHelper
import work.WorkChain
import work.WorkRuntime
import work.WorkScheduling
import workenqueue.ChainProcessor
import workenqueue.EnqueueLimits

/** Runs one of several bundled actions, chosen by [o000oOoO], against [OoooOOO]. */
class o000O00O_2(
    @JvmField val OoooOOO: Any,
    @JvmField val o000oOoO: Int,
) : Function0<Any?> {
    /**
     * The result type depends on the selector: several branches return Unit, others return a
     * value, and any selector outside 0..28 falls through to the CloudServiceListActivity branch.
     * A receiver of the wrong type for the selector throws ClassCastException.
     */
    override fun invoke(): Any? =
        when (o000oOoO) {
            0 -> o000O00_2.OooO0o0(OoooOOO as oOO00O_2)
            1 -> (OoooOOO as Runnable).run()
            2 -> (OoooOOO as Callable<*>).call()
            3 -> (OoooOOO as SceneDpTaskActivity).finish()
            4 -> (OoooOOO as ValviViaPlanDayAdapter).context.resources.getStringArray(R.array.WeekText)
            5 -> (OoooOOO as ValviViaPlanWeekAdapter).context.resources.getStringArray(R.array.WeekNum)
            6 -> CloudConfigLoader.isCustomerServiceSupported((OoooOOO as SettingMultiItemAdapter).context)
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
            13 -> {
                (OoooOOO as Function0<*>).invoke()
                Unit
            }
            14 -> UUID.randomUUID().toString()
            // Always builds from the fixed values 10, 20 and 30, whatever the receiver.
            15 -> o00000OO_2(listOf(*arrayOf(10, 20, 30)))
            16 -> {
                val activity = OoooOOO as BrideRelAddActivity
                OptionsPicker(activity).apply {
                    // The option lists are read from the activity's LiveData and cast; a null
                    // value throws at the cast.
                    pickerOptions.enabled = true
                    setOptions(
                        activity.firstOptions.value as ArrayList<Int?>,
                        activity.secondOptions.value as ArrayList<Int?>
                    )
                    // The initial selection is the first entry of both columns.
                    setSelectedOptions(0, 0)
                    selectListener = TimeSelectListener(activity)
                }
            }
            17 -> {
                val activity = OoooOOO as BabyAddInfoActivity
                listOf(*
                    arrayOf(
                        SettingItemInfo().apply {
                            setName(activity.getString(R.string.com_take_photo))
                            // The value identifies the choice: 1 for taking a photo, 2 for the
                            // device album.
                            setValue(1)
                        },
                        SettingItemInfo().apply {
                            setName(activity.getString(R.string.com_device_album))
                            setValue(2)
                        }
                    )
                )
            }
            18 -> {
                val activity = OoooOOO as CaseSelectDeviceActivity
                // The ViewModel is scoped to the activity, so repeated calls while it lives return
                // the same instance.
                ViewModelProvider(activity).get(BravoRio::class.java)
            }
            19 -> {
                val activity = OoooOOO as ReportDetailsActivity
                ViewModelProvider(activity).get(BravoRio::class.java)
            }
            20 -> {
                val activity = OoooOOO as ReportListActivity
                ViewModelProvider(activity).get(BravoRio::class.java)
            }
            21 -> {
                val activity = OoooOOO as AiAnalyzeCategoryCustomActivity
                ViewModelProvider(activity).get(AiSettingViewModel::class.java)
            }
            22 -> {
                val activity = OoooOOO as AiAnalyzeCategoryElveTixActivity
                ViewModelProvider(activity).get(AiSettingViewModel::class.java)
            }
            23 -> ViewModelHelper.getViewModel(OoooOOO as BasePaymentActivity, CloudViewModel::class.java)
            24 -> {
                val activity = OoooOOO as CloudBindDeviceActivity
                ViewModelHelper.getViewModel(activity, CloudViewModel::class.java)
            }
            25 -> {
                val activity = OoooOOO as CloudPaySuccessNewActivity
                ViewModelHelper.getViewModel(activity, CloudViewModel::class.java)
            }
            26 -> {
                val activity = OoooOOO as CloudSelectDeviceActivity
                ViewModelHelper.getViewModel(activity, CloudViewModel::class.java)
            }
            27 -> {
                val activity = OoooOOO as CloudSelectTenDeviceActivity
                ViewModelHelper.getViewModel(activity, CloudViewModel::class.java)
            }
            28 -> {
                val activity = OoooOOO as CloudServiceDetailsActivity
                ViewModelHelper.getViewModel(activity, CloudViewModel::class.java)
            }
            else -> {
                val activity = OoooOOO as CloudServiceListActivity
                ViewModelHelper.getViewModel(activity, CloudViewModel::class.java)
            }
        }
}
