/*
 * Packs a deferred action into a Runnable. DispatchTask stores an integer selector, a receiver and
 * one argument, and run() casts both objects to the types its branch expects before acting on the
 * screen or service behind them. The branches finish a device rename, start a firmware upgrade,
 * show error toasts, open the soft keyboard, store test cases, react to SD card status, append
 * customer records, show payment results, run WebView scripts and add photo paths. Callers must
 * pair each selector with matching target and data types, because every branch uses plain `as`
 * casts that throw ClassCastException on a mismatch. The top-level scheduleOnce helper runs a
 * TimerTask once after a delay, and the payment branches use it to queue follow-up work five
 * seconds later.
 */
package app.hunting.listener

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.EmptyStateQ
import app.EventBus
import app.bridge.AlarmModeCallback
import app.zaldavo.CallbackRouter
import app.zaldavo.DeviceInfoHolder
import app.zaldavo.PlayVideoControlMode
import app.callback11.ChooseOneListener as CallbackDispatcher5
import app.callback11.DeviceManager2
import app.callback5.MultiListener
import app.bravorio.TestCaseManager
import app.chime.ChimeSdFormatPresenter
import app.cloud.callback.CloudPackageUtils
import app.cloud.callback.DelayedUiTask
import app.cloud.devices.CloudPayBaseActivity
import app.cloud.devices.CloudPayPresenter
import app.cloud.devices.DeviceRefreshTask
import app.cloud.devices.PackageActionListener
import app.cloud.devices.PaymentActivityResultHandler
import app.core.GsonUtil
import app.customer.CustomerPageHolder
import app.customer.CustomerRecordHolder
import app.device.FileLogger
import app.device.name.DateSeekTask
import app.device.upgrade.CallbackDispatcher
import app.dispatch6.CallbackDispatcher2
import app.main.callback.DialogClickListener
import app.photography.DelegatingCallbackHandler
import app.photography.TimeLapseViewModel
import app.playback.DeviceFragmentHost
import app.text2.MiscUtils
import app.util.CommonUtils2
import app.util.DialogUtils
import app.view.listener.ChimeSDFormatDialogListener
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.device.hunting.view.HuntDeviceNameActivity
import com.fenrofen.device.hunting.view.HuntUpgradeActivity
import com.fenrofen.device.hunting.view.HuntVersionActivity
import com.fenrofen.device.hunting.view.MoreChooseOneActivity
import com.fenrofen.device.quabenia.QuabeNiaPreviewActivity
import com.fenrofen.sdk.bean.CustomerRecord
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.DeviceUpgradeInfo
import com.fenrofen.sdk.bean.SDCardInfo
import com.dormelin.weeye.test.db.CaseEntity
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity
import com.dormelin.weeye.view.activity.cloud.DiscountSelectDeviceActivity
import com.dormelin.weeye.view.activity.cloud.web.DiscountsPaySuccessActivity
import com.dormelin.weeye.view.activity.cloud.web.ThirdServicePageActivity
import com.dormelin.weeye.view.activity.pet.case_.PetCaseAddActivity
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Runs one of several deferred callbacks; [taskType] selects the action,
 * [target] is the receiver and [data] its argument.
 */
