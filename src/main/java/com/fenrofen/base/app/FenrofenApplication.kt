/*
 * Boots the app's main process and follows its activities. onCreate returns at once in any other
 * process. In the main process it starts the cached Flutter engine and its pigeon channels, then
 * sets up the image pipeline, the router, MMKV storage, SDK login, receivers, log storage and the
 * crash handler. It finishes by subscribing to RxBus event types, and every subscriber goes into
 * messageSubscriber. Once the class registers itself as the lifecycle callback, it tracks the
 * current activity, a stack of BaseActivity screens and a count of started activities. When that
 * count falls to zero it schedules delayed release messages on idleHandler. Share requests that
 * arrive in the background are parked and shown again from the next onActivityResumed, and push
 * messages become notifications whose ids cycle through a fixed range.
 */
package com.fenrofen.base.app

import account.AccountUtils
import activitytrack.ActivityCounter
import activitytrack.BoostHolder
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.impl.oo0o0Oo_2
import androidx.lifecycle.AppProcessLifecycleOwner
import app.handler.PushDispatcher as AppEventConsumer
import app.handler.AppMessageHandler as AppHandlerCallback
import app.handler.CacheInitTask as AppStartupTask
import app.handler.ForegroundLifecycleObserver as AppStateObserver
import app.handler.ShowDialogTask as DelayedDialogTask
import app.handler.CallbackHandler as EventFunction
import app.handler.DeleteRecordClickListener as ShareAcceptListener
import app.handler.StackPopOnDismissListener as ShareDialogDismissListener
import app.handler.ShowImageDismissClickListener as SharePermissionClickListener
import app.handler.ConfirmRecordClickListener as ShareRejectListener
import com.fenrofen.base.receiver.ZaldaVoReceiver
import boostcallback.BoostInitCallback
import boostcore.BoostCore
import boostdelegate.BoostDelegate
import bridge.ChannelConfig
import bridge.LoginService
import bridgeapi.BridgeApiCompanion
import bridgeapi.BridgeHandler
import bridgehandlers.BridgeMessageHandler
import com.fenrofen.base.common.RxEvent.DoorEvent as AccountChangeEvent
import bus.BusBridge
import app.TextHolderE as DeviceChangeEvent
import bus.PendingShareMessage
import com.fenrofen.base.common.RxBus
import bus.StatusChangeEvent
import com.fenrofen.base.common.RxBus.BusProcessor
import cachedb.VideoCacheDbHelper
import cachefile.CacheFilePolicy
import cachefile.TotalSizeLimit
import callbacks.LoginResultCallback
import codec.BridgeCodec
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.velrizo.smarteye.R
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrofen.MrNativeApp
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.MqttPushMessage
import com.fenrofen.base.push.MyFirebaseMessagingService
import com.fenrofen.base.view.widget.CustomDialog
import com.fenrofen.base.view.widget.ScaleFrameLayout
import com.fenrofen.base.view.widget.SpeechVolumeDialog as ShareNoticeView
import com.fenrofen.cloudconfig.CloudConfigLoader as CloudConfig
import com.fenrofen.sdk.bean.Announcement
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceMessageStatus
import com.fenrofen.sdk.bean.FamilyMqttMsg
import com.fenrofen.sdk.bean.MqttMsg
import com.dormelin.DeviceSdkContext
import com.dormelin.ppsplayer.PPSMediaCodec
import com.dormelin.ppsplayer.PairTextureView
import com.dormelin.ppsplayer.fenrofenIot
import com.dormelin.ppsplayer.fenrofenLog
import com.dormelin.utils.Mrmr
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.fenrofen.base.view.widget.MessageDialog
import com.tencent.mmkv.MMKV
import com.uuzuche.lib_zxing.activity.ZXingLibrary
import common.ActivityHolder
import io.reactivex.exceptions.Exceptions
import app.core.MmkvMigration as MmkvFactory
import app.core.ScreenSize
import com.fenrofen.base.common.CommonData
import io.reactivex.plugins.RxJavaPlugins
import com.fenrofen.base.common.Constant as ScreenInfo
import app.crash.CrashReporter as CrashHandler
import dart.DartEntry
import database.DatabaseHolder
import database.DatabaseManager
import delegates.SystemDelegate
import app.util.DialogButtonClickListener as CancelClickListener
import diskcache.MainDiskCacheSupplier
import diskcache.SmallDiskCacheSupplier
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier
import enginecache.EngineCache
import experiments.PipelineExperiments
import flog.LogDelegateHolder
import flutterengine.BoostEngine
import videocache.HeaderInjector as RequestHeaders
import imageconfig.ImageConfig
import imageconfig.ImageConfigBuilder
import imageconfig.PipelineFactory
import imageconfig.SampleMode
import imageinit.ImageLoaderInit
import app.callback17.ModeStateUpdater as InfoDialogCallback
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.Stack
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import logcollect.LogCollector
import logcollect.LogStore
import messaging.MessengerImpl
import multidex.MultiDexInstaller
import nativebridge.NativeBridgeImpl
import nativeload.NativeLoaderState
import naming.CacheNameGenerator
import net.danlew.android.joda.JodaTimeAndroid
import app.state.NetworkChangeReceiver as NetworkReceiver
import notification.NotificationBuilder
import operators.OperatorFlowable
import operators.OperatorSubscriber
import predicates.EventPredicate
import pushmsg.PushMessageConsumer
import pushtoken.PushTokenManager
import com.fenrofen.base.receiver.GlobalPhoneReceiver as ScreenStateReceiver
import com.facebook.imagepipeline.listener.RequestLoggingListener
import router.Router
import router.RouterCore
import com.alibaba.android.arouter.core.LogisticsCenter
import rxerror.RxErrorHandler
import functions.ObjectHelper as RxFunctions
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import sdkcore.AppStatusManager
import sdkcore.NetworkInitTask
import sdkcore.PlayerHolder
import sdkcore.SdkClient
import sdkcore.ServerConfig
import sdkcore.UidLoginConfig
import sdkcore.UserManager
import api.config.ApiConfig as ServerHosts
import share.ShareCallback
import sharedialog.ShareEventConsumer
import com.fenrofen.sdk.utils.Logger as LogUtil
import app.device.PreferenceStore as MmkvUtil
import storage.SecureStorageException
import subscribers.LambdaSubscriber
import suppliers.ConstantSupplier
import support.ConfigSupplier
import support.DefaultLogger
import com.facebook.imagepipeline.systrace.FrescoSystrace
import util.AppFlavor
import util.DeviceIdUtils
import util.DialogFactory
import app.util.DialogShowListener
import app.util.DialogUtils
import app.util.DialogButtonClickListener as DismissListener
import app.util.ActivityHolder as LanguageUtils
import com.fenrofen.base.util.NetUtil as NetworkUtils
import app.util.CommonUtils3 as RouteUtils
import app.util.SettingsStore
import com.fenrofen.base.util.ToastUtils
import videocache.VideoCacheServer
import videocache.VideoStorage
import io.reactivex.disposables.CompositeDisposable

/**
 * It registers itself for activity callbacks only near the end of onCreate, so none of the
 * activity methods below run for screens created before that point.
 */
class FenrofenApplication : Application(), Application.ActivityLifecycleCallbacks {
    var permissionDialog: CustomDialog? = null

    /**
     * Holds the last dialog that showShareDialog built. A second request for the same username is
     * dropped while this dialog is still showing.
     */
    var shareRequestDialog: CustomDialog? = null

    /**
     * Goes up in onActivityStarted and down in onActivityStopped. Zero means no activity is
     * started, which is the point where the background release messages are scheduled.
     */
    var startedActivityCount: Int = 0

    /**
     * Assigned in onCreate. onActivityStarted reads it when needP2pInit is set, so using it before
     * onCreate throws the lateinit error.
     */
    lateinit var playerHolder: PlayerHolder

    /**
     * onActivityStarted consumes this flag once: it starts P2P on the held player, clears the flag
     * and tells AppStatusManager the app is no longer in the background.
     */
    var needP2pInit: Boolean = false

