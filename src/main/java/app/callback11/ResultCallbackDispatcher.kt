package app.callback11

import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.devicesetup.adapter.CommonHelper as ApnSaveCallback
import androidx.core.provider.Oooo0_2 as LogUtil
import com.velrizo.smarteye.R
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.family.activity.AddRoomActivity
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.fenrofen.sdk.bean.LockControlInfo
import com.fenrofen.sdk.bean.LockUserDetailBean
import com.fenrofen.sdk.bean.LockUserInfo
import com.fenrofen.sdk.bean.WifiBean
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryElveTixActivity
import com.dormelin.weeye.view.activity.baby.BabyNickNameActivity
import com.dormelin.weeye.view.activity.baby.add.BabyAddGenderActivity
import com.dormelin.weeye.view.activity.message.AlarmStatusCallback
import com.dormelin.weeye.view.activity.setting.CameraConnectCallback
import com.dormelin.weeye.view.activity.setting.FaceManageActivity
import com.dormelin.weeye.view.activity.setting.SettingCallbackDispatcher2
import com.dormelin.weeye.view.activity.setting.chime.ChimeSnoozeActivity
import com.dormelin.weeye.view.activity.setting.chime.ChimeVersionActivity
import com.dormelin.weeye.view.fragment.AccountFragment
import app.alarm.ui.WebJsBridge
import app.zaldavo.ZaldaVoPresenter
import app.zaldavo.MessageSearchLoader
import app.zaldavo.DeviceInfoHolder as PairVideoPlayPresenter
import app.zaldavo.RefreshTask
import app.callback.device.LockConfigCallback
import app.callback.device.LockControlCallback
import app.callback.device.ResultListCallback
import app.callback.device.TextCallback
import app.chime.ChimeSdFormatPresenter
import app.core.GsonUtil
import app.device.Base64Codec
import app.device.JsonListParser
import com.fenrofen.sdk.utils.JsonUtil
import app.device.FileLogger
import app.device.PreferenceStore
import app.devicesetup.adapter.CommonHelper
import app.dispatch.ApiCallback
import app.dispatch6.ChimePresenter
import app.dispatch6.DeviceSettingPage
import app.dispatch6.DeviceUpgradePresenter2
import app.dispatch6.EventItemFragment
import app.dispatch6.FaceDownloadState
import app.dispatch6.LockUserListController as LockUserPresenter
import app.dispatch6.SleepPlanView
import app.dispatch6.SleepTimePlanPresenter
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import app.main.callback.TrafficAlarmConsumer
import app.mqtt.MqttConnectionManager
import app.playback.DeviceController
import app.util.CommonUtils2
import app.util.ToastLogUploader
import app.BooleanHolderA as BooleanEvent
import app.EventBus
import analytics.upload.JsTask
import java.util.ArrayList
import java.util.Timer
import org.json.JSONException
import org.json.JSONObject

// caseType selects which kind of target this callback was created for
class ResultCallbackDispatcher(@JvmField val target: Any, @JvmField val caseType: Int) : TextCallback {

