/*
 * CallbackRouter is a callback that can play many roles, and the integer kind picks which one. Its
 * two untyped fields, first and second, hold the collaborators that each role casts them to. It
 * chains two handlers and runs deferred work only while a given session is current. It also builds
 * Firebase components, either from a platform-info value or from a traced factory, and forwards
 * window insets. It routes MQTT push messages and family-list results, and relays SD-card playback
 * stop, seek and MP4-interrupt events to their listeners. Every method assumes first and second
 * have the types its kind expects, and a mismatch throws ClassCastException.
 */
package callbacks

import app.callback13.ActionCallback
import android.content.Context
import android.os.Build
import android.os.Trace
import android.view.View
import com.google.firebase.components.ComponentContainer as o000O00O_2
import com.google.firebase.components.ComponentFactory as InstanceFactory
import com.google.firebase.components.Component as ComponentEntry
import com.google.firebase.platforminfo.LibraryVersionComponent
import androidx.core.provider.OooO00o_2
import androidx.core.provider.OooO0o_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import chain.ChainHandler
import chain.ChainInput
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener as PushMessageClickListener
import com.google.android.material.internal.ViewUtils.RelativePadding as o000OOo_2
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.entity.app_bean.MqttPushMessage
import com.fenrofen.sdk.bean.FenrofenFamily
import com.fenrofen.sdk.bean.RequestResult
import com.dormelin.ppsplayer.CameraPlayerRecordMp4Listener
import com.dormelin.ppsplayer.CameraPlayerVideoSeekListener
import com.dormelin.ppsplayer.CameraPlayerVideoStopListener
import com.dormelin.utils.FenrofenExecutors
import app.main.callback.DialogClickListener
import app.util.SettingsStore as AppPreferences
import common.DialogHelper
import io.reactivex.internal.functions.Functions
import tools.DeviceUtils as DisposeUtil
import emitters.CreateStream
import app.util.function.ValueConsumer
import helpers.SeekCallback
import insets.InsetsHandler
import com.fenrofen.sdk.callback.IFamilyListCallback as FamilyListListener
import mainthread.MainScheduler
import subscribers.EventSubscriber as CallbackObserver
import platforminfo.PlatformValueExtractor
import playback.MainThreadNotifier
import player.SeekHandler
import reactive.Stream
import scheduling.DeferredTaskHost
import schedulers.SchedulerPool
import sdcard.PlaybackStopCallback
import sdk.ConsumerAdapter
import com.fenrofen.sdk.FenrofenDeviceController as PlaybackController
import app.callback11.UserRequestManager as RequestManager
import sdktasks.FamilyDeviceSource
import session.SessionTracker
import support.AppResources
import utils.DeviceCache
import logging.Logger as LogUtil
import java.util.Stack

/**
 * The roles of `CallbackRouter` (src/main/java) that no file of the program constructs: the
 * chained handler and deferred runnables (kinds 6, 7), the injected instance factory (kind 1),
 * the window insets listener, the push message and family list consumers (kind 4 and the
 * RequestManager consumer), and the SD playback stop, seek and MP4 interrupt listeners: kept here,
 * outside the build, with the interfaces they implement. Same fields as the class in src/main/java.
 */
