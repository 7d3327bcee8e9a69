package maps.delegate

import android.util.Log
import app.device.name.DateSeekTask
import com.google.android.gms.tasks.Tasks as TaskFactory
import app.bridge.CrashReportHolder
import app.settings2.SettingsSnapshot
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task as ResultTask
import app.callback10.DataCallback
import app.query.DataResult
import app.result.ResultForwarder

/**
 * The continuation role of `CallbackDispatcher` (src/main/java), Crashlytics' send of cached
 * reports once app settings arrive, which no file of the program uses it as: kept here, outside
 * the build. Also its data-callback role (onData, onError6) and onFailure's branch for a
 * DateSeekTask target: no file builds this dispatcher with a ResultForwarder (type 17) or a
 * DateSeekTask, and ResultForwarder and DataResult exist nowhere.
 */
class CallbackDispatcher(
    val target: Any?,
    val type: Int
) : SuccessContinuation<Any?, Void?>, DataCallback {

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

    /**
     * Type 17 expects a DataResult; every other type expects the data to be a List.
     */
    override fun onData(data: Any?) {
        when (type) {
            17 -> {
                val result = data as DataResult
                (target as ResultForwarder).onData(result)
                return
            }
            else -> {
                val list = data as List<*>
                (target as DateSeekTask).onData(list)
                return
            }
        }
    }

    override fun onError6(errorCode: String, errorMsg: String) {
        (target as ResultForwarder).onFailure(errorCode, errorMsg)
    }

    /** onFailure's branch for every type but 16 (src/main/java keeps type 16). */
    fun onFailureOther(code: Int, errorMessage: String?) {
        when (type) {
            else -> {
                target as DateSeekTask
                target.onError(code.toString(), errorMessage ?: "")
                return
            }
        }
    }
}
