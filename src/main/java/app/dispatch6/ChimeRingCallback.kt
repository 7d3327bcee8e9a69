/*
 * Routes results from many unrelated callback interfaces back to the object that started each
 * request: one class implements all of them, and each instance holds a `target` plus an integer
 * `kind` that picks the branch a callback method runs. Each branch casts `target` to the type it
 * expects, then hands on the result by posting Handler messages, setting observable values,
 * showing toasts or dialogs, or starting and finishing activities. Several methods ignore `kind`
 * and always cast to one fixed type. Whoever builds an instance must pair each `kind` with a
 * matching target type, because a mismatch fails with ClassCastException the first time a callback
 * fires.
 */
package app.dispatch6

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import androidx.camera.camera2.internal.StringBuilderUtil
import app.AppSession
import app.BooleanHolderA
import app.EventBus
import app.alarm.ui.ActionRunnable
import app.zaldavo.AlertMessagePresenter
import app.zaldavo.ZaldaVoListener
import app.zaldavo.HuntingPreviewView
import app.zaldavo.MqttPushErrorHandler
import app.zaldavo.DeviceInfoHolder as PairVideoPlayPresenter
import app.zaldavo.VoiceRecorder
import androidx.viewbinding.ViewBinding
import app.cache2.EventReporter
import app.callback.device.AlarmListCallback
import app.callback.device.CompleteCallback
import app.callback.device.DeviceUpgradeCallback
import app.callback.device.ObjectCallback
import app.callback.device.PurchasableDeviceCallback
import app.callback.device.RefreshCallback
import app.callback.device.ResultCallback
import app.callback11.DeviceManager2
import app.callback11.MultiCallback2
import app.callback13.StringCallback
import app.callback7.CompletionCallback
import app.callback7.GooglePayHelper
import app.callback7.ModeCallback
import app.callback7.ModeInfo
import app.chime.DeviceNamePresenter
import app.cloud.callback.AiSettingUtils
import app.cloud.callback.BasePaymentActivity
import app.cloud.devices.CloudPackageViewModel
import app.cloud.devices.CloudPayBaseActivity
import app.cloud.devices.ModeIndexMap
import app.cloud.select.CloudPlanViewModel
import app.cloud.select.MultiChannelHandler
import app.device.FileLogger
import app.dispatch3.DispatchRunnable
import app.hunting.listener.TaskRunnable
import app.json.SafeJsonObject
import logging.LogUtil
import app.fenrofen.http.ResponseData
import app.player.NetworkDiagnosticPresenter
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.DialogUtils
import ai.elvetix.DetectionCallback
import ai.elvetix.ToggleCallback
import com.android.billingclient.api.AnalyticsTracker
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.sdk.bean.CustomerRecord
import com.fenrofen.sdk.bean.DeviceUpgradeInfo
import com.fenrofen.sdk.bean.RefreshInfo
import com.fenrofen.sdk.bean.ServiceDeviceCanBePurchased
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.MainActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryElveTixActivity
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity
import com.dormelin.weeye.view.activity.customer.ShortVideoActivity
import com.dormelin.weeye.view.activity.pet.PetInfoActivity
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanSetDayActivity
import com.dormelin.weeye.view.activity.setting.map.MapLocationActivity
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity
import com.dormelin.weeye.view.activity.setting.share.ScanQRCodeActivity
import com.dormelin.weeye.view.activity.setting.share.ShareTypeActivity
import com.dormelin.weeye.view.activity.user.SettingActivity
import com.dormelin.weeye.widget.media.IMediaPlayer
import com.dormelin.weeye.widget.media.OnErrorListener
import org.json.JSONException

/**
 * `target` is typed Any and `kind` is read only inside the `when` blocks. A given kind only makes
 * sense for the callbacks that test it, and any kind not listed in a method falls through to that
 * method's `else` branch and its cast.
 */
