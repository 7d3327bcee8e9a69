/*
 * One adapter implements many listener interfaces and forwards each callback to the object held in
 * target. For most callbacks the integer type picks which class target is cast to and how it
 * reacts: a method call, a handler message, a LiveData post or a main-thread task. Both fields are
 * immutable, so an instance only works with the target kind its type expects, and a mismatched
 * cast throws ClassCastException. A second group of methods writes a single int into a Parcel
 * taken from a DelegateProxyC target and sends it with a fixed numeric code.
 */
package maps.delegate

import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.ViewGroup
import androidx.camera.camera2.internal.o00O0O_2
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.elvifen.module_add_device.view.ResultDispatcher
import com.google.android.gms.internal.measurement.oO0O00
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.widget.LongPressRunnable
import com.fenrofen.device.hunting.view.HuntBatteryManagerActivity
import com.fenrofen.device.hunting.view.HuntPlayBackActivity
import com.fenrofen.device.hunting.view.HuntSdCardActivity
import com.fenrofen.device.hunting.view.HuntTimeLapseActivity
import com.fenrofen.device.hunting.view.MonitorTimeActivity
import com.fenrofen.module_map_google.fragemnt.ActionRunnable
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.SDCardInfo
import com.dormelin.ppsplayer.CameraPlayerVideoStopListener
import com.dormelin.utils.FenrofenExecutors
import com.dormelin.weeye.view.activity.debug.ConfigResultCallback as ActionDialog
import com.tencent.mm.opensdk.channel.OooO00o_2
import app.device.FileLogger
import app.device.name.DateSeekTask
import app.device.callbacks.UiActionRunnable
import app.core.GsonUtil
import com.fenrofen.family.viewmodel.FamilyViewModel
import app.callback10.DataCallback
import app.callback11.DeviceParamCallback
import app.callback11.SettingCallback
import app.callback11.ErrorCallback
import app.callback.device.ResultCallback as OperationCallback
import app.callback.device.ResultCallback
import app.callback.device.DeviceParamsCallback
import app.callback.device.CompleteCallback
import app.callback.device.SdCardCallback
import app.callback13.StringCallback
import app.util.function.ValueConsumer
import app.callback11.ParamSetCallback2
import app.callback11.DeviceParamSetter
import app.callback11.ResultDispatchCallback
import app.hunting.listener.DispatchTask
import app.maps.internal.DelegateProxyC
import app.quabenia.ui.QuabeNiaPreviewViewModel
import app.customer.FragmentHolder
import app.widget.DeviceSyncManager
import app.upload.UploadCallback
import java.io.File
import java.io.IOException
import java.util.Hashtable

