/*
 * Serves as one callback object for the payment screen, with kind choosing what some callbacks do.
 * It binds agreement text into a TextView. It handles dialog choices either by jumping to the
 * cloud service list or by broadcasting an exit action. It reads activity results: a
 * "PaypalCheckout" result goes to onPayError, and a "ScanExchange" result stores the scanned code
 * in the owner's pendingCode and fills it into the exchange dialog if that dialog is showing. A
 * list selection picks the payment item and then refreshes the policy view.
 */
package app.cloud.devices

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import app.result.ActivityResultListener
import app.cloud.callback.CloudPackageUtils
import app.util.ChoiceDialogListener
import app.util.MultiViewAction
import com.velrizo.smarteye.R
import com.fenrofen.base.view.widget.MessageDialog as ExchangeInputDialog
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.adapter.SelectionListener

class PaymentActivityResultHandler(
    val owner: CloudPayBaseActivity,
    val kind: Int,
) : MultiViewAction,
    ActivityResultListener, ChoiceDialogListener, SelectionListener {

    override fun apply(vararg views: View) {
        // Expects at least one view, and the first must be a TextView; an empty array or another
        // view type throws.
        val tvUserAgreement = views.get(0) as TextView
        owner.bindAgreementText(R.color.color_main, tvUserAgreement)
    }

    override fun onChoice(
        di: DialogInterface?, vararg datas: String?
    ) {
        when(kind){
            // Kind 2 starts the service list before calling finishAllActivities; every other kind
            // only dismisses and sends the exit broadcast with msgId 1.
            2->{
                if ((di != null)) {
                    di.dismiss()
                }
                val intent = Intent()
                intent.setClass(owner, CloudServiceListActivity::class.java)
                owner.startActivity(intent)
                CloudPackageUtils.finishAllActivities()
            }
            else->{
                di?.dismiss()
                val intent = Intent()
                intent.putExtra("msgId", 1)
                intent.setAction("com.fenrofen.test.exit_app")
                owner.sendBroadcast(intent)
            }

        }
    }

    override fun onActivityResult(result: Any?) {
        val activityResult: ActivityResult = result as ActivityResult
        val data: Intent? = activityResult.getData()
        if (
            activityResult.resultCode != Activity.RESULT_OK ||
            data == null
        ) {
            // A result that is not RESULT_OK, or one without an Intent, is ignored.
            return
        }
        val stringExtra = data.getStringExtra("source")
        val z = stringExtra == "PaypalCheckout"
        val self = owner
        if (z) {
            // Without extras there is no code or message to report, so the result is dropped.
            val data1 = data.extras ?: return
            val code = data1.getInt("code")
            val msg = data1.getString("msg")
            self.onPayError(code, msg, data1)
            return
        }
        if (stringExtra == "ScanExchange") {
            val str = data.getStringExtra("scanResult")
            // pendingCode is set even when the scan is empty, so an empty scan clears any earlier
            // code.
            self.pendingCode = str
            if (TextUtils.isEmpty(str)) {
                val openVideo = data.getBooleanExtra("openVideo", false)
                if (openVideo) {
                    self.runAfterLoad()
                }
            } else {
                val alertDialog: Dialog? = self.alertDialog
                if (alertDialog != null && alertDialog.isShowing) {
                    (self.alertDialog as ExchangeInputDialog).setInputText(self.pendingCode)
                }
            }
        }
    }

    override fun onPositionSelected(position: Int) {
        val self = owner
        self.selectPaymentItem(position)
        self.refreshUserPolicyView()
    }
}
