package com.fenrofen.module_map_google.fragemnt

import android.app.Activity
import android.media.MediaPlayer
import android.os.HandlerThread
import android.util.Log
import androidx.constraintlayout.widget.o00oO0o_2
import app.ble.ScanListener
import app.bridge.CrashReportController
import app.bridge.CrashReporter
import app.callback.device.DeviceMessageHandler
import app.callback6.DeferredProvider
import app.callback6.LazyProviderSet
import app.device.CameraInfoUtils as CameraTypeUtil
import app.device.FileLogger as DebugLog
import app.handler2.WorkLauncher
import app.rollout.EventMetadata
import app.rollout.KeyValueSanitizer
import app.util.AppConfig
import app.util.BleScanResultHandler
import background.BackgroundWorkers
import cn.jzvd.JZMediaSystem
import cn.jzvd.fenrofen.JZMediaFenrofen
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter as AppRouter
import com.dormelin.weeye.widget.media.PPSMediaPlayer
import com.elvifen.module_add_device.view.hunt.HuntBleSearchActivity
import com.fenrofen.base.view.widget.LongPressRunnable as IndexedRunnable
import com.fenrofen.sdk.bean.CameraInfo
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.firebase.inject.Provider as ComponentProvider
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import constraint.ConstraintListener
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference
import token.StartToken as WorkToken
import tracker.ConstraintTracker
import upload.ReportSender
import work.ExecutionListener
import work.WorkController
import work.WorkId
import work.WorkProcessor
import workcancel.WorkCanceller
import worktask.StopWorkTask

/**
 * Second copy of ActionRunnable, outside the build: the kinds that nothing constructs (5 to 8,
 * WorkManager's; 9, the player library's release; 10, JZMediaFenrofen's release, a class that is
 * itself kept out; 11, a BLE scan result; 15 to 20, Firebase's
 * component and Crashlytics internals and a transport upload; 21, Flutter Boost's fragment; 22,
 * the device-route interceptor; 24, a device message), with the constructor that only kind 19
 * would use.
 */
