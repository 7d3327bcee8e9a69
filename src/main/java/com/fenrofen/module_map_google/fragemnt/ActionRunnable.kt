package com.fenrofen.module_map_google.fragemnt

import android.app.Activity
import android.app.job.JobParameters
import android.media.MediaPlayer
import android.os.HandlerThread
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.constraintlayout.widget.o00oO0o_2

import cn.jzvd.JZMediaSystem
import cn.jzvd.fenrofen.JZMediaFenrofen

import com.alibaba.android.arouter.facade.Postcard
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.hunt.HuntBleSearchActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.maps.model.PolylineOptions
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.fenrofen.base.view.widget.LongPressRunnable as IndexedRunnable
import com.fenrofen.device.hunting.view.ContactUSActivity
import com.fenrofen.device.hunting.view.HuntAlarmMoveActivity
import com.fenrofen.device.hunting.view.HuntBatteryManagerActivity
import com.fenrofen.device.hunting.view.HuntDevInfoActivity
import com.fenrofen.family.activity.CreateFamilyActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.CloudInfoBean
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.ble.FenrofenBleDevice
import com.dormelin.weeye.view.activity.debug.BleDeviceListener as BleDeviceCallback
import com.dormelin.weeye.view.activity.setting.setup.NetworkDiagnosticActivity
import com.dormelin.weeye.widget.media.PPSMediaPlayer

import java.util.Collections
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference

import android.os.strictmode.Violation

import work.ExecutionListener
import work.WorkController
import work.WorkProcessor
import token.StartToken as WorkToken

import worktask.StopWorkTask

import constraint.ConstraintListener

import tracker.ConstraintTracker

import work.WorkId

import workcancel.WorkCanceller

import com.alibaba.android.arouter.launcher.ARouter as AppRouter

import com.google.android.datatransport.runtime.TransportRuntime

import com.google.android.datatransport.Priority

import app.callback6.DeferredProvider
import app.callback6.LazyProviderSet

import app.bridge.AlarmModeCallback as AlarmMoveParamsCallback
import app.bridge.CrashReportController
import app.bridge.CrashReporter

import app.rollout.EventMetadata
import app.rollout.KeyValueSanitizer

import background.BackgroundWorkers

import upload.ReportSender

import com.google.firebase.inject.Provider as ComponentProvider

import app.ble.ScanListener

import app.util.AppConfig
import app.util.BleScanResultHandler
import app.util.StorageManager
import org.apache.commons.lang3.StringUtils as StringUtil

import app.handler2.WorkLauncher

import app.callback.device.DeviceMessageHandler

import app.device.CameraInfoUtils as CameraTypeUtil
import app.device.FileLogger as DebugLog

import maps.delegate.CallbackDispatcher as BatteryParamsCallback

import app.callback8.CallbackAdapter as DeviceInfoCallback

