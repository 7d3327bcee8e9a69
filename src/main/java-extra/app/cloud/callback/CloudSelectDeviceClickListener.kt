package app.cloud.callback

import app.callback11.DeviceManager
import com.dormelin.weeye.view.activity.cloud.CloudSelectDeviceActivity

/**
 * The rebind mode of CloudSelectDeviceClickListener's action 1 (a positive "rebindMode" extra,
 * which no file passes to CloudSelectDeviceActivity), over `DeviceManager.changeBindDevices`,
 * which exists nowhere. Kept out of the build.
 */
class CloudSelectDeviceClickListener(val activity: CloudSelectDeviceActivity) {

    fun onRebind() {
                // A positive rebindMode moves an existing plan from oldDeviceId to the checked
                // devices instead of opening a purchase page; the result comes back through the
                // callback.
                if (activity.rebindMode > 0) {
                    val oldDeviceId = activity.oldDeviceId
                    val newDeviceId = activity.adapter.getCheckedItems()
                    activity.showLoading(true)
                    DeviceManager.getInstance()
                        .changeBindDevices(
                            oldDeviceId,
                            newDeviceId as ArrayList<String?>?,
                            ResultCallback(activity, 1)
                        )
                }
    }
}
