package app.dispatch6

import android.content.Context
import android.content.pm.PackageManager
import android.os.Message
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.flutter.FlutterChannelHub
import app.channelstate.ChannelCallback
import app.channelstate.ChannelState
import io.reactivex.internal.functions.ObjectHelper as Checks
import app.codec.MethodCodec
import app.codec.ProgressCallback
import app.codec.ValueConverter
import io.reactivex.exceptions.Exceptions as FatalErrors
import app.util.function.Transformer
import logging.LogUtil
import app.mapper.MapperHolder
import messaging.MessengerImpl as ChannelMessenger
import app.operator.ConcatStream
import app.permission.PermissionRequester
import app.permission.PermissionResult
import app.presenter.SmartRoiPresenter
import app.util.function.Transformer as ValueMapper
import app.sink.ResultSink
import app.stream.BufferConfig
import app.stream.ResultObserver
import app.stream.Streams
import app.subject.ResultSubject
import app.subscription.Subscription
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import io.flutter.embedding.android.FlutterView
import java.io.File
import java.util.ArrayList

/**
 * Second copy (outside the build): the CallbackAdapter types and members that no file of the app
 * constructs or calls (Flutter channels, Rx mapping and permission streams, the device-setting,
 * smart-ROI and upload presenters' types), moved unchanged from src/main/java/app/dispatch6/CallbackAdapter.kt.
 */
class CallbackAdapter :
    Transformer,
    ProgressCallback,
    ResultObserver {
    @JvmField
    val type: Int

    @JvmField
    val data: Any?

    @JvmField
    var listener: Any? = null


    /**
     * Type 19 ties the view to the delegate and hands the delegate a ChannelCallback that points
     * back here.
     */
    constructor(view: FlutterView, delegate: FlutterViewDelegate) {
        type = 19
        data = view
        listener = delegate
        delegate.channelCallback = ChannelCallback(this)
    }

    /**
     * Type 17 keeps the PackageManager and registers a handler on the "flutter/processtext"
     * channel. The channel is built inside the constructor and is not kept as a field.
     */
    constructor(messenger: ChannelMessenger, packageManager: PackageManager) {
        type = 17
        val handler = MethodHandlerAdapter(this, 27)
        data = packageManager
        FlutterChannelHub(messenger, "flutter/processtext", MethodCodec.INSTANCE).setHandler(handler)
    }

    override fun onMapped(value: Any?) {
        (data as ResultSink)
            .accept((((listener as MappingCallback).listener as MapperHolder).converter as ValueConverter).convert(value))
    }

    override fun onSubscribe(subscription: Subscription?) {
        (data as ResultObserver).onSubscribe(subscription)
    }

    /**
     * Builds one stream per permission. Granted and policy-revoked permissions resolve at once.
     * The rest reuse a pending subject cached on the fragment, so a permission that is already
     * awaiting a result is not asked for twice.
     */
    override fun apply(value: Any?): Any? {
        val requester = listener as PermissionRequester
        val permissions = data as Array<String>
        val provider = requester.fragmentProvider
        val list = ArrayList<Any?>(permissions.size)
        val unrequested = ArrayList<String>()
        for (permission in permissions) {
            provider.getFragment()
            if (requester.isGranted(permission)) {
                list.add(Streams.of(PermissionResult(permission, true, false)))
            } else {
                val fragment: Fragment = provider.getFragment()
                val activity: Context = fragment.activity
                    ?: throw IllegalStateException("This fragment must be attached to an activity.")
                // A policy-revoked permission cannot be granted by the user, so it is reported as
                // denied without prompting.
                if (activity.packageManager.isPermissionRevokedByPolicy(permission, fragment.activity!!.packageName)) {
                    list.add(Streams.of(PermissionResult(permission, false, false)))
                } else {
                    var subject = provider.getFragment().o000oOoO.get(permission) as ResultSubject?
                    if (subject == null) {
                        unrequested.add(permission)
                        subject = ResultSubject()
                        provider.getFragment().o000oOoO.put(permission, subject)
                    }
                    list.add(subject)
                }
            }
        }
        // Only permissions that have no pending subject are requested, all in one batch under
        // request code 42.
        if (!unrequested.isEmpty()) {
            val requestArray = unrequested.toTypedArray()
            provider.getFragment()
            TextUtils.join(", ", requestArray)
            provider.getFragment().requestPermissions(requestArray, 42)
        }
        // Results are emitted in the same order as the input permissions, because the streams are
        // concatenated.
        val source = Streams.concatAll(list)
        val prefetch = BufferConfig.bufferSize
        Checks.verifyPositive(prefetch, "prefetch")
        return ConcatStream(source, prefetch, 1, 1)
    }

    override fun onError(e: Throwable?) {
        (data as ResultObserver).onError(e)
    }

    companion object {
        @JvmField
        var channelState: ChannelState? = null
    }


    override fun onError2(code: Int, msg: String?) {
        when (type) {
            1 -> {
                val presenter = listener as DeviceSettingPresenter
                val handler = presenter.handler
                if (handler != null && !presenter.view.isViewFinishing()) {
                    handler.sendEmptyMessage(2012)
                }
            }
            7 -> {
                val presenter = listener as SmartRoiPresenter
                LogUtil.d(presenter.tag, "--->setSmartFrontPolygonRoi-error:")
                presenter.handler.sendEmptyMessage(1004)
            }
        }
    }

    override fun onData(value: Any?) {
        when (type) {
            else -> {
                // In the mapping branch, a mapper throwing or returning null is routed to onError,
                // with fatal errors rethrown first. The downstream onData is never called with
                // null.
                val mapped: Any?
                try {
                    mapped = (listener as ValueMapper).apply(value)
                    Checks.requireNonNull(mapped, "The mapper function returned a null value.")
                } catch (e: Throwable) {
                    FatalErrors.throwIfFatal(e)
                    onError(e)
                    return
                }
                (data as ResultObserver).onData(mapped)
            }
        }
    }

    override fun onSuccess() {
        when (type) {
            1 -> {
                val presenter = listener as DeviceSettingPresenter
                val handler = presenter.handler
                if (handler != null && !presenter.view.isViewFinishing()) {
                    presenter.selectedItem = data as SettingItemInfo?
                    handler.sendEmptyMessage(2011)
                }
            }
            7 -> {
                val presenter = listener as SmartRoiPresenter
                LogUtil.d(presenter.tag, "--->setSmartFrontPolygonRoi-success:")
                val message = Message.obtain()
                message.what = 1003
                message.obj = data as String?
                presenter.handler.sendMessage(message)
            }
        }
    }

    override fun onSuccess(simpleUrl: String?) {
        when (type) {
            0 -> UploadPresenter.deliverResult(
                listener as UploadPresenter,
                UploadPresenter.fromPath((data as File).path)
            )
        }
    }

}