// Runs one of several deferred actions, chosen by actionId, on target and argument.
class ActionRunnable(
    @JvmField val actionId: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {
    /**
     * actionId picks the branch; target and argument are cast to the types that branch expects, so
     * a mismatched pair fails with a ClassCastException when run, not when built. Any id above 28
     * falls through to the device info branch.
     */
    override fun run() {
        when (actionId) {
            0 -> {
                MapHuntFragment.addRouterPolyline(
                    target as MapHuntFragment,
                    argument as PolylineOptions
                )
            }

            1 -> {
                val context = target as NetworkDiagnosticActivity
                val view = argument as EditText
                // The field is made focusable before focus is requested, because requestFocus does
                // nothing on a view that cannot take focus.
                view.isFocusable = true
                view.isFocusableInTouchMode = true
                view.requestFocus()
                (context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 2)
            }

            2 -> {
                val messages = argument as java.util.ArrayList<DeviceAlarmMessage>
                val urls = ArrayList<String>()
                for (message in messages) {
                    val imageUrl1 = message.imageUrl1
                    // Only relative image paths are collected; empty values and any value starting
                    // with "http" are skipped. Both image fields of each message are checked.
                    if (StringUtil.isNotEmpty(imageUrl1) && !imageUrl1.startsWith("http")) {
                        urls.add(imageUrl1)
                    }
                    val imageUrl2 = message.imageUrl2
                    if (StringUtil.isNotEmpty(imageUrl2) && !imageUrl2.startsWith("http")) {
                        urls.add(imageUrl2)
                    }
                }
                StorageManager.deleteFiles(urls)
            }

            3 -> {
                val messages = argument as java.util.ArrayList<DeviceAlarmMessage>
                val urls = ArrayList<String>()
                for (message in messages) {
                    val imageUrl1 = message.imageUrl1
                    if (StringUtil.isNotEmpty(imageUrl1) && !imageUrl1.startsWith("http")) {
                        urls.add(imageUrl1)
                    }
                    val imageUrl2 = message.imageUrl2
                    if (StringUtil.isNotEmpty(imageUrl2) && !imageUrl2.startsWith("http")) {
                        urls.add(imageUrl2)
                    }
                }
                StorageManager.deleteFiles(urls)
            }

            4 -> {
                val fragmentName = target as String
                val violation = argument as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                // Rethrowing the violation makes the policy fatal on this thread after it has been
                // logged.
                throw violation
            }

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
                JZMediaFenrofen.OooO0oO(target as PPSMediaPlayer, argument as HandlerThread)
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

            12 -> {
                val callback = target as BleDeviceCallback
                val device = argument as FenrofenBleDevice
                val activity = callback.target as HuntBleSearchActivity
                activity.selectedDevice = device
                activity.bleScanner.connectDevice(device, null)
            }

            13 -> {
                val runnable = argument as Runnable
                try {
                    // Priority 10 is a background level; if it cannot be set, the task still runs
                    // at the current priority.
                    android.os.Process.setThreadPriority(10)
                } catch (e: Throwable) {
                    // lowering the priority is best effort
                }
                runnable.run()
            }

            14 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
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
                        fragment.OooooO0 = io.flutter.plugin.platform.OooO0o_2(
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

            23 -> {
                val view = target as EditText
                val context = argument as CreateFamilyActivity
                view.isFocusable = true
                view.isFocusableInTouchMode = true
                view.requestFocus()
                (context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 1)
            }

            24 -> {
                (target as DeviceMessageHandler).onMessage(argument as String)
            }

            25 -> {
                val activity = target as ContactUSActivity
                val info = argument as CloudInfoBean.AfterSaleInfoDTO
                activity.tvEmail.text = info.email
                activity.tvPhone.text = info.phone
                // The phone row is only ever made visible here, never hidden, so a layout hidden
                // at start stays hidden when no phone is given.
                if (!TextUtils.isEmpty(activity.tvPhone.text)) {
                    activity.layoutPhone.visibility = View.VISIBLE
                }
            }

            26 -> {
                val callback = target as AlarmMoveParamsCallback
                (callback.target as HuntAlarmMoveActivity).showToastMessage(argument as String)
            }

            27 -> {
                val callback = target as AlarmMoveParamsCallback
                val params = argument as DeviceParams
                val timingShotSwitch = params.isTimingShotSwitch
                val activity = callback.target as HuntAlarmMoveActivity
                // The switch value is passed in inverted.
                activity.setPirEnabled(!timingShotSwitch)
            }

            28 -> {
                val callback = target as BatteryParamsCallback
                val params = argument as DeviceParams
                val powerType = params.powerType
                val activity = callback.target as HuntBatteryManagerActivity
                activity.percentLayout.visibility = View.VISIBLE
                val batteryPercent = params.batteryPercent
                // Charge status 1 shows a charging label, 2 shows a full "100%", and any other
                // value shows the reported percent.
                if (params.chargeStatus == 1) {
                    activity.percentText.text = activity.getString(R.string.device_charge)
                } else if (params.chargeStatus == 2) {
                    activity.percentText.text = "100%"
                } else {
                    com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(batteryPercent, activity.percentText, "%")
                }
                // Power type 1 is shown as power supply; 0 and every unknown value are shown as
                // battery.
                if (powerType == 0) {
                    activity.styleText.text = activity.resources
                        .getString(R.string.com_device_battery_style_battery)
                } else if (powerType == 1) {
                    activity.styleText.text = activity.resources
                        .getString(R.string.com_device_battery_style_power)
                } else {
                    activity.styleText.text = activity.resources
                        .getString(R.string.com_device_battery_style_battery)
                }
            }

            else -> {
                val callback = target as DeviceInfoCallback
                val params = argument as DeviceParams
                val activity = callback.target as HuntDevInfoActivity
                activity.macText.text = params.mac
                val firmwareVersion = params.firmwareVersion
                if (!TextUtils.isEmpty(firmwareVersion)) {
                    // the last "-" separated part is shown; trailing empty parts are dropped
                    val parts = firmwareVersion.split("-").dropLastWhile { it.isEmpty() }
                    if (parts.isEmpty()) {
                        activity.versionText.text = firmwareVersion
                    } else {
                        activity.versionText.text = parts[parts.size - 1]
                    }
                }
            }
        }
    }

    /**
     * This constructor is a shortcut for the non-fatal report action, id 19.
     */
    constructor(reporter: CrashReporter, throwable: Throwable) : this(19, reporter, throwable)
}
