/*
 * Turns the result of a callback into a feedback screen for the camera currently selected on a
 * CloudServicePlanActivity. Both outcomes first dismiss the activity's loading indicator. An
 * error, or data whose status is not "0", opens the feedback list with the camera's serial number
 * and type. Status "0" opens the feedback form, which also gets the camera name and the activity's
 * buildDefault extra.
 */
package app.cloud.callback

import android.content.Intent
import android.os.Bundle
import app.callback.device.ObjectCallback
import com.fenrofen.sdk.bean.TopicCanBean
import com.dormelin.weeye.view.activity.cloud.CloudServicePlanActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity

/**
 * Holds the plan activity and reads its viewModel's currentCamera each time a result arrives, so
 * the camera sent is the one selected at that moment, or null if none is selected.
 */
class ActivityActionListener(
    val activity: CloudServicePlanActivity
) : ObjectCallback {
    /**
     * The error code and message are not used; an error leads to the same feedback-list screen as
     * a non-"0" status.
     */
    override fun onError2(code: Int, errorMsg: String) {
        activity.dismissLoading()
        val intent = Intent(activity, ProblemFeedBackListActivity::class.java)
        val bundle = Bundle().apply {
            putString(
                "snNum",
                activity.viewModel.currentCamera?.snNum
            )
            putString(
                "KEY_CUS_TP",
                activity.viewModel.currentCamera?.tp
            )
        }
        // Extras go on the intent both directly and through the bundle; putExtras merges the
        // bundle's keys into the intent's extras.
        intent.putExtra("KEY_CUS_CLOUDTYPE", 1)
        intent.putExtra("is4G", true)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    override fun onData(data: Any) {
        // Expects data to be a TopicCanBean; any other type makes the cast throw before loading is
        // dismissed.
        val bean = data as TopicCanBean
        activity.dismissLoading()
        if (bean.status == "0") {
            val intent = Intent(activity, ProblemFeedbackActivity::class.java)
            val bundle = Bundle()
            intent.putExtra("KEY_CUS_CLOUDTYPE", 1)
            intent.putExtra("snNum", activity.viewModel.currentCamera?.snNum)
            intent.putExtra("KEY_CUS_TP", activity.viewModel.currentCamera?.tp)
            // Forwards buildDefault from the intent that launched the plan activity, using "N"
            // when the key is absent or the activity has no extras.
            val buildDefault: String = activity.intent.extras?.getString(
                "buildDefault",
                "N"
            ) ?: "N"
            intent.putExtra("buildDefault", buildDefault)
            intent.putExtra("KEY_CUS_NAME", activity.viewModel.currentCamera?.deviceName)
            intent.putExtra("is4G", true)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        } else {
            val intent = Intent(activity, ProblemFeedBackListActivity::class.java)
            val bundle = Bundle().apply {
                putString(
                    "snNum",
                    activity.viewModel.currentCamera?.snNum
                )
                putString(
                    "KEY_CUS_TP",
                    activity.viewModel.currentCamera?.tp
                )
            }
            intent.putExtra("KEY_CUS_CLOUDTYPE", 1)
            intent.putExtra("is4G", true)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
