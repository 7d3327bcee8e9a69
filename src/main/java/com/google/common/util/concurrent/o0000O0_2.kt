/*
 * A single Runnable whose run() switches on an integer kind to do one of many unrelated jobs.
 * These jobs include bridging futures into coroutines, cancelling slow async work, chaining and
 * finishing task listeners, running ML Kit callables, positioning tip popups, launching
 * activities, and decoding incoming BLE packets. Each instance is built with kind, target and
 * payload, and run() casts target and payload to whatever that kind expects, so a mismatched pair
 * fails with ClassCastException when it runs. A kind that no branch matches does nothing.
 */
package com.google.common.util.concurrent

import com.google.common.util.concurrent.Uninterruptibles

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.BleLogDataCallback as DeviceLogListener
import com.elvifen.module_add_device.view.ResetDeviceActivity
import com.elvifen.module_add_device.view.lock.SetResultCallback as LockCommandCallback
import com.elvifen.module_add_device.view.lock.PalmVeinCollectPrepareActivity
import com.fenrofen.ble.MrNativeBle
import com.fenrofen.ble.MrNativeBlePacket
import com.fenrofen.device.hunting.view.HuntSoundSetActivity
import com.fenrofen.module_map_google.fragemnt.MapHuntFragment
import com.dormelin.weeye.view.activity.debug.VideoViewCallback as DebugToastHelper
import com.dormelin.weeye.view.pop.VideoTypePopup as ArrowTipPopupWindow
import com.dormelin.weeye.view.pop.VideoAovTypePopup as TopTipPopupWindow

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.LinkedHashSet
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future

import app.ble.BleSessionManager as BleCommonProtocol
import app.ble.UploadCallback as DpUploadCallback
import app.ble.WriteRequestCallback as PendingRequest
import app.ble.WifiDevice as WifiInfo

import com.fenrofen.sdk.ble.BleLog

import kotlinx.coroutines.CancellableContinuation

import app.hunting.listener.PowerOnSetCheckListener as PowerOnSetCallback

import app.image2.ThumbnailCallback as BitmapLoadTask

import com.alibaba.fastjson.JSON

import app.tasks.ProgressRunnable as DispatchRunnable

import com.google.mlkit.common.MlKitException

import app.dispatch.ApiCallback as CallbackResult

import tasks.OnCompleteListener as CompleteListener
import tasks.ListenerForwarder as ListenerEntry
import tasks.Task as PendingTask
import tasks.SuccessContinuation as ResultContinuation
import tasks.TaskRuntimeException as TaskExecutionException
import tasks.TaskConstants as TaskExecutorHolder
import tasks.HeartbeatEntry as TaskImpl
import tasks.OnCanceledListener as TaskListener
import com.google.android.gms.tasks.TaskCompletionSource

