/*
 * One class plays many callback and helper roles, chosen by the kind value fixed at construction,
 * and keeps its state in three slots: the untyped first and second and the integer count. Each
 * callback method branches on kind and casts the slots to what that role stored, so the
 * constructor used must match the methods later called; a slot holding another type throws
 * ClassCastException. Roles include relaying device SDK results to view models, fragments and
 * activities, stepping through on-screen guides, a tagged debug logger, an HTTP opener that
 * follows scheme-changing redirects, a byte-size-tracking map cache and a growable name/feature
 * array.
 */
package com.elvifen.module_add_device.view

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.collection.ArrayMap
import com.velrizo.smarteye.R
import com.facebook.common.time.RealtimeSinceBootClock
import com.google.android.gms.common.Feature
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.ListUpdateData2
import com.fenrofen.sdk.bean.AiModel
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.dormelin.ppsplayer.CameraPlayerListener
import com.dormelin.utils.FenrofenExecutors
import com.dormelin.weeye.view.activity.device.MyLockInfoActivity
import com.dormelin.weeye.view.activity.setting.CameraSettingNewActivity
import com.dormelin.weeye.view.activity.setting.SetMultiViewModel
import com.dormelin.weeye.view.fragment.ActionCallback
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew
import com.dormelin.weeye.view.fragment.DeviceHomeViewModel
import com.dormelin.weeye.view.fragment.DialogDismissListener as DialogCancelListener
import com.dormelin.weeye.view.fragment.HomeDeviceLocationDialogListener as DialogConfirmListener
import com.dormelin.weeye.view.fragment.HomeDeviceFragment
import com.dormelin.weeye.view.fragment.MessageDeviceFragment
import com.dormelin.weeye.view.fragment.MessageDeviceHistoryFragment
import com.facebook.common.internal.Objects
import app.devicesetup.adapter.CommonHelper
import app.callback.device.ResultCallback as ActionListener
import app.device.Logger2
import permission.PermissionCallback as NetworkListener
import app.device.callbacks.CameraListAdapter
import app.callback.device.DeviceParamsCallback as ParamsCallback
import app.callback13.StringCallback as RequestCallback
import app.text2.DispatchTask as TaskRunnable
import com.facebook.imagepipeline.cache.ValueDescriptor
import app.callback11.DeviceManager as DeviceSession
import app.callback.device.ResultCallback as SnapshotCallback
import com.fenrofen.sdk.FenrofenDeviceController
import app.callback.device.ResultCallback as SnapshotListener
import com.fenrofen.sdk.FenrofenDeviceController as SnapshotManager
import app.callback11.AddDeviceCallbackTask as SnapshotResultRunnable
import app.util.CommonUtils3 as AppServices
import app.util.CommonUtils2
import app.util.ToastLogUploader
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Executors