    /**
     * Used both as the notification id and as the PendingIntent request code in
     * showPushNotification. It cycles through 257..276, so there are 20 slots before an older
     * notification is replaced.
     */
    var notificationId = 0

    /**
     * Dismissed and cleared when any activity is destroyed, whichever activity that is.
     */
    var destroyDialog: CustomDialog? = null

    /**
     * Set only between onActivityResumed and onActivityPaused. showShareDialog returns early while
     * it is null.
     */
    var currentActivity: Activity? = null

    /**
     * Created and registered with the process lifecycle owner in onCreate. showShareDialog
     * dereferences it with !!, so it must not be called before then.
     */
    var appStateHelper: AppStateObserver? = null

    /**
     * Filled lazily by the companion's getVideoCache and reused after that.
     */
    var videoCache: VideoCacheServer? = null

    var tipsDialog: CustomDialog? = null

    var shareNotifier: ShareNoticeView? = null

    /**
     * Holds the last share request that showShareDialog received while the app was in the
     * background. A newer background request overwrites it.
     */
    var pendingShareMessage: PendingShareMessage? = null

    /** The one AI-search notice shown; a new one dismisses it first. */
    @JvmField
    var aiSearchDialog: MessageDialog? = null

    /** The foreground push-message popup (CallbackRouter kind 4); a new message dismisses it first. */
    var messageDialog: MessageDialog? = null

    /**
     * Simple class name, used as the log tag in dealShareMessage.
     */
    val tag: String = javaClass.simpleName
    /**
     * Checked against the incoming username so the same request is not stacked over a dialog that
     * is already showing.
     */
    val shownShareNames: ArrayList<String?> = ArrayList()
    var pendingCameraInfo: CameraInfo? = null
    // The camera that PreviewService's floating window plays; the settings presenters compare it
    // with a deleted device to close that window.
    @JvmField
    var currentFloatCamera: CameraInfo? = null
    // True while PreviewService's floating window is up.
    @JvmField
    var previewActive: Boolean = false
    // Serial numbers whose optional upgrade prompt SingleVideoPlayPresenter has shown in this
    // process; each is asked once.
    @JvmField
    val updateSnList = ArrayList<String?>()
    /**
     * While true, onActivityStopped schedules no delayed release messages and does not push the
     * buried log, even when the started count reaches zero.
     */
    var ignoreBackground: Boolean = false
    /**
     * Every RxBus subscriber created in onCreate is added here, so all of them can be disposed
     * together.
     */
    val messageSubscriber = CompositeDisposable()
    /**
     * In this class it serves only as the base for notificationId: 256, with 20 ids above it.
     */
    val maxActivityStack: Int = 256
    /**
     * onActivityCreated pushes BaseActivity instances here and onActivityDestroyed removes them.
     * lastElement() is the newest live screen, and showAiSearchDialog and showDelayedInfoDialog
     * use it as the dialog host.
     */
    val activityStack: Stack<Activity> = Stack()
    val pendingMessages = ArrayList<Any>()
    /**
     * Set when a share request arrives in the background and cleared when showShareDialog runs in
     * the foreground. While it is set, every onActivityResumed posts EVENT_SHARE_DIALOG.
     */
    var shareDialogPending = false
    /**
     * Cleared in onCreate when UserManager already holds a saved user.
     */
    var isFirstRun: Boolean = true
    var previousState = -1
    var currentState = -1
    /**
     * Created while the Application is constructed on the main thread, so it uses the main looper.
     * AppMessageHandler kind 0 handles the delayed 0x1000 and 0x1001 messages, and
     * onActivityStarted clears all of them.
     */
    val idleHandler: Handler = Handler(AppHandlerCallback(this, 0))
    /**
     * Runs DelayedDialogTask 3000 ms later when showDelayedInfoDialog finds no activity to host
     * its dialog.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val messageHandler: Handler = Handler(AppHandlerCallback(this, 1))

    /** Whether the app is in the background, as AppStateObserver last saw it. */
    fun isRunBackground(): Boolean = appStateHelper?.inBackground == true

    companion object {
        /**
         * These two codes are sent to idleHandler 20 s and 30 s after the last started activity
         * stops. AppMessageHandler decides what each one does.
         */
        private const val MESSAGE_NETWORK_RELEASE = 0x1000
        private const val MESSAGE_CLOUD_RELEASE = 0x1001

        /**
         * Assigned in onCreate only after the process check, so in any other process it stays
         * unset and reading it throws. getVideoCache reads it as well.
         */
        @get:JvmName("getAppInstance")
        @set:JvmName("setAppInstance")
        lateinit var instance: FenrofenApplication

        // Java and Kotlin callers use getInstance(); the property stays for the rest.
        @JvmStatic
        fun getInstance(): FenrofenApplication = instance

        /**
         * Runs once, when the companion is first loaded. It installs default header and footer
         * creators for every SmartRefreshLayout built after that.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(Router(18))
            SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultLogger(18))
        }

        /**
         * Builds the proxy on the first call and stores it on the app, so later calls return the
         * same instance. The directory is the external Android/data/<package>/cache when storage
         * is mounted and the folder exists or can be created. Otherwise it is Context.cacheDir,
         * and only if that is null a hard-coded /data/data/<package>/cache/ path. Example: with
         * package com.x and storage mounted, videos go to
         * <external>/Android/data/com.x/cache/video-cache.
         */
        fun getVideoCache(): VideoCacheServer {
            val app = instance
            var proxy = app.videoCache
            if (proxy == null) {
                var cacheDir: File? = null
                val config = VideoCacheDbHelper(app, "AndroidVideoCache.db", null, 1)
                val logger = VideoStorage.logger
                var storageState = ""
                try {
                    // If this throws a NullPointerException, storageState stays empty, the
                    // "mounted" test fails and the internal cache dir is used.
                    storageState = Environment.getExternalStorageState()
                } catch (e: NullPointerException) {
                }
                if ("mounted" == storageState) {
                    val dataDir = File(File(Environment.getExternalStorageDirectory(), "Android"), "data")
                    val appCacheDir = File(File(dataDir, app.packageName), "cache")
                    // An existing folder, or one that mkdirs creates, is taken. If creation fails,
                    // cacheDir stays null and the internal fallback below applies.
                    if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                        logger.warn("Unable to create external cache directory")
                    } else {
                        cacheDir = appCacheDir
                    }
                }
                if (cacheDir == null) {
                    cacheDir = app.cacheDir
                }
                if (cacheDir == null) {
                    val path = "/data/data/" + app.packageName + "/cache/"
                    logger.warn("Can't define system cache directory! '" + path + "%s' will be used.")
                    cacheDir = File(path)
                }
                // Whichever base directory won, all cached video files live under its video-cache
                // subfolder.
                val videoDir = File(cacheDir, "video-cache")
                TotalSizeLimit(536870912L)
                val nameGenerator = CacheNameGenerator(13)
                val requestHeaders = RequestHeaders(13)
                TotalSizeLimit(1073741824L)
                val filePolicy = CacheFilePolicy()
                // The server's config bundles the folder, the name generator, the file policy, the
                // AndroidVideoCache.db helper (schema version 1) and the request header injector.
                proxy = VideoCacheServer(ChannelConfig(videoDir, nameGenerator, filePolicy, config, requestHeaders))
                app.videoCache = proxy
            }
            return proxy
        }

