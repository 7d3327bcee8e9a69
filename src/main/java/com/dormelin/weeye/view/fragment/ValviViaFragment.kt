/*
 * Runs the live-view page of a pet feeder camera. It builds the row of feeding buttons from the
 * device's capability flags. Below the player it fills the event record list, the vlog album
 * strip, the desiccant and food-empty banners and a light-timer dialog. onCreateView does the
 * one-time layout: it places the buttons into the host activity's top and bottom menu rows and
 * subscribes to PetFeedEvent on the app event bus. onResume reloads device state, feed status, the
 * current vlog month and the desiccant countdown each time the page returns. Many device results
 * come back through the ValviVia* callback classes, each built with this fragment and an integer,
 * while the alarm loader lives from onStart to onStop and the executor and handler stop in
 * onDestroy.
 */
package com.dormelin.weeye.view.fragment

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.EventBus as AppEventBus
import bus.PetFeedEvent
import callbacks.FunctionConsumer as ConsumerWrapper
import httpcallback.ResponseCallback
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback as CallbackWrapper
import com.google.android.gms.common.internal.OooOo00
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.view.PTZRoundView
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter
import com.fenrofen.base.view.widget.CalendarDialog
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedAddMealView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedBellIntercomView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedCallPetView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedFeedSetView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedIntercomView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedLightSwitchView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedPictureVideoView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedPlayBackView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedPtzControlView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedRecordVideoView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedScreenshotView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedWatchPlateView
import com.dormelin.utils.FenrofenFFmpeg
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity
import com.dormelin.weeye.view.activity.setting.PetAlbumInfoActivity
import com.dormelin.weeye.view.activity.setting.PetVlogActivity
import com.dormelin.weeye.view.adapter.TouchDispatchListener as IntercomTouchListener
import com.dormelin.weeye.view.adapter.PetRecordAdapter
import com.dormelin.weeye.view.adapter.VoiceMailAdapter5 as PetSoundAdapter
import com.fenrofen.sdk.bean.VoicePetMailInfo
import com.fenrofen.sdk.bean.PetTodayFeedPlanData
import com.dormelin.weeye.view.adapter.MultiTypeListAdapter as RecordTypeAdapter
import com.dormelin.weeye.view.adapter.CameraActionListener as SheetToggleClickListener
import com.dormelin.weeye.view.adapter.TimeAlbumAdapter
import app.device.CameraInfoUtils as DeviceAbilities
import logging.Logger
import app.playback.ui.ClickDispatcher as ControlClickListener
import databinding.FragmentPetFeedBinding
import com.fenrofen.base.util.db.AlertMsgDb as PetRecordDb
import app.dialog2.FeedAddMealDialog as AddMealDialog
import app.dialog2.BottomDialog as BottomViewDialog
import tools.DeviceUtils as Disposer
import helpers.ObjectHelper as ObserverDefaults
import app.guide.FeatureGuidePage as GuideTipComponent
import http.HttpRequest
import app.intercom.playcontrol.IntercomLongClickListener
import app.json.SafeJsonObject as JsonData
import app.json.SafeJsonArray as JsonList
import app.encoding.StringFormatter
import kotlin.jvm.internal.Ref
import schedulers.Schedulers as MainScheduler
import app.callback11.AppConfig2 as ApiConfig
import app.callback11.DeviceManager
import app.callback11.IotCloudManager as IotClient
import app.callback11.UserRequestManager as IotManager
import app.callback11.ResponseHandler3 as IotResponseCallback
import app.callback11.DeviceCallbackDispatcher as IotTaskCallback
import subscribers.EventSubscriber as EventObserver
import app.devicesetup.adapter.CommonHelper as ParamsHelper
import app.control.view.PlayControlViews as PlayControlUtils
import app.control.view.PlayMode
import provider.SchedulerProvider as WorkSchedulers
import app.adddevice.BackgroundJobTask
import app.util.ConfigUtils as AppConfig
import app.util.CommonUtils2 as ColorUtil
import app.util.DialogUtils
import com.fenrofen.base.util.DisplayUtil
import app.util.CommonUtils
import com.fenrofen.base.util.ToastUtils as ToastUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Extends LiveFragment and fills its presenter-driven fields controlViews, viewList, rootView,
 * playType and rv_cloud, which the overrides below then search by feature tag. Nearly all setup in
 * onCreateView depends on camera info and device params being present when the view is created.
 */
class ValviViaFragment : LiveFragment() {
    /**
     * Adapter of the list in the pet sound dialog; it stays null until onCallStart first builds
     * that dialog.
     */
    var petSoundAdapter: PetSoundAdapter? = null
    /**
     * Built by initAlarmLoader from onCreateView and onStart, then released and set back to null
     * in onStop, so it is null whenever the fragment is stopped.
     */
    var alarmLoader: AlarmLoader? = null
    // The alarm events loaded so far (ValviViaCallback.onListResult); the loader is given them on
    // refresh and load-more so it can tell the next page from what is shown.
    var alarmMessages: List<com.fenrofen.sdk.bean.DeviceAlarmMessage> = ArrayList()
    // The days (yyyyMMdd) with events or cloud records of the month (ValviViaCallback kinds 0
    // and 1); the calendar marks them beside the days of the local records.
    var messageList: List<String?> = ArrayList()
    /**
     * Inflated in onCreateView; because it is lateinit, any method that touches it before then
     * throws.
     */
    lateinit var binding: FragmentPetFeedBinding
    var recordTypeAdapter: RecordTypeAdapter? = null
    /**
     * Replaced by every showTimeAlbumSection call made while cloud is valid; each instance is
     * backed by albumList, so clearing that list empties whatever adapter is current.
     */
    var timeAlbumAdapter: TimeAlbumAdapter? = null
    /**
     * Backed by petRecords, so the list shows changes to petRecords once the adapter is notified.
     */
    var petRecordAdapter: PetRecordAdapter? = null
    /**
     * Controls whether onCreateView adds the eat tab, and whether PET_TYPES includes PET_FOOD_TYPE
     * at construction time.
     */
    var hasEatTab = false
    var desiccantStatusDialog: Dialog? = null
    /**
     * onAddMeal dismisses and replaces this on every call, so at most one add-meal dialog is held.
     */
    var feedAddMealDialog: AddMealDialog? = null
    /**
     * Observer of PetFeedEvent created in onCreateView; onDestroyView disposes it so no event
     * reaches a fragment without views.
     */
    var eventSubscription: EventObserver? = null
    /**
     * PTZ panel in the host activity's layout; it is set only when the device has PTZ control and
     * the host is SingleVideoPlayActivity.
     */
    var cloudBottomSheetView: View? = null
    /**
     * Behaviour of that PTZ panel; stopPtz and onConfigurationChanged do nothing while it is null.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var isStartView = false
    var isInitView = false
    // Set once the feed guide is shown, so runGuideTask starts no second one.
    var guideShowing = false
    // Set by the guide's skip button, so the dismissed step shows no next one.
    @JvmField var guideCancelled = false
    @JvmField var isUserVisibleHint = false
    var isPausePlayer = false
    /**
     * Both bottom dialogs are built once, on first use by onCallStart and onSwipeEnd, and reused
     * after that.
     */
    var petSoundDialog: BottomViewDialog? = null
    var lightDialog: BottomViewDialog? = null
    /**
     * setTimeAlbumMonth resets this to 0 whenever it starts the album list over.
     */
    var pageIndex = 0
    /**
     * Fetched lazily by getRecordList under the fragment's lock.
     */
    var petDb: PetRecordDb? = null
    var isCallOpen = false
    /**
     * Created only once by updateFoodStatus; later calls reuse it.
     */
    var outOfFoodDialog: Dialog? = null
    /**
     * Non-zero while an FFmpeg job runs; onDestroy reads it under the executor's lock and sends
     * that job an interrupt.
     */
    var ffmpegHandler: Long = 0
    /**
     * Set the first time food runs out, so the empty-food dialog pops up at most once per fragment
     * instance while the banner still follows every update.
     */
    var isOutOfFoodDialogShow = false
    var tipDialog: Dialog? = null
    var albumTipDialog: Dialog? = null
    var lightAdapter: ItemSelectSecondAdapter? = null
    var setPlanDialog: Dialog? = null
    var calendarDialog: CalendarDialog? = null

