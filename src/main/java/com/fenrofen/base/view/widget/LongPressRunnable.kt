/*
 * Dispatches one Runnable over many unrelated targets: the constructor stores an untyped target
 * and an integer kind, and run() switches on kind, casts target to the type that branch expects
 * and performs one action on it. Each caller must pair kind with the matching target type, because
 * a mismatched cast throws ClassCastException. Kinds 18 and 19 go to private helpers that flush
 * marked atomic references into a MetadataStore. The other branches adjust views, start camera or
 * Wi-Fi work, or forward to presenters and callbacks. Any kind outside 0 to 28 falls to the else
 * branch.
 */
package com.fenrofen.base.view.widget

import android.app.Application
import android.net.wifi.ScanResult
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import app.zoom.ArcModeAnimListener as HideOnEndListener
import basemodel.BaseModel
import callbacks.IndexedCallback
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.DeferredActionTask as PlayProgressTask
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler as PasswordCheckTask
import androidx.emoji2.text.EmojiCompat
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.adapter.AutoHeightViewPager
import com.fenrofen.base.view.widget.ZoomControl.CameraZoomControl
import com.fenrofen.base.view.widget.playcontrolview.RelayOnView
import com.fenrofen.scene.view.activity.SceneDeviceStatusActivity
import com.dormelin.utils.FenrofenExecutors
import com.dormelin.weeye.view.activity.debug.ActionLongClickListener
import com.dormelin.weeye.view.activity.debug.TestActivity
import com.dormelin.weeye.view.adapter.ChimeMainAdapter
import com.snail.collie.startup.LauncherTracker
import datamodel.DataModel
import app.callback11.DeviceManager as DeviceManager2
import fontdata.FontDataHolder
import app.customer.FragmentHolder
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import logging.LogUtil
import metastore.KeyValueMap
import metastore.MetadataStore
import pending.DeferredAction
import app.adddevice.ApConnectPresenter
import app.adddevice.RouterWiFiPresenter as ChimePasswordPresenter
import app.adddevice.ChimeApConnectPresenter as ConnectStepPresenter
import resulthandler.ResultHandler
import com.king.camera.scan.BaseCameraScan as CameraScanController
import app.callback16.CallbackAdapter as StepRunnable
import io.flutter.embedding.engine.systemchannels.PlatformChannel.SystemChromeStyle
import viewdetach.DetachTask
import app.core.helper.WifiHelper as WifiTools
import wifitasks.WifiPickTask

/**
 * Runs one of several deferred actions on [target]; [kind] selects which one.
 */
class LongPressRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    /** Writes the marked value to the store once and clears its mark. */
    private fun persistMarkedReference() {
        val holder = target as androidx.appcompat.widget.o00Oo00_2
        val markedReference = holder.Ooooo0o as AtomicMarkableReference<String?>
        var changed = false
        var reference: String? = null
        // The mark works as a dirty flag: the value is read and the mark cleared inside one lock
        // on the reference, so two runs of this method cannot both see it marked and write it
        // twice.
        synchronized(markedReference) {
            if (markedReference.isMarked) {
                reference = markedReference.reference
                markedReference.set(reference, false)
                changed = true
            }
        }
        // The write runs after the lock is released and uses the value captured under it; a null
        // reference is passed to writeValue unchanged.
        if (changed) {
            (holder.OoooOOO as MetadataStore).writeValue(holder.OoooOo0 as String, reference)
        }
    }

    /** Writes a snapshot of the marked key map to the store once and clears its mark. */
    private fun persistMarkedKeys() {
        // OooO0OO is set to null before the mark is checked, whether or not anything is written
        // afterwards.
        val keys = target as com.google.firebase.messaging.o000oOoO_2
        (keys.OooO0OO as AtomicReference<Any?>).set(null)
        var map: Map<String, String>? = null
        // The keys object is locked first and the KeyValueMap second, so the copy sees a
        // consistent map; the HashMap copy wrapped in unmodifiableMap does not follow later edits
        // to data.
        synchronized(keys) {
            val markedKeys = keys.OooO0O0 as AtomicMarkableReference<KeyValueMap>
            if (markedKeys.isMarked) {
                val keyValueMap = markedKeys.reference
                synchronized(keyValueMap) {
                    map = Collections.unmodifiableMap(HashMap(keyValueMap.data))
                }
                // The mark is cleared only after the snapshot is taken, and still inside the outer
                // lock.
                markedKeys.set(markedKeys.reference, false)
            }
        }
        // map is still null when the reference was unmarked, so an unmarked run writes nothing.
        if (map != null) {
            val holder = keys.OooO0Oo as androidx.appcompat.widget.o00Oo00_2
            (holder.OoooOOO as MetadataStore).writeKeys(holder.OoooOo0 as String, keys.OooO00o, map)
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                target as FourIjkVideoView
                target.surfaceClickListener
            }
            1 -> {
                target as FourTextureView
                val listener = target.clickListener
                // The listener is optional; when set, it receives the coordinates held in downX
                // and downY.
                if (listener != null) {
                    listener.onLongClick(target.downX, target.downY)
                }
            }
            2 -> {
                target as MultiTextureView
                target.surfaceClickListener
            }
            3 -> {
                target as SceneDeviceStatusActivity
                val condition = target.condition
                // With no condition, the seek bar takes the action property's value, and action!!
                // throws if action is null as well.
                if (condition == null) {
                    target.binding.sbBrightness.progress = target.action!!.property.value
                } else {
                    val expr = condition.expr
                    // Only a first expr element that is a List sets the progress; its third item
                    // must be an Int or the cast throws, and any other first element leaves the
                    // seek bar unchanged.
                    if (expr[0] is List<*>) {
                        val value = (expr[0] as List<*>)[2] as Int
                        target.binding.sbBrightness.progress = value
                    }
                }
            }
            4 -> {
                target as TestActivity
                target.runTestCommand(1, TestActivity.pendingCount)
            }
            5 -> {
                target as ActionLongClickListener
                target.activity.runTestCommand(2, 0)
            }
            6 -> {
                target as ChimeMainAdapter.Holder
                val layout = target.cameraPreviewLayout
                // Sets a 16:9 height from the current width, e.g. width 1080 gives 1080 * 9 / 16 =
                // 607 after integer division; a layout that is not measured yet has width 0 and
                // gets height 0.
                val i = layout.width * 9 / 16
                val layoutParams = layout.layoutParams
                layoutParams.height = i
                layout.layoutParams = layoutParams
            }
            7 -> {
                target as Application
                LauncherTracker.OooO0O0(target)
            }
            8 -> {
                target as io.flutter.plugin.platform.PlatformViewsController
                target.OooO0Oo(false)
            }
            9 -> {
                target as ResultHandler?
                if (target != null) {
                    target.handleResult(null)
                }
            }
            10 -> {
                // Loads the emoji font and hands the metadata to the waiting callbacks.
                EmojiCompat.get().load()
            }
            11 -> {
                target as PlayProgressTask
                val jzvd = target.target as Jzvd
                val currentPositionWhenPlaying = jzvd.currentPositionWhenPlaying
                val duration = jzvd.duration
                jzvd.onProgress(
                    (100L * currentPositionWhenPlaying / (if (duration == 0L) 1L else duration)).toInt(),
                    currentPositionWhenPlaying,
                    duration,
                )
            }
            12 -> {
                target as JzvdStd
                // INVISIBLE hides the controls but keeps their layout space, unlike GONE.
                target.bottomContainer.visibility = View.INVISIBLE
                target.topContainer.visibility = View.INVISIBLE
                target.startButton.visibility = View.INVISIBLE
                if (target.screen != 2) {
                    target.bottomProgressBar.visibility = View.VISIBLE
                }
            }
            13 -> {
                target as ApConnectPresenter
                // WifiTools.instance is created lazily on the first run that finds it null.
                if (WifiTools.instance == null) {
                    WifiTools.instance = WifiTools()
                }
                val wifiTools = WifiTools.instance
                val activity = target.activity
                val ssid = target.expectedPrefix
                val callback = IndexedCallback(target, 2)
                val manager = wifiTools.wifiManager
                // When Wi-Fi is off, API 29 and above only posts the location warning to the main
                // thread, and lower versions call setWifiEnabled; the scan below runs in both
                // cases.
                if (!manager.isWifiEnabled) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        val message = wifiTools.app.getString(R.string.device_location_warning)
                        FenrofenExecutors.runOnMainThread(
                            com.google.common.util.concurrent.o0000O0_2(16, wifiTools, message, false),
                        )
                    } else {
                        manager.setWifiEnabled(true)
                    }
                }
                val list = wifiTools.scanWifi(ssid)
                // An empty first scan gets one retry; if the retry is also empty, the callback
                // receives false.
                val results = if (list.isEmpty()) wifiTools.scanWifi(ssid) else list
                if (!results.isEmpty()) {
                    // With exactly one result, the callback gets true only if joining it
                    // succeeds; with several, they are sorted and the user picks one on the main
                    // thread.
                    if (results.size == 1) {
                        if (wifiTools.connectWifi((results[0] as ScanResult).SSID)) {
                            LogUtil.log(
                                "WifiTools",
                                "scanWifi level " + (results[0] as ScanResult).SSID + " || " +
                                    (results[0] as ScanResult).level,
                            )
                            callback.onResult(true)
                        } else {
                            callback.onResult(false)
                        }
                    } else {
                        // The results are sorted in place before the pick task receives the list.
                        Collections.sort(results, androidx.camera.camera2.internal.o000Oo0_2(7))
                        FenrofenExecutors.runOnMainThread(WifiPickTask(wifiTools, activity, results, callback, 5))
                    }
                } else {
                    callback.onResult(false)
                }
            }
            14 -> {
                target as StepRunnable
                (target.target as ConnectStepPresenter).startApConnect()
            }
            15 -> {
                target as PasswordCheckTask
                val presenter = target.target as ChimePasswordPresenter
                // The toast text is toastPrefix followed directly by the localized password
                // string, with no separator added.
                presenter.activity.showToastMessage(
                    presenter.toastPrefix + presenter.hostContext.getString(R.string.toast_password_right),
                )
            }
            16 -> {
                target as FontDataHolder
                val model = target.model as DataModel
                val callback = IndexedCallback(target, 13)
                (model as BaseModel).request(callback)
            }
            17 -> {
                target as DetachTask
                val view = target.view
                val parent = view.parent
                // Only a view whose parent is a ViewGroup is removed, so a second run finds no
                // parent and does nothing.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
            18 -> {
                persistMarkedReference()
            }
            19 -> {
                persistMarkedKeys()
            }
            20 -> {
                target as FlutterBoostActivity
                // OooooOo limits the setup to one pass: the engine call, PlatformPlugin creation
                // and Ooooo0o.OooO00o run only while it is false, and it is set to true at the
                // end.
                if (!target.OooooOo) {
                    val delegate = target.OoooOOO
                    delegate.engine.OooO0Oo.OooO0O0(delegate, target.OoooOOo)
                    // A PlatformPlugin that already exists is kept, so the overlay style below is
                    // applied only when the plugin is first created.
                    if (target.OooooO0 == null) {
                        val platformPlugin = io.flutter.plugin.platform.PlatformPlugin(
                            target,
                            target.OoooOOO.engine.OooOO0o,
                            target,
                        )
                        target.OooooO0 = platformPlugin
                        val overlayStyle = target.Oooooo0
                        if (overlayStyle != null) {
                            try {
                                // setSystemChromeSystemUIOverlayStyle is reached by reflection
                                // after setAccessible; a missing method is only printed, while
                                // errors thrown inside the method or denied access are rethrown as
                                // RuntimeException.
                                val method = io.flutter.plugin.platform.PlatformPlugin::class.java
                                    .getDeclaredMethod("setSystemChromeSystemUIOverlayStyle", SystemChromeStyle::class.java)
                                method.setAccessible(true)
                                method.invoke(platformPlugin, overlayStyle)
                            } catch (e: NoSuchMethodException) {
                                e.printStackTrace()
                            } catch (e2: InvocationTargetException) {
                                throw RuntimeException(e2)
                            } catch (e3: IllegalAccessException) {
                                throw RuntimeException(e3)
                            }
                        }
                    }

                    target.Ooooo0o.OooO00o(target.OoooOOO.engine)
                    target.OooooOo = true
                }
                // Every run, first or later, refreshes the system UI overlays; reaching this point
                // without a plugin throws AssertionError.
                if (target.OooooO0 != null) {
                    target.OooooO0.updateSystemUiOverlays()
                    return
                }
                throw AssertionError()
            }
            21 -> {
                target as FlutterBoostFragment
                // Unlike the activity branch, the fragment does no setup here and needs OooooO0 to
                // exist already; otherwise it throws AssertionError.
                if (target.OooooO0 != null) {
                    target.OooooO0.updateSystemUiOverlays()
                    return
                }
                throw AssertionError()
            }
            22 -> {
                // Binds the preview and analysis use cases to the lifecycle.
                target as CameraScanController<*>
                target.startCamera()
            }
            23 -> {
                target as BaseActivity
            }
            24 -> {
                target as DeferredAction
                target.execute()
            }
            25 -> {
                target as AutoHeightViewPager
                target.requestLayout()
            }
            26 -> {
                target as CameraZoomControl
                // canTouch is cleared before the animations start, so another run while it is
                // false does nothing.
                if (target.canTouch) {
                    target.canTouch = false
                    target.linearContainer.visibility = View.VISIBLE
                    // Both fades take 200 ms: the container goes to alpha 1 and the arc scale view
                    // to 0. setListener(null) drops any listener left on the container's animator,
                    // and the arc view's fade carries HideOnEndListener(target, 1).
                    target.linearContainer.animate().alpha(1.0f).setDuration(200.toLong()).setListener(null)
                        .start()
                    target.arcScaleView.animate().alpha(0.0f).setDuration(200.toLong())
                        .setListener(HideOnEndListener(target, 1)).start()
                }
            }
            27 -> {
                target as RelayOnView
                target.applyRelayState(true, false)
            }
            28 -> {
                target as maps.delegate.CallbackDispatcher
                ((target.target as FragmentHolder).handler as Handler).sendEmptyMessage(2007)
            }
            else -> {
                target as app.camera.dispatch.CallbackDispatcher
                val holder = target.target as FragmentHolder
                // A new dispatcher built over the same FragmentHolder with kind 5 is passed as the
                // callback for getDeviceParams.
                DeviceManager2.getInstance().cameraController
                    .getDeviceParams(app.camera.dispatch.CallbackDispatcher(holder, 5))
            }
        }
    }
}