    /**
     * The caseType given at construction decides how target is cast. A target of any other type
     * for that case fails here with a ClassCastException, so callers must pair the two exactly.
     */
    override fun onSuccess(result: String?) {
        when (caseType) {
            0 -> {
                val callback = target as CameraConnectCallback
                val wifiList: MutableList<WifiBean> = ArrayList<WifiBean>()
                try {
                    val json = SafeJsonObject(result, 0).optString("1030")
                    val jsonObject = SafeJsonObject(json, 0)
                    if (jsonObject.has("r")) {
                        val arrJson = jsonObject.optString("r")
                        val jsonArray = SafeJsonArray(arrJson, 0)
                        if (jsonArray.length() > 0) {
                            for (i in 0 until jsonArray.length()) {
                                val objectJson = jsonArray.optJSONObject(i)
                                val wifiBean = WifiBean()
                                wifiBean.setSsid(objectJson.optString("s"))
                                wifiBean.setState(objectJson.optInt("t"))
                                wifiList.add(wifiBean)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Only entries whose SSID equals the saved network's SSID change state. If several
                // scan entries share that SSID, the last one's state is the one left in
                // networkFlags.
                if (wifiList.size > 0) {
                    val viewModel = callback.presenter
                    var i = 0
                    val size = wifiList.size
                    while (i < size) {
                        val ssid = wifiList[i].getSsid()
                        // A null saved value makes the right side null, and a scanned SSID never
                        // equals it, so nothing is updated.
                        if (ssid == (viewModel.wifiHistoryList.getValue() as WifiBean?)?.getSsid()) {
                            viewModel.connecting = false
                            viewModel.networkFlags.setValue(BaseData(wifiList[i].getState()))
                        }
                        i++
                    }
                }
            }
            1 -> {
                val cb = target as AlarmStatusCallback
                cb.onSuccess(result)
            }
            2 -> {
                val callback = target as LockControlCallback
                ApnSaveCallback.logConcat("result = ", result, "getLockControlInfo")
                var info: LockControlInfo? = null
                try {
                    val json = SafeJsonObject(result, 0).optString("5049")
                    info = GsonUtil.fromJson(LockControlInfo::class.java, json) as LockControlInfo
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // On a parse failure the callback gets a null info, so the caller still gets a
                    // reply.
                    callback.onLockControl(null)
                    return
                }
                // info may still be null here if parseObject returns null for an empty payload.
                callback.onLockControl(info)
            }
            3 -> {
                val adapter = target as ReleaseTask
                FileLogger.logError("getLockUserList", "result = " + result)
                // This index is only used by the split loop below and starts at 0 there.
                var i = 0
                val lockUserList: MutableList<LockUserInfo> = ArrayList<LockUserInfo>()
                try {
                    val json = SafeJsonObject(result, 0)
                    if (json.has("5050")) {
                        val arrJson = json.optString("5050")
                        val jsonArray = SafeJsonArray(arrJson, 0)
                        if (jsonArray.length() > 0) {
                            var j = 0
                            val count = jsonArray.length()
                            while (j < count) {
                                val objectJson = jsonArray.optJSONObject(j)
                                val info = LockUserInfo()
                                info.setId(objectJson.optInt("id"))
                                info.setType(objectJson.optInt("type"))
                                info.setAlias(Base64Codec.decodeOrSelf(objectJson.optString("alias", "")))
                                val dto = LockUserInfo.UserinfoDTO()
                                val userInfo = objectJson.optJSONObject("userinfo")
                                if (userInfo != null) {
                                    dto.setAuthority(userInfo.optInt("authority"))
                                }
                                info.setUserinfo(dto)
                                lockUserList.add(info)
                                j++
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The three presenter lists are cleared even when parsing failed. A bad reply
                // therefore shows an empty user list rather than the previous one.
                val userPresenter = adapter.target as LockUserPresenter
                val activity = userPresenter.activity
                val allList = userPresenter.allUsers
                allList.clear()
                val adminList = userPresenter.adminUsers
                adminList.clear()
                val commonList = userPresenter.commonUsers
                commonList.clear()
                while (i < lockUserList.size) {
                    // Type 1 goes to the admin group and every other type, including a missing
                    // type read as 0, counts as a common user.
                    if (lockUserList[i].getType() == 1) {
                        adminList.add(lockUserList[i])
                    } else {
                        commonList.add(lockUserList[i])
                    }
                    i++
                }
                LockUserPresenter.updateItemBackgrounds(adminList)
                LockUserPresenter.updateItemBackgrounds(commonList)
                // Admins always come before common users in the combined list, and each group gets
                // its own row backgrounds and group header first.
                allList.addAll(adminList)
                allList.addAll(commonList)
                userPresenter.adapter.setNewData(allList)
                activity.dismissLoading()
                val commonCount = commonList.size
                val adminCount = adminList.size
                val maxCount = userPresenter.cameraInfo.getLun()
                val allCount = adminCount + commonCount
                // The add button stays enabled while common users number fewer than lun minus one.
                // For example, lun 5 allows adding until there are 4 common users. Admins are not
                // counted.
                activity.addButton.setEnabled(commonCount < maxCount - 1)
                // 8 and 0 are View.GONE and View.VISIBLE: the empty tip shows only when no user of
                // either kind exists.
                activity.emptyTipView.setVisibility(if (allCount > 0) 8 else 0)
            }
            4 -> {
                val callback = target as ResultListCallback
                Log.e("JsonUtil", "getLockUserDetail result = " + result)
                val lockUserDetailBeans = ArrayList<LockUserDetailBean>()
                try {
                    val json = SafeJsonObject(result, 0)
                    if (json.has("5050")) {
                        val arrJson = json.optString("5050")
                        val jsonArray = SafeJsonArray(arrJson, 0)
                        if (jsonArray.length() > 0) {
                            var i = 0
                            while (i < jsonArray.length()) {
                                val objectJson = jsonArray.optJSONObject(i)
                                val bean = LockUserDetailBean()
                                bean.setId(objectJson.optInt("id"))
                                bean.setType(objectJson.optInt("type"))
                                bean.setAlias(Base64Codec.decodeOrSelf(objectJson.optString("alias", "")))
                                if (objectJson.has("userinfo")) {
                                    val user = GsonUtil.fromJson(
                                        LockUserDetailBean.UserinfoDTO::class.java,
                                        objectJson.optString("userinfo")
                                    ) as LockUserDetailBean.UserinfoDTO
                                    bean.setUserinfo(user)
                                }
                                if (objectJson.has("fingerprint")) {
                                    val param = objectJson.optString("fingerprint")
                                    val fingerList = ArrayList<LockUserDetailBean.FingerprintDTO>()
                                    Log.e("JsonUtil", "getLockUserDetail fingerprint = $param")
                                    val fingerJson = SafeJsonArray(param, 0)
                                    if (fingerJson.length() > 0) {
                                        var j = 0
                                        while (j < fingerJson.length()) {
                                            val item = fingerJson.optJSONObject(j)
                                            val finger = LockUserDetailBean.FingerprintDTO()
                                            finger.setAlias(Base64Codec.decodeOrSelf(item.optString("alias", "")))
                                            finger.setTag(item.optString("tag"))
                                            fingerList.add(finger)
                                            j++
                                        }
                                    }
                                    // The fingerprint list is set even when empty, while the
                                    // iccard and palm lists below are set only when they hold at
                                    // least one item, so those fields keep their default when the
                                    // array is empty.
                                    bean.setFingerprint(fingerList)
                                }
                                if (objectJson.has("iccard")) {
                                    val param = objectJson.optString("iccard")
                                    val iccardJson = SafeJsonArray(param, 0)
                                    val iccardList = ArrayList<LockUserDetailBean.IccardDTO>()
                                    if (iccardJson.length() > 0) {
                                        var j = 0
                                        while (j < iccardJson.length()) {
                                            val item = iccardJson.optJSONObject(j)
                                            val iccard = LockUserDetailBean.IccardDTO()
                                            iccard.setAlias(Base64Codec.decodeOrSelf(item.optString("alias", "")))
                                            iccard.setTag(item.optString("tag"))
                                            iccardList.add(iccard)
                                            j++
                                        }
                                        bean.setIccard(iccardList)
                                    }
                                }
                                if (objectJson.has("palm")) {
                                    val param = objectJson.optString("palm")
                                    val palmJson = SafeJsonArray(param, 0)
                                    val palmList = ArrayList<LockUserDetailBean.PalmDTO>()
                                    if (palmJson.length() > 0) {
                                        var j = 0
                                        while (j < palmJson.length()) {
                                            val item = palmJson.optJSONObject(j)
                                            val palm = LockUserDetailBean.PalmDTO()
                                            palm.setAlias(Base64Codec.decodeOrSelf(item.optString("alias", "")))
                                            palm.setTag(item.optString("tag"))
                                            palmList.add(palm)
                                            j++
                                        }
                                        bean.setPalm(palmList)
                                    }
                                }
                                lockUserDetailBeans.add(bean)
                                i++
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The callback always gets a list. After a parse error it holds the users read
                // before the failure, possibly none.
                callback.onSuccess(lockUserDetailBeans)
            }
            5 -> {
                // A null result reaches no callback at all, so the caller waits without a reply.
                if (result != null) {
                    val callback = target as LockConfigCallback
                    JsonListParser.parseLockCommonConfig(result, callback)
                }
            }
            6 -> {
                if (result != null) {
                    JsonListParser.parseLockCommonConfig(result, target as SettingCallbackDispatcher2)
                }
            }
            7 -> {
                // the response carries the iot token, so it is not written to the log
                CommonHelper.sendConcat("mqttIot服务--刷新token成功: ", "<redacted>", "tag")
                val manager = target as MqttConnectionManager
                // Pending messages on both handlers are dropped before the old client goes away,
                // so nothing queued earlier runs against it.
                manager.iotHandler.removeCallbacksAndMessages(null)
                manager.secondaryHandler.removeCallbacksAndMessages(null)
                val client = manager.mqttIotClient
                if (client != null) {
                    client.disconnect()
                    // The client is released and the field cleared so createIotClient below starts from
                    // no client.
                    manager.mqttIotClient!!.close()
                    manager.mqttIotClient = null
                }
                try {
                    val json = SafeJsonObject(result, 0).optString("iotToken")
                    val userInfo = DeviceManager.getUserInfo()
                    val iotInfo = DeviceManager.getMqttIotInfo()
                    if (userInfo != null && iotInfo != null) {
                        iotInfo.setIotToken(json)
                        // The login time is refreshed to now whenever a new token is stored.
                        val time = System.currentTimeMillis()
                        if (time > 0) {
                            userInfo.setLoginTime(time.toString())
                        }
                        // Both records are saved before connecting, so a connect that fails still
                        // leaves the new token on disk.
                        UserRequestManager.getInstance().userCache.OooOoo0(iotInfo)
                        UserRequestManager.getInstance().userCache.OooOoO(userInfo)
                        // With iotType 2 the token is saved but no connection is made here.
                        if (userInfo.getIotType() != 2) {
                            manager.createIotClient(userInfo, iotInfo, manager.application)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            8 -> {
                val activity = target as AddRoomActivity
                activity.dismissLoading()
                activity.finish()
            }
            9 -> {
                val controller = target as DeviceController
                // The message is sent only if a handler exists and the controller is not
                // preparing. Otherwise the result is dropped silently.
                if (controller.handler != null && !controller.preparing) {
                    controller.handler!!.sendEmptyMessage(2017)
                }
            }
            10 -> {
                try {
                    val jsonObject = SafeJsonObject(result, 0)
                    if (jsonObject.has("result")) {
                        val bean = GsonUtil.fromJson(
                            AiAnalyzeProjectBean::class.java,
                            jsonObject.optString("result")
                        ) as AiAnalyzeProjectBean?
                        if (bean != null) {
                            val message = Message.obtain()
                            message.what = 7007
                            // parseInt throws NumberFormatException on a non-numeric value. The
                            // broad catch below swallows it, and then no message is sent. The
                            // message carries true only for a value above zero.
                            message.obj = Integer.parseInt(bean.getPackageAiType()) > 0
                            (target as DeviceSettingPage).handler.sendMessage(message)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            11 -> {
                val state = target as FaceDownloadState
                // A destroyed screen returns before any log or UI call.
                if ((state.faceList as FaceManageActivity).isViewClose()) {
                    return
                }
                FileLogger.logWarn(state.tag, "notifyDeviceFaceDelete成功")
                val activity = state.faceList as FaceManageActivity
                activity.showToastMessage(activity.getString(R.string.toast_delete_success))
                activity.exitManageMode()
                activity.facePresenter.loadFaces()
            }
            12 -> {
                val presenter = target as SleepTimePlanPresenter
                val activity = presenter.activity
                // isEmpty also covers null, which is why the non-null assertion below cannot fail.
                if (activity.isViewClose() || TextUtils.isEmpty(result)) {
                    return
                }
                try {
                    // The list is replaced only if parsing succeeds. On failure the old list stays
                    // and the exception message is shown as a toast.
                    presenter.sleepTimeList = JsonListParser.parseSleepTimeList(SafeJsonArray(result!!, 0))
                    (activity as SleepPlanView).onPlanSaved()
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.showToastMessage(e.message)
                }
            }
            13 -> {
                val presenter = target as DeviceUpgradePresenter2
                val handler = presenter.handler
                if (handler != null && !presenter.activity.isViewClose()) {
                    try {
                        val resultJson = SafeJsonObject(result, 0).getJSONObject("result")
                        val devVersion = resultJson.optString("devVersion")
                        val protocolVersion = resultJson.optInt("protocolVersion")
                        FileLogger.logWarn(presenter.tag, "upgrade queryRebootIsFinish:$devVersion ${presenter.upgradeInfo.getNewVersion()}")
                        // Capabilities are applied and the finish signal sent only once the device
                        // reports exactly the expected new version. Any other version is ignored
                        // and waiting continues.
                        if (presenter.countDownTimer != null && devVersion.equals(presenter.upgradeInfo.getNewVersion())) {
                            val cameraInfo = DeviceManager.getInstance().cameraInfo
                            cameraInfo.setProtocolVersion(protocolVersion)
                            JsonUtil.getCameraCapability(cameraInfo, resultJson)
                            handler.sendEmptyMessage(3002)
                            EventBus.getDefault().post(BooleanEvent(true))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            14 -> {
                val presenter = target as ZaldaVoPresenter
                val context = presenter.contextActivity
                CommonHelper.sendConcat("ZaldaVo--BellAnswer--接听接口返回成功: ", result, "ZaldaVo")
                try {
                    val resultData = SafeJsonObject(result, 0).getJSONObject("result")
                    val curTime = resultData.optLong("t")
                    // The effect duration is given in seconds and defaults to 40, so timeOut
                    // defaults to 40000 ms. A non-numeric string also falls back to 40.
                    val msgEffectDuration = resultData.optString("msgEffectDuration", "40").toIntOrNull() ?: 40
                    val timeOut = msgEffectDuration.toLong() * 1000
                    if (presenter.bellInfo.contains("timeStamp")) {
                        val timeStamp = presenter.bellMsg.getLong("timeStamp")
                        FileLogger.logWarn("ZaldaVo", "ZaldaVo--BellAnswer--超时:  curTime: $curTime, timeStamp: $timeStamp,timeOut: $timeOut")
                        // Example: curTime 100000 and timeStamp 55000 differ by 45000, which is at
                        // least 40000, so the call counts as expired and the answer flow stops
                        // here.
                        if (curTime - timeStamp >= timeOut) {
                            CommonUtils2.showSimpleDialog(
                                context,
                                context.getString(R.string.alert_visitor_message_expired),
                                presenter.pendingAction,
                                false
                            )
                            return
                        }
                    }
                    if (presenter.bellInfo.contains("t")) {
                        val msgTime = presenter.bellMsg.getLong("t")
                        // A message time of 0 or less skips the expiry check for this field.
                        if (msgTime > 0) {
                            FileLogger.logWarn("ZaldaVo", "ZaldaVo--BellAnswer--超时:  curTime: $curTime, msgTime: $msgTime,timeOut: $timeOut")
                            if (curTime - msgTime >= timeOut) {
                                CommonUtils2.showSimpleDialog(
                                    context,
                                    context.getString(R.string.alert_visitor_message_expired),
                                    presenter.pendingAction,
                                    false
                                )
                                return
                            }
                        }
                    }
                    // Loading is dismissed only after both expiry checks pass. In the expired
                    // paths the dialog is shown instead.
                    presenter.hostActivity.dismissLoading()
                    if (presenter.handler != null) {
                        presenter.handler!!.sendEmptyMessage(4097)
                    }
                    // The timer is created only once per presenter. RefreshTask runs immediately
                    // and then every 10 seconds until something else cancels it.
                    if (presenter.pollTimer == null) {
                        presenter.pollTimer = Timer()
                        presenter.pollTimer!!.schedule(RefreshTask(presenter, 1), 0, 10000)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            15 -> {
                ApnSaveCallback.logConcat("result = ", result, "tag")
                try {
                    val success = SafeJsonObject(result, 0).optBoolean("result", false)
                    val fragment = (target as MessageSearchLoader).fragment
                    fragment.stopProgressDialog()
                    if (success) {
                        fragment.presenter.requestSearch(false, false)
                        return
                    }
                    ToastLogUploader.getInstance().sendToastMessage(0, fragment.getString(R.string.toast_fail))
                } catch (e: JSONException) {
                    // A malformed reply stops the progress dialog and shows the failure toast.
                    e.printStackTrace()
                    val fragment = (target as MessageSearchLoader).fragment
                    fragment.stopProgressDialog()
                    ToastLogUploader.getInstance().sendToastMessage(0, fragment.getString(R.string.toast_fail))
                }
            }
            16 -> {
                FileLogger.logInfo("wwk", "setZoomStep onSuccess result = $result")
                try {
                    val json = SafeJsonObject(result, 0)
                    if (json.has("384")) {
                        val value = json.optString("384")
                        val previewActivity = (target as PairVideoPlayPresenter).previewActivity
                        // previewActivity may be null, in which case the zoom value is read but
                        // not applied.
                        previewActivity?.setZoomValue(value)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            17 -> {
                // Success here only starts polling. The format outcome is reported by the polling.
                ChimeSdFormatPresenter.startPolling(target as ChimeSdFormatPresenter)
            }
            18 -> {
                val chimePresenter = target as ChimePresenter
                try {
                    // If the view is not a ChimeSnoozeActivity the cast throws, and the failure is
                    // only logged.
                    val activity = chimePresenter.view as ChimeSnoozeActivity
                    activity.showToast(R.string.toast_set_success)
                    activity.finish()
                } catch (e: Exception) {
                    FileLogger.logWarn(chimePresenter.tag, e.message)
                }
            }
            19 -> {
                val fragment = target as EventItemFragment
                val activity = fragment.activity as ChimeVersionActivity
                activity.dismissLoading()
                val activity2 = fragment.activity as ChimeVersionActivity
                activity2.btnUpdate.setVisibility(View.GONE)
                activity2.mProgressBar.setVisibility(View.VISIBLE)
                // After the update starts, progress is queried with a new callback bound to the
                // same fragment.
                DeviceManager.getInstance().setCallback(HandlerCallback(fragment, 1))
            }
            20 -> {
                val activity = target as BabyAddGenderActivity
                activity.dismissLoading()
                activity.finish()
            }
            21 -> {
                val holder = target as ApiCallback
                (holder.target as AccountFragment).stopProgressDialog()
                try {
                    val json = SafeJsonObject(result, 0).optSafeJSONObject("result")
                    val petInfoList = json.optSafeJSONArray("pets")
                    JsonListParser.parsePetInfoList(petInfoList)
                } catch (e: JSONException) {
                    e.printStackTrace()
                } finally {
                    // The requesting flag is cleared whether or not parsing succeeds, so a new
                    // request can be made.
                    holder.flag = false
                }
            }
            22 -> {
                val activity = target as CommonWebViewActivity
                // The raw result is kept even when it is not passed to the page.
                activity.lastUrl = result
                if (activity.fixedTitle) {
                    val sb = StringBuilder("--->getUserInfo: ")
                    CommonHelper.appendAndSend(activity.lastUrl, "webview", sb)
                    // JSONObject.quote wraps and escapes the value as a JavaScript string literal,
                    // so quotes or newlines in it cannot break the evaluated script.
                    activity.webView.evaluateJavascript("NativeBridgeCallback(" + JSONObject.quote(activity.lastUrl) + ")", null)
                }
            }
            23 -> downloadUrlContent(result)
            24 -> notifyMsgStatusSuccess(result)
            25 -> dismissLoadingDialog(result)
            26 -> saveMqttToken(result)
            27 -> applyAiCategoryPushSettings(result)
            28 -> applyAiDetectionPushSettings(result)
            else -> {
                val activity = target as BabyNickNameActivity
                activity.dismissLoading()
                activity.finish()
            }
        }
    }

    /**
     * Error handling uses the same caseType to cast target as onSuccess does.
     */
    override fun onError(code: Int, error: String?) {
        when (caseType) {
            0 -> {
                val callback = target as CameraConnectCallback
                callback.onDataError(code, error)
            }
            1 -> onQuietError(code, error)
            2 -> {
                val callback = target as LockControlCallback
                callback.onFailure(code, error)
            }
            3 -> {
                val adapter = target as ReleaseTask
                adapter.onError(code, error)
            }
            4 -> {
                val callback = target as ResultListCallback
                callback.onFailure(code, error)
            }
            5 -> {
                val callback = target as LockConfigCallback
                callback.onFailure(code, error)
            }
            6 -> {
                val dispatcher = target as SettingCallbackDispatcher2
                dispatcher.onError5(code, error)
            }
            7 -> {
                val manager = target as MqttConnectionManager
                CommonHelper.sendWithLabel("mqttIot服务--刷新token失败-code: ", "; error: ", code, error, "tag")
                // Code 1023 stops token-refresh retries. Any other code schedules a reconnect
                // after the manager's retry interval.
                if (code != 1023 && manager.iotRetryCount < Int.MAX_VALUE) {
                    MqttConnectionManager.scheduleIotReconnect(manager, manager.iotRetryInterval)
                }
            }
            8 -> {
                val activity = target as AddRoomActivity
                activity.showToastMessage(error)
                activity.dismissLoading()
            }
            9 -> {
                val controller = target as DeviceController
                if (controller.handler != null && !controller.preparing) {
                    controller.handler!!.sendEmptyMessage(2018)
                }
            }
            10 -> onIgnoredError(code, error)
            11 -> {
                val state = target as FaceDownloadState
                if ((state.faceList as FaceManageActivity).isViewClose()) {
                    return
                }
                CommonHelper.sendConcat("notifyDeviceFaceDelete失败：", error, state.tag)
                (state.faceList as FaceManageActivity).showDeleteFailed()
            }
            12 -> {
                val presenter = target as SleepTimePlanPresenter
                val activity = presenter.activity
                if (!activity.isViewClose()) {
                    activity.showToastMessage(error)
                }
            }
            13 -> {
                val presenter = target as DeviceUpgradePresenter2
                CommonHelper.sendConcat("queryRebootIsFinish error:", error, presenter.tag)
            }
            14 -> {
                val presenter = target as ZaldaVoPresenter
                val activity = presenter.hostActivity
                CommonHelper.sendWithLabel("ZaldaVo--BellAnswer--接听接口返回失败-code: ", "; error: ", code, error, "ZaldaVo")
                // With no context the method returns before loading is dismissed.
                val context = presenter.contextActivity ?: return
                activity.dismissLoading()
                // 1045 shows a dialog and keeps the screen. 1047 closes it without a message. 1050
                // shows a toast and closes it. Any other code shows a toast and keeps the screen.
                if (code == 1045) {
                    CommonUtils2.showSimpleDialog(
                        context,
                        context.getString(R.string.alert_visitor_other_answering),
                        presenter.pendingAction,
                        false
                    )
                } else if (code == 1047) {
                    activity.finish()
                } else if (code == 1050) {
                    CommonUtils2.showToast(CommonUtils2.getErrorMessage(code, context), true)
                    activity.finish()
                } else {
                    CommonUtils2.showToast(CommonUtils2.getErrorMessage(code, context), true)
                }
            }
            15 -> {
                ToastLogUploader.getInstance().sendToastMessage(0, CommonUtils2.getErrorMessage(code, (target as MessageSearchLoader).context))
            }
            16 -> {
                FileLogger.logInfo("wwk", "setZoomStep onError errorCode = $code errorMsg = $error")
            }
            17 -> {
                val activity = (target as ChimeSdFormatPresenter).activity
                // Only code 1066 adds a toast, and the failure state is shown for every code.
                if (code == 1066) {
                    activity.showToastMessage(CommonUtils2.getErrorMessage(code, activity))
                }
                activity.showFormatFailed()
            }
            18 -> {
                val chimePresenter = target as ChimePresenter
                (chimePresenter.view as ChimeSnoozeActivity).showToast(R.string.toast_setting_fail)
            }
            19 -> {
                val presenter = target as EventItemFragment
                val activity = presenter.activity as ChimeVersionActivity
                activity.dismissLoading()
                val activity2 = presenter.activity as ChimeVersionActivity
                activity2.showUpdateFailed()
            }
            20 -> {
                val activity = target as BabyAddGenderActivity
                activity.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, error)
            }
            21 -> {
                val holder = target as ApiCallback
                (holder.target as AccountFragment).stopProgressDialog()
                ToastLogUploader.getInstance().sendToastMessage(0, error)
                holder.flag = false
            }
            22 -> onCancelledError(code, error)
            23 -> onSkippedError(code, error)
            24 -> {
                val jsObject = SafeJsonObject()
                val logUtil = target as LogUtil
                jsObject.put("msgId", logUtil.OoooOOo)
                // Status 0 reports failure to the page; the success path sends 1.
                jsObject.put("status", 0)
                val webViewActivity = (logUtil.OoooOo0 as WebJsBridge).activity
                // The JSON text is placed inside single quotes in the script. A single quote
                // inside its values would end the string early.
                webViewActivity.webView.evaluateJavascript("window.JSBridge.msgStatusChange('$jsObject')", null)
                // MQTT is initialised again after a status failure.
                DeviceManager.getInstance().connectMqttIot(FenrofenApplication.instance)
            }
            25 -> onHandledError(code, error)
            26 -> onPassedError(code, error)
            27 -> {
                val activity = target as AiAnalyzeCategoryCustomActivity
                if (!activity.isViewClose()) {
                    activity.dismissLoading()
                }
            }
            28 -> {
                val activity = target as AiAnalyzeCategoryElveTixActivity
                if (!activity.isViewClose()) {
                    activity.dismissLoading()
                }
            }
            else -> {
                val activity = target as BabyNickNameActivity
                activity.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, error)
            }
        }
    }

    private fun onQuietError(code: Int, error: String?) {}

    private fun onPassedError(code: Int, error: String?) {}

    private fun onHandledError(code: Int, error: String?) {}

    private fun onSkippedError(code: Int, error: String?) {}

    private fun onCancelledError(code: Int, error: String?) {}

    private fun onIgnoredError(code: Int, error: String?) {}

    /**
     * Here target is the preference key the token is stored under.
     */
    private fun saveMqttToken(result: String?) {
        val key = target as String
        try {
            val tokenJson = SafeJsonObject(result, 0).getJSONObject("result")
            val token = tokenJson.optString("token")
            val expiresAt = tokenJson.optLong("expiresAt")
            // An empty token stores nothing, but MQTT is still initialised.
            if (!TextUtils.isEmpty(token)) {
                PreferenceStore.putString(key, token)
                PreferenceStore.putLong(expiresAt, "mqtt_token_expire_time")
                // Both keys are appended to the comma list after their values are written.
                PreferenceStore.appendToCommaList(key)
                PreferenceStore.appendToCommaList("mqtt_token_expire_time")
            }
            // Any exception is swallowed, and when it is thrown before this line MQTT is not
            // initialised.
            DeviceManager.getInstance().connectMqttIot(FenrofenApplication.instance)
        } catch (e: Exception) {
        }
    }

    /**
     * The lists are read before the destroyed check, but nothing is changed on a destroyed screen.
     */
    private fun applyAiCategoryPushSettings(result: String?) {
        val activity = target as AiAnalyzeCategoryCustomActivity
        val faceList = activity.faceList
        val aiList = activity.aiList
        if (activity.isViewClose()) {
            return
        }
        // The whole reply is kept as the push config. The loops below read it by key.
        activity.pushConfig = SafeJsonObject(result, 0)
        var i = 0
        val size = aiList.size
        while (i < size) {
            val settingAiItemBean = (aiList[i] as SettingAiItemBean)
            // An item is checked only when its key holds exactly 1. A missing key reads as 0, and
            // a null config compares null with 1, so both leave it unchecked.
            settingAiItemBean.setPushCheck(
                activity.pushConfig?.optInt(
                    when ((aiList[i] as SettingAiItemBean).getAiType()) {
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
                        // Type 99 uses a key with a different prefix. Every unlisted type,
                        // including 1, falls back to "#people".
                        99 -> "!other_motion"
                        else -> "#people"
                    }
                ) == 1
            )
            i++
        }
        var j = 0
        val faceSize = faceList.size
        // Face items use the same type-to-key mapping as the AI items.
        while (j < faceSize) {
            val settingAiItemBean = (faceList[j] as SettingAiItemBean)
            settingAiItemBean.setPushCheck(
                activity.pushConfig?.optInt(
                    when ((faceList[j] as SettingAiItemBean).getAiType()) {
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
                        99 -> "!other_motion"
                        else -> "#people"
                    }
                ) == 1
            )
            j++
        }
        // The list is redrawn once after both loops, not per item.
        activity.updateCategoryList()
    }

    /**
     * The detection screen keeps two lists, and both are checked against the same config with the
     * same mapping.
     */
    private fun applyAiDetectionPushSettings(result: String?) {
        val activity = target as AiAnalyzeCategoryElveTixActivity
        val secondList = activity.secondList
        val firstList = activity.firstList
        if (activity.isViewClose()) {
            return
        }
        // The config is replaced on every reply, so items absent from it become unchecked.
        activity.pushConfig = SafeJsonObject(result, 0)
        var i = 0
        while (i < firstList.size) {
            val bean2 = (firstList[i] as SettingAiItemBean)
            val json2 = activity.pushConfig
            val flag = json2?.optInt(
                when ((firstList[i] as SettingAiItemBean).getAiType()) {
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
                    99 -> "!other_motion"
                    else -> "#people"
                }
            ) == 1
            // flag is false when the config is null, because null == 1 is false.
            bean2.setPushCheck(flag)
            i++
        }
        var j = 0
        while (j < secondList.size) {
            val bean1 = (secondList[j] as SettingAiItemBean)
            val json1 = activity.pushConfig
            val flag = json1?.optInt(
                when ((secondList[j] as SettingAiItemBean).getAiType()) {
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
                    99 -> "!other_motion"
                    else -> "#people"
                }
            ) == 1
            bean1.setPushCheck(flag)
            j++
        }
        // The list is refreshed once after both loops.
        activity.updateDetectionList()
    }

    private fun downloadUrlContent(result: String?) {
        val task = target as JsTask
        val url = try {
            // The URL is read from the original request's params, not from the reply. Missing
            // params or url, or a requestJson that is not a String, end in an unchecked exception.
            SafeJsonObject(task.requestJson as String, 0).getJSONObject("params").getString("url")
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

        val webViewActivity = (task.bridge as WebJsBridge).activity
        // The content is handled on a new thread, so this callback returns before that work
        // finishes.
        Thread(LogUtil(webViewActivity, result, url, 21)).start()
    }

    private fun dismissLoadingDialog(result: String?) {
        val consumer = target as TrafficAlarmConsumer
        // The result is not read. Any success only closes the loading dialog.
        consumer.activity.loadingDialog.dismiss()
    }

    private fun notifyMsgStatusSuccess(result: String?) {
        val jsObject = SafeJsonObject()
        val logUtil = target as LogUtil
        jsObject.put("msgId", logUtil.OoooOOo)
        // Status 1 marks success for the page's msgId, matching the 0 sent on error.
        jsObject.put("status", 1)
        val activity = (logUtil.OoooOo0 as WebJsBridge).activity
        activity.webView.evaluateJavascript("window.JSBridge.msgStatusChange('$jsObject')", null)
    }
}
