package app.bridge

import androidx.core.provider.OooO0o_2
import app.holder.PlaybackCallbackHolder
import app.playback.PlaybackCallback
import app.quabenia.ui.PreviewDeviceHolder
import app.settings2.SettingsSnapshot
import app.pet.feed.SettingsSource
import app.billing.BillingTask
import app.encoding.TaskResults
import app.navigation.DialogListener
import tasks.Task as PendingTask
import tasks.SuccessContinuation as ResultContinuation
import app.provider.ValueProvider
import io.reactivex.Observable as DelayedTask
import app.rx.source.FailedSource
import provider.SchedulerProvider
import app.sessions.MessageViewHolder
import java.util.Arrays
import java.util.concurrent.TimeUnit
import android.os.Handler
import android.util.Log
import com.velrizo.smarteye.R
import app.json.SafeJsonObject
import app.device.callbacks.UiActionRunnable
import app.core.BleLogger
import app.callback13.StringCallback
import app.util.function.Transformer
import org.json.JSONException

/**
 * Second copy of AlarmModeCallback, outside the build: the preview-connect string callback (a
 * PreviewDeviceHolder that exists nowhere), the retry transformer, the playback value provider and
 * Crashlytics' report continuation with its constructor, which no variant the app constructs uses.
 */
class AlarmModeCallback(@JvmField val target: Any, @JvmField val variant: Int) : ResultContinuation, ValueProvider,
    StringCallback, Transformer {
    // Failure of a preview connect attempt; a code of -18 in the JSON means a wrong encryption
    // password and ends retrying.
    override fun onName(errorMsg: String) {
        val preViewDeviceHolder = this.target as PreviewDeviceHolder
        val mainHandler: Handler = preViewDeviceHolder.handler
        // A released holder ignores late callbacks so no message reaches a torn-down view.
        if (preViewDeviceHolder.released) {
            return
        }
        // Any other code, or JSON that cannot be parsed, counts as retryable.
        var shouldRetry: Boolean = true
        try {
            if (SafeJsonObject(errorMsg, 0).optInt("code") == -18) {
                shouldRetry = false
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (!shouldRetry) {
            preViewDeviceHolder.showMessage(R.string.device_setting_video_encryption_wrong_pwd)
            preViewDeviceHolder.stateListener.onStateChanged(0)
        } else if (preViewDeviceHolder.retryCount <= 0) {
            mainHandler.sendEmptyMessage(4102)
        } else {
            // Each retry costs one from retryCount and runs again after 1500 ms; with retryCount 2
            // there are two retries before 4102.
            preViewDeviceHolder.retryCount--
            mainHandler.postDelayed(UiActionRunnable(preViewDeviceHolder, 16), 1500)
        }
    }

    override fun apply(obj: Any?): Any? {
        val error = obj as Throwable?
        val settingsSource = this.target as SettingsSource
        // The counter lives on the target, so it persists across calls: the first error retries
        // after 1000 ms, the second and later ones fail.
        settingsSource.retryCount++
        // retry once after a one second delay, then fail with the last error
        if (settingsSource.retryCount <= 1) {
            BleLogger.log("retry---")
            return DelayedTask.timer(1000, TimeUnit.MILLISECONDS, SchedulerProvider.DEFAULT)
        }
        BleLogger.log("retry---over")
        return FailedSource(
            BillingTask(
                Throwable(
                    OooO0o_2.OooOOOO(
                        error,
                        StringBuilder(
                            "try over! last msg: "
                        )
                    )
                ), 10
            ), 1
        )

    }

    override fun get(): Any? {
        val app = (this.target as PlaybackCallbackHolder).value as PlaybackCallback
        return MessageViewHolder.forApp(app)

    }

    override fun onSuccess(str: String) {
        val preViewDeviceHolder = this.target as PreviewDeviceHolder
        if (!preViewDeviceHolder.released) {
            preViewDeviceHolder.handler.sendEmptyMessage(4098)
        }
    }

    // Null settings cannot drive report sending, so an empty completed task is returned instead of
    // failing.
    override fun then(obj: Any?): PendingTask? {
        val settingsSnapshot = obj as SettingsSnapshot?
        val actionHost = this.target as ActionHost
        val controller = actionHost.controller
        if (settingsSnapshot == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.",
                null
            )
            return TaskResults.forValue(null)
        } else {
            // Completes only when both tasks finish.
            return TaskResults.whenAll(
                Arrays.asList(
                    ActionFactory.createTask(controller),
                    controller.taskQueue.enqueue(
                        null,
                        controller.config.value
                    )
                ))

        }

    }

    // Secondary constructor always uses variant 0; the label is not kept.
    constructor(host: ActionHost, label: String?) : this(host, 0)

}
