/*
 * Handles two callbacks for JingleBindActivity: the result of an activity it launched and child
 * clicks in its list. On RESULT_OK it asks DeviceManager to refresh the status of the view model's
 * cameraInfo, with the result routed back through CallbackRouter code 17; other result codes do
 * nothing.
 */
package app.device.viewmodel

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.activity.result.ActivityResult
import app.result.ActivityResultListener
import app.callback11.DeviceManager
import app.callback3.CallbackRouter
import app.device2.DeviceToBind as JingleBindItem
import com.velrizo.smarteye.R
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.device.jingle.ui.JingleBindActivity

class JingleBindListener(val activity: JingleBindActivity) : ActivityResultListener,
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onActivityResult(result: Any) {
        val activityResult = result as ActivityResult
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val model = activity.getViewModel() as JingleBindViewModel
            DeviceManager.getInstance().refreshDeviceStatus(model.cameraInfo, CallbackRouter(model, 17))
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only clicks on the checkbox row count; other child views are ignored.
        if (view.id == R.id.ll_checkbox) {
            val checkbox = view.findViewById<View>(R.id.checkbox) as CheckBox
            val checked = checkbox.isChecked
            // The !! throws if the adapter has no item at this position.
            val item = adapter.getItem(position)!! as JingleBindItem
            val model = activity.getViewModel() as JingleBindViewModel
            // The checkbox still shows the old state here, so checked means the item was selected
            // and is now removed. The checkbox and item.selected are then flipped so all three
            // agree.
            if (checked) {
                model.selectionListener.remove(item)
            } else {
                model.selectionListener.add(item)
            }
            checkbox.isChecked = !checked
            item.selected = !checked
        }
    }
}