// The type value selects which target class and which behaviour each callback uses.
class CallbackDispatcher(
    val target: Any?,
    val type: Int
) : DeviceSyncManager, ValueConsumer, UploadCallback, ResultCallback,
    DeviceParamsCallback, CameraPlayerVideoStopListener, StringCallback, CompleteCallback,
    SdCardCallback, ErrorCallback {

    /**
     * The no-argument form pairs an empty Hashtable with type 4. No shown when has a case for 4,
     * so such an instance takes each else branch, and onFailure does nothing for it.
     */
    constructor() : this(Hashtable<Any, Any>(), 4)

    // Returns the dialog's extra padding for the given side.
    fun getPaddingForSide(side: Int): Int {
        // The array is read at indexes 0 to 3, so it needs at least four entries.
        val paddings: IntArray = (target as DialogXBaseRelativeLayout).Ooooooo
        // The result of o00O0O_2.OooOOO0(side) picks the slot, and any result outside 0..3 gives a
        // padding of 0.
        return when (o00O0O_2.OooOOO0(side)) {
            0 -> paddings[0]
            1 -> paddings[1]
            2 -> paddings[2]
            3 -> paddings[3]
            else -> 0
        }
    }

    override fun accept(value: Any?) {
        // Both branches cast value to Throwable, so any other value throws. Type 6 only logs, and
        // every other type reports failure to the dialog with code -1.
        when (type) {
            6 -> {
                val error = value as Throwable
                val application = target as FenrofenApplication
                Log.e(application.tag, "accept: ", error)
                // A Throwable with no message is logged as the text "null", because String plus
                // null concatenates it.
                FileLogger.logWarn(application.tag, "rxjava Error accept: " + error.message)
                return
            }
            else -> {
                val error = value as Throwable
                (target as ActionDialog).onFail(-1, error.message)
                return
            }
        }
    }

    /**
     * This forwards whatever the type is, so target must itself be an SdCardCallback.
     */
    override fun onSdCard(info: SDCardInfo?) {
        (target as SdCardCallback).onSdCard(info)
    }

    override fun onCompressed(file: File, mimeTypeName: String?) {
        // The nullable cast means a null target drops the result silently. The MIME type goes
        // first and the absolute path second.
        val listener = target as OnKeyValueResultCallbackListener?
        listener?.onCallback(mimeTypeName, file.absolutePath)
    }

    /**
     * Width and height both return the collapsed size, so the reported shape is square.
     */
    override fun getWidth(): Int {
        target as ExtendedFloatingActionButton
        return target.getCollapsedSize()
    }

    override fun getHeight(): Int {
        target as ExtendedFloatingActionButton
        return target.getCollapsedSize()
    }

    /**
     * Start and end padding are both the collapsed padding, so the sizing is symmetric.
     */
    override fun getPaddingStart(): Int {
        target as ExtendedFloatingActionButton
        return target.getCollapsedPadding()
    }

    override fun getPaddingEnd(): Int {
        target as ExtendedFloatingActionButton
        return target.getCollapsedPadding()
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val button = target as ExtendedFloatingActionButton
        // These layout params use the same square collapsed size that getWidth and getHeight
        // report.
        return ViewGroup.LayoutParams(button.getCollapsedSize(), button.getCollapsedSize())
    }

    // Writes the elements with the separator held in target between them.
    fun appendJoined(builder: StringBuilder, iterator: Iterator<*>) {
        try {
            // An empty iterator appends nothing. For example, with elements "a", 1, "b" and target
            // "," the builder gets "a,1,b".
            if (iterator.hasNext()) {
                // A null element throws NullPointerException here, and the same happens for every
                // later element.
                val first: Any = iterator.next()!!
                builder.append(if (first is CharSequence) first else first.toString())
                while (iterator.hasNext()) {
                    // The separator is written before each element after the first, so no
                    // separator ever leads or trails.
                    builder.append(target as String)
                    val next: Any = iterator.next()!!
                    builder.append(if (next is CharSequence) next else next.toString())
                }
            }
            return
        } catch (e: IOException) {
            // Any IOException that escapes the loop is rethrown as an AssertionError.
            throw AssertionError(e)
        }
    }

    /**
     * The message text is ignored; only the code 4112 reaches the view model's handler, and
     * nothing is sent if the handler is null.
     */
    override fun onSuccess(successMsg: String) {
        val viewModel = target as QuabeNiaPreviewViewModel
        val handler = viewModel.mainHandler
        handler?.sendEmptyMessage(4112)
        return
    }

    /**
     * The code 4113 differs from 4112 in onSuccess, so the handler can tell the two outcomes
     * apart. The text is dropped.
     */
    override fun onName(errorMsg: String) {
        val viewModel = target as QuabeNiaPreviewViewModel
        val handler = viewModel.mainHandler
        handler?.sendEmptyMessage(4113)
        return
    }

    override fun onError(errorMsg: String?) {
        // This interface carries no code, so every forwarding branch supplies -1. Types 23 and 24
        // share a target class, as do 26 and 28, and unlisted types go to DeviceParamCallback.
        when (type) {
            7 -> {
                // The error text is passed as the key with null as the value, to the same kind of
                // listener that onCompressed uses.
                val listener = target as OnKeyValueResultCallbackListener?
                listener?.onCallback(errorMsg, null)
                return
            }
            22 -> {
                target as ResultDispatcher
                target.onError(-1, errorMsg)
                return
            }
            23 -> {
                target as ParamSetCallback2
                target.onError(-1, errorMsg)
                return
            }
            24 -> {
                target as ParamSetCallback2
                target.onError(-1, errorMsg)
                return
            }
            25 -> {
                target as ResultDispatchCallback
                target.onError(-1, errorMsg)
                return
            }
            26 -> {
                target as DeviceParamSetter
                target.onError(-1, errorMsg)
                return
            }
            27 -> {
                target as SettingCallback
                target.onError(-1, errorMsg)
                return
            }
            28 -> {
                target as DeviceParamSetter
                target.onError(-1, errorMsg)
                return
            }
            else -> {
                val settingsActivity = target as DeviceParamCallback
                settingsActivity.onError(-1, errorMsg)
                return
            }
        }
    }

    override fun onError2(code: Int, message: String?) {
        when (type) {
            8 -> {
                val fragmentHolder: FragmentHolder = target as FragmentHolder
                // Because && short-circuits, the activity is cast and checked only when the
                // handler is non-null. Message 2004 is sent only while the activity is not
                // finishing or destroyed.
                if (fragmentHolder.handler as Handler? != null &&
                    !(fragmentHolder.activity as HuntSdCardActivity).isFinishingOrDestroyed()
                ) {
                    (fragmentHolder.handler as Handler).sendEmptyMessage(2004)
                }
                return
            }
            9 -> {
                target as HuntBatteryManagerActivity
                target.showToastMessage(message)
                return
            }
            11 -> {
                target as HuntTimeLapseActivity
                // The "getDpImpl:" prefix marks this toast apart from the plain-message toasts of
                // types 9 and 12.
                target.showToastMessage("getDpImpl:$message")
                return
            }
            12 -> {
                target as MonitorTimeActivity
                target.showToastMessage(message)
                return
            }
            13 -> {
                // Type 13 moves the work to the main thread by handing this dispatcher and the
                // message to DispatchTask with 8.
                FenrofenExecutors.runOnMainThread(DispatchTask(8, this, message))
                return
            }
            20 -> {
                target as OperationCallback
                // Type 20 forwards the code unchanged, unlike onError, which always substitutes
                // -1.
                target.onError2(code, message)
                return
            }
            else -> {
                target as SdCardCallback
                target.onError2(code, message)
                return
            }
        }
    }

    /**
     * The scene list's answer (SceneResponseHandler's list kind; SceneListLoader builds this
     * dispatcher over its DateSeekTask, type 18): the parsed list goes on to the task.
     */
    fun onData(data: Any?) {
        (target as DateSeekTask).onData(data as List<*>)
    }

    override fun onFailure(code: Int, errorMessage: String?) {
        // Only type 16 reacts; a failure reaching any other type is dropped.
        when (type) {
            16 -> {
                target as FamilyViewModel
                // postValue may be called from any thread, and LiveData delivers the false to
                // observers on the main thread.
                target.resultData.postValue(false)
                return
            }
        }
    }

    /**
     * Type 16 posts true, mirroring the false posted by onFailure.
     */
    override fun onSuccess() {
        when (type) {
            // The guard matches onError2's type 8. After sending 2003, it schedules
            // LongPressRunnable(this, 28) on the same handler to run after 180000 ms, which is
            // three minutes.
            8 -> {
                target as FragmentHolder
                val handler = target.handler as Handler?
                val handler2 = target.handler as Handler?
                if (handler != null && !(target.activity as HuntSdCardActivity).isFinishingOrDestroyed()) {
                    // handler2 is the same handler read a second time, so the null check on
                    // handler also covers these calls.
                    handler2?.sendEmptyMessage(2003)
                    handler2?.postDelayed(LongPressRunnable(this, 28), 180000L)
                }
                return
            }
            13 -> {
                // Type 13 mirrors onError2: the success path also runs on the main thread, through
                // UiActionRunnable with 10.
                FenrofenExecutors.runOnMainThread(UiActionRunnable(this, 10))
                return
            }
            16 -> {
                target as FamilyViewModel
                target.resultData.postValue(true)
                return
            }
            else -> {
                // Every type without its own case forwards the success to an OperationCallback
                // target.
                target as OperationCallback
                target.onSuccess()
                return
            }
        }
    }

    override fun onCameraPlayerVideoClosed(code: Int) {
        // The close code is passed, with a fixed message and the activity name, to
        // OooO00o_2.OooOOOo before the activity is notified.
        OooO00o_2.OooOOOo(code, "\u64ad\u653e\u7ed3\u675f\u5566", "HuntPlayBackActivity")
        (target as HuntPlayBackActivity).mHandler.sendEmptyMessage(300)
    }

    /**
     * The boolean becomes 1 or 0 and is sent with code 8.
     */
    fun setRemoteFlag(enabled: Boolean) {
        try {
            val proxy: oO0O00 = target as DelegateProxyC
            // The int must be written into the Parcel from OoooO0O after it is obtained and before
            // OoooOO0 sends it. Every send method below follows the same order.
            val parcel: Parcel = proxy.OoooO0O()
            parcel.writeInt(if (enabled) 1 else 0)
            // A RemoteException from this call is rethrown wrapped in RuntimeRemoteException. The
            // same wrapping is used by every send method below.
            proxy.OoooOO0(parcel, 8)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * This writes 0 and sends with code 1.
     */
    fun sendStopCommand() {
        try {
            val proxy: oO0O00 = target as DelegateProxyC
            val parcel: Parcel = proxy.OoooO0O()
            parcel.writeInt(0)
            proxy.OoooOO0(parcel, 1)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * This writes 1 and sends with code 2.
     */
    fun sendStartCommand() {
        try {
            val proxy: oO0O00 = target as DelegateProxyC
            val parcel: Parcel = proxy.OoooO0O()
            parcel.writeInt(1)
            proxy.OoooOO0(parcel, 2)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * This writes 1 and sends with code 3.
     */
    fun sendEnableCommand() {
        try {
            val proxy: oO0O00 = target as DelegateProxyC
            val parcel: Parcel = proxy.OoooO0O()
            parcel.writeInt(1)
            proxy.OoooOO0(parcel, 3)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * This writes 0 and sends with code 6.
     */
    fun sendDisableCommand() {
        try {
            val proxy: oO0O00 = target as DelegateProxyC
            val parcel: Parcel = proxy.OoooO0O()
            parcel.writeInt(0)
            proxy.OoooOO0(parcel, 6)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * This writes 0 and sends with code 7.
     */
    fun sendResetCommand() {
        try {
            val proxy: oO0O00 = target as DelegateProxyC
            val parcel: Parcel = proxy.OoooO0O()
            parcel.writeInt(0)
            proxy.OoooOO0(parcel, 7)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * This writes 1 and sends with code 18.
     */
    fun sendWakeCommand() {
        try {
            val proxy: oO0O00 = target as DelegateProxyC
            val parcel: Parcel = proxy.OoooO0O()
            parcel.writeInt(1)
            proxy.OoooOO0(parcel, 18)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun onDeviceParams(params: DeviceParams?) {
        // Null params or a null handler drops the result silently. Type 9 goes to the battery
        // screen, 11 to time-lapse, and every other type to the monitor-time screen.
        when (type) {
            9 -> {
                val hBaseActivity: BaseActivity = target as HuntBatteryManagerActivity
                if (params != null && hBaseActivity.handler != null) {
                    // The params are logged as JSON under the PrtpDeviceController tag before
                    // delivery, in each branch.
                    FileLogger.logWarn("PrtpDeviceController", GsonUtil.toJson(params))
                    // Type 9 hands the params to the handler inside ActionRunnable(28, …) instead
                    // of storing them on the activity.
                    hBaseActivity.handler.post(ActionRunnable(28, this, params))
                }
                return
            }
            11 -> {
                val hBaseActivity2 = target as HuntTimeLapseActivity
                if (params != null && hBaseActivity2.handler != null) {
                    FileLogger.logWarn("PrtpDeviceController", GsonUtil.toJson(params))
                    // The params are stored before message 100 is sent, so whatever handles 100
                    // already sees the new deviceParams; reversing the two lines would expose the
                    // old value.
                    hBaseActivity2.deviceParams = params
                    hBaseActivity2.handler?.sendEmptyMessage(100)
                }
                return
            }
            else -> {
                val hBaseActivity3 = target as MonitorTimeActivity
                if (params != null && hBaseActivity3.handler != null) {
                    FileLogger.logWarn("PrtpDeviceController", GsonUtil.toJson(params))
                    hBaseActivity3.deviceParams = params
                    hBaseActivity3.handler?.sendEmptyMessage(100)
                }
                return
            }
        }
    }
}
