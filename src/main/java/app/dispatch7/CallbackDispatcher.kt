/*
 * Routes callbacks from many different interfaces into one object whose behaviour depends on the
 * integer kind and on what target holds. Each override casts target to the screen, view model,
 * service or callback it expects, so the kind a caller picks fixes which casts succeed. Most
 * handlers dismiss a loading state, update view-model data or start the next screen. A separate
 * group, appendPair, addEntry and removeEntry, uses target as a flat list of key/value strings,
 * which the single-argument constructor creates for kind 21.
 */
package app.dispatch7

import app.text2.MiscUtils
import android.content.Intent
import android.os.Bundle
import com.velrizo.smarteye.R
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.FenrofenDevice
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.TopicCanBean
import com.fenrofen.sdk.bean.Traffic4gInfo
import com.dormelin.weeye.service.PreviewService
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity
import com.dormelin.weeye.view.activity.customer.HelpSelectDeviceActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackTopicActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanCloseOpenActivity
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity
import app.util.CommonUtils2
import app.util.ToastLogUploader
import app.callback11.AppConfig2
import app.callback11.DeviceManager
import app.callback11.RequestResponseHandler
import app.callback.device.DeviceCallback
import app.callback.device.ErrorCallback
import app.callback.device.ObjectCallback
import app.callback.device.ResultCallback
import app.callback.device.TrafficCallback
import api.config.ApiConfig
import app.fenrofen.http.StringResponseHandler
import http.HttpRequest2
import app.callback13.StringCallback
import app.dispatch6.CallbackDispatcher2
import app.dispatch6.ChimeRingCallback
import app.alarm.ui.SelectionCallback
import ai.elvetix.ToggleCallback
import app.cloud.callback.AiSettingUtils
import app.cloud.select.CameraSelectListener
import app.cloud.select.ItemSelectListener
import app.cloud.callback.CloudViewModel
import app.device.CameraInfoUtils
import app.device.FileLogger
import app.util.function.ValueConsumer
import app.coroutines.CoroutineScopeHolder
import app.devicesetup.adapter.CommonHelper

/**
 * target is mutable and untyped, so a kind paired with the wrong target fails with
 * ClassCastException at the first cast in whichever callback fires.
 */
