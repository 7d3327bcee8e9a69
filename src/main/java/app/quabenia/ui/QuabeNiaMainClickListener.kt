/*
 * Handles clicks on the QuabeNia main screen, and the constructor id chooses the action. Every
 * branch except the last casts the activity's view model to QuabeNiaDeviceHolder and reads its
 * device. Id 0 routes to device settings with the camera. Id 1 builds a DeviceMessageStatus from
 * the device's fields and routes to the device message path. Id 2 opens the preview unless the IoT
 * manager reports the device in deep sleep. Any other id hides the card's content layout.
 */
package app.quabenia.ui

import android.os.Bundle
import android.view.View

import com.velrizo.smarteye.R
import com.fenrofen.device.quabenia.QuabeNiaMainActivity
import com.fenrofen.device.quabenia.QuabeNiaPreviewActivity
import com.fenrofen.sdk.bean.DeviceMessageStatus

import app.callback11.FenrofenIotManager
import app.device.SdkUtils
import app.ui.binding2.CardItemBinding
import app.util.CommonUtils3

class QuabeNiaMainClickListener(
    private val activity: QuabeNiaMainActivity,
    private val id: Int
) : View.OnClickListener {
	
	override fun onClick(v: View) {
		when (id) {
			
			0 -> {
				val bundle1 = Bundle()
				bundle1.putSerializable("cameraInfo", (activity.getViewModel() as QuabeNiaDeviceHolder).device)
				CommonUtils3.navigateWithBundle(bundle1, "/app/device/set/activity")
			}
			
			1 -> {
				val device = (activity.getViewModel() as QuabeNiaDeviceHolder).device
				val bundle = Bundle()
				val msgInfo = DeviceMessageStatus()
				msgInfo.deviceUUID = device.deviceUUID
				// DeviceMessageStatus holds the id as a Long, so the device's id is widened here.
				msgInfo.deviceID = device.deviceID.toLong()
				msgInfo.snNum = device.snNum
				msgInfo.userAccount = device.userAccount
				msgInfo.deviceName = device.deviceName
				msgInfo.channel = device.nvrChannelId
				msgInfo.evt = device.evt
				bundle.putSerializable("msgInfo", msgInfo)
				CommonUtils3.navigateWithBundle(bundle, "/app/message/device")
			}
			
			2 -> {
				val holder = activity.getViewModel() as QuabeNiaDeviceHolder
				val statusMap = FenrofenIotManager.getInstance().queryDeviceStatuses()
                // Looks up the normalized serial. An empty map, a missing key or a null value
                // gives null, and the next line turns that into status 0, which lets the preview
                // open.
                val lccStatusMap = if(!statusMap.isEmpty()){
                    statusMap.get(SdkUtils.normalizeSerial(holder.device.snNum)) as Int?
                }else{
                    null
                }
				val lccStatus = lccStatusMap ?: 0
				// Status 2 means the device is in deep sleep
				if (lccStatus == 2) {
					activity.showToast(R.string.com_device_dormancy_deep)
					return
				}
				val bundle = Bundle()
				bundle.putSerializable("cameraInfo", (activity.getViewModel() as QuabeNiaDeviceHolder).device)
				activity.startActivityWithBundle(QuabeNiaPreviewActivity::class.java, bundle)
			}
			
			else -> {
				// This branch uses the activity's binding, which must be a CardItemBinding, rather
				// than the view model.
				val controller = activity.binding as CardItemBinding
				controller.contentLayout.setVisibility(View.GONE)
			}
			
		}
	}
}
