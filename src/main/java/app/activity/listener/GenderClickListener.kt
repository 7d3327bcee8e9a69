/*
 * Handles the clicks on the gender screen, with the mode picking the action. Modes 1 and 0 mark
 * one of two gender images as selected, store the matching index in playPager and enable the next
 * button. Any other mode uses the stored index. With a device controller present, it saves the
 * index as the baby's gender through DeviceManager. Without one, it passes the index to the info
 * screen as the babyGender extra.
 */
package app.activity.listener

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callback11.DeviceManager
import app.callback11.ResultCallbackDispatcher
import app.util.CommonUtils3
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.baby.add.BabyAddGenderActivity
import com.dormelin.weeye.view.activity.baby.add.BabyAddInfoActivity

class GenderClickListener(val activity: BabyAddGenderActivity, val mode: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode) {
            1 -> {
                if (CommonUtils3.isFastClick()) return

                (activity.binding.OoooOOo as ImageView).setImageResource(R.drawable.ic_baby_unselected)
                (activity.binding.OoooOoO as ImageView).setImageResource(R.drawable.ic_baby_selected)
                // Mode 1 stores 0 and mode 0 stores 1, and later steps send this number unchanged
                // as the gender value.
                activity.playPager = 0

                val nextButton = activity.binding.OoooOo0 as TextView
                // Full alpha together with isEnabled makes the next button usable once a gender
                // has been picked.
                nextButton.alpha = 1.0f
                nextButton.isEnabled = true
            }
            0 -> {
                if (CommonUtils3.isFastClick()) return

                (activity.binding.OoooOOo as ImageView).setImageResource(R.drawable.ic_baby_selected)
                (activity.binding.OoooOoO as ImageView).setImageResource(R.drawable.ic_baby_unselected)
                activity.playPager = 1

                val nextButton = activity.binding.OoooOo0 as TextView
                nextButton.alpha = 1.0f
                nextButton.isEnabled = true
            }
            else -> {
                if (CommonUtils3.isFastClick()) return

                if (activity.deviceController != null) {
                    val genderIndex = activity.playPager
                    // Returns early if the screen is already closing, so no loading state or save
                    // request starts on that activity.
                    if (activity.isFinishing) return

                    // Reads deviceController again into a non-null local, so the id below comes
                    // from a single reference.
                    val babyInfo = activity.deviceController ?: return

                    activity.setLoadingVisible(true)
                    val callbackDispatcher11 =
                        ResultCallbackDispatcher(activity, 20)
                    // Only the gender argument is filled in and every other field is passed as
                    // null, with the outcome routed to ResultCallbackDispatcher under code 20.
                    DeviceManager.getInstance().saveBabyInfo(
                        babyInfo.id, null, null,
                        genderIndex.toString(), null, null, null, callbackDispatcher11
                    )
                } else {
                    val intent = Intent(activity, BabyAddInfoActivity::class.java)
                    val bundle = Bundle().apply {
                        putInt("babyGender", activity.playPager)
                    }
                    intent.putExtras(bundle)
                    activity.resultLauncher.launch(intent)
                }
            }
        }
    }
}
