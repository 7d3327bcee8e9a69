/*
 * Routes clicks on the service-plan screen by the action code given at construction. Codes 0 and 4
 * both open the service list, code 1 starts a purchase unless the package is a traffic package,
 * code 2 binds the selected camera, code 3 leaves the screen and code 5 expands or collapses the
 * device list. Codes 6 and 7 share one branch, and any other code shows loading and queries device
 * orders. The activity's isPayingService flag links these actions: code 1 sets it before
 * purchasing, and codes 6 and 7 read it to choose between resuming after payment and purchasing
 * again.
 */
package app.cloud.devices

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudServicePlan3Activity
import app.callback11.DeviceManager
import app.ui.binding.CloudSelectDeviceBinding
import app.cloud.select.MultiChannelHandler
import app.util.DialogUtils
import app.util.CommonUtils3

class PlanActionClickListener(
    @JvmField val activity: CloudServicePlan3Activity,
    @JvmField val action: Int
) : View.OnClickListener {

    companion object {
        const val ACTION_OPEN_SERVICE_LIST = 0
        const val ACTION_PAY = 1
        const val ACTION_BIND = 2
        const val ACTION_FINISH = 3
        const val ACTION_SERVICE_LIST = 4
        const val ACTION_TOGGLE_TREE = 5
        const val ACTION_PAYMENT_MODE = 6
        const val ACTION_PACKAGE_CHANGE = 7
    }

    override fun onClick(v: View?) {
        when (action) {
            ACTION_OPEN_SERVICE_LIST -> {
                val intent = Intent(activity, CloudServiceListActivity::class.java)
                activity.startActivity(intent)
            }
            ACTION_PAY -> {
                // A traffic package is not bought here; the user gets a confirm dialog with the
                // incompatibility message instead, and the purchase flag stays unchanged.
                if (activity.viewModel.isTrafficPackage()) {
                    DialogUtils.showConfirmDialogWithResult(
                        activity,
                        "",
                        activity.getString(R.string.service_4g_purchase_uncompatible_card),
                        "",
                        "",
                        MultiChannelHandler(11),
                        null
                    )
                } else {
                    // Set before startPurchase, so a later payment-mode or package-change click
                    // takes the resume path instead of starting another purchase.
                    activity.isPayingService = true
                    activity.startPurchase()
                }
            }
            ACTION_BIND -> {
                if (!CommonUtils3.isFastClick()) {
                    // Loading is shown before the request. The serial number and type come from
                    // the selected camera and are null when none is selected, and
                    // CloudBindPresenter is passed as the callback.
                    activity.showLoading(true)
                    DeviceManager.getInstance().bindDevice(
                        activity.viewModel.getSelectedCamera()?.snNum,
                        activity.viewModel.getSelectedCamera()?.tp,
                        CloudBindPresenter(activity)
                    )
                }
            }
            ACTION_FINISH -> {
                // With a service device, goBack(true) handles leaving; otherwise the screen just
                // finishes.
                if (activity.hasServiceDevice) {
                    activity.goBack(true)
                } else {
                    activity.finish()
                }
            }
            ACTION_SERVICE_LIST -> {
                val intent = Intent(activity, CloudServiceListActivity::class.java)
                activity.startActivity(intent)
            }
            ACTION_TOGGLE_TREE -> {
                toggleMemuTree()
            }
            ACTION_PAYMENT_MODE -> {
                // After a started purchase, the flag is cleared first so the resume runs once;
                // otherwise a purchase starts without setting the flag.
                when (activity.isPayingService) {
                    true -> {
                        activity.isPayingService = false
                        activity.onPayResume()
                    }
                    false -> {
                        activity.startPurchase()
                    }
                }
            }
            ACTION_PACKAGE_CHANGE -> {
                when (activity.isPayingService) {
                    true -> {
                        activity.isPayingService = false
                        activity.onPayResume()
                    }

                    false -> {
                        activity.startPurchase()
                    }
                }
            }

            else -> {
                activity.showLoading(true)
                activity.viewModel.queryDeviceOrder()
            }
        }
    }


    /**
     * The icon's tag holds the expanded state and must already be a Boolean. Each call flips it,
     * swaps the arrow image, and shows or hides secondaryList to match.
     */
    private fun toggleMemuTree() {
        (activity.binding.selectDeviceBinding as CloudSelectDeviceBinding).apply {
            if ((expandIcon as ImageView).tag as Boolean) {
                (expandIcon as ImageView).tag = false
                (expandIcon as ImageView).setImageResource(R.drawable.ic_traffic_manager_expand_more)
                (secondaryList as LinearLayout).visibility = View.GONE
            } else {
                (expandIcon as ImageView).tag = true
                (expandIcon as ImageView).setImageResource(R.drawable.ic_traffic_manager_hidden_more)
                (secondaryList as LinearLayout).visibility = View.VISIBLE
            }
        }
    }
}