class DispatchTask(
    val taskType: Int,
    val target: Any?,
    val data: Any?
) : Runnable {
    /**
     * Any selector not listed below falls through the when and does nothing, because there is no
     * else arm.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                // Branch 0 reaches the activity through the DateSeekTask's activity field. It
                // hides loading, stores the new name keyed by the camera's serial and finishes
                // with RESULT_OK, so a screen that started it for a result receives that code.
                val callback = target as DateSeekTask
                val newName = data as String
                val activity = callback.activity as HuntDeviceNameActivity
                activity.dismissLoading()
                CommonUtils2.updateDeviceNameBySn(activity.cameraInfo.snNum, newName)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            1 -> {
                val dispatcher = target as CallbackDispatcher
                val deviceParams = data as DeviceParams
                // Branch 1 reaches HuntVersionActivity through the dispatcher's target field and
                // logs the reported otaUpgradeStatus before acting on it.
                val activity = dispatcher.target as HuntVersionActivity
                activity.dismissLoading()

                val otaUpgradeStatus = deviceParams.otaUpgradeStatus
                FileLogger.logWarn("update", "updateStatus=$otaUpgradeStatus")
                activity.dismissLoading()

                // Status 6 is the only value that blocks the upgrade: it shows the low-power toast
                // and nothing else. Any other status opens HuntUpgradeActivity.
                if (otaUpgradeStatus == 6) {
                    activity.showToastMessage(activity.getString(R.string.toast_low_power_update))
                } else {
                    val intent = Intent(activity, HuntUpgradeActivity::class.java)
                    val bundle = Bundle()
                    // upgradeInfo is cast to a nullable type, so a missing value skips the extra
                    // instead of throwing, and HuntUpgradeActivity then gets an empty bundle.
                    val upgradeInfo = activity.state.upgradeInfo as DeviceUpgradeInfo?
                    if (upgradeInfo != null) {
                        bundle.putSerializable("upgrade_info", upgradeInfo)
                    }
                    intent.putExtras(bundle)
                    // Request code 0x58, which is 88 in decimal, identifies this launch when its
                    // result comes back to HuntVersionActivity.
                    activity.startActivityForResult(intent, 0x58)

                    // The upgrade screen is launched either way, but the firmware transfer itself
                    // starts here only while the activity's update dialog is not showing.
                    if (!activity.updateDialogVisible) {
                        val state = activity.state
                        if (state.upgradeInfo != null) {
                            val callbackController = DeviceManager2.getInstance().cameraController
                            // The file name is the new version with .bin appended, so a newVersion
                            // of 1.0.3 becomes 1.0.3.bin. The upgrade URL is passed through
                            // unchanged.
                            val otaNewVersion = "${(state.upgradeInfo as DeviceUpgradeInfo).newVersion}.bin"
                            val upgradeUrl = (state.upgradeInfo as DeviceUpgradeInfo).upgradeUrl
                            val player = callbackController.cameraPlayer
                            // Without a camera player the upgrade is only logged under the
                            // controller's tag, and nothing here retries it.
                            if (player == null) {
                                val tag = callbackController.tag
                                FileLogger.logWarn(tag, "--->startUpgrade--CameraPlayer is null")
                            } else {
                                player.startUpgrade(otaNewVersion, upgradeUrl)
                            }
                        }
                    }
                }
            }
            3 -> {
                // Branches 3 to 9 differ only in the receiver type. Each casts data to the
                // message, reads MoreChooseOneActivity from the receiver's target field, hides
                // loading and shows the message as a toast.
                val dispatcher = target as app.device.control.CallbackDispatcher
                val errorMsg = data as String
                val activity = dispatcher.target as MoreChooseOneActivity
                activity.dismissLoading()
                activity.showToastMessage(errorMsg)
            }
            4 -> {
                val adapter = target as app.callback8.CallbackAdapter
                val errorMsg = data as String
                val activity = adapter.target as MoreChooseOneActivity
                activity.dismissLoading()
                activity.showToastMessage(errorMsg)
            }
            5 -> {
                val listener = target as MultiListener
                val errorMsg = data as String
                val activity = listener.target as MoreChooseOneActivity
                activity.dismissLoading()
                activity.showToastMessage(errorMsg)
            }
            6 -> {
                val router = target as app.callback3.CallbackRouter
                val errorMsg = data as String
                val activity = router.target as MoreChooseOneActivity
                activity.dismissLoading()
                activity.showToastMessage(errorMsg)
            }
            7 -> {
                val callback = target as AlarmModeCallback
                val errorMsg = data as String
                val activity = callback.target as MoreChooseOneActivity
                activity.dismissLoading()
                activity.showToastMessage(errorMsg)
            }
            8 -> {
                val dispatcher = target as maps.delegate.CallbackDispatcher
                val errorMsg = data as String
                val activity = dispatcher.target as MoreChooseOneActivity
                activity.dismissLoading()
                activity.showToastMessage(errorMsg)
            }
            9 -> {
                val dispatcher = target as app.camera.dispatch.CallbackDispatcher
                val errorMsg = data as String
                val activity = dispatcher.target as MoreChooseOneActivity
                activity.dismissLoading()
                activity.showToastMessage(errorMsg)
            }
            10 -> {
                // Branch 10 makes the field focusable in touch mode first, because requestFocus
                // returns false for a view that cannot take focus, and showSoftInput expects the
                // view that currently holds focus.
                val editText = target as EditText
                val activity = data as QuabeNiaPreviewActivity
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                editText.requestFocus()
                val inputManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
            }
            // Branch 11 forwards the string to the handler's post with -1 as the first argument.
            // How that value is handled is decided inside DelegatingCallbackHandler.
            11 -> {
                (target as DelegatingCallbackHandler).post(-1, data as String)
            }
            12 -> {
                val callback = target as DelegatingCallbackHandler
                val list = data as List<*>
                // Branch 12 reads the list with an unchecked element type, wraps it in BaseData
                // and publishes it through the view model's recordingListData.
                val viewModel = callback.delegate as TimeLapseViewModel
                viewModel.recordingListData.value = BaseData(list)
            }
            13 -> {
                // Branch 13 repeats branch 10 with target and data swapped: the fragment host is
                // the target and supplies the context used to look up the input method service.
                val fragment = target as DeviceFragmentHost
                val editText = data as EditText
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                editText.requestFocus()
                val inputManager = fragment.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
            }
            14 -> {
                val callback = target as DeviceInfoHolder
                val testCase = data as CaseEntity
                // Both test branches mark the case as passed and save it before tearing down;
                // branch 14 finishes the preview activity, while branch 15 closes the play
                // screen.
                CommonUtils2.showToast("预览稳定性测试，结束", true)
                testCase.testResult = "通过"
                val manager = TestCaseManager.getInstance()
                manager.saveCase(testCase)
                callback.previewActivity.finish()
            }
            15 -> {
                val callback = target as PlayVideoControlMode
                val testCase = data as CaseEntity
                CommonUtils2.showToast("预览稳定性测试，结束", true)
                testCase.testResult = "通过"
                val manager = TestCaseManager.getInstance()
                manager.saveCase(testCase)
                callback.playerView.finishActivity()
            }
            16 -> {
                val callback = target as CallbackRouter
                val sdInfo = data as SDCardInfo
                // Branch 16 reaches the presenter through the router's managerRef and picks the
                // screen state from sdStatus. Capacity and remaining capacity are read up front,
                // but only status 1 shows them.
                val presenter = callback.managerRef as ChimeSdFormatPresenter
                val activity = presenter.activity
                val sdStatus = sdInfo.sdStatus
                val sdCapacity = sdInfo.sdCapacity
                val sdRemainingCapacity = sdInfo.sdRemainingCapacity
                when (sdStatus) {
                    0 -> {
                        activity.showNoSdCard()
                    }
                    1 -> {
                        activity.showSdInfo(sdCapacity, sdRemainingCapacity)
                    }
                    3 -> {
                        // Status 3 changes no view here and instead starts the presenter's
                        // polling.
                        ChimeSdFormatPresenter.startPolling(presenter)
                    }
                    4, 6 -> {
                        activity.showUnknownError()
                        // Statuses 4 and 6 also open an unsupported-card dialog unless the
                        // presenter came from the preview. Its OK button goes to
                        // ChimeSDFormatDialogListener with argument 1 and its cancel button to
                        // DialogClickListener 12. The format button is shown in both cases.
                        if (!presenter.fromPreview) {
                            val title = activity.getString(R.string.alert_tips)
                            val msg = activity.getString(R.string.alert_unsupported_sd_card)
                            val okText = activity.getString(R.string.com_ok)
                            val okListener = ChimeSDFormatDialogListener(activity, 1)
                            CommonUtils2.createMessageDialog(activity, title, msg, okText, okListener, activity.getString(R.string.com_cancel), DialogClickListener(12), false)
                        }
                        activity.showFormatButton()
                    }
                    5 -> {
                        // Status 5 shows the error state plus a toast. Any status not listed, such
                        // as 2, shows only the error state.
                        activity.showUnknownError()
                        activity.showToast(R.string.toast_setting_identify)
                    }
                    else -> {
                        activity.showUnknownError()
                    }
                }
            }
            17 -> {
                val holder = target as CustomerRecordHolder
                val record = data as CustomerRecord
                // Branch 17 attaches the holder's pendingText to the first record that arrives
                // while that text is non-empty. It then clears the text so later records are added
                // alone. TextUtils.isEmpty treats null and an empty string alike.
                val pageHolder = holder.target as CustomerPageHolder
                val pendingText = pageHolder.pendingText
                val activity = pageHolder.activity
                if (!TextUtils.isEmpty(pendingText)) {
                    activity.addRecord(record, pageHolder.pendingText)
                    pageHolder.pendingText = ""
                } else {
                    activity.addRecord(record)
                }
                // Scrolling after each add keeps the newest record in view, and branch 19 does the
                // same.
                activity.smoothScrollToLatest()
            }
            19 -> {
                // Branch 19 is branch 17 without the pending text, so the record is always added
                // on its own.
                val dispatcher = target as CallbackDispatcher2
                val record = data as CustomerRecord
                val activity = (dispatcher.target as CustomerPageHolder).activity
                activity.addRecord(record)
                activity.smoothScrollToLatest()
            }
            20 -> {
                val activity = target as CloudServiceSelectActivity
                val bundle = data as Bundle
                // Branch 20 picks the title from the subscribed flag. For payType 1 it appends the
                // cloud-effective note on a new line after the base tip; any other pay type shows
                // the base tip alone. Branch 21 does the same for DiscountSelectDeviceActivity.
                val title = if (activity.getPayInfo().subscribed) {
                    activity.getString(R.string.com_subscription_successful)
                } else {
                    activity.getString(R.string.com_pay_success)
                }
                val message = activity.getString(R.string.com_traffic_pay_success_tip)
                val content = if (activity.getPayInfo().payType == 1) {
                    MiscUtils.concat3(
                        activity.getString(R.string.com_traffic_pay_success_tip),
                        "\n",
                        activity.getString(R.string.com_traffic_pay_success_tip_cloud_effective_info)
                    )
                } else {
                    message
                }
                // The dialog callback is CallbackDispatcher5 with selector 10, carrying the bundle
                // and then the activity, so what follows the dialog is decided there.
                DialogUtils.showPay4gSuccessDialog(activity, title, content, CallbackDispatcher5(10, bundle, activity))
            }
            21 -> {
                val activity = target as DiscountSelectDeviceActivity
                val bundle = data as Bundle
                val title = if (activity.getPayInfo().subscribed) {
                    activity.getString(R.string.com_subscription_successful)
                } else {
                    activity.getString(R.string.com_pay_success)
                }
                val message = activity.getString(R.string.com_traffic_pay_success_tip)
                val content = if (activity.getPayInfo().payType == 1) {
                    MiscUtils.concat3(
                        activity.getString(R.string.com_traffic_pay_success_tip),
                        "\n",
                        activity.getString(R.string.com_traffic_pay_success_tip_cloud_effective_info)
                    )
                } else {
                    message
                }
                // Selector 11 routes branch 21's follow-up separately from branch 20's.
                DialogUtils.showPay4gSuccessDialog(activity, title, content, CallbackDispatcher5(11, bundle, activity))
            }
            22 -> {
                val activity = target as CloudPayBaseActivity
                val bundle = data as Bundle
                // Branch 22 takes exactly one success path. Auto-renew opens
                // DiscountsPaySuccessActivity, order type 2 shows the pay success dialog, and
                // otherwise a free-trial package gets a confirm dialog while any other package
                // goes to gotoPaySuccess.
                if (activity.viewModel.isAutoRenew) {
                    val intent = Intent(activity, DiscountsPaySuccessActivity::class.java)
                    val extras = Bundle()
                    // GsonUtil.toJson turns the selected package into a string, so it travels as a
                    // plain extra next to the success URL and sale id.
                    extras.putString("packageInfo", GsonUtil.toJson(activity.viewModel.getSelectedPackage()))
                    extras.putString("webUrl", activity.successUrl)
                    extras.putString("saleId", activity.saleId)
                    intent.putExtras(extras)
                    activity.startActivity(intent)
                } else if (activity.viewModel.getOrderType() == 2) {
                    val title = if (activity.viewModel.isPackageSubscribed) {
                        activity.getString(R.string.com_subscription_successful)
                    } else {
                        activity.getString(R.string.com_pay_success)
                    }
                    val message = activity.getString(R.string.com_traffic_pay_success_tip)
                    val content = if (activity.viewModel.getAiPackageType() == 1) {
                        MiscUtils.concat3(
                            activity.getString(R.string.com_traffic_pay_success_tip),
                            "\n",
                            activity.getString(R.string.com_traffic_pay_success_tip_cloud_effective_info)
                        )
                    } else {
                        message
                    }
                    DialogUtils.showPay4gSuccessDialog(activity, title, content, CallbackDispatcher5(14, activity, bundle))
                } else {
                    if (CloudPackageUtils.hasFreeTrial(activity.viewModel.getSelectedPackage())) {
                        // The free-trial path queues DeviceRefreshTask 1 to run 5000 ms later on
                        // its own timer, before the dialog is shown, so it runs whether or not the
                        // dialog is answered. The dialog text is formatted with Locale.CHINA from
                        // the free meal text and the storage description.
                        scheduleOnce(DeviceRefreshTask(activity, 1), 5000L)
                        DialogUtils.showConfirmDialog(
                            activity,
                            activity.getString(R.string.traffic_get_success),
                            String.format(
                                Locale.CHINA,
                                activity.getString(R.string.service_free_trial_get_success),
                                CommonUtils2.getFreeMealText(activity, activity.viewModel.getSelectedPackage()),
                                CommonUtils2.getStorageDescription(activity, activity.viewModel.getSelectedPackage())
                            ),
                            PaymentActivityResultHandler(activity, 2)
                        )
                    } else {
                        activity.gotoPaySuccess(bundle)
                    }
                }

                // The flag updates below run after whichever path was taken. If paymentMode or
                // payType is 1, CommonUtils2.isInitialized is set, and the selected camera is
                // marked subscribed when its evt2 is positive and its cloudStatus is not already
                // 3.
                if (activity.viewModel.getPaymentMode() == 1 || activity.viewModel.getPayType() == 1) {
                    CommonUtils2.isInitialized = true
                    val cameraInfo = activity.viewModel.getSelectedCamera()
                    if (cameraInfo != null && cameraInfo.evt2 > 0 && cameraInfo.cloudStatus != 3) {
                        activity.viewModel.setDeviceSubscribe(true)
                    }
                }
                // This check is independent of the one above. With isSubscribeEnabled true and
                // paymentMode 0, the shared camera's cloudStatus becomes 3 even if payType 1 also
                // triggered the first block.
                if (activity.viewModel.isSubscribeEnabled && activity.viewModel.getPaymentMode() == 0) {
                    val camera = DeviceManager2.getInstance().cameraInfo
                    if (camera != null) {
                        camera.cloudStatus = 3
                    }
                }
                // EmptyStateQ is posted last on every path of this branch, so it always follows
                // the flag changes above.
                EventBus.getDefault().post(EmptyStateQ())
            }
            23 -> {
                // Branch 23 mirrors branch 22 for CloudPayPresenter and uses its context to start
                // activities and read strings. Its follow-ups are DelayedUiTask 4,
                // PackageActionListener 1, selector 16 and openPaySuccess.
                val presenter = target as CloudPayPresenter
                val bundle = data as Bundle
                val viewModel = presenter.getViewModel()
                val context = presenter.context
                if (viewModel.isAutoRenew) {
                    val intent = Intent(context, DiscountsPaySuccessActivity::class.java)
                    val extras = Bundle()
                    extras.putString("packageInfo", GsonUtil.toJson(presenter.getViewModel().getSelectedPackage()))
                    extras.putString("webUrl", presenter.successUrl)
                    extras.putString("saleId", presenter.saleId)
                    intent.putExtras(extras)
                    context.startActivity(intent)
                } else if (presenter.getViewModel().getOrderType() == 2) {
                    val title = if (presenter.getViewModel().isPackageSubscribed) {
                        context.getString(R.string.com_subscription_successful)
                    } else {
                        context.getString(R.string.com_pay_success)
                    }
                    val message = context.getString(R.string.com_traffic_pay_success_tip)
                    val content = if (presenter.getViewModel().getAiPackageType() == 1) {
                        MiscUtils.concat3(
                            context.getString(R.string.com_traffic_pay_success_tip),
                            "\n",
                            context.getString(R.string.com_traffic_pay_success_tip_cloud_effective_info)
                        )
                    } else {
                        message
                    }
                    DialogUtils.showPay4gSuccessDialog(context, title, content, CallbackDispatcher5(16, presenter, bundle))
                } else {
                    if (CloudPackageUtils.hasFreeTrial(presenter.getViewModel().getSelectedPackage())) {
                        scheduleOnce(DelayedUiTask(presenter, 4), 5000L)
                        DialogUtils.showConfirmDialog(
                            context,
                            context.getString(R.string.traffic_get_success),
                            String.format(
                                Locale.CHINA,
                                context.getString(R.string.service_free_trial_get_success),
                                CommonUtils2.getFreeMealText(context, presenter.getViewModel().getSelectedPackage()),
                                CommonUtils2.getStorageDescription(context, presenter.getViewModel().getSelectedPackage())
                            ),
                            PackageActionListener(presenter, 1)
                        )
                    } else {
                        presenter.openPaySuccess(bundle)
                    }
                }

                if (presenter.getViewModel().getPaymentMode() == 1 || presenter.getViewModel().getPayType() == 1) {
                    CommonUtils2.isInitialized = true
                    val cameraInfo = presenter.getViewModel().getSelectedCamera()
                    if (cameraInfo != null && cameraInfo.evt2 > 0 && cameraInfo.cloudStatus != 3) {
                        presenter.getViewModel().setDeviceSubscribe(true)
                    }
                }
                if (presenter.getViewModel().isSubscribeEnabled && presenter.getViewModel().getPaymentMode() == 0) {
                    val camera = DeviceManager2.getInstance().cameraInfo
                    if (camera != null) {
                        camera.cloudStatus = 3
                    }
                }
                EventBus.getDefault().post(EmptyStateQ())
            }
            24 -> {
                val activity = target as DiscountsPaySuccessActivity
                val script = data as String
                // Branches 24 and 25 run the script string in the activity's WebView with a null
                // callback, so any value the script returns is dropped.
                activity.webView.evaluateJavascript(script, null)
            }
            25 -> {
                val activity = target as ThirdServicePageActivity
                val script = data as String
                activity.webView.evaluateJavascript(script, null)
            }
            26 -> {
                val activity = target as PetCaseAddActivity
                val path = data as String
                val paths = activity.photoPaths
                // Branch 26 caps the list at nine paths. A path that arrives when nine are already
                // stored is dropped, but the adapter is still refreshed.
                if (paths.size < 9) {
                    paths.add(path)
                }
                val adapter = activity.adapter
                if (adapter != null) {
                    val items = ArrayList<Any>()
                    // Below nine paths the adapter gets one extra empty-string item after them.
                    // For example, three paths give four items, while nine paths give exactly
                    // nine.
                    if (paths.size >= 9) {
                        items.addAll(paths)
                    } else {
                        items.addAll(paths)
                        items.add("")
                    }
                    adapter.items = items
                    // The item list is replaced whole, so notifyDataSetChanged is used to redraw
                    // every row.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}

/** Runs the task once after delayMs on a timer of its own, whose thread ends after the run. */
fun scheduleOnce(task: TimerTask, delayMs: Long) {
    // Each call creates a new Timer and so a new background thread, and the task runs on that
    // thread rather than the caller's.
    val timer = Timer()
    timer.schedule(object : TimerTask() {
        override fun run() {
            try {
                task.run()
            } finally {
                // cancel sits in finally so the timer's thread stops even if the task throws;
                // otherwise each call could leave an idle thread behind.
                timer.cancel()
            }
        }
    }, delayMs)
}