class ActionRunnable(
    @JvmField val actionId: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {
    override fun run() {
        when (actionId) {
            5 -> {
                val processor = target as WorkProcessor
                val workId = argument as WorkId
                synchronized(processor.lock) {
                    for (listener in processor.executionListeners as java.util.ArrayList<ExecutionListener>) {
                        // Every listener is told that the work finished with false, while the
                        // processor lock is held so the list cannot change during the loop.
                        listener.onExecuted(workId, false)
                    }
                }
            }

            6 -> {
                val task = target as StopWorkTask
                // The stop reason code 3 is passed through unchanged.
                val token = argument as WorkToken
                (task.launcher as WorkLauncher).stopWork(token, 3)
            }

            7 -> {
                val listeners = target as List<ConstraintListener>
                val tracker = argument as ConstraintTracker
                for (listener in listeners) {
                    // Each listener reads currentState afresh, so a state change during the loop
                    // can reach listeners with different values.
                    listener.onConstraintChanged(tracker.currentState)
                }
            }

            8 -> {
                val controller = target as WorkController
                val id = (argument as UUID).toString()
                WorkCanceller.cancel(controller, id)
            }

            9 -> {
                JZMediaSystem.OooO00o(target as MediaPlayer, argument as HandlerThread)
            }

            10 -> {
                JZMediaFenrofen.runRelease(target as PPSMediaPlayer, argument as HandlerThread)
            }

            11 -> {
                val resultHandler = target as BleScanResultHandler
                val device = argument as FenrofenBleDevice
                val activity = (resultHandler.listener as ScanListener).activity as HuntBleSearchActivity
                // The chosen device is recorded before connecting, so callbacks from the
                // connection can see which device was selected.
                activity.selectedDevice = device
                activity.bleScanner.connectDevice(device, null)
            }

            15 -> {
                val deferredProvider = target as DeferredProvider
                val provider = argument as ComponentProvider<*>
                // A second provide() is rejected before the lock is taken, so the delegate can
                // move away from EMPTY_PROVIDER only once.
                if (deferredProvider.delegate !== DeferredProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is read and cleared under the lock, together with installing
                // the delegate, so no handler registered in between can be lost or run twice.
                val handler = synchronized(deferredProvider) {
                    val pending = deferredProvider.handler
                    deferredProvider.handler = null
                    deferredProvider.delegate = provider
                    pending
                }
                // The handler runs outside the lock, so its callbacks can take the same monitor
                // without deadlocking.
                handler.handle(provider)
            }

            16 -> {
                val providerSet = target as LazyProviderSet
                val provider = argument as ComponentProvider<*>
                synchronized(providerSet) {
                    // While values is null the set has not been resolved yet, so the provider is
                    // queued; once resolved, the provider is resolved at once and its value is
                    // added.
                    if (providerSet.values == null) {
                        providerSet.providers.add(provider)
                    } else {
                        providerSet.values.add(provider.get())
                    }
                }
            }

            17 -> {
                (target as CrashReportController).putBoolean(argument as String, false)
            }

            18 -> {
                val reporter = target as CrashReporter
                val value = argument as String
                val metadata = reporter.controller.userMetadata
                // Values are cut to at most 1024 characters before being compared, so two long
                // inputs that share the first 1024 characters count as unchanged.
                val sanitized = KeyValueSanitizer.sanitize(1024, value)
                val reference = metadata.Ooooo0o as AtomicMarkableReference<String?>
                synchronized(reference) {
                    // nothing to store when the value is unchanged
                    if (sanitized == reference.reference) {
                        return
                    }
                    // The mark is set to true to flag the value as changed, and the background
                    // write is submitted only after that, outside the lock.
                    reference.set(sanitized, true)
                }
                (metadata.OoooOOo as BackgroundWorkers).worker.submit(IndexedRunnable(metadata, 18))
            }

            19 -> {
                val reporter = target as CrashReporter
                val throwable = argument as Throwable
                val controller = reporter.controller
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val crashHandler = controller.crashHandler
                // non-fatal events are skipped while a crash is being handled
                if (crashHandler == null || !crashHandler.handlingException.get()) {
                    // Whole seconds are taken by truncation; for example, 1700000000999 ms becomes
                    // 1700000000 s.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.findSessionId()
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        // The event carries no custom keys; it is stamped with the session open at
                        // this moment and the time taken at entry.
                        val event = EventMetadata(sessionId, timestampSeconds, Collections.emptyMap())
                        val coordinator = controller.reportCoordinator
                        val message = "Persisting non-fatal event for session " + sessionId
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        // The last argument is false, so the event is persisted as non-fatal, with
                        // type "error".
                        coordinator.persistEvent(throwable, thread, "error", event, false)
                    }
                }
            }

            20 -> {
                val sender = target as ReportSender
                val latch = argument as CountDownLatch
                try {
                    val transport = sender.transport
                    val priority = Priority.HIGHEST
                    val transportContext = transport.context.withPriority(priority)
                    // The upload is forced at the highest priority for this transport's context.
                    TransportRuntime.getInstance().uploader.upload(transportContext, 1) {}
                } catch (e: Exception) {
                    // upload failures are ignored
                }
                // The latch is counted down even when the upload throws, so a waiting thread is
                // never left blocked by a failed upload.
                latch.countDown()
            }

            21 -> {
                val fragment = target as FlutterBoostFragment
                val runnable = argument as Runnable
                // The engine is attached only once per fragment; the flag is set last, so if
                // attaching throws, the next run tries again. The runnable runs either way.
                if (!fragment.OooooOo) {
                    val host = fragment.OoooOOO
                    host.engine.controlSurface.attach(host, fragment.lifecycle)
                    if (fragment.OooooO0 == null) {
                        fragment.OooooO0 = io.flutter.plugin.platform.PlatformPlugin(
                            fragment.activity,
                            fragment.OoooOOO.engine.platformChannel,
                            fragment
                        )
                    }
                    fragment.Ooooo0o.OooO00o(fragment.OoooOOO.engine)
                    fragment.OooooOo = true
                }
                runnable.run()
            }

            22 -> {
                val interceptor = target as o00oO0o_2
                val postcard = argument as Postcard
                var settingsPath = "/app/device/set/activity"
                val requestCode = interceptor.OoooOOO
                val activity = interceptor.OoooOOo as Activity?
                if (postcard.path == "/app/device/single/video/activity") {
                    var videoPath = "/app/device/single/video/arenti/activity"
                    // Missing extras mean the camera cannot be a hunt camera.
                    val isHuntCamera = if (postcard.extras != null) {
                        CameraTypeUtil.isHntTwo(postcard.extras.getSerializable("cameraInfo") as CameraInfo?)
                    } else {
                        false
                    }
                    if (isHuntCamera && AppConfig.playerType != 1) {
                        videoPath = "/app/device/hunt/video/activity"
                    } else if (AppConfig.playerType == 1) {
                        videoPath = "/app/device/camera/play/activity"
                    }
                    // Without an activity, navigation has no request code, so no result is
                    // delivered back.
                    if (activity == null) {
                        AppRouter.getInstance()
                        AppRouter.getInstance().build(videoPath).withFlags(postcard.flags).with(postcard.extras).navigation()
                    } else {
                        AppRouter.getInstance()
                        AppRouter.getInstance().build(videoPath).withFlags(postcard.flags).with(postcard.extras)
                            .navigation(activity, requestCode)
                    }
                } else if (postcard.path == "/app/device/set/activity") {
                    DebugLog.log("onInterrupt", "2")
                    var keepOldSettings = false
                    if (postcard.extras != null) {
                        // The extras are expected to hold cameraInfo here; a null value makes the
                        // devTypeID read throw.
                        val cameraInfo = postcard.extras.getSerializable("cameraInfo") as CameraInfo
                        // Device types 12 and 13 keep the older settings page; all others go to
                        // activityNew.
                        if (cameraInfo.devTypeID == 12 || cameraInfo.devTypeID == 13) {
                            keepOldSettings = true
                        }
                    }
                    if (!keepOldSettings) {
                        settingsPath = "/app/device/set/activityNew"
                    }
                    if (activity == null) {
                        AppRouter.getInstance()
                        AppRouter.getInstance().build(settingsPath).withFlags(postcard.flags).with(postcard.extras).navigation()
                    } else {
                        AppRouter.getInstance()
                        AppRouter.getInstance().build(settingsPath).withFlags(postcard.flags).with(postcard.extras)
                            .navigation(activity, requestCode)
                    }
                }
            }

            24 -> {
                (target as DeviceMessageHandler).onMessage(argument as String)
            }
        }
    }

    /**
     * This constructor is a shortcut for the non-fatal report action, id 19.
     */
    constructor(reporter: CrashReporter, throwable: Throwable) : this(19, reporter, throwable)
}
