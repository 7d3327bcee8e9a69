/*
 * Handles taps on the device binding screen, with the type code picking the action. Code 0
 * collects the ids of checked devices and asks the view model to bind them, or shows a toast when
 * none is checked. Any other code opens the service list, closes the success dialog and finishes
 * the binding screen.
 */
package app.cloud.callback

import android.content.Intent
import android.view.View
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.cloud.CloudBindDeviceActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity

class CloudBindClickListener(private val activity: CloudBindDeviceActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val deviceList = activity.adapter.itemList
                val deviceIdList = activity.getRecordLayout()
                deviceList.forEach {deviceInfo ->
                    if (deviceInfo.isCheck()) {
                        // The string template turns each id into its string form before it is
                        // added.
                        deviceIdList.add("${deviceInfo.getDeviceId()}")
                    }
                }
                if (deviceIdList.size > 0) {
                    activity.viewModel.serviceBindDevice(deviceIdList)
                } else {
                    activity.showToast(R.string.cloud_service_bind_select_device_toast)
                }
            }

            else -> {
                val intent = Intent(activity, CloudServiceListActivity::class.java)
                activity.startActivity(intent)
                activity.modeView?.let {
                    it.dismiss()
                }
                activity.finish()
            }
        }
    }
}
