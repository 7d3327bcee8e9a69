/*
 * Routes the results of many SDK, payment, picker and UI callback interfaces to a single object.
 * The kind number chooses both the type that the untyped target is cast to and the branch that
 * each callback runs. A result arrives from a device, cloud or purchase call, the matching method
 * casts target, and then it either updates the screen directly or sends a numeric message to the
 * target's Handler so the screen reacts on that handler's thread. Many handler branches first
 * check that the handler exists and the activity is not finishing or destroyed, and drop the
 * result otherwise. A kind paired with the wrong target type fails with a ClassCastException at
 * the cast, and several methods ignore kind and always cast to one fixed type.
 */
package app.dispatch6

import ai.elvetix.DetectionCallback
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.camera.camera2.internal.o00O0O_2
import app.zaldavo.AlertMessagePresenter
import app.zaldavo.CameraPlayPresenter
import app.zaldavo.HuntingPreviewView
import app.zaldavo.PlayVideoControlMode
import app.zaldavo.PlayerCallbacks
import app.cache2.EventReporter
import app.callback.device.AiCapabilityCallback
import app.callback.device.AlarmListCallback
import app.callback.device.CompleteCallback
import app.callback.device.DeviceCallback
import app.callback.device.ErrorCallback
import app.callback.device.ObjectCallback
import app.callback.device.ResultCallback
import app.callback.device.StateCallback
import app.callback11.DeviceManager
import app.callback11.SettingsHelper as LogHelper
import app.callback13.StringCallback
import app.callback7.CompletionCallback
import app.callback7.GooglePayHelper
import dispatch6.EnableCallback as ActivityTask
import app.callback7.ModeInfo as GooglePurchase
import app.callback7.ModeCallback
import app.cloud.callback.AiSettingUtils
import app.cloud.callback.CameraInfoCallback
import app.cloud.callback.CloudViewModel
import app.cloud.devices.CloudPayPresenter
import app.cloud.select.OrientationMap as PurchaseStateMapping
import app.chime.DialogActionHandler as DialogAction
import app.cloud.select.ItemClickCallback
import app.customer.CustomerPageHolder
import app.device.CameraInfoUtils
import app.device.FileLogger as Logger
import app.device.PreferenceStore
import app.dispatch3.DispatchRunnable
import app.hunting.listener.DispatchTask
import app.json.SafeJsonObject
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshSource
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import tools.DeviceUtils as DisposableUtils
import app.util.CommonUtils2
import app.util.DialogUtils
import app.util.function.ValueConsumer
import com.velrizo.smarteye.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.sdk.bean.AiCapabilityStatus
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.CustomerRecord
import com.fenrofen.sdk.bean.FamilyMemberToAdd
import com.fenrofen.sdk.bean.FenrofenDevice
import com.dormelin.weeye.service.PreviewService
import com.dormelin.weeye.view.PlaybackCloudNewBlackFragment
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.baby.BabyInfoActivity
import com.dormelin.weeye.view.activity.cloud.CloudSelectTenDeviceActivity
import com.dormelin.weeye.view.activity.cloud.DiscountSelectDeviceActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity
import com.dormelin.weeye.view.activity.customer.HelpAndProblemFeedBackActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackTopicActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity
import com.dormelin.weeye.view.activity.pet.case_.PetCaseAddActivity
import com.dormelin.weeye.view.activity.setting.DetectionAlarmActivity
import com.dormelin.weeye.view.activity.setting.WirelessChimeSettingActivity
import java.util.Locale

/**
 * Shared callback implementation: [kind] selects which type [target] has and
 * which behaviour each callback method runs.
 */
