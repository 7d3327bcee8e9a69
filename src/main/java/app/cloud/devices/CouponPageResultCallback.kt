/*
 * Receives an activity result for the coupon web page and routes it by its "source" string extra,
 * but only when the result code is -1 (Activity.RESULT_OK) and an Intent came back; cancelled
 * results and results without data are dropped. A checkout source forwards its code, message and
 * full extras to the activity's payment handler. A scan source, in any non-zero mode, stores the
 * scanned text on the activity and passes it on to the web page.
 */
package app.cloud.devices

import android.text.TextUtils
import androidx.activity.result.ActivityResult
import app.result.ActivityResultListener
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity

class CouponPageResultCallback(
    private val activity: DiscountsCouponPageActivity,
    private val mode: Int
) : ActivityResultListener {

    override fun onActivityResult(result: Any?) {
        // The cast throws if the caller passes anything other than an ActivityResult.
        val activityResult = result as ActivityResult
        when (mode) {
            0 -> {
                val intent = activityResult.data
                if (activityResult.resultCode == -1 && intent != null) {
                    val source = intent.getStringExtra("source")
                    if (source == "PaypalCheckout") {
                        val extras = intent.extras
                        if (extras != null) {
                            // getInt falls back to 0 when the result carries no "code" extra.
                            val code = extras.getInt("code")
                            val msg = extras.getString("msg")
                            activity.paymentHandler.onPayResult(code, msg, extras)
                        }
                    } else if (source == "ScanExchange") {
                        TextUtils.isEmpty(intent.getStringExtra("scanResult"))
                    }
                }
            }
            else -> {
                val intent = activityResult.data
                if (activityResult.resultCode == -1 && intent != null) {
                    val source = intent.getStringExtra("source")
                    if (source == "PaypalCheckout") {
                        val extras = intent.extras
                        if (extras != null) {
                            val code = extras.getInt("code")
                            val msg = extras.getString("msg")
                            activity.paymentHandler.onPayResult(code, msg, extras)
                        }
                    } else if (source == "ScanExchange") {
                        activity.scanResult = intent.getStringExtra("scanResult")
                        // isEmpty is true for null as well as "", so the !! below only runs on a
                        // non-null, non-empty value.
                        if (!TextUtils.isEmpty(activity.scanResult)) {
                            activity.sendCallbackToWeb("scanActivationCodeCallback", activity.scanResult!!)
                        }
                    }
                }
            }
        }
    }
}
