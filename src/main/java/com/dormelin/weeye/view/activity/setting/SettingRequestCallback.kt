/*
 * Routes the text result of a settings request back to the screen that made it. Each instance is
 * bound to one BaseActivity and an integer action code. onSuccess and onError both switch on that
 * code and cast the activity to the screen type that code serves, so a mismatched pair fails with
 * a ClassCastException. Most branches dismiss the loading indicator first, then update the
 * screen's fields, start or finish an activity, or post a message to the screen's handler. Every
 * code above 13, and any unlisted code, falls to the else branch, which treats the activity as a
 * TrafficMyOrderActivity.
 */
package com.dormelin.weeye.view.activity.setting

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import app.cloud.callback.AiSettingUtils
import app.callback.device.TextCallback
import app.callback11.DeviceManager
import app.core.GsonUtil
import app.core.ScreenSize
import app.device.Base64Codec
import app.device.FileLogger
import app.device.PreferenceStore
import app.device.SdkUtils
import app.devicesetup.adapter.CommonHelper
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import app.mqtt.MqttConnectionManager
import app.util.CommonUtils
import app.util.ToastLogUploader
import app.EventBus
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.TrafficOrderBean
import com.fenrofen.base.entity.app_bean.VlogListBean
import com.fenrofen.base.view.widget.DragPolygonView
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity
import org.json.JSONException

/**
 * The action code chosen at construction decides every later cast, so the caller must pair each
 * code with its screen: 0 Google Home lock setting, 1 account deletion, 2 cloud payment, 3 device
 * assignment, 4 ignore area, 5 lock alarm, 6 lock user edit, 7 lock visit time, 8 lock volume, 9
 * pet vlog, 10 polygon ROI, 11 SIM info, 12 smart AI detection, 13 time zone, any other value the
 * traffic order list.
 */