class CallbackDispatcher2(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ObjectCallback,
    ResultCallback,
    CompleteCallback,
    AlarmListCallback,
    AiCapabilityCallback,
    StateCallback,
    StringCallback,
    ValueConsumer,
    DetectionCallback,
    CameraInfoCallback,
    ErrorCallback,
    CompletionCallback,
    ItemClickCallback,
    ModeCallback,
    DeviceCallback,
    OnResultCallbackListener<LocalMedia>,
    OnRefreshListener {

    /**
     * Failure side of the handler-based kinds: kind 1 sends 7006, kind 3 sends 4002, kinds 5 and 8
     * send 2006, kind 6 sends 1008, kind 7 sends 2001 and kind 11 sends 2020. onSuccess sends the
     * partner codes for the same kinds. Kind 10 and any unlisted kind do nothing.
     */
    override fun onError2(code: Int, msg: String?) {
        when (kind) {
            0 -> {
                val controller = target as FamilyShareController
                // Kind 0 turns the code into a localized message with the controller's context,
                // then shows it and finishes the activity.
                controller.activity.showErrorAndFinish(CommonUtils2.getErrorMessage(code, controller.context))
            }
            1 -> {
                val page = target as DeviceSettingPage
                val handler = page.handler
                // Kind 1 requires the page to be hosted in DetectionAlarmActivity; any other host
                // fails at this cast before the liveness check runs.
                if (handler != null && !(page.activity as DetectionAlarmActivity).isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(7006)
                }
            }
            3 -> {
                val presenter = target as DeviceUpgradePresenter
                val handler = presenter.handler
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(4002)
                }
            }
            5 -> {
                val fragment = target as MotionSettingFragment
                val handler = fragment.handler
                if (handler != null && !fragment.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(2006)
                }
            }
            6 -> {
                val fragment = target as SdCardSettingFragment
                val handler = fragment.handler
                if (handler != null && !fragment.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(1008)
                }
            }
            7 -> {
                // Kind 7 has no liveness check and reuses a pooled Message whose obj carries the
                // loader's data. onSuccess sends the identical message, so the owner cannot tell
                // success from failure by what or obj.
                val msg = Message.obtain()
                msg.what = 2001
                val loader = target as SleepPlanLoadCallback
                msg.obj = loader.data
                loader.owner.handler.sendMessage(msg)
            }
            8 -> {
                val page = target as DeviceSettingPage
                val handler = page.handler
                // Same shape as kind 1, but the host must be WirelessChimeSettingActivity and the
                // code is the motion-style 2006.
                if (handler != null && !(page.activity as WirelessChimeSettingActivity).isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(2006)
                }
            }
            // Kind 10 deliberately swallows the error with no UI change.
            10 -> {}
            11 -> {
                val mode = target as PlayVideoControlMode
                Logger.logWarn(mode.tag, "--->setPolygonRoi-error:")
                // The warning is logged under the mode's own tag before the UI handler is told,
                // and onSuccess pairs this with 2019.
                mode.uiHandler.sendEmptyMessage(2020)
            }
            else -> {}
        }
    }

    /**
     * Ignores both code and kind and re-queries the device state through an EnableCallback of kind
     * 5, exactly as onComplete does for kind 12.
     */
    override fun onCode(code: Int) {
        val actions = target as DeviceSettingActions
        DeviceManager.getInstance().queryDeviceState(ActivityTask(actions, 5))
    }

    /**
     * Replaces the voicemail list only while the screen's handler exists and the screen is alive;
     * otherwise the list is discarded. The screen hears 2001, the holder's list-loaded message.
     */
    override fun onList(list: ArrayList<Any>) {
        val holder = target as VoiceMailHolder
        if (holder.handler != null && !holder.activity.isFinishingOrDestroyed()) {
            holder.guideVoices = list
            holder.handler.sendEmptyMessage(2001)
        }
    }

    override fun onError(code: Int, msg: String?) {
        when (kind) {
            2 -> { (target as ShareSettingPresenter).activity.showToast(R.string.toast_setting_fail) }
            4 -> {
                val holder = target as VoiceMailHolder
                if (holder.handler != null && !holder.activity.isFinishingOrDestroyed()) {
                    // Kind 4's failure sends the same 2001 as onList but leaves guideVoices
                    // untouched, so the screen redraws whatever list it already held.
                    holder.handler.sendEmptyMessage(2001)
                }
            }
            // postValue may be called from any thread. Observers receive a BaseData whose data is
            // null together with the failure code and message.
            21 -> { (target as CloudViewModel).mealTypeLiveData.postValue(BaseData(null, code, msg)) }
            // Any kind other than 2, 4, 21 and 26 is treated as the ProblemFeedbackActivity case,
            // so its target must be that activity.
            26 -> { (target as HelpAndProblemFeedBackActivity).dismissLoading() }
            else -> { (target as ProblemFeedbackActivity).dismissLoading() }
        }
    }

    /** ErrorCallback's failure (the feedback screens' device info, kind 4's list) is onError's. */
    override fun onFailure(code: Int, message: String?) = onError(code, message)

    /**
     * Kind 0 receives a family member to add. Every other kind receives a customer record, so the
     * data type must match the kind.
     */
    override fun onData(data: Any) {
        when (kind) {
            0 -> {
                val member = data as FamilyMemberToAdd
                val controller = target as FamilyShareController
                // The controller's own state is updated before the static notification is sent
                // with the member's name, account and image URL.
                controller.onFamilyMemberAdd(member)
                FamilyShareController.notifyFamilyMemberAdded(controller, member.userName, member.userAccount, member.imageUrl)
            }
            else -> {
                val record = data as CustomerRecord
                val holder = target as CustomerPageHolder
                holder.showRecord(record)
                // The follow-up is posted rather than run inline, so task 19 runs with this
                // dispatcher and the record only after the handler's already-queued messages.
                holder.handler.post(DispatchTask(19, this, record))
            }
        }
    }

    /**
     * Kind 12 repeats the device-state re-query from onCode. Every other kind only closes
     * DiscountSelectDeviceActivity's loading indicator.
     */
    override fun onComplete() {
        when (kind) {
            12 -> {
                val actions = target as DeviceSettingActions
                DeviceManager.getInstance().queryDeviceState(ActivityTask(actions, 5))
            }
            else -> { (target as DiscountSelectDeviceActivity).dismissLoading() }
        }
    }

    /**
     * The delivered CameraInfo is not read. The label, button state and selection are all
     * recomputed from the adapter's checked items.
     */
    override fun onCameraInfo(cameraInfo: CameraInfo) {
        val activity = target as CloudSelectTenDeviceActivity
        val count = activity.adapter.countChecked()
        val pattern = activity.getString(R.string.cloud_service_bind_select_device_num) + "(%d)"
        // For example, three checked devices give the label text followed by "(3)" and an enabled
        // next button. Zero checked gives "(0)" and a disabled button.
        val text = String.format(Locale.CHINA, pattern, count)
        activity.binding.selectNumTxt.text = text
        activity.binding.nextTxt.isEnabled = activity.adapter.countChecked() > 0
        // getCheckedItems must return an ArrayList, or this cast throws.
        activity.selectedDeviceList = activity.adapter.getCheckedItems() as ArrayList<CameraInfo>
    }

    override fun onModeError(code: Int) {
        val presenter = target as CloudPayPresenter
        // Loading is dismissed before the weak view is looked up, so the spinner clears even when
        // the screen is already gone.
        presenter.dismissLoading()
        // viewRef is a weak reference; if the screen is gone, get() yields null and the error
        // runnable is skipped silently.
        presenter.viewRef.get()?.fragmentActivity?.runOnUiThread(DispatchRunnable(code, presenter, 20))
    }

    /**
     * Purchase completion: loading is closed, and saleId is taken from the Google Pay service's
     * current order number before reportPaySuccess runs with an empty Bundle.
     */
    override fun onModeCleared() {
        val presenter = target as CloudPayPresenter
        presenter.dismissLoading()
        val viewModel = presenter.getViewModel()
        presenter.saleId = GooglePayHelper.getGooglePayService().currencyOrderNum
        presenter.reportPaySuccess(Bundle())
    }

    /**
     * A pull-to-refresh resets paging to the first page before reloading. The refresh source
     * itself is not used.
     */
    override fun onRefresh(source: RefreshSource) {
        val activity = target as ProblemFeedBackTopicActivity
        activity.currentPage = 1
        activity.onBeforeLoad()
    }

    /**
     * The dialog text depends only on code. For example, 1203 gives the subscription-exists text,
     * 1243 gives its own error text, and any other code gives the create-order-failed text.
     */
    override fun onModeResult(code: Int, errorMsg: String) {
        val presenter = target as CloudPayPresenter
        val context = presenter.context
        presenter.dismissLoading()
        val message = when (code) {
            1203 -> context.getString(R.string.apple_pay_subscription_exist)
            1243 -> context.getString(R.string.error_1243)
            else -> context.getString(R.string.apple_pay_create_order_failed)
        }
        DialogUtils.showTipDialog(context, null, message, DialogAction(13), null)
    }

    /**
     * Shows the payment-failed dialog and then reports the attempt. The values are read from the
     * view model at report time and sent together with the failure code.
     */
    override fun onModeProgress(code: Int) {
        val presenter = target as CloudPayPresenter
        presenter.dismissLoading()
        val context = presenter.context
        val message = context.getString(R.string.apple_pay_payment_failed)
        DialogUtils.showTipDialog(context, null, message, DialogAction(14), null)
        val viewModel = presenter.getViewModel()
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

    /**
     * If the view model reports empty parameters, the activity is closed and the purchase state is
     * not examined at all.
     */
    override fun onModeLoaded(state: Int, googlePurchase: GooglePurchase) {
        val presenter = target as CloudPayPresenter
        val context = presenter.context
        if (presenter.getViewModel().checkParamsEmpty(0)) {
            presenter.viewRef.get()?.closeActivity()
            return
        }
        // A state of 0 means no purchase state was delivered
        val mapped = if (state == 0) -1 else PurchaseStateMapping.indexMap[o00O0O_2.OooOOO0(state)]
        // A state of 0 becomes -1 and shows the failed toast. Any other state is looked up in
        // indexMap using the value that o00O0O_2.OooOOO0 returns for it.
        when (mapped) {
            -1 -> CommonUtils2.showToast(context.getString(R.string.apple_pay_payment_failed), true)
            // Mapped values 1 and 3 start the Google Pay launch with loading shown, but only when
            // a package is selected; otherwise nothing visible happens.
            1, 3 -> {
                if (presenter.getViewModel().getSelectedPackage() != null) {
                    presenter.showLoading()
                    presenter.getViewModel().launchGooglePay(googlePurchase)
                }
            }
            2 -> CommonUtils2.showToast("Purchase.PurchaseState.PENDING", true)
            4 -> CommonUtils2.showToast(context.getString(R.string.apple_pay_payment_cancelled), true)
            // A mapped value outside -1 to 5, including a missing map entry (null), reaches the
            // else branch and throws NoWhenBranchMatchedException.
            5 -> CommonUtils2.showToast(context.getString(R.string.apple_pay_payment_failed), true)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Three exclusive paths are chosen in this order: a push toggle updates and saves the push
     * config, a custom flag opens the custom dialog, and otherwise the item's analysis selection
     * is changed and saved.
     */
    override fun onFlagsChanged(position: Int, checked: Boolean, custom: Boolean, push: Boolean) {
        val activity = target as AiAnalyzeCategoryCustomActivity
        val customItems = activity.customItems
        val aiItems = activity.aiItems
        if (push) {
            // The push config is created on the first toggle, so every later toggle adds keys to
            // the same object, which is then saved whole.
            if (activity.pushConfig == null) {
                activity.pushConfig = SafeJsonObject()
            }
            val config = activity.pushConfig
            if (config != null) {
                // Push setting key for the AI type of this item
                val key = when ((aiItems[position] as SettingAiItemBean).aiType) {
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
                config.put(key, if (checked) 1 else 0)
            }
            Logger.logWarn("tttttt----", activity.pushConfig.toString())
            (aiItems[position] as SettingAiItemBean).setPushCheck(checked)
            // The push flag is set on the item before the full config string is saved, so the list
            // and the stored config agree.
            activity.savePushConfig(activity.pushConfig.toString())
            return
        }
        // The custom path only opens the dialog and leaves the item's check state unchanged.
        if (custom) {
            AiAnalyzeCategoryCustomActivity.showCustomDialog(activity)
            return
        }
        (aiItems[position] as SettingAiItemBean).setCheck(checked)
        val info = activity.getViewModel().getDeviceInfo()
        val cai = info?.cai
        // When the device's cai includes this item's AI type, the selection is saved from
        // customItems and reported using the first key and value of the built JSON. Otherwise an
        // enable JSON built from both lists is sent as the AI setting.
        if (AiSettingUtils.containsAiType((aiItems[position] as SettingAiItemBean).aiType, cai)) {
            val types = AiSettingUtils.buildAiJson(customItems)
            EventReporter.reportSaleOpenType(
                activity.saleId, AiSettingUtils.getFirstKey(types), AiSettingUtils.getFirstValue(types)
            )
            activity.setLoading(true)
            activity.getViewModel().saveSelection(types)
            return
        }
        activity.setLoading(true)
        activity.getViewModel().setAiSetting(AiSettingUtils.buildEnableJson(customItems, aiItems))
    }

    override fun onCapability(status: AiCapabilityStatus) {
        // The fragment must be a HuntingPreviewView. It receives the status before the preference
        // is written.
        val presenter = target as AlertMessagePresenter
        (presenter.fragment as HuntingPreviewView).onCapabilityStatus(status)
        val deviceId = "" + presenter.deviceStatus.deviceID
        // Custom AI counts as enabled only when the tag is set and spiritEyeAvailable is exactly
        // the string "1"; any other value stores false.
        val enabled = status.isAiCustomAvailableTag &&
                status.aiCapabilityExtra.spiritEyeAvailable == "1"
        // For example, deviceID A1 produces the tag "A1cap_custom_ai" before the user scoping is
        // applied.
        val tag = deviceId + "cap_custom_ai"
        // The preference key is per device and scoped to the user by getUserKey.
        PreferenceStore.putBoolean(CommonUtils2.getUserKey(tag), enabled)
    }

    /**
     * Both kinds dismiss loading first, then collect the devices reachable from the given device
     * into a list.
     */
    override fun onDevice(device: FenrofenDevice?) {
        when (kind) {
            26 -> {
                val activity = target as HelpAndProblemFeedBackActivity
                activity.dismissLoading()
                val list = activity.deviceList
                // Kind 26 clears and refills the activity's existing list, then tells the adapter
                // that the whole data set changed.
                list.clear()
                CameraInfoUtils.addAllDevicesTo(list, device)
                // The my-device row is shown only when at least one device was added. It is never
                // hidden again here.
                if (list.size > 0) {
                    activity.myDeviceLayout.visibility = View.VISIBLE
                }
                activity.adapter.notifyDataSetChanged()
            }
            else -> {
                val activity = target as ProblemFeedbackActivity
                activity.dismissLoading()
                val list = ArrayList<CameraInfo>()
                // Other kinds assign a fresh list, fill it, and only then show the question popup.
                activity.deviceList = list
                CameraInfoUtils.addAllDevicesTo(list, device)
                activity.showQuestionPopup()
            }
        }
    }

    /**
     * Only kind 15 acts: the delivered list is forwarded to the target through
     * ObjectCallback.onData. Every other kind ignores the value.
     */
    override fun accept(value: Any) {
        when (kind) {
            15 -> {
                val list = value as List<*>
                val callback = target as ObjectCallback?
                callback?.onData(list)
            }
        }
    }

    /**
     * Cancelling the media picker changes nothing.
     */
    override fun onCancel() {}

    override fun onItemClick(position: Int) {
        val activity = target as Hunting4gServicePlan2Activity
        // Positions 0, 2 and 5 open dialogs, and any other position does nothing. Position 2 lists
        // the AI items that match the selected camera's cai.
        when (position) {
            0 -> {
                DialogUtils.showTipDialogWithNotice(
                    activity, activity.getString(R.string.privacy_policy_kind_tips),
                    activity.getString(R.string.service_hunt_data_purchased_tip),
                    activity.getString(R.string.com_i_see), DialogAction(1)
                )
            }
            2 -> {
                val items = ArrayList<SettingAiItemBean>()
                val selectedCamera = activity.viewModel.getSelectedCamera()
                AiSettingUtils.collectAiItems(activity, selectedCamera?.cai, true, null, items)
                DialogUtils.showAiGuideDialog(activity, items, PlayerCallbacks())
            }
            5 -> {
                val monthly = activity.viewModel.getAiCapabilityNum("M")
                val quarterly = activity.viewModel.getAiCapabilityNum("S")
                val halfYear = activity.viewModel.getAiCapabilityNum("X")
                val annual = activity.viewModel.getAiCapabilityNum("Y")
                val locale = Locale.CHINA
                val monthlyText = String.format(
                    locale, activity.getString(R.string.service_hunt_monthly_downloads), monthly.toString()
                )
                val quarterlyText = String.format(
                    locale, activity.getString(R.string.service_hunt_quarterly_downloads), quarterly.toString()
                )
                val halfYearText = String.format(
                    locale, activity.getString(R.string.service_hunt_half_annual_downloads), halfYear.toString()
                )
                val annualText = String.format(
                    locale, activity.getString(R.string.service_hunt_annual_downloads), annual.toString()
                )
                // Only positive counts are included. For example, monthly 0, quarterly 5,
                // half-year 0 and annual 20 give the quarterly line, a newline, then the annual
                // line. If annual is 0 but an earlier count is positive, the text ends with a
                // newline.
                var s = if (monthly > 0) monthlyText + "\n" else ""
                if (quarterly > 0) { s = s + quarterlyText + "\n" }
                if (halfYear > 0) { s = s + halfYearText + "\n" }
                if (annual > 0) { s = s + annualText }
                // When every count is zero or below, s is empty and a single space is passed as
                // the message instead.
                val message = if (TextUtils.isEmpty(s)) " " else s
                DialogUtils.showTipDialogWithNotice(
                    activity, activity.getString(R.string.privacy_policy_kind_tips), message,
                    activity.getString(R.string.com_i_see), DialogAction(0)
                )
            }
        }
    }

    /**
     * The picked media list goes straight to PetCaseAddActivity whatever the kind.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        (target as PetCaseAddActivity).onMediaSelected(result)
    }

    /**
     * Success partners of onError2: kind 1 sends 7005, kind 3 sends 4001, kinds 5 and 8 send 2005,
     * kind 6 sends 1007, kind 7 sends 2001 and kind 11 sends 2019. Any kind outside 1 to 8 and 11
     * closes the discount screen's loading indicator.
     */
    override fun onSuccess() {
        when (kind) {
            1 -> {
                val page = target as DeviceSettingPage
                val handler = page.handler
                if (handler != null && !(page.activity as DetectionAlarmActivity).isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(7005)
                }
            }
            2 -> {
                val vm = target as ShareSettingPresenter
                // Kind 2 reloads the share list before showing the success toast.
                vm.loadShareList()
                vm.activity.showToast(R.string.toast_set_success)
            }
            3 -> {
                val presenter = target as DeviceUpgradePresenter
                val handler = presenter.handler
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(4001)
                }
            }
            5 -> {
                val fragment = target as MotionSettingFragment
                val handler = fragment.handler
                if (handler != null && !fragment.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(2005)
                }
            }
            6 -> {
                val fragment = target as SdCardSettingFragment
                val handler = fragment.handler
                if (handler != null && !fragment.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(1007)
                }
            }
            7 -> {
                val msg = Message.obtain()
                // The same data-carrying 2001 that onError2 sends for kind 7.
                msg.what = 2001
                val loader = target as SleepPlanLoadCallback
                msg.obj = loader.data
                loader.owner.handler.sendMessage(msg)
            }
            8 -> {
                val page = target as DeviceSettingPage
                val handler = page.handler
                if (handler != null && !(page.activity as WirelessChimeSettingActivity).isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(2005)
                }
            }
            11 -> {
                val mode = target as PlayVideoControlMode
                Logger.logWarn(mode.tag, "--->setPolygonRoi-success:")
                val msg: Message = Message.obtain()
                msg.what = 2019
                mode.uiHandler.sendMessage(msg)
            }
            else -> { (target as DiscountSelectDeviceActivity).dismissLoading() }
        }
    }

    /** The StringCallback failure (the avatar upload of BabyInfoActivity, kind 13's close): as onError(String). */
    override fun onName(message: String) {
        onError(message)
    }

    /**
     * Kind 13 runs the same teardown as the kind 13 branch of onSuccess(String), so the service
     * receives message 3 whether the close failed or succeeded; only the logged prefix differs.
     */
    fun onError(errorMsg: String) {
        when (kind) {
            13 -> {
                val service = target as PreviewService
                LogHelper.appendAndLog(
                    StringBuilder("deviceController-关闭洞失败:"), service.deviceController, "PreviewService"
                )
                service.deviceController?.release()
                // The controller is released before the field is cleared, and DeviceManager is
                // then given the field, which is now null.
                service.deviceController = null
                DeviceManager.getInstance().setDeviceController(service.deviceController)
                service.handler.sendEmptyMessage(3)
            }
            else -> {
                // Other kinds show the error text and then dismiss BabyInfoActivity's progress
                // dialog without checking whether the activity is destroyed.
                CommonUtils2.showToast(errorMsg, true)
                (target as BabyInfoActivity).loadingHelper().progressDialog.dismiss()
            }
        }
    }


    override fun onSuccess(value: String) {
        when (kind) {
            13 -> {
                val service = target as PreviewService
                LogHelper.appendAndLog(
                    StringBuilder("deviceController-关闭洞成功:"), service.deviceController, "PreviewService"
                )
                service.deviceController?.release()
                service.deviceController = null
                DeviceManager.getInstance().setDeviceController(service.deviceController)
                service.handler.sendEmptyMessage(3)
            }
            else -> {
                val activity = target as BabyInfoActivity
                activity.loadingHelper().progressDialog.dismiss()
                // The progress dialog is dismissed first, but the uploaded avatar value is applied
                // only if the activity has not been destroyed.
                if (!activity.isDestroyed) {
                    BabyInfoActivity.onAvatarUploaded(activity, value)
                }
            }
        }
    }
}