open class ChimeClickListener : ActionListener, CameraPlayerListener, com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener, RequestCallback,
    ParamsCallback, NetworkListener {

    // Selects which of the callback roles this instance plays.
    @JvmField
    val kind: Int

    /**
     * Primary slot; depending on kind it holds a callback target, adapter, camera, guide, pair
     * array, value sizer, log tag or thread pool.
     */
    @JvmField
    var first: Any? = null

    /**
     * Integer slot: a channel id, guide step, sleep mode or setting value, connect timeout, lowest
     * loggable level, pair count or the cache's total byte size.
     */
    @JvmField
    var count: Int = 0

    /**
     * Secondary slot; holds the owning fragment, activity, view model or controller, a log prefix,
     * a clock or the cache's backing LinkedHashMap.
     */
    @JvmField
    var second: Any? = null

    /**
     * The flag argument is not stored.
     */
    constructor(number: Int, kind: Int, target: Any?, owner: Any?, flag: Boolean) {
        this.kind = kind
        first = target
        count = number
        second = owner
    }

    /**
     * No kind reacts to the guide being shown.
     */
    override fun onShown() {
        val currentKind = kind
    }

    /**
     * Failure path of the device result callback: kind 6 posts a failed result, kind 10 clears
     * nonCoreData, kind 8 ignores it, and any other kind shows a failure toast and still opens the
     * video.
     */
    override fun onError2(code: Int, message: String?) {
        when (kind) {
            6 -> {
                // postValue is used, so this may run off the main thread; the result carries count
                // as data plus the code, message and the model's local tag.
                val liveData = (first as SetMultiViewModel).pairConfigLiveData
                val value: Int = count
                val localTag: String = (second as AiModel).localTag
                val data = BaseData<Int>()
                data.setSuccess(false)
                data.setData(value)
                data.setCode(code)
                data.setMsg(message)
                data.setTag(localTag)
                (liveData as androidx.lifecycle.MutableLiveData<Any?>).postValue(data)
            }
            8 -> {
            }
            10 -> {
                (second as DeviceHomeViewModel).nonCoreData.setValue(null)
            }
            else -> {
                // The channel id in count is set on the camera before the video opens, the same
                // step as in onDeviceParams.
                val adapter = first as CameraListAdapter
                adapter.hasData = false
                val info = second as CameraInfo
                info.setNvrChannelId(count)
                ToastLogUploader.getInstance().showToastResource(R.string.com_device_msg_fail)
                // The channel opens only when the adapter still has an activity.
                val activity = adapter.context
                if (activity != null) {
                    activity.openSingleVideo(info)
                }
            }
        }
    }

    /**
     * Kind 18 logger: count holds the lowest level enabled for the tag, so this logs only when
     * VERBOSE (2) or DEBUG (3) is enabled; a tag enabled from INFO has count 4 and logs nothing.
     * Formatting happens only when args are given, so a message with a literal percent sign and no
     * args is logged as is.
     */
    fun debug(message: String, vararg args: Any?) {
        if (count <= 3) {
            val tag = first as String
            val text = if (args.size > 0) String.format(Locale.US, message, *args) else message
            Log.d(tag, (second as String) + text)
        }
    }

    /**
     * Returns the open connection on any 2xx code. Codes 300 to 303, 307 and 308 are redirects:
     * Location is read, the connection closed, and the method recurses with one fewer redirect. A
     * null uri throws NullPointerException at url!!.
     */
    @Throws(IOException::class)
    fun openConnection(uri: Uri?, redirectsLeft: Int): HttpURLConnection {
        var redirectUri: Uri? = null
        val url: URL? = if (uri == null) {
            null
        } else {
            try {
                URL(uri.toString())
            } catch (e: MalformedURLException) {
                // A malformed URL is rethrown unchecked rather than as IOException.
                throw RuntimeException(e)
            }
        }
        val connection = url!!.openConnection() as HttpURLConnection
        // count is the connect timeout in milliseconds; 0 means no timeout.
        connection.connectTimeout = count
        val responseCode = connection.responseCode
        if (responseCode >= 200 && responseCode < 300) {
            return connection
        }
        // Example: 302 passes through the empty branch into redirect handling, as 307 does
        // directly; 404 disconnects and throws.
        if (responseCode != 307 && responseCode != 308) {
            when (responseCode) {
                300, 301, 302, 303 -> {
                }
                else -> {
                    connection.disconnect()
                    throw IOException(
                        String.format("Image URL %s returned HTTP code %d", uri.toString(), responseCode)
                    )
                }
            }
        }
        val location = connection.getHeaderField("Location")
        connection.disconnect()
        if (location != null) {
            redirectUri = Uri.parse(location)
        }
        val scheme = uri!!.scheme
        // Redirects to the same scheme are followed by the connection itself; only scheme changes are handled here.
        if (redirectsLeft > 0 && redirectUri != null && !Objects.equal(redirectUri.scheme, scheme)) {
            return openConnection(redirectUri, redirectsLeft - 1)
        }
        val message: String
        // redirectsLeft 0 means the redirect limit was reached; otherwise Location was missing or
        // kept the same scheme.
        if (redirectsLeft == 0) {
            val original = uri.toString()
            Locale.getDefault()
            message = "URL " + original + " follows too many redirects"
        } else {
            message = String.format(
                Locale.getDefault(),
                "URL %s returned %d without a valid redirect",
                uri.toString(),
                responseCode
            )
        }
        throw IOException(message)
    }

    /**
     * Failure of the string request for kinds 24 to 27 goes to the callback in first with code
     * 102; other kinds ignore it.
     */
    override fun onName(message: String?) {
        when (kind) {
            24 -> (first as SnapshotCallback).onError2(102, message)
            25 -> (first as SnapshotListener).onError2(102, message)
            26 -> (first as SnapshotListener).onError2(102, message)
            27 -> (first as SnapshotCallback).onError2(102, message)
        }
    }

    @Synchronized
    fun entryCount(): Int {
        return (second as LinkedHashMap<*, *>).size
    }

    @Synchronized
    fun totalSize(): Int {
        return count
    }

    /**
     * Kind 8 dismisses loading on the fragment reached through the ActionCallback's target and
     * stores params on the DeviceSession singleton before openCamera reads them. Other kinds copy
     * bps2 from the processed channel list onto the camera, then open the video; a null list
     * throws at the !! call.
     */
    override fun onDeviceParams(params: DeviceParams?) {
        when (kind) {
            8 -> {
                val fragment = (second as ActionCallback).target as HomeDeviceFragment
                fragment.dismissLoading()
                DeviceSession.getInstance().deviceParams = params
                HomeDeviceFragment.openCamera(fragment, first as CameraInfo, count)
            }
            else -> {
                val adapter = first as CameraListAdapter
                adapter.hasData = false
                val info = second as CameraInfo
                val channelId = count
                info.setNvrChannelId(channelId)
                val list: List<CameraInfo> =
                    AppServices.getNvrService().dealChannelList(adapter.context, params, info)!!
                if (!list.isEmpty()) {
                    // Only entries whose channel id equals count and whose bps2 is non-empty are
                    // copied; if several match, the last one wins.
                    for (channel in list) {
                        if (channelId == channel.getNvrChannelId() && !TextUtils.isEmpty(channel.getBps2())) {
                            info.setBps2(channel.getBps2())
                        }
                    }
                }
                val activity = adapter.context
                if (activity != null) {
                    activity.openSingleVideo(info)
                }
            }
        }
    }

    /**
     * Replacing a key subtracts the old value's size first, so count stays the sum over current
     * values: a key holding 100 bytes replaced by 40 bytes moves count 100, 0, 40. The
     * remove-then-put also moves the key to the end of the insertion order.
     */
    @Synchronized
    fun put(key: Any?, value: Any?) {
        val map = second as LinkedHashMap<Any?, Any?>
        val previous = map.remove(key)
        count -= if (previous == null) 0 else (first as ValueDescriptor<Any?>).getSizeInBytes(previous)
        map.put(key, value)
        count += (first as ValueDescriptor<Any?>).getSizeInBytes(value)
    }

    @Synchronized
    fun remove(key: Any?): Any? {
        val removed = (second as LinkedHashMap<Any?, Any?>).remove(key)
        count -= if (removed == null) 0 else (first as ValueDescriptor<Any?>).getSizeInBytes(removed)
        return removed
    }

    /**
     * Kind 19 appends a pair to the flat array in first, growing it when 2*(count+1) slots exceed
     * its length. Growth tries length*1.5+1, else the smallest power of two at or above the need:
     * length 8 needing 10 grows to 13; length 2 needing 10 gets 4, too small, so capacity 9 gives
     * highestOneBit 8, doubled to 16.
     */
    fun add(name: String?, feature: Feature?) {
        val needed = count + 1
        val array = first as Array<Any?>
        val length = array.size
        // Each entry takes two slots: the name followed by the feature.
        var capacity = needed + needed
        if (capacity > length) {
            // capacity turns negative once 2*(count+1) overflows Int.
            if (capacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            var newLength = length + (length shr 1) + 1
            if (newLength < capacity) {
                capacity--
                val highestOneBit = Integer.highestOneBit(capacity)
                newLength = highestOneBit + highestOneBit
            }
            // A newLength that overflowed to negative is clamped to Int.MAX_VALUE.
            first = Arrays.copyOf(array, if (newLength < 0) Int.MAX_VALUE else newLength)
        }
        val entries = first as Array<Any?>
        val size = count
        // Pair i occupies indices 2i and 2i+1.
        val index = size + size
        entries[index] = name
        entries[index + 1] = feature
        count = size + 1
    }

    /**
     * Returns early when the fragment has no activity, since requireActivity would throw
     * otherwise. The dialog cannot be cancelled, so the user must pick cancel or OK; the OK
     * listener gets the fragment.
     */
    override fun onPermissionDenied() {
        val fragment = second as HomeDeviceFragment
        if (fragment.activity == null) {
            return
        }
        val builder = androidx.appcompat.app.AlertDialog.Builder(fragment.requireActivity())
        val title = fragment.getString(R.string.alert_tips)
        builder.setTitle(title)
        builder.setMessage(fragment.getString(R.string.alert_guide_grant_permissions))
        builder.setNegativeButton(fragment.getString(R.string.com_cancel), DialogCancelListener(0))
        builder.setPositiveButton(fragment.getString(R.string.com_ok), DialogConfirmListener(fragment, 1))
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * On grant, continues with the Wi-Fi check for the camera in first, passing count.
     */
    override fun onPermissionGranted() {
        val fragment = second as HomeDeviceFragment
        val info = first as CameraInfo
        fragment.checkWifiAndConnect(count, info)
    }

    /**
     * Kind 1 logs the failed password check and posts a DeferredAction to the UI thread; other
     * kinds log the failed multi-snapshot with count and post the result runnable with the error
     * and flag 1 on the main thread.
     */
    override fun PPFailureError(errorMsg: String?) {
        when (kind) {
            1 -> {
                val activity = second as ConnectDeviceActivity
                Logger2.i(activity.logTag, "--->checkDevicePassword--errorMsg:" + errorMsg)
                activity.runOnUiThread(DeferredAction(this, 1))
            }
            else -> {
                Logger2.i(
                    (second as SnapshotManager).tag,
                    "--->snapshotForMulti--" + count + "--onFailed: " + errorMsg
                )
                FenrofenExecutors.runOnMainThread(SnapshotResultRunnable(this, errorMsg, 1))
            }
        }
    }

    /**
     * Success mirror of PPFailureError: kind 1 hands the password in first and count to a runnable
     * on the UI thread; other kinds post the success message with flag 0. Both runnables receive
     * this, so they can read its slots.
     */
    override fun PPSuccessHandler(successMsg: String?) {
        when (kind) {
            1 -> {
                val activity = second as ConnectDeviceActivity
                CommonHelper.logConcat("--->checkDevicePassword--successMsg: ", successMsg, activity.logTag)
                val password = first as String
                val index = count
                activity.runOnUiThread(TaskRunnable(this, password, index, 6))
            }
            else -> {
                Logger2.i(
                    (second as SnapshotManager).tag,
                    "--->snapshotForMulti--" + count + "--success: " + successMsg
                )
                FenrofenExecutors.runOnMainThread(SnapshotResultRunnable(this, successMsg, 0))
            }
        }
    }

    /**
     * Kinds 4 and 5 advance the guide to step count + 1 unless the guide was skipped. The other
     * kinds show step count at the given view.
     */
    override fun onDismiss() {
        when (kind) {
            4 -> {
                (first as com.binioter.guideview.Guide).dismiss()
                val activity = second as MyLockInfoActivity
                if (!activity.guideSuppressed) {
                    activity.showLockGuide(count + 1)
                }
            }
            5 -> {
                (first as com.binioter.guideview.Guide).dismiss()
                val activity = second as CameraSettingNewActivity
                if (!activity.guideDisabled) {
                    activity.showLockGuide(count + 1)
                }
            }
            7 -> (second as ControlPlayBackCloudFragmentNew).showDeviceGuide(count, first as View)
            11 -> (second as MessageDeviceFragment).showGuide(count, first as View)
            else -> (second as MessageDeviceHistoryFragment).showFilterGuide(count, first as View)
        }
    }

    /**
     * Kind 6 posts a success result like onError2 but without code or message. Other kinds set
     * sleep mode to count on each listed device whose serial number matches the one in first, then
     * repost the same list so observers refresh; nothing is posted when statusData has no value.
     */
    override fun onSuccess() {
        when (kind) {
            6 -> {
                val liveData = (first as SetMultiViewModel).pairConfigLiveData
                val value: Int = count
                val localTag: String = (second as AiModel).localTag
                val data = BaseData<Int>()
                data.setSuccess(true)
                data.setData(value)
                data.setTag(localTag)
                (liveData as androidx.lifecycle.MutableLiveData<Any?>).postValue(data)
            }
            else -> {
                val viewModel = second as DeviceHomeViewModel
                val data = viewModel.statusData.getValue() as ListUpdateData2<*>?
                if (data != null) {
                    for (params in data.getDeviceParamsList()) {
                        if ((first as DeviceParams).getSnNum().equals(params.getSnNum())) {
                            params.setSleepMode(count)
                        }
                    }
                    viewModel.statusData.postValue(data)
                }
            }
        }
    }

    /**
     * Only kind is set; the slots keep null and 0 and flag is not stored.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Differs from the next constructor only in argument order; both put owner in second, target
     * in first and number in count.
     */
    constructor(owner: Any?, number: Int, target: Any?, kind: Int) {
        this.kind = kind
        second = owner
        count = number
        first = target
    }

    constructor(owner: Any?, target: Any?, number: Int, kind: Int) {
        this.kind = kind
        second = owner
        first = target
        count = number
    }

    /**
     * Kind 19 starts with room for four name/feature pairs; other kinds start with an empty
     * synchronized map in first.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> {
                first = arrayOfNulls<Any>(8)
                count = 0
            }
            else -> {
                first = Collections.synchronizedMap(ArrayMap<Any?, Any?>(0))
                count = 0
            }
        }
    }

    /**
     * Builds the kind 18 logger. Prefixes are joined as bracketed, comma-separated text plus a
     * space: x and y give "[x,y] ", none gives an empty prefix. A comma is added only once the
     * builder holds more than the bracket, so an empty first prefix gets no comma after it. The
     * tag must be at most 23 characters.
     */
    constructor(tag: String, prefixes: Array<String>) {
        kind = 18
        val length = prefixes.size
        val prefix: String
        if (length == 0) {
            prefix = ""
        } else {
            val builder = StringBuilder()
            builder.append('[')
            for (i in 0 until length) {
                val part = prefixes[i]
                if (builder.length > 1) {
                    builder.append(",")
                }
                builder.append(part)
            }
            prefix = builder.append("] ").toString()
        }
        second = prefix
        first = tag
        com.google.android.gms.common.internal.Preconditions.checkArgument(
            tag.length <= 23,
            "tag \"%s\" is longer than the %d character maximum",
            tag,
            23
        )
        // Lowest log level enabled for the tag, from VERBOSE (2) up to past ASSERT (7).
        var level = 2
        // Example: a tag enabled from INFO stops at 4; a tag with no level enabled ends at 8.
        while (level <= 7 && !Log.isLoggable(first as String, level)) {
            level++
        }
        count = level
    }

    /**
     * Success of the preceding string request for kinds 24 to 27: issues the controller call in
     * second with count as the new value and the callback in first, which onName also uses on
     * failure.
     */
    override fun onSuccess(result: String?) {
        when (kind) {
            24 -> (second as FenrofenDeviceController).setSleepMode(count, first as SnapshotCallback)
            25 -> (second as SnapshotManager).setSoundLightAlarmEnable(count, first as SnapshotListener)
            26 -> (second as SnapshotManager).setSoundLightType(count, first as SnapshotListener)
            27 -> (second as FenrofenDeviceController).setRelayEnable(count, first as SnapshotCallback)
        }
    }

    /**
     * Kind 2: a three-thread pool in first and the clock in second.
     */
    constructor(clock: RealtimeSinceBootClock) {
        kind = 2
        first = Executors.newFixedThreadPool(3)
        second = clock
    }

    /**
     * Kind 15 cache starts empty with count 0; the sizer measures each stored value.
     */
    constructor(sizer: ValueDescriptor<*>) {
        kind = 15
        second = LinkedHashMap<Any?, Any?>()
        count = 0
        first = sizer
    }

    /**
     * Kind 23: adapter, camera and channel id for the fallback branches of onError2 and
     * onDeviceParams.
     */
    constructor(adapter: CameraListAdapter, info: CameraInfo, channelId: Int) {
        kind = 23
        first = adapter
        second = info
        count = channelId
    }

}