class SettingRequestCallback(@JvmField val activity: BaseActivity, @JvmField val action: Int) :
    TextCallback {
    /**
     * Runs the success handling for the bound action. Several branches parse data as JSON. Only
     * branches 0, 4 and 11 catch parse errors, and 0 and 11 rethrow them unchecked.
     */
    override fun onSuccess(data: String) {
        when (action) {
            0 -> {
                val lockGoogleHomeSettingActivity = activity as LockGoogleHomeSettingActivity
                lockGoogleHomeSettingActivity.dismissLoading()
                var json: SafeJsonObject? = null
                try {
                    json = SafeJsonObject(data, 0)
                    // The lock PIN arrives under key "5009". When the key is absent, the label and
                    // pinCode stay as they were.
                    if (json.has("5009")) {
                        val pinCode = json.optString("5009")
                        // A value containing "errid" is taken as a device error rather than a PIN,
                        // so the label shows the fixed not-set text instead of decoding it.
                        if (pinCode.contains("errid")) {
                            lockGoogleHomeSettingActivity.tv_google_secure_password.setText(
                                "未设置"
                            )
                        } else {
                            // decodeOrSelf is used so that a value which is not Base64 is still
                            // shown as-is. The decoded PIN is stored on the activity before it is
                            // displayed.
                            lockGoogleHomeSettingActivity.pinCode = Base64Codec.decodeOrSelf(pinCode)
                            lockGoogleHomeSettingActivity.tv_google_secure_password.setText(lockGoogleHomeSettingActivity.pinCode)
                        }
                        // the password itself is never written to the log
                        FileLogger.logError(
                            "tag",
                            "getLockPassword result = " + (if (TextUtils.isEmpty(lockGoogleHomeSettingActivity.pinCode)) "empty" else "***")
                        )
                    }
                } catch (e: Exception) {
                    // Any parse failure is rethrown unchecked, so it leaves onSuccess instead of
                    // being swallowed.
                    throw RuntimeException(e)
                }
            }

            1 -> {
                val accountDeleteActivity = activity as AccountDeleteActivity
                accountDeleteActivity.dismissLoading()
                // The MQTT client is closed only when it exists and reports connected. This
                // happens before the server logout so the deleted account no longer holds a live
                // session.
                if (MqttConnectionManager.getInstance().mqttIotClient != null && MqttConnectionManager.getInstance()
                        .mqttIotClient.isConnected()
                ) {
                    try {
                        if (MqttConnectionManager.getInstance()
                                .mqttIotClient != null
                        ) {
                            FileLogger.logWarn("tag", "断开MQTT连接")
                            MqttConnectionManager.getInstance().mqttIotClient
                                .disconnect()
                        }
                    } catch (e: Exception) {
                        // A failed disconnect is only printed, so the logout below still runs.
                        e.printStackTrace()
                    }
                }
                // The account is then logged out on the server; the answer goes to a dispatcher
                // with code 5, which receives this callback as its owner.
                DeviceManager.getCurrentDevice().logout(
                    SettingCallbackDispatcher2(
                        this,
                        5
                    )
                )
            }

            2 -> {
                val cloudPayNewActivity = activity as CloudPayNewActivity
                cloudPayNewActivity.dismissLoading()
                // Only a reply starting with "http" is treated as a checkout URL. For any other
                // reply the loading is dismissed and nothing else happens.
                if (!TextUtils.isEmpty(data) && data.startsWith("http")) {
                    val bundle = Bundle()
                    bundle.putString("url", data)
                    bundle.putBoolean("subscribe", false)
                    bundle.putInt("servicePackageType", cloudPayNewActivity.servicePackageType)
                    bundle.putString("mealType", cloudPayNewActivity.mealType)
                    // The package type and meal type are copied from the payment screen so the
                    // checkout screen can carry them on. Its result comes back to this screen with
                    // request code 100.
                    cloudPayNewActivity.startActivityForResultWithBundle(
                        PaypalCheckoutActivity::class.java,
                        bundle,
                        100
                    )
                }
            }

            3 -> {
                // The success notice goes out on the shared EventBus before this screen closes, so
                // listeners hear of it even though the activity is finishing.
                CommonHelper.notifyResult(true, EventBus.getInstance())
                val deviceAssignmentActivity = activity as DeviceAssignmentActivity
                deviceAssignmentActivity.dismissLoading()
                // Only when the screen was started with launchMode 1 does it hand back RESULT_OK
                // with needClose=true, so the caller can close too. In every other mode it just
                // finishes.
                if (deviceAssignmentActivity.launchMode == 1) {
                    val result = Intent()
                    val bundle = Bundle()
                    bundle.putBoolean("needClose", true)
                    result.putExtras(bundle)
                    deviceAssignmentActivity.setResult(Activity.RESULT_OK, result)
                }
                deviceAssignmentActivity.finish()
                return
            }

            4 -> {
                val ignorePacketAreaActivity = activity as IgnorePacketAreaActivity
                ignorePacketAreaActivity.dismissLoading()
                if (data.contains(
                        "points",
                        false
                    ) //包含圆点信息
                ) {
                    ignorePacketAreaActivity.updateTips(3)
                    // polygons is a local var that starts as the activity's default list. It may
                    // be swapped for one of the type lists further down, depending on device
                    // pairing.
                    var polygons = ignorePacketAreaActivity.polygons
                    val polygonsTypeThree = ignorePacketAreaActivity.polygonsTypeThree
                    val polygonsTypeFour = ignorePacketAreaActivity.polygonsTypeFour
                    FileLogger.logWarn("tag", "--->initPolygonList: $data")
                    try {
                        val json = SafeJsonObject(data, 0)
                        val height = ScreenSize.screenHeight
                        val heightF = height.toFloat()
                        // The drawing width is derived from the screen height and the activity's
                        // aspect ratio. For example, a height of 1000 with a ratio of 1.5 gives a
                        // width of 1500.
                        val width = (ignorePacketAreaActivity.aspectRatio * heightF).toInt()
                        // The area description is a JSON string nested under iot and key "874", so
                        // it is parsed a second time.
                        val areaData = json.optSafeJSONObject("iot").optString("874")
                        val areaJson = SafeJsonObject(areaData, 0)
                        FileLogger.logWarn("tag", "--->initPolygonList2: width=$width height=$height")
                        val points = areaJson.getJSONArray("points")
                        val vId = areaJson.optInt("v_id")
                        // v_id picks the target. 3 clears polygonView and polygonsTypeThree, 4
                        // clears polygonViewSpare and polygonsTypeFour, and any other value clears
                        // polygonView and the default list. Only the list named by this reply is
                        // reset.
                        if (vId != 3) {
                            if (vId != 4) {
                                ignorePacketAreaActivity.polygonView.clearPolygons()
                                polygons.clear()
                            } else {
                                ignorePacketAreaActivity.polygonViewSpare.clearPolygons()
                                polygonsTypeFour.clear()
                            }
                        } else {
                            ignorePacketAreaActivity.polygonView.clearPolygons()
                            polygonsTypeThree.clear()
                        }
                        val length = points.length()
                        // Each entry of points is one polygon given as a flat array of
                        // coordinates, and each produces one Polygon in the list chosen by v_id.
                        for (i in 0 until length) {
                            val list = ArrayList<PointF>()
                            val listTypeThree = ArrayList<PointF>()
                            val listTypeFour = ArrayList<PointF>()
                            // coordinates are stored as x,y pairs in percent of the view size
                            val coordinates = points.getJSONArray(i)
                            // Integer division drops a trailing unpaired value. An array of 7
                            // numbers yields 3 points.
                            val pointCount = coordinates.length() / 2
                            var j = 0
                            while (j < pointCount) {
                                val index = j * 2
                                // Percent values become pixels. With width 1500 and height 1000,
                                // the pair "50","20" maps to (750, 200).
                                val x = coordinates.getString(index).toFloat() * width / 100.0f
                                val y = coordinates.getString(index + 1).toFloat() * heightF / 100.0f
                                if (vId != 3) {
                                    if (vId != 4) {
                                        list.add(PointF(x, y))
                                    } else {
                                        listTypeFour.add(PointF(x, y))
                                    }
                                } else {
                                    listTypeThree.add(PointF(x, y))
                                }
                                val logX = width.toFloat() * coordinates.getString(j).toFloat() / 100.0f
                                j++
                                val logY = heightF * coordinates.getString(j).toFloat() / 100.0f
                                FileLogger.logWarn("tag", "--->initPolygonList3: " + PointF(logX, logY))
                            }
                            if (vId != 3) {
                                if (vId != 4) {
                                    val polygon = DragPolygonView.Polygon(list)
                                    // The polygon keeps its v_id so later code can tell which area
                                    // type it belongs to.
                                    polygon.vId = vId
                                    polygons.add(polygon)
                                } else {
                                    val polygon = DragPolygonView.Polygon(listTypeFour)
                                    polygon.vId = vId
                                    polygonsTypeFour.add(polygon)
                                }
                            } else {
                                val polygon = DragPolygonView.Polygon(listTypeThree)
                                polygon.vId = vId
                                polygonsTypeThree.add(polygon)
                            }
                            FileLogger.logWarn("tag", "--->initPolygonList: v_id = $vId")
                            FileLogger.logWarn(
                                "tag",
                                "--->initPolygonList4: " + DragPolygonView.Polygon(list)
                            )
                        }
                    } catch (e: JSONException) {
                        // A JSON error stops the parse, but the polygons built so far stay in the
                        // lists and are still shown below.
                        e.printStackTrace()
                    }
                    // A paired device shows one of the type lists chosen by frameMode: 0 selects
                    // type three, any other mode selects type four. An unpaired device keeps the
                    // default list.
                    if (ignorePacketAreaActivity.isPairDevice()) {
                        if (ignorePacketAreaActivity.frameMode == 0) {
                            polygons = polygonsTypeThree
                        } else {
                            polygons = polygonsTypeFour
                        }
                    }
                    // The chosen list becomes the activity's active set. showPolygons then draws
                    // it for the current frame mode.
                    ignorePacketAreaActivity.activePolygons = polygons
                    CommonHelper.logWithPrefix(
                        "--->initPolygonList5: ",
                        CommonUtils.toJsonOrNull(polygons),
                        "tag"
                    )
                    val activePolygons = ignorePacketAreaActivity.activePolygons
                    ignorePacketAreaActivity.showPolygons(
                        ignorePacketAreaActivity.frameMode,
                        activePolygons
                    )
                    // The edit icon appears only when at least one polygon exists. Otherwise the
                    // tips return to state 0, the same state used when the reply has no point data
                    // or the request fails.
                    if (ignorePacketAreaActivity.activePolygons.size > 0) {
                        ignorePacketAreaActivity.iv_edit.setVisibility(android.view.View.VISIBLE)
                    } else {
                        ignorePacketAreaActivity.updateTips(0)
                    }
                } else {
                    ignorePacketAreaActivity.updateTips(0)
                }
            }

            5 -> {
                val lockAlarmActivity = activity as LockAlarmActivity
                // reminderChanged is set before finish so the flag is already in place while the
                // screen closes.
                lockAlarmActivity.reminderChanged = true
                lockAlarmActivity.dismissLoading()
                lockAlarmActivity.finish()
            }

            6 -> {
                val lockUserInfoEditActivity = activity as LockUserInfoEditActivity
                lockUserInfoEditActivity.dismissLoading()
                // RESULT_OK tells the calling screen the edit was stored. Branch 7 below does the
                // same for visit times.
                lockUserInfoEditActivity.setResult(Activity.RESULT_OK)
                lockUserInfoEditActivity.finish()
            }

            7 -> {
                val lockVisitTimeActivity = activity as LockVisitTimeActivity
                lockVisitTimeActivity.dismissLoading()
                lockVisitTimeActivity.setResult(Activity.RESULT_OK)
                lockVisitTimeActivity.finish()
            }

            8 -> {
                val lockVolumeSettingActivity = activity as LockVolumeSettingActivity
                lockVolumeSettingActivity.dismissLoading()
                lockVolumeSettingActivity.showToastMessage(lockVolumeSettingActivity.getString(R.string.toast_set_success))
            }

            9 -> {
                val petVlogActivity = activity as PetVlogActivity
                // An empty reply leaves vlogListBean unchanged and posts nothing. Otherwise the
                // parsed list is stored first, so the handler's 1001 message can read it.
                if (!TextUtils.isEmpty(data)) {
                    petVlogActivity.vlogListBean = GsonUtil.fromJson(
                        VlogListBean::class.java,
                        data
                    ) as VlogListBean?
                    petVlogActivity.handler.sendEmptyMessage(1001)
                }
                return
            }

            10 -> {
                val polygonRoiActivity = activity as PolygonRoiActivity
                val json = SafeJsonObject(data, 0)
                // A reply without a result key is ignored, so the screen keeps its current project
                // data.
                if (!json.has("result")) {
                    return
                }
                // The result string is parsed with the type information from
                // AiAnalyzeProjectCallback. A null parse leaves the screen untouched.
                val projectBean = CommonUtils.fromJsonTyped(
                    json.optString("result"),
                    AiAnalyzeProjectCallback()
                ) as AiAnalyzeProjectBean?
                if (projectBean != null) {
                    polygonRoiActivity.aiProjectBean = projectBean
                    // The item lists are rebuilt here only when the package AI type is "0" and the
                    // device's dai value is a non-empty JSON array. Every other case hands the
                    // project to updateWithProject.
                    if ("0" == projectBean.getPackageAiType()) {
                        if (SdkUtils.isNonEmptyJsonArray(polygonRoiActivity.deviceInfo?.getDai())) {
                            val aiProjectBean = polygonRoiActivity.aiProjectBean
                            val itemsFirst = polygonRoiActivity.itemsFirst
                            // All three lists are cleared before refilling, so repeated replies do
                            // not pile up duplicate items.
                            itemsFirst.clear()
                            val itemsSecond = polygonRoiActivity.itemsSecond
                            itemsSecond.clear()
                            val listItem = polygonRoiActivity.listItem
                            listItem.clear()
                            val deviceAiType = DeviceManager.getCurrentDevice().deviceParams.getDeviceAiType()
                            var dai: String? = null
                            var cai: String? = null
                            if (polygonRoiActivity.deviceInfo != null) {
                                dai = polygonRoiActivity.deviceInfo?.getDai()
                                cai = polygonRoiActivity.deviceInfo?.getCai()
                            }
                            // addAllAiItems runs before addSportsItems, and both fill the same
                            // first, second and combined lists.
                            AiSettingUtils.addAllAiItems(
                                polygonRoiActivity,
                                dai,
                                cai,
                                deviceAiType,
                                aiProjectBean,
                                itemsFirst,
                                itemsSecond,
                                listItem
                            )
                            AiSettingUtils.addSportsItems(
                                polygonRoiActivity,
                                dai,
                                cai,
                                deviceAiType,
                                aiProjectBean,
                                itemsFirst,
                                itemsSecond,
                                listItem
                            )
                            // The first and second groups are appended to listItem after whatever
                            // the helpers placed there, first group ahead of second.
                            listItem.addAll(itemsFirst)
                            listItem.addAll(itemsSecond)
                        } else {
                            PolygonRoiActivity.updateWithProject(
                                polygonRoiActivity,
                                polygonRoiActivity.aiProjectBean
                            )
                        }
                    } else {
                        PolygonRoiActivity.updateWithProject(
                            polygonRoiActivity,
                            polygonRoiActivity.aiProjectBean
                        )
                    }
                }
            }

            11 -> {
                val simInfoActivity = activity as SimInfoActivity
                simInfoActivity.dismissLoading()
                try {
                    // An empty reply falls back to showOperator, the same as a reply without a
                    // supplier.
                    if (TextUtils.isEmpty(data)) {
                        simInfoActivity.showOperator()
                        return
                    }
                    val json = SafeJsonObject(data, 0)
                    if (!TextUtils.isEmpty(json.optString("supplier"))) {
                        val operator = json.optString("supplier")
                        // Supplier "2" and suppliers "7" or "8" map to fixed operator names. For
                        // any other supplier the network field is shown if it is non-empty, and
                        // otherwise the label is left unchanged.
                        if (operator == "2") {
                            simInfoActivity.tvOperator.text = "China Telecom"
                        } else if ((operator == "7") || (operator == "8")) {
                            simInfoActivity.tvOperator.text = "China Mobile"
                        } else {
                            if (!TextUtils.isEmpty(json.optString("network"))) {
                                simInfoActivity.tvOperator.text =
                                    json.optString("network")
                            }
                        }
                    } else {
                        simInfoActivity.showOperator()
                    }
                } catch (e: JSONException) {
                    throw RuntimeException(e)
                }
            }

            12 -> {
                val smartAiDetectionActivity = activity as SmartAiDetectionActivity
                val pushItems = smartAiDetectionActivity.soundItems
                val aiItems = smartAiDetectionActivity.pictureItems
                // The item lists are read first, but nothing is changed on a finishing or
                // destroyed screen.
                if (smartAiDetectionActivity.isFinishingOrDestroyed) {
                    return
                }
                // The whole reply is kept as pushConfig, and both item lists read their switch
                // states from it.
                smartAiDetectionActivity.pushConfig = SafeJsonObject(data, 0)
                for (i in aiItems.indices) {
                    var aiData = "!other_motion"
                    if (smartAiDetectionActivity.pushConfig != null) {
                        // Each aiType maps to a config key, and any unlisted type maps to
                        // "#people". For example, aiType 3 reads "#pet" and aiType 99 reads
                        // "!other_motion".
                        aiData = when (aiItems[i].aiType) {
                            99 -> "!other_motion"
                            2 -> "#car"
                            3 -> "#pet"
                            4 -> "#package"
                            5 -> "#cry"
                            6 -> "#bark"
                            7 -> "#wild_animal"
                            8 -> "#bird"
                            9 -> "#shot"
                            10 -> "#glassbroken"
                            11 -> "#babyfaceocc"
                            12 -> "#babyfacedown"
                            13 -> "#deer"
                            14 -> "#turkey"
                            15 -> "#wolf"
                            16 -> "#bear"
                            17 -> "#wild_cat"
                            18 -> "#wild_boar"
                            19 -> "#fire"
                            20 -> "#fall"
                            21 -> "#babysmile"
                            22 -> "#baby"
                            23 -> "#babyvomit"
                            else -> "#people"
                        }
                    }
                    // An item's push switch is on only when its key holds exactly 1, so any other
                    // value turns it off.
                    val push =
                        if (smartAiDetectionActivity.pushConfig != null) smartAiDetectionActivity.pushConfig!!.optInt(aiData) == 1 else false
                    aiItems[i].setPushCheck(push)
                }
                // The sound items use the same key table as the picture items above. A change to
                // one table has to be made in both.
                for (i in pushItems.indices) {
                    var aiData = "!other_motion"
                    if (smartAiDetectionActivity.pushConfig != null) {
                        aiData = when (pushItems[i].aiType) {
                            99 -> "!other_motion"
                            2 -> "#car"
                            3 -> "#pet"
                            4 -> "#package"
                            5 -> "#cry"
                            6 -> "#bark"
                            7 -> "#wild_animal"
                            8 -> "#bird"
                            9 -> "#shot"
                            10 -> "#glassbroken"
                            11 -> "#babyfaceocc"
                            12 -> "#babyfacedown"
                            13 -> "#deer"
                            14 -> "#turkey"
                            15 -> "#wolf"
                            16 -> "#bear"
                            17 -> "#wild_cat"
                            18 -> "#wild_boar"
                            19 -> "#fire"
                            20 -> "#fall"
                            21 -> "#babysmile"
                            22 -> "#baby"
                            23 -> "#babyvomit"
                            else -> "#people"
                        }
                    }
                    val push =
                        if (smartAiDetectionActivity.pushConfig != null) smartAiDetectionActivity.pushConfig!!.optInt(aiData) == 1 else false
                    pushItems[i].setPushCheck(push)
                }
                // The list is refreshed once, after both loops have set every switch.
                smartAiDetectionActivity.refreshList()
            }

            13 -> {
                val timeZoneSelectActivity = activity as TimeZoneSelectActivity
                timeZoneSelectActivity.dismissLoading()
                val result = SafeJsonObject(data, 0).optSafeJSONObject("result")
                // The request stops when the result object equals a newly built empty
                // SafeJsonObject, so the screen is left without new data.
                if (result == SafeJsonObject()) {
                    return
                }
                val version = result.optString("version")
                val dataMap = result.optSafeJSONArray("dataMap")
                if (dataMap == SafeJsonArray()) {
                    return
                }
                // A non-empty dataMap is cached together with its version. An empty string falls
                // back to the cached copy, so setApplyJson still gets the last known list.
                var json: String? = dataMap.toString()
                if (CommonUtils.isEmptyOrNullString(json)) {
                    json = PreferenceStore.defaultStore.decodeString(PreferenceStore.TIME_ZONE_STRING_KEY)
                } else {
                    PreferenceStore.putString(PreferenceStore.TIME_ZONE_STRING_KEY, json)
                    PreferenceStore.putString(PreferenceStore.TIME_ZONE_VERSION_KEY, version)
                }
                TimeZoneSelectActivity.setApplyJson(timeZoneSelectActivity, json)
            }

            else -> {
                val onStartedTrafficMyOrderActivity = activity as TrafficMyOrderActivity
                // An empty reply posts nothing. The 1001 message is sent only when parsing yields
                // a non-null order bean.
                if (!TextUtils.isEmpty(data)) {
                    FileLogger.logWarn(
                        onStartedTrafficMyOrderActivity.className,
                        "--->getTrafficOrderList: $data"
                    )
                    onStartedTrafficMyOrderActivity.orderBean =
                        GsonUtil.fromJson(TrafficOrderBean::class.java, data) as TrafficOrderBean?
                    if (onStartedTrafficMyOrderActivity.orderBean != null) {
                        onStartedTrafficMyOrderActivity.handler.sendEmptyMessage(1001)
                    }
                }
            }
        }
    }

    /**
     * Handles a failed request for the bound action, mostly by dismissing the loading indicator
     * and showing the error text. Branches 9 and else do not dismiss loading here; they post
     * message 1002 to the screen's handler instead.
     */
    override fun onError(errorCode: Int, error: String) {
        when (action) {
            0 -> {
                val lockGoogleHomeSettingActivity = activity as LockGoogleHomeSettingActivity
                lockGoogleHomeSettingActivity.dismissLoading()
            }

            1 -> {
                val accountDeleteActivity = activity as AccountDeleteActivity
                accountDeleteActivity.dismissLoading()
                // The account stays signed in here, because logout runs only after a successful
                // deletion reply.
                accountDeleteActivity.showToastMessage(error)
            }

            2 -> {
                val cloudPayNewActivity = activity as CloudPayNewActivity
                cloudPayNewActivity.dismissLoading()
                cloudPayNewActivity.showToast(R.string.apple_pay_create_order_failed)
            }

            3 -> {
                val deviceAssignmentActivity = activity as DeviceAssignmentActivity
                deviceAssignmentActivity.dismissLoading()
                deviceAssignmentActivity.showToastMessage(error)
            }

            4 -> {
                //数据请求失败
                val ignorePacketAreaActivity = activity as IgnorePacketAreaActivity
                ignorePacketAreaActivity.dismissLoading()
                // A failed area request leaves the tips in state 0, the same state as a reply
                // without points.
                ignorePacketAreaActivity.updateTips(0)
            }

            5 -> {
                val lockAlarmActivity = activity as LockAlarmActivity
                lockAlarmActivity.dismissLoading()
                lockAlarmActivity.showToastMessage(error)
                // The alarm screen closes on failure as well as on success, but on failure
                // reminderChanged is not set.
                lockAlarmActivity.finish()
            }

            6 -> {
                val lockUserInfoEditActivity = activity as LockUserInfoEditActivity
                lockUserInfoEditActivity.dismissLoading()
                // Lock user and visit time errors go through ToastLogUploader with code 0 instead
                // of an activity toast. Both screens stay open, unlike after a success.
                ToastLogUploader.getInstance().sendToastMessage(
                    0,
                    error
                )
            }

            7 -> {
                val lockVisitTimeActivity = activity as LockVisitTimeActivity
                lockVisitTimeActivity.dismissLoading()
                FileLogger.logError("tag", "onError errorCode = $errorCode")
                ToastLogUploader.getInstance().sendToastMessage(
                    0,
                    error
                )
            }

            8 -> {
                val lockVolumeSettingActivity = activity as LockVolumeSettingActivity
                lockVolumeSettingActivity.dismissLoading()
                lockVolumeSettingActivity.showToastMessage(error)
            }

            9 -> {
                val mPetvlogactivity = activity as PetVlogActivity
                mPetvlogactivity.handler.sendEmptyMessage(1002)
            }

            // Errors for the polygon ROI request are ignored, so the screen keeps its current
            // project.
            10 -> {}
            11 -> {
                val simInfoActivity = activity as SimInfoActivity
                simInfoActivity.dismissLoading()
                // On failure the SIM screen shows the same operator fallback as an empty reply.
                simInfoActivity.showOperator()
            }

            12 -> {
                val smartAiDetectionActivity = activity as SmartAiDetectionActivity
                // Loading is dismissed only while the screen is still alive, matching the guard in
                // onSuccess.
                if (!smartAiDetectionActivity.isFinishingOrDestroyed) {
                    smartAiDetectionActivity.dismissLoading()
                }
            }

            13 -> {
                val timeZoneSelectActivity = activity as TimeZoneSelectActivity
                timeZoneSelectActivity.dismissLoading()
                // On failure the time zone list is rebuilt from the cached JSON stored by an
                // earlier successful reply.
                TimeZoneSelectActivity.setApplyJson(
                    timeZoneSelectActivity,
                    PreferenceStore.defaultStore.decodeString(PreferenceStore.TIME_ZONE_STRING_KEY)
                )
            }

            else -> {
                val onErrorTrafficMyOrderActivity = activity as TrafficMyOrderActivity
                // The traffic order screen gets message 1002 on failure. The success path posts
                // 1001 to the same handler.
                onErrorTrafficMyOrderActivity.handler.sendEmptyMessage(1002)
            }
        }
    }
}
