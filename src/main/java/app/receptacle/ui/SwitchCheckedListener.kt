/*
 * Forwards a switch change on BrideRelAddActivity into its TimerViewModel. It writes firstEnabled
 * when index is 0 and secondEnabled for any other index.
 */
package app.receptacle.ui

import android.widget.CompoundButton
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.device.receptacle.ui.BrideRelAddActivity

class SwitchCheckedListener(private val activity: BrideRelAddActivity, private val index: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Only changes made by touching the switch are passed on
        if ((button as SwitchButton).isUserTouch) {
            (activity.viewModel as TimerViewModel).apply {
                when(index) {
                    0 -> firstEnabled.value = isChecked
                    else -> secondEnabled.value = isChecked
                }
            }
        }
    }
}