class ChimeRingCallback(
    @JvmField val target: Any,
    private val kind: Int
) : DetectionCallback,
    StringCallback,
    ToggleCallback,
    CompleteCallback,
    ResultCallback,
    CompletionCallback,
    app.ResultCallback,
    ModeCallback,
    ViewBinding,
    PurchasableDeviceCallback,
    RefreshCallback,
    OnErrorListener,
    AlarmListCallback,
    ObjectCallback,
    DeviceUpgradeCallback {
    /**
     * For kind 3 it reads the `result.msg` array from the response body and sends the parsed
     * strings to the preview view. Every other kind forwards `data` to the feedback screen's
     * handler, so `data` must then be a String or the cast throws.
     */
    override fun onData(data: Any?) {
        when (this.kind) {
            3 ->
                try {
                    val jSONArray =
                        SafeJsonObject(
                            (data as ResponseData).body,
                            0
                        ).optSafeJSONObject("result").optSafeJSONArray("msg")
                    val arrayList: ArrayList<String> = ArrayList()
                    var index = 0
                    // The length is read once before the loop, and each element is turned into
                    // text with toString, so a JSON array ["a", 5] becomes the list ["a", "5"].
                    val length: Int = jSONArray.length()
                    while (index < length) {
                        arrayList.add(jSONArray[index].toString())
                        index++
                    }
                    ((this.target as AlertMessagePresenter).fragment as HuntingPreviewView).onItemsLoaded(arrayList)
                } catch (exception: JSONException) {
                    // After a parse failure the view still gets a call, with null, so it can leave
                    // its loading state the same way onError2 kind 3 does.
                    exception.printStackTrace()
                    ((this.target as AlertMessagePresenter).fragment as HuntingPreviewView).onItemsLoaded(null)
                }

            else -> {
                val value = this.target as ProblemFeedbackActivity
                // Message.obtain takes a Message from the shared pool instead of allocating one,
                // and sendMessage hands it to the handler's thread.
                val obtain = Message.obtain()
                obtain.what = 1002
                obtain.obj = data as String
                value.resultHandler.sendMessage(obtain)
            }
        }
    }

    /**
     * One method serves several unrelated success events, and the branch is chosen only by `kind`,
     * not by anything in the result.
     */
    override fun onSuccess() {
        when (this.kind) {
            // A permission granted through subscribeAfterPermission: the actions kept in onError8.
            9, 23, 24 -> onError8()
            0 -> {
                FileLogger.logWarn("ShareTypePresenter", "\u5220\u9664\u5386\u53f2\u8054\u7cfb\u4eba\u6210\u529f...")
                (this.target as ShareTypePresenter).activity.onDeleteSuccess()
            }

            6 -> {
                val activity = (this.target as DeviceNamePresenter).activity
                activity.showToast(R.string.toast_delete_success)
                // The event goes out before the activity finishes, so anything listening on the
                // bus hears about the deletion before MainActivity comes back.
                EventBus.getInstance().emit(BooleanHolderA(true))
                // finish only marks the activity for closing, so it can still serve as the Context
                // for the Intent and startActivity on the next lines.
                activity.finish()
                val intent = Intent(activity, MainActivity::class.java)
                intent.flags = 536870912
                activity.startActivity(intent)
            }

            8 -> {
                val setting = this.target as DeviceSettingActions
                // The message is sent only when a handler exists and the settings screen is not
                // pending. Success sends 3003, and onFailure sends 3004 under the same guard.
                if (setting.value as Handler? != null && !(setting.activity as SettingActivity).isViewClose()) {
                    (setting.value as Handler?)?.sendEmptyMessage(3003)
                }
            }

            13 -> (this.target as BasePaymentActivity).dismissLoading()
            // The account settings' promotion switch (SettingSwitchListener type 5): 4003 tells the
            // settings screen that the save succeeded, under the same guard as kind 8.
            28 -> {
                val setting = this.target as DeviceSettingActions
                if (setting.value as Handler? != null && !(setting.activity as SettingActivity).isViewClose()) {
                    (setting.value as Handler?)?.sendEmptyMessage(4003)
                }
            }
            else -> {
                // Any kind not handled above lands here, so it must carry a
                // ValviViaPlanSetDayActivity target.
                val pet = this.target as ValviViaPlanSetDayActivity
                pet.dismissLoading()
                // A process-wide system property keyed by the device serial holds a "true" flag
                // after a feed-plan save. If deviceInfo is null, the string concatenation turns
                // the key into "petNewFeedPlanChangenull".
                System.setProperty(
                    "petNewFeedPlanChange" + pet.deviceInfo?.snNum,
                    java.lang.Boolean.TRUE.toString()
                )
                pet.setResult(-1)
                pet.finish()
            }
        }
    }

    /**
     * Kind 2 only posts 4112 when the host's handler is set. Kind 5 logs and starts voice talk.
     * Every other kind opens the returned URL from the pet-info screen.
     */
    override fun onSuccess(simpleUrl: String?) {
        when (this.kind) {
            2 -> {
                val callHandler = (this.target as ZaldaVoListener).host.handler
                if (callHandler != null) {
                    callHandler.sendEmptyMessage(4112)
                }
            }

            5 -> {
                LogUtil.logConcat("ixneLix--startConnect--success：", simpleUrl, "tag")
                val plugin = this.target as VoiceRecorder
                // A second callback, MultiCallback2 with kind 28, is wired to the same
                // VoiceRecorder, so the result of starting talk goes through that class and not
                // through this one.
                plugin.previewManager.startVoiceTalk(
                    3,
                    MultiCallback2(plugin, 28),
                    MqttPushErrorHandler()
                )
            }

            else -> {
                val petInfo = this.target as PetInfoActivity
                petInfo.dismissLoading()
                // The URL opens only while the activity still exists, because the result can
                // arrive after the screen is gone. Loading is dismissed either way.
                if (!petInfo.isDestroyed) {
                    PetInfoActivity.openSimpleUrl(petInfo, simpleUrl)
                }
            }
        }
    }

    /**
     * Runs the action a permission was waiting for. onSuccess calls it for kinds 9, 23 and 24, and
     * onError handles the same kinds when permission is refused.
     */
    fun onError8() {
        when (this.kind) {
            9 -> {
                FileLogger.logWarn("tag", "--->handlePermission---4")
                (this.target as CommonWebViewActivity).startActivityForResultTo(ShortVideoActivity::class.java, 1)
            }

            23 -> (this.target as MapLocationActivity).runAfterLoad()
            else -> {
                val share = this.target as ShareTypeActivity
                // The share screen's own extras bundle is passed on to the QR scanner, which is
                // opened with request code 70 so its result comes back to ShareTypeActivity.
                val intent = Intent(share, ScanQRCodeActivity::class.java)
                intent.putExtras(share.bundle)
                share.startActivityForResult(intent, 70)
                AnalyticsTracker.getInstance()
            }
        }
    }

    /**
     * This is the refusal side of onError8. Kinds 9 and the default show a toast, while kind 23
     * schedules a retry instead.
     */
    override fun onError() {
        when (this.kind) {
            9 -> {
                FileLogger.logWarn("tag", "--->handlePermission---5")
                (this.target as CommonWebViewActivity).showToast(R.string.toast_need_permission)
            }

            23 -> {
                val activity = this.target as MapLocationActivity
                // The runnable is posted on the activity's handler with a 200 ms delay, and it
                // takes this callback and kind 25.
                activity.handler.postDelayed(TaskRunnable(this, 25), 200L)
            }

            else -> (this.target as ShareTypeActivity).showToast(R.string.toast_need_permission)
        }
    }

    /**
     * Kind 14 sets the bean as it arrives. Every other kind first fills in each device's name and
     * icon from the session's room list, then sets the result on the package view model.
     */
    override fun onPurchasable(bean: ServiceDeviceCanBePurchased?) {
        when (this.kind) {
            14 -> {
                (this.target as CloudPlanViewModel).deviceCanBuyLive.value = BaseData(bean)
            }

            else -> {
                val device = this.target as CloudPackageViewModel
                if (bean?.deviceList != null) {
                    for (can in bean.deviceList!!) {
                        // Only devices with a valid filterCode are matched against local cameras,
                        // and the rest keep the name and icon the server sent.
                        if (CommonUtils3.isValidString(can.filterCode)) {
                            val list = AppSession.getInstance().roomList
                            if (list != null) {
                                // The inner loop scans the whole room list and does not stop at
                                // the first match, so if two cameras share a deviceID the later
                                // one's name and icon win.
                                for (camera in list) {
                                    // Each room-list entry is cast to CameraInfo, so an entry of
                                    // any other type throws.
                                    if (can.deviceID == (camera as com.fenrofen.sdk.bean.CameraInfo).deviceID) {
                                        can.deviceName = camera.deviceName
                                        can.deviceIcon = camera.deviceIcon
                                    }
                                }
                            }
                        }
                    }
                }
                // A null bean, or one with no device list, is still set, wrapped as
                // BaseData(null-content).
                device.serviceDeviceData.value = BaseData(bean)
            }
        }
    }

    /**
     * Logs a fixed message, then runs ActionRunnable kind 11 on the UI thread, because the player
     * may report the error from another thread. It returns true for every error.
     */
    override fun onError(mp: IMediaPlayer, what: Int, extra: Int): Boolean {
        FileLogger.logError(
            "TimeLapsePlayBackActivity",
            "FenrofenVideoView onError! what: 1, extra: 0"
        )
        (this.target as TimeLapsePlayBackActivity).runOnUiThread(ActionRunnable(this, 11))
        return true
    }

    /**
     * Kinds 7 and 19 ignore the error on purpose with an empty branch, and every other kind not
     * listed expects the feed-plan screen.
     */
    override fun onError2(code: Int, message: String) {
        when (this.kind) {
            3 -> ((this.target as AlertMessagePresenter).fragment as HuntingPreviewView).onItemsLoaded(null)
            7, 19 -> {}
            else -> {
                (this.target as ValviViaPlanSetDayActivity).dismissLoading()
                CommonUtils2.showToast(message, true)
            }
        }
    }

    override fun onRefresh(info: RefreshInfo) {
        val wifi = info.wifiStrength
        val presenter = this.target as NetworkDiagnosticPresenter
        val netMode = DeviceManager2.getInstance().deviceParams.netMode
        // The signal value is shown with a percent sign added, so a wifiStrength of 72 is shown as
        // "72%", next to the network mode read from the shared device parameters.
        presenter.activity.onResultReceived(netMode, "$wifi%")
    }

    /**
     * The binding's root view is the target itself, so this instance must be built with a
     * LinearLayout.
     */
    override fun getRoot(): View {
        return this.target as LinearLayout
    }

    override fun onList(list: ArrayList<*>) {
        val playPresenter = this.target as PairVideoPlayPresenter
        // The list is stored before bindDeviceCallback runs, so that call already finds it.
        // onFailure kind 4 calls the same method without storing a new list.
        playPresenter.pendingList = list
        playPresenter.bindDeviceCallback()
    }

    override fun onName(name: String) {
        when (this.kind) {
            2 -> {
                val callHandler = (this.target as ZaldaVoListener).host.handler
                if (callHandler != null) {
                    // Both messages go to the same handler in order, so 4103 is handled before
                    // 4113. The 4113 message carries the name as obj and 2 in arg1.
                    callHandler.sendEmptyMessage(4103)
                    val obtain = Message.obtain()
                    obtain.what = 4113
                    obtain.obj = name
                    obtain.arg1 = 2
                    callHandler.sendMessage(obtain)
                }
            }

            5 -> {
                LogUtil.logConcat("ixneLix--startConnect--failed：", name, "tag")
            }

            else -> {
                // The text passed in is shown to the user as the error toast.
                CommonUtils2.showToast(name, true)
                (this.target as PetInfoActivity).dismissLoading()
            }
        }
    }

    /**
     * A select-all change goes to applySelectAll and skips the single-item save below. Otherwise
     * the item at `position` is updated, and all items are turned into one JSON string that is
     * both reported and saved.
     */
    override fun onToggle(position: Int, isChecked: Boolean, isMultiSelect: Boolean) {
        val category = this.target as AiAnalyzeCategoryCustomActivity
        val models = category.settingItems
        if (isMultiSelect) {
            AiAnalyzeCategoryCustomActivity.applySelectAll(category)
            return
        }
        // `position` must be a valid index into settingItems, and the item must be a
        // SettingAiItemBean.
        val ai = models[position] as SettingAiItemBean
        ai.check = isChecked
        val buildAiJson: String = AiSettingUtils.buildAiJson(models)
        EventReporter.reportSaleOpenType(category.deviceSn, AiSettingUtils.getFirstKey(buildAiJson), AiSettingUtils.getFirstValue(buildAiJson))
        category.presenter.saveSelection(buildAiJson)
    }

    /**
     * Push mode sets one detection type's notification flag in pushJson and saves it. Non-push
     * mode updates the item's check state and then saves either the AI selection or an enable
     * JSON, depending on the device's capabilities.
     */
    override fun onFlagsChanged(position: Int, isChecked: Boolean, isMultiSelect: Boolean, isPushMode: Boolean) {
        val category = this.target as AiAnalyzeCategoryElveTixActivity
        val settingItems = category.checkItems
        val pushItems = category.pushItems
        if (isPushMode) {
            // pushJson is created the first time it is needed, so later toggles add to the same
            // object and keep earlier choices.
            if (category.pushJson == null) {
                category.pushJson = SafeJsonObject()
            }
            val pushJson = category.pushJson
            if (pushJson != null) {
                val aiType = (pushItems[position] as SettingAiItemBean).aiType
                // The aiType picks the key, and the value is 1 or 0. For example, aiType 3 checked
                // stores "#pet": 1, aiType 99 stores "!other_motion", and any type not listed, 1
                // included, stores "#people".
                pushJson.put(
                    when (aiType) {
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
                    },
                    if (isChecked) 1 else 0
                )
            }
            FileLogger.logWarn("tttttt----", "" + category.pushJson)
            (pushItems[position] as SettingAiItemBean).isPushCheck = isChecked
            // The whole accumulated object is saved as a string, not just the key that changed.
            category.saveJson("" + category.pushJson)
            return
        }
        if (isMultiSelect) {
            AiAnalyzeCategoryElveTixActivity.applySelectAll(category)
            return
        }
        (pushItems[position] as SettingAiItemBean).check = isChecked
        // This branch reads and changes the item in pushItems at `position`, but the JSON built
        // next comes from settingItems.
        val deviceInfo = category.presenter.getDeviceInfo()
        // If the device's `cai` value contains this aiType, the full AI selection is saved.
        // Otherwise the enable JSON built from both lists is saved. The screen is set busy before
        // either save begins.
        if (AiSettingUtils.containsAiType((pushItems[position] as SettingAiItemBean).aiType, deviceInfo?.cai)) {
            val buildAiJson: String = AiSettingUtils.buildAiJson(settingItems)
            EventReporter.reportSaleOpenType(category.deviceSn, AiSettingUtils.getFirstKey(buildAiJson), AiSettingUtils.getFirstValue(buildAiJson))
            category.setBusy(true)
            category.presenter.saveSelection(buildAiJson)
            return
        }
        category.setBusy(true)
        val enableJson = AiSettingUtils.buildEnableJson(settingItems, pushItems)
        category.presenter.saveEnableJson(enableJson)
    }

    /**
     * Takes no `kind`. The delayed 200 message is sent only when the record is solved ("1") and
     * the screen is not already updating. The stored solve status is written for every record,
     * whatever its status.
     */
    fun onSuccess(record: CustomerRecord) {
        if (record.solvedStatus == "1") {
            val customer = this.target as CustomerServiceActivity
            if (!customer.isUpdating) {
                customer.pageHolder.handler.sendEmptyMessageDelayed(200, 1000L)
            }
        }
        val customer2 = this.target as CustomerServiceActivity
        val dao = customer2.pageHolder.recordStore
        // The work-order number comes from the launching Intent's "KEY_CUS_WONO" extra, so if that
        // extra is missing, null is passed to the store.
        val woNo = customer2.intent.getStringExtra("KEY_CUS_WONO")
        val msgId = record.msgId
        val solvedStatus = record.solvedStatus
        dao.updateCustomerSolveStatus(woNo, msgId, solvedStatus)
    }

    override fun onFailure(code: Int, message: String?) {
        when (this.kind) {
            0 -> {
                FileLogger.logWarn("ShareTypePresenter", "\u5220\u9664\u5386\u53f2\u8054\u7cfb\u4eba\u5931\u8d25...")
                val presenter = this.target as ShareTypePresenter
                presenter.activity.onDeleteFailed()
            }

            // 1002 is the failure partner of the 1001 that onUpgradeInfo sends on the same
            // handler.
            1 -> (this.target as DeviceUpgradePresenter2).handler.sendEmptyMessage(1002)
            4 -> (this.target as PairVideoPlayPresenter).bindDeviceCallback()
            6 -> (this.target as DeviceNamePresenter).activity.showToast(R.string.toast_fail)
            8 -> {
                val setting = this.target as DeviceSettingActions
                if (setting.value as Handler? != null && !(setting.activity as SettingActivity).isViewClose()) {
                    (setting.value as Handler?)!!.sendEmptyMessage(3004)
                }
            }
            // Failure is set on the same live value as success, as BaseData with null content plus
            // the code and message, so observers read both outcomes from one place.
            14 -> (this.target as CloudPlanViewModel).deviceCanBuyLive.value = BaseData(null, code, message)
            28 -> {
                val setting = this.target as DeviceSettingActions
                if (setting.value as Handler? != null && !(setting.activity as SettingActivity).isViewClose()) {
                    (setting.value as Handler?)!!.sendEmptyMessage(4004)
                }
            }
            else -> {
                val device = this.target as CloudPackageViewModel
                // Like kind 14, but it goes to the package view model, so a kind that is not
                // listed expects a CloudPackageViewModel target.
                device.serviceDeviceData.value = BaseData(null, code, message)
            }
        }
    }

    override fun onComplete() {
        (this.target as BasePaymentActivity).dismissLoading()
    }

    override fun onUpgradeInfo(data: DeviceUpgradeInfo?) {
        val presenter = this.target as DeviceUpgradePresenter2
        // The info, which may be null, is stored on the presenter before 1001 is sent, so the
        // message handler can read it.
        presenter.upgradeInfo = data
        presenter.handler.sendEmptyMessage(1001)
    }

    override fun onModeLoaded(state: Int, purchase: ModeInfo?) {
        val presenter = this.target as CloudPayBaseActivity
        val viewModel = presenter.viewModel
        // If the view model's parameters are empty, the screen closes and the purchase state is
        // ignored.
        if (viewModel.checkParamsEmpty(0)) {
            presenter.finish()
            return
        }
        // State 0 skips the lookup and maps to -1, the failure toast. Any other state is turned
        // into a key with ordinalOf and looked up in ModeIndexMap.
        val purchaseStateIndex = if (state == 0) {
            -1
        } else {
            ModeIndexMap.indexMap[StringBuilderUtil.ordinalOf(state)]
        }
        if (purchaseStateIndex == -1) {
            presenter.showToast(presenter.getString(R.string.apple_pay_payment_failed))
            return
        }
        // Indexes 1 and 3 both start Google Pay, but only when a package is selected, and they
        // show loading first. Any index outside 1 to 5 throws NoWhenBranchMatchedException.
        when (purchaseStateIndex) {
            1 -> {
                if (viewModel.getSelectedPackage() != null) {
                    presenter.setLoadingVisible(true)
                    viewModel.launchGooglePay(purchase)
                }
            }
            2 -> presenter.showToast("Purchase.PurchaseState.PENDING")
            3 -> {
                if (viewModel.getSelectedPackage() != null) {
                    presenter.setLoadingVisible(true)
                    viewModel.launchGooglePay(purchase)
                }
            }
            4 -> presenter.showToast(presenter.getString(R.string.apple_pay_payment_cancelled))
            5 -> presenter.showToast(presenter.getString(R.string.apple_pay_payment_failed))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onModeError(code: Int) {
        val presenter = this.target as CloudPayBaseActivity
        presenter.dismissLoading()
        // The code is passed to DispatchRunnable kind 18, which runs on the UI thread after
        // loading is dismissed.
        presenter.runOnUiThread(DispatchRunnable(code, presenter, 18))
    }

    override fun onModeResult(code: Int, msg: String?) {
        val activity = this.target as CloudPayBaseActivity
        activity.dismissLoading()
        // Codes 1203 and 1243 get their own messages, and every other code shows the generic
        // order-creation failure. The dialog has no title, and its button goes to
        // MultiChannelHandler kind 6.
        val error = when (code) {
            1203 -> activity.getString(R.string.apple_pay_subscription_exist)
            1243 -> activity.getString(R.string.error_1243)
            else -> activity.getString(R.string.apple_pay_create_order_failed)
        }
        DialogUtils.showSimpleDialog(activity, (null as String?), error, MultiChannelHandler(6))
    }

    override fun onModeCleared() {
        val presenter = this.target as CloudPayBaseActivity
        presenter.dismissLoading()
        // saleId is copied from the payment service's current order number before
        // onPaymentCompleted runs, so the completion step sees that order's id.
        presenter.saleId = GooglePayHelper.getGooglePayService().currencyOrderNum
        presenter.onPaymentCompleted(Bundle())
    }

    override fun onModeProgress(code: Int) {
        val presenter = this.target as CloudPayBaseActivity
        presenter.dismissLoading()
        val message = presenter.getString(R.string.apple_pay_payment_failed)
        // The failure dialog is shown first, and then the order details and the error code are
        // reported. The report reads the view model's current selection at that moment.
        DialogUtils.showSimpleDialog(presenter, (null as String?), message, MultiChannelHandler(5))
        val viewModel = presenter.viewModel
        EventReporter.reportOrderPayActivity(
            CommonUtils2.toJsonArrayString(viewModel.getDeviceIdList()),
            viewModel.getSelectedPackage()?.productId,
            viewModel.getMealType4(),
            viewModel.getCurrentPayType(),
            viewModel.getCountryCode2(),
            viewModel.getCouponId(),
            viewModel.getValidActivityId(),
            code
        )
    }
}