class o0000O0_2 : Runnable {
    /**
     * Selects the branch of run(); it is fixed at construction.
     */
    @JvmField
    val kind: Int
    /**
     * Per-kind input such as a future, a view, a bundle or raw packet bytes; it is the only
     * mutable field, although run() only reads it.
     */
    @JvmField
    var payload: Any?
    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?, payload: Any?, flag: Boolean) {
        // Here target precedes payload in the parameter list, the opposite order to the
        // three-argument constructor, so callers must match the overload they use.
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Parameter order is kind, payload, target, which differs from the four-argument constructor.
     */
    constructor(kind: Int, payload: Any?, target: Any?) {
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    /**
     * Reads the listener while holding the entry's lock, so a listener cleared concurrently under
     * the same lock is seen as null and skipped rather than called.
     */
    private fun notifyCompletion() {
        val arraysDeserializers = target as ListenerEntry
        synchronized(arraysDeserializers.lock) {
            val dispatcher: CompleteListener? =
                arraysDeserializers.listener as CompleteListener?
            dispatcher?.onComplete(payload as PendingTask)
        }
    }

    override fun run() {
        when (kind) {
            1 -> {
                // Hands a ListenableFuture's outcome to a suspended coroutine: cancellation
                // cancels the continuation, a value resumes it and an execution failure resumes it
                // with the underlying cause.
                val cont = target as CancellableContinuation<Any?>
                val future = payload as ListenableFuture<*>
                if (future.isCancelled) {
                    cont.cancel(null)
                } else {
                    try {
                        // Blocks without reacting to interrupts if the future has not finished
                        // yet.
                        val result = Uninterruptibles.getUninterruptibly(future)
                        cont.resumeWith(Result.success(result))
                    } catch (e: ExecutionException) {
                        val cause: Throwable = e.cause!!
                        cont.resumeWith(Result.failure(cause))
                    }
                }

            }
            5 -> {
                // Acts as a timeout watchdog: only a future that is still pending gets cancelled,
                // with interruption, and only then does the optional fallback run.
                val future = payload as Future<*>
                val fallback = target as Runnable?
                if (!future.isDone && !future.isCancelled) {
                    future.cancel(true)
                    Log.w(
                        "BillingClient",
                        "Async task is taking too long, cancel it!"
                    )
                    fallback?.run()
                }
            }
            6 -> {
                val commandHolder = (target as PalmVeinCollectPrepareActivity).bleManager
                // An empty or null string is reported to the callback as failure code -1 instead
                // of being sent as request 1288.
                val eye = payload as String?
                val callback = LockCommandCallback(this, 4)
                val native = commandHolder.configStore
                if (TextUtils.isEmpty(eye)) {
                    callback.onFail(-1, "empty params!")
                } else {
                    native.sendRequest(1288, eye, callback)
                }
            }
            9 -> {
                val mapHuntFragment1 = target as MapHuntFragment
                // Work is moved onto the fragment's main handler as a new DispatchRunnable built
                // from this runnable and the value 20.
                MapHuntFragment.getMainHandler(mapHuntFragment1).post(DispatchRunnable(this, 20))
            }
            // Duration 0 is Toast.LENGTH_SHORT, and the concatenation turns a null payload into
            // the text "null".
            10 -> Toast.makeText(
                (target as DebugToastHelper).activity, "" + (payload as String?),
                0
            ).show()
            11 -> {
                val popup = target as TopTipPopupWindow
                val contentView = popup.contentView
                // Measuring with UNSPECIFIED gives the popup's natural size before it is shown.
                // For an anchor 200x80 and content 120x50, xoff is (200-120)/2 = 40 and yoff is
                // -50-80 = -130, which moves the drop-down from below the anchor to just above it,
                // centred.
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val contentWidth = contentView.measuredWidth
                val contentHeight = contentView.measuredHeight
                val anchor = payload as View
                val width = anchor.width
                val height = anchor.height
                popup.showAsDropDown(anchor, (width - contentWidth) / 2, -contentHeight - height)
            }
            12 -> {
                val popup = target as ArrowTipPopupWindow
                val contentView = popup.contentView
                // Shows the up arrow and hides the down one before measuring, so the measured size
                // matches the visible layout.
                contentView.findViewById<View>(R.id.iv_up_arrow)
                    .setVisibility(View.VISIBLE)
                contentView.findViewById<View>(R.id.iv_down_arrow)
                    .setVisibility(View.GONE)
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val contentWidth = contentView.measuredWidth
                val contentHeight = contentView.measuredHeight
                val anchor = payload as View
                val anchorWidth = anchor.width
                val anchorHeight = anchor.height
                // Uses the same horizontal centring as kind 11, but a fixed yoff of -20 keeps the
                // popup below the anchor, overlapping it slightly.
                popup.showAsDropDown(anchor, (anchorWidth - contentWidth) / 2, -20)
            }
            20 -> notifyCompletion()
            21 -> {
                // Runs a success continuation on the finished task's result and then wires the
                // continuation's returned task back to the same entry.
                val cont2 = target as ListenerEntry
                val chained: PendingTask?
                try {
                    val intercept = cont2.lock as ResultContinuation
                    chained = intercept.then((payload as PendingTask).getResult())
                } catch (e: TaskExecutionException) {
                    // A wrapped Exception cause is unwrapped so listeners see the original
                    // failure; any other cause is reported with the wrapper itself.
                    if (e.cause is Exception) {
                        cont2.onFailure(e.cause as Exception)
                        return
                    }
                    cont2.onFailure(e)
                    return
                } catch (e: CancellationException) {
                    cont2.onCanceled()
                    return
                } catch (e: Exception) {
                    cont2.onFailure(e)
                    return
                }
                // A continuation must return a task; null becomes a failure instead of a crash
                // later.
                if (chained == null) {
                    cont2.onFailure(NullPointerException("Continuation returned null"))
                } else {
                    val executor = TaskExecutorHolder.HANDLER
                    // cont2 is registered for success, failure and, through the queued entry,
                    // cancellation on the chained task, all on the same executor. flush() then
                    // delivers at once if the task has already completed.
                    chained.addOnSuccessListener(executor, cont2)
                    chained.addOnFailureListener(executor, cont2)
                    val taskImpl = chained as TaskImpl
                    val entry = ListenerEntry(executor as Executor, cont2 as TaskListener)
                    taskImpl.listenerQueue.enqueue(entry)
                    taskImpl.listenerQueue.flush(taskImpl)
                }

            }
            22 -> {
                // Runs the callable on the calling thread and settles the TaskCompletionSource
                // exactly once: MlKitException passes through as is, and any other Exception is
                // wrapped with code 13 and the cause kept.
                val callable = payload as Callable<*>
                val worker = target as TaskCompletionSource<Any?>
                val result: Any?
                try {
                    result = callable.call()
                } catch (e: MlKitException) {
                    worker.setException(e)
                    return
                } catch (e: Exception) {
                    worker.setException(MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e))
                    return
                }
                worker.setResult(result)

            }
            24 -> {
                val intent = Intent()
                val styleActivity =
                    target as ResetDeviceActivity
                // The payload bundle is copied into the intent as extras, and the result comes
                // back to this activity under request code 35.
                intent.setClass(styleActivity.getApplicationContext(), ResetDeviceActivity::class.java)
                intent.putExtras(payload as Bundle)

                styleActivity.startActivityForResult(intent, 35)
            }
            25 -> {
                val styleActivity = target as BitmapLoadTask
                styleActivity.photoView.setImageBitmap(payload as Bitmap?)
                // Success is signalled with the string "1" only after the bitmap, possibly null,
                // is set on the view.
                styleActivity.target.onSuccess("1")
            }
            26 -> {
                val oneEntitykHttpRsp1 =
                    target as CallbackResult
                val style =
                    (oneEntitykHttpRsp1.target as PowerOnSetCallback).activity
                // The switch is set to the inverse of the flag through the silent setter, and the
                // payload message is shown afterwards.
                style.setSwitchStateSilentlyCompat(style.powerOnPwdSwitch, !oneEntitykHttpRsp1.flag)
                (oneEntitykHttpRsp1.target as PowerOnSetCallback).activity.showToast(payload as String?)
            }
            27 -> {
                val oneEntitykHttpRsp1 =
                    target as CallbackResult
                val prefFrg = oneEntitykHttpRsp1.target as androidx.preference.OooO00o_2
                val frg = prefFrg.OooO0O0 as HuntSoundSetActivity
                // Same pattern as kind 26, but for the speaker switch on HuntSoundSetActivity
                // reached through the preference object's OooO0O0 field.
                frg.setSwitchStateSilently(frg.speakerSwitch, !oneEntitykHttpRsp1.flag)
                (prefFrg.OooO0O0 as HuntSoundSetActivity).showToast(payload as String?)
            }
            28 -> {
                val bleService =
                    target as BleCommonProtocol
                var rspPack: MrNativeBlePacket? =
                    bleService.requestPacket
                // The value passed to the native parser as mac is taken from the session's
                // soundResId.
                val mac = bleService.session.soundResId
                if ((payload as ByteArray?)!!.size == 0) {
                    rspPack = null
                    BleLog.error("FenrofenBleCommonProtocol data error!")
                } else if (MrNativeBle.parseAppPacket(
                        mac, rspPack, payload as ByteArray?,
                        (payload as ByteArray?)!!.size
                    ) < 0
                ) {
                    rspPack = null
                    BleLog.error("FenrofenBleCommonProtocol appData error!")
                }
                if (rspPack != null) {
                    val utf8 = bleService.charset
                    val wifiList =
                        bleService.pendingDevices
                    when (rspPack.cmd) {
                        8198 -> if (rspPack.data == null || rspPack.data.size < 8) {
                            BleLog.error("logData error. null")
                        } else {
                            // The first 8 bytes hold two little-endian ints: the JSON length, then
                            // the raw length.
                            val bb = ByteBuffer.allocate(8)
                            bb.put(rspPack.data, 0, 8)
                            bb.rewind()
                            val ib = bb
                                .order(ByteOrder.LITTLE_ENDIAN)
                                .asIntBuffer()
                            val jsonLen = ib[0]
                            val orgLen = ib[1]
                            // The lengths must exactly fill the rest of the data. For example,
                            // with 108 bytes, jsonLen 60 and orgLen 40 satisfy 60+40 = 108-8, so
                            // JSON is read from bytes 8–67 and raw bytes from offset 68 for 40
                            // bytes.
                            if (jsonLen + orgLen != rspPack.data.size - 8) {
                                BleLog.error("logData error. len")
                            } else try {
                                val json = String(rspPack.data, 8, jsonLen, utf8)
                                val rspObj = JSON.parseObject(json)
                                // The packet's seq is added as dataRequestTag so listeners can
                                // match log data to their request.
                                rspObj.put("dataRequestTag", rspPack.seq)
                                val it = bleService.listeners.iterator()
                                while (it.hasNext()) {
                                    val listener = it.next()
                                    // Every registered listener that is not a DeviceLogListener is
                                    // skipped, not rejected.
                                    val iDeviceLogListener = listener as? DeviceLogListener
                                    iDeviceLogListener?.onLogData(
                                        rspObj.toJSONString(),
                                        rspPack.data, 8 + jsonLen, orgLen
                                    )
                                }
                            } catch (e: Exception) {
                                BleLog.error("logData error! " + e.message)
                            }
                        }
                        1284 -> {
                            // dp stays null unless the body parses as a JSON object with at least
                            // one key, so empty objects, non-object JSON and null data all lead to
                            // a 201 reply.
                            var dp: String? = null
                            try {
                                val dpData = String(rspPack.data, utf8)
                                val json = JSON.parseObject(dpData)
                                if (!json.innerMap.isEmpty()) {
                                    dp = dpData
                                }
                            } catch (e: Exception) {
                                BleLog.error(
                                    "upload dp data error! " + e.message
                                            + "\n" + rspPack.data?.let { String(it, utf8) }
                                )
                            }
                            // The reply echoes the incoming seq under command 1285, with rsp 200
                            // when dp was accepted and 201 otherwise. The callback receives both
                            // the accept flag and the data.
                            bleService.sendPacket(
                                1285, rspPack.seq,
                                "{\"rsp\":" + (if (dp != null) 200 else 201) + "}",
                                6000,
                                DpUploadCallback(bleService, dp != null, dp),
                                false
                            )
                        }
                        261 -> try {
                            val dpData = String(rspPack.data, utf8)
                            val json = JSON.parseArray(dpData)
                            // Each array element is read with short keys: s for the SSID, a and q
                            // as ints, and m as a string; missing ints read as 0.
                            for (i in 0 until json.size) {
                                val obj = json.getJSONObject(i)
                                val ssid = obj.getString("s")
                                val rssi = obj.getIntValue("a")
                                val quality = obj.getIntValue("q")
                                val encrypt = obj.getString("m")
                                if (TextUtils.isEmpty(ssid)) {
                                    BleLog.error(
                                        "ssid empty! " + obj.toJSONString()
                                    )
                                }
                                if (!TextUtils.isEmpty(ssid)) {
                                    // A snapshot is pushed only when add() reports a change, so
                                    // entries the collection rejects as duplicates cause no
                                    // callback. Copying into a LinkedHashSet keeps insertion order
                                    // and isolates the listener from later additions.
                                    if (wifiList.add(
                                            WifiInfo(
                                                ssid,
                                                rssi, quality, encrypt
                                            )
                                        )
                                    ) {
                                        bleService.deviceListener?.accept(LinkedHashSet(wifiList))
                                    }
                                }
                            }
                            // An empty result still produces one callback with an empty set, so
                            // the listener learns the scan finished with nothing.
                            if (wifiList != null && wifiList.size == 0) bleService.deviceListener?.accept(
                                LinkedHashSet(wifiList)
                            )
                        } catch (e: Exception) {
                            BleLog.error(
                                "wifi data error! " + e.message
                                        + "\n" + rspPack.data?.let { String(it, utf8) }
                            )
                            // On malformed data the listener still gets whatever entries were
                            // collected before the failure.
                            bleService.deviceListener?.accept(LinkedHashSet(wifiList))
                        }
                        else -> {
                            // Removing by seq means a second response with the same seq finds no
                            // callback and is ignored.
                            val callback = bleService.responseCallbacks.remove(rspPack.seq.toLong()) as PendingRequest?
                            if (null != callback) {
                                // Clears handler messages tokened with this request's seq, which
                                // stops anything the handler still had pending for it.
                                bleService.mainHandler.removeCallbacksAndMessages(callback.seq)
                                var rspOk = false
                                var rspData: String? = null
                                // Null data leaves rspOk false, so the request fails with device
                                // rsp error.
                                if (null != rspPack.data) {
                                    try {
                                        rspData = String(rspPack.data, utf8)
                                        var ok = true
                                        // Command 1283 counts as success once its data decodes as
                                        // text, with no JSON check. Every other command needs a
                                        // JSON rsp field equal to 200.
                                        if (rspPack.cmd != 1283) {
                                            val jsonRsp = JSON.parseObject(rspData)
                                            val rspCode = jsonRsp.getInteger("rsp")
                                            if (rspCode == null || rspCode
                                                    .toInt() != 200
                                            ) {
                                                ok = false
                                            }
                                            // For 8197, the returned JSON is re-serialized with
                                            // dataRequestTag set to the packet's seq.
                                            if (ok && rspPack.cmd == 8197) {
                                                // a failure while tagging still counts as a valid response
                                                rspOk = true
                                                jsonRsp.put(
                                                    "dataRequestTag", rspPack.seq
                                                )
                                                rspData = jsonRsp.toJSONString()
                                            }
                                        }
                                        // Parse errors skip this assignment, leaving rspOk false,
                                        // so malformed JSON is reported through onError.
                                        rspOk = ok
                                    } catch (e: Exception) {
                                        BleLog.error(
                                            "json data error! " + e.message
                                                    + "\n" + String(rspPack.data, utf8)
                                        )
                                    }
                                }
                                if (rspOk) {
                                    callback.handleSuccess(rspData)
                                } else {
                                    callback.onError(-1, "device rsp error")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
