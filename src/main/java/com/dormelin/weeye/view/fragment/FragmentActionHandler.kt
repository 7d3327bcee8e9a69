/*
 * Routes callbacks from charts, dialogs, list adapters, a playback filter dialog and RxJava
 * sources to one handler method, chosen by the integer kind fixed at construction. Each branch
 * casts target and payload to the types it expects, so a handler only works when its kind matches
 * the interface method that is called. A kind that is not listed falls into the else branch, where
 * the casts fail if the objects are of other types. Most branches write straight into fields of
 * the fragment passed as target. The Rx branches start a request whose callback later pushes
 * results into the given emitter, and apply chains them by building a new kind-14 handler for each
 * CameraInfo.
 */
package com.dormelin.weeye.view.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import com.velrizo.smarteye.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.fenrofen.base.entity.app_bean.LockMqttMessageBean
import com.fenrofen.base.entity.app_bean.VlogListBean
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.sdk.bean.Announcement
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.DevicesWithNewestMsg
import com.fenrofen.sdk.bean.LockControlInfo
import com.fenrofen.sdk.bean.VideoTimeRecord
import com.dormelin.utils.FenrofenFFmpeg
import com.dormelin.utils.FenrofenMediaUtil
import com.dormelin.weeye.bean.CustomerMsgForMultiSelect
import com.dormelin.weeye.bean.DevicesWithNewestMsgForMultiSelect
import com.dormelin.weeye.view.adapter.CustomerMsgAdapter
import com.dormelin.weeye.view.adapter.MultiTypeListAdapter as FeedTypeAdapter
import com.dormelin.weeye.view.adapter.TimeAlbumAdapter as VlogDayAdapter
import app.chart.renderer.MarkerRefresher as MarkerContentListener
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import logging.LogHelper
import app.callback11.DeviceManager as RequestManager
import app.callback11.ApiResponseHandler2 as ResultDispatcher
import sdkcore.ServerConfig
import app.callback11.UserRequestManager
import callbacks.DeleteMessageCallback
import app.util.ChoiceDialogListener
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.DisplayUtils
import app.util.CommonUtils3 as RouteNavigator
import app.util.StorageManager
import app.text2.MiscUtils as StringConcat
import io.reactivex.internal.disposables.DisposableHelper
import app.alarm.ui.FilterConfirmCallback
import app.util.function.Transformer
import app.util.function.ValueConsumer
import app.encoding.StringFormatter
import http.HttpRequest
import app.ui.adapter.OnIndexClickListener
import app.core.GsonUtil as JsonHelper
import io.reactivex.ObservableEmitter
import app.playback.DeviceController2 as PlaybackFilterState
import com.scwang.smart.refresh.layout.constant.RefreshState as RefreshStatus
import httpcallback.ResponseHandler
import io.reactivex.ObservableOnSubscribe
import org.apache.commons.lang3.StringUtils
import app.device.CloudTracker
import app.device.MediaKeys
import app.device.FileLogger
import app.device.SdkUtils

/**
 * Shared callback object; [kind] selects which branch handles a callback and
 * [target] / [payload] carry the objects that branch works on.
 */
class FragmentActionHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any
) : MarkerContentListener, ValueConsumer, ObservableOnSubscribe<Any>,
    ChoiceDialogListener, BaseQuickAdapter.OnItemClickListener, Transformer,
    FilterConfirmCallback, OnIndexClickListener, io.reactivex.functions.Function<Any, Any> {

    /**
     * The owner argument is not stored: only target, payload and kind are kept. apply uses this
     * constructor to build kind-14 handlers, passing an ArrayList as the Serializable payload.
     */
    constructor(
        owner: DeviceHomeViewModel,
        target: Any,
        payload: Serializable,
        kind: Int
    ) : this(kind, target, payload)

    /**
     * Kind 0 formats a point of a day line chart. Any other kind treats target as the week
     * fragment and payload as a BarChart.
     */
    override fun refreshContent(view: TextView, entry: Entry) {
        when (kind) {
            0 -> formatDayMarker(target as LifeReportDayFragment, payload as LineChart, view, entry)
            else -> formatWeekMarker(target as LifeReportWeekFragment, payload as BarChart, view, entry)
        }
    }

    /**
     * Stores the chosen event type, type list and labels in the payload state, then rebuilds the
     * visible list from the fragment's main controller. extraList is never read. The event type
     * used for filtering is read back from fragment.playBackState.mainController, so it matches
     * eventType only when the payload is that same controller.
     */
    override fun onFilterConfirmed(
        eventType: Int,
        typeList: ArrayList<*>,
        extraList: ArrayList<*>,
        labelList: List<*>
    ) {
        val fragment = target as PairSdPlayBackFragment
        val state = payload as PlaybackFilterState
        state.currentIndex2 = eventType
        state.pendingRecords = typeList as ArrayList<Any?>
        state.dateList = labelList as List<Any?>
        val record = fragment.playBackState.mainController
        val curEventType = record.currentIndex2
        FileLogger.debug("wwk", "refreshMsgList curEventType = $curEventType")
        // If the controller has no records (null or empty), filtered stays empty and onListLoaded
        // gets an empty list.
        var filtered = ArrayList<Any?>()
        val records = record.recordList
        if (records != null && !records.isEmpty()) {
            // -1 shows every record, any other value keeps only that record type
            if (curEventType == -1) {
                // The record list itself is passed on, not a copy, so anything done to filtered
                // also affects recordList.
                filtered = records as ArrayList<Any?>
            } else {
                // With curEventType 2 and record types [1, 2, 2], filtered ends up holding the two
                // records of type 2.
                for (i in 0 until records.size) {
                    val item = records[i] as VideoTimeRecord
                    LogHelper.appendAndLog(item.recordType, "wwk", StringBuilder("videoTimeRecord recordType = "))
                    if (item.recordType == curEventType) filtered.add(item)
                }
            }
        }
        // The list is handed over first. The loading dialog is closed only when the activity
        // exists and the dialog is showing.
        fragment.onListLoaded(0, filtered)
        val dialog = fragment.playBackActivity?.loadingDialog
        if (dialog != null && dialog.isShowing) {
            fragment.playBackActivity?.dismissLoading()
        }
    }

    /**
     * Kind 19 switches the feed-type tab. Every other kind treats the index as a tap on a vlog
     * album item.
     */
    override fun onIndexClick(i: Int) {
        when (kind) {
            19 -> onFeedTypeSelected(target as ValviViaFragment, payload as FeedTypeAdapter, i)
            else -> onVlogItemClick(target as ValviViaFragment, payload as VlogDayAdapter, i)
        }
    }

    /**
     * Only kind 7 reacts to the choice. The chosen strings are not read, and other kinds leave the
     * dialog open.
     */
    override fun onChoice(di: DialogInterface, ss: Array<String>) {
        when (kind) {
            7 -> deleteCloudAlarmMessage(target as ControlPlayBackCloudFragmentNew, payload as DeviceAlarmMessage, di)
        }
    }

    /**
     * Each kind starts one asynchronous request whose callback reports to the emitter. Any
     * unlisted kind runs the filtered delete and casts target to MainMsgAlarmFragment_1.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            6 -> fetchWithImage(target as AlarmLoader, payload as String, emitter)
            10 -> submitLists(target as ArrayList<*>, payload as ArrayList<*>, emitter)
            12 -> requestDeviceStatus(target as DeviceHomeViewModel, payload as CameraInfo, emitter)
            13 -> requestServiceStatus(target as ArrayList<*>, payload as String, emitter)
            14 -> requestDeviceParams(target as CameraInfo, payload as ArrayList<*>, emitter)
            16 -> deleteAllDeviceMessages(target as MainMsgAlarmFragment, payload as List<*>, emitter)
            else -> deleteFilteredDeviceMessages(target as MainMsgAlarmFragment_1, payload as List<*>, emitter)
        }
    }

    /**
     * Sets delete flag 2 on the message and builds a one-item id list. The server delete by event
     * time (callback code 28) runs only when the device status evt is at least 1 and the message
     * has an event time. Otherwise the message is only removed locally and the fragment is told at
     * once. The dialog is dismissed right after the request is started, not when it finishes.
     */
    private fun deleteCloudAlarmMessage(fragment: ControlPlayBackCloudFragmentNew, message: DeviceAlarmMessage, dialog: DialogInterface) {
        val controller = fragment.presenter
        message.setDelMsgFlag(2)
        val deleteList = ArrayList<Any?>()
        val timeList = ArrayList<Any?>()
        if (!TextUtils.isEmpty(message.eventTime)) {
            timeList.add(message.eventTime)
        }
        deleteList.add(message.msgID)
        if (controller.deviceMessageStatus.evt >= 1) {
            if (timeList.size > 0) {
                RequestManager.getInstance().deleteEventsByIndex(controller.cameraInfo.deviceID.toString(), timeList, DeleteMessageCallback(fragment, deleteList, message, 28))
            } else {
                controller.onAlarmMessageDeleted(deleteList, message)
                fragment.onDeleteFinished(2)
            }
        } else {
            controller.onAlarmMessageDeleted(deleteList, message)
            fragment.onDeleteFinished(2)
        }
        dialog.dismiss()
    }

    /**
     * If a playable local file is already cached, this opens the album at once. Otherwise it looks
     * at the second "__" segment of the url. Segments containing "vn" or "v2" start a local build
     * on the fragment's executor, and any other segment just opens the album.
     */
    private fun onVlogItemClick(fragment: ValviViaFragment, adapter: VlogDayAdapter, position: Int) {
        // The adapter shows albumList, so a position indexes it.
        val vlog = fragment.albumList[position] as VlogListBean.TimeTrajectoryDTO
        val videoUrl = vlog.url
        val dateMillis = vlog.videoDay
        var localPath = ""
        if (!TextUtils.isEmpty(videoUrl)) {
            // This lookup keys on the serial number and videoDay, while the save-path lookup below
            // keys on the formatted videoDate.
            val cacheKey = StringConcat.concat3("PET_VLOG_VIDEO_PATH", fragment.presenter.cameraInfo.snNum, dateMillis)
            val cached = CloudTracker.defaultStore.decodeString(cacheKey)
            if (!TextUtils.isEmpty(cached) && com.tencent.mm.opensdk.channel.OooO00o_2.OooOo(cached)) {
                localPath = cached!!
            }
        }
        if (localPath.isNotEmpty()) {
            fragment.openPetAlbum(vlog.videoDate.toLong())
            return
        }
        val videoUrl1 = vlog.url
        // Trailing empty parts are dropped. The url needs text after a "__", or segments[1]
        // throws. For "a__vn-x__b" the parts are ["a", "vn-x", "b"] and the second is "vn-x".
        val segments = videoUrl1.split(Regex("__")).dropLastWhile { it.isEmpty() }.toTypedArray()
        val secondSegment = segments[1]
        // only "vn" and "v2" videos have to be built locally before they can be played
        if (StringUtils.contains(secondSegment, "vn") || StringUtils.contains(secondSegment, "v2")) {
            // A nonzero ffmpegHandler means a build is running. Tapping another item shows the
            // wait toast, tapping the item being built does nothing, and both cases return.
            if (fragment.ffmpegHandler != 0L) {
                if (adapter.makingPosition != position) {
                    CommonUtils2.showToast(fragment.getString(R.string.com_wait_vlog_build_tip), true)
                }
                return
            }
            // This records which item is being built and redraws every row so the adapter can show
            // it.
            adapter.makingPosition = position
            adapter.notifyDataSetChanged()
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(vlog.videoDate.toLong())
            val cacheKey = StringConcat.concat3("PET_VLOG_VIDEO_PATH", fragment.presenter.cameraInfo.snNum, ValviViaFragment.formatDateKey(calendar))
            // A cached save path is reused. Without one, a folder named after today's date is
            // created under the vlog cache dir if it is missing, and the path is built from that
            // folder, the serial number, the video's date and ".mp4".
            var savePath = CloudTracker.defaultStore.decodeString(cacheKey)
            if (savePath == null || savePath.length == 0) {
                val dirName = ValviViaFragment.formatDateKey(fragment.todayCalendar)
                val dirPath = StringConcat.concat(StorageManager.getVlogCacheDir(fragment.context), dirName)
                val dir = File(dirPath)
                if (!dir.exists()) dir.mkdirs()
                savePath = androidx.core.provider.OooO0o_2.OooOOO0(dirPath, "/",
                    fragment.presenter.cameraInfo.snNum, ValviViaFragment.formatDateKey(calendar), ".mp4")
            }
            val videoUrl2 = vlog.url
            val dateStr = ValviViaFragment.formatDateKey(calendar)
            val todayStr = ValviViaFragment.formatDateKey(fragment.todayCalendar)
            // The output file goes in the video cache dir, named from the serial number and the
            // video's date. The music file is a fixed name in the storage dir.
            val outPath = com.tencent.mm.opensdk.channel.OooO00o_2.OooOO0(StorageManager.getVideoCacheDir(fragment.context),
                fragment.presenter.cameraInfo.snNum, dateStr, ".mp4")
            val musicPath = StringConcat.concat(StorageManager.getStoragePath(fragment.context), "/pet_vlog_music.mp3")
            val parts = videoUrl2.split(Regex("__")).dropLastWhile { it.isEmpty() }.toTypedArray()
            val parts1 = parts[1]
            // A "vn" video needs no key: any running build handle is read again under the
            // executor's lock and interrupted before the play runnable is queued.
            if (StringUtils.contains(parts1, "vn")) {
                FileLogger.info("vlog----", "\u4e0b\u8f7d----vn")
                synchronized(fragment.executor) {
                    val handle = fragment.ffmpegHandler
                    if (handle != 0L) {
                        FenrofenFFmpeg.sendSignalInterrupt(handle)
                    }
                }
                fragment.executor.execute(ValviViaPlayRunnable(fragment, videoUrl2, dateStr, outPath, musicPath, savePath, todayStr, calendar))
            } else {
                // auth comes from the text before the first "-", minus its first character:
                // "v2-abc" gives "2", so auth is 2. The text "n" or a parse failure gives -1.
                var auth: Int
                try {
                    val authParts = parts1.split(Regex("-")).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val authStr = authParts[0].substring(1)
                    auth = if (!TextUtils.equals("n", authStr)) Integer.parseInt(authStr) else -1
                } catch (e: Exception) {
                    FileLogger.debug("vlog-error", e.message)
                    auth = -1
                }
                var key: String
                var keyMatched = false
                // For "v2" the padded serial number is the key, with no check. If there is no
                // camera info, the method returns with nothing queued.
                if (StringUtils.contains(parts1, "v2")) {
                    FileLogger.info("vlog----", "\u4e0b\u8f7d----v2")
                    if (fragment.presenter.cameraInfo == null) return
                    key = SdkUtils.padTo11Digits(fragment.presenter.cameraInfo.snNum)
                    keyMatched = true
                } else {
                    // The only candidate is the media key derived from the serial number and
                    // extra. When extra is empty there is no candidate, keyMatched stays false,
                    // and nothing is queued.
                    val keyCandidates = HashSet<String>()
                    if (!TextUtils.isEmpty(fragment.presenter.cameraInfo.extra)) {
                        val realExtra = MediaKeys.getMediaKey(fragment.presenter.cameraInfo.snNum,
                            fragment.presenter.cameraInfo.extra)
                        val extra = fragment.presenter.cameraInfo.extra
                        key = ""
                        // The log prints extra but masks the derived key.
                        androidx.core.provider.OooO0o_2.OooOoo0("downloadFile extra=", extra,
                            " realExtra=", "***", "ValviViaFragment")
                        keyCandidates.add(realExtra!!)
                    } else {
                        key = ""
                    }
                    // The check string is the text after the first "-": "v3-abc" gives "abc", so
                    // parts1 needs a "-" here.
                    val checkParts = parts1.split(Regex("-")).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val keyCheckStr = checkParts[1]
                    // A check result of 0 means the candidate matches. If several candidates
                    // matched, the last one checked would win.
                    for (candidate in keyCandidates) {
                        val checkResult = FenrofenMediaUtil.commonCheckMediaPwd(1, keyCheckStr, auth, candidate)
                        com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0o(androidx.camera.camera2.internal.o00O0O_2.OooO("key=",
                            "***", " keyCheckStr=", keyCheckStr, " "), "ValviViaFragment", checkResult)
                        if (FenrofenMediaUtil.commonCheckMediaPwd(1, keyCheckStr, auth, candidate) == 0) {
                            key = candidate
                            keyMatched = true
                        }
                    }
                }
                // "v2" urls use the padded serial number as the key with no check; other urls
                // download only for a matched candidate key.
                if (keyMatched) {
                    // Any running build is interrupted under the executor's lock. The key is then
                    // stored on the fragment before the vlog runnable is queued with auth.
                    synchronized(fragment.executor) {
                        val handle = fragment.ffmpegHandler
                        if (handle != 0L) {
                            FileLogger.info("vlog----", "\u6253\u65ad---$handle")
                            FenrofenFFmpeg.sendSignalInterrupt(fragment.ffmpegHandler)
                        }
                    }
                    fragment.deviceName = key
                    fragment.executor.execute(ValviViaVlogRunnable(fragment, videoUrl2, dateStr, outPath, musicPath, savePath, auth, todayStr, calendar))
                }
            }
        } else {
            // A segment with neither "vn" nor "v2" needs no build, so the album opens straight
            // away.
            fragment.openPetAlbum(vlog.videoDate.toLong())
        }
    }

    /**
     * Taps are ignored while a refresh is running. Otherwise the tab is highlighted, the pet type
     * is mapped from the index, and an automatic refresh runs with new query params built from
     * that type.
     */
    private fun onFeedTypeSelected(fragment: ValviViaFragment, adapter: FeedTypeAdapter, position: Int) {
        if (fragment.binding.smartRefreshLayout.state == RefreshStatus.Refreshing) return
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        // without the third tab, index 2 falls through to the last one
        val index = if (position == 2 && !fragment.hasEatTab) 3 else position
        // An index outside 0 to 3 keeps the current PET_TYPES.
        fragment.PET_TYPES = when (index) {
            0 -> fragment.DEFAULT_PET_TYPE
            1 -> fragment.NORMAL_TYPE
            2 -> fragment.PET_FOOD_TYPE
            3 -> fragment.PET_NORMAL_TYPE
            else -> fragment.PET_TYPES
        }
        fragment.petQueryAlarmParams = AlarmQueryParams(fragment.PET_TYPES)
        fragment.binding.smartRefreshLayout.autoRefresh()
    }

    /**
     * Requests IoT info for both lists in one batch. The result reaches the emitter through the
     * adapter with code 3.
     */
    private fun submitLists(
        firstList: ArrayList<*>,
        secondList: ArrayList<*>,
        emitter: ObservableEmitter<Any>
    ) {
        RequestManager.getInstance().getIotInfoBatch(firstList, secondList, AlarmResultAdapter(emitter, 3))
    }

    /**
     * Collects the deviceID of every selected row. An empty selection emits true at once and sends
     * no request.
     */
    private fun deleteAllDeviceMessages(fragment: MainMsgAlarmFragment, list: List<*>, emitter: ObservableEmitter<Any>) {
        val ids = ArrayList<Any?>()
        for (i in list.indices) {
            val item = list[i] as DevicesWithNewestMsgForMultiSelect
            ids.add((item.data as DevicesWithNewestMsg).deviceID)
        }
        if (ids.size == 0) {
            emitter.onNext(true)
        } else {
            RequestManager.getInstance().deleteAllMessages(ids, AlarmDataCallback(fragment, emitter))
        }
    }

    /**
     * Like the full delete, but skips devices whose newest message has evt 1. For evt values [1,
     * 0, 2] two ids are sent. If none are left, true is emitted with no request.
     */
    private fun deleteFilteredDeviceMessages(fragment: MainMsgAlarmFragment_1, list: List<*>, emitter: ObservableEmitter<Any>) {
        val filtered = ArrayList<Any?>()
        for (i in list.indices) {
            val item = list[i] as DevicesWithNewestMsgForMultiSelect
            val newestMsg = item.data as DevicesWithNewestMsg
            if (newestMsg.evt != 1) filtered.add(newestMsg.deviceID)
        }
        if (filtered.size == 0) {
            emitter.onNext(true)
        } else {
            RequestManager.getInstance().deleteAllMessages(filtered, MainMsgAlarmCallback3(fragment, emitter))
        }
    }

    /**
     * Loads the music list for the camera's deviceID, with the owner passed along. The result
     * reaches the emitter through the adapter with code 2.
     */
    private fun requestDeviceStatus(owner: DeviceHomeViewModel, cameraInfo: CameraInfo, emitter: ObservableEmitter<Any>) {
        val request = RequestManager.getInstance()
        val cancel = AlarmResultAdapter(emitter, 2)
        val deviceId = cameraInfo.deviceID
        RequestManager.getBabyMusicList(deviceId, owner, cancel)
    }

    /**
     * Params come from the user manager (argument 5), and the device ids are added as JSON under
     * "deviceIDList". The request goes to the base url plus the value-added path and is tagged
     * with the device manager. The response passes through the dispatcher (code 4) to a
     * ServiceStatusCallback that holds s and the emitter.
     */
    private fun requestServiceStatus(
        deviceIds: ArrayList<*>,
        s: String,
        emitter: ObservableEmitter<Any>
    ) {
        val manager = RequestManager.getInstance()
        val callback = ServiceStatusCallback(emitter, s)
        val userManager = UserRequestManager.getInstance()
        val params = androidx.core.provider.OooO0o_2.OooOo0(userManager, 5)
        val idsJson = JsonHelper.toJson(deviceIds)
        params.put("deviceIDList", idsJson)
        FileLogger.info("UserRequestManager", "--->getDeviceServiceStatusInfo--deviceID: $idsJson")
        val builder = StringBuilder()
        val url = StringConcat.appendTwo(ServerConfig.baseUrl, "/v1/app/valueAdded/list/info", builder)
        val request = HttpRequest(url)
        request.setParams(androidx.core.provider.OooO0o_2.OooOo00("/v1/app/valueAdded/list/info", request, params))
        request.tag = manager
        request.execute(ResponseHandler(ResultDispatcher(4, userManager, callback)))
    }

    /**
     * Sends the items as an IoT list update for the camera's iotType and serial number.
     * CameraEmitterCallback reports to the emitter. This is the kind-14 branch that apply sets up.
     */
    private fun requestDeviceParams(
        cameraInfo: CameraInfo,
        items: ArrayList<*>,
        emitter: ObservableEmitter<Any>
    ) {
        RequestManager.getInstance()
        val callback = CameraEmitterCallback(emitter, cameraInfo)
        val userManager = UserRequestManager.getInstance()
        val iotType = cameraInfo.iotType
        cameraInfo.awsThingName
        userManager.sendIotListUpdate(cameraInfo, iotType, cameraInfo.snNum, items, null, callback, true)
    }

    /**
     * deviceId is a string that must parse as a long. A non-numeric value makes parseLong throw.
     * Ids above 0 fetch alert messages for the source type and s, and 0 or less reports an error
     * through the emitter.
     */
    private fun fetchWithImage(
        source: AlarmLoader,
        s: String,
        emitter: ObservableEmitter<Any>
    ) {
        val deviceId = source.deviceId
        if (java.lang.Long.parseLong(deviceId) > 0L) {
            val manager = RequestManager.getInstance()
            val parsedId = java.lang.Long.parseLong(deviceId)
            val imageType = source.sourceType
            val callback = ActionCallback(1, source, emitter)
            RequestManager.getAlertMessages(source, parsedId, imageType, s, callback)
        } else {
            StringFormatter.reportError("getWithImage error:deviceID <= 0", emitter)
        }
    }

    /**
     * x = 14.6 rounds to 15, which gives 15 / 12 + 9 = 10 hours and 15 % 12 * 5 = 15 minutes, so
     * "10:15". x = 180 wraps to "00:00". The unit is bpm for the heart-rate chart, rpm for the
     * breathing chart, and empty otherwise.
     */
    private fun formatDayMarker(fragment: LifeReportDayFragment, chart: LineChart, view: TextView, entry: Entry) {
        val round = Math.round(entry.x)
        // every x step is five minutes, counted from 09:00
        val s = String.format(Locale.CHINA, "%02d:%02d", (round / 12 + 9) % 24, round % 12 * 5) + "\n"
        val s2 = Math.round(entry.y).toString()
        val unit = if (chart == fragment.lc_heartrate) {
            "bpm"
        } else if (chart == fragment.lc_breathe) {
            "rpm"
        } else {
            ""
        }
        // Three size spans split the text: the time line at 12sp, the value at 18sp and the unit
        // at 10sp. For "10:15\n", "72" and "bpm" the ranges are 0–6, 6–8 and 8–11. An empty unit
        // gives a zero-length span.
        val string = SpannableString(StringConcat.concat3(s, s2, unit))
        string.setSpan(
            AbsoluteSizeSpan(DisplayUtils.spToPx(fragment.context, 12f)),
            0,
            s.length,
            33
        )
        val valueEnd = s2.length + s.length
        string.setSpan(
            AbsoluteSizeSpan(DisplayUtils.spToPx(fragment.context, 18f)),
            s.length,
            valueEnd,
            33
        )
        string.setSpan(
            AbsoluteSizeSpan(DisplayUtils.spToPx(fragment.context, 10f)),
            valueEnd,
            unit.length + valueEnd,
            33
        )
        view.text = string
    }

    /**
     * The date is the week start plus x days: x = 2 adds 172800000 ms. The bars are stacked, so
     * the minimum is values[0] and the maximum is values[0] + values[1]: [60, 40] shows 60 and
     * 100. Averages come from the label arrays at index x. A chart that matches none of the four
     * branches shows only the date line.
     */
    private fun formatWeekMarker(fragment: LifeReportWeekFragment, chart: BarChart, view: TextView, entry: Entry) {
        val x = Math.round(entry.x)
        val sb = StringBuilder()
        sb.append(SimpleDateFormat("MM.dd", Locale.getDefault()).format(fragment.weekStartMillis + x.toLong() * 86400000))
        sb.append("\n")
        val values = (entry as BarEntry).yVals
        when (chart) {
            fragment.bc_heartrate -> {
                sb.append(fragment.getString(R.string.com_heartrate_min)); sb.append("：")
                sb.append(values[0].toInt())
                sb.append(fragment.getString(R.string.com_times_minute)); sb.append("\n")
                sb.append(fragment.getString(R.string.device_baby_average_heart_rate)); sb.append("：")
                sb.append(fragment.heartrateLabels[x])
                sb.append(fragment.getString(R.string.com_times_minute)); sb.append("\n")
                sb.append(fragment.getString(R.string.com_heartrate_max)); sb.append("：")
                sb.append((values[0] + values[1]).toInt())
                sb.append(fragment.getString(R.string.com_times_minute))
            }
            // The awake, light and deep lines read statusValues, sleepValues and heartrateValues
            // at x, in that order.
            fragment.bc_sleep -> {
                sb.append(fragment.getString(R.string.device_setting_awake)); sb.append("：")
                sb.append(fragment.formatDuration(fragment.statusValues[x])); sb.append("\n")
                sb.append(fragment.getString(R.string.device_setting_light_sleep)); sb.append("：")
                sb.append(fragment.formatDuration(fragment.sleepValues[x])); sb.append("\n")
                sb.append(fragment.getString(R.string.device_setting_deep_sleep)); sb.append("：")
                sb.append(fragment.formatDuration(fragment.heartrateValues[x]))
            }
            fragment.bc_breathe -> {
                sb.append(fragment.getString(R.string.com_breathe_min)); sb.append("：")
                sb.append(values[0].toInt())
                sb.append(fragment.getString(R.string.com_times_minute)); sb.append("\n")
                sb.append(fragment.getString(R.string.com_breathe_avg)); sb.append("：")
                sb.append(fragment.breatheLabels[x])
                sb.append(fragment.getString(R.string.com_times_minute)); sb.append("\n")
                sb.append(fragment.getString(R.string.com_breathe_max)); sb.append("：")
                sb.append((values[0] + values[1]).toInt())
                sb.append(fragment.getString(R.string.com_times_minute))
            }
            // Each of the three counts is shown with the times unit only when it is above 0. Zero
            // or less shows "- -".
            fragment.bc_status -> {
                sb.append(fragment.getString(R.string.com_cry)); sb.append("：")
                if (values[0].toInt() > 0) {
                    sb.append(values[0].toInt()); sb.append(fragment.getString(R.string.com_times))
                } else sb.append("- -")
                sb.append("\n")
                sb.append(fragment.getString(R.string.device_setting_face_down)); sb.append("：")
                if (values[1].toInt() > 0) {
                    sb.append(values[1].toInt()); sb.append(fragment.getString(R.string.com_times))
                } else sb.append("- -")
                sb.append("\n")
                sb.append(fragment.getString(R.string.device_baby_body_move)); sb.append("：")
                if (values[2].toInt() > 0) {
                    sb.append(values[2].toInt()); sb.append(fragment.getString(R.string.com_times))
                } else sb.append("- -")
            }
        }
        view.text = sb
    }

    /**
     * Kinds 3 and 4 show announcements and kind 5 updates the preview lock. Any other kind updates
     * the live lock and casts o to LockMqttMessageBean.
     */
    override fun accept(o: Any?) {
        when (kind) {
            3 -> showAnnouncement(target as MessageSquareFragment, payload as Announcement)
            4 -> showNewAnnouncement(target as NewMsgSquareFragment, payload as Announcement)
            5 -> updatePreviewLockStatus(target as PreviewToolFragment, payload as LockControlInfo, o as LockMqttMessageBean)
            else -> updateLiveLockStatus(target as LockLiveFragment, payload as LockControlInfo, o as LockMqttMessageBean)
        }
    }

    /**
     * Each CameraInfo becomes a deferred Observable backed by a new kind-14 handler with the same
     * items list. Its request starts only when that Observable is subscribed.
     */
    override fun apply(o: Any): Any {
        val owner = target as DeviceHomeViewModel
        val items = payload as ArrayList<*>
        val cameraInfo = o as CameraInfo
        val callback = FragmentActionHandler(owner, cameraInfo, items, 14)
        return io.reactivex.Observable.create(callback)
    }

    /**
     * The new status is set on both the payload's lock and the presenter's current lock, then the
     * presenter's info is replaced by the payload. Only types 1 and 2 update the switch bar and
     * its text. Other types change state only.
     */
    private fun updateLiveLockStatus(fragment: LockLiveFragment, lockInfo: LockControlInfo, message: LockMqttMessageBean) {
        val messageType = message.messageType
        val type: Int = messageType
        lockInfo.lock.setStatus(messageType)
        fragment.presenter.lockControlInfo.lock.setStatus(messageType)
        fragment.presenter.lockControlInfo = lockInfo
        if (type == 1 || type == 2) {
            fragment.lockSwitchBar.setSwitchResult(type)
            fragment.lockSwitchText.text = fragment.getLockButtonText(type)
        }
    }

    /**
     * The announcement shows only strictly between start and end, so now == start hides it. When
     * hidden, the announcement timer is also disposed.
     */
    private fun showAnnouncement(fragment: MessageSquareFragment, announcement: Announcement) {
        val now = System.currentTimeMillis()
        if (now < announcement.end && now > announcement.start) {
            fragment.announcementLayout.visibility = View.VISIBLE
            fragment.announcementShown = true
            fragment.announcementTv.text = announcement.announcementContent
        } else {
            fragment.hideAnnouncement()
            val timer = fragment.announcementTimer
            DisposableHelper.dispose(timer)
        }
    }

    /**
     * Same status update as the live screen, applied to toolData. For types 1 and 2 only the
     * switch result is updated, with no text change.
     */
    private fun updatePreviewLockStatus(fragment: PreviewToolFragment, lockInfo: LockControlInfo, message: LockMqttMessageBean) {
        val messageType = message.messageType
        val type: Int = messageType
        lockInfo.lock.setStatus(messageType)
        fragment.toolData.lockControlInfo.lock.setStatus(messageType)
        fragment.toolData.lockControlInfo = lockInfo
        if (type == 1 || type == 2) {
            fragment.btn_lock_switch.setSwitchResult(type)
        }
    }

    /**
     * Same time-window rule as the message square, but outside the window this disposes
     * backSubscription.
     */
    private fun showNewAnnouncement(fragment: NewMsgSquareFragment, announcement: Announcement) {
        val now = System.currentTimeMillis()
        if (now < announcement.end && now > announcement.start) {
            fragment.announcementLayout.visibility = View.VISIBLE
            fragment.announcementShown = true
            fragment.announcementTv.text = announcement.announcementContent
        } else {
            fragment.hideAnnouncement()
            val timer = fragment.backSubscription
            DisposableHelper.dispose(timer)
        }
    }

    /**
     * Taps are ignored while the adapter is in selection mode. Otherwise this opens the web view
     * with a customer-service url built from the work order, the customer number and the mqtt
     * flag. It then clears the tapped row's red dot and tells the fragment whether any row in the
     * payload list still has one.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = target as CustomerServiceMsgFragment
        val msgList = payload as List<*>
        if ((adapter as CustomerMsgAdapter).isSelected()) return
        val item = adapter.getItem(position) as CustomerMsgForMultiSelect
        val customerMsg = item.data
        val bundle = Bundle()
        bundle.putString(
            "WEBVIEW_FILENAME",
            CommonUtils.buildCustomerServiceUrl(
                fragment.hostActivity,
                customerMsg.workOrderNo,
                customerMsg.customerNo,
                customerMsg.isMqtt
            )
        )
        bundle.putString("WEBVIEW_TITLE", fragment.hostActivity.getString(R.string.com_customer_service))
        bundle.putInt("WEBVIEW_TYPE", 1)
        bundle.putInt("WEBVIEW_SHOW_TYPE", 100)
        bundle.putInt("KEY_CUS_CLOUDTYPE", Integer.valueOf(customerMsg.cloudType))
        RouteNavigator.navigateWithBundle(bundle, "/app/activity/webview")
        customerMsg.setShowRedDot(false)
        view.findViewById<View>(R.id.v_red_dot).visibility = View.GONE
        var hasUnread = false
        for (j in msgList.indices) {
            if ((msgList[j] as CustomerMsgForMultiSelect).data.isShowRedDot) {
                hasUnread = true
                break
            }
        }
        fragment.updateRedDot(hasUnread)
    }
}