        /**
         * On API 28 and above it asks the platform. Below that it reads /proc/<pid>/cmdline.
         * Callers use !! on the result, so a read failure that returns null ends in a
         * NullPointerException there.
         */
        fun getProcessName(): String? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Application.getProcessName()
            }
            var processName: String? = null
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"))
                processName = reader.readLine()
                if (!TextUtils.isEmpty(processName)) {
                    processName = processName!!.trim { it <= ' ' }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                if (reader != null) {
                    try {
                        reader.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            return processName
        }
    }

    /**
     * Shows a bottom sheet on ActivityHolder.currentActivity for one share message. Its view row
     * and control row both get SharePermissionClickListener with the same msgID and dialog, told
     * apart by index 0 and 1. Cancel closes it through the kind-1 button listener.
     */
    fun showSharePermissionDialog(msgID: Long) {
        val dialog = Dialog(ActivityHolder.currentActivity)
        // 1 is Window.FEATURE_NO_TITLE. The platform accepts window features only before content
        // is set, so this must come before setContentView.
        dialog.requestWindowFeature(1)
        dialog.setContentView(R.layout.dialog_shared_permission)
        // A transparent window background leaves only the layout's own drawable visible.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        val layoutView = dialog.findViewById<View>(R.id.layoutView)!!
        val layoutControl = dialog.findViewById<View>(R.id.layoutControl)!!
        val layoutUnavailable = dialog.findViewById<View>(R.id.layoutUnavailable)!!
        // The unavailable option is always hidden in this dialog. Only the view and control rows
        // are offered.
        layoutUnavailable.visibility = View.GONE
        val view = dialog.findViewById<TextView>(R.id.tvTitle)!!
        val ivSelectedView = dialog.findViewById<ImageView>(R.id.ivSelectedView)
        val ivSelectedControl = dialog.findViewById<ImageView>(R.id.ivSelectedControl)
        // The title is two resource strings joined with no separator, so any spacing has to be
        // inside the strings themselves.
        view.text =
            ActivityHolder.currentActivity.getString(R.string.set_share_permission) + ActivityHolder.currentActivity.getString(
                R.string.set_share_permission_can_modified
            )
        layoutView.setOnClickListener(
            SharePermissionClickListener(
                this, ivSelectedView, msgID, dialog, 0
            )
        )
        layoutControl.setOnClickListener(
            SharePermissionClickListener(
                this, ivSelectedControl, msgID, dialog, 1
            )
        )
        dialog.findViewById<View>(R.id.tvCancel)!!.setOnClickListener(
            CancelClickListener(dialog, 1)
        )
        val window = dialog.window!!
        val params = window.attributes
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The sheet spans the full width at the
        // bottom, with the height its content needs and the mystyle animation.
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        params.width = -1
        params.height = -2
        window.attributes = params
        window.setWindowAnimations(R.style.mystyle)
    }

    /**
     * Sends the ids of the checked items only. isView true sends permission 0 and false sends 1,
     * and ShareCallback is told which one it was. A null or empty list sends nothing. A non-empty
     * list with nothing checked still sends an empty id list.
     */
    fun updateSharePermission(msgItems: List<MqttMsg.MsgItem>?, isView: Boolean) {
        if (msgItems != null && msgItems.size > 0) {
            val uids = ArrayList<String>()
            for (m in msgItems) {
                if (m.isCheck) {
                    uids.add(m.id)
                }
            }
            UserManager.getInstance()
                .updateSharePermission(uids, if (!isView) 1 else 0, ShareCallback(this, isView, 13))
        }
    }

    /**
     * Refuses to act while offline: it shows the network error toast and returns without calling
     * the server. Otherwise it passes the message id, device and channel to UserManager, and the
     * callback carries the deviceID and msgID.
     */
    fun dealShareMessage(deviceID: Int, Channel: Int, msgID: Long) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.getInstance()
                .sendToastMessage(0, ActivityHolder.currentActivity.getString(R.string.toast_network_error))
            return
        }
        val TAG = tag
        LogUtil.i(TAG, "Application-dealShareMessage-dealFlag: $deviceID; msgID: $msgID")
        UserManager.getInstance()
            .dealShareMessage(msgID, deviceID, Channel, oo0o0Oo_2(this, deviceID, msgID))
    }

    /**
     * Shows an incoming share request. play false means someone asks for this user's device, and
     * play true means a device is offered to this user. The request is dropped unless both
     * ActivityHolder.currentActivity and the resumed currentActivity exist and the resumed one is
     * not the splash screen.
     */
    fun showShareDialog(play: Boolean, who: String?, username: String?, uid: String?, deviceID: String?) {
        if (ActivityHolder.currentActivity != null) {
            if (instance.currentActivity == null) {
                LogUtil.d("activity------", "is null");
                return
            }
            LogUtil.d("activity------", "" + instance.currentActivity!!.localClassName);
            if (instance != null) {
                if (instance.currentActivity != null && instance.currentActivity!!.localClassName == "com.dormelin.weeye.SplashActivity") {
                    return
                }
            }
            // In the background the request is parked in pendingShareMessage. A main-thread
            // subscription to String events on the bus is then added, and ShareEventConsumer
            // handles the EVENT_SHARE_DIALOG that onActivityResumed posts. Each background call
            // adds one more such subscription.
            if (appStateHelper!!.inBackground) {
                shareDialogPending = true
                val pendingData = PendingShareMessage()
                pendingData.play = play
                pendingData.who = who
                pendingData.username = username
                pendingData.uid = uid
                pendingData.deviceID = deviceID
                pendingShareMessage = pendingData
                val bus = RxBus.getInstance().processor as BusProcessor
                val stringFlow = bus.ofType(String::class.java)
                OperatorFlowable(stringFlow, EventFunction(1), 1)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        ShareEventConsumer(this, 9)
                    )
                return
            } else {
                shareDialogPending = false
            }
            if (!ActivityHolder.currentActivity.isFinishing) {
                // Builds a #rrggbb string from color_main, padding each channel to two hex digits.
                // Example: red 10, green 123, blue 255 give "a", "7b" and "ff", which become
                // "#0a7bff".
                val color = resources.getColor(R.color.color_main)
                val red = Integer.toHexString(Color.red(color))
                val green = Integer.toHexString(Color.green(color))
                val blue = Integer.toHexString(Color.blue(color))
                val colorStr = "#" + (if (red.length == 1) "0$red" else red) + (if (green.length == 1) "0$green" else green) + (if (blue.length == 1) "0$blue" else blue)
                val title: String
                // The title and the format string depend on play. The HTML message wraps the
                // username in a font tag that uses the color string built above.
                if (!play) {
                    title = ActivityHolder.currentActivity.getString(R.string.alert_request_device_des)
                    Html.fromHtml(
                        String.format(
                            ActivityHolder.currentActivity.resources
                                .getString(R.string.msg_share_request_him),
                            who,
                            "<font color=" + colorStr + ">" + username + "</font>"
                        )
                    )
                } else {
                    title = ActivityHolder.currentActivity.getString(R.string.alert_share_device_des)
                    Html.fromHtml(
                        String.format(
                            ActivityHolder.currentActivity.resources
                                .getString(R.string.msg_share_request_you),
                            who,
                            "<font color=" + colorStr + ">" + username + "</font>"
                        )
                    )
                }
                // When no dialog exists yet, one is built with listener variant 0. Otherwise the
                // method returns if the held dialog is showing and its username was already shown,
                // and in any other case it builds a new dialog with variant 1.
                val dialog = shareRequestDialog
                if (dialog == null) {
                    val context: Context = ActivityHolder.currentActivity
                    shareRequestDialog = DialogFactory.createShareDialog(
                        context,
                        who,
                        title,
                        uid,
                        username,
                        context.getString(R.string.com_accept),
                        ShareAcceptListener(
                            this, play, deviceID, 0
                        ),
                        ActivityHolder.currentActivity.getString(R.string.com_reject),
                        ShareRejectListener(
                            this, deviceID, 0
                        )
                    )
                    // Each shown dialog pushes one username; its dismiss listener pops it again.
                    shownShareNames.add(username)
                } else {
                    // A BadTokenException from isShowing is ignored. Any other exception drops the
                    // old reference. Either way execution continues and a replacement dialog is
                    // built.
                    try {
                        if (dialog.isShowing && shownShareNames.contains(username)) {
                            return
                        }
                    } catch (e: WindowManager.BadTokenException) {

                    } catch (e: Exception) {
                        shareRequestDialog = null
                    }
                    val context: Context = ActivityHolder.currentActivity
                    shareRequestDialog = DialogFactory.createShareDialog(
                        context,
                        who,
                        title,
                        uid,
                        username,
                        context.getString(R.string.com_accept),
                        ShareAcceptListener(
                            this, play, deviceID, 1
                        ),
                        ActivityHolder.currentActivity.getString(R.string.com_reject),
                        ShareRejectListener(
                            this, deviceID, 1
                        )
                    )
                    shownShareNames.add(username)
                }
                // This dismiss listener is set after both branches, so the first dialog and any
                // replacement each pop their username from shownShareNames when dismissed.
                shareRequestDialog?.setOnDismissListener(ShareDialogDismissListener(this))
            }
        }
    }

    /**
     * Posts a system notification for one push message and picks the screen it opens. A null
     * message opens the splash screen with flags -1. msgid 232 or 233 opens the cloud order page.
     * msgType other than "0" opens splash. msgType "0" opens the device message page for a
     * logged-in user and the login page otherwise.
     */
    fun showPushNotification(msg: MqttPushMessage?) {
        val current = notificationId
        // Example: at 0 the id becomes 256 and then 257. Each later call adds 1 up to 276, and the
        // call after 276 resets to 256 and posts as 257 again.
        if (current == 0) {
            notificationId = maxActivityStack
        } else if (current == maxActivityStack + 20) {
            notificationId = maxActivityStack
        }
        notificationId++

        val intent: Intent?
        if (msg == null) {
            intent = RouteUtils.buildIntent(this, "/app/splash/activity", -1, null)
        } else if ("232" != msg.msgid && "233" != msg.msgid) {
            val msgType = msg.msgType
            val args = Bundle()

            if ("0" != msgType) {
                intent = RouteUtils.buildIntent(this, "/app/splash/activity", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP, args)
            } else if (AccountUtils.isLoggedIn()) {
                val deviceInfo = DeviceMessageStatus()
                deviceInfo.deviceName = msg.deviceName
                // Only evt is parsed inside a try. A non-numeric deviceID here, or a non-empty
                // non-numeric channel below, throws a NumberFormatException out of this method.
                deviceInfo.deviceID = msg.deviceID.toLong()
                deviceInfo.deviceUUID = msg.uuid
                try {
                    // A non-numeric evt is stored as -1, and the raw string still goes into the
                    // EVT extra.
                    deviceInfo.evt = msg.evt.toInt()
                } catch (e: NumberFormatException) {
                    deviceInfo.evt = -1
                }
                // The channel is copied only when it is present. It is set both on
                // DeviceMessageStatus and as the CHANNEL_ID int extra, which the device page can
                // read.
                if (!TextUtils.isEmpty(msg.channel)) {
                    deviceInfo.channel = msg.channel.toInt()
                    args.putInt("CHANNEL_ID", msg.channel.toInt())
                }
                args.putSerializable("msgInfo", deviceInfo)
                args.putString("DEVICE_NAME", msg.deviceName)
                args.putString("DEVICE_ID", msg.deviceID)
                args.putString("DEVICE_UUID", msg.uuid)
                args.putString("EVT", msg.evt)
                intent = RouteUtils.buildIntent(this, "/app/message/device", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP, args)
            } else {
                intent = RouteUtils.buildIntent(this, "/app/login/activity", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP, args)
            }
        } else {
            // The route is resolved only to its destination class so an explicit Intent can be
            // built and wrapped in a PendingIntent. Nothing navigates at this point.
            Router.getInstance()
            val postcard = Router.build("/app/setting/cloud/order")
            LogisticsCenter.completion(postcard)
            val clazz: Class<*> = postcard.destination
            intent = Intent(this, clazz)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val args = Bundle()
            // msgid "232" puts servicePackageType 0 and "233" puts 1.
            if ("232" == msg.msgid) {
                args.putInt("servicePackageType", 0)
            } else {
                args.putInt("servicePackageType", 1)
            }
            intent.putExtras(args)
        }

        var pendingIntent: PendingIntent? = null
        if (intent != null) {
            // Android 12 and above reject a PendingIntent without a mutability flag, hence
            // FLAG_IMMUTABLE there. Because notificationId is the request code,
            // FLAG_UPDATE_CURRENT replaces extras only on the slot being reused, not on older
            // notifications.
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent, flag)
        }

        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val push = AccountUtils.getUserInfo()

        val title: String
        val content: String
        val channelID: String
        // A null msg also lands here, because "232" != null is true, and the safe calls then give
        // a null device name.
        if ("232" != msg?.msgid && "233" != msg?.msgid) {
            val deviceName = msg?.deviceName
            // With a channel, the name becomes a leading space, the channel label, the channel, a
            // space and the device name. Example: channel "2" on "Door" gives " <label>2 Door".
            // Without a channel it is just the device name.
            val displayName = if (!TextUtils.isEmpty(msg?.channel))
                " " + getString(R.string.com_channel) + msg?.channel + " " + msg?.deviceName
            else
                deviceName
            title = getString(R.string.alert_tips)
            // Device messages use the fixed tips title and go to channel "107118". Cloud messages
            // use their own title and alert text and go to channel "107119". Neither channel is
            // created in this method.
            content = String.format(Locale.CHINA, getString(R.string.tips_new_message), displayName)
            channelID = "107118"
        } else {
            title = msg!!.title
            content = msg.alert
            channelID = "107119"
        }

        var mNotificationBuilder = NotificationBuilder(this, channelID)
        mNotificationBuilder.notification.icon = R.mipmap.ic_small_app
        mNotificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(title)
        mNotificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(content)
        // 16 is Notification.FLAG_AUTO_CANCEL, so tapping the notification removes it.
        mNotificationBuilder.setFlag(16, true)
        mNotificationBuilder.color = getColor(R.color.color_main)
        // Sound plays only when the user's soundFlag is "0". For any other value the notification
        // is posted silently.
        mNotificationBuilder.setSound(if ("0" == push.soundFlag) sound else null)
        mNotificationBuilder.contentIntent = pendingIntent
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(notificationId, mNotificationBuilder.build())
    }

    /**
     * Does nothing when no BaseActivity is on the stack. Otherwise the dialog is hosted on the
     * newest one, and it ignores back presses and outside touches, so only the confirm text or the
     * close icon (listener kinds 1 and 2) dismisses it.
     */
    fun showAiSearchDialog() {
        if (activityStack.isEmpty()) return
        val currentActivity = activityStack.lastElement()
        val dialog = Dialog(currentActivity, R.style.custom_dialog)
        val view = LayoutInflater.from(currentActivity).inflate(R.layout.dialog_ai_search, null)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)!!
        val ivCancel = view.findViewById<ImageView>(R.id.iv_close)!!
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener(DialogShowListener())
        dialog.show()
        // Window attributes are set after show(). The dialog is centred, full width, with the
        // height its content needs.
        val window = dialog.window
        val params = window!!.attributes
        params.gravity = Gravity.CENTER
        params.width = -1
        params.height = -2
        window.attributes = params
        tvConfirm.setOnClickListener(DismissListener(dialog, 1))
        ivCancel.setOnClickListener(DismissListener(dialog, 2))
        dialog.show()
    }

    /**
     * With a live BaseActivity the dialog opens right away on the newest one, and
     * InfoDialogCallback carries the title and info. With an empty stack the same request is
     * handed to DelayedDialogTask on the main handler 3 seconds later.
     */
    fun showDelayedInfoDialog(title: String?, info: String?, tvLeft: String?, tvRight: String?) {
        if (!activityStack.isEmpty()) {
            if (activityStack.isEmpty()) return
            val currentActivity = activityStack.lastElement()
            DialogUtils.showPasswordUpdateDialog(currentActivity, tvLeft, tvRight, InfoDialogCallback(this, title, info, 20))
            return
        }
        val showDelayedDialog = DelayedDialogTask(this, title, info, tvLeft, tvRight, 0)
        mainHandler.postDelayed(showDelayedDialog, 3000)
    }

    /**
     * Closes every screen: broadcasts the app-exit action with the reason as "msgId", as
     * AppMessageHandler does on a lost login (msgId 1); each screen's ExitAppReceiver then finishes it.
     */
    fun exitApp(msgId: Int) {
        // This is a global broadcast, so only receivers registered for this action, in this or
        // another process, receive it.
        val intent = Intent()
        intent.putExtra("msgId", msgId)
        intent.setAction("com.fenrofen.test.exit_app")
        sendBroadcast(intent)
    }

    /**
     * The same AppEventConsumer (kind 3) is installed on both AppStatusManager and the native IoT
     * layer, so login-status changes from either one arrive at one handler.
     */
    fun registerIotLoginListener() {
        SdkClient.getInstance()
        val listener = AppEventConsumer(this, 3)
        AppStatusManager.getInstance().iotLoginListener = listener
        fenrofenIot.getInstance().setFenrofenIotLoginStatusListener(listener)
    }

    /**
     * Wraps the base context with the saved locale before the super call, so every resource lookup
     * in the app starts localized. It then installs MultiDex unless the VM supports it natively.
     * An installation failure is rethrown as a RuntimeException and stops the process from
     * starting.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LanguageUtils.applyLocale(base))
        // The push service process skips updating the default locale. getProcessName() returning
        // null makes the !! here throw.
        if (!FenrofenApplication.getProcessName()!!.contains("pushservice")) {
            LanguageUtils.getInstance()
            LanguageUtils.updateDefaultLocale(baseContext)
        }
        Log.i("MultiDex", "Installing application")
        if (MultiDexInstaller.vmCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            return
        }
        try {
            val applicationInfo: ApplicationInfo? = try {
                getApplicationInfo()
            } catch (e: RuntimeException) {
                Log.w(
                    "MultiDex",
                    "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                    e
                )
                null
            }
            // A test context without ApplicationInfo skips patching instead of failing.
            if (applicationInfo == null) {
                Log.i(
                    "MultiDex",
                    "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                )
                return
            }
            MultiDexInstaller.install(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
        } catch (e: Exception) {
            Log.e("MultiDex", "MultiDex installation failure", e)
            throw RuntimeException("MultiDex installation failed (" + e.message + ").")
        }
        Log.i("MultiDex", "install done")
    }

    /**
     * Runs once per process. Everything after the process check is set up in order, and later
     * steps read what earlier ones stored: server hosts before the base URL, and MMKV before
     * MmkvUtil.
     */
    override fun onCreate() {
        super.onCreate()
        Log.i("tag", "--->ProcessName--start:${FenrofenApplication.getProcessName()}")
        // Example: in process "com.x:pushservice" the name differs from "com.x", so onCreate stops
        // here. instance, the receivers and the bus subscriptions then exist only in the main
        // process. A null process name also returns here.
        if (packageName != null && packageName != FenrofenApplication.getProcessName()) return

        // Flutter container
        val boostManager = BoostHolder.manager
        val boostInitCallback = BoostInitCallback(this, 4)
        (BoostCore.getInstance().delegate as BoostDelegate).init(this)
        // The engine is cached under one key, so a later lookup of that key returns this engine
        // instead of starting a second one.
        var flutterEngine = EngineCache.getInstance().engines.get("flutter_boost_default_engine") as BoostEngine?
        if (flutterEngine == null) {
            flutterEngine = BoostEngine(this, null, io.flutter.plugin.platform.PlatformViewsController(), true, false)
            EngineCache.getInstance().engines.put("flutter_boost_default_engine", flutterEngine)
        }
        val dartRunner = flutterEngine.dartExecutor
        // The Dart entry runs only if it is not already running. The initial route "/" is sent
        // before execute, because the route has to be in place before main starts.
        if (!dartRunner.isRunning) {
            (flutterEngine.navigationChannel.channel as BoostCore).invokeMethod("setInitialRoute", "/", null)
            val bundlePath = (BoostCore.getInstance().delegate as BoostDelegate).config.bundlePath
            dartRunner.execute(DartEntry(bundlePath, "main"), null)
        }

        val binaryMessengerChannel = dartRunner.messenger as MessengerImpl
        val nativeBridge = NativeBridgeImpl()
        val codec = BridgeApiCompanion.codec
        // Five pigeon channels share one NativeBridgeImpl on the engine's messenger. The first
        // three dispatch through BridgeMessageHandler kinds 27–29, and the Wsq pair through
        // BridgeHandler 0 and 1. Each name must match the Dart side exactly, or its messages go
        // unanswered.
        ChannelConfig(binaryMessengerChannel, "dev.flutter.pigeon.flutter_container.NativeBridgeApi.nativePubCommonData", codec.value as BridgeCodec, null, 28, false)
            .setMessageHandler(BridgeMessageHandler(nativeBridge, 27))
        ChannelConfig(binaryMessengerChannel, "dev.flutter.pigeon.flutter_container.NativeBridgeApi.nativePubDoorwayDPInstruction", codec.value as BridgeCodec, null, 28, false)
            .setMessageHandler(BridgeMessageHandler(nativeBridge, 28))
        ChannelConfig(binaryMessengerChannel, "dev.flutter.pigeon.flutter_container.NativeBridgeApi.nativePubDoorwayServerInstruction", codec.value as BridgeCodec, null, 28, false)
            .setMessageHandler(BridgeMessageHandler(nativeBridge, 29))
        ChannelConfig(binaryMessengerChannel, "dev.flutter.pigeon.flutter_container.NativeBridgeApi.nativePubWsqDPInstruction", codec.value as BridgeCodec, null, 28, false)
            .setMessageHandler(BridgeHandler(nativeBridge, 0))
        ChannelConfig(binaryMessengerChannel, "dev.flutter.pigeon.flutter_container.NativeBridgeApi.nativePubWsqServeAction", codec.value as BridgeCodec, null, 28, false)
            .setMessageHandler(BridgeHandler(nativeBridge, 1))

        boostManager.getOptions().initCallback = boostInitCallback

        // This counter is registered before this class registers itself, and the platform calls
        // lifecycle callbacks in registration order, so it sees each activity event first.
        val activityCounter = ActivityCounter()
        activityCounter.count = 0
        activityCounter.inBackground = false
        registerActivityLifecycleCallbacks(activityCounter)
        JodaTimeAndroid.init(this)
        try {
            val ai = this.packageManager.getApplicationInfo(this.packageName, PackageManager.GET_META_DATA)
            // Example: meta-data UI_TYPE 3 gives uiType 3. If the key is absent, getInt returns
            // -1, and uiType becomes 1.
            val value = ai.metaData.getInt("UI_TYPE", -1)
            if (value > -1) AppFlavor.uiType = value else AppFlavor.uiType = 1
        } catch (e: PackageManager.NameNotFoundException) {
            AppFlavor.uiType = 1
        }
        Log.i("tag", "${AppFlavor.uiType}--->ProcessName--end:${FenrofenApplication.getProcessName()}")

        // The partner styles replace all server hosts, including the regional list, and the
        // default cloud config file. They also raise the maximum pinch zoom of both views to 4.0.
        // This must run before the base URL is read further down.
        if (AppFlavor.isPartnerStyle() || AppFlavor.isPartnerAltStyle()) {
            ServerHosts.apiBaseUrl = "https://apis.partner-cloud.example"
            ServerHosts.cloudBaseUrl = "https://apis.partner-cloud.example"
            ServerHosts.developBaseUrl = "https://develop.partner-cloud.example"
            ServerHosts.preBaseUrl = "https://pre-apis.partner-cloud.example"
            CloudConfig.defaultConfigFile = "cloud_config_default_arenti.json"
            ServerHosts.regionBaseUrls = arrayOf("https://apis-cn-hangzhou.partner-cloud.example", "https://apis-us-west.partner-cloud.example", "https://apis-eu-frankfurt.partner-cloud.example")
            PairTextureView.SCALE_MAX = 4.0f
            ScaleFrameLayout.MAX_SCALE = 4.0f
        }

        if (AppFlavor.isDefaultStyle()) {
            CloudConfig.defaultConfigFile = "cloud_config_default_fenrofen.json"
        }

        // The lifecycle observer is registered first. instance is assigned only after that, so
        // nothing run earlier in onCreate can use getInstance().
        appStateHelper = AppStateObserver(this)
        AppProcessLifecycleOwner.INSTANCE.registry.OooO00o(appStateHelper)
        playerHolder = PlayerHolder()
        instance = this@FenrofenApplication
        app.core.AppContext.application = this@FenrofenApplication

        // Image pipeline configuration
        val requestListeners = HashSet<RequestLoggingListener>()
        requestListeners.add(RequestLoggingListener())
        val imageConfigBuilder = ImageConfigBuilder(0)
        imageConfigBuilder.downsampleMode = SampleMode.AUTO
        imageConfigBuilder.downsampleEnabled = true
        imageConfigBuilder.httpConnectionTimeout = -1
        val experiments = PipelineExperiments(29)
        experiments.enabledSupplier = ConstantSupplier(java.lang.Boolean.FALSE, 0)
        experiments.experimentSupplier = util.LanguageUtils(14)
        imageConfigBuilder.experiments = experiments
        imageConfigBuilder.diskCacheEnabled = true
        imageConfigBuilder.cacheParamsSupplier = ConfigSupplier(14)
        imageConfigBuilder.context = this
        imageConfigBuilder.requestListeners = requestListeners
        imageConfigBuilder.mainDiskCacheConfig = MainDiskCacheSupplier(0)
        imageConfigBuilder.smallImageDiskCacheConfig = SmallDiskCacheSupplier()
        val imageConfig = ImageConfig(imageConfigBuilder)
        FrescoSystrace.isTracing()
        // The second call is not blocked: it only logs a warning at level 5, and setup continues
        // either way.
        if (ImageLoaderInit.initialized) {
            if (LogDelegateHolder.delegate.isLoggable(5)) {
                Log.println(
                    5, ImageLoaderInit::class.java.simpleName,
                    "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!"
                )
            }
        } else {
            ImageLoaderInit.initialized = true
        }
        // The native image code is loaded by reflection. If the initializer class or method is
        // missing, or the call fails, SystemDelegate(14) is installed as the loader instead.
        val nativeLoaderReady = synchronized(NativeLoaderState::class.java) {
            NativeLoaderState.delegate != null
        }
        if (!nativeLoaderReady) {
            FrescoSystrace.isTracing()
            try {
                Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer")
                    .getMethod("init", Context::class.java).invoke(null, this)
            } catch (e: ClassNotFoundException) {
                NativeLoaderState.init(SystemDelegate(14))
            } catch (e: IllegalAccessException) {
                NativeLoaderState.init(SystemDelegate(14))
            } catch (e: InvocationTargetException) {
                NativeLoaderState.init(SystemDelegate(14))
            } catch (e: NoSuchMethodException) {
                NativeLoaderState.init(SystemDelegate(14))
            } finally {
                FrescoSystrace.isTracing()
            }
        }
        val applicationContext = getApplicationContext()
        // The pipeline factory is replaced under the class lock even when one exists, with a
        // warning in that case.
        synchronized(PipelineFactory::class.java) {
            if (PipelineFactory.instance != null && LogDelegateHolder.delegate.isLoggable(5)) {
                Log.println(
                    5, PipelineFactory::class.java.simpleName,
                    "ImagePipelineFactory has already been initialized! `ImagePipelineFactory.initialize(...)` should only be called once to avoid unexpected behavior."
                )
            }
            PipelineFactory.instance = PipelineFactory(imageConfig)
        }
        FrescoSystrace.isTracing()
        // One controller builder supplier is shared by the init holder and every SimpleDraweeView.
        val controllerSupplier = PipelineDraweeControllerBuilderSupplier(applicationContext)
        ImageLoaderInit.controllerSupplier = controllerSupplier
        SimpleDraweeView.initialize(controllerSupplier)
        FrescoSystrace.isTracing()
        FrescoSystrace.isTracing()
        // 2 is Log.VERBOSE, so the image library logs everything.
        LogDelegateHolder.delegate.minimumLevel = 2
        MMKV.initialize(this)
        ZXingLibrary.initDisplayOpinion(this)

        // ARouter initialization
        if (!Router.initialized) {
            val logger = RouterCore.logger
            Router.logger = logger
            logger.info("ARouter::", "ARouter init start.")
            synchronized(RouterCore::class.java) {
                RouterCore.context = this@FenrofenApplication
                Router.init(this@FenrofenApplication, RouterCore.executor)
                logger.info("ARouter::", "ARouter init success!")
                RouterCore.hasInit = true
                val mainLooper = Looper.getMainLooper()
                RouterCore.mainHandler = Handler(mainLooper)
            }
            Router.initialized = true
            if (Router.initialized) {
                Router.getInstance()
                RouterCore.interceptorService = Router.build("/arouter/service/interceptor").navigation() as InterceptorService
            }
            logger.info("ARouter::", "ARouter init over.")
        }

        // This bridge gives LoginService a reference to RxBus, and it is attached to the login
        // service below.
        val busBridge = BusBridge()
        busBridge.bus = RxBus.getInstance()
        SdkClient.getInstance().application = this@FenrofenApplication
        DeviceSdkContext.getInstance().setContext(this@FenrofenApplication)
        MMKV.initialize(this@FenrofenApplication)
        try {
            // Opens the MMKV-backed store and copies the old FENROFEN_USER preferences into it.
            // The old file is cleared only after a successful import. On SecureStorageException
            // the old preferences stay as they are, and only a log line is written.
            MmkvUtil.initStorage(this@FenrofenApplication)
            val sharedPreferences = getSharedPreferences("FENROFEN_USER", MODE_PRIVATE)
            MmkvUtil.storage.importFromSharedPreferences(sharedPreferences)
            sharedPreferences.edit().clear().apply()
        } catch (e: SecureStorageException) {
            LogUtil.e("MMKVUtil", "Secure MMKV unavailable during startup: ${e.message}")
        }
        val sdkClient = SdkClient.getInstance()
        // A double-checked lazy singleton: the lock is taken only while no instance exists yet.
        // The same LoginService then serves as both the SDK's login service and its login
        // callback.
        if (LoginService.instance == null) {
            synchronized(LoginService::class.java) {
                if (LoginService.instance == null) {
                    LoginService.instance = LoginService()
                }
            }
        }
        sdkClient.loginService = LoginService.instance
        (SdkClient.getInstance().loginService as LoginService).busBridge = busBridge
        SdkClient.getInstance().loginCallback = SdkClient.getInstance().loginService as LoginService
        UidLoginConfig.context = this@FenrofenApplication
        UidLoginConfig.appId = 8.toString()
        UidLoginConfig.getInstance().region = 1
        UserManager.getInstance()
        // Network setup runs on its own thread, so onCreate continues without waiting for it.
        val networkInitTask = NetworkInitTask(this@FenrofenApplication)
        Thread(networkInitTask).start()
        val intentFilter = IntentFilter()
        // Screen on/off reach only receivers registered at runtime, which is why this receiver is
        // registered here and not in the manifest.
        intentFilter.addAction("android.intent.action.SCREEN_ON")
        intentFilter.addAction("android.intent.action.SCREEN_OFF")
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(NetworkReceiver(), intentFilter)
        AppStatusManager.getInstance()
        PushTokenManager.application = this@FenrofenApplication

        // Temporary log storage under files/TmpLog
        if (!LogStore.initialized) {
            val filesDir = filesDir
            if (filesDir != null) {
                val absolutePath = filesDir.absolutePath
                var logPath: String?
                try {
                    logPath = if (!TextUtils.isEmpty(absolutePath)) {
                        val file = File(absolutePath)
                        val dirReady = file.exists() || file.mkdir()
                        if (dirReady) {
                            val logDir = File(file, "TmpLog")
                            if (logDir.exists() || logDir.mkdir()) logDir.absolutePath else null
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.e("o0ooOOo", "init: error." + absolutePath)
                    logPath = null
                }
                if (!TextUtils.isEmpty(logPath)) {
                    LogStore.logDir = logPath
                    LogStore.initialized = true
                    val logStore = LogStore.getInstance()
                    var mmkv: MMKV?
                    try {
                        // The log MMKV is opened in the log directory. A RuntimeException leaves
                        // mmkv null, and the store runs without it.
                        mmkv = MmkvFactory.openMigratedMmkv(this, 1, "LOG_1234567891234", Mrmr.s(12), LogStore.logDir)
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                        LogUtil.e("o0ooOOo", "LOG_1234567891234] restore error")
                        mmkv = null
                    }
                    logStore.mmkv = mmkv
                    // The shared counter is incremented on each build, so each init gets a
                    // distinct session key.
                    logStore.sessionKey = LogStore.buildKey(LogStore.counter.getAndIncrement().toString())
                    logStore.buffer = StringBuilder()
                }
            }
        }
        // The collector receives LogStore.getInstance() even when the directory setup above
        // failed.
        LogCollector.store = LogStore.getInstance()
        DatabaseManager.getInstance(this).open()

        // OPEN_LOG_COLLECT true sets native log level 0, encrypts the log and reports play status.
        // False sets level 3 with both turned off.
        val openLogCollect = MmkvUtil.getBoolean("OPEN_LOG_COLLECT")
        val reportPlayStatus: Boolean
        if (openLogCollect) {
            fenrofenLog.createlibrarylog()
            fenrofenLog.getInstance().setlevel(0)
            reportPlayStatus = true
        } else {
            fenrofenLog.createlibrarylog()
            fenrofenLog.getInstance().setlevel(3)
            reportPlayStatus = false
        }
        fenrofenLog.getInstance().setLogEncrypt(openLogCollect)
        LogUtil.i("openLogCollect", "openLogCollect=$openLogCollect")
        val imei = DeviceIdUtils.getInstance().getDeviceId()
        MrNativeApp.setClientInfo(Build.MODEL, Build.FINGERPRINT, imei)
        MrNativeApp.enablePlayStatusReport(reportPlayStatus)
        MrNativeApp.setCryptKeyOfPlayStatusReport("<PLAY_STATUS_REPORT_KEY>")

        // A base URL saved in sp_common wins. Otherwise the cloud host chosen by the flavor block
        // above is used, so that block has to run first. Login type defaults to 2 when none is
        // saved.
        val baseUrl = getSharedPreferences("sp_common", MODE_PRIVATE).getString("base_url", ServerHosts.cloudBaseUrl)
        SdkClient.getInstance()
        ServerConfig.baseUrl = baseUrl
        ServerConfig.apiUrl = baseUrl
        SdkClient.getInstance().loginType = getSharedPreferences("sp_common", MODE_PRIVATE).getInt("login_type", 2)
        // Both custom domains are set to empty strings.
        SdkClient.getInstance().customDomain = ""
        UidLoginConfig.customDomain = ""
        if (!TextUtils.isEmpty("")) {
            ServerConfig.baseUrl = ""
            ServerConfig.apiUrl = ""
        }
        SdkClient.getInstance().customPhoneDomain = ""
        UidLoginConfig.customPhoneDomain = ""

        // Buried log setup
        val buriedLog = com.android.billingclient.api.OooO00o_2.OooO00o()
        LogUtil.i("OooO00o", "buriedLog")
        // The buried-log capabilities come from the native log library and are stored before the
        // buried-log switch is turned on.
        buriedLog.o000oOoO = fenrofenLog.getInstance().getSupportedBuriedLogCaps()
        LogUtil.i("OooO00o", "init: " + buriedLog.o000oOoO)
        com.android.billingclient.api.OooO00o_2.OooO00o()
        fenrofenLog.getInstance().setBuriedLogSwitch(1)
        // The rest of startup continues on a background thread while onCreate goes on.
        val startupTask = AppStartupTask(this, 1)
        Thread(startupTask).start()

        val crashHandler = CrashHandler.INSTANCE
        // The previous default handler is stored on the crash handler before it is replaced, so it
        // stays reachable after the swap.
        crashHandler.previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        getApplicationContext()
        val displayMetrics = resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        // Width always holds the shorter side and height the longer, whatever the orientation.
        // Example: a 2340×1080 landscape display gives width 1080 and height 2340.
        ScreenInfo.width = if (widthPixels < heightPixels) widthPixels else heightPixels
        ScreenInfo.height = if (heightPixels > widthPixels) heightPixels else widthPixels
        // The play and preview code reads the same two sides from ScreenSize
        ScreenSize.intSettingA = ScreenInfo.width
        ScreenSize.intSettingB = ScreenInfo.height
        ScreenSize.screenWidth = ScreenInfo.width
        ScreenSize.screenHeight = ScreenInfo.height
        ScreenInfo.densityDpi = displayMetrics.densityDpi
        try {
            // The status bar height id is read by reflection from internal resources. Any failure
            // is only logged.
            val dimenClass = Class.forName("com.android.internal.R\$dimen")
            val dimenInstance = dimenClass.newInstance()
            val statusBarHeightId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenInstance).toString())
            resources.getDimensionPixelSize(statusBarHeightId)
        } catch (e: Exception) {
            LogUtil.e("Constant", e.message)
        }
        // The static context holders are filled before this class registers its own activity
        // callbacks, so those callbacks can rely on them.
        ActivityHolder.application = this
        CommonData.applicationContext = this
        registerActivityLifecycleCallbacks(this)

        // Registered with LocalBroadcastManager, so only senders in this process that post
        // "fenrofen.bell.call" reach it, and the receiver can forward to RxBus.
        val zaldaVoReceiver = ZaldaVoReceiver()
        zaldaVoReceiver.bus = RxBus.getInstance()
        LocalBroadcastManager.getInstance(this).registerReceiver(zaldaVoReceiver, IntentFilter("fenrofen.bell.call"))
        val screenFilter = IntentFilter()
        screenFilter.addAction("android.intent.action.SCREEN_ON")
        screenFilter.addAction("android.intent.action.SCREEN_OFF")
        screenFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(ScreenStateReceiver(), screenFilter)

        // Bus subscriptions
        SettingsStore.getCacheInstance()
        SettingsStore.init(this)
        SettingsStore.getCacheInstance()
        val settingsStore = SettingsStore.init(this)
        // Each subscriber below pairs its consumer with the shared error and completion callbacks,
        // and is added to messageSubscriber.
        val subscriptions = messageSubscriber
        val ioScheduler = Schedulers.io()
        val onErrorMissing = RxFunctions.onErrorMissing
        val emptyAction = RxFunctions.emptyAction

        // Push messages are subscribed on the io scheduler and delivered on the main thread to
        // PushMessageConsumer, together with the settings store.
        val pushFlow = (RxBus.getInstance().processor as BusProcessor).ofType(MqttPushMessage::class.java)
            .subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
        val pushSubscriber = LambdaSubscriber(PushMessageConsumer(4, this, settingsStore), onErrorMissing, emptyAction)
        pushFlow.subscribe(pushSubscriber)
        subscriptions.add(pushSubscriber)

        val familyFlow = (RxBus.getInstance().processor as BusProcessor).ofType(FamilyMqttMsg::class.java)
            .subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
        // AppEventConsumer kinds used here: 4 family messages, 2 announcements, 1 status changes,
        // 5 device changes, 0 account events. Kind 3 is login status, from
        // registerIotLoginListener.
        val familySubscriber = LambdaSubscriber(AppEventConsumer(this, 4), onErrorMissing, emptyAction)
        familyFlow.subscribe(familySubscriber)
        subscriptions.add(familySubscriber)

        // Announcements have no subscribeOn. They pass through EventFunction(0) in an
        // OperatorSubscriber before reaching the consumer.
        val announcementFlow = (RxBus.getInstance().processor as BusProcessor).ofType(Announcement::class.java)
            .observeOn(AndroidSchedulers.mainThread())
        val announcementFunction = EventFunction(0)
        val announcementSubscriber = LambdaSubscriber(AppEventConsumer(this, 2), onErrorMissing, emptyAction)
        // Follows the Reactive Streams subscribe contract. A NullPointerException is rethrown as
        // it is. Other non-fatal errors are reported to RxJavaPlugins and then rethrown wrapped in
        // a NullPointerException.
        try {
            announcementFlow.subscribe(OperatorSubscriber(announcementSubscriber, announcementFunction, 1))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            RxJavaPlugins.onError(e)
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            npe.initCause(e)
            throw npe
        }
        subscriptions.add(announcementSubscriber)

        val statusFlow = (RxBus.getInstance().processor as BusProcessor).ofType(StatusChangeEvent::class.java)
            .subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
        val statusSubscriber = LambdaSubscriber(AppEventConsumer(this, 1), onErrorMissing, emptyAction)
        statusFlow.subscribe(statusSubscriber)
        subscriptions.add(statusSubscriber)

        val deviceFlow = (RxBus.getInstance().processor as BusProcessor).ofType(DeviceChangeEvent::class.java)
            .subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
        val deviceSubscriber = LambdaSubscriber(AppEventConsumer(this, 5), onErrorMissing, emptyAction)
        deviceFlow.subscribe(deviceSubscriber)
        subscriptions.add(deviceSubscriber)

        // The app-wide RxJava error handler is installed only after the first subscriptions.
        // Undeliverable errors raised before this line do not reach it.
        RxJavaPlugins.setErrorHandler(RxErrorHandler(this, 6))
        try {
            val accountFlow = (RxBus.getInstance().processor as BusProcessor).ofType(AccountChangeEvent::class.java)
                .subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
            // Account events are filtered by EventPredicate(29) before AppEventConsumer kind 0
            // receives them.
            val accountPredicate = EventPredicate(29)
            val accountSubscriber = LambdaSubscriber(AppEventConsumer(this, 0), onErrorMissing, emptyAction)
            try {
                accountFlow.subscribe(OperatorSubscriber(accountSubscriber, accountPredicate, 2))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                Exceptions.throwIfFatal(e)
                RxJavaPlugins.onError(e)
                val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                npe.initCause(e)
                throw npe
            }
            subscriptions.add(accountSubscriber)

            // Failures in this block, NoClassDefFoundError included, are only logged, and any step
            // after the failing one is skipped. registerIotLoginListener runs whether or not a
            // user is saved.
            UserManager.getInstance()
            val info = UserManager.getUserInfo()
            registerIotLoginListener()
            if (info != null) {
                isFirstRun = false
                UserManager.getInstance()
                // The UI mode key is the user id followed by "ui". Example: userID 42 reads
                // boolean "42ui", where true gives mode 1 and false or absent gives mode 0.
                val userKey = UserManager.getUserInfo().userID.toString() + "ui"
                DialogFactory.userUiMode = if (MmkvUtil.defaultStore.getBoolean(userKey, false)) 1 else 0
                val userManager = UserManager.getInstance()
                val countryCode = info.countryCode
                val phoneCode = info.phoneCode
                val userAccount = info.userAccount
                val loginResultCallback = LoginResultCallback(17)
                // The saved account is lower-cased with the default locale before the login is
                // refreshed.
                userManager.refreshLogin(userManager, countryCode, phoneCode, userAccount.lowercase(Locale.getDefault()), loginResultCallback)
                LogUtil.i("registerLockScreenZaldaVo", "finish redirect process")
                val soundFlag = MyFirebaseMessagingService.mSoundFlag
                // The lookup asks for a no-argument method and invokes it with a null receiver, so
                // it must be static. Otherwise the exception ends up in the catch below.
                MyFirebaseMessagingService::class.java.getMethod("setUserId").invoke(null)
            }
        } catch (e: NoClassDefFoundError) {
            LogUtil.e("registerLockScreenZaldaVo", e.message)
        } catch (e: Exception) {
            LogUtil.e("registerLockScreenZaldaVo", e.message)
        }

        SettingsStore.getCacheInstance()
        SettingsStore.init(this)
        // Hardware decoding is on unless the saved "hard_decoding" setting is false.
        PPSMediaCodec.setGlobalEnable(SettingsStore.preferences.getBoolean("hard_decoding", true))
        AppStatusManager.getInstance().statusCallback = SystemDelegate(17)
        // The locale is synced last, using the current configuration, except in the push service
        // process.
        if (!FenrofenApplication.getProcessName()!!.contains("pushservice")) {
            val configuration = resources.configuration
            LanguageUtils.getInstance()
            LanguageUtils.syncSystemLanguage(this, configuration)
        }
    }

    /**
     * The platform calls onTerminate only in emulated environments, so on a device the database is
     * not closed here. The close takes the holder's lock so it cannot interleave with other
     * holders of that lock.
     */
    override fun onTerminate() {
        super.onTerminate()
        DatabaseHolder.get(this)?.apply {
            synchronized(this) {
                database.close()
            }
        }
    }

    /**
     * Each configuration change outside the push service process syncs the app language with the
     * system's and then refreshes the default locale.
     */
    override fun onConfigurationChanged(newConfiguration: Configuration) {
        super.onConfigurationChanged(newConfiguration)
        Log.i("tag", "--->onConfigurationChanged: ${newConfiguration.locale.displayName}${newConfiguration.locale.language}${newConfiguration.locale.country}${FenrofenApplication.getProcessName()}")
        if (!FenrofenApplication.getProcessName()!!.contains("pushservice")) {
            LanguageUtils.getInstance()
            LanguageUtils.syncSystemLanguage(this, newConfiguration)
            LanguageUtils.getInstance()
            LanguageUtils.updateDefaultLocale(applicationContext)
        }
    }

    /**
     * Tracks the activity that dialogs should use: for an embedded child, its parent. Only
     * BaseActivity instances enter activityStack, and never twice.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activity.parent != null) {
            ActivityHolder.currentActivity = activity.parent
        } else {
            ActivityHolder.currentActivity = activity
        }
        CommonData.mNowContext = ActivityHolder.currentActivity
        if (!activityStack.contains(activity)) {
            if (activity is BaseActivity) {
                activityStack.add(activity)
            }
        }

        LogUtil.i("currentActivity", "onActivityCreated: ${activity.javaClass.name}")
    }

    /**
     * destroyDialog is dismissed when any activity is destroyed, not only the one that showed it.
     */
    override fun onActivityDestroyed(activity: Activity) {
        val dialog = destroyDialog
        if (dialog != null) {
            dialog.dismiss()
            destroyDialog = null
        }
        if (activityStack.contains(activity)) {
            activityStack.remove(activity)
        }
    }

    /**
     * Cancels every pending idleHandler message. Example: returning 15 s after the last stop
     * cancels both release messages scheduled for 20 s and 30 s.
     */
    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++

        if (activity.parent != null) {
            ActivityHolder.currentActivity = activity.parent
        } else {
            ActivityHolder.currentActivity = activity
        }
        CommonData.mNowContext = ActivityHolder.currentActivity

        idleHandler.removeCallbacksAndMessages(null)

        // P2P is restarted only on the first start after needP2pInit was set, and the flag is
        // cleared so later starts skip it.
        if (needP2pInit) {
            playerHolder.player?.initP2P()
            needP2pInit = false
            AppStatusManager.getInstance().setBackground(false)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity.parent != null) {
            ActivityHolder.currentActivity = activity.parent
        } else {
            ActivityHolder.currentActivity = activity
        }
        CommonData.mNowContext = ActivityHolder.currentActivity

        // The share subscription observes on the main thread, so its handler runs after this
        // callback returns. By then currentActivity is set, which showShareDialog requires.
        if (shareDialogPending) {
            RxBus.getInstance().post("EVENT_SHARE_DIALOG")
        }

        currentActivity = activity
    }

    /**
     * Between this pause and the next resume, showShareDialog returns early because
     * currentActivity is null.
     */
    override fun onActivityPaused(activity: Activity) {
        currentActivity = null;
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Moving from A to B starts B before stopping A: 1→2→1, so no false zero occurs. Only when the
     * count reaches 0 does it schedule 0x1000 after 20 s and 0x1001 after 30 s, and push the
     * buried log at once.
     */
    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        // last started activity stopped: schedule the delayed background work
        if (startedActivityCount == 0 && !ignoreBackground) {
            idleHandler.sendEmptyMessageDelayed(MESSAGE_NETWORK_RELEASE, 20000)
            idleHandler.sendEmptyMessageDelayed(MESSAGE_CLOUD_RELEASE, 30000)
            com.android.billingclient.api.OooO00o_2.OooO00o()
            fenrofenLog.getInstance().pushBuriedLogNow()
        }
    }
}
