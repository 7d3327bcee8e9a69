/*
 * Shows a list of pet feeding records, where each row's data may carry a device alarm message, a
 * today's feed plan entry, or both, and sends changes to a feed plan's enabled state. bindItem
 * fills the row from the alarm message first; if a plan is also present, it then overwrites the
 * shared title, description, event and video views from the plan. Meal names come from the row's
 * "HH:mm" time through the same clock ranges in getMealTypeName and getOutFoodText.
 * updatePlanEnable rebuilds the whole plan list from DeviceManager's stored params, changes one
 * entry, serializes the list and sends it by one of three routes chosen by the camera's iotType.
 * The presenter supplies both the camera info and the player view that shows the loading state.
 */
package com.dormelin.weeye.view.adapter

import android.app.Dialog
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.callback11.SettingResponseHandler as ApiResponseDispatcher
import app.callback11.AppConfig2 as AppConfig
import app.callback11.DeviceManager
import app.callback11.IotCloudManager
import app.callback11.IotCloudManager as IotMessageClient
import app.callback11.CallbackDispatcher6 as IotResultRunnable
import app.util.CommonUtils
import app.util.StorageManager
import app.device.JsonListParser
import app.device.FileLogger
import app.ui.adapter.BaseListAdapter
import app.ui.adapter.SparseViewHolder
import app.zaldavo.PlayVideoControlMode
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ChimeSongCallback
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.common.internal.OooOo00
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.scene.view.activity.ActionClickListener
import com.fenrofen.sdk.bean.AiMultiVideoInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.ValviViaListData
import com.fenrofen.sdk.bean.PetTodayFeedPlanData
import http.HttpRequest
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import org.json.JSONArray
import app.params.RequestParamsHelper
import app.fenrofen.http.StringResponseHandler
import app.adddevice.BackgroundJobTask
import java.util.Locale

/**
 * Each item in the list is cast to ValviViaListData, and each row is inflated from
 * item_pet_record_info.
 */
