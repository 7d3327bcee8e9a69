package com.fenrofen.base.view.widget

import android.app.Application
import android.net.wifi.ScanResult
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.util.Size
import android.view.View
import android.view.ViewGroup
import analysissetup.AnalysisConfigBuilder
import animation.HideOnEndListener
import basemodel.BaseModel
import callbacks.IndexedCallback
import cameracore.AnalysisUseCase
import cameracore.CameraFilterSet
import cameracore.PreviewUseCase
import androidx.camera.core.impl.StreamSpec as ResolutionDetails
import androidx.camera.lifecycle.ProcessCameraProvider as CameraProviderHandle
import camerasetup.PreviewConfigBuilder
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.DeferredActionTask as PlayProgressTask
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler as PasswordCheckTask
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.king.logx.LogX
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
import app.callback11.DeviceManager2
import emojiloader.FontMetadataLoader
import fontcompat.FontFileMapper
import fontcompat.FontMetadataReader
import fontcompat.TraceSections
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
import presenter.ConnectStepPresenter
import androidx.camera.core.resolutionselector.AspectRatioStrategy as AspectRatioRule
import resolution.ResolutionRules
import resolution.SizeRule
import resolutionfilter.SizeFilter
import resulthandler.ResultHandler
import scanner.CameraScanController
import scanner.FrameAnalyzer
import steps.StepRunnable
import systemui.SystemOverlayStyle
import typefacecompat.TypefaceFactory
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
        // Only the thread that sees the mark set takes the value and clears the mark inside the
        // lock, so a value is written at most once per mark; a concurrent run finds the mark
        // cleared and writes nothing.
        var changed = false
        var reference: String? = null
        synchronized(markedReference) {
            if (markedReference.isMarked) {
                reference = markedReference.reference
                markedReference.set(reference, false)
                changed = true
            }
        }
        // The store write happens outside the lock so a slow write never blocks threads that set a
        // new value; a value set after the mark was cleared raises the mark again and is written
        // by a later run.
        if (changed) {
            (holder.OoooOOO as MetadataStore).writeValue(holder.OoooOo0 as String, reference)
        }
    }

    /** Writes a snapshot of the marked key map to the store once and clears its mark. */
    private fun persistMarkedKeys() {
        val keys = target as com.google.firebase.messaging.o000oOoO_2
        (keys.OooO0OO as AtomicReference<Any?>).set(null)
        var map: Map<String, String>? = null
        synchronized(keys) {
            val markedKeys = keys.OooO0O0 as AtomicMarkableReference<KeyValueMap>
            if (markedKeys.isMarked) {
                val keyValueMap = markedKeys.reference
                // The map is copied while its own lock is held, so the snapshot is consistent even
                // if another thread is editing the entries.
                synchronized(keyValueMap) {
                    // The unmodifiable copy is what gets written; later edits to the live map do
                    // not change a write already in progress.
                    map = Collections.unmodifiableMap(HashMap(keyValueMap.data))
                }
                markedKeys.set(markedKeys.reference, false)
            }
        }
        // A null map means the mark was not set, so nothing changed since the last write and the
        // store is left alone.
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
                if (condition == null) {
                    target.binding.progressBar.progress = target.action!!.property.value
                } else {
                    val expr = condition.expr
                    if (expr[0] is List<*>) {
                        val value = (expr[0] as List<*>)[2] as Int
                        target.binding.progressBar.progress = value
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
                // The preview is kept at 16:9; for example, a width of 1080 gives a height of 607
                // after integer division.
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
                target as io.flutter.plugin.platform.OooOOO_2
                target.OooO0Oo(false)
            }
            9 -> {
                target as ResultHandler?
                if (target != null) {
                    target.handleResult(null)
                }
            }
            10 -> {
                // Loads the emoji font and hands the metadata to the waiting callback.
                target as FontMetadataLoader
                // The callback is checked under the lock; if it was already cleared, no font is
                // fetched at all.
                synchronized(target.lock) {
                    if (target.callback == null) {
                        return
                    }
                }
                try {
                    val info = target.retrieveFontInfo()
                    val resultCode = info.OooO0o
                    if (resultCode == 2) {
                        synchronized(target.lock) {
                        }
                    }
                    // Any result code other than 0 is treated as a failure and goes to onFailed
                    // through the catch below.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
                    }
                    // Each Trace.beginSection is paired with an endSection in a finally block, so
                    // the sections stay balanced even when a step throws.
                    val repo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val fonts = arrayOf(info)
                        Trace.beginSection(TraceSections.sectionName("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceFactory.impl.createFromFontInfo(target.context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = FontFileMapper.map(target.context, info.OooO00o)
                        // A missing buffer or typeface fails the whole load instead of handing a
                        // partial result to the callback.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            FontDataHolder(typeface, FontMetadataReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // while the font was loading; a cleared callback is skipped by the safe call.
                    synchronized(target.lock) {
                        target.callback?.onLoaded(repo)
                    }
                    // cleanUp runs on both the success path and the failure path, and the return
                    // keeps the success path from falling into the catch.
                    target.cleanUp()
                    return
                } catch (failure: Throwable) {
                    synchronized(target.lock) {
                        target.callback?.onFailed(failure)
                    }
                    target.cleanUp()
                }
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
                target.bottomContainer.visibility = View.INVISIBLE
                target.topContainer.visibility = View.INVISIBLE
                target.startButton.visibility = View.INVISIBLE
                if (target.screen != 2) {
                    target.bottomProgressBar.visibility = View.VISIBLE
                }
            }
            13 -> {
                target as ApConnectPresenter
                // The shared WifiTools instance is created lazily on first use.
                if (WifiTools.instance == null) {
                    WifiTools.instance = WifiTools()
                }
                val wifiTools = WifiTools.instance
                val activity = target.activity
                val ssid = target.ssid
                val callback = IndexedCallback(target, 2)
                val manager = wifiTools.wifiManager
                if (!manager.isWifiEnabled) {
                    // From API 29 on, the app can no longer turn Wi-Fi on itself, so a warning is
                    // shown on the main thread instead of calling setWifiEnabled.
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
                // An empty first scan is retried once before it is reported as no match.
                val results = if (list.isEmpty()) wifiTools.scanWifi(ssid) else list
                if (!results.isEmpty()) {
                    // With exactly one result, the callback gets true only if its SSID is the
                    // target; with several, they are sorted and the user picks one on the main
                    // thread.
                    if (results.size == 1) {
                        if (wifiTools.isTargetSsid((results[0] as ScanResult).SSID)) {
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
                        Collections.sort(results, androidx.camera.camera2.internal.o000Oo0_2(7))
                        FenrofenExecutors.runOnMainThread(WifiPickTask(wifiTools, activity, results, callback, 5))
                    }
                } else {
                    callback.onResult(false)
                }
            }
            14 -> {
                target as StepRunnable
                (target.target as ConnectStepPresenter).proceed()
            }
            15 -> {
                target as PasswordCheckTask
                val presenter = target.target as ChimePasswordPresenter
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
                if (!target.OooooOo) {
                    val delegate = target.OoooOOO
                    delegate.engine.OooO0Oo.OooO0O0(delegate, target.OoooOOo)
                    if (target.OooooO0 == null) {
                        val platformPlugin = io.flutter.plugin.platform.OooO0o_2(
                            target,
                            target.OoooOOO.engine.OooOO0o,
                            target,
                        )
                        target.OooooO0 = platformPlugin
                        val overlayStyle = target.Oooooo0
                        if (overlayStyle != null) {
                            // The overlay style is applied through reflection on a declared
                            // method; if the method is missing, only a stack trace is printed and
                            // setup continues, while the other reflection errors are rethrown.
                            try {
                                val method = io.flutter.plugin.platform.OooO0o_2::class.java
                                    .getDeclaredMethod("setSystemChromeSystemUIOverlayStyle", SystemOverlayStyle::class.java)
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
                    // The flag makes the engine attach and plugin creation run only once, even if
                    // this task runs again.
                    target.OooooOo = true
                }
                // Reaching this point without a platform plugin throws AssertionError.
                if (target.OooooO0 != null) {
                    target.OooooO0.OooO0O0()
                    return
                }
                throw AssertionError()
            }
            21 -> {
                target as FlutterBoostFragment
                if (target.OooooO0 != null) {
                    target.OooooO0.OooO0O0()
                    return
                }
                throw AssertionError()
            }
            22 -> {
                // Binds the preview and analysis use cases to the lifecycle.
                target as CameraScanController
                try {
                    val cameraSelector = CameraFilterSet(LinkedHashSet())
                    val previewSettings = target.config
                    val previewConfig = PreviewConfigBuilder(3).mutableConfig as androidx.camera.core.impl.o000OO00_2
                    val previewAspectRule = previewSettings.aspectRatioRule as AspectRatioRule
                    val previewSizeRule = SizeRule(previewSettings.previewSize as Size)
                    val previewFilter = SizeFilter(previewSettings, 1)
                    val previewRules = ResolutionRules(previewAspectRule, previewSizeRule, previewFilter)
                    val resolutionOption = androidx.camera.core.impl.o000O0o_2.OooOo00
                    previewConfig.OooO0oO(resolutionOption, previewRules)
                    val previewUseCaseConfig = androidx.camera.core.impl.o00O000_2(
                        androidx.camera.core.impl.o00oOoo_2.OooO0O0(previewConfig),
                    )
                    androidx.camera.core.impl.o000O0o_2.OooOo(previewUseCaseConfig)
                    val preview = PreviewUseCase(previewUseCaseConfig)
                    preview.surfaceExecutor = PreviewUseCase.DEFAULT_EXECUTOR
                    preview.setSurfaceProvider(target.previewView.surfaceProvider)

                    val analysisSettings = target.config
                    val analysisConfig = AnalysisConfigBuilder(1).mutableConfig
                    // Analysis options are set on the builder before the use case config is built
                    // from it.
                    analysisConfig.OooO0oO(androidx.camera.core.impl.o0000OO0_2.OoooOoO, 1)
                    analysisConfig.OooO0oO(androidx.camera.core.impl.o0000OO0_2.OoooOOO, 0)
                    val analysisAspectRule = analysisSettings.aspectRatioRule as AspectRatioRule
                    val analysisSizeRule = SizeRule(analysisSettings.analysisSize as Size)
                    val analysisFilter = SizeFilter(analysisSettings, 0)
                    analysisConfig.OooO0oO(
                        resolutionOption,
                        ResolutionRules(analysisAspectRule, analysisSizeRule, analysisFilter),
                    )
                    val analysisUseCaseConfig = androidx.camera.core.impl.o0000OO0_2(
                        androidx.camera.core.impl.o00oOoo_2.OooO0O0(analysisConfig),
                    )
                    androidx.camera.core.impl.o000O0o_2.OooOo(analysisUseCaseConfig)
                    val analysis = AnalysisUseCase(analysisUseCaseConfig)
                    analysis.setAnalyzer(target.analyzerExecutor, FrameAnalyzer(target))
                    // Any earlier binding is removed before the new use cases are bound, so a
                    // repeated run does not stack use cases on the camera.
                    if (target.camera != null) {
                        (target.cameraProviderFuture.get() as CameraProviderHandle).unbindAll()
                    }
                    target.camera = (target.cameraProviderFuture.get() as CameraProviderHandle)
                        .bindToLifecycle(target.lifecycleOwner, cameraSelector, preview, analysis)
                    val previewInfo = preview.getAttachedStreamInfo()
                    if (previewInfo != null) {
                        LogX.d("Preview resolution: " + (previewInfo.details as ResolutionDetails).resolution)
                    }
                    val analysisInfo = analysis.getAttachedStreamInfo()
                    if (analysisInfo != null) {
                        LogX.d("ImageAnalysis resolution: " + (analysisInfo.details as ResolutionDetails).resolution)
                    }
                } catch (e: Exception) {
                    LogX.e(e)
                }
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
                // The flag is cleared first so repeated runs start the fade only once per request.
                if (target.showPending) {
                    target.showPending = false
                    target.zoomInView.visibility = View.VISIBLE
                    target.zoomInView.animate().alpha(1.0f).setDuration(200.toLong()).setListener(null)
                        .start()
                    // The zoom-in view fades in while the zoom-out view fades out over 200 ms; the
                    // end listener handles that view after its fade finishes.
                    target.zoomOutView.animate().alpha(0.0f).setDuration(200.toLong())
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
                DeviceManager2.getInstance().dispatcher
                    .post(app.camera.dispatch.CallbackDispatcher(holder, 5))
            }
        }
    }
}