    /**
     * Alarm type codes grouped into sets; the combined set is the type filter for the record list
     * query.
     */
    val NORMAL_TYPE = intArrayOf(18)
    val PET_FOOD_TYPE = intArrayOf(47, 57)
    val PET_NORMAL_TYPE = intArrayOf(42, 43, 44, 45, 46, 62)
    /**
     * Evaluated once during construction, when hasEatTab is still false, so it becomes NORMAL_TYPE
     * followed by PET_NORMAL_TYPE: 18, 42, 43, 44, 45, 46, 62. Setting hasEatTab later does not
     * rebuild it.
     */
    var PET_TYPES: IntArray = if (hasEatTab) {
        NORMAL_TYPE + PET_FOOD_TYPE + PET_NORMAL_TYPE
    } else {
        NORMAL_TYPE + PET_NORMAL_TYPE
    }
    /**
     * The filter that resetPlayerLayout returns the record query to.
     */
    var DEFAULT_PET_TYPE: IntArray = PET_TYPES
    /**
     * Current alarm filter; it starts from PET_TYPES and resetPlayerLayout rebuilds it from
     * DEFAULT_PET_TYPE.
     */
    var petQueryAlarmParams = AlarmQueryParams(PET_TYPES)

    /**
     * Vlog entries shown in the album strip. setTimeAlbumMonth clears it when a load starts over,
     * and timeAlbumAdapter reads it directly.
     */
    val albumList = ArrayList<Any?>()
    /**
     * Labels of the record-type tabs, cleared and rebuilt in onCreateView.
     */
    val tabTabList = ArrayList<String>()
    /**
     * Rows of the record list, shared with petRecordAdapter.
     */
    val petRecords = ArrayList<Any?>()
    var tempList: List<Any?> = ArrayList()
    var latestRecord = ArrayList<Any?>()

    // Today's feed plans, parsed from the device params; the record list shows those still ahead.
    var todayFeedPlans: List<PetTodayFeedPlanData> = ArrayList()

    // Vlogs collected so far across the months loaded for the vlog list.
    var vlogCount = 0
    /**
     * Tip texts for the feed guide, filled in onCreateView from at most the first five control
     * views and read by showGuide at a control position.
     */
    val guideTips = ArrayList<String>()
    /**
     * onCallStart fills the sound list from these at once when it holds entries. When it is null
     * or empty, onCallStart shows a progress dialog and calls loadFeedStatus instead.
     */
    var cachedPetSounds: List<Any?>? = ArrayList()
    val PermissionA = 1001
    val PermissionB = 1002
    val PermissionC = 1003
    /**
     * run is removed from mHandler in onDestroy, so no queued post of it fires after the fragment
     * is destroyed.
     */
    val mHandler = Handler(MessageHandlerCallback(this, 7))
    val run = ViewUpdateRunnable(this, 17)
    /**
     * The selected day: it is the alarm loader's starting date and gives the month of the
     * event-day query in onCreateView.
     */
    val calendar: Calendar = Calendar.getInstance()
    var items: List<Any?> = emptyList()
    val SPAN_COUNT = 4
    val lastCalendar: Calendar = Calendar.getInstance()
    /** Today's date, naming the day's vlog cache directory. */
    val todayCalendar: Calendar = Calendar.getInstance()
    /**
     * A single worker thread. Its monitor also guards ffmpegHandler in onDestroy, where
     * shutdownNow interrupts the worker.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    var deviceName: String = ""
    /**
     * Selection state shared with the light dialog's adapter.
     */
    var lightSettingItem = SettingItemInfo()
    /**
     * Light timer choices built in onCreateView; name and seconds value line up by index with
     * mealPlans and mealValues.
     */
    val mealItems = ArrayList<SettingItemInfo>()
    val mealPlans = ArrayList<String>()
    val mealValues = ArrayList<Int>()
    var isFoodCanUpdate = true

    /**
     * Acts as a toggle. When the device reports light status 1, it sends status 0 through
     * ValviViaCallback(this, 3) and returns without a dialog. Otherwise it opens the light timer
     * dialog, building it once over mealItems. mealItems stays empty unless the device reported
     * both Wlc and Lot above 0 in onCreateView.
     */
    override fun onSwipeEnd() {
        if (DeviceManager.getInstance().deviceParams.flightParams.getLightStatus() == 1) {
            DeviceManager.getInstance().setFlightLightStatus(
                0, ValviViaCallback(
                    this, 3
                )
            )
            return
        }
        if (lightDialog == null) {
            val dialogView: View = LayoutInflater.from(this.context)
                .inflate(R.layout.bottom_dialog_list_light, null, false)
            lightDialog = BottomViewDialog(this.context, dialogView, true)
            val adapter = ItemSelectSecondAdapter(this.context, lightSettingItem)
            adapter.selectedBackgroundRes = R.drawable.bg_btn_pet_orange_33_radius10
            adapter.selectedTextColorRes = R.color.btm_txt_checked
            adapter.setNewData(mealItems)
            adapter.setOnItemClickListener(ValviViaCallbacks(this, 8))
            lightAdapter = adapter
            val recListSetting = dialogView.findViewById<RecyclerView>(R.id.rv_list)
            recListSetting.adapter = lightAdapter
            recListSetting.setLayoutManager(LinearLayoutManager(recListSetting.context))
            val tvCancel = dialogView.findViewById<TextView>(R.id.tv_cancel)
            tvCancel.setOnClickListener(ValviViaClickListener(this, 7))
        }
        lightDialog?.show()
    }

    /**
     * Builds the pet sound dialog only on the first call. Cached sounds fill the list straight
     * away; without them a progress dialog shows while loadFeedStatus runs.
     */
    override fun onCallStart() {
        if (petSoundDialog == null) {
            val dialogView: View = LayoutInflater.from(this.context)
                .inflate(R.layout.bottom_dialog_pet_sound_list, null, false)
            petSoundDialog = BottomViewDialog(this.context, dialogView, true)
            val recSound = dialogView.findViewById<RecyclerView>(R.id.list_pet_sound)
            val tvPetSoundCancel = dialogView.findViewById<TextView>(R.id.txt_pet_sound_cancel)
            val tvVoiceMorePet = dialogView.findViewById<TextView>(R.id.tv_voice)
            tvPetSoundCancel.setOnClickListener(ValviViaClickListener(this, 4))
            petSoundAdapter = PetSoundAdapter(true)
            recSound.setLayoutManager(LinearLayoutManager(this.context))
            recSound.setAdapter(petSoundAdapter)
            petSoundAdapter!!.clickListener = ValviViaCallbacks(this, 7)
            tvVoiceMorePet.setOnClickListener(ValviViaClickListener(this, 8))
            petSoundDialog?.setOnDismissListener(EmptyDismissListener())
            val sounds = cachedPetSounds
            if (sounds != null && sounds.size > 0) {
                petSoundAdapter!!.setData(
                    -1, cachedPetSounds as List<VoicePetMailInfo.VoiceMailsDTO>?
                )
            } else {
                startProgressDialog()
                loadFeedStatus()
            }
        }
        // For devices with Mcs above 0, the show and dismiss listeners are set on every call,
        // replacing the empty dismiss listener attached when the dialog was built.
        if (presenter.getCameraInfo().getMcs() > 0) {
            val dialog = petSoundDialog
            if (dialog != null) {
                dialog.setOnShowListener(ValviViaShowListener(this))
                dialog.setOnDismissListener(ValviViaDismissListener(this))
            }
        }
        // The dialog is shown only if it is not already showing, so a repeated tap does not show
        // it twice.
        if (petSoundDialog == null || !(petSoundDialog!!.isShowing)) {
            petSoundDialog?.show()
        }
    }