class CallbackDispatcher(var target: Any?, val kind: Int) :
    StringCallback,
    ObjectCallback,
    ValueConsumer,
    ToggleCallback,
    ErrorCallback,
    CameraSelectListener,
    ItemSelectListener,
    TrafficCallback,
    DeviceCallback,
    ResultCallback,
    SelectionCallback {

    /** 单参构造：根据 kind 决定 target 的容器类型。 */
    constructor(kind: Int) : this(
        if (kind == 21) ArrayList<Any?>(20) else HashMap<Any?, Any?>(),
        kind
    ) {
    }


    override fun onError2(code: Int, message: String) {
        when (kind) {
            // Kind 1 ignores the error without touching target, so target may be of any type for
            // that kind.
            1 -> Unit
            12 -> {
                val activity = target as ProblemFeedBackTopicActivity
                activity.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, message)
            }
            // Kinds 12 and 13 differ only in the activity type. Both report through
            // ToastLogUploader, while every other kind uses CommonUtils2.showToast.
            13 -> {
                val activity = target as SeeHelpActivity
                activity.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, message)
            }
            else -> {
                val activity = target as ValviViaPlanCloseOpenActivity
                activity.dismissLoading()
                CommonUtils2.showToast(message, true)
            }
        }
    }

    /**
     * Reached when preview fails: it logs a warning and stops the PreviewService held in target.
     */
    override fun onName(s: String) {
        val service = PreviewService.instance
        FileLogger.logWarn("PreviewService", "deviceController-预览失败:")
        (target as PreviewService).stopSelf()
    }

    /**
     * For kind 9 the failure goes into the same traffic4gData LiveData that onTraffic fills on
     * success. The payload is null and the code and message are kept, so observers can tell the
     * two apart.
     */
    override fun onFailure(code: Int, message: String) {
        when (kind) {
            6 -> throw NullPointerException()
            9 -> {
                val vm = target as CloudViewModel
                vm.traffic4gData.setValue(BaseData(null, code, message))
            }
            else -> {
                val activity = target as HelpSelectDeviceActivity
                activity.dismissLoading()
            }
        }
    }

    /**
     * Kind 12 closes the topic screen once submission returns. For any other kind the TopicCanBean
     * status picks the next screen: "0" opens ProblemFeedbackActivity, and any other value, such
     * as "1", opens ProblemFeedBackListActivity.
     */
    override fun onData(o: Any?) {
        when (kind) {
            12 -> {
                val payload = o as String
                val activity = target as ProblemFeedBackTopicActivity
                activity.dismissLoading()
                activity.finish()
            }
            else -> {
                val response = o as TopicCanBean
                val activity = target as SeeHelpActivity
                activity.dismissLoading()
                if (response.status != "0") {
                    val listIntent = Intent(activity, ProblemFeedBackListActivity::class.java)
                    val extras = Bundle()
                    extras.putString("snNum", activity.deviceSn)
                    extras.putString("KEY_CUS_TP", activity.deviceTp)
                    listIntent.putExtra("KEY_CUS_CLOUDTYPE", 1)
                    // deviceTypeId!! throws if the id is null. is4G is set only when
                    // ApiConfig.isSpecialDeviceType accepts the id.
                    if (ApiConfig.isSpecialDeviceType(activity.deviceTypeId!!)) {
                        listIntent.putExtra("is4G", true)
                    }
                    // putExtras merges the bundle's snNum and KEY_CUS_TP into the intent next to
                    // KEY_CUS_CLOUDTYPE.
                    listIntent.putExtras(extras)
                    activity.startActivity(listIntent)
                    return
                }
                val feedbackIntent = Intent(activity, ProblemFeedbackActivity::class.java)
                val extras = Bundle()
                feedbackIntent.putExtra("KEY_CUS_CLOUDTYPE", 1)
                feedbackIntent.putExtra("snNum", activity.deviceSn)
                feedbackIntent.putExtra("KEY_CUS_TP", activity.deviceTp)
                feedbackIntent.putExtra("buildDefault", activity.buildDefault)
                feedbackIntent.putExtra("KEY_CUS_NAME", activity.deviceName)
                if (ApiConfig.isSpecialDeviceType(activity.deviceTypeId!!)) {
                    feedbackIntent.putExtra("is4G", true)
                }
                feedbackIntent.putExtras(extras)
                activity.startActivity(feedbackIntent)
            }
        }
    }

    /**
     * Needs target to be an ArrayList. Pairs are appended key first, so even indices hold keys and
     * odd indices hold values. trim with it <= ' ' strips leading and trailing spaces and control
     * characters, turning ("Host", "  a.b\t") into "Host", "a.b".
     */
    fun appendPair(s: String, s1: String) {
        val list = target as ArrayList<Any?>
        list.add(s)
        list.add(s1.trim { it <= ' ' })
    }

    /**
     * Only kind 7 reacts. It recounts the checked devices, enables tipsText when at least one is
     * checked and publishes the checked list. It then sets bindDeviceNum from selectedDeviceList,
     * resets the pay type to its default, rechecks the package and reprices, in that order.
     */
    override fun onCameraInfo(payload: CameraInfo) {
        when (kind) {
            7 -> {
                val activity = target as CloudSelectDevice2Activity
                val deviceCount = CloudSelectDevice2Activity.DEFAULT_SERVICE_TYPE
                activity.updateSelectedCount()
                activity.binding.tipsText.isEnabled =
                    activity.adapterSelectDevice.countChecked() > 0
                activity.viewModel.deviceListLive.setValue(
                    activity.adapterSelectDevice.getCheckedDevices()
                )
                activity.viewModel.bindDeviceNum = activity.viewModel.selectedDeviceList.size
                activity.viewModel.setPayType(activity.viewModel.defaultPayType)
                activity.viewModel.checkPackageState()
                activity.updatePrice(activity.viewModel.getSelectedPackage())
            }
        }
    }

    /**
     * When disabled is true the item is left unchanged and the activity is only asked to refresh.
     * Otherwise the item at position takes the new check state, and the selection is saved as JSON
     * built from aiSelectList and items.
     */
    override fun onToggle(position: Int, enabled: Boolean, disabled: Boolean) {
        val activity = target as AiAnalyzeCategoryCustomActivity
        val items = activity.aiItems
        if (disabled) {
            AiAnalyzeCategoryCustomActivity.notifyChanged(activity)
        } else {
            (items[position] as SettingAiItemBean).setCheck(enabled)
            activity.viewModel.saveSelection(
                AiSettingUtils.buildEnableJson(activity.aiSelectList, items)
            )
        }
    }

    /**
     * Both checks run before the list changes. Removing first keeps each key, ignoring case, at
     * most once and moves it to the end: [A,1,B,2] with addEntry("a","3") becomes [B,2,a,3].
     */
    fun addEntry(s: String, s1: String) {
        CoroutineScopeHolder.checkName(s)
        CoroutineScopeHolder.checkValue(s1, s)
        removeEntry(s)
        appendPair(s, s1)
    }

    // 列表按 [键, 值] 成对存放，删除所有键（忽略大小写）匹配的项
    fun removeEntry(s: String) {
        // index visits only key slots, stepping by 2.
        val list = target as ArrayList<Any?>
        var index = 0
        while (index < list.size) {
            if (s.equals(list[index] as String?, ignoreCase = true)) {
                // Removing twice at the same index deletes the key and then its value, which has
                // shifted into that slot.
                list.removeAt(index)
                list.removeAt(index)
                // Subtracting 2 cancels the step below, so the slot that now holds the next key is
                // checked too. Removing "a" from [a,1,A,2,b,3] gives [A,2,b,3], then [b,3], and
                // the loop stops once index reaches 2.
                index -= 2
            }
            index += 2
        }
    }

    /**
     * Sends a share-access update for the selected user. The URL path is joined to
     * AppConfig2.userId, and the parameters are signed for that path. The response is routed
     * through RequestResponseHandler code 10 to a CallbackDispatcher2 of kind 2 bound to the share
     * presenter.
     */
    override fun onSelected(item: Int, id: Number, name: String) {
        val activity = (target as DeviceSettingShareActivity).mSharePresenter
        // The cast needs the Number to be a Long, since an Integer here throws ClassCastException.
        val userId = id as Long
        val manager = DeviceManager.getInstance()
        val deviceID = activity.cameraInfo.deviceID
        val callback = CallbackDispatcher2(activity, 2)
        val params = CommonHelper.createParams(5)
        params.put("shareUserID", userId.toString())
        params.put("deviceID", deviceID)
        // The selected item index is sent as shareAccessSign, and name is sent as
        // shareCustomerAccess.
        params.put("shareAccessSign", item.toString())
        params.put("shareCustomerAccess", name)
        val builder = StringBuilder()
        val url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/share/access/sign/update", builder)
        val request = HttpRequest2(url)
        request.setParams(CommonHelper.signParams("/v1/app/share/access/sign/update", request, params) as Map<String, String>)
        request.tag = manager
        request.execute(StringResponseHandler(RequestResponseHandler(10, manager, callback)))
    }

    override fun onTraffic(payload: Traffic4gInfo) {
        (target as CloudViewModel).traffic4gData.setValue(BaseData(payload))
    }

    /**
     * Clears the list before refilling it, so repeated responses replace devices rather than
     * duplicate them. The adapter is notified afterwards.
     */
    override fun onDevice(payload: FenrofenDevice) {
        val activity = target as HelpSelectDeviceActivity
        activity.dismissLoading()
        activity.deviceList.clear()
        CameraInfoUtils.addAllDevicesTo(activity.deviceList, payload)
        activity.adapter.notifyDataSetChanged()
    }

    /**
     * Converts a Boolean result into ChimeRingCallback calls. false is reported as code 1006 with
     * the localized server error text, and a null value fails the cast.
     */
    override fun accept(o: Any?) {
        val success = o as Boolean
        val request = target as ChimeRingCallback
        if (success) {
            request.onSuccess()
        } else {
            request.onFailure(
                1006,
                FenrofenApplication.instance.getString(R.string.toast_server_system_error)
            )
        }
    }

    override fun onItemClick(position: Int) {
        val activity = target as Hunting4gServicePlan2Activity
        // Positions at or beyond packageList size are ignored. A valid pick is selected, its
        // settings applied, its description shown, and then the pay button is refreshed.
        if (activity.viewModel.packageList.size > position) {
            activity.viewModel.setSelectedPackage(
                activity.viewModel.packageList[position] as ServicePackageBean
            )
            activity.viewModel.applyPackageSettings(activity.viewModel.selectedPackage)
            activity.updatePackageDescription(activity.viewModel.selectedPackage)
            activity.refreshPayButton()
        }
    }

    override fun onSuccess() {
        // also runs dismissLoading and returns the same activity, so loading ends before the
        // screen finishes.
        val activity = (target as ValviViaPlanCloseOpenActivity).also { it.dismissLoading() }
        activity.finish()
    }

    /**
     * Called when preview starts: it logs, then mutes the device controller when soundEnabled is
     * false and unmutes it when true.
     */
    override fun onSuccess(address: String) {
        val service = PreviewService.instance
        FileLogger.logWarn("PreviewService", "deviceController-预览成功:")
        val previewService = target as PreviewService
        previewService.deviceController.setMute(!previewService.soundEnabled)
    }
}
