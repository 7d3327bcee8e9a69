/*
 * Shows one device's alarm messages for a chosen day. The screen has a horizontal day strip, a
 * calendar dialog, chips for event-type, AI and custom-AI filters, and an edit mode for selecting,
 * marking read and deleting messages. AlertMessagePresenter is created in onCreateView and holds
 * the message adapter, camera info, device status, filters, page and loader. The fragment asks it
 * to load through applyFilter and loadMessages, and results come back through the overridden view
 * callbacks such as onStateChanged, onItemsLoaded, onCapabilityStatus and onAiSummary. RxBus
 * subscriptions made in onViewCreated are disposed in onDestroy. onDetach releases the presenter's
 * loader and cancels the HTTP requests tagged with the DeviceManager instance.
 */
package com.dormelin.weeye.view.fragment

import com.dormelin.weeye.view.pop.ButtonPopupWindow
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.binioter.guideview.GuideBuilder
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ChimeClickListener as CameraSettingItemHost
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.view.FlowLayout
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.loadmore.SimpleLoadMoreView
import com.fenrofen.base.view.widget.CalendarDialog
import com.fenrofen.base.view.widget.MessageDialog as TipsDialog
import com.fenrofen.sdk.bean.AiCapabilityStatus
import com.fenrofen.sdk.bean.AiSummary
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.DeviceMessageStatus
import com.fenrofen.sdk.bean.DeviceParams
import com.dormelin.ppsplayer.fenrofenIot
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity
import com.dormelin.weeye.view.activity.device.CloudShortVideoActivity
import com.dormelin.weeye.view.adapter.CalendarDayAdapter as DayAdapter
import com.dormelin.weeye.view.pop.MessagePopup
import app.cache2.EventReporter
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.ConfigUtils
import app.util.DisplayUtils
import app.util.SettingsStore
import com.fenrofen.base.common.RxEvent.RefreshMsgList as AlarmMessageEvent
import com.fenrofen.base.common.RxEvent.ShowNewCloudMessageGuide as CloudGuideEvent
import app.AppSession as DeviceCache
import app.TextHolderD as DeviceMessageEvent
import com.fenrofen.base.common.RxBus
import app.util5.BatteryTask
import app.device.CameraInfoUtils as DeviceUtils
import app.device.SdkUtils as IotUtils
import app.device.FileLogger as Logger
import app.device.PreferenceStore as Prefs
import com.fenrofen.base.util.db.AlertMsgDb as AlarmDbHelper
import com.fenrofen.sdk.FenrofenDeviceController as DeviceController
import app.callback11.DeviceManager
import app.callback11.FenrofenIotManager as IotManager
import app.callback11.UserRequestManager as SdkManager
import tools.DeviceUtils as Disposer
import app.core.AiFeatureHelper as AiFeatureUtils
import app.core.ScreenSize as ScreenInfo
import helpers.ObjectHelper as EventCallbacks
import app.guide.GuideCameraPage
import app.guide.GuideLayoutFactory
import http.HttpRequestBase
import com.dormelin.weeye.view.fragment.HumanToggleClickListener as ScrollToDayRunnable
import app.alarm.ui.MessageTypeSelectDialog
import app.alarm.ui.FilterBounds
import app.alarm.ui.FilterOption
import subscribers.EventSubscriber
import app.zaldavo.AlertMessagePresenter
import app.zaldavo.HuntingPreviewView
import pulltorefresh.PullMode as RefreshMode
import app.dispatch2.UiUpdateRunnable
import app.adddevice.BackgroundJobTask
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.Locale

/**
 * 設備消息
 */
