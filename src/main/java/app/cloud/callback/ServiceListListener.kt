/*
 * Routes events from a payment screen built on BasePaymentActivity. It links agreement text and
 * handles a dialog choice that either reopens the service list or broadcasts an exit. It also
 * handles activity results carrying a payment outcome or a scanned code, and the choice of a
 * payment card. Choosing a card sets the view model's selection, pay type and country code,
 * reloads the default package, then shows or hides the web view depending on whether the card is a
 * credit card.
 */
package app.cloud.callback

import app.result.ActivityResultListener
import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import app.util.ChoiceDialogListener
import app.util.MultiViewAction
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.view.widget.MessageDialog as ExchangeInputDialog
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.adapter.SelectionListener

class ServiceListListener(
    val activity: BasePaymentActivity,
    val action: Int
) : MultiViewAction,ChoiceDialogListener,ActivityResultListener,SelectionListener{

    override fun apply(vararg views: View) {
        val tvAgreement = views[0] as TextView
        activity.setAgreementLinks(tvAgreement)
    }

    override fun onChoice(dialog: DialogInterface, vararg name: String) {
        // Action 1 starts the service list screen and then calls
        // CloudPackageUtils.finishAllActivities. Any other value sends the exit_app broadcast with
        // msgId 1.
        when(action) {
            1 -> {
                dialog.dismiss()
                val intent = Intent()
                intent.setClass(activity,CloudServiceListActivity::class.java)
                activity.startActivity(intent)
                CloudPackageUtils.finishAllActivities()
            }
            else -> {
                dialog.dismiss()
                val intent1 = Intent()
                intent1.putExtra("msgId", 1)
                intent1.action = "com.fenrofen.test.exit_app"
                activity.sendBroadcast(intent1)
            }
        }
    }

    override fun onActivityResult(result: Any) {
        result as ActivityResult
        val data = result.data
        if (result.resultCode == RESULT_OK && data != null) {
            // tag 0 carries a payment result, tag 1 a scan result
            val type = data.getIntExtra("tag", 0)
            when (type) {
                0 -> {
                    data.extras?.apply {
                        val code = getInt("code")
                        val msg = getString("msg")
                        activity.onPayResult(code, msg, this)
                    }
                }
                1 -> {
                    val scanResult = data.getStringExtra("scanResult")
                    // pendingUrl is overwritten even with null or an empty string, which clears
                    // any earlier scan.
                    activity.pendingUrl = scanResult
                    if (!TextUtils.isEmpty(scanResult)) {
                        // When a non-empty code arrives while loadingView is showing, the code is
                        // set as its input text, so loadingView must then be an
                        // ExchangeInputDialog or the cast throws. When it is not showing, nothing
                        // further happens.
                        if (activity.loadingView != null && activity.loadingView!!.isShowing) {
                            (activity.loadingView as ExchangeInputDialog).setInputText(
                                activity.pendingUrl
                            )
                            return
                        }
                    } else {
                        val isOpenVideo = data.getBooleanExtra("openVideo", false)
                        if (isOpenVideo) {
                            activity.runAfterLoad()
                        }
                    }
                }
            }
        }
    }

    /**
     * i indexes cardItemList, and the item there must be a BaseItemInfo. The same item is read
     * three times for its type and tag.
     */
    override fun onPositionSelected(i: Int) {
        activity.viewModel.discountSaleIdData.setValue(i)
        activity.viewModel.payType =
            (activity.viewModel.cardItemList[i] as BaseItemInfo).type
        activity.viewModel.countryCodeData.setValue(
            (activity.viewModel.cardItemList[i] as BaseItemInfo).type
        )
        activity.viewModel.selectDefaultPackage()
        // Only the tag CREDIT_CARD shows the web view. Any other tag clears creditCardTag and
        // hides it.
        if ((activity.viewModel.cardItemList[i] as BaseItemInfo).tag == "CREDIT_CARD") {
            activity.viewModel.creditCardTag = "CREDIT_CARD"
            // With the page loaded, the web view is only shown; otherwise loading starts and the web
            // view is initialised.
            if (activity.viewModel.loaded) {
                activity.webView.visibility = View.VISIBLE
            } else {
                activity.setLoadingVisible(true)
                activity.webView.visibility = View.VISIBLE
                activity.initWebView()
            }
        } else {
            activity.viewModel.creditCardTag = ""
            activity.webView.visibility = View.GONE
        }
    }
}