class PetRecordAdapter(list: java.util.ArrayList<*>?, presenter: PlayVideoControlMode) :
        BaseListAdapter(R.layout.item_pet_record_info, list) {
    /**
     * Read in bindItem for the camera's msc value and master flag, and in updatePlanEnable to show
     * and hide the player view's loading indicator.
     */
    val presenter: PlayVideoControlMode
    var dialog: Dialog? = null
    override fun bindItem(holder: SparseViewHolder?, `object`: Any?, position: Int) {
        val info = `object` as ValviViaListData?
        val tvTime: TextView? = holder?.getView(R.id.tv_time)
        tvTime?.text = info?.time
        val vLine: View? = holder?.getView(R.id.v_line)
        // The separator line is hidden only on the last row, so a list of 3 items shows it on
        // positions 0 and 1.
        vLine?.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
        val deviceAlarmMessage: DeviceAlarmMessage? = info?.deviceAlarmMessage
        if (info != null && deviceAlarmMessage != null) {
            // Alert types 45 and 57 show no preview image and no play icon. Every other type shows
            // the preview, and shows the play icon only when the video duration is above zero.
            if (deviceAlarmMessage.getImageAlertType() == 45 || deviceAlarmMessage.getImageAlertType() == 57) {
                val imgPre: View? = holder?.getView(R.id.img_pre)
                imgPre?.visibility = View.GONE
                val ivPlay: View? = holder?.getView(R.id.iv_play)
                ivPlay?.visibility = View.GONE
            } else {
                val imgPre: View? = holder?.getView(R.id.img_pre)
                imgPre?.visibility = View.VISIBLE
                val ivPlay: View? = holder?.getView(R.id.iv_play)
                ivPlay?.visibility = if (deviceAlarmMessage.getVideoDuration() > 0) View.VISIBLE else View.GONE
            }
            // Only type 45 shows the event strip, with the canceled label and no switch. Every
            // other alert type hides the strip, which the plan section below may show again.
            if (deviceAlarmMessage.getImageAlertType() == 45) { //已取消
                val vEvent: View? = holder?.getView(R.id.v_event)
                vEvent?.visibility = View.VISIBLE
                val tvEvent: TextView? = holder?.getView(R.id.tv_event)
                tvEvent?.setText(context.getString(R.string.com_canceled))
                val sbEvent: SwitchButton? = holder?.getView(R.id.sb_event)
                sbEvent?.visibility = View.GONE
            } else {
                val vEvent: View? = holder?.getView(R.id.v_event)
                vEvent?.visibility = View.GONE
            }
            val vVideo: View? = holder?.getView(R.id.v_video)
            vVideo?.setVisibility(View.VISIBLE)
            // The video area is made visible and clickable here for every alarm message. A later
            // image check may disable it, and the plan section hides it.
            vVideo?.setOnClickListener(ActionClickListener(this, position, deviceAlarmMessage, 3))
            val tvTitle: TextView? = holder?.getView(R.id.tv_title)
            if (tvTitle != null) {
                // Types 43, 42, 44 and 46 build a meal-specific text from the row time: 43 picks
                // the success wording and the others the failure wording. An unlisted type gets an
                // empty title.
                tvTitle.text = when (deviceAlarmMessage.getImageAlertType()) {
                    18 -> context.getString(R.string.com_pet_appear)
                    57 -> context.getString(R.string.com_pet_feed_status_alert)
                    43 -> getOutFoodText(1, info.time)
                    42, 44, 46 -> getOutFoodText(0, info.time)
                    47 -> context.getString(R.string.com_pet_come_eat)
                    45 -> getMealTypeName(info.time).toString() + "（" + context.getString(R.string.com_canceled) + "）"
                    62 -> context.getString(R.string.com_food_sufficient_terminate_dispensing)
                    else -> ""
                }
                if (deviceAlarmMessage.getImageAlertType() == 45) {
                    tvTitle.setTextColor(tvTitle.getResources().getColor(R.color.font_new_dark_alpha_40, null))
                } else {
                    tvTitle.setTextColor(tvTitle.getResources().getColor(R.color.font_new_dark, null))
                }
            }
            val tvDes: TextView? = holder?.getView(R.id.tv_des)
            var `des` = ""
            when (deviceAlarmMessage.getImageAlertType()) {
                // Formats the duration in seconds. For example, 125 gives minute 2 and second 5,
                // so the text is "2" plus the minute unit, then "5" plus the second unit. For 45
                // the minute part is left out. A duration of 0 leaves the description empty.
                47 -> if (deviceAlarmMessage.getVideoDuration() != 0) {
                    val time: Int = deviceAlarmMessage.getVideoDuration()
                    val minute = time / 60
                    val second = time % 60
                    val t = StringBuilder()
                    if (minute > 0) {
                        t.append(minute)
                        t.append(context.getString(R.string.com_minute))
                    }
                    t.append(second)
                    t.append(context.getString(R.string.com_second))
                    des = String.format(Locale.CHINA, context.getString(R.string.com_pet_eat_use_time), t.toString())
                }
                43 -> des = String.format(Locale.CHINA, context.getString(R.string.com_total_count), deviceAlarmMessage.getPetFoodOutCnt())
                45 -> des = String.format(Locale.CHINA, context.getString(R.string.com_total_count), deviceAlarmMessage.getPetFoodOutCnt())
                42 -> des = context.getString(R.string.com_food_delivery_empty_err)
                46 -> des = context.getString(R.string.com_food_delivery_stuck_err)
            }
            tvDes?.text = des
            // The description is hidden for types 18, 44, 57 and 62, and shown for every other
            // type, even when des stayed empty.
            tvDes?.setVisibility(if (deviceAlarmMessage.getImageAlertType() != 18 && deviceAlarmMessage.getImageAlertType() != 44 && deviceAlarmMessage.getImageAlertType() != 57 && deviceAlarmMessage.getImageAlertType() != 62) View.VISIBLE else View.GONE)
            // Type 45 gets the faded text color also used for canceled plans, and types 42 and 46
            // get the error color.
            if (deviceAlarmMessage.getImageAlertType() == 45) tvDes?.setTextColor(Color.parseColor("#33181A20")) else if (deviceAlarmMessage.getImageAlertType() == 42 || deviceAlarmMessage.getImageAlertType() == 46) tvDes?.setTextColor(context.getColor(R.color.color_error)) else tvDes?.setTextColor(context.getColor(R.color.font_new_light))
            // The drawable chosen here serves as the preview's placeholder and failure image.
            // Types 42 and 46 also use it as the actual image when no usable URL remains.
            val `val` = when (deviceAlarmMessage.getImageAlertType()) {
                43 -> R.drawable.img_meassage_pet_success
                46 -> R.drawable.img_meassage_pet_stuck
                42 -> R.drawable.img_meassage_pet_shortage
                else -> R.drawable.img_meassage_pet
            }
            val imgPre: SimpleDraweeView? = holder?.getView(R.id.img_pre)
            if (imgPre != null) {
                val preLoadImg = imgPre.getHierarchy()
                preLoadImg.setPlaceholderImage(imgPre.resources.getDrawable(`val`))
                preLoadImg.setFailureImage(imgPre.resources.getDrawable(`val`))
                imgPre.setHierarchy(preLoadImg)
            }
            val vVideo2: View? = holder?.getView(R.id.v_video)
            vVideo2?.setEnabled(true)
            var url = deviceAlarmMessage.getImageUrl1()
            var encodeUrl: String
            var deviceImageUrl: String
            var channel: Int
            // With no first image URL, a fixed encoded-image drawable is shown, and the video area
            // keeps the enabled state set just above.
            if (CommonUtils.isEmptyOrNullString(url)) {
                val imgE: SimpleDraweeView? = holder?.getView(R.id.img_pre)
                imgE?.setActualImageResource(R.drawable.ic_encoded_img)
            } else {
                url =
                        if (TextUtils.isEmpty(presenter.getCameraInfo().getMsc()) || deviceAlarmMessage.getAiMultiVideoInfoList() == null || deviceAlarmMessage.getAiMultiVideoInfoList().size <= 0) {
                            deviceAlarmMessage.getImageUrl1()
                        } else {
                            deviceImageUrl = deviceAlarmMessage.getImageUrl1()
                            encodeUrl = deviceAlarmMessage.getImageUrl2()
                            channel = -1
                            if (!deviceImageUrl.startsWith("http")) {
                                // The channel is the single character five places before the end
                                // of a non-http URL. For example, "cam_2.jpg" has length 9, so
                                // substring(4, 5) gives "2" and channel 2. For an http URL the
                                // channel stays -1.
                                channel = deviceImageUrl.substring(deviceImageUrl.length - 5, deviceImageUrl.length - 4).toInt()
                            }
                            // When only one camera has an AI result, show the image taken by that camera
                            val rule1 = (deviceAlarmMessage.getAiMultiVideoInfoList().get(0) as AiMultiVideoInfo).getResult()
                            // A multi-video list with only one entry has no second result.
                            val rule2 = if (deviceAlarmMessage.getAiMultiVideoInfoList().size > 1)
                                (deviceAlarmMessage.getAiMultiVideoInfoList().get(1) as AiMultiVideoInfo).getResult() else null
                            // With results on both entries, the first URL wins. With a result on
                            // only one entry, the first URL is used when that entry's camera ID
                            // equals the parsed channel, and the second URL otherwise. With no
                            // results at all, the first URL is used.
                            if (rule1 != null && rule2 != null) {
                                deviceImageUrl
                            } else if (rule1 != null) {
                                val channel1: String = (deviceAlarmMessage.getAiMultiVideoInfoList().get(0) as AiMultiVideoInfo).getCameraID()
                                if (channel1.toInt() == channel) {
                                    deviceImageUrl
                                } else encodeUrl
                            } else if (rule2 != null) {
                                val channel2: String = (deviceAlarmMessage.getAiMultiVideoInfoList().get(1) as AiMultiVideoInfo).getCameraID()
                                if (channel2.toInt() == channel) {
                                    deviceImageUrl
                                } else encodeUrl
                            } else {
                                deviceImageUrl
                            }
                        }
                // The chosen URL goes through stripDecErr, and the result, not the raw URL, is
                // both loaded and checked for emptiness.
                deviceImageUrl = StorageManager.stripDecErr(url)
                when (deviceAlarmMessage.getImageAlertType()) {
                    // For types 42 and 46, an empty result falls back to the status drawable and
                    // disables the video area. Other types always set the URI and enable the area
                    // only when the result is non-empty.
                    42, 46 -> if (!CommonUtils.isEmptyOrNullString(deviceImageUrl)) {
                        val img2: SimpleDraweeView? = holder?.getView(R.id.img_pre)
                        img2?.setImageURI(StorageManager.getFileUri(context, deviceImageUrl))
                        val video2: View? = holder?.getView(R.id.v_video)
                        video2?.setEnabled(!CommonUtils.isEmptyOrNullString(deviceImageUrl))
                    } else {
                        val img2: SimpleDraweeView? = holder?.getView(R.id.img_pre)
                        img2?.setActualImageResource(`val`)
                        val video2: View? = holder?.getView(R.id.v_video)
                        video2?.setEnabled(false)
                    }
                    else -> {
                        val img2: SimpleDraweeView? = holder?.getView(R.id.img_pre)
                        img2?.setImageURI(StorageManager.getFileUri(context, deviceImageUrl))
                        val video2: View? = holder?.getView(R.id.v_video)
                        video2?.setEnabled(!CommonUtils.isEmptyOrNullString(deviceImageUrl))
                    }
                }
            }
        }
        val petTodayFeedPlanData: PetTodayFeedPlanData? = info?.petTodayFeedPlanData
        // Runs after the alarm section, so for a row carrying both kinds of data, the plan's
        // values replace what the alarm section wrote into the shared views.
        if (petTodayFeedPlanData != null) { //喂食计划类型消息
            val vEvent: View? = holder?.getView(R.id.v_event)
            vEvent?.visibility = View.VISIBLE
            val vVideo: View? = holder?.getView(R.id.v_video)
            vVideo?.visibility = View.GONE
            val tvTitle: TextView? = holder?.getView(R.id.tv_title)
            val tvDes: TextView? = holder?.getView(R.id.tv_des)
            val tvEvent: TextView? = holder?.getView(R.id.tv_event)
            bindPlanViews(tvTitle, tvDes, tvEvent, petTodayFeedPlanData)
            val tvEvent2: TextView? = holder?.getView(R.id.tv_event)
            // An enable value of exactly 1 shows the waiting label. Any other value, not only 0,
            // shows the canceled label.
            tvEvent2?.text = context.getString(if (petTodayFeedPlanData.getEnable() == 1) R.string.com_wait_out_food else R.string.com_canceled)
            val sbEvent: SwitchButton? = holder?.getView(R.id.sb_event)
            if (sbEvent != null) {
                val deviceInfo: CameraInfo? = presenter.getCameraInfo()
                // The switch is shown only when camera info exists and marks the user as master.
                // It is still bound either way.
                sbEvent.visibility = if (deviceInfo != null && deviceInfo.isMaster) View.VISIBLE else View.GONE
                // The listener is attached before the checked state is set from the data, so the
                // state change on the next lines happens with this row's listener already in
                // place.
                sbEvent.setOnCheckedChangeListener(SwitchCheckedListener(this, holder, info, 2))
                sbEvent.applyColor(R.color.btm_txt_checked, petTodayFeedPlanData.getEnable() == 1)
                setSwitchCheckedSilently(sbEvent, petTodayFeedPlanData.getEnable() == 1)
            }
        }
    }

    /**
     * Drops the colons and reads the time as a number. For example, "07:30" becomes 730, which
     * falls in 201..1000 and gives breakfast. "10:01" is lunch, "17:01" is dinner, and "22:15" or
     * "01:00" falls outside every range and gives snack. A time with other non-digit characters
     * makes toInt throw.
     */
    fun getMealTypeName(time: String): String {
        val t: Int = time.replace(":", "").toInt()
        return if (201 <= t && t < 1001) context.getString(R.string.com_plan_breakfast) else if (1001 <= t && t < 1701) context.getString(R.string.com_plan_lunch) else if (1701 <= t && t < 2201) context.getString(R.string.com_plan_dinner) else context.getString(R.string.com_plan_snack)
    }

    //type:0-失败 1-成功
    fun getOutFoodText(type: Int, time: String): String {
        // Uses the same ranges as getMealTypeName. For example, "12:00" with type 0 gives the
        // lunch failure text.
        val t: Int = time.replace(":", "").toInt()
        if (201 <= t && t < 1001) {
            if (type == 0) {
                return context.getString(R.string.com_out_food_fail_breakfast)
            } else if (type == 1) {
                return context.getString(R.string.com_out_food_breakfast)
            }
        } else if (1001 <= t && t < 1701) {
            if (type == 0) {
                return context.getString(R.string.com_out_food_fail_lunch)
            } else if (type == 1) {
                return context.getString(R.string.com_out_food_lunch)
            }
        } else if (1701 <= t && t < 2201) {
            if (type == 0) {
                return context.getString(R.string.com_out_food_fail_dinner)
            } else if (type == 1) {
                return context.getString(R.string.com_out_food_dinner)
            }
        } else {
            if (type == 0) {
                return context.getString(R.string.com_out_food_fail_snack)
            } else if (type == 1) {
                return context.getString(R.string.com_out_food_snack)
            }
        }
        // Reached only when type is neither 0 nor 1, in which case the text is empty.
        return ""
    }

    /**
     * Sets the checked state between disabling and re-enabling the switch, so the switch always
     * ends enabled, whatever state it was in before.
     */
    fun setSwitchCheckedSilently(switchButton: SwitchButton, checked: Boolean) {
        switchButton.isEnabled = false
        switchButton.isChecked = checked
        switchButton.isEnabled = true
    }

    fun bindPlanViews(tvTitle: TextView?, tvDes: TextView?, tvEvent: TextView?, data: PetTodayFeedPlanData) {
        if (tvTitle != null) {
            // A plan with enable 0 gets the canceled suffix and faded color. Any other value,
            // including values other than 1, gets the plain meal name and normal color.
            tvTitle.setText(getMealTypeName(data.time).toString() + if (data.enable == 0) "（" + context.getString(R.string.com_canceled) + "）" else "")
            tvTitle.setTextColor(if (data.enable == 0) tvTitle.getResources().getColor(R.color.font_new_dark_alpha_40, null) else tvTitle.getResources().getColor(R.color.font_new_dark, null))
        }
        if (tvDes != null) {
            // The description shows the plan's portion count through the same total-count format
            // used for alarm types 43 and 45.
            tvDes.setText(String.format(Locale.CHINA, context.getString(R.string.com_total_count), data.count))
            tvDes.setTextColor(if (data.enable == 0) Color.parseColor("#33181A20") else tvDes.getResources().getColor(R.color.font_new_light, null))
        }
        if (tvEvent != null) {
            tvEvent.setText(if (data.enable == 1) context.getString(R.string.com_wait_out_food) else context.getString(R.string.com_canceled))
        }
    }

    /**
     * Shows the loading view, then sends the full plan list with the entry at the row's time
     * switched to the requested state. The outcome is handled by FeedPlanSwitchCallback, which
     * receives the switch, the row data, this adapter, the holder and the requested state. A null
     * row returns before the loading view is shown.
     */
    fun updatePlanEnable(buttonView: SwitchButton, isChecked: Boolean, holder: SparseViewHolder?, info: ValviViaListData?) {
        if (info == null) return
        presenter.playerView.showLoadingView(true)
        var list: ArrayList<PetTodayFeedPlanData> = ArrayList<PetTodayFeedPlanData>()
        val params: DeviceParams? = DeviceManager.getInstance().deviceParams
        if (params != null) {
            val newTodayFeedPlan = params.getNewTodayFeedPlan()
            // The list stays empty when there are no device params or no stored plan. In that case
            // an empty JSON array is sent.
            if (newTodayFeedPlan != null) list = JsonListParser.parseTodayFeedPlans(SafeJsonArray(newTodayFeedPlan, 0)) as ArrayList<PetTodayFeedPlanData>
        }
        var data: PetTodayFeedPlanData? = null
        val iterator: Iterator<PetTodayFeedPlanData> = list.iterator()
        while (iterator.hasNext()) {
            val plan: PetTodayFeedPlanData = iterator.next()
            // Plans are matched by exact time string, and only the first match is changed. If none
            // matches, the list is sent unchanged.
            if (plan.time == info.time) {
                data = plan
                break
            }
        }
        if (data != null) {
            data.enable = if (isChecked) 1 else 0
        }
        val deviceManager: DeviceManager = DeviceManager.getInstance()
        val arr: JSONArray = SafeJsonArray()
        // Every plan is written back, not only the changed one, as an object with keys t, c, m and
        // e for time, count, message flag and enable.
        for (plan in list) {
            val item = SafeJsonObject()
            item.put("t", plan.time)
            item.put("c", plan.count)
            item.put("m", plan.msg_enable)
            item.put("e", plan.enable)
            arr.put(item)
        }
        val todayFeedPlan: String = arr.toString()
        val callback = FeedPlanSwitchCallback(buttonView, info, this, holder, isChecked)
        // Nothing is sent unless the current camera info passes the validity check; otherwise the
        // loading ends and the switch goes back, as on a failed answer.
        if (DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
            FileLogger.log(deviceManager.tag, "--->setNewTodayFeedPlan: $todayFeedPlan")
            val cloudManager = IotCloudManager.getInstance()
            val iotType = deviceManager.cameraInfo.iotType
            deviceManager.cameraInfo.awsThingName
            val snNum = deviceManager.cameraInfo.snNum
            // The callback wraps the device manager, the serialized list and the switch callback.
            // It is passed to whichever route below does the sending.
            val resultCallback = ChimeSongCallback(deviceManager, todayFeedPlan, callback, 24)
            // For iotType 2, the plan string is wrapped under key "344" and then under "desired".
            // The job that runs is built only from the result callback.
            if (iotType == 2) {
                val desired = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("344", todayFeedPlan))
                SafeJsonObject().put("state", desired)
                BackgroundJobTask(IotResultRunnable(resultCallback, 1)).execute()
                return
            }
            // For iotType 3, the plan is sent through the IoT message client to the camera's
            // serial number, with the same "344"-keyed payload.
            if (iotType == 3) {
                val payload = OooOo00.OooOO0o("344", todayFeedPlan)
                IotMessageClient.getInstance().setDeviceConfigOfCurrent(snNum, resultCallback, payload)
                return
            }
            // Every other iotType falls through to an HTTP request, whose form map carries user,
            // app, language and source fields plus the "344"-keyed plan JSON.
            val map = HashMap<String, String>()
            val userInfo = RequestParamsHelper.getUserInfo()
            if (RequestParamsHelper.isLoggedIn()) {
                // User fields are added only when a user is logged in, with phoneCode set from
                // putUserParams' return value.
                map["phoneCode"] = RequestParamsHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode")
            }
            RequestParamsHelper.putLanguageParams(RequestParamsHelper.putAppParams(map, "phoneType", "a", "appVer",
                    "appVerCode").application as FenrofenApplication, map, "lngType", "t")
            map["sourceApp"] = AppConfig.deviceType
            val paramsJson = SafeJsonObject()
            paramsJson.put("344", todayFeedPlan)
            map[""] = paramsJson.toString()
            // The path template takes the serial number as its first argument and the value
            // computed on the next line as its second.
            val formatArgs = arrayOfNulls<Any>(2)
            formatArgs[0] = snNum
            val builder = OooOo00.OooOO0(paramsJson, StringBuilder("--->setNewTodayFeedPlan: "), "tag")
            formatArgs[1] = OooOo00.OooO(builder, AppConfig.userId, cloudManager)
            val path = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1\$s&iotType=4&countryCode=%2\$s",
                    formatArgs, builder)
            val request = HttpRequest(path)
            // A second parameter map is built the same way and passed with the request and the
            // form map to the helper below. Only the first map is set as the request's params.
            val baseParams = HashMap<String, String>()
            val baseUserInfo = RequestParamsHelper.getUserInfo()
            if (RequestParamsHelper.isLoggedIn()) {
                baseParams["phoneCode"] = RequestParamsHelper.putUserParams(baseUserInfo, baseParams, "userToken", "userID", "countryCode")
            }
            RequestParamsHelper.putLanguageParams(RequestParamsHelper.putAppParams(baseParams, "phoneType", "a", "appVer",
                    "appVerCode").application as FenrofenApplication, baseParams, "lngType", "t")
            OooOo00.OooOOoo(baseParams, "sourceApp", AppConfig.deviceType, baseParams, "\u8bf7\u6c42\u53c2\u6570:")
            OooOo00.OooOo0(cloudManager, baseParams, request, map, "\u8bf7\u6c42\u53c2\u6570:")
            request.setParams(map)
            request.tag = deviceManager
            // The HTTP answer reaches the same result callback as the IoT routes, through the
            // dispatcher.
            request.enqueue(StringResponseHandler(ApiResponseDispatcher(resultCallback, 18)))
        } else {
            presenter.playerView.showLoadingView(false)
            buttonView.setmValue(!isChecked)
        }
    }

    init {
        // The primary constructor's presenter is stored here, because the field is declared
        // without an initializer.
        this.presenter = presenter
    }
}
