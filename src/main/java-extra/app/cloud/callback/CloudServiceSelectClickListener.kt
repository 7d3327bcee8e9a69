package app.cloud.callback

import android.content.Intent
import android.view.View
import com.dormelin.weeye.view.activity.cloud.TrafficProtocolActivity

/**
 * The action of CloudServiceSelectClickListener that no file constructs: 0 (the traffic protocol page, TrafficProtocolActivity, which exists nowhere); kept out of the build.
 */
class CloudServiceSelectClickListener(val activity: CloudServiceSelectActivity, val actionId: Int, ) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val intent = Intent(activity, TrafficProtocolActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }
}
