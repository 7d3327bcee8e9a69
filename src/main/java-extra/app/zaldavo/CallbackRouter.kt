package app.zaldavo

import app.locale.LocaleManager as LocaleResources
import android.content.res.Configuration
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import io.flutter.embedding.engine.renderer.OooOOO0_2
import java.util.ArrayDeque
import app.callback.device.ResultCallback
import app.callback7.ModeCallback
import app.callback.device.ObjectCallback
import app.callback.device.ErrorCallback
import app.callback.device.SdCardCallback
import app.callback.device.DeviceParamsCallback
import app.callback.device.CodeMessageCallback
import app.callback.device.EmptySuccessCallback
import app.callback.device.AllDeviceServiceCallback
import app.callback.device.CameraAndListCallback
import app.callback.device.ItemsCallback
import message.MessageChannel
import app.callback13.StringCallback
import ai.elvetix.DetectionCallback
import app.cloud.select.ItemClickCallback
import app.cloud.select.ItemSelectListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import reactive.EmitterSource
import app.flutter.FlutterChannelHub
import surface.DelayedPtzTask
import surface.RendererAttachListener
import messaging.MessengerImpl as EngineMessenger
import codec.MessageHandler
import codec.MethodCodec
import io.reactivex.ObservableOnSubscribe
import inflate.ViewFactoryDelegate
import pool.PooledEvent
import messaging.MessengerImpl as ChannelMessenger
import permission.PermissionCallback
import app.cache2.EventReporter
import com.fenrofen.sdk.bean.ServicePackageBean
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2Activity
import com.dormelin.weeye.view.activity.device.transfer.TransferQRCodeActivity
import android.os.Bundle
import androidx.camera.camera2.internal.o00O0O_2
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity
import app.callback7.GooglePayHelper
import app.callback7.ModeInfo
import app.util.DialogUtils
import app.chime.DialogActionHandler
import app.cloud.callback.ModeIndexTable
import app.dispatch3.DispatchRunnable as DeferredUiAction

/**
 * Second copy of CallbackRouter, outside the build: what nothing in the app constructs or uses it
 * as, written against packages that exist nowhere: the event pool (the no-argument constructor,
 * type 29, and obtain), Flutter's platform-view, spellcheck and key-event channels (the two
 * messenger constructors), a renderer attach listener (onAttached, onReady, onDetached), a view
 * factory delegate (onCreateView) and an EmitterSource role; Flutter's localization plugin's
 * string lookup over `app.locale.LocaleManager` (getLocalizedString), which nothing calls; type 14
 * of onItemClick (CloudServicePlan2Activity's plan list click), which no file constructs, reading
 * screen and view-model members that exist nowhere; and onPermissionDenied's else branch (the
 * TransferQRCodeActivity storage refusal), which no file builds a router for (only types 17 and
 * 19 are handed in as a PermissionCallback); and the Google Pay answer role (ModeCallback:
 * onModeError, onModeLoaded, onModeResult, onModeProgress, onModeCleared for
 * CloudServiceSelectActivity), which no file hands to the billing connection.
 */