    /**
     * Toggles the PTZ sheet: state 3 (STATE_EXPANDED) goes to 5 (STATE_HIDDEN), and any other
     * state goes to expanded. Nothing happens when no sheet was found in onCreateView.
     */
    override fun stopPtz() {
        if (bottomSheetBehavior != null) {
            if (bottomSheetBehavior!!.getState() == 3) {
                bottomSheetBehavior!!.setState(5)
            } else {
                bottomSheetBehavior!!.setState(3)
            }
        }
    }

    /**
     * Dismisses any earlier dialog and always opens a fresh one. The fresh dialog starts at 1
     * serving with a maximum of 12, and the chosen amount goes to ValviViaCallbacks(this, 9).
     */
    override fun onAddMeal() {
        if (feedAddMealDialog != null) {
            feedAddMealDialog!!.dismiss()
        }
        val dialogContext = this.context
        val listener = ValviViaCallbacks(this, 9)
        val dialog = AddMealDialog(dialogContext, R.style.DialogBottom)
        dialog.servings = 1
        dialog.maxServings = 12
        dialog.context = dialogContext
        dialog.listener = listener
        feedAddMealDialog = dialog
        if (!dialog.isShowing) {
            feedAddMealDialog?.show()
        }
    }

    /**
     * Hands playback to the host activity in play mode 1; without an activity nothing happens.
     */
    override fun onPlayBackSdStart() {
        val activity = getActivity() as SingleVideoPlayActivity?
        activity?.applyPlayMode(1)
    }

