/*
 * Serves as one callback object for the device selection screen. It binds agreement text through
 * setAgreementText. It handles dialog choices by kind: 1 opens the cloud service list and calls
 * finishAllActivities, and every other kind dismisses and broadcasts the exit action with msgId 1.
 * It passes a successful payment result's code, message and extras to handlePayResult, and
 * forwards list selections to selectPaymentItem.
 */
package app.cloud.select

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import app.result.ActivityResultListener
import app.cloud.callback.CloudPackageUtils
import app.util.ChoiceDialogListener
import app.util.MultiViewAction
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity
import com.dormelin.weeye.view.adapter.SelectionListener

class CloudSelectDeviceListener(
    val activity: CloudSelectDevice2Activity,
    val kind: Int,
) : MultiViewAction,
    ChoiceDialogListener, ActivityResultListener, SelectionListener {

    override fun apply(vararg views: View) {
        // The first view must be a TextView; an empty array or another view type throws.
        val tvUserAgreement = views.get(0) as TextView
        activity.setAgreementText(tvUserAgreement)
    }

    override fun onChoice(
        di: DialogInterface?, vararg datas: String?
    ) {
        when(kind){
            1->{
                di?.dismiss()
                val intent = Intent()
                intent.setClass(activity, CloudServiceListActivity::class.java)
                activity.startActivity(intent)
                CloudPackageUtils.finishAllActivities()
            }
            else->{
                di?.dismiss()
                val intent = Intent()
                intent.putExtra("msgId", 1)
                intent.setAction("com.fenrofen.test.exit_app")
                activity.sendBroadcast(intent)
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        val activityResult: ActivityResult = result as ActivityResult
        // Results that are not RESULT_OK, or that lack an Intent or extras, are dropped without
        // calling handlePayResult.
        if (
            activityResult.resultCode == Activity.RESULT_OK &&
            activityResult.data != null && activityResult.data!!.extras != null
        ) {
            val data = activityResult.data
            val bundle = data!!.extras
            // A missing code reads as 0 and a missing msg as null.
            val code = bundle!!.getInt("code")
            val msg = bundle.getString("msg")
            activity.handlePayResult(code, msg, bundle)
        }
    }

    override fun onPositionSelected(position: Int) {
        activity.selectPaymentItem(position)
    }
}
