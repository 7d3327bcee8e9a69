/*
 * Decides which feedback screen to open once a topic query for the selected camera answers. A
 * response whose status is exactly "0" opens the feedback form with the camera's serial, type,
 * name and a build flag. Any other status, including a null one, and any error open the feedback
 * list instead. Every path first hides the loading indicator and tags the launch with cloud type 1
 * and the 4G flag.
 */
package app.cloud.devices

import android.content.Intent
import android.os.Bundle
import app.callback.device.ObjectCallback
import com.fenrofen.sdk.bean.TopicCanBean
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity

class FeedbackCallback(private val page: CloudPayBaseActivity) : ObjectCallback {
    override fun onData(data: Any?) {
        val response = data as TopicCanBean
        page.dismissLoading()
        // With the literal on the left, a null status does not match, so it falls through to the
        // list screen.
        if ("0" == response.status) {
            val intent = Intent(page, ProblemFeedbackActivity::class.java)
            val extras = Bundle()
            intent.putExtra("KEY_CUS_CLOUDTYPE", 1)
            intent.putExtra("snNum", page.viewModel.selectedCamera?.snNum)
            intent.putExtra("KEY_CUS_TP", page.viewModel.selectedCamera?.tp)
            // Copies the caller's buildDefault flag, using "N" when the page was started without
            // extras or without that key.
            val defaultAil = page.getIntent().extras?.getString("buildDefault", "N") ?: "N"
            intent.putExtra("buildDefault", defaultAil)
            intent.putExtra("KEY_CUS_NAME", page.viewModel.selectedCamera?.deviceName)
            intent.putExtra("is4G", true)
            intent.putExtras(extras)
            page.startActivity(intent)
        } else {
            val intent = Intent(page, ProblemFeedBackListActivity::class.java)
            val extras = Bundle()
            extras.putString(
                "snNum",
                page.viewModel.selectedCamera?.snNum
            )
            extras.putString(
                "KEY_CUS_TP",
                page.viewModel.selectedCamera?.tp
            )
            intent.putExtra("KEY_CUS_CLOUDTYPE", 1)
            intent.putExtra("is4G", true)
            intent.putExtras(extras)
            page.startActivity(intent)
        }
    }

    /**
     * A failed query still opens the list screen, so the user reaches a feedback page either way.
     */
    override fun onError2(param1: Int, param2: String?) {
        page.dismissLoading()
        val intent = Intent(page, ProblemFeedBackListActivity::class.java)
        val extras = Bundle()
        extras.putString(
            "snNum",
            page.viewModel.selectedCamera?.snNum
        )
        extras.putString(
            "KEY_CUS_TP",
            page.viewModel.selectedCamera?.tp
        )
        intent.putExtra("KEY_CUS_CLOUDTYPE", 1)
        intent.putExtra("is4G", true)
        intent.putExtras(extras)
        page.startActivity(intent)
    }
}
