/*
 * Copies a checkbox's state into the view model's rawLive; type 1 also mirrors it onto the card
 * checkbox.
 */
package app.cloud.select

import android.widget.CheckBox
import android.widget.CompoundButton
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity

class SelectAllCheckListener(private val activity: CloudSelectDevice2Activity, private val type: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                // Changes while the button is disabled, including ones set from code, leave
                // rawLive as it is.
                if (buttonView.isEnabled) {
                    activity.viewModel.rawLive.value = isChecked
                }
            }
            else -> {
                if (buttonView.isEnabled) {
                    activity.viewModel.rawLive.value = isChecked
                    (activity.binding.cardLayout as CheckBox).isChecked = isChecked
                }
            }
        }
    }
}
