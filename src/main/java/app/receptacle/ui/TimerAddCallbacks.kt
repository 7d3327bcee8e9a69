/*
 * Callbacks for the timer add screen: an accepted activity result copies its "data" string into
 * the view model title, and a wheel change builds "hour:minute" text for whichever time is being
 * edited.
 */
package app.receptacle.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.result.ActivityResultListener
import app.popup.OnTwoWheelChangedListener
import com.fenrofen.device.receptacle.ui.BrideRelAddActivity

class TimerAddCallbacks(
    val activity: BrideRelAddActivity
) : ActivityResultListener, OnTwoWheelChangedListener {

    override fun onActivityResult(result: Any?) {
        result as ActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            (activity.getViewModel() as TimerViewModel).title.value =
                result.data?.getStringExtra("data")
        }
    }

    override fun onOptionsChanged(pickerIndex: Int, itemIndex: Int) {
        val hour = (activity.firstOptions.value as ArrayList<*>)[pickerIndex]
        // Minute options are a list per hour row, so pickerIndex picks the row and itemIndex picks
        // the minute within it: a row 2 holding "08" with item 5 holding "30" gives "08:30".
        val minute = ((activity.secondOptions.value as ArrayList<*>)[pickerIndex] as ArrayList<*>)[itemIndex]
        val time = "$hour:$minute"
        val viewModel = activity.getViewModel() as TimerViewModel
        // Picker 0 sets the first time; any other value sets the second.
        if (activity.selectedPicker == 0) {
            viewModel.firstTime.value = time
        } else {
            viewModel.secondTime.value = time
        }
    }
}
