/*
 * Runs the step after a payment completes, with the type code choosing the branch: 0 shows a
 * payment success dialog, and any other code finishes a cloud package purchase. It reads its
 * inputs from the activity's viewModel. On the non-trial path it writes the package type into the
 * bundle given at construction before passing that bundle on. It shows dialogs, so it has to run
 * on the main thread.
 */
package app.cloud.callback

import android.content.Intent
import android.os.Bundle
import app.callback11.ChooseOneListener as CallbackDispatcher5
import app.util.CommonUtils2
import app.util.DialogUtils
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.cloud.CloudPaySuccessNewActivity

class PaySuccessTask(private val context: BasePaymentActivity, private val bundle: Bundle, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                var title = ""
                // The title depends on subscribed, and a cloudType of 1 appends the
                // cloud-effective-info string to the message on a new line.
                if (context.viewModel.subscribed) {
                    title = context.getString(R.string.com_subscription_successful)
                } else {
                    title = context.getString(R.string.com_pay_success)
                }
                var dialogContent = context.getString(R.string.com_traffic_pay_success_tip)
                if (context.viewModel.cloudType == 1) {
                    dialogContent = "${context.getString(R.string.com_traffic_pay_success_tip)}\n${context.getString(R.string.com_traffic_pay_success_tip_cloud_effective_info)}"
                }
                DialogUtils.showPay4gSuccessDialog(context,title, dialogContent, CallbackDispatcher5(8, bundle, context))
            }

            else -> {
                if (context.viewModel.packageType == 1) {
                    CommonUtils2.isInitialized = true
                    // isShareDevice is null when there is no current camera, so nothing is locked.
                    // For example, evt2 = 2 with cloudStatus 1 gives true and locks, while
                    // cloudStatus 3 gives false.
                    val isShareDevice = context.viewModel.currentCamera?.let {
                        cameraInfo->(cameraInfo.evt2 > 0 && cameraInfo.cloudStatus != 3)
                    }
                    isShareDevice?.let {
                        // Only locks here, never unlocks, as CloudStatusCallback does.
                        if (isShareDevice) {
                            context.viewModel.setLockState(isShareDevice)
                        }
                    }
                }
                // With a free trial, a confirm dialog is shown and this task does not finish the
                // activity. Otherwise the bundle, now holding servicePackageType, opens
                // CloudPaySuccessNewActivity and the activity finishes.
                if (CloudPackageUtils.hasFreeTrial(context.viewModel.currentPackage)) {
                    DialogUtils.showConfirmDialog(context, context.getString(R.string.traffic_get_success), context.getString(R.string.service_free_trial_7_days_cloud_ai_get_success), ServiceListListener(context, 1))
                } else {
                    bundle.putInt("servicePackageType", context.viewModel.packageType)
                    val intent = Intent(context, CloudPaySuccessNewActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                    context.finish()
                }
            }
        }
    }
}
