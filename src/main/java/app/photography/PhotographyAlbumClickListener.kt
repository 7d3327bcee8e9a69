/*
 * Handles clicks on the album list screen: action 0 shows a message dialog, and every other action
 * toggles the screen's isSubmitting flag. Action 1 and the fallback differ only in their log text,
 * so the submit icon and the right-hand text act as one switch.
 */
package app.photography

import android.view.View
import app.device.FileLogger
import app.main.callback.DialogClickListener
import app.util.CommonUtils2
import app.IntBoolPair
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.setting.photography.PhotographyAlbumListActivity
import app.EventBus

class PhotographyAlbumClickListener(
    private val activity: PhotographyAlbumListActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips), activity.getString(R.string.com_down_no_to_finish), activity.getString(R.string.com_ok), DialogClickListener(8), null, null, true)
            }
            1 -> {
                FileLogger.logWarn("hunting", "ivSubmit.setOnClickListener")
                // The flag is flipped before the icon is redrawn and the event is posted, so both
                // see the new value. Two taps bring it back to where it started.
                activity.isSubmitting = !activity.isSubmitting
                activity.updateEditButton(activity.ivSubmit!!, activity.isSubmitting)
                // The event carries the new flag and the current position, for example (true, 2)
                // when the flag turns on at position 2.
                EventBus.getDefault().post(IntBoolPair(activity.isSubmitting, activity.currentPosition))
            }
            else -> {
                FileLogger.logWarn("hunting", "rightText.setOnClickListener")
                activity.isSubmitting = !activity.isSubmitting
                activity.updateEditButton(activity.ivSubmit!!, activity.isSubmitting)
                EventBus.getDefault().post(IntBoolPair(activity.isSubmitting, activity.currentPosition))
            }
        }
    }
}
