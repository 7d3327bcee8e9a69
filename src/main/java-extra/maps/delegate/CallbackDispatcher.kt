package maps.delegate

import android.util.Log
import app.device.name.DateSeekTask
import com.google.android.gms.tasks.Tasks as TaskFactory
import app.bridge.CrashReportHolder
import app.settings2.SettingsSnapshot
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task as ResultTask

/**
 * The continuation role of `CallbackDispatcher` (src/main/java), Crashlytics' send of cached
 * reports once app settings arrive, which no file of the program uses it as: kept here, outside
 * the build.
 */
class CallbackDispatcher(
    val target: Any?,
    val type: Int
) : SuccessContinuation<Any?, Void?> {

    /**
     * Always resolves to a completed task with a null result, whether or not cached reports were
     * sent.
     */
    override fun then(value: Any?): ResultTask<Void?> {
        val settingsSnapshot = value as SettingsSnapshot?
        val task = target as DateSeekTask
        // With no settings the cached reports are left unsent and reportsHandled is not completed
        // here.
        if (settingsSnapshot == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            return TaskFactory.forResult(null)
        }
        val crashReportHolder = task.data as CrashReportHolder
        // Preparation runs before sending so the sender works on a holder that is already set up.
        CrashReportHolder.prepare(crashReportHolder)
        crashReportHolder.reportSender.send(null, crashReportHolder.worker.executor)
        // Completed only after send has been started on the worker executor, so waiters are
        // released after the send is handed off.
        crashReportHolder.reportsHandled.complete(null)
        return TaskFactory.forResult(null)
    }

}