class CallbackRouter : ChainHandler, InstanceFactory<Any?>, OnApplyWindowInsetsListener, ValueConsumer,
    CameraPlayerVideoStopListener, CameraPlayerVideoSeekListener, CameraPlayerRecordMp4Listener {
    /**
     * Selects the branch that each multi-role method takes; the values tested here are 1, 4, 6, 13
     * and the 7 set by the constructor, and else branches cover all other values.
     */
    val kind: Int
    /**
     * Untyped on purpose: what first and second really hold depends on kind, and each method casts
     * them to the types its role needs.
     */
    val first: Any?
    val second: Any?

    constructor(hostParam: DeferredTaskHost, operatorHomeParam: String?, deferredRunnableParam: String?, other: CallbackRouter) {
        // Kind 7 sends runDeferred down its else branch, which delegates to the CallbackRouter
        // stored in second.
        kind = 7
        first = hostParam
        second = other
    }

    /**
     * Both handlers get the same input, first before second; if the first throws, the second is
     * never called.
     */
    override fun handle(input: ChainInput) {
        val firstHandler = first as ChainHandler
        val secondHandler = second as ChainHandler
        firstHandler.handle(input)
        secondHandler.handle(input)
    }

    fun runDeferred() {
        when (kind) {
            6 -> {
                val operatorHome = first as String
                val deferredTask = second as Runnable
                // 仅当当前会话仍是同一个对象时才执行。
                val session = SessionTracker.instance.current()
                // The key is compared by identity (===), so a session whose key is an equal but
                // distinct String object does not run the task.
                if (session != null && session.key() === operatorHome) {
                    deferredTask.run()
                }
            }

            else -> {
                // Delegation can chain through several kind-7 routers until one has kind 6; if
                // second is not a CallbackRouter, the cast throws.
                val other = second as CallbackRouter
                other.runDeferred()
            }
        }
    }

    /**
     * Kind 1 computes a platform-info string and wraps it in a library version component; any
     * other kind runs a component factory inside a trace section.
     */
    override fun create(container: o000O00O_2): Any? {
        when (kind) {
            1 -> {
                val name = first as String
                val extractor = second as PlatformValueExtractor
                val context = container.get(Context::class.java) as Context
                val value: String
                // The extractor's kind selects the value: 1 gives the target SDK, 2 the minimum
                // SDK, 3 the device form factor, and anything else the installer package name.
                when (extractor.kind) {
                    1 -> {
                        val applicationInfo = context.applicationInfo
                        value = if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }

                    2 -> {
                        val applicationInfo = context.applicationInfo
                        value = if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
                    }

                    3 -> {
                        val sdkInt = Build.VERSION.SDK_INT
                        // The checks run in order, so a device that reports both television and
                        // watch features yields "tv"; the embedded check also needs API 26 or
                        // higher.
                        value = if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                            "tv"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            "watch"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            "auto"
                        } else if (sdkInt >= 26 && context.packageManager
                                .hasSystemFeature("android.hardware.type.embedded")) {
                            "embedded"
                        } else {
                            ""
                        }
                    }

                    else -> {
                        val installerPackageName = context.packageManager
                            .getInstallerPackageName(context.packageName)
                        // Spaces and slashes become underscores, so "com.x store/beta" gives
                        // "com.x_store_beta"; a null installer gives "".
                        value = if (installerPackageName != null) installerPackageName.replace(' ', '_').replace('/', '_') else ""
                    }
                }
                // The version component's factory is called at once with the same container, and
                // its instance is what this method returns.
                return LibraryVersionComponent.create(name, value).factory.create(container)
            }

            else -> {
                val sectionName = first as String
                val entry = second as ComponentEntry<*>
                try {
                    // The finally block calls endSection even when the factory throws, so trace
                    // sections stay balanced.
                    Trace.beginSection(sectionName)
                    return entry.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val callFactory = first as InsetsHandler
        val safePadding = second as o000OOo_2
        // An already consumed handler is skipped; in both paths the same insets object is
        // returned, so this listener never consumes insets.
        if (callFactory.consumed) {
            return insets
        }
        // A new padding object is built from the stored one on each dispatch, and the handler
        // receives that new object.
        callFactory.apply(insets, o000OOo_2(safePadding))
        return insets
    }

    override fun accept(param: Any?) {
        when (kind) {
            4 -> {
                val application = first as FenrofenApplication
                val message = param as MqttPushMessage
                val stack: Stack<*> = application.activityStack

                // Ids "232" and "233" always go to a system notification, even when the app is in
                // the foreground.
                if ("232" == message.msgid || "233" == message.msgid) {
                    LogUtil.info("MqttMessage", "订阅续费通知")
                    application.showPushNotification(message)
                    // 应用在前台且开启了弹窗时，在栈顶页面弹出消息。
                } else if (!application.appStateHelper!!.inBackground) {
                    // In the foreground, a "pop_msg" preference that is false or missing falls
                    // back to a notification.
                    if (AppPreferences.preferences.getBoolean("pop_msg", false)) {
                        LogUtil.info("ArrivedMessage", "发送前台弹窗通知")
                        val dialog = application.messageDialog
                        // Any dialog that is still showing is dismissed first, so only one message
                        // dialog is on screen.
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }

                        // With an empty activity stack this returns early: no dialog, no
                        // notification, and has_alarm is left unchanged.
                        if (stack.isEmpty()) {
                            return
                        }
                        application.messageDialog = DialogHelper.showMessageDialog(
                            stack.lastElement() as Context,
                            message.title, message.alert,
                            AppResources.context.getString(R.string.com_view),
                            PushMessageClickListener(
                                application,
                                message
                            ),
                            AppResources.context.getString(R.string.com_ignore), DialogClickListener(23), true
                        )
                        if (application.messageDialog == null) application.showPushNotification(message)
                    } else application.showPushNotification(message)
                } else application.showPushNotification(message)

                // Every path except the empty-stack return reaches here and sets has_alarm to
                // true.
                AppPreferences.getInstance()
                OooO0o_2.OooOo(AppPreferences.preferences, "has_alarm", true)
            }

            else -> {
                val operatorHome = first as RequestManager
                val verifyFactoryR = second as FamilyListListener
                val familyResponse = param as RequestResult
                // On success with cached devices, the families are processed through a stream;
                // with no cached devices, the family list goes straight to the listener.
                if (familyResponse.isSuccess) {
                    LogUtil.debug("tag-----", "getFamilyDeviceListDisposable===回调")
                    if (DeviceCache.instance.devices.size > 0) {
                        val deviceFamilyList: List<FenrofenFamily> = familyResponse.familyList
                        val deviceListTask = operatorHome.familyDisposable
                        // A subscription that is still running is disposed before a new one
                        // starts, so each request manager has at most one live family-device
                        // stream.
                        if (deviceListTask != null && !deviceListTask.isDisposed()) {
                            val currentTask = operatorHome.familyDisposable
                            DisposeUtil.dispose(currentTask)
                        }
                        val familySource = FamilyDeviceSource()
                        familySource.families = deviceFamilyList
                        // Work runs on the io scheduler and results come back on the main thread;
                        // they reach the listener through ConsumerAdapter kind 24, and errors go
                        // to ON_ERROR_MISSING.
                        val stream: Stream = CreateStream(familySource, 0).runOn(SchedulerPool.io).deliverOn(MainScheduler.get())
                        val consumer = ConsumerAdapter(verifyFactoryR, 24)
                        val observer = CallbackObserver(consumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                        stream.subscribeWith(observer)
                        // The observer is stored so that the next successful result can dispose
                        // it.
                        operatorHome.familyDisposable = observer
                    } else verifyFactoryR.onSuccess(familyResponse.familyList)
                } else {
                    LogUtil.debug("tag-----", "getFamilyDeviceListDisposable===回调失败")
                    // On failure the result code and error message go unchanged to the listener.
                    verifyFactoryR.onError(familyResponse.resultCode, familyResponse.errorMsg)
                }
            }
        }
    }

    override fun onCameraPlayerVideoClosed(code: Int) {
        val videoTaskListener = first as PlaybackController
        val ret = second as PlaybackStopCallback
        LogUtil.info(videoTaskListener.tag, "--->startPlaybackSDCardByRecordId--videoStopListener-code: $code")
        // The stop code reaches the callback on the main thread, not on the player's calling
        // thread.
        FenrofenExecutors.runOnMainThread(OooO00o_2(ret, code, 8))
    }

    override fun onCameraPlayerVideoSeek() {
        when (kind) {
            // Kind 13 notifies a SeekCallback on the main thread; other kinds call onSeekComplete
            // directly on the calling thread.
            13 -> {
                val videoTaskListener = first as PlaybackController
                val ret = second as SeekCallback
                LogUtil.info(videoTaskListener.tag, "--->seekPlaybackSDCard--SeekListener")
                FenrofenExecutors.runOnMainThread(MainThreadNotifier(ret, 2))
            }

            else -> {
                val videoTaskListener = first as PlaybackController
                val seekHandler = second as SeekHandler
                LogUtil.info(videoTaskListener.tag, "--->seekPlaybackSDCard--SeekListener")
                seekHandler.onSeekComplete()
            }
        }
    }

    override fun recordMp4Interrupt(index: Int, code: Int) {
        val videoTaskListener = first as PlaybackController
        val interruptListener = second as ActionCallback
        LogUtil.info(videoTaskListener.tag, "--->startRecordMP4-RecordMp4Interrupt:index=" + index + "_code=" + code)
        // The index and code are only logged; the listener just receives onFinish.
        interruptListener.onFinish()
    }
}
