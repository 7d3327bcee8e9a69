/*
 * Runs once a payment finishes, with kind choosing the follow-up. Kind 0 shows a success dialog
 * whose title depends on isSubscribe; any other kind goes straight to the pay success page with
 * the same bundle.
 */
package app.cloud.select

import android.os.Bundle
import app.callback11.ChooseOneListener
import app.text2.MiscUtils
import app.util.DialogUtils
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity

class CloudPayResultRunnable(
    val activity: CloudSelectDevice2Activity,
    val bundle: Bundle,
    val kind: Int,
): Runnable {
    override fun run() {
        when(kind){
            0->{
                val paySuccessText =
                    if (activity.viewModel.isSubscribe){
                        activity.getString(R.string.com_subscription_successful)
                    }else{
                        activity.getString(R.string.com_pay_success)
                    }
                val string =
                    if( activity.viewModel.bindDeviceNum == 1 ){
                        MiscUtils.concat3(
                            activity.getString(R.string.com_traffic_pay_success_tip),
                            "\n",
                            activity.getString(R.string.com_traffic_pay_success_tip_cloud_effective_info)
                        )
                    }else{
                        activity.getString(R.string.com_traffic_pay_success_tip)
                    }
                DialogUtils.showPay4gSuccessDialog(
                    activity,
                    paySuccessText, string, ChooseOneListener(12,bundle, activity)
                )
            }
            else ->{
                CloudSelectDevice2Activity.goToPaySuccess(activity, bundle)
            }
        }
    }
}
