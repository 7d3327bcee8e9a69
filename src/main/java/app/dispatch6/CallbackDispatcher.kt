/*
 * Routes results from many device, cloud, upload and UI callback interfaces to the one object held
 * in `target`, and the integer `type` picks which branch runs and what `target` is cast to. Each
 * callback reads `type` and casts `target` to the class that branch expects. It then updates
 * views, posts values to view-model fields, sends `Handler` messages, starts activities or fires
 * further requests. Both fields must agree before any callback fires, because a `target` that
 * doesn't match the branch makes the cast throw. Callbacks with a single branch ignore `type`
 * entirely.
 */
package app.dispatch6

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.widget.TextView
import androidx.camera.camera2.internal.o00O000_2
import androidx.core.provider.OooO0o_2
import app.AppSession
import app.callback13.IndexedCallback
import app.cache2.EventReporter
import app.callback.device.CompleteCallback
import app.callback.device.DeviceParamsCallback
import app.callback.device.ErrorCallback
import app.callback.device.ObjectCallback
import app.callback.device.ResultCallback
import app.callback.device.ServicePackageCallback
import app.callback.device.SdCardCallback
import app.callback.device.AiSummaryCallback
import app.callback.device.DeviceUpgradeCallback
import app.callback11.AppConfig2
import app.callback11.DeviceManager
import app.callback11.UserRequestManager
import app.callback7.GooglePayHelper as PaymentManager
import app.cloud.callback.AiSettingUtils
import app.cloud.callback.CameraInfoCallback
import app.cloud.callback.CloudViewModel
import app.cloud.devices.CloudPackageViewModel
import app.cloud.select.CameraSelectListener
import app.cloud.select.CloudPlanViewModel
import app.customer.MsgStatusSyncCallback
import app.device.FileLogger
import app.handler.CallbackHandler
import app.json.JsonObjectWrapper
import http.HttpRequest2
import app.fenrofen.http.StringResponseHandler
import app.photography.PlaybackProgressRunnable
import app.photography.TimeLapseViewModel
import app.playback.ui.BaseLoadingActivity
import app.popup.OnThreeWheelChangedListener
import app.devicesetup.adapter.CommonHelper as RequestHelper
import app.ui.adapter.OnQuestionClickListener
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.ToastLogUploader
import app.fragment.FragmentMarker
import app.upload.UploadCallback
import app.zaldavo.AlertMessagePresenter
import app.zaldavo.HuntingPreviewView
import app.zaldavo.DeviceInfoHolder as PairVideoPlayPresenter
import app.zaldavo.VoiceRecorder
import app.zaldavo.EventHandler
import ai.elvetix.DetectionCallback
import com.velrizo.smarteye.R
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.QuestionInfo
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.sdk.bean.AiSummary
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.CustomerPullMsgDetailResponse
import com.fenrofen.sdk.bean.CustomerRecord
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.DeviceUpgradeInfo
import com.fenrofen.sdk.bean.SDCardInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.fenrofen.sdk.bean.TopicCanBean
import com.dormelin.weeye.bean.AppConfigData
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryElveTixActivity
import com.dormelin.weeye.view.activity.cloud.CloudSelectDeviceActivity
import com.dormelin.weeye.view.activity.cloud.DiscountSelectDeviceActivity
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudSelectDevice3Activity
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity
import com.dormelin.weeye.view.activity.device.IxneLixCallActivity
import com.dormelin.weeye.view.activity.setting.WirelessChimeSettingActivity
import com.dormelin.weeye.view.activity.setting.chime.ChimeVersionActivity
import com.dormelin.weeye.view.activity.setting.map.MapSignAddActivity
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity
import java.io.File
import java.util.Locale