    /**
     * Sends the one-tap bowl view command, showing the player's loading view first. Only IoT
     * devices send anything; other devices just get the loading view. On every IoT path the result
     * reaches ValviViaCallback(this, 5) through CallbackWrapper.
     */
    override fun onWatchPlate() {
        val hostActivity = getActivity()
        // Proceeds unless the host activity is finishing; a null activity also proceeds.
        if (hostActivity == null || !hostActivity.isFinishing()) {
            presenter.playerView.showLoadingView(true)
            val manager = DeviceManager.getInstance()
            val callback = ValviViaCallback(this, 5)
            if (DeviceManager.isIotDevice(manager.cameraInfo)) {
                Logger.log(manager.TAG, "--->setWatchPlate: 1")
                val iotManager = IotManager.getInstance()
                val iotType = manager.cameraInfo.getIotType()
                manager.cameraInfo.getAwsThingName()
                val snNum = manager.cameraInfo.getSnNum()
                val resultCallback = CallbackWrapper(callback, 24)
                //按iotType选择下发方式
                if (iotType == 2) {
                    // iotType 2 runs a BackgroundJobTask, whose result goes through
                    // IotTaskCallback to the same wrapped callback.
                    val desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(1, "868"))
                    JsonData().put("state", desired)
                    BackgroundJobTask(IotTaskCallback(resultCallback, 5)).execute()
                    return
                }
                if (iotType == 3) {
                    // iotType 3 sends the property map for this serial number straight through the
                    // IoT cloud manager.
                    val properties = StringFormatter.mapOf(1, "868")
                    IotClient.getInstance().setDeviceConfigOfCurrent(snNum, resultCallback, properties)
                    return
                }
                // Any other iotType posts the command over HTTP. params becomes the request body
                // and headerParams the headers; each gets the user token fields when logged in,
                // plus app and language fields.
                val params = HashMap<String, Any?>()
                val userInfo = ParamsHelper.getUserInfo()
                if (ParamsHelper.isLoggedIn()) {
                    params["phoneCode"] = ParamsHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode")
                }
                ParamsHelper.putLanguageParams(
                    ParamsHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application as FenrofenApplication,
                    params, "lngType", "t"
                )
                val json = StringFormatter.putAndCreate(params, "sourceApp", ApiConfig.deviceType, "868", 1)
                val jsonText = json.toString()
                if (jsonText != null) {
                    params[""] = jsonText
                }
                // The URL template takes the serial number as %1$s and args[1] as the countryCode
                // value %2$s.
                val args = arrayOfNulls<Any>(2)
                args[0] = snNum
                val logBuilder = OooOo00.OooOO0(json, StringBuilder("--->setWatchPlate: "), "tag")
                args[1] = OooOo00.OooO(logBuilder, ApiConfig.userId, iotManager)
                val url = OooOo00.OooO0oo(
                    "/vendor/app/iot/model/set?sn=%1\$s&iotType=4&countryCode=%2\$s",
                    args, logBuilder
                )
                val request = HttpRequest(url)
                val headerParams = HashMap<String, Any?>()
                val headerUserInfo = ParamsHelper.getUserInfo()
                if (ParamsHelper.isLoggedIn()) {
                    headerParams["phoneCode"] = ParamsHelper.putUserParams(headerUserInfo, headerParams, "userToken", "userID", "countryCode")
                }
                ParamsHelper.putLanguageParams(
                    ParamsHelper.putAppParams(headerParams, "phoneType", "a", "appVer", "appVerCode").application as FenrofenApplication,
                    headerParams, "lngType", "t"
                )
                OooOo00.OooOOoo(headerParams, "sourceApp", ApiConfig.deviceType, headerParams, "\u8bf7\u6c42\u53c2\u6570:")
                OooOo00.OooOo0(iotManager, headerParams, request, params, "\u8bf7\u6c42\u53c2\u6570:")
                request.setParams(params)
                request.requestTag = manager
                // The HTTP response reaches the same wrapped callback through IotResponseCallback.
                request.execute(ResponseCallback(IotResponseCallback(resultCallback, 24)))
            }
        }
    }

    /**
     * Tears the control views down through PlayControlUtils, then sets four view types to an idle
     * look. The bell intercom becomes disabled, recording is reset, and playback and album return
     * to normal; other views keep whatever destroyViews left.
     */
    override fun stopPlayBackCloud() {
        PlayControlUtils.destroyViews(
            controlViews as List<BasePlayControlView>
        )
        for (view in controlViews) {
            if (view is FeedBellIntercomView) {
                view.showDisabledState()
            } else if (view is FeedRecordVideoView) {
                view.reset()
            } else if (view is FeedPlayBackView) {
                view.showNormalState()
            } else if (view is FeedPictureVideoView) {
                view.showNormalState()
            }
        }
    }

    /**
     * Enables every control except the feed plan button, then syncs the light switch with the
     * device light status.
     */
    override fun activationCommonView() {
        val views = controlViews
        if (views != null) {
            for (iPlayControlView in views as Iterable<BasePlayControlView>) {
                if (iPlayControlView !is FeedFeedSetView) {
                    iPlayControlView.showNormalState()
                }
            }
        }
        setLightSwitchState(DeviceManager.getInstance().deviceParams.flightParams.getLightStatus() == 1)
    }

    /**
     * Sets the light button's on/off look; the button is enabled only while the player is playing
     * and disabled otherwise.
     */
    override fun setLightSwitchState(open: Boolean) {
        val baseFeatureView =
            PlayControlUtils.findViewByFeaturesTag(
                "LightSwitchView", controlViews as List<BasePlayControlView>
            )
        if (baseFeatureView != null && baseFeatureView is FeedLightSwitchView) {
            baseFeatureView.setOpen(open)
            if (presenter.playerView.isPlaying()) {
                baseFeatureView.showNormalState()
            } else {
                baseFeatureView.showDisabledState()
            }
        }
    }

    /**
     * Reuses the bell intercom button's own click handling by clicking it in code; nothing happens
     * if that button was never created.
     */
    override fun triggerBellIntercom() {
        val baseFeatureView =
            PlayControlUtils.findViewByFeaturesTag(
                "BellIntercomView", controlViews as List<BasePlayControlView>
            )
        if (baseFeatureView != null && baseFeatureView is FeedBellIntercomView) {
            baseFeatureView.tvPlayControl.performClick()
        }
    }

    /**
     * With valid cloud the vlog page opens, otherwise the album info page. A non-null
     * timeAlbumDate is passed to either page under the key timeAlbumDate, next to the camera info.
     */
    fun openPetAlbum(timeAlbumDate: Long?) {
        val bundle = Bundle()
        bundle.putSerializable("cameraInfo", presenter.getCameraInfo())
        if (timeAlbumDate != null) {
            bundle.putLong("timeAlbumDate", timeAlbumDate)
        }
        if (hasValidCloud()) {
            startActivity(PetVlogActivity::class.java, bundle)
        } else {
            //未开云，展示宠物视频相册未开通页面
            startActivity(PetAlbumInfoActivity::class.java, bundle)
        }
    }

    /**
     * Synchronized on the fragment so two threads cannot both create petDb. Returns null when no
     * database is available. Otherwise it returns the days list for this device, user and type,
     * passing the current user's ID for a master camera and 0 otherwise.
     */
    @Synchronized
    fun getRecordList(type: Int): ArrayList<*>? {
        if (petDb == null) {
            petDb = PetRecordDb.getInstance(context)
        }
        if (petDb == null) {
            return null
        }
        return petDb!!.getDays(
            presenter.getCameraInfo().getDeviceID().toLong(),
            presenter.getCameraInfo().getUserID(),
            if (presenter.getCameraInfo().isMaster()) {
                DeviceManager.getInstance()
                DeviceManager.getUserInfo().getUserID()
            } else {
                0L
            },
            type
        ) as ArrayList<*>
    }

    /**
     * Loads one month of vlogs into the album strip. The more link shows with valid cloud or on
     * master devices, but the load itself needs Alb above 0 and valid cloud. With reset, the list
     * and pageIndex start over. The month part is padded to two digits: Calendar.MONTH 2 gives the
     * year then 03, and 10 gives the year then 11.
     */
    fun setTimeAlbumMonth(calendar: Calendar, reset: Boolean) {
        binding.tvTimeAlbumMore.setVisibility(if (hasValidCloud() || presenter.getCameraInfo().isMaster()) View.VISIBLE else View.GONE)

        if (presenter.getCameraInfo().getAlb() <= 0) {
            return
        }
        if (!hasValidCloud()) {
            return
        }
        if (reset) {
            albumList.clear()
            pageIndex = 0
        }
        val nums = intArrayOf(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1))

        DeviceManager.getInstance()
            .getVlogList(
                presenter.getCameraInfo().getDeviceID(),
                if (nums[1] < 10) (nums[0].toString() + "0" + nums[1]) else nums[0].toString() + "" + nums[1],
                TimeAlbumCallback(this, reset, calendar)
            )
    }

    /**
     * Requests feed status with flag 1 when the device has feed cloud and 0 otherwise; the result
     * goes to ValviViaResultCallback(this, 1).
     */
    fun loadFeedStatus() {
        var needFlushCloudCandy = false
        if (presenter.getCameraInfo() != null) {
            needFlushCloudCandy = DeviceAbilities.hasFeedCloud(
                presenter.getCameraInfo()
            )
        }

        DeviceManager.getInstance()
        DeviceManager.getFeedStatus(
            if (needFlushCloudCandy) 1 else 0,
            this,
            presenter.getCameraInfo().getDeviceID(),
            ValviViaResultCallback(this, 1)
        )
    }

    /**
     * Re-enables pull-to-refresh, which onResume turns off, and restores the default alarm filter.
     * It then starts a refresh, which runs the refresh listener ValviViaCallbacks(this, 2).
     */
    fun resetPlayerLayout() {
        binding.smartRefreshLayout.setEnableRefresh(true)
        calendar.get(Calendar.DAY_OF_MONTH)
        petQueryAlarmParams = AlarmQueryParams(DEFAULT_PET_TYPE)
        binding.smartRefreshLayout.autoRefresh()
    }

    //显示宠物视频相册
    fun showTimeAlbumSection() {
        // Shows the album strip and wires its two click targets every time it is called. With
        // valid cloud it also restyles the header and binds a new adapter, so each call from
        // onResume replaces the adapter over the same albumList.
        binding.vTimeAlbum.setVisibility(View.VISIBLE)
        binding.tvTimeAlbumMore.setOnClickListener(
            ValviViaClickListener(
                this, 5
            )
        )
        binding.ivTimeAlbumTip.setOnClickListener(
            ValviViaClickListener(
                this, 6
            )
        )
        if (hasValidCloud()) {
            val tvMore = binding.tvTimeAlbumMore
            tvMore.text = getString(R.string.user_more_title)
            tvMore.textSize = 14f
            tvMore.setTextColor(tvMore.resources.getColor(R.color.font_new_light, null))
            val tvTitle = binding.tvTimeAlbum
            tvTitle.text = getString(R.string.com_device_vlog_no_video2)
            tvTitle.textSize = 15f
            tvTitle.setTextColor(tvTitle.resources.getColor(R.color.font_new_dark, null))
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            val adapter = TimeAlbumAdapter(
                presenter.getCameraInfo().getSnNum(), albumList as ArrayList<Any>
            )
            adapter.clickListener =
                FragmentActionHandler(
                    20, this, adapter
                )
            timeAlbumAdapter = adapter
            val rvTimeAlbum = binding.rvTimeAlbum
            rvTimeAlbum.setAdapter(adapter)
            rvTimeAlbum.setLayoutManager(
                LinearLayoutManager(rvTimeAlbum.context).apply {
                    orientation =
                        LinearLayoutManager.HORIZONTAL
                })
        }
    }

    /**
     * Creates a loader only when none exists, so the calls from onCreateView and onStart share one
     * until onStop drops it. The loader starts on the selected day and reports to
     * ValviViaCallback(this, 2), with ValviViaCallbacks(this, 0) as its listener.
     */
    fun initAlarmLoader() {
        if (alarmLoader == null) {
            val loader = AlarmLoader(
                presenter.getCameraInfo().getEvt(),
                presenter.getCameraInfo().getDeviceID(),
                presenter.getCameraInfo().getNvrChannelId(),
                ValviViaCallback(this, 2)
            )
            loader.selectedDate = calendar.getTime()
            loader.listener =
                ValviViaCallbacks(this, 0)
            alarmLoader = loader
        }
    }

    /**
     * Shows a countdown banner for a 30-day desiccant life. The count starts at the midnight after
     * the bind time in the "t" field of the first desiccant entry. If that entry cannot be read,
     * the start is taken as now, which leaves exactly 30 days and no banner.
     */
    fun updateDesiccantStatus() {
        if (presenter.getCameraInfo() == null || DeviceManager.getInstance().deviceParams == null || presenter.getCameraInfo()
                .getDri() <= 0
        ) {
            return
        }
        //当前时间戳
        val nowTimestamp = System.currentTimeMillis()
        //干燥剂时间戳
        val desiccantBindTimestamp: Long = try {
            val curDesiccantInfoArray =
                JsonList(
                    DeviceManager.getInstance()
                        .deviceParams.getDesiccantInfo(), 0
                )
            val curDesiccantInfo = curDesiccantInfoArray.getJSONObject(0)
            val timeStr = curDesiccantInfo.optString("t", "")
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(CommonUtils.parseTimeMillis(timeStr, "yyyy-MM-dd HH:mm:ss"))
            //清空时分秒
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            calendar.add(Calendar.DATE, 1)
            //表示下一天的开始
            calendar.getTimeInMillis()
        } catch (e: Exception) {
            e.printStackTrace()
            nowTimestamp
        }
        //剩余天数
        val desiccantUsedDay =
            ((30L * 24 * 60 * 60 * 1000 + desiccantBindTimestamp - nowTimestamp) / (1000L * 24 * 60 * 60)).toInt()
        // Within three days the banner shows; for non-master users its icon is hidden.
        if (desiccantUsedDay <= 3) {
            if (!presenter.getCameraInfo().isMaster()) {
                binding.ivDesiccantExpired.setVisibility(View.GONE)
            }
            if (desiccantUsedDay <= 0) {
                binding.tvDesiccantExpired.setText(getString(R.string.com_desiccant_expired))
            } else {
                binding.tvDesiccantExpired.setText(
                    String.format(
                        Locale.CHINA,
                        getString(R.string.com_desiccant_day),
                        desiccantUsedDay
                    )
                )
            }
            binding.vDesiccantExpired.setVisibility(View.VISIBLE)
        } else {
            binding.vDesiccantExpired.setVisibility(View.GONE)
        }
    }

    /**
     * Only for devices with Fprm above 0. An out-food value of 0 shows the food-empty banner and,
     * the first time only, the empty-food dialog. Any other value, or no Fprm support, hides the
     * banner.
     */
    fun updateFoodStatus() {
        if (presenter.getCameraInfo().getFprm() > 0) {
            //支持食物余量提醒功能
            if (DeviceManager.getInstance().deviceParams
                    .getOutFoodInfo() == 0
            ) {
                //显示缺粮提示
                if (!isOutOfFoodDialogShow) {
                    isOutOfFoodDialogShow = true
                    if (outOfFoodDialog == null) {
                        if (!AppConfig.isLiteVersion()
                        ) {
                            presenter.getCameraInfo().getDeviceIcon()
                        }
                        outOfFoodDialog = DialogUtils.showPetEmptyFoodDialog(
                            this.context, presenter.getCameraInfo()
                        )
                    }
                    if (outOfFoodDialog == null || !(outOfFoodDialog!!.isShowing)) {
                        outOfFoodDialog?.show()
                    }
                }
                binding.vFoodEmpty.setVisibility(View.VISIBLE)
            } else {
                binding.vFoodEmpty.setVisibility(View.GONE)
            }
        } else {
            binding.vFoodEmpty.setVisibility(View.GONE)
        }
    }

    /**
     * True once the fragment can no longer use its activity or views: no activity, a finishing or
     * destroyed activity, or the fragment not added or detached.
     */
    val isFragmentGone: Boolean
        get() = activity == null || activity!!.isFinishing() || activity!!.isDestroyed() || !isAdded() || this.isDetached()

    /**
     * Hides the PTZ sheet (state 5, STATE_HIDDEN) on rotation and other configuration changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior!!.setState(5)
        }
    }

    /**
     * Builds the page once. requireArguments throws when there are no arguments, and the type
     * argument defaults to 0. Without camera info or device params only the bare layout comes
     * back, with no controls, lists, listeners or event subscription.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isInitView = true
        binding = FragmentPetFeedBinding.inflate(
            inflater,
            null,
            false
        )
        rootView = binding.root
        playType = requireArguments().getInt("type", 0)
        if (presenter.getCameraInfo() != null && DeviceManager.getInstance()
                .deviceParams != null
        ) {
            if (presenter != null) {
                val context = requireContext()
                val info = presenter.getCameraInfo()
                val list = ArrayList<BasePlayControlView>()
                //按名称创建喂食功能按钮
                for (i in 0 until 13) {
                    // The 13 tags are taken in array order, so controlViews follows the order of
                    // PlayControlUtils.mapWeatherViewTags. Each button is created only when its
                    // capability check passes, except PetAddMealView, which is always added.
                    val name = PlayControlUtils.mapWeatherViewTags[i]
                    val mode = PlayMode.NORMAL
                    when (name) {
                        "play_back" -> if (info.getUvd() >= 2) {
                            val view = FeedPlayBackView(context, "play_back", mode, this)
                            view.tvPlayControl.setText(R.string.playback)
                            view.tvPlayControl.setTextColor(ColorUtil.getThemeColorState(4, view.context))
                            view.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(
                                null, view.context.resources.getDrawable(R.drawable.btn_play_back_pet, null), null, null
                            )
                            view.tvPlayControl.isEnabled = true
                            view.tvPlayControl.setOnClickListener(ControlClickListener(view, 17))
                            list.add(view)
                        }
                        "ScreenshotView" -> if (info.getUvd() >= 2) {
                            val view = FeedScreenshotView(context, "ScreenshotView", mode, this)
                            view.hostContext = context
                            view.tvPlayControl.setText(view.context.getString(R.string.com_take_photo))
                            view.tvPlayControl.setTextColor(ColorUtil.getThemeColorState(4, view.context))
                            view.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(
                                null, view.resources.getDrawable(R.drawable.btn_snop_pet, null), null, null
                            )
                            view.tvPlayControl.setOnClickListener(ControlClickListener(view, 20))
                            list.add(view)
                        }
                        "PictureVideoView" -> if (info.getUvd() >= 2) {
                            val view = FeedPictureVideoView(context, "PictureVideoView", mode, this)
                            view.tvPlayControl.setText(R.string.com_device_album)
                            view.tvPlayControl.setTextColor(ColorUtil.getThemeColorState(4, view.context))
                            view.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(
                                null, view.context.resources.getDrawable(R.drawable.img_pet_device_album2, null), null, null
                            )
                            view.tvPlayControl.isEnabled = true
                            view.tvPlayControl.setOnClickListener(ControlClickListener(view, 16))
                            list.add(view)
                        }
                        "IntercomView" -> if (info.getVtk() == 3) {
                            val view = FeedIntercomView(context, "IntercomView", mode, this)
                            view.tvPlayControl.setText(view.context.getString(R.string.com_Intercom))
                            view.tvPlayControl.setTextColor(ColorUtil.getThemeColorState(4, view.context))
                            view.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(
                                null, view.context.resources.getDrawable(R.drawable.img_pet_img_intercom2, null), null, null
                            )
                            view.tvPlayControl.setOnLongClickListener(IntercomLongClickListener(view, 0))
                            view.tvPlayControl.setOnTouchListener(IntercomTouchListener(view, 3))
                            list.add(view)
                        }
                        "PetFoodSetControlView" -> if (info.getPfp() > 0) {
                            val view = FeedFeedSetView(context, "PetFoodSetControlView", mode, this)
                            view.tvPlayControl.setText(view.context.getString(R.string.com_set_pet_timing_feed))
                            view.tvPlayControl.setTextColor(ColorUtil.getThemeColorState(4, view.context))
                            view.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(
                                null, view.resources.getDrawable(R.drawable.img_pet_timing_feed2, null), null, null
                            )
                            view.tvPlayControl.setOnClickListener(ControlClickListener(view, 14))
                            if (info.getPet() == 2) {
                                view.setTvText(context.getString(R.string.com_feeding_plan))
                            }
                            list.add(view)
                        }
                        "RecordVideoView" -> if (info.getUvd() >= 2) {
                            val view = FeedRecordVideoView(context, "RecordVideoView", mode, this)
                            view.hostContext = context
                            view.tvPlayControl.setText(view.context.getString(R.string.com_recording))
                            view.updateRecordState(false, false)
                            view.tvPlayControl.setOnClickListener(ControlClickListener(view, 19))
                            list.add(view)
                        }
                        "PetCallView" -> if (info.getPms() > 0) {
                            val view = FeedCallPetView(context, "PetCallView", mode, this)
                            view.tvPlayControl.setText(view.context.getString(R.string.com_call_pet))
                            view.tvPlayControl.setTextColor(ColorUtil.getThemeColorState(4, view.context))
                            view.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(
                                null, view.resources.getDrawable(R.drawable.img_pet_call2, null), null, null
                            )
                            view.tvPlayControl.setOnClickListener(ControlClickListener(view, 13))
                            list.add(view)
                        }
                        "PetAddMealView" -> {
                            val view = FeedAddMealView(context, "PetAddMealView", mode, this)
                            view.tvPlayControl.setText(view.context.getString(R.string.com_add_meal))
                            view.tvPlayControl.setTextColor(ColorUtil.getThemeColorState(4, view.context))
                            view.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(
                                null, view.resources.getDrawable(R.drawable.img_pet_add_meal, null), null, null
                            )
                            view.tvPlayControl.setOnClickListener(ControlClickListener(view, 11))
                            list.add(view)
                        }
                        "LightSwitchView" -> if (info.getWlc() > 0) {
                            val view = FeedLightSwitchView(context, "LightSwitchView", mode, this)
                            view.open = false
                            view.tvPlayControl.setText(view.context.getString(R.string.com_device_product_name))
                            view.tvPlayControl.setTextColor(ColorUtil.getThemeColorState(4, view.context))
                            view.updateLightIcon(false, view.open)
                            view.tvPlayControl.setOnClickListener(ControlClickListener(view, 15))
                            list.add(view)
                        }
                        "PtzControlView" -> if (DeviceAbilities.hasPtzControl(info)) {
                            val view = FeedPtzControlView(context, "PtzControlView", mode, this)
                            view.tvPlayControl.setText(view.context.getString(R.string.com_ptz))
                            view.tvPlayControl.setTextColor(ColorUtil.getThemeColorState(4, view.context))
                            view.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(
                                null, view.resources.getDrawable(R.drawable.img_pet_cloud_control, null), null, null
                            )
                            view.tvPlayControl.setOnClickListener(ControlClickListener(view, 18))
                            list.add(view)
                        }
                        "BellIntercomView" -> if (info.getVtk() == 4) {
                            val view = FeedBellIntercomView(context, "BellIntercomView", mode, this)
                            view.talk = false
                            view.tvPlayControl.setText(view.context.getString(R.string.com_Intercom))
                            view.tvPlayControl.setTextColor(ColorUtil.getThemeColorState(4, view.context))
                            view.updateTalkIcon(false, view.talk)
                            view.tvPlayControl.setOnClickListener(ControlClickListener(view, 12))
                            list.add(view)
                        }
                        "WatchPlate" -> if (info.getBowl() > 0) {
                            val view = FeedWatchPlateView(context, "WatchPlate", mode, this)
                            view.tvPlayControl.setText(view.context.getString(R.string.device_one_click_view))
                            view.tvPlayControl.setTextColor(ColorUtil.getThemeColorState(4, view.context))
                            view.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(
                                null, view.resources.getDrawable(R.drawable.img_pet_watch_plate, null), null, null
                            )
                            view.tvPlayControl.setOnClickListener(ControlClickListener(view, 21))
                            list.add(view)
                        }
                        else -> {
                        }
                    }
                }
                // The other overrides find buttons in controlViews by feature tag.
                controlViews = list
                viewList = ArrayList<Any?>()
                val views = controlViews
                if (views != null && !views.isEmpty()) {
                    val llMenuTop = Ref.ObjectRef<View?>()
                    val llMenuBottom = Ref.ObjectRef<View?>()
                    val llMenuSheet: View?
                    val imgSheetControl: View?
                    if (getActivity() is SingleVideoPlayActivity) {
                        llMenuSheet =
                            (getActivity() as SingleVideoPlayActivity).findViewByName("ll_menu_feed")
                        imgSheetControl =
                            (getActivity() as SingleVideoPlayActivity).findViewByName("img_sheet_control")
                        llMenuTop.element =
                            (getActivity() as SingleVideoPlayActivity).findViewByName("ll_menu_top")
                        llMenuBottom.element =
                            (getActivity() as SingleVideoPlayActivity).findViewByName("ll_menu_bottom")
                    } else {
                        llMenuSheet = null
                        imgSheetControl = null
                    }
                    // Width 0 with weight 1 splits each menu row evenly among its buttons.
                    val layoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1f
                    )
                    // With more than five buttons, the first five go on the top row and the rest
                    // on the bottom row inside the expandable sheet, opened by the toggle icon.
                    // Example: seven buttons give five on top and two below. With five or fewer,
                    // all go on top, the bottom row is invisible and the toggle is gone.
                    if (controlViews.size > 5) {
                        for (i in 0 until 5) {
                            (llMenuTop.element as LinearLayout?)?.addView(controlViews[i] as View, layoutParams)
                        }
                        val size = controlViews.size
                        for (i in 5 until size) {
                            (llMenuBottom.element as LinearLayout?)?.addView(controlViews[i] as View, layoutParams)
                        }
                        if (llMenuSheet != null) {
                            val behavior = BottomSheetBehavior.from(llMenuSheet)
                            (llMenuTop.element as LinearLayout?)?.post(PeekHeightRunnable(llMenuTop, this, behavior, 0))
                            val ivSheetControl = imgSheetControl as ImageView?
                            if (ivSheetControl != null) {
                                ivSheetControl.setVisibility(View.VISIBLE)
                                ivSheetControl.setOnClickListener(
                                    SheetToggleClickListener(
                                        behavior, llMenuBottom, ivSheetControl, 19
                                    )
                                )
                            }
                        }
                    } else {
                        (llMenuBottom.element as LinearLayout?)?.setVisibility(View.INVISIBLE)
                        for (baseFeatureView in controlViews as Iterable<BasePlayControlView>) {
                            (llMenuTop.element as LinearLayout?)?.addView(baseFeatureView, layoutParams)
                        }
                        (imgSheetControl as ImageView?)?.setVisibility(View.GONE)
                        if (llMenuSheet != null) {
                            val behavior = BottomSheetBehavior.from(llMenuSheet)
                            (llMenuTop.element as LinearLayout?)?.post(PeekHeightRunnable(llMenuTop, this, behavior, 1))
                        }
                    }
                    // Guide tips come only from the top-row views, at most five, and only four
                    // view types add a tip. So guideTips indices may not line up with
                    // controlViews indices, and showGuide reads both with one position.
                    guideTips.clear()
                    var count = controlViews.size
                    if (count > 5) {
                        count = 5
                    }
                    for (i in 0 until count) {
                        if (controlViews[i] is FeedAddMealView) {
                            guideTips.add(getString(R.string.com_guide_feed_add_meal))
                        } else if (controlViews[i] is FeedIntercomView || controlViews[i] is FeedBellIntercomView
                        ) {
                            guideTips.add(getString(R.string.com_guide_feed_intercom))
                        } else if (controlViews[i] is FeedCallPetView
                        ) {
                            guideTips.add(getString(R.string.com_guide_feed_call_pet))
                        } else if (controlViews[i] is FeedFeedSetView
                        ) {
                            guideTips.add(getString(R.string.com_guide_feed_plan))
                        }
                    }
                }
            }
            binding.vTodayDivide.setOnClickListener(ValviViaClickListener(this, 9))
            if (presenter.getCameraInfo().getEat() > 0) {
                //设备支持进食检测算法
                binding.vTodayEat.setVisibility(View.VISIBLE)
                binding.vTodayFood.setVisibility(View.VISIBLE)
            } else {
                binding.vTodayEat.setVisibility(View.GONE)
                binding.vTodayFood.setVisibility(View.GONE)
            }
            binding.vTodayFood.setOnClickListener(ValviViaClickListener(this, 0))
            // The tabs are rebuilt from scratch: all, AI analysis, eat when hasEatTab is set, then
            // out of food.
            tabTabList.clear()
            tabTabList.add(getString(R.string.com_all))
            tabTabList.add(getString(R.string.ai_analysis_pet))
            if (hasEatTab) {
                tabTabList.add(getString(R.string.com_eat))
            }
            tabTabList.add(getString(R.string.com_out_food))

            val typeAdapter = RecordTypeAdapter(
                R.layout.item_pet_record_type, 6, tabTabList
            )
            typeAdapter.clickListener = FragmentActionHandler(
                19, this, typeAdapter
            )
            recordTypeAdapter = typeAdapter
            val rvRecordType = binding.rvRecordType
            rvRecordType.adapter = typeAdapter
            rvRecordType.layoutManager = LinearLayoutManager(rvRecordType.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // rvRecordTypeTop gets the same adapter instance as rvRecordType, so both tab rows
            // show the same data and selection.
            val rvRecordTypeTop = binding.rvRecordTypeTop
            rvRecordTypeTop.adapter = recordTypeAdapter
            rvRecordTypeTop.layoutManager = LinearLayoutManager(rvRecordTypeTop.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            binding.svMain.setOnScrollChangeListener(ValviViaCallbacks(this, 1))
            val recordAdapter = PetRecordAdapter(
                petRecords, presenter
            )
            petRecordAdapter = recordAdapter
            val rvRecordList = binding.rvRecordList
            rvRecordList.adapter = recordAdapter
            rvRecordList.layoutManager = LinearLayoutManager(rvRecordList.context)

            // Also called from onStart; the null check inside keeps a single loader.
            initAlarmLoader()

            binding.ivCalendar.setOnClickListener(
                ValviViaClickListener(
                    this, 1
                )
            )
            val refreshLayout = binding.smartRefreshLayout
            // Load-more starts off. Refresh goes to ValviViaCallbacks(this, 2) and load-more to
            // ValviViaCallbacks(this, 3).
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener(ValviViaCallbacks(this, 2))
            refreshLayout.setOnLoadMoreListener(ValviViaCallbacks(this, 3))

            // Only master devices with desiccant support get a clickable banner; others have it
            // hidden here. updateDesiccantStatus can still show it later, without the icon, for
            // non-master users.
            if (DeviceAbilities.isMasterWithDri(
                    presenter.getCameraInfo()
                )
            ) {
                binding.vDesiccantExpired.setOnClickListener(
                    ValviViaClickListener(
                        this, 2
                    )
                )
            } else {
                binding.vDesiccantExpired.setVisibility(View.GONE)
            }
            if (presenter.getCameraInfo().getFprm() <= 0) {
                binding.vFoodEmpty.setVisibility(View.GONE)
            }
            //宠物设备支持宠物视频相册
            if (presenter.getCameraInfo().getAlb() > 0) {
                showTimeAlbumSection()
            }
            //若设备支持云台功能，则展示云台悬浮按钮并注册事件
            if (DeviceAbilities.hasPtzControl(
                    presenter.getCameraInfo()
                ) && getActivity() is SingleVideoPlayActivity
            ) {
                // The PTZ panel and its controls live in the host activity's layout and are looked
                // up by name. The panel starts hidden, and stopPtz and onConfigurationChanged act
                // on the behaviour stored here.
                val sheetView =
                    (getActivity() as SingleVideoPlayActivity).findViewByName("rl_cloud_control_feed")
                cloudBottomSheetView = sheetView
                if (sheetView != null) {
                    sheetView.setVisibility(View.VISIBLE)
                    val behavior = BottomSheetBehavior.from(sheetView)
                    // 设置成收起状态
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                    bottomSheetBehavior = behavior
                }
                val ivDown =
                    (getActivity() as SingleVideoPlayActivity).findViewByName("iv_cloud_down")
                if (ivDown != null) {
                    ivDown.setOnClickListener(
                        ValviViaClickListener(
                            this, 3
                        )
                    )
                }
                // The round PTZ pad is stored in LiveFragment's rv_cloud and set up with the
                // colour parsed here.
                val ptzView = (getActivity() as SingleVideoPlayActivity)
                    .findViewByName("rv_cloud_feed") as PTZRoundView?
                rv_cloud = ptzView
                if (ptzView != null) {
                    initPtzViewWithColor(ptzView, Color.parseColor("#33FF8649"), false)
                }
            }
            // The light timer choices are built only when Wlc and Lot are both above 0; otherwise
            // mealItems stays empty for the light dialog.
            if (presenter.getCameraInfo().getWlc() > 0) {
                if (presenter.getCameraInfo().getLot() > 0) {
                    val plans =
                        arrayOf("10s", "20s", "30s", "40s", "50s", "60s", "5min", "10min", "15min", "20min", "25min", "30min")
                    val tValue = intArrayOf(10, 20, 30, 40, 50, 60, 300, 600, 900, 1200, 1500, 1800)
                    val ver: Int = presenter.getCameraInfo().getVer()
                    val mealValues: ArrayList<Int> = this.mealValues
                    val mealPlans: ArrayList<String> = this.mealPlans
                    mealValues.clear()
                    mealPlans.clear()
                    mealItems.clear()
                    // From version 69, Lot is a bitmask: bit i keeps plans[i] and its seconds in
                    // tValue[i]. Example: Lot 65 has bits 0 and 6 set, giving 10s (10) and 5min
                    // (300). Older versions get all twelve choices.
                    if (ver >= 69 && presenter.getCameraInfo().getLot() > 0) {
                        val lot: Int = presenter.getCameraInfo().getLot()
                        for (i in plans.indices) {
                            if ((lot and (1 shl i)) == (1 shl i)) {
                                mealPlans.add(plans.get(i))
                                mealValues.add(tValue.get(i))
                            }
                        }
                    } else {
                        for (i in plans.indices) {
                            mealPlans.add(plans.get(i))
                            mealValues.add(tValue.get(i))
                        }
                    }
                    // mealItems is built here once in onCreateView, and onSwipeEnd (the light
                    // button) hands it to the light dialog's adapter.
                    for (i in 0 until mealPlans.size) {
                        val nPlan = SettingItemInfo()
                        nPlan.setName(mealPlans.get(i))
                        nPlan.setValue(mealValues.get(i))
                        mealItems.add(
                            nPlan
                        )
                    }
                }
                // The light button exists only when Wlc is above 0, so its state is synced inside
                // the same branch.
                setLightSwitchState(
                    DeviceManager.getInstance()
                        .deviceParams.flightParams.getLightStatus() == 1
                )
            }
            updateDesiccantStatus()
            // Devices with event support load the days that have events for the current month.
            // Others load the days that have alert messages.
            if (presenter.getCameraInfo().getEvt() >= 1) {
                val dateStr =
                    SimpleDateFormat("yyyyMM", Locale.CHINA).format(calendar.getTime())
                DeviceManager.getInstance().getWarnEventList(
                    presenter.getCameraInfo().getDeviceID(),
                    dateStr,
                    ValviViaCallback(this, 0)
                )
            } else {
                DeviceManager.getInstance()
                    .getCloudStatus(
                        presenter.getCameraInfo().getDeviceID().toLong(), ValviViaCallback(
                            this, 1
                        )
                    )
            }

            // PetFeedEvent posts are subscribed on the IO scheduler and delivered on the main
            // thread to EventConsumer(this, 2). The observer is kept so onDestroyView can dispose
            // it.
            val observable = AppEventBus.getInstance().subject
                .ofType(PetFeedEvent::class.java)
                .subscribeOn(
                    WorkSchedulers.io
                )
                .observeOn(
                    MainScheduler.mainThread()
                )
            val observer = EventObserver(
                ConsumerWrapper(EventConsumer(this, 2), 22),
                ObserverDefaults.errorHandler,
                ObserverDefaults.COMPLETE_ACTION
            )
            observable.subscribe(observer)
            eventSubscription = observer
            // Runs FragmentTaskRunnable(this, 14) 300 ms after the view is built;
            // setUserVisibleHint posts the same task on every visibility change.
            Handler().postDelayed(FragmentTaskRunnable(this, 14), 300L)
        }
        return binding.root
    }

    /**
     * Reloads everything that can change while the page is away: device state, the vlogs of the
     * current month from scratch, feed status, the idle look of the controls and the desiccant
     * banner.
     */
    override fun onResume() {
        super.onResume()
        DeviceManager.getInstance()
            .queryDeviceState(ValviViaResultCallback(this, 0))
        // A fresh calendar, so the album reloads the current month rather than the selected day's
        // month.
        val calendar = Calendar.getInstance()
        setTimeAlbumMonth(calendar, true)
        loadFeedStatus()
        stopPlayBackCloud()
        updateDesiccantStatus()
        // The flag key is PROPERTY_IS_NEW_FEED_PLAN_CHANGE followed by the serial number. It is
        // cleared before the toast, so each time the flag is set the plan-updated toast shows
        // once.
        if ("true" == System.getProperty(
                PROPERTY_IS_NEW_FEED_PLAN_CHANGE + if (presenter == null) null else presenter.getCameraInfo()
                    ?.getSnNum()
            )
        ) {
            System.clearProperty(PROPERTY_IS_NEW_FEED_PLAN_CHANGE + if (presenter == null) null else presenter.getCameraInfo()
                ?.getSnNum())
            ToastUtil.getInstance().showCustomImgToast(
                getString(R.string.com_plan_updated), R.drawable.ic_pet_plan_update
            )
        }

        //宠物设备支持宠物视频相册
        if (presenter.getCameraInfo().getAlb() > 0) {
            showTimeAlbumSection()
        }
        // Pull-to-refresh stays off until resetPlayerLayout turns it back on.
        binding.smartRefreshLayout.setEnableRefresh(false)
    }

    override fun onStart() {
        super.onStart()
        initAlarmLoader()
    }

    /**
     * Releases the loader and drops the reference, so onStart builds a new one.
     */
    override fun onStop() {
        super.onStop()
        if (alarmLoader != null) {
            alarmLoader!!.release()
        }
        alarmLoader = null
    }

    /**
     * Stores the visibility flag and posts the same 300 ms task as onCreateView on every change.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isUserVisibleHint = isVisibleToUser
        Handler().postDelayed(FragmentTaskRunnable(this, 14), 300L)
    }

    /**
     * Updates the bell intercom button: its talk flag follows isVoiceStart, and its icon reflects
     * both values.
     */
    override fun setVoiceTalkView(isVoiceTalking: Boolean, isVoiceStart: Boolean) {
        val baseFeatureView =
            PlayControlUtils.findViewByFeaturesTag(
                "BellIntercomView", controlViews as List<BasePlayControlView>
            )
        if (baseFeatureView != null && baseFeatureView is FeedBellIntercomView) {
            baseFeatureView.setTalk(isVoiceStart)
            baseFeatureView.updateTalkIcon(
                isVoiceTalking,
                isVoiceStart
            )
        }
    }

    /**
     * Disposes the event subscription before the views go away. A loader that is still set is
     * released here as well, but the reference is kept.
     */
    override fun onDestroyView() {
        if (eventSubscription != null) {
            Disposer.dispose(
                eventSubscription
            )
        }
        if (alarmLoader != null) {
            alarmLoader!!.release()
        }
        super.onDestroyView()
    }

    /**
     * Interrupts any running FFmpeg job under the executor's lock, then stops the executor with
     * shutdownNow, which interrupts its worker thread. Finally it removes queued posts of run from
     * mHandler.
     */
    override fun onDestroy() {
        super.onDestroy()

        synchronized(executor) {
            if (ffmpegHandler != 0L) {
                FenrofenFFmpeg.sendSignalInterrupt(ffmpegHandler)
            }
        }
        executor.shutdownNow()

        mHandler.removeCallbacks(run)
    }

    companion object {
        @JvmStatic
        fun showGuide(fragment: ValviViaFragment, position: Int) {
            val topMenu =
                (fragment.getActivity() as SingleVideoPlayActivity).findViewByName("ll_menu_top") as LinearLayout?
            if (topMenu != null) {
                val childCount = topMenu.childCount
                val builder = GuideBuilder()
                // guideRef is filled only after createGuide, so ValviViaRefHolder can reach the
                // guide it belongs to.
                val guideRef = Ref.ObjectRef<Guide>()
                // position has to be valid for both controlViews and guideTips, or this throws.
                builder.setTargetView(fragment.controlViews[position] as View)
                builder.setAlpha(200)
                builder.setHighTargetPadding(0)
                builder.setHighTargetCorner(DisplayUtil.dp2px(fragment.getActivity(), 16f))
                builder.setHighTargetGraphStyle(0)
                // Visibility changes of the guide are reported with this position to
                // FragmentActionCallback.
                builder.setOnVisibilityChangedListener(FragmentActionCallback(fragment, position, 7))
                val tipText = fragment.guideTips[position]
                val nextListener = ValviViaRefHolder(fragment, guideRef)
                val component = GuideTipComponent()
                component.leftOffset = 0
                component.tip = tipText
                component.position = position
                component.orientation = childCount
                component.fragment = nextListener
                builder.addComponent(component)
                val guide = builder.createGuide()
                guideRef.element = guide
                guide.show(fragment.getActivity())
            }
        }

        @JvmStatic
        fun hasValidCloud(): Boolean {
            return DeviceManager.getInstance().cameraInfo.getCloudStatus() == 3 ||
                    DeviceManager.getInstance().cameraInfo.getCloudEndTime() >= System.currentTimeMillis()
        }

        /**
         * 日期格式化
         *
         * @param calendar
         * @return
         */
        @JvmStatic
        fun formatDateKey(calendar: Calendar): String {
            // Builds a new formatter on each call, so callers on different threads share no
            // SimpleDateFormat state.
            val formatD = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
            return formatD.format(calendar.getTime())
        }

        /**
         * Followed by a serial number, this forms the System property key that onResume checks and
         * clears.
         */
        const val PROPERTY_IS_NEW_FEED_PLAN_CHANGE: String = "petNewFeedPlanChange"
    }
}