class CallbackRouter : ObjectCallback, StringCallback, ErrorCallback, SdCardCallback,
    DeviceParamsCallback, CodeMessageCallback, EmptySuccessCallback, ObservableOnSubscribe<Any>, DetectionCallback, ModeCallback,
    AllDeviceServiceCallback, ItemClickCallback, ItemSelectListener, CameraAndListCallback, ResultCallback,
    EmitterSource, ItemsCallback, RendererAttachListener, ViewFactoryDelegate, OnRefreshListener, PermissionCallback {

    @JvmField
    val routerType: Int

    @JvmField
    var managerRef: Any? = null

    // Pool of reusable events handed out by obtain()
    constructor() {
        // Type 29 marks the pooling router; managerRef is a deque with initial capacity 20 that
        // obtain() polls from.
        this.routerType = 29
        this.managerRef = ArrayDeque<Any>(20)
    }

    /**
     * Kind 26 registers on the spellcheck channel with a handler of kind 24; any other kind
     * registers on the platform views channel with kind 23. managerRef stays null here.
     */
    constructor(messenger: ChannelMessenger, kind: Int) {
        this.routerType = kind
        if (kind == 26) {
            val handler = ChannelMethodHandler(this, 24)
            FlutterChannelHub(messenger, "flutter/spellcheck", MethodCodec.instance).setHandler(handler)
        } else {
            val handler = ChannelMethodHandler(this, 23)
            FlutterChannelHub(messenger, "flutter/platform_views_2", MethodCodec.instance).setHandler(handler)
        }
    }

    constructor(messenger: EngineMessenger) {
        this.routerType = 24
        this.managerRef = MessageChannel(messenger, "flutter/keyevent", MessageHandler.instance, null, 28, false)
    }

    /**
     * Reuses a pooled event when one is available, otherwise creates a new one; both fields are
     * overwritten each time, so stale values from a previous use never leak out.
     */
    fun obtain(codec: Class<*>, kind: Int): PooledEvent {
        // Only valid on a router built with the no-argument constructor, since that is the one
        // that stores a deque.
        var handler = (managerRef as ArrayDeque<*>).poll() as PooledEvent?
        if (handler == null) {
            handler = PooledEvent(this)
        }
        handler.eventCode = kind
        handler.eventClass = codec
        return handler
    }

    override fun onAttached(o0o0: OooOOO0_2) {
        val host = managerRef as DelayedPtzTask?
        host!!.attachedTarget = o0o0
    }

    override fun onReady() {}

    override fun onDetached() {
        val host = managerRef as DelayedPtzTask?
        host!!.attachedTarget = null
    }

    /**
     * Delegates view creation to the Factory2 stored in managerRef.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        val factory = managerRef as LayoutInflater.Factory2
        return factory.onCreateView(parent, name, context, attrs)
    }

    /**
     * Looks up a string resource by name, optionally in another locale; returns null when no such
     * resource exists.
     */
    fun getLocalizedString(str: String?, str2: String?): String? {
        val resources = managerRef as LocaleResources
        var context: Context = resources.context
        // For a given locale a configuration context is created so the lookup uses that locale's
        // resources without changing the app's own configuration.
        if (str2 != null) {
            val locale = LocaleResources.parseLocale(str2)
            val configuration = Configuration(resources.context.resources.configuration)
            configuration.setLocale(locale)
            context = resources.context.createConfigurationContext(configuration)
        }
        // The package name comes from the base context; the identifier is then resolved in the
        // possibly localized one.
        val packageName = resources.context.packageName
        val identifier = context.resources.getIdentifier(str, "string", packageName)
        if (identifier != 0) {
            return context.resources.getString(identifier)
        }
        return null
    }

    override fun onItemClick(pos: Int) {
        if (routerType == 14) {
            val activity = managerRef as CloudServicePlan2Activity
            if (activity.getViewModel().getPackageList().size > pos) {
                activity.getViewModel().setSelectedPackage(activity.getViewModel().getPackageList()[pos] as ServicePackageBean)
                activity.getViewModel().applyPackageBean(activity.getViewModel().getSelectedPackage())
                activity.showPackage(activity.getViewModel().getSelectedPackage())
                val serviceType = activity.getViewModel().serviceType()
                val bean = activity.getViewModel().getSelectedPackage()
                val packageId = bean?.id
                val bean1 = activity.getViewModel().getSelectedPackage()
                val packageName = bean1?.packageName
                val sourcePage = activity.getViewModel().sourcePage()
                val bean2 = activity.getViewModel().getSelectedPackage()
                EventReporter.reportPackageClick(serviceType, packageId, packageName, sourcePage, bean2?.saleId, 1)
            }
            return
        }
    }

    override fun onPermissionDenied() {
        // The else branch of onPermissionDenied (types 17 and 19 stay in src/main/java).
        if (routerType != 17 && routerType != 19) {
            val host = managerRef as TransferQRCodeActivity?
            host!!.onStoragePermissionDenied()
        }
    }

    override fun onModeError(errorStatus: Int) {
        val host = managerRef as CloudServiceSelectActivity
        host.dismissLoading()
        // Loading is dismissed before the deferred UI action is posted, so the error is shown
        // without a spinner over it.
        host.runOnUiThread(DeferredUiAction(errorStatus, host, 15))
    }
}