class CallbackDispatcher : ResultCallback, AiSummaryCallback, DeviceUpgradeCallback, DeviceParamsCallback, ErrorCallback,
    ObjectCallback, FragmentMarker, DetectionCallback, CameraInfoCallback, ServicePackageCallback, CompleteCallback,
    CameraSelectListener, OnQuestionClickListener, UploadCallback, SdCardCallback,
        IndexedCallback, OnThreeWheelChangedListener {

    /**
     * Fixed at construction and read by the multi-branch callbacks (onError2, onFailure, onData,
     * onSuccess, onCameraInfo, onFlagsChanged) to choose a branch; values matching no explicit
     * branch fall through to each method's final else.
     */
    @JvmField
    val type: Int
    /**
     * Receiver of every callback, cast per branch; mutable so it can be assigned after the
     * no-argument constructor. A null or wrongly typed value makes the non-nullable casts throw,
     * except in onCompressed and onError, which use a nullable cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * Type 28 matches no explicit branch anywhere in this class, so each multi-branch callback
     * takes its else path. For example, onError2 treats `target` as TimeLapsePlayBackActivity and
     * onSuccess treats it as CloudPlanViewModel.
     */
    constructor() {
        type = 28
    }

    /**
     * Pairs a receiver with the branch selector; the caller must pass a `target` whose class
     * matches what every callback it will receive expects for this `type`.
     */
    constructor(
        target: Any?,
        type: Int,
    ) {
        this.type = type
        this.target = target
    }


    private fun onStatusChanged(
        what: Int,
        msg: String,
    ) {
    }

    private fun onProgressChanged(
        progress: Int,
        msg: String,
    ) {
    }

    private fun onResultChanged(
        code: Int,
        data: String,
    ) {
    }

    /**
     * Ignores `type`; `target` must be an AlertMessagePresenter. A null summary does nothing.
     * Otherwise the summary is forwarded to the presenter's fragment together with a flag telling
     * whether the presenter's calendar falls on the current day.
     */
    override fun onSummary(subscribeBean: AiSummary?) {
        val codeBaseBean = target as AlertMessagePresenter
        if (subscribeBean != null) {
            // `calendar.time` is a Date, and its `time` is epoch milliseconds, the form
            // CommonUtils.isSameDay takes here.
            val todayTimestamp = codeBaseBean.calendar.time.time
            val isToday = CommonUtils.isSameDay(todayTimestamp)
            // The presenter's fragment is assumed to be a HuntingPreviewView; any other fragment
            // class makes this cast throw.
            val huntingPreviewView = codeBaseBean.fragment as HuntingPreviewView
            huntingPreviewView.onAiSummary(subscribeBean, isToday)
        }

    }

    /**
     * Failure side of several request flows. Most branches mirror onSuccess for the same `type`
     * but send a different handler message or show an error.
     */
    override fun onError2(
        errorCode: Int,
        msg: String,
    ) {
        if (type == 0) {
            val codeBaseBean = target as DeviceSettingsFragment
            // Sends nothing when the fragment has no handler or its hosting activity is finishing
            // or destroyed, so no message reaches a screen that is going away. Message 2006 here
            // pairs with 2005 from onSuccess.
            if(codeBaseBean.handler!=null&&!(codeBaseBean.context as BaseLoadingActivity).isFinishingOrDestroyed){
                val msg:Message = Message.obtain()
                msg.what = 2006
                codeBaseBean.handler.sendMessage(msg)
            }
        } else if (type == 1) {
            val codeBaseBean = target as SdCardSettingFragment
            // Same guard as type 0; failure sends 1014, while onSuccess sends 1013 for this type.
            if(codeBaseBean.handler!=null&&!codeBaseBean.activity.isFinishingOrDestroyed){
                codeBaseBean.handler!!.sendEmptyMessage(1014)
            }
        } else if (type == 2) {
            // Builds exactly the message onSuccess builds for type 2 (what 1007, obj from the
            // callback's data), so the owner's handler receives the same message whether the
            // upload failed or succeeded.
            val msg: Message = Message.obtain()
            msg.what = 1007
            val k = target as SleepPlanUploadCallback
                msg.obj = k.data
            (k.owner.handler).sendMessage(msg)
        } else if (type == 3) {


            // Guarded like type 0, with the activity assumed to be a WirelessChimeSettingActivity;
            // failure sends 2002, success sends 2001.
            val codeBaseBean = target as DeviceSettingPage
            if(codeBaseBean.handler!=null&&!(codeBaseBean.activity as WirelessChimeSettingActivity).isFinishingOrDestroyed
        ){
                codeBaseBean.handler!!.sendEmptyMessage(2002)
            }

        } else if (type == 19) {
            (target as  CloudPackageViewModel).orderSourceData.postValue("")
        } else if (type == 21) {
            // Closes the loading indicator before showing the failure text through the toast
            // uploader with code 0.
            val pS = target as ProblemFeedBackListActivity
            pS.dismissLoading()
            ToastLogUploader.getInstance().sendToastMessage(0, msg)
        }else if (type == 10) {
            val pS = target as CommonWebViewActivity
            pS.dismissLoading()
            ToastLogUploader.getInstance().sendToastMessage(0, msg)


        } else if (type == 6) {
            // Resets the battery display to 0 percent, with both flags false. onDeviceParams fills
            // these same three arguments from real values.
            val codeBaseBean = target as VoiceRecorder
           (codeBaseBean.voiceActivity).updateBattery(0,false,false)

        }else if (type == 8) {
        }else if (type == 24) {

        }else  {
            // Reached by every type not listed above, including the default 28. It shows a
            // save-failure toast, logs the message, hides loading and cancels any pending progress
            // runnable that onCode posted.
            val codeBaseBean = target as TimeLapsePlayBackActivity
            codeBaseBean.showToast(codeBaseBean.getString(R.string.save_fail))
            FileLogger.logError("TimeLapsePlayBackActivity", "下载 失败..." + msg)
            codeBaseBean.dismissLoading()
            val delayedRunnable = codeBaseBean.delayedRunnable
            if (delayedRunnable != null) {
                // The field is cleared before the runnable is removed, so the next onCode builds a
                // fresh PlaybackProgressRunnable instead of reusing the cancelled one.
                codeBaseBean.delayedRunnable = null
                codeBaseBean.surfaceView.removeCallbacks(delayedRunnable)
            }
        }

    }


    /**
     * Ignores `type`; records the code as the activity's last state and, after 3000 ms, runs a
     * PlaybackProgressRunnable built with argument 1 on the activity's surface view.
     */
    override fun onCode(code: Int) {

        val checkData = target as TimeLapsePlayBackActivity
        checkData.lastState = code
        // The runnable is created lazily and kept in the activity, so later calls repost the same
        // instance until onError2 clears it.
        if (checkData.delayedRunnable == null) {
            checkData.delayedRunnable = PlaybackProgressRunnable(checkData, 1)
        }
        checkData.surfaceView.postDelayed(checkData.delayedRunnable, 3000)
        FileLogger.logError("TimeLapsePlayBackActivity", "下载 ok...")
    }


    /**
     * Builds an H:M:S string from three wheel indices. Minutes are nested under the hour index,
     * and seconds are nested under hour and minute. For indices (1, 2, 3) the result is
     * hourItems[1] + ":" + minuteItems[1][2] + ":" + secondItems[1][2][3]. An index outside a list
     * throws.
     */
    override fun onOptionsSelected(
        juShi: Int,
        fen: Int,
        miao: Int,
    ) {
        val k = target as MapSignAddActivity
        k.currentTime =
            (k.hourItems[juShi] as String) + ":" + (k.minuteItems[juShi] as List<*>)[fen] + ":" +
                    ((k.secondItems[juShi] as List<*>)[fen] as List<*>)[miao]
        k.timeText.text = k.currentTime
    }

    /**
     * Failure side of cloud and chime requests, chosen by `type`; all other types default to
     * CloudPlanViewModel.
     */
    override fun onFailure(
        code: Int,
        msg: String,
    ) {

        if (type == 5) {
        } else if (type == 7) {
            // The fragment's activity is assumed to be a ChimeVersionActivity; loading is hidden
            // before the failure toast is shown.
            val codeBaseBean = target as EventItemFragment
            (codeBaseBean.activity as ChimeVersionActivity).dismissLoading()
            (codeBaseBean.activity as ChimeVersionActivity).showToast(R.string.toast_fail)

        } else if (type == 15) {
            // Marks the package detail as unavailable, then publishes a BaseData with a null
            // payload carrying the error code and message.
            val TT = target as CloudViewModel
            TT.packageDetailData.value = false

            TT.packageData.value = BaseData(null, code, msg)
        } else {
            val TT = target as CloudPlanViewModel
            // Posts a BaseData whose payload is false plus code and message; onSuccess posts
            // BaseData(true) to the same field.
            TT.pricingLive.postValue(BaseData(false,code, msg))
        }

    }

    /**
     * Routes a successful response by `type`; `result` is cast to the response class each branch
     * expects.
     */
    override fun onData(result: Any?) {
        if (type == 8) {
            val codeBaseBean = target as MsgStatusSyncCallback
            val msgDetailNode = result as CustomerPullMsgDetailResponse
            val presenter = codeBaseBean.presenter
            val i = msgDetailNode.params
            // The presenter and message params are handed to an o00O000_2 run on a newly started
            // thread, so this callback returns without waiting for that work.
            Thread(o00O000_2(1, presenter, i, true)).start()
        } else if (type == 19) {
            val codeBaseBean = target as CloudPackageViewModel
            // Nullable cast: a null config or missing user agreement posts an empty string, the
            // same value onError2 posts for type 19.
            val apiBean = result as AppConfigData?
            codeBaseBean.orderSourceData.postValue(apiBean?.userAgreement?:"")

        } else if (type == 10) {
            // A status of exactly "0" opens the feedback form for this device; any other status
            // opens the existing feedback list. In both cases the loading indicator closes first.
            val bean: TopicCanBean = result as TopicCanBean
            val pS = target as CommonWebViewActivity
            pS.dismissLoading()
            if (bean.status == "0") {
                val map: Intent = Intent(pS, ProblemFeedbackActivity::class.java)
                val b = Bundle()
                map!!.putExtra("KEY_CUS_CLOUDTYPE", 1)
                map!!.putExtra("snNum", pS.deviceSn)
                map!!.putExtra("KEY_CUS_TP", pS.deviceTp)
                // Copied from the current intent's extras; `extras!!` throws if this activity was
                // started without extras, and a missing key yields "N".
                map!!.putExtra("buildDefault", pS.intent.extras!!.getString("buildDefault", "N"))
                map!!.putExtra("KEY_CUS_NAME", pS.webName)
                map!!.putExtra(
                    "is4G",
                    pS.intent.extras!!.getBoolean(
                        "is4G", false
                    )
                )
                map.putExtras(b)
                pS.startActivity(map!!)
            } else {
                val map: Intent = Intent(pS, ProblemFeedBackListActivity::class.java)
                val b = Bundle()
                map!!.putExtra("snNum", pS.deviceSn)
                map.putExtra("KEY_CUS_TP", pS.deviceTp)
                map.putExtra("KEY_CUS_NAME", pS.webName)
                map.putExtra("KEY_CUS_CLOUDTYPE", 1)
                map!!.putExtra(
                    "is4G",
                    pS.intent.extras!!.getBoolean(
                        "is4G", false
                    )
                )
                map!!.putExtras(b)
                pS.startActivity(map!!)
            }
        } else {
            // Default branch. Status "0" opens the feedback form with the serial number, customer
            // type and 4G flag. Any other status shows the un-feedback string as a toast instead
            // of navigating.
            val bean: TopicCanBean = result as TopicCanBean
            val pS = target as ProblemFeedBackListActivity
            pS.dismissLoading()
            if (bean.status == "0") {

                val map: Intent = Intent(pS, ProblemFeedbackActivity::class.java)
                map.putExtra("snNum", pS.serialNumber)
                map.putExtra("KEY_CUS_TP", pS.customerType)
                map.putExtra(
                    "is4G",
                    pS.intent.extras!!.getBoolean(
                        "is4G", false
                    )
                )
                // The cloud type is passed through from this activity's intent and falls back to 1
                // when absent.
                map.putExtra("KEY_CUS_CLOUDTYPE", pS.intent.getIntExtra("KEY_CUS_CLOUDTYPE",1))

                pS.startActivity(map!!)
            } else {
                ToastLogUploader.getInstance().sendToastMessage(
                    0,
                    pS.resources.getString(R.string.com_customer_un_feedback)
                )
            }
        }
    }


    /**
     * Ignores `type`; stores the picked question as a one-based problem type, so position 0
     * becomes type 1. It then shows that question's text in the dark font colour and closes the
     * selection popup.
     */
    override fun onItemClick(position: Int) {

        val k = target as ProblemFeedbackActivity
        k.problemType = position + 1
        k.questionView.text = (k.questionList[position] as QuestionInfo).question
        k.questionView.setTextColor(k.resources.getColor(R.color.font_dark))
        k.sendPopup.dismiss()
    }

    /**
     * The passed CameraInfo is not read; every branch rebuilds its state from the adapter's
     * current checked items.
     */
    override fun onCameraInfo(config: CameraInfo) {

        if (type == 14) {
            // The label is the localized string followed by "(%d)", formatted with the checked
            // count, so 2 checked devices append "(2)". The subscribe button is enabled only when
            // at least one device is checked.
            val codeBaseBean = target as CloudSelectDeviceActivity
            (codeBaseBean.binding.tvServiceDevice as TextView).text = String.format(
                Locale.CHINA, codeBaseBean.getString(
                    R.string
                        .cloud_service_bind_select_device_num
                ) +
                        "(%d)", codeBaseBean.adapter.countChecked()
            )
            (codeBaseBean.binding.btnSubscribe as TextView).isEnabled =
                codeBaseBean.adapter.countChecked() > 0
            // The checked items are cast to ArrayList, so the adapter must return that concrete
            // class, or the cast throws.
            codeBaseBean.selectedDevices = codeBaseBean.adapter.getCheckedItems() as ArrayList<CameraInfo>
        } else if (type == 16) {
            val codeBaseBean = target as DiscountSelectDeviceActivity
            (codeBaseBean.binding.Ooooo0o as TextView).text = String.format(
                Locale.CHINA, codeBaseBean.getString(
                    R.string
                        .cloud_service_bind_select_device_num
                ) +
                        "(%d)", codeBaseBean.adapter.countChecked()
            )
            (codeBaseBean.binding.OoooOOo as TextView).isEnabled =
                codeBaseBean.adapter.countChecked() > 0
            codeBaseBean.selectedDevices = codeBaseBean.adapter.getCheckedItems() as ArrayList<CameraInfo>

            // The new selection goes into the view model before a sub-package is chosen, and the
            // price text is read only after selectSubPackage, so it reflects the package picked
            // for this device count.
            codeBaseBean.viewModel.setDeviceList(codeBaseBean.selectedDevices)
            codeBaseBean.viewModel.bindDeviceCount = codeBaseBean.selectedDevices.size
            codeBaseBean.viewModel.selectSubPackage()
            (codeBaseBean.binding.Ooooo00 as TextView).text = String.format(
                Locale.CHINA, codeBaseBean.getString(R.string.com_free_first_month_des2),
                codeBaseBean.viewModel.priceText
            )
        } else {
            // Default branch. The selected devices are always pushed to the view model, but the
            // bind count, pay type and default package are recomputed only when auto-renew is off.
            val codeBaseBean = target as CloudSelectDevice3Activity
            codeBaseBean.updateSelectedCount()
            codeBaseBean.binding.tipsText.isEnabled =
                codeBaseBean.adapterSelectDevice.countChecked() > 0

            codeBaseBean.viewModel.deviceListData.value =
                codeBaseBean.adapterSelectDevice.getCheckedDevices()
            if (!codeBaseBean.viewModel.isAutoRenew) {
                codeBaseBean.viewModel.bindDeviceNum = codeBaseBean.viewModel.getCameraList().size
                codeBaseBean.viewModel.payType = codeBaseBean.viewModel.resolvePayType()
                codeBaseBean.viewModel.selectDefaultPackage()
                // Runs after selectDefaultPackage so the service info shows the package just
                // chosen for the new device count.
                codeBaseBean.updateServiceInfo(codeBaseBean.viewModel.getSelectedPackage())
            }
        }
    }

    /**
     * Forwards the compressed file's path and its absolute path to the listener; a null `target`
     * makes this a no-op.
     */
    override fun onCompressed(
        compressFile: File,
        compressFilePath: String,
    ) {

        (target as OnKeyValueResultCallbackListener?)?.onCallback(compressFilePath, compressFile.absolutePath)
    }

    /**
     * Reports failure to the same listener as onCompressed, with the error text first and null
     * second.
     */
    override fun onError(errorMsg: String?) {
        (target as OnKeyValueResultCallbackListener?)?.onCallback(errorMsg, null)
    }

    /**
     * Null params are ignored. Otherwise the second flag is true unless powerType is 1, and the
     * third is true only when chargeStatus is 1. For example, powerType 1 and chargeStatus 1 give
     * (percent, false, true).
     */
    override fun onDeviceParams(params: DeviceParams?) {
        if(params!=null){
            val codeBaseBean = target as VoiceRecorder
            codeBaseBean.voiceActivity.updateBattery(params.batteryPercent,params.powerType!=1,params.chargeStatus==1)
        }
    }

    /**
     * Success side of the flows handled in onError2 and onFailure, chosen by the same `type`
     * values.
     */
    override fun onSuccess() {
        if (type == 0) {
            val codeBaseBean = target as DeviceSettingsFragment
            if(codeBaseBean.handler!=null&&!(codeBaseBean.context as BaseLoadingActivity).isFinishingOrDestroyed){
                val msg:Message = Message.obtain()
                msg.what = 2005
                codeBaseBean.handler.sendMessage(msg)
            }
        } else if (type == 1) {
            val codeBaseBean = target as SdCardSettingFragment
            if(codeBaseBean.handler!=null&&!codeBaseBean.activity.isFinishingOrDestroyed){
                codeBaseBean.handler!!.sendEmptyMessage(1013)
            }
        } else if (type == 2) {
            val msg: Message = Message.obtain()
            msg.what = 1007
            val k = target as SleepPlanUploadCallback
                msg.obj = k.data
            (k.owner.handler).sendMessage(msg)
        } else if (type == 3) {
            val codeBaseBean = target as DeviceSettingPage
            if(codeBaseBean.handler!=null&&!(codeBaseBean.activity as WirelessChimeSettingActivity).isFinishingOrDestroyed
            ){
                codeBaseBean.handler!!.sendEmptyMessage(2001)
            }

        } else {
            // Default branch, for cloud plan payment. Pay type 0 with a selected camera marks
            // every cached device with the same deviceID as cloudStatus 3. Success is then posted.
            // Pay type 1 requests a subscription update only if the camera has a positive evt2 and
            // isn't already status 3.
            val k = target as CloudPlanViewModel
            if (k.selectedPayTypeOrZero==0&&k.cameraInfo != null) {

                val cameraInfos = AppSession.getInstance().cacheDeviceList
                // Edits the entries in AppSession's cached device list, not `k.cameraInfo`, so the
                // check below sees status 3 only if that object is the same one as a cached entry.
                for (cameraInfo in cameraInfos) {
                    if (cameraInfo.deviceID == k.cameraInfo?.deviceID) {
                        cameraInfo.cloudStatus = 3
                    }
                }
            }
            k.pricingLive.postValue(BaseData(true))
            // A null camera or null evt2 counts as 0, which fails the `> 0` test and skips the
            // update.
            if (k.selectedPayTypeOrZero==1&&(k.cameraInfo?.evt2 ?: 0) > 0&&!(k.cameraInfo?.cloudStatus == 3)) {
                k.updateDeviceSubscribe(true)
            }

        }
    }


    /**
     * Three modes, checked in order: `single` updates a push-notification key, `all` opens the
     * choose-all flow, and otherwise the item's enabled flag is saved. Type 12 drives the
     * custom-category activity, and every other type drives the ElveTix one.
     */
    override fun onFlagsChanged(position: Int, check: Boolean, all: Boolean, single: Boolean) {
        if (type == 12) {
            val activity = target as AiAnalyzeCategoryCustomActivity
            val itemList = activity.itemList
            if (single) {
                // The wrapper is created on first use and kept on the activity, so keys set by
                // earlier toggles stay in it.
                if (activity.jsonWrapper == null) {
                    activity.jsonWrapper = JsonObjectWrapper()
                }

                // 提醒消息设置
                if (activity.jsonWrapper != null) {
                    val baseBean = itemList[position] as SettingAiItemBean
                    // This local `type` shadows the class field. aiType 99 maps to
                    // "!other_motion", 2 through 23 map to the keys listed, and every other value,
                    // 1 included, falls back to "#people". For example, aiType 5 gives "#cry".
                    val type = baseBean.aiType
                    // push-setting key for the AI type
                    var key = "#people"
                    when (type) {
                        99 -> {
                            key = "!other_motion"
                        }
                        2 -> {
                            key = "#car"
                        }
                        3 -> {
                            key = "#pet"
                        }
                        4 -> {
                            key = "#package"
                        }
                        5 -> {
                            key = "#cry"
                        }
                        6 -> {
                            key = "#bark"
                        }
                        7 -> {
                            key = "#wild_animal"
                        }
                        8 -> {
                            key = "#bird"
                        }
                        9 -> {
                            key = "#shot"
                        }
                        10 -> {
                            key = "#glassbroken"
                        }
                        11 -> {
                            key = "#babyfaceocc"
                        }
                        12 -> {
                            key = "#babyfacedown"
                        }
                        13 -> {
                            key = "#deer"
                        }
                        14 -> {
                            key = "#turkey"
                        }
                        15 -> {
                            key = "#wolf"
                        }
                        16 -> {
                            key = "#bear"
                        }
                        17 -> {
                            key = "#wild_cat"
                        }
                        18 -> {
                            key = "#wild_boar"
                        }
                        19 -> {
                            key = "#fire"
                        }
                        20 -> {
                            key = "#fall"
                        }
                        21 -> {
                            key = "#babysmile"
                        }
                        22 -> {
                            key = "#baby"
                        }
                        23 -> {
                            key = "#babyvomit"
                        }
                        else -> {
                            key = "#people"
                        }
                    }

                    // Stores 1 for checked and 0 for unchecked; toggling the same type again
                    // overwrites its earlier value.
                    activity.jsonWrapper!!.put(key, if (check) 1 else 0)
                }

                FileLogger.logWarn("tttttt----", activity.jsonWrapper.toString())

                // 设置选中/未选中状态
                (itemList[position] as SettingAiItemBean).isPushCheck = check

                // The whole accumulated wrapper is serialized, so refreshJson receives every key
                // toggled so far in this activity, not just the current one.
                val json = activity.jsonWrapper.toString()
                activity.refreshJson(json)
            } else if (all) {
                AiAnalyzeCategoryCustomActivity.openChooseAll(activity)
            } else {
                (itemList[position] as SettingAiItemBean).check = check

                val info = activity.viewModel.getDeviceInfo()
                // With no device info, `valueCai` is null, and that null is what containsAiType
                // checks against.
                val valueCai = if (info == null) null else info!!.getCai()
                val exist = AiSettingUtils.containsAiType(
                    (itemList[position] as SettingAiItemBean).aiType,
                    valueCai
                )
                // When the device's value already holds this AI type, the full AI JSON is saved
                // and its first key and value are reported first. Otherwise only the enabled-item
                // list is saved.
                if (exist) {
                    val json = AiSettingUtils.buildAiJson(itemList)
                    EventReporter.reportSaleOpenType(activity.saleId,
                        AiSettingUtils.getFirstKey(json),
                        AiSettingUtils.getFirstValue(json))
                    // Loading is shown right before either save call.
                    activity.setLoadingVisible(true)
                    activity.viewModel.saveAiSettings(json)
                } else {
                    activity.setLoadingVisible(true)
                    activity.viewModel.saveEnabledItems(AiSettingUtils.buildEnableJson(itemList,
                        activity.enabledList))
                }
            }

        } else {
            // Handles every type other than 12; the single and all modes match the type-12 branch
            // line for line.
            val activity = target as AiAnalyzeCategoryElveTixActivity
            val itemList = activity.itemList
            if (single) {
                if (activity.jsonWrapper == null) {
                    activity.jsonWrapper = JsonObjectWrapper()
                }

                // 提醒消息设置
                if (activity.jsonWrapper != null) {
                    val baseBean = itemList[position] as SettingAiItemBean
                    // Same mapping as the type-12 branch: 99 maps to "!other_motion", 2 through 23
                    // map to their keys, and anything else maps to "#people".
                    val type = baseBean.aiType
                    // push-setting key for the AI type
                    var key = "#people"
                    when (type) {
                        99 -> {
                            key = "!other_motion"
                        }
                        2 -> {
                            key = "#car"
                        }
                        3 -> {
                            key = "#pet"
                        }
                        4 -> {
                            key = "#package"
                        }
                        5 -> {
                            key = "#cry"
                        }
                        6 -> {
                            key = "#bark"
                        }
                        7 -> {
                            key = "#wild_animal"
                        }
                        8 -> {
                            key = "#bird"
                        }
                        9 -> {
                            key = "#shot"
                        }
                        10 -> {
                            key = "#glassbroken"
                        }
                        11 -> {
                            key = "#babyfaceocc"
                        }
                        12 -> {
                            key = "#babyfacedown"
                        }
                        13 -> {
                            key = "#deer"
                        }
                        14 -> {
                            key = "#turkey"
                        }
                        15 -> {
                            key = "#wolf"
                        }
                        16 -> {
                            key = "#bear"
                        }
                        17 -> {
                            key = "#wild_cat"
                        }
                        18 -> {
                            key = "#wild_boar"
                        }
                        19 -> {
                            key = "#fire"
                        }
                        20 -> {
                            key = "#fall"
                        }
                        21 -> {
                            key = "#babysmile"
                        }
                        22 -> {
                            key = "#baby"
                        }
                        23 -> {
                            key = "#babyvomit"
                        }
                        else -> {
                            key = "#people"
                        }
                    }


                    activity.jsonWrapper!!.put(key, if (check) 1 else 0)
                }

                FileLogger.logWarn("tttttt----", activity.jsonWrapper.toString())

                // 设置选中/未选中状态
                (itemList[position] as SettingAiItemBean).isPushCheck = check

                // As above, the full accumulated wrapper is serialized on each toggle.
                val json = activity.jsonWrapper.toString()
                activity.refreshJson(json)
            } else if (all) {
                AiAnalyzeCategoryElveTixActivity.openChooseAll(activity)
            } else {

                // Unlike type 12, there is no containsAiType check: this path always saves the
                // enabled-item list, and it shows loading before updating the item's flag.
                activity.setLoadingVisible(true)

                (itemList[position] as SettingAiItemBean).check = check
                activity.viewModel.saveEnabledItems(AiSettingUtils.buildEnableJson(itemList, activity.enabledList))
            }

        }
    }

    /**
     * Ignores `type`; caches the upgrade info under the camera's serial number before asking the
     * holder to check it, and a null value passes to both calls unchanged.
     */
    override fun onUpgradeInfo(upgradeInfo: DeviceUpgradeInfo?) {
        val codeBaseBean = target as PairVideoPlayPresenter
        CommonUtils2.cacheFirmwareInfo(codeBaseBean.cameraInfo.snNum, upgradeInfo)
        codeBaseBean.checkUpgrade(upgradeInfo)
    }

    /**
     * Wraps the SD card info in BaseData, even when it is null, and posts it to the view model's
     * end-time field.
     */
    override fun onSdCard(sdCardInfo: SDCardInfo?) {
        val codeBaseBean = target as TimeLapseViewModel
        codeBaseBean.endTimeData.postValue(BaseData(sdCardInfo))
    }

    /**
     * `packageInfo!!` throws on null input. The detail flag is set only when packageList is
     * non-null, and it is true when that list has at least one entry. For any pay type other than
     * 1, product details are queried with a CallbackAdapter of type 11. Pay type 1 publishes the
     * package info directly.
     */
    override fun onServicePackage(packageInfo: ServicePackageInfo?) {
        val TT = target as CloudViewModel
        packageInfo!!.packageList?.let { TT.packageDetailData.value = it.size > 0 }
        if (TT.payType != 1) {
            val codeBaseBean = CallbackAdapter(
                11, packageInfo, TT, false
            )
            // Copies the regular packages into a new list so appending the discount packages
            // leaves `packageInfo` unchanged; 3 regular plus 2 discount packages query 5 products.
            val list: MutableList<ServicePackageBean> = ArrayList<ServicePackageBean>(packageInfo!!.packageList ?: emptyList())
            if (packageInfo!!.discountsPackageList.isNotEmpty()) {
                list.addAll(packageInfo!!.discountsPackageList)
            }
            // The query result goes to the CallbackAdapter built above, which holds the package
            // info and this view model.
            PaymentManager.getGooglePayService().queryProductListDetails(list, codeBaseBean)
        } else {
            TT.packageData.value = BaseData(packageInfo)
        }

    }

    /**
     * Not a callback override; needs `target` to be a CustomerServiceActivity. It marks the
     * message with status 4 right away, without waiting for the result. It then posts userID,
     * msgId and the activity's work order number to the customer feedback path.
     */
    fun submitFeedback(it: CustomerRecord) {
        val k = target as CustomerServiceActivity
        k.pageHolder.onStatusChanged(4, it.getMsgId())
        val msgId = it.getMsgId()
        val instance = DeviceManager.getInstance()
        val workOrderNo = k.workOrderNo
        val callback = EventHandler(15)
        val requestManager = UserRequestManager.getInstance()
        // Parameter container obtained from OooO0o_2.OooOo0 with the request manager and 5; the
        // three fields below are added to it.
        val params = OooO0o_2.OooOo0(requestManager, 5)
        params.put("userID", DeviceManager.getUserInfo().userID.toString())
        params.put("msgId", msgId)
        params.put("workOrderNo", workOrderNo)

        // The request is named with the user ID prefixed to the path, while the body builder below
        // is given the bare path.
        val name = AppConfig2.userId + "/fenrofen/app/customer/message/feedback"
        val owner = HttpRequest2(name)
        owner.setBody(RequestHelper.buildBody("/fenrofen/app/customer/message/feedback", owner, params) as Map<String, *>)
        owner.deviceManager = instance
        // The string response passes to a CallbackHandler of type 22, which holds the request
        // manager and an EventHandler of type 15.
        val handler = StringResponseHandler(
            CallbackHandler(22, requestManager, callback)
        )
        owner.send(handler)
    }

}
