package app.callback5

import com.google.firebase.analytics.connector.AnalyticsConnector as EventLoggerImpl
import android.os.Bundle
import android.view.View
import ble.BleClient
import ble.BleConnection
import ble.CommandCallback
import blecmd.CommandHandler
import bledebug.BleConnectionWrapper
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.measurement.oO0O00
import com.google.android.material.behavior.SwipeDismissBehavior
import logging.Logger
import app.device.PreferenceStore as VideoPwdPrefs
import dismiss.ViewActionCommand
import events.AnalyticsReceiver
import java.io.IOException
import java.io.StringWriter
import jsonwriter.JsonConfig
import jsonwriter.ObjectWriter
import listener.DeviceParamsListener
import overlay.DismissHandler
import parcel.ParcelWriter
import stream.PlayerEventListener
import android.text.TextUtils as StringChecks
import com.google.android.gms.tasks.TaskCompletionSource as TaskCompletion
import app.text2.MiscUtils as Strings
import videopwd.VideoPasswordChecker

/**
 * Second copy (outside the build): MultiListener's kinds and members that no file of the app
 * constructs or calls: the vendor BLE library's connection wrapper (kind 8), data and status
 * callbacks and connect failure, Play services telemetry (kind 0, built only by the ClientTelemetry
 * API copy), Crashlytics' analytics receiver, Material's swipe-dismiss, a JSON writer and the video
 * password check; moved unchanged from src/main/java/app/callback5/MultiListener.kt.
 */
class MultiListener : ViewActionCommand, DeviceParamsListener, PlayerEventListener,
    AnalyticsReceiver {

    // Selects which behaviour the callbacks of this instance perform on the target.
    @JvmField
    val type: Int

    @JvmField
    var target: Any? = null

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }


    /**
     * The view is hidden only while it is still attached, but the handler is told of the dismissal
     * either way.
     */
    fun dismissView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as DismissHandler).onDismissed(0)
    }

    /**
     * An IOException is swallowed, so the caller gets whatever text was written before the
     * failure, possibly an empty string.
     */
    fun toJson(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = target as JsonConfig
            val out = ObjectWriter(writer, config.mode, config.indent, config.newline, config.serializeNulls)
            out.write(value)
            // Finishing closes open structures before the flush; without it the output could be
            // truncated JSON.
            out.finish()
            out.writer.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    override fun onAnalyticsEvent(bundle: Bundle?) {
        (target as EventLoggerImpl).logEvent("clx", "_ae", bundle)
    }

    override fun performDismiss(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        val canDismiss = behavior.canSwipeDismissView(view)
        if (canDismiss) {
            // A layout direction of 1 is right-to-left.
            val isRtl = view.layoutDirection == 1
            val direction = behavior.OooO0Oo
            // The view slides out by its own width; direction 0 in RTL or 1 in LTR moves it left,
            // all other cases move it right.
            view.offsetLeftAndRight(
                if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            )
            view.alpha = 0.0f
            val listener = behavior.listener
            listener?.onDismiss(view)
            return true
        }
        return false
    }

    override fun onDataReceived(data: String?) {
        when (type) {
            8 -> (target as BleConnectionWrapper).listener?.onDataReceived(data)
            else -> (target as BleConnection).listener?.onDataReceived(data)
        }
    }

    override fun queryStatus(handler: CommandHandler?) {
        (target as BleClient).sendCommand(258, null, CommandCallback(handler, 1))
    }

    /**
     * The listener hears the failure before any reconnect starts; reconnecting is skipped when
     * Bluetooth is off since it cannot succeed.
     */
    override fun onConnectFailed(message: String?) {
        when (type) {
            8 -> (target as BleConnectionWrapper).listener?.onConnectFailed(message)
            else -> {
                val connection = target as BleConnection
                connection.listener?.onConnectFailed(message)
                if (connection.autoReconnect) {
                    if (BleClient.isBluetoothEnabled()) {
                        Logger.d("o000O000", "device connect failed. will reconnect!")
                        connection.client.reconnect()
                    } else {
                        Logger.d("o000O000", "connect failed. ble not enable. do not reconnect...")
                    }
                }
            }
        }
    }

    override fun accept(client: Any?, result: Any?) {
        val completion = result as TaskCompletion<Any?>
        // Both casts must hold or the call throws before any parcel is obtained.
        val service: oO0O00 = (client as TelemetryClient).getService() as TelemetryServiceProxy
        val data = target as TelemetryData
        val parcel = service.OooO00o()
        ParcelWriter.writeTelemetry(parcel, data)
        try {
            // One-way call to the remote telemetry service.
            service.OooO0o0.transact(1, parcel, null, 1)
        } finally {
            // The parcel is recycled even when transact throws, and the completion is then never
            // set.
            parcel.recycle()
        }
        completion.setResult(null)
    }

    override fun onDeviceParams(deviceParams: DeviceParams?) {
        when (type) {
            else -> {
                // This branch requires non-null params and does nothing once the checker is
                // released.
                val params = deviceParams!!
                val checker = target as VideoPasswordChecker
                if (!checker.released) {
                    // A flag of 1 means the device has a video password: a saved password lets
                    // playback proceed, otherwise the prompt is shown. Any other flag records 0
                    // and proceeds.
                    if (params.getIsVideoSetPwd() == 1) {
                        VideoPwdPrefs.putInt(1, VideoPwdPrefs.DEVICE_VIDEO_PASSWORD_SET_KEY + checker.getDevice().getSnNum())
                        val key = Strings.concat(VideoPwdPrefs.DEVICE_VIDEO_PASSWORD_PREFIX, checker.getDevice().getSnNum())
                        if (!StringChecks.isEmpty(VideoPwdPrefs.PasswordKeyHasher.getString(key))) {
                            VideoPasswordChecker.proceed(checker)
                        } else {
                            checker.passwordPrompt.show(0)
                        }
                    } else {
                        VideoPwdPrefs.putInt(0, VideoPwdPrefs.DEVICE_VIDEO_PASSWORD_SET_KEY + checker.getDevice().getSnNum())
                        VideoPasswordChecker.proceed(checker)
                    }
                }
            }
        }
    }

    override fun connect() {
        when (type) {
            8 -> (target as BleConnectionWrapper).listener?.connect()
        }
    }

    override fun disconnect() {
        when (type) {
            8 -> (target as BleConnectionWrapper).listener?.disconnect()
        }
    }

}
