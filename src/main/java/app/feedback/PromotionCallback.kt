/*
 * Handles the promotion response on SeeHelpActivity. It logs the raw text, parses it as a list of
 * CloudInfoBean, and shows the after-sales e-mail from the first entry. When that e-mail is
 * non-empty, the email row is made visible. setHelpText then gets the address and a localized
 * title ending in a colon. Errors are ignored.
 */
package app.feedback

import android.text.TextUtils
import android.view.View
import app.callback.device.TextCallback
import app.core.GsonUtil
import app.device.FileLogger
import app.text2.MiscUtils
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.CloudInfoBean
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity

class PromotionCallback(val activity: SeeHelpActivity) : TextCallback {
    override fun onSuccess(result: String) {
        FileLogger.logWarn(activity.TAG, "--->getPromotion: 2---" + result);

        var cloudInfoList : List<CloudInfoBean>? =
            GsonUtil.fromJsonWithType(result, CloudInfoListType()) as List<CloudInfoBean>?
        // Only the first entry's after-sales e-mail is shown
        if (cloudInfoList != null && cloudInfoList.size > 0) {
            var infoBean = cloudInfoList[0];
            if (infoBean.afterSaleInfo != null &&
                !TextUtils.isEmpty(infoBean.afterSaleInfo.email)
            ) {
                activity.llEmail.visibility = View.VISIBLE;
                val clickContent: String = infoBean.afterSaleInfo.email;
                val title: String = MiscUtils.concat(
                    activity.resources.getString(R.string.com_device_home_help_four), ":"
                )
                activity.setHelpText(clickContent, title, activity.tvEmail, 3);
            }

        }
    }

    /**
     * Failures leave the email row in whatever state it already had.
     */
    override fun onError(code: Int, errorMsg: String) {
    }
}