open class MessageDeviceFragment : BaseRecyclerFragment<DeviceAlarmMessage>(), HuntingPreviewView,
    BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.tv_all_call)
    lateinit var allCallTv: TextView
    @BindView(R.id.v1)
    lateinit var indicatorAllCall: View
    @BindView(R.id.tv_missed_call)
    lateinit var missedCallTv: TextView
    @BindView(R.id.v2)
    lateinit var indicatorMissedCall: View
    var rootView: View? = null
    @BindView(R.id.bottom_view)
    lateinit var bottomView: View
    @BindView(R.id.iv_back)
    lateinit var backIv: ImageView
    @BindView(R.id.edit)
    lateinit var editTv: ImageView
    @BindView(R.id.select_all)
    lateinit var selectAllTv: TextView
    @BindView(R.id.title)
    lateinit var titleTv: TextView
    @BindView(R.id.btn_delete)
    lateinit var btn_delete: View
    @BindView(R.id.ll_lock_log_delete)
    lateinit var ll_lock_log_delete: LinearLayout
    @BindView(R.id.tv_lock_log_delete)
    lateinit var tv_lock_log_delete: TextView
    @BindView(R.id.pps_message_mark_btn)
    lateinit var pps_message_mark_btn: TextView
    @BindView(R.id.selected_count)
    lateinit var selectedCountTv: TextView
    @BindView(R.id.v_call)
    lateinit var callV: View
    @BindView(R.id.cancel)
    lateinit var cancelTv: TextView
    @BindView(R.id.pull_to_refresh_view)
    @JvmField
    var mPullToRefreshListView: PullToRefreshRecyclerView? = null
    /**
     * [设备消息]过滤器
     */
    @BindView(R.id.fl_filter)
    lateinit var flFilter: FlowLayout
    /**
     * 头部
     */
    @BindView(R.id.layoutEditStatus)
    lateinit var layoutEditStatus: View
    /**
     * 日期
     */
    @BindView(R.id.ll)
    lateinit var layoutDate: View
    @BindView(R.id.rv_day)
    lateinit var dayRecyclerView: RecyclerView
    @BindView(R.id.swipe_refresh_layout)
    lateinit var refreshLayout: SwipeRefreshLayout
    @BindView(R.id.iv_submit)
    @JvmField
    var ivSubmit: ImageView? = null
    /**
     * Adapter of the horizontal day strip; it gets its marked days from onListLoaded, its event
     * dates from onItemsLoaded and its selected position from onViewCreated and onDateSelected.
     */
    var dayAdapter: DayAdapter? = null
    /**
     * The selected day, created in onViewCreated; the same Calendar object is handed to the day
     * adapter and to messagePresenter.calendar, so changing its time changes the day the presenter
     * loads.
     */
    var calendar: Calendar? = null
    @BindView(R.id.date_title)
    lateinit var dateTitle: TextView
    lateinit var messagePresenter: AlertMessagePresenter
    /**
     * True while every row carries delete flag 2; toggled by the select-all button and set by
     * onItemClicked when the adapter reports all rows selected.
     */
    var isAllSelected: Boolean = false
    /**
     * Edit mode is entered only through switchEditMode and left only through exitEditMode, which
     * keep the toolbar, the adapter flags and refresh enablement in step with this flag.
     */
    var isEditMode: Boolean = false
    /**
     * Number of rows with delete flag 2; kept in step by onItemClicked and the select-all branch
     * of onClick, and shown by updateSelectedCount.
     */
    var selectedCount = 0
    /**
     * Subscriptions to the RxBus message, alarm-refresh and sticky cloud-guide events; any old
     * ones are disposed before new ones are made in onViewCreated, and all three are disposed
     * again in onDestroy.
     */
    var msgSubscription: EventSubscriber? = null
    var filterView: View? = null
    var alarmSubscription: EventSubscriber? = null
    var aiSubscription: EventSubscriber? = null
    /**
     * Set by optimizeRecordDuration when it lowers the SD recording duration by one option.
     */
    var isDurationOptimized = false
    var msgTypeDialog: MessageTypeSelectDialog? = null
    var dateDialog: CalendarDialog? = null
    var playController: MessagePopup? = null
    var pendingFlag: Boolean = false
    var deleteDialog: TipsDialog? = null
    var tipsDialog: TipsDialog? = null
    /** The one-click optimisation dialog, built once by FragmentTaskRunnable and shown again after. */
    var optimizationDialog: android.app.Dialog? = null

    /**
     * Device id used as the key for SettingsStore's dialog-shown flag and show time in onEmpty.
     */
    var shareDeviceId: String? = null
    /**
     * Its sdRecordType is sent with the new duration in optimizeRecordDuration; while it is null
     * that method returns without sending anything.
     */
    var deviceParams: DeviceParams? = null
    /**
     * Makes onRefreshStart act once per fragment instance.
     */
    var firstShowDone: Boolean = false

    @BindView(R.id.layout_ai_search)
    lateinit var layout_ai_search: ConstraintLayout
    @BindView(R.id.layout_ai_summary)
    @JvmField
    var layout_ai_summary: View? = null
    @BindView(R.id.layout_ai_description)
    lateinit var layout_ai_description: View
    @BindView(R.id.layout_custom_ai)
    lateinit var layout_custom_ai: View
    @BindView(R.id.unlock_custom_ai)
    lateinit var unlock_custom_ai: ImageView
    @BindView(R.id.unlock_ai_summary)
    lateinit var unlock_ai_summary: ImageView
    @BindView(R.id.unlock_ai_search)
    lateinit var unlock_ai_search: ImageView
    @BindView(R.id.unlock_ai_description)
    lateinit var unlock_ai_description: ImageView
    @BindView(R.id.layoutAiSummaryDes)
    @JvmField
    var layoutAiSummaryDes: View? = null
    @BindView(R.id.ivAiSummaryDelete)
    @JvmField
    var ivAiSummaryDelete: ImageView? = null
    @BindView(R.id.ll_select_msg_type)
    lateinit var ll_select_msg_type: View

    @BindView(R.id.guide_view3)
    lateinit var guide_view3: View

    @BindView(R.id.iv_custom_ai)
    lateinit var iv_custom_ai: ImageView
    @BindView(R.id.iv_ai_summary)
    lateinit var iv_ai_summary: ImageView
    @BindView(R.id.tvAiSummary)
    lateinit var tvAiSummary: TextView

    // The AI summary's copy popup, built on the first long press of iv_ai_summary
    // (AiSummaryLongClickListener) and reused after that.
    @JvmField
    var summaryPopup: ButtonPopupWindow? = null

    // Set once the AI description guide has been shown on this screen (RecyclerLayoutGuideListener).
    @JvmField
    var aiGuideShown = false
    @BindView(R.id.tv_msg_type)
    lateinit var msgTypeTv: TextView
    @BindView(R.id.beta_custom_ai)
    lateinit var beta_custom_ai: ImageView
    @BindView(R.id.beta_ai_summary)
    lateinit var beta_ai_summary: ImageView
    @BindView(R.id.beta_ai_search)
    lateinit var beta_ai_search: ImageView
    @BindView(R.id.beta_ai_description)
    lateinit var beta_ai_description: ImageView
    @BindView(R.id.iv_ai_description)
    lateinit var iv_ai_description: ImageView
    /**
     * Date strings from the last onItemsLoaded call; onSelectDateClick merges them into the
     * calendar dialog's marked dates.
     */
    var messageList: List<*>? = null

    /**
     * Row opened most recently by onProgress; onResume redraws it so a read state set while
     * playback was open shows in the list. It stays -1 until a row is opened.
     */
    var lastClickedPosition = -1
    /**
     * Set when the first refresh starts and cleared by hideLoading.
     */
    var needsRefresh = true
    /**
     * When summaryHidden is set, onAiSummary hides the summary description and records that in
     * summaryDesHidden.
     */
    var summaryHidden = false
    var summaryDesHidden = false
    /**
     * Set once onCapabilityStatus sees the video-description summary capability.
     */
    var aiSummarySupported = false

    // 控制AI总结功能是否启用 - 设为true启用，false禁用
    val aiSummaryEnabled = true
    /**
     * The adapter's load-more status saved by switchEditMode when edit mode is entered.
     */
    var loadMoreStatus: Int = 0

    /**
     * Main-looper handler; setRefreshEnabled posts its delayed re-enable through it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Dialog listeners made once and reused: confirmListener is the OK action of the delete
     * confirmation and cancelListener its cancel action.
     */
    val dialogListener = MessageDeviceDialogListener(this, 0)
    val confirmListener = MessageDeviceDialogListener(this, 1)
    val cancelListener = DialogDismissListener(27)

    /**
     * Opens playback for the tapped row and marks it read. For an NVR channel it first swaps in
     * the matching channel object from the cached device list. The "type" extra and the target
     * route then depend on the alert type, cloud state and whether the camera needs waking.
     * Finally it records the position for onResume and saves the read flag in the alert database.
     */
    override fun onProgress(position: Int, count: Long) {
        val msg = adapterData[position] as DeviceAlarmMessage
        var deviceInfo: CameraInfo = messagePresenter.cameraInfo
        if (deviceInfo.nvrChannelId > 0) {
            val nvrChannelId = deviceInfo.nvrChannelId
            val deviceList = DeviceCache.getInstance().deviceList
            var relaySession: CameraInfo? = null
            if (!deviceList.isEmpty()) {
                // No break: if several cached devices or channels match, the last match wins. If
                // none match, the presenter's camera info is kept.
                for (info in deviceList as ArrayList<CameraInfo>) {
                    if (info.deviceID == deviceInfo.deviceID && !info.nvrChannelList.isEmpty()) {
                        for (channel in info.nvrChannelList) {
                            if (channel.nvrChannelId == nvrChannelId) {
                                relaySession = channel
                            }
                        }
                    }
                }
            }
            if (relaySession != null) {
                deviceInfo = relaySession
            }
        }

        val intent = Bundle()
        val baseInfo: BaseDeviceInfo? = messagePresenter.cameraInfo
        var needShowPlaybackLoading = false
        // A non-empty msc on the presenter's camera selects the pair playback route and changes
        // the type values the branches below pick.
        val needWake = baseInfo != null && !TextUtils.isEmpty(baseInfo.msc)
        val alertType = msg.imageAlertType
        // Alert type 61 on a master device always gets type 2, before any cloud condition is
        // checked.
        if (61 == alertType && deviceInfo.isMaster) {
            intent.putInt("type", 2)
        } else if (deviceInfo.cst > 0 && deviceInfo.cloudStatus == 3
            && !deviceInfo.isAsFriend
            || messagePresenter.deviceStatus.evt >= 1 && !deviceInfo.isAsFriend
            && deviceInfo.cloudEndTime > System.currentTimeMillis()
        ) {
            // The cloud case also publishes the resolved device, which may be the NVR channel, as
            // DeviceManager's current camera.
            DeviceManager.getInstance().cameraInfo = deviceInfo
            intent.putInt("type", if (needWake) 1 else 2)
        } else if (deviceInfo.cloudStatus != 3 && !DeviceUtils.hasCloudStorage(deviceInfo)) {
            intent.putInt("type", if (needWake) 1 else 2)
        } else {
            // The remaining case lowers type by one compared with the branches above (0 or 1
            // instead of 1 or 2). Device types 4 and 5 with no relay licence get a remote wake-up
            // request here, and needShowPlaybackLoading turns on the IoT wake further down.
            intent.putInt("type", if (needWake) 0 else 1)
            if (deviceInfo.relayLicenseID.isEmpty()
                && (deviceInfo.devTypeID == 4 || deviceInfo.devTypeID == 5)
            ) {
                DeviceManager.getInstance().remoteWakeUp(messagePresenter.cameraInfo.deviceID, BatteryTask(20))
            }
            needShowPlaybackLoading = true
        }

        // Device type 20 gets an explicit null LOCK_CONTROL_INFO entry.
        if (deviceInfo.devTypeID == 20) {
            intent.putSerializable("LOCK_CONTROL_INFO", null)
        }

        intent.putLong("historyEventEnable", count)
        intent.putBoolean("isFromMessage", true)
        intent.putString("time", msg.createDate)
        intent.putSerializable("cameraInfo", deviceInfo)
        CommonUtils3.navigateWithBundle(
            intent,
            if (needWake) "/app/device/pair/PairVideoPlayBackActivity" else "/app/device/single/video/activity"
        )
        msg.setIsRead("Y")
        // IoT wake is sent only when the last branch above was taken and the device is a
        // power-managed iotType 3 device; the serial is normalised before it is sent.
        if (needShowPlaybackLoading && deviceInfo.iotType == 3 && DeviceUtils.isPowerManaged(deviceInfo)) {
            IotManager.getInstance()
            val deviceId = deviceInfo.snNum
            fenrofenIot.getInstance().iotAwakeDevice(IotUtils.normalizeSerial(deviceId))
        }
        lastClickedPosition = position
        val presenter = messagePresenter
        // The alert database is fetched lazily on the first open, so the read flag is written both
        // to the in-memory message and to storage.
        if (presenter.alertDatabase == null) {
            presenter.alertDatabase = AlarmDbHelper.getInstance(presenter.context)
        }
        presenter.alertDatabase.updateAlertMsgIsRead(msg.msgID)
    }

    /**
     * Opens the cloud short-video screen for the tapped row, passing its video URL list, duration,
     * message and camera info.
     */
    override fun onChannelChanged(position: Int) {
        val msg = adapterData[position] as DeviceAlarmMessage

        val url = msg.videoUrl
        val videoDuration = msg.videoDuration
        val cameraInfo = messagePresenter.cameraInfo
        val intent = Intent()
        intent.setClass(activity!!, CloudShortVideoActivity::class.java)
        val bundle = Bundle()
        bundle.putString("time", msg.createDate)
        bundle.putSerializable("cameraInfo", cameraInfo)
        bundle.putSerializable("videoInfoList", url as Serializable)
        bundle.putSerializable("deviceAlarmMessage", msg)
        bundle.putInt("videoDuration", videoDuration)
        // Cloud service counts as enabled only while cloudEndTime is later than now.
        bundle.putBoolean(
            "isCloudServiceEnable",
            cameraInfo.cloudEndTime > System.currentTimeMillis()
        )
        // Rows after the first are always cached. The newest row (position 0) is cached only once
        // it is more than 60 seconds old: a message created 30 s ago gives time 30 and false, and
        // one created 90 s ago gives true.
        if (position > 0) {
            bundle.putBoolean("isNeedCache", true)
        } else {
            val time: Long = CommonUtils2.secondsSince(msg.createDate)
            Logger.log("diffTime", "$time")
            bundle.putBoolean("isNeedCache", time > 60L)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Keeps the event date list for the calendar dialog and passes it to the day adapter as a set.
     * Duplicates collapse, and null becomes an empty set.
     */
    override fun onItemsLoaded(eventTypeSelectList: List<*>?) {
        this.messageList = eventTypeSelectList

        val adapter = dayAdapter!!
        if (eventTypeSelectList == null) {
            adapter.eventDates = Collections.EMPTY_SET as Set<String>
        } else {
            adapter.eventDates = HashSet(eventTypeSelectList) as Set<String>
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Ends both the pull-to-refresh and the swipe spinner. A failed load is reported to the
     * adapter before an ended or completed one, so needAbort wins even when end is also true.
     */
    override fun onStateChanged(hasValue: Boolean, needAbort: Boolean, end: Boolean) {
        mPullToRefreshListView!!.onRefreshComplete()
        if (needAbort) {
            messagePresenter.messageAdapter.loadMoreFail()
        } else if (end) {
            messagePresenter.messageAdapter.loadMoreEnd()
        } else {
            messagePresenter.messageAdapter.loadMoreComplete()
        }
        refreshLayout.isRefreshing = false
    }

    /**
     * Applies a filter-enable result. It is ignored when the fragment is not attached or the list
     * is a lock log. The filter view's visibility changes only when it differs. Then the cloud
     * button is re-evaluated, the type dialog gets the device id and the unread count is reloaded.
     */
    override fun onEnableChanged(enabled: Boolean) {
        if (!isAdded || isDetached || messagePresenter.isLockLog) {
            return
        }
        val view = filterView
        if (view != null) {
            val visibility = if (enabled) View.VISIBLE else View.GONE
            if (view.visibility != visibility) {
                filterView!!.visibility = visibility
            }
        }
        updateSubmitButton(true)
        val camera: BaseDeviceInfo? = messagePresenter.cameraInfo
        if (camera != null) {
            val dialog = msgTypeDialog
            dialog?.setDeviceId(camera.deviceID)
        }
        messagePresenter.loadUnreadCount()
    }

    /**
     * Only clears needsRefresh; the spinners are stopped in onStateChanged.
     */
    override fun hideLoading() {
        needsRefresh = false
    }

    /**
     * Stops the progress dialog and shows the failure toast; the first getString result is not
     * used.
     */
    override fun showLoadError() {
        getString(R.string.toast_wait)
        stopProgressDialog()
        showToast(getString(R.string.toast_fail))
    }

    /**
     * Shows the empty state, with the lock-log text when the list is a lock log, and hides the
     * edit button, since an empty list has nothing to edit. setLoadMoreMode(0) also takes the
     * adapter out of edit mode.
     */
    override fun onPause2() {
        if (!isAdded) {
            return
        }
        val text: String = getEmptyText()
        val helper = adapterHelper
        helper.setLoading(false)
        helper.setEmptyText(true, text, helper.emptyIcon)
        hideProgressDialog()
        editTv.visibility = View.GONE
        setLoadMoreMode(0)
    }

    /**
     * Brings the edit button back unless select-all is visible, which is the case only while edit
     * mode is on.
     */
    override fun onResume3() {
        if (selectAllTv.visibility == View.VISIBLE) {
            return
        }
        editTv.visibility = View.VISIBLE
    }

    /**
     * Toggles one row's selection. Delete flag 1 becomes 2 (selected icon, count up) and anything
     * else becomes 1 (unselected icon, count down). If the adapter then reports every row
     * selected, select-all is switched on, all flags are set to 2 and the count is reset to
     * dataCount. With 3 rows and 2 selected, tapping the third brings the count to 3 and switches
     * select-all on.
     */
    override fun onItemClicked(position: Int, view: View) {
        val selectImg = view.findViewById<ImageView>(R.id.select_img)
        val selectImgLockLog = view.findViewById<ImageView>(R.id.select_img_lock_log)
        val msg = adapterData[position] as DeviceAlarmMessage
        if (msg.delMsgFlag == 1) {
            selectImg.setImageResource(R.drawable.ic_mode_selected)
            selectImgLockLog.setImageResource(R.drawable.ic_mode_selected)
            msg.setDelMsgFlag(2)
            selectedCount++
        } else {
            msg.setDelMsgFlag(1)
            selectImg.setImageResource(R.drawable.ic_mode_select)
            selectImgLockLog.setImageResource(R.drawable.ic_mode_select)
            selectedCount--
        }

        updateSelectedCount()
        if (!messagePresenter.messageAdapter.isAllSelected()) {
            isAllSelected = false
            selectAllTv.setText(R.string.com_select_all)
            return
        }
        isAllSelected = true
        messagePresenter.messageAdapter.setAllDelFlag(2)
        selectAllTv.setText(R.string.msg_alarm_detail_unselect_all)
        selectedCount = messagePresenter.messageAdapter.dataCount
    }

    /**
     * Runs after a successful delete. Level 1 starts a background task, leaves edit mode through
     * switchEditMode and reloads. Any other level leaves edit mode as a user action and reloads.
     * The edit button is hidden only when the list was empty before the reload.
     */
    override fun onPosition(level: Int) {
        getString(R.string.toast_wait)
        stopProgressDialog()
        showToast(getString(R.string.toast_delete_success))
        if (level == 1) {
            BackgroundJobTask(this, 3).execute()
            this.switchEditMode(false)
            onRefresh()
            return
        }
        exitEditMode(true)
        val list = adapterData
        if (list != null && list.size > 0) {
            hideLoading2()
            onRefresh()
            return
        }
        hideLoading2()
        onRefresh()
        editTv.visibility = View.GONE
    }

    override fun refresh() {
        hideLoading2()
        onRefresh()
    }

    /**
     * Moves the shared calendar to the picked date and reselects its day in the strip, using a
     * 0-based index, so the 15th becomes position 14. The scroll is posted 50 ms after
     * notifyDataSetChanged. Edit mode is left so selections do not carry over to another day, and
     * then the day is reloaded.
     */
    override fun onDateSelected(date: Date) {
        calendar!!.time = date
        dayAdapter!!.displayedMonth = calendar
        val day = calendar!!.get(Calendar.DAY_OF_MONTH) - 1
        val adapter = dayAdapter!!
        adapter.selectedPosition = day
        adapter.notifyDataSetChanged()
        dayRecyclerView.postDelayed(ScrollToDayRunnable(this, day, 0), 50)
        updateDateTitle(calendar)
        if (isEditMode) {
            this.switchEditMode(false)
        }
        messagePresenter.calendar = calendar
        refreshData()
        messagePresenter.loadMessages()
    }

    /**
     * Applies the AI capability result, for master devices only. A device with ai <= 0 hides all
     * four AI entries and turns custom AI off. Otherwise features 0 to 3 (search, custom,
     * description, summary) are shown or hidden one by one. Then each feature's lock icon,
     * per-user preference and click listener is set from the capability tags.
     */
    override fun onCapabilityStatus(aiCapabilityStatus: AiCapabilityStatus) {
        val cameraInfo = messagePresenter.cameraInfo
        if (cameraInfo == null || !cameraInfo.isMaster) {
            return
        }
        val baseInfo: BaseDeviceInfo? = messagePresenter.cameraInfo
        if (baseInfo == null || baseInfo.ai <= 0) {
            layout_ai_search.visibility = View.GONE
            layout_custom_ai.visibility = View.GONE
            layout_ai_description.visibility = View.GONE
            layout_ai_summary!!.visibility = View.GONE
            AiFeatureUtils.setCustomAiEnabled(messagePresenter.cameraInfo.deviceID, false)
            return
        }
        if (AiFeatureUtils.isAiFeatureSupported(0, messagePresenter.cameraInfo, aiCapabilityStatus)) {
            layout_ai_search.visibility = View.VISIBLE
        } else {
            layout_ai_search.visibility = View.GONE
        }

        if (AiFeatureUtils.isAiFeatureSupported(1, messagePresenter.cameraInfo, aiCapabilityStatus)) {
            layout_custom_ai.visibility = View.VISIBLE
            AiFeatureUtils.setCustomAiEnabled(messagePresenter.cameraInfo.deviceID, true)
        } else {
            layout_custom_ai.visibility = View.GONE
            AiFeatureUtils.setCustomAiEnabled(messagePresenter.cameraInfo.deviceID, false)
        }

        if (AiFeatureUtils.isAiFeatureSupported(2, messagePresenter.cameraInfo, aiCapabilityStatus)) {
            layout_ai_description.visibility = View.VISIBLE
        } else {
            layout_ai_description.visibility = View.GONE
        }

        if (AiFeatureUtils.isAiFeatureSupported(3, messagePresenter.cameraInfo, aiCapabilityStatus)) {
            layout_ai_summary!!.visibility = View.VISIBLE
        } else {
            layout_ai_summary!!.visibility = View.GONE
        }

        if (aiCapabilityStatus.isAiCustomAvailableTag) {
            unlock_custom_ai.visibility = View.GONE
            iv_custom_ai.setImageResource(R.drawable.icon_custom_ai)
            val deviceId = messagePresenter.cameraInfo.deviceID
            // Per-user, per-device flag that records whether the custom AI entry was last shown
            // locked.
            Prefs.putBoolean(CommonUtils2.prefixWithUserId(deviceId) + "show_custom_ai_lock", false)
        } else {
            unlock_custom_ai.visibility = View.VISIBLE
            iv_custom_ai.setImageResource(R.mipmap.ic_custom_ai_message)
            val deviceId = messagePresenter.cameraInfo.deviceID
            Prefs.putBoolean(CommonUtils2.prefixWithUserId(deviceId) + "show_custom_ai_lock", true)
        }

        // With summary support, the summary is refreshed with no data. isDefault is true only when
        // the selected day is today, so today shows the "no summary today" text, and any other day
        // makes onAiSummary ask the presenter for that day's events.
        if (aiCapabilityStatus.isVideoDescSummaryTag) {
            aiSummarySupported = true
            unlock_ai_summary.visibility = View.GONE
            onAiSummary(null, CommonUtils.isSameDay(calendar!!.time.time))
            EventReporter.reportDevSeltypeFrom(2, 4, "" + messagePresenter.deviceStatus.deviceID)
        } else {
            unlock_ai_summary.visibility = View.VISIBLE
        }
        if (aiCapabilityStatus.isAiSearchTag) {
            unlock_ai_search.visibility = View.GONE
            EventReporter.reportDevFrom(2, 4, "" + messagePresenter.deviceStatus.deviceID)
        } else {
            unlock_ai_search.visibility = View.VISIBLE
        }

        if (aiCapabilityStatus.isVideoDescTag) {
            unlock_ai_description.visibility = View.GONE
            // The on/off icon follows a per-user "close_ai_description" preference. When the
            // description feature is not available, that preference is reset to false and the off
            // icon is shown.
            val isAiDescriptionClosed = Prefs.getBoolean(
                CommonUtils2.prefixWithUserId("close_ai_description" + messagePresenter.deviceStatus.deviceID)
            )
            if (isAiDescriptionClosed) {
                iv_ai_description.setImageResource(R.mipmap.ic_ai_description_off)
            } else {
                iv_ai_description.setImageResource(R.mipmap.ic_ai_description_on)
            }
        } else {
            iv_ai_description.setImageResource(R.mipmap.ic_ai_description_off)
            unlock_ai_description.visibility = View.VISIBLE
            Prefs.putBoolean(
                CommonUtils2.prefixWithUserId("close_ai_description" + messagePresenter.cameraInfo.deviceID),
                false
            )
        }

        // The same capability object goes to every listener; the last argument selects the
        // feature: 1 custom AI, 2 summary, 3 search, 0 description.
        layout_custom_ai.setOnClickListener(SwitchCheckListener(this, aiCapabilityStatus, 1))
        layout_ai_summary!!.setOnClickListener(SwitchCheckListener(this, aiCapabilityStatus, 2))
        layout_ai_search.setOnClickListener(SwitchCheckListener(this, aiCapabilityStatus, 3))
        layout_ai_description.setOnClickListener(SwitchCheckListener(this, aiCapabilityStatus, 0))
    }

    /**
     * On the first refresh start only, marks the list as needing refresh; later calls do nothing.
     */
    override fun onRefreshStart() {
        if (!firstShowDone) {
            firstShowDone = true
            needsRefresh = true
        }
    }

    override fun onListLoaded(dates: ArrayList<*>?) {
        dayAdapter!!.setMarkedDays(dates as ArrayList<Int>?)
    }

    /**
     * Shows the AI summary card and its text. It returns early if any of the three optional views
     * did not bind. The description line follows summaryHidden only while the per-device
     * "ai_summary_show" preference is true (its default). A null summary triggers a day-event load
     * for past days, or the "no summary today" text for today, and installs the tap, long-press
     * copy and delete listeners. Otherwise the text is either the "no summary" string or the
     * summary's description.
     */
    override fun onAiSummary(aiSummary: AiSummary?, isDefault: Boolean) {
        val summaryLayout = layout_ai_summary
        val summaryDes = layoutAiSummaryDes
        if (summaryLayout == null || summaryDes == null || ivAiSummaryDelete == null) {
            return
        }
        if (isDefault && !aiSummaryEnabled) {
            summaryLayout.visibility = View.GONE
            summaryDes.visibility = View.GONE
        } else {
            summaryLayout.visibility = View.VISIBLE
            if (messagePresenter.cameraInfo != null) {
                val isAiSummaryShow =
                    CommonUtils2.prefixWithUserId(messagePresenter.cameraInfo.deviceID + "ai_summary_show")
                if (Prefs.defaultStore.getBoolean(isAiSummaryShow, true)) {
                    if (summaryHidden) {
                        summaryDesHidden = true
                        summaryDes.visibility = View.GONE
                    } else {
                        summaryDesHidden = false
                        summaryDes.visibility = View.VISIBLE
                    }
                }
            }
        }
        if (aiSummary == null) {
            if (!isDefault) {
                messagePresenter.loadDayEvents()
            } else {
                tvAiSummary.setText(R.string.com_no_summary_today)
            }
            if (messagePresenter.cameraInfo != null) {
                val isAiSummaryShow =
                    CommonUtils2.prefixWithUserId(messagePresenter.cameraInfo.deviceID + "ai_summary_show")

                // The long-press and delete listeners get the same preference key that controls
                // whether the description is shown.
                summaryDes.setOnClickListener(MessageDeviceClickListener(this, 1))

                layout_ai_summary!!.setOnLongClickListener(AiSummaryLongClickListener(this, isAiSummaryShow))

                ivAiSummaryDelete!!.setOnClickListener(MultiActionClickListener(0, this, isAiSummaryShow))
            }
        } else if (isDefault || CommonUtils3.isInvalidString(aiSummary.desc)) {
            tvAiSummary.setText(R.string.com_no_summary_today)
        } else if (CommonUtils3.isValidString(aiSummary.desc)) {
            tvAiSummary.text = aiSummary.desc
        }
    }

    /**
     * On an empty list, may start the low-power check for a power-managed device that is not
     * shared and supports AFQ or ESD. The check runs when the dialog has never been shown for this
     * device, or when the last show time is more than three days old. That is 259,200,000 ms; at 2
     * days old nothing runs.
     */
    override fun onEmpty() {
        val cameraInfo = messagePresenter.cameraInfo
        if (cameraInfo == null || cameraInfo.isShare || !DeviceUtils.isPowerManaged(cameraInfo)) {
            return
        }
        if (!DeviceUtils.hasAfqSupport(messagePresenter.cameraInfo)
            && !DeviceUtils.hasEsd(messagePresenter.cameraInfo)
        ) {
            return
        }
        shareDeviceId = cameraInfo.deviceID
        SettingsStore.getInstance()
        SettingsStore.init(context)
        if (!SettingsStore.isDialogShown(shareDeviceId)) {
            // The controller is registered with DeviceManager before waiting, and callback 5 runs
            // once the controller is ready.
            val controller = DeviceController(messagePresenter.cameraInfo)
            DeviceManager.getInstance().setDeviceController(controller)
            controller.runWhenReady(MessageDeviceCallbacks(this, 5))
            return
        }
        SettingsStore.getInstance()
        val lastCheckedTime = SettingsStore.getShowTime(shareDeviceId)
        // re-check after three days
        if (System.currentTimeMillis() - lastCheckedTime > 3L * 24 * 60 * 60 * 1000) {
            val controller = DeviceController(messagePresenter.cameraInfo)
            DeviceManager.getInstance().setDeviceController(controller)
            controller.runWhenReady(MessageDeviceCallbacks(this, 5))
        }
    }

    /**
     * Rebuilds the filter chips from the presenter's current filters. The filter button is hidden
     * when there are no filter options, or exactly one in total (for example one event type and no
     * AI types); it is never made visible here. Chips added: at most one for the selected event
     * type, one per selected AI type, and one for custom AI when any is chosen.
     */
    fun refreshFilterTags() {
        if (filterView == null) {
            // Looked up once from the fragment's view and cached for onEnableChanged.
            filterView = view!!.findViewById(R.id.iv_select_type)
        }

        if (messagePresenter.getFilteredAlarms().size == 0 && messagePresenter.getAiFilteredAlarms().size == 0) {
            filterView!!.visibility = View.GONE
        }
        //若只有一个筛选项，不需要显示
        val size = messagePresenter.getFilteredAlarms().size
        if (messagePresenter.getAiFilteredAlarms().size + size == 1) {
            filterView!!.visibility = View.GONE
        }
        val tags = ArrayList<View>()
        // At most one event-type chip is added: the first event type equal to the current one,
        // skipping type -1, which the reset code uses for "all".
        for (i in 0 until messagePresenter.getFilteredAlarms().size) {
            if ((messagePresenter.getFilteredAlarms().get(i) as FilterBounds).id == messagePresenter.msgTypeFilter
                && (messagePresenter.getFilteredAlarms().get(i) as FilterBounds).id != -1
            ) {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_filter_ai_tag, flFilter, false) as LinearLayout
                val ivTag = view.findViewById<ImageView>(R.id.iv_tag)
                ivTag.setImageResource((messagePresenter.getFilteredAlarms().get(i) as FilterBounds).end)
                view.setOnClickListener(MessageDeviceClickListener2(this, 2))
                tags.add(view)
                break
            }
        }
        // Each selected AI type becomes a chip with its own icon. Ids without an entry here, such
        // as 16 to 20, fall through to -1 as the image resource.
        for (i in 0 until messagePresenter.aiTypeFilter.size) {
            val type = messagePresenter.aiTypeFilter.get(i) as Int

            val idr = when (type) {
                0 -> R.mipmap.ic_message_ai_filter_person
                1 -> R.mipmap.ic_message_ai_filter_pet
                2 -> R.mipmap.ic_message_ai_filter_car_come
                3 -> R.mipmap.ic_message_ai_filter_car_stay
                4 -> R.mipmap.ic_message_ai_filter_car_go
                5 -> R.mipmap.ic_message_ai_filter_package_come
                6 -> R.mipmap.ic_message_ai_filter_package_stay
                7 -> R.mipmap.ic_message_ai_filter_package_go
                8 -> R.mipmap.ic_message_ai_filter_cry
                9 -> R.mipmap.ic_message_ai_filter_bark
                10 -> R.mipmap.ic_message_ai_filter_animal
                11 -> R.mipmap.ic_message_ai_filter_birds
                12 -> R.mipmap.ic_message_ai_filter_baby
                13 -> R.mipmap.ic_message_ai_filter_baby_smile
                14 -> R.mipmap.ic_message_ai_filter_baby_cover_face
                15 -> R.mipmap.ic_message_ai_filter_baby_lie_down
                27 -> R.mipmap.ic_message_ai_filter_fire
                28 -> R.mipmap.ic_message_ai_filter_fall
                21 -> R.mipmap.ic_message_ai_filter_deer
                22 -> R.mipmap.ic_message_ai_filter_turkey
                24 -> R.mipmap.ic_message_ai_filter_bear
                26 -> R.mipmap.ic_message_ai_filter_wild_boar
                25 -> R.mipmap.ic_message_ai_filter_bobcat
                23 -> R.mipmap.ic_message_ai_filter_wolf
                29 -> R.mipmap.ic_message_ai_filter_baby_vomit
                else -> -1
            }

            val view =
                LayoutInflater.from(context).inflate(R.layout.item_filter_ai_tag, flFilter, false) as LinearLayout
            val ivTag = view.findViewById<ImageView>(R.id.iv_tag)
            ivTag.setImageResource(idr)
            // The chip's listener receives the AI type, so a tap acts on that one type.
            view.setOnClickListener(FragmentClickListener(this, type, 4))
            tags.add(view)
        }

        // All custom AI selections share one chip, with a beta label while ConfigUtils reports
        // custom AI as not released.
        if (!messagePresenter.customAiList.isEmpty()) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_filter_ai_tag, flFilter, false) as LinearLayout
            val ivTag = view.findViewById<ImageView>(R.id.iv_tag)
            val tvBeta = view.findViewById<TextView>(R.id.tv_beta)
            if (ConfigUtils.isCustomAiReleased()) {
                tvBeta.visibility = View.GONE
            } else {
                tvBeta.visibility = View.VISIBLE
            }
            ivTag.setImageResource(R.drawable.icon_custom_ai)
            view.setOnClickListener(MessageDeviceClickListener(this, 0))
            tags.add(view)
        }
        flFilter.setNeedFeed(false)
        flFilter.setItemList(tags)
        flFilter.setExpand(true)
    }

    override fun getErrorDrawable(): Drawable {
        return resources.getDrawable(R.drawable.ic_error)
    }

    /**
     * The presenter's adapter is the list adapter itself, so the base class and the presenter work
     * on the same data.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return messagePresenter.messageAdapter
    }

    /**
     * Sets up the refreshable list: vertical layout, no item animator (rows toggled in edit mode
     * change in place), a touch listener, and a global-layout listener that may show the AI
     * description guide once rows are laid out.
     */
    override fun getRecyclerView(): RecyclerView {
        val recyclerView: RecyclerView = mPullToRefreshListView!!.refreshableView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.itemAnimator = null
        recyclerView.setOnTouchListener(FragmentTouchListener(2, this))
        recyclerView.viewTreeObserver
            .addOnGlobalLayoutListener(RecyclerLayoutGuideListener(this, recyclerView, 1))
        return recyclerView
    }

    /**
     * Toggles edit mode; it is ignored while the swipe spinner is running. Entering saves the
     * load-more status, turns off refresh and load more, sets every row's flag to 1 and swaps the
     * toolbar and day strip for the selection bar. Leaving goes through exitEditMode. The title's
     * side padding is then recomputed: in edit mode it is 28 dp plus the wider of two strings,
     * otherwise 52 dp. On a 1080 px screen at 3x density with a 150 px string, that gives 84 + 150
     * = 234 and a maxWidth of 1080 - 468 = 612.
     */
    fun switchEditMode(fromUser: Boolean) {
        if (refreshLayout.isRefreshing) {
            return
        }
        if (!isEditMode) {
            loadMoreStatus = messagePresenter.messageAdapter.loadMoreStatus
            setRefreshEnabled(false)
            this.setLoadMoreMode(1)
            messagePresenter.messageAdapter.setAllDelFlag(1)
            this.isEditMode = true
            this.layoutEditStatus.visibility = View.GONE
            this.backIv.visibility = View.GONE
            this.cancelTv.visibility = View.VISIBLE
            this.editTv.visibility = View.GONE
            this.selectAllTv.visibility = View.VISIBLE
            this.bottomView.visibility = View.VISIBLE
            this.layoutDate.visibility = View.GONE
            this.dayRecyclerView.visibility = View.GONE

            val device: BaseDeviceInfo? = messagePresenter.cameraInfo
            // Device type 20 gets no mark-read button; lock logs also get the lock-log delete row.
            if (device != null && device.devTypeID == 20) {
                pps_message_mark_btn.visibility = View.GONE
            } else {
                pps_message_mark_btn.visibility = View.VISIBLE
            }

            if (messagePresenter.isLockLog) {
                ll_lock_log_delete.visibility = View.VISIBLE
            }
        } else {
            this.exitEditMode(fromUser)
        }

        val rect = Rect()
        val selectAllPaint = selectAllTv.paint
        val unSelectString =
            if (isEditMode) getString(R.string.msg_alarm_detail_unselect_all) else ""
        val cancelString = if (isEditMode) getString(R.string.com_edit) else ""
        selectAllPaint.getTextBounds(unSelectString, 0, unSelectString.length, rect)
        val unSelectStringWidth: Int = rect.width()
        selectAllPaint.getTextBounds(cancelString, 0, cancelString.length, rect)
        val cancelStringWidth: Int = rect.width()
        val defaultPadding = DisplayUtils.dpToPxInt(52, activity)
        val ps = if (isEditMode) {
            if (unSelectStringWidth > cancelStringWidth) {
                DisplayUtils.dpToPxInt(28, activity) + unSelectStringWidth
            } else {
                DisplayUtils.dpToPxInt(28, activity) + cancelStringWidth
            }
        } else {
            defaultPadding
        }
        titleTv.maxWidth = ScreenInfo.screenWidth - ps * 2
        titleTv.setTypeface(null, Typeface.BOLD)
        titleTv.text = CommonUtils2.getStatusDeviceName(requireActivity(), messagePresenter.deviceStatus)
    }

    /**
     * Wires the presenter's adapter to the refreshable list with a simple load-more footer and a
     * load-more listener that calls back into this fragment.
     */
    override fun initAdapterHelper() {
        val adapter = messagePresenter.messageAdapter
        adapter.setRecyclerView(this.mPullToRefreshListView!!.refreshableView)
        adapter.setLoadMoreView(SimpleLoadMoreView())
        adapter.setOnLoadMoreListener(
            MessageDeviceLoadMoreListener(this),
            this.mPullToRefreshListView!!.refreshableView
        )
    }

    /**
     * Disabling takes effect at once on both the swipe layout and adapter load more. Enabling is
     * posted 50 ms later on the main handler.
     */
    fun setRefreshEnabled(enable: Boolean) {
        if (enable) {
            val runnable = ViewUpdateRunnable(this, 1)
            mainHandler.postDelayed(runnable, 50L)
            return
        }
        refreshLayout.isEnabled = false
        adapterHelper.adapter.setEnableLoadMore(false)
    }

    /**
     * Asks before deleting and needs at least one selected row. Any earlier dialog is dismissed
     * and replaced. Devices with the UVD feature get the pet-video message, all others the plain
     * delete message.
     */
    fun showDeleteConfirm() {
        if (messagePresenter.messageAdapter.selectedItems.size == 0) {
            showToast(getString(R.string.toast_unselect))
            return
        }
        val dialog = deleteDialog
        dialog?.dismiss()
        val messageId: Int
        if (DeviceUtils.hasUvdFeature(messagePresenter.cameraInfo)) {
            messageId = R.string.com_pet_video_delete_confirm
        } else messageId = R.string.alert_delete
        deleteDialog = CommonUtils2.createMessageDialog(
            activity, getString(R.string.alert_tips), getString(messageId),
            getString(R.string.com_ok), confirmListener,
            getString(R.string.com_cancel), cancelListener,
            false
        )
        deleteDialog!!.show()
    }

    /**
     * Opens the AI plan coupon web page with the user label and device id. If the label is not
     * loaded yet, it shows a wait dialog and requests the labels, passing DelayedCheckRunnable as
     * the callback, instead of opening the page.
     */
    fun openCouponPage() {
        if (CommonUtils3.isInvalidString(CommonUtils2.getUserLabel())) {
            startProgressDialog(getString(R.string.toast_wait))
            DeviceManager.getInstance().getUserLabels(DelayedCheckRunnable(this, 3))
            return
        }
        val intent = Intent(
            requireContext(),
            DiscountsCouponPageActivity::class.java
        )
        val bundle: Bundle = androidx.core.provider.OooO0o_2.OooO0O0(
            "webUrl",
            "/html/payment/dist/index.html#/AISpiritEyePlan"
        )
        bundle.putString("path", CommonUtils2.getUserLabel())
        val info: BaseDeviceInfo? = messagePresenter.cameraInfo
        if (info != null) {
            bundle.putString("deviceId", info.deviceID)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Loads the next page for load more: with no network it shows an error; otherwise it starts
     * the spinner and calls applyFilter(true), while refreshData uses false.
     */
    fun refreshIfNetworkOk() {
        if (isDetached) {
            return
        }
        val context = getContext() ?: return
        if (!CommonUtils.isNetworkConnected(context)) {
            showError(getString(R.string.toast_network_error))
            return
        }
        refreshLayout.isRefreshing = true
        this.messagePresenter.applyFilter(true)
    }

    /**
     * Leaves edit mode; it does nothing when edit mode is off. A user exit sets all flags to 1 and
     * then 0, while a programmatic exit leaves the flags alone. The count is cleared and the
     * normal toolbar restored. The edit button comes back only if the adapter holds rows, and
     * refresh is re-enabled after the 50 ms delay.
     */
    fun exitEditMode(fromUser: Boolean) {
        if (!isEditMode) {
            return
        }
        this.setLoadMoreMode(0)
        isEditMode = false
        isAllSelected = false
        showNormalToolbar()
        if (fromUser) {
            messagePresenter.messageAdapter.setAllDelFlag(1)
        }
        selectAllTv.setText(R.string.com_select_all)
        selectedCount = 0
        if (fromUser) {
            messagePresenter.messageAdapter.setAllDelFlag(0)
        }
        selectedCount = 0
        updateSelectedCount()
        mPullToRefreshListView?.setMode(RefreshMode.DISABLED)
        val adapter = messagePresenter.messageAdapter
        if (adapter != null && adapter.data.size > 0) {
            editTv.visibility = View.VISIBLE
        } else {
            editTv.visibility = View.GONE
        }
        setRefreshEnabled(true)
    }

    /**
     * Uses the year-month pattern from resources with Locale.CHINA, and does nothing when the
     * fragment is not attached.
     */
    fun updateDateTitle(calendar: Calendar?) {
        if (!isAdded || isDetached) return
        val dateFormatter =
            SimpleDateFormat(getString(R.string.com_format_ym), Locale.CHINA)
        val dateTitleText = dateFormatter.format(calendar!!.time)
        dateTitle.text = dateTitleText
    }

    /**
     * For ESD devices, steps the SD recording duration down one option. It finds the current value
     * in the low-power option list, and if it sits at index i > 0 it sends the value at i - 1 with
     * callback 6. With options [a, b, c] and current c, b is sent. If the value is first or
     * missing, or the device has no ESD, notifyRequestFinished(true) runs instead.
     */
    fun optimizeRecordDuration(deviceParams: DeviceParams) {
        if (DeviceUtils.hasEsd(messagePresenter.cameraInfo) && context != null) {
            val list = CommonUtils2.getLowPowerEventOptions(context, messagePresenter.cameraInfo)
            val current = deviceParams.sdRecordDuration
            for (i in 0 until list.size) {
                if ((list.get(i) as SettingItemInfo).value == current && i > 0) {
                    isDurationOptimized = true
                    Logger.log("tag", "--->Optimization: 优化时长")
                    val next: SettingItemInfo = list.get(i - 1) as SettingItemInfo
                    if (this.deviceParams == null) {
                        return
                    }
                    DeviceManager.getInstance().setPlaybackRecordVideo(
                        this.deviceParams!!.sdRecordType,
                        next.value,
                        MessageDeviceCallbacks(this, 6)
                    )
                    return
                }
            }
            notifyRequestFinished(true)
            return
        }
        notifyRequestFinished(true)
    }

    /**
     * Both branches set the pull list to DISABLED; only the adapter's edit flag differs, false for
     * 0 and true for any other value.
     */
    fun setLoadMoreMode(loadMoreData: Int) {
        val mode = RefreshMode.DISABLED
        if (loadMoreData == 0) {
            messagePresenter.messageAdapter.isEditMode = false
            val listView = mPullToRefreshListView
            if (listView != null) {
                listView.setMode(mode)
                return
            }
        } else {
            messagePresenter.messageAdapter.isEditMode = true
            val listView = mPullToRefreshListView
            listView?.setMode(mode)
        }
    }

    fun updateSubmitButton(show: Boolean) {
        // The cloud button is shown only when asked to and the cloud service has expired;
        // otherwise it is hidden.
        if (show && DeviceUtils.isCloudExpired(messagePresenter.cameraInfo) && requireContext() != null) {
            val submit = ivSubmit
            if (submit != null) {
                submit.setImageResource(R.drawable.ic_cloud_large)
                // 8 dp converted to pixels pads all four sides of the cloud icon.
                val padding = DisplayUtils.dpToPx(requireContext(), 8f)
                ivSubmit!!.setPadding(padding, padding, padding, padding)
                ivSubmit!!.visibility = View.VISIBLE
                ivSubmit!!.setOnClickListener(MessageDeviceClickListener(this, 2))
                return
            }
        } else {
            ivSubmit?.visibility = View.GONE
        }
    }

    /**
     * Shows a guide that highlights target at alpha 200 with a 5 dp corner and 10 px padding. The
     * page content comes from GuideCameraPage for the given type, and the visibility listener
     * receives the same type. Nothing is shown when the fragment is not attached.
     */
    fun showGuide(type: Int, target: View?) {
        if (!isAdded || isDetached) {
            return
        }
        val box = GuideBuilder()
        box.setTargetView(target)
        box.setAlpha(200)
        box.setHighTargetCorner(DisplayUtils.dpToPxInt(5, requireActivity()))
        box.setHighTargetPadding(10)
        box.setHighTargetGraphStyle(0)
        box.setOnVisibilityChangedListener(FragmentActionCallback(this, type, 0))
        box.addComponent(GuideCameraPage(type, 4))
        box.createGuide().show(requireActivity())
    }

    /**
     * Runs UiUpdateRunnable on the UI thread with the filter flag; nothing runs while the fragment
     * has no activity.
     */
    fun notifyRequestFinished(isShowFilter: Boolean) {
        if (activity != null) {
            activity!!.runOnUiThread(UiUpdateRunnable(this, isShowFilter, 7))
        }
    }

    /**
     * Updates the selected count label. For lock logs the delete button is enabled with the normal
     * icon and colour only while at least one row is selected, and disabled and greyed at zero.
     */
    fun updateSelectedCount() {
        selectedCountTv.text = getString(R.string.msg_alarm_detail_selected) + selectedCount
        if (messagePresenter.isLockLog) {
            if (selectedCount > 0) {
                tv_lock_log_delete.isEnabled = true
                tv_lock_log_delete.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resources.getDrawable(R.drawable.ic_lock_log_delete_n, null),
                    null,
                    null
                )
                tv_lock_log_delete.setTextColor(
                    resources.getColor(
                        R.color.font_new_dark_2,
                        null
                    )
                )
            } else {
                tv_lock_log_delete.isEnabled = false
                tv_lock_log_delete.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resources.getDrawable(R.drawable.ic_lock_log_delete_d, null),
                    null,
                    null
                )
                tv_lock_log_delete.setTextColor(
                    resources.getColor(
                        R.color.progressbsr_bg,
                        null
                    )
                )
            }
        }
    }

    /**
     * Restores the non-edit layout: back button, status header and day strip shown; cancel,
     * select-all and bottom bar hidden.
     */
    fun showNormalToolbar() {
        this.layoutEditStatus.visibility = View.VISIBLE
        this.backIv.visibility = View.VISIBLE
        this.cancelTv.visibility = View.GONE
        this.selectAllTv.visibility = View.GONE
        this.bottomView.visibility = View.GONE
        this.layoutDate.visibility = View.VISIBLE
        this.dayRecyclerView.visibility = View.VISIBLE
    }

    /**
     * Switches the list to another device status. Nothing happens after the fragment is detached.
     * The type dialog is dismissed and dropped so the next open rebuilds it for the new device.
     * Filters go back to "all" (-1 and no AI types), the chips are rebuilt and edit mode is left
     * before the presenter is reset.
     */
    fun onAlarmListAdded(status: DeviceMessageStatus) {
        Logger.log("updateNewDeviceMsg", "isDetached:$isDetached")
        if (isDetached) {
            return
        }
        val dialog = msgTypeDialog
        if (dialog != null && dialog.isShowing) {
            msgTypeDialog!!.dismiss()
        }
        msgTypeDialog = null
        msgTypeTv.setText(R.string.alarm_all)
        val presenter = messagePresenter
        presenter.msgTypeFilter = -1
        presenter.aiTypeFilter.clear()
        refreshFilterTags()
        if (isEditMode) {
            switchEditMode(false)
        }
        // Reloading for another device's status runs in a fixed order. First the request counter
        // is bumped and the running loader is cancelled, so replies from the old request can be
        // told apart and dropped. Then the device manager's pending requests are cancelled. Only
        // after that are the status, filters and page reset and a fresh loader created and started.
        val helper = messagePresenter
        helper.requestCount++
        helper.messageFilter.release()
        val manager = DeviceManager.getInstance()
        SdkManager.getInstance()
        HttpRequestBase.cancelTag(manager)
        helper.deviceStatus = status
        helper.msgTypeFilter = -1
        helper.aiTypeFilter.clear()
        helper.customAiList.clear()
        helper.page = 0
        helper.messageFilter = helper.createMessageFilter()
        helper.loadNewestMsgDate()
        titleTv.text = CommonUtils2.getStatusDeviceName(requireActivity(), messagePresenter.deviceStatus)
    }

    /**
     * 隐藏 Loading 加载框
     */
    override fun hideProgressDialog() {
        this.stopProgressDialog()
        val listView = this.mPullToRefreshListView
        if (listView != null) {
            setRefreshHint(listView)
            setLoadHints(this.mPullToRefreshListView!!)
        }
    }

    override fun getEmptyText(): String {
        if (messagePresenter.isLockLog) {
            return getString(R.string.scene_log_empty)
        }
        return getString(R.string.toast_null_alert)
    }

    /**
     * Handles three results, each only with RESULT_OK (-1). 1001 replaces the adapter data with
     * the returned list. 2100 applies the returned event type and AI type list, rebuilds the
     * chips, leaves edit mode and reloads. 101 reloads only when hasModify is true.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == -1) {
            val list = data!!.extras!!.getSerializable("alarmtype") as List<DeviceAlarmMessage>
            messagePresenter.messageAdapter.setNewData(list)
            return
        }
        if (requestCode == 2100 && resultCode == -1) {
            val curEventType = data!!.extras!!.getInt("curEventType")
            val curAiTypeList = data.extras!!.getIntegerArrayList("curAiTypeList")
            Logger.log("MessageFilter received", "curEventType=$curEventType curAiTypeList=$curAiTypeList")
            val presenter = messagePresenter
            presenter.msgTypeFilter = curEventType
            presenter.aiTypeFilter = curAiTypeList
            refreshFilterTags()
            if (isEditMode) {
                exitEditMode(false)
            }
            refreshData()
            return
        }
        if (requestCode == 101 && resultCode == -1 && data != null && data.extras != null
            && data.extras!!.getBoolean("hasModify")
        ) {
            refreshData()
        }
    }

    /**
     * Edit and cancel both toggle edit mode. On entering, devices with event flag evt >= 1 that
     * are not master lose the delete button. Mark-read needs network and a selection; it marks the
     * adapter rows, calls markAllRead when everything is selected and deleteSelected otherwise,
     * and then leaves edit mode. Select-all toggles flags between 2 and 1 and resets the count to
     * dataCount or 0.
     */
    @OnClick
    override fun onClick(p0: View) {
        val id = p0.id
        if (id == R.id.iv_back) {
            finish()
            return
        }
        if (id == R.id.edit || id == R.id.cancel) {
            this.switchEditMode(true)
            val presenter = messagePresenter
            if (presenter.cameraInfo != null && presenter.deviceStatus.evt >= 1
                && !messagePresenter.cameraInfo.isMaster
            ) {
                btn_delete.visibility = View.GONE
            }
            // The cloud button is hidden while editing and re-evaluated on cancel, delete and
            // mark-read.
            if (id == R.id.edit) {
                updateSubmitButton(false)
            } else if (id == R.id.cancel) {
                updateSubmitButton(true)
            }
        } else if (id == R.id.btn_delete) {
            showDeleteConfirm()
            updateSubmitButton(true)
        } else if (id == R.id.tv_lock_log_delete) {
            showDeleteConfirm()
        } else if (id == R.id.pps_message_mark_btn) {
            if (!CommonUtils.isNetworkConnected(activity)) {
                showToast(getString(R.string.toast_network_error))
            } else if (messagePresenter.messageAdapter.selectedItems.size == 0) {
                showToast(getString(R.string.toast_unselect))
            } else {
                messagePresenter.messageAdapter.markSelectedRead()
                if (isAllSelected) {
                    messagePresenter.markAllRead()
                } else {
                    messagePresenter.deleteSelected()
                }
                messagePresenter.messageAdapter.notifyDataSetChanged()
                messagePresenter.markAlarmMsgRead()
                this.exitEditMode(true)
            }
            updateSubmitButton(true)
        } else if (id == R.id.select_all) {
            this.isAllSelected = !this.isAllSelected
            if (isAllSelected) {
                messagePresenter.messageAdapter.setAllDelFlag(2)
                selectAllTv.setText(R.string.msg_alarm_detail_unselect_all)
                selectedCount = messagePresenter.messageAdapter.dataCount
            } else {
                messagePresenter.messageAdapter.setAllDelFlag(1)
                selectAllTv.setText(R.string.com_select_all)
                selectedCount = 0
            }
            updateSelectedCount()
        } else if (id == R.id.layout_ai_search) {
            onAiSearchClick()
        }
    }

    /**
     * The presenter is created before ButterKnife binds the views, so it exists by onViewCreated.
     * The layout is inflated without a parent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_alarm_message_list_new, null)
        messagePresenter = AlertMessagePresenter(this)
        ButterKnife.bind(this, rootView!!)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        val msgObserver = msgSubscription
        if (msgObserver != null) {
            Disposer.dispose(msgObserver)
        }
        val alarmObserver = alarmSubscription
        if (alarmObserver != null) {
            Disposer.dispose(alarmObserver)
        }
        val aiObserver = aiSubscription
        if (aiObserver != null) {
            Disposer.dispose(aiObserver)
        }
    }

    /**
     * The isInitialized check covers a detach before onCreateView ran. The loader is released and
     * cleared, and pending requests tagged with DeviceManager are cancelled.
     */
    override fun onDetach() {
        super.onDetach()
        if (this::messagePresenter.isInitialized) {
            val presenter = messagePresenter
            val loader = presenter.messageFilter
            if (loader != null) {
                loader.release()
                presenter.messageFilter = null
            }
            val manager = DeviceManager.getInstance()
            SdkManager.getInstance()
            HttpRequestBase.cancelTag(manager)
        }
    }

    /**
     * Load more is skipped while the pull list is in PULL_FROM_START mode; otherwise the next page
     * is requested if the network is up.
     */
    override fun onLoadMoreRequested() {
        val mode = mPullToRefreshListView!!.currentMode
        if (mode == RefreshMode.PULL_FROM_START) {
            return
        }
        refreshIfNetworkOk()
    }

    /**
     * Opens the message type dialog; it does nothing without camera info. The dialog is built once
     * per device, starting from "all" and filled with the AI items. A dialog that is already
     * showing is not reopened. Each open refreshes the event items and the current event, AI and
     * custom AI selection.
     */
    @OnClick
    fun onMsgTypeSelectClick() {
        if (messagePresenter.cameraInfo == null) {
            return
        }

        if (msgTypeDialog == null) {
            val dialog = MessageTypeSelectDialog(
                requireContext(), messagePresenter.cameraInfo.deviceID,
                false, MessageDeviceCallbacks(this, 2)
            )
            msgTypeDialog = dialog

            val device: BaseDeviceInfo? = messagePresenter.cameraInfo

            if (device != null) {
                dialog.setDeviceId(device.deviceID)
            }

            msgTypeDialog!!.applySelection(-1, ArrayList(), ArrayList())
            msgTypeDialog!!.setMessageItems(messagePresenter.getAiFilteredAlarms() as ArrayList<FilterOption>)
        }
        //检查是否正在显示
        if (msgTypeDialog!!.isShowing) {
            return
        }

        msgTypeDialog!!.setEventItems(messagePresenter.getFilteredAlarms() as List<FilterBounds?>)
        msgTypeDialog!!.applySelection(
            messagePresenter.msgTypeFilter,
            messagePresenter.aiTypeFilter as ArrayList<Int>,
            messagePresenter.getCustomAiList() as List<Int>
        )
        msgTypeDialog!!.show()
    }

    /**
     * A pull refresh resets the list and then loads messages for the selected day.
     */
    override fun onRefresh() {
        super.onRefresh()
        refreshData()
        messagePresenter.loadMessages()
    }

    /**
     * Redraws the last opened row and refreshes the event items of a showing type dialog.
     * customAiEnabled works as a one-shot flag: it triggers one unread count reload and is then
     * cleared.
     */
    override fun onResume() {
        super.onResume()
        val position = lastClickedPosition
        if (position != -1) {
            messagePresenter.messageAdapter.notifyItemChanged(position)
        }
        val dialog = this.msgTypeDialog
        if (dialog != null && dialog.isShowing) {
            this.msgTypeDialog!!.setEventItems(messagePresenter.getFilteredAlarms() as List<FilterBounds?>)
        }
        if (AiFeatureUtils.customAiEnabled) {
            messagePresenter.loadUnreadCount()
            AiFeatureUtils.customAiEnabled = false
        }
    }

    /**
     * Opens the calendar dialog, pinned to the top of the window, for dates from 1 Jan 1900 to 24
     * hours from now. Days from the presenter are turned into year plus zero-padded month and day,
     * so month 3 and day 7 append "0307" to the year. They are merged with messageList and
     * deduplicated. Any exception is only printed to stderr.
     */
    @OnClick
    fun onSelectDateClick() {
        val min = Calendar.getInstance()
        min.set(1900, 0, 1)
        val max = Calendar.getInstance()
        max.setTimeInMillis(max.getTimeInMillis() + 1000 * 60 * 60 * 24) // tomorrow
        try {
            val dialog = this.dateDialog
            dialog?.dismiss()
            this.dateDialog =
                CalendarDialog(context, false, FragmentCalendarListener(this, 0))
            dateDialog!!.setCanceledOnTouchOutside(true)
            val dates = ArrayList<String>()
            val presenter = messagePresenter
            val schemeDates = presenter.queryMessagesByType(presenter.getNextMonthKey())
            for (i in 0 until schemeDates.size) {
                // Year and month come from the fragment's calendar, not from the month key passed
                // to the presenter.
                val currentYear = calendar!!.get(Calendar.YEAR)
                val currentMonth = calendar!!.get(Calendar.MONTH) + 1
                val currentDay = schemeDates.get(i) as Int
                val sb = StringBuilder()
                if (currentMonth < 10) {
                    sb.append("0").append(currentMonth)
                } else {
                    sb.append(currentMonth).append("")
                }
                if (currentDay < 10) {
                    sb.append("0").append(currentDay)
                } else {
                    sb.append(currentDay).append("")
                }
                dates.add(currentYear.toString() + sb.toString())
            }
            val unDuplicateDates: MutableSet<String> = HashSet(dates)
            val marked = messageList
            if (marked != null) {
                unDuplicateDates.addAll(marked as Collection<String>)
            }

            val date = ArrayList(unDuplicateDates)
            this.dateDialog!!.setupCalendar(
                min,
                max,
                calendar!!.get(Calendar.YEAR),
                calendar!!.get(Calendar.MONTH) + 1,
                calendar!!.get(Calendar.DAY_OF_MONTH),
                date
            )
            val window = this.dateDialog!!.getWindow()
            val params: WindowManager.LayoutParams = window!!.getAttributes()
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            // -2 is WRAP_CONTENT, so the dialog is only as tall as its content.
            params.height = -2
            window.setAttributes(params)
            window.setWindowAnimations(R.style.fromTopDialogAnim)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            dateDialog!!.show()
        } catch (exception: java.lang.Exception) {
            System.err.println(exception.message)
        }
    }

    /**
     * Initialises the presenter from the arguments and sets up the title with 116 dp on each side.
     * It disables the pull list, wires both refresh listeners, and points the day strip and
     * presenter at today, selecting today's 0-based index. Old bus subscriptions are disposed
     * before new ones are made, so a recreated view does not get events twice. The cloud guide
     * stream is sticky, so a guide event posted earlier is still delivered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        messagePresenter.initFromArguments(context, bundle)
        val topOffset = DisplayUtils.dpToPxInt(116, activity)
        titleTv.maxWidth = ScreenInfo.screenWidth - topOffset * 2
        titleTv.setTypeface(null, Typeface.BOLD)
        titleTv.text = CommonUtils2.getStatusDeviceName(requireActivity(), messagePresenter.deviceStatus)
        mPullToRefreshListView?.setMode(RefreshMode.DISABLED)
        mPullToRefreshListView!!.setLastUpdatedLabel(CommonUtils3.getCurrentTimeString())
        mPullToRefreshListView!!.setOnRefreshListener(MessageDeviceCallbacks(this, 3))
        refreshLayout.setColorSchemeColors(resources.getColor(R.color.color_main))
        refreshLayout.setOnRefreshListener(MessageDeviceCallbacks(this, 7))
        this.calendar = Calendar.getInstance()
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        dayRecyclerView.layoutManager = layoutManager
        dayAdapter = DayAdapter(calendar, activity, MessageDeviceCallbacks(this, 0))
        dayRecyclerView.adapter = dayAdapter
        messagePresenter.calendar = calendar
        val day = calendar!!.get(Calendar.DAY_OF_MONTH) - 1
        dayAdapter!!.selectedPosition = day
        dayAdapter!!.notifyDataSetChanged()
        dayRecyclerView.smoothScrollToPosition(day)
        updateDateTitle(calendar)
        showNormalToolbar()
        updateSelectedCount()
        refreshFilterTags()
        allCallTv.setOnClickListener(MessageDeviceClickListener2(this, 0))
        missedCallTv.setOnClickListener(MessageDeviceClickListener2(this, 1))
        msgSubscription?.let { Disposer.dispose(it) }
        alarmSubscription?.let { Disposer.dispose(it) }
        aiSubscription?.let { Disposer.dispose(it) }
        val msgStream = RxBus.getInstance().toObservable(DeviceMessageEvent::class.java)
        val onError = EventCallbacks.ON_ERROR
        val onComplete = EventCallbacks.EMPTY_ACTION
        val msgObserver = EventSubscriber(MessageDeviceListener(this, 1), onError, onComplete)
        msgStream.subscribe(msgObserver)
        msgSubscription = msgObserver
        val alarmStream = RxBus.getInstance().toObservable(AlarmMessageEvent::class.java)
        val alarmObserver = EventSubscriber(MessageDeviceListener(this, 2), onError, onComplete)
        alarmStream.subscribe(alarmObserver)
        alarmSubscription = alarmObserver
        val guideStream = RxBus.getInstance().toObservableSticky(CloudGuideEvent::class.java)
        val guideObserver = EventSubscriber(MessageDeviceListener(this, 3), onError, onComplete)
        guideStream.subscribe(guideObserver)
        aiSubscription = guideObserver
    }

    /**
     * Reports the AI search entry and fetches the device's AI capability; callback 4 handles the
     * result. Nothing happens without camera info.
     */
    fun onAiSearchClick() {
        val cameraInfo: BaseDeviceInfo = messagePresenter.cameraInfo ?: return
        EventReporter.reportDevFrom(2, 1, cameraInfo.deviceID)
        DeviceManager.getInstance().getAiCapability(messagePresenter.cameraInfo.deviceID, MessageDeviceCallbacks(this, 4))
    }

    /**
     * Reloads from the first page: the pull list is disabled, load more is reset, the spinner is
     * started and applyFilter(false) is called.
     */
    fun refreshData() {
        mPullToRefreshListView?.setMode(RefreshMode.DISABLED)
        messagePresenter.messageAdapter.resetLoadMore()
        refreshLayout.isRefreshing = true
        messagePresenter.applyFilter(false)
    }

    /**
     * Shows the new cloud message guide and records it in TIP_NEW_CLOUD_MESSAGE. Both views must
     * be present. Device type 15, or a play view that is not visible, gets only the image guide.
     * Otherwise the play view is highlighted first, and its visibility listener receives the image
     * view for the next step.
     */
    fun showCloudGuide(info: CloudGuideEvent) {
        if (!isAdded || isDetached) {
            return
        }
        val first = info.playView
        val second = info.imgView
        if (first == null || second == null) {
            return
        }
        Prefs.putBoolean("TIP_NEW_CLOUD_MESSAGE", true)
        val device: BaseDeviceInfo = messagePresenter.cameraInfo ?: return
        val devTypeId: Int = device.devTypeID
        if (messagePresenter.cameraInfo.devTypeID == 15 || first.visibility != View.VISIBLE) {
            showGuide(devTypeId, second)
            return
        }
        val box = GuideBuilder()
        box.setTargetView(first)
        box.setAlpha(200)
        box.setHighTargetPadding(10)
        box.setHighTargetGraphStyle(1)
        box.setOnVisibilityChangedListener(CameraSettingItemHost(this, devTypeId, second, 11))
        box.addComponent(GuideLayoutFactory(27))
        box.createGuide().show(requireActivity())
    }
}
