/*
 * Handles clicks on the nickname screen. Mode 0 saves the edited nickname for the activity's
 * current baby, and other modes clear the input field.
 */
package app.baby.callback

import android.view.View
import android.widget.EditText
import app.callback11.DeviceManager
import app.callback11.ResultCallbackDispatcher
import app.util.CommonUtils3
import com.dormelin.weeye.view.activity.baby.BabyNickNameActivity

class BabyNickNameClickListener : View.OnClickListener {

    val activity: BabyNickNameActivity
    val mode: Int

    constructor(
        activity: BabyNickNameActivity,
        mode: Int
    ) {
        this.activity = activity
        this.mode = mode
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Fast repeated clicks are ignored, and nothing is saved until a baby is loaded.
                if (!CommonUtils3.isFastClick() && this.activity.baby != null) {
                    // The text is sent as typed, without trimming, and may be empty.
                    val nickName = (this.activity.binding.secondary as EditText).text.toString()
                    if (!this.activity.isFinishing) {
                        val info = this.activity.baby
                        if (info != null) {
                            this.activity.showLoading(true)
                            // Only the id and the nickname are passed; the other five fields are
                            // given null, and the result goes to a ResultCallbackDispatcher on
                            // this activity.
                            DeviceManager.getInstance().saveBabyInfo(info.id, nickName, null, null, null, null, null, ResultCallbackDispatcher(
                                this.activity,
                                29
                            )
                            )
                        }
                    }
                }
            }
            else -> {
                (this.activity.binding.secondary as EditText).setText(null)
            }
        }
    }
}
